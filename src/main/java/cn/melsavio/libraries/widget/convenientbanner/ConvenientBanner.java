/*
 * Wraps a ViewPager and a row of indicator dots in a RelativeLayout. setPages installs an adapter
 * that builds each page from a new holder of the creator, rebuilds the dots and reschedules
 * turning, while a page listener added in the constructor keeps the focused dot on the current
 * page. Auto-turning is one Runnable that advances a page and re-posts itself through schedule,
 * which posts only while turning is on, the banner is shown, the interval is positive and there
 * are at least two pages. startTurning, onShownChanged and attaching go through schedule, while
 * stopTurning and detaching cancel the pending post.
 */
package cn.melsavio.libraries.widget.convenientbanner;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import banner.BannerHolderCreator;
import banner.BannerItemHolder;
import banner.OnBannerItemClickListener;

/**
 * 轮播图：页面由 BannerHolderCreator 生成的 BannerItemHolder 显示，startTurning 后定时翻页，最后一页之后回到第一页；
 * 底部有页码指示点。所有设置方法都返回自己，可以链式调用。
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    public ViewPager viewPager;
    public LinearLayout indicatorLayout;
    public List<T> items = new ArrayList<>();
    public BannerHolderCreator<T> holderCreator;
    public OnBannerItemClickListener<T> itemClickListener;
    public int[] indicatorRes;
    public long turningTime;
    public boolean turning;
    public boolean shown = true;
    /**
     * Wraps to the first page, e.g. with 3 pages and current page 2, (2 + 1) % 3 = 0; that jump is
     * made without animation so it does not slide back through every page, while other steps
     * animate.
     */
    public final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) {
                int next = (viewPager.getCurrentItem() + 1) % items.size();
                viewPager.setCurrentItem(next, next != 0);
            }
            // Always goes through schedule, which re-posts only if the turning conditions still
            // hold.
            schedule();
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // The pager is added before the indicator row, so the dots are drawn over the pages.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Dots start at the bottom centre with an 8 dp bottom margin and 10 dp side margins;
        // setPageIndicatorAlign swaps only the horizontal rule.
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        lp.rightMargin = dp(10);
        lp.leftMargin = dp(10);
        addView(indicatorLayout, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the focused dot on the page shown, whether it changed by swipe or by
                // turnTask.
                updateIndicator(position);
            }
        });
    }

    public int dp(float dp) {
        // Converts dp to pixels and truncates, e.g. 3 dp at density 2.75 gives 8.25, so 8 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 高度按屏幕宽度和宽高比设置
     *
     * @param scale 宽 / 高
     */
    public ConvenientBanner<T> setHeight(Activity activity, double scale) {
        // Height is the screen width divided by scale, e.g. 1080 px with scale 2.0 gives 540 px;
        // it uses the screen width, not the view's width.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Does nothing when the view has no layout params yet or scale is zero or negative, so
        // call it after the banner has layout params.
        if (lp != null && scale > 0) {
            lp.height = (int) (width / scale);
            setLayoutParams(lp);
        }
        return this;
    }

    public ConvenientBanner<T> setPages(BannerHolderCreator<T> creator, List<T> list) {
        holderCreator = creator;
        // The elements are copied into items, so adding to or removing from the caller's list
        // later does not change the pages.
        items.clear();
        if (list != null) items.addAll(list);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                // Each page instantiation makes a new holder and view; destroyed pages are
                // removed, not reused.
                BannerItemHolder<T> holder = holderCreator.createHolder();
                View view = holder.createView(getContext());
                holder.updateView(getContext(), position, items.get(position));
                // Uses the page position captured here and reads itemClickListener at click time,
                // so a listener set after setPages still works.
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(position, items.get(position));
                        }
                    }
                });
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                // The page view itself is the key object, which is why isViewFromObject compares
                // by identity and destroyItem casts it back to a View.
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Dots and the turning schedule both depend on the page count, so they are rebuilt for the
        // new list.
        buildIndicator();
        schedule();
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnBannerItemClickListener<T> listener) {
        itemClickListener = listener;
        return this;
    }

    public ConvenientBanner<T> addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
        return this;
    }

    /**
     * @param normal  未选中页的指示点图片
     * @param focused 当前页的指示点图片
     */
    public ConvenientBanner<T> setPageIndicator(int normal, int focused) {
        // Index 0 is the normal image and index 1 the focused one, as updateIndicator reads them;
        // it may be called before or after setPages, since both rebuild the dots.
        indicatorRes = new int[]{normal, focused};
        buildIndicator();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) indicatorLayout.getLayoutParams();
        // All three horizontal rules are removed first so only the chosen one applies;
        // ALIGN_PARENT_BOTTOM is kept.
        lp.removeRule(ALIGN_PARENT_LEFT);
        lp.removeRule(ALIGN_PARENT_RIGHT);
        lp.removeRule(CENTER_HORIZONTAL);
        lp.addRule(align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? ALIGN_PARENT_LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL);
        indicatorLayout.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner<T> setPageTransformer(ViewPager.PageTransformer transformer) {
        // Passing true draws the pages in reverse order.
        viewPager.setPageTransformer(true, transformer);
        return this;
    }

    public ConvenientBanner<T> setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    /**
     * @param marginDp 页面之间的间距，dp
     */
    public ConvenientBanner<T> setPageMargin(float marginDp) {
        viewPager.setPageMargin(dp(marginDp));
        return this;
    }

    /**
     * 开始自动翻页
     *
     * @param time 翻页间隔，毫秒
     */
    public ConvenientBanner<T> startTurning(long time) {
        turningTime = time;
        turning = true;
        // schedule removes any pending turn before posting, so repeated calls never stack up
        // turns.
        schedule();
        return this;
    }

    public ConvenientBanner<T> stopTurning() {
        // Clearing the flag stops schedule from posting again, and removeCallbacks drops the turn
        // already pending.
        turning = false;
        removeCallbacks(turnTask);
        return this;
    }

    /**
     * 所在页面显示/隐藏时调用：隐藏时暂停翻页，再显示时继续
     */
    public void onShownChanged(boolean shown) {
        this.shown = shown;
        schedule();
    }

    public void schedule() {
        // Removing first keeps at most one turnTask pending at any time.
        removeCallbacks(turnTask);
        if (turning && shown && turningTime > 0 && items.size() > 1) {
            postDelayed(turnTask, turningTime);
        }
    }

    public void buildIndicator() {
        indicatorLayout.removeAllViews();
        // No dots are shown without images, or with fewer than two pages.
        if (indicatorRes == null || items.size() <= 1) return;
        for (int i = 0; i < items.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // 3 dp on each side leaves a 6 dp gap between dots.
            lp.leftMargin = lp.rightMargin = dp(3);
            indicatorLayout.addView(dot, lp);
        }
        // Marks the page currently shown, which may not be the first after a rebuild.
        updateIndicator(viewPager.getCurrentItem());
    }

    public void updateIndicator(int current) {
        if (indicatorRes == null) return;
        // Dot i stands for page i; only the current page gets the focused image.
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(indicatorRes[i == current ? 1 : 0]);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending post is cancelled; turning and shown keep their values, so schedule in
        // onAttachedToWindow resumes turning.
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }
}
