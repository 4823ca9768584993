/*
 * Exposes an Android activity, and optionally its WebView, to page JavaScript through
 * @JavascriptInterface methods, so a web page can read session and device values, change window
 * settings and open native screens. Most methods pass straight to a navigator or singleton
 * manager, with the bound activity as context. Methods that touch the window or show dialogs move
 * to the UI thread, because bridge calls do not arrive on it. Two flows span several calls: share
 * and wxOAuth2 each subscribe once to an RxBus stream, keep the Disposable in a field, and drop it
 * when the awaited event arrives. disposeSubscriptions ends both waits early, and replies reach
 * the page only through the WebView given to the two-argument constructor.
 */
package app.webbridge;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.sharesdk.ShareInfo;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JSBeanAuthInfo;
import com.a3733.gamebox.download.GameDownloader;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.MainWebAppActivity;
import com.a3733.gamebox.ui.account.CertificationActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.a3733.gamebox.ui.closed_beta.ClosedBetaActivity;
import com.a3733.gamebox.ui.collect.GameZeroMainActivity;
import com.a3733.gamebox.ui.etc.FullScreenWebViewActivity;
import com.a3733.gamebox.ui.etc.GoldShopActivity;
import com.a3733.gamebox.ui.etc.GoldTurnTableActivity;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.ui.etc.VideoPlayerActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.fanli.FanliGuideActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.index.BtnBtGameListActivity;
import com.a3733.gamebox.ui.index.BtnMakeGoldActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.ui.pickup.PickUpHomeActivity;
import com.a3733.gamebox.ui.player.PlayerRecommendActivity;
import com.a3733.gamebox.ui.trial_play.TrialPlayActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.user.InviteFriendsActivity;
import com.a3733.gamebox.ui.xiaohao.AccountSaleDetailActivity;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoRecycleActivity;
import com.a3733.gamebox.widget.dialog.BindPhoneDialog;
import com.reyun.tracking.sdk.Tracking;
import com.xyzx.zxsq.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import api.ApiClient;

import display.ScreenUtils;

import app.common.ShareHelper;
import common.ShortcutHelper;
import app.common.WeChatManager;

import app.service.AppSettings;
import app.service.ChannelManager;
import app.service.UpdateChecker;
import service.UserManager;
import app.service.UserManager2;

import util.ActivityNavigator;
import util.AppInfoUtil;
import util.ClickUtils;
import util.DensityUtils;
import util.GsonHelper;
import util.LoadingDialog;
import util.SystemUtils;
import util.ToastUtil;

import bus.RxBus;

import event.WxLoginEvent;

import java.util.HashMap;
import java.util.Map;

/*
 * Activity 绑定, 交互相关
 */

public class WebAppBridge {

    /**
     * Context for every call below; each navigation, toast and finish goes through this activity.
     */
    public Activity activity;
    /**
     * Despite its name, this holds the value from AppInfoUtil.getVersionCode, and getAuthInfo
     * reports it as the version code; the status bar height the page reads comes from
     * getStatusBarHeight instead.
     */
    public int statusBarHeight;
    public UpdateChecker updateChecker;
    /**
     * Time in milliseconds of the last accepted login() call, used only for its double-tap guard.
     */
    public long lastLoginClickTime;

    /**
     * Leaves webView null, so a WeChat code received after wxOAuth2 is never pushed back into a
     * page.
     */
    public WebAppBridge(Activity activity) { // 绑定 activity
        this.activity = activity;
        statusBarHeight = AppInfoUtil.getVersionCode(activity);
        updateChecker = new UpdateChecker(activity);
    }


    /**
     * Set only by the two-argument constructor; WxCodeCallback needs it to call the page's
     * getWxUserInfo function.
     */
    public WebView webView;
    public WebAppBridge(Activity activity, WebView webView) { // 绑定 activity 和 webView
        this.activity = activity;
        this.webView = webView;
        statusBarHeight = AppInfoUtil.getVersionCode(activity);
        updateChecker = new UpdateChecker(activity);
    }


