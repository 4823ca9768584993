/*
 * Lists pick-up listings: each row shows the game's icon, a title, the listing's creation time and
 * a formatted price, and a tap opens the attached game's detail page. The type given at
 * construction is stored in the public type field.
 */
package com.a3733.gamebox.adapter.pickup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPickUp;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.xyzx.zxsq.R;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;

/**
 * 捡漏列表：游戏、标题、价格和上架时间；type 是列表分类（在售/已售），点击进游戏详情
 */
public class PickUpAdapter extends HMBaseAdapter<BeanPickUp> {

    public int type;

    public PickUpAdapter(Activity activity, int type) {
        super(activity);
        this.type = type;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_pick_up));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public ImageView ivGameIcon;
        public TextView tvTitle;
        public TextView tvInfo;
        public TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvInfo = itemView.findViewById(R.id.tvInfo);
            tvStatus = itemView.findViewById(R.id.tvStatus);
        }

        @Override
        public void onBind(int position) {
            final BeanPickUp item = getItem(position);
            if (item == null) {
                return;
            }
            // The game is optional; icon and click depend on it, while title and price still bind
            // without it.
            final BeanGame game = item.getGame();
            if (game != null) {
                ImageLoader.load(activity, game.getTitlepic(), ivGameIcon);
            }
            // Example: a listing titled "" with a game titled "X" shows "X"; a listing titled "Y"
            // shows "Y" whatever the game; with no game an empty title stays empty.
            tvTitle.setText(isEmpty(item.getTitle()) && game != null ? game.getTitle() : item.getTitle());
            tvInfo.setText(item.getCreateTime());
            // The price fills the pick_up_price format string; the status view holds the price
            // here, not a status.
            tvStatus.setText(activity.getString(R.string.pick_up_price, item.getPrice()));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows without a game do nothing when tapped.
                    if (game != null) {
                        GameDetailActivity.start(activity, game);
                    }
                }
            });
        }
    }
}
