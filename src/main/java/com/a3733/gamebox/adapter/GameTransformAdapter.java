/*
 * Lists games that can be transferred, each row showing the coupon count and amount, title,
 * subtitle, brief text, tags, other info and a rounded icon. A tap on a row opens
 * GameTransFormExChangeActivity for that game, where its exchange offers are chosen. The adapter
 * keeps no state of its own beyond what HMBaseAdapter holds.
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
import com.a3733.gamebox.ui.zhuanyou.tab.GameTransFormExChangeActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.common.GameTextBinder;
import app.common.GameItemBinder;

import image.ImageLoader;

public class GameTransformAdapter extends HMBaseAdapter<BeanGame> {

    public GameTransformAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the view type.
        return new GameTransformHolder(inflate(parent, R.layout.item_trans_form_game_into_new));
    }

    public class GameTransformHolder extends HMBaseViewHolder {

        @BindView(R.id.tvCouponMoney)
        TextView tvCouponMoney;
        @BindView(R.id.tvCouponTotal)
        TextView tvCouponTotal;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;

        public GameTransformHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);
            // A null game leaves the row's earlier content in place.
            if (game == null) {
                return;
            }
            int total = game.getCouponTotal();
            String couponMoney = game.getCouponMoney();
            // The coupon count fills the integer slot of coupons_in_total, so a total of 3 puts 3
            // into that sentence.
            tvCouponTotal.setText(String.format(activity.getString(R.string.coupons_in_total), total));
            tvCouponMoney.setText(String.valueOf(couponMoney));
            // GameItemBinder fills the title, brief, tag and other-info views here, and the icon
            // is not passed because it is loaded below with rounded corners.
            GameItemBinder.bind(activity, game, null, tvTitle, null, tvBriefContent, layoutTag, tvOtherInfo, null, null, null);
            // Runs after GameItemBinder.bind, so anything it writes to tvTitle takes effect last.
            GameTextBinder.bindTitle(tvTitle, tvSubTitle, game);
            // The icon is drawn with a 12-unit corner radius, and shape_place_holder is shown as
            // the placeholder.
            ImageLoader.loadRounded(activity, game.getTitlepic(), ivGameIcon, 12.0F, R.drawable.shape_place_holder);

            // The whole row is clickable, and taps are thinned to at most one per second.
            RxView.clicks(itemView)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object object) throws Exception {
                            GameTransFormExChangeActivity.start(activity, game);
                        }
                    });
        }
    }
}
