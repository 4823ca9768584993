package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xyzx.zxsq.R;

import java.util.List;

/**
 * Base of the drop-down filter panels under a filter bar: a panel of options that slides in from
 * the top over a dimmed background. A touch on the background is reported by
 * onBackgroundTouched (the panels report it as "no choice", and the screens close them).
 */
public abstract class DropPanelLayout extends FrameLayout {

    protected final View mBg;
    protected final LinearLayout mPanel;
    /** Colour of the cells that are not chosen. */
    protected int mCellColor = 0xFFF5F5F6;
    /** The chosen option, -1 for none. */
    protected int mSelected = -1;

    public DropPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBg = new View(context);
        // Half-transparent black dims what lies under the panel.
        mBg.setBackgroundColor(0x80000000);
        addView(mBg, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBg.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN reports, so one touch gives one call. Returning true takes the
                // whole gesture, so nothing under the dim gets it.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    onBackgroundTouched();
                }
                return true;
            }
        });

        mPanel = new LinearLayout(context);
        mPanel.setOrientation(LinearLayout.VERTICAL);
        mPanel.setBackgroundColor(Color.WHITE);
        mPanel.setPadding(dp(10), dp(10), dp(10), dp(10));
        // Clickable, so touches on the panel's empty parts stop here. Otherwise they would fall
        // through to the background and count as a background touch.
        mPanel.setClickable(true);
        addView(mPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        // a panel starts closed
        setVisibility(GONE);
    }

    protected abstract void onBackgroundTouched();

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void show() {
        // isShown also looks at the parents. Under a hidden parent, show proceeds and hide returns
        // at once.
        if (isShown()) {
            return;
        }
        setVisibility(VISIBLE);
        mBg.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_show_0_1));
        mPanel.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_from_top));
        onShow();
    }

    public void hide() {
        if (!isShown()) {
            return;
        }
        Animation alphaHide = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_hide_1_0);
        alphaHide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE only once the fade has ended, so the closing animation is seen.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mBg.startAnimation(alphaHide);
        mPanel.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_to_top));
        // Runs as closing starts, before the view goes GONE.
        onHide();
    }

    /** Called when the panel opens; nothing by default. */
    protected void onShow() {
    }

    /** Called when the panel starts closing; nothing by default. */
    protected void onHide() {
    }

    /** Tells which option was tapped. */
    protected interface OptionClick {
        void onClick(int position);
    }

    /**
     * Fills the panel with the option texts, columns a row; the option at selected is marked.
     */
    protected void setOptions(List<String> texts, int columns, int selected, final OptionClick click) {
        mPanel.removeAllViews();
        LinearLayout row = null;
        // Columns must be at least 1, since i % 0 throws.
        for (int i = 0; i < texts.size(); i++) {
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                mPanel.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final int position = i;
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine();
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setPadding(dp(4), dp(8), dp(4), dp(8));
            tv.setText(texts.get(i));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    click.onClick(position);
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            lp.setMargins(dp(5), dp(5), dp(5), dp(5));
            row.addView(tv, lp);
        }
        // keep the cells of a short last row as wide as the others
        if (row != null) {
            // Fills a short last row with blanks. For example, 10 texts in 4 columns leave 10 % 4
            // = 2, so 2 blanks are added. A full last row gives 0 and adds none.
            for (int i = texts.size() % columns; i != 0 && i < columns; i++) {
                // Blanks are plain Views. markSelected skips them, so cell indexes stay equal to
                // option positions.
                row.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 1, 1f));
            }
        }
        markSelected(selected);
    }

    /** Marks the option at position as the chosen one (-1: none). */
    protected void markSelected(int position) {
        // Any value is stored. One outside the options leaves every cell unmarked.
        mSelected = position;
        int index = 0;
        for (int r = 0; r < mPanel.getChildCount(); r++) {
            View rowView = mPanel.getChildAt(r);
            if (!(rowView instanceof LinearLayout)) {
                continue;
            }
            LinearLayout row = (LinearLayout) rowView;
            for (int c = 0; c < row.getChildCount(); c++) {
                View cell = row.getChildAt(c);
                if (!(cell instanceof TextView)) {
                    continue;
                }
                boolean selected = index == position;
                TextView tv = (TextView) cell;
                tv.setSelected(selected);
                tv.setTextColor(selected ? getResources().getColor(R.color.colorPrimary)
                        : getResources().getColor(R.color.text_333));
                // A new drawable for each cell, so no two cells share one whose colour is changed.
                GradientDrawable bg = new GradientDrawable();
                bg.setCornerRadius(dp(4));
                bg.setColor(selected ? 0x1A2F80ED : mCellColor);
                tv.setBackground(bg);
                index++;
            }
        }
    }
}
