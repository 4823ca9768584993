/*
 * Shows quick-search results in a list whose first row is a game and whose other rows are keyword
 * suggestions. getItemViewType gives position 0 type 1, and onCreate chooses the holder class from
 * that type. Each holder's onBind sets which of the two icons is visible and what a tap does. The
 * game row opens the game's detail page. A suggestion row passes its title back to the search
 * activity, and that is why the adapter keeps a reference to the activity.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.sjw.tabfragment.childfragment.SearchSjwActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

public class QuickSearchSjwAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * Typed as the search activity so that suggestion rows can call searchKeyword on it.
     */
    public SearchSjwActivity searchActivity;
    public QuickSearchSjwAdapter(SearchSjwActivity activity) {
        super(activity);
        isEmptyViewEnabled = false;
        this.searchActivity = activity;
    }

    // The first result is shown as a game entry, the rest as keyword suggestions
    @Override
    public int getItemViewType(int position, BeanGame item) {
        if (position == 0)
            return 1;
        // Any position other than 0 takes the base type, which is not 1, so onCreate builds a
        // SimpleViewHolder for it.
        return super.getItemViewType(position, item);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (1 == viewType) {
            return new ViewHolder(inflate(parent, R.layout.item_quick_search_result));
        }
        // Both holders inflate the same layout. Only the visibility of ivIcon and icSearch, set in
        // onBind, makes the two rows look different.
        return new SimpleViewHolder(inflate(parent, R.layout.item_quick_search_result));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.icSearch)
        ImageView icSearch;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDescribe)
        TextView tvDescribe;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final BeanGame game = getItem(position);
            tvTitle.setText(game.getTitle());
            // throttleFirst passes the first click in each 500 ms window and drops the rest, so a
            // double tap opens the detail page only once.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(activity, game, ivIcon);
                        }
                    });
            ImageLoader.load(activity, game.getTitlepic(), ivIcon);
            // The game row shows the loaded game icon and hides the search glyph. The suggestion
            // holder does the reverse.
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
        public void onBind(int position) {
            final BeanGame game = getItem(position);
            icSearch.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.GONE);
            tvTitle.setText(game.getTitle());
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Tapping a suggestion runs a new search with its title through the
                            // activity passed to the constructor.
                            searchActivity.searchKeyword(game.getTitle());
                        }
                    });
        }
    }
}
