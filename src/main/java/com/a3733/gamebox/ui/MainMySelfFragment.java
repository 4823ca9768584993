/*
 * Renders the signed-in user's profile page: the avatar and nickname header, account and real-name
 * status, SVIP and support info, the gold, platform-currency, lijin and coupon balances, and a
 * list of function modules sent by the server. Most taps open other screens, and most of them
 * first send a signed-out user to login. Data moves in one direction: getUserInfo saves the
 * fetched user to UserManager2, refreshView redraws the page from that stored user, and
 * requestBalance then updates only the balance numbers. onShownChanged runs this refresh each time
 * the page becomes visible, and RxBus events can also trigger it. A shared editMode flag and the
 * grid's collapsed and expanded heights connect the edit button, the expand arrow and
 * pull-to-refresh.
 */
package com.a3733.gamebox.ui;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;
import cn.melsavio.libraries.widget.convenientbanner.ConvenientBanner;

import com.a3733.gamebox.adapter.myself.MySelfGridAdapter;
import com.a3733.gamebox.adapter.myself.MySelfLinearAdapter;
import com.a3733.gamebox.adapter.myself.RecyItemTouchHelperCallback;
import com.a3733.gamebox.bean.BeanMySelfFunction;
import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanActionList;
import com.a3733.gamebox.bean.JBeanBalance;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.bean.homepage.BeanUnReadCount;
import com.a3733.gamebox.bean.rxbus.LogoutEvent;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.a3733.gamebox.ui.coupon.mine.MyCouponActivity;
import com.a3733.gamebox.ui.etc.AccountSafeActivity;
import com.a3733.gamebox.ui.etc.DebugActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.etc.SettingsActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.rank.GameRankMainActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.RichIcon;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;


import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;
import api.FloatBoxUrls;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.ActionDispatcher;
import app.common.GameBoxHelper;
import app.common.PageNavigator;

import image.ImageLoader;


import listener.AppBarStateChangeListener;

import util.ActivityNavigator;
import util.DateUtils;
import util.DensityUtils;
import util.ToastUtil;

import app.service.AnalyticsManager;
import app.service.AppSettings;
import service.UserManager;
import app.service.UserManager2;

import bus.RxBus;


/**
 * activity, destroyed, isEmpty and onShownChanged are inherited from BaseFragment. Every async
 * callback checks destroyed before it touches a bound view.
 */
public class MainMySelfFragment extends BaseFragment {

