/*
 * Shows one game category as two swiped pages of circle posts. `newInstance` stores a category
 * code in the arguments and `readArguments` copies it into `type`. `initView` then builds a "hot"
 * page and a "new" page, and both get the same category id string from `getTypeId`. `getTypeId`
 * reads `type`, so the arguments must be read before the pages are built.
 */
package com.a3733.gamebox.zyb.circle;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.ui.BaseTabFragment;
import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

/**
 * 游戏子分类
 */
public class CircleZybChildFragment extends BaseTabFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Order codes passed on to each child list page, so the hot page and the new page can fetch
     * the same category in different orders.
     */
    public static final int TYPE_HOT = 1;
    public static final int TYPE_NEW = 2;
    public int type;

    /**
     * Every listed case stores the same value under "type_child". Any unlisted code, such as 7 or
     * 0, stores nothing, so `readArguments` later falls back to -1.
     */
    public static CircleZybChildFragment newInstance(int type) {
        CircleZybChildFragment fragment = new CircleZybChildFragment();
        Bundle bundle = new Bundle();

        switch (type) {
            case 1:
                bundle.putInt("type_child", type);
                break;
            case 2:
                bundle.putInt("type_child", type);
                break;
            case 3:
                bundle.putInt("type_child", type);
                break;
            case 4:
                bundle.putInt("type_child", type);
                break;
            case 5:
                bundle.putInt("type_child", type);
                break;
            case 6:
                bundle.putInt("type_child", type);
                break;
            case 8:
                bundle.putInt("type_child", type);
                break;
            case 9:
                bundle.putInt("type_child", type);
                break;
        }

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zyb_circle;
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        // If no code was stored, `type` becomes -1. For example, `newInstance(7)` leads to `type`
        // -1 and then to `getTypeId()` returning "-1".
        type = bundle.getInt("type_child", -1);
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        // A new adapter on the child fragment manager nests the two list pages inside this
        // fragment instead of the activity.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        // Both pages share the category id and differ only in the order code.
        pagerAdapter.addItem(CircleZybHotAndNewFragment.newInstance(getTypeId(), TYPE_HOT), "热门");
        pagerAdapter.addItem(CircleZybHotAndNewFragment.newInstance(getTypeId(), TYPE_NEW), "最新");
        viewPager.setAdapter(pagerAdapter);
        // The tabs are built from the pager's pages, so the adapter must be set first.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Maps the stored code to the id string the list fetch expects. For example, `type` 2 gives
     * "15", and any unmapped code, including -1, gives "-1".
     */
    public final String getTypeId() {
        int type_id = -1;
        switch (type) {
            case 1:
                type_id = 1;
                break;
            case 2:
                type_id = 15;
                break;
            case 3:
                type_id = 54;
                break;
            case 4:
                type_id = 3;
                break;
            case 5:
                type_id = 67;
                break;
            case 6:
                type_id = 59;
                break;
            case 8:
                type_id = 62;
                break;
            case 9:
                type_id = 38;
                break;
        }
        return String.valueOf(type_id);
    }
}
