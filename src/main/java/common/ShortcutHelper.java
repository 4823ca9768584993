package common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.xyzx.zxsq.R;

import util.ToastUtil;

/**
 * Home-screen shortcut of a web game: it starts the app with the page's url (SplashActivity opens
 * it full screen), with the page's icon, or the app's when that cannot be loaded.
 */
public class ShortcutHelper {

    /**
     * Icons are requested as 192 by 192 pixel bitmaps.
     */
    private static final int ICON_SIZE = 192;

    /** @param showTip tell the user whether the shortcut could be requested */
    public static void createShortcut(final Activity activity, final String title, String iconUrl,
                                      final String url, final boolean showTip) {
        // The load is asynchronous, so pin runs later, possibly after the activity has started
        // finishing.
        Glide.with(activity).asBitmap().load(iconUrl).into(new CustomTarget<Bitmap>(ICON_SIZE, ICON_SIZE) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                pin(activity, title, IconCompat.createWithBitmap(resource), url, showTip);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // When the icon fails to load, for example with a bad or null url, the launcher
                // icon is used, so the shortcut is still offered.
                pin(activity, title, IconCompat.createWithResource(activity, R.mipmap.ic_launcher), url, showTip);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private static void pin(Activity activity, String title, IconCompat icon, String url, boolean showTip) {
        // If the activity finished during the load, nothing is pinned and no tip is shown.
        if (activity.isFinishing()) {
            return;
        }
        // the launch intent of this app (its splash screen), carrying the page
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // With no launch intent, nothing happens and no tip is shown.
        if (intent == null) {
            return;
        }
        // A shortcut intent must have an action, and the page url travels as the "url" extra.
        intent.setAction(Intent.ACTION_VIEW).putExtra("url", url);
        // The id comes from the url's hash, so asking again for the same url refers to the same
        // shortcut. url must not be null.
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(activity, "web_" + url.hashCode())
                .setShortLabel(title)
                .setIcon(icon)
                .setIntent(intent)
                .build();
        // This only asks the launcher. The user still confirms, so "requested" does not mean the
        // shortcut was added.
        boolean requested = ShortcutManagerCompat.isRequestPinShortcutSupported(activity)
                && ShortcutManagerCompat.requestPinShortcut(activity, info, null);
        if (showTip) {
            ToastUtil.show(activity, requested ? "已请求添加到桌面" : "当前桌面不支持添加快捷方式");
        }
    }
}
