/*
 * Lays out a list of game cards, each with a large image, a small icon, a name, a type list and a
 * start time, and opens the game detail screen on tap. onCreate inflates one layout.
 * ImageItemHolder.onBind reads the game at its position, sets its side margins by position, fills
 * the views and subscribes to clicks. Nothing is bound when getItem returns null.
 */
package com.a3733.gamebox.adapter.homepage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import util.DateUtils;
import util.DensityUtils;

public class HomePageImageAdapter extends HMBaseAdapter<BeanGame> {

    public HomePageImageAdapter(Activity activity) {
        super(activity);
        // The footer flag from HMBaseAdapter is off for this list.
        showFooter = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ImageItemHolder(inflate(parent, R.layout.item_home_page_image));
    }

    public class ImageItemHolder extends HMBaseViewHolder {
        @BindView(R.id.ivGameBigIcon)
        ImageView ivGameBigIcon;
        @BindView(R.id.ivGameSmallIcon)
        ImageView ivGameSmallIcon;
        @BindView(R.id.tvGameName)
        TextView tvGameName;
        @BindView(R.id.tvGameInfo)
        TextView tvGameInfo;
        @BindView(R.id.tvGameTime)
        TextView tvGameTime;

        public ImageItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final BeanGame bean = getItem(position);
            if (bean == null)
                return;

            // The cast assumes the item sits in a RecyclerView. Every branch sets both margins, so
            // a recycled holder never keeps the margins of its earlier position.
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // With 4 items, position 0 gets 15dp left and 0 right, positions 1 and 2 get 5dp left,
            // and position 3 gets 5dp left and 15dp right. A single item takes only this first
            // branch, so its right margin is 0.
            if (position == 0) {
                params.leftMargin = DensityUtils.dp2px(15);
                params.rightMargin = DensityUtils.dp2px(0);
                itemView.setLayoutParams(params);
            } else if (position == getItemCount() - 1) {
                params.leftMargin = DensityUtils.dp2px(5);
                params.rightMargin = DensityUtils.dp2px(15);
                itemView.setLayoutParams(params);
            } else {
                params.leftMargin = DensityUtils.dp2px(5);
                params.rightMargin = DensityUtils.dp2px(0);
                itemView.setLayoutParams(params);
            }

            // bigIcon stays null unless morepic has a non-empty big list, in which case the first
            // entry is used.
            String bigIcon = null;
            BeanGame.MorepicBean morepic = bean.getMorepic();
            if (morepic != null) {
                List<String> bigs = morepic.getBig();
                if (bigs != null && !bigs.isEmpty() && bigs.size() > 0)
                    bigIcon = bigs.get(0);
            }
            ImageLoader.loadRounded(activity, bigIcon, ivGameBigIcon, 6, R.drawable.shape_place_holder, 95);
            ImageLoader.loadRounded(activity, bean.getTitlepic(), ivGameSmallIcon, 6, R.drawable.shape_place_holder);
            tvGameName.setText(bean.getTitle());
            String startTime;
            // A start time of 0 shows the coming-soon text. Any other value is formatted with
            // DateUtils.TIME_FORMAT and followed by the starting text.
            if (bean.getStartTime() == 0) {
                startTime = activity.getString(R.string.coming_soon);
            } else {
                startTime = DateUtils.formatTime(bean.getStartTime(), DateUtils.TIME_FORMAT)
                        + activity.getString(R.string.starting);
            }
            tvGameTime.setText(startTime);

            List<String> types = bean.getType();
            StringBuilder info = new StringBuilder();
            if (types != null && !types.isEmpty()) {
                // Entries that isEmpty rejects are skipped before the separator check. isFirst
                // flips only after a kept entry, so kept types RPG and Card give "RPG | Card" with
                // no leading or doubled separator. A null or empty list leaves the text empty.
                boolean isFirst = true;
                for (String type : types) {
                    if (isEmpty(type)) continue;
                    if (!isFirst) {
                        info.append(" | ");
                    }
                    isFirst = false;
                    info.append(type);
                }
            }
            tvGameInfo.setText(info.toString());
            // Only the first tap in each 500 ms window passes. The small icon view, not the row,
            // is passed to the detail screen.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(activity, bean, ivGameSmallIcon, null, null, null);
                        }
                    });
        }
    }

}
