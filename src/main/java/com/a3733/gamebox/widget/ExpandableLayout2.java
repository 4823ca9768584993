/*
 * A composite LinearLayout that inflates a layout with a title, a tag row, a note line, an
 * ExpandableTextView, a bottom divider and a hint area, and binds them with ButterKnife. Its
 * setters either show or hide one of those parts or pass settings through to the
 * ExpandableTextView. Every constructor goes through initViews, so the bound fields are set before
 * any setter can run. The setText and setTextTips overloads hide the whole widget on empty text,
 * while setNoteText hides only the note line.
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

public class ExpandableLayout2 extends LinearLayout {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.layoutTag)
    LinearLayout layoutTag;
    @BindView(R.id.tagGroup)
    TagGroup tagGroup;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.etv)
    ExpandableTextView etv;
    @BindView(R.id.lineHorLighterGray)
    View lineHorLighterGray;
    @BindView(R.id.layoutHint)
    View layoutHint;

    public ExpandableLayout2(Context context) {
        super(context);
        initViews(null);
    }

    public ExpandableLayout2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    public ExpandableLayout2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs);
    }

    /**
     * Inflating with this view as root attaches the layout's children directly to it.
     * ButterKnife.bind must come after the inflate because it looks the children up by id. The
     * title drawable is read only when XML attributes are supplied, so the one-argument
     * constructor never sets one.
     */
    public final void initViews(AttributeSet attrs) {
        View view = View.inflate(getContext(), R.layout.view_game_expandable2, this);

        ButterKnife.bind(this, view);

        if (attrs != null) {
            // Index 0 of the ExpandableLayout styleable is treated as the drawable shown to the
            // left of the title.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
            Drawable drawable = typedArray.getDrawable(0);
            if (drawable != null) {
                // setCompoundDrawables draws nothing without explicit bounds. The drawable's
                // minimum width and height give it its natural size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvTitle.setCompoundDrawables(drawable, null, null, null);
            }
        }

    }

    public TagGroup getTagGroup() {
        return tagGroup;
    }

    public void hideLayoutTag() {
        layoutTag.setVisibility(GONE);
    }

    public void setArrowColor(int color) {
        etv.setArrowColor(color);
    }

    public void setBackGroundColor(int color) {
        etv.setBackgroundColor(color);
    }

    public void setCollapse(boolean collapse) {
        etv.setCollapse(collapse);
    }

    public void setHintText(String hintText, String expandText) {
        etv.setHintText(hintText, expandText);
    }

    public void setHintTextColor(int color) {
        // The hint view comes from the ExpandableTextView and may be null, so the color is applied
        // only when it exists.
        TextView tvHint = etv.getEtvHint();
        if (tvHint != null) {
            tvHint.setTextColor(color);
        }
    }

    public void setMarginTop(boolean margin) {

    }

    public void setNoteText(CharSequence text) {
        // Null or empty text hides just the note and leaves every other part as it was. A later
        // non-empty call shows the note again.
        if (TextUtils.isEmpty(text)) {
            tvNote.setVisibility(GONE);
        } else {
            tvNote.setVisibility(VISIBLE);
            tvNote.setText(text);
        }
    }

    /**
     * colorId goes straight to setTextColor, so it must be a resolved ARGB color value, not a
     * resource id. size goes to setTextSize and is therefore taken in scaled pixels.
     */
    public void setNoteText(CharSequence text, int colorId, int size) {
        if (TextUtils.isEmpty(text)) {
            tvNote.setVisibility(GONE);
        } else {
            tvNote.setVisibility(VISIBLE);
            tvNote.setTextColor(colorId);
            tvNote.setTextSize(size);
            tvNote.setText(text);
        }
    }

    public void setOnExpandStateChangeListener(ExpandableTextView.OnExpandStateChangeListener onES) {
        etv.setOnExpandStateChangeListener(onES);
    }

    public void setShowBottomLine(boolean isShow) {
        lineHorLighterGray.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowHint(boolean isShow) {
        layoutHint.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowTitle(boolean isShow) {
        tvTitle.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setText(CharSequence text) {
        // Empty text hides the entire widget, title included. The ExpandableTextView keeps
        // whatever text it held before.
        if (TextUtils.isEmpty(text)) {
            setVisibility(View.GONE);
        } else {
            etv.setText(text);
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same conventions as the note overload: colorId is an ARGB value and size is in sp. Both are
     * applied to the content view after the text is set.
     */
    public void setText(CharSequence text, int colorId, int size) {
        if (TextUtils.isEmpty(text)) {
            setVisibility(View.GONE);
        } else {
            etv.setText(text);
            etv.getEtvContent().setTextColor(colorId);
            etv.getEtvContent().setTextSize(size);
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tips follow the same rule as setText: empty input hides the whole widget, otherwise it is
     * shown.
     */
    public void setTextTips(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            setVisibility(View.GONE);
        } else {
            etv.setTips(text);
            setVisibility(View.VISIBLE);
        }
    }

    public void setTextTips(CharSequence text, int colorId) {
        if (TextUtils.isEmpty(text)) {
            setVisibility(View.GONE);
        } else {
            etv.setTips(text, colorId);
            setVisibility(View.VISIBLE);
        }
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setmMaxCollapsedLines(int maxCollapsedLines) {
        etv.setMaxCollapsedLines(maxCollapsedLines);
    }

    public void showLayoutTag() {
        layoutTag.setVisibility(VISIBLE);
    }

}
