/*
 * Renders home-page collections in a RecyclerView. Each card shows a title, a subtitle, an author
 * avatar and nickname, and either one banner image or a nested list of games. The libraryStyle
 * flag is fixed at construction and picks the card layout, the nested game row layout and the
 * thumbnail radius. onBind fills the views from the BeanHomeCollect at the given position. It also
 * attaches a throttled click handler that sends logged-out users to login and everyone else to the
 * collection details screen.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.collect.HomeCollectionDetailsActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.common.ListUtils;

import app.service.UserManager2;

import image.ImageLoader;

public class HomeCollectionAdapter extends HMBaseAdapter<BeanHomeCollect> {

    /**
     * When true, cards and nested game rows use the game-library layouts and a thumbnail radius of
     * 8. Otherwise they use the main-page layouts and the game adapter's default radius of 10.
     */
    public boolean libraryStyle;

    public HomeCollectionAdapter(Activity context) {
        // A single-argument construction always gets the main-page style.
        this(context, false);
    }

    public HomeCollectionAdapter(Activity context, boolean libraryStyle) {
        super(context);
        this.libraryStyle = libraryStyle;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        int resLayout = libraryStyle ? R.layout.item_game_library_collection : R.layout.item_main_collection;
        return new CollectionHolder(inflate(parent, resLayout));
    }

    public class CollectionHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubtitle)
        TextView tvSubtitle;
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvNickname)
        TextView tvNickname;
        @BindView(R.id.cvThumb)
        CardView cvThumb;
        @BindView(R.id.ivThumb)
        ImageView ivThumb;
        @BindView(R.id.rvGames)
        RecyclerView rvGames;

        public CollectionHolder(View v) {
            super(v);
            // Fills the @BindView fields below from the inflated card. The lookup fails at
            // creation time if the layout lacks any of them.
            ButterKnife.bind(this, v);
        }

        @Override
        public void onBind(int position) {
            BeanHomeCollect collect = getItem(position);
            JBeanGameDetail.UpBean upInfo = collect.getUpInfo();
            tvTitle.setText(collect.getTitle());
            tvSubtitle.setText(collect.getSubtitle());

            // A non-empty banner takes priority: the nested game list is hidden even when the
            // collection also carries games.
            if (!HomeCollectionAdapter.this.isEmpty(collect.getListBanner())) { // 显示大图
                rvGames.setVisibility(View.GONE);
                cvThumb.setVisibility(View.VISIBLE);

                ImageLoader.load(HomeCollectionAdapter.this.activity, collect.getListBanner(), ivThumb);
            } else { // 显示游戏列表
                if (!ListUtils.isNullOrEmpty(collect.getGame_list())) {
                    rvGames.setVisibility(View.VISIBLE);
                    cvThumb.setVisibility(View.GONE);

                    // Nested scrolling is turned off so scroll gestures go to the outer list
                    // rather than the inner one. A new vertical layout manager and a new game
                    // adapter are built on every bind, so the nested list always reflects the
                    // current item.
                    rvGames.setNestedScrollingEnabled(false);
                    rvGames.setLayoutManager(new LinearLayoutManager(HomeCollectionAdapter.this.activity));
                    HomeCollectionGameAdapter adapter;
                    // The library style gets its own row layout and radius 8. The main style keeps
                    // the default row layout and radius 10.
                    if (libraryStyle) {
                        adapter = new HomeCollectionGameAdapter(HomeCollectionAdapter.this.activity,
                                R.layout.item_game_library_collection_game);
                    } else {
                        adapter = new HomeCollectionGameAdapter(HomeCollectionAdapter.this.activity);
                    }
                    if (libraryStyle) {
                        adapter.setRadius(8);
                    }
                    adapter.setEnableFooter(false);
                    rvGames.setAdapter(adapter);
                    adapter.addItems(collect.getGame_list(), true);
                }
            }

            // With no up info, avatar and nickname are cleared.
            if (upInfo != null) {
                ImageLoader.loadAvatar(HomeCollectionAdapter.this.activity, upInfo.getAvatar(), ivAvatar);
                tvNickname.setText(upInfo.getNickname());
            } else {
                ivAvatar.setImageDrawable(null);
                tvNickname.setText("");
            }

            // Clicks arriving within 500 ms of the last accepted one are dropped, so a quick
            // double tap opens a single screen. The details screen is opened with the collection
            // id, but only after the login check passes.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (!UserManager2.getInstance().isLoggedIn()) {
                                LoginActivity.startForResult(HomeCollectionAdapter.this.activity);
                                return;
                            }
                            HomeCollectionDetailsActivity.start(HomeCollectionAdapter.this.activity, collect.getId());
                        }
                    });
        }
    }
}
