/*
 * Lists game search suggestions for one of three host screens: a search screen, an order tab or a
 * publish-search screen, chosen by the constructor used. Position 0 gets ViewHolder, which shows
 * the game's icon, title and subtitle. Positions whose type is not 1 use SimpleViewHolder, which
 * shows a search glyph and the title only. Both holders inflate the same layout and toggle which
 * image is visible. Each holder's throttled click handler checks the host fields in a fixed order,
 * then runs a keyword search on the host, opens the game detail page or opens the game's
 * recommendation web page.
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
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.player.PublishSearchActivity;
import com.a3733.gamebox.ui.user.MyOrderTabActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import api.H5Urls;

import app.common.GameTextBinder;

import image.ImageLoader;

public class QuickSearchAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * With the shown constructors exactly one of these three host fields is non-null, and the
     * click handlers branch on which one it is.
     */
    public SearchActivity searchActivity;
    public PublishSearchActivity publishSearchActivity;
    public MyOrderTabActivity myOrderTabActivity;
    public boolean recommend;

    public QuickSearchAdapter(SearchActivity activity) {
        super(activity);
        // Every constructor sets the base flag showFooter to false in the same way.
        this.showFooter = false;
        this.searchActivity = activity;
    }

    public QuickSearchAdapter(MyOrderTabActivity activity) {
        super(activity);
        this.showFooter = false;
        this.myOrderTabActivity = activity;
    }

    public QuickSearchAdapter(PublishSearchActivity publishSearchActivity, boolean recommend) {
        super(publishSearchActivity);
        this.showFooter = false;
        this.publishSearchActivity = publishSearchActivity;
        this.recommend = recommend;
    }

    public static SearchActivity getSearchActivity(QuickSearchAdapter adapter) {
        return adapter.searchActivity;
    }

    /**
     * getDetailActivity, getPublishActivity, getImageActivity and getWebActivity all return the
     * same inherited activity field.
     */
    public static Activity getDetailActivity(QuickSearchAdapter adapter) {
        return adapter.activity;
    }

    public static PublishSearchActivity getPublishSearchActivity(QuickSearchAdapter adapter) {
        return adapter.publishSearchActivity;
    }

    public static Activity getPublishActivity(QuickSearchAdapter adapter) {
        return adapter.activity;
    }

    public static MyOrderTabActivity getMyOrderTabActivity(QuickSearchAdapter adapter) {
        return adapter.myOrderTabActivity;
    }

    public static Activity getImageActivity(QuickSearchAdapter adapter) {
        return adapter.activity;
    }

    public static Activity getWebActivity(QuickSearchAdapter adapter) {
        return adapter.activity;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Type 1 gets the icon-and-subtitle ViewHolder. Every other type falls back to
        // SimpleViewHolder on the same layout.
        if (1 == viewType)
            return new QuickSearchAdapter.ViewHolder(inflate(parent, R.layout.item_quick_search_result));
        return new SimpleViewHolder(inflate(parent, R.layout.item_quick_search_result));
    }

    @Override
    public int getItemViewType(int position, BeanGame beanGame) {
        // Only the first suggestion is forced to type 1. Other positions take whatever type the
        // base adapter reports.
        if (position == 0) {
            return 1;
        }
        return super.getItemViewType(position, beanGame);
    }

    public class SimpleViewHolder extends HMBaseViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.icSearch)
        ImageView icSearch;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDescribe)
        TextView tvDescribe;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);
            // The shared layout holds both images, so this holder shows the search glyph and hides
            // the game icon.
            icSearch.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.GONE);
            tvTitle.setText(game.getTitle());
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The search and order hosts run a keyword search with the title. The
                            // publish host opens the recommendation page for this game, so a game
                            // with id 42 appends ?game_id=42 to the base URL.
                            if (searchActivity != null) {
                                searchActivity.searchKeyword(game.getTitle());
                            } else if (publishSearchActivity != null) {
                                           WebViewActivity.startByPlayerRecommend(getWebActivity(QuickSearchAdapter.this), H5Urls.gameRecommendUrl()
                                                   + "?game_id=" + game.getId(), -1, true, true);

                            } else if (myOrderTabActivity != null) {
                                myOrderTabActivity.searchKeyword(game.getTitle());
                            }
                        }
                    });
        }
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.icSearch)
        ImageView icSearch;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.tvDescribe)
        TextView tvDescribe;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanGame game = getItem(position);
            GameTextBinder.bindTitle(tvTitle, tvSubTitle, game);
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (searchActivity != null) {
                                // On the search host the detail page opens with ivIcon passed
                                // along, and then the title is recorded in the search history.
                                GameDetailActivity.start(getDetailActivity(QuickSearchAdapter.this), game, ivIcon);
                                searchActivity.updateSearchHistory(game.getTitle());
                            } else if (publishSearchActivity != null) {
                                WebViewActivity.startByPlayerRecommend(getPublishActivity(QuickSearchAdapter.this), H5Urls.gameRecommendUrl()
                                        + "?game_id=" + game.getId(), -1, true, true);
                            } else if (myOrderTabActivity != null) {
                                myOrderTabActivity.searchKeyword(game.getTitle());
                            }
                        }
                    });

            // The icon is loaded from the game's title picture and made visible while the search
            // glyph is hidden, the reverse of SimpleViewHolder.
            ImageLoader.load(getImageActivity(QuickSearchAdapter.this), game.getTitlepic(), ivIcon);
            ivIcon.setVisibility(View.VISIBLE);
            icSearch.setVisibility(View.GONE);
        }
    }

}
