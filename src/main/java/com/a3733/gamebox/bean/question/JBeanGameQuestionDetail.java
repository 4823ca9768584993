/*
 * Reply wrapper whose data object holds one list of BeanAnswerDetail items, the same type
 * BeanAnswer uses for its answers.
 */
package com.a3733.gamebox.bean.question;

import com.a3733.gamebox.bean.JBeanBase;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of `api/game/gameQaDetail`: one page of the answers to a question.
 */
public class JBeanGameQuestionDetail extends JBeanBase implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike JBeanGameQuestion.DataBean, it carries no totals, only the list.
     */
    public static class DataBean implements Serializable {

        private List<BeanAnswerDetail> list;

        public List<BeanAnswerDetail> getList() {
            return list;
        }

        public void setList(List<BeanAnswerDetail> list) {
            this.list = list;
        }
    }
}
