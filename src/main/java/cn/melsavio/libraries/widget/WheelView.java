/*
 * Shows a list of strings as a wheel three rows tall, with the middle row as the selection.
 * setItems pads the list with one blank row above and below, so a scroll offset of index *
 * itemHeight puts item index in the middle row. Every scroll change recomputes the nearest index,
 * recolours the rows and restarts an 80 ms settle timer, and releasing a touch restarts it too.
 * When the timer fires, settle either smooth-scrolls onto the exact row, which causes more scroll
 * changes and another timer, or, once aligned, reports the selection to the listener.
 */
package cn.melsavio.libraries.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：一次显示 2 * OFFSET + 1 行，中间一行是选中项；停止滚动后对齐到最近的一行并回调 onSelected。
 * （方法名 setSeletion / getSeletedItem / getSeletedIndex 与调用方一致）
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    /**
     * Number of padding rows above and below the items, and of visible rows on each side of the
     * middle one.
     */
    public static final int OFFSET = 1;

    public LinearLayout container;
    public List<String> items = new ArrayList<>();
    public int itemHeight;
    public int selectedIndex;
    public boolean showLine = true;
    public OnWheelViewListener listener;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Posted 80 ms after each scroll change or touch release; the earlier post is removed first,
     * so it only runs once 80 ms pass with no new scrolling.
     */
    public final Runnable settleTask = new Runnable() {
        @Override
        public void run() {
            settle();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
        // Row height is 40 dp in pixels, e.g. 120 px at density 3; onMeasure, the scroll offsets
        // and the selection lines all derive from it.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        linePaint.setColor(0xffdddddd);
        // A stroke of one density unit gives a 1 dp line.
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        // A ViewGroup skips onDraw by default, and the selection lines are drawn there.
        setWillNotDraw(false);
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) items.addAll(list);
        container.removeAllViews();
        // 上下各补 OFFSET 个空行，让第一项和最后一项也能滚到中间
        for (int i = 0; i < OFFSET; i++) container.addView(createItem(""));
        for (String s : items) container.addView(createItem(s));
        for (int i = 0; i < OFFSET; i++) container.addView(createItem(""));
        // Keeps the selection inside the new list: clamps to the last item, or to 0 when the list
        // is empty.
        if (selectedIndex >= items.size()) selectedIndex = Math.max(0, items.size() - 1);
        refreshItems();
        // Posted so the scroll runs after the new rows are laid out; before that the content has
        // no height to scroll into.
        post(new Runnable() {
            @Override
            public void run() {
                // At scrollY 0 the visible rows are blank, item 0 and item 1, so index *
                // itemHeight centres item index, e.g. index 2 with 120 px rows gives 240.
                scrollTo(0, selectedIndex * itemHeight);
            }
        });
    }

    public TextView createItem(String text) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setSingleLine(true);
        tv.setText(text);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        return tv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to exactly 2 * OFFSET + 1 rows, e.g. 3 * 40 dp, whatever the parent
        // asks; the width spec is passed through.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (OFFSET * 2 + 1), MeasureSpec.EXACTLY));
    }

    public void setSeletion(int position) {
        // Negative positions are ignored; a position past the end is ignored only when the list is
        // non-empty, so with an empty list any non-negative value is stored.
        if (position < 0 || (position >= items.size() && !items.isEmpty())) return;
        selectedIndex = position;
        refreshItems();
        // The smooth scroll's own scroll changes restart the settle timer, so the listener fires
        // once the wheel stops on this row.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, selectedIndex * itemHeight);
            }
        });
    }

    public int getSeletedIndex() {
        return selectedIndex;
    }

    public String getSeletedItem() {
        // Returns null for an index outside the list, which includes any index when the list is
        // empty.
        return selectedIndex >= 0 && selectedIndex < items.size() ? items.get(selectedIndex) : null;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
        invalidate();
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Rounds to the nearest row, e.g. t = 190 with 120 px rows gives 1.58, so index 2; indexes
        // outside the list are not taken.
        int index = Math.round((float) t / itemHeight);
        if (index != selectedIndex && index >= 0 && index < items.size()) {
            selectedIndex = index;
            refreshItems();
        }
        removeCallbacks(settleTask);
        postDelayed(settleTask, 80);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Lifting the finger restarts the timer even when no further scroll change follows, so a
        // drag that stops exactly on a row still settles.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(settleTask);
            postDelayed(settleTask, 80);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 滚动停下后对齐到选中行并通知
     */
    public void settle() {
        // With no items there is no row to snap to or report.
        if (items.isEmpty()) return;
        int target = selectedIndex * itemHeight;
        // When not yet aligned, only the smooth scroll is started; its scroll changes repost
        // settleTask, and the listener fires on that later run once getScrollY matches.
        if (getScrollY() != target) {
            smoothScrollTo(0, target);
            return;
        }
        if (listener != null) {
            listener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    public void refreshItems() {
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tv = (TextView) container.getChildAt(i);
            // Child i shows item i - OFFSET; the padding rows map to -1 and items.size(), so they
            // never get the selected colour.
            tv.setTextColor(i - OFFSET == selectedIndex ? 0xff333333 : 0xffbbbbbb);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showLine) {
            // The canvas scrolls with the content, so adding getScrollY keeps both lines fixed
            // around the middle row, OFFSET rows below the top.
            float top = getScrollY() + itemHeight * OFFSET;
            float bottom = top + itemHeight;
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
        }
    }
}
