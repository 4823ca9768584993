/*
 * Game-library tab that, on each initView, builds a new ClassifyFragment with the status-bar flag
 * from its arguments. It puts that fragment in flContent with replace, so a fragment already in
 * that slot is swapped out rather than stacked on.
 */
package com.a3733.gamebox.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.ui.gamehall.ClassifyFragment;
import com.xyzx.zxsq.R;

/**
 * 首页的“游戏库”标签（flavor 3）：放一个游戏分类页 ClassifyFragment，按分类浏览全部游戏
 */
public class MainGameLibraryFragment extends BaseFragment {

    public boolean transStatusBar;
    public ClassifyFragment classifyFragment;

    public static MainGameLibraryFragment newInstance(boolean transStatusBar) {
        MainGameLibraryFragment fragment = new MainGameLibraryFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing key yields false.
            transStatusBar = args.getBoolean("trans_status_bar");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        classifyFragment = ClassifyFragment.newInstance(transStatusBar);
        // commitAllowingStateLoss lets the transaction run even after state has been saved, at the
        // cost that it may not be restored if the state is later used.
        getChildFragmentManager().beginTransaction().replace(R.id.flContent, classifyFragment).commitAllowingStateLoss();
    }
}
