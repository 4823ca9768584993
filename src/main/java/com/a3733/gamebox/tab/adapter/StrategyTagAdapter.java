/*
 * Grid of tag cells for one game's strategy intro, with no footer. Each cell shows a tag title. A
 * tap, at most once per 500 ms, opens MoreStrategyActivity with the game given to the constructor
 * and the tapped item's id.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanIntroduceList;
import com.a3733.gamebox.bean.BeanStrategy;
import com.a3733.gamebox.tab.activity.MoreStrategyActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import java.util.concurrent.TimeUnit;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import io.reactivex.functions.Consumer;

/**
 * 游戏攻略介绍里的标签格子；点击打开该游戏此标签下的更多攻略
 */
public class StrategyTagAdapter extends HMBaseAdapter<BeanIntroduceList.NewList> {

    /**
     * The game these tags belong to; every cell passes this same object on a tap.
     */
    public BeanStrategy strategy;

    public StrategyTagAdapter(Activity activity, BeanStrategy strategy) {
        super(activity);
        this.strategy = strategy;
        showFooter = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new TagHolder(inflate(parent, R.layout.item_strategy_tag));
    }

    public class TagHolder extends HMBaseViewHolder {

        public TextView tvTitle;

        public TagHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        @Override
        public void onBind(int position) {
            final BeanIntroduceList.NewList item = getItem(position);
            if (item == null) {
                return;
            }
            tvTitle.setText(item.getTitle());
            RxView.clicks(itemView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The item's id is sent as the tag to open in MoreStrategyActivity.
                    MoreStrategyActivity.startActivity(activity, strategy, item.getId());
                }
            });
        }
    }
}
