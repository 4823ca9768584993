/*
 * Shows quick search suggestions for one of three screens. The constructor used decides which
 * screen field is set, and that field later decides what a tap does. onCreate and getItemViewType
 * give position 0 a full game row and every other position a keyword row; both are inflated from
 * one layout and differ in which icon they show. Each holder binds its game in onBind and routes
 * throttled taps back to the owning screen, a detail page or a web page.
 */
package com.a3733.gamebox.gift.views.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.gift.views.activity.GiftSearchActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.player.PublishSearchActivity;
import com.a3733.gamebox.ui.user.MyOrderTabActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import api.H5Urls;

import app.common.GameTextBinder;

import image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GiftQuickSearchAdapter extends HMBaseAdapter<BeanGame> {
    /**
     * Each constructor sets one of the three screen fields. The click handlers test them in the
     * order searchActivity, publishSearchActivity, orderTabActivity, and the first non-null one
     * wins.
     */
    public GiftSearchActivity searchActivity;

    public PublishSearchActivity publishSearchActivity;
    public MyOrderTabActivity orderTabActivity;
    public boolean playerRecommend;

    public GiftQuickSearchAdapter(GiftSearchActivity searchActivity) {
        super(searchActivity);
        showFooter = false;
        this.searchActivity = searchActivity;
    }

    public GiftQuickSearchAdapter(MyOrderTabActivity orderTabActivity) {
        super(orderTabActivity);
        showFooter = false;
        this.orderTabActivity = orderTabActivity;
    }

    public GiftQuickSearchAdapter(PublishSearchActivity publishSearchActivity, boolean playerRecommend) {
        super(publishSearchActivity);
        showFooter = false;
        this.publishSearchActivity = publishSearchActivity;
        this.playerRecommend = playerRecommend;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Type 1 comes only from getItemViewType at position 0. Any other value, such as the base
        // adapter's default, gets the keyword holder, even though both holders inflate the same
        // layout.
        if (1 == viewType) {
            return new ViewHolder(inflate(parent, R.layout.item_quick_search_result));
        }
        return new SimpleViewHolder(inflate(parent, R.layout.item_quick_search_result));
    }

    // The first entry is shown as a full game item, the rest as plain keyword suggestions.
    @Override
    public int getItemViewType(int position, BeanGame bean) {
        if (position == 0) {
            return 1;
        }
        return super.getItemViewType(position, bean);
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
            // Title text goes through GameTextBinder into both tvTitle and tvSubTitle, unlike the
            // keyword row, which sets tvTitle directly from getTitle.
            GameTextBinder.bindTitle(tvTitle, tvSubTitle, game);

            // throttleFirst passes the first click and drops any others for the next 500 ms. For
            // example, taps at 0, 200 and 600 ms trigger the action twice, at 0 and at 600.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (searchActivity != null) {
                                // From the gift search screen, the game row opens the game detail
                                // with ivIcon passed along and then records the title in the
                                // search history.
                                GameDetailActivity.start(activity, game, ivIcon);
                                searchActivity.updateSearchHistory(game.getTitle());
                            } else if (publishSearchActivity != null) {
                                // The recommendation page gets the game id as a query parameter:
                                // id 42 gives gameRecommendUrl() followed by "?game_id=42".
                                WebViewActivity.startByPlayerRecommend(activity,
                                        H5Urls.gameRecommendUrl() + "?game_id=" + game.getId(),
                                        -1, true, true);
                            } else if (orderTabActivity != null) {
                                orderTabActivity.searchKeyword(game.getTitle());
                            }
                        }
                    });

            // The game row shows the loaded picture and hides the search glyph, while
            // SimpleViewHolder does the reverse. Because both use one layout, each holder sets
            // both visibilities every time it binds.
            ImageLoader.load(activity, game.getTitlepic(), ivIcon);
            ivIcon.setVisibility(View.VISIBLE);
            icSearch.setVisibility(View.GONE);
        }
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
        public void onBind(final int position) {
            BeanGame game = getItem(position);
            // Keyword rows show icSearch instead of the game picture and only the plain title;
            // tvDescribe is not set here.
            icSearch.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.GONE);
            tvTitle.setText(game.getTitle());

            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (searchActivity != null) {
                                // Here a tap from the gift search screen runs a keyword search on
                                // the title instead of opening the detail page. The other two
                                // screens behave as they do for the game row.
                                searchActivity.searchKeyword(game.getTitle());
                            } else if (publishSearchActivity != null) {
                                WebViewActivity.startByPlayerRecommend(activity,
                                        H5Urls.gameRecommendUrl() + "?game_id=" + game.getId(),
                                        -1, true, true);
                            } else if (orderTabActivity != null) {
                                orderTabActivity.searchKeyword(game.getTitle());
                            }
                        }
                    });
        }
    }

}
