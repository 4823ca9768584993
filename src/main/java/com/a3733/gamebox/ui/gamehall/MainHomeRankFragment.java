/*
 * Reuses RankListFragment for the home screen's ranking tab, preset through its arguments to an
 * empty order and the from_main flag. A scroll listener added in initView() calls
 * setMainHeaderViewAlpha() on every scroll, which reports alpha 1 to the registered
 * ScrollAlphaListener once the list has moved away from the top and 0 when it sits at the top.
 */
package com.a3733.gamebox.ui.gamehall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.ui.index.RankListFragment;

import listener.HeaderAlphaListener;
import listener.ScrollAlphaListener;

/**
 * 首页的“排行榜”标签：默认排行的游戏列表（来自首页，列表末尾有“更多游戏”提示）；
 * 滚动时把顶部栏透明度告诉首页：在最顶上时透明，滚动后不透明
 */
public class MainHomeRankFragment extends RankListFragment implements HeaderAlphaListener {

    public ScrollAlphaListener scrollListener;

    /**
     * Arguments are set in the constructor, so the parent fragment reads them the same way as for
     * any instance built with arguments.
     */
    public MainHomeRankFragment() {
        Bundle args = new Bundle();
        args.putString("order", "");
        args.putBoolean("from_main", true);
        setArguments(args);
    }

    public void setOnScrollListener(ScrollAlphaListener listener) {
        scrollListener = listener;
    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.initView(rootView, container, savedInstanceState);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                setMainHeaderViewAlpha();
            }
        });
    }

    @Override
    public void setMainHeaderViewAlpha() {
        // Does nothing before the view exists or before a listener has been registered.
        if (recyclerView != null && scrollListener != null) {
            scrollListener.onAlphaChanged(recyclerView.computeVerticalScrollOffset() > 0 ? 1f : 0f);
        }
    }
}
