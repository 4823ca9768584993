/*
 * RecyclerView adapter that lays out an optional header, the items list and a footer showing the
 * load state. Positions are header count plus list index, with the footer last. getItemViewType
 * marks the header and footer with reserved types, and onCreateViewHolder and onBindViewHolder
 * route by those types. Subclasses build the data rows with onCreate. The footer holder reads
 * loadState, noMoreTip and emptyTip on each bind and, through the attached HMRecyclerView, asks
 * for the next page or retries one.
 */
package cn.melsavio.libraries.base;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import cn.melsavio.libraries.R;
import cn.melsavio.libraries.widget.HMRecyclerView;

/**
 * RecyclerView 的基础 adapter：数据列表、可选的头部、以及显示加载状态的底部（加载中 / 没有更多 / 加载失败）。
 * 子类只需实现 onCreate(ViewGroup, int) 创建各行的 HMBaseViewHolder。
 */
public abstract class HMBaseAdapter<T> extends RecyclerView.Adapter<HMBaseViewHolder> {

    /**
     * Both reserved types sit at the bottom of the int range, away from the data row types, which
     * are 0 unless a subclass returns others.
     */
    public static final int TYPE_HEADER = Integer.MIN_VALUE;
    public static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    /**
     * 两次点击的最小间隔，见 isClickTooFast
     */
    public static final long CLICK_INTERVAL = 500;

    /**
     * 底部的加载状态
     */
    public enum LoadState {
        /** 还有下一页，底部显示加载中 */
        LOADING,
        /** 没有更多了 */
        NO_MORE,
        /** 加载失败，点击底部重试 */
        ERROR
    }

    public final String tag = getClass().getSimpleName();
    public Activity activity;
    /**
     * Example: with a header and 3 items, positions 1 to 3 map to indexes 0 to 2, and a shown
     * footer sits at position 4.
     */
    public List<T> items = new ArrayList<>();

    /** 是否显示底部的加载状态行 */
    public boolean showFooter = true;
    /** 列表为空且没有更多时，底部是否显示空提示 */
    public boolean isEmptyViewEnabled = true;
    /** 瀑布流布局时，底部和头部占满一整行 */
    public boolean mStaggered;
    /** 新出现的行是否淡入 */
    public boolean openLoadAnimation = true;
    /** 是否向 getItemViewType(int, T) 询问每行的类型；为 false 时所有数据行同一类型 */
    public boolean useItemViewType = true;
    /** 深色主题，holder 创建时读取 */
    public boolean darkMode;

    /**
     * Starts as LOADING. With an empty list, isFooterShown is then false, so no footer row appears
     * until items arrive or the state becomes NO_MORE.
     */
    public LoadState loadState = LoadState.LOADING;
    public String noMoreTip;
    public String emptyTip;
    public HMBaseViewHolder headerViewHolder;
    public RecyclerView recyclerView;
    /**
     * The highest position that has already faded in. -1 lets every row fade in again.
     */
    public int lastAnimatedPosition = -1;
    /**
     * SystemClock.elapsedRealtime of the last click accepted by isClickTooFast.
     */
    public long lastClickTime;

    public HMBaseAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * 创建一行数据的 ViewHolder
     */
    public abstract HMBaseViewHolder onCreate(ViewGroup parent, int viewType);

    /**
     * 数据行的类型，默认都是 0
     */
    public int getItemViewType(int position, T item) {
        return 0;
    }

    public void onFooterClick() {
        // 默认底部点击没有动作；加载失败时的重试由 FooterHolder 处理
    }

    // ---------------------------------------------------------------- 数据

