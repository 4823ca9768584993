/*
 * Shows JBeanZybNews.DataBeanX entries, each with its article's title, a formatted recommend time,
 * its comment count and its first recommended cover drawn rounded. Tapping a row opens
 * NewsZybDetailActivity with the article's web id. If the item, its data or its article is null,
 * the row keeps whatever the recycled view last showed and gets no new click handler.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import cn.melsavio.libraries.widget.MTextView;

import com.a3733.gamebox.bean.JBeanZybNews;
import com.a3733.gamebox.zyb.news.NewsZybDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.DateUtils;

public class NewsZybAdapter extends HMBaseAdapter<JBeanZybNews.DataBeanX> {

    public NewsZybAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every view type uses the same row layout.
        return new ZybViewHolder(inflate(parent, R.layout.item_zyb_news));
    }

    public class ZybViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivPlayStart)
        ImageView ivPlayStart;
        @BindView(R.id.tvTitle)
        MTextView tvTitle;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvReport)
        TextView tvReport;
        @BindView(R.id.ivImg)
        ImageView ivImg;

        public ZybViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanZybNews.DataBeanX item = getItem(position);
            // Each level is checked for null before it is read. Any null stops the bind, so no
            // view is updated.
            if (item != null) {
                JBeanZybNews.DataBeanX.DataBean data = item.getData();
                if (data != null) {
                    JBeanZybNews.DataBeanX.DataBean.ArticleBean article = data.getArticle();
                    if (article != null) {
                        String id = article.getIdForWeb();
                        String title = article.getTitle();
                        int commentCount = article.getCommentCount();
                        List<String> recommendCovers = article.getRecommendCovers();
                        String recommendTime = article.getRecommendTime();
                        // The raw time string is replaced by its text formatted with
                        // RECOMMEND_TIME_FORMAT.
                        recommendTime = DateUtils.formatTime(recommendTime, DateUtils.RECOMMEND_TIME_FORMAT);

                        String cover = "";
                        // Only the first recommended cover is used. With no cover, ivImg shows
                        // the placeholder.
                        ivImg.setImageResource(R.drawable.shape_place_holder);
                        if (recommendCovers != null && recommendCovers.size() > 0) {
                            cover = recommendCovers.get(0);
                            if (!isEmpty(cover)) {
                                ImageLoader.loadRounded(activity, cover, ivImg, 5.0F, R.drawable.shape_place_holder);
                            }
                        }

                        tvTime.setText(recommendTime);
                        tvTitle.setText(title);
                        // The int is turned into a String because passing an int to setText would
                        // be taken as a string resource id.
                        tvReport.setText(String.valueOf(commentCount));

                        String finalId = id;
                        // Taps within 500 ms of the last accepted one are dropped. The captured id
                        // opens the detail screen.
                        RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                NewsZybDetailActivity.start(activity, finalId);
                            }
                        });
                    }
                }
            }
        }
    }

}
