/*
 * New-user coupon dialog. setList fills a vertical list with one text row per coupon, and the
 * receive button calls the coupon API behind a loading spinner. Either API outcome hides the
 * spinner and closes the dialog before notifying ReceiveCallback, so the caller learns the result
 * through onReceived or onFailed. The close button reports onClose.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanFirstCoupon;
import com.xyzx.zxsq.R;

import java.util.List;

import api.ApiCallback;
import api.ApiClient;
import util.DensityUtils;
import util.LoadingDialog;
import util.ToastUtil;

/**
 * 新人代金券：列出代金券，一键领取；结果回调 onReceived / onFailed，点关闭回调 onClose
 */
public class IndexFirstReceiveCouponDialog2 extends Dialog {

    public Activity activity;
    public LinearLayout llCoupons;
    public ReceiveCallback callback;

    public interface ReceiveCallback {
        void onReceived();

        void onFailed();

        void onClose();
    }

    public IndexFirstReceiveCouponDialog2(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(activity, R.layout.dialog_index_first_receive_coupon, null);
        setContentView(view);
        // Back key and outside taps cannot close it, so from user input it ends through the close
        // button or a receive call.
        setCancelable(false);
        llCoupons = view.findViewById(R.id.llCoupons);
        view.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onClose();
                }
            }
        });
        view.findViewById(R.id.tvReceive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receive();
            }
        });
    }

    public void setList(List<JBeanFirstCoupon.CouponBean> list) {
        // Old rows are cleared first, so calling setList again replaces the list; null leaves it
        // empty.
        llCoupons.removeAllViews();
        if (list == null) {
            return;
        }
        // Converts 10dp of padding to pixels for the current screen density.
        int padding = DensityUtils.dp2px(10);
        for (JBeanFirstCoupon.CouponBean coupon : list) {
            TextView tv = new TextView(activity);
            tv.setPadding(padding, padding, padding, padding);
            tv.setTextSize(14);
            tv.setTextColor(Color.parseColor("#333333"));
            StringBuilder sb = new StringBuilder();
            // With money 10, title "A", reachMoney "50" and period "P", the row reads "¥10  A",
            // then "\n满50元可用", then "  P". A null title adds nothing after the two spaces.
            sb.append("¥").append(coupon.getMoney()).append("  ").append(coupon.getTitle() == null ? "" : coupon.getTitle());
            if (!TextUtils.isEmpty(coupon.getReachMoney())) {
                sb.append("\n满").append(coupon.getReachMoney()).append("元可用");
            }
            if (!TextUtils.isEmpty(coupon.getPeriod())) {
                sb.append("  ").append(coupon.getPeriod());
            }
            tv.setText(sb);
            llCoupons.addView(tv);
        }
    }

    public void setOnActionListener(ReceiveCallback callback) {
        this.callback = callback;
    }

    public final void receive() {
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().takeFirstCoupon(activity, new ApiCallback<JBeanBase>() {
            @Override
            public void onSuccess(JBeanBase bean) {
                LoadingDialog.dismissProgressDialog();
                // Shows the server's message before closing, then reports success.
                ToastUtil.show(activity, bean.getMsg());
                dismiss();
                if (callback != null) {
                    callback.onReceived();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Failure closes the dialog too, without showing the error message; the caller
                // decides what to tell the user.
                LoadingDialog.dismissProgressDialog();
                dismiss();
                if (callback != null) {
                    callback.onFailed();
                }
            }
        });
    }
}
