/*
 * Lists the games of one collection as rows. Each row shows a rounded thumbnail, the name, a score
 * line and the game's type tags joined together, and a tap opens the game detail screen. The row
 * layout is fixed by the constructor. The thumbnail corner radius can be changed through
 * setRadius, but onBind reads the field each time a row binds, so the change should come before
 * items are added.
 */
package com.a3733.gamebox.adapter;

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
import com.a3733.gamebox.bean.BeanRating;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

public class HomeCollectionGameAdapter extends HMBaseAdapter<BeanGame> {

    public int layoutRes;
    /**
     * Corner radius passed to the image loader for thumbnails; it stays 10 unless setRadius
     * overrides it.
     */
    public int radius = 10;

    public HomeCollectionGameAdapter(Activity context) {
        // Without an explicit layout, the main-page row layout is used.
        this(context, R.layout.item_home_collection_game);
    }

    public HomeCollectionGameAdapter(Activity context, int layoutRes) {
        super(context);
        this.layoutRes = layoutRes;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameHolder(inflate(parent, layoutRes));
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public class GameHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameThumb)
        ImageView ivGameThumb;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvScore)
        TextView tvScore;
        @BindView(R.id.tvType)
        TextView tvType;

        public GameHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);

            ImageLoader.loadRounded(HomeCollectionGameAdapter.this.activity, game.getTitlepic(), ivGameThumb,
                    radius, 0);
            tvName.setText(game.getTitle());

            BeanRating rating = game.getRating();
            // A missing rating and a rating of 0 both show the no-comment text. Any other value is
            // turned into text with String.valueOf and inserted into the score placeholder string.
            if (rating == null || game.getRating().getRating() == 0) {
                tvScore.setText(HomeCollectionGameAdapter.this.activity.getString(R.string.no_comment));
            } else {
                tvScore.setText(
                        String.format(HomeCollectionGameAdapter.this.activity.getString(R.string.score_placeholder),
                                String.valueOf(game.getRating().getRating())));
            }

            // Joins the type tags with " | ", skipping those that isEmpty rejects; for example,
            // [RPG, Card] becomes "RPG | Card". isFirst only turns false after a tag is appended,
            // so skipped tags never leave a leading or doubled separator. A null or empty list
            // yields an empty string.
            List<String> type = game.getType();
            StringBuilder sb = new StringBuilder();
            boolean isFirst = true;
            if (type != null && !type.isEmpty()) {
                for (String value : type) {
                    if (HomeCollectionGameAdapter.this.isEmpty(value))
                        continue;
                    if (!isFirst) {
                        sb.append(" | ");
                    }
                    sb.append(value);
                    isFirst = false;
                }
            }
            tvType.setText(sb.toString());

            // Taps within 500 ms of the last accepted one are ignored. The thumbnail view is
            // passed to the detail screen along with the game.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(HomeCollectionGameAdapter.this.activity, game, ivGameThumb);
                        }
                    });
        }
    }
}
