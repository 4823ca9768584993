/*
 * Shows timed welfare offers in a list: each list entry holds a start and end time plus a list of
 * goods, and onBind builds one inflated row per goods item inside the holder's layoutItem
 * container, styled by that item's exchange status. Tapping a row whose status is exchangeable
 * first checks login through isLoggedIn and then calls receiveWelfare, which sends the exchange
 * request and, on success or error, asks the hosting LimitTimeWelfareActivity to refresh. The
 * adapter must therefore be created with a LimitTimeWelfareActivity, since both callbacks cast
 * activity to that type.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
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

import com.a3733.gamebox.bean.BeanLimitWelfare;
import com.a3733.gamebox.bean.BeanReceiveWelfare;
import com.a3733.gamebox.bean.JBeanReceiveWelfare;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.LimitTimeWelfareActivity;
import com.a3733.gamebox.widget.dialog.WelfareExchangeDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.DensityUtils;
import util.LoadingDialog;
import util.ToastUtil;

import app.service.UserManager2;

public class LimitTimeWelfareAdapter extends HMBaseAdapter<BeanLimitWelfare.ListBean> {

    public LimitTimeWelfareAdapter(Activity activity) {
        super(activity);
        useItemViewType = true;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every view type gets the same container layout; the per-goods rows are added to it later
        // in onBind.
        return new WelfareHolder( inflate(parent, R.layout.item_limit_time_welfare));
    }

    public class WelfareHolder extends HMBaseViewHolder {
        @BindView(R.id.layoutItem)
        LinearLayout layoutItem;

        public WelfareHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanLimitWelfare.ListBean mData = LimitTimeWelfareAdapter.this.getItem(position);

            // A null item returns before the container is cleared, so the reused holder keeps
            // whatever it last showed.
            if(mData == null) {
                return;
            }

            // Holders are reused while scrolling, so rows from a previous binding are removed
            // before new ones are added; without this they would pile up.
            layoutItem.removeAllViews();
            int id, exStatus, maxExNum, useGoldNum, restNum, textColor;
            String goodsName, startTime, endTime, tips, title;
            int layoutWeight, tipsTextSize, welfareLayType, gravity, iconVisibility;

            startTime = mData.getStartTime();
            endTime = mData.getEndTime();
            List<BeanLimitWelfare.ListBean.InfoBean> info = mData.getInfo();
            // A null or empty info list leaves the container empty.
            if(info != null && !info.isEmpty()){
                for(int i = 0; i < info.size(); i++){
                    BeanLimitWelfare.ListBean.InfoBean data = info.get(i);
                    // Null entries produce no row, but the loop index still advances, which
                    // affects the divider check below.
                    if(data != null){
                        id = data.getId();
                        goodsName = data.getGoodsName();
                        exStatus = data.getExStatus();
                        maxExNum = data.getMaxExNum();
                        useGoldNum = data.getUseGoldNum();
                        restNum = data.getRestNum();
                        // Status picks the label resource (0 not yet started, 1 exchange, 2
                        // already taken, 3 redeemed) and the styling: only status 1 uses white
                        // text, the highlighted background, a 10 dp margin and 14 sp tips, while
                        // 0, 2 and 3 use the muted color, 3 dp and 12 sp, and 2 and 3 also center
                        // the content and hide the coin icon.
                        switch (exStatus) {
                            case 0:
                                title = activity.getString(R.string.the_robbery_has_not_been_started_yet);
                                textColor = activity.getResources().getColor(R.color.welfare_text);
                                layoutWeight = DensityUtils.dp2px(3.0f);
                                welfareLayType = R.drawable.shape_welfare_change_bg_no_radius5;
                                gravity = Gravity.CENTER_VERTICAL;
                                iconVisibility = View.VISIBLE;
                                tipsTextSize = 12;
                                break;
                            case 1:
                                title = activity.getString(R.string.exchange);
                                textColor = activity.getResources().getColor(R.color.white);
                                layoutWeight = DensityUtils.dp2px(10.0f);
                                welfareLayType = R.drawable.shape_welfare_change_bg_yes_radius5;
                                gravity = Gravity.CENTER_VERTICAL;
                                iconVisibility = View.VISIBLE;
                                tipsTextSize = 14;
                                break;
                            case 2:
                                title = activity.getString(R.string.it_has_been_robbed);
                                textColor = activity.getResources().getColor(R.color.welfare_text);
                                layoutWeight = DensityUtils.dp2px(3.0f);
                                welfareLayType = R.drawable.shape_welfare_change_bg_no_radius5;
                                gravity = Gravity.CENTER;
                                iconVisibility = View.GONE;
                                tipsTextSize = 12;
                                break;
                            case 3:
                                title = activity.getString(R.string.redeemed);
                                textColor = activity.getResources().getColor(R.color.welfare_text);
                                layoutWeight = DensityUtils.dp2px(3.0f);
                                welfareLayType = R.drawable.shape_welfare_change_bg_no_radius5;
                                gravity = Gravity.CENTER;
                                iconVisibility = View.GONE;
                                tipsTextSize = 12;
                                break;
                            // Any other status leaves no label, a zero color (fully transparent)
                            // and zero margin, background and text size, while the icon stays
                            // visible.
                            default:
                                title = null;
                                textColor = 0;
                                layoutWeight = 0;
                                welfareLayType = 0;
                                gravity = 0;
                                iconVisibility = View.VISIBLE;
                                tipsTextSize = 0;
                                break;
                        }
                        tips = title;
                        // Inflated with no parent, so each goods item gets its own fresh row view,
                        // attached to the container at the end of the loop body.
                        View view = LayoutInflater.from(activity).inflate(R.layout.item_limit_time_welfare_data, null);

                        TextView tvWelfareTime = view.findViewById(R.id.tvWelfareTime);
                        TextView tvTitle = view.findViewById(R.id.tvTitle);
                        TextView tvRemain = view.findViewById(R.id.tvRemain);
                        final LinearLayout llWelfare = view.findViewById(R.id.llWelfare);
                        ImageView ivWelfareIcon = view.findViewById(R.id.ivWelfareIcon);
                        TextView tvWelfareNum = view.findViewById(R.id.tvWelfareNum);
                        TextView tvWelfareTips = view.findViewById(R.id.tvWelfareTips);
                        ProgressBar progressBar = view.findViewById(R.id.progressBar);
                        View line = view.findViewById(R.id.line);

                        tvWelfareTime.setText(String.format("%s-%s", startTime, endTime));
                        // The time range is shown only on the row whose item is first in the list
                        // by indexOf, so a group shows it once as a header.
                        if(info.indexOf(data) == 0){
                            tvWelfareTime.setVisibility(View.VISIBLE);
                        }else{
                            tvWelfareTime.setVisibility(View.GONE);
                        }
                        tvTitle.setText(goodsName);
                        // Progress counts taken units: with maxExNum 100 and restNum 30, num is
                        // 70, the bar is 70 of 100 and the text shows 70 and 100.
                        int num = maxExNum - restNum;
                        progressBar.setMax(maxExNum);
                        progressBar.setProgress(num);
                        tvRemain.setText(String.format(activity.
                                getString(R.string.robbed_placeholder), num, maxExNum));
                        llWelfare.setBackgroundResource(welfareLayType);
                        llWelfare.setGravity(gravity);
                        // The icon and the coin count share one visibility, so statuses 2 and 3
                        // hide the price.
                        ivWelfareIcon.setVisibility(iconVisibility);
                        tvWelfareNum.setVisibility(iconVisibility);
                        tvWelfareNum.setText(String.valueOf(useGoldNum));
                        tvWelfareNum.setTextColor(textColor);

                        // setTextSize with a bare number uses sp units.
                        tvWelfareTips.setTextSize(tipsTextSize);
                        tvWelfareTips.setText(tips);
                        tvWelfareTips.setTextColor(textColor);
                        // The cast requires tvWelfareTips to sit directly inside a LinearLayout;
                        // the status-chosen pixel value becomes its left margin.
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tvWelfareTips.getLayoutParams();
                        linearParams.setMargins(layoutWeight, 0, 0, 0);
                        tvWelfareTips.setLayoutParams(linearParams);

                        // Final copies let the anonymous click consumer read this iteration's id
                        // and status.
                        final int welfareId = id;
                        final int status = exStatus;
                        // throttleFirst passes the first tap and drops further taps for 500 ms, so
                        // a quick double tap sends only one request.
                        RxView.clicks(llWelfare)
                                .throttleFirst(500, TimeUnit.MILLISECONDS)
                                .subscribe(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        // A logged-out tap opens the login screen and does nothing
                                        // else, whatever the status.
                                        if(!isLoggedIn(true)) {
                                            return;
                                        }

                                        // Taps on rows in any status other than 1 are ignored.
                                        if(status == 1){
                                            receiveWelfare(welfareId);
                                        }
                                    }
                                });

                        // The divider is hidden only after the last index, so rows are separated
                        // but the group does not end with a line.
                        if(i < info.size() - 1){
                            line.setVisibility(View.VISIBLE);
                        }else{
                            line.setVisibility(View.GONE);
                        }
                        layoutItem.addView(view);
                    }
                }
            }

        }

    }

    /**
     * Shows a loading dialog, sends the id as a string to raffleExchange and handles the reply in
     * the callbacks; the dialog is dismissed and the activity refreshed on both success and error
     * so the list picks up the new status.
     */
    public final void receiveWelfare(int welfareId) {
        LoadingDialog.showLoading(activity);
        ApiClient.getInstance().raffleExchange(activity, String.valueOf(welfareId), new ApiCallback<JBeanReceiveWelfare>() {
            @Override
            public void onSuccess(JBeanReceiveWelfare jBean){
                LoadingDialog.dismissProgressDialog();
                ((LimitTimeWelfareActivity) activity).onRefresh();
                String msg = jBean.getMsg();
                BeanReceiveWelfare data = jBean.getData();
                // A reply with data opens the exchange dialog with the goods name and type;
                // without data only the server message is toasted.
                if (data != null) {
                    new WelfareExchangeDialog(activity,
                            data.getGoodsName(), data.getType()).show();
                } else {
                    ToastUtil.show(activity, msg);
                }
            }

            @Override
            public void onError(int code, String msg){
                LoadingDialog.dismissProgressDialog();
                ((LimitTimeWelfareActivity) activity).onRefresh();
            }
        });
    }

    /**
     * Returns the current login state from UserManager2; when logged out and toLogin is true it
     * also starts LoginActivity for a result, yet still returns false, so the caller stops.
     */
    public final boolean isLoggedIn(boolean toLogin) {
        boolean isLoggedIn = UserManager2.getInstance().isLoggedIn();
        if (!isLoggedIn && toLogin) {
            LoginActivity.startForResult(activity);
        }
        return isLoggedIn;
    }

}
