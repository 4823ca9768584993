/*
 * Binds one recommended game video into a list row and wires up its actions. onBind reapplies the
 * holder's single player builder to the bound player and fills the game card. It shows either the
 * H5 block or the regular download row, depending on whether the game has an H5 URL. It then
 * starts three requests (comment count, like status and view record), whose callbacks write back
 * into this row's views. Every request and navigation casts context to Activity, so the holder
 * must be created with an Activity context.
 */
package com.a3733.gamebox.adapter.viewholder.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.adapter.viewholder.RecyclerItemVideoBaseHolder;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameStars;
import com.a3733.gamebox.bean.JBeanShareInfo;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.dialog.VideoBottomSheetDialog;
import com.a3733.gamebox.widget.video.LikeLayout;
import com.a3733.gamebox.widget.video.RecommendVideo;
import com.jakewharton.rxbinding2.view.RxView;
import com.like.LikeButton;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.xyzx.zxsq.R;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import io.reactivex.functions.Consumer;

import api.ApiCallback;
import api.ApiClient;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.common.ShareHelper;
import app.common.NumberUtil;

import image.ImageLoader;

import util.LoadingDialog;
import util.ToastUtil;

import app.service.UserManager2;

public class VideoRecommendRecyclerItemHolder extends RecyclerItemVideoBaseHolder {

    /**
     * Passed to the player as its play tag on every bind, so all players in this list share one
     * tag.
     */
    public final static String TAG = "VideoRecommendRecyclerItemHolder";

