/*
 * Shows BeanXiaoHaoTrade entries in a list, using the conclusion-row layout. onBind fills the game
 * name, a time line, the price, a struck-through pay sum, the trade title and the first cover
 * image. Tapping a row opens the trade detail screen. appendOssStyle adds an image style to
 * matching cover URLs.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.tab.activity.TransactionXiaoHaoDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.DateUtils;

public class TransactionConclusionAdapter extends HMBaseAdapter<BeanXiaoHaoTrade> {

    public TransactionConclusionAdapter(Activity activity) {
        super(activity);
        showFooter = true;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.transaction_item_conclusion));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivImgPic)
        ImageView ivImgPic;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvPutOnDays)
        TextView tvPutOnDays;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvRecharge)
        TextView tvRecharge;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanXiaoHaoTrade trade = getItem(position);
            // A null item leaves the recycled row showing its old content, but the click handler
            // is still attached.
            if (trade != null) {
                long payTime = trade.getPayTime();
                float price = trade.getPrice();
                BeanGame game = trade.getGame();
                if (game != null){
                    String title = game.getTitle();
                    tvGameName.setText(title);
                }
                // A positive pay time means the row shows the transaction time. Zero or a negative
                // value falls back to the shelf time from getShowTime, in a different localized
                // pattern.
                if (payTime > 0L) {
                    String timeStr = DateUtils.formatTime(payTime, DateUtils.defaultFormat);
                    tvPutOnDays.setText(String.format(activity.getString(R.string.transaction_time_placeholder), timeStr));
                } else {
                    String timeStr = DateUtils.formatTime(trade.getShowTime(), DateUtils.defaultFormat);
                    tvPutOnDays.setText(String.format(activity.getString(R.string.shelf_time_placeholder), timeStr));
                }
                // Float concatenation gives, for example, "￥25.0" for 25f; the span shrinks only
                // the leading currency sign to 60% size.
                SpannableString spannableString = new SpannableString("￥" + price);
                spannableString.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvPrice.setText(spannableString);

                // setFlags replaces every paint flag with just strike-through and anti-aliasing.
                // Any other flag the layout set on this paint is cleared.
                tvRecharge.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
                // getPaySum is concatenated as it is returned, so the struck-through text shows
                // its string form after the currency sign.
                SpannableString spannableString1 = new SpannableString("￥" + trade.getPaySum());
                spannableString1.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvRecharge.setText(spannableString1);

                tvTitle.setText(trade.getTitle());

                List<String> images = trade.getImages();
                // Only the first image is loaded, with corner radius 6; an empty or null list
                // starts no load.
                if (images != null && !images.isEmpty()) {
                    String url = images.get(0);
                    ImageLoader.loadRounded(activity, appendOssStyle(url), ivImgPic, 6, R.drawable.shape_place_holder);
                }
            }
            // Only the first click in each 500 ms window gets through, so a double tap does not
            // open two detail screens.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            TransactionXiaoHaoDetailActivity.startByTrade(activity, trade);
                            // Inside the detail screen, the current screen is closed after the new
                            // one starts, so detail screens replace each other instead of
                            // stacking.
                            if (activity instanceof TransactionXiaoHaoDetailActivity) {
                                activity.finish();
                            }
                        }
                    });
        }
    }

    /**
     * 图片处理：站内图片追加 square_middle 样式。
     */
    public final String appendOssStyle(String url) {
        // Matching URLs (non-empty, containing appcdn.example, no x-oss-process query yet) get
        // "?x-oss-process=style/square_middle" appended. An already styled URL is left alone, so
        // calling this twice adds nothing more.
        if (!TextUtils.isEmpty(url) && url.contains("appcdn.example")
                && !url.contains("?x-oss-process=")) {
            return url + "?x-oss-process=style/square_middle";
        }
        return url;
    }
}
