/*
 * Describes one task of a strategy: title, content and icon text, a rule id, and a state given
 * both as an int status and as a status_name string.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

/**
 * A task of a game strategy.
 */
public class BeanStrategyTask implements Serializable {

    private String content;
    private String icon;
    /**
     * rule_id is a String while status is an int, so ids are compared as strings.
     */
    private String rule_id;
    private int status;
    private String status_name;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRule_id() {
        return rule_id;
    }

    public void setRule_id(String rule_id) {
        this.rule_id = rule_id;
    }

    public int getStatus() {
        return status;
    }

    /**
     * status and status_name are set separately and nothing here keeps them consistent, so both
     * are updated together.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
