package com.a3733.gamebox.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import image.ImageLoader;

/**
 * The player of the recommended-video feed: a GSY player whose cover is an image loaded from the
 * video's thumbnail.
 */
public class RecommendVideo extends StandardGSYVideoPlayer {

    private ImageView mCoverImage;

    /** Also used for the full-window copy. */
    public RecommendVideo(Context context) {
        super(context);
        initCover(context);
    }

    public RecommendVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCover(context);
    }

    /**
     * Runs in both constructors, so every instance, the full-window copy too, has its own cover
     * view before loadCoverImage can reach it.
     */
    private void initCover(Context context) {
        mCoverImage = new ImageView(context);
        // CENTER_CROP fills the whole cover area and cuts off what overflows, so no bars show
        // around the thumbnail.
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setThumbImageView(mCoverImage);
    }

    /** Shows the thumbnail at url as the cover, with placeholder until it is loaded. */
    public void loadCoverImage(String url, int placeholder) {
        ImageLoader.load(getContext(), url, mCoverImage, placeholder);
    }
}
