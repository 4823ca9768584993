/*
 * Home-page gift tab: a paged list of games that have gift packs, loaded from the card-list API
 * into a GiftCenterAdapter. initView puts a bold, centred title into the container, padded down by
 * the status bar height when the transparent flag is set. onRefresh resets page to 1, while
 * onLoadMore keeps the current page. Both go through loadGiftList, which passes a first-page flag
 * to the adapter and advances page on success.
 */
package com.a3733.gamebox.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.a3733.gamebox.adapter.GiftCenterAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGitfCenter;
import com.xyzx.zxsq.R;

import java.util.List;

import api.ApiCallback;
import api.ApiClient;
import util.DensityUtils;

/**
 * 首页的“礼包”标签：有礼包的游戏列表（同礼包中心），可分页；透明状态栏时标题让出状态栏的高度
 */
public class MainGiftFragment extends BaseRecyclerFragment {

    public boolean transStatusBar;
    public GiftCenterAdapter giftAdapter;

    public static MainGiftFragment newInstance(boolean transStatusBar) {
        MainGiftFragment fragment = new MainGiftFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            transStatusBar = args.getBoolean("trans_status_bar");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        // The parent's initView comes first so recyclerView is available for the adapter below.
        super.initView(view, container, savedInstanceState);
        TextView tvTitle = new TextView(activity);
        tvTitle.setText(R.string.tab_gift);
        tvTitle.setTextSize(17);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        // Example: with a 24 px status bar and 12 dp equal to 24 px, the top padding is 48 px;
        // without the flag it is 24 px.
        int top = transStatusBar ? DensityUtils.getStatusBarHeight(getResources()) : 0;
        tvTitle.setPadding(0, top + DensityUtils.dp2px(12.0F), 0, DensityUtils.dp2px(12.0F));
        ((FrameLayout) view.findViewById(R.id.container)).addView(tvTitle,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        giftAdapter = new GiftCenterAdapter(activity);
        recyclerView.setAdapter(giftAdapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadGiftList();
    }

    @Override
    public void onLoadMore() {
        loadGiftList();
    }

    private void loadGiftList() {
        ApiClient.getInstance().getCardList(0, null, page, activity, new ApiCallback<JBeanGitfCenter>() {
            @Override
            public void onSuccess(JBeanGitfCenter result) {
                List<BeanGame> list = result.getData().getList();
                // The second argument is true only for page 1. After that, page is advanced so the
                // next onLoadMore asks for the following page.
                giftAdapter.addItems(list, page == 1);
                page++;
                // An empty page tells the list there is nothing more to load.
                recyclerView.onOk(list.size() > 0, result.getMsg());
            }

            @Override
            public void onError(int code, String msg) {
                // On failure page is left unchanged, so the next load asks for the same page
                // again.
                recyclerView.onNg(code, msg);
            }
        });
    }
}
