/*
 * Drives a home page screen. On refresh it first shows the home data cached in AppSettings, then
 * fetches page 1 from ApiClient, stores its JSON back, and builds the list with rebate and
 * tab-action rows ahead of the games; load-more fetches page 2 and appends foot and category rows.
 * A banner above the list colors the background image from each banner's configured color or,
 * failing that, from a palette taken through BannerColorTarget, with results cached per image.
 * Scrolling fades in the search bar and swaps its icons, while RxBus string events and several API
 * checks show or hide the floating entry buttons.
 */
package com.a3733.gamebox.ui.gamehall;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.adapter.homepage.BannerImageAdapter;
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
import com.a3733.gamebox.bean.homepage.BeanHomeFoot;
import com.a3733.gamebox.bean.homepage.BeanHomeGameCate;
import com.a3733.gamebox.bean.homepage.BeanHomeRebate;
import com.a3733.gamebox.bean.homepage.BeanHomeSubscribeGame;
import com.a3733.gamebox.bean.homepage.JBeanHomePage;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.a3733.gamebox.ui.user.MyGameTabActivity;
import com.a3733.gamebox.widget.AutoHeightBanner;
import com.a3733.gamebox.widget.RecentDlSwitcher;
import com.a3733.gamebox.widget.dialog.CertificationCheckDialog;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.a3733.gamebox.widget.dialog.IndexFirstReceiveCouponDialog2;
import com.a3733.gamebox.widget.dialog.IndexSVIPDialog;
import com.a3733.gamebox.widget.dialog.OldUserComeBackDialog;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.AlphaPageTransformer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import api.AppEnvironment;
import api.ApiClient;
import api.ApiCallback;

import bus.RxBus;

import app.common.ChannelHelper;
import app.common.GameBoxHelper;
import app.common.PopupController;
import app.common.SearchHintHelper;
import app.common.ServiceContactHelper;

import app.service.UserManager2;
import app.service.AppManager;
import app.service.AppSettings;
import service.UserManager;


import util.ActivityNavigator;
import util.DensityUtils;
import util.GsonHelper;
import util.LoadingDialog;
import util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Deprecated
public class MainHomePageFragment extends BaseRecyclerFragment {

    @BindView(R.id.header)
    RecyclerViewHeader header;

    @BindView(R.id.ivBg)
    ImageView ivBg;

    @BindView(R.id.rlSearch)
    RelativeLayout rlSearch;

    @BindView(R.id.banner)
    AutoHeightBanner mBanner;

    @BindView(R.id.btnSearch)
    AppCompatTextView btnSearch;

    @BindView(R.id.ivSearchBg)
    ImageView ivSearchBg;

    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;

    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;

    @BindView(R.id.ivMessageCenter)
    ImageView ivMessageCenter;

    @BindView(R.id.fabService)
    View fabService;

    @BindView(R.id.viewSearch)
    View viewSearch;

    @BindView(R.id.redMessagePoint)
    View redMessagePoint;

    @BindView(R.id.rootLayout)
    FrameLayout rootLayout;

    @BindView(R.id.llWelfareEnter)
    LinearLayout llWelfareEnter;

    @BindView(R.id.ivLimitWelfareCertification)
    ImageView ivLimitWelfareCertification;

    @BindView(R.id.ivFirstReceiveCoupon)
    ImageView ivFirstReceiveCoupon;

    @BindView(R.id.ivUserRegression)
    ImageView ivUserRegression;

    @BindView(R.id.ivSvip)
    ImageView ivSvipBtn;

    /**
     * Subscription to RxBus string events that toggle the floating buttons; it is created in
     * bindClickListeners and disposed in onDestroyView, because its handler writes to view fields.
     */
    public Disposable noticeSubscription;

    public MainHomeAdapter homeAdapter;
    /**
     * Rows shown by homeAdapter; a page-1 response replaces this list with the server's list, and
     * page 2 appends to it in place.
     */
    public List<BeanCommon> gameList = new ArrayList<>();
    /**
     * Banners from the last page-1 response; setupBanner reads the first entry's scale for both
     * the banner and the background heights.
     */
    public List<JBeanIndexIndex.BannerBean> bannerList;

    /**
     * Built on the first subscribe notice and reused afterwards, so its title and message are set
     * only once.
     */
    public CommonDialog noticeDialog;

    /**
     * Whether the search bar currently shows its white asset set; it starts true to match the
     * white download icon set in initView, and updateSearchStyle skips all resource work until
     * this state flips.
     */
    public boolean searchIconWhite = true;

