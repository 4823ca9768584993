/*
 * Shows one game hall page: for the class bean passed in its arguments, it shows sub-category tabs
 * over a ViewPager of MainGameHallChildFragment pages. Nothing is built until the page is first
 * shown. At that point onShownChanged builds the pages from the bean's own sub-category list and
 * registers a GameHallListener on the parent MainGameHallFragment. Through that listener, the
 * parent's category dialog reads and sets this page's inner pager position.
 */
package com.a3733.gamebox.ui.gamehall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.google.android.material.tabs.TabLayout;
import com.xyzx.zxsq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏大厅分类界面
 */
@Deprecated
public class MainGameHallTypeFragment extends BaseTabFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_hall_type;
    }

    /**
     * Null when the fragment has no arguments; loadGameCateList needs it set.
     */
    private BeanIdTitle beanIdTitle;
    private List<BeanIdTitle> gameCateList;

    // 页面UI引用
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * @param beanIdTitle 游戏分类列表实体对象
     */
    public static MainGameHallTypeFragment newInstance(BeanIdTitle beanIdTitle) {
        MainGameHallTypeFragment fragment = new MainGameHallTypeFragment();
        Bundle bundle = new Bundle();
        // Stored as Serializable, so BeanIdTitle must be Serializable.
        bundle.putSerializable("bean_id_title_class", beanIdTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            beanIdTitle = (BeanIdTitle) bundle.getSerializable("bean_id_title_class");
        }
    }

    private View createTabView(String content) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_new_tab_game_cate, null);
        TextView tvTitle = view.findViewById(R.id.tvTabTitle);
        tvTitle.setText(content);
        // The selector background gives each custom tab its selected and unselected look.
        tvTitle.setBackgroundResource(R.drawable.selector_game_cate_tab);
        return view;
    }

    private void loadGameCateList() {
        // Sub-categories come from the bean itself; no request is made.
        gameCateList = beanIdTitle.getGameCate();
        // Example: a class with no sub-categories gets one entry with an empty id titled
        // tab_recommend, so one child page is built and the tab bar is hidden.
        if (gameCateList == null || gameCateList.isEmpty()) {
            gameCateList = new ArrayList<>();
            BeanIdTitle cate = new BeanIdTitle();
            cate.setId("");
            cate.setTitle(getString(R.string.tab_recommend));
            gameCateList.add(cate);
        }
        setupChildPages();
    }

    private void setupChildPages() {
        HMFragmentPagerAdapter adapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter = adapter;
        // 加载子页面
        BeanIdTitle cate;
        int size = gameCateList.size();
        for (int i = 0; i < size; i++) {
            cate = gameCateList.get(i);
            if (cate != null) {
                MainGameHallChildFragment fragment = MainGameHallChildFragment.newInstance(
                        beanIdTitle, cate);
                adapter.addItem(fragment, cate.getTitle());
            }
        }

        viewPager.setAdapter(adapter);

        // A single page needs no tab bar, so it is hidden.
        if (size > 1) {
            tabLayout.setupWithViewPager(viewPager);
            for (int i = 0; i < gameCateList.size(); i++) {
                cate = gameCateList.get(i);
                if (cate != null) {  // 自定义Tab样式
                    // Replaces the default tab view with the custom view that carries the title.
                    tabLayout.getTabAt(i).setCustomView(createTabView(cate.getTitle()));
                }
            }
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShownChanged(boolean isFirstShown, boolean markLog) {
        super.onShownChanged(isFirstShown, markLog);

        // Runs only on the first show, so the pages are built and the listener is registered once
        // per fragment.
        if (isFirstShown) {
            if (gameCateList == null || gameCateList.isEmpty()) {
                loadGameCateList();
            }

            Fragment fragment = getParentFragment();
            if (fragment instanceof MainGameHallFragment) {
                MainGameHallFragment gameHall = (MainGameHallFragment) fragment;
                if (gameHall != null)
                    gameHall.setOnGameHallListener(new MainGameHallFragment.GameHallListener() {
                        @Override
                        public void onItemSelected(int position, BeanIdTitle title) {
                            viewPager.setCurrentItem(position);
                        }

                        @Override
                        public int getCurrentPosition() {
                            return viewPager.getCurrentItem();
                        }
                    });
            }
        }
    }

}
