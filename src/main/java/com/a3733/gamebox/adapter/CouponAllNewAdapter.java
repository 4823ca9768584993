/*
 * Lists coupons with a game icon and lets a logged-in user claim them or, once claimed, reach the
 * game. Each holder fills its row from the coupon, picks badges and background by type, and picks
 * the button's look by claim status. It wires two click streams: the button claims the coupon or
 * opens the game, and the whole row opens the game detail screen. takeCoupon updates the shared
 * coupon object, redraws the list and posts two RxBus events.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.RadiusTextView;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import api.ApiCallback;
import api.ApiClient;

import bus.RxBus;

import app.common.AppOpenHelper;

import image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.service.UserManager2;
import service.UserManager;

import util.AppInfoUtil;
import util.LoadingDialog;
import util.ToastUtil;

public class CouponAllNewAdapter extends HMBaseAdapter<JBeanAllCoupon.DataBean.BeanAllCoupon> {

    public CouponAllNewAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // One layout for every row, so viewType is ignored.
        return new CouponAllHolder(inflate(parent, R.layout.item_all_coupon_common_new));
    }

    public class CouponAllHolder extends HMBaseViewHolder {

        @BindView(R.id.rootLayout)
        LinearLayout rootLayout;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvReachMoney)
        TextView tvReachMoney;
        @BindView(R.id.tvRemark)
        TextView tvRemark;
        @BindView(R.id.btnAction)
        RadiusTextView btnAction;
        @BindView(R.id.ivFirstReceiveCoupon)
        ImageView ivFirstReceiveCoupon;
        @BindView(R.id.tvSvip)
        TextView tvSvip;

        public CouponAllHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanAllCoupon.DataBean.BeanAllCoupon coupon = getItem(position);
            // An early return leaves a recycled row showing its previous coupon.
            if (coupon == null) {
                return;
            }

            String titlepic = coupon.getTitlepic();
            String money = coupon.getMoney();
            String reachMoney = coupon.getReachMoney();
            String title = coupon.getTitle();

            // Loads titlepic into the icon with corner radius 10, showing the placeholder shape
            // until it arrives.
            ImageLoader.loadRounded(CouponAllNewAdapter.this.activity, titlepic, ivGameIcon, 10.0F, R.drawable.shape_place_holder);

            // Amount and threshold are inserted into string-resource templates.
            tvMoney.setText(String.format(CouponAllNewAdapter.this.activity.getString(R.string.voucher_placeholder), money));
            tvReachMoney.setText(String.format(CouponAllNewAdapter.this.activity.getString(R.string.full_yuan_available), reachMoney));
            tvRemark.setText(title);

            int couponType = coupon.getType();
            // Every branch sets both badges and the background, so a recycled row never keeps the
            // previous coupon's type styling. Type 1 shows the SVIP label on the yellow shape,
            // type 2 shows the first-receive icon, and any other value shows neither.
            switch (couponType) {
                case 1:
                    // SVIP
                    tvSvip.setVisibility(View.VISIBLE);
                    ivFirstReceiveCoupon.setVisibility(View.GONE);
                    rootLayout.setBackgroundResource(R.drawable.shape_coupon_yellow);
                    break;
                case 2:
                    tvSvip.setVisibility(View.GONE);
                    ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundResource(R.drawable.shape_coupon_white);
                    break;
                default:
                    tvSvip.setVisibility(View.GONE);
                    ivFirstReceiveCoupon.setVisibility(View.GONE);
                    rootLayout.setBackgroundResource(R.drawable.shape_coupon_white);
                    break;
            }

            // Captured by the button handler. A successful claim rebinds the row, and the new
            // handler then sees true.
            boolean takeStatus = coupon.isTakeStatus();
            if (takeStatus) {
                btnAction.setTextColor(0xFFAAAAAA);
                btnAction.setBackgroundColor(0xFFEBEBEB);
                btnAction.setText(R.string.received);
            } else {
                btnAction.setTextColor(0xFFFFFFFF);
                btnAction.setBackgroundColor(0xFF47A83B);
                btnAction.setText(R.string.receive);
            }

            // Passes at most one click per 1000 ms, with the base adapter's isClickTooFast check
            // on top.
            RxView.clicks(btnAction)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (CouponAllNewAdapter.this.isClickTooFast() || coupon == null) {
                                return;
                            }

                            // Logged-out users are sent to login before any other action, whether
                            // or not the coupon is claimed.
                            if (!UserManager2.getInstance().isLoggedIn()) {
                                LoginActivity.startForResult(CouponAllNewAdapter.this.activity);
                                return;
                            }

                            if (takeStatus) {
                                int gameId = coupon.getGameId();
                                String packageName = coupon.getPackageName();
                                // An empty package name means the coupon is not bound to one game,
                                // so only a toast appears.
                                if (CouponAllNewAdapter.this.isEmpty(packageName)) {
                                    ToastUtil.show(CouponAllNewAdapter.this.activity, CouponAllNewAdapter.this.activity.getString(R.string.any_3733_game_recharge_is_available));
                                } else if (AppInfoUtil.isInstalled(CouponAllNewAdapter.this.activity, packageName)) {
                                    AppOpenHelper.openApp(CouponAllNewAdapter.this.activity, packageName);
                                } else {
                                    BeanGame game = new BeanGame();
                                    game.setPackageName(packageName);
                                    game.setId(String.valueOf(gameId));
                                    GameDetailActivity.start(CouponAllNewAdapter.this.activity, game);
                                }
                            } else {
                                takeCoupon(coupon);
                            }
                        }
                    });

            // The row click has no login or isClickTooFast check and always opens game detail with
            // the id, package name and icon URL, also passing ivGameIcon. coupon cannot be null
            // here, because onBind returned earlier on null.
            RxView.clicks(itemView)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            int gameId = coupon.getGameId();
                            String packageName = coupon.getPackageName();
                            BeanGame game = new BeanGame();
                            game.setPackageName(packageName);
                            game.setId(String.valueOf(gameId));
                            game.setTitlepic(titlepic);
                            GameDetailActivity.start(CouponAllNewAdapter.this.activity, game, ivGameIcon);
                        }
                    });
        }
    }

    /**
     * The same claim flow as CouponAllAdapter.takeCoupon: a loading dialog during the call, and
     * only its dismissal on error. On success it flags UserManager to refresh coupons and marks
     * the coupon claimed before notifyDataSetChanged, so the rebind shows the received state. It
     * then posts both the coupon and an RxBusBaseMessage built from 10000 and an empty string, and
     * toasts the server message.
     */
    public final void takeCoupon(final JBeanAllCoupon.DataBean.BeanAllCoupon coupon) {
        LoadingDialog.showLoading(activity);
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
                CouponAllNewAdapter.this.notifyDataSetChanged();
                RxBus.getDefault().post(coupon);
                RxBus.getDefault().post(new RxBusBaseMessage(10000, ""));
                ToastUtil.show(CouponAllNewAdapter.this.activity, jBean.getMsg());
            }
        });
    }

}
