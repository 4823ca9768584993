/*
 * Shows a ranked list of games, one row each. Each row is filled through the shared game row
 * binder with icon, title, tag, summary, tag layout, extra info and discount, then gets its rank
 * marker and download button. The first three positions show a medal image and hide the number;
 * every later row hides the image and shows its 1-based rank. Tapping a row opens the game detail
 * screen, passing along the icon view and, when visible, the discount view.
 */
package com.a3733.gamebox.adapter.homepage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.common.GameItemBinder;

import image.ImageLoader;

/**
 * 游戏排行榜
 */
public class GameNewGameTopAdapter extends HMBaseAdapter<BeanGame> {

    public GameNewGameTopAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_top));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvIndex)
        TextView tvIndex;
        @BindView(R.id.ivIndex)
        ImageView ivIndex;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivIconTag)
        ImageView ivIconTag;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo;
        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;
        @BindView(R.id.downloadButton)
        DownloadButton downloadButton;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;
        @BindView(R.id.layout1)
        View layout1;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // Unlike the category adapters, the item is not null-checked, so every position must
            // hold a game.
            final BeanGame item = getItem(position);
            GameItemBinder.bind(activity, item, ivGameIcon, tvTitle, ivIconTag,
                    tvBriefContent, layoutTag, tvOtherInfo, tvDiscount,
                    null, null);

            ImageLoader.load(activity, item.getTitlepic(), ivGameIcon);

            // Positions 0 to 2 get medal images; for example, position 3 hides the image and shows
            // the text 4.
            if (position > 2) {
                // INVISIBLE rather than GONE keeps the hidden view's space in the layout.
                ivIndex.setVisibility(View.INVISIBLE);
                tvIndex.setVisibility(View.VISIBLE);
                // position + 1 turns the 0-based adapter index into the displayed rank.
                tvIndex.setText(String.valueOf(position + 1));
            } else {
                // Both views are set on every bind because a recycled holder may arrive showing
                // the other rank style.
                ivIndex.setVisibility(View.VISIBLE);
                tvIndex.setVisibility(View.INVISIBLE);
                if (position == 0) {
                    ivIndex.setImageResource(R.mipmap.ic_first);
                } else if (position == 1) {
                    ivIndex.setImageResource(R.mipmap.ic_sec);
                } else if (position == 2) {
                    ivIndex.setImageResource(R.mipmap.ic_third);
                }
            }

            // Initialised on each bind so a recycled button reflects this row's game.
            downloadButton.init(activity, item);

            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object object) throws Exception {
                            // The discount view is passed only when isShown reports it visible;
                            // otherwise null goes in its place.
                            GameDetailActivity.start(activity, item, ivGameIcon, null, tvDiscount.isShown() ? tvDiscount : null, null);
                        }
                    });
        }

    }

}
