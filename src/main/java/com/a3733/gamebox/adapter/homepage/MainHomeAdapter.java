/*
 * Builds the home page feed. Each BeanCommon carries its own view type, onCreate maps that type to
 * a holder, and each holder's onBind reads its section data from the item at its position. The
 * create*ItemView helpers build per-game child views, which the game list and accelerator holders
 * supply through TagGroup adapters. Four optional floating buttons, registered through
 * setFloatingBtn, are shared state: their visibility sets the footer's bottom margin once loading
 * reaches NO_MORE. Clicks are throttled with RxView and mostly open the game detail, collection or
 * more-list screens.
 */
package com.a3733.gamebox.adapter.homepage;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.bean.BeanCommon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.bean.homepage.BeanHomeFoot;
import com.a3733.gamebox.bean.homepage.BeanHomeGameCate;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.collect.GameCollectMainActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.index.BtnGameMoreListActivity;
import com.a3733.gamebox.widget.AutoHeightBanner;
import com.a3733.gamebox.widget.GameRebateSwitcher;
import com.a3733.gamebox.widget.HomePageFootLayout;
import com.a3733.gamebox.widget.HomePageGameCateLayout;
import com.a3733.gamebox.widget.HomePagePlayerRecommendLayout;
import com.a3733.gamebox.widget.HomePageRoleTradingLayout;
import com.a3733.gamebox.widget.HomePageUpLayout;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.a3733.gamebox.widget.UperPlayLayout;
import com.a3733.gamebox.widget.action.TabActionLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;
import com.youth.banner.util.BannerUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerHM;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import display.ScreenUtils;
import app.common.GameBoxHelper;
import app.common.GameItemBinder;
import app.common.GameTextBinder;
import image.ImageLoader;
import util.DensityUtils;

/**
 * 首页
 */
public class MainHomeAdapter extends HMBaseAdapter<BeanCommon> {

    /**
     * Optional floating buttons set through setFloatingBtn. Any of them may stay null, and only
     * visible ones add room under the footer.
     */
    public View floatingBtnOne;
    public View floatingBtnTwo;
    public View floatingBtnThree;
    public View floatingBtnFour;
    public int columnCount = 3;
    /**
     * Height-to-width ratio of the media area in createVideoItemView; 0.5625 equals 9/16.
     */
    public float aspectRatio = 0.5625f;

    public MainHomeAdapter(Activity activity) {
        super(activity);

    }

    /**
     * Returns the view type stored on the item itself, so the data decides which holder onCreate
     * builds. A type with no case there gets a hidden placeholder view.
     */
    @Override
    public int getItemViewType(int position, BeanCommon item) {
        return item.getViewType();
    }

