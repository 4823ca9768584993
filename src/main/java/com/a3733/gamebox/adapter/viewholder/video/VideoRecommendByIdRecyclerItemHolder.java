/*
 * Binds one entry of a recommended-video feed: a looping GSY player plus the game's icon, title,
 * summary, download button, and like, comment and share controls. onBind picks the video URL and
 * cover, and shows either the H5 panel or the regular game panel. It also hides the full-screen
 * button for vertical videos, wires the click handlers, and starts three requests: comment count,
 * like status and view record. Every request and navigation casts context to Activity, so the
 * holder must be built with an Activity.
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
import com.a3733.gamebox.bean.JBeanVideoRecommendById;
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

import api.ApiClient;
import api.ApiCallback;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.common.NumberUtil;
import app.common.ShareHelper;

import util.ToastUtil;
import util.LoadingDialog;

import app.service.UserManager2;

import image.ImageLoader;

public class VideoRecommendByIdRecyclerItemHolder extends RecyclerItemVideoBaseHolder {
    /**
     * Play tag passed to the option builder on every bind of this holder type.
     */
    public static final String TAG = "VideoRecommendRecyclerItemHolder";
    public static final int VIDEO_TYPE_HORIZONTAL = 1;//横向视频
    /**
     * onBind compares an item's view type with this value to hide the full-screen button.
     */
    public static final int VIDEO_TYPE_VERTICAL = 2;//竖向视频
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
     * Must be an Activity, because requests, login and detail navigation all cast it.
     */
    public Context context;
    public ImageView coverImage;
    /**
     * One builder per holder; each bind refills it and builds it onto the player.
     */
    public GSYVideoOptionBuilder videoOptionBuilder;
    /**
     * Holds the most recently shown comment dialog; each showCommentDialog call replaces it.
     */
    public VideoBottomSheetDialog bottomSheetDialog;


    public VideoRecommendByIdRecyclerItemHolder(Context context, View view) {
        super(view);
        this.context = context;
        // Binding happens here, so the annotated views are set before onBind. ButterKnife finds
        // the matching _ViewBinding class to do the lookups.
        ButterKnife.bind(this, view);
        coverImage = new ImageView(context);
        videoOptionBuilder = new GSYVideoOptionBuilder();
    }

    /**
     * Returns the bound player field, which becomes null once the view binding is unbound.
     */
    public RecommendVideo getPlayer() {
        if (gsyVideoPlayer != null) {
            return gsyVideoPlayer;
        }
        return null;
    }

    /**
     * 设置分享链接
     */
    public final void shareGame(BeanGame gameInfo) {
        // On success the share info from the reply is copied as a link. Errors are ignored and
        // show nothing.
        ApiClient.getInstance().getShareInfo((Activity) context, String.valueOf(0x1), gameInfo.getId(), new ApiCallback<JBeanShareInfo>() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onSuccess(JBeanShareInfo result) {
                ShareHelper.copyShareLink(context, result.getData().getShareInfo());
            }
        });
    }

    /**
     * 查看游戏是否点赞
     */
    public final void loadLikeStatus(BeanGame gameInfo) {
        // Guests skip the request, so the like button keeps whatever state it already had.
        if (UserManager2.getInstance().isLoggedIn())
            ApiClient.getInstance().getCollectStatus(String.valueOf(0x3), gameInfo.getId(), (Activity) context, new ApiCallback<JBeanGameStars>() {
                @Override
                public void onSuccess(JBeanGameStars result) {
                    // A collection status of 1 marks the game as liked; any other value clears it.
                    likeBtn.setLiked(result.getData().getCollectionStatus() == 0x1);
                }

                @Override
                public void onError(int code, String msg) {
                }
            });
    }

    /**
     * 获取评论列表
     */
    public final void loadCommentCount(BeanGame gameInfo) {
        ApiClient.getInstance().getCommentsByClass(gameInfo.getId(), "0", "1", 1, 20, (Activity) context, new ApiCallback<JBeanCommentList>() {
            @Override
            public void onSuccess(JBeanCommentList result) {
                JBeanCommentList.DataBean data = result.getData();
                // cmtSum is the total comment count, shown on the comment button through
                // setCountText.
                updateCountText(VideoRecommendByIdRecyclerItemHolder.this, data.getCmtSum(), tvMessage);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /**
     * 推荐记录
     */
    public final void recordPlayCount(BeanGame gameInfo) {
        // Only logged-in users record a view, and the call has no callback.
        if (UserManager2.getInstance().isLoggedIn()) {
            ApiClient.getInstance().recordVideoView(gameInfo.getId(), (Activity) context);
        }
    }

    @SuppressLint("StringFormatMatches")
    public final void setCountText(int count, TextView tvCount) {
        // A null target view makes the method return without doing anything.
        if (tvCount == null) {
            return;
        }

        // Zero or negative counts show the comment label instead of a number.
        if (count <= 0) {
            tvCount.setText(R.string.comment);
            return;
        }

        // Example: 9999 shows "9999", while 10000 and above are passed through
        // NumberUtil.divide(count, 1e4, 1) into the ten-thousand placeholder string.
        if (count < 10000) {
            tvCount.setText(String.valueOf(count));
        } else {
            tvCount.setText(String.format(context.getString(R.string.ten_thousand_placeholder),
                    NumberUtil.divide(count, 1e4, 1)));
        }
    }

    /**
     * 显示评论弹出框
     */
    public final void showCommentDialog(BeanGame gameInfo) {
        // A new dialog is built with the recommend style on every call.
        bottomSheetDialog = new VideoBottomSheetDialog(context, gameInfo, R.style.recommendDialog);
        bottomSheetDialog.show();
    }


    /**
     * 设置/取消点赞
     */
    public final void toggleLike(BeanGame gameInfo) {
        // Guests are sent to login and no request is made.
        if (!UserManager2.getInstance().isLoggedIn()) {
            LoginActivity.startForResult((Activity) context);
            return;
        }
        // Requests the opposite of the button's current state. The button changes only when the
        // server replies, and then it follows the returned status, not the requested one.
        ApiClient.getInstance().collectResource(String.valueOf(0x3), gameInfo.getId(), !likeBtn.isLiked(), (Activity) context, new ApiCallback<JBeanGameStars>() {
            @Override
            public void onSuccess(JBeanGameStars result) {
                likeBtn.setLiked(result.getData().getStatus() == 0x1);
                ToastUtil.show(context, result.getMsg());
            }

            @Override
            public void onError(int code, String msg) {
                // Errors only dismiss a progress dialog; the like button keeps its old state.
                LoadingDialog.dismissProgressDialog();
            }
        });
    }

    /**
     * Fills every view for one feed item at the given position and attaches all listeners. The
     * three network requests run again on every bind.
     */
    public void onBind(final int position, final JBeanVideoRecommendById.DataBean.ListBean item) {
        HashMap<String, String> header = new HashMap<>();
        // Prefers the MP4 address and falls back to the generic URL when the MP4 address is empty.
        String url = TextUtils.isEmpty(item.getVodMp4()) ? item.getUrl() : item.getVodMp4();
        // The player UI is reset first, then the shared builder is filled with this item's options
        // and built onto the player.
        gsyVideoPlayer.initUIState();
        // Touch gestures are off, playback loops and caches while playing, and setPlayTag with
        // setPlayPosition mark the player with this holder type and row.
        videoOptionBuilder
                .setIsTouchWiget(false)
                .setUrl(url)
                .setVideoTitle(item.getGameInfo().getTitle())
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
                }).build(gsyVideoPlayer);
        // The cover comes from the game's video thumbnail when that is set, otherwise from the
        // item's snapshot.
        if (!TextUtils.isEmpty(item.getGameInfo().getVideoThumb())) {
            gsyVideoPlayer.loadCoverImage(item.getGameInfo().getVideoThumb(), R.drawable.shape_place_holder);
        } else {
            gsyVideoPlayer.loadCoverImage(item.getSnapshot(), R.drawable.shape_place_holder);
        }

        //H5游戏
        if (!TextUtils.isEmpty(item.getGameInfo().getH5Url())) {
            // A non-empty H5 URL shows the H5 panel with its own download button and hides the
            // regular button row; otherwise the reverse happens. Exactly one of llH5 and layoutBtn
            // is visible after each bind.
            llH5.setVisibility(View.VISIBLE);
            ImageLoader.loadRounded((Activity) context, item.getGameInfo().getTitlepic(), ivGameH5, 6.0f, R.drawable.shape_place_holder);
            tvTitleH5.setText(item.getGameInfo().getTitle());
            if (!TextUtils.isEmpty(item.getGameInfo().getText2())) {
                tvBriefH5.setVisibility(View.VISIBLE);
                tvBriefH5.setText(item.getGameInfo().getText2());
            } else {
                tvBriefH5.setVisibility(View.GONE);
            }
            //游戏下载
            downloadButtonH5.init((Activity) context, item.getGameInfo());
            layoutBtn.setVisibility(View.GONE);
        } else {
            llH5.setVisibility(View.GONE);
            layoutBtn.setVisibility(View.VISIBLE);
            downloadButton.init((Activity) context, item.getGameInfo());
        }


        //横向，竖向游戏视频
        ImageLoader.load((Activity) context, item.getGameInfo().getTitlepic(), ivGameIcon);
        // The title gets a leading @. The summary text1 is parsed as HTML, and an empty text1
        // hides the view.
        tvTitle.setText("@" + item.getGameInfo().getTitle());
        if (!TextUtils.isEmpty(item.getGameInfo().getText1())) {
            tvBriefContent.setVisibility(View.VISIBLE);
            tvBriefContent.setText(Html.fromHtml(item.getGameInfo().getText1()));
        } else {
            tvBriefContent.setVisibility(View.GONE);
        }
        //如果是竖向视频就隐藏全屏按钮
        if (item.getViewType() != VIDEO_TYPE_VERTICAL) {
            llFullScreen.setVisibility(View.VISIBLE);
        } else {
            llFullScreen.setVisibility(View.GONE);
        }
        // The listener is attached whether or not the button is visible.
        RxView.clicks(llFullScreen).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        gsyVideoPlayer.startWindowFullscreen(context, true, true);
                    }
                });
        //游戏详情
        RxView.clicks(ivGameIcon).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start((Activity) context, item.getGameInfo(), ivGameIcon);
                    }
                });
        // Icon, item area and H5 panel all open the same detail screen with the icon as the shared
        // view. Each of these click streams ignores repeat clicks within 500 ms.
        RxView.clicks(layoutItem).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start((Activity) context, item.getGameInfo(), ivGameIcon);
                    }
                });
        RxView.clicks(llH5).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        GameDetailActivity.start((Activity) context, item.getGameInfo(), ivGameIcon);
                    }
                });
        //点击切换播放与暂停
        likeLayout.setOnListener(new LikeLayout.OnTapListener() {
            @Override
            public void onTap() {
                handleToggleClick(VideoRecommendByIdRecyclerItemHolder.this);
            }

        });
        //加载评论数
        loadCommentCount(item.getGameInfo());
        //查看游戏是否点赞
        loadLikeStatus(item.getGameInfo());
        //添加推荐记录
        recordPlayCount(item.getGameInfo());
        //游戏点赞
        RxView.clicks(likeBtn).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Like, share and comment clicks use a 1000 ms throttle, twice the window
                        // of the navigation clicks.
                        onLikeClick(VideoRecommendByIdRecyclerItemHolder.this, item.getGameInfo());
                    }
                });
        //游戏分享
        RxView.clicks(tvShare).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onShareClick(VideoRecommendByIdRecyclerItemHolder.this, item.getGameInfo());
                    }
                });

        //弹出评论框
        RxView.clicks(tvMessage).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onCommentClick(VideoRecommendByIdRecyclerItemHolder.this, item.getGameInfo());
                    }
                });

    }

    /**
     * These static helpers forward to the instance methods; the listeners in onBind call them.
     */
    public static void handleToggleClick(VideoRecommendByIdRecyclerItemHolder holder) {
        holder.togglePlay();
    }

    public static void onLikeClick(VideoRecommendByIdRecyclerItemHolder holder, BeanGame gameInfo) {
        holder.toggleLike(gameInfo);
    }

    public static void onShareClick(VideoRecommendByIdRecyclerItemHolder holder, BeanGame gameInfo) {
        holder.shareGame(gameInfo);
    }

    public static void onCommentClick(VideoRecommendByIdRecyclerItemHolder holder, BeanGame gameInfo) {
        holder.showCommentDialog(gameInfo);
    }

    public static void updateCountText(VideoRecommendByIdRecyclerItemHolder holder, int count, TextView tvCount) {
        holder.setCountText(count, tvCount);
    }

    /**
     * Pauses while the GSY manager reports playing. Otherwise a state of 0 starts playback through
     * startPlayLogic, and any other state resumes with onVideoResume(false). Nothing happens when
     * no player is bound.
     */
    public final void togglePlay() {
        if (getPlayer() != null) {
            if (getPlayer().getGSYVideoManager().isPlaying()) {
                getPlayer().onVideoPause();
            } else {
                if (getPlayer().getCurrentState() == 0) {
                    getPlayer().startPlayLogic();
                } else {
                    getPlayer().onVideoResume(false);
                }
            }
        }
    }
}
