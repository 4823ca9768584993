/*
 * Shows the UP uploads of one game inside its detail page, as a fixed list handed in at
 * construction. Each row binds a BeanGame: rounded cover, title, size, the uploader's avatar and
 * nickname when present, and the features text rendered from HTML. Tapping a row opens
 * UpGameDetailActivity with that game object.
 */
package com.a3733.gamebox.ui.up.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.up.UpGameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;
import io.reactivex.functions.Consumer;

/**
 * 游戏详情里“UP 资源”页：UP 主上传的该游戏的版本，点击打开 UP 资源详情
 */
public class GameDetailUpGameAdapter extends HMBaseAdapter<BeanGame> {

    public GameDetailUpGameAdapter(Activity activity, List<BeanGame> games) {
        super(activity);
        // All items come from the constructor and nothing more is loaded, so no footer is shown.
        showFooter = false;
        // A null list leaves the adapter empty instead of failing.
        if (games != null) {
            items.addAll(games);
        }
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_up_game));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public ImageView ivGameIcon;
        public TextView tvGameName;
        public TextView tvSize;
        public ImageView ivAvatar;
        public TextView tvUpName;
        public TextView tvInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
            tvGameName = itemView.findViewById(R.id.tvGameName);
            tvSize = itemView.findViewById(R.id.tvSize);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            tvUpName = itemView.findViewById(R.id.tvUpName);
            tvInfo = itemView.findViewById(R.id.tvInfo);
        }

        @Override
        public void onBind(int position) {
            final BeanGame game = getItem(position);
            if (game == null) {
                return;
            }
            // Cover corners are rounded with a radius of 6. shape_place_holder is passed as the
            // placeholder drawable.
            ImageLoader.loadRounded(activity, game.getTitlepic(), ivGameIcon, 6.0F, R.drawable.shape_place_holder);
            tvGameName.setText(game.getTitle());
            tvSize.setText(game.getSizeA());
            // Games without upInfo skip this block, so the avatar and nickname views are not set
            // for them.
            if (game.getUpInfo() != null) {
                ImageLoader.loadAvatar(activity, game.getUpInfo().getAvatar(), ivAvatar);
                tvUpName.setText(game.getUpInfo().getNickname());
            }
            // Features carry HTML markup and are parsed with Html.fromHtml. Null or empty text
            // sets an empty string instead, so fromHtml never receives null.
            tvInfo.setText(TextUtils.isEmpty(game.getFeatures()) ? "" : Html.fromHtml(game.getFeatures()));
            // throttleFirst lets the first tap through and ignores further taps for 500 ms, so a
            // quick double tap opens the detail page once.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    UpGameDetailActivity.start(activity, game);
                }
            });
        }
    }
}
