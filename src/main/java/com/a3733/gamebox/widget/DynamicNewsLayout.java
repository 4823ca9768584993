/*
 * Shows one page of news titles at a time and moves to the next page each time the change button
 * is tapped. init copies the pages and shows a page. showNewsPage clears the container, wraps
 * pageIndex back to zero once it passes the end, and adds one row per item. Each row opens its
 * link in a web view using the activity saved by init, so init must run before rows exist.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DynamicNewsLayout extends LinearLayout {

    private Activity activity;

    private LinearLayout container;

    /**
     * Holds the caller's inner lists by reference; init copies only the outer list.
     */
    private List<List<BeanNews>> newsPages = new ArrayList<>();
    /**
     * Index of the next page to show. init does not reset it, so after a new init the cycle
     * continues from where it stopped, wrapped if out of range.
     */
    private int pageIndex;

    public DynamicNewsLayout(Context context) {
        this(context, null);
    }

    public DynamicNewsLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicNewsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void addNewsItem(BeanNews news) {
        View view = View.inflate(getContext(), R.layout.item_news, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvTag = view.findViewById(R.id.tvTag);
        tvTitle.setText(news.getTitle());
        tvTag.setText(news.getClassName());
        GradientDrawable bg = new GradientDrawable();
        // The radius is in pixels; the tag colour comes from each news item.
        bg.setCornerRadius(5);
        bg.setColor(news.getTagColor());
        tvTag.setBackgroundDrawable(bg);

        RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        WebViewActivity.start(activity, news.getTitleurl());
                    }
                });

        container.addView(view);
    }

    private void initView(Context context) {
        View root = inflate(context, R.layout.view_dynamic_news, this);
        container = root.findViewById(R.id.layoutContainer);

        View btnChange = root.findViewById(R.id.btnChange);
        btnChange.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showNewsPage();
            }
        });
    }

    private void showNewsPage() {
        container.removeAllViews();
        if (newsPages.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // For example, with three pages the calls show pages 0, 1 and 2. pageIndex is then 3
            // and wraps to 0. A page that is an empty list leaves the view visible but blank.
            if (pageIndex >= newsPages.size())
                pageIndex = 0;

            List<BeanNews> beans = newsPages.get(pageIndex++);

            for (BeanNews news : beans) {
                addNewsItem(news);
            }
        }
    }

    public void init(Activity activity, List<List<BeanNews>> newsPages) {
        this.activity = activity;
        this.newsPages.clear();
        if (newsPages != null)
            this.newsPages.addAll(newsPages);
        showNewsPage();
    }
}
