/*
 * Lists BeanComment items as item_up_dynamic rows, each showing content, title and a rounded icon,
 * and opens a game detail page when the row's collect area is tapped. onCreate inflates the layout
 * and wraps it in the inner ViewHolder, whose constructor binds the views. onBind then fills them
 * from the item at the given position. Which detail screen opens depends on the item's game class
 * id.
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

import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.up.UpGameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

public class UpDynamicAdapter extends HMBaseAdapter<BeanComment> {

    public UpDynamicAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new UpDynamicAdapter.ViewHolder(inflate(parent, R.layout.item_up_dynamic));
    }


    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.clCollectLayout)
        View clCollectLayout;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanComment item = getItem(position);


            tvContent.setText(item.getContent());
            tvTitle.setText(item.getTitle());
            // Loads the title picture into ivIcon with a 12.0F corner radius, passing
            // shape_place_holder as the placeholder resource.
            ImageLoader.loadRounded(activity, item.getTitlepic(), ivIcon,
                    12.0F, R.drawable.shape_place_holder);



            // throttleFirst lets through only the first click in each 1000 ms window, so a quick
            // double tap starts one activity rather than two.
            RxView.clicks(clCollectLayout).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Items of game class "40" open the UP game detail page
                            if("40".equals(item.getGameClassid())){
                                UpGameDetailActivity.start(activity,item.getSourceId());
                            }else {
                                // Any other class id, including null, falls through here with the
                                // same source id, since "40".equals(null) is false.
                                GameDetailActivity.start(activity, item.getSourceId());
                            }
                        }
                    });

        }
    }
}
