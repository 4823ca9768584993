/*
 * Search results when publishing a player recommendation: rows use GameItemHolder, but its
 * onGameClick is overridden to open the recommendation web page for that game. hasDraft is stored
 * from the constructor, and setShowWishFooter swaps the no-more tip for a wish prompt.
 */
package com.a3733.gamebox.adapter.player;

import android.app.Activity;
import android.view.ViewGroup;

import com.a3733.gamebox.adapter.viewholder.GameItemHolder;
import com.a3733.gamebox.bean.BeanGame;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import api.H5Urls;
import com.a3733.gamebox.ui.etc.WebViewActivity;

/**
 * 发布玩家推荐时搜索游戏的结果；点一个游戏打开该游戏的推荐编辑页。搜不到时底部提示许愿
 */
public class PublishSearchResultGameAdapter extends HMBaseAdapter<BeanGame> {

    public static final String WISH_TIP = "没有找到想要的游戏？去反馈许愿吧";

    /** 用户已有推荐草稿 */
    public boolean hasDraft;

    public PublishSearchResultGameAdapter(Activity activity, boolean hasDraft) {
        super(activity);
        this.hasDraft = hasDraft;
    }

    public void setShowWishFooter(boolean show) {
        setNoMoreTip(show ? WISH_TIP : null);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameItemHolder(this, parent) {
            @Override
            public void onGameClick(BeanGame game) {
                // The URL is the recommendation page plus a game_id query; for a game with id 123
                // it ends with ?game_id=123.
                WebViewActivity.startByPlayerRecommend(activity, H5Urls.gameRecommendUrl()
                        + "?game_id=" + game.getId(), -1, true, true);
            }
        };
    }
}
