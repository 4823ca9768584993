package com.a3733.gamebox.bean.trial_play;

import com.a3733.gamebox.bean.JBeanBase;
import java.io.Serializable;

/**
 * Reply of `api/trial_play/detail`: the one trial, with the same fields as a row of the trial list.
 */
public class JBeanTrialPlayDetail extends JBeanBase implements Serializable {

    /**
     * Reuses the list row type, so a field added to TrialPlayBean is parsed here too.
     */
    private JBeanTrialPlayList.TrialPlayBean data;

    public JBeanTrialPlayList.TrialPlayBean getData() {
        return data;
    }

    public void setData(JBeanTrialPlayList.TrialPlayBean data) {
        this.data = data;
    }
}
