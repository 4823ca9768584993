/*
 * Runs the gold-coin shop list, where each item's own view type picks its row: type 1 becomes a
 * footer with two entry points, and every other type becomes a welfare block holding one inflated
 * row per reward entry. A welfare row shows the group's time window, the remaining and limit
 * counts, the coin price, and a button styled by the exchange status. Tapping that button first
 * goes through checkLogin and then, only for status 1, calls exchange. exchange calls the API,
 * refreshes the hosting GoldShopActivity, and shows either a result dialog or a toast.
 */
package com.a3733.gamebox.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanLimitWelfare;
import com.a3733.gamebox.bean.BeanReceiveWelfare;
import com.a3733.gamebox.bean.JBeanReceiveWelfare;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.GoldShopActivity;
import com.a3733.gamebox.ui.etc.GoldTurnTableActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.dialog.WelfareExchangeDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import app.service.AppSettings;
import app.service.UserManager2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ActivityNavigator;
import util.LoadingDialog;
import util.ToastUtil;

public class GoldShopAdapter extends HMBaseAdapter<BeanLimitWelfare.ListBean> {


    public GoldShopAdapter(Activity activity) {
        super(activity);
        useItemViewType = true;
    }


    @Override
    public int getItemViewType(int position, BeanLimitWelfare.ListBean item) {
        // The bean decides its own view type. onCreate treats 1 as the footer and every other
        // value as a welfare group.
        return item.getViewType();
    }


    /**
     * Shows a loading dialog, then posts the raffle id as a string. Both callbacks dismiss the
     * dialog and, when the host is a GoldShopActivity, reload it, so statuses and remaining counts
     * refresh whether or not the exchange succeeded.
     */
    public final void exchange(int raffleId){
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().raffleExchange(activity, String.valueOf(raffleId), new ApiCallback<JBeanReceiveWelfare>() {
            @Override
            public void onError(int code, String msg) {
                LoadingDialog.dismissProgressDialog();
                if (activity instanceof GoldShopActivity){
                    ((GoldShopActivity)activity).onRefresh();
                }
            }

            @Override
            public void onSuccess(JBeanReceiveWelfare data) {
                LoadingDialog.dismissProgressDialog();
                if (activity instanceof GoldShopActivity){
                    ((GoldShopActivity)activity).onRefresh();
                }

                // A non-null payload opens the exchange dialog with the goods name and type. A
                // null payload falls back to a toast of the server message.
                String msg = data.getMsg();
                BeanReceiveWelfare bean = data.getData();
                if (bean != null){
                    WelfareExchangeDialog dialog = new WelfareExchangeDialog(activity, bean.getGoodsName(), bean.getType());
                    dialog.show();
                } else {
                    ToastUtil.show(activity, msg);
                }
            }
        });
    }

