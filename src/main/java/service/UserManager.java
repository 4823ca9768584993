package service;

import android.app.Activity;

import com.a3733.gamebox.bean.BeanConfigKefu;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanStyleData;
import com.a3733.gamebox.bean.JBeanIndexExtra;

import java.util.ArrayList;
import java.util.List;

import app.service.AppSettings;

/**
 * What the server tells the app at start (api/index/extra: switches for tabs, ads, share, styles,
 * page urls) and the app's own red-point and notice state.
 */
public class UserManager {

    /**
     * One instance per process; every field below starts over on each run.
     */
    private static final UserManager INSTANCE = new UserManager();

    /**
     * Null until a non-null answer arrives; until then the index getters give false, null or 0.
     */
    private JBeanIndexExtra.DataBean mIndex;

    private boolean mShowRedPoint;
    private boolean mHasNewCoupon;
    private boolean mNeedRefreshCoupon;
    /**
     * Starts true, so a fresh run shows nothing unread until a setter says otherwise.
     */
    private boolean mRead = true;
    private boolean mReplyRead = true;
    private boolean mFeedbackRead = true;
    private boolean mInformRead = true;
    private boolean mFirstLaunch = true;
    private boolean mCouponDialogShown;
    private boolean mNoticeShown;
    private int mShareCount;
    private boolean mSjwyxhPackage;
    private boolean mMainPackage;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /**
     * Takes the answer of api/index/extra; startup is true for the request of the splash screen.
     * The page urls and looks it carries are kept in the settings, so the next start has them
     * before the answer comes (the settings ignore empty values where they keep their defaults).
     */
    public void updateIndexExtra(Activity activity, JBeanIndexExtra.DataBean data, boolean startup) {
        // A null answer keeps the previous data and settings.
        if (data == null) {
            return;
        }
        // Replaced whole: every switch follows the latest answer.
        mIndex = data;
        AppSettings settings = AppSettings.getInstance();
        settings.setGoldUrl(data.getGoldUrl());
        settings.setGoldGambleUrl(data.getGoldGambleUrl());
        settings.setWelfareUrl(data.getWelfareUrl());
        settings.setVipChargeUrl(data.getVipChargeUrl());
        settings.setSvipRenewUrl(data.getSvipRenewUrl());
        settings.setSvipBarColor(data.getSvipBarColor());
        settings.setSvipTopColor(data.getSvipTopColor());
        settings.setWeekMonthCardUrl(data.getWeekMonthCardUrl());
        settings.setWeekMonthCardTopColor(data.getWeekMonthCardTopColor());
        settings.setWeekMonthCardBarColor(data.getWeekMonthCardBarColor());
        settings.setInviteMaxPrize(data.getInviteMaxPrize());
        settings.setPtbChargeUrl(data.getPtbChargeUrl());
        settings.setWebAppUrl(data.getWebAppUrl());
        settings.setWebAppUrlTest(data.getWebAppUrlTest());
        // the platform coin page is kept under the settings' blank key (read by getDefaultValue)
        settings.setBlankKeyValue(data.getPlatcoinUrl());
        settings.setHomeTabType(data.getHomeTabType());
        settings.setSubscribeNoticeMode(data.getSubscribeNoticeMode());
    }

    // ---- switches and values of the index answer ----

    public boolean isTrackingEnabled() {
        // Every switch reads false before the answer, so the features it gates stay off until it
        // comes.
        return mIndex != null && mIndex.isTracking();
    }

    public boolean isGiftTabEnabled() {
        return mIndex != null && mIndex.isShowGiftTab();
    }

    public boolean isTradeTabEnabled() {
        return mIndex != null && mIndex.isShowTradeTab();
    }

    public boolean isHideGoldEntry() {
        return mIndex != null && mIndex.isHideGold();
    }

    public boolean isFunctionHidden() {
        return mIndex != null && mIndex.isHideFunction();
    }

    public List<JBeanIndexExtra.NavAngleBean> getNavAngleList() {
        // Null before the answer or when absent, unlike getHotGames.
        return mIndex == null ? null : mIndex.getNavAngle();
    }

    public String getLijinUrl() {
        return mIndex == null ? null : mIndex.getLijinUrl();
    }

    public JBeanIndexExtra.ClockInBean getClockInBean() {
        return mIndex == null ? null : mIndex.getClockIn();
    }

    public boolean isShowCoupon() {
        return mIndex != null && mIndex.isShowCoupon();
    }

    public boolean isShowVisitorTag() {
        return mIndex != null && mIndex.isShowVisitorTag();
    }

    /** Download state of the app: 1 and 2 stop downloads and hide the download settings. */
    public int getStatus() {
        // 0 before the answer, which is neither of the values that stop downloads.
        return mIndex == null ? 0 : mIndex.getStatus();
    }