    @JavascriptInterface
    public void close() {
        activity.finish();
    }

    @JavascriptInterface
    public void close(boolean isSuccess) {
        if (isSuccess) {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }

    @JavascriptInterface
    public String getToken() {
        return UserManager2.getInstance().getToken();
    }

    @JavascriptInterface
    public String getAuthInfo() {
        JSBeanAuthInfo authInfo = new JSBeanAuthInfo();
        authInfo.setChannel(ChannelManager.getInstance().getChannel());
        authInfo.setTest(false);
        authInfo.setToken(UserManager2.getInstance().getToken());
        authInfo.setUuid(AppSettings.getInstance().getUuid());
        authInfo.setVersionCode(statusBarHeight);
        authInfo.setCompany("examplecorp");
        authInfo.setAppName(activity.getPackageManager()
                .getApplicationLabel(activity.getApplicationInfo()).toString());
        return GsonHelper.getGson().toJson(authInfo);
    }

    @JavascriptInterface
    public String getPackageName() {
        return activity.getPackageName();
    }

    @JavascriptInterface
    public String getProtocolKey() {
        return "agg03";
    }

    @JavascriptInterface
    public String getFrom() {
        return "6";
    }

    @JavascriptInterface
    public String getModel() {
        return Build.MODEL;
    }

    @JavascriptInterface
    public String getStatusBarHeight() {
        return String.valueOf(DensityUtils.getStatusBarHeight(activity.getResources()));
    }

    @JavascriptInterface
    public void checkUpdate() {
        updateChecker.check();
    }

    @JavascriptInterface
    public void createShortcut(String url, String iconUrl, String title) { // 创建桌面快捷方式, 参数都不能为空
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(iconUrl) && !TextUtils.isEmpty(title)) {
            ShortcutHelper.createShortcut(activity, title, iconUrl, url, true);
        }
    }

