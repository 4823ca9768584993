/*
 * A horizontal row of recommended games, one inflated item per game showing its icon, title and a
 * download button. init rebuilds the children from a list and gives each item a quarter of the
 * screen width. createItemView binds one game and opens its detail page on click, passing the icon
 * view along. A null or empty list returns early, so any items already shown are kept.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import fm.jiecao.jcvideoplayer_lib.JCUtils;

import image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewGameRecommendLayout extends LinearLayout {

    public NewGameRecommendLayout(Context context) {
        super(context);
    }

    public NewGameRecommendLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewGameRecommendLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final View createItemView(BeanGame game) {
        View view = View.inflate(getContext(), R.layout.item_new_game_recommend, null);
        ImageView ivIcon = view.findViewById(R.id.ivIcon);
        TextView tvName = view.findViewById(R.id.tvName);
        TextView tvTime = view.findViewById(R.id.tvTime);
        DownloadButton download = view.findViewById(R.id.download);

        // The icon image is loaded by URL through ImageLoader into ivIcon.
        ImageLoader.load(getContext(), game.getTitlepic(), ivIcon);
        tvName.setText(game.getTitle());
        download.init(JCUtils.getAppCompActivity(getContext()), game);
        // throttleFirst lets only one tap per second open the detail page.
        RxView.clicks(view).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The activity is looked up again when the click fires, from this layout's
                // context.
                GameDetailActivity.start(JCUtils.getAppCompActivity(NewGameRecommendLayout.this.getContext()), game, ivIcon);
            }
        });
        return view;
    }

    public void init(List<BeanGame> gameList) {
        if (gameList == null || gameList.isEmpty())
            return;

        // Clears earlier items so repeated init calls replace the row instead of appending to it.
        removeAllViews();
        int width = getResources().getDisplayMetrics().widthPixels;
        LayoutParams params;
        for (BeanGame game : gameList) {
            // On a 1080 px wide screen each item gets 270 px, so more than four items run past the
            // screen width.
            params = new LayoutParams(width / 4, LayoutParams.WRAP_CONTENT);
            addView(createItemView(game), params);
        }
    }
}
