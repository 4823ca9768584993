/*
 * Shows a list of records inside XiaoHaoRecycleRecordActivity and lets the user redeem or delete a
 * record through server calls. onCreate inflates item_xiaohao_recycle_record into a ViewHolder,
 * which ButterKnife fills with views, and onBind fills those views from the item at the position
 * and picks the visible action views by status. Tapping redeem opens TradeRedeemDialog with the
 * text from setText1 and the gold price, and tapping delete asks for confirmation first. Either
 * confirmed action calls ApiClient behind a loading dialog and, on success, calls the activity's
 * onRefresh.
 */
package com.a3733.gamebox.adapter;

import android.content.DialogInterface;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanXiaoHaoMyRecycle;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoRecycleRecordActivity;
import com.a3733.gamebox.widget.dialog.TradeRedeemDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.DateUtils;
import util.DialogUtils;
import util.LoadingDialog;
import util.ToastUtil;

public class BuyXiaoHaoRecycleRecordAdapter extends HMBaseAdapter<JBeanXiaoHaoMyRecycle.DataBean.XiaoHaoRecycleRecordBean> {

    /**
     * Host activity, used as the Context for strings, dialogs, image loading and API calls, and as
     * the target of onRefresh after a successful action.
     */
    public XiaoHaoRecycleRecordActivity activity;
    /**
     * Passed unchanged to each TradeRedeemDialog; it stays null until setText1 is called, so a
     * redeem tap before that hands the dialog null.
     */
    public String text;

    public BuyXiaoHaoRecycleRecordAdapter(XiaoHaoRecycleRecordActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every row uses this one layout; viewType is ignored.
        return new ViewHolder(inflate(parent, R.layout.item_xiaohao_recycle_record));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.tvPtb)
        TextView tvPtb;
        @BindView(R.id.tvPtbNum)
        TextView tvPtbNum;
        @BindView(R.id.tvRedeem)
        TextView tvRedeem;
        @BindView(R.id.tvHaveRedeem)
        TextView tvHaveRedeem;
        @BindView(R.id.tvDelete)
        TextView tvDelete;
        @BindView(R.id.tvNoWayRedeem)
        TextView tvNoWayRedeem;

