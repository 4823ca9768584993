/*
 * Holds an answer total and a list of BeanAnswerDetail items; the total is its own field, so it
 * can differ from the list size, e.g. a total of 12 with 3 listed.
 */
package com.a3733.gamebox.bean.question;

import java.io.Serializable;
import java.util.List;

/**
 * An answer to a game question.
 */
public class BeanAnswer implements Serializable {

    private int answerTotal;
    private List<BeanAnswerDetail> answers;

    public int getAnswerTotal() {
        return answerTotal;
    }

    public void setAnswerTotal(int answerTotal) {
        this.answerTotal = answerTotal;
    }

    public List<BeanAnswerDetail> getAnswers() {
        return answers;
    }

    public void setAnswers(List<BeanAnswerDetail> answers) {
        this.answers = answers;
    }
}
