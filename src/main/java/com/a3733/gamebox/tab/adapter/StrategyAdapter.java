/*
 * Binds each strategy item to a row whose layout depends on isStrategyInfo. A tap opens
 * StrategyDetailActivity with the item's id and the same flag, so the detail page matches the kind
 * of list. Taps are throttled to one per 500 ms.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.JBeanStrategyList;
import com.a3733.gamebox.tab.activity.StrategyDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import java.util.concurrent.TimeUnit;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;
import io.reactivex.functions.Consumer;

/**
 * 攻略 / 资讯列表：图片、标题、浏览数和日期；点击打开攻略详情
 */
public class StrategyAdapter extends HMBaseAdapter<JBeanStrategyList.StrategyBean> {

    /** 资讯（true）或攻略（false），决定行布局和详情页 */
    public boolean isStrategyInfo;

    public StrategyAdapter(Activity activity, boolean isStrategyInfo) {
        super(activity);
        this.isStrategyInfo = isStrategyInfo;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // The layout is fixed for the adapter's lifetime by the constructor flag, and there is one
        // view type.
        return new ViewHolder(inflate(parent, isStrategyInfo ? R.layout.item_strategy_info_list : R.layout.item_strategy_list));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public ImageView ivImgPic;
        public TextView tvTitle;
        public TextView tvInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImgPic = itemView.findViewById(R.id.ivImgPic);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvInfo = itemView.findViewById(R.id.tvInfo);
        }

        @Override
        public void onBind(int position) {
            final JBeanStrategyList.StrategyBean bean = getItem(position);
            if (bean == null) {
                return;
            }
            tvTitle.setText(bean.getTitle());
            // Rows without a picture hide the image view, and rows with one show it again; both
            // cases are set because holders are reused.
            if (TextUtils.isEmpty(bean.getPic())) {
                ivImgPic.setVisibility(View.GONE);
            } else {
                ivImgPic.setVisibility(View.VISIBLE);
                // Corner radius 10; the placeholder shape shows while the picture loads.
                ImageLoader.loadRounded(activity, bean.getPic(), ivImgPic, 10.0F, R.drawable.shape_place_holder);
            }
            // The view count and the date fill the how_many_people_have_seen_it resource, in that
            // order.
            tvInfo.setText(String.format(activity.getString(R.string.how_many_people_have_seen_it), bean.getOnclick(), bean.getNewsdate()));
            // throttleFirst passes the first tap and drops further taps within 500 ms, so a quick
            // double tap opens one detail page.
            RxView.clicks(itemView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    StrategyDetailActivity.start(activity, bean.getId(), isStrategyInfo);
                }
            });
        }
    }
}
