/*
 * Renders game coupons in a list and lets a logged-in user claim one for an account in that game.
 * Each Holder binding styles its row from the coupon's type, take status and remaining percentage,
 * then attaches throttled click handlers to the action button and the row. A claim either uses the
 * account id set through setTipXiaoHaoId or, when the coupon-center flag is on, fetches the user's
 * accounts for the game and lets the user pick one; with no account it offers to go and create
 * one. A successful claim flags coupons for refresh, posts RxBus events, re-binds the list and may
 * send a broadcast.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.bean.JBeanAllCoupon.DataBean.BeanAllCoupon;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount;
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount.DataBean.XiaoHaoAccountBean;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.dialog.ConfirmDialog;
import com.a3733.gamebox.widget.dialog.XiaohaoCouponSelectDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiClient;
import api.ApiCallback;

import java.util.List;
import java.util.concurrent.TimeUnit;

import bus.RxBus;

import util.ToastUtil;
import util.LoadingDialog;

import service.UserManager;
import app.service.UserManager2;

/**
 * 游戏详情页显示正在派发的代金券
 */
public class CouponGameDetailNewAdapter extends HMBaseAdapter<JBeanAllCoupon.DataBean.BeanAllCoupon> {

    /**
     * Account id used for claims outside coupon-center mode. When isEmpty reports it empty, a
     * claim opens the create-account dialog with game id 0 instead.
     */
    public String tipXiaoHaoId = null;
    /**
     * Optional broadcast action sent after each successful claim. It is skipped when null or
     * empty.
     */
    public String refreshAction;
    /**
     * Selects coupon-center mode (progress bar shown, row click opens the game, account picker) or
     * game-detail mode (preset account id, coupon marked taken locally after a claim).
     */
    public boolean couponCenter;
    public Activity activity;

