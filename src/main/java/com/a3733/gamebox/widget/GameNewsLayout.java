/*
 * Turns a game's news groups into views, rebuilding all children on each setData call. Each
 * non-empty group gives an optional heading taken from its first news' class name, then one
 * single-line title per news item. A tap on a title opens its URL through WebViewActivity; with no
 * groups at all the layout hides itself.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.xyzx.zxsq.R;

import java.util.List;

/**
 * A game's news (activities, guides, ...) by group: each group's kind as a heading, then its news
 * titles; a tap on a title opens the news page.
 */
public class GameNewsLayout extends LinearLayout {

    public GameNewsLayout(Context context) {
        this(context, null);
    }

    public GameNewsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setData(BeanGame game) {
        // Old rows are removed first so a new game never shows the previous one's news.
        removeAllViews();
        List<List<BeanNews>> groups = game == null ? null : game.getNewsGroups();
        // A null game or a null or empty group list hides the whole layout.
        if (groups == null || groups.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (List<BeanNews> group : groups) {
            // Null or empty groups add nothing, not even a heading.
            if (group == null || group.isEmpty()) {
                continue;
            }
            // The heading comes from the first news only; if that entry is null or its class name
            // is empty, the titles still show without a heading.
            String className = group.get(0) == null ? null : group.get(0).getClassName();
            if (!TextUtils.isEmpty(className)) {
                TextView tvHeader = new TextView(getContext());
                tvHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvHeader.setTextColor(getResources().getColor(R.color.text_333));
                tvHeader.setPadding(dp(15), dp(12), dp(15), dp(6));
                tvHeader.setText(className);
                addView(tvHeader);
            }
            for (final BeanNews news : group) {
                // Null entries inside a group are skipped.
                if (news == null) {
                    continue;
                }
                TextView tvNews = new TextView(getContext());
                tvNews.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvNews.setTextColor(getResources().getColor(R.color.text_555));
                tvNews.setSingleLine();
                tvNews.setEllipsize(TextUtils.TruncateAt.END);
                tvNews.setPadding(dp(15), dp(8), dp(15), dp(8));
                tvNews.setText(news.getTitle());
                tvNews.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the news item's title URL using this view's context.
                        WebViewActivity.start(getContext(), news.getTitleurl());
                    }
                });
                addView(tvNews);
            }
        }
    }
}
