/*
 * Keeps app-wide settings and small cached values in one SharedPreferences file, reached through a
 * single shared AppSettings instance, and keeps some other values through PrefsHelper under their
 * own keys. init(context) must run before any instance accessor, because each one reads the prefs
 * field that init assigns. Most setters write one key and commit with apply(), so the value is
 * visible in memory at once and reaches disk in the background. Many URL and color setters turn an
 * empty string into null, and putString with null removes the key, so the matching getter falls
 * back to its default. Lists and other objects go through JSON into PrefsHelper, and encryptString
 * and decryptString pass the key and iv fields to CompressedAesUtil.
 */
package app.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.a3733.gamebox.bean.BeanStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.ArrayList;
import java.util.List;

import api.AppPageUrls;
import api.FloatBoxUrls;
import api.H5Urls;
import app.crypto.CompressedAesUtil;
import common.JsonUtils;
import common.PrefsHelper;
import common.StringUtils;
import device.EmulatorUtils;
import util.DateUtils;
import util.SystemUtils;

/**
 * A singleton only by convention: INSTANCE is created eagerly and is public and non-final, and
 * getInstance returns whatever that field holds at the time of the call.
 */
public class AppSettings {

    /**
     * Both arrays start empty. encryptString and decryptString read these fields at each call, so
     * CompressedAesUtil gets whatever is assigned to them at that moment.
     */
    public byte[] key = {};
    public byte[] iv = {};

    public static AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    /**
     * Null until init runs. Any instance accessor called before init throws NullPointerException,
     * because each one dereferences this field through getPreferences.
     */
    public SharedPreferences prefs;

    /**
     * Assigns the preferences file and also initializes PrefsHelper, which backs the JSON,
     * strategy and personalized-switch accessors. It returns INSTANCE rather than this, and
     * calling it again replaces prefs.
     */
    public AppSettings init(Context context) {
        prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
        PrefsHelper.init(context);
        return INSTANCE;
    }

    public SharedPreferences getPreferences() {
        return prefs;
    }

    /**
     * Static so the anonymous OAID listener in fetchOaid can read the prefs field of its enclosing
     * instance when the callback runs, not when the listener is created.
     */
    public static SharedPreferences getPrefs(AppSettings settings) {
        return settings.prefs;
    }

    /**
     * 设置flavor id
     *
     * @param id product flavor id，0为设置不成功
     */
    public void setFlavor(final int id) {
        // Zero is treated as "not set", so a failed lookup never overwrites a stored flavor.
        // getFlavor also returns 0 when nothing was stored, so 0 means unknown in both directions.
        if (id == 0) return;
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putInt("flavor", id);
        editor.apply();
    }

    public int getFlavor() {
        return this.getPreferences().getInt("flavor", 0);
    }

    /**
     * 设置产品渠道id
     *
     * @param channel channel id
     */
    public void setChannel(String channel) {
        // Three guards run before any write: empty input, the literal "empty" in any letter case,
        // and a value equal to the stored channel ignoring case. For example, if "abc" is stored,
        // setChannel("ABC") writes nothing and "abc" stays.
        if (TextUtils.isEmpty(channel)) {
            return;
        }
        if ("empty".equalsIgnoreCase(channel)) {
            return;
        }
        if (channel.equalsIgnoreCase(this.getChannel())) {
            return;
        }
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("channel", channel);
        editor.apply();
    }

    /**
     * 记录渠道广告展示时间
     */
    public void setChannelAdShowTime(long ms) {
        // Stores the text produced with DateUtils.DATE_FORMAT instead of the raw milliseconds.
        // Readers therefore compare formatted strings, and the precision is whatever that format
        // keeps.
        String dateStr = DateUtils.formatTime(ms, DateUtils.DATE_FORMAT);
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("channel_ad_show_time", dateStr);
        editor.apply();
    }

    /**
     * 记录渠道广告展示时间
     */
    public String getChannelAdShowTime() {
        // Returns an empty string when no display time has been recorded yet.
        return this.getPreferences().getString("channel_ad_show_time", "");
    }

    public void setPopAdShowTime(long ms) {
        // Same storage scheme as setChannelAdShowTime, under its own key, so the two display times
        // are tracked independently.
        String dateStr = DateUtils.formatTime(ms, DateUtils.DATE_FORMAT);
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("pop_ad_show_time", dateStr);
        editor.apply();
    }

