/*
 * Adapter for a list of trade entries, each shown as a card with a picture, a game icon and name,
 * a description and a price. onCreate inflates one item layout, and each ViewHolder binds its
 * views with ButterKnife. onBind then fills the views from the item at its position and sizes the
 * picture through adjustImageSize. adjustImageSize fixes the picture to half the screen width
 * minus a 5 dp spacing, derives its height from a clamped aspect ratio, and moves the text block
 * either below the picture or over it. Tapping a card opens the trade's detail screen.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.ui.xiaohao.AccountSaleDetailActivity;
import com.a3733.gamebox.widget.RadiusTextView;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.DensityUtils;

public class BuyXiaoHaoStaggeredAdapter extends HMBaseAdapter<BeanXiaoHaoTrade> {

    /**
     * isStaggered is stored in the base adapter's mStaggered flag; this class itself never reads
     * it.
     */
    public BuyXiaoHaoStaggeredAdapter(Activity context, boolean isStaggered) {
        super(context);
        mStaggered = isStaggered;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_xiaohao_buy_staggered));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivImgPic)
        ImageView ivImgPic;
        @BindView(R.id.ivPlay)
        ImageView ivPlay;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvDesignatedUser)
        TextView tvDesignatedUser;
        @BindView(R.id.tvDescribe)
        TextView tvDescribe;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvGoldNum)
        RadiusTextView tvGoldNum;
        @BindView(R.id.llContent)
        LinearLayout llContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanXiaoHaoTrade trade = getItem(position);
            if (trade != null) {
                List<String> images = trade.getImages();
                String videoUrl = trade.getVideoUrl();
                String title = trade.getTitle();
                float price = trade.getPrice();
                int goldNum = trade.getGoldNum();

                // images is used without a null check, so getImages() must return a non-null list;
                // an empty list or empty first image shows the placeholder in a 15:9 cell.
                String imgPic = images.isEmpty() ? null : images.get(0);
                // Only a non-empty first image is loaded. When its size info has both sides
                // positive, that size sets the cell's aspect ratio; otherwise a 15:9 ratio is
                // used.
                if (!isEmpty(imgPic)) {
                    if (trade.getImageInfo() != null && trade.getImageInfo().getWidth() > 0 && trade.getImageInfo().getHeight() > 0) {
                        adjustImageSize(trade.getImageInfo().getWidth(),trade.getImageInfo().getHeight());
                    } else {
                        adjustImageSize(15, 9);
                    }
                    ImageLoader.load(activity, imgPic, 95, ivImgPic, R.drawable.shape_place_holder_black80);
                } else {
                    adjustImageSize(15, 9);
                    ivImgPic.setImageResource(R.drawable.shape_place_holder_black80);
                }

                // The play badge appears only on entries that have a video URL.
                ivPlay.setVisibility(isEmpty(videoUrl) ? View.GONE : View.VISIBLE);

                BeanGame game = trade.getGame();
                if (game != null) {
                    String gameIcon = game.getTitlepic();
                    String gameName = game.getTitle();
                    ImageLoader.loadRounded(activity, gameIcon, ivGameIcon, 5, R.drawable.shape_place_holder);
                    // A non-empty main title replaces the plain title as the shown name.
                    // Visibility still follows the plain title, though, so an entry with only a
                    // main title hides the name.
                    if (TextUtils.isEmpty(game.getMainTitle())){
                        tvGameName.setText(gameName);
                    } else {
                        tvGameName.setText(game.getMainTitle());
                    }
                    tvGameName.setVisibility(isEmpty(gameName) ? View.GONE : View.VISIBLE);
                }

                tvDescribe.setText(title);
                tvDescribe.setVisibility(isEmpty(title) ? View.GONE : View.VISIBLE);

                // Concatenating the float gives, for example, "￥12.5" or "￥30.0". The span from
                // index 0 to 1 draws only the currency sign at 12sp. A price of exactly 0 hides
                // the whole line.
                SpannableString spannableString = new SpannableString("￥" + price);
                spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(12)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvPrice.setText(spannableString);
                tvPrice.setVisibility(price == 0 ? View.GONE : View.VISIBLE);

                // The gold-coin text is formatted, but the view is hidden right after on every
                // bind.
                tvGoldNum.setText(String.format(activity.getString(R.string.return_gold_coins), goldNum));
                tvGoldNum.setVisibility(View.GONE);

                // The designated-user tag shows whenever the trade's specified member id is
                // anything other than 0.
                tvDesignatedUser.setVisibility(trade.getSpecifyMemId() == 0 ? View.GONE : View.VISIBLE);
            }

            // throttleFirst passes the first tap and drops any others within 500 ms, so a quick
            // double tap opens the detail screen only once.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            AccountSaleDetailActivity.startByTrade(activity, trade);
                            // 跳转到详情后，关闭当前详情
                            Activity activity = BuyXiaoHaoStaggeredAdapter.this.activity;
                            // When this list is itself shown inside a detail screen, that screen
                            // is finished after the new one starts, so detail screens do not pile
                            // up on the back stack.
                            if (activity instanceof AccountSaleDetailActivity) {
                                BuyXiaoHaoStaggeredAdapter.this.activity.finish();
                            }
                        }
                    });
        }

        /**
         * Returns at once for a non-positive size or an unbound picture view. Example: on a 1080
         * px wide screen where 5 dp equals 15 px, MaxWidth is 540 - 15 = 525. A 1600x900 image has
         * ratio 1.78, giving a height of 525 / 1.78 = 295.
         */
        public final void adjustImageSize(int width, int height) {
            if (width <= 0 || height <= 0 || ivImgPic == null) {
                return;
            }
            double scale = 0.5625d;//宽（9）与高（16）之比
            int RecyclerViewItemSpacingXDpValue = 5;
            int MaxWidth = activity.getResources().getDisplayMetrics().widthPixels / 2 - DensityUtils.dp2px(RecyclerViewItemSpacingXDpValue);
            double dwh = width;
            dwh /= height;
            // The ratio is clamped to the range 0.5625 to 2. A 3000x1000 image (ratio 3.0) is
            // treated as 2, giving height 262 at width 525. A 900x2000 image (ratio 0.45) is
            // treated as 0.5625, giving height 933.
            if (dwh > 2) {
                dwh = 2;
            } else if (dwh < scale) {
                dwh = scale;
            }
            //将图片设置成和数据匹配的大小
            ivImgPic.getLayoutParams().width = MaxWidth;
            int newHeight = (int) (MaxWidth / dwh);
            ivImgPic.getLayoutParams().height = newHeight;
            ivImgPic.requestLayout();

            // 调整布局
            if (llContent == null) return;
            final double s = 1.4444444444444444;
            // At a ratio of at least about 1.44 the picture is short, so the text block gets a top
            // margin equal to the picture height and sits below it. Taller pictures get margin 0,
            // and the text overlays the picture's lower part. The 15:9 fallback (ratio 1.67)
            // always places the text below. The cast requires llContent's parent to be a
            // FrameLayout.
            if (dwh >= s) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llContent.getLayoutParams();
                layoutParams.setMargins(0, newHeight, 0, 0);
                llContent.setLayoutParams(layoutParams);
            } else { // 图在内部，有遮挡部分内容
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llContent.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                llContent.setLayoutParams(layoutParams);
            }
        }
    }

}
