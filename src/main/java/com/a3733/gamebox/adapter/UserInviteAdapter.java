/*
 * List adapter for invite records. onCreate inflates an item_user_invite row into a ViewHolder,
 * and each holder's onBind takes the item at its position through the base class's getItem and
 * writes eight values into the text views. The item data is held by HMBaseAdapter; holders only
 * read it.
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

import com.a3733.gamebox.bean.JBeanUserInvite;
import com.xyzx.zxsq.R;

import util.DateUtils;

public class UserInviteAdapter extends HMBaseAdapter<JBeanUserInvite.DataBean.DataItem> {

    public UserInviteAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every view type gets the same row layout; viewType is not used.
        return new ViewHolder(inflate(parent, R.layout.item_user_invite));
    }

    /**
     * Row holder; ButterKnife fills the eight text fields from the inflated row before onBind
     * runs.
     */
    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvOrderId)
        TextView tvOrderId;
        @BindView(R.id.tvCreateTime)
        TextView tvCreateTime;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvPtbCnt)
        TextView tvPtbCnt;
        @BindView(R.id.tvPayway)
        TextView tvPayway;
        @BindView(R.id.tvPayType)
        TextView tvPayType;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvRemark)
        TextView tvRemark;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means the view lookups happen once when the row is
            // created, not on every rebind.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // The item is not null-checked, so a null entry at this position throws on its first
            // getter.
            JBeanUserInvite.DataBean.DataItem item = getItem(position);

            tvOrderId.setText(item.getOrderId());
            // Only the creation time is reformatted, using DateUtils.DATE_FORMAT; the other values
            // are shown as their getters return them.
            tvCreateTime.setText(DateUtils.formatTime(item.getCreateTime(), DateUtils.DATE_FORMAT));
            tvMoney.setText(item.getMoney());
            tvPtbCnt.setText(item.getPtbCnt());
            tvPayway.setText(item.getPayway());
            tvPayType.setText(item.getPayType());
            // Concatenating with an empty string always hands setText text, whatever type
            // getStatus returns; a bare int would instead be read as a string resource id.
            tvStatus.setText(item.getStatus() + "");
            tvRemark.setText(item.getRemark());
        }

    }

}
