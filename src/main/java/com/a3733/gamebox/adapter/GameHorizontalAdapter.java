/*
 * Binds a list of BeanGame items into horizontal tiles showing icon, name, tag and type, and opens
 * the game detail screen when a tile is tapped. The feature line stays hidden unless setIsUpDetail
 * has switched the adapter into UP detail mode. That flag is read on every bind, so it should be
 * set before items are bound. The footer row is turned off in the constructor.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import java.util.concurrent.TimeUnit;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;
import io.reactivex.functions.Consumer;

/**
 * 横向的游戏格子（推荐游戏）；UP 详情页里（setIsUpDetail）另外显示游戏特色
 */
public class GameHorizontalAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * Set only by setIsUpDetail and never cleared again; onBind reads it to show or hide
     * tvGameFeature.
     */
    public boolean isUpDetail;

    public GameHorizontalAdapter(Activity activity) {
        super(activity);
        // The base adapter's footer row is switched off, so the strip holds only game tiles.
        showFooter = false;
    }


    public void setIsUpDetail() {
        isUpDetail = true;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_tuijian_horizontal));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public ImageView ivGameIcon;
        public TextView tvGameTag;
        public TextView tvGameName;
        public TextView tvGameType;
        public TextView tvGameFeature;

        public ViewHolder(View itemView) {
            super(itemView);
            ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
            tvGameTag = itemView.findViewById(R.id.tvGameTag);
            tvGameName = itemView.findViewById(R.id.tvGameName);
            tvGameType = itemView.findViewById(R.id.tvGameType);
            tvGameFeature = itemView.findViewById(R.id.tvGameFeature);
        }

        @Override
        public void onBind(int position) {
            final BeanGame game = getItem(position);
            if (game == null) {
                return;
            }
            ImageLoader.load(activity, game.getTitlepic(), ivGameIcon);
            tvGameName.setText(game.getTitle());
            tvGameTag.setText(game.getTagName());
            tvGameType.setText(game.getTypeStr(2));
            // Visibility is set on every bind because holders are recycled; the feature text is
            // still set while the view is hidden.
            tvGameFeature.setVisibility(isUpDetail ? View.VISIBLE : View.GONE);
            tvGameFeature.setText(game.getFeatures());
            // throttleFirst passes only the first click in each 500 ms window, so a quick double
            // tap opens the detail screen once; the icon view goes along to
            // GameDetailActivity.start with the game.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    GameDetailActivity.start(activity, game, ivGameIcon);
                }
            });
        }
    }
}
