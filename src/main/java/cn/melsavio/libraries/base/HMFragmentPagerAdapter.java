/*
 * Pager adapter holding an ordered list of fragment/title pairs. Replacing the items removes the
 * old fragments from the FragmentManager before the new ones are stored. getItemPosition returns
 * POSITION_NONE, so each notifyDataSetChanged rebuilds every page. destroyItem does not detach the
 * page; it flags the fragment so that fragment's next shown-state dispatch is dropped.
 */
package cn.melsavio.libraries.base;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import util.Logger;

/**
 * 管理HMBaseFragment及其标题的FragmentPagerAdapter
 */
public class HMFragmentPagerAdapter extends FragmentPagerAdapter {

    public static final String TAG = HMFragmentPagerAdapter.class.getSimpleName();
    public List<PageItem> items = new ArrayList<>();

    public FragmentManager fragmentManager;
    /**
     * When true, getCount reports 1 no matter how many items exist.
     */
    public boolean justShowFirst;

    public HMFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    public void addItem(HMBaseFragment fragment, String title) {
        items.add(new PageItem(fragment, title));
    }

    public void clear() {
        if (getCount() > 0) {
            // Fragments are removed in one transaction; commitAllowingStateLoss does not throw
            // after state was saved, and executePendingTransactions applies the removal before
            // items is emptied.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (PageItem pageItem : items) {
                transaction.remove(pageItem.getFragment());
            }
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
            items.clear();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Logger.verbose(TAG, "destroyItem -> " + position);
        ((HMBaseFragment) object).setNeedPopulate();
    }

    @Override
    public int getCount() {
        // 显示tab中的第一个页面  tab Only
        if (justShowFirst) {
            // For example, with 3 items the pager shows only the first page; item 0 must still
            // exist.
            return 1;
        }
        return items.size();
    }

    @Override
    public HMBaseFragment getItem(int position) {
        return items.get(position).getFragment();
    }

    /**
     * 如果要手动定制更新的动作，则让此方法返回 POSITION_NONE。
     * 如果此方法未被重写，则返回的值表明没有变化。 如果返回 POSITION_UNCHANGED，那么该方法会重用已经创建好的条目。
     * 如果在{@link #getItemPosition(Object)}方法指定位置中返回的不是 POSITION_UNCHANGED，则会先清除视图，然后调用{@link #instantiateItem(ViewGroup, int)}来创建新的 View，以接替之前的那个。
     *
     * @param object 页面条目
     * @return POSITION_NONE
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public List<PageItem> getItems() {
        return items;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getTitle();
    }

    public void setItems(List<PageItem> items) {
        clear();
        // Items are copied into the existing list; a null or empty argument leaves the adapter
        // empty after clear.
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setJustShowFirst(boolean justShowFirst) {
        this.justShowFirst = justShowFirst;
        // With 3 items, setting true drops the pager to 1 page and setting false restores 3.
        notifyDataSetChanged();
    }

    public void setPageTitle(int position, String title) {
        // Only the stored title changes; no observers are notified.
        items.get(position).setTitle(title);
    }

    // 包装fragment 和 标题
    public static class PageItem {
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
}
