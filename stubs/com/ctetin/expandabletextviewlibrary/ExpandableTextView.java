// Stand-in for MZCretin's ExpandableTextView (not served): a TextView that shows content folded to a few lines
// with a "展开" link, opens it in full with a "收起" link, and tells the listener which way it went.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

public class ExpandableTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "...";

    private String mContent;
    private int mLimitLines = 4;
    private String mExpandString = "展开";
    private String mContractString = "收起";
    private int mLinkColor = Color.parseColor("#999999");
    private boolean mExpanded;
    private boolean mNeedLink = true;
    private boolean mNeedMention = true;
    private OnExpandOrContractClickListener mListener;
    private boolean mRendering;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        mListener = listener;
    }

    /** Whether URLs in the content become links; this stand-in shows them as plain text either way. */
    public void setNeedLink(boolean needLink) {
        mNeedLink = needLink;
    }

    /** Whether @mentions in the content become links; this stand-in shows them as plain text either way. */
    public void setNeedMention(boolean needMention) {
        mNeedMention = needMention;
    }

    public void setLimitLines(int limitLines) {
        mLimitLines = limitLines;
        render();
    }

    /** Sets the content and shows it folded. */
    public void setContent(String content) {
        setMovementMethod(LinkMovementMethod.getInstance());
        mContent = content == null ? "" : content;
        mExpanded = false;
        render();
    }

    public String getContent() {
        return mContent;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    /** Text set from outside replaces the folding content; the view then shows it as a plain TextView. */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!mRendering) {
            mContent = null;
        }
        super.setText(text, type);
    }

    private void show(CharSequence text) {
        mRendering = true;
        try {
            setText(text);
        } finally {
            mRendering = false;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mContent != null && w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    render();
                }
            });
        }
    }

    private void render() {
        if (mContent == null) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            // Not laid out yet: show the whole text until the width is known.
            show(mContent);
            return;
        }
        TextPaint paint = getPaint();
        StaticLayout full = new StaticLayout(mContent, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (full.getLineCount() <= mLimitLines) {
            show(mContent);
            return;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (mExpanded) {
            sb.append(mContent).append(" ");
            appendLink(sb, mContractString, StatusType.STATUS_CONTRACT);
        } else {
            // Cut the last shown line so that "... 展开" still fits on it.
            int end = full.getLineEnd(mLimitLines - 1);
            float tail = paint.measureText(ELLIPSIS + " " + mExpandString);
            int lastStart = full.getLineStart(mLimitLines - 1);
            while (end > lastStart && paint.measureText(mContent, lastStart, end) + tail > width) {
                end--;
            }
            String shown = mContent.substring(0, end);
            if (shown.endsWith("\n")) {
                shown = shown.substring(0, shown.length() - 1);
            }
            sb.append(shown).append(ELLIPSIS).append(" ");
            appendLink(sb, mExpandString, StatusType.STATUS_EXPAND);
        }
        show(sb);
    }

    private void appendLink(SpannableStringBuilder sb, String label, final StatusType type) {
        int start = sb.length();
        sb.append(label);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mExpanded = type == StatusType.STATUS_EXPAND;
                render();
                if (mListener != null) {
                    mListener.onClick(type);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(mLinkColor);
                ds.setUnderlineText(false);
            }
        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
