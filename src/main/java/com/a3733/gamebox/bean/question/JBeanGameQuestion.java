/*
 * Reply wrapper whose data object holds a page of BeanQuestion items with separate question and
 * answer totals, on top of the fields inherited from JBeanBase.
 */
package com.a3733.gamebox.bean.question;

import com.a3733.gamebox.bean.JBeanBase;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/game/gameQaList`, `api/game/myGameQa`.
 */
public class JBeanGameQuestion extends JBeanBase implements Serializable {

    private JBeanGameQuestion.DataBean data;

    public JBeanGameQuestion.DataBean getData() {
        return data;
    }

    public void setData(JBeanGameQuestion.DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an enclosing reply; Serializable, because serializing
     * the reply also writes this object.
     */
    public static class DataBean implements Serializable {

        private int answerTotal;
        private List<BeanQuestion> list;
        /**
         * Both totals come from the reply as given and are not derived from list, so list may be
         * one page out of a larger total, e.g. 10 items with questionTotal 42.
         */
        private int questionTotal;

        public int getAnswerTotal() {
            return answerTotal;
        }

        public void setAnswerTotal(int answerTotal) {
            this.answerTotal = answerTotal;
        }

        public List<BeanQuestion> getList() {
            return list;
        }

        public void setList(List<BeanQuestion> list) {
            this.list = list;
        }

        public int getQuestionTotal() {
            return questionTotal;
        }

        public void setQuestionTotal(int questionTotal) {
            this.questionTotal = questionTotal;
        }
    }
}