    @JavascriptInterface
    public void setCanScreenShots(final boolean canScreenShots) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (canScreenShots) {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                } else {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
            }
        });
    }

    @JavascriptInterface
    public void setScreenOrientation(int orientation) { // 0 竖屏, 1 横屏
        if (orientation == 0) {
            ScreenUtils.setPortrait(activity);
        } else if (orientation == 1) {
            ScreenUtils.setLandscape(activity);
        }
    }

    @JavascriptInterface
    public void setScreenOrientation(String orientation) { // "0" 竖屏, 其它横屏; API 26 上不设置
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            activity.setRequestedOrientation("0".equals(orientation)
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @JavascriptInterface
    public void changeStatusBarColor(String color) {
        if (activity instanceof MainWebAppActivity) {
            ((MainWebAppActivity) activity).changeStatusBarColor(color);
        }
    }

    @JavascriptInterface
    public void setStatusBarVisibility(boolean visible) {
        if (activity instanceof MainWebAppActivity) {
            ((MainWebAppActivity) activity).setStatusBarVisibility(visible);
        }
    }

    @JavascriptInterface
    public void setShowRedPoint(boolean showRedPoint) {
        UserManager.getInstance().setShowRedPoint(showRedPoint);
    }

    @JavascriptInterface
    public void showPlatformIntroduced(String videoUrl) {
        BeanGame.VideoBean videoBean = new BeanGame.VideoBean();
        videoBean.setTitle(activity.getString(R.string.platform_introduction));
        videoBean.setUrl(videoUrl);
        VideoPlayerActivity.start(activity, null, videoBean, true);
    }

    @JavascriptInterface
    public void viewImage(String imageUrl) {
        ImageViewerActivity.start(activity, null, imageUrl);
    }

    @JavascriptInterface
    public void showVideoAd(int type) {
    }

    @JavascriptInterface
    public void startDownload(String game) {
        try {
            BeanGame beanGame = GsonHelper.getGson().fromJson(game, BeanGame.class);
            GameDownloader.getInstance().downloadOrResume(activity, beanGame);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openApp(String packageName) {
        if (!AppInfoUtil.isInstalled(activity, packageName)) {
            ToastUtil.show(activity, activity.getString(R.string.the_app_is_not_installed));
            return;
        }
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void openQQ(String qq) {
        SystemUtils.openQqChat(activity, qq);
    }

    @JavascriptInterface
    public void sendEmail(String email) {
        SystemUtils.sendEmail(activity, email, "", "");
    }

    @JavascriptInterface
    public void goToBoxRoleDetail(String tradeId) {
        if (!TextUtils.isEmpty(tradeId)) {
            try {
                AccountSaleDetailActivity.startByTradeId(activity, Integer.parseInt(tradeId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void goToGame(String gameId) {
        GameDetailActivity.start(activity, gameId);
    }

    @JavascriptInterface
    public void goToGameGift(String gameId) { // 跳转游戏礼包
        GameDetailActivity.startDetailAndGift(activity, gameId);
    }

    @JavascriptInterface
    public void goToGameCoupon(String gameId) { // 跳转游戏代金券
        GameDetailActivity.startDetailAndCoupon(activity, gameId);
    }

    @JavascriptInterface
    public void share(String shareInfoJson, String shareUrl) { // 分享
        try {
            this.shareUrl = shareUrl;
            ShareInfo shareInfo = GsonHelper.getGson().fromJson(shareInfoJson, ShareInfo.class);
            ShareHelper.copyShareLink(activity, shareInfo);
            if (shareSubscription == null) {
                shareSubscription = RxBus.getDefault()
                        .toObservable(String.class)
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String msg) throws Exception {
                                // Other String posts on the bus are ignored and keep the
                                // subscription open; the first "share_success" reports once, then
                                // clears the field so the next share subscribes afresh.
                                if ("share_success".equals(msg)) { // 分享回调
                                    ApiClient.getInstance().reportActivity(activity, WebAppBridge.this.shareUrl); // 上报分享
                                    RxBus.unsubscribe(shareSubscription);
                                    shareSubscription = null;
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void wxOAuth2() { // 微信授权, 获取wxCode
        WeChatManager.getInstance().sendAuthRequest(activity);
        if (wxSubscription == null) {
            wxSubscription = RxBus.getDefault()
                    .toObservable(WxLoginEvent.class)
                    .subscribe(new WxCodeCallback(this));
        }
    }

    @JavascriptInterface
    public void memAuth() { // 实名认证
        ActivityNavigator.start(activity, CertificationActivity.class);
    }

    @JavascriptInterface
    public void bindPhone() { // 绑定手机
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new BindPhoneDialog(activity).show();
            }
        });
    }

    @JavascriptInterface
    public void login() { // 登录
        long clickTime = System.currentTimeMillis();
        if (clickTime - lastLoginClickTime < 200) return;
        lastLoginClickTime = clickTime;
        LoginActivity.startForResult(activity);
    }

    @JavascriptInterface
    public void receiveFirstChargeSuccess() { // 处理首冲成功
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RxBus.getDefault().post("float_image_first_coupon_hide");
            }
        });
    }

    @JavascriptInterface
    public void showActivity(String viewId) { // 打开指定页面, 无返回值
        switch (viewId) {
            case "jl":
                PickUpHomeActivity.start(activity);
                break;
            case "fl":
                // The reward claim is sent before the guide opens and does not wait for its
                // result.
                ApiClient.getInstance().claimMissionRewardSilently(activity, "1");
                FanliGuideActivity.start(activity);
                break;
            case "jbsc":
                ActivityNavigator.start(activity, GoldShopActivity.class);
                break;
            case "qbyx":
                BtnBtGameListActivity.start(activity, "", "", true);
                break;
            case "lycw":
                GameZeroMainActivity.start(activity);
                break;
            case "xhhs":
                ActivityNavigator.start(activity, XiaoHaoRecycleActivity.class);
                break;
            case "jy":
                // Finishes this activity first; jumpToXiaoHaoHome then starts MainActivity after a
                // delay, using this activity as context.
                activity.finish();
                jumpToXiaoHaoHome();
                break;
            case "yxncy":
                // A guest is sent to login instead, and the target screen is not opened
                // afterwards; the page must call again.
                if (!UserManager2.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                ClosedBetaActivity.start(activity);
                break;
            case "yxsw":
                if (!UserManager2.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                TrialPlayActivity.start(activity);
                break;
            case "zjb":
                makeGold();
                break;
            case "grzx":
                ActivityNavigator.start(activity, MyProfileActivity.class);
                break;
            case "tjyx":
                PlayerRecommendActivity.start(activity);
                break;
            case "qd":
                ActivityNavigator.start(activity, ClockInActivity.class);
                break;
            case "fx":
                ActivityNavigator.start(activity, InviteFriendsActivity.class);
                break;
            case "jbzp":
                ActivityNavigator.start(activity, GoldTurnTableActivity.class);
                break;
            case "yygl":
                AppManagerActivity.start(activity, 0, true);
                break;
            case "index":
                // Finishes the web activity, then starts MainActivity from it.
                activity.finish();
                ActivityNavigator.start(activity, MainActivity.class);
                break;
            default:
                try {
                    // only a screen that this app declares: a page names no other class
                    activity.getPackageManager().getActivityInfo(new ComponentName(activity, viewId), 0);
                    Class<?> clz = Class.forName(viewId);
                    Intent intent = new Intent(activity, clz);
                    ActivityNavigator.start(activity, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @JavascriptInterface
    public void popToRecommend() { // 打开游戏推荐页面
        PlayerRecommendActivity.start(activity);
    }

    @JavascriptInterface
    public void onUserLogin(String token) {
        if (TextUtils.isEmpty(token)) {
            ToastUtil.show(activity, activity.getString(R.string.token_cannot_be_empty));
            return;
        }

        LoadingDialog.showLoading(activity);

        UserManager2.getInstance().loginWithToken(activity, token, new UserManager2.LoginListener() {
            @Override
            public void onSuccess(BeanUser user) {
                LoadingDialog.dismissProgressDialog();

                UserManager2.getInstance().saveUser(activity, user);
            }

            @Override
            public void onFailure(String errorMsg) {
                LoadingDialog.dismissProgressDialog();
                ToastUtil.show(activity, errorMsg);
            }
        });
    }

    @JavascriptInterface
    public void openInBrowser(String url) { // 浏览器打开, 无返回值
        ActivityNavigator.openUrl(activity, url);
    }

    @JavascriptInterface
    public void openInNewWindow(String url) { // 新窗口打开, 无返回值
        // isFastClick drops a call that follows the previous guarded click too quickly, so a
        // double tap opens a single window.
        if (ClickUtils.isFastClick()) return;
        WebViewActivity.start(activity, url);
    }

    @JavascriptInterface
    public void openInNewWindowHiddenToolBar(String url) { // 新窗口打开, 不显示标题栏, 无返回值
        WebViewActivity.startNoToolBar(activity, url);
    }

    @JavascriptInterface
    public void openInNewWindowRefresh(String url) { // 新窗口打开, 无返回值, 支持回调刷新
        if (ClickUtils.isFastClick()) return;
        // The host activity receives the result under request code 1001 and decides whether to
        // refresh.
        WebViewActivity.startForResult(activity, url, true, 1001);
    }

    @JavascriptInterface
    public void openInNewFullScreenWindow(String url) { // 新窗口全屏打开, 无返回值
        if (ClickUtils.isFastClick()) return;
        FullScreenWebViewActivity.start(activity, url);
    }

    @JavascriptInterface
    public void openInNewFullScreenWindow(String url, String isLandscape) { // 新窗口全屏打开, 无返回值
        if (ClickUtils.isFastClick()) return;
        FullScreenWebViewActivity.start(activity, url, isLandscape);
    }

    @JavascriptInterface
    public void submitTrackingPayment(String orderId, String currencyType, String paymentType, float amount) {
        if (UserManager.getInstance().isTrackingEnabled()) {
            Tracking.setPayment(orderId, currencyType, paymentType, amount);
        }
    }

    @JavascriptInterface
    public void makeGold() { // 赚金币, 无返回值
        ActivityNavigator.start(activity, BtnMakeGoldActivity.class);
    }

    /**
     * Last URL given to share(), read when the success event arrives.
     */
    public String shareUrl;

    /**
     * Non-null only while a share waits for its success message; share, the success handler and
     * disposeSubscriptions all change it.
     */
    public Disposable shareSubscription;

    /**
     * Non-null only while wxOAuth2 waits for a WxLoginEvent.
     */
    public Disposable wxSubscription;

    /**
     * Static nested class that reaches the bridge through the static accessors below; it pushes
     * the WeChat code into the page and then ends its own subscription.
     */
    private static class WxCodeCallback implements Consumer<WxLoginEvent> {

        private final WebAppBridge bridge;

        public WxCodeCallback(WebAppBridge bridge) {
            this.bridge = bridge;
        }

        @Override
        public void accept(WxLoginEvent wxAuthEvent) throws Exception {
            // A null event is skipped and the subscription stays open. For any other event the
            // code is delivered only when both a WebView and an activity are bound, but the
            // subscription ends either way.
            if (wxAuthEvent != null) {
                final String code = wxAuthEvent.getCode();
                if (WebAppBridge.getWebView(bridge) != null && WebAppBridge.getActivity(bridge) != null) {
                    try {
                        WebAppBridge.getActivity(bridge).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // loadUrl must run on the UI thread; the code is wrapped as
                                // {"wxCode":code} JSON so the page's getWxUserInfo gets one object
                                // argument.
                                WebAppBridge.getWebView(bridge).loadUrl("javascript:getWxUserInfo(" + toWxCodeJson(code) + ")");
                            }
                        });
                    } catch (Exception ignored) {
                    }
                }

                RxBus.unsubscribe(WebAppBridge.getWxSubscription(bridge));
                WebAppBridge.setWxSubscription(bridge, null);
            }
        }

        /**
         * Builds the JSON through Gson rather than string concatenation, so quotes in the code
         * come out escaped.
         */
        private String toWxCodeJson(String wxCode) {
            Map<String, String> params = new HashMap<>();
            params.put("wxCode", wxCode);
            return GsonHelper.getGson().toJson(params);
        }
    }

    /**
     * Ends both pending waits and nulls the fields; a later share or wxOAuth2 then subscribes
     * afresh because of their null checks.
     */
    public void disposeSubscriptions() {
        RxBus.unsubscribe(shareSubscription);
        shareSubscription = null;

        RxBus.unsubscribe(wxSubscription);
        wxSubscription = null;
    }

    public final void jumpToXiaoHaoHome() {
        // Runs on the main looper after 100 ms; MainActivity is started before the
        // "jump_xiao_hao_trans" post, so that screen exists when the message goes out.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivity.start(activity, null);
                RxBus.getDefault().post("jump_xiao_hao_trans");
            }
        }, 100L);
    }

    /**
     * Static accessors, used by WxCodeCallback to read and reset the bridge's fields; each setter
     * returns the value it stored.
     */
    public static Activity getActivity(WebAppBridge that) {
        return that.activity;
    }

    public static WebView getWebView(WebAppBridge that) {
        return that.webView;
    }

    public static String getShareUrl(WebAppBridge that) {
        return that.shareUrl;
    }

    public static Disposable getShareSubscription(WebAppBridge that) {
        return that.shareSubscription;
    }

    public static Disposable setShareSubscription(WebAppBridge that, Disposable shareSubscription) {
        return that.shareSubscription = shareSubscription;
    }

    public static Disposable getWxSubscription(WebAppBridge that) {
        return that.wxSubscription;
    }

    public static Disposable setWxSubscription(WebAppBridge that, Disposable wxSubscription) {
        return that.wxSubscription = wxSubscription;
    }

}
