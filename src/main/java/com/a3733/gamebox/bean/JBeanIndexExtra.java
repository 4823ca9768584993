/*
 * Decodes one DataBean of app-wide settings. DataBean mixes urls, colour strings, int modes and
 * boolean switches with nested objects: ConfigsBean for display settings, JumpGameBean,
 * ClockInBean, a list of NavAngleBean badges, a ChannelAdInfoBean and ad entries typed as
 * JBeanIndexAdConfigExtra.AdConfigBean. Gson fills each field from the key of the same name,
 * except JumpGameBean.gameId, which comes from game_id. Nothing here validates or links values, so
 * a switch and its related object, such as showChannelAd and channelAd, decode independently, and
 * one can be set while the other is null.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Startup extras of the app: page urls, switches, config and the ads shown at start.
 */
public class JBeanIndexExtra extends JBeanBase implements Serializable {

    /**
     * Null when the reply has no data key, so every getter below needs a non-null DataBean first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The extras; the switches are false and the urls null when the server leaves them out.
     */
    public static class DataBean implements Serializable {

        /**
         * Reuses the nested AdConfigBean of JBeanIndexAdConfigExtra instead of declaring its own,
         * so changing that class changes how this list decodes.
         */
        private List<JBeanIndexAdConfigExtra.AdConfigBean> adConfig;
        /**
         * Null when the configs key is missing, and then fullScreen, topBarImg and hotSearch
         * cannot be read at all.
         */
        private ConfigsBean configs;
        /**
         * Gson looks for a key named jumpGameBean by default, so a reply that names this object
         * differently leaves the field null.
         */
        private JumpGameBean jumpGameBean;
        /**
         * Each url is kept exactly as received, with no check that it is a valid address or uses
         * any particular scheme.
         */
        private String goldUrl;
        private String goldGambleUrl;
        private String welfareUrl;
        private String vipChargeUrl;
        private String svipRenewUrl;
        /**
         * Colours are plain strings, and turning them into colour values is left to the code that
         * reads them, which must cope with null or malformed text.
         */
        private String svipBarColor;
        private String svipTopColor;
        private String weekMonthCardUrl;
        private String weekMonthCardTopColor;
        private String weekMonthCardBarColor;
        /**
         * inviteMaxPrize is text rather than a number, so it can be displayed as is but must be
         * parsed before any numeric comparison.
         */
        private String inviteMaxPrize;
        private String ptbChargeUrl;
        private String webAppUrl;
        /**
         * webAppUrlTest comes from its own key, separate from webAppUrl, and this class never
         * chooses between the two.
         */
        private String webAppUrlTest;
        private String platcoinUrl;
        /**
         * homeTabType and subscribeNoticeMode are int codes whose values are not defined here; an
         * absent key leaves 0, which cannot be told apart from a 0 the server sent.
         */
        private int homeTabType;
        private int subscribeNoticeMode;
        /**
         * An explicit JSON null also leaves this and every other primitive switch at its default,
         * because Gson does not assign null to primitive fields.
         */
        private boolean tracking;
        /**
         * showGiftTab and showTradeTab are read separately, so either can be true while the other
         * is false.
         */
        private boolean showGiftTab;
        private boolean showTradeTab;
        private boolean hideGold;
        private boolean hideFunction;
        /**
         * One NavAngleBean per badge; the list can be null or empty, and two entries with the same
         * navigation value are both kept with no merging.
         */
        private List<NavAngleBean> navAngle;
        private String lijinUrl;
        /**
         * Null when the clockIn key is missing, so its img, action and url need a null check
         * before use.
         */
        private ClockInBean clockIn;
        private boolean showCoupon;
        private boolean showVisitorTag;
        /**
         * status is a bare int among the switches; its values are not defined here and it defaults
         * to 0.
         */
        private int status;
        private boolean showCollection;
        private boolean showWeekWeal;
        /**
         * weekWealImg comes from its own key, independent of showWeekWeal, so a reply can turn the
         * switch on and still leave the image null.
         */
        private String weekWealImg;
        private boolean whiteStyle;
        private String authHint;
        /**
         * kefu and styleData are whole nested objects of types declared elsewhere, and each is
         * null when its key is absent.
         */
        private BeanConfigKefu kefu;
        private BeanStyleData styleData;
        private boolean showChannelAd;
        /**
         * channelAd is typed as ChannelAdInfoBean, a BeanAction subclass with no fields of its
         * own, so it decodes exactly the fields BeanAction declares.
         */
        private ChannelAdInfoBean channelAd;
        /**
         * webHomeUrl, platformIntroduceUrl and payUrl are separate keys from webAppUrl; nothing in
         * this class derives one url from another.
         */
        private String webHomeUrl;
        private String platformIntroduceUrl;
        private String payUrl;
        private boolean logoMode;
        private boolean showAd;
        private boolean showInviteFriends;
        private boolean hideVipPrice;
        /**
         * isOpen() here returns this boolean and has no connection to JumpGameBean.getIsOpen(),
         * which returns an int from a different field.
         */
        private boolean open;
        private boolean showShare;
        /**
         * hotGames holds full BeanGame entries, the same type used by the game lists in
         * JBeanGameList, so a change to BeanGame changes this list as well.
         */
        private List<BeanGame> hotGames;

