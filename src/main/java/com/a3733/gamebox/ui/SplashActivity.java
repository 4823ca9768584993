/*
 * Runs the launch screen. It lays out a logo or splash image, waits for the privacy choice,
 * fetches the index config, stores ad position IDs into CsjAdManager and GdtAdManager, and then
 * either shows a third-party splash ad or runs a short countdown before opening the main screen
 * and any page named by the launching link. Control passes from onPostCreate to showPrivacyDialog,
 * then initAfterPrivacy, requestIndexData, checkPermissionAndInit and initSdksAndLoadAd. The ad
 * callbacks, the countdown and the taps all end in jumpToNext. jumpToNext shares the canJump flag
 * with onPause and onResume, so the screen is left only while it is in the foreground. When the
 * activity is not the task root, it only routes the link and closes.
 */
package com.a3733.gamebox.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.bean.JBeanIndexAdConfigExtra;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.ui.etc.FullScreenWebViewActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.xiaohao.AccountSaleDetailActivity;
import com.a3733.gamebox.widget.dialog.UserPrivacyAndPermissionTipsDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.jakewharton.rxbinding2.view.RxView;
import com.qiyukf.unicorn.api.Unicorn;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.reyun.tracking.sdk.InitParameters;
import com.reyun.tracking.sdk.Tracking;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import api.ApiCallback;
import api.ApiClient;
import api.AppEnvironment;

import app.common.GameBoxHelper;
import app.service.AnalyticsManager;
import app.service.AppSettings;
import app.service.ChannelManager;
import app.service.PushAdLoader;
import service.UserManager;

import csj.CsjAdManager;

import gdt.GdtAdManager;

import util.DensityUtils;
import display.ScreenUtils;

import loader.ImageLoader;

import push.PushCallback;
import push.PushResult;

