/*
 * Lists account trades, one row per trade, with the game picture, title, subtitle, server area,
 * transaction time, price and platform badges. Tapping a row opens the trade's detail screen, and
 * if the current screen already is a detail screen it is replaced. Picture URLs pass through
 * appendImageStyle before they are loaded.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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
import com.a3733.gamebox.bean.BeanPlatform;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.ui.xiaohao.AccountSaleDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import app.common.GameTextBinder;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.DateUtils;
import util.DensityUtils;

public class BarginXiaoHaoAdapter extends HMBaseAdapter<BeanXiaoHaoTrade> {

    public BarginXiaoHaoAdapter(Activity activity) {
        super(activity);
        // Turns on the inherited adapter's footer row from construction.
        showFooter = true;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_xiaohao_bargin));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.ivImgPic)
        ImageView ivImgPic;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.tvGameServer)
        TextView tvGameServer;
        @BindView(R.id.tvPutOnDays)
        TextView tvPutOnDays;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.platformContainer)
        LinearLayout platformContainer;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanXiaoHaoTrade trade = getItem(position);
            if (trade != null) {
                // The transaction time label shows the trade's pay time.
                long updateTime = trade.getPayTime();
                float price = trade.getPrice();
                String serviceName = trade.getGameArea();
                BeanGame game = trade.getGame();
                if (game != null) {
                    String titlepic = game.getTitlepic();
                    GameTextBinder.bindTitle(tvGameName, tvSubTitle, game);

                    // The picture load is skipped when isEmpty reports the URL empty, but the
                    // title is still bound.
                    if (!isEmpty(titlepic)) {
                        titlepic = appendImageStyle(titlepic);
                        // Loads the picture with a corner radius of 6 and shows a placeholder
                        // shape while it loads.
                        ImageLoader.loadRounded(activity, titlepic, ivImgPic, 6.0F, R.drawable.shape_place_holder);
                    }
                }

                tvGameServer.setText(String.format(activity.getString(R.string.regional_service), serviceName));

                String putOnTime = DateUtils.formatTime(updateTime, DateUtils.DATE_PATTERN);
                tvPutOnDays.setText(String.format(activity.getString(R.string.transaction_time_placeholder), putOnTime));

                // 设置价格
                SpannableString spannableString = new SpannableString("￥" + price);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtils.sp2px(12.0F));
                // The span covers only index 0, the currency sign. The sign is drawn at 12 sp
                // converted to pixels, while the number keeps the view's text size. A price of
                // 10.0f renders as "￥10.0".
                spannableString.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvPrice.setText(spannableString);
                List<BeanPlatform> platforms = trade.getPlatforms();
                GameTextBinder.bindPlatforms(activity, platformContainer, platforms);
            }

            // Only the first click in each 500 ms window passes, so a quick double tap starts a
            // single detail screen.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            AccountSaleDetailActivity.startByTrade(activity, trade);
                            // When this list is shown inside a detail screen, that screen finishes
                            // after it starts the new one, so detail screens do not pile up on the
                            // back stack.
                            if (activity instanceof AccountSaleDetailActivity) {
                                activity.finish();
                            }
                        }
                    });
        }
    }

    /**
     * Adds the square middle style query only to a non-empty URL on the checked host that has no
     * processing query yet. A URL from another host, or one that already has that query, comes
     * back unchanged, so repeated calls never stack suffixes.
     */
    public final String appendImageStyle(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.contains("3733.com") && !imageUrl.contains("?x-oss-process=")) {
            imageUrl += "?x-oss-process=style/square_middle";
        }

        return imageUrl;
    }

}