        /**
         * Returns the decoded list itself rather than a copy, so changes made through it alter
         * this DataBean.
         */
        public List<JBeanIndexAdConfigExtra.AdConfigBean> getAdConfig() {
            return adConfig;
        }

        public void setAdConfig(List<JBeanIndexAdConfigExtra.AdConfigBean> adConfig) {
            this.adConfig = adConfig;
        }

        public ConfigsBean getConfigs() {
            return configs;
        }

        public void setConfigs(ConfigsBean configs) {
            this.configs = configs;
        }

        public JumpGameBean getJumpGameBean() {
            return jumpGameBean;
        }

        public void setJumpGameBean(JumpGameBean jumpGameBean) {
            this.jumpGameBean = jumpGameBean;
        }

        public String getGoldUrl() {
            return goldUrl;
        }

        public void setGoldUrl(String goldUrl) {
            this.goldUrl = goldUrl;
        }

        public String getGoldGambleUrl() {
            return goldGambleUrl;
        }

        public void setGoldGambleUrl(String goldGambleUrl) {
            this.goldGambleUrl = goldGambleUrl;
        }

        public String getWelfareUrl() {
            return welfareUrl;
        }

        public void setWelfareUrl(String welfareUrl) {
            this.welfareUrl = welfareUrl;
        }

        public String getVipChargeUrl() {
            return vipChargeUrl;
        }

        public void setVipChargeUrl(String vipChargeUrl) {
            this.vipChargeUrl = vipChargeUrl;
        }

        public String getSvipRenewUrl() {
            return svipRenewUrl;
        }

        public void setSvipRenewUrl(String svipRenewUrl) {
            this.svipRenewUrl = svipRenewUrl;
        }

        public String getSvipBarColor() {
            return svipBarColor;
        }

        public void setSvipBarColor(String svipBarColor) {
            this.svipBarColor = svipBarColor;
        }

        public String getSvipTopColor() {
            return svipTopColor;
        }

        public void setSvipTopColor(String svipTopColor) {
            this.svipTopColor = svipTopColor;
        }

        public String getWeekMonthCardUrl() {
            return weekMonthCardUrl;
        }

        public void setWeekMonthCardUrl(String weekMonthCardUrl) {
            this.weekMonthCardUrl = weekMonthCardUrl;
        }

        public String getWeekMonthCardTopColor() {
            return weekMonthCardTopColor;
        }

        public void setWeekMonthCardTopColor(String weekMonthCardTopColor) {
            this.weekMonthCardTopColor = weekMonthCardTopColor;
        }

        public String getWeekMonthCardBarColor() {
            return weekMonthCardBarColor;
        }

        public void setWeekMonthCardBarColor(String weekMonthCardBarColor) {
            this.weekMonthCardBarColor = weekMonthCardBarColor;
        }

        public String getInviteMaxPrize() {
            return inviteMaxPrize;
        }

        public void setInviteMaxPrize(String inviteMaxPrize) {
            this.inviteMaxPrize = inviteMaxPrize;
        }

        public String getPtbChargeUrl() {
            return ptbChargeUrl;
        }