    /**
     * Builds one accelerator tile with the given width in pixels and wrap-content height.
     * GameAcceleratorHolder's tag adapter calls it, passing half of the usable screen width.
     */
    public final View createAcceleratorItemView(BeanGame item, int width) {
        View view = View.inflate(activity, R.layout.view_home_game_accelerator, null);
        ImageView iv = view.findViewById(R.id.iv);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        View layoutItem = view.findViewById(R.id.layoutItem);
        // darkMode comes from the base adapter. When it is set, the tile background turns
        // transparent and the title white; otherwise the layout's colours stay.
        if (darkMode) {
            layoutItem.setBackgroundColor(Color.TRANSPARENT);
            tvTitle.setTextColor(Color.WHITE);
        }

        ImageLoader.loadRounded(activity, item.getTitleimg(), iv, 5, R.drawable.shape_place_holder, 95);
        tvTitle.setText(item.getTitle());
        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // throttleFirst keeps only the first click in each 500 ms window, so a quick double tap
        // opens the detail screen once.
        RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start(activity, item);
                    }
                });
        return view;
    }

    /**
     * Builds a standard game row for GameListHolder. It hides the add-date block, passes the row's
     * views to GameItemBinder and GameTextBinder, ties the download button to this game, and opens
     * the detail screen on a throttled click.
     */
    public final View createGameItemView(BeanGame item) {
        View view = View.inflate(activity, R.layout.item_game_list, null);
        View layoutItem = view.findViewById(R.id.layoutItem);
        View layoutAddDate = view.findViewById(R.id.layoutAddDate);
        View layoutBtn = view.findViewById(R.id.layoutBtn);

        ImageView ivGameIcon = view.findViewById(R.id.ivGameIcon);
        ImageView ivTuijian = view.findViewById(R.id.ivTuijian);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvSubTitle = view.findViewById(R.id.tvSubTitle);
        TextView tvDiscount = view.findViewById(R.id.tvDiscount);
        LinearLayout layoutTag = view.findViewById(R.id.layoutTag);
        TextView tvOtherInfo = view.findViewById(R.id.tvOtherInfo);
        TextView tvBriefContent = view.findViewById(R.id.tvBriefContent);
        DownloadButton downloadButton = view.findViewById(R.id.downloadButton);
        if (darkMode) {
            layoutItem.setBackgroundColor(Color.TRANSPARENT);
            tvTitle.setTextColor(Color.WHITE);
            tvOtherInfo.setTextColor(Color.WHITE);
            tvBriefContent.setTextColor(Color.WHITE);
        }

        layoutAddDate.setVisibility(View.GONE);
        GameItemBinder.bind(activity, item, ivGameIcon, tvTitle, null,
                tvBriefContent, layoutTag, tvOtherInfo, tvDiscount,
                ivTuijian, null);
        GameTextBinder.bindTitle(tvTitle, tvSubTitle, item);

        downloadButton.init(activity, item);

        // The download button area is hidden when GameBoxHelper.isUpPackage returns true for this
        // activity, and shown otherwise.
        if (GameBoxHelper.isUpPackage(activity)) {
            layoutBtn.setVisibility(View.GONE);
        } else {
            layoutBtn.setVisibility(View.VISIBLE);
        }
        RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start(activity, item, ivGameIcon);
                    }
                });
        return view;
    }

    /**
     * Builds a game row with a media area, used for view type 4; a null game yields null. The
     * media area shows the video player when a video URL exists, otherwise a rounded thumbnail,
     * otherwise nothing. A click on the top row opens the detail screen; a click on the thumbnail
     * does so only when there is no video.
     */
    public final View createVideoItemView(BeanGame item) {
        if (item == null) {
            return null;
        }
        View view = View.inflate(activity, R.layout.item_game_list_video, null);

        JCVideoPlayerInner videoPlayer = view.findViewById(R.id.videoPlayer);
        ImageView imgThumb = view.findViewById(R.id.imgThumb);
        FrameLayout layoutContainer = view.findViewById(R.id.layoutContainer);
        ImageView ivGameIcon = view.findViewById(R.id.ivGameIcon);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvSubTitle = view.findViewById(R.id.tvSubTitle);
        LinearLayout llTopLayout = view.findViewById(R.id.llTopLayout);
        ImageView ivTuijian = view.findViewById(R.id.ivTuijian);
        TextView tvBriefContent = view.findViewById(R.id.tvBriefContent);
        TextView tvServer = view.findViewById(R.id.tvServer);
        TextView tvInfo = view.findViewById(R.id.tvInfo);

        // Container height is (screen width − 70 dp) × aspectRatio. For example, a 1080 px screen
        // at density 3 gives (1080 − 210) × 0.5625 = 489 px after the int cast. The cast requires
        // the container to sit in a LinearLayout in this layout.
        LinearLayout.LayoutParams layoutContainerLayoutParams = (LinearLayout.LayoutParams) layoutContainer.getLayoutParams();
        layoutContainerLayoutParams.height = (int)((ScreenUtils.getScreenWidth() - DensityUtils.dp2px(70))
                * aspectRatio);
        layoutContainer.setLayoutParams(layoutContainerLayoutParams);

        imgThumb.setAdjustViewBounds(true);
        JCVideoPlayerHM.setSaveProgress(false);
        String videoThumb = item.getVideoThumb();
        String videoUrl = item.getVideoUrl();
        // Exactly one of the three branches runs. Each sets the container, player and thumbnail
        // visibility through post, so no row keeps a half-configured media area.
        if (!isEmpty(videoUrl)) {
            layoutContainer.post(new Runnable() {
                @Override
                public void run() {
                    layoutContainer.setVisibility(View.VISIBLE);
                    videoPlayer.setVisibility(View.VISIBLE);
                    // The thumbnail image is cleared here; the player gets the thumb URL through
                    // setThumb instead.
                    imgThumb.setImageDrawable(null);
                    imgThumb.setVisibility(View.VISIBLE);
                    videoPlayer.setUp(videoUrl, 1, item.getTitle());
                    videoPlayer.setThumb(videoThumb);
                }
            });
        } else if (!isEmpty(videoThumb)) {
            layoutContainer.post(new Runnable() {
                @Override
                public void run() {
                    layoutContainer.setVisibility(View.VISIBLE);
                    videoPlayer.setVisibility(View.GONE);
                    imgThumb.setVisibility(View.VISIBLE);
                    ImageLoader.loadRounded(activity, videoThumb, imgThumb, 8, R.drawable.shape_place_holder, 95);
                }
            });
        } else {
            layoutContainer.post(new Runnable() {
                @Override
                public void run() {
                    layoutContainer.setVisibility(View.GONE);
                    videoPlayer.setVisibility(View.GONE);
                    imgThumb.setVisibility(View.GONE);
                }
            });
        }

        // When a video URL exists, this click does nothing; only rows without a video open the
        // game detail from the thumbnail.
        RxView.clicks(imgThumb)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   if (isEmpty(videoUrl)) {
                                       GameDetailActivity.start(activity, item, ivGameIcon, null, null);
                                   }
                               }
                           }
                );

        // 显示UI
        GameItemBinder.bind(activity, item, ivGameIcon, tvTitle, null,
                tvBriefContent, null, null, null,
                ivTuijian, null, false);
        GameTextBinder.bindTitle(tvTitle, tvSubTitle, item);

        // The server date and the yxftitle text each show only when non-empty; otherwise they are
        // set to GONE so no blank line remains.
        String serviceDate = item.getServiceDate();
        if (!TextUtils.isEmpty(serviceDate)) {
            tvServer.setVisibility(View.VISIBLE);
            tvServer.setText(serviceDate);
        } else {
            tvServer.setVisibility(View.GONE);
        }

        String yxftitle = item.getYxftitle();
        if (!TextUtils.isEmpty(yxftitle)) {
            tvInfo.setVisibility(View.VISIBLE);
            tvInfo.setText(yxftitle);
        } else {
            tvInfo.setVisibility(View.GONE);
        }
        RxView.clicks(llTopLayout)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   GameDetailActivity.start(activity, item, ivGameIcon, null, null);
                               }
                           }
                );
        return view;
    }

    /**
     * Acts only when the host is MainActivity; under any other activity, a footer click does
     * nothing here.
     */
    @Override
    public void onFooterClick() {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setGameHallFragmentClassIndex("");
        }
    }

    /**
     * Stores the four floating buttons and resizes each to 60 × 60 dp. Call it before the footer
     * binds: onBindViewHolder reads these fields only while binding the footer, so a later call
     * leaves an already-bound footer margin unchanged.
     */
    public void setFloatingBtn(View floatingBtnOne, View floatingBtnTwo, View floatingBtnThree, View floatingBtnFour) {
        this.floatingBtnOne = floatingBtnOne;
        this.floatingBtnTwo = floatingBtnTwo;
        this.floatingBtnThree = floatingBtnThree;
        this.floatingBtnFour = floatingBtnFour;

        resizeFloatingBtn(this.floatingBtnOne);
        resizeFloatingBtn(this.floatingBtnTwo);
        resizeFloatingBtn(this.floatingBtnThree);
        resizeFloatingBtn(this.floatingBtnFour);
    }


    /**
     * Null buttons are skipped. The resize is deferred with post and edits the button's existing
     * layout params in place, so the button must have layout params by the time the runnable runs.
     */
    public final void resizeFloatingBtn(View button) {
        if (button != null) {
            button.post(new Runnable() {
                @Override
                public void run() {
                    button.getLayoutParams().width = DensityUtils.dp2px(60);
                    button.getLayoutParams().height = DensityUtils.dp2px(60);
                }
            });
        }
    }

    /**
     * After the base bind, gives the footer row extra bottom margin only when loading reports
     * NO_MORE, making room for the visible floating buttons.
     */
    @Override
    public void onBindViewHolder(HMBaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (loadState == HMBaseAdapter.LoadState.NO_MORE && isFooter(position)) {
            // 底部留出悬浮按钮的空间
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // Each visible button adds 60 dp, then 10 dp is added and 42 dp subtracted, with a
            // floor of 0. With two visible buttons: 60 + 60 + 10 − 42 = 88 dp. With none: 10 − 42
            // is negative, so the margin is 0.
            int bottomSpace = 0;
            if (floatingBtnOne != null && floatingBtnOne.getVisibility() == View.VISIBLE) {
                bottomSpace += 60;
            }
            if (floatingBtnTwo != null && floatingBtnTwo.getVisibility() == View.VISIBLE) {
                bottomSpace += 60;
            }
            if (floatingBtnThree != null && floatingBtnThree.getVisibility() == View.VISIBLE) {
                bottomSpace += 60;
            }
            if (floatingBtnFour != null && floatingBtnFour.getVisibility() == View.VISIBLE) {
                bottomSpace += 60;
            }
            bottomSpace += 10;
            layoutParams.bottomMargin = DensityUtils.dp2px(Math.max(bottomSpace - 42, 0));
            // Setting the params again applies the changed margin to the row.
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Maps the item's view type to a holder. Layout-based holders inflate against the parent;
     * custom layouts are built in code with the activity as context. Types 1 to 4 share one game
     * list layout and differ only through holderType.
     */
    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        HMBaseViewHolder viewHolder = null;
        switch (viewType) {
            case 13:
                viewHolder = new BannerHolder(inflate(parent, R.layout.item_home_banner));
                break;
            case 10:
                viewHolder = new RoleTradingHolder(new HomePageRoleTradingLayout(activity));
                break;
            case 11:
                viewHolder = new PlayerRecommendHolder(new HomePagePlayerRecommendLayout(activity));
                break;
            case 15:
                viewHolder = new UperPlayHolder(new UperPlayLayout(activity));
                break;
            case 14:
                viewHolder = new UpHolder(new HomePageUpLayout(activity));
                break;
            case 7:
                viewHolder = new TabActionHolder(new TabActionLayout(activity));
                break;
            case 8:
                viewHolder = new FootHolder(new HomePageFootLayout(activity));
                break;
            case 9:
                viewHolder = new GameCateHolder(new HomePageGameCateLayout(activity));
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                viewHolder = new GameListHolder(inflate(parent, R.layout.item_game_list_home_page), viewType);
                break;
            case 5:
                viewHolder = new GameAcceleratorHolder(inflate(parent, R.layout.item_game_list_accelerator));
                break;
            case 6:
                // Inflated without a parent, which is why RebateHolder sets RecyclerView layout
                // params itself.
                viewHolder = new RebateHolder(LayoutInflater.from(activity)
                        .inflate(R.layout.switcher_home_page_tip, null));
                break;
            case 1005:
                viewHolder = new HotActivityHolder(inflate(parent, R.layout.item_game_list_hot_activity));
                break;
            default:
                // Unknown view types fall back to a plain View that hides itself on every bind
                // instead of throwing.
                viewHolder = new HMBaseViewHolder(new View(activity)) {
                    @Override
                    public void onBind(int position) {
                        itemView.setVisibility(View.GONE);
                    }
                };
                break;
        }
        return viewHolder;
    }

    /**
     * Holder for view types 1 to 4. It shows up to five games in a TagGroup, an optional
     * auto-looping collection banner and an optional collection card. The whole root hides when
     * all three are empty or absent.
     */
    public class GameListHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameTitle)
        TextView tvGameTitle;
        @BindView(R.id.llCollectLayout)
        LinearLayout llCollectLayout;
        @BindView(R.id.indicator)
        RectangleIndicator indicator;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.tagGroup)
        TagGroup tagGroup;
        @BindView(R.id.llMore)
        LinearLayout llMore;
        @BindView(R.id.banner)
        AutoHeightBanner mBanner;
        @BindView(R.id.rvRoot)
        RelativeLayout rvRoot;

        /**
         * Height-to-width ratio shared by the collection banner and the collection card image.
         */
        public float imageRatio = 0.5635f;

        /**
         * The view type this holder was created for; 4 makes the tag adapter build video rows
         * instead of plain game rows.
         */
        public int holderType;

        public GameListHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            holderType = viewType;
        }

        @Override
        public void onBind(int position) {
            BeanCommon item = getItem(position);
            if (item == null) {
                return;
            }
            tvTitle.setText(item.getHeaderTitle());
            String subTitle = item.getSubTitle();
            if (!TextUtils.isEmpty(subTitle)) {
                tvSubTitle.setVisibility(View.VISIBLE);
                tvSubTitle.setText(subTitle);
            } else {
                tvSubTitle.setVisibility(View.GONE);
            }

            List<BeanGame> gameList = item.getGameList();
            if (gameList != null && !gameList.isEmpty()) {
                tagGroup.setVisibility(View.VISIBLE);
                llMore.setVisibility(View.VISIBLE);
                // subList is a view of the item's own list, capped at the first five games; a list
                // of eight shows five.
                if (gameList.size() > 5)
                    gameList = gameList.subList(0, 5);
                final List<BeanGame> tagList = gameList;
                // Each getView call builds a new child view through createVideoItemView or
                // createGameItemView, using tagList captured at bind time.
                tagGroup.setTagAdapter(new TagGroup.TagAdapter2() {
                    @Override
                    public int getCount() {
                        return tagList.size();
                    }

                    @Override
                    public View getView(String data, int position) {
                        if (holderType == 4) {
                            return createVideoItemView(tagList.get(position));
                        }
                        return createGameItemView(tagList.get(position));
                    }

                });
                RxView.clicks(llMore)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // Opens the more-list screen with this item's view type and header
                                // title, at most once per second.
                                BtnGameMoreListActivity.start(activity, item.getViewType(), item.getHeaderTitle());
                            }
                        });
            } else {
                tagGroup.setVisibility(View.GONE);
                llMore.setVisibility(View.GONE);
            }
            // 动态
            List<BeanHomeCollect> collectList = item.getCollectList();
            if (collectList != null && !collectList.isEmpty()) {
                mBanner.setVisibility(View.VISIBLE);
                indicator.setVisibility(View.VISIBLE);
                // The activity must implement LifecycleOwner, or this cast throws
                // ClassCastException.
                mBanner.addBannerLifecycleObserver((LifecycleOwner) activity);
                BannerCollectAdapter bannerImageAdapter = new BannerCollectAdapter(activity, collectList);
                mBanner.setAdapter(bannerImageAdapter);
                // Banner width is the screen width minus 30 dp, and its height follows from
                // imageRatio through setHeight. A 1080 px screen at density 3 passes 990 px.
                int imageWidth = DensityUtils.getScreenSize(activity)[0] - DensityUtils.dp2px(30);
                mBanner.setHeight(imageWidth, imageRatio);
                // Attaches the indicator view from the layout, whereas both setupBanner methods
                // create a new RectangleIndicator.
                mBanner.setIndicator(indicator, false);
                mBanner.setIndicatorGravity(1);
                mBanner.setIndicatorSelectedColor(Color.parseColor("#FE6600"));
                mBanner.setIndicatorNormalColor(Color.parseColor("#EBEBEB"));
                mBanner.setIndicatorSpace(BannerUtils.dp2px(3));
                mBanner.setIndicatorWidth(BannerUtils.dp2px(5), BannerUtils.dp2px(13));
                mBanner.setIndicatorHeight(BannerUtils.dp2px(5));
                mBanner.setBannerRound(BannerUtils.dp2px(10));
                mBanner.setLoopTime(5000);
            } else {
                mBanner.setVisibility(View.GONE);
                indicator.setVisibility(View.GONE);
            }
            // 合集
            BeanHomeCollect collect = item.getCollect();
            if (collect != null) {
                llCollectLayout.setVisibility(View.VISIBLE);
                String picUrl = collect.getBanner();
                // Card image size is set directly: width is the screen width − 30 dp, and height
                // is width × 0.5635. At 1080 px and density 3 that is 990 × 0.5635 ≈ 557 px after
                // truncation. requestLayout applies the change.
                ivGameIcon.getLayoutParams().width = activity.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(30);
                ivGameIcon.getLayoutParams().height = (int) (ivGameIcon.getLayoutParams().width * imageRatio);
                ivGameIcon.requestLayout();
                ImageLoader.loadRounded(activity, picUrl, ivGameIcon, 10, R.drawable.shape_place_holder);
                tvGameTitle.setText(collect.getTitle());
                RxView.clicks(llCollectLayout)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                GameCollectMainActivity.start(activity, collect, ivGameIcon, collect.getBanner());
                            }
                        });
            } else {
                llCollectLayout.setVisibility(View.GONE);
            }
            // The trimmed gameList is non-empty exactly when the original was, so the cap does not
            // change this test.
            if ((gameList != null && !gameList.isEmpty()) || (collectList != null && !collectList.isEmpty()) || collect != null) {
                rvRoot.setVisibility(View.VISIBLE);
            } else {
                rvRoot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holder for view type 6: passes the item's rebate data to a GameRebateSwitcher whose in and
     * out animations slide upward.
     */
    public class RebateHolder extends HMBaseViewHolder {

        public GameRebateSwitcher rebateSwitcher;

        public RebateHolder(View itemView) {
            super(itemView);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The row takes the full list width and
            // wraps its content height, which is needed because the view was inflated without a
            // parent.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            rebateSwitcher = itemView.findViewById(R.id.textSwitcher);
            rebateSwitcher.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_up));
            rebateSwitcher.setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_out_up));
        }

        @Override
        public void onBind(int position) {
            BeanCommon item = getItem(position);
            // Unlike most holders here, there is no null check, so an item must exist at this
            // position.
            rebateSwitcher.init(activity, item.getRebate());
        }
    }

    /**
     * Abstract holder with one root layout field, which its view binding fills and clears; the
     * constructor gives the base class no item view.
     */
    public abstract class ImageHolder extends HMBaseViewHolder {
        RelativeLayout rvRoot;

        protected ImageHolder() {
            super(null);
        }
    }

    /**
     * Abstract holder with one "more" layout field, filled and cleared by its view binding; the
     * base class receives no item view.
     */
    public abstract class ViewPagerHolder extends HMBaseViewHolder {
        LinearLayout llMore;

        protected ViewPagerHolder() {
            super(null);
        }
    }

    /**
     * Abstract holder with one root layout field, bound and cleared by its view binding; the
     * constructor passes no item view.
     */
    public abstract class GridRecommendHolder extends HMBaseViewHolder {
        RelativeLayout rvRoot;

        protected GridRecommendHolder() {
            super(null);
        }
    }

    /**
     * Holder for view type 5. It shows up to four games as tiles of half the usable width, plus an
     * optional collection card. The root hides when both are absent.
     */
    public class GameAcceleratorHolder extends HMBaseViewHolder {

        @BindView(R.id.rvRoot)
        RelativeLayout rvRoot;
        @BindView(R.id.llMore)
        LinearLayout llMore;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvGameTitle)
        TextView tvGameTitle;
        @BindView(R.id.llCollectLayout)
        LinearLayout llCollectLayout;
        @BindView(R.id.tagGroup)
        TagGroup tagGroup;

        public float imageRatio = 0.5635f;

        public GameAcceleratorHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanCommon item = getItem(position);
            if (item == null) {
                return;
            }

            tvTitle.setText(item.getHeaderTitle());
            String subTitle = item.getSubTitle();
            if (!TextUtils.isEmpty(subTitle)) {
                tvSubTitle.setVisibility(View.VISIBLE);
                tvSubTitle.setText(subTitle);
            } else {
                tvSubTitle.setVisibility(View.GONE);
            }

            List<BeanGame> gameList = item.getGameList();
            if (gameList != null && !gameList.isEmpty()) {
                tagGroup.setVisibility(View.VISIBLE);
                llMore.setVisibility(View.VISIBLE);
                if (gameList.size() > 4)
                    gameList = gameList.subList(0, 4);
                int paddingWidth = tagGroup.getPaddingLeft() + tagGroup.getPaddingRight();
                // Tile width is half of the screen width left after the TagGroup's horizontal
                // padding, with 1 px taken off first. For example, 1080 px with 60 px padding
                // gives (1080 − 60 − 1) / 2 = 509 px under integer division, and two tiles take
                // 1018 of the 1020 px available.
                int itemWidth = (activity.getResources().getDisplayMetrics().widthPixels - paddingWidth - 1) / 2;
                final List<BeanGame> tagList = gameList;
                tagGroup.setTagAdapter(new TagGroup.TagAdapter2() {
                    @Override
                    public int getCount() {
                        return tagList.size();
                    }

                    @Override
                    public View getView(String data, int position) {
                        return createAcceleratorItemView(tagList.get(position), itemWidth);

                    }
                });
                RxView.clicks(llMore)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                BtnGameMoreListActivity.start(activity, item.getViewType(), item.getHeaderTitle());
                            }
                        });
            } else {
                tagGroup.setVisibility(View.GONE);
                llMore.setVisibility(View.GONE);
            }
            // 合集
            BeanHomeCollect collect = item.getCollect();
            if (collect != null) {
                llCollectLayout.setVisibility(View.VISIBLE);
                String picUrl = collect.getBanner();
                // Same sizing as in GameListHolder: screen width minus 30 dp, height width ×
                // 0.5635, applied by requestLayout.
                ivGameIcon.getLayoutParams().width = activity.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(30);
                ivGameIcon.getLayoutParams().height = (int) (ivGameIcon.getLayoutParams().width * imageRatio);
                ivGameIcon.requestLayout();
                ImageLoader.loadRounded(activity, picUrl, ivGameIcon, 10, R.drawable.shape_place_holder);
                tvGameTitle.setText(collect.getTitle());
            } else {
                llCollectLayout.setVisibility(View.GONE);
            }
            if ((gameList != null && !gameList.isEmpty()) || collect != null) {
                rvRoot.setVisibility(View.VISIBLE);
            } else {
                rvRoot.setVisibility(View.GONE);
            }
            // Opens the collection screen with the collect bean, the card image view and the
            // banner URL, at most once per second.
            RxView.clicks(llCollectLayout)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameCollectMainActivity.start(activity, collect, ivGameIcon, collect.getBanner());
                        }
                    });
        }
    }

    /**
     * Holder for view type 7. Its item view is the TabActionLayout itself, which receives the
     * item's tab action data; there is no null check, so the item must exist.
     */
    public class TabActionHolder extends HMBaseViewHolder {
        public TabActionLayout tabActionLayout;

        public TabActionHolder(TabActionLayout tabActionLayout) {
            super(tabActionLayout);
            this.tabActionLayout = tabActionLayout;
        }

        @Override
        public void onBind(int position) {
            BeanCommon item = getItem(position);
            tabActionLayout.init(activity, item.getTabAction());
        }
    }

    /**
     * Holder for view type 8. Its item view is a HomePageFootLayout, which receives the item's
     * footer list; null items are skipped.
     */
    public class FootHolder extends HMBaseViewHolder {

        public HomePageFootLayout footLayout;

        public FootHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreate builds this holder only around a HomePageFootLayout.
            footLayout = (HomePageFootLayout) itemView;
        }

        @Override
        public void onBind(int position) {
            BeanCommon item = getItem(position);
            if (item == null) {
                return;
            }
            List<BeanHomeFoot> footList = item.getFootList();
            footLayout.initData(activity, footList);
        }
    }

    /**
     * Holder for view type 9. Its HomePageGameCateLayout item view receives the item's game
     * category data; null items are skipped.
     */
    public class GameCateHolder extends HMBaseViewHolder {

        public HomePageGameCateLayout gameCateLayout;

        public GameCateHolder(View itemView) {
            super(itemView);
            gameCateLayout = (HomePageGameCateLayout) itemView;
        }

        @Override
        public void onBind(int position) {
            BeanCommon item = getItem(position);
            if (item == null) {
                return;
            }
            BeanHomeGameCate gameCate = item.getGameCate();
            gameCateLayout.initData(activity, gameCate);
        }
    }

    /**
     * Holder for view type 10. The whole item is handed to its HomePageRoleTradingLayout item
     * view; null items are skipped.
     */
    public class RoleTradingHolder extends HMBaseViewHolder {

        public HomePageRoleTradingLayout roleTradingLayout;

        public RoleTradingHolder(View itemView) {
            super(itemView);
            roleTradingLayout = (HomePageRoleTradingLayout) itemView;
        }

        @Override
        public void onBind(int position) {
            BeanCommon item = getItem(position);
            if (item == null) {
                return;
            }
            roleTradingLayout.initData(activity, item);
        }
    }

    /**
     * Holder for view type 11. The whole item is passed to its HomePagePlayerRecommendLayout item
     * view; null items are skipped.
     */
    public class PlayerRecommendHolder extends HMBaseViewHolder {

        public HomePagePlayerRecommendLayout playerRecommendLayout;

        public PlayerRecommendHolder(View itemView) {
            super(itemView);
            playerRecommendLayout = (HomePagePlayerRecommendLayout) itemView;
        }

        @Override
        public void onBind(int position) {
            BeanCommon item = getItem(position);
            if (item == null) {
                return;
            }
            playerRecommendLayout.initData(activity, item);
        }
    }

    /**
     * Holder for view type 15. The whole item goes to its UperPlayLayout item view; null items are
     * skipped.
     */
    public class UperPlayHolder extends HMBaseViewHolder {

        public UperPlayLayout uperPlayLayout;

        public UperPlayHolder(View itemView) {
            super(itemView);
            uperPlayLayout = (UperPlayLayout) itemView;
        }

        @Override
        public void onBind(int position) {
            BeanCommon item = getItem(position);
            if (item == null) {
                return;
            }
            uperPlayLayout.initData(activity, item);
        }
    }

    /**
     * Holder for view type 14. The whole item goes to its HomePageUpLayout item view; null items
     * are skipped.
     */
    public class UpHolder extends HMBaseViewHolder {

        public HomePageUpLayout upLayout;

        public UpHolder(View itemView) {
            super(itemView);
            upLayout = (HomePageUpLayout) itemView;
        }

        @Override
        public void onBind(int position) {
            BeanCommon item = getItem(position);
            if (item == null) {
                return;
            }
            upLayout.initData(activity, item);
        }
    }

    /**
     * Holder for view type 1005. It shows the header title and subtitle above an auto-looping
     * banner built from the item's activity list. The root hides when that list is null or empty.
     */
    public class HotActivityHolder extends HMBaseViewHolder {

        @BindView(R.id.rvRoot)
        RelativeLayout rvRoot;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.banner)
        AutoHeightBanner mBanner;

        public HotActivityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanCommon item = getItem(position);
            if (item == null) {
                return;
            }
            tvTitle.setText(item.getHeaderTitle());
            String subTitle = item.getSubTitle();
            if (!TextUtils.isEmpty(subTitle)) {
                tvSubTitle.setVisibility(View.VISIBLE);
                tvSubTitle.setText(subTitle);
            } else {
                tvSubTitle.setVisibility(View.GONE);
            }

            List<JBeanIndexIndex.BannerBean> activityList = item.getActivityList();
            if (activityList != null && !activityList.isEmpty()) {
                mBanner.setVisibility(View.VISIBLE);
                setupBanner(activityList);
            } else {
                mBanner.setVisibility(View.GONE);
            }
            if ((activityList != null && !activityList.isEmpty())) {
                rvRoot.setVisibility(View.VISIBLE);
            } else {
                rvRoot.setVisibility(View.GONE);
            }
        }

        /**
         * Configures the banner for a non-empty list only: onBind checks first, and banners.get(0)
         * would throw on an empty list. The first entry's scale sets the height for every page,
         * with width equal to the screen width minus 36 dp. The activity must be a LifecycleOwner.
         */
        public final void setupBanner(List<JBeanIndexIndex.BannerBean> banners) {
            mBanner.addBannerLifecycleObserver((LifecycleOwner) activity);
            BannerImageAdapter bannerImageAdapter = new BannerImageAdapter(activity, banners);
            mBanner.setAdapter(bannerImageAdapter);
            int imageWidth = DensityUtils.getScreenSize(activity)[0] - DensityUtils.dp2px(36);
            float imageRatio = banners.get(0).getScale();
            mBanner.setHeight(imageWidth, imageRatio);
            mBanner.addPageTransformer(new AlphaPageTransformer());

            // A new RectangleIndicator is created here rather than taken from the layout, styled
            // with a #FAAE86 selected colour on white.
            mBanner.setIndicator(new RectangleIndicator(activity));
            mBanner.setIndicatorSelectedColor(Color.parseColor("#FAAE86"));
            mBanner.setIndicatorNormalColor(Color.WHITE);
            mBanner.setIndicatorSpace(BannerUtils.dp2px(3));
            mBanner.setIndicatorWidth(BannerUtils.dp2px(5), BannerUtils.dp2px(13));
            mBanner.setIndicatorHeight(BannerUtils.dp2px(5));

            mBanner.setBannerRound(BannerUtils.dp2px(10));
            mBanner.setLoopTime(5000);
        }
    }

    /**
     * Holder for view type 13, the top banner. Unlike the other section holders, it hides only the
     * banner itself when the banner list is null or empty.
     */
    public class BannerHolder extends HMBaseViewHolder {
        @BindView(R.id.banner)
        AutoHeightBanner mBanner;

        public BannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanCommon item = getItem(position);
            if (item == null) {
                return;
            }

            List<JBeanIndexIndex.BannerBean> bannerList = item.getBannerList();
            if (bannerList != null && !bannerList.isEmpty()) {
                mBanner.setVisibility(View.VISIBLE);
                setupBanner(bannerList);
            } else {
                mBanner.setVisibility(View.GONE);
            }
        }

        /**
         * Same steps as HotActivityHolder.setupBanner, with a different indicator style: 6 dp
         * high, widths 6 and 10 dp, 6 dp apart, #FE6600 selected on white. The list must be
         * non-empty, and the activity must be a LifecycleOwner.
         */
        public final void setupBanner(List<JBeanIndexIndex.BannerBean> banners) {
            mBanner.addBannerLifecycleObserver((LifecycleOwner) activity);
            BannerImageAdapter bannerImageAdapter = new BannerImageAdapter(activity, banners);
            mBanner.setAdapter(bannerImageAdapter);
            int imageWidth = DensityUtils.getScreenSize(activity)[0] - DensityUtils.dp2px(36);
            // Only the first banner's scale sets the height for all pages. With a scale of 0.5 on
            // a 1080 px screen at density 3, setHeight receives width 1080 − 108 = 972 px and
            // ratio 0.5.
            float imageRatio = banners.get(0).getScale();
            mBanner.setHeight(imageWidth, imageRatio);
            mBanner.addPageTransformer(new AlphaPageTransformer());

            mBanner.setIndicator(new RectangleIndicator(activity));
            mBanner.setIndicatorSelectedColor(Color.parseColor("#FE6600"));
            mBanner.setIndicatorNormalColor(Color.WHITE);
            mBanner.setIndicatorWidth(BannerUtils.dp2px(6), BannerUtils.dp2px(10));
            mBanner.setIndicatorHeight(BannerUtils.dp2px(6));

            mBanner.setBannerRound(BannerUtils.dp2px(10));

            mBanner.setIndicatorSpace(BannerUtils.dp2px(6));
            mBanner.setLoopTime(5000);
        }
    }
}
