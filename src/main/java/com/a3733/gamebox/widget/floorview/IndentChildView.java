/*
 * Renders up to five replies of a comment as compact rich-text rows inside a gray vertical box,
 * plus an "all replies" button when the comment reports more than five. setData clears and
 * rebuilds the children on every call, and createReplyView assembles each row from the spannable
 * helpers, which add badges, clickable names, emoji content and an image link. Colors come from
 * resources bound in init before anything is drawn. Click handlers read the activity, comment and
 * classId fields set by setData and setClassId, so those must be set before a user taps.
 */
package com.a3733.gamebox.widget.floorview;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.ui.user.CommentRepliesActivity;
import com.a3733.gamebox.widget.EmojiTextView;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import emoji.EmojiUtils;
import helper.CommentViewHelper;

import viewer.ImageViewerItem;

import util.DensityUtils;
import util.Logger;

public class IndentChildView extends LinearLayout {

    public static final String TAG = IndentChildView.class.getSimpleName();
    /**
     * Optional category id forwarded to the replies screen; when empty the screen is opened
     * without it.
     */
    public String classId;
    /**
     * Activity used to start other screens and to parse emoji; set by setData.
     */
    public Activity activity;
    /**
     * Parent comment whose replies are shown; clicks on names, content and reply-user names open
     * the replies screen for this comment.
     */
    public BeanComment comment;
    /**
     * Pixel sizes set in init: topPadding pads the "all replies" button, and innerPadding spaces
     * the rows and the box edges.
     */
    public int topPadding, innerPadding;

    @BindColor(R.color.colorPrimary)
    int colorPrimary;
    @BindColor(R.color.red_normal)
    int red_normal;
    @BindColor(R.color.gray50)
    int gray50;
    @BindColor(R.color.gray160)
    int gray160;
    @BindColor(R.color.gray245)
    int gray245;

