/*
 * Lists pick-up orders, one BeanXiaoHaoOrder per row with game icon and title, formatted order id
 * and status text; a tap opens XiaoHaoDetailActivity for that order. The fragment passed at
 * construction is stored in a public field.
 */
package com.a3733.gamebox.adapter.pickup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanXiaoHaoOrder;
import com.a3733.gamebox.ui.pickup.PickUpTradeChildFragment;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoDetailActivity;
import com.xyzx.zxsq.R;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;

/**
 * 捡漏订单：游戏、订单号、订单状态；点击进小号详情
 */
public class PickUpOrderAdapter extends HMBaseAdapter<BeanXiaoHaoOrder> {

    public PickUpTradeChildFragment fragment;

    public PickUpOrderAdapter(Activity activity, PickUpTradeChildFragment fragment) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_pick_up_order));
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
            final BeanXiaoHaoOrder item = getItem(position);
            if (item == null) {
                return;
            }
            // Icon and title bind only when the order carries a game.
            BeanGame game = item.getGame();
            if (game != null) {
                ImageLoader.load(activity, game.getTitlepic(), ivGameIcon);
                tvTitle.setText(game.getTitle());
            }
            // The order id fills the pick_up_order_id format string.
            tvInfo.setText(activity.getString(R.string.pick_up_order_id, item.getOrderId()));
            // A missing status object yields an empty status text rather than a
            // NullPointerException.
            tvStatus.setText(item.getStatusInfo() == null ? "" : item.getStatusInfo().getStr());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the icon and title, the click works even without a game, since it
                    // passes the whole order.
                    XiaoHaoDetailActivity.startByOrder(activity, item);
                }
            });
        }
    }
}
