/*
 * Shows a list of news items with one row layout per item. Each row gets a title, a formatted time
 * and a rounded thumbnail, and tapping the row opens the item's title URL in a web view screen. A
 * row whose title or formatted time is empty hides that text view.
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

import com.a3733.gamebox.bean.BeanNewsMessage;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.TimeFormatter;

/**
 * 首页资讯
 */
public class HomeStrategyLeftImageAdapter extends HMBaseAdapter<BeanNewsMessage> {

    public HomeStrategyLeftImageAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // All positions share one view type and one layout.
        return new LeftImageHolder(inflate(parent, R.layout.item_strategy_left_image));
    }

    public class LeftImageHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivTitlePic)
        ImageView ivTitlePic;
        @BindView(R.id.tvNewsTime)
        TextView tvNewsTime;

        public LeftImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // A null item returns before any view is touched, so the row keeps whatever it showed
            // before.
            final BeanNewsMessage item = getItem(position);
            if (item == null) {
                return;
            }

            String title = item.getTitle();
            String smallText = item.getSmalltext();
            final long newstime = item.getNewstime();
            // newstime is multiplied by 1000 before formatting, so a stored 1600000000 is passed
            // to format as 1600000000000.
            String newsTime = new TimeFormatter().format(newstime * 1000);
            String titlepic = item.getTitlepic();

            final String titleUrl = item.getTitleurl();

            // Visibility is set in both branches because rows are reused: a view hidden for one
            // item must show again for the next.
            if (!isEmpty(title)) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            if (!isEmpty(newsTime)) {
                tvNewsTime.setVisibility(View.VISIBLE);
                tvNewsTime.setText(newsTime);
            } else {
                tvNewsTime.setVisibility(View.GONE);
            }

            ImageLoader.loadRounded(activity, titlepic, ivTitlePic, 5.0F, R.drawable.shape_place_holder);

            // Throttling lets the first tap through and drops further taps within 500 ms, so a
            // quick double tap opens a single web screen.
            RxView
                    .clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            WebViewActivity.start(activity, titleUrl);
                        }
                    });
        }
    }
}
