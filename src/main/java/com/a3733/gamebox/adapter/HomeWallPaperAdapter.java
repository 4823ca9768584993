/*
 * Binds wallpapers into cells showing a rounded picture and its title. Tapping a cell opens
 * ImageViewerActivity with the same picture URL and the cell's image view. Clicks go through
 * RxView with throttleFirst, so only the first tap in each 500 ms window reaches the viewer.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.JBeanWallPaper;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import java.util.concurrent.TimeUnit;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;
import io.reactivex.functions.Consumer;

/**
 * 首页壁纸（两列）：图片和标题，点击看大图
 */
public class HomeWallPaperAdapter extends HMBaseAdapter<JBeanWallPaper.DataBean> {

    public HomeWallPaperAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_home_wall_paper));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public ImageView ivPic;
        public TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.ivPic);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        @Override
        public void onBind(int position) {
            final JBeanWallPaper.DataBean item = getItem(position);
            if (item == null) {
                return;
            }
            // Uses the same radius 5 rounding and shape_place_holder placeholder as the news rows
            // in HomeStrategyRightImageAdapter.
            ImageLoader.loadRounded(activity, item.getPic(), ivPic, 5.0F, R.drawable.shape_place_holder);
            tvTitle.setText(item.getTitle());
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // ivPic is passed along with the URL, so the viewer is started from this
                    // cell's own image view.
                    ImageViewerActivity.start(activity, ivPic, item.getPic());
                }
            });
        }
    }
}