    /**
     * Creates the fragment with the status-bar flag stored under the "trans_status_bar" argument
     * key.
     */
    public static MainHomePageFragment newInstance(boolean transStatusBar) {
        MainHomePageFragment fragment = new MainHomePageFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home_page;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        ActivityNavigator.setStatusBarLightMode(activity, true);

        // On KitKat and later, viewSearch gets new layout params: wrap-content width and a height
        // equal to the status bar height. Below KitKat it keeps its XML size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarheight = DensityUtils.getStatusBarHeight(getResources());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.height = statusBarheight;
            if (viewSearch != null) {
                viewSearch.setLayoutParams(lp);
            }
        }

        // Starts with the white download icon, matching the initial true value of searchIconWhite.
        downloadBadgeView.setIcon(R.mipmap.ic_toolbar_download_white_48px);

        homeAdapter = new MainHomeAdapter(activity);
        homeAdapter.setFloatingBtn(ivUserRegression, ivLimitWelfareCertification, ivFirstReceiveCoupon, ivSvipBtn);
        recyclerView.setAdapter(homeAdapter);
        recyclerView.setAutoScrollToTop(false);

        // The header and welfare-entry adjustments post to their views, so they run after the
        // first layout pass.
        setupHeaderLayout();
        setupWelfareEnterMargin();

