/*
 * Backs a ViewPager with an ordered list of fragment and title pairs that callers fill through
 * addItem or replace through setItems. Replacing first removes the old fragments from the
 * FragmentManager in one transaction that is executed immediately. getItemPosition always returns
 * POSITION_NONE, so every notifyDataSetChanged makes the pager rebuild its pages. The
 * justShowFirst flag caps the page count at one without changing the list.
 */
package com.a3733.gamebox.adapter.homepage;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import cn.melsavio.libraries.base.HMBaseFragment;

import java.util.ArrayList;
import java.util.List;

import util.Logger;

public class CommonFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    public List<PageItem> items = new ArrayList<>();

    public FragmentManager fragmentManager;

    public CommonFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    public void addItem(HMBaseFragment fragment, String title) {
        items.add(new PageItem(fragment, title));
    }

    /**
     * Removes every held fragment in one transaction and runs it at once with
     * executePendingTransactions, so the manager no longer holds them when the list is emptied.
     * commitAllowingStateLoss lets this run after state has been saved.
     */
    public void clear() {
        if (getCount() > 0) {
            FragmentTransaction ts = fragmentManager.beginTransaction();
            for (PageItem item : items) {
                ts.remove(item.getFragment());
            }
            ts.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
            items.clear();
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Logger.verbose("ClassifyFragmentStatePagerAdapter", "destroyItem -> " + position);
        getItem(position).setNeedPopulate();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public HMBaseFragment getItem(int position) {
        return items.get(position).getFragment();
    }

    @Override
    public int getCount() {
        // When justShowFirst is set, the count is 1 no matter how many items are held.
        if (justShowFirst)
            return 1;
        return items.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getTitle();
    }

    public List<PageItem> getItems() {
        return items;
    }

    /**
     * Clears the old pages before copying the new ones in. A null or empty list leaves the adapter
     * empty, and the refresh still runs.
     */
    public void setItems(List<PageItem> items) {
        clear();
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Updates only the stored title. The pager sees the change after its next refresh.
     */
    public void setPageTitle(int position, String title) {
        items.get(position).setTitle(title);
    }

    public class PageItem {

        public HMBaseFragment fragment;
        public String title;

        public PageItem(HMBaseFragment fragment, String title) {
            this.fragment = fragment;
            this.title = title;
        }

        public HMBaseFragment getFragment() {
            return fragment;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Read by getCount. Set it through setJustShowFirst so that the pager is refreshed.
     */
    public boolean justShowFirst;

    public void setJustShowFirst(boolean justShowFirst) {
        this.justShowFirst = justShowFirst;
        notifyDataSetChanged();
    }
}
