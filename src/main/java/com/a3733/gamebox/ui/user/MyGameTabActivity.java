/*
 * Hosts the game-list tabs and owns the edit mode used by MyGameFootPrintFragment. Tabs are built
 * in onCreate: when the flavor setting equals 2 (collection mode), only the favorite and footprint
 * tabs are added; otherwise five tabs are added. The toolbar's right title toggles editMode and
 * notifies the one registered OnEditListener. setEditMode lets a fragment change the mode and
 * triggers the same notification. The right title is visible only on the last tab, which is always
 * the footprint tab.
 */
package com.a3733.gamebox.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.widget.NoScrollViewPager;
import com.xyzx.zxsq.R;

import app.service.AppSettings;

import util.ActivityNavigator;
import util.ClickUtils;

public class MyGameTabActivity extends BaseTabActivity {

    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    // 是否是编辑状态
    public boolean editMode;
    /**
     * The starting tab comes from the pager_index extra; the page listener then updates it.
     */
    public int pagerIndex;
    public boolean isCollection = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_stars;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            pagerIndex = intent.getIntExtra("pager_index", 0);
        }

        // readIntentExtras must run before initToolbar and onCreate's tab setup, since both read
        // isCollection.
        isCollection = AppSettings.getInstance().getFlavor() == 2;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        if (!isCollection) {
            setTitleText(getString(R.string.my_game));
        } else {
            setTitleText(getString(R.string.my_collection));
        }
        applyToolbarStyle();
        setToolbarLineViewVisibility(View.GONE);
        // 设置编辑标题
        toolbar.setTextRightTitle(getString(R.string.edit));

        toolbar.setRightTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that isFastClick reports are ignored, so the mode is not flipped twice.
                if (ClickUtils.isFastClick()) return;

                editMode = !editMode;
                // The title reads "complete" while editing and "edit" otherwise.
                toolbar.setTextRightTitle(getString(editMode ? R.string.complete : R.string.edit));
                if (mListener != null)
                    mListener.callback(editMode); // 通知界面编辑状态变了，刷新列表
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pagerAdapter.addItem(new FavoriteGameFragment(), getString(R.string.collection));   // “收藏”选项卡

        if (!isCollection) {
            pagerAdapter.addItem(DownloadedGameListFragment.newInstance("-1"), getString(R.string.playing));// “游玩”选项卡
            pagerAdapter.addItem(DownloadedGameListFragment.newInstance("1"), getString(R.string.downloaded));// “下载”选项卡
        }

        if (!isCollection) {
            pagerAdapter.addItem(new MySubscribeGameFragment(), getString(R.string.booked));// “预约”选项卡

        }
        // The footprint tab is added last in both modes: index 4 of five tabs normally, or index 1
        // of two tabs in collection mode.
        pagerAdapter.addItem(new MyGameFootPrintFragment(), getString(R.string.footprint));// “足迹”选项卡

        // The tab strip shows only with two or more tabs.
        tabLayout.setVisibility(pagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        setupTabs();

        initListener();

        // An index beyond the tab count is ignored; for example, pager_index 3 in collection mode
        // (two tabs) stays on tab 0. This runs after initListener, so the page listener sees the
        // change.
        if (pagerIndex != 0 && pagerIndex < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(pagerIndex);
        }
    }

    public final void initListener() {
        // The edit button starts hidden and appears only on the last page (footprint).
        if (toolbar != null)
            toolbar.setRightTitleVisibility(View.GONE);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                pagerIndex = i;
                if (toolbar != null)
                    toolbar.setRightTitleVisibility(pagerIndex == pagerAdapter.getCount() - 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Passing false allows the pager to scroll.
        viewPager.setNoScroll(false);
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Updates the toolbar title and calls the listener exactly as the toolbar toggle does;
     * MyGameFootPrintFragment calls it to leave edit mode after deleting ticked games.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (toolbar != null)
            toolbar.setTextRightTitle(getString(editMode ? R.string.complete : R.string.edit));
        if (mListener != null)
            mListener.callback(this.editMode);
    }

    public OnEditListener mListener;

    public void setOnEditListener(OnEditListener listener) {
        this.mListener = listener;
    }

    public interface OnEditListener {
        void callback(boolean isEditMode);
    }

    /**
     * Opens this activity at the given tab; the index is checked against the tab count in
     * onCreate.
     */
    public static void start(Context context, int pagerIndex) {
        Intent intent = new Intent(context, MyGameTabActivity.class);
        intent.putExtra("pager_index", pagerIndex);
        ActivityNavigator.start(context, intent);
    }

}
