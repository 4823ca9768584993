/*
 * Plain holder that Gson fills for one home page collection: banner images, title, subtitle,
 * description, its games and the uploader info, which reuses the game detail's UpBean type.
 */
package com.a3733.gamebox.bean.homepage;

import com.google.gson.annotations.SerializedName;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameDetail;
import java.io.Serializable;
import java.util.List;

/**
 * A game collection (heji) shown on the home page.
 */
public class BeanHomeCollect implements Serializable {

    private String banner;
    private String desc;
    /**
     * Named with an underscore so Gson reads the key game_list without a SerializedName; renaming
     * the field changes the key, and the list is null when absent.
     */
    private List<BeanGame> game_list;
    private String id;
    /**
     * A second banner string, read from listBanner and separate from banner; neither one falls
     * back to the other.
     */
    private String listBanner;
    private String subtitle;
    private String title;
    /**
     * Read from up_info; null when absent.
     */
    @SerializedName("up_info")
    private JBeanGameDetail.UpBean upInfo;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<BeanGame> getGame_list() {
        return game_list;
    }

    public void setGame_list(List<BeanGame> game_list) {
        this.game_list = game_list;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getListBanner() {
        return listBanner;
    }

    public void setListBanner(String listBanner) {
        this.listBanner = listBanner;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public JBeanGameDetail.UpBean getUpInfo() {
        return upInfo;
    }

    public void setUpInfo(JBeanGameDetail.UpBean upInfo) {
        this.upInfo = upInfo;
    }
}
