/*
 * Shows each BeanAction as a tab with an icon on a rounded, colored background and a text label.
 * Tapping a tab passes its action to ActionDispatcher. onCreate inflates view_action_tab and wraps
 * it in ViewHolder, which ButterKnife binds at once. onBind then fills that holder for the item at
 * the given position.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import app.common.ActionDispatcher;

import com.a3733.gamebox.bean.BeanAction;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.DensityUtils;

public class CategoryHeaderAdapter extends HMBaseAdapter<BeanAction> {

    /**
     * Both sizes are converted from 10dp to pixels once per adapter, so every holder uses the same
     * values.
     */
    public int cornerRadius = DensityUtils.dp2px(10.0F);
    public int padding = DensityUtils.dp2px(10.0F);

    public CategoryHeaderAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.view_action_tab));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.button)
        FrameLayout button;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Only the top and bottom get padding; left and right are set to 0.
            itemView.setPadding(0, padding, 0, padding);
        }

        @Override
        public void onBind(int position) {
            final BeanAction action = getItem(position);

            ImageLoader.load(activity, action.getIconUrl(), imageView);

            // RoundRectShape takes an x and y radius for each of the four corners, so eight equal
            // values round all corners the same.
            float[] ra = {cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(ra, null, null));
            // Color.parseColor throws IllegalArgumentException if the string is not a color it can
            // parse, such as "#FF8800".
            shapeDrawable.getPaint().setColor(Color.parseColor(action.getBgColor()));
            imageView.setBackgroundDrawable(shapeDrawable);

            textView.setText(action.getText1());

            // throttleFirst passes on the first click and drops any further clicks within the next
            // 500 ms, so a double tap dispatches the action once.
            RxView.clicks(itemView).throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            ActionDispatcher.dispatch(activity, action);
                        }
                    });
        }
    }
}