        bindClickListeners();
    }

    /**
     * Attaches the header to the list and sets margins once the views are measured; both steps
     * post a Runnable because getHeight and the current layout params are only reliable after
     * layout.
     */
    public final void setupHeaderLayout() {
        if (header != null) {
            // setSearchViewAlpha later reads this header's Y position as the scroll distance.
            header.attachTo(recyclerView);
            header.post(new Runnable() {
                @Override
                public void run() {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) header.getLayoutParams();
                    // The cast requires the header's parent to be a FrameLayout; any other parent
                    // type would throw ClassCastException.
                    params.bottomMargin = DensityUtils.dp2px(6.0F);
                    header.setLayoutParams(params);
                }
            });
        }


        // Sets the banner's top margin to the search bar's measured height so the banner starts
        // just below it; setupBanner applies the same offset again when banners arrive.
        if (rlSearch != null && mBanner != null) {
            rlSearch.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBanner.getLayoutParams();
                    params.setMargins(0, rlSearch.getHeight(), 0, 0);
                    mBanner.setLayoutParams(params);
                }
            });
        }
    }

    /**
     * Sets 10 dp right and bottom margins on the welfare entry after layout; the cast requires a
     * FrameLayout parent.
     */
    public final void setupWelfareEnterMargin() {
        if (llWelfareEnter != null) {
            llWelfareEnter.post(new Runnable() {
                @Override
                public void run() {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) llWelfareEnter.getLayoutParams();
                    lp.setMargins(0, 0, DensityUtils.dp2px(10.0F), DensityUtils.dp2px(10.0F));
                    llWelfareEnter.setLayoutParams(lp);
                }
            });
        }
    }

    /**
     * Each toolbar and floating button goes through RxView clicks with throttleFirst, so only the
     * first tap in each 1000 ms acts (500 ms for the regression and SVIP buttons). The method also
     * subscribes to the bus events that drive the floating buttons.
     */
    public final void bindClickListeners() {
        RxView.clicks(fabService)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ServiceContactHelper.openCustomerService(activity);
                    }
                });

        bindThrottledClick(btnSearch, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SearchActivity.start(activity, btnSearch);
            }
        });

        RxView.clicks(downloadBadgeView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityNavigator.start(activity, AppManagerActivity.class);
                    }
                });

        RxView.clicks(ivMessageCenter)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The message center requires login; a logged-out user is sent to
                        // LoginActivity for a result instead.
                        if (!UserManager2.getInstance().isLoggedIn()) {
                            LoginActivity.startForResult(activity);
                            return;
                        }
                        MessageCenterActivity.start(activity, true);
                    }
                });

        RxView.clicks(ivQrCode)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        QRCodeActivity.start(activity);
                    }
                });

        RxView.clicks(ivLimitWelfareCertification)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The auth status is checked only for logged-in users: status 2 gets a
                        // toast, and any other status opens the certification dialog.
                        if (UserManager2.getInstance().isLoggedIn()) {
                            LoadingDialog.showLoading(activity);
                            ApiClient.getInstance().getUserExInfo(activity, new ApiCallback<JBeanUserEx>() {
                                @Override
                                public void onError(int code, String msg) {
                                    LoadingDialog.dismissProgressDialog();
                                }

                                @Override
                                public void onSuccess(JBeanUserEx jBeanUserEx) {
                                    LoadingDialog.dismissProgressDialog();
                                    BeanUserEx data = jBeanUserEx.getData();
                                    if (data == null) {
                                        // A missing data object is replaced with a default
                                        // BeanUserEx so that getAuthStatus can still be called.
                                        data = new BeanUserEx();
                                    }
                                    int authStatus = data.getAuthStatus();
                                    if (authStatus == 2) {
                                        ToastUtil.show(activity, "已认证的用户无法参与活动哦~");
                                    } else {
                                        CertificationCheckDialog certificationDialog = new CertificationCheckDialog(activity);
                                        certificationDialog.show();
                                    }
                                }
                            });
                        }
                        // Runs for logged-in and logged-out users alike, before the API answers,
                        // so every tap hides the button; in this class only the bus show event
                        // makes it visible again.
                        ivLimitWelfareCertification.setVisibility(View.GONE);
                    }
                });

        RxView.clicks(ivFirstReceiveCoupon)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The button hides at once; requestFirstCoupon shows it again if the
                        // request fails or returns no data, so the user can retry.
                        ivFirstReceiveCoupon.setVisibility(View.GONE);
                        requestFirstCoupon();
                    }
                });

        RxView.clicks(ivUserRegression)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Taps from logged-out users do nothing; for logged-in users the comeback
                        // dialog opens only when the response data exists and isRegression() is
                        // true.
                        if (UserManager2.getInstance().isLoggedIn()) {
                            LoadingDialog.showLoading(activity);
                            ApiClient.getInstance().isRegression(activity, new ApiCallback<JBeanUserRegression>() {
                                @Override
                                public void onError(int code, String msg) {
                                    LoadingDialog.dismissProgressDialog();
                                }

                                @Override
                                public void onSuccess(JBeanUserRegression jBeanUserRegression) {
                                    LoadingDialog.dismissProgressDialog();
                                    JBeanUserRegression.DataBean data = jBeanUserRegression.getData();
                                    if (data != null && data.isRegression()) {
                                        OldUserComeBackDialog dialog = new OldUserComeBackDialog(activity);
                                        dialog.initData(data);
                                        dialog.show();
                                    }
                                }
                            });
                        }

                    }
                });

        RxView.clicks(ivSvipBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showSvipDialog();
                    }
                });

        // Show or hide the floating entry buttons on bus events
        noticeSubscription = RxBus.getInstance()
                .toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull String event) throws Exception {
                        // Each recognised event string maps to one button and one visibility, and
                        // unknown strings are ignored; the null checks cover fields that may not
                        // be bound.
                        if ("float_image_certification_show".equals(event)) {
                            if (ivLimitWelfareCertification != null)
                                ivLimitWelfareCertification.setVisibility(View.VISIBLE);
                        } else if ("float_image_certification_hide".equals(event)) {
                            if (ivLimitWelfareCertification != null)
                                ivLimitWelfareCertification.setVisibility(View.GONE);
                        } else if ("float_image_first_coupon_show".equals(event)) {
                            // The first-coupon show event is ignored on a CPS channel, matching
                            // checkFirstCouponState, which keeps that button hidden there.
                            if (!ChannelHelper.isCpsChannel(activity)) {
                                if (ivFirstReceiveCoupon != null)
                                    ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                            }
                        } else if ("float_image_first_coupon_hide".equals(event)) {
                            if (ivFirstReceiveCoupon != null)
                                ivFirstReceiveCoupon.setVisibility(View.GONE);
                        } else if ("float_image_user_regression_show".equals(event)) {
                            if (ivUserRegression != null)
                                ivUserRegression.setVisibility(View.VISIBLE);
                        } else if ("float_image_user_regression_hide".equals(event)) {
                            if (ivUserRegression != null)
                                ivUserRegression.setVisibility(View.GONE);
                        } else if ("float_image_svip_show".equals(event)) {
                            if (ivSvipBtn != null)
                                ivSvipBtn.setVisibility(View.VISIBLE);
                        } else if ("float_image_svip_hide".equals(event)) {
                            if (ivSvipBtn != null)
                                ivSvipBtn.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * True until the first page-1 response succeeds; while it is true, onRefresh renders the
     * cached home JSON and loadHomePage skips the success toast.
     */
    public boolean firstLoad = true;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The initial load is started here explicitly; isAutoRefreshFirstTime returns false.
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        // The bus subscription is disposed before the views go away, because its handler sets
        // visibility on view fields.
        RxBus.unsubscribe(noticeSubscription);
        super.onDestroyView();
    }

    @Override
    public boolean isAutoRefreshFirstTime() {
        return false;
    }

    @Override
    public void onRefresh() {
        String json = AppSettings.getInstance().getMainHomeData();
        // Only the first refresh renders the cached JSON, which puts content on screen before the
        // network answers; sv is false, so the cached time skips checkTimeError.
        if (firstLoad && !TextUtils.isEmpty(json)) {
            try {
                // A cache that fails to parse is swallowed, and the network load below still runs.
                JBeanHomePage jBeanHomePage = GsonHelper.getGson().fromJson(json, JBeanHomePage.class);
                handleHomePage(jBeanHomePage, 1, false);
            } catch (Exception e) {
            }
        }

        // Every refresh restarts at page 1; handleHomePage sets page to 2 once that page arrives.
        page = 1;
        loadHomePage(page);
    }

    @Override
    public void onLoadMore() {
        // page is 2 after the first page has been handled, so load-more requests page 2, which
        // handleHomePage appends.
        loadHomePage(page);
    }

    /**
     * Shows the refresh spinner, reloads page 1 without the cached render and returns the list to
     * the top.
     */
    public void refresh() {
        swipeRefreshLayout.setRefreshing(true);
        page = 1;
        loadHomePage(page);

        if (recyclerView != null) {
            int firstItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            // Smooth-scrolls only when the first item is already visible, which keeps the
            // animation short; from further down the list jumps straight to the top.
            if (firstItemPosition == 0) {
                recyclerView.smoothScrollToPosition(0);
            } else {
                recyclerView.scrollToPosition(0);
            }

            // Recomputes the search bar style right away instead of waiting for a scroll callback.
            setSearchViewAlpha();
        }
    }

    /**
     * Renders a home page response. pageIndex 1 rebuilds the list and the banner, pageIndex 2
     * appends, and any other value only makes the header visible. sv marks a network response,
     * which enables the clock check.
     */
    public final void handleHomePage(JBeanHomePage jBeanHomePage, int pageIndex, boolean sv) {
        if (header != null) header.setVisibility(View.VISIBLE);
        JBeanHomePage.DataBean data = jBeanHomePage.getData();
        if (pageIndex == 1) {
            // Page 1 starts with a transparent search background, and alpha 0 selects the white
            // assets, as at the top of the list.
            updateSearchStyle(0f);

            gameList = data.getGameList();
            bannerList = data.getBanner();
            // The banner is set up only for a non-empty list, because setupBanner reads element 0.
            if (bannerList != null && !bannerList.isEmpty() && mBanner != null) {
                setupBanner(bannerList);
            }
            addScrollListener();

            // Rows are inserted at the front in this order: the rebate row at 0, then tab actions
            // at the returned index. With both present, rebate is row 0, tab actions row 1 and the
            // first game row 2.
            int index = addRebateList(data, gameList, 0);
            addTabActions(data, gameList, index);
            // Only the first row of view type 2 is converted into a collect row.
            markCollectByViewType(gameList, 2);

            homeAdapter.setItems(gameList);

            // The next load-more fetches page 2.
            page = 2;
            recyclerView.onOk(true, jBeanHomePage.getMsg());

            if (sv) {
                // The server time is compared with the device clock only for network responses.
                GameBoxHelper.checkTimeError(activity, jBeanHomePage.getTime());
            }

            // Extra index data is requested only after the first page has been rendered.
            loadIndexExtra();
        } else if (pageIndex == 2) {
            List<BeanCommon> moreList = data.getGameList();
            if (moreList != null && !moreList.isEmpty()) {
                gameList.addAll(moreList);
                // Only the newly fetched rows are searched, so page-1 rows are not marked again;
                // view types 4 and 5 each get their first match converted.
                markCollectByViewType(moreList, 4);
                markCollectByViewType(moreList, 5);
            }

            // The foot row and then the category row go after the appended games.
            addFootList(data, gameList);
            addGameCate(data, gameList);

            homeAdapter.setItems(gameList);
            homeAdapter.setMoreGameTip(true);

            recyclerView.onOk(false, jBeanHomePage.getMsg());
        }
    }

    /**
     * Scans the list in order and skips null entries. It stops at the first item whose view type
     * equals vt, even if that item has no collect data, so later matches stay untouched.
     */
    public final void markCollectByViewType(List<BeanCommon> list, int vt) {
        for (int i = 0; i < list.size(); i++) {
            BeanCommon beanCommon = list.get(i);
            if (beanCommon == null) {
                continue;
            }
            if (beanCommon.getViewType() == vt) {
                applyCollectState(beanCommon, vt);
                return;
            }
        }
    }

    /**
     * Switches a row to the given view type using its collect data; a row without collect data
     * keeps its type.
     */
    public final void applyCollectState(BeanCommon common, int customViewType) {
        BeanHomeCollect beanHomeCollect = common.getCollect();
        if (beanHomeCollect != null)
            common.setCollectAndViewType(beanHomeCollect, customViewType);
    }

    /**
     * Appends one row holding the whole foot list, and appends nothing when that list is null or
     * empty.
     */
    public final void addFootList(JBeanHomePage.DataBean data, List<BeanCommon> gameList) {
        List<BeanHomeFoot> footList = data.getFootList();
        if (footList != null && !footList.isEmpty()) {
            BeanCommon beanCommon = new BeanCommon();
            beanCommon.setFootList(footList);
            gameList.add(beanCommon);
        }
    }

    /**
     * Appends one category row when the response carries game category data.
     */
    public final void addGameCate(JBeanHomePage.DataBean data, List<BeanCommon> gameList) {
        BeanHomeGameCate beanHomeGameCate = data.getGameCate();
        if (beanHomeGameCate != null) {
            BeanCommon beanCommon = new BeanCommon();
            beanCommon.setGameCate(beanHomeGameCate);
            gameList.add(beanCommon);
        }
    }

    /**
     * Inserts a rebate row at index when rebates exist and returns the next free index, so 0
     * becomes 1; without rebates, index comes back unchanged.
     */
    public final int addRebateList(JBeanHomePage.DataBean data, List<BeanCommon> gameList, int index) {
        List<BeanHomeRebate> rebate = data.getRebate();
        if (rebate != null && !rebate.isEmpty()) {
            BeanCommon beanCommon = new BeanCommon();
            beanCommon.setRebateAndViewType(rebate);
            gameList.add(index, beanCommon);
            index++;
        }
        return index;
    }

    /**
     * Same contract as addRebateList, for tab actions: it inserts at index and returns index plus
     * one, or returns index unchanged when there are none.
     */
    public final int addTabActions(JBeanHomePage.DataBean data, List<BeanCommon> gameList, int index) {
        // 路由
        List<BeanAction> tabAction = data.getTabAction();
        if (tabAction != null && !tabAction.isEmpty()) {
            BeanCommon beanCommon = new BeanCommon();
            beanCommon.setTabAction(tabAction);
            gameList.add(index, beanCommon);
            index++;
        }
        return index;
    }

    /**
     * Background drawables keyed by each banner's title image value and filled by
     * applyGradientDrawable from either a configured color or a palette result. Revisiting a
     * banner reuses its gradient without parsing a color or loading the image again.
     */
    public Map<String, Drawable> backgroundCache = new HashMap<>();

    public final void setupBanner(final List<JBeanIndexIndex.BannerBean> banners) {
        // Registers this fragment as the banner's lifecycle owner.
        mBanner.addBannerLifecycleObserver(this);

        BannerImageAdapter bannerImageAdapter = new BannerImageAdapter(getActivity(), banners);
        mBanner.setAdapter(bannerImageAdapter);

        // The banner height is the first value from DensityUtils.getScreenSize minus 56 dp; it is
        // passed to AutoHeightBanner with the first banner's scale.
        final int bannerHeight = DensityUtils.getScreenSize(activity)[0] - DensityUtils.dp2px(56);
        mBanner.setHeight(bannerHeight, bannerList.get(0).getScale());

        mBanner.setBannerGalleryEffect(18, 10);

        mBanner.addPageTransformer(new AlphaPageTransformer());

        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position indexes the banners list passed in here, so each selected page drives
                // its own background.
                JBeanIndexIndex.BannerBean bannerBean = banners.get(position);
                updateBannerBackground(bannerBean);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The background spans bannerHeight / scale + the search bar height + 10 dp. For example,
        // 1000 / 2.0 + 150 + 30 = 680 px at a density where 10 dp is 30 px.
        if (ivBg != null && rlSearch != null) {
            ivBg.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivBg.getLayoutParams();
                    params.height = (int) ((double) bannerHeight / bannerList.get(0).getScale()) + rlSearch.getHeight() + DensityUtils.dp2px(10.0F);
                    ivBg.setLayoutParams(params);
                }
            });
        }

        // Applies the same search-bar offset as setupHeaderLayout again after the banner has been
        // configured.
        if (mBanner != null && rlSearch != null) {
            mBanner.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBanner.getLayoutParams();
                    params.setMargins(0, rlSearch.getHeight(), 0, 0);
                    mBanner.setLayoutParams(params);
                }
            });
        }

        // The first banner's background is applied directly instead of waiting for a page-selected
        // callback.
        updateBannerBackground(banners.get(0));
    }

    /**
     * Chooses a background for the selected banner: the cached drawable if one exists, otherwise
     * the configured color, or a palette taken from the image when no color is configured.
     */
    public final void updateBannerBackground(final JBeanIndexIndex.BannerBean bean) {
        if (mBanner == null) {
            return;
        }

        // isShown is false unless the banner and all its ancestors are visible and attached; while
        // it is false, no background work or image load happens.
        if (!mBanner.isShown()) {
            return;
        }

        Drawable drawable = backgroundCache.get(bean.getTitleimg());

        if (drawable != null) {
            ivBg.setBackgroundDrawable(drawable);
            return;
        }

        if (!isEmpty(bean.getColorValue())) {
            applyBannerColor(bean);
        } else {
            loadBannerBitmap(bean);
        }
    }

    // Without a configured color, the background color is taken from the banner image
    public final void loadBannerBitmap(final JBeanIndexIndex.BannerBean bean) {
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        // DiskCacheStrategy.ALL keeps both the source and the decoded image on disk, so a repeat
        // load of the same title image can avoid the network. BannerColorTarget hands the bitmap
        // to Palette, and the color reaches applyGradientDrawable later through PaletteListener.
        Glide.with(activity)
                .asBitmap()
                .load(bean.getTitleimg())
                .apply(options)
                .into(new BannerColorTarget(this, bean));
    }

    /**
     * Turns a configured color string into a gradient. Color.parseColor accepts forms such as
     * #RRGGBB and #AARRGGBB plus some color names; anything else throws, and the catch falls back
     * to a palette taken from the image.
     */
    public final void applyBannerColor(JBeanIndexIndex.BannerBean bean) {
        String colorValue = bean.getColorValue();
        if (isEmpty(colorValue)) {
            return;
        }
        try {
            // The gradient runs from the banner color at the top to 0, fully transparent, at the
            // bottom.
            applyGradientDrawable(bean, new int[]{Color.parseColor(colorValue), 0});
        } catch (Exception e) {
            loadBannerBitmap(bean);
        }
    }

    /**
     * Shared by configured and palette colors. It caches the drawable under the title image before
     * touching ivBg, so the color is reused later even if ivBg is null now.
     */
    public final void applyGradientDrawable(JBeanIndexIndex.BannerBean bean, int[] colors) {
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                colors);
        backgroundCache.put(bean.getTitleimg(), gradientDrawable);
        if (ivBg != null) {
            ivBg.setBackgroundDrawable(gradientDrawable);
        }
    }

    /**
     * Keeps the search bar style in step with the scroll position, and on each scroll-state change
     * starts or stops banner autoplay according to isShown.
     */
    public final void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                setSearchViewAlpha();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mBanner != null) {
                    if (mBanner.isShown()) {
                        mBanner.start();
                    } else {
                        mBanner.stop();
                    }
                }
                setSearchViewAlpha();
            }
        });
    }

    /**
     * Maps scroll distance to search bar opacity. Once the first item has left the screen the bar
     * is fully opaque; otherwise the distance is minus the header's Y, divided by the header's
     * height.
     */
    public final void setSearchViewAlpha() {
        int firstItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (firstItemPosition != 0) {
            updateSearchStyle(1.0f);
        } else {
            if (header != null) {
                int headerHeight = header.getHeight();
                float scrollY = -header.getY();
                // Before layout the header height is 0; returning here avoids a division by zero.
                if (headerHeight <= 0) {
                    return;
                }
                if (scrollY > headerHeight) {
                    updateSearchStyle(1.0f);
                } else {
                    // Offsets under 5 px count as 0, so a small drift keeps the bar transparent.
                    // Example: a 600 px header at Y -150 gives 150 / 600 = 0.25; at Y -700 the
                    // distance exceeds 600 and alpha is 1.
                    if (scrollY < 5.0f) {
                        scrollY = 0.0f;
                    }
                    float alpha = scrollY * 1.0f / headerHeight;
                    updateSearchStyle(alpha);
                }
            }
        }
    }

    /**
     * Sets the search background alpha on every call, but swaps icons, text color and button
     * background only when alpha crosses 0.5: white assets at or below 0.5, grey ones above.
     */
    public final void updateSearchStyle(float alpha) {
        if (ivSearchBg != null) ivSearchBg.setAlpha(alpha);

        boolean iconWhite = alpha <= 0.5f;
        // Without a flip there is no resource work, so searchIconWhite must always match the
        // assets actually shown.
        if (iconWhite == searchIconWhite) {
            return;
        }

        Drawable searchDrawable;
        Drawable searchDrawableWhite = getResources().getDrawable(R.mipmap.ic_home_page_search_white);
        // The white and grey icons get different bounds, 15 dp and 16 dp; setCompoundDrawables
        // draws a drawable only within the bounds set on it.
        searchDrawableWhite.setBounds(0, 0, DensityUtils.dp2px(15.0F), DensityUtils.dp2px(15.0F));
        Drawable searchDrawableGrey = getResources().getDrawable(R.mipmap.ic_home_page_search);
        searchDrawableGrey.setBounds(0, 0, DensityUtils.dp2px(16.0F), DensityUtils.dp2px(16.0F));
        searchDrawable = iconWhite ? searchDrawableWhite : searchDrawableGrey;
        btnSearch.setCompoundDrawables(searchDrawable, null, null, null);

        // In environments A and C the text color is left alone, because onShownChanged paints a
        // fixed colored environment label there.
        if (!AppEnvironment.getInstance().isEnvA() && !AppEnvironment.getInstance().isEnvC()) {
            btnSearch.setTextColor(getResources().getColor(iconWhite ? R.color.white : R.color.gray120));
        }

        btnSearch.setBackgroundResource(iconWhite ? R.drawable.shape_white_solid_alpha_radius17 : R.drawable.shape_white_gray_alpha_radius17);

        downloadBadgeView.setIcon(iconWhite ? R.mipmap.ic_toolbar_download_white_48px : R.mipmap.ic_toolbar_download_grey_48px);

        ivQrCode.setImageResource(iconWhite ? R.mipmap.ic_qr_white : R.mipmap.ic_qr_gray);

        ivMessageCenter.setImageResource(iconWhite ? R.mipmap.ic_home_page_notification_white : R.mipmap.ic_home_page_notification);

        // The new state is recorded last, so the next call compares against what was actually
        // applied.
        searchIconWhite = iconWhite;
    }

    /**
     * Shows the first-coupon button only off a CPS channel and only when the server says the
     * coupon has not been received; errors leave the visibility as it is.
     */
    public final void checkFirstCouponState() {
        ApiClient.getInstance().isFirstCouponReceived(activity, new ApiCallback<JBeanCouponFisrtReceive>() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(JBeanCouponFisrtReceive jBeanStateResult) {
                boolean isReceive = jBeanStateResult.getData().isIsReceive();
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
        });
    }

    // 显示预约通知
    public final void showSubscribeNotice(final BeanHomeSubscribeGame subscribeGame) {
        // Returns without a dialog when there is no game, no logged-in user, an empty notice word,
        // or notice mode 2 in AppSettings.
        if (subscribeGame == null) {
            return;
        }

        // 当前用户没有登录，不提示预约资讯
        if (!UserManager2.getInstance().isLoggedIn()) {
            return;
        }

        final String noticeWord = subscribeGame.getNoticeWord();
        if (isEmpty(noticeWord)) {
            return;
        }

        boolean isGone = AppSettings.getInstance().getSubscribeNoticeMode() == 2;
        if (isGone) {
            return;
        }

        // The dialog is built once. Later calls reuse it with the message from the first notice
        // and show it only when it is not already open.
        if (noticeDialog == null) {
            noticeDialog = new CommonDialog(activity, true);
            noticeDialog.setTitle("预约游戏上线通知！");
            noticeDialog.setMsg(noticeWord);
            noticeDialog.setPositiveBtn("立即查看", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Login is checked again on click because it may have changed since the dialog
                    // was built; MyGameTabActivity then opens on tab 3.
                    if (!UserManager2.getInstance().isLoggedIn()) {
                        return;
                    }
                    MyGameTabActivity.start(activity, 3);
                }
            });
            noticeDialog.setCancelBtn("我知道了", new View.OnClickListener() {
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
     * Fetches the first-time coupons behind the loading dialog; since the click has hidden the
     * button, a failure or missing data shows it again.
     */
    public final void requestFirstCoupon() {
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().getFirstCoupon(activity, new ApiCallback<JBeanFirstCoupon>() {
            @Override
            public void onError(int code, String msg) {
                ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                LoadingDialog.dismissProgressDialog();
            }

            @Override
            public void onSuccess(JBeanFirstCoupon jBeanFirstCoupon) {
                LoadingDialog.dismissProgressDialog();
                JBeanFirstCoupon.DataBean data = jBeanFirstCoupon.getData();
                if (data != null) {
                    List<JBeanFirstCoupon.CouponBean> couponList = data.getCoupon();

                    // The coupon list may be null; it is passed to the dialog as it is.
                    showFirstCouponList(couponList);
                } else {
                    ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * All three dialog callbacks do nothing, so the button stays hidden after receive, failure or
     * close.
     */
    public final void showFirstCouponList(List<JBeanFirstCoupon.CouponBean> couponList) {
        IndexFirstReceiveCouponDialog2 dialog = new IndexFirstReceiveCouponDialog2(activity);
        dialog.setList(couponList);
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
     * Fetches one page of home data and passes the virtual phone setting along; both failures and
     * null data report through recyclerView.onNg.
     */
    public final void loadHomePage(final int pageIndex) {
        String simulationPhone = AppSettings.getInstance().getIsVirtualPhone();
        ApiClient.getInstance().getHomePageNew(activity, simulationPhone, pageIndex, new ApiCallback<JBeanHomePage>() {
            @Override
            public void onError(int code, String msg) {
                MainHomePageFragment.this.recyclerView.onNg(code, msg);
            }

            @Override
            public void onSuccess(final JBeanHomePage jBeanHomePage) {
                if (jBeanHomePage.getData() == null) {
                    MainHomePageFragment.this.recyclerView.onNg(0, "");
                    return;
                }
                if (pageIndex == 1) {
                    // Only page 1 is cached, and onRefresh renders this JSON on the next first
                    // load.
                    String json = GsonHelper.getGson().toJson(jBeanHomePage);
                    AppSettings.getInstance().setMainHomeData(json);
                    // The toast is skipped on the first successful load; later page-1 loads show
                    // it.
                    if (!firstLoad) {
                        ToastUtil.show(activity, "刷新成功");
                    }
                    firstLoad = false;
                    // The subscribe notice waits 500 ms, so it appears after handleHomePage has
                    // rendered the page; the Handler uses the calling thread's Looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showSubscribeNotice(jBeanHomePage.getData().getFirstServiceAlert());
                        }
                    }, 500L);
                }
                // sv is true because this is a network response, so the server time check runs.
                handleHomePage(jBeanHomePage, pageIndex, true);
            }
        });
    }

    /**
     * Hands the extra index data to UserManager and the configs to AppManager; errors are ignored.
     */
    public final void loadIndexExtra() {
        String simulationPhone = AppSettings.getInstance().getIsVirtualPhone();
        ApiClient.getInstance().getIndexExtra(activity, simulationPhone, new ApiCallback<JBeanIndexExtra>() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(JBeanIndexExtra jBeanIndexExtra) {
                JBeanIndexExtra.DataBean data = jBeanIndexExtra.getData();
                if (data != null) {
                    UserManager.getInstance().updateIndexExtra(activity, data, false);
                    AppManager.getInstance().setConfigs(data.getConfigs());
                }
            }
        });
    }

    /**
     * The red dot follows UserManager's unread-message flag.
     */
    public void refreshRedPointView() {
        if (redMessagePoint != null) {
            redMessagePoint.setVisibility(UserManager.getInstance().hasUnreadMessage() ? View.VISIBLE : View.GONE);
        }
    }

    public final void showSvipDialog() {
        new IndexSVIPDialog(activity)
                .show();

    }

    /**
     * The SVIP button is shown to logged-out users. For logged-in users the balance call updates
     * the stored user and hides the button for SVIP members; errors keep the current visibility.
     */
    public final void refreshSvipButton() {
        if (!UserManager2.getInstance().isLoggedIn()) {
            ivSvipBtn.setVisibility(View.VISIBLE);
            return;
        }

        ApiClient.getInstance().getBalance(activity, new ApiCallback<JBeanBalance>() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onSuccess(JBeanBalance jBeanBalance) {
                BeanUser beanUser = UserManager2.getInstance().updateBalance(jBeanBalance.getData());
                if (beanUser != null && beanUser.getIsSvip()) {
                    ivSvipBtn.setVisibility(View.GONE);
                } else {
                    ivSvipBtn.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * On every visibility change, banner autoplay and RecentDlSwitcher follow the shown state. On
     * show, the search text and the coupon and SVIP buttons refresh, and popups appear only on the
     * first show; the red dot refreshes in every case.
     */
    @Override
    public void onShownChanged(boolean isShown, boolean firstShow) {
        super.onShownChanged(isShown, firstShow);
        if (mBanner != null) {
            // RecentDlSwitcher listeners learn the state through the bus, and the event is posted
            // only when the banner view is bound.
            RxBus.getInstance().post(new RecentDlSwitcher.StateChangeEvent(isShown));
            if (isShown) {
                mBanner.start();
            } else {
                mBanner.stop();
            }
        }

        if (isShown) {
            // Environments A and C replace the search hint with a colored label. Otherwise the
            // hint from SearchHintHelper is used when non-empty, and the text color follows
            // searchIconWhite.
            if (AppEnvironment.getInstance().isEnvA()) {
                btnSearch.setTextColor(Color.GREEN);
                btnSearch.setText("a环境");
            } else if (AppEnvironment.getInstance().isEnvC()) {
                btnSearch.setTextColor(Color.RED);
                btnSearch.setText("c环境");
            } else {
                String searchHint = SearchHintHelper.getHint(getActivity());
                if (!TextUtils.isEmpty(searchHint)) {
                    btnSearch.setText(searchHint);
                }

                btnSearch.setTextColor(getResources().getColor(searchIconWhite ? R.color.white : R.color.gray120));
            }

            checkFirstCouponState();

            refreshSvipButton();

            if (firstShow) {
                PopupController.getInstance().showPopups(activity);
            }
        }

        refreshRedPointView();
    }

}
