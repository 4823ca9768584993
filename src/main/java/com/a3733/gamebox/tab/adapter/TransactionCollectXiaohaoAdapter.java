/*
 * Shows BeanXiaoHaoTrade entries in a list, one row per trade. onCreate inflates the collect-row
 * layout into a ViewHolder whose fields are filled by ButterKnife. onBind then writes the trade's
 * game name, price, info line, area, cover image and platform badges into those views. A tap on a
 * row opens the trade detail screen, and appendOssStyle rewrites cover URLs before they are
 * loaded.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import app.common.GameTextBinder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPlatform;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.tab.activity.TransactionXiaoHaoDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

public class TransactionCollectXiaohaoAdapter extends HMBaseAdapter<BeanXiaoHaoTrade> {

    public TransactionCollectXiaohaoAdapter(Activity activity) {
        super(activity);
        showFooter = true;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.transaction_item_collect_xiaohao));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivImgPic)
        ImageView ivImgPic;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvInfo)
        TextView tvInfo;
        @BindView(R.id.tvQufu)
        TextView tvQufu;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.llPlatform)
        LinearLayout llPlatform;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanXiaoHaoTrade trade = getItem(position);
            // A null item skips every view update, so the row keeps what it showed from its
            // previous binding; the click handler below is still attached.
            if (trade != null) {
                long payTime = trade.getPayTime();
                float price = trade.getPrice();
                BeanGame game = trade.getGame();
                if (game != null) {
                    String title = game.getTitle();
                    tvGameName.setText(title);
                }
                // Adding a float to a String prints a decimal part, so 10f shows as "￥10.0". The
                // span covers only index 0, so just the currency sign is drawn at 60% of the text
                // size.
                SpannableString spannableString = new SpannableString("￥" + price);
                spannableString.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvPrice.setText(spannableString);
                String gameArea = trade.getGameArea();
                String paySum = trade.getPaySum();
                // Html.fromHtml draws the day count and the pay sum in red between the plain
                // localized labels; a literal plus sign follows the sum.
                String sb = activity.getString(R.string.role_creation) + "<font color=#FF3131>" + trade.getXhDays() + "</font>" +
                        activity.getString(R.string.days_recharge) + "<font color=#FF3131>" + paySum + "</font>+" +
                        activity.getString(R.string.yuan);
                tvInfo.setText(Html.fromHtml(sb));
                String qufu = String.format(activity.getString(R.string.regional_service), gameArea);
                tvQufu.setText(qufu);

                List<String> images = trade.getImages();
                // Only the first image is shown, with corner radius 6 and a placeholder drawable;
                // if there are no images, no load starts.
                if (images != null && !images.isEmpty()) {
                    String url = images.get(0);
                    ImageLoader.loadRounded(activity, appendOssStyle(url), ivImgPic, 6, R.drawable.shape_place_holder);
                }
                List<BeanPlatform> platforms = trade.getPlatforms();

                GameTextBinder.bindPlatforms(activity, llPlatform, platforms);
            }
            // throttleFirst passes only the first click in each 500 ms window, so a quick double
            // tap opens the detail screen once.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            TransactionXiaoHaoDetailActivity.startByTrade(activity, trade);
                            // When this list sits inside the detail screen itself, that screen
                            // closes after starting the new one, so detail screens replace each
                            // other instead of piling up.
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
        // Only non-empty URLs that contain the appcdn.example text and carry no x-oss-process
        // query get the suffix; for example, ".../a.png" becomes
        // ".../a.png?x-oss-process=style/square_middle". Null, empty and other URLs come back
        // unchanged.
        if (!TextUtils.isEmpty(url) && url.contains("appcdn.example")
                && !url.contains("?x-oss-process=")) {
            return url + "?x-oss-process=style/square_middle";
        }
        return url;
    }
}
