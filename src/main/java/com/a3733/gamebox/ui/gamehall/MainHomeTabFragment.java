package com.a3733.gamebox.ui.gamehall;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.bean.homepage.BeanUnReadCount;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownAct;
import com.a3733.gamebox.bean.rxbus.LogoutEvent;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.ui.MainWebViewFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.a3733.gamebox.widget.NoScrollViewPager;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.disposables.Disposable;

import api.ApiCallback;
import api.ApiClient;
import api.AppEnvironment;

import bus.RxBus;
import app.common.SearchHintHelper;
import image.ImageLoader;
import listener.HeaderAlphaListener;
import listener.ScrollAlphaListener;
import app.service.AppSettings;
import service.UserManager;
import app.service.UserManager2;
import util.ActivityNavigator;
import util.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainHomeTabFragment extends BaseTabFragment {

    @BindView(R.id.btnSearch)
    AppCompatTextView btnSearch;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.ivMessageCenter)
    ImageView ivMessageCenter;
    @BindView(R.id.redMessagePoint)
    View redMessagePoint;
    @BindView(R.id.tv_redMessagePoint)
    TextView tvRedMessagePoint;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.ivSearchBg)
    ImageView ivSearchBg;

    public MainHomeRecommendFragment recommendFragment;
    public MainHomeWeekWealFragment weekWealFragment;
    public MainHomeCollectionFragment collectionFragment;
    public List<HeaderAlphaListener> pageFragments = new ArrayList<>();

    public boolean transStatusBar;
    public Disposable collectDisposable;
    public Disposable logoutDisposable;
    public boolean whiteMode = true;

    public int currentTab = 0;
    public List<JBeanHomeDownAct.DataBean.GameListBean> gameList = new ArrayList<>();

    public static MainHomeTabFragment newInstance(boolean transStatusBar) {
        MainHomeTabFragment fragment = new MainHomeTabFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home_tab;
    }

    @Override
    public void readArguments() {
        transStatusBar = getArguments().getBoolean("trans_status_bar", false);
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        applyTopPadding();
        initRxBus();
        bindClickListeners();
        initPagerTabs();
    }

    /**
     * Returns 0 before the views are bound. Otherwise it returns the header height minus 20dp.
     */
    public int getTopHeight() {
        if (llTop != null) {
            return llTop.getHeight() - DensityUtils.dp2px(20);
        }
        return 0;
    }

    public final void initRxBus() {
        // The collect subscription is created only once. Posting "home_tab_collect" on the bus
        // selects the collection tab, which exists only when the tab type is 3 and collection is
        // shown.
        if (collectDisposable == null) {
            collectDisposable = RxBus.getDefault().toObservable(String.class)
                    .subscribe(action -> {
                        // The equality check is written against the constant, so a null action
                        // never matches.
                        if ("home_tab_collect".equals(action)) {
                            selectTabByTitle(getString(R.string.tab_collection));
                        }
                    });
        }
        logoutDisposable = RxBus.getDefault().toObservable(LogoutEvent.class)
                .subscribe(this::onLogout);
    }

    private void onLogout(LogoutEvent logoutEvent) throws Exception {
        // INVISIBLE keeps the badge's layout space, so the header icons do not shift on logout.
        redMessagePoint.setVisibility(View.INVISIBLE);
    }

    public final void applyTopPadding() {
        // With a translucent status bar, the header is pushed below it by the status bar height.
        if (transStatusBar) {
            llTop.setPadding(0, DensityUtils.getStatusBarHeight(getResources()), 0, 0);
        }
        downloadBadgeView.setIcon(R.mipmap.ic_toolbar_download_white);
    }

    public final void bindClickListeners() {
        // Each toolbar button ignores repeat clicks within one second, so a double tap does not
        // open two activities.
        bindThrottledClick(btnSearch, o -> SearchActivity.start(activity, btnSearch));
        RxView.clicks(downloadBadgeView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> ActivityNavigator.start(activity, AppManagerActivity.class));
        RxView.clicks(ivMessageCenter)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // Logged-out users are sent to login instead of the message center.
                    if (!UserManager2.getInstance().isLoggedIn()) {
                        LoginActivity.startForResult(activity);
                    } else {
                        MessageCenterActivity.start(activity, true);
                    }
                });
        RxView.clicks(ivQrCode)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(o -> QRCodeActivity.start(activity));
    }

    public final void initPagerTabs() {
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        // 1.APP推荐
        recommendFragment = MainHomeRecommendFragment.newInstance();
        recommendFragment.setOnScrollListener(new ScrollAlphaListener() {
            @Override
            public void onAlphaChanged(float alpha) {
                updateHeaderAlpha(alpha);
            }
        });
        // pageFragments is indexed by pager position in onTabSelected and setSearchViewAlpha, so
        // entries must be added in the same order as pagerAdapter.addItem.
        pageFragments.add(recommendFragment);
        // A null placeholder keeps gameList indices in step with pager positions. Activity entries
        // are appended after the fixed tabs, so gameList.get(position) in getTabView and
        // onTabSelected reaches the right entry. Every tab added here must add a null as well.
        gameList.add(null);
        pagerAdapter.addItem(recommendFragment, getString(R.string.tab_recommend));
        // 2.榜单&收藏数据
        if (AppSettings.getInstance().getHomeTabType() == 3) {
            if (UserManager.getInstance().isShowCollection()) {// 显示收藏数据
                collectionFragment = MainHomeCollectionFragment.newInstance();
                collectionFragment.setOnScrollListener(new ScrollAlphaListener() {
                    @Override
                    public void onAlphaChanged(float alpha) {
                        updateHeaderAlpha(alpha);
                    }
                });
                pageFragments.add(collectionFragment);
                gameList.add(null);
                pagerAdapter.addItem(collectionFragment, getString(R.string.tab_collection));
            }
        } else {
            MainHomeRankFragment fragment = new MainHomeRankFragment();
            fragment.setOnScrollListener(new ScrollAlphaListener() {
                @Override
                public void onAlphaChanged(float alpha) {
                    updateHeaderAlpha(alpha);
                }
            });
            pageFragments.add(fragment);
            gameList.add(null);
            pagerAdapter.addItem(fragment, getString(R.string.ranking_list));
        }
        // 3.周周领福利（可隐藏）
        if (UserManager.getInstance().isShowWeekWeal()) {
            weekWealFragment = MainHomeWeekWealFragment.newInstance();
            weekWealFragment.setOnScrollListener(new ScrollAlphaListener() {
                @Override
                public void onAlphaChanged(float alpha) {
                    updateHeaderAlpha(alpha);
                }
            });
            pageFragments.add(weekWealFragment);
            gameList.add(null);
            pagerAdapter.addItem(weekWealFragment, "周周领福利");
        }
        viewPager.setAdapter(pagerAdapter);
        // Swiping starts disabled, so the tabs are the only way to change pages.
        viewPager.setNoScroll(true);

        loadHomeActivities();
    }

    /**
     * Tabs are classified by comparing titles, so the fixed titles must stay distinct from the
     * week weal title.
     */
    public final boolean isFixedTab(TabLayout.Tab tab) {
        return getString(R.string.tab_recommend).equals(tab.getText()) ||
                getString(R.string.ranking_list).equals(tab.getText()) ||
                getString(R.string.tab_collection).equals(tab.getText());
    }

    public final void updateHeaderAlpha(float alpha) {
        if (ivSearchBg != null) {
            ivSearchBg.setAlpha(alpha);
        }
        // The header turns solid once alpha passes 0.5. At exactly 0.5 it stays in white
        // (transparent) mode.
        boolean white = !(alpha > 0.5);
        // The early return means the drawables and resources are only swapped when the mode
        // actually flips, not on every scroll callback.
        if (white == whiteMode) return;

        Drawable drawable = getResources().getDrawable(R.mipmap.ic_home_page_search_white);
        drawable.setBounds(0, 0, DensityUtils.dp2px(15), DensityUtils.dp2px(15));

        Drawable drawableSearchGray = getResources().getDrawable(R.mipmap.ic_home_page_search_gray);
        drawableSearchGray.setBounds(0, 0, DensityUtils.dp2px(16), DensityUtils.dp2px(16));

        // 搜索框
        btnSearch.setCompoundDrawables(white ? drawable : drawableSearchGray, null, null, null);
        // In env A and env C the search text keeps the fixed colour set in onShownChanged.
        if (!AppEnvironment.getInstance().isEnvA() && !AppEnvironment.getInstance().isEnvC()) {
            btnSearch.setTextColor(white ? getResources().getColor(R.color.white) : getResources().getColor(R.color.gray120));
        }
        btnSearch.setBackgroundResource(white ? R.drawable.shape_white_solid_alpha_radius17 : R.drawable.shape_white_gray_alpha_radius17);

        llTop.setBackgroundResource(white ? R.color.transparent : R.color.white);
        downloadBadgeView.setIcon(white ? R.mipmap.ic_toolbar_download_white : R.mipmap.ic_toolbar_download_black);
        ivQrCode.setImageResource(white ? R.mipmap.ic_qr_white : R.mipmap.ic_qr_gray);
        ivMessageCenter.setImageResource(white ? R.mipmap.ic_home_page_notification_white : R.mipmap.ic_home_page_notification);

        // whiteMode must be updated before the next call, or the early return would compare
        // against a stale mode.
        whiteMode = white;
        // This also fires while tabs are not yet built; applyTabColors then only sets the
        // background.
        applyTabColors(white);
    }

    /**
     * Every tab with a matching title is selected, so with duplicate titles the last match wins.
     */
    public final void selectTabByTitle(String title) {
        if (tabLayout == null) return;
        if (TextUtils.isEmpty(title)) return;
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && title.equals(tab.getText())) {
                tab.select();
            }
        }
    }

    @Override
    public void onShownChanged(boolean shown, boolean fromUser) {
        super.onShownChanged(shown, fromUser);
        if (shown) {
            // In env A and env C the search box shows the environment label instead of the search
            // hint.
            if (AppEnvironment.getInstance().isEnvA()) {
                btnSearch.setTextColor(Color.GREEN);
                btnSearch.setText("a环境");
            } else if (AppEnvironment.getInstance().isEnvC()) {
                btnSearch.setTextColor(Color.RED);
                btnSearch.setText("c环境");
            } else {
                String searchHint = SearchHintHelper.getHint(activity);
                // An empty hint keeps whatever text the search box already has.
                if (!TextUtils.isEmpty(searchHint)) {
                    btnSearch.setText(searchHint);
                }
                // The text colour follows the current header mode so it stays readable on either
                // background.
                btnSearch.setTextColor(whiteMode ? getResources().getColor(R.color.white) : getResources().getColor(R.color.gray120));
            }
        }
        // The unread count is refreshed on both showing and hiding.
        loadUnreadCount();
    }

    //获取未读消息数
    public final void loadUnreadCount() {
        ApiClient.getInstance().getUnreadCount(activity, new ApiCallback<BeanUnReadCount>() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onSuccess(BeanUnReadCount bean) {
                // A response without data leaves the badge as it was.
                if (bean == null || bean.getData() == null) {
                    return;
                }
                String text = "…";
                // A count above 99 is shown as an ellipsis rather than the number. A count of zero
                // hides the badge entirely.
                if (bean.getData().getSum() > 99) {
                    text = "…";
                } else {
                    text = bean.getData().getSum() + "";
                }
                if (bean.getData().getSum() == 0) {
                    redMessagePoint.setVisibility(View.INVISIBLE);
                } else {
                    redMessagePoint.setVisibility(View.VISIBLE);
                    tvRedMessagePoint.setText(text);
                }
            }
        });
    }

    public final void loadHomeActivities() {
        ApiClient.getInstance().getDownActivity(activity, new ApiCallback<JBeanHomeDownAct>() {
            @Override
            public void onError(int code, String msg) {
                // Tabs are built on every path: error, empty result and success. This happens only
                // after the adapter holds all its pages, because setupTabs reads
                // pagerAdapter.getCount once.
                setupTabs();
            }

            @Override
            public void onSuccess(JBeanHomeDownAct bean) {
                if (bean.getData() == null || bean.getData().getGameList() == null || bean.getData().getGameList().isEmpty()) {
                    setupTabs();
                    return;
                }

                // The server entries are appended after the leading nulls, so their list index
                // equals the pager position of the tab built from them. The loop skips the nulls
                // and adds pages in that same order.
                gameList.addAll(bean.getData().getGameList());
                MainWebViewFragment htmlFragment;
                for (JBeanHomeDownAct.DataBean.GameListBean gameList1 : gameList) {
                    if (gameList1 == null) continue;
                    if (gameList1.getActType() == 1) {
                        MainHomeDownActFragment fragment = MainHomeDownActFragment.newInstance(gameList1);
                        fragment.setOnScrollListener(new ScrollAlphaListener() {
                            @Override
                            public void onAlphaChanged(float alpha) {
                                updateHeaderAlpha(alpha);
                            }
                        });
                        // Activity pages get an empty title, so isFixedTab is false and getTabView
                        // shows an image loaded from getFontImg instead of text. selectTabByTitle
                        // never matches them, because it returns early on empty titles.
                        pagerAdapter.addItem(fragment, "");
                        pageFragments.add(fragment);
                    } else if (gameList1.getActType() == 2) {
                        MainHomeDownActSecFragment fragment = MainHomeDownActSecFragment.newInstance(gameList1);
                        fragment.setOnScrollListener(new ScrollAlphaListener() {
                            @Override
                            public void onAlphaChanged(float alpha) {
                                updateHeaderAlpha(alpha);
                            }
                        });
                        pagerAdapter.addItem(fragment, "");
                        pageFragments.add(fragment);
                    } else if (gameList1.getActType() == 3) {
                        htmlFragment = MainWebViewFragment.newInstance(gameList1.getJumpUrl(), transStatusBar);
                        htmlFragment.setOnScrollListener(new ScrollAlphaListener() {
                            @Override
                            public void onAlphaChanged(float alpha) {
                                updateHeaderAlpha(alpha);
                            }
                        });
                        pagerAdapter.addItem(htmlFragment, "");
                        pageFragments.add(htmlFragment);
                        // Swiping is re-enabled only when a web page entry is present.
                        viewPager.setNoScroll(false);
                    }
                }

                pagerAdapter.notifyDataSetChanged();
                setupTabs();
            }
        });
    }

    /**
     * The TabLayout is not attached to the ViewPager, so tabs are created by hand here. The two
     * listeners below keep the tab selection and the page in step with each other.
     */
    public final void setupTabs() {
        if (tabLayout == null) return;
        for (int i = 0, count = pagerAdapter.getCount(); i < count; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(pagerAdapter.getPageTitle(i));
            tab.setCustomView(getTabView(tab, i));
            tabLayout.addTab(tab);
        }

        updateTabStyles();
        // Tabs start in white mode, matching the initial whiteMode value of true.
        applyTabColors(true);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // A web page tab never becomes currentTab. Its URL opens in WebViewActivity and
                // the selection snaps back to the previous tab. gameList.get(position) is non-null
                // here, because only activity entries create MainWebViewFragment pages.
                if (pageFragments.get(position) instanceof MainWebViewFragment) {
                    // web pages open in their own activity, so keep the previous tab selected
                    tabLayout.selectTab(tabLayout.getTabAt(currentTab));
                    WebViewActivity.startNoToolBar(activity, gameList.get(position).getJumpUrl());
                    return;
                } else {
                    currentTab = position;
                    viewPager.setCurrentItem(currentTab);
                    setSearchViewAlpha();
                    updateTabStyles();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The tab listener ignores reselection, so this call only has an effect when the
                // page differs from the selected tab.
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public final void updateTabStyles() {
        if (tabLayout == null) return;
        int count = tabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) continue;

            View customView = tab.getCustomView();
            TextView tabTitle = customView.findViewById(R.id.tabTitle);
            // Text tabs are emphasised by font size and bold weight. Image tabs have no visible
            // title, so the whole tab view is scaled 1.2x instead. Unselected tabs reset both.
            if (currentTab == i) {
                if (isFixedTab(tab)) {
                    tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    tabTitle.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    tab.view.setScaleX(1.2f);
                    tab.view.setScaleY(1.2f);
                }
            } else {
                tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tabTitle.setTypeface(Typeface.DEFAULT);
                tab.view.setScaleX(1);
                tab.view.setScaleY(1);
            }
        }
    }

    public final void applyTabColors(boolean white) {
        tabLayout.setBackgroundColor(white ? Color.TRANSPARENT : Color.WHITE);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // This assumes every tab has a custom view, which setupTabs always sets before calling
            // this.
            View customView = tabLayout.getTabAt(i).getCustomView();
            TextView tabTitle = customView.findViewById(R.id.tabTitle);
            tabTitle.setTextColor(white ? Color.WHITE : Color.BLACK);
        }
    }

    public View getTabView(TabLayout.Tab tab, int position) {
        // 1.获取item_tab布局文件
        View view = LayoutInflater.from(activity).inflate(R.layout.item_tab, null);
        // 2.获取TextView标题，并设置名称
        TextView tabTitle = view.findViewById(R.id.tabTitle);
        ImageView tabIv = view.findViewById(R.id.tabIv);
        tabTitle.setText(tab.getText());
        if (isFixedTab(tab)) {
            tabTitle.setVisibility(View.VISIBLE);
            tabIv.setVisibility(View.GONE);
        } else {
            tabTitle.setVisibility(View.GONE);
            tabIv.setVisibility(View.VISIBLE);
            // The week weal tab uses a server image when one is configured and a bundled icon
            // otherwise.
            if ("周周领福利".equals(tab.getText())) {
                String zzglImg = UserManager.getInstance().getWeekWealImg();
                if (TextUtils.isEmpty(zzglImg)) {
                    tabIv.setImageResource(R.mipmap.ic_zzfl);
                } else {
                    loadTabIcon(tabIv, zzglImg);
                }
            } else {
                if (null != gameList && !gameList.isEmpty() && position < gameList.size() && gameList.get(position) != null) {
                    // Width follows the bitmap's aspect ratio at a fixed 30dp height. For example,
                    // a 120x60 bitmap with dp2px(30) giving 90px gets a 180x90 frame.
                    loadTabIcon(tabIv, gameList.get(position).getFontImg());
                }
            }
        }

        return view;//返回item_tab布局文件
    }

    public final void loadTabIcon(final ImageView imageView, String url) {
        // The callback reads the bitmap height as a divisor, so it must not be zero.
        if (isEmpty(url)) return;
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (imageView != null) {
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            int htarget = DensityUtils.dp2px(30);
                            int wtarget = width * htarget / height;
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(wtarget, htarget);
                            imageView.setLayoutParams(layoutParams);
                            // The first load only measures the bitmap. The image itself is then
                            // loaded separately into the resized view.
                            ImageLoader.load(MainHomeTabFragment.this.activity, url, imageView);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both bus subscriptions are released here so events stop reaching a destroyed fragment.
        RxBus.unsubscribe(collectDisposable);
        RxBus.unsubscribe(logoutDisposable);
    }

    /**
     * The newly selected page reapplies its own header alpha, so the search bar matches that
     * page's scroll position.
     */
    public void setSearchViewAlpha() {
        if (pageFragments != null && !pageFragments.isEmpty()) {
            // The bounds check keeps a stale currentTab from indexing past the list.
            if (currentTab < pageFragments.size()) {
                pageFragments.get(currentTab).setMainHeaderViewAlpha();
            }
        }
    }
}
