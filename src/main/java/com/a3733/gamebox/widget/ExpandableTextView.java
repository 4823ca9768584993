/*
 * Stacks three TextViews: an optional tips line, the content, and a hint line that toggles between
 * collapsed and expanded. Every setter that affects the layout calls refresh, which sets the
 * content's line limit at once and then posts a re-measure that decides whether the text overflows
 * the collapsed line count. The hint shows only on overflow, and a tap on the hint or the content
 * flips mCollapsed only while the hint is visible, then calls the listener.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可折叠的正文：正文超过 maxCollapsedLines 行时折叠，底部提示（展开/收起 + 箭头）点一下切换；
 * 正文上方可加一行提示（tips）。折叠状态变化时回调 OnExpandStateChangeListener
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    /**
     * Appended after the hint text and coloured on their own with mArrowColor.
     */
    private static final String ARROW_DOWN = " \u25BC";
    private static final String ARROW_UP = " \u25B2";

    private final TextView mTvTips;
    private final TextView mEtvContent;
    private final TextView mEtvHint;
    private int mMaxCollapsedLines = 3;
    private boolean mCollapsed = true;
    private String mHintText = "展开";
    private String mExpandText = "收起";
    private int mArrowColor = Color.parseColor("#999999");
    private OnExpandStateChangeListener mListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        mTvTips = new TextView(context);
        mTvTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvTips.setVisibility(GONE);
        addView(mTvTips, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mEtvContent = new TextView(context);
        mEtvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mEtvContent.setTextColor(Color.parseColor("#666666"));
        mEtvContent.setEllipsize(TextUtils.TruncateAt.END);
        addView(mEtvContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mEtvHint = new TextView(context);
        mEtvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mEtvHint.setTextColor(mArrowColor);
        mEtvHint.setGravity(Gravity.END);
        mEtvHint.setVisibility(GONE);
        LayoutParams hintLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hintLp.gravity = Gravity.END;
        addView(mEtvHint, hintLp);

        mEtvHint.setOnClickListener(this);
        // The content is clickable too, so a tap anywhere on the text toggles it.
        mEtvContent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The hint is visible only when the text overflows, so taps on short text change nothing.
        if (mEtvHint.getVisibility() != VISIBLE) {
            return;
        }
        mCollapsed = !mCollapsed;
        refresh();
        if (mListener != null) {
            // Reports the new state as expanded = !mCollapsed, passing the content view.
            mListener.onExpandStateChanged(mEtvContent, !mCollapsed);
        }
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    public void setText(CharSequence text) {
        mEtvContent.setText(text);
        refresh();
    }

    public CharSequence getText() {
        return mEtvContent.getText();
    }

    public void setTips(CharSequence tips) {
        mTvTips.setText(tips);
        mTvTips.setVisibility(TextUtils.isEmpty(tips) ? GONE : VISIBLE);
    }

    public void setTips(CharSequence tips, int color) {
        // The colour is set before the text; setTips alone keeps whatever colour was set last.
        mTvTips.setTextColor(color);
        setTips(tips);
    }

    /**
     * @param hintText   折叠时的提示（点了展开）
     * @param expandText 展开后的提示（点了收起）
     */
    public void setHintText(String hintText, String expandText) {
        mHintText = hintText;
        mExpandText = expandText;
        refresh();
    }

    public void setArrowColor(int color) {
        mArrowColor = color;
        refresh();
    }

    public void setCollapse(boolean collapse) {
        mCollapsed = collapse;
        refresh();
    }

    public void setMaxCollapsedLines(int maxCollapsedLines) {
        mMaxCollapsedLines = maxCollapsedLines;
        refresh();
    }

    public TextView getEtvHint() {
        return mEtvHint;
    }

    public TextView getEtvContent() {
        return mEtvContent;
    }

    /**
     * 行数要等排版后才知道，所以放到下一帧：不超过折叠行数时不显示提示
     */
    private void refresh() {
        // The limit is applied right away, before the posted check can measure the real line count
        // and correct it.
        mEtvContent.setMaxLines(mCollapsed ? mMaxCollapsedLines : Integer.MAX_VALUE);
        post(new Runnable() {
            @Override
            public void run() {
                // The limit is lifted first so getLineCount counts the full text, not the clipped
                // lines.
                mEtvContent.setMaxLines(Integer.MAX_VALUE);
                // Measures at this layout's width; before the first layout getWidth is 0, and
                // max(..., 1) keeps the EXACTLY spec from being zero.
                mEtvContent.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 1), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                // With mMaxCollapsedLines = 3, five lines overflow: the hint shows and a collapsed
                // view is cut to 3 lines; three lines do not, so the hint hides and the full text
                // shows whatever mCollapsed says.
                boolean overflow = mEtvContent.getLineCount() > mMaxCollapsedLines;
                mEtvContent.setMaxLines(mCollapsed && overflow ? mMaxCollapsedLines : Integer.MAX_VALUE);
                mEtvHint.setVisibility(overflow ? VISIBLE : GONE);
                SpannableStringBuilder hint = new SpannableStringBuilder(
                        mCollapsed ? mHintText : mExpandText);
                // Marks where the arrow starts so only the arrow gets mArrowColor; the hint words
                // keep the hint view's own text colour.
                int start = hint.length();
                hint.append(mCollapsed ? ARROW_DOWN : ARROW_UP);
                hint.setSpan(new ForegroundColorSpan(mArrowColor), start, hint.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mEtvHint.setText(hint);
            }
        });
    }
}
