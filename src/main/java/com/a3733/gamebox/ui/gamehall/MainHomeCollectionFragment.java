/*
 * Lists the user's collections page by page in a recycler inside a NestedScrollView, with an add
 * button that requires login. The scroll offset divided by the background image height gives an
 * alpha, which is reported to a ScrollAlphaListener on each scroll and whenever the hidden state
 * changes. The top tool height is read once from the MainActivity home tab and used to pad the
 * list. onRefresh restarts at page 1, and each successful load appends its items and advances
 * page.
 */
package com.a3733.gamebox.ui.gamehall;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.a3733.gamebox.adapter.HomeCollectionAdapter;
import com.a3733.gamebox.bean.BeanHomeCollectIndex;
import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.collect.AddCollectionActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import util.ViewUtils;
import app.service.UserManager2;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import listener.HeaderAlphaListener;
import listener.ScrollAlphaListener;

import util.DensityUtils;
import display.ScreenUtils;

/**
 * 首页--收藏
 */
public class MainHomeCollectionFragment extends BaseRecyclerFragment implements HeaderAlphaListener {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home_collection;
    }

    @Override
    public void readArguments() {
    }

    @BindView(R.id.ivBg)
    ImageView ivBg;
    /**
     * The scroll container whose scrollY drives the header alpha.
     */
    @BindView(R.id.rootLayout)
    NestedScrollView rootLayout;  // 根布局
    @BindView(R.id.rvContainer)
    View rvContainer;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        // Looked up once; it is null unless the activity is MainActivity and its first tab is a
        // MainHomeTabFragment.
        homeTabFragment = findHomeTabFragment();

        bindScrollListener();
        // bgHeight is still 0 at this point, so this first call reports nothing.
        setMainHeaderViewAlpha();
        setupRecycler();
        setupEmptyView();
        bindAddClick();

        // 动态获取bgHeight高度
        ivBg.post(this::measureBgHeight);
    }

    /**
     * Stays 0 until measured after layout; the alpha is not computed while it is 0, which avoids
     * dividing by zero.
     */
    private int bgHeight;
    /**
     * 0 means the height has not been read yet.
     */
    private int topHeight; // 顶部tool高度，用于布局的paddingTop填充
    private void measureBgHeight() {
        bgHeight = ivBg.getHeight();
    }

    public static MainHomeCollectionFragment newInstance() {
        return new MainHomeCollectionFragment();
    }

    private ScrollAlphaListener scrollListener;
    private MainHomeTabFragment homeTabFragment;

    private boolean isLoggedIn(boolean isJumpLogin) {
        // With isJumpLogin true, a logged-out user is sent to login for a result, and the caller
        // still gets false.
        boolean isLoggedIn = UserManager2.getInstance().isLoggedIn();
        if (!isLoggedIn && isJumpLogin) {
            LoginActivity.startForResult(activity);
        }
        return isLoggedIn;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Recomputes the alpha on show and hide, so the header matches the current scroll.
        setMainHeaderViewAlpha();
    }

    @Override
    public void onLoadMore() {
        // page holds the next page to fetch; each success increments it.
        loadPage(page);
    }

    @Override
    public void onRefresh() {
        // Page 1 makes loadPage replace the adapter's items instead of appending.
        page = 1;
        loadPage(page);
    }

    @Override
    public void setMainHeaderViewAlpha() {
        if (rootLayout != null && bgHeight > 0) {
            // Example: scrollY 150 with bgHeight 300 gives 0.5; the value is not clamped, so
            // scrollY 600 gives 2.0.
            float alpha = rootLayout.getScrollY() * 1.0F / bgHeight;
            if (scrollListener != null) {
                scrollListener.onAlphaChanged(alpha);
            }
        }
    }

    /**
     * 动态设置顶部透明度的监听对象，设置后第一时间不会回调，需要上下滚动一下
     */
    public void setOnScrollListener(ScrollAlphaListener listener) {
        scrollListener = listener;
    }

    /**
     * 绑定滚动监听
     */
    private void bindScrollListener() {
        // View.setOnScrollChangeListener needs API 23; on older versions the alpha changes only on
        // hide and show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rootLayout.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    setMainHeaderViewAlpha();
                }
            });
        }
    }

    private HomeCollectionAdapter adapter;

    /**
     * The parameter shadows the field, so the callback names the field explicitly when it advances
     * it.
     */
    private void loadPage(final int page) {
        ApiClient.getInstance().getUpCollectList(activity, page,
                new ApiCallback<BeanHomeCollectIndex>() {
                    @Override
                    public void onSuccess(BeanHomeCollectIndex object) {
                        // 首次取得顶部tool高度后，设置列表的paddingTop
                        if (homeTabFragment != null && MainHomeCollectionFragment.this.topHeight == 0) {
                            MainHomeCollectionFragment.this.topHeight = homeTabFragment.getTopHeight();
                            // The pixel height is converted with px2dp and 30 is added before it
                            // is applied as top padding.
                            recyclerView.setPaddingTop(DensityUtils.px2dp(MainHomeCollectionFragment.this.topHeight) + 30);
                        }

                        final List<BeanHomeCollect> beanList = object.getData().getList();
                        // The captured page decides whether the list is cleared (page 1) or
                        // extended.
                        adapter.addItems(beanList, page == 1);

                        recyclerView.onOk(!isEmptyCollection(beanList), null);

                        // Advances the field, not the parameter, so onLoadMore asks for the
                        // following page.
                        MainHomeCollectionFragment.this.page++;
                    }

                    @Override
                    public void onError(int error, String msg) {
                        // The error code and message go to the recycler, which shows the failure
                        // state.
                        recyclerView.onNg(error, msg);
                    }
                });
    }

    /**
     * 找到首页顶部tool页，以修改透明度
     */
    private MainHomeTabFragment findHomeTabFragment() {
        if (activity instanceof MainActivity && ((MainActivity)activity).mTab1Fragment != null &&
                ((MainActivity)activity).mTab1Fragment instanceof MainHomeTabFragment) {
            MainHomeTabFragment homeTabFragment = (MainHomeTabFragment)
                    ((MainActivity)activity).mTab1Fragment;
            return homeTabFragment;
        }
        return null;
    }

    private void setupEmptyView() {
        // The empty state gets the screen height so it fills the view inside the scroll container.
        emptyLayout.setMinimumHeight(ScreenUtils.getScreenHeight()); // 占满界面
        View emptyView = View.inflate(activity, R.layout.layout_empty, null);
        emptyView.setBackgroundColor(Color.TRANSPARENT);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_data);
        emptyLayout.setEmptyView(emptyView);
    }

    private void bindAddClick() {
        // Only the first tap in each 500 ms is handled.
        RxView.clicks(ivAdd).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A logged-out user gets the login screen instead of the add screen.
                        if (!isLoggedIn(true)) return;

                        AddCollectionActivity.start(getContext());
                    }
                });
    }

    private void setupRecycler() {
        // Nested scrolling is off so the outer NestedScrollView scrolls, and its scrollY drives
        // the alpha.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setMinimumHeight(ScreenUtils.getScreenHeight()); // 占满界面

        adapter = new HomeCollectionAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        // 7 dp top and bottom margins, converted to pixels.
        ViewUtils.setMargins(recyclerView, 0, DensityUtils.dp2px(7F),
                0, DensityUtils.dp2px(7F));
    }

}
