package com.a3733.gamebox.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that scrolls sideways (marquee) while started, without needing focus.
 */
public class MarqueeTextView extends AppCompatTextView {

    private boolean mScrolling;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
    }

    public void startScroll() {
        mScrolling = true;
        // setSelected(true) starts the marquee, and isFocused below keeps it running while
        // mScrolling is set.
        setSelected(true);
    }

    public void stopScroll() {
        mScrolling = false;
        setSelected(false);
    }

    /** The marquee runs only for a focused or selected text: while started it counts as focused. */
    @Override
    public boolean isFocused() {
        return mScrolling || super.isFocused();
    }
}
