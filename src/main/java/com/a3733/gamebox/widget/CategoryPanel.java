/*
 * Builds the whole filter in code as stacked rows: the class, category and theme OptionRows on
 * top, then a 43dp bottom row where the order OptionRow takes the free width and the size TextView
 * sits at the end. Each OptionRow owns its item list and one TextView per item, and tracks the
 * chosen option by index through mark. A tap marks the option, and the row's RowCallback forwards
 * it to the matching listener method. The size button only reports the tap; the chosen size comes
 * back through checkSize or setSizeText. Rows stay GONE until init hands them a non-empty list.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanIdTitle;
import com.xyzx.zxsq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The game filter of the category tab: rows of classes, categories and themes, then a row with
 * the orders and a size button. A tap on an option tells the listener; check* only mark an
 * option (to mirror another panel). showSimple keeps just the order/size row.
 */
public class CategoryPanel extends LinearLayout {

    public interface OnCategoryChangedListener {
        void onCateChanged(CategoryPanel panel, BeanIdTitle item);

        void onClassChanged(CategoryPanel panel, BeanIdTitle item);

        void onThemeChanged(CategoryPanel panel, BeanIdTitle item);

        void onOrderChanged(CategoryPanel panel, BeanIdTitle item);

        void onSizeChanged(CategoryPanel panel, BeanIdTitle item);

        void onSizeClick(CategoryPanel panel);
    }

    /** Which listener call a row makes. */
    private interface RowCallback {
        void onPicked(BeanIdTitle item);
    }

    /**
     * May be null; every forwarding call checks it, so a tap before a listener is set still marks
     * the option but reports nothing.
     */
    private OnCategoryChangedListener mListener;

    private final OptionRow mClassRow;
    private final OptionRow mCateRow;
    private final OptionRow mThemeRow;
    private final OptionRow mOrderRow;
    private final TextView mTvSize;

    public CategoryPanel(Context context) {
        this(context, null);
    }

