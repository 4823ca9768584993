/*
 * Renders payment records as list rows and lets the user cancel an unpaid order. Each Holder gets
 * its TextViews through ButterKnife. onBind then fills them from the record at its position,
 * choosing the status text, colour and cancel button from the record's status and closed flag.
 * Cancelling asks for confirmation in a CommonDialog first. cancelOrder then calls the server and,
 * on a success code, marks the record closed and redraws the list.
 */
package com.a3733.gamebox.ui.order.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.pay.record.BeanPayRecord;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import util.DateUtils;
import util.DensityUtils;
import util.ToastUtil;

public class MyPayRecordAdapter extends HMBaseAdapter<BeanPayRecord> {

    public MyPayRecordAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new Holder(inflate(parent, R.layout.item_my_pay_record));
    }

    public class Holder extends HMBaseViewHolder {
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvCancel)
        TextView tvCancel;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvPayType)
        TextView tvPayType;
        @BindView(R.id.tvOrderNum)
        TextView tvOrderNum;
        @BindView(R.id.tvPayState)
        TextView tvPayState;
        @BindView(R.id.tvGameName)
        TextView tvGameName;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int pos) {
            BeanPayRecord item = MyPayRecordAdapter.this.getItem(pos);
            // A null record leaves this row's views as they are.
            if (item == null) return;

            tvTime.setText(DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

            SpannableString moneySpan = new SpannableString("¥ " + item.getPayAmount());
            AbsoluteSizeSpan spAbsBold = new AbsoluteSizeSpan(DensityUtils.dp2px(20.0F));
            // The span covers index 0 only, the currency sign, so for an amount of 30 the text "¥
            // 30" shows the sign at 20dp and the number at the view's own size.
            moneySpan.setSpan(spAbsBold, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvMoney.setText(moneySpan);

            // A null or empty pay way shows a placeholder meaning unknown.
            tvPayType.setText(TextUtils.isEmpty(item.getPw()) ? "未知" : item.getPw());
            tvOrderNum.setText(item.getOrderId());
            tvGameName.setText(item.getGameName());

            int status = item.getStatus();
            // Status 1 is unpaid. A closed flag of 1 turns the label into cancelled and disables
            // the button, which then reads as already cancelled; otherwise the button offers to
            // cancel.
            if (status == 1) {
                boolean isClosed = item.getClosed() == 1;
                tvPayState.setText(isClosed ? "订单已取消" : "未支付");
                tvPayState.setTextColor(Color.parseColor("#FF1221"));
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setEnabled(!isClosed);
                tvCancel.setText(isClosed ? "已取消" : "取消订单");
                // The listener is set again on every bind so it captures this row's record; a
                // disabled button gets no clicks.
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonDialog dialog = new CommonDialog(activity, true);
                        dialog.setTitle("提示");
                        dialog.setMsg("确认取消当前订单？");
                        dialog.setPositiveBtn(activity.getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelOrder(item);
                            }
                        });
                        dialog.setCancelBtn(activity.getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        dialog.show();
                    }
                });
            } else if (status == 2) {
                tvPayState.setText("支付成功");
                tvPayState.setTextColor(Color.parseColor("#222222"));
                tvCancel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends the order id to the cancel endpoint and toasts the server message on any reply. Only
     * code 1 sets closed to 1, so the next bind shows the row as cancelled.
     */
    public final void cancelOrder(BeanPayRecord item) {
        ApiClient.getInstance().cancelPayOrder(activity, item.getOrderId(), new ApiCallback<JBeanBase>() {
            @Override
            public void onSuccess(JBeanBase jBeanBase) {
                ToastUtil.show(activity, jBeanBase.getMsg());
                if (jBeanBase.getCode() == 1) {
                    item.setClosed(1);
                    // Rebinds the rows, which is how the changed closed flag reaches the screen.
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }
}
