package com.a3733.gamebox.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.bean.JBeanReadPointStatus;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.bean.JBeanUserRegression;
import com.a3733.gamebox.bean.homepage.BeanUnReadCount;
import com.a3733.gamebox.bean.rxbus.LogoutEvent;
import com.a3733.gamebox.bean.rxbus.RxBusClassifyMessage;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.classify.ClassifyActivity;
import com.a3733.gamebox.ui.fanli.FanliMainActivity;
import com.a3733.gamebox.ui.game.newgame.GameNewGameActivity;
import com.a3733.gamebox.ui.gamehall.ClassifyFragment;
import com.a3733.gamebox.ui.gamehall.MainHomePageFragment;
import com.a3733.gamebox.ui.gamehall.MainHomeTabFragment;
import com.a3733.gamebox.ui.xiaohao.trade.TransactionFragment;
import com.a3733.gamebox.widget.RedPointRadioButton;
import com.a3733.gamebox.widget.ScaleAnimRadioGroup;
import com.blankj.utilcode.util.ClickUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.reyun.tracking.sdk.Tracking;
import com.xyzx.zxsq.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;
import api.AppPageUrls;

import app.common.AccountCache;
import app.common.AppConfig;
import app.common.ChannelHelper;
import app.common.GameBoxHelper;
import app.common.PopupController;
import app.common.WeChatManager;

import app.service.AnalyticsManager;
import app.service.AppManager;
import app.service.AppSettings;
import app.service.ChannelManager;
import app.service.PushAdLoader;
import app.service.SdkInitializer;
import service.UserManager;
import app.service.UserManager2;

import badge.BadgeHelper;

import floatview.FloatViewHelper;

import util.ActivityNavigator;
import util.DensityUtils;
import util.LoadingDialog;
import util.ToastUtil;

import bus.RxBus;
import core.StateManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 主页面，底部Tab切换各个Fragment
 */
public class MainActivity extends BaseTabActivity implements RadioGroup.OnCheckedChangeListener {

    public static final int NAVIGATION_INDEX = 1;
    public static final int NAVIGATION_CLASS = 2;
    public static final int NAVIGATION_WELFARE = 3;
    public static final int NAVIGATION_TRAD = 4;
    public static final int NAVIGATION_MYSELF = 5;

    private boolean firstPostCreate = true;
    private int selectedTabId = R.id.rbTab1;

    public static void start(Context context, BeanPushAd pushAd) {
        Intent starter = new Intent(context, MainActivity.class);
        if (pushAd != null) {
            starter.putExtra("serializable", pushAd);
        }
        ActivityNavigator.start(context, starter);
    }

    public static void start(Context context, BeanPushAd pushAd, String mainWithData) {
        Intent starter = new Intent(context, MainActivity.class);
        if (pushAd != null) {
            starter.putExtra("serializable", pushAd);
        }
        if (!TextUtils.isEmpty(mainWithData)) {
            starter.putExtra("main_with_data", mainWithData);
        }
        ActivityNavigator.start(context, starter);
    }

    private boolean pendingFanliRedirect; // 标记是否需要在登录后跳转返利页面
    private boolean homeTabReady = true; // 为 true 时点击首页Tab刷新首页
    private boolean classifyNeedsRefresh = false;

