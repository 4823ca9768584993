/*
 * List screen base that draws content under a translucent status bar, with a spacer view above the
 * content. onCreate rebuilds the content tree after the superclass has set the layout.
 * onPostCreate runs initData, then blanks the adapter's no-more tip if asked, and only then runs
 * the superclass's own post-create step.
 */
package com.a3733.gamebox.tab.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseRecyclerActivity;

/**
 * 马甲包界面（攻略、福利记录）的列表基类：透明状态栏，内容顶部有一条状态栏高度的 statusBarView，可以设置颜色；
 * 分页列表见 HMBaseRecyclerActivity
 */
public abstract class BaseVestActivity extends HMBaseRecyclerActivity {

    /**
     * Stays null if the content frame had no child during onCreate, so code that colours it must
     * check first.
     */
    public View statusBarView;
    /** 为 false 时，列表到底后底部不显示“没有更多”的文字 */
    public boolean isShowLoadMoreText = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 内容延伸到透明状态栏下面，由 statusBarView 占住状态栏的位置
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The layout set by super.onCreate is the first child of android.R.id.content. It is moved
        // into a vertical wrapper below the spacer and given weight 1 so it fills the remaining
        // height.
        ViewGroup contentParent = findViewById(android.R.id.content);
        View content = contentParent.getChildAt(0);
        if (content != null) {
            contentParent.removeView(content);
            LinearLayout wrapper = new LinearLayout(this);
            wrapper.setOrientation(LinearLayout.VERTICAL);
            statusBarView = new View(this);
            wrapper.addView(statusBarView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight()));
            wrapper.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            contentParent.addView(wrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public int getStatusBarHeight() {
        // Looks up the platform's own dimen; if it is not found the height is 0 and the spacer
        // takes no space.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    public void initData() {
        // 默认没有数据要准备
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // initData runs before the adapter check, so an adapter set up there still gets the blank
        // tip.
        initData();
        if (!isShowLoadMoreText && recyclerView != null) {
            HMBaseAdapter<?> adapter = recyclerView.getHMAdapter();
            if (adapter != null) {
                // 空格占位：到底后底部不显示文字
                adapter.setNoMoreTip(" ");
            }
        }
        super.onPostCreate(savedInstanceState);
    }
}
