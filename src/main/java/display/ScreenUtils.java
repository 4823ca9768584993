/*
 * Static helpers for display size, orientation requests and status bar height.
 */
package display;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;

import util.DensityUtils;

/** Screen size and orientation. */
public class ScreenUtils {

    /**
     * Reads the system-wide display metrics rather than an activity's, so no context is needed.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * The request applies only to this activity, and a change of orientation may recreate it.
     */
    public static void setPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static void setLandscape(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public static int getStatusBarHeight(Resources res) {
        return DensityUtils.getStatusBarHeight(res);
    }
}
