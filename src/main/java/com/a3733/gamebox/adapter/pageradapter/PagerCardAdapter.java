/*
 * Splits a flat game list into pages of up to pageSize games and shows each page in a ViewPager as
 * a vertical column of card rows. setData builds the page lists and notifies the pager.
 * instantiateItem then reuses or creates one GameCardPage per position and rebinds it to that
 * page's games, and the same page view is returned as the pager key. The activity passed in is
 * used both to inflate rows and to open the detail screen when a row is tapped.
 */
package com.a3733.gamebox.adapter.pageradapter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import app.common.GameItemBinder;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import util.DensityUtils;

public class PagerCardAdapter extends PagerAdapter {

    public Activity activity;

    /**
     * Number of games per page; setData reads it when splitting, so change it before calling
     * setData.
     */
    public int pageSize = 3;
    public List<List<BeanGame>> pages;
    /**
     * Page views cached by position; an entry is created once and stays in the map even after
     * destroyItem removes it from the container.
     */
    public SparseArray<GameCardPage> pageViews;

    public PagerCardAdapter(Activity activity) {
        this.activity = activity;

        pageViews = new SparseArray<>();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the cached view for this position rather than the passed object; both are the
        // same instance because instantiateItem returns the cached page.
        GameCardPage view = pageViews.get(position);
        if (view != null) {
            container.removeView(view);
        }
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Reuses the page already built for this position, so a page view is never created twice
        // for one index.
        GameCardPage gameCardPage = pageViews.get(position);
        if (gameCardPage == null) {
            gameCardPage = new GameCardPage(activity);
            pageViews.put(position, gameCardPage);
        }

        // Rebinding on every instantiate keeps a reused page in step with the latest data from
        // setData.
        gameCardPage.bindGames(pages.get(position));

        container.addView(gameCardPage);
        return gameCardPage;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    /**
     * Fills pages in order and starts a new page whenever the counter wraps. For example, 7 games
     * with pageSize 3 give pages of 3, 3 and 1. A null list leaves pages as it was, but the pager
     * is still notified.
     */
    public void setData(List<BeanGame> data) {
        if (data != null) {
            pages = new ArrayList<>();
            int size = data.size();
            int curPageSize = 0;
            List<BeanGame> page = null;
            for (int i = 0; i < size; i++) {
                if (curPageSize == 0) {
                    page = new ArrayList<>();
                    pages.add(page);
                }
                page.add(data.get(i));
                curPageSize++;
                // Resets the counter after the pageSize-th game, so the next game opens a fresh
                // page.
                if (curPageSize > pageSize - 1) {
                    curPageSize = 0;
                }
            }

        }

        notifyDataSetChanged();
    }


    /**
     * One pager page: a vertical stack with one inflated row per game, and it is rebuilt from
     * scratch on each bind.
     */
    public class GameCardPage extends LinearLayout {

        public GameCardPage(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        public final View createItemView(BeanGame item) {
            View view = View.inflate(activity, R.layout.item_view_pager_item, null);
            ImageView ivGameIcon = view.findViewById(R.id.ivGameIcon);
            TextView tvGameName = view.findViewById(R.id.tvGameName);
            TextView tvGameInfo = view.findViewById(R.id.tvGameInfo);
            LinearLayout layoutTag = view.findViewById(R.id.layoutTag);

            // Fills only the icon, name, info and tag views; the slots passed as null are left for
            // the binder to skip.
            GameItemBinder.bind(activity,item, ivGameIcon, tvGameName, null, tvGameInfo, layoutTag, null, null, null, null);

            // throttleFirst passes the first click and drops any further clicks within 500 ms, so
            // a quick double tap opens the detail screen once.
            RxView.clicks(view)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(activity, item, ivGameIcon, null, null,null);
                        }
                    });

            return view;
        }

        public void bindGames(List<BeanGame> datas) {
            // Clears the rows from an earlier bind first; otherwise a reused page would stack old
            // and new rows.
            removeAllViews();

            if (datas != null && !datas.isEmpty()) {

                for (BeanGame item : datas) {
                    View view = createItemView(item);
                    // Each row spans the full width (-1 is MATCH_PARENT) and is a fixed 90 dp
                    // tall.
                    LayoutParams lp = new LayoutParams(-1, DensityUtils.dp2px(90));
                    addView(view, lp);
                }

            }
        }
    }

}
