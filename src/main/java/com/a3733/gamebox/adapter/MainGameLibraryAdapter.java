/*
 * Drives a multi-row library list. Each DataBean reports a view type, onCreate maps that type to
 * one of four row holders, and each holder's onBind takes its own list from the item (banners,
 * categories, games or collections). A row is hidden when its list is null or empty. The nested
 * rows build new horizontal adapters on every bind, so a recycled row takes on only the current
 * item's entries. Category page motion is passed to the optional callback field, which is read
 * again on each event, so setCallback may be called at any time.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.adapter.homepage.BannerImageAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanGameCate;
import com.a3733.gamebox.bean.BeanGameLibraryIndex;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.bean.rxbus.RxBusClassifyMessage;
import com.a3733.gamebox.ui.up.GameLibraryMoreActivity;
import com.a3733.gamebox.widget.AutoHeightBanner;
import com.jakewharton.rxbinding2.view.RxView;
import com.stx.xhb.pagemenulibrary.PageMenuLayout;
import com.stx.xhb.pagemenulibrary.holder.AbstractHolder;
import com.xyzx.zxsq.R;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;
import com.youth.banner.util.BannerUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import util.DensityUtils;

import util.ViewUtils;

import com.stx.xhb.pagemenulibrary.holder.PageMenuViewHolderCreator;

import util.DensityUtils;

import bus.RxBus;

/**
 * Items come from the base adapter. getItem(position) may return null, and each typed holder
 * returns early without touching its views when it does.
 */
public class MainGameLibraryAdapter extends HMBaseAdapter<BeanGameLibraryIndex.DataBean> {

    public MainGameLibraryAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemViewType(int position, BeanGameLibraryIndex.DataBean item) {
        // The type is taken straight from the item, so the values in the data must match the cases
        // in onCreate. Any other value falls through to the default branch.
        return item.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        HMBaseViewHolder holder;
        // Types 3 and 4 share GameListHolder and its layout. The only difference between them here
        // is the type passed to the inner game adapter.
        switch (viewType) {
            case 1: // banner
                holder = new BannerHolder(inflate(parent, R.layout.item_up_game_library_banner));
                break;
            case 2: // category
                holder = new CategoryHolder(inflate(parent, R.layout.item_up_library_category));
                break;
            case 3:
            case 4:
                holder = new GameListHolder(inflate(parent, R.layout.item_up_library_index1));
                break;
            case 5:
                // Collections reuse the game-list row layout but fill it through CollectionHolder,
                // so both holder classes depend on the same view ids.
                holder = new CollectionHolder(inflate(parent, R.layout.item_up_library_index1));
                break;
            default:
                // An unknown type gets a bare View that sets itself to GONE on bind, so an
                // unrecognised row takes no space in the list.
                holder = new HMBaseViewHolder(new View(activity)) {

                    @Override
                    public void onBind(int position) {
                        itemView.setVisibility(View.GONE);
                    }
                };
                break;
        }
        return holder;
    }

    /**
     * Row showing a title, an optional more link and a horizontal strip of collections. Its fields
     * are bound once in the constructor and reused on every bind.
     */
    public class CollectionHolder extends HMBaseViewHolder {

        @BindView(R.id.llMore)
        LinearLayout llMore;
        @BindView(R.id.tvMore)
        TextView tvMore;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.rv)
        RecyclerView rv;

