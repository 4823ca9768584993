/*
 * Shows a user's trade orders as list rows and turns taps on a row into order actions. onBind
 * reads one order, has bindStatus set the status label from the order's status info, styles the
 * time and two action buttons by the status code with styleTag, and fills game, area, ID, price
 * and platforms via bindOrderViews. Taps on the action buttons either fetch a payment URL and open
 * it in a web page started from the fragment, or show a cancel or delete dialog that ends in
 * requestOrderStatusChange. A successful status change shows the server message and asks the
 * fragment to refresh the whole list. The adapter's activity and the fragment are shared by all
 * rows and handlers.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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
import com.a3733.gamebox.bean.BeanTradeSnapShot;
import com.a3733.gamebox.bean.BeanXiaoHaoOrder;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanXiaoHaoPayUrl;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.xiaohao.TabMyTradeChildFragment;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoOrderDetailActivity;
import com.a3733.gamebox.widget.dialog.TradeCancelWaitToPayDialog;
import com.a3733.gamebox.widget.dialog.TradeLoginTipDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.GameTextBinder;

import image.ImageLoader;

import util.DensityUtils;
import util.DialogUtils;
import util.ToastUtil;

/**
 * 交易订单列表数据适配器
 */
public class OrderAdapter extends HMBaseAdapter<BeanXiaoHaoOrder> {

    /**
     * Fragment used to start the detail and payment pages and to refresh after a status change;
     * only requestOrderStatusChange checks it for null.
     */
    private TabMyTradeChildFragment tradeFragment;

