/*
 * Binds a list of coupon beans to item_down2_coupon rows, showing amount, usage threshold and
 * name. The list is kept as given and read in place, and a null list shows no rows.
 */
package com.a3733.gamebox.ui.gamehall.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.bean.homepage.JBeanHomeDownAct2Info;
import com.xyzx.zxsq.R;

import java.util.List;

/**
 * 下载活动每日登录可领的代金券：金额、使用门槛、名称
 */
public class Down2CouponAdapter extends RecyclerView.Adapter<Down2CouponAdapter.ViewHolder> {

    /**
     * Caller-supplied list held by reference, so later changes to it appear only after the adapter
     * is notified.
     */
    public List<JBeanHomeDownAct2Info.DataBean.ListBean.LoginTaskBean.InfoBean.CouponBean> list;
    public Activity activity;

    public Down2CouponAdapter(List<JBeanHomeDownAct2Info.DataBean.ListBean.LoginTaskBean.InfoBean.CouponBean> list,
                              Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_down2_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JBeanHomeDownAct2Info.DataBean.ListBean.LoginTaskBean.InfoBean.CouponBean coupon = list.get(position);
        // The amount is prefixed with the yuan sign, so money 10 shows "¥10".
        holder.tvMoney.setText("¥" + coupon.getMoney());
        // An empty or null threshold shows "无门槛"; otherwise, for example, reach money 50 shows
        // "满50可用".
        holder.tvReachMoney.setText(TextUtils.isEmpty(coupon.getReachMoney()) ? "无门槛" : "满" + coupon.getReachMoney() + "可用");
        holder.tvTitle.setText(coupon.getTitle());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can exist before any data arrives.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvMoney;
        public TextView tvReachMoney;
        public TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            tvReachMoney = itemView.findViewById(R.id.tvReachMoney);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
