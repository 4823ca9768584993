/*
 * Hosts four favourite tabs (games, roles, guides, bargains) and an edit toggle in the toolbar.
 * editMode holds the current state. Every change goes through setEditMode, which updates the
 * toolbar text and notifies the single registered listener. Changing page while editing turns edit
 * mode off, so a page never starts out in edit mode.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.a3733.gamebox.ui.BaseTabActivity;
import com.xyzx.zxsq.R;

/**
 * 我的收藏：游戏、角色、攻略、捡漏四页；标题栏右侧“编辑/完成”切换编辑模式，当前页通过 EditModeListener 得知
 */
public class MyStarsActivity extends BaseTabActivity {

    /**
     * Called with the new state each time setEditMode runs, whether or not the state changed.
     */
    public interface EditModeListener {
        void callback(boolean isEditMode);
    }

    /**
     * False at start, matching the initial "编辑" title set in initToolbar.
     */
    public boolean editMode;
    /** 当前显示的页在显示时设置 */
    public EditModeListener editModeListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("我的收藏");
        super.setupToolbar(toolbar);
    }

    @Override
    public void initToolbar() {
        if (toolbar != null) {
            toolbar.setTextRightTitle("编辑");
            toolbar.getTv_right_title().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap on the right title flips the state and goes through setEditMode, so
                    // the listener hears about it.
                    setEditMode(!editMode);
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pages are added in this order, which gives their tab positions 0 to 3.
        pagerAdapter.addItem(new MyStarsGameFragment(), "游戏");
        pagerAdapter.addItem(new MyStarsRoleFragment(), "角色");
        pagerAdapter.addItem(new MyStarsStrategyFragment(), "攻略");
        pagerAdapter.addItem(new MyStarsPickUpFragment(), "捡漏");
        // Called after all four pages are added, so the tabs cover every page.
        setupTabs();
        // 换页时退出编辑
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only leaves edit mode when it is on, so ordinary page changes do not notify the
                // listener.
                if (editMode) {
                    setEditMode(false);
                }
            }
        });
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (toolbar != null) {
            toolbar.setTextRightTitle(editMode ? "完成" : "编辑");
        }
        // With no listener registered, only the toolbar text changes.
        if (editModeListener != null) {
            editModeListener.callback(editMode);
        }
    }

    /**
     * Replaces any earlier listener; only one page receives edit-mode changes at a time.
     */
    public void setOnEditListener(EditModeListener listener) {
        editModeListener = listener;
    }
}
