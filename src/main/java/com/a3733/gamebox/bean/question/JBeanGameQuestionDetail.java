package com.a3733.gamebox.bean.question;

import com.a3733.gamebox.bean.JBeanBase;
import java.io.Serializable;

/**
 * Reply of `api/game/gameQaDetail`.
 */
public class JBeanGameQuestionDetail extends JBeanBase implements Serializable {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
