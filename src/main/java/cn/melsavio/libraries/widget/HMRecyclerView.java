/*
 * Paging list that drives its attached parts. refresh and loadMore set the loading flag and call
 * the OnLoadingListener, and the caller must finish each request with onOk or onNg. Those calls
 * clear the flags, stop the pull spinner, set the HMBaseAdapter footer state and update the
 * HMEmptyLayout. A downward scroll with the last row visible goes through requestLoadMore, which
 * checks canLoadMore, posts the load and checks again when it runs. loadMore does nothing while
 * loading is set, whereas refresh sets it regardless.
 */
package cn.melsavio.libraries.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import listener.OnRetryListener;

/**
 * 分页列表：下拉刷新（HMSwipeRefreshLayout）、滑到底部加载下一页、空/错误状态（HMEmptyLayout）和回到顶部按钮。
 * 一次请求结束后调用 onOk(hasMore, msg) 或 onNg(code, msg)。
 */
public class HMRecyclerView extends RecyclerView {

    public interface OnLoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface OnLoadStateListener {
        void onLoadStart();

        void onLoadFinish();
    }

    public OnLoadingListener loadingListener;
    public OnLoadStateListener loadStateListener;
    public HMSwipeRefreshLayout swipeRefreshLayout;
    public HMEmptyLayout emptyLayout;
    public View btnScrollToTop;

    /**
     * Set by refresh and loadMore and cleared only by onOk, onNg and clear, so a request that
     * never reports back blocks all further pages.
     */
    public boolean loading;
    public boolean refreshing;
    /**
     * Starts true and is set back to true by refresh and clear. onOk replaces it with the answer
     * combined with loadMoreEnabled.
     */
    public boolean hasMore = true;
    public boolean loadMoreEnabled = true;
    public boolean autoScrollToTop = true;

