/*
 * Shows games as cards with an icon, a name, a tag label and a dot-joined type list, and opens the
 * game detail screen on tap. onCreate inflates one layout for every view type.
 * RecommendHolder.onBind reads the game at its position and skips all work when getItem returns
 * null.
 */
package com.a3733.gamebox.adapter.homepage;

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
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

public class HomePageRecommendAdapter extends HMBaseAdapter<BeanGame> {

    public HomePageRecommendAdapter(Activity activity) {
        super(activity);
        // The footer flag from HMBaseAdapter is off for this list.
        showFooter = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new RecommendHolder(inflate(parent, R.layout.item_tuijian_horizontal));
    }

    public class RecommendHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameTag)
        TextView tvGameTag;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvGameType)
        TextView tvGameType;
        @BindView(R.id.tvGameFeature)
        TextView tvGameFeature;

        public RecommendHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind runs HomePageRecommendAdapter$RecommendHolder_ViewBinding, which
            // fills all five @BindView fields from itemView.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final BeanGame bean = getItem(position);
            if (bean == null)
                return;

            ImageLoader.load(activity, bean.getTitlepic(), ivGameIcon);
            tvGameName.setText(bean.getTitle());
            tvGameTag.setText(bean.getTagName());

            List<String> types = bean.getType();
            StringBuilder info = new StringBuilder();
            if (types != null && !types.isEmpty()) {
                // Joins the types the same way as HomePageImageAdapter but with a dot, so kept
                // types RPG and Card give "RPG.Card". Entries that isEmpty rejects add neither
                // text nor a separator.
                boolean isFirst = true;
                for (String type : types) {
                    if (isEmpty(type)) continue;
                    if (!isFirst) {
                        info.append(".");
                    }
                    isFirst = false;
                    info.append(type);
                }
            }
            tvGameType.setText(info.toString());
            // Only the first tap in each 500 ms window opens the detail screen, and a tap 200 ms
            // later is dropped. The icon view is passed along with the game.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(activity, bean, ivGameIcon, null, null, null);
                        }
                    });
        }
    }

}
