/*
 * Shows a grid of coupon cards inside a TagGroup. showCouponList saves the list title and installs
 * an adapter whose getView builds each card through createCouponView. That method fills the texts,
 * picks a style by coupon type via applyCouponStyle and wires a throttled click. Card width is
 * fixed once in initView as a third of the screen width less a margin. Tapping an unclaimed card
 * opens the coupon list screen with the title from the last showCouponList call.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.ui.coupon.mine.CouponListActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.DensityUtils;
import util.ToastUtil;

public class CouponGridView extends FrameLayout {

    private TagGroup tagGroup;

    /**
     * Pixel width of every card, computed once in initView; each card's layout params use it.
     */
    private int itemWidth;

    /**
     * Set by showCouponList and read on card click, so it always holds the title from the latest
     * call.
     */
    private String listTitle; // 点进去的列表标题

    public CouponGridView(Context context) {
        super(context);
        initView(context);
    }

    public CouponGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CouponGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates one card with width itemWidth and wrap-content height, fills amount, threshold and
     * period, then styles it by type. The context is kept for the click handler's toast and
     * navigation.
     */
    private View createCouponView(Context context, JBeanAllCoupon.DataBean.BeanAllCoupon couponBean) {
        View view = View.inflate(getContext(), R.layout.item_coupon_grid, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        LinearLayout llItemBg = view.findViewById(R.id.llItemBg);
        TextView tvYuan = view.findViewById(R.id.tvYuan);
        TextView tvMoney = view.findViewById(R.id.tvMoney);
        TextView tvReachMoney = view.findViewById(R.id.tvReachMoney);
        TextView tvPeriod = view.findViewById(R.id.tvPeriod);
        TextView tvAction = view.findViewById(R.id.tvAction);
        ImageView ivFirstReceiveCoupon = view.findViewById(R.id.ivFirstReceiveCoupon);

        String money = couponBean.getMoney();
        String reachMoney = couponBean.getReachMoney();

        // These colours are only defaults: applyCouponStyle runs afterwards in every branch and
        // sets the money and yuan colours again.
        tvYuan.setTextColor(0xFFFF3C3C);
        tvMoney.setTextColor(0xFFFF3C3C);
        tvMoney.setText(String.valueOf(money));
        tvReachMoney.setText("满" + reachMoney + "元可用");
        // The cast to long drops any fractional part before printing, so the period always reads
        // as whole days.
        tvPeriod.setText("有效期: " + (long) couponBean.getPeriod() + "天");

        // Type 1 gets the charm palette. Type 2 shows the first-receive badge with the normal
        // palette. Any other type falls to default and gets the normal palette without the badge.
        // Listing default first changes nothing, because each branch breaks.
        switch (couponBean.getType()) {
            default:
                ivFirstReceiveCoupon.setVisibility(GONE);
                applyCouponStyle(llItemBg, tvMoney, tvYuan, tvReachMoney, tvPeriod, tvAction, couponBean, false);
                break;
            case 1:
                ivFirstReceiveCoupon.setVisibility(GONE);
                applyCouponStyle(llItemBg, tvMoney, tvYuan, tvReachMoney, tvPeriod, tvAction, couponBean, true);
                break;
            case 2:
                ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                ivFirstReceiveCoupon.setImageResource(R.mipmap.ic_first_quan_red);
                applyCouponStyle(llItemBg, tvMoney, tvYuan, tvReachMoney, tvPeriod, tvAction, couponBean, false);
                break;
        }
        // throttleFirst lets through only the first click in each 1000 ms window, so rapid taps
        // open the list once. A claimed card only shows a toast.
        RxView.clicks(llItemBg).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (couponBean.isTakeStatus()) {
                            ToastUtil.show(context, "已领取");
                        } else {
                            openCouponList(context);
                        }
                    }
                });

        return view;
    }

    // 跳转到优惠券列表界面
    private void openCouponList(Context context) {
        // The context given to showCouponList must be an Activity, because it is cast here when a
        // card is clicked.
        CouponListActivity.start((Activity) context, listTitle);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.layout_coupon_gridview, null);
        tagGroup = view.findViewById(R.id.tagGroup);
        addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        // 测量item宽度
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Integer division by three. For example, on a 1080 px wide screen where dp2px(31) gives
        // 93, each card is (1080 - 93) / 3 = 329 px.
        itemWidth = (displayMetrics.widthPixels - DensityUtils.dp2px(31.0f)) / 3;
    }

    // 用于设置item的样式
    private void applyCouponStyle(LinearLayout ll, TextView tvMoney, TextView tvYuan,
                                  TextView tvReachMoney, TextView tvPeriod, TextView tvAction,
                                  JBeanAllCoupon.DataBean.BeanAllCoupon couponBean,
                                  boolean charm) {

        // Both palettes use the same background and the same claimed and unclaimed button looks.
        // Only the money, yuan, threshold and period colours differ with charm.
        boolean takeStatus = couponBean.isTakeStatus();

        if (charm) {
            ll.setBackgroundResource(R.mipmap.coupon_bg_hor);
            tvMoney.setTextColor(0xFF7D6241);
            tvYuan.setTextColor(0xFF7D6241);
            tvReachMoney.setTextColor(0xFFD3A061);
            tvPeriod.setTextColor(0xFFD3A061);
            // A claimed coupon shows the claimed label with one button colour pair; an unclaimed
            // one shows the claim-now label with another.
            if (takeStatus) {
                tvAction.setTextColor(0xFF999999);
                tvAction.setBackgroundColor(0xFFEBEBEB);
                tvAction.setText("已领取");
            } else {
                tvAction.setTextColor(0xFFFFFFFF);
                tvAction.setBackgroundColor(0xFFFC5C4F);
                tvAction.setText("立即领取");
            }
        } else { // 其它
            ll.setBackgroundResource(R.mipmap.coupon_bg_hor); // 无论是否领取都是这个背景
            tvMoney.setTextColor(0xFFFF3C3C);
            tvYuan.setTextColor(0xFFFF3C3C);
            tvReachMoney.setTextColor(0xFF666666);
            tvPeriod.setTextColor(0xFF666666);
            if (takeStatus) {
                tvAction.setTextColor(0xFF999999);
                tvAction.setBackgroundColor(0xFFEBEBEB);
                tvAction.setText("已领取");
            } else {
                tvAction.setTextColor(0xFFFFFFFF);
                tvAction.setBackgroundColor(0xFFFC5C4F);
                tvAction.setText("立即领取");
            }
        }
    }

    /**
     * 显示优惠券列表
     */
    public void showCouponList(Context context, String title, List<JBeanAllCoupon.DataBean.BeanAllCoupon> couponList) {
        // A null context, null list or empty list hides the whole view and keeps the previous
        // adapter and title.
        if (context == null || couponList == null || couponList.size() == 0) {
            setVisibility(GONE);
            return;
        }

        listTitle = title;
        // The adapter reads couponList on each call, so it follows the list object passed here.
        // getView ignores its string argument and builds the card for the given position.
        tagGroup.setTagAdapter(new TagGroup.TagAdapter2() {
            @Override
            public int getCount() {
                return couponList.size();
            }

            @Override
            public View getView(String s, int position) {
                return createCouponView(context, couponList.get(position));
            }
        });
    }
}
