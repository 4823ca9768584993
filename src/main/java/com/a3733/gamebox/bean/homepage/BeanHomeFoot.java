/*
 * Plain holder that Gson fills for one home page footer section, with a class id, a title and its
 * games.
 */
package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.BeanGame;
import java.io.Serializable;
import java.util.List;

/**
 * A footer section of the home page: a class and its games.
 */
public class BeanHomeFoot implements Serializable {

    /**
     * A String here, so Gson keeps a numeric id from the server as text.
     */
    private String classId;
    /**
     * Null when the key is absent, so check it before iterating.
     */
    private List<BeanGame> games;
    private String title;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public List<BeanGame> getGames() {
        return games;
    }

    public void setGames(List<BeanGame> games) {
        this.games = games;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
