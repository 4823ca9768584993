/*
 * Shows a list of coupons and lets the user claim one or, once it is claimed, go to where it can
 * be used. The adapter inflates one item layout per row. Each holder styles the row by coupon
 * type, sizes the amount text by its value and the screen's text scale, and wires its action
 * button. Clicking an unclaimed coupon runs takeCoupon, whose success marks that same coupon
 * object claimed and redraws the list, so the next bind switches the button to its claimed form.
 * Clicking a claimed coupon opens the installed app, a game detail screen, or a toast.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.RadiusTextView;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import bus.RxBus;

import app.common.AppOpenHelper;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import service.UserManager;

import util.AppInfoUtil;
import util.DateUtils;
import util.LoadingDialog;
import util.ToastUtil;

/**
 * Adapter over JBeanAllCoupon.DataBean.BeanAllCoupon items. The activity from the base class
 * supplies resources, strings and the context for navigation and the API call.
 */
public class CouponAllAdapter extends HMBaseAdapter<JBeanAllCoupon.DataBean.BeanAllCoupon> {

    public CouponAllAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new CouponAllHolder(inflate(parent, R.layout.item_coupon_common));
    }

    /**
     * An inner, non-static class so it can call getItem and takeCoupon and read the adapter's
     * activity.
     */
    public class CouponAllHolder extends HMBaseViewHolder {

        @BindView(R.id.llSvipLayout)
        LinearLayout llSvipLayout;
        @BindView(R.id.ivSvip)
        ImageView ivSvip;
        @BindView(R.id.ivCouponUsed)
        ImageView ivCouponUsed;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvYuan)
        TextView tvYuan;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvReachMoney)
        TextView tvReachMoney;
        @BindView(R.id.tvPeriod)
        TextView tvPeriod;
        @BindView(R.id.btnAction)
        RadiusTextView btnAction;
        @BindView(R.id.rlCouponLayout)
        RelativeLayout rlCouponLayout;
        @BindView(R.id.tvRemark)
        TextView tvRemark;

        public CouponAllHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through CouponAllAdapter$CouponAllHolder_ViewBinding.
            // This must run before onBind touches any view.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanAllCoupon.DataBean.BeanAllCoupon coupon = getItem(position);
            // Nothing is reset for a null item, so the row keeps whatever it last showed.
            if (coupon == null) {
                return;
            }

            // Runs before the take-status branch below, which sets the button's background colour
            // again, so the later value is the one shown.
            applyStyle(coupon);

            int textSize;
            // Money arrives as a string, and a non-integer value throws NumberFormatException
            // here. Larger amounts get smaller text: 10000 and up gives 25, 1000 to 9999 gives 30,
            // 101 to 999 gives 35, and 100 or less gives 40. Exactly 100 falls to 40 because the
            // test is strictly greater than.
            int money = Integer.parseInt(coupon.getMoney());
            if (money >= 10000) {
                textSize = 25;
            } else if (money >= 1000) {
                textSize = 30;
            } else if (money > 100) {
                textSize = 35;
            } else {
                textSize = 40;
            }
            // scaledDensity includes the user's font scale. Above 3.5 the size shrinks by 6 for
            // each unit over, and the compound assignment truncates to int. For money 1500 at
            // density 4.2: 30 - 0.7*6 = 25.8, stored as 25.
            double density = CouponAllAdapter.this.activity.getResources().getDisplayMetrics().scaledDensity;
            if (density > 3.5) {
                textSize -= (density - 3.5) * 6;
            }
            // setTextSize with a plain number is taken in sp.
            tvMoney.setTextSize(textSize);
            tvMoney.setText(coupon.getMoney());
            tvTitle.setText(coupon.getTitle());
            tvReachMoney.setText(String.format(CouponAllAdapter.this.activity.getString(R.string.full_yuan_available), coupon.getReachMoney()));

            tvRemark.setText(coupon.getTitle());

            DateUtils.formatTime(coupon.getCreateTime(), DateUtils.DEFAULT_FORMAT);
            DateUtils.formatTime(coupon.getExpireTime(), DateUtils.DEFAULT_FORMAT);

            // Captured by the click handler below, so the handler acts on the state as of this
            // bind. After a claim, notifyDataSetChanged rebinds the row and captures the new
            // value.
            boolean takeStatus = coupon.isTakeStatus();
            if (takeStatus) {
                btnAction.setText(R.string.to_see);
                btnAction.setTextColor(0xFFFFFFFF);
                btnAction.setBackgroundColor(0xFFFCBE00);
                btnAction.setTextSize(14);
                tvPeriod.setText(String.format(CouponAllAdapter.this.activity.getString(R.string.term_of_validity), coupon.getPeriod()));
            } else {
                btnAction.setText(R.string.get_it_now);
                btnAction.setTextColor(0xFFFF7921);
                btnAction.setBackgroundColor(0xFFFFFFFF);
                btnAction.setTextSize(12);
                tvPeriod.setText(String.format(CouponAllAdapter.this.activity.getString(R.string.term_of_validity), coupon.getPeriod()));
            }

            // Each bind subscribes a new click stream on the button. throttleFirst passes the
            // first click and drops others for 500 ms, and the base adapter's isClickTooFast is
            // checked on top of that.
            RxView.clicks(btnAction)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (CouponAllAdapter.this.isClickTooFast() || coupon == null) {
                                return;
                            }
                            if (takeStatus) {
                                int gameId = coupon.getGameId();
                                String packageName = coupon.getPackageName();
                                // With no package name the coupon is not tied to one game, so only
                                // a toast is shown.
                                if (CouponAllAdapter.this.isEmpty(packageName)) {
                                    ToastUtil.show(CouponAllAdapter.this.activity, CouponAllAdapter.this.activity.getString(R.string.any_3733_game_recharge_is_available));
                                } else if (AppInfoUtil.isInstalled(CouponAllAdapter.this.activity, packageName)) {
                                    AppOpenHelper.openApp(CouponAllAdapter.this.activity, packageName);
                                } else {
                                    BeanGame game = new BeanGame();
                                    game.setPackageName(packageName);
                                    game.setId(String.valueOf(gameId));
                                    GameDetailActivity.start(CouponAllAdapter.this.activity, game);
                                }
                            } else {
                                // Unclaimed coupon: asks the server to claim it.
                                takeCoupon(coupon);
                            }
                        }
                    });
        }

        /**
         * Sets the colours, row background and SVIP badge visibility for coupon type 0 or 1. Any
         * other type changes nothing, leaving the views as they were last styled. Case 1 is the
         * last branch, so it needs no break.
         */
        public final void applyStyle(JBeanAllCoupon.DataBean.BeanAllCoupon coupon) {
            int type = coupon.getType();
            switch (type) {
                case 0:
                    btnAction.setBackgroundColor(0xFFFCBE00);
                    rlCouponLayout.setBackgroundResource(R.mipmap.bg_coupon_enable_top);
                    ivSvip.setVisibility(View.INVISIBLE);
                    ivCouponUsed.setVisibility(View.INVISIBLE);
                    tvMoney.setTextColor(0xFFFFEEEE);
                    tvYuan.setTextColor(0xFFFFEEEE);
                    tvTitle.setTextColor(0xFFFFFFFF);
                    tvReachMoney.setTextColor(0xFFFFE9DB);
                    tvPeriod.setTextColor(0xFFFFE9DB);
                    tvRemark.setTextColor(0xFF666666);
                    break;
                case 1:
                    btnAction.setBackgroundColor(0xFF754B19);
                    ivSvip.setVisibility(View.VISIBLE);
                    ivCouponUsed.setVisibility(View.INVISIBLE);
                    rlCouponLayout.setBackgroundResource(R.mipmap.bg_coupon_svip_top);
                    tvMoney.setTextColor(0xFF754B19);
                    tvYuan.setTextColor(0xFF876133);
                    tvTitle.setTextColor(0xFF754B19);
                    tvReachMoney.setTextColor(0xFF876133);
                    tvPeriod.setTextColor(0xFF876133);
                    tvRemark.setTextColor(0xFF666666);
            }
        }
    }

    /**
     * Claims a coupon on the server, with a loading dialog shown for the duration of the call. On
     * error the dialog is only dismissed, so the coupon stays unclaimed and the list is unchanged.
     * On success it flags UserManager to refresh coupons and sets takeStatus on this list item
     * before notifyDataSetChanged, so the rebind shows the claimed state. It then posts the coupon
     * on the default RxBus for other listeners and toasts the server message.
     */
    public final void takeCoupon(final JBeanAllCoupon.DataBean.BeanAllCoupon coupon) {
        LoadingDialog.showLoading(activity);
        // The coupon id is sent as a string, and the third argument is passed as null.
        ApiClient.getInstance().takeCoupon(activity, String.valueOf(coupon.getId()), null, new ApiCallback<JBeanBase>() {
            @Override
            public void onError(int code, String msg) {
                LoadingDialog.dismissProgressDialog();
            }

            @Override
            public void onSuccess(JBeanBase jBean) {
                LoadingDialog.dismissProgressDialog();
                UserManager.getInstance().setNeedRefreshCoupon(true);
                coupon.setTakeStatus(true);
                CouponAllAdapter.this.notifyDataSetChanged();
                RxBus.getDefault().post(coupon);
                ToastUtil.show(CouponAllAdapter.this.activity, jBean.getMsg());
            }
        });
    }

}
