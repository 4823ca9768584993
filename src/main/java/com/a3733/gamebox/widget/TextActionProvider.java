/*
 * Keeps the text, colour, icon and click listener in fields, so setters may run before or after
 * the toolbar asks for the view. Each setter stores its value and calls applyToView, which pushes
 * every stored value onto the TextView once onCreateActionView has built it.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ActionProvider;

/**
 * A toolbar menu action shown as a text (or an icon): menus name it as actionProviderClass and
 * the screens set its text, colour, icon and click.
 */
public class TextActionProvider extends ActionProvider {

    private TextView mTextView;
    private String mText;
    private int mTextColor;
    /**
     * Colour 0 is a valid value, so this flag is what marks a colour as set; without one, the
     * TextView keeps its default colour.
     */
    private boolean mHasTextColor;
    /**
     * 0 means no icon, and applying it clears any left drawable.
     */
    private int mIconRes;
    private View.OnClickListener mOnClickListener;

    public TextActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        Context context = getContext();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setPadding(pad, 0, pad, 0);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Values set before the view existed are applied here.
        applyToView();
        return mTextView;
    }

    private void applyToView() {
        if (mTextView == null) {
            // Before the view exists, setters only store their values.
            return;
        }
        mTextView.setText(mText);
        if (mHasTextColor) {
            mTextView.setTextColor(mTextColor);
        }
        // The icon goes on the left of the text, at its own size.
        mTextView.setCompoundDrawablesWithIntrinsicBounds(mIconRes, 0, 0, 0);
        // A null listener removes any earlier one.
        mTextView.setOnClickListener(mOnClickListener);
    }

    public void setText(String text) {
        mText = text;
        applyToView();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        mHasTextColor = true;
        applyToView();
    }

    public void setIconRes(int iconRes) {
        mIconRes = iconRes;
        applyToView();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
        applyToView();
    }
}
