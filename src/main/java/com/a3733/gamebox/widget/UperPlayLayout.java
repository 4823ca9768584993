/*
 * Builds a white vertical block in code: a header row with a title and a smaller grey subtitle,
 * then a horizontally scrolling row that initData fills with one tappable icon-and-name column per
 * game. The constructor only creates the empty views and keeps references to the two text views
 * and the row. initData must be called with data before anything appears, and it may be called
 * again because it clears the row before refilling it. A tap starts GameDetailActivity for that
 * item's game.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.xyzx.zxsq.R;

import java.util.List;

import image.ImageLoader;

/**
 * The "UP players play" block of the home page: its heading and subtitle, then the games as a
 * sideways row of icons with names; a tap opens the game.
 */
public class UperPlayLayout extends LinearLayout {

    private final TextView mTvTitle;
    private final TextView mTvSubTitle;
    private final LinearLayout mLlGames;

    public UperPlayLayout(Context context) {
        this(context, null);
    }

    public UperPlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.white));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        // Bottom gravity lines the smaller subtitle up with the bottom of the title.
        header.setGravity(Gravity.BOTTOM);
        header.setPadding(dp(15), dp(12), dp(15), dp(4));
        mTvTitle = new TextView(context);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvTitle.setTextColor(getResources().getColor(R.color.text_333));
        header.addView(mTvTitle);
        mTvSubTitle = new TextView(context);
        mTvSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTvSubTitle.setTextColor(getResources().getColor(R.color.text_999));
        mTvSubTitle.setPadding(dp(8), 0, 0, 0);
        header.addView(mTvSubTitle);
        addView(header);

        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.setHorizontalScrollBarEnabled(false);
        mLlGames = new LinearLayout(context);
        mLlGames.setOrientation(HORIZONTAL);
        mLlGames.setPadding(dp(7), dp(6), dp(7), dp(12));
        scroll.addView(mLlGames);
        addView(scroll);
    }

    /**
     * Converts dp to pixels and truncates the result; at density 2.75, 15dp is 41.25 and becomes
     * 41px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** Hides the block when there is nothing to show. */
    public void initData(final Activity activity, BeanCommon beanCommon) {
        // A null bean is treated like an empty list, so one check covers both cases.
        List<BeanGame> games = beanCommon == null ? null : beanCommon.getGameList();
        // Hides the whole block when there is no live activity to load images and start screens
        // with, or when there are no games.
        if (activity == null || activity.isFinishing() || games == null || games.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // The header title wins; the plain title is used only when the header title is null or
        // empty.
        mTvTitle.setText(TextUtils.isEmpty(beanCommon.getHeaderTitle())
                ? beanCommon.getTitle() : beanCommon.getHeaderTitle());
        mTvSubTitle.setText(beanCommon.getSubTitle());
        // An empty subtitle is removed from layout, so its left padding leaves no gap.
        mTvSubTitle.setVisibility(TextUtils.isEmpty(beanCommon.getSubTitle()) ? GONE : VISIBLE);

        // Clearing first stops repeated calls from stacking old items; a list holding only null
        // games leaves the heading above an empty row.
        mLlGames.removeAllViews();
        for (final BeanGame game : games) {
            if (game == null) {
                continue;
            }
            LinearLayout item = new LinearLayout(activity);
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setPadding(dp(8), 0, dp(8), 0);

            final ImageView ivIcon = new ImageView(activity);
            // The icon is a 60dp square; the name under it is 64dp wide, kept to one line and cut
            // with an ellipsis.
            item.addView(ivIcon, new LayoutParams(dp(60), dp(60)));
            // Loads the picture with a rounding value of 12, showing a placeholder shape until the
            // image arrives.
            ImageLoader.loadRounded(activity, game.getTitlepic(), ivIcon, 12, R.drawable.shape_place_holder);

            TextView tvName = new TextView(activity);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvName.setTextColor(getResources().getColor(R.color.text_333));
            tvName.setSingleLine();
            tvName.setEllipsize(TextUtils.TruncateAt.END);
            tvName.setGravity(Gravity.CENTER);
            tvName.setPadding(0, dp(6), 0, 0);
            tvName.setText(game.getTitle());
            item.addView(tvName, new LayoutParams(dp(64), LayoutParams.WRAP_CONTENT));

            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each item's listener captures its own final game and icon, so a tap opens
                    // that item's game and passes its icon view along.
                    GameDetailActivity.start(activity, game, ivIcon);
                }
            });
            mLlGames.addView(item);
        }
    }
}
