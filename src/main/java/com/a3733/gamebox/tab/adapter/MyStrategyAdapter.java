/*
 * Shows BeanStrategy items as rows with a rounded icon and a title, and tapping a row opens
 * StrategyGameActivity for that item. All rows share one layout and one holder type.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanStrategy;
import com.a3733.gamebox.tab.activity.StrategyGameActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

public class MyStrategyAdapter extends HMBaseAdapter<BeanStrategy> {

    public MyStrategyAdapter(Activity context) {
        super(context);
        // Switches off the footer flag inherited from HMBaseAdapter for this list.
        showFooter = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_my_strategy));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvName)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanStrategy item = getItem(position);
            // A null item leaves the title and icon as they were, but the click handler below is
            // still attached.
            if (item != null) {
                tvName.setText(item.getTitle());
                String icon = item.getIcon();
                // An empty icon url skips loading altogether. Otherwise the image loads with a
                // corner radius argument of 10 and shows the placeholder shape until it arrives.
                if (!isEmpty(icon)) {
                    ImageLoader.loadRounded(activity, icon, ivIcon, 10.0F, R.drawable.shape_place_holder);
                }
            }

            // Only the first tap in any 500 ms window passes, so a double tap starts the screen
            // once.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            StrategyGameActivity.startActivity(activity, item);
                        }
                    });
        }
    }
}