    public void addItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void addItems(List<T> list, boolean clear) {
        if (clear) {
            items.clear();
            // Resetting to -1 makes the new list fade in from the top.
            lastAnimatedPosition = -1;
        }
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setItems(List<T> list) {
        addItems(list, true);
    }

    public List<T> getItems() {
        return items;
    }

    public void clear() {
        items.clear();
        lastAnimatedPosition = -1;
        // Besides emptying the list, this also returns the footer to LOADING.
        loadState = LoadState.LOADING;
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            // Read before the removal, because removing the last item can hide the footer.
            boolean footerShown = isFooterShown();
            items.remove(index);
            notifyItemRemoved(index + getHeaderCount());
            // 删掉最后一项时底部可能随之消失
            if (footerShown && !isFooterShown()) {
                // After the item is gone, the old footer has moved up to position getItemCount().
                // Example: with no header and 1 item, the footer moves from 1 to 0, and
                // getItemCount() is now 0.
                notifyItemRemoved(getItemCount());
            }
            // Rebinds the rows after the gap so that their holders get the new positions. Example:
            // header, 4 items and footer, remove index 1: the count is now 5, and positions 2 to 4
            // are rebound (count 5 - 1 - 1 = 3).
            notifyItemRangeChanged(index + getHeaderCount(), getItemCount() - index - getHeaderCount());
        }
    }

    /**
     * @param position adapter 中的位置（含头部）
     * @return 这一位置的数据，头部、底部或越界时为 null
     */
    public T getItem(int position) {
        // Example: with a header, position 1 gives index 0; position 0 gives -1, which returns
        // null.
        int index = position - getHeaderCount();
        if (index < 0 || index >= items.size()) {
            return null;
        }
        return items.get(index);
    }

    public int getHeaderCount() {
        return headerViewHolder != null ? 1 : 0;
    }

    public void setHeaderViewHolder(HMBaseViewHolder holder) {
        headerViewHolder = holder;
        notifyDataSetChanged();
    }

    /**
     * 设置已播放过淡入动画的最后位置；设为 -1 时所有行重新淡入
     */
    public void setLastAnimPosition(int position) {
        lastAnimatedPosition = position;
    }

    // ---------------------------------------------------------------- 底部

    public void setEnableFooter(boolean enable) {
        showFooter = enable;
        notifyDataSetChanged();
    }

