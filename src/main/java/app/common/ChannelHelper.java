/*
 * Decides whether the install resolves to one specific channel, as reported by ChannelManager for
 * the given activity, and hides views for that channel.
 */
package app.common;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import app.service.ChannelManager;

public class ChannelHelper {

    public static boolean isCpsChannel(Activity activity) {
        if (activity == null) return false;
        String channel = ChannelManager.getInstance().resolveChannel(activity);
        if (TextUtils.isEmpty(channel)) return false;
        // Only this exact channel string counts; any other value, null or empty, gives false.
        if ("cps2363".equals(channel)) return true;
        return false;
    }

    public static void hideIfCps(Activity activity, View... views) {
        if (activity == null || views == null) return;
        for (View v : views) {
            if (v != null) {
                // Views on other channels keep their current visibility, so this never shows a
                // hidden view. The channel is resolved again for every view in the loop.
                v.setVisibility(isCpsChannel(activity) ? View.GONE : v.getVisibility());
            }
        }
    }
}
