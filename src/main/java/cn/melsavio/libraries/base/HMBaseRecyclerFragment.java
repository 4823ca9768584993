/*
 * Fragment base for a paged list. initView finds the recycler, refresh layout, empty layout and
 * scroll-to-top button and attaches them to the recycler. Shown-state changes then drive loading:
 * the first show calls onRefresh when isAutoRefreshFirstTime allows, and a later show reloads from
 * scratch only when needsClear was set. Listener and refresh-enable settings are stored in fields
 * and applied in initView, so they can be made before or after the view exists.
 */
package cn.melsavio.libraries.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.melsavio.libraries.R;
import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.melsavio.libraries.widget.HMRecyclerView;
import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;

/**
 * RecyclerFragment
 * 应该包含一个RecyclerView，layout id 在 R.id.recyclerView
 * 一个SwipeRefreshLayout，layout id 在 R.id.swipeRefreshLayout
 * 一个ScrollToTopButton，layout id 在 R.id.btnScrollToTop
 */
public abstract class HMBaseRecyclerFragment extends HMBaseFragment implements HMRecyclerView.OnLoadingListener {

    public int page;
    public HMRecyclerView recyclerView;
    public HMSwipeRefreshLayout swipeRefreshLayout;
    public View scrollToTopButton;
    public HMEmptyLayout emptyLayout;
    public HMRecyclerView.OnLoadStateListener loadStateListener;
    /**
     * Set by callers to request a clear and reload on the next show that is not the first;
     * onShownChanged consumes it.
     */
    public boolean needsClear;
    /**
     * Applied in initView and kept so setRefreshEnable works before the view exists.
     */
    public boolean refreshEnabled = true;

    @Override
    public void initView(View v, ViewGroup container, Bundle savedInstanceState) {
        // No null checks here: the layout must contain recyclerView and swipeRefreshLayout, or
        // initView throws a NullPointerException.
        recyclerView = v.findViewById(R.id.recyclerView);
        recyclerView.setOnLoadingListener(this);
        recyclerView.setOnLoadStateListener(loadStateListener);
        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setEnabled(refreshEnabled);
        emptyLayout = v.findViewById(R.id.emptyLayout);
        scrollToTopButton = v.findViewById(R.id.btnScrollToTop);
        recyclerView.attach(swipeRefreshLayout, emptyLayout, scrollToTopButton);
    }

    public HMRecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * 是否自动第一次刷新，默认为 true
     *
     * @return 是否自动第一次刷新
     */
    public boolean isAutoRefreshFirstTime() {
        return true;
    }

    @Override
    public void onShownChanged(boolean shown, boolean firstShown) {
        super.onShownChanged(shown, firstShown);
        if (shown) {
            if (firstShown) {
                if (isAutoRefreshFirstTime()) {
                    onRefresh();
                }
            } else {
                // needsClear is reset before reloading, so one request causes exactly one clear
                // and refresh.
                if (needsClear) {
                    needsClear = false;
                    recyclerView.clear();
                    onRefresh();
                }
            }
        }
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            // Scrolls with animation to the first item; does nothing before initView has run.
            recyclerView.smoothScrollToPosition(0);
        }
    }

    public void setOnLoadStateListener(HMRecyclerView.OnLoadStateListener loadStateListener) {
        this.loadStateListener = loadStateListener;
        // Before the view exists, the listener is only stored; initView applies it later.
        if (recyclerView != null) {
            recyclerView.setOnLoadStateListener(loadStateListener);
        }
    }

    public void setRefreshEnable(boolean enable) {
        refreshEnabled = enable;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enable);
        }
    }

    @Override
    public abstract void onLoadMore();

    @Override
    public abstract void onRefresh();
}
