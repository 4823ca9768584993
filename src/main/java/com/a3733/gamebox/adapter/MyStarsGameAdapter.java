/*
 * Favourites or history of games, where each row is itself a BeanGame: the game's id is the
 * selection id, and its title and subtitle fill the two text lines.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;

/**
 * 收藏 / 足迹的游戏列表；编辑模式下可勾选（全选状态回调 onCheckChanged），每行可删除
 */
public class MyStarsGameAdapter extends MyStarsBaseAdapter<BeanGame, String> {

    public MyStarsGameAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected String getSelectId(BeanGame game) {
        return game.getId();
    }

    @Override
    protected BeanGame getGame(BeanGame game) {
        return game;
    }

    @Override
    protected void bindText(TextView tvTitle, TextView tvBriefContent, BeanGame item, BeanGame game) {
        // game is the item itself here, and onBind has already skipped null items, so it is never
        // null in these calls.
        tvTitle.setText(game.getTitle());
        tvBriefContent.setText(game.getYxftitle());
    }
}
