/*
 * Horizontally scrolling row of game cards built from item_game_subscribe, where a tap on a card
 * opens the game's detail page with the icon passed along. The constructor adds one horizontal
 * LinearLayout, and each init call empties it and rebuilds all cards from the list. initLimited
 * shows the optional start time and always sets up the download button, and makes each card width
 * / itemVisibleNum wide. init instead forces 70 dp icons, hides both time and download button, and
 * uses a quarter of the screen per card unless the list is longer than the visible count.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;
import util.DateUtils;
import util.DensityUtils;

public class GameSubscribeSjwLayout extends HorizontalScrollView {

    public Activity activity;
    public LinearLayout container;
    public boolean showTime = false;

    public GameSubscribeSjwLayout(Context context) {
        this(context, null);
    }

    public GameSubscribeSjwLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Building this view from a non-Activity context makes this cast throw.
        activity = (Activity) context;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
    }

    public void init(List<BeanGame> items) {
        // Four cards across by default.
        init(items, 4);
    }

    public void initLimited(List<BeanGame> items, float itemVisibleNum) {
        if (items == null) return;
        container.removeAllViews();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        for (BeanGame item : items) {
            View itemView = View.inflate(getContext(),
                    R.layout.item_game_subscribe, null);
            ImageView icon = itemView.findViewById(R.id.ivIcon);
            // The click handler reads the item back from this tag.
            icon.setTag(item);
            TextView tvTitle = itemView.findViewById(R.id.tvGameName);
            DownloadButton df = itemView.findViewById(R.id.btSubscribe);
            TextView tvTime = itemView.findViewById(R.id.tvTime);
            tvTime.setVisibility(showTime ? View.VISIBLE : View.GONE);
            if (showTime) {
                // A start time of 0 shows a placeholder text instead of a date.
                tvTime.setText(item.getStartTime() == 0 ? "敬请期待" :
                        DateUtils.formatTime(item.getStartTime(), DateUtils.dateFormat) + "首发");
            }
            // The download button here is always set up and visible.
            df.init(activity, item);
            tvTitle.setText(item.getTitle());

            ImageLoader.load(activity, item.getTitlepic(),
                    icon);

            RxView.clicks(itemView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(activity, (BeanGame) icon.getTag(), icon);
                        }
                    });
            // On a 1080 px screen with itemVisibleNum 3 each card is 360 px wide.
            container.addView(itemView, new FrameLayout.LayoutParams((int) (width / itemVisibleNum), ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void init(List<BeanGame> items, float itemVisibleNum) {
        if (items == null) return;
        container.removeAllViews();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        for (BeanGame item : items) {
            View itemView = View.inflate(getContext(),
                    R.layout.item_game_subscribe, null);
            ImageView icon = itemView.findViewById(R.id.ivIcon);
            // The cast requires the icon's parent in item_game_subscribe to be a LinearLayout.
            LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams)icon.getLayoutParams();
            // The icon is fixed at 70 dp square, converted to pixels for the current screen
            // density.
            ll.width = DensityUtils.dp2px(70.0F);
            ll.height = DensityUtils.dp2px(70.0F);
            icon.setLayoutParams(ll);
            icon.setTag(item);
            TextView tvTitle = itemView.findViewById(R.id.tvGameName);
            DownloadButton df = itemView.findViewById(R.id.btSubscribe);
            TextView tvTime = itemView.findViewById(R.id.tvTime);
            tvTime.setVisibility(showTime ? View.VISIBLE : View.GONE);
            if (showTime) {
                tvTime.setText(item.getStartTime() == 0 ? "敬请期待" :
                        DateUtils.formatTime(item.getStartTime(), DateUtils.dateFormat) + "首发");
            }
            // This layout always hides the time and the download button
            tvTime.setVisibility(View.GONE);
            df.setVisibility(View.GONE);
            tvTitle.setText(item.getTitle());

            ImageLoader.load(activity, item.getTitlepic(),
                    icon);

            RxView.clicks(itemView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(activity, (BeanGame) icon.getTag(), icon);
                        }
                    });

            // With a 1080 px screen and itemVisibleNum 4.5, six items give 240 px cards, while
            // four items keep 270 px.
            int w = width / 4;
            if (items.size() > itemVisibleNum) {
                w = (int)(width / itemVisibleNum);
            }
            container.addView(itemView, new FrameLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setShowTime(boolean showTime) {
        // Affects only initLimited; init hides the time label regardless.
        this.showTime = showTime;
    }

}
