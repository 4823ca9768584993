// Stand-in for GSYVideoPlayer (not served): the global way videos are fitted into their view.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    /** Fit the video inside the view, keeping its aspect. */
    public static final int SCREEN_TYPE_DEFAULT = 0;
    /** 16:9 inside the view. */
    public static final int SCREEN_TYPE_16_9 = 1;
    /** 4:3 inside the view. */
    public static final int SCREEN_TYPE_4_3 = 2;
    /** Fill the view, keeping the aspect (cropped). */
    public static final int SCREEN_TYPE_FULL = 4;
    /** Stretch to the view. */
    public static final int SCREEN_MATCH_FULL = -4;

    private static int sShowType = SCREEN_TYPE_DEFAULT;

    public static int getShowType() {
        return sShowType;
    }

    public static void setShowType(int type) {
        sShowType = type;
    }
}