    public String getPopAdShowTime() {
        return this.getPreferences().getString("pop_ad_show_time", "");
    }


    public String getChannel() {
        String val = this.getPreferences().getString("channel", "");
        return val;
    }

    public String getUuid() {
        // Defaults to null rather than "", so ensureUuid and other callers can tell "never stored"
        // apart from a stored value.
        return this.getPreferences().getString("uuid", null);
    }

    //	记录下次最短刷新时间
    public long getQuickCommonRefreshTime() {
        // Zero when nothing is recorded. The stored value is whatever millisecond count the caller
        // passed to setQuickCommonRefreshTime.
        return this.getPreferences().getLong("quick_common_refresh_time", 0);
    }

    public void setQuickCommonRefreshTime(long ms) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putLong("quick_common_refresh_time", ms);
        editor.apply();
    }


    public String getImei() {
        return this.getPreferences().getString("imei", null);
    }

    public void saveImei(@NonNull Context context) {
        // An empty lookup result returns early, so a value stored earlier is kept rather than
        // blanked.
        String imei = SystemUtils.getImei(context);
        if (TextUtils.isEmpty(imei)) {
            return;
        }
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("imei", imei);
        editor.apply();
    }

    public String getAndroidId() {
        return this.getPreferences().getString("android_id", null);
    }

    public void saveAndroidId(@NonNull Context context) {
        // As in saveImei, an empty result leaves any earlier stored value in place.
        String androidId = SystemUtils.getAndroidId(context);
        if (TextUtils.isEmpty(androidId)) {
            return;
        }
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("android_id", androidId);
        editor.apply();
    }

    public String getOaid() {
        // Null until the asynchronous callback in fetchOaid has stored a value.
        return this.getPreferences().getString("oaid", null);
    }

    public void fetchOaid(@NonNull Context context) {
        // The result arrives later through the listener, so getOaid can still return null right
        // after this call returns. ensureUuid reads getOaid at its own call time, so if it runs
        // before the callback, getUniqueId gets null.
        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String s) {
                SharedPreferences.Editor editor = getPrefs(AppSettings.this).edit();
                // Stores whatever the SDK delivers without an emptiness check. A null value would
                // remove the key, because putString with null acts as remove.
                editor.putString("oaid", s);
                editor.apply();
            }
        });
    }


    public void ensureUuid(@NonNull Context context) {
        // The stored id is kept only when it is non-empty and exactly 36 characters long, the
        // length of the hyphenated UUID text form. For example, a stored 32-character value is
        // replaced on the next call.
        String uuid = this.getUuid();
        // 已有記錄且uuid長度為36時不再生成
        if (!TextUtils.isEmpty(uuid) && uuid.length() == 36) {
            return;
        }
        // The OAID is read here from preferences, so the id can include it only if fetchOaid has
        // already completed.
        uuid = SystemUtils.getUniqueId(context, this.getOaid());
        // An empty result skips the write, so a short or missing older value stays as it was.
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("uuid", uuid);
        editor.apply();
    }

    public void saveLastLogin(String name, String password) {
        // Both values go through one editor and one apply(), so name and password land in the file
        // together.
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("last_login_name", name);
        editor.putString("last_login_passwurd", password);
        editor.apply();
    }

    public String getLastLoginName() {
        return this.getPreferences().getString("last_login_name", "");
    }

    public String getLastLoginPassword() {
        return this.getPreferences().getString("last_login_passwurd", "");
    }

    public void setSavePassword(boolean savePassword) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("save_passwurd", savePassword);
        editor.apply();
    }

    public boolean isSavePassword() {
        // Defaults to true, so password saving counts as on until the user turns it off.
        return this.getPreferences().getBoolean("save_passwurd", true);
    }

    public void setAutoPlayVideo(boolean autoPlayVideo) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("auto_play_video", autoPlayVideo);
        editor.apply();
    }

    public boolean isAutoPlayVideo() {
        return this.getPreferences().getBoolean("auto_play_video", false);
    }

    public void setAutoRotateBitmap(boolean autoRotateBitmap) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("auto_rotate_bitmap", autoRotateBitmap);
        editor.apply();
    }

    /**
     * 图片自动旋转
     */
    public boolean isAutoRotateBitmap() {
        return this.getPreferences().getBoolean("auto_rotate_bitmap", false);
    }

    public void setAutoInstall(boolean autoInstall) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("auto_install", autoInstall);
        editor.apply();
    }

    public boolean isAutoInstall() {
        // Defaults to true, unlike most of the neighbouring toggles, which default to false.
        return this.getPreferences().getBoolean("auto_install", true);
    }

    public void setAutoDelApk(boolean autoDelApk) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("auto_del_apk", autoDelApk);
        editor.apply();
    }

    public boolean isAutoDelApk() {
        return this.getPreferences().getBoolean("auto_del_apk", false);
    }


    /**
     * Stores the boolean passed as isSimplify under "language". isLanguage reads it back and gives
     * false when it was never set.
     */
    public void setLanguage(boolean isSimplify) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("language", isSimplify);
        editor.apply();
    }

    public boolean isLanguage() {
        return this.getPreferences().getBoolean("language", false);
    }


    public void setUserLoginPhone(String phone) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        // The phone is stored only when StringUtils.matches accepts it against the given pattern.
        // Otherwise the key is set to an empty string, so a rejected number also erases an earlier
        // one.
        if (!StringUtils.matches("", phone)) {
            editor.putString("user_login_phone", "");
            editor.apply();
        } else {
            editor.putString("user_login_phone", phone);
            editor.apply();
        }
    }

    public String getUserLoginPhone() {
        return this.getPreferences().getString("user_login_phone", "");
    }

    public String getDefaultValue() {
        // Reads the same key that setBlankKeyValue writes, and returns FloatBoxUrls.platcoinUrl()
        // while that key is absent, including after setBlankKeyValue was given an empty value.
        return this.getPreferences().getString("", FloatBoxUrls.platcoinUrl());
    }

    public void setTestMode(String mode) {
        this.getPreferences().edit().putString("test_mode", mode).apply();
    }

    public String getTestMode() {
        return this.getPreferences().getString("test_mode", "");
    }

    public void setShowTimeErr(long err) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putLong("show_time_err", err);
        editor.apply();
    }

    public long getShowTimeErr() {
        // Zero when never set. The value is whatever long the caller passed to setShowTimeErr.
        return this.getPreferences().getLong("show_time_err", 0);
    }

    public void setStatisticsNewUser(boolean isNewUser) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("statistics_new_user", isNewUser);
        editor.apply();
    }

    /**
     * 新用户
     */
    public boolean isStatisticsNewUser() {
        // Defaults to true, so a fresh install counts as a new user until
        // setStatisticsNewUser(false) is called.
        return this.getPreferences().getBoolean("statistics_new_user", true);
    }


    public String getSpareDomain() {
        return this.getPreferences().getString("spare_domain", "");
    }


    public void setSpareDomain(String domain) {
        // Empty input is ignored, so this method can replace the stored domain but never clear it.
        if (TextUtils.isEmpty(domain)) {
            return;
        }
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("spare_domain", domain);
        editor.apply();
    }


    public String getLastLoginPhone() {
        return this.getPreferences().getString("last_login_phone", "");
    }


    public void setLastLoginPhone(String lastLoginPhone) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("last_login_phone", lastLoginPhone);
        editor.apply();
    }


    public void setLastRebateGame(String lastRebateGame) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("last_rebate_game", lastRebateGame);
        editor.apply();
    }

    public String getLastRebateGame() {
        return this.getPreferences().getString("last_rebate_game", "");
    }


    /**
     * Written without a guard. An empty string is stored as is, and null removes the key.
     */
    public void setFanliIcon(String iconPath) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("fanli_icon", iconPath);
        editor.apply();
    }

    public void setRebateRoleId(String roleId) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("rebate_role_id", roleId);
        editor.apply();
    }

    public String getRebateRoleId() {
        return this.getPreferences().getString("rebate_role_id", "");
    }

    public void setRebateRoleName(String roleName) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("rebate_role_name", roleName);
        editor.apply();
    }

    public String getRebateRoleName() {
        return this.getPreferences().getString("rebate_role_name", "");
    }

    public void setRebateServer(String server) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("rebate_server", server);
        editor.apply();
    }

    public String getRebateServer() {
        return this.getPreferences().getString("rebate_server", "");
    }


    public void setNotificationDndEnable(boolean enable) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("notification_dnd_enable", enable);
        editor.apply();
    }

    public boolean isNotificationDndEnable() {
        // Do-not-disturb is on by default, and the default window runs from the start and end
        // strings returned by the two getters below.
        return this.getPreferences().getBoolean("notification_dnd_enable", true);
    }

    public String getNotificationDndStart() {
        return this.getPreferences().getString("notification_dnd_start", "0:00");
    }

    public String getNotificationDndEnd() {
        return this.getPreferences().getString("notification_dnd_end", "6:00");
    }

    public void setOnlyWifiDownload(boolean onlyWifiDownload) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("only_wifi_download", onlyWifiDownload);
        editor.apply();
    }

    public boolean isOnlyWifiDownload() {
        return this.getPreferences().getBoolean("only_wifi_download", false);
    }

    /**
     * 人民币->元宝链接
     *
     * @param ptbChargeUrl 链接
     */
    public void setPtbChargeUrl(String ptbChargeUrl) {
        // Only null is rejected here. An empty string is still stored, unlike the URL setters that
        // check with TextUtils.isEmpty.
        if (ptbChargeUrl == null) return;
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("ptb_charge_url", ptbChargeUrl);
        editor.apply();
    }


    public void setH5KeepScreenOn(boolean open) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("h5_keep_screen_on", open);
        editor.apply();
    }

    public boolean isH5KeepScreenOn() {
        return this.getPreferences().getBoolean("h5_keep_screen_on", true);
    }

    public void setIconOpenGif(boolean open) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("icon_open_gif", open);
        editor.apply();
    }

    public boolean isIconOpenGif() {
        return this.getPreferences().getBoolean("icon_open_gif", true);
    }


    public void setPickUpTipsExit(boolean b) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("pick_up_tips_exit", b);
        editor.apply();
    }

    public boolean isPickUpTipsExit() {
        return this.getPreferences().getBoolean("pick_up_tips_exit", true);
    }

    public void setPickUpTips(boolean b) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("pick_up_tips", b);
        editor.apply();
    }

    public boolean isPickUpTips() {
        return this.getPreferences().getBoolean("pick_up_tips", true);
    }


    public void setAppManagerGetInstalledApp(boolean b) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("app_manager_get_installed_app", b);
        editor.apply();
    }

    public boolean isAppManagerGetInstalledApp() {
        return this.getPreferences().getBoolean("app_manager_get_installed_app", false);
    }


    /**
     * Stores an absolute count. To increment it, callers read getInstalledAppTimes and write back
     * the new value, and it starts from 0.
     */
    public void setInstalledAppTimes(int i) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putInt("get_installed_app_times", i);
        editor.apply();
    }

    public int getInstalledAppTimes() {
        return this.getPreferences().getInt("get_installed_app_times", 0);
    }


    public void setPickUpTipsContent(String pickUpTipsContent) {
        this.getPreferences().edit().putString("pick_up_tips_content", pickUpTipsContent).apply();
    }

    public String getPickUpTipsContent() {
        return this.getPreferences().getString("pick_up_tips_content", "");
    }

    public void setClockInTips(boolean b) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("clock_in_tips", b);
        editor.apply();
    }

    public boolean isClockInTips() {
        return this.getPreferences().getBoolean("clock_in_tips", false);
    }

    public void setGoldUrl(String url) {
        // An empty URL becomes null, which removes the key. getGoldUrl then returns
        // AppPageUrls.goldCoinPageUrl(). For example, setGoldUrl("") followed by getGoldUrl()
        // gives that default page.
        if (TextUtils.isEmpty(url)) {
            url = null;
        }
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("gold_url", url);
        editor.apply();
    }

    public String getGoldUrl() {
        return this.getPreferences().getString("gold_url", AppPageUrls.goldCoinPageUrl());
    }

    public void setWelfareUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            url = null;
        }
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("welfare_url", url);
        editor.apply();
    }

    public String getWelfareUrl() {
        // Falls back to AppPageUrls.welfarePageUrl() only when the key is absent. setWelfareUrl
        // makes sure an empty input removes the key rather than storing "".
        return this.getPreferences().getString("welfare_url", AppPageUrls.welfarePageUrl());
    }

    public void setGoldGambleUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            url = null;
        }
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("gold_gamble_url", url);
        editor.apply();
    }

    public String getGoldGambleUrl() {
        // There is no fallback page here. An absent key and an empty stored value both give an
        // empty string.
        String url = this.getPreferences().getString("gold_gamble_url", "");
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        return "";
    }

    public void setWeekMonthCardUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            url = null;
        }
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("week_month_card_url", url);
        editor.apply();
    }

    public String getWeekMonthCardUrl() {
        // The default is used twice: as the getString fallback for a missing key, and after the
        // isEmpty check for a key that holds "". So any empty result becomes H5Urls.gameCardUrl().
        String defaultUrl = H5Urls.gameCardUrl();
        String url = this.getPreferences().getString("week_month_card_url", defaultUrl);
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        return defaultUrl;
    }

    public void setWeekMonthCardTopColor(String url) {
        if (TextUtils.isEmpty(url)) {
            url = null;
        }
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("week_month_card_top_color", url);
        editor.apply();
    }

    public String getWeekMonthCardTopColor() {
        // Returns an empty string when no color is stored, so callers must treat "" as "use the
        // built-in color".
        String res = this.getPreferences().getString("week_month_card_top_color", "");
        if (!TextUtils.isEmpty(res)) {
            return res;
        }
        return "";
    }


    public void setWeekMonthCardBarColor(String url) {
        if (TextUtils.isEmpty(url)) {
            url = null;
        }
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("week_month_card_bar_color", url);
        editor.apply();
    }

    public String getWeekMonthCardBarColor() {
        String res = this.getPreferences().getString("week_month_card_bar_color", "");
        if (!TextUtils.isEmpty(res)) {
            return res;
        }
        return "";
    }

    public void setInviteMaxPrize(String prize) {
        // Empty input is ignored, so the built-in text shown by getInviteMaxPrize stays until a
        // non-empty value arrives.
        if (TextUtils.isEmpty(prize)) {
            return;
        }
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("invite_max_prize", prize);
        editor.apply();
    }

    public String getInviteMaxPrize() {
        return this.getPreferences().getString("invite_max_prize", "最高奖2000金币/人");
    }

    public void setVipChargeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            url = null;
        }
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("vip_charge_url", url);
        editor.apply();
    }

    public void clearVipChargeUrl() {
        // Stores "" instead of removing the key. getVipChargeUrl still maps that to
        // FloatBoxUrls.svipUrl() through its isEmpty check, so clearing here and passing "" to
        // setVipChargeUrl end at the same URL.
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("vip_charge_url", "");
        editor.apply();
    }

    public String getVipChargeUrl() {
        String defaultUrl = FloatBoxUrls.svipUrl();
        String url = this.getPreferences().getString("vip_charge_url", defaultUrl);
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        return defaultUrl;
    }

    public void setSvipRenewUrl(String url) {
        // Empty input is ignored, so unlike the svip color setters this one cannot clear its key.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("svip_renew_url", url);
        editor.apply();
    }

    public void setSvipBarColor(String url) {
        if (TextUtils.isEmpty(url)) {
            url = null;
        }
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("svip_bar_color", url);
        editor.apply();
    }

    public String getSvipBarColor() {
        String res = this.getPreferences().getString("svip_bar_color", "");
        if (!TextUtils.isEmpty(res)) {
            return res;
        }
        return "";
    }

    public void setSvipTopColor(String url) {
        if (TextUtils.isEmpty(url)) {
            url = null;
        }
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("svip_top_color", url);
        editor.apply();
    }

    public String getSvipTopColor() {
        String res = this.getPreferences().getString("svip_top_color", "");
        if (!TextUtils.isEmpty(res)) {
            return res;
        }
        return "";
    }

    public void setMainHomeData(String mainHomeData) {
        // Stored as one opaque string, and getMainHomeData returns "" until something is saved.
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("main_home_data", mainHomeData);
        editor.apply();
    }

    public String getMainHomeData() {
        return this.getPreferences().getString("main_home_data", "");
    }

    public void setSelectedStrategy(boolean b) {
        // Backed by PrefsHelper rather than the prefs field, like the strategy list below, so
        // these values live apart from the rest of this class's keys.
        PrefsHelper.putBoolean("is_selected_strategy", b);
    }

    public boolean isSelectedStrategy() {
        return PrefsHelper.getBoolean("is_selected_strategy", false);
    }

    /**
     * 游戏选中策略
     */
    public List<BeanStrategy> getSelectedStrategyList() {
        // A fresh empty list is returned when nothing is stored. Otherwise Gson builds a new list
        // from the JSON that setSelectedStrategyList wrote. Changes to the returned list are not
        // saved until it is passed back to setSelectedStrategyList.
        ArrayList<BeanStrategy> list = new ArrayList<>();
        String json = PrefsHelper.getString("selected_strategy_list");
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        return new Gson().fromJson(json, new TypeToken<List<BeanStrategy>>() {
        }.getType());
    }

    public void setSelectedStrategyList(List<BeanStrategy> list) {
        // Serialized through saveObject, so the value goes to PrefsHelper under this key, where
        // getSelectedStrategyList reads it.
        saveObject(list, "selected_strategy_list");
    }

    public void setPriceInfo(String priceInfo) {
        // Empty input is ignored, so an earlier stored price text survives an empty update.
        if (TextUtils.isEmpty(priceInfo)) {
            return;
        }
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("price_info", priceInfo);
        editor.apply();
    }

    public void setCheckGameUpdate(boolean b) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("check_game_update", b);
        editor.apply();
    }

    public boolean isCheckGameUpdate() {
        return this.getPreferences().getBoolean("check_game_update", false);
    }

    public void setFirstJumpGameDetail(boolean b) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("first_jump_game_detail", b);
        editor.apply();
    }

    public boolean isFirstJumpGameDetail() {
        // Defaults to true, and callers set it to false once the first jump has happened.
        return this.getPreferences().getBoolean("first_jump_game_detail", true);
    }

    public void setGameUpgradeMillis(long ms) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putLong("game_upgrade_millis", ms);
        editor.apply();
    }

    public long getGameUpgradeMillis() {
        return this.getPreferences().getLong("game_upgrade_millis", 0);
    }

    public boolean isTabTipDue() {
        // The stored value is in epoch seconds, as saveTabTipShowTime writes it, and is passed
        // unchanged to DateUtils.isToday. The result is the negation, so it is true when nothing
        // was saved (default 0) and false after a save on the current day.
        return !DateUtils.isToday(this.getPreferences().getLong("tab_tip_show_4", 0));
    }

    public void saveTabTipShowTime() {
        SharedPreferences.Editor edit = this.getPreferences().edit();
        // Divides by 1000 to store seconds. isTabTipDue reads the same key, so any change of units
        // must be made in both methods.
        edit.putLong("tab_tip_show_4", System.currentTimeMillis() / 1000);
        edit.apply();
    }

    public void setXiaoHaoCouponTipsExit(boolean b) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("xiao_hao_coupon_tips_exit", b);
        editor.apply();
    }

    public void setCouponDialogShowedData(long ms) {
        // Like the ad display times, this stores formatted date text from DateUtils.DATE_FORMAT
        // and not milliseconds.
        String dateStr = DateUtils.formatTime(ms, DateUtils.DATE_FORMAT);
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("coupon_dialog_showed_data", dateStr);
        editor.apply();
    }

    public String getCouponDialogShowedData() {
        return this.getPreferences().getString("coupon_dialog_showed_data", "");
    }

    public void setCommentOrder(String commentOrder) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("comment_order", commentOrder);
        editor.apply();
    }

    public String getCommentOrder() {
        // Defaults to the string "2" when no order was chosen. The value is kept as text, not as a
        // number.
        return this.getPreferences().getString("comment_order", "2");
    }

    public void setCommentGuide(boolean b) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("comment_guide", b);
        editor.apply();
    }

    public boolean isCommentGuide() {
        return this.getPreferences().getBoolean("comment_guide", true);
    }

    public void setPostCommentQuickReplay(long ms) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putLong("post_comment_quick_replay", ms);
        editor.apply();
    }

    public long getPostCommentQuickReplay() {
        return this.getPreferences().getLong("post_comment_quick_replay", 0);
    }

    public void setTipPolishSaleAccountLastTime(long ms) {
        this.getPreferences().edit().putLong("tip_polish_sale_account_last_time", ms).apply();
    }

    public long getTipPolishSaleAccountLastTime() {
        return this.getPreferences().getLong("tip_polish_sale_account_last_time", 0);
    }

    public void markTipPolishSaleAccount() {
        // Only ever writes true. No method in this class sets it back to false, so it stays set
        // once called.
        this.getPreferences().edit().putBoolean("is_tip_polish_sale_account", true).apply();
    }

    public boolean isTipPolishSaleAccount() {
        return this.getPreferences().getBoolean("is_tip_polish_sale_account", false);
    }

    public void setShowPermissionTips(boolean show) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("show_permission_tips", show);
        editor.apply();
    }

    public boolean isShowTipsAutoRotateBitmap() {
        return this.getPreferences().getBoolean("show_tips_auto_rotate_bitmap", true);
    }

    public void setShowTipsAutoRotateBitmap(boolean show) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("show_tips_auto_rotate_bitmap", show);
        editor.apply();
    }

    public void setIndexTabGuide(boolean b) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("index_tab_guide", b);
        editor.apply();
    }

    public boolean isIndexTabGuide() {
        return this.getPreferences().getBoolean("index_tab_guide", true);
    }


    public void setShowMainYxkGuide(boolean b) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("show_main_yxk_guide", b);
        editor.apply();
    }

    public boolean isShowMainYxkGuide() {
        return this.getPreferences().getBoolean("show_main_yxk_guide", true);
    }

    public boolean isShowDynamicFollowedGuide() {
        return this.getPreferences().getBoolean("show_dynamic_followed_guide", true);
    }


    /**
     * 首次進入，返回true。等同於 首次申請權限 返回true
     */
    public boolean isFirstGetDevicePermission() {
        // Reading this has a side effect. The first call returns true and stores false, and every
        // later call returns false. Checking it twice, for example once for logging, uses up the
        // first-time answer.
        boolean val = this.getPreferences().getBoolean("is_first_get_device_permission", true);
        if (val) {
            SharedPreferences.Editor editor = this.getPreferences().edit();
            editor.putBoolean("is_first_get_device_permission", false);
            editor.apply();
        }
        return val;
    }

    public void setBlankKeyFlag(boolean is) {
        // Writes a boolean under the same key that setBlankKeyValue and getDefaultValue use as a
        // string.
        this.getPreferences().edit().putBoolean("", is).apply();
    }


    public void setBlankKeyValue(String v) {
        // An empty value becomes null, which removes the key, so getDefaultValue goes back to its
        // FloatBoxUrls.platcoinUrl() fallback.
        if (TextUtils.isEmpty(v)) {
            v = null;
        }
        SharedPreferences.Editor edit = this.getPreferences().edit();
        edit.putString("", v);
        edit.apply();
    }


    public <T> void saveValue(T key, String extend) {
        // The first argument is the value that gets serialized, and extend is the storage key,
        // whatever the parameter names suggest.
        saveObject(key, extend);
    }


    public final void saveObject(Object object, String extend) {
        // Goes through PrefsHelper, not the prefs field, so these values are read back with
        // readJson or PrefsHelper.getString and never through getPreferences.
        PrefsHelper.putString(extend, JsonUtils.toJson(object));
    }

    public <T> T readJson(String keyword) {
        // Returns null when nothing, or an empty string, is stored under keyword. Otherwise the
        // stored JSON is handed to Gson.
        String data = PrefsHelper.getString(keyword);
        if (!TextUtils.isEmpty(data)) {
            return new Gson().fromJson(data, new TypeToken<T>() {
            }.getType());
        }
        return null;
    }

    public boolean isGameGoldTurnTableShowTips() {
        // Defaults to true until setGameGoldTurnTableShowTips(false) is called.
        return this.getPreferences().getBoolean("game_gold_turn_table_show_tips", true);
    }

    public void setGameGoldTurnTableShowTips(boolean b) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("game_gold_turn_table_show_tips", b);
        editor.apply();
    }

    public void saveVirtualPhoneFlag(Context context) {
        // The flag is stored as the string "1" for an emulator and as "" otherwise.
        // getIsVirtualPhone also returns "" when no check has run, so "" does not mean the device
        // was checked.
        boolean isVirtualPhone = EmulatorUtils.isEmulator(context, null);
        String val = isVirtualPhone ? "1" : "";
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("is_virtual_phone", val);
        editor.apply();
    }

    public String getIsVirtualPhone() {
        return this.getPreferences().getString("is_virtual_phone", "");
    }

    /**
     * Static and backed by PrefsHelper, so these two never touch the prefs field.
     * isOpenPersonalizedSwitch defaults to true.
     */
    public static void setOpenPersonalizedSwitch(boolean clock) {
        PrefsHelper.putBoolean("is_open_personalized_switch", clock);
    }

    public static boolean isOpenPersonalizedSwitch() {
        return PrefsHelper.getBoolean("is_open_personalized_switch", true);
    }

    public boolean isExitDialogNotShown() {
        // Inverts the stored flag. It is true until setHasShowExitDialog(true) is called, and true
        // again if that is later set to false.
        return !this.getPreferences().getBoolean("has_show_exit_dialog", false);
    }

    /**
     * 使用 key 和 iv 加密
     */
    public String encryptString(String content) {
        try {
            // Any exception from CompressedAesUtil is printed and turned into an empty string.
            // From the return value alone, callers cannot tell a failure from an empty result.
            return CompressedAesUtil.encryptCompressed(content, key, iv);
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return "";
        }
    }

    /**
     * 使用 key 和 iv 解密
     */
    public String decryptString(String content) {
        try {
            // Failures are handled as in encryptString: the stack trace is printed and an empty
            // string is returned instead of the exception.
            return CompressedAesUtil.decryptCompressed(content, key, iv);
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return "";
        }
    }

    public void setWebAppUrl(String url) {
        // An empty URL removes the key, and getWebAppUrl then returns "".
        if (TextUtils.isEmpty(url)) {
            url = null;
        }
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("web_app_url", url);
        editor.apply();
    }

    public String getWebAppUrl() {
        String url = this.getPreferences().getString("web_app_url", "");
        return url;
    }

    public void setWebAppUrlTest(String url) {
        // Same scheme as setWebAppUrl, under its own key, so the two URLs are stored and cleared
        // independently.
        if (TextUtils.isEmpty(url)) {
            url = null;
        }
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putString("web_app_url_test", url);
        editor.apply();
    }

    public String getWebAppUrlTest() {
        String url = this.getPreferences().getString("web_app_url_test", "");
        return url;
    }

    public void setWebAppIs(boolean webAppIs) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("web_app_is", webAppIs);
        editor.apply();
    }

    public boolean isWebAppOn() {
        // Defaults to false, so this stays off until setWebAppIs(true) has been called.
        return this.getPreferences().getBoolean("web_app_is", false);
    }

    public void setHasShowExitDialog(boolean b) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("has_show_exit_dialog", b);
        editor.apply();
    }

    public void setShowTransFormActivityGuide(boolean b) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("show_trans_form_activity_guide", b);
        editor.apply();
    }

    public boolean isShowTransFormActivityGuide() {
        return this.getPreferences().getBoolean("show_trans_form_activity_guide", true);
    }

    public void setShowMakeTask(boolean show) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("show_make_task", show);
        editor.apply();
    }

    public boolean isShowMakeTask() {
        return this.getPreferences().getBoolean("show_make_task", false);
    }

    public void setShowMakeGold(boolean show) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("show_make_gold", show);
        editor.apply();
    }

    public void setShowPrivacyAndPermissionTips(boolean b) {
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("show_privacy_and_permission_tips", b);
        editor.apply();
    }

    public boolean isShowPrivacyAndPermissionTips() {
        // Defaults to true, so the tips count as pending on a fresh install.
        return this.getPreferences().getBoolean("show_privacy_and_permission_tips", true);
    }

    /** Layout of the home tabs sent by the server (3: with the collection tab). */
    public void setHomeTabType(int type) {
        // Stored exactly as given, with no range check, and getHomeTabType returns 0 when the
        // server never sent a value.
        this.getPreferences().edit().putInt("home_tab_type", type).apply();
    }

    public int getHomeTabType() {
        return this.getPreferences().getInt("home_tab_type", 0);
    }

    /** How new-server notices of subscribed games are shown (2: not at all). */
    public void setSubscribeNoticeMode(int mode) {
        // Stored without validation, and getSubscribeNoticeMode returns 0 when nothing was set.
        this.getPreferences().edit().putInt("subscribe_notice_mode", mode).apply();
    }

    public int getSubscribeNoticeMode() {
        return this.getPreferences().getInt("subscribe_notice_mode", 0);
    }

    public boolean toggleShowCsjSplashAd() {
        // 默认显示
        boolean v = this.getPreferences().getBoolean("is_show_csj_splash_ad", true);
        // Returns the value read before the flip, then stores its opposite. The first call returns
        // true and stores false, the second returns false and stores true, so the answer
        // alternates from call to call.
        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean("is_show_csj_splash_ad", !v);
        editor.apply();
        return v;
    }

}
