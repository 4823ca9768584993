/*
 * Renders one order held in the static currentOrder field and handles the actions a user can take
 * on it. start stores the order before launching, so the order never travels in the Intent.
 * onCreate then fills the views from it and attaches click handlers that read the same field. A
 * successful close request marks that shared order closed and calls initView again, so the screen
 * redraws from the changed object. Taps on the avatar or name open the game page, and the pay
 * button opens the order's payment URL in a web view.
 */
package com.a3733.gamebox.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMBaseActivity;
import cn.melsavio.libraries.util.CommonPopupWindowUtils;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanMyOrder;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiClient;
import api.ApiCallback;

import java.util.concurrent.TimeUnit;

import app.common.ServiceContactHelper;

import image.ImageLoader;

import util.DateUtils;
import util.ToastUtil;
import util.ActivityNavigator;

public class MyOrderDetailActivity extends HMBaseActivity {

    /**
     * Values compared with getRefundStatus(): 1 and 2 switch the screen into refund mode, and 0
     * leaves the pay-status layout as it is.
     */
    public static final int ORDER_REFUND_NO = 0;
    public static final int ORDER_REFUNDING = 1;
    public static final int ORDER_REFUND_SUCC = 2;

    /**
     * Values compared with getStatus() when the order is not closed; any value other than 1 or 2,
     * including 3, falls through to the closed layout.
     */
    public static final int ORDER_WAIT_PAY = 1;
    public static final int ORDER_PAY = 2;
    public static final int ORDER_DELETE = 3;

