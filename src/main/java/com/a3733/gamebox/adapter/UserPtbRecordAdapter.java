/*
 * Adapter for ptb records. onCreate inflates item_user_ptb_record rows, and each holder's onBind
 * writes the formatted date, status text, two info strings, the ptb count and an order line from
 * the item at its position. The order line uses a localized format string reached through the
 * static getContextActivity accessor on the base class's activity.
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

import com.a3733.gamebox.bean.JBeanPtbRecord;
import com.xyzx.zxsq.R;

import util.DateUtils;

public class UserPtbRecordAdapter extends HMBaseAdapter<JBeanPtbRecord.RecordBean>{

    public UserPtbRecordAdapter(Activity context) {
        super(context);
    }

    /**
     * Gives the inner holder static access to the base class's activity for string resources.
     */
    public static Activity getContextActivity(UserPtbRecordAdapter adapter) {
        return adapter.activity;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every view type uses this single row layout.
        return new ViewHolder(inflate(parent, R.layout.item_user_ptb_record));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvCreateTime)
        TextView tvCreateTime;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvInfo1)
        TextView tvInfo1;
        @BindView(R.id.tvInfo2)
        TextView tvInfo2;
        @BindView(R.id.tvInfo3)
        TextView tvInfo3;
        @BindView(R.id.tvOrderId)
        TextView tvOrderId;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // The item is not null-checked, so a null entry throws on its first getter.
            JBeanPtbRecord.RecordBean item = getItem(position);

            // Only the creation time is reformatted, using DATE_FORMAT; the other values are shown
            // as returned.
            tvCreateTime.setText(DateUtils.formatTime(item.getCreateTime(), DateUtils.DATE_FORMAT));
            tvStatus.setText(item.getStatusStr());
            tvInfo1.setText(item.getInfo1());
            tvInfo2.setText(item.getInfo2());
            // tvInfo3 shows getPtbCnt, not a third info string, so this slot in the row carries
            // the count.
            tvInfo3.setText(item.getPtbCnt());
            // order_number acts as a format pattern with the order id put into it, so the resource
            // needs a placeholder that fits the id's type.
            tvOrderId.setText(String.format(UserPtbRecordAdapter.getContextActivity(UserPtbRecordAdapter.this).getString(R.string.order_number), item.getOrderId()));
        }
    }

}