    public CategoryPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.white));

        // One callback per row lets OptionRow stay the same for all four rows; each one differs
        // only in which listener method it calls.
        mClassRow = new OptionRow(new RowCallback() {
            @Override
            public void onPicked(BeanIdTitle item) {
                if (mListener != null) mListener.onClassChanged(CategoryPanel.this, item);
            }
        });
        mCateRow = new OptionRow(new RowCallback() {
            @Override
            public void onPicked(BeanIdTitle item) {
                if (mListener != null) mListener.onCateChanged(CategoryPanel.this, item);
            }
        });
        mThemeRow = new OptionRow(new RowCallback() {
            @Override
            public void onPicked(BeanIdTitle item) {
                if (mListener != null) mListener.onThemeChanged(CategoryPanel.this, item);
            }
        });
        mOrderRow = new OptionRow(new RowCallback() {
            @Override
            public void onPicked(BeanIdTitle item) {
                if (mListener != null) mListener.onOrderChanged(CategoryPanel.this, item);
            }
        });
        // The order of addView gives the vertical order; all three rows start GONE from the
        // OptionRow constructor.
        addView(mClassRow.scroll);
        addView(mCateRow.scroll);
        addView(mThemeRow.scroll);

        // the bottom row, 43dp high: orders, then the size button at the right
        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        // Zero width with weight 1 gives the order row all the width the size button leaves, and
        // it scrolls sideways when the orders need more.
        bottom.addView(mOrderRow.scroll, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mTvSize = newOption();
        mTvSize.setText(R.string.full_size);
        mTvSize.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_transaction_arrow_down, 0);
        mTvSize.setCompoundDrawablePadding(dp(2));
        mTvSize.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onSizeClick(CategoryPanel.this);
            }
        });
        bottom.addView(mTvSize, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, dp(43)));
    }

    /**
     * Converts dp to pixels with the screen density; on a density of 2.0, dp(43) gives 86, and the
     * cast drops any fraction.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Shared look for option cells and the size button; text_555 is also the colour mark gives
     * options that are not chosen.
     */
    private TextView newOption() {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(getResources().getColor(R.color.text_555));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(10), dp(8), dp(10), dp(8));
        tv.setSingleLine();
        return tv;
    }

    public void setCategoryPanelListener(OnCategoryChangedListener listener) {
        mListener = listener;
    }

    /** Fills the rows; the first option of each starts chosen. */
    public void init(List<BeanIdTitle> classList, List<BeanIdTitle> cateList, List<BeanIdTitle> themeList,
                     List<BeanIdTitle> sizeList, List<BeanIdTitle> orderList) {
        mClassRow.setItems(classList);
        mCateRow.setItems(cateList);
        mThemeRow.setItems(themeList);
        mOrderRow.setItems(orderList);
        // A null or empty size list keeps the button's text from the constructor.
        if (sizeList != null && !sizeList.isEmpty()) {
            setSizeText(sizeList.get(0).getTitle());
        }
    }

    /** Only the bottom row (orders and size) stays. */
    public void showSimple() {
        // The order row is untouched; a later init with non-empty lists makes these rows VISIBLE
        // again, so this must come after init to take effect.
        mClassRow.scroll.setVisibility(GONE);
        mCateRow.scroll.setVisibility(GONE);
        mThemeRow.scroll.setVisibility(GONE);
    }

    public void checkCate(BeanIdTitle item) {
        mCateRow.check(item);
    }

    public void checkClass(BeanIdTitle item) {
        mClassRow.check(item);
    }

    public void checkTheme(BeanIdTitle item) {
        mThemeRow.check(item);
    }

    public void checkOrder(BeanIdTitle item) {
        mOrderRow.check(item);
    }

    /** The size is shown on the size button. */
    public void checkSize(BeanIdTitle item) {
        // A null item leaves the current size text as it is.
        if (item != null) {
            setSizeText(item.getTitle());
        }
    }

    public void setSizeText(String text) {
        mTvSize.setText(text);
    }

    /** One sideways-scrolling row of options, one of them chosen. */
    private class OptionRow {
        final HorizontalScrollView scroll;
        /**
         * Holds exactly one TextView per item, in the same order as items, which is what lets mark
         * and check work by index.
         */
        final LinearLayout container;
        final RowCallback callback;
        List<BeanIdTitle> items = new ArrayList<>();

        OptionRow(RowCallback callback) {
            this.callback = callback;
            scroll = new HorizontalScrollView(getContext());
            scroll.setHorizontalScrollBarEnabled(false);
            container = new LinearLayout(getContext());
            container.setOrientation(HORIZONTAL);
            container.setPadding(dp(5), 0, dp(5), 0);
            scroll.addView(container);
            scroll.setVisibility(GONE);
        }

        void setItems(List<BeanIdTitle> list) {
            container.removeAllViews();
            // Null becomes an empty list so the loops here and in check need no null test; a
            // non-null list is kept as passed, not copied.
            items = list == null ? new ArrayList<BeanIdTitle>() : list;
            scroll.setVisibility(items.isEmpty() ? GONE : VISIBLE);
            for (int i = 0; i < items.size(); i++) {
                final BeanIdTitle item = items.get(i);
                // Each click listener captures its own index so it marks its own cell.
                final int position = i;
                TextView tv = newOption();
                tv.setText(item.getTitle());
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The option is marked before the listener hears of it, so the new choice
                        // is already shown when the callback runs.
                        mark(position);
                        callback.onPicked(item);
                    }
                });
                container.addView(tv);
            }
            // The first option is chosen by default; on an empty list -1 marks none.
            mark(items.isEmpty() ? -1 : 0);
        }

        void check(BeanIdTitle item) {
            int index = -1;
            for (int i = 0; i < items.size(); i++) {
                BeanIdTitle it = items.get(i);
                // Matches by identity or by equal non-null ids, so an item from another panel's
                // list with the same id marks this row's option; with no match the index stays -1
                // and every option is unmarked.
                if (it == item || (item != null && it.getId() != null && it.getId().equals(item.getId()))) {
                    index = i;
                    break;
                }
            }
            mark(index);
        }

        void mark(int position) {
            // Walks the child views rather than items; the counts are equal because setItems adds
            // one TextView per item.
            for (int i = 0; i < container.getChildCount(); i++) {
                TextView tv = (TextView) container.getChildAt(i);
                boolean selected = i == position;
                tv.setSelected(selected);
                tv.setTextColor(getResources().getColor(selected ? R.color.colorPrimary : R.color.text_555));
            }
        }
    }
}
