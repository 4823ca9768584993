/*
 * Shows a list of ready-made views in a ViewPager, one per position, with each view serving as its
 * own page key. instantiateItem adds the view to the container, isViewFromObject matches it by
 * identity, and destroyItem removes it again.
 */
package com.a3733.gamebox.adapter.pageradapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GuideViewPagerAdapter extends PagerAdapter {
	
    public List<View> views;
    
    public GuideViewPagerAdapter(List<View> views) {
        this.views = views;
    }
    
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(views.get(position));
    }
    
    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager can be attached before views are
        // supplied.
        return views != null ? views.size() : 0;
    }
    
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(views.get(position), 0);
        // Returning the view itself as the key is what lets isViewFromObject match pages by
        // reference.
        return views.get(position);
    }
    
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
    
}
