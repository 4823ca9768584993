/*
 * Shows screenshot urls as rounded images. The first and last images get wider outer margins than
 * the gaps between them.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.xyzx.zxsq.R;

import util.DensityUtils;

import image.ImageLoader;

public class ScreenshotAdapter extends HMBaseAdapter<String> {

    public ScreenshotAdapter(Activity context) {
        super(context);
        showFooter = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_strategy_game_screenshot));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.iv)
        ImageView iv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            String url = getItem(position);
            // The cast assumes the item sits in a RecyclerView. Margins are reset on every bind
            // because a recycled view keeps the values from its last position.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            int pos = getAdapterPosition();
            // With three screenshots, position 0 gets 15 dp left and 0 right, position 1 gets 10
            // and 0, and position 2 gets 10 left and 15 right. With only one screenshot this first
            // branch wins, so it gets 15 dp left and no right margin.
            if (pos == 0) {
                params.leftMargin = DensityUtils.dp2px(15.0F);
                params.rightMargin = DensityUtils.dp2px(0.0F);
            } else if (pos == getItemCount() - 1) {
                params.leftMargin = DensityUtils.dp2px(10.0F);
                params.rightMargin = DensityUtils.dp2px(15.0F);
            } else {
                params.leftMargin = DensityUtils.dp2px(10.0F);
                params.rightMargin = DensityUtils.dp2px(0.0F);
            }
            ImageLoader.loadRounded(activity, url, iv, 8.0F, R.mipmap.img_loader_blank);
        }
    }

}
