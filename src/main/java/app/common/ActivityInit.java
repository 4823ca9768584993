package app.common;

import android.app.Activity;
import android.view.WindowManager;

import app.service.AppSettings;

/**
 * Window set-up of the web pages: the screen stays on while one is open if the "keep screen on
 * for H5" setting is on.
 */
public class ActivityInit {

    public static void init(Activity activity) {
        if (activity == null) {
            return;
        }
        // Both branches matter: the flag is also cleared when the setting is off, so a change
        // takes effect the next time init runs.
        if (AppSettings.getInstance().isH5KeepScreenOn()) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