        public void setPtbChargeUrl(String ptbChargeUrl) {
            this.ptbChargeUrl = ptbChargeUrl;
        }

        public String getWebAppUrl() {
            return webAppUrl;
        }

        public void setWebAppUrl(String webAppUrl) {
            this.webAppUrl = webAppUrl;
        }

        public String getWebAppUrlTest() {
            return webAppUrlTest;
        }

        public void setWebAppUrlTest(String webAppUrlTest) {
            this.webAppUrlTest = webAppUrlTest;
        }

        public String getPlatcoinUrl() {
            return platcoinUrl;
        }

        public void setPlatcoinUrl(String platcoinUrl) {
            this.platcoinUrl = platcoinUrl;
        }

        public int getHomeTabType() {
            return homeTabType;
        }

        public void setHomeTabType(int homeTabType) {
            this.homeTabType = homeTabType;
        }

        public int getSubscribeNoticeMode() {
            return subscribeNoticeMode;
        }

        public void setSubscribeNoticeMode(int subscribeNoticeMode) {
            this.subscribeNoticeMode = subscribeNoticeMode;
        }

        public boolean isTracking() {
            return tracking;
        }

        public void setTracking(boolean tracking) {
            this.tracking = tracking;
        }

        public boolean isShowGiftTab() {
            return showGiftTab;
        }

        public void setShowGiftTab(boolean showGiftTab) {
            this.showGiftTab = showGiftTab;
        }

        public boolean isShowTradeTab() {
            return showTradeTab;
        }

        public void setShowTradeTab(boolean showTradeTab) {
            this.showTradeTab = showTradeTab;
        }

        public boolean isHideGold() {
            return hideGold;
        }

        public void setHideGold(boolean hideGold) {
            this.hideGold = hideGold;
        }

        public boolean isHideFunction() {
            return hideFunction;
        }

        public void setHideFunction(boolean hideFunction) {
            this.hideFunction = hideFunction;
        }

        public List<NavAngleBean> getNavAngle() {
            return navAngle;
        }

        public void setNavAngle(List<NavAngleBean> navAngle) {
            this.navAngle = navAngle;
        }

        public String getLijinUrl() {
            return lijinUrl;
        }

        public void setLijinUrl(String lijinUrl) {
            this.lijinUrl = lijinUrl;
        }

        public ClockInBean getClockIn() {
            return clockIn;
        }

        public void setClockIn(ClockInBean clockIn) {
            this.clockIn = clockIn;
        }

        public boolean isShowCoupon() {
            return showCoupon;
        }

        public void setShowCoupon(boolean showCoupon) {
            this.showCoupon = showCoupon;
        }

        public boolean isShowVisitorTag() {
            return showVisitorTag;
        }