    public HMRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public HMRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HMRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 布局里没有指定 layoutManager 时用竖直列表
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (btnScrollToTop != null) {
                    // 滑过一屏后显示回到顶部按钮
                    btnScrollToTop.setVisibility(computeVerticalScrollOffset() > getHeight() ? VISIBLE : GONE);
                }
                // Only a dy above 0 counts, so layout passes and upward scrolls never load a page,
                // even with the last row visible.
                if (dy > 0 && isFooterVisible()) {
                    requestLoadMore();
                }
            }
        });
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setOnLoadStateListener(OnLoadStateListener listener) {
        this.loadStateListener = listener;
    }

    /**
     * 关联下拉刷新、空布局和回到顶部按钮，参数都可以为 null
     */
    public void attach(HMSwipeRefreshLayout swipeRefreshLayout, HMEmptyLayout emptyLayout, View btnScrollToTop) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyLayout = emptyLayout;
        this.btnScrollToTop = btnScrollToTop;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new HMSwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull gesture goes through refresh, so with no loading listener it just
                    // stops the spinner.
                    refresh();
                }
            });
        }
        if (emptyLayout != null) {
            emptyLayout.setOnRetryListener(new OnRetryListener() {
                @Override
                public void onRetry() {
                    // A retry shows the spinner in the empty layer before reloading page one, and
                    // onOk or onNg then replaces it.
                    HMRecyclerView.this.emptyLayout.startLoading(true);
                    refresh();
                }
            });
        }
        if (btnScrollToTop != null) {
            btnScrollToTop.setVisibility(GONE);
            btnScrollToTop.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    scrollToTop();
                }
            });
        }
    }

    public View getBtnScrollToTop() {
        return btnScrollToTop;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        HMBaseAdapter<?> adapter = getHMAdapter();
        if (adapter != null && !enabled) {
            // Disabling marks the footer NO_MORE at once. Enabling again leaves the footer
            // unchanged until the next onOk.
            adapter.setLoadState(HMBaseAdapter.LoadState.NO_MORE);
        }
    }

    public void setAutoScrollToTop(boolean autoScrollToTop) {
        this.autoScrollToTop = autoScrollToTop;
    }

    /**
     * @param dp 顶部内边距，单位 dp
     */
    public void setPaddingTop(int dp) {
        // For example, 8 dp at density 2.5 gives 20 px; the cast truncates any fraction.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        setPadding(getPaddingLeft(), px, getPaddingRight(), getPaddingBottom());
        // Turning off clip-to-padding lets rows scroll into the top padding instead of being cut
        // off at its edge.
        setClipToPadding(false);
    }

    public HMBaseAdapter<?> getHMAdapter() {
        Adapter<?> adapter = getAdapter();
        // Returns null for any other adapter type, which makes onOk and onNg skip footer and tip
        // handling and use getItemCount instead.
        return adapter instanceof HMBaseAdapter ? (HMBaseAdapter<?>) adapter : null;
    }

    /**
     * 下拉刷新：重新加载第一页
     */
    public void refresh() {
        // With no listener there is nothing to load. The spinner is stopped so a pull gesture does
        // not spin forever.
        if (loadingListener == null) {
            if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
            return;
        }
        loading = true;
        refreshing = true;
        // Reloading from page one reopens paging before the listener runs.
        hasMore = true;
        if (loadStateListener != null) loadStateListener.onLoadStart();
        loadingListener.onRefresh();
    }

    /**
     * 底部露出时由 adapter 调用；在下一帧加载，避免在布局过程中改动数据
     */
    public void requestLoadMore() {
        if (!canLoadMore()) return;
        post(new Runnable() {
            @Override
            public void run() {
                // The second check catches state changed between posting and running, such as an
                // onOk or an earlier posted load. Together with loadMore's own loading guard, it
                // keeps two posted runnables from starting two loads.
                if (canLoadMore()) loadMore();
            }
        });
    }

    public boolean canLoadMore() {
        HMBaseAdapter<?> adapter = getHMAdapter();
        // The adapter must already hold items, so an empty list never pages and its first page
        // always comes from refresh.
        return loadMoreEnabled && hasMore && !loading && loadingListener != null
                && adapter != null && !adapter.getItems().isEmpty();
    }

    /**
     * 加载下一页
     */
    public void loadMore() {
        if (loadingListener == null || loading) return;
        loading = true;
        HMBaseAdapter<?> adapter = getHMAdapter();
        if (adapter != null && adapter.loadState != HMBaseAdapter.LoadState.LOADING) {
            adapter.setLoadState(HMBaseAdapter.LoadState.LOADING);
        }
        if (loadStateListener != null) loadStateListener.onLoadStart();
        loadingListener.onLoadMore();
    }

    /**
     * 一次请求成功
     *
     * @param hasMore 是否还有下一页
     * @param msg     列表为空时显示的提示，可为 null
     */
    public void onOk(boolean hasMore, String msg) {
        // Captured before refreshing is cleared, so the scroll to the top below follows only a
        // refresh, never a page load.
        boolean wasRefresh = refreshing;
        loading = false;
        refreshing = false;
        // For example, if the server reports more pages but load-more is disabled, hasMore becomes
        // false and the footer shows NO_MORE.
        this.hasMore = hasMore && loadMoreEnabled;
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
        HMBaseAdapter<?> adapter = getHMAdapter();
        boolean empty = true;
        if (adapter != null) {
            empty = adapter.getItems().isEmpty();
            // The tip changes only for an empty list with a non-null msg. Otherwise the adapter
            // keeps its previous tip.
            if (msg != null && empty) adapter.setEmptyTip(msg);
            // While pages remain, the footer stays LOADING until the next scroll to the bottom
            // fetches the following page.
            adapter.setLoadState(this.hasMore ? HMBaseAdapter.LoadState.LOADING : HMBaseAdapter.LoadState.NO_MORE);
        } else if (getAdapter() != null) {
            // Another adapter counts as empty only with zero items. With no adapter at all, empty
            // stays true and the empty layer shows.
            empty = getAdapter().getItemCount() == 0;
        }
        if (emptyLayout != null) emptyLayout.onOk(empty, msg);
        if (wasRefresh && autoScrollToTop) scrollToPosition(0);
        if (loadStateListener != null) loadStateListener.onLoadFinish();
    }

    /**
     * 一次请求失败
     */
    public void onNg(int code, String msg) {
        loading = false;
        refreshing = false;
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
        HMBaseAdapter<?> adapter = getHMAdapter();
        boolean empty = true;
        if (adapter != null) {
            empty = adapter.getItems().isEmpty();
            // The footer shows ERROR whether or not the list is empty. hasMore is left as it was,
            // so a later downward scroll with the footer visible requests the same page again.
            adapter.setLoadState(HMBaseAdapter.LoadState.ERROR);
        } else if (getAdapter() != null) {
            empty = getAdapter().getItemCount() == 0;
        }
        // With items on screen the layer hides itself and only the footer shows the failure. With
        // none, it shows the retry message.
        if (emptyLayout != null) emptyLayout.onNg(empty, msg);
        if (loadStateListener != null) loadStateListener.onLoadFinish();
    }

    /**
     * 清空列表并回到初始状态
     */
    public void clear() {
        loading = false;
        refreshing = false;
        hasMore = true;
        HMBaseAdapter<?> adapter = getHMAdapter();
        // Only an HMBaseAdapter is emptied; any other adapter keeps its items, and only the flags
        // and scroll position reset.
        if (adapter != null) adapter.clear();
        scrollToPosition(0);
    }

    public void scrollToTop() {
        smoothScrollToPosition(0);
    }

    public boolean isFooterVisible() {
        LayoutManager lm = getLayoutManager();
        Adapter<?> adapter = getAdapter();
        // False while the adapter is missing or empty, or before any child has been laid out.
        if (adapter == null || adapter.getItemCount() == 0 || lm == null || lm.getChildCount() == 0) return false;
        View last = lm.getChildAt(lm.getChildCount() - 1);
        // True when the last laid-out child holds the final adapter position, for example position
        // 19 of 20 items.
        return last != null && getChildAdapterPosition(last) >= adapter.getItemCount() - 1;
    }
}