    /**
     * When transStatusBar is set, adjustTopLayout resizes this to topBarHeight so the toolbar
     * extends under a transparent status bar.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    /**
     * Enabled only while the app bar is fully expanded and edit mode is off (see
     * onAppBarOffsetChanged).
     */
    @BindView(R.id.refreshLayout)
    HMSwipeRefreshLayout refreshLayout;
    /**
     * Shown with the unread total in tvRedMessagePoint. Hidden when the total is zero and on
     * logout.
     */
    @BindView(R.id.redMessagePoint)
    View redMessagePoint;
    @BindView(R.id.tv_redMessagePoint)
    TextView tvRedMessagePoint;
    @BindView(R.id.ivMessageCenter)
    ImageView ivMessageCenter;
    @BindView(R.id.ivService)
    ImageView ivService;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.ivSVipArrow)
    View ivSVipArrow;
    @BindView(R.id.tvOpenSvipAction)
    TextView tvOpenSvipAction;
    /**
     * Its padding changes with SVIP status. Its measured height sets layoutTop's bottom margin in
     * adjustTopLayout.
     */
    @BindView(R.id.rlSvipLayout)
    RelativeLayout rlSvipLayout;

    @BindView(R.id.tvGoldNum)
    TextView tvGoldNum;
    @BindView(R.id.tvLjNum)
    TextView tvLjNum;
    @BindView(R.id.tvCouponSum)
    TextView tvCouponSum;
    @BindView(R.id.tvPtbNum)
    TextView tvPtbNum;

    @BindView(R.id.tvSupportDay)
    TextView tvSupportDay;
    @BindView(R.id.rlSupportLayout)
    RelativeLayout rlSupportLayout;

    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    /**
     * The height of this grid is animated between collapsedGridHeight and a height based on the
     * row count (see animateGridHeight).
     */
    @BindView(R.id.recyclerViewGrid)
    RecyclerView mRecyclerViewGrid;

    @BindView(R.id.cardView)
    View cardView;
    @BindView(R.id.cardViewGame)
    View cardViewGame;
    /**
     * Auto-turns every 5 seconds while the page is shown and stops when it is hidden.
     */
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    @BindView(R.id.tvGameTip)
    TextView tvGameTip;
    @BindView(R.id.layoutContainer)
    LinearLayout layoutContainer;

    @BindView(R.id.viewStatusBar)
    View viewStatusBar;

    @BindView(R.id.layoutTopAction)
    RelativeLayout layoutTopAction;

    @BindView(R.id.layoutTop)
    LinearLayout layoutTop;

    @BindView(R.id.llLoginStatus)
    LinearLayout llLoginStatus;
    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.tvUserMobile)
    TextView tvUserMobile;
    @BindView(R.id.tvUserCertificationStatus)
    TextView tvUserCertificationStatus;

    @BindView(R.id.ivAvatarMini)
    ImageView ivAvatarMini;
    @BindView(R.id.tvNicknameMini)
    TextView tvNicknameMini;
    /**
     * Compact copy of the user row. It is visible only while the app bar is collapsed.
     */
    @BindView(R.id.llUserItemLayoutMini)
    LinearLayout llUserItemLayoutMini;

    @BindView(R.id.llUserItemLayout)
    LinearLayout llUserItemLayout;

    /**
     * Visible only when the user is logged in and UserManager2 reports isOfficial.
     */
    @BindView(R.id.btnDebug)
    TextView btnDebug;
    @BindView(R.id.expIcon)
    ExpIcon expIcon;
    @BindView(R.id.richIcon)
    RichIcon richIcon;

    @BindView(R.id.layoutGold)
    LinearLayout layoutGold;
    @BindView(R.id.layoutCoupon)
    LinearLayout layoutCoupon;
    @BindView(R.id.layoutPtb)
    LinearLayout layoutPtb;
    @BindView(R.id.layoutLj)
    LinearLayout layoutLj;

    @BindView(R.id.llExpIcon)
    LinearLayout llExpIcon;
    @BindView(R.id.llRichIcon)
    LinearLayout llRichIcon;

    /**
     * Used only as the view that adjustTopLayout posts its Runnable to.
     */
    @BindView(R.id.empty)
    View empty;

    @BindView(R.id.tvLoginTips)
    TextView tvLoginTips;
    @BindView(R.id.llExpAndRich)
    LinearLayout llExpAndRich;

    @BindView(R.id.redPoint)
    View redPoint;

    @BindView(R.id.ivSetting)
    ImageView ivSetting;

    @BindView(R.id.llClockIn)
    LinearLayout llClockIn;
    @BindView(R.id.ivDktz)
    ImageView ivDktz;

    @BindView(R.id.ivVisitorTag)
    ImageView ivVisitorTag;
    @BindView(R.id.tvSvipTips)
    TextView tvSvipTips;

    /**
     * Filled by requestMyModules. Hidden when the fetch fails or returns an empty module list.
     */
    @BindView(R.id.recyclerViewLinear)
    RecyclerView mRecyclerViewLinear;
    /**
     * A new instance is created on each successful module fetch (see initLinearModules).
     */
    public MySelfLinearAdapter linearAdapter;
    /**
     * Only null-checked and told about edit mode here. No code in this class assigns it.
     */
    public MySelfGridAdapter gridAdapter;

    /**
     * Read from the "trans_status_bar" argument. Decides whether the top bar is padded for the
     * status bar.
     */
    public boolean transStatusBar;
    /**
     * Listens for the "refresh_user_info" string on RxBus. Disposed in onDestroyView.
     */
    public Disposable refreshSubscription;
    /**
     * Listens for LogoutEvent on RxBus. Disposed in onDestroyView.
     */
    public Disposable logoutSubscription;

    /**
     * Status bar height plus 56dp. Computed in initHeader before adjustTopLayout reads it.
     */
    public int topBarHeight;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;

    /**
     * Its size sets how many rows the expanded grid shows. When the list is empty,
     * animateGridHeight assumes five rows.
     */
    public List<BeanMySelfFunction> functions = new ArrayList<>();

    /**
     * Java runs field initializers before the constructor body, so gridSpanCount is already 2
     * here. collapsedGridHeight is therefore two 86dp rows; at density 3 that is 258 * 2 = 516px.
     */
    public MainMySelfFragment() {
        gridItemHeight = DensityUtils.dp2px(86);
        collapsedGridHeight = gridItemHeight * gridSpanCount;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_my_self;
    }

    /**
     * The flag travels in the arguments Bundle, so readArguments can restore it when the system
     * recreates the fragment.
     */
    public static MainMySelfFragment newInstance(boolean transStatusBar) {
        MainMySelfFragment fragment = new MainMySelfFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Falls back to false when the key is absent.
     */
    @Override
    public void readArguments() {
        transStatusBar = getArguments().getBoolean("trans_status_bar", false);
    }

    /**
     * Header and listeners are set up before the module and bus requests, because their callbacks
     * write to the views configured here.
     */
    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        initHeader();
        initListener();
        requestMyModules();
        initRxBus();
    }

    /**
     * Registers two listeners. The first gates pull-to-refresh by offset. The second swaps in the
     * mini user row when the bar collapses.
     */
    public final void initAppBarLayout() {
        appBarLayout.addOnOffsetChangedListener(
                (AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) this::onAppBarOffsetChanged);
        // Any state other than COLLAPSED, including partly scrolled, hides the mini row.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    llUserItemLayoutMini.setVisibility(View.VISIBLE);
                } else {
                    llUserItemLayoutMini.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Wires pull-to-refresh, the app bar listeners and every click target on the page.
     */
    public final void initListener() {
        initAppBarLayout();

        // 刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull by a signed-out user is cancelled at once. The spinner is stopped, a
                // toast is shown and login opens, so no user request is made.
                if (!UserManager2.getInstance().isLoggedIn()) {
                    refreshLayout.setRefreshing(false);
                    ToastUtil.show(activity, getString(R.string.please_login2));
                    LoginActivity.startForResult(activity);
                    return;
                }
                // The spinner stays active until getUserInfo's callback calls setRefreshing(false)
                // on success or on error.
                getUserInfo();
            }
        });

        // 签到
        RxView.clicks(llClockIn).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    // Every click stream uses throttleFirst. The first tap passes, and further
                    // taps within the window (1000 ms here, 300 ms for the arrow) are dropped, so
                    // a double tap cannot open a screen twice.
                    @Override
                    public void accept(Object o) throws Exception {
                        // isLoggedIn(true) opens the login screen for a signed-out user and
                        // returns false, so the tap goes no further.
                        if (!isLoggedIn(true))
                            return;

                        ActivityNavigator.start(activity, ClockInActivity.class);
                    }
                });

        // 消息中心
        RxView.clicks(ivMessageCenter).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true))
                            return;

                        MessageCenterActivity.start(activity, true);
                    }
                });
        // 设置
        RxView.clicks(ivSetting).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Settings opens with no login check.
                        ActivityNavigator.start(activity, SettingsActivity.class);
                    }
                });
        // 用户资料
        RxView.clicks(llUserItemLayout).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true))
                            return;

                        ActivityNavigator.start(activity, MyProfileActivity.class);
                    }
                });

        // 用户资料
        RxView.clicks(llUserItemLayoutMini).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true))
                            return;

                        ActivityNavigator.start(activity, MyProfileActivity.class);
                    }
                });

        // 游客小叹号
        RxView.clicks(ivVisitorTag).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // No login check. The tag itself is only visible for a visitor account
                        // (see updateVisitorTag).
                        ActivityNavigator.start(activity, AccountSafeActivity.class);
                    }
                });

        // 经验
        RxView.clicks(llExpIcon).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true))
                            return;

                        PageNavigator.openWebView(activity);
                    }
                });

        // The rich-level entry opens its web page without a toolbar. The experience entry above
        // opens one with a toolbar.
        RxView.clicks(llRichIcon).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true))
                            return;

                        PageNavigator.openWebViewNoToolbar(activity);
                    }
                });

        // 金币
        RxView.clicks(layoutGold).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true))
                            return;

                        // The gold page URL comes from app settings. The menu entry in the web
                        // view links to the gold coin details page.
                        String url = AppSettings.getInstance().getGoldUrl();
                        WebViewActivity.start(activity, url, new WebViewActivity.MenuConfig(getString(R.string.gold_coin_details), FloatBoxUrls.goldcoinDetailUrl()), true);
                    }
                });

        // 优惠券
        RxView.clicks(layoutCoupon).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true))
                            return;

                        MyCouponActivity.start(activity, true);
                    }
                });

        // 平台币
        RxView.clicks(layoutPtb).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true))
                            return;

                        // The platform currency page is opened and an analytics event is logged.
                        String url = AppSettings.getInstance().getDefaultValue();
                        WebViewActivity.start(activity, url, new WebViewActivity.MenuConfig(getString(R.string.platform_currency_details), FloatBoxUrls.platcoinDetailUrl()), true);
                        AnalyticsManager.getInstance().onEvent(activity, "Platform_currency");
                    }
                });

        // The lijin entry does nothing when UserManager has no URL for it.
        RxView.clicks(layoutLj).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true))
                            return;

                        String url = UserManager.getInstance().getLijinUrl();
                        if (!TextUtils.isEmpty(url)) {
                            WebViewActivity.startNoToolBar(activity, url);
                        }

                    }
                });

        // 打卡提醒
        RxView.clicks(ivDktz).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true))
                            return;

                        // The clock-in action number is turned into a string by concatenation for
                        // BeanPushAd. With no clock-in data, the tap does nothing.
                        JBeanIndexExtra.ClockInBean data = UserManager.getInstance().getClockInBean();
                        if (data != null) {
                            BeanPushAd beanPushAd = new BeanPushAd();
                            beanPushAd.setTuiType(data.getAction() + "");
                            beanPushAd.setUrl(data.getUrl());
                            GameBoxHelper.dispatchPushAd(activity, beanPushAd, null, null, null, null, false);
                        }

                    }
                });

        // SVIP opens through ActionDispatcher for both members and non-members. Only the label
        // text differs (see showSvipInfo).
        RxView.clicks(rlSvipLayout).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true))
                            return;

                        ActionDispatcher.openSvip(activity);
                    }
                });

        // 编辑
        RxView.clicks(tvEdit).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Switches edit mode. Entering it also expands the grid.
                        toggleEditMode();
                    }
                });
        // 展开/收起
        RxView.clicks(ivArrow).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A selected arrow means the grid is collapsed: switchGridExpand(true)
                        // expands it and clears the selection. An unselected arrow collapses the
                        // grid.
                        switchGridExpand(ivArrow.isSelected());
                    }
                });

        // 客服
        RxView.clicks(ivService).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Customer service opens without login and logs an analytics event.
                        ServiceCenterActivity.start(activity);
                        AnalyticsManager.getInstance().onEvent(activity, "wode_gongneng_lianxikefu");
                    }
                });

        // testOptions
        RxView.clicks(btnDebug).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The button only shows for official users (see onShownChanged).
                        ActivityNavigator.start(activity, DebugActivity.class);
                    }
                });

        // 游戏排行
        RxView.clicks(tvGameTip).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The game ranking screen needs login.
                        if (!isLoggedIn(true))
                            return;

                        ActivityNavigator.start(activity, GameRankMainActivity.class);
                    }
                });

        // The support membership entry needs login.
        RxView.clicks(rlSupportLayout).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true))
                            return;

                        ActionDispatcher.openSupport(activity);
                    }
                });
    }

    /**
     * verticalOffset is 0 when the bar is fully expanded and negative once scrolled. Refresh is
     * allowed only at 0 and outside edit mode, so a downward drag is not taken as a refresh.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset >= 0 && !editMode) {
            refreshLayout.setEnabled(true);
        } else {
            refreshLayout.setEnabled(false);
        }
    }

    /**
     * Caps the nickname at a fraction of screen width; for example, 1080 px / 2.3 gives 469 px.
     * Computes topBarHeight and then shows the clock-in image when one is configured.
     */
    public final void initHeader() {
        tvNickname.setMaxWidth((int) (getResources().getDisplayMetrics().widthPixels / 2.3D));

        // 56dp is added on top of the status bar height to give the full top bar height used in
        // adjustTopLayout.
        topBarHeight = DensityUtils.getStatusBarHeight(getResources()) + DensityUtils.dp2px(56);

        adjustTopLayout();

        // The clock-in icon is shown only when the bean exists and has a non-empty image URL.
        // Otherwise it is removed from layout.
        JBeanIndexExtra.ClockInBean data = UserManager.getInstance().getClockInBean();
        if (data != null && !TextUtils.isEmpty(data.getImg())) {
            ivDktz.setVisibility(View.VISIBLE);
            ImageLoader.load(activity, data.getImg(), ivDktz);
        } else {
            ivDktz.setVisibility(View.GONE);
        }
    }

    /**
     * On logout only the message dot is cleared here. The rest of the page is redrawn the next
     * time it is shown.
     */
    private void onLogout(LogoutEvent logoutEvent) throws Exception {
        redMessagePoint.setVisibility(View.INVISIBLE);
    }

    /**
     * Both subscriptions are kept in fields so onDestroyView can dispose them.
     */
    public final void initRxBus() {
        refreshSubscription = RxBus.getInstance().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String action) throws Exception {
                        // Any other string on the bus is ignored.
                        if ("refresh_user_info".equals(action)) {
                            getUserInfo();
                        }
                    }
                });

        // The two subscriptions filter by event type, so a LogoutEvent never reaches the String
        // consumer.
        logoutSubscription = RxBus.getInstance().toObservable(LogoutEvent.class)
                .subscribe(this::onLogout);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declares that this fragment takes part in options menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the view returned by the base class.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding and then disposing the bus subscriptions means later bus events no longer
        // reach views that have been released.
        unbinder.unbind();
        RxBus.dispose(refreshSubscription);
        RxBus.dispose(logoutSubscription);
    }

    @Override
    public void onShownChanged(boolean isShown, boolean fromUser) {
        super.onShownChanged(isShown, fromUser);
        if (isShown) {
            // Debug entry is only for logged-in official users.
            if (UserManager2.getInstance().isLoggedIn() && UserManager2.getInstance().isOfficial()) {
                btnDebug.setVisibility(View.VISIBLE);
            } else {
                btnDebug.setVisibility(View.GONE);
            }

            // The coupon tile follows a flag from UserManager.
            layoutCoupon.setVisibility(UserManager.getInstance().isShowCoupon() ? View.VISIBLE : View.GONE);

            refreshView();
            adjustTopLayout();

            // Signed-out users get no network refresh. refreshView has already drawn the
            // signed-out state.
            if (UserManager2.getInstance().isLoggedIn()) {
                getUserInfo();
                requestMyModules();
            }
        }

        // Runs on every visibility change, both shown and hidden, and whether or not the user is
        // logged in.
        requestUnreadCount();

        // A null check guards against calls that arrive when the view is not bound.
        if (null != convenientBanner) {
            if (isShown) {
                convenientBanner.startTurning(5000);
            } else {
                convenientBanner.stopTurning();
            }
        }

    }

    /**
     * Loads the module groups into the linear list. On error the list is hidden.
     */
    public final void requestMyModules() {
        ApiClient.getInstance().getMyModules(activity, new ApiCallback<JBeanActionList>() {

            @Override
            public void onError(int errCode, String message) {
                if (destroyed)
                    return;

                mRecyclerViewLinear.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(JBeanActionList data) {
                if (destroyed)
                    return;

                // When the response has no data, the list keeps whatever visibility it had before.
                if (data.getData() != null) {
                    List<List<BeanMySelfFunction>> moduleList = data.getData().getListV2();
                    // Each inner list is one module group and is passed as one item to
                    // MySelfLinearAdapter.
                    if (!moduleList.isEmpty()) {
                        mRecyclerViewLinear.setVisibility(View.VISIBLE);
                        initLinearModules(moduleList);
                    } else {
                        mRecyclerViewLinear.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Updates the message-center dot from the server's unread total.
     */
    public final void requestUnreadCount() {
        ApiClient.getInstance().getUnreadCount(activity, new ApiCallback<BeanUnReadCount>() {
            // Errors are ignored, so the dot keeps its last state.
            @Override
            public void onError(int errCode, String message) {
            }

            @Override
            public void onSuccess(BeanUnReadCount data) {
                if (destroyed)
                    return;

                if (data != null && data.getData() != null) {
                    String num;
                    // This callback checks destroyed before touching views, like the other
                    // requests.
                    if (data.getData().getSum() > 99) {
                        // Totals above 99 show an ellipsis instead of a number. For example, 150
                        // shows as "…" and 7 shows as "7".
                        num = "…";
                    } else {
                        num = String.valueOf(data.getData().getSum());
                    }

                    // INVISIBLE keeps the dot's layout space, so the icons do not shift when the
                    // count changes.
                    if (data.getData().getSum() == 0) {
                        redMessagePoint.setVisibility(View.INVISIBLE);
                    } else {
                        redMessagePoint.setVisibility(View.VISIBLE);
                        tvRedMessagePoint.setText(num);
                    }
                }
            }
        });
    }

    /**
     * Redraws every user-dependent part of the header from UserManager2's stored user. A null user
     * means signed out, and each helper draws its empty state.
     */
    public final void refreshView() {
        BeanUser beanUser = UserManager2.getInstance().getCurrentUser();
        updateVisitorTag(beanUser);

        // Signed-out state: default avatar, no red dot, a login prompt in the game tip, and
        // "login/register" in both nickname views.
        if (beanUser == null) {
            loadAvatar(null);
            redPoint.setVisibility(View.GONE);
            showGameTip(getString(R.string.please_log_in_and_check));

            tvNickname.setText(R.string.login_register);
            tvNicknameMini.setText(R.string.login_register);
        } else {
            // The settings red dot follows a UserManager flag for signed-in users only.
            redPoint.setVisibility(UserManager.getInstance().isShowRedPoint() ? View.VISIBLE : View.GONE);

            loadAvatar(beanUser.getAvatar());

            // An empty nickname is replaced with a prompt to set one. A null nickname is passed
            // through unchanged.
            String nickname = beanUser.getNickname();
            if ("".equals(nickname)) {
                nickname = getString(R.string.click_Modify_nickname);
            }
            tvNickname.setText(nickname);
            tvNicknameMini.setText(nickname);
        }

        showSvipInfo(beanUser);
        showSupportDays(beanUser);

        // Both level icons receive the user even when it is null, and both use 10-point text.
        expIcon.setData(activity, beanUser);
        expIcon.setTextSize(10);

        richIcon.setData(activity, beanUser);
        richIcon.setTextSize(10);

        // Exactly one of the login tip and the level icon row is visible.
        tvLoginTips.setVisibility(beanUser == null ? View.VISIBLE : View.GONE);
        llExpAndRich.setVisibility(beanUser == null ? View.GONE : View.VISIBLE);

        showLoginStatus(beanUser);

        showBalance(beanUser);

    }

    /**
     * The visitor tag shows only when the feature flag is on, a user exists and that user is a
     * visitor. Every other case hides it.
     */
    public final void updateVisitorTag(BeanUser user) {
        if (UserManager.getInstance().isShowVisitorTag()) {
            if (user != null) {
                ivVisitorTag.setVisibility(user.getIsVisitor() ? View.VISIBLE : View.GONE);
            } else {
                ivVisitorTag.setVisibility(View.GONE);
            }

        } else {
            ivVisitorTag.setVisibility(View.GONE);
        }

    }

    /**
     * Hides the status block when signed out. Otherwise it shows the account name, whether a phone
     * is bound and the real-name status.
     */
    public final void showLoginStatus(BeanUser beanUser) {
        if (beanUser == null) {
            llLoginStatus.setVisibility(View.GONE);
            return;
        }

        llLoginStatus.setVisibility(View.VISIBLE);

        String username = beanUser.getUsername();
        String mobile = beanUser.getMobile();
        int authStatus = beanUser.getAuthStatus();
        String authStatusText;
        // Status 1 is under review, 2 is certified and 3 is failed. Any other value, including 0,
        // is shown as not certified.
        switch (authStatus) {
            case 1:
                authStatusText = getString(R.string.under_review);
                break;
            case 2:
                authStatusText = getString(R.string.certified);
                break;
            case 3:
                authStatusText = getString(R.string.authentication_failed);
                break;
            default:
                authStatusText = getString(R.string.not_certified);
                break;
        }

        String accountNumber = getString(R.string.account_number);
        // An empty username shows the label alone.
        tvUsername.setText(isEmpty(username) ? accountNumber + "" : accountNumber + username);
        tvUserMobile.setText(getString(isEmpty(mobile) ? R.string.phone_not_bound : R.string.phone_bound));
        // The real_name string is a format with one placeholder, filled with the status text
        // chosen above.
        tvUserCertificationStatus.setText(String.format(getString(R.string.real_name), authStatusText));
    }

    /**
     * Shows the tip text and clears layoutContainer. An empty or null tip hides the text instead.
     */
    @Deprecated
    public final void showGameTip(String tip) {
        if (tvGameTip != null) {
            if (isEmpty(tip)) {
                tvGameTip.setVisibility(View.GONE);
            } else {
                tvGameTip.setVisibility(View.VISIBLE);
                tvGameTip.setText(tip);
                // layoutContainer is cleared only when a tip is shown, so the tip takes the place
                // of the container's content.
                if (layoutContainer != null) {
                    layoutContainer.removeAllViews();
                }
            }
        }
    }

    /**
     * Builds a fresh vertical layout manager and adapter each time it is called, with no footer,
     * and then adds all groups.
     */
    public final void initLinearModules(List<List<BeanMySelfFunction>> moduleList) {

        linearAdapter = new MySelfLinearAdapter(activity);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        mRecyclerViewLinear.setLayoutManager(layoutManager);
        mRecyclerViewLinear.setAdapter(linearAdapter);

        linearAdapter.setEnableFooter(false);
        linearAdapter.addItems(moduleList, true);
    }

    /**
     * Fetches the profile. On success it saves the user, redraws the page and then requests
     * balances. Either result stops the refresh spinner.
     */
    public final void getUserInfo() {

        ApiClient.getInstance().getUserInfo(true, activity, new ApiCallback<JBeanUser>() {

            @Override
            public void onError(int errCode, String message) {
                if (destroyed)
                    return;

                // The spinner stops even on failure, so a failed pull does not spin forever.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(JBeanUser data) {
                if (destroyed)
                    return;

                refreshLayout.setRefreshing(false);

                BeanUser beanUser = data.getData();
                // The user is saved before refreshView, because refreshView reads from
                // UserManager2 and not from this response.
                UserManager2.getInstance().saveUser(activity, beanUser);
                refreshView();
                // Balance is requested only after the profile succeeds, and its result redraws
                // only the balance tiles.
                requestBalance();
            }
        });
    }

    public final void requestBalance() {
        ApiClient.getInstance().getBalance(activity, new ApiCallback<JBeanBalance>() {
            @Override
            public void onError(int errCode, String message) {

            }

            @Override
            public void onSuccess(JBeanBalance data) {
                // The stored balance is updated before the destroyed check, so saved data stays
                // current even after the view is gone.
                BeanUser beanUser = UserManager2.getInstance().updateBalance(data.getData());
                if (destroyed)
                    return;

                showBalance(beanUser);
            }
        });
    }

    /**
     * Signed out, all four balances read "0".
     */
    public final void showBalance(BeanUser beanUser) {
        if (beanUser == null) {
            tvGoldNum.setText("0");
            tvPtbNum.setText("0");
            tvLjNum.setText("0");
            tvCouponSum.setText("0");
            return;
        }

        tvGoldNum.setText(String.valueOf(beanUser.getGold()));
        tvPtbNum.setText(String.valueOf(beanUser.getPtb()));
        tvCouponSum.setText(String.valueOf(beanUser.getCoupon()));
        tvLjNum.setText(String.valueOf(beanUser.getLijin()));
    }

    /**
     * For an SVIP user, shows the expiry date, a 10dp start padding and no arrow. Everyone else
     * gets the privileges prompt, 20dp and 13dp side padding and a visible arrow.
     */
    public final void showSvipInfo(BeanUser beanUser) {
        if (beanUser != null && beanUser.getIsSvip()) {
            tvOpenSvipAction.setText(getString(R.string.valid_until) + DateUtils.formatTime(beanUser.getSvipTime(), DateUtils.DATE_FORMAT));
            int padding = DensityUtils.dp2px(10);
            rlSvipLayout.setPadding(padding, 0, 0, 0);
            ivSVipArrow.setVisibility(View.GONE);
        } else {
            tvOpenSvipAction.setText(R.string.view_member_privileges);
            int paddingStart = DensityUtils.dp2px(20);
            int paddingEnd = DensityUtils.dp2px(13);
            rlSvipLayout.setPadding(paddingStart, 0, paddingEnd, 0);
            ivSVipArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The remaining days are shown only for a member with days left. For example, membership 1
     * with 0 days left shows the daily voucher text instead.
     */
    public final void showSupportDays(BeanUser beanUser) {
        if (beanUser == null || beanUser.getIsCwkMember() <= 0
                || beanUser.getCwkRemainDays() <= 0) {
            tvSupportDay.setText(R.string.vouchers_are_given_every_day);
        } else {
            tvSupportDay.setText(String.format(getString(R.string.surplus_day), beanUser.getCwkRemainDays()));
        }
    }

    /**
     * Returns the login state. When showLogin is true and the user is signed out, it also opens
     * the login screen.
     */
    public final boolean isLoggedIn(boolean showLogin) {
        boolean isLogin = UserManager2.getInstance().isLoggedIn();
        if (!isLogin && showLogin) {
            LoginActivity.startForResult(activity);
        }
        return isLogin;
    }

    /**
     * Loads the same circle-cropped avatar into the full and mini views. A gray oval shows while
     * loading and the default image shows on error.
     */
    public final void loadAvatar(String avatarUrl) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.shape_oval_gray)
                .error(R.mipmap.img_user_default)
                .transform(new CircleCrop());

        // Adds an image-processing style suffix to the avatar URL so a square medium-size version
        // is requested.
        GlideUrl builder = ImageLoader.buildUrl(avatarUrl, "?x-oss-process=style/square_middle");
        Glide.with(activity)
                .load(builder)
                .apply(requestOptions)
                .into(ivAvatar);

        Glide.with(activity)
                .load(builder)
                .apply(requestOptions)
                .into(ivAvatarMini);
    }


    /**
     * Read by onAppBarOffsetChanged to block refresh. Changed only in toggleEditMode.
     */
    public boolean editMode;
    /**
     * Only null-checked and told about edit mode here. No code in this class assigns it.
     */
    public RecyItemTouchHelperCallback touchHelperCallback;
    /**
     * 86dp in pixels. One grid row.
     */
    public int gridItemHeight;

    public int gridSpanCount = 2;
    /**
     * gridItemHeight times gridSpanCount. Both animation directions start or end at this height.
     */
    public int collapsedGridHeight;

    /**
     * Flips edit mode and restyles the button as "complete" or "edit". Entering edit mode also
     * expands the grid, but leaving it does not collapse it.
     */
    @Deprecated
    public final void toggleEditMode() {
        if (!editMode) {
            editMode = true;
            tvEdit.setText(R.string.complete);
            tvEdit.setTextColor(Color.WHITE);
            tvEdit.setBackgroundResource(R.drawable.shape_orange_radius12);

            switchGridExpand(true);
        } else {
            editMode = false;
            tvEdit.setText(R.string.edit);
            // The opaque gray text color for the non-editing label.
            tvEdit.setTextColor(0xff616470);
            tvEdit.setBackgroundResource(R.drawable.shape_gray_white_radius12);
        }

        // The touch helper and grid adapter are null-checked because this class never assigns
        // them.
        if (touchHelperCallback != null) {
            touchHelperCallback.setEdit(editMode);
        }

        if (gridAdapter != null) {
            gridAdapter.setEdit(editMode);
        }
    }

    /**
     * Runs after the next layout pass, so rlSvipLayout.getHeight() returns its measured size and
     * not 0.
     */
    public final void adjustTopLayout() {
        empty.post(new Runnable() {

            @Override
            public void run() {

                // The runnable may run after the activity starts finishing. In that case it does
                // nothing.
                if (activity.isFinishing())
                    return;

                // Only a transparent status bar needs the toolbar and top action bar raised to
                // topBarHeight and the spacer set to the status bar height.
                if (transStatusBar) {
                    if (null != toolbar) {
                        toolbar.getLayoutParams().height = topBarHeight;
                        toolbar.requestLayout();

                        if (null != layoutTopAction) {
                            layoutTopAction.getLayoutParams().height = topBarHeight;
                            layoutTopAction.requestLayout();
                        }

                        if (null != viewStatusBar) {
                            viewStatusBar.getLayoutParams().height = DensityUtils.getStatusBarHeight(getResources());
                        }

                    }
                }

                if (null != rlSvipLayout) {
                    if (null != layoutTop) {
                        // The margin is the SVIP bar height plus 10dp. For example, a 120px bar at
                        // density 3 gives 150px, so layoutTop clears the SVIP bar below it.
                        int marginBottom = rlSvipLayout.getHeight() + DensityUtils.dp2px(10);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutTop.getLayoutParams();
                        layoutParams.bottomMargin = marginBottom;
                        layoutTop.requestLayout();
                    }
                }
            }
        });

    }

    /**
     * Replaced by a new animator on each animateGridHeight call that passes its height checks.
     */
    public ValueAnimator heightAnimator;

    /**
     * Animates the grid, sets the arrow to the opposite state and leaves edit mode when
     * collapsing.
     */
    @Deprecated
    public final void switchGridExpand(boolean isSelected) {
        animateGridHeight(isSelected);

        if (ivArrow != null) {
            // The arrow's selected state is the inverse of the expand request, so the next tap
            // reverses the direction.
            ivArrow.setSelected(!isSelected);
        }

        // Collapsing while editing also ends edit mode, so hidden rows are never left editable.
        if (!isSelected) {
            if (editMode) {
                toggleEditMode();
            }
        }
    }

    /**
     * Animates the grid between collapsedGridHeight and one 86dp row per line of four functions.
     * It stops early when the grid is already past the target threshold.
     */
    @Deprecated
    public final void animateGridHeight(boolean isSelected) {
        int count = getFunctionCount();
        if (count <= 0) {
            count = 5;
        } else {
            int spanCount = 4;
            // Rounds up to whole rows of four. For example, 9 functions give 9/4 = 2 plus 1
            // remainder row, so 3 rows.
            int lines = count / spanCount + (count % spanCount == 0 ? 0 : 1);
            count = lines;
        }
        // With 3 rows at 258px each, the expanded height is 774px.
        int expandHeight = gridItemHeight * count;
        int gridHeight = mRecyclerViewGrid.getHeight();
        if (isSelected) {
            // 是展开状态
            if (gridHeight > collapsedGridHeight) {
                // A grid already taller than collapsed counts as expanded, so no animation runs.
                return;
            }

            // Expansion always starts from the collapsed height, not from the current height.
            heightAnimator = ValueAnimator.ofInt(collapsedGridHeight, expandHeight);

        } else {
            // 是收起状态
            if (gridHeight < collapsedGridHeight) {
                // A grid already shorter than collapsed counts as collapsed, so no animation runs.
                return;
            }

            heightAnimator = ValueAnimator.ofInt(expandHeight, collapsedGridHeight);
        }

        // Each frame writes the height into the layout params and requests layout. A null check
        // covers a grid that has been unbound.
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (int) animation.getAnimatedValue();
                if (mRecyclerViewGrid != null) {
                    mRecyclerViewGrid.getLayoutParams().height = h;
                    mRecyclerViewGrid.requestLayout();
                }
            }
        });
        // Both directions take 300 ms, which matches the arrow's 300 ms click throttle.
        heightAnimator.setDuration(300);
        if (heightAnimator.isRunning()) {
            return;
        }
        heightAnimator.start();
    }

    /**
     * Returns the number of entries in functions, or 0 when it is empty.
     */
    @Deprecated
    public final int getFunctionCount() {
        int count = 0;
        if (!functions.isEmpty()) {
            count = functions.size();
        }

        return count;
    }
}