    public void setNoMoreTip(String tip) {
        noMoreTip = tip;
        // 列表正在布局时（比如在 onCreate 里设置）不通知：底部绑定时会读到新的提示
        if (isFooterShown() && (recyclerView == null || !recyclerView.isComputingLayout())) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    /**
     * 列表到底时，底部提示换成“更多游戏”的提示；false 换回默认的“没有更多了”
     */
    public void setMoreGameTip(boolean moreGameTip) {
        // Passing null brings back the default "no more" text chosen in FooterHolder.onBind.
        setNoMoreTip(moreGameTip ? activity.getString(R.string.more_game_tip) : null);
    }

    public void setEmptyTip(String tip) {
        emptyTip = tip;
    }

    public void setLoadState(LoadState state) {
        loadState = state;
        notifyDataSetChanged();
    }

    public boolean isFooterShown() {
        // The footer shows whenever items exist. With an empty list it shows only in NO_MORE with
        // the empty view enabled, and then it displays the empty tip.
        return showFooter && (!items.isEmpty() || (isEmptyViewEnabled && loadState == LoadState.NO_MORE));
    }

    public boolean isFooter(int position) {
        return isFooterShown() && position == getItemCount() - 1;
    }

    public boolean isHeader(int position) {
        return headerViewHolder != null && position == 0;
    }

    public boolean isLastItem(int position) {
        return position == getItemCount() - 1;
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        // Example: header, 3 items and a shown footer give 1 + 3 + 1 = 5.
        return getHeaderCount() + items.size() + (isFooterShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return TYPE_HEADER;
        }
        if (isFooter(position)) {
            return TYPE_FOOTER;
        }
        // When useItemViewType is false, every data row gets type 0 and the subclass method is not
        // called.
        return useItemViewType ? getItemViewType(position, getItem(position)) : 0;
    }

    @NonNull
    @Override
    public HMBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HMBaseViewHolder holder;
        if (viewType == TYPE_HEADER) {
            // The same header holder instance is returned for every TYPE_HEADER request, so its
            // view is detached from any old parent first.
            holder = headerViewHolder;
            // 同一个头部 view 不能同时挂在两个父容器上
            if (holder.itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
            }
        } else if (viewType == TYPE_FOOTER) {
            holder = new FooterHolder(createFooterView(parent));
        } else {
            holder = onCreate(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HMBaseViewHolder holder, int position) {
        int type = getItemViewType(position);
        // When the layout params belong to a StaggeredGridLayoutManager, the header and footer
        // span the full width and data rows span one column. In mStaggered mode, data rows are
        // reset to one column.
        if (mStaggered || type == TYPE_HEADER || type == TYPE_FOOTER) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(type == TYPE_HEADER || type == TYPE_FOOTER);
            }
        }
        holder.onBind(position);
        // Each position fades in only the first time it binds past lastAnimatedPosition, so
        // scrolling back does not replay the animation. Header and footer never fade.
        if (openLoadAnimation && type != TYPE_HEADER && type != TYPE_FOOTER && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(300);
            holder.itemView.startAnimation(animation);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for FooterHolder, which calls loadMore or requestLoadMore only when this is an
        // HMRecyclerView.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    // ---------------------------------------------------------------- 工具

    public View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(activity).inflate(layoutId, parent, false);
    }

    public boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 防止连续点击
     *
     * @return 距上次点击不到 CLICK_INTERVAL 毫秒时返回 true
     */
    public boolean isClickTooFast() {
        long now = SystemClock.elapsedRealtime();
        // Example: accepted at 1000, a click at 1300 is too fast (300 < 500) and leaves
        // lastClickTime at 1000; a click at 1600 passes and becomes the new mark. One timestamp is
        // shared by every row of the adapter.
        if (now - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public View createFooterView(ViewGroup parent) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        int padding = dp(14);
        layout.setPadding(padding, padding, padding, padding);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar progressBar = new ProgressBar(parent.getContext());
        // These ids are how FooterHolder finds the progress bar and the text.
        progressBar.setId(android.R.id.progress);
        layout.addView(progressBar, new LinearLayout.LayoutParams(dp(18), dp(18)));
        TextView textView = new TextView(parent.getContext());
        textView.setId(android.R.id.text1);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(0xff999999);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = dp(8);
        layout.addView(textView, lp);
        return layout;
    }

    public int dp(float dp) {
        // The float result is truncated: dp(14) at density 2.75 gives 38.5, which becomes 38.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                activity.getResources().getDisplayMetrics());
    }

    /**
     * 底部：按 loadState 显示加载中、没有更多（或空提示）、加载失败
     */
    public class FooterHolder extends HMBaseViewHolder {
        public ProgressBar progressBar;
        public TextView textView;

        public FooterHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(android.R.id.progress);
            textView = itemView.findViewById(android.R.id.text1);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In ERROR, a tap retries through loadMore; in NO_MORE it calls onFooterClick;
                    // in LOADING it does nothing.
                    if (loadState == LoadState.ERROR) {
                        if (recyclerView instanceof HMRecyclerView) {
                            ((HMRecyclerView) recyclerView).loadMore();
                        }
                    } else if (loadState == LoadState.NO_MORE) {
                        onFooterClick();
                    }
                }
            });
        }

        @Override
        public void onBind(int position) {
            switch (loadState) {
                case LOADING:
                    // Each bind of the footer in LOADING calls requestLoadMore again.
                    progressBar.setVisibility(View.VISIBLE);
                    textView.setText("正在加载…");
                    // 底部露出来时加载下一页
                    if (recyclerView instanceof HMRecyclerView) {
                        ((HMRecyclerView) recyclerView).requestLoadMore();
                    }
                    break;
                case ERROR:
                    progressBar.setVisibility(View.GONE);
                    textView.setText("加载失败，点击重试");
                    break;
                default:
                    progressBar.setVisibility(View.GONE);
                    // With no items, the footer is only shown in NO_MORE, and then it shows the
                    // empty tip instead of the "no more" text.
                    if (items.isEmpty()) {
                        textView.setText(TextUtils.isEmpty(emptyTip) ? "暂无数据" : emptyTip);
                    } else {
                        textView.setText(TextUtils.isEmpty(noMoreTip) ? "没有更多了" : noMoreTip);
                    }
                    break;
            }
        }
    }
}