    public boolean isShowCollection() {
        return mIndex != null && mIndex.isShowCollection();
    }

    public boolean isShowWeekWeal() {
        return mIndex != null && mIndex.isShowWeekWeal();
    }

    public String getWeekWealImg() {
        return mIndex == null ? null : mIndex.getWeekWealImg();
    }

    /** Light pages: white bars with dark text. */
    public boolean isWhiteStyle() {
        return mIndex != null && mIndex.isWhiteStyle();
    }

    public String getAuthHintValue() {
        return mIndex == null ? null : mIndex.getAuthHint();
    }

    public BeanConfigKefu getKefu() {
        return mIndex == null ? null : mIndex.getKefu();
    }

    public BeanStyleData getStyleData() {
        return mIndex == null ? null : mIndex.getStyleData();
    }

    public boolean isChannelAdEnabled() {
        return mIndex != null && mIndex.isShowChannelAd();
    }

    public JBeanIndexExtra.ChannelAdInfoBean getChannelAd() {
        return mIndex == null ? null : mIndex.getChannelAd();
    }

    public String getWebHomeUrl() {
        return mIndex == null ? null : mIndex.getWebHomeUrl();
    }

    /** Page introducing the platform; the mine page hides its entry when there is none. */
    public String getPlatformIntroduceUrl() {
        return mIndex == null ? null : mIndex.getPlatformIntroduceUrl();
    }

    public String getPayUrl() {
        return mIndex == null ? null : mIndex.getPayUrl();
    }

    public boolean isLogoMode() {
        return mIndex != null && mIndex.isLogoMode();
    }

    public boolean isAdEnabled() {
        return mIndex != null && mIndex.isShowAd();
    }

    public boolean isInviteFriendsEnabled() {
        return mIndex != null && mIndex.isShowInviteFriends();
    }

    public boolean shouldHideVipPrice() {
        return mIndex != null && mIndex.isHideVipPrice();
    }

    /** Gift search shows its extra tab (type 301). */
    public boolean isOpen() {
        return mIndex != null && mIndex.isOpen();
    }

    public boolean isShareEnabled() {
        return mIndex != null && mIndex.isShowShare();
    }

    public List<BeanGame> getHotGames() {
        List<BeanGame> games = mIndex == null ? null : mIndex.getHotGames();
        // Never null: a missing list gives a new empty one.
        return games == null ? new ArrayList<>() : games;
    }

    /** The privacy dialog of the splash screen was accepted once. */
    public boolean hasAgreedPrivacy() {
        // Reads the stored setting: tips still due means the dialog was not yet accepted.
        return !AppSettings.getInstance().isShowPrivacyAndPermissionTips();
    }

    // ---- red points, notices and other state of this run ----

    public void setShowRedPoint(boolean show) {
        mShowRedPoint = show;
    }

    /** Red point of the mine page: set by the web page, or a new coupon not looked at yet. */
    public boolean isShowRedPoint() {
        // Both flags must be false for the red point to go away.
        return mShowRedPoint || mHasNewCoupon;
    }

    public void setHasNewCoupon(boolean hasNewCoupon) {
        mHasNewCoupon = hasNewCoupon;
    }

    public boolean hasNewCoupon() {
        return mHasNewCoupon;
    }

    /** A coupon was taken somewhere, so coupon lists reload. */
    public void setNeedRefreshCoupon(boolean needRefresh) {
        mNeedRefreshCoupon = needRefresh;
    }

    public void setRead(boolean read) {
        mRead = read;
    }

    public void setReplyRead(boolean read) {
        mReplyRead = read;
    }

    public void setFeedbackRead(boolean read) {
        mFeedbackRead = read;
    }

    public void setInformRead(boolean read) {
        mInformRead = read;
    }

    /** Unread messages, replies or feedback answers. */
    public boolean hasUnreadMessage() {
        // Notices are left out; hasUnreadNotice covers them.
        return !mRead || !mReplyRead || !mFeedbackRead;
    }

    public boolean hasUnreadNotice() {
        return !mInformRead;
    }

    public void setFirstLaunch(boolean firstLaunch) {
        mFirstLaunch = firstLaunch;
    }

    public void markCouponDialogShown(boolean shown) {
        mCouponDialogShown = shown;
    }

    public void markNoticeShown(boolean shown) {
        mNoticeShown = shown;
    }

    public void recordShare() {
        // Counts shares of this run only, starting at 0.
        mShareCount++;
    }

    public void setSjwyxhPackage(boolean value) {
        mSjwyxhPackage = value;
    }

    public void setMainPackage(boolean value) {
        mMainPackage = value;
    }
}
