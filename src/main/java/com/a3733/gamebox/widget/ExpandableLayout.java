/*
 * Wraps an expandable text block with a title, source label, note, hint, tag group, optional
 * right-side button and bottom divider. Every constructor inflates the same layout into this view
 * and binds the child fields with ButterKnife, so the setters work right after construction. Most
 * setters forward to the inner ExpandableTextView or toggle one child's visibility. The setText
 * and setTextTips variants hide the whole layout for empty text and show it otherwise.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.widget.ExpandableTextView;
import com.xyzx.zxsq.R;

public class ExpandableLayout extends LinearLayout {

    /**
     * Bound fields are not private because ButterKnife's generated binder assigns them directly.
     * Each id must exist in view_game_expandable, or binding fails.
     */
    @BindView(R.id.itemRight)
    View itemRight;
    @BindView(R.id.etv)
    ExpandableTextView etv;
    @BindView(R.id.layoutTop)
    View layoutTop;
    @BindView(R.id.tvFrom)
    TextView tvFrom;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.viewSpace)
    View viewSpace;
    @BindView(R.id.lineHorLighterGray)
    View lineHorLighterGray;
    @BindView(R.id.layoutHint)
    View layoutHint;

    @BindView(R.id.layoutTag)
    LinearLayout layoutTag;
    @BindView(R.id.tagGroup)
    TagGroup tagGroup;

    public ExpandableLayout(Context context) {
        super(context);
        bindViews(null);
    }

    public ExpandableLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindViews(attrs);
    }

    public ExpandableLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews(attrs);
    }

    private void bindViews(AttributeSet attrs) {
        // Inflating with this as root attaches the layout's views to this LinearLayout before
        // ButterKnife looks them up.
        View root = View.inflate(getContext(), R.layout.view_game_expandable, this);
        ButterKnife.bind(this, root);

        if (attrs != null) {
            // Index 0 of the ExpandableLayout styleable is read as an optional drawable for the
            // title's left side.
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
            Drawable drawable = array.getDrawable(0);

            if (drawable != null) {
                // setCompoundDrawables draws nothing without bounds, so the bounds are first set
                // to the drawable's minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvTitle.setCompoundDrawables(drawable, null, null, null);
            }

        }
    }

    /**
     * 获取标签
     */
    public TagGroup getTagGroup() {
        return tagGroup;
    }

    public void hideLayoutTag() {
        layoutTag.setVisibility(GONE);
    }

    public void hideViewSpace() {
        viewSpace.setVisibility(GONE);
    }

    public void setArrowColor(int arrowColor) {
        etv.setArrowColor(arrowColor);
    }

    public void setBackGroundColor(int color) {
        etv.setBackgroundColor(color);
    }

    public void setCollapse(boolean b) {
        etv.setCollapse(b);
    }

    /**
     * Swaps the title for the source label; setShowTitle can show the title again.
     */
    public void setFromUser() {
        tvFrom.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.GONE);
    }

    public void setHintText(String hint, String srcHintText) {
        etv.setHintText(hint, srcHintText);
    }

    public void setHintTextColor(int color) {
        // The hint TextView comes from the inner view and may be null, in which case the colour is
        // skipped.
        TextView tv = etv.getEtvHint();
        if (tv != null)
            tv.setTextColor(color);
    }

    public void setMarginTop(boolean haveMarginTop) {
    }

    public void setNoteText(CharSequence noteText) {
        if (TextUtils.isEmpty(noteText)) {
            tvNote.setVisibility(GONE);
        } else {
            tvNote.setVisibility(VISIBLE);
            tvNote.setText(noteText);
        }
    }

    /**
     * textSize goes through TextView.setTextSize(float), so it is read as sp.
     */
    public void setNoteText(CharSequence noteText, int color, int textSize) {
        if (TextUtils.isEmpty(noteText)) {
            tvNote.setVisibility(GONE);
        } else {
            tvNote.setVisibility(VISIBLE);
            tvNote.setTextColor(color);
            tvNote.setTextSize(textSize);
            tvNote.setText(noteText);
        }
    }

    public void setOnExpandStateChangeListener(ExpandableTextView.OnExpandStateChangeListener listener) {
        etv.setOnExpandStateChangeListener(listener);
    }

    public void setShowBottomLine(boolean show) {
        lineHorLighterGray.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowHint(boolean show) {
        layoutHint.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowTitle(boolean show) {
        tvTitle.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowTop(boolean show) {
        layoutTop.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Null or empty text hides this whole layout, not just the text block. Non-empty text is set
     * and makes the layout visible again.
     */
    public void setText(CharSequence text) {
        if (TextUtils.isEmpty(text))
            setVisibility(GONE);
        else {
            etv.setText(text);
            setVisibility(VISIBLE);
        }
    }

    public void setText(CharSequence text, int color, int textSize) {
        if (TextUtils.isEmpty(text))
            setVisibility(GONE);
        else {
            etv.setText(text);
            // The colour and size go to the content TextView after the text is set.
            TextView textView = etv.getEtvContent();
            textView.setTextColor(color);
            textView.setTextSize(textSize);
            setVisibility(VISIBLE);
        }
    }

    public void setTextTips(CharSequence text) {
        if (TextUtils.isEmpty(text))
            setVisibility(GONE);
        else {
            // Same hiding rule as setText, but the text goes to the inner view's tips slot.
            etv.setTips(text);
            setVisibility(VISIBLE);
        }
    }

    public void setTextTips(CharSequence text, int color) {
        if (TextUtils.isEmpty(text))
            setVisibility(GONE);
        else {
            etv.setTips(text, color);
            setVisibility(VISIBLE);
        }
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setmMaxCollapsedLines(int num) {
        etv.setMaxCollapsedLines(num);
    }

    public void showLayoutTag() {
        layoutTag.setVisibility(VISIBLE);
    }

    /**
     * A null listener hides the right button; a non-null one shows it and installs the listener.
     */
    public void showRightBtn(OnClickListener listener) {
        if (listener != null) {
            itemRight.setVisibility(VISIBLE);
            itemRight.setOnClickListener(listener);
        } else {
            itemRight.setVisibility(GONE);
        }
    }
}