    /**
     * Shared between start and the new instance; every handler and render method reads this one
     * object, so changes made to it show on the next initView.
     */
    public static JBeanMyOrder.BeanMyOrderList currentOrder;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvOriginalPrice)
    TextView tvOriginalPrice;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvPayPriceTip)
    TextView tvPayPriceTip;
    @BindView(R.id.tvPayPrice)
    TextView tvPayPrice;
    @BindView(R.id.tvRefundPriceTip)
    TextView tvRefundPriceTip;
    @BindView(R.id.tvRefundPrice)
    TextView tvRefundPrice;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.llBtn)
    LinearLayout llBtn;
    @BindView(R.id.tvOrderNoTip)
    TextView tvOrderNoTip;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvOrderTimeCreateTip)
    TextView tvOrderTimeCreateTip;
    @BindView(R.id.tvOrderTimeCreate)
    TextView tvOrderTimeCreate;
    @BindView(R.id.tvTimeTip)
    TextView tvTimeTip;
    @BindView(R.id.tvUpdateTime)
    TextView tvUpdateTime;
    @BindView(R.id.tvPayTypeTip)
    TextView tvPayTypeTip;
    @BindView(R.id.tvPayType)
    TextView tvPayType;

    @BindView(R.id.tvRefundTimeTip)
    TextView tvRefundTimeTip;
    @BindView(R.id.tvRefundTime)
    TextView tvRefundTime;

    /**
     * Built lazily on the first tap of tvMore and reused for later taps.
     */
    public CommonPopupWindowUtils morePopup; // 更多弹窗

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_detail;
    }

    /**
     * Left empty because the order arrives through currentOrder, not through Intent extras.
     */
    @Override
    public void readIntentExtras() {

    }

    /**
     * Shows a missing-parameter toast and opens nothing when order is null; otherwise the field is
     * set before the launch so it is ready when onCreate runs.
     */
    public static void start(Context context, JBeanMyOrder.BeanMyOrderList order) {
        if (order == null) {
            ToastUtil.show(context, context.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, MyOrderDetailActivity.class);
        currentOrder = order;
        ActivityNavigator.start(context, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityNavigator.setStatusBarLightMode(activity, true);

        // Views are filled before listeners are attached, and both rely on the views bound by the
        // base class from getLayoutId.
        initView();
        initListener();
    }

    /**
     * Every handler uses throttleFirst, so only the first tap in each window counts: 1000 ms for
     * back, more, pay and cancel, 500 ms for avatar and name.
     */
    public final void initListener() {
        RxView.clicks(ivBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });
        RxView.clicks(tvMore)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showMorePopup(currentOrder, tvMore);
                    }
                });

        RxView.clicks(tvPay)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (currentOrder == null)
                            return;
                        String orderPayUrl = currentOrder.getPayUrl();
                        // Nothing happens when the order has no payment URL, so a tap on a closed
                        // or paid order with no URL does nothing.
                        if (isEmpty(orderPayUrl))
                            return;
                        WebViewActivity.startByOrder(activity, orderPayUrl, 1);
                    }
                });

        RxView.clicks(tvCancel)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (currentOrder == null) {
                            return;
                        }
                        String orderId = currentOrder.getOrderId();
                        // Cancelling needs an order id because requestCancelOrder sends it to the
                        // server; with no id the confirm dialog is not shown.
                        if (isEmpty(orderId)) {
                            return;
                        }
                        showCancelDialog(currentOrder);
                    }
                });

        // Avatar and name both lead to the same game detail page, keyed by the order's game id.
        RxView.clicks(ivAvatar)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (currentOrder == null)
                            return;
                        GameDetailActivity.start(activity, currentOrder.getGameId());
                    }
                });
        RxView.clicks(tvName)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (currentOrder == null)
                            return;
                        GameDetailActivity.start(activity, currentOrder.getGameId());
                    }
                });
    }

    /**
     * Does nothing when no order is set; otherwise fills the fixed fields and then hands
     * status-dependent views to updateStatusViews.
     */
    public final void initView() {
        if (currentOrder != null) {
            tvName.setText(currentOrder.getTitle());
            tvTitle.setText(currentOrder.getSubtitle());
            ImageLoader.loadRounded(activity, currentOrder.getTitlepic(), ivAvatar, 8.0F, R.drawable.shape_place_holder, 95);
            tvOriginalPrice.setText(currentOrder.getOriginalPrice());
            // The template receives the original and discount prices as two format arguments.
            tvTips.setText(String.format(getString(R.string.total_price_discount), currentOrder.getOriginalPrice(),
                    currentOrder.getDiscountPrice()));
            tvOrderNo.setText(currentOrder.getOrderId());
            tvOrderTimeCreate.setText(DateUtils.formatTime(currentOrder.getCreateTime(), DateUtils.DEFAULT_FORMAT));

            updateStatusViews();
        }
    }

    /**
     * Callers must ensure currentOrder is not null. The pay state is applied first and the refund
     * state after, so a refund overrides the status text and hides time rows set here.
     */
    public final void updateStatusViews() {
        // A closed flag of 1 wins over the status, so status 2 with closed 1 still shows
        // transaction closed and the cancellation time.
        if (currentOrder.getClosed() == 1) { // 交易关闭（已取消）
            tvStatus.setText(R.string.transaction_closure);
            tvPayPriceTip.setText(R.string.actual_payment);
            tvPayPrice.setText(currentOrder.getAmount());
            llBtn.setVisibility(View.GONE);
            tvTimeTip.setVisibility(View.VISIBLE);
            tvTimeTip.setText(R.string.cancellation_time);
            tvUpdateTime.setVisibility(View.VISIBLE);
            tvUpdateTime.setText(DateUtils.formatTime(currentOrder.getUpdateTime(), DateUtils.DEFAULT_FORMAT));
        } else {
            int orderStatus = currentOrder.getStatus();
            // Only the awaiting-payment branch shows llBtn, which holds the pay and cancel
            // buttons.
            if (orderStatus == ORDER_WAIT_PAY) { // 待支付
                tvStatus.setText(R.string.order_to_be_paid);
                tvPayPriceTip.setText(R.string.payment_required);
                tvPayPrice.setText(currentOrder.getAmount());
                llBtn.setVisibility(View.VISIBLE);
            } else if (orderStatus == ORDER_PAY) { // 已完成
                tvStatus.setText(R.string.order_completed);
                tvPayPriceTip.setText(R.string.actual_payment);
                tvPayPrice.setText(currentOrder.getAmount());
                llBtn.setVisibility(View.GONE);
                tvTimeTip.setVisibility(View.VISIBLE);
                tvTimeTip.setText(R.string.order_time);
                tvUpdateTime.setVisibility(View.VISIBLE);
                // A payment time of 0 leaves tvUpdateTime unchanged instead of formatting a zero
                // timestamp.
                if (currentOrder.getPayTime() != 0) {
                    tvUpdateTime.setText(DateUtils.formatTime(currentOrder.getPayTime(), DateUtils.DEFAULT_FORMAT));
                }
                tvPayTypeTip.setVisibility(View.VISIBLE);
                tvPayType.setVisibility(View.VISIBLE);
                tvPayType.setText(currentOrder.getPayway());
                // The more menu is shown only for completed orders; its sole option sends the user
                // to customer service for a refund.
                tvMore.setVisibility(View.VISIBLE);
            } else { // 交易关闭
                tvStatus.setText(R.string.transaction_closure);
                tvPayPriceTip.setText(R.string.actual_payment);
                tvPayPrice.setText(currentOrder.getAmount());
                llBtn.setVisibility(View.GONE);
                tvTimeTip.setVisibility(View.VISIBLE);
                tvTimeTip.setText(R.string.cancellation_time);
                tvUpdateTime.setVisibility(View.VISIBLE);
                tvUpdateTime.setText(DateUtils.formatTime(currentOrder.getUpdateTime(), DateUtils.DEFAULT_FORMAT));
            }
        }

        // Example: status 2 with refund status 1 first shows completed, then the status becomes
        // refund in progress, with the requested refund equal to the paid amount.
        if (currentOrder.getRefundStatus() == ORDER_REFUNDING) { // 退款中
            tvStatus.setText(R.string.refund_in_progress);
            tvRefundPriceTip.setText(R.string.refund_amount_requested);
            tvRefundPrice.setText(currentOrder.getAmount());
            showRefundViews();
        } else if (currentOrder.getRefundStatus() == ORDER_REFUND_SUCC) { // 退款成功
            tvStatus.setText(R.string.refund_successful);
            tvRefundPriceTip.setText(R.string.refund_amount);
            tvRefundPrice.setText(currentOrder.getRefundAmount());
            showRefundViews();
        }
    }

    /**
     * Switches the detail rows to refund mode: it shows the refund price and refund time rows,
     * relabels the order number as a refund number, and hides the creation and update time rows.
     * The refund time is taken from the order's update time.
     */
    public final void showRefundViews() {
        tvRefundPriceTip.setVisibility(View.VISIBLE);
        tvRefundPrice.setVisibility(View.VISIBLE);
        // Opaque grey text marks the paid amount as superseded by the refund figure.
        tvPayPriceTip.setTextColor(0xffaaaaaa);
        tvPayPrice.setTextColor(0xffaaaaaa);

        tvOrderNoTip.setText(R.string.refund_num);

        tvRefundTimeTip.setVisibility(View.VISIBLE);
        tvRefundTime.setVisibility(View.VISIBLE);
        tvRefundTime.setText(DateUtils.formatTime(currentOrder.getUpdateTime(), DateUtils.DEFAULT_FORMAT));

        tvOrderTimeCreateTip.setVisibility(View.GONE);
        tvOrderTimeCreate.setVisibility(View.GONE);

        tvTimeTip.setVisibility(View.GONE);
        tvUpdateTime.setVisibility(View.GONE);
    }

    /**
     * The popup's view listener captures the order from the first call because the popup is built
     * only once.
     */
    public final void showMorePopup(JBeanMyOrder.BeanMyOrderList order, TextView tvMore) {
        if (morePopup == null) {
            morePopup = new CommonPopupWindowUtils.Builder(activity)
                    .setLayoutId(R.layout.popup_order_more)
                    .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.AnimDown)
                    .setAlpha(1.0f)
                    .setViewListener(new CommonPopupWindowUtils.ViewInitializer() {
                        @Override
                        public void initView(View contentView, int layoutResId) {
                            bindPopupButtons(order, contentView);
                        }
                    })
                    .setFocusable(true)
                    .build();
        }

        // These settings run on every call, so the refund entry is always visible and the delete
        // entry always hidden, whatever the layout defaults are.
        TextView tvOrderRefund = (TextView) morePopup.getContentView().findViewById(R.id.tvOrderRefund);
        tvOrderRefund.setText(R.string.contact_customer_service_for_refund);
        tvOrderRefund.setVisibility(View.VISIBLE);
        View tvOrderDel = morePopup.getContentView().findViewById(R.id.tvOrderDel);
        tvOrderDel.setVisibility(View.GONE);

        morePopup.showAsDropDown(tvMore);
    }

    /**
     * Delete only closes the popup; refund closes it and then opens customer service.
     */
    public final void bindPopupButtons(JBeanMyOrder.BeanMyOrderList order, View contentView) {
        View tvOrderDel = contentView.findViewById(R.id.tvOrderDel);
        View tvOrderRefund = contentView.findViewById(R.id.tvOrderRefund);
        tvOrderDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                morePopup.dismiss();
            }
        });

        tvOrderRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                morePopup.dismiss();

                ServiceContactHelper.openCustomerService(activity);
            }
        });
    }

    /**
     * Yes sends the close request and no just lets the dialog close.
     */
    public final void showCancelDialog(JBeanMyOrder.BeanMyOrderList order) {
        CommonDialog dialog = new CommonDialog(activity, true);
        dialog.setMsg(getString(R.string.confirm_to_cancel_the_order));
        dialog.setPositiveBtn(getString(R.string.yse), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCancelOrder(order);
            }
        });
        dialog.setCancelBtn(getString(R.string.no), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.show();
    }

    /**
     * Sends the order id to the close-order API. On success it toasts the server message; only
     * when the code is 1 does it mark the order closed with the current time and redraw.
     */
    public final void requestCancelOrder(JBeanMyOrder.BeanMyOrderList order) {
        ApiClient.getInstance().closeOrder(activity, order.getOrderId(), new ApiCallback<JBeanBase>() {
            @Override
            public void onError(int errorCode, String msg) {
                // Errors only toast the message and leave the order and views unchanged.
                ToastUtil.show(activity, msg);
            }

            @Override
            public void onSuccess(JBeanBase result) {
                ToastUtil.show(activity, result.getMsg());
                if (result.getCode() == 1) {
                    // The passed order is currentOrder, so initView sees closed 1, takes the
                    // closed branch, hides the buttons and shows this time as the cancellation
                    // time.
                    order.setClosed(1);
                    order.setUpdateTime(System.currentTimeMillis());
                    initView();
                }
            }
        });
    }

}
