package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An id and a title: a category, a sort order, a filter choice. A theme entry may carry its own
 * game categories.
 */
public class BeanIdTitle implements Serializable {

    private String id;
    private String title;
    private boolean theme;
    /**
     * Entries may carry their own gameCate, so the list can nest to any depth. It is null until
     * set.
     */
    private List<BeanIdTitle> gameCate;

    /**
     * This leaves id, title and gameCate null and theme false.
     */
    public BeanIdTitle() {
    }

    public BeanIdTitle(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isTheme() {
        return theme;
    }

    public void setTheme(boolean theme) {
        this.theme = theme;
    }

    public List<BeanIdTitle> getGameCate() {
        return gameCate;
    }

    public void setGameCate(List<BeanIdTitle> gameCate) {
        this.gameCate = gameCate;
    }
}
