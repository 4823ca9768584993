/*
 * Activity base that looks up optional list widgets by id and wires the recycler's loading
 * callbacks back to itself. After creation it triggers a first refresh unless refreshed is already
 * true.
 */
package cn.melsavio.libraries.base;

import android.os.Bundle;
import android.view.View;

import cn.melsavio.libraries.R;
import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.melsavio.libraries.widget.HMRecyclerView;
import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;

/**
 * RecyclerActivity
 * 应该包含一个RecyclerView，layout id 在 R.id.recyclerView
 * 一个SwipeRefreshLayout，layout id 在 R.id.swipeRefreshLayout
 * 一个ScrollToTopButton，layout id 在 R.id.btnScrollToTop
 */
public abstract class HMBaseRecyclerActivity extends HMBaseActivity implements HMRecyclerView.OnLoadingListener {

    public int page;
    public HMRecyclerView recyclerView;
    public HMSwipeRefreshLayout swipeRefreshLayout;
    public View scrollToTopButton;
    public boolean refreshed;
    public HMEmptyLayout emptyLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = findViewById(R.id.recyclerView);
        // Each view is optional here; a layout without R.id.recyclerView gets no listener and no
        // attach.
        if (recyclerView != null) {
            recyclerView.setOnLoadingListener(this);
        }
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        emptyLayout = findViewById(R.id.emptyLayout);
        scrollToTopButton = findViewById(R.id.btnScrollToTop);
        if (recyclerView != null) {
            // The recycler is handed the refresh layout, empty layout and scroll-to-top button
            // together; any of them may be null if the layout lacks that id.
            recyclerView.attach(swipeRefreshLayout, emptyLayout, scrollToTopButton);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate and onStart; refreshed is not set in this class, so a
        // subclass that sets it true before this point skips the initial load.
        if (!refreshed) {
            onRefresh();
        }
    }

    @Override
    public abstract void onLoadMore();

    @Override
    public abstract void onRefresh();
}
