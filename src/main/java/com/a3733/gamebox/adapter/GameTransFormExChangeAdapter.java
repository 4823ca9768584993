/*
 * Lists a game's exchange offers, where each row shows a point cost, a voucher amount, a recharge
 * threshold, a validity period and an exchange button. A tap on the button first checks login,
 * then answers an already-redeemed offer with a dialog, and otherwise asks for confirmation before
 * calling exchangeZydCoupon with the offer's id. A successful response shows a result dialog,
 * refreshes the hosting activity and restyles the button from the response code, while an error
 * response only shows its message. setBeanGame has to be called first, because while game is null
 * a tap on an unredeemed offer does nothing.
 */
package com.a3733.gamebox.adapter;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanTransFormExChange;
import com.a3733.gamebox.bean.JBeanTransFormExChange;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.zhuanyou.tab.GameTransFormExChangeActivity;
import com.a3733.gamebox.widget.dialog.TransFormExchangeDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiClient;
import api.ApiCallback;

import java.util.concurrent.TimeUnit;

import app.common.TextHighlighter;

import util.DialogUtils;

import app.service.UserManager2;

public class GameTransFormExChangeAdapter extends HMBaseAdapter<BeanTransFormExChange> {

    /**
     * Supplies the format strings, hosts the dialogs and login screen, and is refreshed through
     * onRefresh after each successful exchange call.
     */
    public GameTransFormExChangeActivity activity;
    /**
     * Read at tap time, not at bind time, so setting it after the rows are bound still takes
     * effect.
     */
    public BeanGame game;

    public GameTransFormExChangeAdapter(GameTransFormExChangeActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new TransFormHolder(inflate(parent, R.layout.item_trans_game_select_mode_way_new));
    }

    public void setBeanGame(BeanGame beanGame) {
        this.game = beanGame;
    }

	public class TransFormHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTransFormPoint)
        TextView tvTransFormPoint;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvCoupon)
        TextView tvCoupon;
        @BindView(R.id.tvReachMoney)
        TextView tvReachMoney;
        @BindView(R.id.tvPeriod)
        TextView tvPeriod;
        @BindView(R.id.tvExChange)
        TextView tvExChange;

        public TransFormHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // A null item returns early and leaves whatever the row showed before.
            BeanTransFormExChange item = getItem(position);
            if (item == null) {
                return;
            }
            int consumeZyd = item.getZyd();
            String couponPrice = item.getMoney();
            String reachMoney = item.getReachMoney();
            int period = item.getPeriod();
            // True marks the offer as already redeemed, which decides the button's text, colours
            // and click behaviour.
            boolean isTask = item.isIsTask();
            // The point count is formatted into the template and the same number is then coloured
            // colorPrimary inside it, so a cost of 50 shows the whole sentence with only "50"
            // highlighted.
            TextHighlighter.highlight(tvTransFormPoint, String.format(activity.getString(R.string.consume_transform_game_point), consumeZyd), String.valueOf(consumeZyd), R.color.colorPrimary);
            tvCoupon.setText(String.format(activity.getString(R.string.voucher_placeholder), couponPrice));
            tvReachMoney.setText(String.format(activity.getString(R.string.single_recharge_full_placeholder), reachMoney));
            tvPeriod.setText(String.format(activity.getString(R.string.term_of_validity), period));
            tvExChange.setText(isTask ? activity.getString(R.string.redeemed) : activity.getString(R.string.exchange));
            // The redeemed state uses grey text on a grey shape, and the open state uses opaque
            // white text on the theme gradient; onSuccess sets the same two styles.
            tvExChange.setTextColor(isTask ? 0xffaaaaaa : 0xffffffff);
            tvExChange.setBackgroundResource(isTask ? R.drawable.shape_gray_radius_6_solid : R.drawable.shape_gradient_theme_r6);
            // throttleFirst passes only the first tap in each one-second window, so a quick double
            // tap cannot open two confirm dialogs.
            RxView.clicks(tvExChange)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        // A logged-out user is sent to login for a result, and no exchange or
                        // dialog follows.
                        if (!UserManager2.getInstance().isLoggedIn()) {
                            LoginActivity.startForResult(activity);
                            return;
                        }
                        // isTask is the value captured when the row was bound, so a row stays in
                        // its old state until the list is bound again.
                        if (isTask) {
                            new TransFormExchangeDialog(activity, activity.getString(R.string.each_transit_benefit_can_be_redeemed_only_once))
                                    .show();
                            return;
                        }
                        if (game != null) {
                            String title = game.getTitle();
                            // msg stays null when the game has an empty title, and the confirm
                            // dialog is still shown with that null message.
                            String msg = null;
                            if (!isEmpty(title)) {
                                msg = String.format(activity.getString(R.string.redeem_transit_points_for_yuan_voucher),
                                        consumeZyd, title, couponPrice);
                            }
                            DialogUtils.showConfirm(activity, msg, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The exchange request is sent only from the confirm button,
                                    // never straight from the tap.
                                    requestExchange(game, item);
                                }
                            });
                        }
                    }
                });
        }

        /**
         * Sends the offer id as a string, and passes beanGame only so the success dialog can show
         * it.
         */
        public final void requestExchange(BeanGame beanGame, BeanTransFormExChange mBean) {
            int id = mBean.getId();
            ApiClient.getInstance().exchangeZydCoupon(activity, String.valueOf(id), new ApiCallback<JBeanTransFormExChange>() {

                @Override
                public boolean shouldShowLoading() {
                    // No loading indicator is shown while the request runs.
                    return false;
                }

                @Override
                public void onError(int code, String msg) {
                    // The server's message is shown as is, and on this path the list is not
                    // refreshed and the button is not restyled.
                    String format = msg;
                    new TransFormExchangeDialog(activity, format).show();
                }

                @Override
                public void onSuccess(JBeanTransFormExChange jBean) {
                    // A null response shows no dialog and only refreshes the list.
                    if (jBean != null) {
                        new TransFormExchangeDialog(activity, beanGame, jBean).show();
                    } else {
                        activity.onRefresh();
                        return;
                    }
                    // The code is read only after the dialog is shown, because a null response has
                    // already returned above.
                    int code = jBean.getCode();
                    activity.onRefresh();
                    // Codes 1 and 2 both give the redeemed look, and any other code puts back the
                    // open exchange look on this holder's button.
                    if (code == 1 || code == 2) {
                        tvExChange.setText(R.string.redeemed);
                        tvExChange.setTextColor(0xffaaaaaa);
                        tvExChange.setBackgroundResource(R.drawable.shape_gray_radius_6_solid);
                    } else {
                        tvExChange.setText(R.string.exchange);
                        tvExChange.setTextColor(0xffffffff);
                        tvExChange.setBackgroundResource(R.drawable.shape_gradient_theme_r6);
                    }
                }
            });
        }
    }
}
