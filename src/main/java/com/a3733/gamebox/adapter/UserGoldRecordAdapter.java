/*
 * Shows a flat list of gold records with one layout per row and no header. Each row shows the
 * date, the rule name, the signed amount, the remaining balance, and an order line only when the
 * record has an order id.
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

import com.a3733.gamebox.bean.JBeanGoldRecord;
import com.xyzx.zxsq.R;

import util.DateUtils;

public class UserGoldRecordAdapter extends HMBaseAdapter<JBeanGoldRecord.RecordBean> {

    public UserGoldRecordAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored and every row gets the record
        // layout.
        return new ViewHolder(inflate(parent, R.layout.item_user_gold_record));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.tvCreateTime)
        TextView tvCreateTime;
        @BindView(R.id.tvRuleName)
        TextView tvRuleName;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.tvResult)
        TextView tvResult;
        @BindView(R.id.tvOrderId)
        TextView tvOrderId;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(final int position) {
            JBeanGoldRecord.RecordBean item = getItem(position);
            tvCreateTime.setText(DateUtils.formatTime(item.getCreateTime(), DateUtils.DATE_FORMAT));
            tvRuleName.setText(item.getRuleName());

            int num = item.getNum();
            // The sign rule matches the experience list: 10 shows "+10", -10 shows "-10", and 0
            // shows "0".
            tvNum.setText(String.format("%s%d", num > 0 ? "+" : "", num));
            // The result is formatted into the surplus template and read as the balance left after
            // this record.
            tvResult.setText(String.format(activity.getString(R.string.surplus_placeholder), item.getResult()));
            String orderId = item.getOrderId();
            // Visibility is set on both branches because a recycled row may still show the
            // previous record's order line.
            if (isEmpty(orderId)) {
                tvOrderId.setVisibility(View.GONE);
            } else {
                tvOrderId.setVisibility(View.VISIBLE);
                tvOrderId.setText(String.format(activity.getString(R.string.order_number), orderId));
            }
        }
    }

}
