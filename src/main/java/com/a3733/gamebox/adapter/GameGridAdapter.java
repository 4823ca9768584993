/*
 * Grid of games showing icon and title, where a tap opens GameDetailActivity for that game; the
 * footer is off, and release empties the list.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.xyzx.zxsq.R;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;

/**
 * 宫格游戏：图标 + 名称，点击进游戏详情
 */
public class GameGridAdapter extends HMBaseAdapter<BeanGame> {

    public GameGridAdapter(Activity activity) {
        super(activity);
        // Turns off the base adapter's showFooter flag for this grid.
        showFooter = false;
    }

    /**
     * 页面销毁时放掉列表数据
     */
    public void release() {
        // Empties the adapter's data through the base class clear().
        clear();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_grid));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public ImageView ivGameIcon;
        public TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        @Override
        public void onBind(int position) {
            final BeanGame game = getItem(position);
            if (game == null) {
                return;
            }
            ImageLoader.load(activity, game.getTitlepic(), ivGameIcon);
            tvTitle.setText(game.getTitle());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the game captured when this row was bound.
                    GameDetailActivity.start(activity, game);
                }
            });
        }
    }
}
