/*
 * Drives the home "recommend" tab. It shows a game feed, a banner whose backdrop is tinted to
 * match it, and a group of floating buttons. On the first refresh it renders the home-page JSON
 * saved by the last page-1 response, then fetches page 1 from the network. Each page-1 result is
 * saved again, rebuilds the list and banner, and triggers the index-extra request; a page-2 result
 * is appended to the same list. The floating buttons change visibility from API checks when the
 * tab is shown and from RxBus string events. Scroll position is turned into a header alpha for the
 * registered ScrollAlphaListener.
 */
package com.a3733.gamebox.ui.gamehall;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.adapter.homepage.BannerRecommendImageAdapter;
import com.a3733.gamebox.adapter.homepage.MainHomeAdapter;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanBalance;
import com.a3733.gamebox.bean.JBeanCouponFisrtReceive;
import com.a3733.gamebox.bean.JBeanFirstCoupon;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.bean.JBeanUserRegression;
import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.bean.homepage.BeanHomeSubscribeGame;
import com.a3733.gamebox.bean.homepage.JBeanHomePage;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.user.MyGameTabActivity;
import com.a3733.gamebox.widget.AutoHeightBanner;
import com.a3733.gamebox.widget.RecentDlSwitcher;
import com.a3733.gamebox.widget.dialog.CertificationCheckDialog;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.a3733.gamebox.widget.dialog.IndexFirstReceiveCouponDialog2;
import com.a3733.gamebox.widget.dialog.OldUserComeBackDialog;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.AlphaPageTransformer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import app.common.ActionDispatcher;
import app.common.ChannelHelper;
import app.common.GameBoxHelper;
import app.common.ServiceContactHelper;

import app.service.AppManager;
import app.service.AppSettings;
import service.UserManager;
import app.service.UserManager2;



import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import listener.HeaderAlphaListener;
import listener.ScrollAlphaListener;


import bus.RxBus;

import util.ActivityNavigator;
import util.DensityUtils;
import util.GsonHelper;
import util.LoadingDialog;
import util.ToastUtil;

public class MainHomeRecommendFragment extends BaseRecyclerFragment implements HeaderAlphaListener {

