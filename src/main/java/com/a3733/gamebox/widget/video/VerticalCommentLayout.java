package com.a3733.gamebox.widget.video;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.xyzx.zxsq.R;

import java.util.List;

/**
 * The replies under a comment: "name 回复 name: text" rows, then a row to load more replies (with
 * a spinner while they load) or to fold them up again. position is the comment's place in its
 * list, handed back with every tap.
 */
public class VerticalCommentLayout extends LinearLayout {

    public interface OnCommentItemClickListener {
        void onItemClick(View view, BeanComment comment, int position);
    }

    public interface OnCommentItemMoreClickListener {
        void onCollapse(View view, int position);

        /** view: the "more" text, gone: the spinner to show while loading. */
        void onMoreClick(View view, View gone, int position);
    }

    private OnCommentItemClickListener mItemClickListener;
    private OnCommentItemMoreClickListener mMoreClickListener;
    private int mPosition;
    private int mTotalCount;
    /** The more/collapse row under the replies, if any. */
    private View mActionRow;

    public VerticalCommentLayout(Context context) {
        this(context, null);
    }

    public VerticalCommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnCommentItemClickListener(OnCommentItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnCommentItemMoreClickListener(OnCommentItemMoreClickListener listener) {
        mMoreClickListener = listener;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    /** How many replies there are to show in all at this step (more than shown: a "more" row). */
    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Shows the replies, at most limit of them (limit 0: just the first). append keeps the rows
     * already shown. allCount, when above 0, is the count of all replies, which the "more" row
     * names when there are more of them than shown.
     */
    public void addCommentsWithLimit(List<BeanComment> comments, int limit, boolean append, int allCount) {
        if (!append) {
            removeAllViews();
        }
        if (comments == null) {
            return;
        }
        removeView(mActionRow); // appended replies go under the shown ones, the more/collapse row after them
        int max = limit <= 0 ? 1 : limit;
        int shown = Math.min(comments.size(), max);
        for (int i = 0; i < shown; i++) {
            addView(createCommentRow(comments.get(i)));
        }
        if (Math.max(mTotalCount, allCount) > getChildCount()) {
            mActionRow = createMoreRow(allCount > 0 ? "展开" + allCount + "条回复" : "展开更多回复");
            addView(mActionRow);
        } else if (limit > 0) {
            mActionRow = createCollapseRow();
            addView(mActionRow);
        }
    }

    private static String nameOf(BeanUser user) {
        return user == null ? "" : user.getNickname();
    }

    private View createCommentRow(final BeanComment comment) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(getResources().getColor(R.color.text_333));
        tv.setPadding(0, dp(3), 0, dp(3));
        int nameColor = getResources().getColor(R.color.text_999);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        appendColored(sb, nameOf(comment.getUser()), nameColor);
        String replyName = nameOf(comment.getReplyUser());
        if (!TextUtils.isEmpty(replyName)) {
            sb.append(" 回复 ");
            appendColored(sb, replyName, nameColor);
        }
        sb.append("：");
        if (comment.getContent() != null) {
            sb.append(comment.getContent());
        }
        tv.setText(sb);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, comment, mPosition);
                }
            }
        });
        return tv;
    }

    private static void appendColored(SpannableStringBuilder sb, String text, int color) {
        int start = sb.length();
        sb.append(text == null ? "" : text);
        sb.setSpan(new ForegroundColorSpan(color), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private TextView newActionText(String text) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv.setPadding(0, dp(4), 0, dp(4));
        tv.setText(text);
        return tv;
    }

    private View createMoreRow(String text) {
        FrameLayout row = new FrameLayout(getContext());
        final TextView tvMore = newActionText(text);
        row.addView(tvMore, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        final ProgressBar loading = new ProgressBar(getContext());
        loading.setVisibility(GONE);
        row.addView(loading, new FrameLayout.LayoutParams(dp(18), dp(18), Gravity.CENTER_VERTICAL));
        tvMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMoreClickListener != null) {
                    mMoreClickListener.onMoreClick(tvMore, loading, mPosition);
                }
            }
        });
        return row;
    }

    private View createCollapseRow() {
        final TextView tvCollapse = newActionText("收起");
        tvCollapse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMoreClickListener != null) {
                    mMoreClickListener.onCollapse(tvCollapse, mPosition);
                }
            }
        });
        return tvCollapse;
    }
}
