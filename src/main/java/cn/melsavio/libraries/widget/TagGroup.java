/*
 * Flow layout that places visible children left to right and starts a new row when the next child,
 * margins included, would pass the right padding edge. onMeasure sizes the rows within the width
 * spec, and onLayout repeats the same wrapping test against the final width. Children come from
 * addView or from a TagAdapter2 through notifyDataSetChange, which rebuilds them all. The custom
 * LayoutParams extend MarginLayoutParams so each child's margins can be read.
 */
package cn.melsavio.libraries.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子 view 从左到右排列，一行放不下就换行；行内间距由子 view 的 margin 决定。
 * 子 view 可以直接 addView，也可以由 TagAdapter2 生成。
 */
public class TagGroup extends ViewGroup {

    /**
     * 标签点击回调，由生成标签的一方调用
     */
    public interface OnTagClickListener {
        void onTagClick(View v, String tag);
    }

    /**
     * 生成标签：覆盖 getView，或者分别覆盖 createView 和 bindView
     */
    public abstract static class TagAdapter2 {

        public abstract int getCount();

        /**
         * @param tag      标签文字，TagGroup 不保存数据，传入 null；子类按 position 取自己的数据
         * @param position 位置
         */
        public View getView(String tag, int position) {
            // Default path: createView, then bindView; overriding getView replaces both.
            View view = createView(tag, position);
            bindView(view, position);
            return view;
        }

        public View createView(String tag, int position) {
            // Thrown at the first notifyDataSetChange when a subclass overrides neither getView
            // nor createView.
            throw new UnsupportedOperationException("override getView or createView");
        }

        public void bindView(View view, int position) {
            // 默认 createView 已经是完整的标签
        }
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public TagAdapter2 adapter;

    public TagGroup(Context context) {
        super(context);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagAdapter(TagAdapter2 adapter) {
        this.adapter = adapter;
        // Rebuilds the children at once; a null adapter just clears them.
        notifyDataSetChange();
    }

    /**
     * 按 adapter 重新生成全部标签
     */
    public void notifyDataSetChange() {
        // Clears all children, including any added directly with addView.
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(null, i);
            // Null views are skipped, so the child count can be lower than getCount.
            if (view != null) addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Space available for rows inside the horizontal padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no limit, so all children stay on one row.
        boolean wrap = widthMode != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 check puts a child wider than the row on a row of its own, with no
            // empty row before it. Example: maxWidth 300, a row at 250 and an 80 px child give 330
            // > 300, so a new row starts.
            if (wrap && lineWidth > 0 && lineWidth + w > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        height += lineHeight;
        // EXACTLY takes the given width; otherwise the widest row plus padding is used, capped
        // under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
        // resolveSize applies the height spec to the content height plus vertical padding.
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge in this view's own coordinates, since l..r are in the parent's.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrapping test as onMeasure, with x already including the left padding.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // The child is placed inside its margins at its measured size.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejected params are converted through generateLayoutParams(ViewGroup.LayoutParams),
        // which lets the MarginLayoutParams casts in onMeasure and onLayout hold.
        return p instanceof LayoutParams;
    }
}
