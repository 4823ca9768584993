/*
 * Shows the user's rebate applications, one row per BeanMyFanli: the game's icon and title, a
 * formatted line with the recharge amount and creation time, and the status text. Tapping a row
 * opens the game's detail page when the application carries a game.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanMyFanli;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.xyzx.zxsq.R;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;

/**
 * 我的返利申请：游戏、充值金额和申请时间、审核状态；点击进游戏详情
 */
public class MyFanliAdapter extends HMBaseAdapter<BeanMyFanli> {

    public MyFanliAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_my_fanli));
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
            // Rows whose item is null are skipped entirely.
            final BeanMyFanli item = getItem(position);
            if (item == null) {
                return;
            }
            final BeanGame game = item.getGame();
            // Icon and title come only from the attached game; with no game these two views are
            // not touched.
            if (game != null) {
                ImageLoader.load(activity, game.getTitlepic(), ivGameIcon);
                tvTitle.setText(game.getTitle());
            }
            // Both values fill the placeholders of the my_fanli_info string in this order, amount
            // first, then creation time.
            tvInfo.setText(activity.getString(R.string.my_fanli_info, item.getRechargeAmount(), item.getCreateTime()));
            tvStatus.setText(item.getStatusStr());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The game is captured at bind time, so a row without a game ignores taps.
                    if (game != null) {
                        GameDetailActivity.start(activity, game);
                    }
                }
            });
        }
    }
}
