package badge;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

/**
 * Unread count on the app icon, through the badge broadcast that launchers with icon badges
 * listen to (the launcher activity is named, the count 0 removes the badge).
 */
public class BadgeHelper {

    private static final String ACTION_BADGE = "android.intent.action.BADGE_COUNT_UPDATE";

    public static void show(Activity activity, int count) {
        // Without a launcher activity there is no class to name in the broadcast, so nothing is
        // sent.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        ComponentName launcher = launch == null ? null : launch.getComponent();
        if (launcher == null) {
            return;
        }
        Intent intent = new Intent(ACTION_BADGE);
        // Negative counts are sent as 0, which removes the badge.
        intent.putExtra("badge_count", Math.max(0, count));
        intent.putExtra("badge_count_package_name", launcher.getPackageName());
        intent.putExtra("badge_count_class_name", launcher.getClassName());
        activity.sendBroadcast(intent);
    }

    public static void clear(Activity activity) {
        show(activity, 0);
    }
}
