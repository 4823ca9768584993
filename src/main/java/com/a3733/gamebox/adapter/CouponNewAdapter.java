/*
 * Shows a list of coupons as cards and routes a tap on each card's action label to a push-style
 * jump, an installed game or a game detail page. onCreate inflates each row, the Holder binds its
 * views through ButterKnife, and onBind fills in text, visibility, colours and backgrounds from
 * the coupon at that position. A row's look depends on two separate inputs: the adapter-wide
 * status sets the action label, the finish image and the period text, while the coupon's own type
 * sets the tip labels and the colour scheme.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanCoupon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.common.AppOpenHelper;
import app.common.GameBoxHelper;

import util.DateUtils;
import util.ToastUtil;
import util.AppInfoUtil;

public class CouponNewAdapter extends HMBaseAdapter<BeanCoupon> {

    /**
     * Read by every row on each bind. A value other than 0, 1 or 2 matches no case in onBind, so
     * the action label, finish image and period text keep whatever that recycled row last showed.
     */
    public int status;  //优惠券状态：0=可用，1=已过期，2=已使用

    public CouponNewAdapter(Activity activity,int status) {
        super(activity);
        this.status=status;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is ignored.
        return new Holder(inflate(parent, R.layout.item_coupon_game_detail));
    }

    public class Holder extends HMBaseViewHolder {

        @BindView(R.id.llItem)
        LinearLayout llItem;
        @BindView(R.id.tvYuan)
        TextView tvYuan;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvReachMoney)
        TextView tvReachMoney;
        @BindView(R.id.tvRemark)
        TextView tvRemark;
        @BindView(R.id.tvPeriod)
        TextView tvPeriod;
        @BindView(R.id.ivCouponFinish)
        ImageView ivCouponFinish;
        @BindView(R.id.tvAction)
        TextView tvAction;
        @BindView(R.id.tvXhCanUse)
        TextView tvXhCanUse;
        @BindView(R.id.tvFirstReceiveCoupon)
        TextView tvFirstReceiveCoupon;

        @BindView(R.id.tvSvipTip)
        TextView tvSvipTip;

        public Holder(View itemView) {
            super(itemView);
            // Binding in the constructor means the @BindView fields are ready before onBind first
            // runs for this holder.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanCoupon item = getItem(position);
            // A null item leaves the row untouched, so it keeps whatever an earlier bind put
            // there.
            if (item == null) {
                return;
            }
            String price = item.getMoney();
            String reach = item.getReachMoney();
            tvMoney.setText(String.valueOf(price));
            // The localized format string gets the reach amount as its only argument.
            tvReachMoney.setText(String.format(activity.getString(R.string.full_yuan_available), reach));
            tvRemark.setText(item.getTitle());
            // An empty or null name hides the label instead of showing blank text.
            if(TextUtils.isEmpty(item.getXhName())){
                tvXhCanUse.setVisibility(View.GONE);
            }else {
                tvXhCanUse.setVisibility(View.VISIBLE);
                tvXhCanUse.setText(item.getXhName());
            }
            // Formatted once and reused by whichever status case builds the period text.
            String expireTime=DateUtils.formatTime(item.getExpireTime(), DateUtils.DATE_FORMAT);

            // True only for type 1. Type 1 also shows tvSvipTip in the next switch, so the colour
            // scheme and that tip always go together.
            boolean canUse=item.getType()==1?true:false;

            switch (status){
                case 0://可用优惠卷
                    tvAction.setVisibility(View.VISIBLE);
                    ivCouponFinish.setVisibility(View.GONE);
                    tvAction.setText(R.string.use);
                    // Status 0 and status 2 both put the valid_until text before the date with no
                    // separator. Status 1 puts the date first and the expired text after it.
                    tvPeriod.setText(String.format("%s%s",activity.getString(R.string.valid_until),expireTime));
                    break;
                case 1://过期的优惠卷
                    tvAction.setVisibility(View.GONE);
                    ivCouponFinish.setVisibility(View.VISIBLE);
                    ivCouponFinish.setImageResource(R.mipmap.ic_coupon_time_out);
                    tvPeriod.setText(String.format("%s%s",expireTime,activity.getString(R.string.expired)));
                    break;
                case 2://已使用优惠卷
                    tvAction.setVisibility(View.GONE);
                    ivCouponFinish.setVisibility(View.VISIBLE);
                    ivCouponFinish.setImageResource(R.mipmap.ic_coupon_used);
                    tvPeriod.setText(String.format("%s%s",activity.getString(R.string.valid_until),expireTime));
                    break;
            }

            // Type 1 shows tvSvipTip, type 2 shows tvFirstReceiveCoupon, and any other type hides
            // both. Each branch sets both views, so a recycled row never keeps a stale label.
            switch (item.getType()){ //优惠券的类型
                default:
                    tvFirstReceiveCoupon.setVisibility(View.GONE);
                    tvSvipTip.setVisibility(View.GONE);
                    break;
                case 1:
                    tvFirstReceiveCoupon.setVisibility(View.GONE);
                    tvSvipTip.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tvFirstReceiveCoupon.setVisibility(View.VISIBLE);
                    tvSvipTip.setVisibility(View.GONE);
                    break;
            }

            // Type 1 rows get the ic_coupon_bg2 background and the first set of text colours; all
            // other rows get ic_coupon_bg3 with black and grey text. Every colour is set in both
            // branches for the same recycling reason.
            if(canUse){
                llItem.setBackgroundResource(R.mipmap.ic_coupon_bg2);
                tvAction.setBackgroundResource(R.drawable.shape_coupon_receive_bg);
                tvRemark.setTextColor(0xFF75440D);
                tvPeriod.setTextColor(0xFFA16910);
                tvXhCanUse.setTextColor(0xFFA16910);
            }else {
                llItem.setBackgroundResource(R.mipmap.ic_coupon_bg3);
                tvAction.setBackgroundResource(R.drawable.shape_coupon_receive_bg2);
                tvRemark.setTextColor(0xFF000000);
                tvPeriod.setTextColor(0xFF909090);
                tvXhCanUse.setTextColor(0xFF909090);
            }

            // throttleFirst passes the first click and drops further clicks within 1000 ms.
            // isClickTooFast is a second check applied after it.
            RxView.clicks(tvAction).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if(isClickTooFast()){
                        return;
                    }

                    if(item!=null){
                        // A coupon with an action is wrapped in a BeanPushAd, with the action's
                        // extra used as both the target id and the url, and handed to the shared
                        // push handler. Only coupons without an action go on to the package
                        // checks.
                        if(item.getAction()!=null){
                            // 推送跳转
                            BeanPushAd pushAd = new BeanPushAd();
                            pushAd.setTuiType(item.getAction().getType());
                            pushAd.setTuiTypeId(item.getAction().getExtra());
                            pushAd.setUrl(item.getAction().getExtra());
                            GameBoxHelper.handlePushAdWithViews(activity, pushAd, null, null, null, null);
                        }else {
                            String gameId=item.getGameId();
                            String packageName=item.getPackageName();
                            // Without a package name there is no game to open, so a toast is shown
                            // and nothing else happens.
                            if (isEmpty(packageName)) {
                                ToastUtil.show(activity, activity.getString(R.string.any_3733_game_recharge_is_available));
                                return;
                            }
                            // 已经安装的逻辑
                            if (AppInfoUtil.isInstalled(activity, packageName)) {
                                // An installed package is launched directly and the detail page is
                                // skipped.
                                AppOpenHelper.openApp(activity, packageName);
                                return;
                            }
                            // 未安装则打开游戏详情
                            BeanGame beanGame = new BeanGame();
                            beanGame.setPackageName(packageName);
                            // String.valueOf turns a null game id into the text "null" rather than
                            // passing null.
                            beanGame.setId(String.valueOf(gameId));
                            GameDetailActivity.start(activity, beanGame);
                        }
                    }
                }
            });
        }
    }
}
