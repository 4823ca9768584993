/*
 * Feeds the home screen list: getItemViewType maps each BeanGame to a row type, onCreate builds
 * the holder for that type, and each holder's onBind fills its views from getItem(position). Plain
 * games, game banners, game grids, action tabs and grids, recommended cards, an activity carousel,
 * recent downloads, a headline pager and an ad carousel each have a holder. Holders share adapter
 * fields: the banner scale, the usable width, the ad list and the last created ad carousel and tab
 * layout. setSetAdBanner must run before any ad row is created, and onShownChanged relays
 * visibility to the last created carousel and tab layout.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import banner.BannerHolderCreator;
import banner.BannerItemHolder;
import banner.OnBannerItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import bus.RxBus;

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
import com.a3733.gamebox.widget.GameSubscribeLayout;
import com.a3733.gamebox.widget.IndexTagView;
import com.a3733.gamebox.widget.RecentDlSwitcher;
import com.a3733.gamebox.widget.action.GridActionLayout;
import com.a3733.gamebox.widget.action.TabActionLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import app.common.ActionDispatcher;
import app.common.GameItemBinder;
import app.common.GameTextBinder;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import app.service.AnalyticsManager;

import util.ActivityNavigator;
import util.DensityUtils;

public class IndexAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * Ad carousel of the most recently created AdBannerHolder; null until one exists, which is why
     * onShownChanged checks it.
     */
    private ConvenientBanner<JBeanIndexIndex.BannerBean> bannerView;

    /**
     * Set only by setIsZhuanti; makes footer clicks open the topic list.
     */
    private boolean isZhuanti;
    /**
     * Width-to-height ratio for game banner thumbnails. getItemViewType overwrites it with any
     * nonzero bean scale, and GameBannerHolder reads it only when created, so a holder's height
     * follows the last scale seen before its creation.
     */
    private double scale = 2.66;
    /**
     * Screen size from DensityUtils with its first entry reduced by dp2px(20); only that first
     * entry is read, as the width used for banner heights.
     */
    private final int[] itemSizes;
    private TabActionLayout tabActionLayout;
    /**
     * Ad banner list from setSetAdBanner; read by AdBannerHolder's constructor, which needs at
     * least one entry.
     */
    private List<JBeanIndexIndex.BannerBean> adBanners;


    public IndexAdapter(Activity context) {
        super(context);
        // From here on the stored array's first entry holds the width minus the dp2px(20) margin.
        itemSizes = DensityUtils.getScreenSize(activity);
        itemSizes[0] -= DensityUtils.dp2px(20.0F);
    }

    @Override
    public int getItemViewType(int position, BeanGame bean) {
        // Topic rows win over any view type the bean carries: the type is forced to 11 and written
        // back into the bean, because GridGameHolder later checks bean.getViewType() for 11 to
        // pick the topic header and more-button target.
        if (bean.getBeanZhuanti() != null) {
            bean.setViewType(11);
            return 11;
        } else {
            // A nonzero type already on the bean is returned unchanged; only 0 is resolved further
            // below.
            int viewType = bean.getViewType();
            if (viewType == 0) {
                // a plain game with a thumbnail is shown as a banner
                String thumb = bean.getThumb();
                if (!isEmpty(thumb)) {
                    viewType = 2;
                    // A zero scale keeps the previous value, so banners without their own ratio
                    // reuse 2.66 or the last nonzero ratio seen.
                    double s = bean.getScale();
                    if (s != 0) {
                        scale = s;
                    }
                } else {
                    // Type 0 without a thumbnail becomes 1, which onCreate handles through its
                    // default branch as a plain game row.
                    viewType = 1;
                }
            }
            return viewType;
        }
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        HMBaseViewHolder holder;
        // Unknown types, including 1, fall to the default plain game row, so a type that lacks a
        // case still shows as a game.
        switch (viewType) {
            default:
                holder = new GameHolder(inflate(parent, R.layout.item_index_game_new));
                break;
            case 2:
                holder = new GameBannerHolder(inflate(parent, R.layout.item_index_banner));
                break;
            case 3:
                holder = new TabActionHolder(new TabActionLayout(activity));
                break;
            case 4:
                holder = new GridActionHolder(new GridActionLayout(activity));
                break;
            case 5:
                holder = new RecommendGameHolder(
                        inflate(parent, R.layout.view_index_recommend_game));
                break;
            case 6:
                holder = new HotActivityHolder(
                        inflate(parent, R.layout.view_index_hot_activity));
                break;
            case 7:
                holder = new RecentDlHolder(
                        inflate(parent, R.layout.item_index_recent_dl));
                break;
            case 15:
                holder = new ToutiaoHolder(inflate(parent,
                        R.layout.item_index_toutiao));
                break;
            case 8:
                // Creating this holder reads adBanners, so setSetAdBanner must have supplied a
                // non-empty list before an ad row appears.
                holder = new AdBannerHolder(inflate(parent,
                        R.layout.layout_index_ad_banner));
                break;
            // Topic (11), 12 and 14 grids show download buttons in their subscribe layout; type 10
            // uses the same layout without them.
            case 11:
            case 12:
            case 14:
                holder = new GridGameHolder(inflate(parent, R.layout.item_grid_game_layout), true);
                break;
            case 10:
                holder = new GridGameHolder(inflate(parent, R.layout.item_grid_game_layout), false);
                break;
        }
        return holder;
    }

    @Override
    public void onFooterClick() {
        // Footer clicks do nothing unless setIsZhuanti was called, in which case they open the
        // full topic list.
        if (isZhuanti) {
            ActivityNavigator.start(activity, TabZhuantiActivity.class);
        }
    }

    /**
     * Plain game row: an optional section header above one game with icon, texts, tags, discount
     * and download button.
     */
    public class GameHolder extends HMBaseViewHolder {

        @BindView(R.id.tvHeaderTag)
        IndexTagView tvHeaderTag;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tvHeaderTitle)
        TextView tvHeaderTitle;
        @BindView(R.id.layoutHeader)
        View layoutHeader;

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivIconTag)
        ImageView ivIconTag;
        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo;
        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;
        @BindView(R.id.downloadButton)
        DownloadButton downloadButton;
        @BindView(R.id.layoutItem)
        View layoutItem;
        @BindView(R.id.btnMore)
        TextView btnMore;
        @BindView(R.id.ivTag)
        ImageView ivTag;

        @BindView(R.id.tvDiscount)
        TextView tvDiscount;

        public GameHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(final int position) {
            final BeanGame gameItem = getItem(position);

            // An empty header title hides the whole header; otherwise the header shows the title,
            // and the more button appears only when the title equals the boutique_launch string.
            String title = gameItem.getHeaderTitle();
            if (isEmpty(title)) {
                layoutHeader.setVisibility(View.GONE);
            } else {
                btnMore.setVisibility(activity.getString(R.string.boutique_launch).equals(title) ? View.VISIBLE : View.GONE);
                layoutHeader.setVisibility(View.VISIBLE);
                tvHeaderTag.setText(title);
                String headerColor = gameItem.getHeaderColor();
                // Without a header color the tag falls back to black normal style with no divider;
                // with one, the string goes through Color.parseColor, which throws
                // IllegalArgumentException for text it cannot parse.
                if (isEmpty(headerColor)) {
                    line.setVisibility(View.GONE);
                    tvHeaderTag.setTextColor(Color.BLACK);
                    tvHeaderTag.setNormalStyle();
                } else {
                    line.setVisibility(View.VISIBLE);
                    tvHeaderTag.setColor(Color.parseColor(headerColor));
                }
                // The separate header title view stays hidden; only the tag carries the title.
                tvHeaderTitle.setVisibility(View.GONE);
            }

            // The shared binder receives this row's views in its fixed order, with null for the
            // one slot this row has no view for.
            GameItemBinder.bind(activity, gameItem, ivGameIcon, tvTitle, ivIconTag, tvBriefContent, layoutTag, tvOtherInfo, tvDiscount, null, ivTag);

            // The download button is given the current game on every bind, so a recycled row
            // tracks the new game.
            downloadButton.init(activity, gameItem);

            // throttleFirst passes the first click and drops any others within 500 ms, so a double
            // tap opens the detail screen once.
            RxView.clicks(layoutItem).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The discount view is handed over only while it is on screen; otherwise null
                    // is passed.
                    GameDetailActivity.start(activity, gameItem, ivGameIcon, null, tvDiscount.isShown() ? tvDiscount : null, null);
                }
            });

            RxView.clicks(btnMore).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // Posts "tab_new_game" on the RxBus rather than starting a screen itself.
                    RxBus.getInstance().post("tab_new_game");
                }
            });
        }

    }

    /**
     * Row showing the recent downloads switcher, fed with the bean's recent download data.
     */
    public class RecentDlHolder extends HMBaseViewHolder {

        @BindView(R.id.recentDlSwitcher)
        RecentDlSwitcher recentDlSwitcher;

        public RecentDlHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanGame bean = getItem(position);
            recentDlSwitcher.init(activity, bean.getRecentDl());
        }


    }

    /**
     * Large game banner: a thumbnail sized from the usable width and scale, with icon, title and
     * discount.
     */
    public class GameBannerHolder extends HMBaseViewHolder {

        @BindView(R.id.ivThumb)
        ImageView ivThumb;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.layoutItem)
        View layoutItem;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivIconTag)
        ImageView ivIconTag;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;

        public GameBannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Height is fixed once at creation: usable width divided by scale, cut to an int. For
            // example a width of 1024 px and the default 2.66 gives (int) 384.96 = 384 px.
            DensityUtils.setHeight(ivThumb, (int) (itemSizes[0] / scale));
        }

        @Override
        public void onBind(int position) {
            final BeanGame bean = getItem(position);

            GameTextBinder.bindTitle(tvTitle, ivIconTag, bean);

            String discount = bean.getDiscount();
            // An empty discount makes the label INVISIBLE, not GONE, so it still takes its space
            // and the layout does not shift.
            if (isEmpty(discount)) {
                tvDiscount.setVisibility(View.INVISIBLE);
            } else {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(discount);
            }

            ImageLoader.load(activity, bean.getTitlepic(), ivIcon);
            ImageLoader.load(activity, bean.getThumb(), ivThumb);

            // The whole row is clickable; after opening the detail screen with icon, thumbnail,
            // visible discount and thumb URL, an ad-click event is logged.
            RxView.clicks(itemView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    GameDetailActivity.start(activity, bean, ivIcon, ivThumb,
                            tvDiscount.isShown() ? tvDiscount : null, bean.getThumb());
                    AnalyticsManager.getInstance().onEvent(activity, "ad_click_list_banner");
                }
            });
        }

    }

    /**
     * Recommended game card with its own download button; only the button frame opens the game
     * details.
     */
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
            // Text size is set once here, not on each bind, because it does not depend on the
            // item.
            downloadButton.setTextSize(13);
        }

        @Override
        public void onBind(int position) {
            final BeanGame bean = getItem(position);
            // Compared with GameHolder, the icon tag, discount and tag image slots get null
            // because this card has none of those views.
            GameItemBinder.bind(activity, bean, ivGameIcon, tvTitle, null, tvBriefContent, layoutTag, tvOtherInfo, null, null, null);
            downloadButton.init(activity, bean);
            RxView.clicks(button).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    GameDetailActivity.start(activity, bean, ivGameIcon);
                }
            });
        }
    }

    /**
     * Carousel of hot activities with a caption that follows the selected page.
     */
    public class HotActivityHolder extends HMBaseViewHolder {

        @BindView(R.id.convenientBanner)
        ConvenientBanner<BeanAction> convenientBanner;
        @BindView(R.id.textView)
        TextView textView;

        /**
         * Replaced on each bind that has a non-empty list; stays null until the first such bind.
         */
        private List<BeanAction> currentActivities;

        public HotActivityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Indicator style and the page listener are installed once per holder in the
            // constructor, so repeated binds do not stack listeners.
            convenientBanner.setPageIndicator(R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused)
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            convenientBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The list is read from the holder, so the caption follows the list that is
                    // currently set.
                    textView.setText(currentActivities.get(position).getText1());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        @Override
        public void onBind(int position) {
            BeanGame item = getItem(position);

            final List<BeanAction> hotActivity = item.getHotActivity();
            // A missing or empty list returns early and leaves whatever the carousel showed
            // before, including its caption.
            if (hotActivity == null || hotActivity.isEmpty()) {
                return;
            }
            currentActivities = hotActivity;

            if (convenientBanner != null) {
                // The carousel height comes from the first activity's scale, so all pages share
                // that ratio. Pages auto-turn with 5000 passed to startTurning, and a tap hands
                // the tapped action to ActionDispatcher.
                convenientBanner.setHeight(activity, hotActivity.get(0).getScale())
                        .setPages(new BannerHolderCreator<BeanAction>() {
                            @Override
                            public HotActivityItemHolder createHolder() {
                                return new HotActivityItemHolder();
                            }

                        }, hotActivity)
                        .startTurning(5000)
                        .setOnItemClickListener(new OnBannerItemClickListener<BeanAction>() {
                            @Override
                            public void onItemClick(int position, BeanAction bean) {
                                ActionDispatcher.dispatch(activity, bean);
                            }
                        });
            }


        }

        /**
         * Creates one full-size, center-cropped ImageView per page and loads the activity's icon
         * URL into it.
         */
        public class HotActivityItemHolder implements BannerItemHolder<BeanAction> {

            private ImageView imageView;

            @Override
            public View createView(Context context) {
                imageView = new ImageView(context);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return imageView;
            }

            @Override
            public void updateView(Context context, int position, BeanAction bean) {
                // A null bean leaves the page's image as it was.
                if (bean == null) {
                    return;
                }
                ImageLoader.load(activity, bean.getIconUrl(), imageView);
            }
        }

    }

    /**
     * Headline pager: each headline shows either a background image or an icon with title and
     * subtitle.
     */
    public class ToutiaoHolder extends HMBaseViewHolder {

        @BindView(R.id.imagePager)
        ImagePager imagePager;

        public ToutiaoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            GameTextBinder.initPager(activity, imagePager, 500);
        }

        @Override
        public void onBind(int position) {
            BeanGame bean = getItem(position);
            final List<BeanToutiao> toutiaos = bean.getToutiao();
            // No headlines keeps the previous adapter; otherwise a new adapter is set on every
            // bind.
            if (toutiaos == null || toutiaos.isEmpty()) {
                return;
            }
            imagePager.setAdapter(new ImagePager.PageAdapter() {
                @Override
                public View createView(int position) {
                    BeanToutiao toutiao = toutiaos.get(position);
                    String bgImg = toutiao.getBgImg();
                    View v;
                    // createView and bindView make the same empty-bgImg test on the same item,
                    // which is what lets bindView cast contentView to ImageView when an image is
                    // set.
                    if (isEmpty(bgImg)) {
                        v = View.inflate(activity, R.layout.view_index_toutiao, null);
                    } else {
                        ImageView bgIv = new ImageView(activity);
                        bgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        v = bgIv;
                    }
                    return v;
                }

                @Override
                public int getCount() {
                    return toutiaos.size();
                }

                @Override
                public void onItemClick(int position) {
                    // Taps that isClickTooFast rejects are dropped; others open the headline's URL
                    // in WebViewActivity.
                    if (isClickTooFast()) {
                        return;
                    }
                    WebViewActivity.start(activity, toutiaos.get(position).getUrl());
                }

                @Override
                public void bindView(View contentView, int position) {
                    BeanToutiao toutiao = toutiaos.get(position);

                    // Each bound page sets the pager period from its own headline, so the period
                    // changes as pages are bound.
                    imagePager.setPeriod(toutiao.getPeriod());

                    String bgImg = toutiao.getBgImg();

                    if (isEmpty(bgImg)) {
                        ImageView iconIv = contentView.findViewById(R.id.ivIcon);
                        TextView titleTv = contentView.findViewById(R.id.tvTitle);
                        TextView subtitleTv = contentView.findViewById(R.id.tvSubtitle);

                        ImageLoader.load(activity, toutiao.getIcon(), iconIv);
                        titleTv.setText(toutiao.getTitle());
                        subtitleTv.setText(toutiao.getSubtitle());
                    } else {
                        ImageLoader.load(activity, bgImg, (ImageView) contentView);
                    }
                }
            });
        }

    }

    /**
     * Action tab row; its layout is built in code and also stored in the adapter for visibility
     * updates.
     */
    public class TabActionHolder extends HMBaseViewHolder {

        TabActionLayout tabLayout;

        public TabActionHolder(TabActionLayout itemView) {
            super(itemView);
            tabLayout = itemView;
            // Overwrites the adapter field, so onShownChanged reaches only the most recently
            // created tab layout.
            tabActionLayout = tabLayout;
        }

        @Override
        public void onBind(int position) {
            BeanGame bean = getItem(position);
            tabLayout.init(activity, bean.getTabAction());
        }

    }

    /**
     * Action grid row; unlike the tab row it is not tracked by the adapter.
     */
    public class GridActionHolder extends HMBaseViewHolder {

        GridActionLayout gridLayout;

        public GridActionHolder(GridActionLayout itemView) {
            super(itemView);
            gridLayout = itemView;
        }

        @Override
        public void onBind(int position) {
            final BeanGame bean = getItem(position);
            gridLayout.init(activity, bean.getGridAction());
        }

    }

    /**
     * Titled strip of several games shared by types 10, 11, 12 and 14; the header, more button and
     * its target depend on the type.
     */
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
        GameSubscribeLayout subscribeLayout;

        /**
         * Fixed at creation by onCreate: true for types 11, 12 and 14, false for 10.
         */
        boolean showDownload;

        public GridGameHolder(View view, boolean showDownload) {
            super(view);
            ButterKnife.bind(this, view);
            this.showDownload = showDownload;
        }

        @Override
        public void onBind(final int position) {
            final BeanGame bean = getItem(position);
            final List<BeanGame> list = bean.getGameList();
            if (list == null || list.isEmpty()) {
                // An empty grid collapses to zero height instead of leaving a blank gap. The
                // height is restored to WRAP_CONTENT and the visibility to VISIBLE on the next
                // non-empty bind.
                itemView.setVisibility(View.GONE);
                itemView.getLayoutParams().height = 0;
                return;
            }

            // The cast relies on the row being laid out by a RecyclerView; height and topMargin
            // are reset here so values from an earlier bind of this recycled view, such as the
            // zero-height collapse, do not carry over.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.topMargin = 0;
            itemView.setVisibility(View.VISIBLE);

            // Topic rows take their header text from the topic's info title and use the black
            // normal style without divider.
            if (bean.getViewType() == 11) {
                tvHeaderTag.setText(bean.getBeanZhuanti().getInfo().getTitle());
                tvHeaderTag.setTextColor(Color.BLACK);
                tvHeaderTag.setNormalStyle();
                line.setVisibility(View.GONE);
            } else {
                if (isEmpty(bean.getHeaderTitle())) {
                    layoutHeader.setVisibility(View.GONE);
                } else {
                    layoutHeader.setVisibility(View.VISIBLE);
                    tvHeaderTag.setText(bean.getHeaderTitle());

                    // Same header rule as the plain game row: no color means black normal style
                    // without divider, otherwise the color is parsed and the divider shown.
                    if (isEmpty(bean.getHeaderColor())) {
                        tvHeaderTag.setTextColor(Color.BLACK);
                        tvHeaderTag.setNormalStyle();
                        line.setVisibility(View.GONE);
                    } else {
                        line.setVisibility(View.VISIBLE);
                        tvHeaderTag.setColor(Color.parseColor(bean.getHeaderColor()));
                    }
                }
            }
            // Reassigning the params makes the view pick up the height and margin set above.
            itemView.setLayoutParams(lp);

            subscribeLayout.showDownLoadButton(showDownload);
            subscribeLayout.init(list, 4.5f);

            // Type 14 hides the more button but keeps its space, and it has no case in the click
            // switch below.
            if (bean.getViewType() == 14) {
                btnMore.setVisibility(View.INVISIBLE);
            } else {
                btnMore.setVisibility(View.VISIBLE);
            }

            RxView.clicks(btnMore).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The type is read when clicked, from the bean bound at subscription time: 11
                    // opens the topic's games, 12 the subscribe list, 10 posts "tab_rank" on the
                    // RxBus.
                    switch (bean.getViewType()) {
                        case 11:
                            TabZhuantiGameActivity.start(activity, bean.getBeanZhuanti().getInfo(), null, null);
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

    /**
     * Ad carousel row whose pages are set up once, at creation, from adBanners.
     */
    public class AdBannerHolder extends HMBaseViewHolder {

        @BindView(R.id.convenientBanner)
        ConvenientBanner<JBeanIndexIndex.BannerBean> convenientBanner;

        public AdBannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Stored in the adapter so onShownChanged can reach it; a later AdBannerHolder
            // replaces it.
            bannerView = convenientBanner;
            bannerView.setPageIndicator(R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused)
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            // adBanners must be non-null and non-empty here: its first entry supplies the height
            // scale, and the whole list becomes the pages, each drawn by
            // TabJingxuanFragment.AdItemHolder.
            convenientBanner.setHeight(activity, adBanners.get(0).getScale())
                    .setPages(new BannerHolderCreator<JBeanIndexIndex
                                    .BannerBean>() {
                                  @Override
                                  public TabJingxuanFragment.AdItemHolder createHolder() {
                                      return new TabJingxuanFragment.AdItemHolder();
                                  }
                              }

                            , adBanners)
                    .startTurning(5000);
        }

        @Override
        public void onBind(int position) {
            // Binding only tags the row "Ad"; the pages set in the constructor are not refreshed
            // here.
            itemView.setTag("Ad");
        }
    }

    /**
     * Relays a shown or hidden change to the ad carousel and tab layout, skipping either one not
     * created yet.
     */
    public void onShownChanged(boolean isShown) {
        if (bannerView != null) {
            bannerView.onShownChanged(isShown);
        }

        if (tabActionLayout != null) {
            tabActionLayout.onShownChanged(isShown);
        }
    }

    /**
     * Marks the list as topic mode: the footer shows the see_more_topics text and footer clicks
     * open TabZhuantiActivity.
     */
    public void setIsZhuanti() {
        isZhuanti = true;
        setNoMoreTip(activity.getString(R.string.see_more_topics));
    }

    /**
     * Keeps the given list for the ad row; call it before that row is created, since its
     * constructor reads the list and later calls do not reach an existing row.
     */
    public void setSetAdBanner(List<JBeanIndexIndex.BannerBean> beans) {
        adBanners = beans;
    }
}