        public void setShowVisitorTag(boolean showVisitorTag) {
            this.showVisitorTag = showVisitorTag;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isShowCollection() {
            return showCollection;
        }

        public void setShowCollection(boolean showCollection) {
            this.showCollection = showCollection;
        }

        public boolean isShowWeekWeal() {
            return showWeekWeal;
        }

        public void setShowWeekWeal(boolean showWeekWeal) {
            this.showWeekWeal = showWeekWeal;
        }

        public String getWeekWealImg() {
            return weekWealImg;
        }

        public void setWeekWealImg(String weekWealImg) {
            this.weekWealImg = weekWealImg;
        }

        public boolean isWhiteStyle() {
            return whiteStyle;
        }

        public void setWhiteStyle(boolean whiteStyle) {
            this.whiteStyle = whiteStyle;
        }

        public String getAuthHint() {
            return authHint;
        }

        public void setAuthHint(String authHint) {
            this.authHint = authHint;
        }

        public BeanConfigKefu getKefu() {
            return kefu;
        }

        public void setKefu(BeanConfigKefu kefu) {
            this.kefu = kefu;
        }

        public BeanStyleData getStyleData() {
            return styleData;
        }

        public void setStyleData(BeanStyleData styleData) {
            this.styleData = styleData;
        }

        public boolean isShowChannelAd() {
            return showChannelAd;
        }

        public void setShowChannelAd(boolean showChannelAd) {
            this.showChannelAd = showChannelAd;
        }

        public ChannelAdInfoBean getChannelAd() {
            return channelAd;
        }

        public void setChannelAd(ChannelAdInfoBean channelAd) {
            this.channelAd = channelAd;
        }

        public String getWebHomeUrl() {
            return webHomeUrl;
        }

        public void setWebHomeUrl(String webHomeUrl) {
            this.webHomeUrl = webHomeUrl;
        }

        public String getPlatformIntroduceUrl() {
            return platformIntroduceUrl;
        }

        public void setPlatformIntroduceUrl(String platformIntroduceUrl) {
            this.platformIntroduceUrl = platformIntroduceUrl;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public boolean isLogoMode() {
            return logoMode;
        }

        public void setLogoMode(boolean logoMode) {
            this.logoMode = logoMode;
        }

        public boolean isShowAd() {
            return showAd;
        }

        public void setShowAd(boolean showAd) {
            this.showAd = showAd;
        }

        public boolean isShowInviteFriends() {
            return showInviteFriends;
        }

        public void setShowInviteFriends(boolean showInviteFriends) {
            this.showInviteFriends = showInviteFriends;
        }

        public boolean isHideVipPrice() {
            return hideVipPrice;
        }

        public void setHideVipPrice(boolean hideVipPrice) {
            this.hideVipPrice = hideVipPrice;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public boolean isShowShare() {
            return showShare;
        }

        public void setShowShare(boolean showShare) {
            this.showShare = showShare;
        }

        public List<BeanGame> getHotGames() {
            return hotGames;
        }

        public void setHotGames(List<BeanGame> hotGames) {
            this.hotGames = hotGames;
        }
    }

    /**
     * Display config: full screen home, top bar image and the hot search words.
     */
    public static class ConfigsBean implements Serializable {

        /**
         * fullScreen and topBarImg sit in the same nested object, so when configs is absent, both
         * are unavailable together.
         */
        private boolean fullScreen;
        private String topBarImg;
        /**
         * Entries are BeanConfigHotSearch objects declared elsewhere; the list keeps the JSON
         * order, so the first word the server sent is at index 0.
         */
        private List<BeanConfigHotSearch> hotSearch;

        public boolean isFullScreen() {
            return fullScreen;
        }

        public void setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
        }

        public String getTopBarImg() {
            return topBarImg;
        }

        public void setTopBarImg(String topBarImg) {
            this.topBarImg = topBarImg;
        }

        public List<BeanConfigHotSearch> getHotSearch() {
            return hotSearch;
        }

        public void setHotSearch(List<BeanConfigHotSearch> hotSearch) {
            this.hotSearch = hotSearch;
        }
    }

    /**
     * A game the home page opens by itself when isOpen is 1.
     */
    public static class JumpGameBean implements Serializable {

        /**
         * game_id maps to gameId; the id stays a String, so a numeric JSON id such as 123 is
         * stored as the text "123".
         */
        @SerializedName("game_id")
        private String gameId;
        /**
         * The field expects a number, so a JSON true or false here fails to decode; any int is
         * stored as sent, with no range check.
         */
        private int isOpen;

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public int getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }
    }

    /**
     * The channel ad popup; it is an action the ad dialog dispatches.
     */
    public static class ChannelAdInfoBean extends BeanAction implements Serializable {
    }

    /**
     * A badge text on a bottom tab (navigation = tab index).
     */
    public static class NavAngleBean implements Serializable {

        private String angle;
        /**
         * Defaults to 0 when missing, so a badge sent without this key goes to index 0; nothing
         * here checks the index against the real tab count.
         */
        private int navigation;

        public String getAngle() {
            return angle;
        }

        public void setAngle(String angle) {
            this.angle = angle;
        }

        public int getNavigation() {
            return navigation;
        }

        public void setNavigation(int navigation) {
            this.navigation = navigation;
        }
    }

    /**
     * The clock-in entry of the user page: image, action type and url.
     */
    public static class ClockInBean implements Serializable {

        /**
         * action is a free string rather than an enum, so any value the server sends, including
         * unknown ones, reaches the caller unchanged.
         */
        private String action;
        private String img;
        /**
         * url and img decode independently, so either can be null while the other is set.
         */
        private String url;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