    public CouponGameDetailNewAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new Holder(inflate(parent, R.layout.item_coupon_game_detail));
    }

    /**
     * This setter does not notify the adapter. Rows already bound keep their progress-bar
     * visibility until they are re-bound, while the click handlers read the flag at click time.
     */
    public void setCouponCenter(boolean couponCenter) {
        this.couponCenter = couponCenter;
    }

    public void setRefreshAction(String refreshAction) {
        this.refreshAction = refreshAction;
    }

    /**
     * Re-binds all rows. The id itself is read only when the action button is clicked.
     */
    public void setTipXiaoHaoId(String tipXiaoHaoId) {
        this.tipXiaoHaoId = tipXiaoHaoId;
        notifyDataSetChanged();
    }

    public class Holder extends HMBaseViewHolder {
        /**
         * These fields are filled by ButterKnife.bind in the constructor through the generated
         * binding class, which throws if item_coupon_game_detail lacks any of these ids.
         */
        @BindView(R.id.llItem)
        LinearLayout llItem;
        @BindView(R.id.tvYuan)
        TextView tvYuan;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvReachMoney)
        TextView tvReachMoney;
        @BindView(R.id.tvFirstReceiveCoupon)
        TextView tvFirstReceiveCoupon;
        @BindView(R.id.tvRemark)
        TextView tvRemark;
        @BindView(R.id.tvPeriod)
        TextView tvPeriod;
        @BindView(R.id.tvAction)
        TextView tvAction;
        @BindView(R.id.tvSvipTip)
        TextView tvSvipTip;
        @BindView(R.id.ivCouponFinish)
        ImageView ivCouponFinish;
        @BindView(R.id.llProgress)
        LinearLayout llProgress;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.tvRemain)
        TextView tvRemain;

        /**
         * Created on first use and then reused for every later account pick on this holder.
         */
        public XiaohaoCouponSelectDialog couponSelectDialog;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanAllCoupon coupon = getItem(position);
            // A null item returns before any view is touched, so the row keeps whatever was bound
            // to it before.
            if (coupon == null) return;

            String money = coupon.getMoney();
            String reachMoney = coupon.getReachMoney();

            tvYuan.setTextColor(0xffff3c3c);
            tvMoney.setTextColor(0xffff3c3c);
            tvMoney.setText(String.valueOf(money));
            // The full_yuan_available format string receives reachMoney as its argument; the
            // threshold is shown as the server sent it.
            tvReachMoney.setText(String.format(getResourceContext().getString(R.string.full_yuan_available), reachMoney));
            tvRemark.setText(coupon.getTitle());
            coupon.getPeriod();
            tvPeriod.setText(coupon.getPeriodTitle());

            int type = coupon.getType();
            // Type 1 gets the highlighted style with the svip tip. Type 2 shows the first-claim
            // label with the plain style. Any other type uses the plain style without the label.
            switch (type) {
                case 1:
                    tvFirstReceiveCoupon.setVisibility(View.GONE);
                    updateCouponView(coupon, true);
                    break;
                case 2:
                    tvFirstReceiveCoupon.setVisibility(View.VISIBLE);
                    updateCouponView(coupon, false);
                    break;
                default:
                    tvFirstReceiveCoupon.setVisibility(View.GONE);
                    updateCouponView(coupon, false);
                    break;
            }

            // throttleFirst passes the first click and drops any further ones within the next
            // second. isClickTooFast is checked as well.
            RxView.clicks(tvAction)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (CouponGameDetailNewAdapter.this.isClickTooFast()) return;

                            if (coupon != null) {
                                // Order of checks: login, then already taken, then sold out, then
                                // claim. A user who is not logged in is sent to login without any
                                // coupon checks.
                                if (!UserManager2.getInstance().isLoggedIn()) {
                                    LoginActivity.startForResult(getLoginContext());
                                } else {
                                    if (coupon.isTakeStatus()) {
                                        ToastUtil.show(getToastContext(), getReceivedToastContext().getString(R.string.received));
                                    } else {
                                        // A coupon with exactly 0 percent left sends the user to
                                        // the service center instead of attempting a claim.
                                        if (coupon.getRemainPercent() == 0) {
                                            ServiceCenterActivity.start(getServiceCenterContext());
                                            return;
                                        }

                                        if (isCouponCenter()) {
                                            loadXiaoHaoAccounts(coupon);
                                        } else {
                                            // With no preset id, game id 0 is passed, so the
                                            // dialog's confirm finishes the activity rather than
                                            // opening a game page.
                                            if (isEmpty(getTipXiaoHaoId())) {
                                                showCreateAccountDialog(0);
                                            } else {
                                                requestTakeCoupon(coupon, getTipXiaoHaoId());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });

            RxView.clicks(llItem)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Row taps do nothing outside coupon-center mode. Inside it, a minimal
                            // BeanGame with id, package name and title picture is built from the
                            // coupon so its detail page can open.
                            if (isCouponCenter()) {
                                int gameId = coupon.getGameId();
                                String packageName = coupon.getPackageName();

                                BeanGame game = new BeanGame();
                                game.setPackageName(packageName);
                                game.setId(String.valueOf(gameId));
                                game.setTitlepic(coupon.getTitlepic());
                                GameDetailActivity.start(getGameDetailContext(), game);
                            }
                        }
                    });
        }

        /**
         * Shows a loading dialog and asks the server to claim the coupon for the given account id.
         * The loading dialog is closed on both success and error.
         */
        public final void requestTakeCoupon(BeanAllCoupon coupon, String xiaoHaoId) {
            LoadingDialog.showLoading(getLoadingContext());
            ApiClient.getInstance()
                    .takeCoupon(getRequestContext(), String.valueOf(coupon.getId()), xiaoHaoId,
                            new ApiCallback<JBeanBase>() {
                                @Override
                                public void onError(int code, String msg) {
                                    // Errors only close the loading dialog. No message is shown
                                    // and the coupon's state is unchanged.
                                    LoadingDialog.dismissProgressDialog();
                                }

                                @Override
                                public void onSuccess(JBeanBase jBeanBase) {
                                    LoadingDialog.dismissProgressDialog();
                                    UserManager.getInstance().setNeedRefreshCoupon(true);
                                    // Only in game-detail mode is the coupon marked taken and
                                    // posted on the bus. As a result, the re-bind below shows
                                    // "received" only in that mode.
                                    if (!isCouponCenter()) {
                                        coupon.setTakeStatus(true);
                                        RxBus.getInstance().post(coupon);
                                    }
                                    notifyDataSetChanged();
                                    // A generic bus message with code 10000 and empty text is
                                    // posted after every successful claim, in either mode.
                                    RxBus.getInstance().post(new RxBusBaseMessage(10000, ""));
                                    ToastUtil.show(getMessageContext(), jBeanBase.getMsg());

                                    // The broadcast goes through the adapter's activity, using the
                                    // action given to setRefreshAction.
                                    if (!TextUtils.isEmpty(getRefreshAction())) {
                                        Intent intent = new Intent();
                                        intent.setAction(getRefreshAction());
                                        getAdapterActivity().sendBroadcast(intent);
                                    }
                                }
                            });
        }

        /**
         * Fetches the user's accounts for the coupon's game and then either opens the picker or
         * the create-account dialog. A request error also leads to the create-account dialog for
         * this game.
         */
        public final void loadXiaoHaoAccounts(BeanAllCoupon coupon) {
            LoadingDialog.showLoading(getAccountLoadingContext());
            ApiClient.getInstance()
                    .getMyListByGame(getAccountRequestContext(), String.valueOf(coupon.getGameId()),
                            new ApiCallback<JBeanXiaoHaoChooseAccount>() {
                                @Override
                                public void onError(int code, String msg) {
                                    LoadingDialog.dismissProgressDialog();
                                    showCreateAccountDialog(coupon.getGameId());
                                }

                                @Override
                                public void onSuccess(JBeanXiaoHaoChooseAccount jBeanXiaoHaoChooseAccount) {
                                    LoadingDialog.dismissProgressDialog();
                                    // A null response, null data, or a null or empty list all fall
                                    // back to the create-account dialog. Only a non-empty list
                                    // opens the picker.
                                    boolean showCreateAccountDialog = false;
                                    if (jBeanXiaoHaoChooseAccount != null) {
                                        JBeanXiaoHaoChooseAccount.DataBean data = jBeanXiaoHaoChooseAccount.getData();
                                        if (data != null) {
                                            List<XiaoHaoAccountBean> list = data.getList();
                                            if (list == null || list.isEmpty()) {
                                                showCreateAccountDialog = true;
                                            } else {
                                                showAccountDialog(list,coupon);
                                            }
                                        } else {
                                            showCreateAccountDialog = true;
                                        }
                                    } else {
                                        showCreateAccountDialog = true;
                                    }

                                    if (showCreateAccountDialog) {
                                        showCreateAccountDialog(coupon.getGameId());
                                    }
                                }
                            });
        }

        /**
         * 显示选择小号的弹窗
         */
        public final void showAccountDialog(List<XiaoHaoAccountBean> list,final BeanAllCoupon coupon) {
            // Lazy creation keeps one dialog per holder, so repeated claims on the same row reuse
            // it.
            if (couponSelectDialog == null) {
                couponSelectDialog = new XiaohaoCouponSelectDialog(getSelectDialogContext());
            }

            couponSelectDialog.setCoupon(coupon);
            couponSelectDialog.initData(list, null);
            // The listener is replaced on each call, so the chosen account claims the coupon
            // passed in most recently. A null pick is ignored.
            couponSelectDialog.setOnSelectListener(new XiaohaoCouponSelectDialog.OnSelectListener() {
                @Override
                public void onSelect(XiaoHaoAccountBean item) {
                    if (item != null) {
                        requestTakeCoupon(coupon,String.valueOf(item.getId()));
                    }
                }
            });
            couponSelectDialog.show();
        }

        /**
         * Asks the user to create an account in the game before claiming. Cancel only closes the
         * dialog.
         */
        public final void showCreateAccountDialog(int gameId) {
            ConfirmDialog dialog = new ConfirmDialog(getConfirmDialogContext());
            dialog.setContent("请进入游戏创建小号再领取代金券")
                    .setConfirmText(getConfirmTextContext().getString(R.string.download_game))
                    .setCancelText(getCancelTextContext().getString(R.string.download_later));
            dialog.setOnClickCallback(new ConfirmDialog.OnClickCallback() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    // In coupon-center mode with game id 123, confirm opens that game's detail
                    // page by id. With id 0, or outside coupon-center mode, it finishes the
                    // hosting activity.
                    if (isCouponCenter() && gameId > 0) {
                        GameDetailActivity.start(getGameDetailStartContext(), gameId + "");
                    } else {
                        getFinishContext().finish();
                    }
                }

            });
            dialog.show();
        }

        /**
         * Applies colors, backgrounds, button text, the progress bar and the remaining-percentage
         * text. isNormal picks the highlighted style used for type 1.
         */
        public final void updateCouponView(BeanAllCoupon coupon, boolean isNormal) {
            boolean takeStatus = coupon.isTakeStatus();

            tvMoney.setTextColor(0xfffe4a26);
            tvYuan.setTextColor(0xfffe4a26);
            tvReachMoney.setTextColor(0xfffe4a26);

            int remainPercent = coupon.getRemainPercent();
            // A negative percentage is displayed as 100 percent left, which gives an empty
            // progress bar.
            if (remainPercent < 0) {
                remainPercent = 100;
            }
            //进度条
            llProgress.setVisibility(isCouponCenter() ? View.VISIBLE : View.GONE);
            // The bar shows the claimed share: 30 percent left gives progress 70.
            progressBar.setProgress(100 - remainPercent);

            // Both branches show "received" on a gray background once taken. They differ only in
            // colors, backgrounds and the svip tip.
            if (isNormal) {
                tvRemark.setTextColor(0xff75440d);
                tvPeriod.setTextColor(0xffa16910);
                tvRemain.setTextColor(0xffa16910);
                tvSvipTip.setVisibility(View.VISIBLE);
                if (takeStatus) {
                    tvAction.setBackgroundResource(R.drawable.shape_grayc1_radius5);
                    tvAction.setText(R.string.received);
                } else {
                    tvAction.setBackgroundResource(R.drawable.shape_coupon_receive_bg);
                    tvAction.setText(R.string.receive);
                }
                llItem.setBackgroundResource(R.mipmap.ic_coupon_bg2);
            } else {
                tvRemark.setTextColor(0xff000000);
                tvPeriod.setTextColor(0xff909090);
                tvRemain.setTextColor(0xff909090);
                tvSvipTip.setVisibility(View.GONE);
                if (takeStatus) {
                    tvAction.setBackgroundResource(R.drawable.shape_grayc1_radius5);
                    tvAction.setText(R.string.received);
                } else {
                    tvAction.setBackgroundResource(R.drawable.shape_coupon_receive_bg2);
                    tvAction.setText(R.string.receive);
                }
                llItem.setBackgroundResource(R.mipmap.ic_coupon_bg3);
            }

            // This tests the raw value, so only exactly 0 hides the button and shows the finished
            // image; a negative value keeps the button visible.
            if (coupon.getRemainPercent() == 0) {
                tvAction.setVisibility(View.GONE);
                ivCouponFinish.setVisibility(View.VISIBLE);
            } else {
                ivCouponFinish.setVisibility(View.GONE);
                tvAction.setVisibility(View.VISIBLE);
            }

            // With 30 percent left, this builds the surplus label followed by 30 wrapped in a
            // font-color tag, then "%". Html.fromHtml renders the number in that color.
            String remainText = getAdapterActivity().getString(R.string.surplus) + "<font color=#FE6600>" + remainPercent + "</font>%";
            tvRemain.setText(Html.fromHtml(remainText));
        }
    }

    private boolean isCouponCenter() {
        return couponCenter;
    }

    /**
     * This and every other Activity-returning accessor below return the single activity given to
     * the constructor. Dialogs, toasts, requests, broadcasts and finish() therefore all act on
     * that one screen.
     */
    private Activity getSelectDialogContext() {
        return activity;
    }

    private Activity getAccountLoadingContext() {
        return activity;
    }

    private Activity getAccountRequestContext() {
        return activity;
    }

    private Activity getReceivedToastContext() {
        return activity;
    }

    private Activity getLoadingContext() {
        return activity;
    }

    private Activity getRequestContext() {
        return activity;
    }

    private Activity getToastContext() {
        return activity;
    }

    private Activity getMessageContext() {
        return activity;
    }

    private String getTipXiaoHaoId() {
        return tipXiaoHaoId;
    }

    private String getRefreshAction() {
        return refreshAction;
    }

    private Activity getServiceCenterContext() {
        return activity;
    }

    private Activity getLoginContext() {
        return activity;
    }

    private Activity getGameDetailContext() {
        return activity;
    }

    private Activity getConfirmDialogContext() {
        return activity;
    }

    private Activity getConfirmTextContext() {
        return activity;
    }

    private Activity getCancelTextContext() {
        return activity;
    }

    private Activity getGameDetailStartContext() {
        return activity;
    }

    private Activity getFinishContext() {
        return activity;
    }

    private Activity getResourceContext() {
        return activity;
    }

    private Activity getAdapterActivity() {
        return activity;
    }

}
