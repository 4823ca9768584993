/*
 * Shows games as rows with a rounded icon and a title, and opens the game detail screen when a row
 * is tapped. onCreate inflates one layout for every view type, and GameHolder binds the entry at
 * its position, skipping all work when getItem returns null.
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

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

public class HomePageFootAdapter extends HMBaseAdapter<BeanGame> {

    public HomePageFootAdapter(Activity activity) {
        super(activity);
        // The footer flag inherited from HMBaseAdapter is turned off for this list.
        showFooter = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameHolder(inflate(parent, R.layout.item_home_page_game_foot));
    }

    public class GameHolder extends HMBaseViewHolder {
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameRebate)
        TextView tvGameRebate;
        @BindView(R.id.tvGameTitle)
        TextView tvGameTitle;

        public GameHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind locates HomePageFootAdapter$GameHolder_ViewBinding and runs it,
            // filling the three @BindView fields from itemView.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final BeanGame bean = getItem(position);
            if (bean == null)
                return;

            tvGameTitle.setText(bean.getTitle());
            ImageLoader.loadRounded(activity, bean.getTitlepic(), ivGameIcon, 10, R.drawable.shape_place_holder);
            // Only the first tap in each 500 ms window passes, so taps at 0 ms and 300 ms start
            // the detail screen once. The whole row is passed as the view argument.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(activity, bean, itemView, null, null, null);
                        }
                    });
        }
    }
}
