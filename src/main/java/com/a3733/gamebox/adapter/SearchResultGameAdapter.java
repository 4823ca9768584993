/*
 * Game search results, each row rendered by the shared GameItemHolder; the caller can turn the
 * no-more tip into a prompt to file a wish.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.viewholder.GameItemHolder;
import com.a3733.gamebox.bean.BeanGame;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

/**
 * 搜索结果里的游戏；搜不到满意的结果时底部提示许愿
 */
public class SearchResultGameAdapter extends HMBaseAdapter<BeanGame> {

    public static final String WISH_TIP = "没有找到想要的游戏？去反馈许愿吧";

    public SearchResultGameAdapter(Activity activity) {
        super(activity);
    }

    public void setShowWishFooter(boolean show) {
        // Off passes null rather than an empty string to setNoMoreTip.
        setNoMoreTip(show ? WISH_TIP : null);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameItemHolder(this, parent);
    }
}
