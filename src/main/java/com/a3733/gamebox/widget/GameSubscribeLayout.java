/*
 * Horizontally scrolling row of game cards built from item_game_subscribe, each with icon, title,
 * an optional start time and an optional download button, where a tap opens the game's detail
 * page. The constructor adds one horizontal LinearLayout, and each init call empties it and
 * rebuilds every card from the given list. showTime and downloadButtonVisible are read while cards
 * are built, so they must be set before init. Card widths are derived from the screen width:
 * initLimited always divides it by the visible count, while init also fills a discount label and
 * uses a quarter of the screen unless the list is longer than the visible count.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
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

public class GameSubscribeLayout extends HorizontalScrollView {

    public Activity activity;
    public LinearLayout container;
    public boolean showTime = false;
    public boolean downloadButtonVisible = true;

    public GameSubscribeLayout(Context context) {
        this(context, null);
    }

    public GameSubscribeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The context must be an Activity; any other context makes this cast throw.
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

    /**
     * Every card is width / itemVisibleNum wide whatever the list size; on a 1080 px screen with
     * 3.5 that is 308 px. No discount label is set here.
     */
    public void initLimited(List<BeanGame> items, float itemVisibleNum) {
        if (items == null) return;
        container.removeAllViews();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        for (BeanGame item : items) {
            View itemView = View.inflate(getContext(),
                    R.layout.item_game_subscribe, null);
            ImageView icon = itemView.findViewById(R.id.ivIcon);
            // The tag carries the item so the click handler can read it back from the icon.
            icon.setTag(item);
            TextView tvTitle = itemView.findViewById(R.id.tvGameName);
            DownloadButton df = itemView.findViewById(R.id.btSubscribe);
            TextView tvTime = itemView.findViewById(R.id.tvTime);
            tvTime.setVisibility(showTime ? View.VISIBLE : View.GONE);
            if (showTime) {
                // A start time of 0 shows a placeholder text; any other value shows the formatted
                // date with a suffix.
                tvTime.setText(item.getStartTime() == 0 ? "敬请期待" :
                        DateUtils.formatTime(item.getStartTime(), DateUtils.dateFormat) + "首发");
            }
            if (downloadButtonVisible) {
                df.init(activity, item);
            } else {
                df.setVisibility(GONE);
            }
            tvTitle.setText(item.getTitle());

            ImageLoader.load(activity, item.getTitlepic(),
                    icon);

            // Taps within 1000 ms of the first are dropped.
            RxView.clicks(itemView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(activity, (BeanGame) icon.getTag(), icon);
                        }
                    });
            // A fractional visible count such as 3.5 leaves part of the next card showing at the
            // edge.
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
            TextView tvDiscount = itemView.findViewById(R.id.tvDiscount);
            String discount = item.getDiscount();
            if (TextUtils.isEmpty(discount)) {
                // INVISIBLE rather than GONE keeps the label's space, so cards with and without
                // discount line up.
                tvDiscount.setVisibility(View.INVISIBLE);
            } else {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(discount);
            }
            icon.setTag(item);
            TextView tvTitle = itemView.findViewById(R.id.tvGameName);
            DownloadButton df = itemView.findViewById(R.id.btSubscribe);
            TextView tvTime = itemView.findViewById(R.id.tvTime);
            tvTime.setVisibility(showTime ? View.VISIBLE : View.GONE);
            if (showTime) {
                tvTime.setText(item.getStartTime() == 0 ? "敬请期待" :
                        DateUtils.formatTime(item.getStartTime(), DateUtils.dateFormat) + "首发");
            }
            if (downloadButtonVisible) {
                df.init(activity, item);
            } else {
                df.setVisibility(GONE);
            }
            tvTitle.setText(item.getTitle());

            ImageLoader.load(activity, item.getTitlepic(),
                    icon);

            RxView.clicks(itemView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The discount view is passed only while it is shown, and null
                            // otherwise.
                            GameDetailActivity.start(activity, item, icon, null, tvDiscount.isShown() ? tvDiscount : null, null);
                        }
                    });

            // With a 1080 px screen and itemVisibleNum 4.5, five items give 5 > 4.5 and 240 px
            // each, while three items keep 270 px each.
            int w = width / 4;
            if (items.size() > itemVisibleNum) {
                w = (int)(width / itemVisibleNum);
            }
            container.addView(itemView, new FrameLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Applies to the next init or initLimited call, not to cards already built.
     */
    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public void showDownLoadButton(boolean visible) {
        // Read at build time by both init methods; cards already built keep their button state.
        downloadButtonVisible = visible;
    }

}