    /**
     * Kept for the Activity casts in every network call and navigation, and for string lookups in
     * setCommentText.
     */
    public Context context;
    @BindView(R.id.video_item_player)
    RecommendVideo gsyVideoPlayer;
    @BindView(R.id.likeLayout)
    LikeLayout likeLayout;
    @BindView(R.id.likeBtn)
    LikeButton likeBtn;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.layoutItem)
    LinearLayout layoutItem;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvBriefContent)
    TextView tvBriefContent;
    @BindView(R.id.downloadButton)
    DownloadButton downloadButton;
    @BindView(R.id.layoutBtn)
    LinearLayout layoutBtn;
    @BindView(R.id.llH5)
    RelativeLayout llH5;
    @BindView(R.id.ivGameH5)
    ImageView ivGameH5;
    @BindView(R.id.tvTitleH5)
    TextView tvTitleH5;
    @BindView(R.id.tvBriefH5)
    TextView tvBriefH5;
    @BindView(R.id.downloadButtonH5)
    DownloadButton downloadButtonH5;
    @BindView(R.id.llFullScreen)
    LinearLayout llFullScreen;

    /**
     * Replaced by a new dialog on each showDialog call, so it refers only to the most recently
     * opened sheet.
     */
    public VideoBottomSheetDialog bottomSheetDialog;
    public ImageView placeholderImage;
    /**
     * One builder per holder, reconfigured and applied on every bind, so each setter call replaces
     * the value left by the row bound before.
     */
    public GSYVideoOptionBuilder playerBuilder;

    public VideoRecommendRecyclerItemHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // ButterKnife fills the @BindView fields through the generated _ViewBinding class, so no
        // view field may be used before this call.
        ButterKnife.bind(this, itemView);
        placeholderImage = new ImageView(context);
        playerBuilder = new GSYVideoOptionBuilder();
    }

    /**
     * Returns the bound player, which is null after the binding's unbind has cleared it;
     * togglePlay checks for that case.
     */
    public RecommendVideo getPlayer() {
        if (gsyVideoPlayer != null) {
            return gsyVideoPlayer;
        }
        return null;
    }

    /**
     * Only the total cmtSum from the response is used; on error the comment label keeps whatever
     * text it already had.
     */
    public final void loadCommentCount(BeanGame bean) {
        ApiClient.getInstance().getCommentsByClass(bean.getId(), "0", "1", 1, 20, (Activity) context, new ApiCallback<JBeanCommentList>() {
            @Override
            public void onSuccess(JBeanCommentList result) {
                JBeanCommentList.DataBean data = result.getData();
                setCommentCountFrom(VideoRecommendRecyclerItemHolder.this, data.getCmtSum(), tvMessage);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Counts of 0 or less show the plain comment label, counts 1 to 9999 show the number itself,
     * and 10000 or more go through NumberUtil.divide(count, 10000.0, 1) into the
     * ten_thousand_placeholder format; for example, 9999 shows "9999" and 23456 uses the divided
     * value.
     */
    @SuppressLint("StringFormatMatches")
    public final void setCommentText(int commentCount, TextView tvMessage) {
        if (tvMessage == null) {
            return;
        }
        if (commentCount <= 0) {
            tvMessage.setText(R.string.comment);
            return;
        } else if (commentCount < 10000) {
            tvMessage.setText(String.valueOf(commentCount));
        } else {
            tvMessage.setText(String.format(context.getString(
                    R.string.ten_thousand_placeholder), NumberUtil.divide(commentCount, 10000.0, 1)));
        }
    }

    /**
     * Builds a fresh bottom sheet for this game on each call and keeps a reference in
     * bottomSheetDialog.
     */
    public final void showDialog(BeanGame bean) {
        bottomSheetDialog = new VideoBottomSheetDialog(context, bean, R.style.recommendDialog);
        bottomSheetDialog.show();
    }

    /**
     * A logged-out user is sent to the login screen and no request is made. Otherwise the request
     * asks for the opposite of the button's current liked state, and the button is then set from
     * the server's reply (status 1 means liked) rather than toggled locally.
     */
    public final void toggleLike(BeanGame bean) {
        if (!UserManager2.getInstance().isLoggedIn()) {
            LoginActivity.startForResult((Activity) context);
            return;
        }
        ApiClient.getInstance().collectResource("3", bean.getId(),
                !likeBtn.isLiked(), (Activity) context, new ApiCallback<JBeanGameStars>() {
                    @Override
                    public void onSuccess(JBeanGameStars result) {
                        boolean starred = result.getData().getStatus() == 1;
                        likeBtn.setLiked(starred);
                        ToastUtil.show(context, result.getMsg());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LoadingDialog.dismissProgressDialog();
                    }
                });
    }

    public final void loadLikeStatus(BeanGame bean) {
        if (UserManager2.getInstance().isLoggedIn()) {
            // Uses the same resource type 3 as toggleLike, and collectionStatus 1 marks the button
            // liked; logged-out users get no request, so the button keeps its current state.
            ApiClient.getInstance().getCollectStatus(String.valueOf(3), bean.getId(),
                    (Activity) context, new ApiCallback<JBeanGameStars>() {
                        @Override
                        public void onSuccess(JBeanGameStars result) {
                            boolean starred = result.getData().getCollectionStatus() == 1;
                            likeBtn.setLiked(starred);
                        }

                        @Override
                        public void onError(int code, String msg) {

                        }
                    });
        }
    }

    /**
     * Hands the share info from the server to ShareHelper.copyShareLink; a failed request does
     * nothing.
     */
    public final void shareGame(BeanGame bean) {
        ApiClient.getInstance().getShareInfo((Activity) context, "1", bean.getId(), new ApiCallback<JBeanShareInfo>() {
            @Override
            public void onSuccess(JBeanShareInfo result) {
                ShareHelper.copyShareLink(context, result.getData().getShareInfo());
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Views are recorded only for logged-in users, once per onBind call.
     */
    public final void recordView(BeanGame bean) {
        if (UserManager2.getInstance().isLoggedIn()) {
            ApiClient.getInstance().recordVideoView(bean.getId(), (Activity) context);
        }
    }

    /**
     * These static helpers forward to the instance methods so the anonymous listeners in onBind
     * can call them with an explicit holder.
     */
    public static void setCommentCountFrom(VideoRecommendRecyclerItemHolder holder, int commentCount, TextView tvCommentCount) {
        holder.setCommentText(commentCount, tvCommentCount);
    }

    public static void toggleLikeFrom(VideoRecommendRecyclerItemHolder holder, BeanGame bean) {
        holder.toggleLike(bean);
    }

    public static void shareFrom(VideoRecommendRecyclerItemHolder holder, BeanGame bean) {
        holder.shareGame(bean);
    }

    public static void showDialogFrom(VideoRecommendRecyclerItemHolder holder, BeanGame bean) {
        holder.showDialog(bean);
    }

    public static void togglePlayFrom(VideoRecommendRecyclerItemHolder holder) {
        holder.togglePlay();
    }

    /**
     * When playing, the first branch pauses. Otherwise the existing comment's state 0 starts a
     * fresh playback, and any other state resumes from where it paused.
     */
    public final void togglePlay() {
        if (getPlayer() != null) {
            if (getPlayer().getGSYVideoManager().isPlaying()) {
                getPlayer().onVideoPause();
            } else {
                // state 0: playback has not been started yet
                if (getPlayer().getCurrentState() == 0) {
                    getPlayer().startPlayLogic();
                } else {
                    getPlayer().onVideoResume(false);
                }
            }
        }
    }

    /**
     * Called for each row bind. It resets and reconfigures the player, fills the card, registers
     * click handlers and starts the three per-row requests.
     */
    public void onBind(int position, BeanGame bean) {
        // An empty header map, passed to the player as the request headers for the video URL.
        HashMap<String, String> header = new HashMap<>();

        // The recycled player's UI is reset before the new options are applied.
        gsyVideoPlayer.initUIState();

        // Touch gestures are off, the video loops and is cached while it plays, full screen locks
        // to landscape, and the adapter position is recorded as the play position.
        playerBuilder
                .setIsTouchWiget(false)
                .setUrl(bean.getVideoUrl())
                .setVideoTitle(bean.getTitle())
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setLooping(true)
                .setPlayTag(TAG)
                .setMapHeadData(header)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(position)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                    }
                })
                .build(gsyVideoPlayer);

        gsyVideoPlayer.loadCoverImage(bean.getVideoThumb(), R.drawable.shape_place_holder);

        // A non-empty H5 URL shows the H5 card with its own download button and hides the regular
        // button row. An empty one does the reverse, so exactly one of the two download buttons is
        // initialised per bind.
        if (!TextUtils.isEmpty(bean.getH5Url())) {
            llH5.setVisibility(View.VISIBLE);
            ImageLoader.loadRounded((Activity) context, bean.getTitlepic(), ivGameH5, 6.0F, R.drawable.shape_place_holder);
            tvTitleH5.setText(bean.getTitle());
            if (!TextUtils.isEmpty(bean.getText2())) {
                tvBriefH5.setVisibility(View.VISIBLE);
                tvBriefH5.setText(bean.getText2());
            } else {
                tvBriefH5.setVisibility(View.GONE);
            }
            downloadButtonH5.init((Activity) context, bean);
            layoutBtn.setVisibility(View.GONE);
        } else {
            llH5.setVisibility(View.GONE);
            layoutBtn.setVisibility(View.VISIBLE);
            downloadButton.init((Activity) context, bean);
        }
        ImageLoader.load((Activity) context, bean.getTitlepic(), ivGameIcon);
        tvTitle.setText("@" + bean.getTitle());
        if (!TextUtils.isEmpty(bean.getText1())) {
            tvBriefContent.setVisibility(View.VISIBLE);
            tvBriefContent.setText(Html.fromHtml(bean.getText1()));
        } else {
            tvBriefContent.setVisibility(View.GONE);
        }

        // Every view type except 2 gets the full-screen button.
        if (bean.getViewType() != 2) {
            llFullScreen.setVisibility(View.VISIBLE);
        } else {
            llFullScreen.setVisibility(View.GONE);
        }

        // throttleFirst lets the first click through and drops further clicks for the next 500 ms,
        // which guards against opening full screen twice.
        RxView.clicks(llFullScreen).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        gsyVideoPlayer.startWindowFullscreen(context, true, true);
                    }
                });

        RxView.clicks(ivGameIcon).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start((Activity) context, bean, ivGameIcon);
                    }
                });
        // The icon, the item row and the H5 card all open the same detail page, passing the icon
        // view.
        RxView.clicks(layoutItem).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start((Activity) context, bean, ivGameIcon);
                    }
                });

        RxView.clicks(llH5).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start((Activity) context, bean, ivGameIcon);
                    }
                });

        // A tap on the like layout plays or pauses the video through togglePlay.
        likeLayout.setOnListener(new LikeLayout.OnTapListener() {
            @Override
            public void onTap() {
                togglePlayFrom(VideoRecommendRecyclerItemHolder.this);
            }
        });

        //评论
        loadCommentCount(bean);
        //点赞状态
        loadLikeStatus(bean);

        //记录视频观看次数
        recordView(bean);

        // Like, share and comment clicks each trigger a request or a dialog, so they use a longer
        // 1000 ms throttle window.
        RxView.clicks(likeBtn).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        toggleLikeFrom(VideoRecommendRecyclerItemHolder.this, bean);
                    }
                });

        RxView.clicks(tvShare).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        shareFrom(VideoRecommendRecyclerItemHolder.this, bean);
                    }
                });

        RxView.clicks(tvMessage).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showDialogFrom(VideoRecommendRecyclerItemHolder.this, bean);
                    }
                });
    }
}
