/*
 * Binds a topic row with an optional title, an optional thumbnail sized to the screen width and an
 * optional GameSubscribeLayout of games. Each part is hidden when the row's BeanCommon has no data
 * for it. Tapping the thumbnail opens the item's game detail screen, or its web page when there is
 * no game, or does nothing when neither is set.
 */
package com.a3733.gamebox.adapter.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.GameSubscribeLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.DensityUtils;

public class TopicHolder extends HMBaseViewHolder {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivThumb)
    ImageView ivThumb;
    @BindView(R.id.gameLayout)
    GameSubscribeLayout gameLayout;

    /**
     * Width-to-height ratio of the thumbnail, applied once in the constructor.
     */
    public double ratio = 2.66;
    public Activity activity;
    public HMBaseAdapter<BeanCommon> adapter;

    public TopicHolder(Activity activity, HMBaseAdapter<BeanCommon> adapter, ViewGroup viewGroup) {
        super(LayoutInflater.from(activity).inflate(R.layout.holder_topic, viewGroup, false));
        this.activity = activity;
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);

        // thumbnail height follows the screen width minus margins
        double w = activity.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(30.0F);
        // Example: a 1080 px wide screen at density 3 turns 30 dp into 90 px, so w is 990 and the
        // thumbnail is (int) (990 / 2.66) = 372 px tall.
        DensityUtils.setHeight(ivThumb, (int) (w / ratio));
    }

    /**
     * Static accessor used by the click handler below.
     */
    public static Activity getActivity(TopicHolder holder) {
        return holder.activity;
    }

    @Override
    public void onBind(int position) {
        final BeanCommon item = adapter.getItem(position);
        final String title = item.getHeaderTitle();
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        final String thumb = item.getThumb();
        // With no thumbnail the view is hidden, so its click handler cannot be reached by a tap.
        if (TextUtils.isEmpty(thumb)) {
            ivThumb.setVisibility(View.GONE);
        } else {
            ivThumb.setVisibility(View.VISIBLE);
            ImageLoader.load(activity, thumb, ivThumb);
        }

        final List<BeanGame> games = item.getGameList();
        if (games != null && !games.isEmpty()) {
            gameLayout.setVisibility(View.VISIBLE);
            // Only a non-empty list is shown; a null or empty one hides the layout.
            gameLayout.init(games);
        } else {
            gameLayout.setVisibility(View.GONE);
        }

        // Only the first tap in each 500 ms window is handled.
        RxView.clicks(ivThumb)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The game takes priority over the url; with neither set the tap does
                        // nothing.
                        BeanGame game = item.getGame();
                        if (game != null) {
                            GameDetailActivity.start(getActivity(TopicHolder.this), game, null, ivThumb, thumb);
                        } else {
                            String url = item.getUrl();
                            if (!TextUtils.isEmpty(url)) {
                                WebViewActivity.start(getActivity(TopicHolder.this), url);
                            }
                        }
                    }
                });
    }
}
