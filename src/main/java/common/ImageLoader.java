package common;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar of the gift screens (the name is the callers'): attach lets the window draw the
 * status bar background; setEnabled(true) makes it transparent with the page drawn beneath it,
 * setEnabled(false) gives the normal opaque bar back.
 */
public class ImageLoader {

    public static void attach(Activity activity) {
        Window window = activity.getWindow();
        // The status bar colour set in setEnabled takes effect only while the translucent flag is
        // off and the draws-backgrounds flag is on. Call attach first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    public static void setEnabled(Activity activity, boolean translucent) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // Starts from the current flags, so other system UI bits are kept.
        int flags = decor.getSystemUiVisibility();
        if (translucent) {
            // The page is laid out under the status bar. STABLE keeps the insets from jumping when
            // bars show or hide.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.BLACK);
        }
        decor.setSystemUiVisibility(flags);
    }
}