    @BindView(R.id.rbTab1)
    RedPointRadioButton rbTab1;
    @BindView(R.id.rgTab)
    ScaleAnimRadioGroup rgTab;
    @BindView(R.id.rlMainGold)
    RelativeLayout rlMainGold;
    @BindView(R.id.tvTab4Tips)
    TextView tvTab4Tips;
    @BindView(R.id.layoutContainer)
    FrameLayout layoutContainer;
    @BindView(R.id.rbTab5)
    RedPointRadioButton rbTab5;
    @BindView(R.id.rbTab6)
    RedPointRadioButton rbTab6;
    @BindView(R.id.rbTab7)
    RedPointRadioButton rbTab7;
    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.rlBottomBar)
    RelativeLayout rlBottomBar;
    @BindView(R.id.vMask)
    View vMask;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.viewMiddle)
    View viewMiddle;

    public Fragment mTab1Fragment;
    private Fragment giftFragment, tradeFragment, mySelfFragment, welfareFragment, classifyFragment, upRankFragment, serviceFragment, gameLibraryFragment;
    private int screenWidth;
    private String gameHallClassIndex;
    @BindView(R.id.rbTab8)
    RedPointRadioButton rbTab8;
    @BindView(R.id.rbTab9)
    RedPointRadioButton rbTab9;
    private long lastBackPressTime;
    // 页面切换控制
    private Fragment currentFragment;
    private BeanPushAd pushAd;
    /** 禁止切换Tab */
    private boolean lockTab;
    /** 是否使用自己的后退处理链 */
    private boolean dispatchBack;
    // RxBus订阅管理
    private Disposable stringBusSubscription;
    private Disposable classifySubscription;
    private Disposable logoutSubscription;

    /** 已登录时查询用户扩展信息，未实名认证则显示认证浮窗 */
    private void checkCertificationFloat() {
        if (UserManager2.getInstance().isLoggedIn()) {
            ApiClient.getInstance().getUserExInfo(activity, new ApiCallback<JBeanUserEx>() {
                @Override
                public void onSuccess(JBeanUserEx jBeanUserEx) {
                    BeanUserEx data = jBeanUserEx.getData();
                    if (data == null) {
                        data = new BeanUserEx();
                    }
                    // Any status other than 2 shows the certification float; a missing data block
                    // is treated the same way.
                    if (data.getAuthStatus() != 2) {
                        RxBus.getDefault().post("float_image_certification_show");
                    }
                }

                @Override
                public void onError(int errorCode, String message) {

                }
            });
        }
    }

    /**
     * 检查是否回流
     */
    private void checkRegressionFloat() {
        if (UserManager2.getInstance().isLoggedIn()) {
            ApiClient.getInstance().isRegression(activity, new ApiCallback<JBeanUserRegression>() {
                @Override
                public void onSuccess(JBeanUserRegression jBeanUserRegression) {
                    JBeanUserRegression.DataBean data = jBeanUserRegression.getData();
                    // Without data no regression float is posted.
                    if (data == null) {
                        return;
                    }
                    if (data.isRegression()) {
                        RxBus.getDefault().post("float_image_user_regression_show");
                    }
                }

                @Override
                public void onError(int errorCode, String message) {

                }
            });
        }
    }

    @Override
    public boolean isTransStatusBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            pushAd = (BeanPushAd) intent.getSerializableExtra("serializable");
        }
    }

    public final void initListener() {
        RxView.clicks(rlMainGold)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (UserManager2.getInstance().isLoggedIn()) {
                            // The radio group is cleared first because this entry is not one of
                            // its buttons; otherwise a tab would still look checked beside the
                            // selected gold entry.
                            rgTab.clearCheck();
                            rlMainGold.setSelected(true);
                            switchFragment(getWebFragment());
                            ActivityNavigator.setBottomBarVisible(activity, true);
                        } else {
                            LoginActivity.startForResult(activity);
                        }
                    }
                });

        RxView.clicks(rbTab1)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mTab1Fragment != null && mTab1Fragment instanceof MainHomePageFragment) {
                            // Paired with the flag cleared in onCheckedChanged, so a tap that
                            // merely selects the home tab does not also trigger a refresh.
                            if (homeTabReady) {
                                // 再次点击首页Tab时刷新数据
                                ((MainHomePageFragment) mTab1Fragment).refresh();
                            } else {
                                // 切换到首页后的首次点击只重置标记
                                homeTabReady = true;
                            }
                        }
                    }
                });
        // The classify list is refreshed only on a repeated tap of this tab, and only when that
        // fragment exists and is already attached.
        rbTab7.setOnClickListener(new ClickUtils.OnMultiClickListener(2) {
            @Override
            public void onTriggerClick(View v) {
                if (classifyFragment != null && classifyFragment instanceof ClassifyFragment && classifyFragment.isAdded()) {
                    ((ClassifyFragment) classifyFragment).refresh();
                }
            }
            @Override
            public void onBeforeTriggerClick(View v, int count) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理登录后的返利页面跳转
        if (requestCode == 1001 && UserManager2.getInstance().isLoggedIn() && pendingFanliRedirect) {
            pendingFanliRedirect = false;
            ActivityNavigator.start(activity, FanliMainActivity.class);
        }
    }

    @Override
    public void onBackPressed() {
        // 如果不使用该Activity的回退
        if (dispatchBack) return;

        // 全屏：旋转屏退出全屏
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            ViewGroup vp = findViewById(Window.ID_ANDROID_CONTENT);
            View fullscreenView = findViewById(JCVideoPlayer.FULLSCREEN_ID);
            if (null != fullscreenView) {
                vp.removeView(fullscreenView);
                JCVideoPlayer.backPress();
                return;
            }
        }

        // 回到首页
        if (!rbTab1.isChecked()) {
            rbTab1.setChecked(true);
            return;
        }

        // 交给 MainGameFragment 处理返回
        if (mTab1Fragment != null && rbTab1.isChecked() && mTab1Fragment instanceof MainGameFragment) {
            if (((MainGameFragment) mTab1Fragment).onBackPressed()) {
                return;
            }
        }

        // Two presses within 2000 ms exit; the first press only stores its time and shows the
        // hint.
        if ((System.currentTimeMillis() - lastBackPressTime) < 2000) {
            AppManager.getInstance().exit();
            // These tip flags are set when leaving through this path.
            AppSettings.getInstance().setXiaoHaoCouponTipsExit(true);
            AppSettings.getInstance().setPickUpTipsExit(true);
            super.onBackPressed();
            return;
        }
        lastBackPressTime = System.currentTimeMillis();
        ToastUtil.show(activity, getString(R.string.exit_once_again));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (lockTab) {
            // While the tab is locked the group is checked back to the last accepted tab, falling
            // back to the home tab when no tab id is stored, so the visible selection never drifts
            // from the shown fragment.
            rgTab.check(selectedTabId == 0 ? R.id.rbTab1 : selectedTabId);
            return;
        }
        rlMainGold.setSelected(false);
        switch (checkedId) {
            case R.id.rbTab1:
                switchFragment(getHomeFragment());
                ActivityNavigator.setBottomBarVisible(activity, !AppManager.getInstance().isFullScreenMode());
                // The home tab's click stream sees this flag; the first click after arriving here
                // only resets it, and later clicks refresh the home page.
                homeTabReady = false; // 切换到首页后首次点击不刷新
                break;
            case R.id.rbTab5:
                switchFragment(getMySelfFragment());
                ActivityNavigator.setBottomBarVisible(activity, true);
                break;
            case R.id.rbTab6:
                switchFragment(getTab6Fragment());
                ActivityNavigator.setBottomBarVisible(activity, !AppManager.getInstance().isFullScreenMode());
                hideTabTips();
                break;
            case R.id.rbTab7:
                switchFragment(getClassifyFragment());
                ActivityNavigator.setBottomBarVisible(activity, !AppManager.getInstance().isFullScreenMode());
                classifyNeedsRefresh = false;
                break;
            case R.id.rbTab8:
                switchFragment(getUpRankFragment());
                break;
            case R.id.rbTab9:
                if (UserManager2.getInstance().isLoggedIn()) {
                    switchFragment(getWebFragment());
                    ActivityNavigator.setBottomBarVisible(activity, true);
                } else {
                    LoginActivity.startForResult(activity);
                    // Re-checking the previous tab fires this listener again with the old id,
                    // which switches back to that tab's fragment before the login screen covers
                    // it.
                    rgTab.check(selectedTabId);
                    return;
                }
                break;
        }
        // Only reached for accepted switches; the not-logged-in branch of rbTab9 returns early, so
        // the remembered tab stays the previous one.
        selectedTabId = checkedId;
    }

    private Fragment getHomeFragment() {
        if (mTab1Fragment == null) {
            mTab1Fragment = MainHomeTabFragment.newInstance(translucentStatusBar);
        }
        return mTab1Fragment;
    }

    /**
     * Tab6 对应的 Fragment
     */
    private Fragment getTab6Fragment() {
        if (UserManager.getInstance().isGiftTabEnabled() && AppSettings.getInstance().getFlavor() != 3) {
            if (giftFragment == null) {
                giftFragment = MainGiftFragment.newInstance(translucentStatusBar);
            }
            return giftFragment;
        } else if (AppSettings.getInstance().getFlavor() == 3) { // 显示游戏库fragment
            if (gameLibraryFragment == null) {
                gameLibraryFragment = MainGameLibraryFragment.newInstance(translucentStatusBar);
            }
            return gameLibraryFragment;
        }

        if (UserManager.getInstance().isTradeTabEnabled()) {
            if (tradeFragment == null) {
                tradeFragment = TransactionFragment.newInstance();
            }
            return tradeFragment;
        } else {
            if (serviceFragment == null) {
                Map<String, String> params = new HashMap<>();
                // The channel is passed as agent_id so the service page belongs to this install's
                // channel.
                params.put("agent_id", ChannelManager.getInstance().getChannel());
                String url = AppPageUrls.kefuPageUrl();
                serviceFragment = WebViewFragment.newInstance(url, "客服中心", translucentStatusBar, params);
            }
            return serviceFragment;
        }
    }

    private Fragment getWebFragment() {
        if (welfareFragment == null) {
            welfareFragment = MainWebViewFragment.newInstance(AppSettings.getInstance().getWelfareUrl(), translucentStatusBar);
        }
        return welfareFragment;
    }

    private Fragment getMySelfFragment() {
        if (mySelfFragment == null) {
            mySelfFragment = MainMySelfFragment.newInstance(translucentStatusBar);
        }
        return mySelfFragment;
    }

    private Fragment getClassifyFragment() {
        if (classifyFragment == null) {
            classifyFragment = ClassifyFragment.newInstance(translucentStatusBar);
        }
        return classifyFragment;
    }

    private Fragment getUpRankFragment() {
        if (upRankFragment == null) {
            upRankFragment = MainUpRankFragment.newInstance();
        }
        return upRankFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rgTab.setOnCheckedChangeListener(this);
        // On recreation the fragment manager restores previously added fragments; those in the
        // container are removed first so only the tracked instances are shown.
        if (savedInstanceState == null) { // 首次创建时显示首页
            switchFragment(getHomeFragment());
        } else {
            FragmentTransaction restoreTransaction = getSupportFragmentManager().beginTransaction();
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored != null && restored.getId() == R.id.layoutContainer) {
                    restoreTransaction.remove(restored);
                }
            }
            restoreTransaction.commitNow();
            switchFragment(getHomeFragment());
        }

        // Each string event maps to one navigation action; unknown strings are ignored.
        stringBusSubscription = RxBus.getDefault().toObservable(String.class).subscribe(s -> {
            if ("destroy_activity".equals(s)) { // 通用关闭页面
                finish();
            } else if ("tab_new_game".equals(s)) { // 跳转新游页面
                ActivityNavigator.start(activity, GameNewGameActivity.class);
            } else if ("show_notice".equals(s)) { // 刷新消息红点
                refreshMessageRedPoint();
            } else if ("jump_make_gold".equals(s)) { // 跳转赚金币页面
                // Flavor 3 hides the gold entry and shows rbTab9 instead, so the same event is
                // routed to whichever entry is visible.
                if (AppSettings.getInstance().getFlavor() == 3) {
                    rbTab9.performClick();
                } else {
                    rlMainGold.performClick();
                }
            } else if ("jump_xiao_hao_trans".equals(s)) { // 交易区
                rbTab6.performClick();
            } else if ("home_tab_collect".equals(s)) { // 回到首页
                rbTab1.performClick();
            }
        });
        // VIP users open the separate classify screen; everyone else gets the classify tab in this
        // activity.
        classifySubscription = RxBus.getDefault().toObservable(RxBusClassifyMessage.class).subscribe(s -> {
            if (GameBoxHelper.isVipUser()) {
                ClassifyActivity.start(activity);
            } else {
                rbTab7.performClick();
            }
        });
        logoutSubscription = RxBus.getDefault().toObservable(LogoutEvent.class).subscribe(this::onLogout); // 登出

        initListener();

        UserManager.getInstance().setFirstLaunch(false);
        parseIntent();
    }

    @Override
    public void onDestroy() {
        // 取消RxBus订阅
        RxBus.unregister(stringBusSubscription);
        RxBus.unregister(classifySubscription);
        RxBus.unregister(logoutSubscription);

        ToastUtil.cancel();

        AppConfig.getInstance().setActivity(null);

        super.onDestroy();

        if (UserManager.getInstance().isTrackingEnabled()) {
            Tracking.exitSdk();
        }

        // The bus is reset last, after this activity's own subscriptions are already released.
        RxBus.getDefault().reset();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent must return the new intent before parseIntent and handleDeepLink read its
        // extras.
        setIntent(intent);

        // 自动弹出客服聊天界面
        parseIntent();

        // 处理App内跳转
        handleDeepLink();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // 初始化
        AppConfig.getInstance().init(activity);

        WeChatManager.getInstance().init(activity);

        PushAdLoader.getInstance().recycle(activity);

        loadUserInfo();

        if (pushAd != null) { // 推送广告处理
            GameBoxHelper.handlePushAd(activity, pushAd);
        }

        // SDK初始化
        SdkInitializer.getInstance().init(getApplication());

        adjustGoldButtonMargin();

        // 是否显示金币入口
        updateGoldVisibility();

        // Flavor 3 swaps the centre gold entry for two extra tabs and uses the mask instead of the
        // bar background.
        if (AppSettings.getInstance().getFlavor() == 3) {
            viewMiddle.setVisibility(View.GONE);
            rlMainGold.setVisibility(View.GONE);

            rbTab8.setVisibility(View.VISIBLE);
            rbTab9.setVisibility(View.VISIBLE);

            rlBottomBar.setBackgroundResource(0);
            vMask.setVisibility(View.VISIBLE);
        }

        handleDeepLink();

        setupBottomTabs();

        showNavAngleTips();

        // Runs after setupBottomTabs so the click reaches rbTab6 with its final text and icon.
        if (GameBoxHelper.isUpPackage(activity)) {
            rbTab6.performClick();
        }

        // onPostCreate can run again when the activity is recreated; the popups are shown only on
        // the first run of this instance.
        if (firstPostCreate) {
            firstPostCreate = false;
            // 展示弹窗
            PopupController.getInstance().showPopups(activity);
        }
    }

    @Override
    public void onResume() {
        AnalyticsManager.getInstance().init(activity);

        // The loading dialog is shown at most once per set of the flag, and only while logged in.
        if (UserManager2.getInstance().isLoggedIn() && needLoadingDialog) {
            LoadingDialog.showLoading(activity);
            needLoadingDialog = false;
        }

        refreshMessageRedPoint();
        loadUnreadCount();

        // A pending home request from elsewhere is served when this screen comes back to the
        // front.
        if (StateManager.getInstance().isHomeTabRequested()) {
            rbTab1.performClick();
        }

        // The parent's onResume is called after this activity's own refresh work.
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Read and reply status is fetched again each time the window regains focus, so the red
        // points track changes made in other screens.
        if (hasFocus) { // 刷新阅读回复状态
            loadReadPointStatus();
        }
    }

    private boolean needLoadingDialog;

    private void loadUserInfo() {
        ApiClient.getInstance().getUserInfo(false, activity, new ApiCallback<JBeanUser>() {
            @Override
            public void onSuccess(JBeanUser jBeanUser) {
                BeanUser data = jBeanUser.getData();
                // Saved even when the data is null, so local user state always matches the latest
                // answer; an error also stores null.
                UserManager2.getInstance().saveUser(activity, data);

                // 检查实名认证和回流信息
                checkCertificationFloat();
                checkRegressionFloat();

                // 加载阅读状态
                loadReadPointStatus();

                // Device information is sent only after a non-null user was returned.
                if (data != null) {
                    ApiClient.getInstance().submitDeviceInfo(activity, new ApiCallback<JBeanBase>() {
                        @Override
                        public void onSuccess(JBeanBase jBeanBase) {
                        }

                        @Override
                        public void onError(int i, String s) {
                        }
                    });
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                UserManager2.getInstance().saveUser(activity, null);
            }
        });
    }

    private void loadUnreadCount() {
        ApiClient.getInstance().getUnreadCount(activity, new ApiCallback<BeanUnReadCount>() {
            @Override
            public void onSuccess(BeanUnReadCount beanUnReadCount) {
                // The badge count drives both the tab badge and the launcher badge; a sum of zero
                // clears the launcher badge.
                if (beanUnReadCount != null && beanUnReadCount.getData() != null) {
                    rbTab5.showBadge(beanUnReadCount.getData().getSum());
                    if (beanUnReadCount.getData().getSum() > 0) {
                        BadgeHelper.show(activity, beanUnReadCount.getData().getSum());
                    } else {
                        BadgeHelper.clear(activity);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
            }
        });
    }

    private void handleDeepLink() {
        // Called from both onPostCreate and onNewIntent, so a link carried in a later intent is
        // also opened.
        final String mainWithData = getIntent().getStringExtra("main_with_data");
        if (!TextUtils.isEmpty(mainWithData)) {
            if (UserManager2.getInstance().isLoggedIn()) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(mainWithData));
                // Restricting the intent to this package keeps the link from resolving to another
                // app.
                intent.setPackage(getPackageName());
                ActivityNavigator.start(MainActivity.this, intent);
            } else {
                // Without a login the link waits for a successful one-key login; if that login
                // does not succeed, nothing is opened.
                UserManager2.getInstance().oneKeyLogin(this, false, new UserManager2.LoginCallback() {
                    @Override
                    public void onSuccess(BeanUser user) {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(mainWithData));
                        intent.setPackage(getPackageName());
                        ActivityNavigator.start(MainActivity.this, intent);
                    }
                });
            }
        }
    }

    /**
     * 隐藏Tab提示
     */
    private void hideTabTips() {
        tvTab4Tips.setVisibility(View.GONE);
        // The time is saved so that isTabTipDue can hold the tip back until it is due again.
        AppSettings.getInstance().saveTabTipShowTime();
    }

    /**
     * 是否显示金币入口
     */
    private void updateGoldVisibility() {
        rlMainGold.setVisibility(UserManager.getInstance().isHideGoldEntry() ? View.GONE : View.VISIBLE);
        viewMiddle.setVisibility(UserManager.getInstance().isHideGoldEntry() ? View.GONE : View.VISIBLE);
    }

    private void adjustGoldButtonMargin() {
        ChannelHelper.hideIfCps(activity, rbTab6);

        // Worked example: on a 1080 px wide screen w is 270, so the right margin is 135 minus 30
        // dp in pixels plus 270, placing the gold entry about one and a half tab widths from the
        // right edge.
        if (ChannelHelper.isCpsChannel(activity)) { // 将 rlMainGold 靠右对齐并设置右边距
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlMainGold.getLayoutParams();
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // The bar is treated as four equal slots.
            int w = displayMetrics.widthPixels / 4;
            int offset = w / 2 - DensityUtils.dp2px(30.0F) + w;
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.setMargins(0, 0, offset, 0);
            rlMainGold.setLayoutParams(layoutParams);
        }
    }

    /**
     * Fragments are hidden and shown, never replaced, so each tab keeps its own view and scroll
     * state; every getter caches its instance for this reason.
     */
    private void switchFragment(Fragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // A cached fragment is added to the container once and only shown afterwards; adding it a
        // second time would fail.
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(R.id.layoutContainer, to);
        }
        // State loss is allowed because switches can be driven by bus events and performClick
        // calls that may arrive after state has been saved.
        transaction.commitAllowingStateLoss();
        currentFragment = to;
    }

    private void refreshMessageRedPoint() {
        if (rbTab5 != null) {
            try {
                // The tab shows a point when there is either an unread message or an unread
                // notice.
                boolean showPoint = UserManager.getInstance().hasUnreadMessage() || UserManager.getInstance().hasUnreadNotice();
                rbTab5.setShowRedPosint(showPoint);
            } catch (OnErrorNotImplementedException e) {
                if (e.getMessage() != null) {
                    Log.d("exception", e.getMessage());
                }
            }
        }
    }

    private void loadReadPointStatus() {
        if (UserManager2.getInstance().isLoggedIn()) {
            ApiClient.getInstance().getCommentReadStatus(activity, new ApiCallback<JBeanReadPointStatus>() {
                @Override
                public void onSuccess(JBeanReadPointStatus beanReadPointStatus) {
                    // A missing data block leaves the stored read flags unchanged.
                    if (beanReadPointStatus.getData() == null) {
                        return;
                    }
                    UserManager.getInstance().setRead(beanReadPointStatus.getData().isRead());
                    UserManager.getInstance().setReplyRead(beanReadPointStatus.getData().isReply_read());
                    UserManager.getInstance().setFeedbackRead(beanReadPointStatus.getData().isFeedbackRead());
                    UserManager.getInstance().setInformRead(beanReadPointStatus.getData().isInformRead());

                    // The red point is recomputed from the flags just stored.
                    refreshMessageRedPoint();

                    // 刷新mTab1Fragment的圆点
                    if (mTab1Fragment != null && mTab1Fragment instanceof MainHomePageFragment) {
                        ((MainHomePageFragment) mTab1Fragment).refreshRedPointView();
                    }
                }

                @Override
                public void onError(int errorCode, String message) {
                }
            });
        }
    }

    private void setupBottomTabs() {
        if (rbTab6 != null) {
            int flavor = AppSettings.getInstance().getFlavor();
            if (flavor == 3) {
                rbTab6.setText("游戏库");
                Drawable top = getResources().getDrawable(R.drawable.selector_main_yxk);
                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                rbTab6.setCompoundDrawables(null, top, null, null);
                // The float view is attached after a one-second delay, once rbTab6 has been laid
                // out in the rebuilt bar.
                rbTab6.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FloatViewHelper.getInstance().showFloatView(activity, rbTab6);
                    }
                }, 1000);

                // 清除所有Tab
                rgTab.removeAllViews();

                // 只保留需要显示的Tab
                rgTab.addView(rbTab1);
                rgTab.addView(rbTab6);
                rgTab.addView(rbTab8);
                rgTab.addView(rbTab9);
                rgTab.addView(rbTab5);
            } else if (UserManager.getInstance().isGiftTabEnabled()) {
                rbTab6.setText(getString(R.string.tab_gift));
            } else if (!UserManager.getInstance().isTradeTabEnabled()) {
                rbTab6.setText("客服");
                Drawable top = getResources().getDrawable(R.drawable.selector_main_kefu);
                top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                rbTab6.setCompoundDrawables(null, top, null, null);
            }
        }
    }

    private void showNavAngleTips() {
        // Flavor 3 rebuilds the tab bar without the trade tip position, so tips are skipped.
        if (AppSettings.getInstance().getFlavor() == 3) return;
        boolean tradeTabEnabled = UserManager.getInstance().isTradeTabEnabled();
        if (tradeTabEnabled) {
            List<JBeanIndexExtra.NavAngleBean> navAngleList = UserManager.getInstance().getNavAngleList();
            if (null != navAngleList && navAngleList.size() > 0) {
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                double screenWidth = displayMetrics.widthPixels;
                this.screenWidth = (int) screenWidth;
                for (JBeanIndexExtra.NavAngleBean navAngleBean : navAngleList) {
                    int navigation = navAngleBean.getNavigation();
                    // Navigation value 4 matches NAVIGATION_TRAD; the tip is shown only when its
                    // display time is due.
                    if (navigation == 4) { // 交易
                        boolean tabTipDue = AppSettings.getInstance().isTabTipDue();
                        if (tabTipDue) {
                            // Integer division runs first: with a width of 1080, 1080 / 5 is 216,
                            // times 3.5 gives 756 px of left margin for the tip.
                            double offsetDouble = this.screenWidth / 5 * 3.5;
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTab4Tips.getLayoutParams();
                            layoutParams.setMargins((int) offsetDouble, 0, 0, 0);
                            tvTab4Tips.setVisibility(View.VISIBLE);
                            tvTab4Tips.setText(navAngleBean.getAngle());
                        }
                    }
                }
            }
        }
    }

    private void onLogout(LogoutEvent event) throws Exception {
        // 处理登出事件，清除相关的红点标记
        rbTab5.showBadge(0);
        rbTab5.setShowRedPosint(false);
    }

    public final void parseIntent() {
        // 检查是否是由通知启动的Activity
        if (getIntent().hasExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT")) {
            // 自动触发客服聊天界面
            AccountCache.openServiceChat(this);
            // Replacing the intent clears the notification extra, so a later parseIntent call does
            // not open the chat a second time.
            setIntent(new Intent()); // 清除Intent以避免重复触发
        }
    }

    public void setDispatchBack(boolean value) {
        dispatchBack = value;
    }

    /**
     * A non-empty index switches to the classify tab first so the classify fragment exists before
     * the page index is applied.
     */
    public void setGameHallFragmentClassIndex(String classIndex) {
        if (!TextUtils.isEmpty(classIndex)) {
            gameHallClassIndex = classIndex;
            rbTab7.performClick();
            if (classifyFragment instanceof ClassifyFragment) {
                ((ClassifyFragment) classifyFragment).setGameHallViewPagerClassIndex(classIndex);
            }
        } else {
            if (GameBoxHelper.isVipUser()) {
                ClassifyActivity.start(activity);
            } else {
                rbTab7.performClick();
            }
        }
    }

    public void setLockTab(boolean lockTab) {
        this.lockTab = lockTab;
    }

    /**
     * Positions outside the current child range are ignored; the range depends on whether the bar
     * was rebuilt for flavor 3.
     */
    public void checkTab(int position) {
        if (position >= 0 && position < rgTab.getChildCount()) {
            View view = rgTab.getChildAt(position);
            if (view instanceof RadioButton) {
                ((RadioButton) view).setChecked(true);
            }
        }
    }
}
