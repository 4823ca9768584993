/*
 * Single-choice tag strip without a footer. Each tap marks the tag selected through the
 * SelectAdapter's select manager, then passes the tag's id to the TagClickListener if one is set.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.adapter.SelectAdapter;
import com.a3733.gamebox.bean.BeanStrategyTag;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import java.util.concurrent.TimeUnit;

import cn.melsavio.libraries.base.HMBaseViewHolder;
import io.reactivex.functions.Consumer;

/**
 * 更多攻略页顶部的标签（单选）；点击选中并把标签 id 告诉回调
 */
public class StrategySelectedTagAdapter extends SelectAdapter<BeanStrategyTag> {

    public TagClickListener callback;

    public StrategySelectedTagAdapter(Activity activity) {
        super(activity);
        // The footer row is turned off.
        showFooter = false;
    }

    public void setOnClickCallback(TagClickListener callback) {
        this.callback = callback;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new TagHolder(inflate(parent, R.layout.item_strategy_tag));
    }

    public interface TagClickListener {
        void onTagClick(String tagName);
    }

    public class TagHolder extends HMBaseViewHolder {

        public TextView tvTitle;

        public TagHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        @Override
        public void onBind(final int position) {
            final BeanStrategyTag item = getItem(position);
            if (item == null) {
                return;
            }
            tvTitle.setText(item.getTitle());
            // The item's selected state is mirrored onto the title view, so its selected styling
            // follows the select manager.
            tvTitle.setSelected(item.isSelected());
            RxView.clicks(itemView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The selection is updated before the listener runs; the position is the one
                    // captured when the row was bound.
                    getSelectManager().select(position, true);
                    // With no listener set, a tap only changes the selection.
                    if (callback != null) {
                        callback.onTagClick(item.getId());
                    }
                }
            });
        }
    }
}
