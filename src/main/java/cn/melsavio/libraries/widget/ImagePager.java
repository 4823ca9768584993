/*
 * Auto-flipping page strip: a FrameLayout that holds a single ViewPager, which a self-rescheduling
 * Runnable moves forward every period milliseconds. setAdapter wraps a PageAdapter in a
 * PagerAdapter that creates, binds and wires clicks for each page. schedule is the one gate for
 * the timer: it clears any pending flip and posts a new one only while the view is attached, has
 * more than one page and has a positive period. The attach and detach callbacks open and close
 * that gate.
 */
package cn.melsavio.libraries.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 自动轮播的页面（首页头条）：每隔 period 毫秒翻到下一页，到最后一页后回到第一页；点击页面回调 onItemClick
 */
public class ImagePager extends FrameLayout {

    /**
     * 页面内容：createView 创建，bindView 填数据
     */
    public abstract static class PageAdapter {
        /**
         * Number of pages; flipping needs at least two.
         */
        public abstract int getCount();

        public abstract View createView(int position);

        public abstract void bindView(View contentView, int position);

        public void onItemClick(int position) {
            // 默认点击无动作
        }
    }

    /**
     * Created in the constructor and filling this layout; nothing here replaces it.
     */
    public ViewPager viewPager;
    public PageAdapter adapter;
    /**
     * Flip interval in milliseconds; zero or less stops flipping.
     */
    public long period = 3000;
    /**
     * Set only by the window attach callbacks; schedule reads it so no flip is posted while the
     * view is detached.
     */
    public boolean attached;
    public final Runnable flipTask = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getCount() > 1) {
                // Wraps to the first page: with 3 pages, from item 2 the next item is (2+1)%3 = 0.
                int next = (viewPager.getCurrentItem() + 1) % adapter.getCount();
                // The jump back to page 0 skips the smooth scroll, so it does not slide back
                // across every page.
                viewPager.setCurrentItem(next, next != 0);
            }
            // The task posts itself again; schedule ends the chain once the conditions no longer
            // hold.
            schedule();
        }
    };

    public ImagePager(Context context) {
        this(context, null);
    }

    public ImagePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param period 翻页间隔，毫秒
     */
    public void setPeriod(long period) {
        this.period = period;
        // Restarts the timer, so the new interval counts from now.
        schedule();
    }

    public void setAdapter(final PageAdapter pageAdapter) {
        this.adapter = pageAdapter;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageAdapter.getCount();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                View view = pageAdapter.createView(position);
                pageAdapter.bindView(view, position);
                // position is captured for each page created, so a click reports that page's
                // index.
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageAdapter.onItemClick(position);
                    }
                });
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The objects here are the page views returned by instantiateItem.
                container.removeView((View) object);
            }
        });
        schedule();
    }

    public void schedule() {
        // Removing the pending task first keeps at most one flip queued, so repeated calls do not
        // speed up flipping.
        removeCallbacks(flipTask);
        if (attached && adapter != null && adapter.getCount() > 1 && period > 0) {
            postDelayed(flipTask, period);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        // Cancels the pending flip so the Runnable does not run on a detached view.
        removeCallbacks(flipTask);
        super.onDetachedFromWindow();
    }
}
