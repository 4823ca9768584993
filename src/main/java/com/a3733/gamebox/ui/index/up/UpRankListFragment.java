/*
 * Ranking page for one UP tab: newInstance stores the tab's order string in the arguments under
 * the key "order". Everything else, including loading and paging, is inherited from
 * RankListFragment.
 */
package com.a3733.gamebox.ui.index.up;

import android.os.Bundle;

import com.a3733.gamebox.ui.index.RankListFragment;

/**
 * UP 榜单的一页：按标签给的 order 拉排行榜，列表和分页同 RankListFragment
 */
public class UpRankListFragment extends RankListFragment {

    public static UpRankListFragment newInstance(String order) {
        UpRankListFragment fragment = new UpRankListFragment();
        Bundle args = new Bundle();
        args.putString("order", order);
        fragment.setArguments(args);
        return fragment;
    }
}
