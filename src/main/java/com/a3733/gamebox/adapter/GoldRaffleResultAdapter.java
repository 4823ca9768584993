/*
 * Binds the prizes from a gold raffle draw into grid cells, each showing the prize icon loaded by
 * ImageLoader and the prize name. There is no footer and no click handling.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGoldRaffle;
import com.xyzx.zxsq.R;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;

/**
 * 十连抽的结果格子：奖品图标和名称
 */
public class GoldRaffleResultAdapter extends HMBaseAdapter<BeanGoldRaffle.ListBean> {

    public GoldRaffleResultAdapter(Activity activity) {
        super(activity);
        // The base adapter's footer row is turned off, so only prize cells appear in the grid.
        showFooter = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_gold_raffle_result));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public ImageView ivIcon;
        public TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvName = itemView.findViewById(R.id.tvName);
        }

        @Override
        public void onBind(int position) {
            BeanGoldRaffle.ListBean bean = getItem(position);
            // A null item returns without touching the views of this cell.
            if (bean == null) {
                return;
            }
            ImageLoader.load(activity, bean.getGoodsIconUrl(), ivIcon);
            tvName.setText(bean.getGoodsName());
        }
    }
}