        public CollectionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(final int position) {
            final BeanGameLibraryIndex.DataBean item = getItem(position);
            if (item == null)
                return;

            List<BeanHomeCollect> hejiList = item.getHejiList();
            // A null or empty collection list hides the row. The VISIBLE call below undoes this
            // when a recycled holder later gets data.
            if (hejiList == null || hejiList.isEmpty()) {
                itemView.setVisibility(View.GONE);
                return;
            }

            itemView.setVisibility(View.VISIBLE);

            // A recycled row may still show the previous item's more label and carry its click
            // listener. RxView.clicks installs its own listener on llMore, so clearing the
            // listener here leaves a row with action code 0 with no tap handling.
            tvMore.setVisibility(View.GONE);
            llMore.setOnClickListener(null);
            if (item.getActionCode() != 0) {
                tvMore.setVisibility(View.VISIBLE);
                // throttleFirst lets the first tap through and drops any further taps within 500
                // ms, so a quick double tap posts the tag only once.
                RxView.clicks(llMore).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        RxBus.getDefault().postTag("home_tab_collect");
                    }
                });
            }
            tvTitle.setText(item.getHeaderTitle());

            // The inner list gets 12 dp side margins. The row itself gets 30 dp above it and a
            // negative 5 dp below it, which pulls the next row up by 5 dp.
            ViewUtils.setMargins(rv, DensityUtils.dp2px(12), 0, DensityUtils.dp2px(12), 0);
            ViewUtils.setMargins(itemView, 0, DensityUtils.dp2px(30), 0, -DensityUtils.dp2px(5));

            // A new adapter is created on every bind, so the strip never keeps collections from an
            // earlier binding of this holder.
            HMBaseAdapter<BeanHomeCollect> adapter = new HomeCollectionAdapter(activity, true);
            adapter.setEnableFooter(false);

            rv.setNestedScrollingEnabled(false);
            rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            rv.setAdapter(adapter);
            adapter.addItems(hejiList, true);
        }
    }

    /**
     * Row with a title, a paged grid of categories and a rectangle indicator that is kept in step
     * with the pages by hand.
     */
    public class CategoryHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.menu)
        PageMenuLayout menu;
        @BindView(R.id.indicator)
        RectangleIndicator indicator;

        public CategoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(final int position) {
            final BeanGameLibraryIndex.DataBean item = getItem(position);
            if (item == null)
                return;

            final List<BeanGameCate> cateList = item.getCateList();
            if (cateList == null || cateList.isEmpty()) {
                itemView.setVisibility(View.GONE);
                return;
            }

            itemView.setVisibility(View.VISIBLE);
            tvTitle.setText(item.getHeaderTitle());

            // menu gets 12 dp side margins and a 2 dp top margin. After that its pages are built
            // from cateList.
            ViewUtils.setMargins(menu, DensityUtils.dp2px(12), DensityUtils.dp2px(2), DensityUtils.dp2px(12), 0);
            // The creator gives the menu the layout for each category cell and a holder that fills
            // that cell with one BeanGameCate.
            menu.setPageDatas(cateList, new PageMenuViewHolderCreator() {
                @Override
                public int getLayoutId() {
                    return R.layout.item_up_game_library_category_list;
                }

                @Override
                public AbstractHolder createHolder(View view) {
                    return new AbstractHolder<BeanGameCate>(view) {
                        public TextView tvCategory;

                        @Override
                        public void initView(View view) {
                            tvCategory = view.findViewById(R.id.tvCategory);
                            // Each cell is forced to the full width of its parent with
                            // wrap-content height, replacing the layout params it was inflated
                            // with.
                            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }

                        @Override
                        public void bindView(RecyclerView.ViewHolder itemViewHolder, final BeanGameCate data, int position) {
                            tvCategory.setText(data.getTitle());
                            // Selection is cleared on every bind, so a reused cell never keeps a
                            // selected state from another category.
                            tvCategory.setSelected(false);
                            // A tap, throttled to the first one in each 500 ms window, posts two
                            // bus messages in order. The first is a classify message with "40",
                            // and the second is a message with code 10004 carrying this category's
                            // id.
                            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    RxBus.getDefault().post(new RxBusClassifyMessage("40"));
                                    RxBus.getDefault().post(new RxBusBaseMessage(10004, data.getId()));
                                }
                            });
                        }
                    };
                }
            });

            // The indicator follows the menu pages only through these forwarded calls. Each
            // listener method passes its event on and then reports to callback.
            menu.setOnPageListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    indicator.onPageSelected(position);

                    // Selecting a page always reports true.
                    if (callback != null)
                        callback.onPageChanged(true);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    indicator.onPageScrollStateChanged(state);

                    // true is reported only when the pager reaches SCROLL_STATE_IDLE. While the
                    // user drags or the pager settles, the callback gets false, and once movement
                    // stops it gets true again.
                    if (callback != null)
                        callback.onPageChanged(state == ViewPager.SCROLL_STATE_IDLE);
                }
            });
            // The indicator is hidden when there is one page or none. Its mark count equals the
            // page count, so 3 pages give 3 marks, each 6 dp wide, or 10 dp for the selected one.
            indicator.setVisibility(menu.getPageCount() > 1 ? View.VISIBLE : View.GONE);
            indicator.getIndicatorConfig().setIndicatorSize(menu.getPageCount());
            indicator.getIndicatorConfig().setNormalWidth(BannerUtils.dp2px(6));
            indicator.getIndicatorConfig().setSelectedWidth(BannerUtils.dp2px(10));
            indicator.getIndicatorConfig().setHeight(BannerUtils.dp2px(6));
            indicator.getIndicatorConfig().setRadius(BannerUtils.dp2px(10));
            indicator.getIndicatorConfig().setIndicatorSpace(BannerUtils.dp2px(6));
            indicator.getIndicatorConfig().setSelectedColor(Color.parseColor("#FE6600"));
            indicator.getIndicatorConfig().setNormalColor(Color.parseColor("#EBEBEB"));
            // The selected mark is reset to the first page only when at least one mark exists, so
            // a recycled row does not keep the previous item's position.
            if (indicator.getIndicatorConfig().getIndicatorSize() > 0)
                indicator.getIndicatorConfig().setCurrentPosition(0);
        }
    }

    /**
     * Row with a title, an optional more link and a horizontal strip of games. It serves view
     * types 3 and 4.
     */
    public class GameListHolder extends HMBaseViewHolder {

        @BindView(R.id.llMore)
        LinearLayout llMore;
        @BindView(R.id.tvMore)
        TextView tvMore;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.rv)
        RecyclerView rv;

        public GameListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(final int position) {
            final BeanGameLibraryIndex.DataBean item = getItem(position);
            if (item == null)
                return;

            List<BeanGame> gameList = item.getGameList();
            // A null or empty game list hides the row. The VISIBLE call below restores it when the
            // holder is reused for an item that has games.
            if (gameList == null || gameList.isEmpty()) {
                itemView.setVisibility(View.GONE);
                return;
            }

            itemView.setVisibility(View.VISIBLE);

            // This is the same reset as in the collection row. With action code 0 the more label
            // stays hidden and llMore has no listener. Otherwise a tap opens
            // GameLibraryMoreActivity with this item's id.
            tvMore.setVisibility(View.GONE);
            llMore.setOnClickListener(null);
            if (item.getActionCode() != 0) {
                tvMore.setVisibility(View.VISIBLE);
                RxView.clicks(llMore).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // item is final and captured here, so a tap opens the list for the item
                        // bound when this subscription was made.
                        GameLibraryMoreActivity.start(activity, item.getId());
                    }
                });
            }
            tvTitle.setText(item.getHeaderTitle());

            rv.setNestedScrollingEnabled(false);
            rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

            // The game strip uses 8 dp side margins, narrower than the 12 dp of the collection
            // row.
            ViewUtils.setMargins(rv, DensityUtils.dp2px(8), 0, DensityUtils.dp2px(8), 0);

            // The inner adapter receives the row's view type (3 or 4). That type is the only thing
            // that tells the two game-list rows apart in this adapter.
            HMBaseAdapter<BeanGame> adapter = new UpGameLibraryGameListAdapter(activity, item.getViewType());
            adapter.setEnableFooter(false);
            rv.setAdapter(adapter);
            adapter.addItems(gameList, true);
        }
    }

    /**
     * Row holding an auto-height image carousel. It is shown only when the item has at least one
     * banner.
     */
    public class BannerHolder extends HMBaseViewHolder {

        @BindView(R.id.banner)
        AutoHeightBanner mBanner;

        public BannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(final int position) {
            BeanGameLibraryIndex.DataBean item = getItem(position);
            if (item == null)
                return;

            List<JBeanIndexIndex.BannerBean> bannerList = item.getBannerList();
            if (bannerList == null || bannerList.isEmpty()) {
                itemView.setVisibility(View.GONE);
                return;
            }

            itemView.setVisibility(View.VISIBLE);
            bindBanners(bannerList);
        }

        /**
         * Sets up the carousel again on each bind: lifecycle observer, a new image adapter,
         * height, page transition, indicator styling, corner rounding and loop time. activity must
         * implement LifecycleOwner or the cast throws ClassCastException. beanBanners must be
         * non-empty because the height comes from its first entry, and onBind makes sure of this.
         */
        public final void bindBanners(List<JBeanIndexIndex.BannerBean> beanBanners) {
            //设置banner样式
            mBanner.addBannerLifecycleObserver((LifecycleOwner) activity);//添加生命周期观察者
            BannerImageAdapter bannerImageAdapter = new BannerImageAdapter(activity, beanBanners);
            mBanner.setAdapter(bannerImageAdapter);

            // The width given to the banner is the screen width less 36 dp. For example, a 1080 px
            // wide screen at density 3 gives 1080 - 108 = 972 px, and setHeight sizes the banner
            // from that width and the first banner's scale.
            int screenWidth = DensityUtils.getScreenSize(activity)[0] - DensityUtils.dp2px(36);
            mBanner.setHeight(screenWidth, beanBanners.get(0).getScale());

            mBanner.addPageTransformer(new AlphaPageTransformer());
            mBanner.setIndicator(new RectangleIndicator(activity));
            mBanner.setIndicatorSelectedColor(Color.parseColor("#FE6600"));
            mBanner.setIndicatorNormalColor(Color.WHITE);
            mBanner.setIndicatorWidth(BannerUtils.dp2px(6), BannerUtils.dp2px(10));
            mBanner.setIndicatorHeight(BannerUtils.dp2px(6));
            mBanner.setBannerRound(BannerUtils.dp2px(10));
            mBanner.setIndicatorSpace(BannerUtils.dp2px(6));
            // The loop time is 5000 ms, so the carousel moves on every five seconds.
            mBanner.setLoopTime(5000);
        }
    }

    /**
     * Receives category page motion. It gets true after a page is selected or when scrolling goes
     * idle, and false while a scroll is still moving.
     */
    public interface PageChangeListener {
        void onPageChanged(boolean isPageSelected);
    }

    /**
     * The callback is optional. When it is null, CategoryHolder skips the notifications.
     */
    public PageChangeListener callback;

    public void setCallback(PageChangeListener callback) {
        this.callback = callback;
    }

}
