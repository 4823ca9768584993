package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import java.util.concurrent.TimeUnit;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;
import io.reactivex.functions.Consumer;

/**
 * UP 资源库首页一个模块里的横向游戏列表；viewType 3 显示标签，4 显示游戏特色
 */
public class UpGameLibraryGameListAdapter extends HMBaseAdapter<BeanGame> {

    public int viewType;

    public UpGameLibraryGameListAdapter(Activity activity, int viewType) {
        super(activity);
        this.viewType = viewType;
    }


    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_tuijian_horizontal));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public ImageView ivGameIcon;
        public TextView tvGameTag;
        public TextView tvGameName;
        public TextView tvGameType;
        public TextView tvGameFeature;

        public ViewHolder(View itemView) {
            super(itemView);
            ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
            tvGameTag = itemView.findViewById(R.id.tvGameTag);
            tvGameName = itemView.findViewById(R.id.tvGameName);
            tvGameType = itemView.findViewById(R.id.tvGameType);
            tvGameFeature = itemView.findViewById(R.id.tvGameFeature);
        }

        @Override
        public void onBind(int position) {
            final BeanGame game = getItem(position);
            if (game == null) {
                return;
            }
            ImageLoader.load(activity, game.getTitlepic(), ivGameIcon);
            tvGameName.setText(game.getTitle());
            tvGameTag.setText(game.getTagName());
            tvGameType.setText(game.getTypeStr(2));
            tvGameTag.setVisibility(viewType == 3 ? View.VISIBLE : View.GONE);
            tvGameFeature.setVisibility(viewType == 4 ? View.VISIBLE : View.GONE);
            tvGameFeature.setText(game.getFeatures());
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    GameDetailActivity.start(activity, game, ivGameIcon);
                }
            });
        }
    }
}
