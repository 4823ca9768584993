/*
 * Binds a list row whose header sits above a ViewPager that pages through the row's games a fixed
 * number at a time. onBind styles the header, has CardPagerAdapter split the game list into pages,
 * reattaches the adapter and returns to the first page. CardPagerAdapter keeps one CardPageView
 * per page position and refills it each time the pager instantiates that page. CardPageView stacks
 * one 90 dp card per game, and each card opens the game's detail screen when tapped. The pager
 * height is fixed in the constructor from itemsPerPage so a full page fits.
 */
package com.a3733.gamebox.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMBaseAdapter;

import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.IndexTagView;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.GameTextBinder;

import image.ImageLoader;

import util.DensityUtils;

public class PagerCardHolder extends CommonBaseHolder {

    @BindView(R.id.tvHeaderTag)
    IndexTagView tvHeaderTag;
    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Games per page; read both for the pager height in the constructor and for splitting in
     * setData.
     */
    public int itemsPerPage = 2;
    public CardPagerAdapter cardAdapter;

    public PagerCardHolder(Activity activity, HMBaseAdapter<BeanCommon> adapter, ViewGroup viewGroup) {
        super(activity, adapter, LayoutInflater.from(activity).inflate(R.layout.holder_pager_card, viewGroup, false));
        cardAdapter = new CardPagerAdapter();
        // Keeps up to five pages on each side of the current one attached.
        pager.setOffscreenPageLimit(5);
        // Example: with 2 per page and 90 dp cards the pager is 180 dp tall, the same as a full
        // page stacked by fillPage.
        pager.getLayoutParams().height = itemsPerPage * DensityUtils.dp2px(90.0F);
        // Drops only the header's bottom padding, keeping the other sides.
        tvHeaderTag.setPadding(tvHeaderTag.getPaddingLeft(), tvHeaderTag.getPaddingTop(),
                tvHeaderTag.getPaddingRight(), 0);
    }

    public static int getItemsPerPage(PagerCardHolder holder) {
        return holder.itemsPerPage;
    }

    @Override
    public void onBind(int position) {
        BeanCommon item = adapter.getItem(position);
        tvHeaderTag.setText(item.getHeaderTitle());
        if (TextUtils.isEmpty(item.getHeaderColor())) {
            tvHeaderTag.setTextColor(Color.BLACK);
            tvHeaderTag.setNormalStyle();
        } else {
            tvHeaderTag.setColor(Color.parseColor(item.getHeaderColor()));
        }

        cardAdapter.setData(item.getGameList());
        // The adapter is attached only here, so the pager shows nothing until the first bind;
        // setting it again makes the pager rebuild its pages for the new data.
        pager.setAdapter(cardAdapter);
        // Every bind starts from the first page, so a recycled holder does not keep an earlier
        // row's page.
        pager.setCurrentItem(0);
    }

    public class CardPagerAdapter extends PagerAdapter {

        /**
         * Page views cached by page position; they stay here after destroyItem and are reused.
         */
        public SparseArray<CardPageView> cardViews;
        public List<List<BeanGame>> pages;

        public CardPagerAdapter() {
            cardViews = new SparseArray<>();
        }

        @Override
        public int getCount() {
            return pages == null ? 0 : pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as the key object, so an identity
            // comparison is enough.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A cached view for this position is reused; either way it is refilled from the
            // current pages, since setData may have changed them.
            CardPageView cardView = cardViews.get(position);
            if (cardView == null) {
                cardView = new CardPageView(activity);
                cardViews.put(position, cardView);
            }
            cardView.fillPage(pages.get(position));
            container.addView(cardView);
            return cardView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Detaches the page but keeps it in cardViews for the next instantiateItem at this
            // position.
            CardPageView cardView = cardViews.get(position);
            if (cardView != null) {
                container.removeView(cardView);
            }
        }

        // splits the games into pages of itemsPerPage entries
        public void setData(List<BeanGame> games) {
            // A null list leaves pages as they were; an empty list yields no pages and a count of
            // zero.
            if (games != null) {
                pages = new ArrayList<>();
                List<BeanGame> page = null;
                int itemCount = 0;
                int gameCount = games.size();
                for (int i = 0; i < gameCount; i++){
                    BeanGame game = games.get(i);
                    if (itemCount == 0) {
                        page = new ArrayList<>();
                        pages.add(page);
                    }
                    page.add(game);
                    itemCount++;
                    // Same as itemCount >= itemsPerPage. Example with 5 games and 2 per page: the
                    // counter runs 1, 2 then 0, 1, 2 then 0, 1, giving pages [g0, g1], [g2, g3],
                    // [g4]; a new page starts whenever the counter is zero.
                    if (itemCount > getItemsPerPage(PagerCardHolder.this) - 1) {
                        itemCount = 0;
                    }
                }
            }
            // Called in every case so the pager re-reads getCount.
            notifyDataSetChanged();
        }
    }

    public class CardPageView extends LinearLayout {

        public CardPageView(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        public void fillPage(List<BeanGame> games) {
            // Clears the previous cards first, because a cached view is refilled on every
            // instantiation.
            removeAllViews();
            if (games != null) {
                for (final BeanGame game : games) {
                    View view = createCardView(game);
                    // -1 is MATCH_PARENT; each card is 90 dp tall, matching the pager height
                    // computed from itemsPerPage.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, DensityUtils.dp2px(90.0F));
                    addView(view, params);
                }
            }
        }

        public final View createCardView(final BeanGame game) {
            // Inflated without a parent; fillPage supplies the layout params when it adds the
            // card.
            View view = View.inflate(activity, R.layout.holder_pager_card_item, null);

            final ImageView ivIcon = (ImageView) view.findViewById(R.id.ivIcon);
            final TextView tvDiscount = (TextView) view.findViewById(R.id.tvDiscount);
            TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            ImageView ivIconTag = (ImageView) view.findViewById(R.id.ivIconTag);
            TextView tvDesc = (TextView) view.findViewById(R.id.tvDesc);
            final DownloadButton downloadButton = (DownloadButton) view.findViewById(R.id.downloadButton);

            ImageLoader.load(activity, game.getTitlepic(), ivIcon);
            GameTextBinder.bindTitle(tvTitle, ivIconTag, game);
            tvDesc.setText(game.getYxftitle());
            downloadButton.init(activity, game);

            String discount = game.getDiscount();
            if (TextUtils.isEmpty(discount)) {
                // INVISIBLE keeps the badge's space so cards line up whether or not they have a
                // discount.
                tvDiscount.setVisibility(View.INVISIBLE);
            } else {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(discount);
            }

            // Only the first tap in each 500 ms window opens the detail screen; the discount badge
            // is passed only when it is shown.
            RxView.clicks(view)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object click) throws Exception {
                            GameDetailActivity.start(activity, game, ivIcon, null,
                                    tvDiscount.isShown() ? tvDiscount : null, null);
                        }
                    });

            return view;
        }
    }

}
