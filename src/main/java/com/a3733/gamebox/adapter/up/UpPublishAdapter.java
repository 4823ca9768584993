/*
 * Lists BeanGame items as published-game rows showing a rounded icon, title, version and size, and
 * opens the UP game detail page when a row's content area is tapped. onCreate inflates
 * item_up_publish into the inner ViewHolder, which binds its views in the constructor. onBind then
 * fills them from the item at that position.
 */
package com.a3733.gamebox.adapter.up;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.up.UpGameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

public class UpPublishAdapter extends HMBaseAdapter<BeanGame> {

    public UpPublishAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_up_publish));
    }


    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.clContentLayout)
        View clContentLayout;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvVersion)
        TextView tvVersion;
        @BindView(R.id.tvSize)
        TextView tvSize;
        @BindView(R.id.btnDown)
        TextView btnDown;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanGame item = getItem(position);

            ImageLoader.loadRounded(activity, item.getTitlepic(), ivIcon,
                    12.0F, R.drawable.shape_place_holder);
            tvTitle.setText(item .getTitle());
            tvVersion.setText(item.getVersion());
            // Shows the text of getSizeA as is, with no formatting here.
            tvSize.setText(item.getSizeA());

            // Only the first click in each 1000 ms window passes, so a quick double tap opens the
            // detail page once.
            RxView.clicks(clContentLayout).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                                // The whole BeanGame is handed to the detail page, whereas
                                // UpDynamicAdapter passes only a source id.
                                UpGameDetailActivity.start(activity, item);
                        }
                    });

        }
    }
}