import util.ActivityNavigator;
import util.DensityUtils;
import util.DialogUtils;
import util.PermissionCallback;
import util.PermissionUtils;
import util.ToastUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {

    /**
     * Views bound from activity_splash: layoutAd and ivAD hold the in-house splash image, tvSkip
     * the skip label, rlLogoHor the logo bar, and llSplashAd with flAd the container for
     * third-party splash ads.
     */
    @BindView(R.id.layoutAd)
    ViewGroup layoutAd;
    @BindView(R.id.ivAD)
    ImageView ivAD;
    @BindView(R.id.tvSkip)
    TextView tvSkip;
    @BindView(R.id.rlLogoHor)
    RelativeLayout rlLogoHor;
    @BindView(R.id.llSplashAd)
    LinearLayout llSplashAd;
    @BindView(R.id.flAd)
    FrameLayout flAd;

    /**
     * Two-step gate for leaving. A jumpToNext call while this is false only sets it, and the next
     * call navigates. onPause clears it and onResume sets it, so a jump requested in the
     * background waits for the next onResume.
     */
    public boolean canJump=false;

    /**
     * In-house ad being shown, or null; set only by applyAdLayout and handed to the main screen
     * when the ad area is tapped.
     */
    public BeanPushAd pushAd;

    public CountDownTimer countDownTimer;
    /**
     * Countdown length in ms, set by applyAdLayout: 1000 by default, at least 3000 when an
     * in-house ad is shown.
     */
    public long countDownMillis;
    /**
     * True while an index request is in flight, so a second call returns at once; both callbacks
     * clear it.
     */
    public boolean requestingIndex;

    /**
     * Kept in a field so the rendered ad outlives the load callback that delivered it.
     */
    public CSJSplashAd csjSplashAd;

    /**
     * intentUrl comes from the intent's "url" extra; the fields from pageUrl through tradeId come
     * from query parameters of the intent's data URI.
     */
    public String intentUrl;
    public String pageUrl;
    public String gameId;
    public String isDownload;
    public String index;
    public String activityClassName;
    public String code;

    public String extra;
    public String action;
    public String data;
    public String tradeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean isTransStatusBar() {
        return false;
    }


    @Override
    public boolean allowSwipeBack() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Another activity sits below this one in the task, so only the link from the intent is
        // routed and the splash closes without any startup work.
        if (!isTaskRoot()) {
            handleDeepLink();
            finish();
            return;
        }

        initPush();

        checkSignature();
    }

    @Override
    public void onBackPressed() {
        // 启动页屏蔽返回键
    }

    @Override
    public void readIntentExtras() {
        // With no data URI the link fields stay null, and handleDeepLink finds nothing in them to
        // route.
        Uri intentUri = getIntent().getData();
        if(intentUri!=null){
            pageUrl = intentUri.getQueryParameter("url");
            gameId = intentUri.getQueryParameter("gameId");
            isDownload = intentUri.getQueryParameter("isDownload");
            index = intentUri.getQueryParameter("index");
            activityClassName = intentUri.getQueryParameter("activity");
            code = intentUri.getQueryParameter("code");

            extra = intentUri.getQueryParameter("extra");
            action = intentUri.getQueryParameter("action");
            data = intentUri.getQueryParameter("data");
            tradeId = intentUri.getQueryParameter("tradeId");
        }
        intentUrl = getIntent().getStringExtra("url");
    }

    /**
     * Compares the signature MD5 reported by GameBoxHelper with a fixed value and logs both; a
     * mismatch only shows a toast and startup continues.
     */
    public final void checkSignature() {
        String signatureMD5 = GameBoxHelper.getSignatureMd5(this, getPackageName());
        Log.i("sign_md5", signatureMD5);
        Log.i("sign_md5", "0C7EF1C64A8197E04A8FEC3586069256");

        if (!"0C7EF1C64A8197E04A8FEC3586069256".equals(signatureMD5)) { // 签名不一致
            ToastUtil.show(this, getString(R.string.inconsistent_signature));
        }
    }

    /**
     * Builds a timer of countDownMillis that ticks every 100 ms. Each tick refreshes the skip
     * label, and the finish jumps on; both callbacks do nothing once the activity is finishing.
     */
    public final CountDownTimer createCountDownTimer() {
        return new CountDownTimer(countDownMillis, 100) {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                if (ActivityNavigator.isFinishing(activity)) {
                    return;
                }

                if (tvSkip == null) {
                    return;
                }

                // Rounds the remaining seconds up, so the label never reads 0 while time is left:
                // 2950 ms gives 2 + 1 = 3, and 999 ms gives 0 + 1 = 1.
                millisUntilFinished = millisUntilFinished / 1000L + 1;
                tvSkip.setText(String.format(getString(R.string.skip_placeholder), millisUntilFinished));
            }

            @Override
            public void onFinish() {
                if (ActivityNavigator.isFinishing(activity)) {
                    return;
                }

                if (tvSkip != null) {
                    tvSkip.setText(String.format(getString(R.string.skip_placeholder), 0));
                }
                // If the activity is paused, this only arms canJump, and the actual exit happens
                // in onResume.
                jumpToNext(null);
            }
        };
    }

    /**
     * Keeps the timer start and the click binding to a single time.
     */
    public boolean countDownStarted;

    /**
     * Each call builds a fresh timer into countDownTimer from the current countDownMillis. Only
     * the first call shows the skip label (when an in-house ad is set), binds the clicks and
     * starts the timer.
     */
    public final void startCountDown() {
        countDownTimer = createCountDownTimer();
        if (countDownStarted) {
            return;
        }
        countDownStarted = true;
        if (pushAd != null) {
            tvSkip.setVisibility(View.VISIBLE);
        }

        // Clicks are wired only here, so while a third-party ad stands in for the countdown,
        // layoutAd and tvSkip get no listener from this class.
        bindClickListeners();
        countDownTimer.start();
    }

    public final void bindClickListeners() {
        // throttleFirst passes the first tap and drops further taps for one second. Tapping the ad
        // passes pushAd on to the main screen.
        RxView.clicks(layoutAd)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        jumpToNext(pushAd);
                    }
                });

        RxView.clicks(tvSkip)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        jumpToNext(null);
                    }
                });
    }

    public final void cancelCountDown() {
        // Does nothing when no timer has been built yet.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public final void initPush() {
        // Initialises the ImageLoader singleton with this activity; the callback ignores the
        // result.
        ImageLoader.getInstance().init(this, new PushCallback() {
            @Override
            public void onResult(PushResult pushResult) {
            }
        });
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Lays out the screen before the index data arrives; applyAdLayout runs again after a
        // successful request, with the data just given to UserManager.
        applyAdLayout(null);

        // Everything after this, including the network request, waits for the privacy choice.
        showPrivacyDialog();
    }

    public final void showPrivacyDialog() {
        // When the tips flag is set, agreeing continues with initAfterPrivacy and declining closes
        // the splash; otherwise startup continues at once.
        if (AppSettings.getInstance().isShowPrivacyAndPermissionTips()) {
            UserPrivacyAndPermissionTipsDialog dialog = new UserPrivacyAndPermissionTipsDialog(activity);
            dialog.setOnPrivacyChoose(new UserPrivacyAndPermissionTipsDialog.OnPrivacyChooseListener() {
                @Override
                public void onChoose(boolean isYes) {
                    if (isYes) {
                        initAfterPrivacy();
                    } else {
                        finish();
                    }
                }
            }).show();
        } else {
            initAfterPrivacy();
        }
    }

    public final void initAfterPrivacy() {
        GameBoxHelper.refreshUserData(activity);

        requestIndexData(false);

        // Installs a process-wide RxJava error handler that only prints, so errors RxJava cannot
        // deliver to a subscriber don't go to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(SplashActivity::logRxError);
    }

    public static void logRxError(Throwable e) throws Exception{
        e.printStackTrace();
    }

    /**
     * force is passed through to the API client and is true only on a retry from the error dialog.
     * Success stores the data, redoes the layout, records ad IDs and moves on to
     * checkPermissionAndInit; failure shows a retry or quit dialog.
     */
    public final void requestIndexData(boolean force) {
        if (requestingIndex) {
            return;
        }
        requestingIndex = true;

        String cacheIsVirtualPhone = AppSettings.getInstance().getIsVirtualPhone();
        ApiClient.getInstance().getIndexExtraWithFlags(activity, true, force, cacheIsVirtualPhone, new ApiCallback<JBeanIndexExtra>() {
            @Override
            public void onSuccess(JBeanIndexExtra jBeanIndexExtra) {
                JBeanIndexExtra.DataBean dataBean = jBeanIndexExtra.getData();
                if (dataBean != null) {
                    UserManager.getInstance().updateIndexExtra(activity, dataBean, true);

                    applyAdLayout(null);

                    // Each item sets the app ID of its network (type 1 to CsjAdManager, type 2 to
                    // GdtAdManager), so the last item of a type wins. State 1 to 5 chooses which
                    // position field gets the item's position ID, and state 4 fills
                    // splashPositionId, which loadAD reads. Other types and states are skipped.
                    // For example, type 2 with state 4 sets GdtAdManager.appId and
                    // GdtAdManager.splashPositionId.
                    List<JBeanIndexAdConfigExtra.AdConfigBean> adConfig = dataBean.getAdConfig();
                    if (adConfig != null) {
                        for (JBeanIndexAdConfigExtra.AdConfigBean item : adConfig) {
                            if (item.getType() == 1) { // 穿山甲
                                CsjAdManager.appId = item.getAppId();
                                if (item.getState() == 1) {
                                    CsjAdManager.positionIdState1 = item.getPositionId();
                                } else if (item.getState() == 2) {
                                    CsjAdManager.positionIdState2 = item.getPositionId();
                                } else if (item.getState() == 3) {
                                    CsjAdManager.positionIdState3 = item.getPositionId();
                                } else if (item.getState() == 4) {
                                    CsjAdManager.splashPositionId = item.getPositionId();
                                } else if (item.getState() == 5) {
                                    CsjAdManager.positionIdState5 = item.getPositionId();
                                }
                            } else if (item.getType() == 2) { // 广点通
                                GdtAdManager.appId = item.getAppId();
                                if (item.getState() == 1) {
                                    GdtAdManager.positionIdState1 = item.getPositionId();
                                } else if (item.getState() == 2) {
                                    GdtAdManager.positionIdState2 = item.getPositionId();
                                } else if (item.getState() == 3) {
                                    GdtAdManager.positionIdState3 = item.getPositionId();
                                } else if (item.getState() == 4) {
                                    GdtAdManager.splashPositionId = item.getPositionId();
                                } else if (item.getState() == 5) {
                                    GdtAdManager.positionIdState5 = item.getPositionId();
                                }
                            }
                        }
                        // Both networks are initialised whenever the list is present, even if it
                        // held no item for one of them; with a null list neither init runs here.
                        CsjAdManager.init(getApplicationContext());
                        GdtAdManager.init(getApplicationContext());
                    }
                }

                // Reached even when the response has no data, so startup goes on with whatever ad
                // settings are already held.
                checkPermissionAndInit();

                requestingIndex = false;
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // After a failure the splash waits on this dialog.
                showIndexErrorDialog(errorMessage);

                requestingIndex = false;
            }

            private void showIndexErrorDialog(String msg) {
                DialogUtils.showDialog(activity, getString(R.string.tips), msg, getString(R.string.retry),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 重新获取一级域名
                                AppEnvironment env = AppEnvironment.getInstance();
                                env.resetDomain();

                                String domain = env.getBaseUrl();
                                ApiClient.getInstance().init(activity, domain);

                                requestIndexData(true);
                            }
                        }, getString(R.string.quit), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }, false);
            }
        });
    }

    /**
     * Tracking starts only after privacy is agreed. On the first device-permission prompt,
     * granting and denying READ_PHONE_STATE continue the same way, so startup never stops on the
     * answer.
     */
    public final void checkPermissionAndInit() {
        if (UserManager.getInstance().hasAgreedPrivacy()) {
            if (AppSettings.getInstance().isFirstGetDevicePermission()) {
                String[] requestPermission = new String[]{Manifest.permission.READ_PHONE_STATE};

                PermissionUtils.requestPermissionsWithRationale(this, requestPermission,
                        "是否允许访问设备信息权限，用于识别设备，进行信息推送和安全保证等功能",
                        new PermissionCallback() {
                            @Override
                            public void onResult(boolean allGranted) {
                                initSdksAndLoadAd();
                                initTracking();
                            }

                            @Override
                            public void onDenied() {
                                initSdksAndLoadAd();
                                initTracking();
                            }
                        });
            } else {
                initSdksAndLoadAd();
                initTracking();
            }
        } else {
            initSdksAndLoadAd();
        }
    }

    public final void initCustomerService() {
        Unicorn.initSdk(); // 初始化 qiyu
    }

    /**
     * Starts the Tracking SDK with the app key and the channel from ChannelManager; reached only
     * through checkPermissionAndInit after privacy is agreed.
     */
    public final void initTracking(){
        InitParameters initParameters = new InitParameters();
        initParameters.appKey = "YOUR_REYUN_APP_KEY";
        initParameters.channelId = ChannelManager.getInstance().getChannel();
        Tracking.initWithKeyAndChannelId(getApplication(), initParameters);
    }

    public final void jumpToNext(BeanPushAd pushAd) {
        //判断有没有需要等待的
        if (canJump) {
            // Cancelled first so onFinish cannot call jumpToNext again while the splash is
            // closing.
            cancelCountDown();

            navigateToMain(pushAd);

            // Link screens are started after the main screen so they open on top of it.
            handleDeepLink();

            finish();

            // Follows finish() so the translucent animations replace the default exit transition.
            overridePendingTransition(R.anim.translucent_enter, R.anim.translucent_exit);
        } else {
            canJump = true;
        }
    }

    public final void navigateToMain(BeanPushAd pushAd) {
        // 马甲包
        if (AppSettings.getInstance().getFlavor() == 2) {
            ARouter.getInstance().build("/vest/main").greenChannel().navigation();
            return;
        }

        if (UserManager.getInstance().isLogoMode()) {  // logo 模式
            MainActivity.start(activity, pushAd, data);
            return;
        }
        String url = AppSettings.getInstance().getWebAppUrl();
        // The web shell is used only when a web app URL is set and the package is neither a review
        // nor a special package; a non-empty test URL replaces the URL. setWebAppIs records which
        // main screen was chosen.
        if (!GameBoxHelper.isReviewPackage(activity) && !TextUtils.isEmpty(url) && !GameBoxHelper.isSpecialPackage(activity)) {
            String urlTest = AppSettings.getInstance().getWebAppUrlTest();
            if (!TextUtils.isEmpty(urlTest)) {
                url = urlTest;
            }
            AppSettings.getInstance().setWebAppIs(true);
            MainWebAppActivity.start(activity, url);
        } else { // 原生
            AppSettings.getInstance().setWebAppIs(false);
            MainActivity.start(activity, pushAd, data);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Makes any jump requested while in the background wait for onResume.
        canJump = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because onPause clears canJump, it is true here only if jumpToNext ran while paused, so
        // the splash leaves now; otherwise the gate is armed for the next call.
        if (canJump) {
            jumpToNext(null);
        }
        canJump = true;
    }

    @Override
    public void onDestroy() {
        // Stops the timer so onFinish cannot call jumpToNext on a destroyed activity.
        cancelCountDown();
        super.onDestroy();
    }

    /**
     * An own-server intentUrl or a non-empty code each opens one screen and stops. Otherwise
     * gameId, activityClassName, pageUrl and tradeId are checked independently, so one link can
     * start several screens in that order. Relies on readIntentExtras having filled the fields.
     */
    public final void handleDeepLink() {
        if (!isEmpty(intentUrl) && isOwnPage(intentUrl)) {
            FullScreenWebViewActivity.start(activity, intentUrl);
            return;
        }
        if (!TextUtils.isEmpty(code)) {
            // The link is handled like a tapped push ad: code becomes the push type, extra serves
            // as both the type ID and the URL, and title and description are empty.
            BeanPushAd ad = new BeanPushAd();
            ad.setTitle("");
            ad.setDesc("");
            ad.setTuiType(code);
            ad.setTuiTypeId(extra);
            ad.setUrl(extra);
            GameBoxHelper.handlePushAdWithViews(activity, ad, null, null, null, null);
            return;
        }
        //跳转到对应页面
        if (!isEmpty(gameId)) {
            BeanGame beanGame = new BeanGame();
            beanGame.setId(gameId);
            // index is the position to scroll to; an unparsable value such as "abc" leaves it at 0
            // and is only logged.
            int scrollTo = 0;
            try {
                if (!isEmpty(index)) {
                    scrollTo = Integer.parseInt(index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            GameDetailActivity.start(activity, beanGame, scrollTo, action, isDownload);
        }

        if (!isEmpty(activityClassName)) {
            try {
                // A name that cannot be loaded or started is only logged.
                ActivityNavigator.start(activity, Class.forName(activityClassName));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Opened only for pages of the app's own server, as decided by isOwnPage.
        if (pageUrl != null && isOwnPage(pageUrl)) {
            WebViewActivity.start(activity, pageUrl);
        }

        if (!TextUtils.isEmpty(tradeId)) {
            try {
                // A non-numeric tradeId throws NumberFormatException, which is only logged.
                AccountSaleDetailActivity.startByTradeId(activity, Integer.parseInt(tradeId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // a link opens a page of the app's own server only (http or https on its host)
    private static boolean isOwnPage(String url) {
        // For example, an https link whose host matches the base URL's host in any letter case
        // passes, while an ftp link, a link to another host, or a base URL without a host fails.
        Uri uri = Uri.parse(url);
        String host = Uri.parse(AppEnvironment.getInstance().getBaseUrl()).getHost();
        return ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))
                && host != null && host.equalsIgnoreCase(uri.getHost());
    }

    /**
     * Hides both ad views, resets the countdown to 1000 ms, then picks one layout: a given
     * in-house ad when ads are enabled, the bottom logo bar in logo mode, the bundled splash image
     * when ads are enabled, or the centred logo. The calls in this class pass null, so the first
     * branch needs a non-null ad from elsewhere.
     */
    public final void applyAdLayout(BeanPushAd pushAd) {
        layoutAd.setVisibility(View.GONE);
        tvSkip.setVisibility(View.GONE);
        countDownMillis = 1000;
        this.pushAd = pushAd;
        if (pushAd != null && UserManager.getInstance().isAdEnabled()) {
            layoutAd.setVisibility(View.VISIBLE);
            countDownMillis = 3000;
            // The ad's display time can raise the countdown above 3000 ms but never lower it: 5000
            // gives 5000 ms, while 2000 stays 3000.
            if (this.pushAd.getDisplayTime() > countDownMillis) {
                countDownMillis = this.pushAd.getDisplayTime();
            }

            if (this.pushAd.getIsFullScreen()) { // 全屏
                rlLogoHor.setVisibility(View.GONE);
            } else {
                RelativeLayout.LayoutParams layoutParamsLogo = (RelativeLayout.LayoutParams) rlLogoHor.getLayoutParams();
                layoutParamsLogo.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rlLogoHor.setLayoutParams(layoutParamsLogo);
                rlLogoHor.setVisibility(View.GONE);
            }


            // PushAdLoader draws the ad into ivAD.
            PushAdLoader.getInstance().showAd(activity, pushAd, ivAD);
        } else if (UserManager.getInstance().isLogoMode()) { // 显示 logo
            // Logo mode pins the logo bar to the bottom at 45 dp tall with a 40 dp bottom margin.
            RelativeLayout.LayoutParams layoutParamsLogo = (RelativeLayout.LayoutParams) rlLogoHor.getLayoutParams();
            layoutParamsLogo.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParamsLogo.height = DensityUtils.dp2px(45);
            layoutParamsLogo.bottomMargin = DensityUtils.dp2px(40);
            rlLogoHor.requestLayout();
            rlLogoHor.setVisibility(View.VISIBLE);
        } else if (UserManager.getInstance().isAdEnabled()) {//显示广告
            layoutAd.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams layoutParamsLogo = (RelativeLayout.LayoutParams) rlLogoHor.getLayoutParams();
            layoutParamsLogo.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rlLogoHor.setLayoutParams(layoutParamsLogo);
            rlLogoHor.setVisibility(View.GONE);

            ivAD.setImageResource(R.mipmap.ic_splash_ad);
        } else {
            layoutAd.setVisibility(View.GONE);

            RelativeLayout.LayoutParams layoutParamsLogo = (RelativeLayout.LayoutParams) rlLogoHor.getLayoutParams();
            layoutParamsLogo.addRule(RelativeLayout.CENTER_IN_PARENT);
            rlLogoHor.setLayoutParams(layoutParamsLogo);
            rlLogoHor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests a splash ad sized to the full screen width and the screen height minus 106 dp, in
     * dp for express rendering and in px for images. A load or render failure, a null ad and
     * closing the ad all call jumpToNext; the countdown is not used.
     */
    public final void loadCsjSplashAd(String codeId) {
        TTAdNative ttAdManager = CsjAdManager.getTTAdManager().createAdNative(this);

        int widthPx = ScreenUtils.getScreenWidth();
        int expressViewWidth = DensityUtils.px2dp(widthPx);

        int heightPx = ScreenUtils.getScreenHeight() - DensityUtils.dp2px(106);
        int expressViewHeight = DensityUtils.px2dp(heightPx);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(widthPx, heightPx) // 单位 px
                .build();

        // The 3000 passed after the listener is the load timeout in milliseconds.
        ttAdManager.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                jumpToNext(null);
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (csjSplashAd == null) {
                    jumpToNext(null);
                    return;
                }

                // The container is shown before the ad view is placed into flAd.
                SplashActivity.this.csjSplashAd = csjSplashAd;
                llSplashAd.setVisibility(View.VISIBLE);
                csjSplashAd.showSplashView(flAd);

                // Closing the ad is what moves the splash on once it is showing.
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        jumpToNext(null);
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                jumpToNext(null);
            }
        }, 3000);
    }

    /**
     * Shows the ad container and lets SplashAD fetch into flAd, with 2000 ms as its fetch wait;
     * dismissal or no ad calls jumpToNext.
     */
    public final void loadGdtSplashAd(String posId) {
        llSplashAd.setVisibility(View.VISIBLE);
        SplashAD splashAD = new SplashAD(this, posId, new SplashADListener() {
            @Override
            public void onADClicked() {
            }

            @Override
            public void onADDismissed() {
                jumpToNext(null);
            }

            @Override
            public void onADPresent() {
            }

            @Override
            public void onADTick(long arg0) {
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
            }

            @Override
            public void onNoAD(AdError error) {
                jumpToNext(null);
            }
        }, 2000);
        splashAD.fetchAndShowIn(flAd);
    }

    /**
     * A network counts as available when its manager is enabled and has a splash position ID. With
     * both available, toggleShowCsjSplashAd picks which one loads. The return value tells
     * initSdksAndLoadAd whether an ad was requested, and false makes it start the countdown.
     */
    public boolean loadAD() {
        boolean csjAvailable = CsjAdManager.enabled && !TextUtils.isEmpty(CsjAdManager.splashPositionId);
        boolean gdtAvailable = GdtAdManager.enabled && !TextUtils.isEmpty(GdtAdManager.splashPositionId);
        if (csjAvailable && gdtAvailable) {
            if (AppSettings.getInstance().toggleShowCsjSplashAd()) {
                loadCsjSplashAd(CsjAdManager.splashPositionId);
            } else {
                loadGdtSplashAd(GdtAdManager.splashPositionId);
            }
        } else {
            if (csjAvailable) {
                loadCsjSplashAd(CsjAdManager.splashPositionId);
            } else if (gdtAvailable) {
                loadGdtSplashAd(GdtAdManager.splashPositionId);
            }
        }

        return csjAvailable || gdtAvailable;
    }

    public final void initSdksAndLoadAd() {
        // An unset flavor 0 becomes 1 for review or ad-enabled packages and 2 otherwise;
        // navigateToMain reads it.
        if (AppSettings.getInstance().getFlavor() == 0) {
            boolean isReviewPackage = GameBoxHelper.isReviewPackage(activity);
            boolean isAdEnabled = UserManager.getInstance().isAdEnabled();
            AppSettings.getInstance().setFlavor(isReviewPackage || isAdEnabled ? 1 : 2);
        }

        AnalyticsManager.getInstance().init(activity);
        initCustomerService();

        // A requested ad drives the exit through its callbacks. With none, the countdown, 1000 ms
        // unless an in-house ad was set, moves the splash on.
        boolean hasAD = loadAD(); // 如果没有广告则进行读秒跳转
        if (!hasAD) {
            startCountDown();
        }
    }

}
