/*
 * One home-page section whose viewType decides which of its many optional payloads (banners,
 * games, cards, categories, collections, rebates, icons, footers and so on) is meant to be read.
 * Gson fills the annotated fields from JSON; rebate, tabAction, footList and gameCate have no
 * annotation, so Gson matches them by field name, and in code they are set through setters that
 * also fix viewType to 6, 7, 8 or 9. Only getBannerList and getCardList replace a null list with
 * an empty one; the other getters can return null.
 */
package com.a3733.gamebox.bean;

import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.bean.homepage.BeanHomeFoot;
import com.a3733.gamebox.bean.homepage.BeanHomeGameCate;
import com.a3733.gamebox.bean.homepage.BeanHomeRebate;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页通用数据，类型由 viewType 区分
 */
public class BeanCommon implements Serializable {

    @SerializedName("title")
    private String title;
    @SerializedName("sub_title")
    private String subTitle;
    @SerializedName("count")
    private int count;
    /**
     * Set from view_type in JSON or by the payload setters below; the last setter called wins, so
     * setTabAction followed by setFootList leaves viewType 8 with both lists stored.
     */
    @SerializedName("view_type")
    private int viewType;
    @SerializedName("label_action")
    private List<BeanAction> labelAction;
    @SerializedName("collect_list")
    private List<BeanHomeCollect> collectList;
    /**
     * Reuses the banner entry type from JBeanIndexIndex, as do bannerList and adBannerList, each
     * under its own JSON key.
     */
    @SerializedName("activity_list")
    private List<JBeanIndexIndex.BannerBean> activityList;

    /**
     * Defaults to 2.66 when the JSON has no scale key, since Gson uses the implicit no-argument
     * constructor.
     */
    @SerializedName("scale")
    private double scale = 2.66D;
    @SerializedName("toutiao")
    private List<BeanToutiao> toutiaoList;
    @SerializedName("banner_list")
    private List<JBeanIndexIndex.BannerBean> bannerList;
    @SerializedName("game_list")
    private List<BeanGame> gameList;
    @SerializedName("card_list")
    private List<BeanCard> cardList;
    @SerializedName("cate_list")
    private List<BeanGameCate> cateList;

    @SerializedName("header_title")
    private String headerTitle;
    @SerializedName("header_color")
    private String headerColor;
    @SerializedName("url")
    private String url;
    @SerializedName("extra_id")
    private String extraId;
    @SerializedName("game")
    private BeanGame game;
    @SerializedName("text1")
    private String text1;
    @SerializedName("thumb")
    private String thumb;
    @SerializedName("ad_banner_list")
    private List<JBeanIndexIndex.BannerBean> adBannerList;
    /**
     * Two lists of the same entry type mapped to different keys, up_player_spread_list here and
     * player_spread_list below; the second keeps the snake_case name in its accessors.
     */
    @SerializedName("up_player_spread_list")
    private List<JBeanPlayerRecommendList.DataBean.DataList> upPlayerSpreadList;
    @SerializedName("player_spread_list")
    private List<JBeanPlayerRecommendList.DataBean.DataList> player_spread_list;

    /**
     * 首页平台数据
     */
    @SerializedName("collect")
    private BeanHomeCollect homeCollect;

    /**
     * Unlike the other combined setters, this one takes the view type from the caller; the collect
     * key from JSON fills the same homeCollect field that getCollect reads.
     */
    public void setCollectAndViewType(BeanHomeCollect collect, int viewType) {
        setViewType(viewType);
        this.homeCollect = collect;
    }

    /**
     * 返利
     * viewType = 6
     */
    private List<BeanHomeRebate> rebate;

    /**
     * Hard-codes view type 6 before storing the list; passing null still switches the type.
     */
    public void setRebateAndViewType(List<BeanHomeRebate> rebate) {
        setViewType(6);
        this.rebate = rebate;
    }

    /**
     * flag图标
     * viewType = 7
     */
    private List<BeanAction> tabAction;

    /**
     * Same pattern, with view type 7 for the flag icon list.
     */
    public void setTabAction(List<BeanAction> tabAction) {
        setViewType(7);
        this.tabAction = tabAction;
    }

