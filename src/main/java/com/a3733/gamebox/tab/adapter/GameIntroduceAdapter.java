/*
 * Shows a game guide page as a list of sections, one per BeanIntroduceList item, and the item's
 * view type picks its holder. Type 1 shows a three-column grid of tags, type 2 a titled block of
 * text, and type 3 an article list with a more link. Any other type yields a hidden blank row.
 * Each section hides its whole row when its data is empty. The BeanStrategy given at construction
 * is shared by the tag grid and the more link.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.bean.BeanIntroduceList;
import com.a3733.gamebox.bean.BeanStrategy;
import com.a3733.gamebox.tab.activity.MoreStrategyActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.common.ListUtils;

public class GameIntroduceAdapter extends HMBaseAdapter<BeanIntroduceList> {

    /**
     * Passed to every tag grid adapter and to the more screen opened from the hot section.
     */
    public BeanStrategy strategy;

    public GameIntroduceAdapter(Activity activity, BeanStrategy strategy) {
        super(activity);
        this.strategy = strategy;
    }

    @Override
    public int getItemViewType(int position, BeanIntroduceList item) {
        // The item decides its own section type, so one item list can mix sections in any order.
        // onCreate matches this value.
        return item.getView_type();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: {
                return new RecommendHolder(inflate(parent, R.layout.item_strategy_header_list_view));
            }
            case 2: {
                return new IntroHolder(inflate(parent, R.layout.item_strategy_introduce));
            }
            case 3: {
                // Types 1 and 3 inflate the same header-plus-list layout. Only the holder differs,
                // and with it the inner adapter.
                return new HotHolder(inflate(parent, R.layout.item_strategy_header_list_view));
            }
            default: {
                // Unknown view types get an empty, hidden row
                return new HMBaseViewHolder(new View(activity)) {
                    @Override
                    public void onBind(int position) {
                        itemView.setVisibility(View.GONE);
                    }
                };
            }
        }
    }

    /**
     * 推荐
     */
    public class RecommendHolder extends HMBaseViewHolder {

        @BindView(R.id.tvHeaderTitle)
        TextView tvHeaderTitle;
        @BindView(R.id.rv)
        HMRecyclerView mRecyclerView;

        public RecommendHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanIntroduceList item = getItem(position);

            // A null or empty list hides the whole section instead of showing a title over
            // nothing.
            if (ListUtils.isNullOrEmpty(item.getList())) {
                itemView.setVisibility(View.GONE);
                return;
            }

            itemView.setVisibility(View.VISIBLE);
            tvHeaderTitle.setText(item.getHeader_title());

            // A fresh inner adapter and layout manager are made on every bind, so a recycled row
            // never shows the previous item's tags.
            HMBaseAdapter<BeanIntroduceList.NewList> adapter = new StrategyTagAdapter(activity, strategy);
            mRecyclerView.setAdapter(adapter);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(gridLayoutManager);

            adapter.addItems(item.getList(), true);
        }
    }

    /**
     * 简介
     */
    public class IntroHolder extends HMBaseViewHolder {

        @BindView(R.id.tvHeaderTitle)
        TextView tvHeaderTitle;
        @BindView(R.id.tv)
        TextView tv;

        public IntroHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanIntroduceList item = getItem(position);

            String content = item.getContent();
            // Only the content is checked, not the title, so a section with a title but no text
            // stays hidden.
            if (isEmpty(content)) {
                itemView.setVisibility(View.GONE);
                return;
            }
            itemView.setVisibility(View.VISIBLE);
            tv.setText(item.getContent());
            tvHeaderTitle.setText(item.getHeader_title());
        }
    }

    /**
     * 热门攻略
     */
    public class HotHolder extends HMBaseViewHolder {

        @BindView(R.id.tvHeaderTitle)
        TextView tvHeaderTitle;
        @BindView(R.id.tvMore)
        TextView tvMore;
        @BindView(R.id.rv)
        HMRecyclerView mRecyclerView;

        public HotHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanIntroduceList item = getItem(position);

            // This holder does not return here, so the click handler below is attached whether the
            // row is shown or hidden.
            if (ListUtils.isNullOrEmpty(item.getList())) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.VISIBLE);

                tvHeaderTitle.setText(item.getHeader_title());

                HMBaseAdapter<BeanIntroduceList.NewList> adapter = new StrategyArticleAdapter(GameIntroduceAdapter.this.activity);
                mRecyclerView.setAdapter(adapter);

                adapter.addItems(item.getList(), true);
            }
            // throttleFirst lets through only the first click in each 500 ms window, so a quick
            // double tap opens one screen, not two.
            RxView.clicks(tvMore)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            MoreStrategyActivity.startActivity(activity, strategy, "");
                        }
                    });
        }
    }
}
