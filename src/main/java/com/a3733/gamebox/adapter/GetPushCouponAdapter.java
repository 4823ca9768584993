/*
 * Binds coupons received from a push into rows showing the amount, the spending threshold, the
 * name and the validity period. There is no footer row and no click handling, so each row is
 * display only.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanCoupon;
import com.xyzx.zxsq.R;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

/**
 * 推送领到的代金券：金额、门槛、名称、有效期
 */
public class GetPushCouponAdapter extends HMBaseAdapter<BeanCoupon> {

    public GetPushCouponAdapter(Activity activity) {
        super(activity);
        // The base adapter's footer row is switched off for this list.
        showFooter = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_push_coupon));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public TextView tvMoney;
        public TextView tvReachMoney;
        public TextView tvTitle;
        public TextView tvPeriod;

        public ViewHolder(View itemView) {
            super(itemView);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            tvReachMoney = itemView.findViewById(R.id.tvReachMoney);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvPeriod = itemView.findViewById(R.id.tvPeriod);
        }

        @Override
        public void onBind(int position) {
            BeanCoupon coupon = getItem(position);
            if (coupon == null) {
                return;
            }
            // A yuan sign is put in front of whatever getMoney returns; for example 10 becomes
            // ¥10.
            tvMoney.setText("¥" + coupon.getMoney());
            // An empty or null threshold means the coupon has no minimum and shows 无门槛; otherwise
            // a threshold of 100 reads 满100可用.
            tvReachMoney.setText(TextUtils.isEmpty(coupon.getReachMoney()) ? "无门槛" : "满" + coupon.getReachMoney() + "可用");
            tvTitle.setText(coupon.getTitle());
            tvPeriod.setText(coupon.getPeriod());
        }
    }
}
