/*
 * Drives a RecyclerView list of rows built from BeanGame items, where each item's view type picks
 * one of several holders: single games, thumbnail banners, an ad carousel, a hot-activity
 * carousel, action tabs and grids, a RecentDlSwitcher row, horizontal game strips and a Toutiao
 * pager. getItemViewType settles the type, onCreate inflates or builds the matching holder, and
 * each holder's onBind reads getItem(position) and wires clicks that open detail screens or web
 * pages, dispatch actions or post RxBus events. Adapter fields are shared with the holders: scale
 * and widths size banner thumbnails, and bannerList must arrive through setSetAdBanner before an
 * ad row is created. The latest ad carousel and tab layout are kept so onShownChanged can forward
 * visibility changes to them.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import cn.melsavio.libraries.widget.ImagePager;
import cn.melsavio.libraries.widget.convenientbanner.ConvenientBanner;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanToutiao;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.index.BtnSubscribeGameActivity;
import com.a3733.gamebox.ui.index.TabJingxuanFragment;
import com.a3733.gamebox.ui.index.TabZhuantiActivity;
import com.a3733.gamebox.ui.index.TabZhuantiGameActivity;
import com.a3733.gamebox.widget.GameSubscribeSjwLayout;
import com.a3733.gamebox.widget.IndexTagView;
import com.a3733.gamebox.widget.RecentDlSwitcher;
import com.a3733.gamebox.widget.action.GridActionLayout;
import com.a3733.gamebox.widget.action.TabActionSjwLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.ActionDispatcher;
import app.common.GameBoxHelper;
import app.common.GameItemBinder;
import app.common.GameTextBinder;
import app.service.AnalyticsManager;

import banner.BannerHolderCreator;
import banner.BannerItemHolder;
import banner.OnBannerItemClickListener;

import bus.RxBus;

import image.ImageLoader;

import util.ActivityNavigator;
import util.DensityUtils;

/**
 * 游戏推荐List适配器
 */
