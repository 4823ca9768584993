/*
 * Lists BeanGame items as UP game rows showing a rounded icon, name, size, uploader avatar and
 * nickname, feature text rendered from HTML, and an optional row of tags. Tapping a row opens the
 * UP game detail page. onCreate always builds an UpGameViewHolder from item_up_game, whatever the
 * view type. onBind refills every view from the item at the position and resets the tag container
 * each time.
 */
package com.a3733.gamebox.adapter.up;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.up.UpGameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.GameBoxHelper;

import image.ImageLoader;

public class UpResAdapter extends HMBaseAdapter<BeanGame> {

    public UpResAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new UpGameViewHolder(inflate(parent, R.layout.item_up_game));
    }


    /**
     * A subclass gets clContentLayout bound by this constructor; UpGameViewHolder extends
     * HMBaseViewHolder directly instead.
     */
    public abstract class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.clContentLayout)
        ConstraintLayout clContentLayout;

        protected ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }



    }

    public class UpGameViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvSize)
        TextView tvSize;
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvUpName)
        TextView tvUpName;
        @BindView(R.id.tvInfo)
        TextView tvInfo;
        @BindView(R.id.btnTry)
        TextView btnTry;

        public UpGameViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {

            BeanGame item = getItem(position);
            // Icons here use a 6.0F corner radius, half the 12.0F used by the other UP adapters.
            ImageLoader.loadRounded(activity, item.getTitlepic(), ivGameIcon, 6.0F, R.drawable.shape_place_holder);
            tvGameName.setText(item.getTitle());
            tvSize.setText(item.getSizeA());
            // Without UpInfo the avatar and UP name are cleared, so a recycled row does not
            // keep the previous item's values.
            if(item.getUpInfo() != null) {
                ImageLoader.loadAvatar(activity, item.getUpInfo().getAvatar(), ivAvatar);
                tvUpName.setText(item.getUpInfo().getNickname());
            } else {
                ivAvatar.setImageDrawable(null);
                tvUpName.setText("");
            }
            // getFeatures is parsed as HTML, so markup in it shows as styled text rather than as
            // raw tags.
            tvInfo.setText(Html.fromHtml(item.getFeatures()));

            // Old tags are removed first because a recycled row still holds the previous item's
            // tag view. A null or empty tag list leaves the container empty.
            if (layoutTag != null) {
                layoutTag.removeAllViews();
                List<BeanGame.AppTagBean> extraTagBean = item.getExtraTag();
                if (extraTagBean != null && extraTagBean.size() > 0) {
                    layoutTag.addView(GameBoxHelper.createTagRecyclerView(activity, extraTagBean, 10));
                }
            }
            // Here the whole row is the click target, and the throttle window is 500 ms rather
            // than 1000 ms.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            UpGameDetailActivity.start(activity, item);

                        }
                    });
        }
    }
}
