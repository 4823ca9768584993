/*
 * Lists recently played games as fixed-width tiles, each with the game's cover and title, and
 * opens the detail page on tap. The width is set once per holder in the constructor. onBind only
 * fills in the data and the click handler.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.DensityUtils;

public class RecentlyPlayAdapter extends HMBaseAdapter<BeanGame> {

    public RecentlyPlayAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_recently_play));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Fit four and a half items across the available width
            double width = activity.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(50);
            // Example: a 1080 px wide screen where dp2px(50) gives 150 px leaves 930 px, so each
            // tile is about 206 px wide.
            width = width / 4.5d;
            // -2 is WRAP_CONTENT, so the height follows the tile's content. The int cast drops the
            // fractional part of the width.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams((int) width, -2);
            itemView.setLayoutParams(layoutParams);
        }

        @Override
        public void onBind(int position) {
            final BeanGame game = getItem(position);
            ImageLoader.load(activity, game.getTitlepic(), ivIcon);
            tvTitle.setText(game.getTitle());

            // Only the first click in each 500 ms window gets through, so a quick double tap
            // starts one detail page.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object obj) throws Exception {
                            GameDetailActivity.start(activity, game, ivIcon);
                        }
                    });
        }
    }

}
