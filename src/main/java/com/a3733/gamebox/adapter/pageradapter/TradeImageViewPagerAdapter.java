/*
 * Pages through a trade's media in a ViewPager, with an optional video first and then the image
 * URLs. setOrderData or setTradeData must run first, because they supply the activity and the data
 * used to build the pages. Each ImagePage picks its URL from its position when it is constructed
 * and is cached by position. An image page loads through Glide and can lay out in a landscape
 * style with a blurred backdrop. Tapping a video page starts playback, and tapping an image page
 * opens a full-screen viewer over all the images.
 */
package com.a3733.gamebox.adapter.pageradapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.a3733.gamebox.bean.BeanTradeSnapShot;
import com.a3733.gamebox.bean.BeanXiaoHaoOrder;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoDetailActivity;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.jakewharton.rxbinding2.view.RxView;
import com.xyzx.zxsq.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerHM;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import util.BlurUtils;
import util.DensityUtils;

import viewer.ImageViewerItem;

public class TradeImageViewPagerAdapter extends PagerAdapter {

    public List<String> imageUrls;
    /**
     * A non-empty value adds one extra page at position 0 ahead of the images.
     */
    public String videoUrl;

    public Activity activity;
    public SparseArray<ImagePage> pageViews;
    /**
     * Holds the player of the most recently built page, since each createPageView overwrites it.
     */
    public JCVideoPlayerInner videoPlayer;
    /**
     * Read when an image finishes loading, not when the page is built, so it only affects images
     * that load after it is set.
     */
    public boolean landMode;

    public TradeImageViewPagerAdapter() {
        pageViews = new SparseArray<>();
    }

