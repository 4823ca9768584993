/*
 * Lists groups of function entries, where each adapter item is a whole list and is drawn as one
 * vertical container of child rows. onBind hides the container for an empty group; otherwise
 * bindChildren rebuilds it, asking createChildView for one row per entry. Each row shows a rounded
 * icon, a title, an optional description and a divider. A tap on a row passes that entry to
 * ActionDispatcher.
 */
package com.a3733.gamebox.adapter.myself;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import app.common.ActionDispatcher;

import com.a3733.gamebox.bean.BeanMySelfFunction;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

/**
 * The item type is a List, so getItem returns a complete group rather than a single entry.
 */
public class MySelfLinearAdapter extends HMBaseAdapter<List<BeanMySelfFunction>> {

    public MySelfLinearAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_my_self_linear));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutContainer)
        LinearLayout layoutContainer;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            List<BeanMySelfFunction> item = (List<BeanMySelfFunction>) getItem(position);
            // A null group returns before anything is bound.
            if (item == null) {
                return;
            }

            // With an empty group the container is hidden, so nothing is drawn for that row.
            if (!item.isEmpty()) {
                layoutContainer.setVisibility(View.VISIBLE);
                bindChildren(layoutContainer, item);

            } else {
                layoutContainer.setVisibility(View.GONE);
            }
        }

        public final void bindChildren(LinearLayout layoutContainer, List<BeanMySelfFunction> items) {
            // The empty check is repeated here so the method still behaves correctly when it is
            // called directly.
            if (null == items || items.size() == 0) {
                layoutContainer.setVisibility(View.GONE);
                return;
            }

            layoutContainer.setVisibility(View.VISIBLE);
            // A recycled holder still contains the rows of its previous group, so they are removed
            // first; without this step, rows would pile up on each rebind.
            layoutContainer.removeAllViews();
            for (int i = 0; i < items.size(); i++) {
                BeanMySelfFunction item = items.get(i);
                // Only the final index passes true; with three entries, only index 2 hides its
                // divider.
                View childView = createChildView(item, i == items.size() - 1);
                layoutContainer.addView(childView);
            }
        }

        public final View createChildView(final BeanMySelfFunction item, boolean last) {
            // With no parent given, the row is inflated without parent layout params, and addView
            // then gives it the LinearLayout's default params.
            View childView = View.inflate(activity, R.layout.item_my_self_linear_child, null);
            View itemView = childView.findViewById(R.id.itemView);
            ImageView ivIcon = (ImageView) childView.findViewById(R.id.ivIcon);
            TextView tvTitle = (TextView) childView.findViewById(R.id.tvTitle);
            TextView tvHint = (TextView) childView.findViewById(R.id.tvHint);
            View line = childView.findViewById(R.id.line);

            // The 6 is passed to ImageLoader as the corner value, and the placeholder shape is
            // shown while the icon loads.
            ImageLoader.loadRounded(activity, item.getIcon(), ivIcon, 6, R.drawable.shape_place_holder);
            tvTitle.setText(item.getTitle());
            // An empty description hides the hint, so the row shows only its title.
            if (TextUtils.isEmpty(item.getDesc())) {
                tvHint.setVisibility(View.GONE);
            } else {
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText(item.getDesc());
            }

            line.setVisibility(last ? View.GONE : View.VISIBLE);

            // throttleFirst handles the first tap and drops any further taps within the next 500
            // ms, so a double tap dispatches once; every bind makes fresh child views with fresh
            // subscriptions.
            RxView.clicks(itemView).throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            ActionDispatcher.dispatch(activity, item);
                        }
                    });
            return childView;
        }
    }
}
