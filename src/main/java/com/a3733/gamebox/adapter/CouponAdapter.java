/*
 * Shows coupons in one of three list states chosen at construction. In the first state the user
 * can either use an owned coupon or claim a new one. Each bind styles the row from couponStatus,
 * the coupon type and the available flag, then sizes the amount text by its magnitude and the
 * screen's font scaling and fills in dates or claim terms. A click on the action button first
 * requires a logged-in user. When available is true it then opens the coupon's game, its detail
 * page or a recharge hint; otherwise it sends a claim request. A successful claim marks the coupon
 * taken and redraws the whole list.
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
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.RadiusTextView;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiClient;
import api.ApiCallback;

import java.util.concurrent.TimeUnit;

import app.common.AppOpenHelper;

import util.DateUtils;
import util.ToastUtil;
import util.LoadingDialog;
import util.AppInfoUtil;

import app.service.UserManager2;
import service.UserManager;

public class CouponAdapter extends HMBaseAdapter<JBeanAllCoupon.DataBean.BeanAllCoupon> {
    /**
     * Selects the row style. 0 shows the action button and styles by coupon type. 1 and 2 hide the
     * button and use the disabled background, and 2 also shows the used stamp. Any other value
     * skips styling, leaving whatever a recycled row had.
     */
    private int couponStatus;
    /**
     * True from the constructor. When false, rows show claim terms and the button claims the
     * coupon instead of using it.
     */
    private boolean available;

    public CouponAdapter(Activity activity, int couponStatus) {
        super(activity);
        this.couponStatus = couponStatus;
        available = true;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new Holder(inflate(parent, R.layout.item_coupon_common));
    }

    /**
     * Text and styling change only when rows are next bound, but the click handler reads this flag
     * at click time, so clicks follow the new value at once.
     */
    public void setIsAvailable(boolean b) {
        this.available = b;
    }

    public class Holder extends HMBaseViewHolder {

        @BindView(R.id.llSvipLayout)
        LinearLayout llSvipLayout;
        @BindView(R.id.ivFirstReceiveCoupon)
        ImageView ivFirstReceiveCoupon;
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

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /** The colours of an ordinary coupon, which a first-receive coupon shares. */
        private void applyNormalCouponColours() {
            btnAction.setBackgroundColor(0xFFFCBE00);
            rlCouponLayout.setBackgroundResource(R.mipmap.bg_coupon_enable_top);
            tvMoney.setTextColor(0xFFFFEEEE);
            tvYuan.setTextColor(0xFFFFEEEE);
            tvTitle.setTextColor(0xFFFFFFFF);
            tvReachMoney.setTextColor(0xFFFFE9DB);
            tvPeriod.setTextColor(0xFFFFE9DB);
            tvRemark.setTextColor(0xFF666666);
        }

        private void applyCouponStyle(JBeanAllCoupon.DataBean.BeanAllCoupon coupon) {
            // Visibilities and colours are set explicitly here because a recycled holder still
            // carries the state of the coupon it showed before.
            switch (couponStatus) {
                case 0:
                    // The SVip strip appears only for type 1 coupons while available is false,
                    // that is, in claim mode.
                    llSvipLayout.setVisibility(!available && coupon.getType() == 1 ? View.VISIBLE : View.GONE);
                    btnAction.setVisibility(View.VISIBLE);
                    // A type outside 0 to 2 matches no case, so the icons and colours stay as the
                    // recycled row left them.
                    switch (coupon.getType()) {
                        case 0:     //普通卡券
                            applyNormalCouponColours();
                            ivSvip.setVisibility(View.INVISIBLE);
                            ivFirstReceiveCoupon.setVisibility(View.INVISIBLE);
                            ivCouponUsed.setVisibility(View.INVISIBLE);
                            break;
                        case 1:     //SVip卡券
                            btnAction.setBackgroundColor(0xFF754B19);
                            ivSvip.setVisibility(View.VISIBLE);
                            ivFirstReceiveCoupon.setVisibility(View.INVISIBLE);
                            ivCouponUsed.setVisibility(View.INVISIBLE);
                            rlCouponLayout.setBackgroundResource(R.mipmap.bg_coupon_svip_top);
                            tvMoney.setTextColor(0xFF754B19);
                            tvYuan.setTextColor(0xFF876133);
                            tvTitle.setTextColor(0xFF754B19);
                            tvReachMoney.setTextColor(0xFF876133);
                            tvPeriod.setTextColor(0xFF876133);
                            tvRemark.setTextColor(0xFF666666);
                            break;
                        case 2:     //首次领取卡券
                            applyNormalCouponColours();
                            ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                            ivSvip.setVisibility(View.INVISIBLE);
                            ivCouponUsed.setVisibility(View.INVISIBLE);
                            break;
                    }
                    // In use mode the button always reads to-see and is enabled. In claim mode a
                    // coupon already taken gets a grey, disabled received button, which overrides
                    // the type colour set above.
                    if (available) {
                        btnAction.setText(R.string.to_see);
                        btnAction.setEnabled(true);
                    } else {
                        if (coupon.isTakeStatus()) {
                            btnAction.setEnabled(false);
                            btnAction.setBackgroundColor(0xFFbfbfbf);
                            btnAction.setText(R.string.received);
                        } else {
                            btnAction.setText(R.string.receive);
                            btnAction.setEnabled(true);
                        }
                    }
                    break;
                // Statuses 1 and 2 use the same greyed colours and differ only in whether the used
                // stamp is shown.
                case 1:
                    btnAction.setVisibility(View.INVISIBLE);
                    ivSvip.setVisibility(View.INVISIBLE);
                    ivCouponUsed.setVisibility(View.INVISIBLE);
                    rlCouponLayout.setBackgroundResource(R.mipmap.bg_coupon_disable_top);
                    tvMoney.setTextColor(0xFFf7f7f7);
                    tvYuan.setTextColor(0xFFf7f7f7);
                    tvTitle.setTextColor(0xFFffffff);
                    tvReachMoney.setTextColor(0xFFf8f8f8);
                    tvPeriod.setTextColor(0xFFf8f8f8);
                    tvRemark.setTextColor(0xFF666666);
                    break;
                case 2:
                    btnAction.setVisibility(View.INVISIBLE);
                    ivSvip.setVisibility(View.INVISIBLE);
                    ivCouponUsed.setVisibility(View.VISIBLE);
                    rlCouponLayout.setBackgroundResource(R.mipmap.bg_coupon_disable_top);
                    tvMoney.setTextColor(0xFFf7f7f7);
                    tvYuan.setTextColor(0xFFf7f7f7);
                    tvTitle.setTextColor(0xFFffffff);
                    tvReachMoney.setTextColor(0xFFf8f8f8);
                    tvPeriod.setTextColor(0xFFf8f8f8);
                    tvRemark.setTextColor(0xFF666666);
                    break;
            }
        }

        @Override
        public void onBind(int position) {
            final JBeanAllCoupon.DataBean.BeanAllCoupon coupon = getItem(position);
            if (coupon == null) {
                return;
            }
            applyCouponStyle(coupon);
            int textSize;
            // The amount string must be a plain integer; parseInt throws NumberFormatException for
            // values such as "9.5" or an empty string.
            int money = Integer.parseInt(coupon.getMoney());
            // Larger amounts get smaller text. For example, 12000 gives 25 and 5000 gives 30; 101
            // gives 35, and 100 gives 40 because that test is strictly greater than 100.
            if (money >= 10000) {
                textSize = 25;
            } else if (money >= 1000) {
                textSize = 30;
            } else if (money > 100) {
                textSize = 35;
            } else {
                textSize = 40;
            }
            float viewScale = getDensityActivity().getResources().getDisplayMetrics().scaledDensity;
            // shrink the amount text on screens with a large font scale
            if (viewScale > 3.5) {
                // With scaledDensity 4.0 and a base of 40, this gives 40 - (0.5 * 6) = 37. The
                // cast drops any fraction, so 3.6 with base 40 gives 39.
                textSize = (int) (textSize - (viewScale - 3.5) * 6);
            }
            // The one-argument setTextSize takes scaled pixels, so the user's font scale still
            // applies on top of this number.
            tvMoney.setTextSize(textSize);
            tvMoney.setText(coupon.getMoney());
            tvRemark.setText(coupon.getTitle());
            // Owned coupons show the validity range in tvPeriod and the spend threshold in
            // tvReachMoney. Claimable coupons move the threshold into tvTitle, put the term of
            // validity in tvReachMoney and hide tvPeriod.
            if (available) {
                long createTime = coupon.getCreateTime();
                long expireTime = coupon.getExpireTime();
                String start = DateUtils.formatTime(createTime, DateUtils.DATE_FORMAT);
                String end = DateUtils.formatTime(expireTime, DateUtils.DATE_FORMAT);
                // The start and end dates are both formatted with DateUtils.DATE_FORMAT and joined
                // by a hyphen.
                tvPeriod.setText(String.format("%s-%s", start, end));
                tvReachMoney.setText(String.format(getReachMoneyActivity().getString(R.string.full_yuan_available),
                        coupon.getReachMoney()));
                tvTitle.setText(coupon.getTitle());
                tvPeriod.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setText(String.format(getTitleActivity().getString(R.string.full_yuan_available),
                        coupon.getReachMoney()));
                tvReachMoney.setText(String.format(getValidityActivity().getString(R.string.term_of_validity), coupon.getPeriod()));
                tvPeriod.setVisibility(View.GONE);
            }
            // throttleFirst passes the first tap and drops any others within the next 500 ms;
            // isClickTooFast below adds a second guard.
            RxView.clicks(btnAction).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (isClickTooFast()) {
                                return;
                            }
                            if (coupon == null) {
                                return;
                            }
                            // Without a login, the login screen is opened for a result and the
                            // handler stops, so nothing is claimed or opened.
                            if (!UserManager2.getInstance().isLoggedIn()) {
                                LoginActivity.startForResult(getLoginActivity());
                                return;
                            }
                            // Reads the adapter's current flag when tapped, not the value that was
                            // in force when the row was bound.
                            if (available) {
                                String packageName = coupon.getPackageName();
                                // An empty package name shows a general recharge hint. Otherwise
                                // the game is launched if installed; if not, its detail page opens
                                // with a BeanGame that carries only the package name and game id.
                                if (isEmpty(packageName)) {
                                    ToastUtil.show(getAlertActivity(),
                                            getRechargeMessageActivity().getString(R.string.any_3733_game_recharge_is_available));
                                } else {
                                    if (AppInfoUtil.isInstalled(getDownloadActivity(), packageName)) {
                                        AppOpenHelper.openApp(getInstallActivity(), packageName);
                                    } else {
                                        BeanGame game = new BeanGame();
                                        game.setPackageName(packageName);
                                        game.setId(String.valueOf(coupon.getGameId()));
                                        GameDetailActivity.start(getDetailActivity(), game);
                                    }
                                }
                            } else {
                                requestCoupon(coupon);
                            }
                        }
                    });
        }
    }

    /**
     * Shows a loading dialog, asks the server to take the coupon by its id, and closes the dialog
     * on either outcome. On success it sets the refresh-coupon flag on UserManager and marks the
     * coupon taken, so its next bind shows the grey received button. It then redraws every row and
     * toasts the server's message. On error it only closes the dialog.
     */
    private void requestCoupon(JBeanAllCoupon.DataBean.BeanAllCoupon coupon) {
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().takeCoupon(activity, String.valueOf(coupon.getId()), null,
                new ApiCallback<JBeanBase>() {
                    @Override
                    public void onError(int code, String msg) {
                        LoadingDialog.dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(JBeanBase bean) {
                        LoadingDialog.dismissProgressDialog();
                        UserManager.getInstance().setNeedRefreshCoupon(true);
                        coupon.setTakeStatus(true);
                        notifyDataSetChanged();
                        ToastUtil.show(getToastActivity(), bean.getMsg());
                    }
                });
    }

    /**
     * Each getter from here to the end returns the same activity field from the base adapter; they
     * differ only in name.
     */
    private Activity getTitleActivity() {
        return activity;
    }

    private Activity getReachMoneyActivity() {
        return activity;
    }

    private Activity getRechargeMessageActivity() {
        return activity;
    }

    private Activity getValidityActivity() {
        return activity;
    }

    private Activity getToastActivity() {
        return activity;
    }

    private Activity getDensityActivity() {
        return activity;
    }

    private Activity getDownloadActivity() {
        return activity;
    }

    private Activity getInstallActivity() {
        return activity;
    }

    private Activity getDetailActivity() {
        return activity;
    }

    private Activity getLoginActivity() {
        return activity;
    }

    private Activity getAlertActivity() {
        return activity;
    }
}
