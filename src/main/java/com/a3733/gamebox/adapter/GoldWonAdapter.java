/*
 * Shows a plain list of gold-won records, each inflated from item_gold_won into a GoldWonHolder
 * whose two text views ButterKnife binds. Each row shows the record's creation time, formatted
 * with the date-time pattern, next to its display goods name. There is a single view type and the
 * list footer is turned off.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGoldWon;
import com.xyzx.zxsq.R;

import util.DateUtils;

public class GoldWonAdapter extends HMBaseAdapter<BeanGoldWon.ListBean> {

    public GoldWonAdapter(Activity activity) {
        super(activity);
        // The base adapter's footer flag is cleared, so this list appends no footer row.
        showFooter = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GoldWonHolder(inflate(parent, R.layout.item_gold_won));
    }

    public class GoldWonHolder extends HMBaseViewHolder {

        public GoldWonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvGoldNum)
        TextView tvGoldNum;

        @Override
        public void onBind(int position) {
            BeanGoldWon.ListBean bean = getItem(position);
            // A position with no item leaves the recycled row's previous text in place.
            if (bean == null){
                return;
            }

            // The raw creation time goes through DateUtils with DATE_TIME_PATTERN, and the
            // goods-name field carries the amount text shown in tvGoldNum.
            tvTime.setText(DateUtils.formatTime(bean.getCreateTime(), DateUtils.DATE_TIME_PATTERN));
            tvGoldNum.setText(bean.getShowGoodsName());
        }
    }
}
