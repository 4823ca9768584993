package app.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.text.TextUtils;

import util.FormatUtils;

/**
 * Shows the notice the server sends with a page (e.g. the trade list) once: the same notice of the
 * same page is not shown again.
 */
public class NoticeManager {

    private static final String KEY_PREFIX = "notice_shown_";

    private static final NoticeManager INSTANCE = new NoticeManager();

    public static NoticeManager getInstance() {
        return INSTANCE;
    }

    public void showNotice(Activity activity, String type, String notice) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(notice)) {
            return;
        }
        SharedPreferences prefs = AppSettings.getInstance().getPreferences();
        // A null type gives the key "notice_shown_null".
        String key = KEY_PREFIX + type;
        // Only the last notice of each type is remembered: a changed text is shown, the same text
        // never again.
        if (notice.equals(prefs.getString(key, null))) {
            return;
        }
        // Saved before showing, so however the dialog is closed it counts as shown.
        prefs.edit().putString(key, notice).apply();
        new AlertDialog.Builder(activity)
                .setMessage(FormatUtils.fromHtml(notice))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
