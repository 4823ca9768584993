/*
 * Shows account trades for sale as list rows and opens a trade's detail screen when its row is
 * tapped. onCreate inflates one row layout and hands it to ViewHolder, whose constructor binds its
 * views through ButterKnife. onBind then reads the trade at its position and fills in the title,
 * game name, cover image, listing time, price, platforms and labels. Image URLs pass through
 * appendImageStyle before they are loaded.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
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
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.ui.xiaohao.AccountSaleDetailActivity;
import com.a3733.gamebox.widget.RadiusTextView;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.GameTextBinder;

import image.ImageLoader;

import util.DateUtils;

public class BuyXiaoHaoAdapter extends HMBaseAdapter<BeanXiaoHaoTrade> {

    public boolean isSelectable;

    public BuyXiaoHaoAdapter(Activity activity, boolean isSelectable) {
        super(activity);
        this.isSelectable = isSelectable;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType plays no part.
        return new ViewHolder(inflate(parent, R.layout.item_xiaohao_buy_new));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivImgPic)
        ImageView ivImgPic;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvDesignatedUser)
        TextView tvDesignatedUser;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.platformContainer)
        LinearLayout platformContainer;
        @BindView(R.id.tvShelfDate)
        TextView tvShelfDate;
        @BindView(R.id.tvGoldNum)
        RadiusTextView tvGoldNum;
        @BindView(R.id.rlVipGoldNum)
        RelativeLayout rlVipGoldNum;
        @BindView(R.id.tvVipGoldNum)
        TextView tvVipGoldNum;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding once per holder fills the @BindView fields before any onBind call reads
            // them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // All view filling sits inside the null check, while the click handler further down is
            // attached in either case.
            final BeanXiaoHaoTrade trade = getItem(position);
            if (trade != null) {
                String title = trade.getTitle();
                long showTime = trade.getShowTime();
                float price = trade.getPrice();
                BeanGame game = trade.getGame();
                String gameTitle = null;
                String titlePic = null;

                tvTitle.setText(title);
                // The game's main title wins over its plain title: an empty main title with title
                // "X" shows "X". Without a game, tvGameName is left as it was and titlePic stays
                // null, so the fallback image below cannot load.
                if (game != null) {
                    gameTitle = game.getTitle();
                    titlePic = game.getTitlepic();
                    if (TextUtils.isEmpty(game.getMainTitle())) {
                        tvGameName.setText(gameTitle);
                    } else {
                        tvGameName.setText(game.getMainTitle());
                    }
                }

                // Clearing ivImgPic first keeps a recycled row from showing the previous trade's
                // picture while the new one loads, or when nothing loads at all.
                List<String> images = trade.getImages();
                // Only the first image is shown. The game's title picture is used only when that
                // first image is empty, and the view is left blank when there is nothing to show.
                ivImgPic.setImageDrawable(null);
                if (!images.isEmpty()) {
                    String image = images.get(0);
                    if (!isEmpty(image)) {
                        image = appendImageStyle(image);
                        // The trade image is drawn rounded with radius 12.0F and
                        // shape_place_holder as its placeholder, whereas the game's title picture
                        // in the else branch is loaded without rounding.
                        ImageLoader.loadRounded(activity, image, ivImgPic, 12.0F,
                                R.drawable.shape_place_holder, 95);
                    } else {
                        if (!isEmpty(titlePic)) {
                            titlePic = appendImageStyle(titlePic);
                            ImageLoader.load(activity, titlePic, ivImgPic);
                        }
                    }

                }
                // showTime is formatted with DateUtils.DEFAULT_FORMAT and then inserted into the
                // shelf_time_placeholder string.
                tvShelfDate.setText(String.format(activity.getString(R.string.shelf_time_placeholder),
                        DateUtils.formatTime(showTime, DateUtils.DEFAULT_FORMAT)));
                // String.valueOf on a float gives "6.0" for 6 and "12.5" for 12.5, with no
                // currency sign and no fixed number of decimals.
                tvPrice.setText(String.valueOf(price));


                List<BeanPlatform> platforms = trade.getPlatforms();
                // bindPlatforms fills platformContainer from the trade's platform list.
                GameTextBinder.bindPlatforms(activity, platformContainer, platforms);

                int goldNumNormal = trade.getGoldNumNormal();
                int goldNumVip = trade.getGoldNumVip();
                // Both gold counts are formatted with return_gold_coins, but the normal count's
                // view is then set to GONE.
                tvGoldNum.setText(String.format(activity.getString(R.string.return_gold_coins), goldNumNormal));
                tvGoldNum.setVisibility(View.GONE);
                tvVipGoldNum.setText(String.format(activity.getString(R.string.return_gold_coins), goldNumVip));
                // The VIP gold row is hidden in every case
                rlVipGoldNum.setVisibility(goldNumVip != 0 && trade.getSpecifyMemId() != 0 ? View.GONE : View.GONE);
                // The designated-user label shows only when getSpecifyMemId is non-zero: 0 hides
                // it, while 1024 shows it.
                tvDesignatedUser.setVisibility(trade.getSpecifyMemId() == 0 ? View.GONE : View.VISIBLE);
            }
            // Only the first click in any 500 ms window passes, so a double tap opens
            // AccountSaleDetailActivity once; the trade passed is the one read at bind time.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            AccountSaleDetailActivity.startByTrade(activity,trade);
                        }
                    });
        }

    }

    // Adds the OSS thumbnail style to images from the app's own host
    public final String appendImageStyle(String imageUrl) {
        // Only a non-empty URL that contains the host string and has no x-oss-process query yet
        // gets the square_middle style, so a second call adds nothing. For example, "…/a.jpg" on
        // that host becomes "…/a.jpg?x-oss-process=style/square_middle", while a null or empty URL
        // comes back unchanged.
        if (!TextUtils.isEmpty(imageUrl)) {
            if (imageUrl.contains("cdn.example") &&
                    !imageUrl.contains("?x-oss-process=")) {
                return imageUrl + "?x-oss-process=style/square_middle";
            }
        }
        return imageUrl;
    }

}