    /**
     * Shown when logged out or when the user is not SVIP; hidden for SVIP users. It can also be
     * toggled by the float_image_svip RxBus events.
     */
    @BindView(R.id.ivSvip)
    ImageView ivSvipBtn;//Svip浮窗
    @BindView(R.id.banner)
    AutoHeightBanner mBanner;
    @BindView(R.id.fabService)
    View fabService;
    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.ivLimitWelfareCertification)
    ImageView ivLimitWelfareCertification;
    @BindView(R.id.ivFirstReceiveCoupon)
    ImageView ivFirstReceiveCoupon;
    @BindView(R.id.ivUserRegression)
    ImageView ivUserRegression;
    @BindView(R.id.llWelfareEnter)
    LinearLayout llWelfareEnter;
    @BindView(R.id.rootLayout)
    FrameLayout rootLayout;

    /**
     * Replaced by the server list on every page-1 apply, with a tab-action entry inserted at index
     * 0. Page-2 items are appended to it, and this same list is handed to the adapter.
     */
    public List<BeanCommon> gameList = new ArrayList<>();
    /**
     * Read later by posted runnables in setupBanner through bannerIndex, so it must still hold the
     * list that bannerIndex was chosen from.
     */
    public List<JBeanIndexIndex.BannerBean> bannerList;
    public MainHomeAdapter adapter;
    /**
     * Top inset taken from the tab fragment, or 0 without one. It is used as the banner's top
     * margin and added to the backdrop height.
     */
    public int topHeight;
    public ScrollAlphaListener scrollListener;

    /**
     * RxBus string subscription that drives the floating buttons; released in onDestroyView.
     */
    public Disposable subscription;
    public Random random;

    /**
     * Resolved once in initView. It is null when the host is not MainActivity or its first tab is
     * another type.
     */
    public MainHomeTabFragment tabFragment;
    /**
     * Banner backdrops keyed by the banner's title image URL. Once a colour or palette gradient is
     * built for a banner, selecting it again reuses the drawable without re-parsing or reloading
     * the image.
     */
    public Map<String, Drawable> drawableCache = new HashMap<>();

    /**
     * Stays true until the first successful network page-1 response. While true, onRefresh renders
     * cached JSON and the "refresh succeeded" toast is suppressed.
     */
    public boolean firstLoad = true;
    /**
     * -1 means no banner has been set up yet. The first setup picks a random index, and each later
     * setup advances by one and wraps; with 3 banners, index 2 becomes 3, which is at least 3, so
     * it resets to 0.
     */
    public int bannerIndex = -1;

    /**
     * Arguments are an empty Bundle, and readArguments reads nothing from it.
     */
    public static MainHomeRecommendFragment newInstance() {
        MainHomeRecommendFragment fragment = new MainHomeRecommendFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home_recommend;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        ActivityNavigator.setStatusBarLightMode(activity, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(getResources());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = statusBarHeight;
        }
        tabFragment = getTabFragment();

        adapter = new MainHomeAdapter(activity);
        adapter.setFloatingBtn(ivUserRegression, ivLimitWelfareCertification, ivFirstReceiveCoupon, ivSvipBtn);
        recyclerView.setAdapter(adapter);

        recyclerView.setAutoScrollToTop(false);

        refreshBannerMargin(true);
        adjustWelfareMargin();
        bindClickListeners();
    }

    @Override
    public boolean isAutoRefreshFirstTime() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        requestHomePage(page);
    }

    @Override
    public void onRefresh() {
        String homeData = AppSettings.getInstance().getMainHomeData();
        if (firstLoad && !TextUtils.isEmpty(homeData)) {
            try {
                JBeanHomePage homePage = GsonHelper.getGson().fromJson(homeData, JBeanHomePage.class);
                applyHomePage(homePage, 1, false);
            } catch (Exception e) {
            }
        }
        page = 1;
        requestHomePage(1); // 最新
    }

    @Override
    public void onShownChanged(boolean isNowShown, boolean isHiddenChanged) {
        super.onShownChanged(isNowShown, isHiddenChanged);
        if (mBanner != null) {
            RxBus.getDefault().post(new RecentDlSwitcher.StateChangeEvent(isNowShown));
        }
        if (isNowShown) {
            refreshBannerMargin(false);
            checkFirstReceiveCoupon();
            refreshSvipButton();
        }
    }

    /**
     * Logged-out users always see the button. For logged-in users, the balance response updates
     * the stored user, and the button hides only if that user is SVIP. A failed request leaves the
     * visibility as it was. The view null check covers callbacks that arrive after the views are
     * unbound.
     */
    public final void refreshSvipButton() {
        if (!UserManager2.getInstance().isLoggedIn()) {
            if (ivSvipBtn != null) {
                ivSvipBtn.setVisibility(View.VISIBLE);
            }
        } else {
            ApiClient.getInstance().getBalance(activity, new ApiCallback<JBeanBalance>() {
                @Override
                public void onSuccess(JBeanBalance jBeanBalance) {
                    BeanUser user = UserManager2.getInstance().updateBalance(jBeanBalance.getData());
                    if (ivSvipBtn == null) {
                        return;
                    }
                    if (user != null && user.getIsSvip()) {
                        ivSvipBtn.setVisibility(View.GONE);
                    } else {
                        ivSvipBtn.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        }
    }

    /**
     * On a CPS channel the coupon button is always hidden. Otherwise it is shown only while the
     * server says the first coupon has not been received. Errors leave it unchanged.
     */
    public final void checkFirstReceiveCoupon() {
        ApiClient.getInstance().isFirstCouponReceived(activity, new ApiCallback<JBeanCouponFisrtReceive>() {
            @Override
            public void onSuccess(JBeanCouponFisrtReceive result) {
                boolean isReceive = result.getData().isIsReceive();
                if (ivFirstReceiveCoupon != null) {
                    if (!ChannelHelper.isCpsChannel(activity)) {
                        if (isReceive) {
                            ivFirstReceiveCoupon.setVisibility(View.GONE);
                        } else {
                            ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ivFirstReceiveCoupon.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * atOnce is true only from initView. In that case it attaches the header and sets the banner
     * height from the full screen width at scale 1.0, until setupBanner applies the selected
     * banner's own scale. The margin work is posted so that it runs after the current layout pass.
     * getTopHeight is read at that point, not at call time.
     */
    public final void refreshBannerMargin(boolean atOnce) {
        if (header != null && atOnce) {
            header.attachTo(recyclerView);
        }
        if (mBanner != null) {
            mBanner.post(new Runnable() {
                @Override
                public void run() {
                    topHeight = getTopHeight();
                    if (mBanner != null) {
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBanner.getLayoutParams();
                        lp.setMargins(0, topHeight, 0, 0);
                        mBanner.setLayoutParams(lp);
                    }
                    if (atOnce) {
                        int screenWidth = DensityUtils.getScreenSize(activity)[0];
                        mBanner.setGameHeight(screenWidth, 1.0);
                    }
                }
            });
        }
    }

    /**
     * Sets a 10dp right and bottom margin on the welfare entry group after it has been laid out.
     */
    public final void adjustWelfareMargin() {
        if (llWelfareEnter != null) {
            llWelfareEnter.post(new Runnable() {
                @Override
                public void run() {
                    if (llWelfareEnter != null) {
                        int bottomMargin = DensityUtils.dp2px(10);
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) llWelfareEnter.getLayoutParams();
                        lp.setMargins(0, 0, bottomMargin, bottomMargin);
                        llWelfareEnter.setLayoutParams(lp);
                    }
                }
            });
        }
    }

    /**
     * Each floating button's clicks are throttled, so only the first click in each 1000ms or 500ms
     * window acts. This keeps repeated taps from firing duplicate requests or dialogs.
     */
    public final void bindClickListeners() {
        RxView.clicks(fabService).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ServiceContactHelper.openCustomerService(activity);
            }
        });

        // A logged-in user gets a user-info check. When authStatus is 2, the user is told that
        // authenticated users cannot join. Any other status opens the certification dialog. The
        // button is hidden after any click, whether or not the user is logged in.
        RxView.clicks(ivLimitWelfareCertification).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (UserManager2.getInstance().isLoggedIn()) {
                    LoadingDialog.showLoading(activity);
                    ApiClient.getInstance().getUserExInfo(activity, new ApiCallback<JBeanUserEx>() {
                        @Override
                        public void onSuccess(JBeanUserEx jBeanUserEx) {
                            LoadingDialog.dismissProgressDialog();
                            BeanUserEx bean = jBeanUserEx.getData();
                            // A missing payload becomes a default bean, so the status check below
                            // runs without a null dereference.
                            if (bean == null) bean = new BeanUserEx();
                            if (bean.getAuthStatus() == 2) {
                                if (!ActivityNavigator.isFinishing(activity)) {
                                    ToastUtil.show(activity, getString(R.string.authenticated_users_cannot_participate_in_activities));
                                }
                            } else {
                                CertificationCheckDialog dialog = new CertificationCheckDialog(activity);
                                dialog.show();
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            LoadingDialog.dismissProgressDialog();
                        }
                    });
                }
                if (ivLimitWelfareCertification != null) {
                    ivLimitWelfareCertification.setVisibility(View.GONE);
                }
            }
        });

        // The button is hidden first. requestFirstCoupon shows it again when the request fails or
        // returns no data.
        RxView.clicks(ivFirstReceiveCoupon).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (ivFirstReceiveCoupon != null) {
                    ivFirstReceiveCoupon.setVisibility(View.GONE);
                }
                requestFirstCoupon();
            }
        });

        // Only logged-in users are checked. The comeback dialog opens only when the response
        // carries data that marks the user as returning; otherwise nothing visible happens.
        RxView.clicks(ivUserRegression).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (UserManager2.getInstance().isLoggedIn()) {
                    LoadingDialog.showLoading(activity);
                    ApiClient.getInstance().isRegression(activity, new ApiCallback<JBeanUserRegression>() {
                        @Override
                        public void onSuccess(JBeanUserRegression jBeanUserRegression) {
                            LoadingDialog.dismissProgressDialog();
                            JBeanUserRegression.DataBean dataBean = jBeanUserRegression.getData();
                            if (dataBean != null && dataBean.isRegression()) {
                                OldUserComeBackDialog olderDialog = new OldUserComeBackDialog(activity);
                                olderDialog.initData(dataBean);
                                olderDialog.show();
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            LoadingDialog.dismissProgressDialog();
                        }
                    });
                }
            }
        });

        // Logged-in users go to the SVIP page; others are sent to login for a result.
        RxView.clicks(ivSvipBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (UserManager2.getInstance().isLoggedIn()) {
                    ActionDispatcher.openSvip(activity);
                } else {
                    LoginActivity.startForResult(activity);
                }
            }
        });

        // Lets other screens show or hide the floating buttons by posting fixed action strings.
        // Unknown strings are ignored. The first-coupon show event is dropped on CPS channels,
        // matching checkFirstReceiveCoupon.
        subscription = RxBus.getDefault().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull String action) throws Exception {
                if ("float_image_certification_show".equals(action)) {
                    if (ivLimitWelfareCertification != null) {
                        ivLimitWelfareCertification.setVisibility(View.VISIBLE);
                    }
                } else if ("float_image_certification_hide".equals(action)) {
                    if (ivLimitWelfareCertification != null) {
                        ivLimitWelfareCertification.setVisibility(View.GONE);
                    }
                } else if ("float_image_first_coupon_show".equals(action)) {
                    if (ChannelHelper.isCpsChannel(activity)) return;
                    if (ivFirstReceiveCoupon != null) {
                        ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                    }
                } else if ("float_image_first_coupon_hide".equals(action)) {
                    if (ivFirstReceiveCoupon != null) {
                        ivFirstReceiveCoupon.setVisibility(View.GONE);
                    }
                } else if ("float_image_user_regression_show".equals(action)) {
                    if (ivUserRegression != null) {
                        ivUserRegression.setVisibility(View.VISIBLE);
                    }
                } else if ("float_image_user_regression_hide".equals(action)) {
                    if (ivUserRegression != null) {
                        ivUserRegression.setVisibility(View.GONE);
                    }
                } else if ("float_image_svip_show".equals(action)) {
                    if (ivSvipBtn != null) {
                        ivSvipBtn.setVisibility(View.VISIBLE);
                    }
                } else if ("float_image_svip_hide".equals(action)) {
                    if (ivSvipBtn != null) {
                        ivSvipBtn.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void readArguments() {

    }

    /**
     * Receiver for the header alpha. Until it is set, setMainHeaderViewAlpha returns without doing
     * anything.
     */
    public void setOnScrollListener(ScrollAlphaListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public void setMainHeaderViewAlpha() {
        if (recyclerView == null || scrollListener == null) return;
        LinearLayoutManager lm = ((LinearLayoutManager) recyclerView.getLayoutManager());
        int first = lm.findFirstVisibleItemPosition();
        if (first != 0) {
            scrollListener.onAlphaChanged(1.0f);
        } else {
            if (header == null) return;
            if (header.getHeight() <= 0) return;
            int headerHeight = header.getHeight();
            float y = -header.getY(); // 必须负值
            if (headerHeight <= 0) return;
            float alpha;
            if (y > headerHeight) {
                alpha = 1.0f;
            } else {
                if (y < 5) y = 0;
                alpha = 1.0f * y / headerHeight;
            }
            scrollListener.onAlphaChanged(alpha);
        }
    }

    /**
     * An external trigger that refreshes from the network only, without the cached-JSON step. It
     * shows the spinner and resets to page 1. It scrolls smoothly when the first item is still
     * visible and jumps straight to the top when the list is deeper.
     */
    public void refresh() {
        swipeRefreshLayout.setRefreshing(true);
        page = 1;
        requestHomePage(1);
        if (recyclerView != null) {
            if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0) {
                recyclerView.smoothScrollToPosition(0);
            } else {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * Non-null data opens the coupon dialog with its coupons. Empty data or an error brings back
     * the button that the click hid. The loading dialog is dismissed on both paths.
     */
    public final void requestFirstCoupon() {
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().getFirstCoupon(activity, new ApiCallback<JBeanFirstCoupon>() {
            @Override
            public void onSuccess(JBeanFirstCoupon result) {
                LoadingDialog.dismissProgressDialog();
                JBeanFirstCoupon.DataBean dataBean = result.getData();
                if (dataBean != null) {
                    showFirstCouponDialog(dataBean.getCoupon());
                } else {
                    if (ivFirstReceiveCoupon != null) {
                        ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (ivFirstReceiveCoupon != null) {
                    ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                }
                LoadingDialog.dismissProgressDialog();
            }
        });
    }

    /**
     * Returns null unless the host is MainActivity and its first tab fragment is a
     * MainHomeTabFragment. In that case getTopHeight falls back to 0.
     */
    public final MainHomeTabFragment getTabFragment() {
        MainHomeTabFragment fragment = null;
        if (activity instanceof MainActivity) {
            if (((MainActivity) activity).mTab1Fragment != null) {
                if (((MainActivity) activity).mTab1Fragment instanceof MainHomeTabFragment) {
                    fragment = (MainHomeTabFragment) ((MainActivity) activity).mTab1Fragment;
                }
            }
        }
        return fragment;
    }

    /**
     * The parameter shadows the page field. A null payload is reported to the list as an error
     * with code 0. For page 1, the full response is saved as JSON for the next cold start, and
     * firstLoad is cleared after the toast check, so only refreshes after the first one show it.
     * The booking notice from the same result is shown 500ms later.
     */
    public final void requestHomePage(final int page) {
        ApiClient.getInstance().getHomePageV2(activity, page, new ApiCallback<JBeanHomePage>() {
            @Override
            public void onSuccess(JBeanHomePage result) {
                if (result.getData() == null) {
                    recyclerView.onNg(0, "");
                    return;
                }

                if (page == 1) {
                    String jsonStr = GsonHelper.getGson().toJson(result);
                    AppSettings.getInstance().setMainHomeData(jsonStr);
                    if (!firstLoad) {
                        ToastUtil.show(activity, getString(R.string.refresh_succeeded));
                    }
                    firstLoad = false;

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showBookingNotice(result.getData().getFirstServiceAlert());
                        }
                    }, 500);
                }
                applyHomePage(result, page, true);
            }

            @Override
            public void onError(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    /**
     * Sends the stored virtual-phone flag. On data, it updates the user manager and the app
     * configs, then may open the configured game. Errors are ignored.
     */
    public final void requestIndexExtra() {
        String virtual = AppSettings.getInstance().getIsVirtualPhone();
        ApiClient.getInstance().getIndexExtra(activity, virtual, new ApiCallback<JBeanIndexExtra>() {
            @Override
            public void onSuccess(JBeanIndexExtra result) {
                JBeanIndexExtra.DataBean data = result.getData();
                if (data != null) {
                    UserManager.getInstance().updateIndexExtra(activity, data, false);
                    AppManager.getInstance().setConfigs(data.getConfigs());
                    handleJumpGame(data);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * The dialog callbacks are empty, so its outcome does not change the coupon button, which
     * stays hidden after the click.
     */
    public final void showFirstCouponDialog(List<JBeanFirstCoupon.CouponBean> list) {
        IndexFirstReceiveCouponDialog2 dialog = new IndexFirstReceiveCouponDialog2(activity);
        dialog.setList(list);
        dialog.setOnActionListener(new IndexFirstReceiveCouponDialog2.ReceiveCallback() {
            @Override
            public void onReceived() {

            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onClose() {

            }
        });
        dialog.show();
    }

    /**
     * Page 1 replaces the list and sets up the banner when there are banners and the view is
     * bound. It inserts the tab-action row, marks the first item of view type 2 with its collect
     * data, sets page to 2 and reports success. The clock is checked only when checkTime is true.
     * The index-extra request runs on every page-1 apply, cached or not. Page 2 appends items and
     * turns on the more-games tip.
     */
    public final void applyHomePage(JBeanHomePage result, int page, boolean checkTime) {
        if (header != null) header.setVisibility(View.VISIBLE);
        JBeanHomePage.DataBean data = result.getData();
        if (page == 1) { // 刷新
            gameList = data.getGameList();
            bannerList = data.getBanner();
            if (bannerList != null && !bannerList.isEmpty()) {
                if (mBanner != null) {
                    setupBanner(bannerList);
                }
            }

            // Each page-1 apply registers a scroll listener, which keeps the header alpha in step
            // with scrolling.
            addScrollListener();

            addTabActionItem(data, gameList, 0);
            applyCollectByViewType(gameList, 2);

            adapter.setItems(gameList);
            // Qualified with the class name because the page parameter shadows the field. This
            // sets the value onLoadMore will request next.
            MainHomeRecommendFragment.this.page = 2;

            recyclerView.onOk(true, result.getMsg());
            if (checkTime) GameBoxHelper.checkTimeError(activity, result.getTime());

            requestIndexExtra();

        } else if (page == 2) { // 更多数据
            // The local list holds only the newly fetched items. The collect marking therefore
            // looks only among them, and since the same objects were appended to the field list,
            // the adapter sees the change.
            List<BeanCommon> gameList = data.getGameList();
            if (gameList != null && !gameList.isEmpty()) {
                this.gameList.addAll(gameList);

                applyCollectByViewType(gameList, 4);
                applyCollectByViewType(gameList, 5);
            }
            adapter.setItems(this.gameList);
            adapter.setMoreGameTip(true);

            recyclerView.onOk(false, result.getMsg());
        }
    }

    public final void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                setMainHeaderViewAlpha();
            }
        });
    }

    /**
     * Wraps all tab actions in one BeanCommon inserted at index and returns the next free index.
     * Example: index 0 with actions inserts at 0 and returns 1. Without actions, the list is
     * untouched and 0 is returned.
     */
    public final int addTabActionItem(JBeanHomePage.DataBean data, List<BeanCommon> gameList, int index) {
        List<BeanAction> tabAction = data.getTabAction();
        if (tabAction != null && !tabAction.isEmpty()) {
            BeanCommon beanCommon = new BeanCommon();
            beanCommon.setTabAction(tabAction);
            gameList.add(index, beanCommon);
            index += 1;
        }
        return index;
    }

    /**
     * Only the first non-null item with the given view type is updated; later matches are left
     * alone.
     */
    public final void applyCollectByViewType(List<BeanCommon> gameList, int viewType) {
        for (int i = 0; i < gameList.size(); i++) {
            BeanCommon item = gameList.get(i);
            if (item != null) {
                if (item.getViewType() == viewType) {
                    applyCollectViewType(item, viewType);
                    break;
                }
            }
        }
    }

    /**
     * Items without collect data are left unchanged.
     */
    public final void applyCollectViewType(BeanCommon item, int viewType) {
        BeanHomeCollect collect = item.getCollect();
        if (collect != null) {
            item.setCollectAndViewType(collect, viewType);
        }
    }

    /**
     * The banner cannot be swiped and does not auto-loop. Within this class, the visible item
     * changes only when this method runs again on the next page-1 apply. The background height is
     * the banner width divided by the selected banner's scale, plus topHeight and 10dp. Example:
     * width 1080, scale 2.0, topHeight 150 and 10dp = 30px gives 540 + 150 + 30 = 720.
     */
    public final void setupBanner(List<JBeanIndexIndex.BannerBean> list) {
        if (random == null) {
            random = new Random();
        }
        if (bannerIndex == -1) {
            bannerIndex = random.nextInt(list.size());
        } else {
            if (++bannerIndex >= list.size()) {
                bannerIndex = 0;
            }
        }

        mBanner.addBannerLifecycleObserver(this);
        // getActivity is used here, while the rest of the class uses the activity field.
        BannerRecommendImageAdapter bannerAdapter = new BannerRecommendImageAdapter(getActivity(), list);
        mBanner.setAdapter(bannerAdapter);

        final int[] screenSize = DensityUtils.getScreenSize(activity);
        int subtractW = DensityUtils.dp2px(0);
        final int bannerWidth = screenSize[0] - subtractW;

        // Posted so the height is set after layout, using the scale of the banner at bannerIndex
        // in the bannerList field.
        mBanner.post(new Runnable() {
            @Override
            public void run() {
                mBanner.setGameHeight(bannerWidth, bannerList.get(bannerIndex).getScale());
            }
        });

        mBanner.addPageTransformer(new AlphaPageTransformer());
        mBanner.isAutoLoop(false);
        mBanner.setUserInputEnabled(false); // 不允许手动滑动

        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selected page re-tints the backdrop from the banner at that position.
                updateBannerBackground(list.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        topHeight = getTopHeight();
        if (ivBg != null) {
            ivBg.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBg.getLayoutParams();
                    layoutParams.height = (int) (bannerWidth / bannerList.get(bannerIndex).getScale()) + topHeight + DensityUtils.dp2px(10);
                    ivBg.setLayoutParams(layoutParams);
                }
            });
        }

        if (mBanner != null) {
            mBanner.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBanner.getLayoutParams();
                    lp.setMargins(0, topHeight, 0, 0);
                    mBanner.setLayoutParams(lp);
                }
            });
        }

        // The backdrop is tinted for the chosen banner before the item is selected. setCurrentItem
        // receives bannerIndex + 1, so the banner position and the list index differ by one here.
        updateBannerBackground(list.get(bannerIndex));
        mBanner.setCurrentItem(bannerIndex + 1, false);
    }

    /**
     * Does nothing while the banner is missing or not shown. The order of sources is a cached
     * drawable, then a configured colour, then a palette taken from the title image.
     */
    public final void updateBannerBackground(JBeanIndexIndex.BannerBean bean) {
        if (mBanner == null) {
            return;
        }
        if (!mBanner.isShown()) {
            return;
        }
        Drawable drawable = drawableCache.get(bean.getTitleimg());
        if (drawable != null) {
            ivBg.setBackgroundDrawable(drawable);
        } else {
            if (!isEmpty(bean.getColorValue())) {
                applyBannerColor(bean);
            } else { // 如果平台端没配置颜色，则自动提取bitmap中的颜色
                loadBannerBitmap(bean);
            }
        }
    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws on anything else.
     * Such a value falls back to extracting a colour from the image. The gradient runs from the
     * colour at the top to transparent at the bottom.
     */
    public final void applyBannerColor(JBeanIndexIndex.BannerBean bean) {
        if (isEmpty(bean.getColorValue())) return;
        try {
            int color = Color.parseColor(bean.getColorValue());
            applyBannerGradient(bean, new int[]{color, Color.TRANSPARENT});
        } catch (Exception e) {
            loadBannerBitmap(bean);
        }
    }

    /**
     * Caches the gradient under the title image URL before applying it, so the cache fills even if
     * ivBg is already unbound.
     */
    public final void applyBannerGradient(JBeanIndexIndex.BannerBean bean, int[] ints) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, ints);
        drawableCache.put(bean.getTitleimg(), drawable);
        if (ivBg != null) {
            ivBg.setBackgroundDrawable(drawable);
        }
    }

    /**
     * DiskCacheStrategy.ALL caches both the source and the decoded image, so reloading the same
     * banner image avoids the network. A failed load leaves the current backdrop in place.
     */
    public final void loadBannerBitmap(JBeanIndexIndex.BannerBean bean) {
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(activity)
                .asBitmap()
                .load(bean.getTitleimg())
                .apply(options)
                .into(new PaletteBitmapTarget(this, bean));
    }

    /**
     * Passes the fragment and the banner from the Glide load to the async palette step. The
     * fragment is held by a strong reference until the target is done.
     */
    static class PaletteBitmapTarget extends SimpleTarget<Bitmap> {

        private final MainHomeRecommendFragment fragment;
        private final JBeanIndexIndex.BannerBean bean;

        public PaletteBitmapTarget(MainHomeRecommendFragment fragment, JBeanIndexIndex.BannerBean bean) {
            this.fragment = fragment;
            this.bean = bean;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            Palette.from(resource).generate(new PaletteGenerateListener(this));
        }
    }

    /**
     * Prefers the muted swatch, then the vibrant one, then the first swatch in the list. If none
     * exist, nothing is applied or cached, so the next selection of that banner tries again.
     */
    static class PaletteGenerateListener implements Palette.PaletteAsyncListener {

        private final PaletteBitmapTarget target;

        public PaletteGenerateListener(PaletteBitmapTarget target) {
            this.target = target;
        }

        @Override
        public void onGenerated(Palette palette) {
            Palette.Swatch swatch = palette.getMutedSwatch();
            if (swatch == null) {
                swatch = palette.getVibrantSwatch();
            }
            if (swatch == null) {
                List<Palette.Swatch> swatches = palette.getSwatches();
                if (swatches != null && swatches.size() > 0) {
                    swatch = swatches.get(0);
                }
            }
            if (swatch != null) {
                int rgb = swatch.getRgb();
                int[] ints = new int[]{rgb, Color.TRANSPARENT};
                target.fragment.applyBannerGradient(target.bean, ints);
            }
        }
    }

    /**
     * Returns 0 when no tab fragment was resolved, so the banner margin and backdrop height then
     * ignore any top inset.
     */
    public final int getTopHeight() {
        if (tabFragment != null) {
            return tabFragment.getTopHeight();
        }
        return 0;
    }

    /**
     * Opens the configured game only when the jump data exists, is switched on with 1 and has a
     * game id. The stored first-jump flag must also still be set. Clearing that flag afterwards
     * means it opens at most once until the setting is reset.
     */
    public final void handleJumpGame(JBeanIndexExtra.DataBean data) {
        if (data.getJumpGameBean() == null) return;
        if (data.getJumpGameBean().getIsOpen() != 1) return;
        if (isEmpty(data.getJumpGameBean().getGameId())) return;
        if (AppSettings.getInstance().isFirstJumpGameDetail()) {
            GameDetailActivity.start(activity, data.getJumpGameBean().getGameId());
            AppSettings.getInstance().setFirstJumpGameDetail(false);
        }
    }

    /**
     * Created once and reused. Its title, message and buttons are set only at creation, and it is
     * shown only when not already showing.
     */
    public CommonDialog noticeDialog;

    /**
     * Skipped when there is no data, the user is logged out, the notice text is empty or the
     * flavor setting is 2. The positive button checks login again before opening the game tab
     * screen at index 3.
     */
    public final void showBookingNotice(BeanHomeSubscribeGame subscribeGame) {
        if (subscribeGame == null) return;
        if (!UserManager2.getInstance().isLoggedIn()) return;
        String notice = subscribeGame.getNoticeWord();
        if (isEmpty(notice)) return;
        boolean dayLogin = AppSettings.getInstance().getFlavor() == 2;
        if (dayLogin) return;

        if (noticeDialog == null) {
            noticeDialog = new CommonDialog(activity, true);
            noticeDialog.setTitle(getString(R.string.booking_game_launch_notice));
            noticeDialog.setMsg(notice);
            noticeDialog.setPositiveBtn(getString(R.string.view_now), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!UserManager2.getInstance().isLoggedIn()) {
                        return;
                    }
                    MyGameTabActivity.start(activity, 3);
                }
            });
            noticeDialog.setCancelBtn(getString(R.string.i_got_it), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
        if (noticeDialog != null && !noticeDialog.isShowing()) {
            noticeDialog.show();
        }
    }

    /**
     * The RxBus subscription is released before the base teardown, so later button events no
     * longer reach this fragment's views.
     */
    @Override
    public void onDestroyView() {
        RxBus.unregister(subscription);
        super.onDestroyView();
    }

}
