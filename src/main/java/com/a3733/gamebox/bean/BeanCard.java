/*
 * Gson-mapped, serializable gift-pack record that also carries a selection flag for
 * SelectionHelper. Several getters normalise missing data: the card and type lists come back as
 * new empty lists, gameId, gameTitle and score as empty strings, and the two HTML fields are
 * converted to Spanned text on every call. A pack can nest further packs in its card list, each
 * with the same structure.
 */
package com.a3733.gamebox.bean;

import android.text.Spanned;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import selection.SelectionHelper;

import util.FormatUtils;

/**
 * 礼包
 */
public class BeanCard implements Serializable, SelectionHelper.Selectable {

    @SerializedName("id")
    private String id;
    @SerializedName("cardpass")
    private String cardpass;
    @SerializedName("title")
    private String title;
    @SerializedName("titlepic")
    private String titlepic;
    @SerializedName("remain")
    private int remain;
    @SerializedName("endtime")
    private long endtime;
    @SerializedName("starttime")
    private long starttime;
    @SerializedName("qq_qun")
    private String qqQun;
    @SerializedName("score")
    private String score;
    /**
     * Gson builds this class through its implicit no-argument constructor, so this default text
     * survives when the JSON has no usable_range key.
     */
    @SerializedName("usable_range")
    private String usableRange = "全场通用";
    /**
     * Same default rule as usableRange: kept only when notes is absent from the JSON.
     */
    @SerializedName("notes")
    private String notes = "每个用户仅可使用一次";
    @SerializedName("cardbody")
    private String cardbody;
    @SerializedName("game_title")
    private String gameTitle;
    @SerializedName("game_id")
    private String gameId;
    /**
     * Nested game object, separate from the flat gameId and gameTitle fields; its getter returns
     * it as is, possibly null.
     */
    @SerializedName("game")
    private BeanGame game;
    @SerializedName("money")
    private String money;
    @SerializedName("yi_ling_qu")
    private int yiLingQu;
    @SerializedName("integral")
    private int integral;
    @SerializedName("class_name")
    private String className;
    @SerializedName("xh_id")
    private String xhId;
    @SerializedName("card")
    private List<BeanCard> card;
    @SerializedName("view_type")
    private int viewType;
    /**
     * Defaults to 3.3, unlike BeanAction's 2.7 and BeanCommon's 2.66, when the JSON omits scale.
     */
    @SerializedName("scale")
    private double scale = 3.3D;
    @SerializedName("classid")
    private String classid;
    @SerializedName("cardtext")
    private String cardtext;
    @SerializedName("share_title")
    private String shareTitle;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("type")
    private List<String> type;

    /**
     * A null list yields a fresh empty ArrayList on each call, so items added to the returned list
     * are lost; use setCard to store a list.
     */
    public List<BeanCard> getCard() {
        return card == null ? new ArrayList<BeanCard>() : card;
    }

    /**
     * Each call re-parses the stored HTML into a new Spanned; the setter takes the raw HTML
     * string, not a Spanned. getCardtext works the same way on cardtext.
     */
    public Spanned getCardbody() {
        return FormatUtils.fromHtml(cardbody);
    }

    public String getCardpass() {
        return cardpass;
    }

    public Spanned getCardtext() {
        return FormatUtils.fromHtml(cardtext);
    }

    public String getClassName() {
        return className;
    }

    public String getClassid() {
        return classid;
    }

    public long getEndtime() {
        return endtime;
    }

    public BeanGame getGame() {
        return game;
    }

    /**
     * Null becomes "", so callers can test isEmpty() without a null check; getGameTitle and
     * getScore follow the same rule.
     */
    public String getGameId() {
        return gameId == null ? "" : gameId;
    }

    public String getGameTitle() {
        return gameTitle == null ? "" : gameTitle;
    }

    public String getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public String getMoney() {
        return money;
    }

    public String getNotes() {
        return notes;
    }

    public String getQqQun() {
        return qqQun;
    }

    public int getRemain() {
        return remain;
    }

    public double getScale() {
        return scale;
    }

    public String getScore() {
        return score == null ? "" : score;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public long getStarttime() {
        return starttime;
    }

    public String getTitle() {
        return title;
    }

    public String getTitlepic() {
        return titlepic;
    }

    /**
     * Like getCard: a missing type list returns a new empty list that is not stored back.
     */
    public List<String> getType() {
        return type == null ? new ArrayList<String>() : type;
    }

    public String getUsableRange() {
        return usableRange;
    }

    public int getViewType() {
        return viewType;
    }

    public String getXhId() {
        return xhId;
    }

    public int getYiLingQu() {
        return yiLingQu;
    }

    public void setCard(List<BeanCard> card) {
        this.card = card;
    }

    public void setCardbody(String cardbody) {
        this.cardbody = cardbody;
    }

    public void setCardpass(String cardpass) {
        this.cardpass = cardpass;
    }

    public void setCardtext(String cardtext) {
        this.cardtext = cardtext;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setQqQun(String qqQun) {
        this.qqQun = qqQun;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitlepic(String titlepic) {
        this.titlepic = titlepic;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    public void setUsableRange(String usableRange) {
        this.usableRange = usableRange;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setXhId(String xhId) {
        this.xhId = xhId;
    }

    public void setYiLingQu(int yiLingQu) {
        this.yiLingQu = yiLingQu;
    }

    /**************************Selection Start*****************************/
    private boolean isSelected;

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**************************Selection End*****************************/

}
