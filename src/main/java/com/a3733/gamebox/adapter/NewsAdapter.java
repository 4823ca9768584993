/*
 * Shows BeanNews rows in a single layout. The title is drawn after a coloured badge that holds the
 * item's class name, followed by an optional picture and the onclick count. Tapping a row opens
 * its title URL in WebViewActivity. tvMore and tvCategory are hidden on every bind. A tap on
 * tvMore is passed to the fragment's showMoreNews when a fragment has been set.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailNewsFragment;
import com.a3733.gamebox.widget.floorview.BackgroundDrawableSpan;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

public class NewsAdapter extends HMBaseAdapter<BeanNews> {

    /**
     * Target of the tvMore click. It may stay null, and then that click does nothing.
     */
    public GameDetailNewsFragment fragment;
    public boolean showTop = true;
    public boolean showMoreNews;
    public boolean showMoreGonglue;

    public NewsAdapter(Activity context) {
        super(context);
    }

    public void setFragment(GameDetailNewsFragment fragment) {
        this.fragment = fragment;
    }

    public void setBottomText(String bottomText) {
        // Hands the text to the base adapter's setNoMoreTip.
        setNoMoreTip(bottomText);
    }

    public void setShowTop(boolean showTop) {
        this.showTop = showTop;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // One row layout is used for every view type.
        return new ViewHolder(inflate(parent, R.layout.item_news));
    }

    public void setShowMoreNews(boolean showMoreNews) {
        this.showMoreNews = showMoreNews;
    }

    public void setShowMoreGonglue(boolean showMoreGonglue) {
        this.showMoreGonglue = showMoreGonglue;
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvCategory)
        TextView tvCategory;
        @BindView(R.id.tvMore)
        TextView tvMore;
        @BindView(R.id.ivImg)
        ImageView ivImg;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvTag)
        TextView tvTag;
        @BindView(R.id.tvViewCount)
        TextView tvViewCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanNews news = NewsAdapter.this.getItem(position);

            String tag = news.getClassName();

            // Both views are hidden on every bind, so each row looks the same whatever its
            // position.
            tvMore.setVisibility(View.GONE);
            tvCategory.setVisibility(View.GONE);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            SpannableString ss = new SpannableString(tag);
            // The badge is drawn with the item's tag colour as its background and white text of
            // size 13.
            BackgroundDrawableSpan span = new BackgroundDrawableSpan(activity, new ColorDrawable(news.getTagColor()), tag);
            span.setTextSize(13);
            span.setTextColor(Color.WHITE);
            // The span covers the whole class name. Its exclusive bounds keep the title appended
            // after it from taking the badge style.
            ss.setSpan(span, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(ss);
            builder.append(news.getTitle());
            tvTitle.setText(builder);

            // With no picture URL the image is hidden, so a recycled view does not keep showing an
            // older picture.
            if (isEmpty(news.getTitlepic())) {
                ivImg.setVisibility(View.GONE);
            } else {
                ivImg.setVisibility(View.VISIBLE);
                ImageLoader.load(activity, news.getTitlepic(), ivImg);
            }

            tvViewCount.setText(news.getOnclick());

            // Taps within 500 ms of the last accepted one are dropped.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    WebViewActivity.start(activity, news.getTitleurl());
                }
            });

            RxView.clicks(tvMore).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (fragment != null){
                        fragment.showMoreNews();
                    }
                }
            });

        }

    }

}
