/*
 * Adapter for payment records. onCreate inflates item_user_pay_record rows, and each holder's
 * onBind fills the date, status text, pay method, amount and order number from the item at its
 * position. The order line comes from a localized format string, fetched through the static
 * getContextActivity accessor that lets the inner holder reach the base class's activity.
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

import com.a3733.gamebox.bean.JBeanPayRecord;
import com.xyzx.zxsq.R;

import util.DateUtils;

public class UserPayRecordAdapter extends HMBaseAdapter<JBeanPayRecord.RecordBean> {

    public UserPayRecordAdapter(Activity context) {
        super(context);
    }

    /**
     * Static access to the base class's activity, used by the holder to load string resources.
     */
    public static Activity getContextActivity(UserPayRecordAdapter adapter) {
        return adapter.activity;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // One row layout for every view type.
        return new ViewHolder(inflate(parent, R.layout.item_user_pay_record));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvCreateTime)
        TextView tvCreateTime;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvPayway)
        TextView tvPayway;
        @BindView(R.id.tvAmount)
        TextView tvAmount;
        @BindView(R.id.tvOrderId)
        TextView tvOrderId;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // No null check is made, so a null item throws at its first getter.
            JBeanPayRecord.RecordBean item = getItem(position);

            // The raw creation time is rendered through DateUtils.formatTime using DATE_FORMAT.
            tvCreateTime.setText(DateUtils.formatTime(item.getCreateTime(), DateUtils.DATE_FORMAT));
            // Shows the status text from getStatusStr rather than a raw code.
            tvStatus.setText(item.getStatusStr());
            tvPayway.setText(item.getPayway());
            tvAmount.setText(item.getAmount());
            // R.string.order_number is used as a format pattern and String.format puts the order
            // id into it, so the resource needs a placeholder that fits the id's type.
            tvOrderId.setText(String.format(UserPayRecordAdapter.getContextActivity(UserPayRecordAdapter.this).getString(R.string.order_number), item.getOrderId()));
        }
    }

}
