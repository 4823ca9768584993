/*
 * Shows the user's own trade listings as rows and turns each row's buttons into server requests.
 * onBind reads the trade's numeric status and uses it to choose which of the edit, action, change
 * and polish buttons appear and how they look. It also subscribes click handlers that capture that
 * same status. Those handlers and their dialog callbacks come back to sendTradeStatus,
 * showChangePriceDialog or polishSaleAccount, each of which calls ApiClient. On success each asks
 * the owning fragment to refresh, so the rows are bound again with the new status.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.a3733.gamebox.bean.BeanPlatform;
import com.a3733.gamebox.bean.BeanStatus;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanPolishSaleAccount;
import com.a3733.gamebox.ui.xiaohao.AccountSaleDetailActivity;
import com.a3733.gamebox.ui.xiaohao.TabMyTradeChildFragment;
import com.a3733.gamebox.widget.dialog.TradeChangePriceDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import bus.RxBus;

import app.common.GameTextBinder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.LoadingDialog;
import util.ToastUtil;

public class TradeAdapter extends HMBaseAdapter<BeanXiaoHaoTrade> {

    /**
     * The owning fragment, used to start detail and edit screens and to call onRefresh after a
     * successful request; the request methods check it for null and then skip the refresh.
     */
    public TabMyTradeChildFragment fragment;

    public TradeAdapter(Activity context, TabMyTradeChildFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    /**
     * Every row uses the same layout and holder type, so viewType is not read.
     */
    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new MyTradeHolder(inflate(parent, R.layout.item_xiao_hao_my_new_trade));
    }

    /**
     * Holds one row's views and rebinds them for each position; the click handler classes reach
     * back through its adapter field and getAdapterActivity for dialogs, requests and screens.
     */
    public class MyTradeHolder extends HMBaseViewHolder {

        // 供点击处理类访问所属的适配器
        final TradeAdapter adapter = TradeAdapter.this;

        @BindView(R.id.tvResult)
        TextView tvResult;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvCheckFailTips)
        TextView tvCheckFailTips;
        @BindView(R.id.tvEdit)
        TextView tvEdit;
        @BindView(R.id.tvAction)
        TextView tvAction;
        @BindView(R.id.tvChange)
        TextView tvChange;
        @BindView(R.id.tvPolish)
        TextView tvPolish;
        @BindView(R.id.ivImg)
        ImageView ivImg;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.tvServerArea)
        TextView tvServerArea;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.llGameDetail)
        RelativeLayout llGameDetail;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvPtb)
        TextView tvPtb;
        @BindView(R.id.tvPtbTips)
        TextView tvPtbTips;
        @BindView(R.id.rlGame)
        RelativeLayout rlGame;
        @BindView(R.id.tvSpecifyUsername)        //指定买家游戏昵称
        TextView tvSpecifyUsername;
        @BindView(R.id.platformContainer)
        LinearLayout platformContainer;

        public MyTradeHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; they are null until this runs, so it must
            // come before any onBind.
            ButterKnife.bind(this, itemView);
        }

        // 所属适配器的Activity
        Activity getAdapterActivity() {
            return TradeAdapter.this.activity;
        }

        @Override
        public void onBind(int position) {
            // With a null item nothing below runs, so the row keeps whatever its previous binding
            // showed.
            BeanXiaoHaoTrade trade = getItem(position);
            if (trade == null)
                return;

            // bindStatus only paints tvResult from server text; the returned code alone drives the
            // buttons below and is captured by every click handler.
            int status = bindStatus(trade, tvResult);
            // tvTime is hidden for every status and is never shown by this holder.
            tvTime.setVisibility(View.GONE);
            // Each listed case sets all five buttons, hiding some and making the rest visible
            // through styleButton; a code outside 0–7 hits default, so a recycled row keeps its
            // previous buttons. styleButton's colour codes here are 3 for blue, 2 for yellow and 5
            // for grey.
            switch (status) {
                case 1:
                    // This visibility does not last: bindTradeDetails runs later and shows
                    // tvCheckFailTips only when the trade's remark is non-empty.
                    tvCheckFailTips.setVisibility(View.VISIBLE);
                    tvAction.setVisibility(View.GONE);
                    tvPolish.setVisibility(View.GONE);
                    styleButton(tvEdit, activity.getString(R.string.edit), 3);
                    styleButton(tvChange, activity.getString(R.string.cancel), 5);
                    break;
                case 2:
                    tvCheckFailTips.setVisibility(View.GONE);
                    tvPolish.setVisibility(View.GONE);
                    styleButton(tvEdit, activity.getString(R.string.edit), 3);
                    styleButton(tvAction, activity.getString(R.string.grounding), 2);
                    styleButton(tvChange, activity.getString(R.string.cancel), 5);
                    break;
                // The only status with a polish button, and the only one whose polish click sends
                // a request, because the handler checks for code 3 again.
                case 3:
                    tvCheckFailTips.setVisibility(View.GONE);
                    tvEdit.setVisibility(View.GONE);
                    styleButton(tvAction, activity.getString(R.string.off_the_shelf), 2);
                    styleButton(tvChange, activity.getString(R.string.cancel), 5);
                    // Default label; the polishStatus branch below replaces it for values 0–3, and
                    // any other value keeps this label and leaves the enabled state as the
                    // previous binding left it.
                    styleButton(tvPolish, activity.getString(R.string.polish_the_trumpet), 2);
                    // Values 1 and 3 disable the button with the grey already-polished label, and
                    // 0 and 2 keep it enabled. For example, polishStatus 3 gives
                    // it_has_been_polished_today with colour 5 and disabled, so taps produce no
                    // click.
                    int polishStatus = trade.getPolishStatus();
                    if (polishStatus == 0) {//可擦亮
                        styleButton(tvPolish, activity.getString(R.string.polish_the_trumpet), 2);
                        tvPolish.setEnabled(true);
                    } else if (polishStatus == 1) {//无需擦亮
                        styleButton(tvPolish, activity.getString(R.string.it_has_been_polished_today), 5);
                        tvPolish.setEnabled(false);
                    } else if (polishStatus == 2) {//可擦亮
                        styleButton(tvPolish, activity.getString(R.string.svip_secondary_polishing), 2);
                        tvPolish.setEnabled(true);
                    } else if (polishStatus == 3) {//已擦亮
                        styleButton(tvPolish, activity.getString(R.string.it_has_been_polished_today), 5);
                        tvPolish.setEnabled(false);
                    }
                    break;
                case 4:
                    tvCheckFailTips.setVisibility(View.GONE);
                    tvPolish.setVisibility(View.GONE);
                    styleButton(tvEdit, activity.getString(R.string.edit), 3);
                    styleButton(tvAction, activity.getString(R.string.grounding), 2);
                    styleButton(tvChange, activity.getString(R.string.cancel), 5);
                    break;
                // Codes 5 and 7 keep only tvChange, relabelled delete, which CancelChangeConsumer
                // maps to the delete confirmation.
                case 5:
                    tvCheckFailTips.setVisibility(View.GONE);
                    tvEdit.setVisibility(View.GONE);
                    tvAction.setVisibility(View.GONE);
                    tvPolish.setVisibility(View.GONE);
                    styleButton(tvChange, activity.getString(R.string.delete), 5);
                    break;
                // Codes 6 and 0 hide every button, and every click handler also does nothing for
                // these codes.
                case 6:
                    tvCheckFailTips.setVisibility(View.GONE);
                    tvEdit.setVisibility(View.GONE);
                    tvAction.setVisibility(View.GONE);
                    tvChange.setVisibility(View.GONE);
                    tvPolish.setVisibility(View.GONE);
                    break;
                case 0:
                    tvCheckFailTips.setVisibility(View.GONE);
                    tvEdit.setVisibility(View.GONE);
                    tvAction.setVisibility(View.GONE);
                    tvChange.setVisibility(View.GONE);
                    tvPolish.setVisibility(View.GONE);
                    break;
                case 7:
                    tvCheckFailTips.setVisibility(View.GONE);
                    tvEdit.setVisibility(View.GONE);
                    tvAction.setVisibility(View.GONE);
                    tvPolish.setVisibility(View.GONE);
                    styleButton(tvChange, activity.getString(R.string.delete), 5);
                    break;
                default:
                    break;
            }

            // Runs after the switch, so its remark check decides the final visibility of
            // tvCheckFailTips.
            bindTradeDetails(trade, ivImg, tvTitle, tvSubTitle, tvServerArea, tvContent, tvPrice, tvPtb, tvPtbTips, tvCheckFailTips,platformContainer, tvSpecifyUsername);
            // throttleFirst lets the first click through and drops further clicks for 500 ms, so a
            // double tap does not open two screens or send two requests. The row body opens the
            // trade's detail screen, passing 2.
            RxView.clicks(rlGame)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // 跳转到交易详情
                            AccountSaleDetailActivity.startByTradeForRequestCode(fragment, trade, 2);
                        }
                    });
            // The three button handlers get this holder, the status code from this bind and the
            // trade; they branch on the captured code, not on the trade's current status.
            RxView.clicks(tvEdit)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new EditClickConsumer(this, status, trade));

            RxView.clicks(tvAction)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new SellActionConsumer(this, status, trade));

            RxView.clicks(tvChange)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new CancelChangeConsumer(this, status, trade));

            RxView.clicks(tvPolish)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Checks the captured code again before sending the trade id and xhId
                            // as strings.
                            if (status == 3)
                                polishSaleAccount(String.valueOf(trade.getId()), String.valueOf(trade.getXhId()));
                        }
                    });
        }
    }

    /**
     * 绑定详情
     */
    public final void bindTradeDetails(BeanXiaoHaoTrade trade, ImageView ivImg,
                                  TextView tvTitle, TextView tvSubTitle,
                                  TextView tvServerArea, TextView tvContent, TextView tvPrice, TextView tvPtb, TextView tvPtbTips, TextView tvCheckFailTips,
                                  LinearLayout platformContainer, TextView tvSpecifyUsername) {
        // A null trade leaves every passed view untouched.
        if (trade != null) {
            // 游戏Icon、标题、子标题
            BeanGame game = trade.getGame();
            // Without a game, the icon, title and subtitle keep their previous values.
            if (game != null) {
                // 图标
                String iconUrl = game.getTitlepic();
                // A null icon URL skips loading, so a recycled ImageView keeps its old image.
                if (iconUrl != null) {
                    ImageLoader.loadRounded(activity, iconUrl, ivImg, 6.0F, R.drawable.shape_place_holder);
                }

                // 游戏标题
                tvTitle.setText(game.getTitle());

                // Called after setText, so any change bindTitle makes to tvTitle wins over the
                // plain title.
                GameTextBinder.bindTitle(tvTitle, tvSubTitle, game);
            }

            // 区服
            tvServerArea.setText(String.format(activity.getString(R.string.regional_service), trade.getGameArea()));
            // 小号ID
            tvContent.setText(String.format(activity.getString(R.string.trumpet_id_lowercase), trade.getXhId()));
            // PTB
            {
                // tvPtb and tvPtbTips are made visible for every trade; the gain value is shown in
                // its string form.
                tvPtb.setVisibility(View.VISIBLE);
                tvPtb.setText(String.valueOf(trade.getGainPtb()));
            }
            // PTB固定贴士
            {
                tvPtbTips.setVisibility(View.VISIBLE);
            }

            // 动态贴士
            {
                String remark = trade.getRemark();
                // An empty remark hides the tips line; otherwise the line shows the remark,
                // overriding whatever the status switch chose.
                if (isEmpty(remark)) {
                    tvCheckFailTips.setVisibility(View.GONE);
                } else {
                    tvCheckFailTips.setVisibility(View.VISIBLE);
                    tvCheckFailTips.setText(remark);
                }
            }
            //平台
            List<BeanPlatform> platforms = trade.getPlatforms();
            // The platform list from the trade is handed over unchanged, even when it is null or
            // empty.
            GameTextBinder.bindPlatforms(activity, platformContainer, platforms);
            // 是否显示指定玩家
            {
                // Shown only when a specify username is set, formatted into the designated_player
                // string.
                if (isEmpty(trade.getSpecifyUsername())) {
                    tvSpecifyUsername.setVisibility(View.GONE);
                } else {
                    tvSpecifyUsername.setVisibility(View.VISIBLE);
                    tvSpecifyUsername.setText(String.format(activity.getString(R.string.designated_player), trade.getSpecifyUsername()));
                }
            }
        }
    }

    /**
     * 样式，边框、背景、文字颜色
     *
     * @param btn:     控件
     * @param text:    文字
     * @param colorId: 颜色id
     */
    public final void styleButton(TextView btn, String text, int colorId) {
        // Empty or null text leaves visibility and label unchanged, so a hidden button stays
        // hidden while it is still recoloured.
        if (!TextUtils.isEmpty(text)) {
            btn.setVisibility(View.VISIBLE);
            btn.setText(text);
        }
        // Codes 1–5 each set a text colour and a matching background; 6 sets only the grey text
        // and keeps the current background; any other code changes neither.
        switch (colorId) {
            case 1:
                btn.setTextColor(activity.getResources().getColor(R.color.trade_red));
                btn.setBackgroundResource(R.drawable.shape_trade_red);
                break;
            case 2:
                btn.setTextColor(activity.getResources().getColor(R.color.trade_yellow));
                btn.setBackgroundResource(R.drawable.shape_trade_yellow);
                break;
            case 3:
                btn.setTextColor(activity.getResources().getColor(R.color.trade_blue));
                btn.setBackgroundResource(R.drawable.shape_trade_blue);
                break;
            case 4:
                btn.setTextColor(activity.getResources().getColor(R.color.trade_green));
                btn.setBackgroundResource(R.drawable.shape_trade_green);
                break;
            case 5:
                btn.setTextColor(activity.getResources().getColor(R.color.trade_grey888));
                btn.setBackgroundResource(R.drawable.shape_trade_grey);
                break;
            case 6:
                btn.setTextColor(activity.getResources().getColor(R.color.trade_grey888));
                break;
            default:
                break;
        }
    }

    /**
     * 绑定交易状态，使用服务器返回的文字和颜色
     *
     * @param trade
     * @param tvResult: 结果控件
     */
    public final int bindStatus(BeanXiaoHaoTrade trade, TextView tvResult) {
        // The code is returned even without statusInfo, and in that case tvResult keeps its
        // earlier text and colour.
        int status = trade.getStatus();
        BeanStatus statusInfo = trade.getStatusInfo();
        if (statusInfo != null) {
            // Color.parseColor accepts #RRGGBB, #AARRGGBB or a few colour names and throws
            // IllegalArgumentException for anything else, so the server's colour string must be in
            // one of those forms.
            tvResult.setTextColor(Color.parseColor(statusInfo.getColor()));
            tvResult.setText(statusInfo.getStr());
        }
        return status;
    }

    /**
     * 修改出售价格
     */
    public final void showChangePriceDialog(BeanXiaoHaoTrade trade) {
        // The dialog is built for this trade, and its confirm hands back the new price and gain
        // value as strings.
        TradeChangePriceDialog priceDialog = new TradeChangePriceDialog(activity, trade);
        priceDialog.setUserChangePrice(new TradeChangePriceDialog.ChangePriceListener() {
            @Override
            public void onConfirm(String tradePrice, String gainPtb) {
                // The price request is keyed by ssId, not by the trade id that status changes
                // send.
                int ssId = trade.getSsId();
                // A loading dialog covers the request, and both callbacks dismiss it.
                LoadingDialog.showLoading(activity);
                ApiClient.getInstance().editTradePrice(activity, String.valueOf(ssId), tradePrice, gainPtb, new ApiCallback<JBeanBase>() {
                    @Override
                    public void onError(int code, String msg) {
                        // On error only the loading dialog closes; the price dialog stays open and
                        // no message is shown, so the user can try again.
                        LoadingDialog.dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(JBeanBase data) {
                        LoadingDialog.dismissProgressDialog();
                        // The price dialog closes only after a success.
                        priceDialog.dismiss();

                        String msg = data.getMsg();
                        // Falls back to a local success text when the server message is empty.
                        if (isEmpty(msg)) {
                            msg = activity.getString(R.string.modified_successfully);
                        }
                        ToastUtil.show(activity, msg);

                        // Refreshing binds the rows again so the new price appears.
                        if (fragment != null) {
                            fragment.onRefresh();
                        }
                    }
                });
            }
        }).show();
    }

    /**
     * 发送交易状态
     */
    public final void sendTradeStatus(String id, String status) {
        // Shared by every status callback, with ids and codes sent as strings; for example, the
        // shelf confirm sends the trade id with "3". No loading dialog is shown.
        ApiClient.getInstance().changeTradeStatus(activity, id, status, new ApiCallback<JBeanBase>() {
            @Override
            public void onError(int code, String msg) {
                // Shows the server's error text and does not refresh, so the row keeps its old
                // buttons.
                ToastUtil.show(activity, msg);
            }

            @Override
            public void onSuccess(JBeanBase data) {
                // The server message is shown as it is, without the empty-message fallback the
                // other two requests use.
                ToastUtil.show(activity, data.getMsg());
                // Refreshing binds the rows again, so the new status chooses the buttons.
                if (fragment != null)
                    fragment.onRefresh();
            }
        });
    }

    /**
     * 擦亮游戏小号
     *
     * @param id   交易ID
     * @param xhId 小号ID
     */
    public final void polishSaleAccount(String id, String xhId) {
        // Reached only from a status 3 row's polish button, with the trade id and xhId.
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().polishSaleAccount(activity, id, xhId, new ApiCallback<JBeanPolishSaleAccount>() {
            @Override
            public void onError(int code, String msg) {
                // An error only closes the loading dialog and shows nothing.
                LoadingDialog.dismissProgressDialog();
            }

            @Override
            public void onSuccess(JBeanPolishSaleAccount data) {
                LoadingDialog.dismissProgressDialog();

                // Falls back to the local polished-today text when the server message is empty.
                String msg = data.getMsg();
                if (isEmpty(msg))
                    msg = activity.getString(R.string.the_trumpet_was_polished_successfully_today);
                ToastUtil.show(activity, msg);

                if (fragment != null)
                    fragment.onRefresh();

                // After the local refresh, also posts the string refresh_buy_list on the default
                // RxBus for any subscriber listening for it.
                RxBus.getDefault().post("refresh_buy_list");
            }
        });
    }

}
