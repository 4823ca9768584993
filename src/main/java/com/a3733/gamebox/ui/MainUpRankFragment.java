/*
 * Shows the ranking screen: tabs whose list the server supplies, each an UpRankListFragment, below
 * an app bar with search, download, and message-center icons. initView adjusts the layout for the
 * status bar, styles the icons, wires the tab and click handlers, requests the tabs, and
 * subscribes to LogoutEvent on RxBus. applyTabList builds the pager when the tab response arrives,
 * and styleTab renders the selected tab larger and bold. The unread-message badge is refreshed on
 * every visibility change and hidden on logout, and the subscription is released in onDestroy.
 */
package com.a3733.gamebox.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import api.ApiCallback;
import api.ApiClient;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import app.common.ListUtils;

import com.a3733.gamebox.bean.BeanConfigRankingTab;
import com.a3733.gamebox.bean.BeanUpRankingTab;
import com.a3733.gamebox.bean.homepage.BeanUnReadCount;
import com.a3733.gamebox.bean.rxbus.LogoutEvent;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.index.up.UpRankListFragment;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import util.ActivityNavigator;
import util.DensityUtils;
import util.ViewUtils;

import util.DensityUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import app.service.UserManager2;

import bus.RxBus;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainUpRankFragment extends BaseTabFragment {

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.rlSearchContent)
    RelativeLayout rlSearchContent;
    @BindView(R.id.btnSearch)
    AppCompatTextView btnSearch;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;
    @BindView(R.id.ivMessageCenter)
    ImageView ivMessageCenter;
    @BindView(R.id.redMessagePoint)
    View redMessagePoint;
    @BindView(R.id.tv_redMessagePoint)
    TextView tvRedMessagePoint;


    /**
     * Kept so that onDestroy can dispose the LogoutEvent subscription.
     */
    public Disposable eventDisposable;

    public MainUpRankFragment() {
    }

    public static MainUpRankFragment newInstance() {
        return new MainUpRankFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_up_rank;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        int top = DensityUtils.getStatusBarHeight(getResources());
        // Pushes the search row below the status bar.
        ViewUtils.setMargins(rlSearchContent, 0, top, 0, 0);

        adjustAppBarHeight();
        setupToolbarIcons();
        addTabListener();
        bindClicks();
        // Asynchronous: the pager stays empty until the response arrives and applyTabList runs.
        loadRankingTabs();

        eventDisposable = RxBus.getDefault().toObservable(LogoutEvent.class).subscribe(this::onLogout);
    }

    @Override
    public void readArguments() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.dispose(eventDisposable);
    }

    @Override
    public void onShownChanged(boolean first, boolean isShown) {
        super.onShownChanged(first, isShown);
        // Runs on both showing and hiding, so each change sends a request.
        loadUnreadCount();
    }

    //加载排行榜列表
    public final void loadRankingTabs() {
        ApiClient.getInstance().getUpRankingTabs(getActivity(), new ApiCallback<BeanUpRankingTab>() {
            @Override
            public void onSuccess(BeanUpRankingTab data) {
                // A null response or missing data leaves the current tabs in place.
                if (null != data && null != data.getData()) {
                    List<BeanConfigRankingTab> rankingTab = data.getData().getTabList();
                    applyTabList(rankingTab);
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    //加载未读消息
    public final void loadUnreadCount() {
        ApiClient.getInstance().getUnreadCount(activity, new ApiCallback<BeanUnReadCount>() {
            @Override
            public void onSuccess(BeanUnReadCount unReadCount) {
                if (null != unReadCount && null != unReadCount.getData()) {
                    // A sum above 99 shows "…", so 150 shows "…" and 7 shows "7"; a sum of 0 hides
                    // the dot without changing its text.
                    String showText = unReadCount.getData().getSum() > 99 ? "…" : unReadCount.getData().getSum() + "";
                    if (unReadCount.getData().getSum() == 0) {
                        redMessagePoint.setVisibility(View.INVISIBLE);
                    } else {
                        redMessagePoint.setVisibility(View.VISIBLE);
                        tvRedMessagePoint.setText(showText);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    //点击处理
    public final void bindClicks() {
        // bindThrottledClick comes from the base class.
        bindThrottledClick(btnSearch, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SearchActivity.start(activity, btnSearch);
            }
        });
        // throttleFirst keeps the first click and drops any others within the following 1000ms.
        RxView.clicks(downloadBadgeView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityNavigator.start(activity, AppManagerActivity.class);
                    }
                });
        RxView.clicks(ivMessageCenter).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Logged-out users are sent to login instead of the message center.
                        if (!UserManager2.getInstance().isLoggedIn()) {
                            LoginActivity.startForResult(activity);
                            return;
                        }
                        MessageCenterActivity.start(activity, true);
                    }
                });
    }

    //设置相关icon
    public final void setupToolbarIcons() {
        // The QR code icon is hidden on this screen.
        ivQrCode.setVisibility(View.GONE);
        downloadBadgeView.setIcon(R.mipmap.ic_toolbar_download_white);
    }

    //添加tab监听
    public final void addTabListener() {
        // Both selection and unselection restyle the tab, so the old tab shrinks back as the new
        // one grows.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                styleTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                styleTab(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void onLogout(LogoutEvent event) throws Exception {
        // Whatever the count was, logging out hides the dot.
        redMessagePoint.setVisibility(View.INVISIBLE);
    }

    public final void adjustAppBarHeight() {
        // Posted so that ivBg and rlSearchContent have measured heights when this runs.
        ivBg.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = appBarLayout.getLayoutParams();
                //减去状态栏高度 减去搜索栏高度 减去间距
                params.height = ivBg.getHeight() - DensityUtils.getStatusBarHeight(getResources()) - rlSearchContent.getHeight() - DensityUtils.dp2px(26.0F);
                appBarLayout.setLayoutParams(params);
            }
        });
    }

    public final void applyTabList(List<BeanConfigRankingTab> tabList) {
        // A null or empty list keeps the existing adapter.
        if (ListUtils.isNullOrEmpty(tabList)) {
            return;
        }
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        for (BeanConfigRankingTab rankingTab : tabList) {
            // Each tab's order value picks the list that its fragment loads, and its title labels
            // the tab.
            pagerAdapter.addItem(UpRankListFragment.newInstance(rankingTab.getOrder()), rankingTab.getTitle());
        }
        viewPager.setAdapter(pagerAdapter);
        // 自定义样式的tab
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(pagerAdapter.getPageTitle(i));
            View tabView = View.inflate(getContext(), R.layout.tablayout_up_ranking, null);
            tab.setCustomView(tabView);
            TextView tvTitle = tabView.findViewById(R.id.tvTitle);
            tvTitle.setText(tab.getText());
        }
        // The tabs are rebuilt from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    public final void styleTab(TabLayout.Tab tab) {
        // Tabs created by setupWithViewPager have no custom view, so the first styling of each tab
        // inflates the layout.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tablayout_up_ranking);
        }

        TextView tvTitle = tab.getCustomView().findViewById(R.id.tvTitle);
        tvTitle.setText(tab.getText());
        // Selected tabs use 20sp bold and the others 16sp regular, with the text copied from the
        // tab every time.
        if (tab.isSelected()) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvTitle.setTypeface(Typeface.DEFAULT);
        }
    }
}
