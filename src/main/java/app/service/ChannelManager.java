package app.service;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * The distribution channel: the one written into the package (manifest meta-data) and the one
 * kept in the settings, which the app reports to the server.
 */
public class ChannelManager {

    /** Manifest meta-data key of the channel. */
    public static final String META_CHANNEL = "UMENG_CHANNEL";

    private static final ChannelManager INSTANCE = new ChannelManager();

    private String mRawChannel;

    public static ChannelManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the package's channel in the settings (they ignore empty ones). */
    public void initChannel(Context context, AppSettings settings) {
        settings.setChannel(resolveChannel(context));
    }

    /** The channel written into the package, "" when it has none. */
    public String resolveChannel(Context context) {
        // Cached after the first lookup, "" included, since the package's meta-data cannot change
        // while running.
        if (mRawChannel != null) {
            return mRawChannel;
        }
        String channel = "";
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            // String.valueOf because a number-like meta-data value is stored as a number, not a
            // String.
            if (meta != null && meta.get(META_CHANNEL) != null) {
                channel = String.valueOf(meta.get(META_CHANNEL));
            }
        } catch (Exception ignored) {
        }
        mRawChannel = channel;
        return channel;
    }

    /** The channel reported to the server: the kept one, else the package's. */
    public String getChannel() {
        // Without settings only the package's channel is used.
        String channel = AppSettings.getInstance().getPreferences() == null
                ? "" : AppSettings.getInstance().getChannel();
        // Before resolveChannel has run this may be "".
        if (TextUtils.isEmpty(channel) && mRawChannel != null) {
            channel = mRawChannel;
        }
        return channel;
    }
}