    public JCVideoPlayerInner getVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ImagePage view = pageViews.get(position);
        if (view != null) {
            container.removeView(view);
        }
    }

    @Override
    public int getCount() {
        // Page count is the number of images plus one if there is a video; for example, 4 images
        // and a video give 5 pages.
        int count = 0;
        count += imageUrls == null ? 0 : imageUrls.size();
        if (!TextUtils.isEmpty(videoUrl)) { // 有视频要多加一页
            count++;
        }
        return count;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A page's content is fixed when its ImagePage is constructed, so a cached page keeps its
        // original URL even if new data is set later.
        ImagePage imagePage = pageViews.get(position);
        if (imagePage == null) {
            imagePage = new ImagePage(activity, position);
            pageViews.put(position, imagePage);
        }

        container.addView(imagePage);
        return imagePage;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    /**
     * Images come from the order's snapshot; with no snapshot the previous imageUrls is kept,
     * while videoUrl is always replaced.
     */
    public void setOrderData(Activity activity, BeanXiaoHaoOrder data) {
        this.activity = activity;
        BeanTradeSnapShot tradeSnapshot = data.getTradeSnapshot();
        if (tradeSnapshot != null) {
            this.imageUrls = tradeSnapshot.getImages();
        }
        this.videoUrl = data.getVideoUrl();
        notifyDataSetChanged();
    }

    public void setTradeData(Activity activity, BeanXiaoHaoTrade data) {
        this.activity = activity;
        this.imageUrls = data.getImages();
        this.videoUrl = data.getVideoUrl();
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag; call it before images load for it to take effect.
     */
    public void setViewLandMode(boolean landMode) {
        this.landMode = landMode;
    }

    public class ImagePage extends LinearLayout {

        public ImagePage(Context context, int position) {
            super(context);
            setOrientation(VERTICAL);

            // Maps the position to media. With a video, position 0 is the video and position 3 is
            // imageUrls[2]; without one, position 3 is imageUrls[3].
            boolean hasVideo = !TextUtils.isEmpty(videoUrl);
            boolean isVideo = false;
            String url = null;
            if (position == 0 && hasVideo) {
                isVideo = true;
                url = videoUrl;
            } else {
                int index;
                if (hasVideo) {
                    index = position - 1;
                } else {
                    index = position;
                }
                url = imageUrls.get(index);
            }

            addView(createPageView(url, isVideo), new LayoutParams(-1, -1));
        }

        public final View createPageView(final String url, final boolean isVideo) {
            View view = View.inflate(activity, R.layout.item_view_pager_trade, null);
            final JCVideoPlayerInner pagePlayer = view.findViewById(R.id.videoPlayer);
            // Publishes this page's player through getVideoPlayer; pages built later replace it.
            videoPlayer = pagePlayer;
            FrameLayout flImg = view.findViewById(R.id.flImg);
            ImageView ivBg = view.findViewById(R.id.ivBg);
            ImageView ivThumb = view.findViewById(R.id.ivThumb);

            JCVideoPlayerHM.setSaveProgress(false);
            // Lets the hosting XiaoHaoDetailActivity react to the player's show flag by changing
            // its indicator; other activities ignore the callback.
            videoPlayer.setOnVideoStatusListener(new JCVideoPlayerInner.VideoStatusListener() {
                @Override
                public void onStatusChanged(final boolean show) {
                    if (TradeImageViewPagerAdapter.this.activity instanceof XiaoHaoDetailActivity) {
                        ((XiaoHaoDetailActivity) TradeImageViewPagerAdapter.this.activity).changeIndicator(show);
                    }
                }

            });
            // A page shows either the player or the image frame, never both.
            if (isVideo) {
                videoPlayer.setVisibility(View.VISIBLE);
                flImg.setVisibility(View.GONE);
                videoPlayer.setUp(url, 2);
                // The video URL itself is also handed over as the thumbnail source.
                videoPlayer.setThumb(url);
            } else {
                videoPlayer.setVisibility(View.GONE);
                flImg.setVisibility(View.VISIBLE);

                // Caches every stage on disk, so images seen before are read back from the cache
                // instead of being downloaded again.
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(activity).load(url)
                        .apply(options)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide carry on with its normal failure
                                // handling for the target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Landscape style narrows the image with 25 dp side margins and
                                // shows a blurred copy behind it; otherwise the image fills the
                                // frame and the backdrop is hidden.
                                if (landMode) {
                                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ivThumb.getLayoutParams();
                                    lp.leftMargin = DensityUtils.dp2px(25);
                                    lp.rightMargin = DensityUtils.dp2px(25);
                                    ivThumb.requestLayout();
                                    ivBg.setVisibility(VISIBLE);
                                    Bitmap sourceBitmap = null;
                                    if (resource instanceof BitmapDrawable) {
                                        BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                        sourceBitmap = bitmapDrawable.getBitmap();
                                    } else if (resource instanceof GifDrawable) {
                                        GifDrawable gifDrawable = (GifDrawable) resource;
                                        sourceBitmap = gifDrawable.getFirstFrame();
                                    }

                                    // The blur is only applied on API 23 (M) or later and only
                                    // when a bitmap could be taken; otherwise ivBg is shown
                                    // without a new image.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                                            sourceBitmap != null) {

                                        // Shrinking to 40×40 before blurring with radius 15 keeps
                                        // the blur cheap, and the result only has to be a soft
                                        // backdrop.
                                        float bitmapWidth = 40f;
                                        Bitmap scaledSrcBitmap = Bitmap.createScaledBitmap(sourceBitmap, (int) bitmapWidth, (int) bitmapWidth, false);
                                        Bitmap blurBitmap = BlurUtils.blur(activity, scaledSrcBitmap, 15f);
                                        ivBg.setImageBitmap(blurBitmap);
                                    }
                                } else {
                                    // Sets both sizes to MATCH_PARENT (-1) so the image fills the
                                    // page.
                                    ivThumb.getLayoutParams().width = -1;
                                    ivThumb.getLayoutParams().height = -1;
                                    ivThumb.requestLayout();
                                    ivBg.setVisibility(View.GONE);
                                }

                                // Returning false lets Glide still put the drawable into ivThumb
                                // after these layout changes.
                                return false;
                            }
                        }).into(ivThumb);
            }

            RxView.clicks(view)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (isVideo) {
                                // Uses this page's own player rather than the shared field, which
                                // may point to another page.
                                pagePlayer.startVideo();
                            } else { // 查看大图

                                // Builds the viewer list from every image URL, skipping nulls, so
                                // the viewer can swipe across all images and not just this one.
                                ArrayList<ImageViewerItem> items = new ArrayList<>();
                                for (String itemUrl : imageUrls) {
                                    if (itemUrl == null) continue;
                                    items.add(new ImageViewerItem(itemUrl));
                                }
                                // Opens the viewer at the first position in imageUrls that holds
                                // this page's URL.
                                ImageViewerActivity.start(activity, items, imageUrls.indexOf(url));
                            }
                        }
                    });

            return view;
        }
    }

}
