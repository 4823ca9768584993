/*
 * Home-page game tab: a container fragment that places a ClassifyFragment in its flContent slot
 * through the child fragment manager. It passes on the transparent-status-bar flag read from its
 * arguments. onBackPressed pops the child back stack by one level and returns whether it did, so a
 * caller can fall back to its own handling when it returns false.
 */
package com.a3733.gamebox.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.a3733.gamebox.ui.gamehall.ClassifyFragment;
import com.xyzx.zxsq.R;

/**
 * 首页“游戏”标签：里面放游戏分类页（ClassifyFragment，同 MainGameLibraryFragment），返回键先交给里面压栈的子界面
 */
public class MainGameFragment extends BaseFragment {

    /**
     * Argument key written by newInstance and read back in readArguments.
     */
    public static final String TRANS_STATUS_BAR = "trans_status_bar";

    public boolean transStatusBar;

    public static MainGameFragment newInstance(boolean transStatusBar) {
        MainGameFragment fragment = new MainGameFragment();
        Bundle args = new Bundle();
        args.putBoolean(TRANS_STATUS_BAR, transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing key yields false, so no transparent status bar.
            transStatusBar = args.getBoolean(TRANS_STATUS_BAR);
        }
    }

    @Override
    public void initView(View v, ViewGroup container, Bundle savedInstanceState) {
        // 重建时子 fragment 由 FragmentManager 恢复，不再重复添加
        if (getChildFragmentManager().findFragmentById(R.id.flContent) == null) {
            // The ClassifyFragment gets the flag read from the arguments, so the status-bar choice
            // reaches the page it hosts.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.flContent, ClassifyFragment.newInstance(transStatusBar))
                    .commit();
        }
    }

    /**
     * @return 是否处理了返回键：有压栈的子界面时退回一层，否则 false
     */
    public boolean onBackPressed() {
        FragmentManager fm = getChildFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            // popBackStack is asynchronous; the entry is removed once the fragment manager runs
            // its pending transactions.
            fm.popBackStack();
            return true;
        }
        return false;
    }
}
