/*
 * Feeds a list of new games that mixes four row kinds, chosen from each item's own view type: a
 * top-three header, a subscription strip, a recommendation block and ordinary game rows. Header
 * and subscription rows read the shared game-list response, which setJBeanGameList must supply
 * before they bind; the other kinds read the item at their position. Ordinary rows add a date
 * heading when their day label differs from the previous item's. They show a video, a thumbnail or
 * nothing, and swap the download button for a GM button once the game is installed. The first
 * ordinary row bound lends its video player to releaseVideo.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.etc.GMWebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.index.BtnSubscribeGameActivity;
import com.a3733.gamebox.widget.GameSubscribeLayout;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.a3733.gamebox.widget.NewGameRecommendLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerHM;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import display.ScreenUtils;

import app.common.GameItemBinder;
import app.common.GameTextBinder;

import image.ImageLoader;

import util.ActivityNavigator;
import util.AppInfoUtil;
import util.DensityUtils;

import app.service.AnalyticsManager;

import task.DownloadTask;

public class GameNewGameAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * View type codes returned by BeanGame.getViewType. onCreate maps 5, 3 and 4 to special
     * holders and every other value, including 0 to 2, to the ordinary row. Codes 1 and 2 also
     * select the today and yesterday heading text.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_TODAY = 1;
    public static final int TYPE_YESTERDAY = 2;
    public static final int TYPE_SUBSCRIBE = 3;
    public static final int TYPE_RECOMMEND = 4;
    public static final int TYPE_TOP = 5;

    /**
     * Player of the first ordinary row bound. Later binds in ViewHolder.onBind do not replace it,
     * and in this class only releaseVideo uses it.
     */
    public JCVideoPlayerInner videoPlayer;
    /**
     * Shared response holding the subscribe list and the top-three data. It is null until
     * setJBeanGameList is called, and subscribe or header rows bound before then throw
     * NullPointerException.
     */
    public JBeanGameList beanGameList;
    public int type;
    public long time;

    public GameNewGameAdapter(Activity context) {
        super(context);
    }

    /**
     * Lets each item choose its own row kind, so the list order alone decides where headers and
     * blocks appear.
     */
    @Override
    public int getItemViewType(int position, BeanGame item) {
        return item.getViewType();
    }

    /**
     * Unknown codes fall through to the ordinary row layout, so a new code without a case here
     * renders as a game row.
     */
    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        HMBaseViewHolder holder;
        switch (viewType) {
            case TYPE_TOP:
                holder = new HeaderHolder(inflate(parent, R.layout.item_rank_top_3));
                break;
            case TYPE_SUBSCRIBE:
                holder = new SubscribeViewHolder(inflate(parent, R.layout.item_game_subscribe_layout));
                break;
            case TYPE_RECOMMEND:
                holder = new RecommendHolder(inflate(parent, R.layout.layout_new_game_recommend));
                break;

            case TYPE_TODAY:
            case TYPE_YESTERDAY:
            case TYPE_NORMAL:
            default:
                holder = new ViewHolder(inflate(parent, R.layout.item_game_new_game));
                break;
        }

        return holder;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setJBeanGameList(JBeanGameList beanGameList) {
        this.beanGameList = beanGameList;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Horizontal strip of subscribable games, with a throttled link to the full subscribe page.
     */
    public class SubscribeViewHolder extends HMBaseViewHolder {

        @BindView(R.id.subscribeLayout)
        GameSubscribeLayout subscribeLayout;
        @BindView(R.id.topLine)
        View topLine;
        @BindView(R.id.bottomLine)
        View bottomLine;
        @BindView(R.id.btnMore)
        View btnMore;

        public SubscribeViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // The top divider is hidden for this row and the strip is told to show times; both are
            // set once per holder, not once per bind.
            topLine.setVisibility(View.GONE);
            subscribeLayout.setShowTime(true);

            // Throttling keeps only the first click in each 1000 ms window, so a double tap opens
            // the page once.
            RxView.clicks(btnMore)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            ActivityNavigator.start(activity, BtnSubscribeGameActivity.class);
                        }
                    });
        }

        @Override
        public void onBind(int position) {
            // Re-initialises the strip from the shared response on every bind. The position is
            // ignored, so each subscribe row shows the same list.
            subscribeLayout.init(beanGameList.getData().getSubscribeList());
        }
    }

    /**
     * Ordinary game row: a date heading, icon and text, a download or GM button, and an optional
     * video or image preview sized to the screen width.
     */
    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.llItem)
        View llItem;
        @BindView(R.id.layoutItem)
        View layoutItem;
        @BindView(R.id.layoutAddDate)
        View layoutAddDate;
        @BindView(R.id.tvAddDate)
        TextView tvAddDate;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.ivTuijian)
        ImageView ivTuijian;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubTitle)
        TextView tvSubTitle;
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
        @BindView(R.id.btnGmUrl)
        View btnGmUrl;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;
        @BindView(R.id.videoPlayer)
        JCVideoPlayerInner videoPlayer;
        @BindView(R.id.imgThumb)
        ImageView imgThumb;
        @BindView(R.id.layoutContainer)
        FrameLayout layoutContainer;
        @BindView(R.id.tvInfo)
        TextView tvInfo;

        /**
         * Height-to-width ratio of the preview area, 9:16.
         */
        public float aspectRatio = 0.5625f;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            tvAddDate.setBackgroundColor(Color.WHITE);
            // In dark mode the row background goes transparent and its main texts turn white;
            // otherwise the layout's colours stay.
            if (darkMode) {
                layoutItem.setBackgroundColor(Color.TRANSPARENT);
                tvTitle.setTextColor(Color.WHITE);
                tvOtherInfo.setTextColor(Color.WHITE);
                tvBriefContent.setTextColor(Color.WHITE);
            }

            // The preview height is the screen width minus 56 dp, times the ratio. For example, a
            // screen 1080 px wide at density 3 gives (1080 - 168) * 0.5625 = 513 px.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutContainer.getLayoutParams();
            lp.height = (int) ((ScreenUtils.getScreenWidth() - DensityUtils.dp2px(56.0f)) * aspectRatio);
            layoutContainer.setLayoutParams(lp);
        }

        @Override
        public void onBind(int position) {
            BeanGame item = getItem(position);

            updateDateHeader(position, item);

            GameItemBinder.bind(activity, item, ivGameIcon, tvTitle, ivIconTag,
                    tvBriefContent, layoutTag, tvOtherInfo, tvDiscount, ivTuijian, null);

            GameTextBinder.bindTitle(tvTitle, tvSubTitle, item);

            setupDownloadButton(item);

            // Only the first bound row's player is kept on the adapter and later rows leave it
            // unchanged, so releaseVideo restores volume on that one player only.
            if (null == GameNewGameAdapter.this.videoPlayer) {
                GameNewGameAdapter.this.videoPlayer = videoPlayer;
            }

            imgThumb.setAdjustViewBounds(true);
            JCVideoPlayerHM.setSaveProgress(true);
            final String yxftitle = item.getYxftitle();
            // The info line is shown only for non-empty text and hidden otherwise, so a recycled
            // row never keeps the previous game's text.
            if (!TextUtils.isEmpty(yxftitle)) {
                tvInfo.setVisibility(View.VISIBLE);
                tvInfo.setText(yxftitle);
            } else {
                tvInfo.setVisibility(View.GONE);
            }

            String thumb = item.getVideoThumb();
            String videoUrl = item.getVideoUrl();
            // There are three preview cases. No video and no thumbnail hides the whole area. A
            // thumbnail without video shows only the rounded image. A video shows the player with
            // the thumbnail handed to it, while imgThumb is cleared but kept visible. Each change
            // is posted to the container's message queue, so it applies after the current bind
            // returns.
            if (isEmpty(videoUrl)) {
                if (isEmpty(thumb)) {
                    layoutContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            layoutContainer.setVisibility(View.GONE);
                            videoPlayer.setVisibility(View.GONE);
                            imgThumb.setVisibility(View.GONE);
                        }
                    });
                } else {
                    layoutContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            layoutContainer.setVisibility(View.VISIBLE);
                            videoPlayer.setVisibility(View.GONE);
                            imgThumb.setVisibility(View.VISIBLE);

                            ImageLoader.loadRounded(activity, thumb, imgThumb, 8.0f, R.drawable.shape_place_holder, 95);
                        }
                    });
                }
            } else {
                layoutContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        layoutContainer.setVisibility(View.VISIBLE);
                        videoPlayer.setVisibility(View.VISIBLE);
                        imgThumb.setImageDrawable(null);
                        imgThumb.setVisibility(View.VISIBLE);

                        videoPlayer.setUp(videoUrl, 1,
                                item.getTitle());
                        videoPlayer.setThumb(thumb);
                    }
                });
            }
            // Tapping the preview opens the game detail page only when the item has no video; when
            // it has one, this handler does nothing.
            RxView.clicks(imgThumb)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (isEmpty(videoUrl)) { // 需要跳转到详情
                                GameDetailActivity.start(activity, item, ivGameIcon, null, null);
                            }
                        }
                    });

            // Tapping anywhere in the row opens the detail page, passing the discount label only
            // while it and its ancestors are visible.
            RxView.clicks(itemView)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(activity, item, ivGameIcon,
                                    null, tvDiscount.isShown() ? tvDiscount : null, null);
                        }
                    });
        }

        /**
         * Maps view type 1 to the today label, 2 to the yesterday label and every other type,
         * including the special row kinds, to the recent label. A null item gives an empty string.
         */
        public final String getTypeLabel(BeanGame item) {
            if (null == item) {
                return "";
            }

            String label;
            if (item.getViewType() == 1) {
                label = activity.getString(R.string.starting_today);
            } else if (item.getViewType() == 2) {
                label = activity.getString(R.string.it_started_yesterday);
            } else {
                label = activity.getString(R.string.recent_new_tour);
            }

            return label;
        }

        /**
         * Returns false for a null item or an empty package name; otherwise it defers to
         * AppInfoUtil.isInstalled with the package name.
         */
        public final boolean isInstalled(BeanGame item) {
            if (item != null && !TextUtils.isEmpty(item.getPackageName())) {
                return AppInfoUtil.isInstalled(activity, item.getPackageName());
            }
            return false;
        }

        /**
         * Shows the heading at position 0 and wherever the label changes from the item before. For
         * types 1, 1, 0, 0 at positions 0 to 3, headings appear at 0 and 2 only. A preceding
         * special row, such as a recommend block, counts as recent, so a type 0 row right after it
         * gets no heading.
         */
        public final void updateDateHeader(int position, BeanGame item) {
            String label = getTypeLabel(item);
            if (position == 0) {
                setDateVisible(label, true);
                return;
            }

            BeanGame preItem = getItem(position - 1);
            String preLabel = getTypeLabel(preItem);
            if (!label.equals(preLabel)) {
                setDateVisible(label, true);
            } else {
                setDateVisible(label, false);
            }
        }

        /**
         * Each bind starts with the download button visible and the GM button hidden, undoing any
         * swap left from a recycled row. The listener switches to the GM button once a task
         * reports status 5 while the game is installed and has a GM url.
         */
        public final void setupDownloadButton(BeanGame item) {
            btnGmUrl.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.init(activity, item);
            downloadButton.setExternalListener(new DownloadButton.OnDownloadInfoListener() {
                @Override
                public void onDownloadInfoChanged(DownloadTask downloadTask) {
                    if (5 == downloadTask.getStatus()
                            && isInstalled(item)
                            && !isEmpty(item.getGmUrl())) {
                        setupGmButton(item);
                    }
                }
            });
        }

        /**
         * Replaces the download button with the GM button. Its throttled click opens the GM web
         * page for the item and logs an analytics event.
         */
        public final void setupGmButton(BeanGame item) {
            downloadButton.setVisibility(View.GONE);
            btnGmUrl.setVisibility(View.VISIBLE);

            RxView.clicks(btnGmUrl)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GMWebViewActivity.start3733(activity, item.getGmUrl());
                            AnalyticsManager.getInstance().onEvent(activity, "into_gm_form_list");
                        }
                    });
        }

        /**
         * A visible heading also adds 12 dp of top padding to the row. Hiding it removes the
         * padding, so rows within one day sit flush.
         */
        public final void setDateVisible(String label, boolean visible) {
            int unit = DensityUtils.dp2px(12.0f);
            if (visible) {
                tvAddDate.setText(label);
                layoutAddDate.setVisibility(View.VISIBLE);
                llItem.setPadding(0, unit, 0, 0);
            } else {
                layoutAddDate.setVisibility(View.GONE);
                llItem.setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * Restores the volume of the remembered player once any ordinary row has been bound; before
     * that it does nothing.
     */
    public void releaseVideo() {
        if (null != videoPlayer) {
            videoPlayer.restoreVolume();
        }
    }

    /**
     * Recommendation block that passes the game list nested in its own item to the custom layout
     * on each bind.
     */
    public class RecommendHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutContainer)
        NewGameRecommendLayout layoutContainer;

        public RecommendHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }

        @Override
        public void onBind(int position) {
            BeanGame item = getItem(position);
            layoutContainer.init(item.getGameList());
        }
    }

    /**
     * Top-three header drawn from the shared response's top list, with a background, three icons,
     * titles and download buttons.
     */
    public class HeaderHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutTop)
        View layoutTop;

        @BindView(R.id.ivBackground)
        ImageView ivBackground;
        @BindView(R.id.ivArrow)
        ImageView ivArrow;
        @BindView(R.id.tvRankName)
        TextView tvRankName;

        @BindView(R.id.ivTop1)
        ImageView ivTop1;
        @BindView(R.id.ivTop2)
        ImageView ivTop2;
        @BindView(R.id.ivTop3)
        ImageView ivTop3;

        @BindView(R.id.tvTitle1)
        TextView tvTitle1;
        @BindView(R.id.tvTitle2)
        TextView tvTitle2;
        @BindView(R.id.tvTitle3)
        TextView tvTitle3;

        @BindView(R.id.tvDownCount1)
        TextView tvDownCount1;
        @BindView(R.id.tvDownCount2)
        TextView tvDownCount2;
        @BindView(R.id.tvDownCount3)
        TextView tvDownCount3;

        @BindView(R.id.btnDownload1)
        DownloadButton btnDownload1;
        @BindView(R.id.btnDownload2)
        DownloadButton btnDownload2;
        @BindView(R.id.btnDownload3)
        DownloadButton btnDownload3;

        public HeaderHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            List<BeanGame> beanGames = GameNewGameAdapter.this.beanGameList.getData().getTopList();
            // A null or empty list returns before touching any view, leaving whatever visibility
            // the row had; one or two games hide the whole row.
            if (null == beanGames || beanGames.isEmpty()) {
                return;
            }

            tvRankName.setText(R.string.new_tour_list);
            if (beanGames.size() < 3) {
                itemView.setVisibility(View.GONE);
                return;
            }
            itemView.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.VISIBLE);

            String bg = GameNewGameAdapter.this.beanGameList.getData().getTopBgImg();
            String bgColor = GameNewGameAdapter.this.beanGameList.getData().getTopBgColor();
            // A background colour wins over a background image; with neither, the image drawable
            // is cleared. Color.parseColor throws IllegalArgumentException for a string it cannot
            // parse.
            if (!isEmpty(bgColor)) {
                ivBackground.setBackgroundColor(Color.parseColor(bgColor));
            } else if (!isEmpty(bg)) {
                ImageLoader.load(activity, bg, ivBackground);
            } else {
                ivBackground.setImageDrawable(null);
            }

            // Single-element arrays give the click handlers below effectively final references to
            // the three games.
            final BeanGame[] item1 = {beanGames.get(0)};
            final BeanGame[] item2 = {beanGames.get(1)};
            final BeanGame[] item3 = {beanGames.get(2)};

            // Each icon url is the title picture with an image-processing style suffix appended.
            ImageLoader.load(activity, ImageLoader.buildUrl(item1[0].getTitlepic(),
                    "?x-oss-process=style/square_large"), ivTop1);
            ImageLoader.load(activity, ImageLoader.buildUrl(item2[0].getTitlepic(),
                    "?x-oss-process=style/square_large"), ivTop2);
            ImageLoader.load(activity, ImageLoader.buildUrl(item3[0].getTitlepic(),
                    "?x-oss-process=style/square_large"), ivTop3);

            tvTitle1.setText(item1[0].getTitle());
            tvTitle2.setText(item2[0].getTitle());
            tvTitle3.setText(item3[0].getTitle());
            btnDownload1.init(activity, item1[0]);
            btnDownload2.init(activity, item2[0]);
            btnDownload3.init(activity, item3[0]);

            ivArrow.setVisibility(View.INVISIBLE);

            // Each icon opens its own game's detail page, throttled to one click per 500 ms.
            RxView.clicks(ivTop1)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(activity, item1[0], ivTop1);
                        }
                    });

            RxView.clicks(ivTop2)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(activity, item2[0], ivTop2);
                        }
                    });

            RxView.clicks(ivTop3)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameDetailActivity.start(activity, item3[0], ivTop3);
                        }
                    });

        }
    }
}
