/*
 * Favourite pick-up listings: the integer listing id is reported on selection, the attached game
 * supplies icon and detail page, and the rows show a title and a formatted price.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPickUp;
import com.xyzx.zxsq.R;

/**
 * 收藏的捡漏列表；编辑模式下可勾选（全选状态回调 onCheckChanged），每行可删除
 */
public class MyStarsPickUpAdapter extends MyStarsBaseAdapter<BeanPickUp, Integer> {

    public MyStarsPickUpAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected Integer getSelectId(BeanPickUp item) {
        return item.getId();
    }

    @Override
    protected BeanGame getGame(BeanPickUp item) {
        return item.getGame();
    }

    @Override
    protected void bindText(TextView tvTitle, TextView tvBriefContent, BeanPickUp item, BeanGame game) {
        // An empty listing title falls back to the game title when a game exists; otherwise the
        // listing title is shown as is.
        tvTitle.setText(isEmpty(item.getTitle()) && game != null ? game.getTitle() : item.getTitle());
        tvBriefContent.setText(activity.getString(R.string.pick_up_price, item.getPrice()));
    }
}