    /**
     * 存在感
     * viewType = 8
     */
    private List<BeanHomeFoot> footList;


    /**
     * View type 8, then stores footList.
     */
    public void setFootList(List<BeanHomeFoot> footList) {
        setViewType(8);
        this.footList = footList;
    }

    /**
     * store 为我推荐的头部
     * viewType = 9
     */
    private BeanHomeGameCate gameCate;

    /**
     * View type 9 for the recommendation header category.
     */
    public void setGameCate(BeanHomeGameCate gameCate) {
        setViewType(9);
        this.gameCate = gameCate;
    }

    public List<JBeanIndexIndex.BannerBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<JBeanIndexIndex.BannerBean> activityList) {
        this.activityList = activityList;
    }

    public List<JBeanIndexIndex.BannerBean> getAdBannerList() {
        return adBannerList;
    }

    public void setAdBannerList(List<JBeanIndexIndex.BannerBean> adBannerList) {
        this.adBannerList = adBannerList;
    }

    /**
     * Null-safe: a missing banner_list gives a new empty list that is not stored, so adding to it
     * changes nothing here.
     */
    public List<JBeanIndexIndex.BannerBean> getBannerList() {
        return bannerList == null ? new ArrayList<JBeanIndexIndex.BannerBean>() : bannerList;
    }

    public void setBannerList(List<JBeanIndexIndex.BannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * Same null-safe rule as getBannerList, for card_list.
     */
    public List<BeanCard> getCardList() {
        return cardList == null ? new ArrayList<BeanCard>() : cardList;
    }

    public void setCardList(List<BeanCard> cardList) {
        this.cardList = cardList;
    }

    /**
     * No null guard, unlike getCardList; check the result before iterating.
     */
    public List<BeanGameCate> getCateList() {
        return cateList;
    }

    public void setCateList(List<BeanGameCate> cateList) {
        this.cateList = cateList;
    }

    public BeanHomeCollect getCollect() {
        return homeCollect;
    }

    public List<BeanHomeCollect> getCollectList() {
        return collectList;
    }

    public void setCollectList(List<BeanHomeCollect> collectList) {
        this.collectList = collectList;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getExtraId() {
        return extraId;
    }

    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }

    public List<BeanHomeFoot> getFootList() {
        return footList;
    }

    public BeanGame getGame() {
        return game;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    public BeanHomeGameCate getGameCate() {
        return gameCate;
    }

    /**
     * Returns null when game_list is absent.
     */
    public List<BeanGame> getGameList() {
        return gameList;
    }

    public void setGameList(List<BeanGame> gameList) {
        this.gameList = gameList;
    }

    public String getHeaderColor() {
        return headerColor;
    }

    public void setHeaderColor(String headerColor) {
        this.headerColor = headerColor;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public List<BeanAction> getLabelAction() {
        return labelAction;
    }

    public void setLabelAction(List<BeanAction> labelAction) {
        this.labelAction = labelAction;
    }

    public List<JBeanPlayerRecommendList.DataBean.DataList> getPlayer_spread_list() {
        return player_spread_list;
    }

    public void setPlayer_spread_list(List<JBeanPlayerRecommendList.DataBean.DataList> player_spread_list) {
        this.player_spread_list = player_spread_list;
    }

    public List<BeanHomeRebate> getRebate() {
        return rebate;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public List<BeanAction> getTabAction() {
        return tabAction;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<BeanToutiao> getToutiaoList() {
        return toutiaoList;
    }

    public void setToutiaoList(List<BeanToutiao> toutiaoList) {
        this.toutiaoList = toutiaoList;
    }

    public List<JBeanPlayerRecommendList.DataBean.DataList> getUpPlayerSpreadList() {
        return upPlayerSpreadList;
    }

    public void setUpPlayerSpreadList(List<JBeanPlayerRecommendList.DataBean.DataList> upPlayerSpreadList) {
        this.upPlayerSpreadList = upPlayerSpreadList;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Plain setter that leaves every payload untouched; the combined setters above call it first.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