public class IndexSjwAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * getItemViewType overwrites this with any non-zero scale from an item that has a thumb. The
     * value therefore comes from the latest such item seen, not necessarily the one whose holder
     * is being created.
     */
    private double scale = 2.66; // 轮播图宽高比
    /**
     * Screen size from DensityUtils with 20 dp taken off the first entry. That reduced entry is
     * divided by scale to get banner thumbnail heights, and it is computed only once, in the
     * constructor.
     */
    private final int[] widths;

    /**
     * Carousel of the most recently created AdBannerHolder, kept for onShownChanged; it stays null
     * until a type 8 row has been created.
     */
    private ConvenientBanner<JBeanIndexIndex.BannerBean> convenientBanner;
    /**
     * Read only when an AdBannerHolder is constructed, which takes element 0's scale, so the list
     * must be non-empty by then. Replacing it afterwards does not change a carousel that was
     * already built.
     */
    private List<JBeanIndexIndex.BannerBean> bannerList;

    /**
     * Set by TabActionHolder's constructor to the latest TabActionSjwLayout, so that
     * onShownChanged can forward to it; it is null before a type 3 row exists.
     */
    private TabActionSjwLayout tabActionLayout;

    private boolean isZhuanti; // 专题模式下，点击底部提示打开专题列表

    /**
     * The reduced screen width is computed once here and used by every GameBannerHolder created
     * later.
     */
    public IndexSjwAdapter(Activity activity) {
        super(activity);
        widths = DensityUtils.getScreenSize(activity);
        widths[0] -= DensityUtils.dp2px(20.0F);
    }

    @Override
    public int getItemViewType(int position, BeanGame item) {
        // A topic item always renders as the grid layout 11, whatever type it carried; the type is
        // stored so onBind and the click handler see 11 too.
        if (item.getBeanZhuanti() != null) {
            item.setViewType(11);
            return 11;
        }

        // Type 0 means the item carries no type. It becomes 2 (thumbnail banner) when it has a
        // thumb, else 1, which onCreate maps to the default GameHolder; unlike type 11, this
        // result is not stored back into the item. Example: thumb set and scale 3.0 gives
        // this.scale = 3.0 and type 2; thumb set and scale 0 keeps the previous scale.
        int viewType = item.getViewType();
        if (viewType == 0) {
            if (!isEmpty(item.getThumb())) {
                double scale = item.getScale();
                if (scale != 0) {
                    this.scale = scale;
                }
                viewType = 2;
            } else {
                viewType = 1;
            }
        }

        return viewType;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        HMBaseViewHolder holder;
        // Types 3 and 4 are built in code instead of inflated. Types 10, 11, 12 and 14 share the
        // grid layout and differ only in onBind. Type 1 and any unlisted type, such as 9 or 13,
        // fall to GameHolder.
        switch (viewType) {
            case 2:
                holder = new GameBannerHolder(inflate(parent, R.layout.item_index_sjw_banner));
                break;
            case 8:
                holder = new AdBannerHolder(inflate(parent, R.layout.layout_index_ad_banner));
                break;
            case 7:
                holder = new RecentDlHolder(inflate(parent, R.layout.item_index_recent_dl));
                break;
            case 5:
                holder = new RecommendGameHolder(inflate(parent, R.layout.view_index_recommend_game));
                break;
            case 3:
                holder = new TabActionHolder(new TabActionSjwLayout(activity));
                break;
            case 4:
                holder = new GridActionHolder(new GridActionLayout(activity));
                break;
            case 6:
                holder = new HotActivityHolder(inflate(parent, R.layout.view_index_hot_activity));
                break;
            case 10:
            case 11:
            case 12:
            case 14:
                holder = new GridGameHolder(inflate(parent, R.layout.item_grid_game_sjw_layout));
                break;
            case 15:
                holder = new ToutiaoHolder(inflate(parent, R.layout.item_index_toutiao));
                break;
            default:
                holder = new GameHolder(inflate(parent, R.layout.item_index_game_sjw));
                break;
        }
        return holder;
    }

    public class GameBannerHolder extends HMBaseViewHolder {
        @BindView(R.id.rlBottomIconLayout)
        RelativeLayout rlBottomIconLayout;
        @BindView(R.id.ivThumb)
        ImageView ivThumb;
        @BindView(R.id.ivIcon) ImageView ivIcon;
        @BindView(R.id.layoutItem)
        View layoutItem;
        @BindView(R.id.tvTitle) TextView tvTitle;
        public GameBannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The thumbnail height is fixed once per holder from the current widths[0] and scale,
            // so a recycled holder keeps it even if scale changes later. Example: a reduced width
            // of 1020 px / 2.66 = 383.4, which the int cast truncates to 383.
            DensityUtils.setHeight(ivThumb, (int)(widths[0] / scale));
        }

        @Override
        public void onBind(int position) {
            BeanGame item = getItem(position);
            GameTextBinder.bindTitle(tvTitle, null, item);
            ImageLoader.load(activity, item.getTitlepic(), ivIcon);
            ImageLoader.load(activity, item.getThumb(), ivThumb);

            // Only the first click in each 500 ms window counts, so a quick double tap opens one
            // detail screen. The analytics event is sent after the detail start, which receives
            // the icon, the thumb view and the thumb URL.
            RxView.clicks(itemView)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start(activity, item, ivIcon, ivThumb, //
                                item.getThumb());
                        AnalyticsManager.getInstance().onEvent(activity, "ad_click_list_banner");
                    }
                });
        }
    }

    public class GameHolder extends HMBaseViewHolder {
        @BindView(R.id.layoutHeader)
        View layoutHeader;
        @BindView(R.id.tvHeaderTag)
        IndexTagView tvHeaderTag;
        @BindView(R.id.tvHeaderTitle)
        TextView tvHeaderTitle;
        @BindView(R.id.layoutItem)
        View layoutItem;
        @BindView(R.id.btnMore)
        TextView btnMore;
        @BindView(R.id.ivGameIcon) ImageView ivGameIcon;
        @BindView(R.id.tvTitle) TextView tvTitle;
        @BindView(R.id.ivIconTag) ImageView ivIconTag;
        @BindView(R.id.layoutTag) LinearLayout layoutTag;
        @BindView(R.id.tvBriefContent) TextView tvBriefContent;
        @BindView(R.id.ivTag) ImageView ivTag;
        @BindView(R.id.tvDiscount) TextView tvDiscount;

        public GameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(final int position) {
            final BeanGame item = getItem(position);
            // The header appears only when the item has a header title. btnMore shows only when
            // that title equals the boutique_launch string resource, compared as text.
            String headerTitle = item.getHeaderTitle();
            if (isEmpty(headerTitle)) {
                layoutHeader.setVisibility(View.GONE);
            } else {
                btnMore.setVisibility(activity.getString(R.string.boutique_launch).equals(headerTitle) ?
                        View.VISIBLE : View.GONE);
                layoutHeader.setVisibility(View.VISIBLE);
                tvHeaderTag.setText(headerTitle);
                // With no header colour, the tag uses black text and the normal style. Otherwise
                // the string goes through Color.parseColor, which accepts forms like #RRGGBB or a
                // colour name and throws IllegalArgumentException on anything else.
                if (isEmpty(item.getHeaderColor())) {
                    tvHeaderTag.setTextColor(Color.BLACK);
                    tvHeaderTag.setNormalBySjwStyle();
                } else {
                    tvHeaderTag.setColor(Color.parseColor(item.getHeaderColor()));
                }
                // Whenever a header is shown, tvHeaderTitle is hidden and the title appears only
                // in the tag view.
                tvHeaderTitle.setVisibility(View.GONE);
            }

            ImageLoader.load(activity, item.getTitlepic(), ivGameIcon);

            // Tags are cleared before adding because the holder is reused across positions;
            // without this, tags from earlier items would pile up.
            layoutTag.removeAllViews();
            List<BeanGame.AppTagBean> tagList = item.getAppTag();
            if (tagList != null && tagList.size() > 0) {
                for (BeanGame.AppTagBean tag : tagList) {
                    View v = GameBoxHelper.createTagTextView(activity, tag, 13);
                    layoutTag.addView(v);
                }
            }

            String discount = item.getDiscount();
            if (isEmpty(discount)) {
                // INVISIBLE rather than GONE keeps the discount slot's space, so the row layout
                // does not shift between items with and without a discount; ivTag below is handled
                // the same way.
                tvDiscount.setVisibility(View.INVISIBLE);
            } else {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(discount);
            }

            if (isEmpty(item.getGameTag())) {
                ivTag.setVisibility(View.INVISIBLE);
            } else {
                ivTag.setVisibility(View.VISIBLE);
                ImageLoader.load(activity, item.getGameTag(), ivTag);
            }

            GameTextBinder.bindTitle(tvTitle, ivIconTag, item);
            tvBriefContent.setText(item.getYxftitle());

            // Taps on layoutItem open the game detail with the icon view. tvDiscount is passed
            // only while isShown is true, which also requires every ancestor to be visible, so a
            // hidden discount is never passed.
            RxView.clicks(layoutItem)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start(activity, item, ivGameIcon, null,
                                tvDiscount.isShown() ? tvDiscount : null, //
                                null);
                    }
                });

            // Taps on the row view post "tab_new_game" on RxBus.
            RxView.clicks(itemView)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        RxBus.getInstance().post("tab_new_game");
                    }
                });

        }
    }

    public class TabActionHolder extends HMBaseViewHolder {
        TabActionSjwLayout tabActionLayout;
        public TabActionHolder(TabActionSjwLayout tabActionLayout) {
            super(tabActionLayout);
            this.tabActionLayout = tabActionLayout;
            // The layout is also stored on the adapter for onShownChanged; a newer TabActionHolder
            // replaces the earlier reference there.
            IndexSjwAdapter.this.tabActionLayout = tabActionLayout;
        }

        @Override
        public void onBind(int position) {
            BeanGame item = getItem(position);
            tabActionLayout.init(activity, item.getTabAction());
        }
    }

    public class GridActionHolder extends HMBaseViewHolder {
        public GridActionLayout gridActionLayout;
        public GridActionHolder(GridActionLayout gridActionLayout) {
            super(gridActionLayout);
            this.gridActionLayout = gridActionLayout;
        }

        @Override
        public void onBind(int position) {
            BeanGame item = getItem(position);
            gridActionLayout.init(activity, item.getGridAction());
        }
    }

    public class RecommendGameHolder extends HMBaseViewHolder {
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo;
        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;
        @BindView(R.id.downloadButton)
        DownloadButton downloadButton;
        @BindView(R.id.button)
        FrameLayout button;

        public RecommendGameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            downloadButton.setTextSize(13f);
        }

        @Override
        public void onBind(final int position) {
            final BeanGame item = getItem(position);
            // Only the views this row layout has are passed; the binder's other slots get null.
            GameItemBinder.bind(activity, item, //
                    ivGameIcon, tvTitle, null, tvBriefContent, layoutTag, //
                    tvOtherInfo, null, null, null);
            downloadButton.init(activity, item);

            // Only the button frame opens the detail, and it passes the icon as the one shared
            // view.
            RxView.clicks(button)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start(activity, item, //
                                ivGameIcon);
                    }
                });
        }
    }

    public class RecentDlHolder extends HMBaseViewHolder {
        @BindView(R.id.recentDlSwitcher)
        RecentDlSwitcher recentDlSwitcher;

        public RecentDlHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanGame item = getItem(position);
            recentDlSwitcher.init(activity, item.getRecentDl());
        }
    }

    public class AdBannerHolder extends HMBaseViewHolder {
        @BindView(R.id.convenientBanner)
        ConvenientBanner<JBeanIndexIndex.BannerBean> convenientBanner;

        public AdBannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The adapter keeps this carousel for onShownChanged; a later AdBannerHolder replaces
            // the reference.
            IndexSjwAdapter.this.convenientBanner = convenientBanner;

            convenientBanner.setPageIndicator(R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            // Height, pages and a 5000 ms auto-turn are set once here, not in onBind, so the
            // carousel keeps the bannerList it had when the holder was created. bannerList must be
            // non-null and non-empty at this point, because its first element supplies the height
            // scale.
            convenientBanner.setHeight(activity, bannerList.get(0).getScale())
                .setPages(new BannerHolderCreator<JBeanIndexIndex.BannerBean>() {
                        @Override
                        public TabJingxuanFragment.AdBannerItemHolder createHolder() {
                            return new TabJingxuanFragment.AdBannerItemHolder();
                        }
                    }, bannerList)
                .startTurning(5000);
        }

        @Override
        public void onBind(int position) {
            itemView.setTag("Ad");
        }
    }

    /**
     * Both targets may still be null if their rows were never created, hence the checks; only the
     * latest of each receives the flag.
     */
    public void onShownChanged(boolean hidden) {
        if (convenientBanner != null) {
            convenientBanner.onShownChanged(hidden);
        }
        if (tabActionLayout != null) {
            tabActionLayout.onShownChanged(hidden);
        }
    }

    public class HotActivityHolder extends HMBaseViewHolder {
        @BindView(R.id.convenientBanner)
        ConvenientBanner<BeanAction> convenientBanner;
        @BindView(R.id.textView) TextView textView;
        private List<BeanAction> boundActions;

        public HotActivityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            convenientBanner.setPageIndicator(R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused)
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        }

        @Override
        public void onBind(int position) {
            BeanGame item = getItem(position);
            final List<BeanAction> actions = item.getHotActivity();
            // With no actions, bind returns early, so a recycled holder keeps the pages and
            // caption of whatever item it showed before.
            if (actions == null || actions.isEmpty()) {
                return;
            }
            if (convenientBanner == null) {
                return;
            }
            boundActions = actions;
            // Height comes from the first action's scale. The carousel turns every 5000 ms, and a
            // tap hands the tapped action to ActionDispatcher.
            convenientBanner.setHeight(activity, actions.get(0).getScale())
                    .setPages(new BannerHolderCreator<BeanAction>() {
                        @Override
                        public BannerImageHolder createHolder() {
                            return new BannerImageHolder();
                        }
                    }, actions)
                    .startTurning(5000)
                    .setOnItemClickListener(new OnBannerItemClickListener<BeanAction>() {
                        @Override
                        public void onItemClick(int i, BeanAction action) {
                            ActionDispatcher.dispatch(activity, action);
                        }
                    })
                    .addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // The caption follows the selected page; position indexes the latest
                            // actions list the pages were built from.
                            textView.setText(boundActions.get(position).getText1());
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
        }
        /**
         * Builds one full-size, centre-cropped ImageView per page in createView; updateView then
         * loads the action's icon URL into the view that this same holder created.
         */
        class BannerImageHolder implements BannerItemHolder<BeanAction> {
            private ImageView imageView;

            @Override
            public View createView(Context c) {
                imageView = new ImageView(c);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return imageView;
            }

            @Override
            public void updateView(Context c, int position, BeanAction data) {
                if (data == null) {
                    return;
                }

                ImageLoader.load(activity, data.getIconUrl(), //
                        imageView);
            }
        }
    }

    public class GridGameHolder extends HMBaseViewHolder {
        @BindView(R.id.layoutHeader)
        View layoutHeader;
        @BindView(R.id.tvHeaderTag)
        IndexTagView tvHeaderTag;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.btnMore)
        View btnMore;
        @BindView(R.id.subscribeLayout)
        GameSubscribeSjwLayout subscribeLayout;

        public GridGameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        }

        @Override
        public void onBind(final int position) {
            final BeanGame item = getItem(position);
            final List<BeanGame> gameList = item.getGameList();
            // An empty or missing game list collapses the row: it is hidden and given height 0, so
            // it takes no space in the list.
            if(gameList==null || gameList.isEmpty()) {
                itemView.setVisibility(View.GONE);
                itemView.getLayoutParams().height = 0;
                return;
            }

            // A recycled holder may have been collapsed or shifted, so height, visibility and top
            // margin are restored before the header is set. The cast relies on the row sitting
            // directly in a RecyclerView.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.setVisibility(View.VISIBLE);
            lp.topMargin = 0;

            // Type 11 titles the header from the topic info and always uses black text, the normal
            // style and no divider.
            if (item.getViewType() == 11) {
                tvHeaderTag.setText(item.getBeanZhuanti().getInfo().getTitle());
                tvHeaderTag.setTextColor(Color.BLACK);
                tvHeaderTag.setNormalBySjwStyle();
                line.setVisibility(View.GONE);
            } else {
                // Other types follow GameHolder's header rules. With no title the header is
                // hidden; with a colour the divider shows, the tag is tinted and a -1 top margin
                // pulls the row up by 1 px; with no colour the tag uses black text, the normal
                // style and no divider.
                if (isEmpty(item.getHeaderTitle())) {
                    layoutHeader.setVisibility(View.GONE);
                } else {
                    layoutHeader.setVisibility(View.VISIBLE);
                    tvHeaderTag.setText(item.getHeaderTitle());
                    if (isEmpty(item.getHeaderColor())) {
                        tvHeaderTag.setTextColor(Color.BLACK);
                        tvHeaderTag.setNormalBySjwStyle();
                        line.setVisibility(View.GONE);
                    } else {
                        line.setVisibility(View.VISIBLE);
                        tvHeaderTag.setColor(Color.parseColor(item.getHeaderColor()));
                        lp.topMargin = -1;
                    }
                }
            }
            // Setting the params again applies the height and margin changes on the next layout.
            itemView.setLayoutParams(lp);

            subscribeLayout.init(gameList, 4.5f);

            // Type 14 hides btnMore but keeps its space; the other grid types show it.
            if (item.getViewType() == 14) {
                btnMore.setVisibility(View.INVISIBLE);
            } else {
                btnMore.setVisibility(View.VISIBLE);
            }

            RxView.clicks(itemView)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The type is read at tap time. Type 11 opens TabZhuantiGameActivity with
                        // the topic info, 12 opens BtnSubscribeGameActivity and 10 posts
                        // "tab_rank" on RxBus. Type 14 matches no case, so its tap does nothing.
                        switch (item.getViewType()) {
                            case 11:
                                TabZhuantiGameActivity.start(activity, //
                                        item.getBeanZhuanti().getInfo(), null, null);
                                break;
                            case 12:
                                ActivityNavigator.start(activity, BtnSubscribeGameActivity.class);
                                break;
                            case 10:
                                RxBus.getInstance().post("tab_rank");
                                break;
                        }
                    }
                });
        }
    }

    public class ToutiaoHolder extends HMBaseViewHolder {
        @BindView(R.id.imagePager)
        ImagePager imagePager;

        public ToutiaoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanGame item = getItem(position);
            // With no entries, bind returns without touching the pager, so a recycled holder keeps
            // its previous adapter.
            final List<BeanToutiao> toutiaoList = item.getToutiao();
            if (toutiaoList == null || toutiaoList.isEmpty()) {
                return;
            }

            // A new page adapter is built on every bind and reads the toutiaoList captured here,
            // so the pager shows this item's entries. Taps open the entry's url in
            // WebViewActivity.
            imagePager.setAdapter(new ImagePager.PageAdapter() {
                @Override
                public int getCount() {
                    return toutiaoList.size();
                }

                @Override
                public View createView(int position) {
                    BeanToutiao toutiao = toutiaoList.get(position);
                    if (isEmpty(toutiao.getBgImg())) { // 显示文字的用XML做
                        return View.inflate(activity, R.layout.view_index_toutiao, //
                                null);
                    } else {
                        return new ImageView(activity); // 显示图片的动态创建
                    }
                }

                @Override
                public void bindView(View convertView, int position) {
                    // This must apply the same bgImg test as createView. The text layout is
                    // searched for ivIcon, tvTitle and tvSubtitle, while the image form is cast
                    // straight to ImageView, so the two tests have to stay in step.
                    BeanToutiao toutiao = toutiaoList.get(position);
                    imagePager.setPeriod(toutiao.getPeriod()); // 记录当前ToutiaoBean的显示时长
                    if (isEmpty(toutiao.getBgImg())) {
                        ImageView ivIcon = convertView.findViewById(R.id.ivIcon);
                        TextView tvTitle = convertView.findViewById(R.id.tvTitle);
                        TextView tvSubtitle = convertView.findViewById(R.id.tvSubtitle);

                        ImageLoader.load(activity, toutiao.getIcon(), ivIcon);
                        tvTitle.setText(toutiao.getTitle());
                        tvSubtitle.setText(toutiao.getSubtitle());
                    } else {
                        ImageLoader.load(activity, toutiao.getBgImg(), //
                                (ImageView) convertView);
                    }
                }

                @Override
                public void onItemClick(int position) {
                    WebViewActivity.start(activity, //
                            toutiaoList.get(position).getUrl());
                }
            });
        }
    }

    @Override
    public void onFooterClick() {
        if (isZhuanti) {
            ActivityNavigator.start(activity, TabZhuantiActivity.class);
        }
    }

    /**
     * One-way switch: it sets the footer text to the see_more_topics string and makes
     * onFooterClick open TabZhuantiActivity. Nothing in this class sets it back.
     */
    public void setIsZhuanti() {
        isZhuanti = true;
        setNoMoreTip(activity.getString(R.string.see_more_topics));
    }

    /**
     * Must be called with at least one banner before the first type 8 row is created, because
     * AdBannerHolder reads element 0 in its constructor.
     */
    public void setSetAdBanner(List<JBeanIndexIndex.BannerBean> bannerList) {
        this.bannerList = bannerList;
    }

}
