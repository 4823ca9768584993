/*
 * Lists H5 games with a rounded icon, title and brief; a tap opens the game's url in
 * WebViewActivity, with quick repeat taps dropped.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanH5Game;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import java.util.concurrent.TimeUnit;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;
import io.reactivex.functions.Consumer;

/**
 * H5 游戏列表：图标、名称、简介，点击在网页里开始玩
 */
public class GameH5Adapter extends HMBaseAdapter<BeanH5Game> {

    public GameH5Adapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_h5_game));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public ImageView ivGameIcon;
        public TextView tvTitle;
        public TextView tvBriefContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvBriefContent = itemView.findViewById(R.id.tvBriefContent);
        }

        @Override
        public void onBind(int position) {
            final BeanH5Game item = getItem(position);
            if (item == null) {
                return;
            }
            // Loads the icon with rounding 12 and shape_place_holder as the placeholder.
            ImageLoader.loadRounded(activity, item.getTitlepic(), ivGameIcon, 12, R.drawable.shape_place_holder);
            tvTitle.setText(item.getTitle());
            tvBriefContent.setText(item.getBrief());
            // throttleFirst passes the first tap and ignores further taps within 500 ms, so a
            // double tap opens one page.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // Opens the url of the item captured when this row was bound.
                    WebViewActivity.start(activity, item.getUrl());
                }
            });
        }
    }
}
