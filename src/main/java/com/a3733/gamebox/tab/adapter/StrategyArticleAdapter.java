/*
 * Lists strategy articles through the shared ArticleHolder. Here its onBind binds
 * getItem(position); StrategyDetailAdapter reuses the same holder with its own onBind. Tapping a
 * row opens StrategyDetailCpsActivity for the article id, at most once per 500 ms.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanIntroduceList;
import com.a3733.gamebox.tab.activity.StrategyDetailCpsActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import java.util.concurrent.TimeUnit;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;
import io.reactivex.functions.Consumer;

/**
 * 游戏攻略文章列表：图片、标题、浏览数和日期；点击打开攻略详情
 */
public class StrategyArticleAdapter extends HMBaseAdapter<BeanIntroduceList.NewList> {

    public StrategyArticleAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // ArticleHolder is abstract, so each adapter supplies its own onBind through an anonymous
        // subclass.
        return new ArticleHolder(activity, inflate(parent, R.layout.item_strategy_list)) {
            @Override
            public void onBind(int position) {
                bind(getItem(position));
            }
        };
    }

    /**
     * 一篇文章的行，StrategyDetailAdapter 也用它显示文章
     */
    public abstract static class ArticleHolder extends HMBaseViewHolder {

        /**
         * The holder keeps its own activity reference because, being a static class, it has no
         * access to an adapter's fields.
         */
        public Activity activity;
        public ImageView ivImgPic;
        public TextView tvTitle;
        public TextView tvInfo;

        public ArticleHolder(Activity activity, View itemView) {
            super(itemView);
            this.activity = activity;
            ivImgPic = itemView.findViewById(R.id.ivImgPic);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvInfo = itemView.findViewById(R.id.tvInfo);
        }

        /**
         * Takes the article itself rather than a position, so adapters whose items only wrap an
         * article can pass it in.
         */
        public void bind(final BeanIntroduceList.NewList bean) {
            if (bean == null) {
                return;
            }
            tvTitle.setText(bean.getTitle());
            // Picture visibility is set both ways because holders are reused.
            if (TextUtils.isEmpty(bean.getPic())) {
                ivImgPic.setVisibility(View.GONE);
            } else {
                ivImgPic.setVisibility(View.VISIBLE);
                ImageLoader.loadRounded(activity, bean.getPic(), ivImgPic, 10.0F, R.drawable.shape_place_holder);
            }
            // Same resource and argument order as the other strategy lists: view count, then date.
            tvInfo.setText(String.format(activity.getString(R.string.how_many_people_have_seen_it), bean.getOnclick(), bean.getNewsdate()));
            RxView.clicks(itemView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // Only the article id is passed to the detail screen.
                    StrategyDetailCpsActivity.startActivity(activity, bean.getId());
                }
            });
        }
    }

}