    public OrderAdapter(Activity context, TabMyTradeChildFragment tradeFragment) {
        super(context);
        this.tradeFragment = tradeFragment;
    }
    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is ignored.
        return new MyOrderHolder(inflate(parent, R.layout.item_xiao_hao_my_new_trade));
    }


    //更改订单状态
    private void requestOrderStatusChange(String orderId, String status) {
        // Callers pass status "2" from the cancel dialog and "100" from the delete confirmation.
        // Both outcomes show a toast, and only success triggers a refresh.
        ApiClient.getInstance().changeOrderStatus(activity, orderId, status, new ApiCallback<JBeanBase>() {
            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(activity, msg);
            }

            @Override
            public void onSuccess(JBeanBase bean) {
                ToastUtil.show(activity, bean.getMsg());
                //这里要刷新全部数据
                if (tradeFragment != null) {
                    tradeFragment.onRefresh();
                }
            }
        });
    }

    /**
     * Fields are filled by the binding class by ID; onBind re-binds content and click handlers
     * each time the holder is reused.
     */
    public class MyOrderHolder extends HMBaseViewHolder {

        @BindView(R.id.tvResult)
        TextView tvResult;   //状态文字
        @BindView(R.id.tvTime)
        TextView tvTime;//订单有效时间
        @BindView(R.id.tvEdit)
        TextView tvEdit;
        @BindView(R.id.tvAction)
        TextView tvAction;  //付款或登录说明
        @BindView(R.id.tvChange)
        TextView tvChange;  //取消或删除

        @BindView(R.id.tvCheckFailTips)
        TextView tvCheckFailTips;
        @BindView(R.id.ivImg)
        ImageView ivImg;    //游戏图片
        @BindView(R.id.tvTitle)
        TextView tvTitle;   //游戏名称
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle; //游戏副标题
        @BindView(R.id.tvServerArea)
        TextView tvServerArea;  //游戏区服
        @BindView(R.id.tvContent)
        TextView tvContent; //小号ID
        @BindView(R.id.llGameDetail)
        RelativeLayout llGameDetail;
        @BindView(R.id.tvPrice)
        TextView tvPrice;   //商品价格
        @BindView(R.id.tvPtb)
        TextView tvPtb;
        @BindView(R.id.tvPtbTips)
        TextView tvPtbTips;
        @BindView(R.id.rlGame)
        RelativeLayout rlGame; // 游戏信息区
        @BindView(R.id.platformContainer)
        LinearLayout platformContainer;

        public MyOrderHolder(View root) {
            super(root);
            // Must run before onBind, which reads all the annotated fields.
            ButterKnife.bind(this, root);
        }

        @Override
        public void onBind(int position) {
            // A null item returns at once, so a recycled row keeps whatever it showed before.
            final BeanXiaoHaoOrder order = getItem(position);
            if (order == null) {
                return;
            }

            int status = bindStatus(order, tvResult);
            long orderValidTime = order.getCountdown();
            // Integer division truncates; a countdown of 119 gives 1 minute, and anything under 60
            // gives 0.
            long minute = orderValidTime / 60;
            // The text is built for every status but shown only for status 0.
            String residueTime = String.format(activity.getString(R.string.close_in_minutes), minute);

            // Only codes 0, 1 and 2 set the visibility of the time and button views; for any other
            // code they keep what a recycled row last showed. styleTag makes a view visible again,
            // so hiding in one case does not stick when the row is reused.
            switch (status) {
                case 0: // 待付款
                    // Style 6 changes only the text colour, leaving the time view without a tag
                    // background.
                    styleTag(tvTime, residueTime, 6);
                    tvEdit.setVisibility(View.GONE);
                    styleTag(tvAction, activity.getString(R.string.payment), 2);
                    styleTag(tvChange, activity.getString(R.string.cancel), 5);
                    break;
                case 1: // 已付款
                    tvTime.setVisibility(View.GONE);
                    tvEdit.setVisibility(View.GONE);
                    styleTag(tvAction, activity.getString(R.string.how_to_login), 2);
                    styleTag(tvChange, activity.getString(R.string.delete), 5);
                    break;
                case 2:
                    tvTime.setVisibility(View.GONE);
                    tvEdit.setVisibility(View.GONE);
                    tvAction.setVisibility(View.GONE);
                    styleTag(tvChange, activity.getString(R.string.delete), 5);
                    break;
                default:
                    break;
            }

            bindOrderViews(order, ivImg, tvTitle, tvSubTitle, tvServerArea, tvContent, tvPrice, tvPtb, tvPtbTips, platformContainer);

            // RxView.clicks installs the view's click listener, so each bind replaces the previous
            // handler; throttleFirst drops taps arriving within 500 ms after a handled one.
            RxView.clicks(rlGame).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            XiaoHaoOrderDetailActivity.startByOrder(tradeFragment, order);
                        }
                    });

            // Captured so the click handlers act on this row's order even after the list scrolls.
            final String orderId = order.getOrderId(); //订单id

            RxView.clicks(tvAction).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // status is the value from this bind. Status 0 asks for a payment URL
                            // only when the ID passes the isEmpty check, and status 1 opens the
                            // login help dialog.
                            switch (status) {
                                case 0: // 待付款
                                    if (!isEmpty(orderId)) {
                                        requestPayUrl(orderId);
                                    }
                                    break;
                                case 1: // 已付款
                                    new TradeLoginTipDialog(activity).show();
                                    break;
                                case 2:
                                    break;
                                default:
                                    break;
                            }
                        }
                    });

            // The cancel/delete button uses a named listener that keeps the status and order ID
            // from this bind.
            RxView.clicks(tvChange).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new TradeActionClickListener(status, orderId));
        }

        //删除订单的对话框或取消
        public class TradeActionClickListener implements Consumer<Object> {

            /**
             * Both fields are fixed at construction and also read by the nested dialog callbacks.
             */
            private final int status;
            private final String orderId;

            public TradeActionClickListener(int status, String orderId) {
                this.status = status;
                this.orderId = orderId;
            }

            @Override
            public void accept(Object o) throws Exception {
                // Status 0 offers cancellation. Statuses 1 and 2 both ask for delete confirmation.
                // Other codes do nothing.
                switch (status) {
                    case 0:
                        new TradeCancelWaitToPayDialog(activity)
                                .setUserCancelWaitToPay(new CancelWaitToPayCallback()).show(); // 未付款取消订单
                        break;
                    case 1: // 删除订单
                    case 2:
                        // No title is given; the message warns that a deleted order cannot be
                        // restored.
                        DialogUtils.showConfirm(activity, null, activity.getString(R.string.it_cannot_be_restored_after_deletion),
                                new DeleteConfirmClickListener());
                        break;
                    default:
                        break;
                }
            }

            //回调
            public class CancelWaitToPayCallback implements TradeCancelWaitToPayDialog.CancelWaitToPayListener {

                @Override
                public void onConfirm(boolean isPay) {
                    if (isPay) {
                        requestOrderStatusChange(orderId, String.valueOf(2));
                    } else {
                        requestPayUrl(orderId);
                    }
                }
            }

            //确认删除
            public class DeleteConfirmClickListener implements DialogInterface.OnClickListener {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Sends status "100" for the captured order; the list refreshes only if the
                    // server accepts it.
                    requestOrderStatusChange(orderId, String.valueOf(100));
                }
            }

        }



        /**
         * Asks the server for a payment URL, passing the fixed argument "201". Each level of the
         * response is null-checked, so a missing or empty URL ends silently, and only errors show
         * a toast.
         */
        private void requestPayUrl(String orderId) {
            ApiClient.getInstance().getXiaohaoPayUrl(activity, orderId, "201", new ApiCallback<JBeanXiaoHaoPayUrl>() {
                @Override
                public void onError(int code, String msg) {
                    ToastUtil.show(activity, msg);
                }

                @Override
                public void onSuccess(JBeanXiaoHaoPayUrl bean) {
                    if (bean != null) {
                        JBeanXiaoHaoPayUrl.DataBean data = bean.getData();
                        if (data != null) {
                            String payUrl = data.getPayUrl();
                            if (!isEmpty(payUrl)) {
                                WebViewActivity.startByOrder(tradeFragment, payUrl, 1);
                            }
                        }
                    }
                }
            });
        }

    }

    // 绑定订单状态
    private int bindStatus(BeanXiaoHaoOrder order, TextView tvStatus) {
        // The returned code always comes from getStatus, even when statusInfo is missing; in that
        // case the label keeps its previous text and colour.
        int status = order.getStatus();
        BeanStatus statusInfo = order.getStatusInfo();
        if (statusInfo != null) {
            statusInfo.getCodeX();
            String color = statusInfo.getColor();
            String str = statusInfo.getStr();
            // The colour string must be a form Color.parseColor accepts, such as "#RRGGBB", or the
            // call throws.
            tvStatus.setTextColor(Color.parseColor(color));
            tvStatus.setText(str);
        }
        return status;
    }

    private void bindOrderViews(BeanXiaoHaoOrder order, ImageView ivImg, TextView tvGameName,
                                TextView tvSubTitle, TextView tvArea, TextView tvId, TextView tvPrice, TextView tvPtb,
                                TextView tvPtbTips, LinearLayout platformContainer) {
        if (order == null) {
            return;
        }

        BeanGame game = order.getGame();
        if (game != null) {
            // With no picture URL the image view keeps its previous content.
            String titlePic = game.getTitlepic();
            if (titlePic != null)
                ImageLoader.loadRounded(activity, titlePic, ivImg, 6.0F, R.drawable.shape_place_holder);

            tvGameName.setText(game.getTitle());
            // The title is set directly first, and then GameTextBinder gets the title, subtitle
            // and game.
            GameTextBinder.bindTitle(tvGameName, tvSubTitle, game);
        }

        BeanTradeSnapShot tradeSnapshot = order.getTradeSnapshot();
        if (tradeSnapshot != null) {
            // Area, ID and price are filled only when a snapshot exists; otherwise those views
            // keep earlier values.
            tvArea.setText(String.format(activity.getString(R.string.regional_service), tradeSnapshot.getGameArea()));
            tvId.setText(String.format(activity.getString(R.string.trumpet_id_lowercase), order.getXhId()));

            tvPrice.setVisibility(View.VISIBLE);
            // The price gets the fullwidth yen sign in front, and the span from index 0 to 1
            // shrinks only that sign to 12 dp. For price 30 the text is "￥30", with the sign at 12
            // dp and the digits at the view's own size.
            SpannableString sSpan = new SpannableString("\uffe5" + tradeSnapshot.getPrice());
            sSpan.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(12.0F)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPrice.setText(sSpan);
        }

        // 游戏平台
        List<BeanPlatform> platforms = order.getPlatforms();
        // Platforms are passed as returned, with no null check here.
        GameTextBinder.bindPlatforms(activity, platformContainer, platforms);

    }

    // 根据订单状态修饰文本框
    private void styleTag(TextView tvStatus, String str, int i) {
        // An empty or null string leaves the view's visibility and text unchanged, but the colour
        // style below is still applied.
        if (!TextUtils.isEmpty(str)) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(str);
        }
        // Codes 1 to 5 set both text colour and tag background, code 6 sets only the text colour
        // and keeps the current background, and any other code changes nothing.
        switch (i) {
            case 1: // 红色
                tvStatus.setTextColor(activity.getResources().getColor(R.color.trade_red));
                tvStatus.setBackgroundResource(R.drawable.shape_trade_red);
                break;
            case 2: // 黄色
                tvStatus.setTextColor(activity.getResources().getColor(R.color.trade_yellow));
                tvStatus.setBackgroundResource(R.drawable.shape_trade_yellow);
                break;
            case 3: // 蓝色
                tvStatus.setTextColor(activity.getResources().getColor(R.color.trade_blue));
                tvStatus.setBackgroundResource(R.drawable.shape_trade_blue);
                break;
            case 4: // 绿色
                tvStatus.setTextColor(activity.getResources().getColor(R.color.trade_green));
                tvStatus.setBackgroundResource(R.drawable.shape_trade_green);
                break;
            case 5: // 灰色系
                tvStatus.setTextColor(activity.getResources().getColor(R.color.trade_grey888));
                tvStatus.setBackgroundResource(R.drawable.shape_trade_grey);
                break;
            case 6: // 倒计时等灰色文字
                tvStatus.setTextColor(activity.getResources().getColor(R.color.trade_grey888));
                break;
            default:
                break;
        }
    }
}
