/*
 * Shows coupons in a popup that has a transparent window background and cannot be cancelled with
 * back or an outside tap. The constructor inflates the layout, binds the views, wires the close
 * icon to dismiss and attaches a coupon adapter to the list. setCouponList then fills that adapter
 * and sizes the list by item count. setGetMode switches the title and description and shows a
 * claim button that runs the caller's listener.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.adapter.GetPushCouponAdapter;
import com.a3733.gamebox.bean.BeanCoupon;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.DensityUtils;

public class GetCouponDialog extends Dialog {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.recyclerView)
    HMRecyclerView recyclerView;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.btnGet)
    TextView btnGet;

    public GetPushCouponAdapter adapter;

    public GetCouponDialog(@NonNull Context context) {
        super(context);
        setCancelable(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(context, R.layout.dialog_get_coupon, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // throttleFirst ignores further taps for 500 ms after the first one, so a fast double tap
        // dismisses only once.
        RxView.clicks(ivClose).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });

        // The context is cast to Activity, so building this dialog from any other context type
        // throws ClassCastException here.
        adapter = new GetPushCouponAdapter((Activity) context);
        recyclerView.setAdapter(adapter);
    }

    public void setCouponList(List<BeanCoupon> couponList) {
        // Sizes the list at 71dp per coupon row. One coupon gives one row, two give two rows, and
        // any other count, including zero, gives 2.4 rows. For example, at 3x density 71dp is
        // 213px, so three coupons give (int)(213 * 2.4) = 511px.
        int h = DensityUtils.dp2px(71.0F);
        int size = couponList.size();
        switch (size) {
            case 1:
                break;
            case 2:
                h *= 2;
                break;
            default:
                double s = (double) h;
                h = (int) (s * 2.4);
                break;
        }

        adapter.setItems(couponList);
        // The new height in the layout params takes effect only after requestLayout measures the
        // view again.
        recyclerView.getLayoutParams().height = h;
        recyclerView.requestLayout();
    }

    public void setGetMode(View.OnClickListener listener) {
        tvTitle.setText(R.string.receive_vouchers);
        tvDesc.setText(R.string.after_successful_receipt_of_securities);
        btnGet.setVisibility(View.VISIBLE);
        // Tapping the button runs only the caller's listener; nothing in this dialog closes it
        // after the tap.
        btnGet.setOnClickListener(listener);
    }
}
