/*
 * Wraps an AccountTransactionFragment as a child fragment, telling it whether the host activity
 * uses a translucent status bar.
 */
package com.a3733.gamebox.ui.xiaohao.trade;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.BaseFragment;
import com.xyzx.zxsq.R;

/**
 * 首页的“交易”标签：放一个小号交易列表 AccountTransactionFragment，状态栏是否透明跟随所在界面
 */
public class TransactionFragment extends BaseFragment {

    public AccountTransactionFragment tradeFragment;

    public static TransactionFragment newInstance() {
        return new TransactionFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transaction;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        // False whenever the host is not a BaseActivity, whatever its status bar looks like.
        boolean transStatusBar = activity instanceof BaseActivity && ((BaseActivity) activity).translucentStatusBar;
        tradeFragment = AccountTransactionFragment.newInstance(transStatusBar);
        // replace swaps in a fresh child rather than stacking one if initView runs again.
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        getChildFragmentManager().beginTransaction().replace(R.id.llContainer, tradeFragment).commitAllowingStateLoss();
    }
}