    /**
     * Returns the current login state. When the user is logged out and login is true, it also
     * opens the login screen for a result, and the false return tells the caller to stop. With
     * login false it is only a check.
     */
    public final boolean checkLogin(boolean login) {
        boolean ok = UserManager2.getInstance().isLoggedIn();
        if (!ok && login){
            LoginActivity.startForResult(activity);
        }
        return ok;
    }


    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Only view type 1 gets the footer layout. Every other value, including unexpected ones,
        // gets the welfare layout.
        if (viewType == 1){
            return new FooterHolder(inflate(parent, R.layout.item_gold_shop_more));
        }else {
            return new WelfareHolder(inflate(parent, R.layout.item_gold_shop));
        }
    }

    public class FooterHolder extends HMBaseViewHolder {

        public FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @BindView(R.id.rlGoldLoot)
        View rlGoldLoot;

        @BindView(R.id.rlGoldTurntable)
        View rlGoldTurntable;


        @Override
        public void onBind(int position) {

            // throttleFirst lets the first tap through and drops repeat taps for 500 ms, so a
            // double tap does not open two screens.
            RxView.clicks(rlGoldLoot)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The loot entry requires login. Once logged in, it opens the gamble
                            // URL from AppSettings, and a null or empty URL shows the coming-soon
                            // toast instead.
                            if (!UserManager2.getInstance().isLoggedIn()) {
                                LoginActivity.startForResult(activity);
                            } else {
                                String url = AppSettings.getInstance().getGoldGambleUrl();
                                if (!TextUtils.isEmpty(url)) {
                                    WebViewActivity.startNoToolBar(activity, url);
                                } else {
                                    ToastUtil.show(activity, activity.getString(R.string.coming_soon));
                                }
                            }
                        }
                    });


            RxView.clicks(rlGoldTurntable)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new io.reactivex.functions.Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The turntable entry opens directly, with no login check here.
                            ActivityNavigator.start(activity, GoldTurnTableActivity.class);
                        }
                    });
        }
    }


    public class WelfareHolder extends HMBaseViewHolder {
        public WelfareHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.layoutItem)
        LinearLayout layoutItem;


        @SuppressLint("DefaultLocale")
        @Override
        public void onBind(int position) {
            BeanLimitWelfare.ListBean bean = getItem(position);
            if (bean == null) {
                return;
            }
            // Holders are reused, so rows left from a previous bind are removed before this
            // group's rows are rebuilt.
            layoutItem.removeAllViews();
            // Every row in the group shares the same start and end time.
            String startTime = bean.getStartTime();
            String endTime = bean.getEndTime();
            List<BeanLimitWelfare.ListBean.InfoBean> infoBeans = bean.getInfo();
            if (infoBeans != null && !infoBeans.isEmpty()) {
                for (int i = 0; i < infoBeans.size(); i++) {
                    BeanLimitWelfare.ListBean.InfoBean infoBean = infoBeans.get(i);
                    // Null entries add no row.
                    if (infoBean == null) {
                        continue;
                    }
                    // If the status is outside 0 to 3, the switch matches no case and these values
                    // stay null and 0 when applied to the button below.
                    String btnText = null;
                    int btnTextColor = 0;
                    int btnBg = 0;
                    // The id and status are final because the click consumer captures them per
                    // row.
                    final int raffleId = infoBean.getId();
                    String welfareTitle = infoBean.getGoodsName();
                    final int status = infoBean.getExStatus();
//                  0：未开始；1:兑换中；2：已结束；3已兑换
                    int count = infoBean.getMaxExNum(); //限量
                    // The price is turned into a string here and parsed back to an int at the
                    // format call, so the int value is unchanged.
                    String price = String.valueOf(infoBean.getUseGoldNum());//价格
                    int remain = infoBean.getRestNum(); //剩余
                    // Only status 1 gets the orange 'redeem now' style. Statuses 0, 2 and 3 all
                    // use gray text and a gray outline, with different labels.
                    switch (status) {
                        case 0: //未开始
                            btnText = activity.getString(R.string.the_robbery_has_not_been_started_yet);
                            btnTextColor = activity.getResources().getColor(R.color.color_9A9A9A);
                            btnBg = R.drawable.shape_gray_stroke_r14;
                            break;
                        case 1: // 兑换中
                            btnText = activity.getString(R.string.redeem_now);
                            btnTextColor = activity.getResources().getColor(R.color.color_FE6600);
                            btnBg = R.drawable.shape_orange_stroke_r14;
                            break;
                        case 2: // 已结束
                            btnText = activity.getString(R.string.come_late);
                            btnTextColor = activity.getResources().getColor(R.color.color_9A9A9A);
                            btnBg = R.drawable.shape_gray_stroke_r14;
                            break;
                        case 3: // 已兑换
                            btnText = activity.getString(R.string.redeemed);
                            btnTextColor = activity.getResources().getColor(R.color.color_9A9A9A);
                            btnBg = R.drawable.shape_gray_stroke_r14;
                            break;
                    }

                    LayoutInflater inflater = LayoutInflater.from(activity);
                    // The row is inflated without a parent, so the layout_ attributes on the XML
                    // root are not applied until addView gives it default params.
                    View view = inflater.inflate(R.layout.item_gold_shop_data, null);
                    View llWelfareTime = view.findViewById(R.id.llWelfareTime);
                    TextView tvWelfareTime = view.findViewById(R.id.tvWelfareTime);
                    TextView tvTitle = view.findViewById(R.id.tvTitle);
                    TextView tvRemain = view.findViewById(R.id.tvRemain);
                    TextView tvWelfareNum = view.findViewById(R.id.tvWelfareNum);
                    TextView tvWelfareTips = view.findViewById(R.id.tvWelfareTips);
                    View line = view.findViewById(R.id.line);

                    // For example, start "10:00" and end "12:00" give "(10:00-12:00)".
                    String time = String.format("(%s-%s)", startTime, endTime);
                    tvWelfareTime.setText(time);
                    // The time header shows only on the row whose entry indexOf finds at position
                    // 0, which heads the block with the group's time range.
                    llWelfareTime.setVisibility(infoBeans.indexOf(infoBean) == 0 ? View.VISIBLE : View.GONE);
                    tvTitle.setText(welfareTitle);
                    // For example, 3 left out of a limit of 10 shows the surplus label followed by
                    // "(3/10)".
                    tvRemain.setText(String.format("%s(%d/%d)", activity.getString(R.string.surplus), remain, count));
                    tvWelfareTips.setBackgroundResource(btnBg);
                    tvWelfareNum.setText(String.format(activity.getString(R.string.consume_gold_coins), Integer.parseInt(price)));
                    tvWelfareTips.setText(btnText);
                    tvWelfareTips.setTextColor(btnTextColor);


                    RxView.clicks(tvWelfareTips).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The tap asks for login first. Statuses other than 1 then do nothing,
                            // even though their button is still clickable.
                            if (!checkLogin(true)) {
                                return;
                            }
                            if (status == 1) {
                                exchange(raffleId);
                            }
                        }
                    });

                    // A separator follows every row except the last. For 3 entries, rows 0 and 1
                    // show the line and row 2 hides it.
                    if (i < infoBeans.size() - 1) {
                        line.setVisibility(View.VISIBLE);
                    } else {
                        line.setVisibility(View.GONE);
                    }
                    layoutItem.addView(view);
                }
            }
        }
    }

}