    public IndentChildView(Context context) {
        super(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so a view built in code fills the parent's
        // width and wraps its rows; the XML constructors take their sizes from attributes instead.
        setLayoutParams(new LayoutParams(-1, -2));
        init();
    }

    public IndentChildView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndentChildView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // Binding must run first: it fills the color fields through IndentChildView_ViewBinding,
        // and until then gray245 would be 0 and the background transparent.
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(gray245);

        topPadding = DensityUtils.dp2px(6);
        innerPadding = DensityUtils.dp2px(8);
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setData(Activity activity, BeanComment comment) {
        this.activity = activity;
        this.comment = comment;

        // Old rows are removed first, so repeated calls never stack replies from an earlier
        // comment.
        removeAllViews();
        List<BeanComment> replies = comment.getReplies();
        // A null or empty reply list hides the whole box, padding included, while activity and
        // comment stay set.
        if (replies == null || replies.isEmpty()) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        int count = replies.size();
        // Caps the rows at five; e.g. 8 replies gives rows 0 to 4.
        if (count > 5) {
            count = 5;
        }

        String userId = comment.getUser().getUserId();
        for (int i = 0; i < count; i++) {
            BeanComment reply = replies.get(i);
            // A reply is marked as the author's when its user id matches the parent comment's user
            // id; a null parent id marks no one.
            boolean isAuthor = userId == null ? false : userId.equals(reply.getUser().getUserId());
            View view = createReplyView(replies.get(i), isAuthor);
            // The first row gets top and bottom padding and later rows bottom only, so rows are
            // separated by innerPadding and the box needs no top padding of its own.
            if (i == 0) {
                view.setPadding(0, innerPadding, 0, innerPadding);
            } else {
                view.setPadding(0, 0, 0, innerPadding);
            }
            addView(view);
        }

        // Uses the reported reply count, not the list size, so the button can appear even when
        // fewer than six replies were loaded; e.g. a count of 8 shows "全部8条回复". With the button
        // the box gains bottom padding; without it, the last row's own bottom padding closes the
        // box.
        if (comment.getReplyCount() > 5) {
            addViewAllReplies(comment);

            setPadding(innerPadding, 0, innerPadding, innerPadding);
        } else {
            setPadding(innerPadding, 0, innerPadding, 0);
        }

    }

    public final void addViewAllReplies(BeanComment comment) {
        final TextView textView = new TextView(getContext());
        textView.setBackgroundResource(R.drawable.selector_shape_white_radius_stroke);
        textView.setTextColor(gray50);
        textView.setTextSize(14);
        textView.setPadding(0, topPadding, 0, topPadding);
        textView.setGravity(Gravity.CENTER);
        textView.setText("全部" + comment.getReplyCount() + "条回复");
        // throttleFirst passes the first tap and drops taps within the next 500 ms, so a double
        // tap opens the replies screen once.
        RxView.clicks(textView).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // classId is read at click time, so a later setClassId call still affects
                        // this button.
                        if (TextUtils.isEmpty(classId))
                            CommentRepliesActivity.start(activity, comment);
                        else
                            CommentRepliesActivity.start(activity, comment, classId);
                    }
                });
        addView(textView);
    }

    /**
     * Builds one row as a single EmojiTextView: an optional badge, the nickname, an optional "回复"
     * plus the replied-to user's name, ": ", the content, and an image link. The row is capped at
     * three lines with an ellipsis at the end.
     */
    public final View createReplyView(BeanComment comment, boolean isAuthor) {
        TextView tv = new EmojiTextView(getContext());
        tv.setTextColor(gray50);
        tv.setTextSize(12);
        tv.setMaxLines(3);
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // Official users get their badge before the name and red text for the whole row, whereas
        // the author badge follows the name.
        if (comment.getUser().getIsOfficial()) { // 是官方
            tv.setTextColor(getResources().getColor(R.color.red_normal));
            SpannableString spanOfficial = new SpannableString("官");
            BackgroundDrawableSpan spanO = new BackgroundDrawableSpan(activity, R.drawable.shape_orange_radius2, "官");
            spanO.setTextColor(getResources().getColor(R.color.white));
            // Text typed at either edge does not join the span.
            spanOfficial.setSpan(spanO, 0, spanOfficial.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(spanOfficial);
            builder.append(getNicknameSpannable(comment));
        } else if (isAuthor) {
            builder.append(getNicknameSpannable(comment));
            SpannableString span2 = new SpannableString("楼主");
            BackgroundDrawableSpan span3 = new BackgroundDrawableSpan(activity, R.drawable.shape_green_stroke_radiu3, "楼主");
            span3.setTextColor(getResources().getColor(R.color.colorPrimary));
            span2.setSpan(span3, 0, span2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(span2);
        } else {
            builder.append(getNicknameSpannable(comment));
        }

        BeanUser userReply = comment.getReplyUser();
        if (userReply != null) {
            builder.append("回复");
            builder.append(getUserSpannable(userReply));
        }

        builder.append(": ");
        builder.append(getContentSpannable(comment));

        List<ImageViewerItem> images = comment.getImages();
        // Only the first image gets a link; the others are not reachable from this row.
        if (!images.isEmpty()) {
            builder.append(getImageSpannable(images.get(0).getUrl()));
        }
        tv.setText(builder);
        tv.setMaxLines(3);
        tv.setEllipsize(TextUtils.TruncateAt.END);

        return tv;
    }

    /**
     * Parses emoji in the reply text and makes the whole text clickable to open the parent
     * comment's replies screen. The empty updateDrawState leaves the paint untouched, so the
     * content keeps the row color with no link color or underline.
     */
    public final SpannableString getContentSpannable(BeanComment comment) {
        SpannableString content = EmojiUtils.parseEmoji(activity, comment.getContent());
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Logger.debug(TAG, "getSpannableContent -> onClick");
                CommentRepliesActivity.start(activity, IndentChildView.this.comment);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // 不显示下划线
            }
        }, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return content;
    }

    /**
     * The spaces inside the label pad the link away from the content. Drawing sets only
     * colorPrimary, so there is no underline; a tap opens the image viewer for the given URL.
     */
    public final SpannableString getImageSpannable(final String imageUrl) {
        SpannableString spanImage = new SpannableString(" 查看图片 ");
        spanImage.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Logger.debug(TAG, "getSpannableImage -> onClick");
                ImageViewerActivity.start(activity, null, imageUrl);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(colorPrimary);
            }
        }, 0, spanImage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanImage;
    }

    /**
     * A missing user or an empty nickname yields a single space, which still carries the click
     * span. Name clicks open the parent comment held in the field, not the reply passed in, and
     * per-user styling comes from CommentViewHelper.
     */
    public final SpannableString getNicknameSpannable(final BeanComment comment) {
        final BeanUser user = comment.getUser();
        if (user == null) {
            return new SpannableString(" ");
        }
        CharSequence nickname = user.getNickname();
        if (TextUtils.isEmpty(nickname)) {
            nickname = " ";
        }
        SpannableString spanNickname = new SpannableString(nickname);
        spanNickname.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CommentRepliesActivity.start(activity, IndentChildView.this.comment);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                CommentViewHelper.setUserTextStyle(getResources(), user, ds);
            }
        }, 0, spanNickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanNickname;
    }

    /**
     * Same rules as getNicknameSpannable, but for the replied-to user; its click also opens the
     * parent comment held in the field.
     */
    public final SpannableString getUserSpannable(BeanUser user) {
        if (user == null) {
            return new SpannableString(" ");
        }
        CharSequence nickname = user.getNickname();
        if (TextUtils.isEmpty(nickname)) {
            nickname = " ";
        }
        SpannableString spanNickname = new SpannableString(nickname);
        spanNickname.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CommentRepliesActivity.start(activity, comment);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                CommentViewHelper.setUserTextStyle(getResources(), user, ds);
            }
        }, 0, spanNickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanNickname;
    }
}
