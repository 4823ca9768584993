/*
 * Subclass of the library's expandable text view that calls setNeedLink(false) and
 * setNeedMention(false) in every constructor.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

/**
 * @Describe emoji显示view
 */
public class EmojiTextView extends ExpandableTextView {

    public EmojiTextView(Context context) {
        super(context);
        initDefaults();
        // This code-only constructor gets no layout params from XML, so it sets full width and
        // wrap-content height here.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
    }

    private void initDefaults() {
        getTextSize();
        setNeedLink(false);
        setNeedMention(false);
    }

}