        @BindView(R.id.ivImg)
        ImageView ivImg;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvNickname)
        TextView tvNickname;
        @BindView(R.id.tvPaySum)
        TextView tvPaySum;
        @BindView(R.id.tvRecycleTime)
        TextView tvRecycleTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here, in the constructor, fills the fields before onBind can read them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // When the item is null, nothing in the row is updated, so a reused holder keeps the
            // previous item's text, visibility and click handling.
            final JBeanXiaoHaoMyRecycle.DataBean.XiaoHaoRecycleRecordBean bean = getItem(position);
            if (bean != null) {
                int status = bean.getStatus();
                // paySum is later joined into HTML through Java's float-to-string conversion, so
                // 30f appears as "30.0".
                final float paySum = bean.getPaySum();
                String nickname = bean.getNickname();
                long updateTime = bean.getUpdateTime();
                int recycleGold = bean.getRecycleGold();
                // redeemPriceGold is only shown in the dialog, while redeemPrice is what the
                // request sends, e.g. 12.5f goes out as "12.5".
                final float redeemPriceGold = bean.getRedeemPriceGold();
                final float redeemPrice = bean.getRedeemPrice();

                tvPtbNum.setText(String.valueOf(recycleGold));
                tvNickname.setText(String.format(activity.getString(R.string.role_placeholder), nickname));
                // The label and the amount get two different font colors; Html.fromHtml turns the
                // markup into styled text for the TextView.
                String payHtml = "<font color=#757575>" + activity.getString(R.string.recharge) + "</font><font color=#FE6600>" + paySum + "</font>";
                tvPaySum.setText(Html.fromHtml(payHtml));
                tvRecycleTime.setText(String.format(activity.getString(R.string.recovery_time_placeholder), DateUtils.formatTime(updateTime, DateUtils.DEFAULT_FORMAT)));

                BeanGame game = bean.getGame();
                // If game is null, or titlepic is null, the title and image are left as they were,
                // which in a reused holder means the earlier item's values.
                if (game != null) {
                    String titlepic = game.getTitlepic();
                    String title = game.getTitle();

                    tvTitle.setText(title);
                    if (titlepic != null)
                        ImageLoader.load(activity, titlepic, ivImg);
                }

                // 1: can be redeemed, 2: already redeemed, 13: can no longer be redeemed
                switch (status) {
                    case 1:
                        tvRedeem.setVisibility(View.VISIBLE);
                        tvNoWayRedeem.setVisibility(View.GONE);
                        tvHaveRedeem.setVisibility(View.GONE);
                        tvDelete.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvRedeem.setVisibility(View.GONE);
                        tvNoWayRedeem.setVisibility(View.GONE);
                        tvHaveRedeem.setVisibility(View.VISIBLE);
                        tvDelete.setVisibility(View.VISIBLE);
                        break;
                    case 13:
                        tvRedeem.setVisibility(View.GONE);
                        tvNoWayRedeem.setVisibility(View.VISIBLE);
                        tvHaveRedeem.setVisibility(View.GONE);
                        tvDelete.setVisibility(View.GONE);
                        break;
                }

                // throttleFirst lets only the first tap through in each 500 ms window, so taps at
                // 0 ms and 300 ms open a single dialog while one at 600 ms opens another.
                RxView.clicks(tvRedeem)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // bean and the prices are final locals captured at bind time, so
                                // the dialog and the request act on the item this holder showed
                                // when it was bound.
                                TradeRedeemDialog tradeRedeemDialog = new TradeRedeemDialog(activity, text, redeemPriceGold);
                                tradeRedeemDialog.setUserRedeem(new TradeRedeemDialog.RedeemListener() {
                                    @Override
                                    public void onRedeem(boolean success) {
                                        // Only a true result sends the request; false sends
                                        // nothing and shows no loading dialog.
                                        if (success) {
                                            LoadingDialog.showLoading(activity);
                                            // The record id and redeemPrice both go to the server
                                            // as strings.
                                            ApiClient.getInstance().redeemRecycle(activity, String.valueOf(bean.getId()), String.valueOf(redeemPrice), new ApiCallback<JBeanBase>() {
                                                @Override
                                                public void onError(int code, String msg) {
                                                    // The loading dialog is dismissed on both the error
                                                    // and the success path, so it never stays over the
                                                    // list after a reply.
                                                    LoadingDialog.dismissProgressDialog();
                                                    ToastUtil.show(activity, msg);
                                                }

                                                @Override
                                                public void onSuccess(JBeanBase jBeanBase) {
                                                    LoadingDialog.dismissProgressDialog();
                                                    // A non-empty server message is shown as is; when
                                                    // getMsg is empty, the local success string is used
                                                    // instead.
                                                    if (!isEmpty(jBeanBase.getMsg())) {
                                                        ToastUtil.show(activity, jBeanBase.getMsg());
                                                    } else {
                                                        ToastUtil.show(activity, activity.getString(R.string.successful_repurchase_of_trumpet));
                                                    }
                                                    // onRefresh is called after either message, so the
                                                    // list can pick up the record's new status.
                                                    activity.onRefresh();
                                                }
                                            });
                                        }
                                    }
                                }).show();
                            }
                        });

                RxView.clicks(tvDelete)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // The title is null, and the delete request is sent only from the
                                // listener passed here.
                                DialogUtils.showConfirm(activity, null,
                                        activity.getString(R.string.confirm_deletion),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                LoadingDialog.showLoading(activity);

                                                // status "100" marks the record as deleted
                                                ApiClient.getInstance().changeRecycleStatus(activity, String.valueOf(bean.getId()), "100", new ApiCallback<JBeanBase>() {
                                                    @Override
                                                    public void onError(int code, String msg) {
                                                        LoadingDialog.dismissProgressDialog();
                                                        ToastUtil.show(activity, msg);
                                                    }

                                                    @Override
                                                    public void onSuccess(JBeanBase jBeanBase) {
                                                        LoadingDialog.dismissProgressDialog();
                                                        ToastUtil.show(activity, activity.getString(R.string.deleted_successfully));
                                                        // After the success toast, onRefresh is called so
                                                        // the deleted record can drop out of the list.
                                                        activity.onRefresh();
                                                    }
                                                });
                                            }
                                        });
                            }
                        });
            }
        }
    }

    /**
     * Sets the text that later TradeRedeemDialog instances receive; rows already bound read the
     * field only when tapped, so they get the new value as well.
     */
    public void setText1(String text) {
        this.text = text;
    }
}
