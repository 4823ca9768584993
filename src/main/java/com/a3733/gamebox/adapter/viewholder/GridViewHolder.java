/*
 * Binds one list row that shows a titled header, a "more" button and a grid of game cards laid out
 * in a TagGroup. onBind reads the row's BeanCommon from the shared adapter and styles the header.
 * It wires a throttled more-button click to the inherited hooks, then hands the row's game list to
 * the holder's single GameTagAdapter and asks the TagGroup to rebuild. GameTagAdapter fixes each
 * card's width once, when it is constructed. It creates one card per game and fills it in
 * bindView, where a tap opens the game's detail screen.
 */
package com.a3733.gamebox.adapter.viewholder;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.IndexTagView;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.DensityUtils;

public class GridViewHolder extends CommonBaseHolder {

    @BindView(R.id.tvHeaderTag)
    IndexTagView tvHeaderTag;
    @BindView(R.id.btnMore)
    TextView btnMore;

    @BindView(R.id.tagGroup)
    TagGroup tagGroup;

    /**
     * Created once per holder in the constructor and reused for every row bound to it; onBind only
     * swaps its game list.
     */
    public GameTagAdapter tagAdapter;

    public GridViewHolder(Activity activity, HMBaseAdapter<BeanCommon> adapter, ViewGroup viewGroup) {
        super(activity, adapter,
                LayoutInflater.from(activity).inflate(R.layout.holder_grid_view, viewGroup, false));

        tagAdapter = new GameTagAdapter();
        tagGroup.setTagAdapter(tagAdapter);
    }

    @Override
    public void onBind(int position) {
        final BeanCommon item = adapter.getItem(position);

        onInitBtnMore(item, btnMore);

        tvHeaderTag.setText(item.getHeaderTitle());
        // An empty colour falls back to black normal styling; a non-empty one goes through
        // Color.parseColor, which throws IllegalArgumentException for a string it cannot parse.
        if (TextUtils.isEmpty(item.getHeaderColor())) {
            tvHeaderTag.setTextColor(Color.BLACK);
            tvHeaderTag.setNormalStyle();
        } else {
            tvHeaderTag.setColor(Color.parseColor(item.getHeaderColor()));
        }

        // throttleFirst lets only the first click in each 500 ms window through, so a quick double
        // tap runs onBtnMoreClicked once.
        RxView.clicks(btnMore)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onBtnMoreClicked(item, btnMore);
                    }
                });

        // The list must be set before notifyDataSetChange so the TagGroup counts and binds the new
        // games.
        tagAdapter.setGames(item.getGameList());
        tagGroup.notifyDataSetChange();
    }

    public class GameTagAdapter extends TagGroup.TagAdapter2 {

        public List<BeanGame> games;
        public int itemWidth;

        public GameTagAdapter() {
            super();
            // four items per row across the screen width
            int deviceWidth = DensityUtils.getScreenSize(activity)[0];
            // Integer division then minus one: on a 1080 px screen 1080 / 4 = 270, so itemWidth is
            // 269 and four cards take 1076 px, never more than the screen width.
            itemWidth = deviceWidth / 4 - 1;
        }

        public void setGames(List<BeanGame> games) {
            this.games = games;
        }

        @Override
        public int getCount() {
            // A null list reports zero cards instead of failing.
            return games == null ? 0 : games.size();
        }

        @Override
        public View createView(String s, int position) {
            // Inflated without a parent, so the layout's own root layout params are not applied;
            // the explicit TagGroup params below supply the fixed width and wrap-content height.
            View view = View.inflate(activity, R.layout.item_game_subscribe, null);
            TagGroup.LayoutParams layoutParams = new TagGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            return view;

        }

        @Override
        public void bindView(View view, int position) {
            // Relies on setGames having supplied a list; getCount keeps position below its size.
            final BeanGame game = games.get(position);

            final ImageView ivIcon = (ImageView) view.findViewById(R.id.ivIcon);
            final TextView tvDiscount = (TextView) view.findViewById(R.id.tvDiscount);
            String discount = game.getDiscount();
            if (TextUtils.isEmpty(discount)) {
                // INVISIBLE rather than GONE keeps the badge's space, so cards with and without a
                // discount keep the same layout.
                tvDiscount.setVisibility(View.INVISIBLE);
            } else {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(discount);
            }
            // The game is stored on the icon view as its tag.
            ivIcon.setTag(game);

            TextView tvGameName = (TextView) view.findViewById(R.id.tvGameName);
            DownloadButton btSubscribe = (DownloadButton) view.findViewById(R.id.btSubscribe);
            TextView tvTime = (TextView) view.findViewById(R.id.tvTime);
            tvTime.setVisibility(View.GONE);

            btSubscribe.init(activity, game);

            tvGameName.setText(game.getTitle());

            ImageLoader.load(activity, game.getTitlepic(), ivIcon);

            RxView.clicks(view)
                    .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object click) throws Exception {
                            // Only the first tap in each second opens the detail screen; the
                            // discount badge is passed only when it is actually shown, else null.
                            GameDetailActivity.start(activity, game, ivIcon, null, tvDiscount.isShown() ? tvDiscount : null, null);
                        }
                    });
        }
    }

}
