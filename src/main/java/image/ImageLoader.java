/*
 * Every load variant builds Glide RequestOptions (cache of all versions, an optional placeholder
 * that also serves on errors, crop or quality) and funnels into into, which drops the request for
 * a null context or view or a finishing or destroyed activity, resolves String models against the
 * base URL and picks animated or still decoding. Both static settings are process-wide and read on
 * each request, so a change affects only later loads.
 */
package image;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * Loads images into views through Glide. Relative paths are taken against the base URL set by
 * App, and GIFs are shown still unless the setting allows them to move.
 */
public class ImageLoader {

    /**
     * Empty means no base is set, and resolve then leaves every url unchanged.
     */
    private static String sBaseUrl = "";
    private static boolean sGifEnabled = true;

    public static void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl == null ? "" : baseUrl;
    }

    public static void setGifEnabled(boolean enabled) {
        sGifEnabled = enabled;
    }

    /** URL model for Glide: the url with an OSS style appended, or null for no url. */
    public static GlideUrl buildUrl(String url, String style) {
        String full = resolve(url);
        if (TextUtils.isEmpty(full)) {
            return null;
        }
        // The style is appended only when the url has no x-oss-process parameter yet, so an
        // already processed url keeps its own; no separator is added, so the style string must
        // carry it.
        if (!TextUtils.isEmpty(style) && !full.contains("x-oss-process=")) {
            full = full + style;
        }
        return new GlideUrl(full);
    }

    public static GlideUrl buildUrl(String url) {
        return buildUrl(url, null);
    }

    public static void load(Context context, Object model, ImageView view) {
        load(context, model, view, 0);
    }

    public static void load(Context context, Object model, ImageView view, @DrawableRes int placeholder) {
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        // 0 stands for no placeholder.
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        into(context, model, view, options);
    }

    /** As load, with the JPEG quality of the cached copy. */
    public static void load(Context context, Object model, int quality, ImageView view,
                            @DrawableRes int placeholder) {
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .encodeQuality(quality);
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        into(context, model, view, options);
    }

    /** Round avatar. */
    public static void loadAvatar(Context context, Object model, ImageView view) {
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CircleCrop());
        into(context, model, view, options);
    }

    /** Center-cropped with rounded corners of radiusDp. */
    public static void loadRounded(Context context, Object model, ImageView view, float radiusDp,
                                   @DrawableRes int placeholder) {
        into(context, model, view, roundedOptions(radiusDp, placeholder));
    }

    public static void loadRounded(Context context, Object model, ImageView view, float radiusDp,
                                   @DrawableRes int placeholder, int quality) {
        into(context, model, view, roundedOptions(radiusDp, placeholder).encodeQuality(quality));
    }

    /** Downloads the image into Glide's cache and hands the file to the target. */
    public static void downloadFile(Activity activity, String url, Target<File> target) {
        // Only the activity is checked here; the url is resolved the same way as String models.
        if (isGone(activity)) {
            return;
        }
        Glide.with(activity).downloadOnly().load(resolve(url)).into(target);
    }

    private static RequestOptions roundedOptions(float radiusDp, @DrawableRes int placeholder) {
        // The radius uses the system display density and is kept at least 1px, as RoundedCorners
        // rejects 0; e.g. 0.2dp at density 2 rounds to 0 and becomes 1.
        int radiusPx = Math.max(1, Math.round(radiusDp * Resources.getSystem().getDisplayMetrics().density));
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(), new RoundedCorners(radiusPx));
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        return options;
    }

    private static void into(Context context, Object model, ImageView view, RequestOptions options) {
        if (context == null || view == null || isGone(context)) {
            return;
        }
        if (model instanceof String) {
            // Only String models are resolved; Uri, File, GlideUrl or resource ids pass to Glide
            // as they are.
            model = resolve((String) model);
        }
        RequestManager manager = Glide.with(context);
        // With GIFs off, asBitmap decodes just the first frame, so animated images show still.
        RequestBuilder<?> builder = sGifEnabled ? manager.load(model) : manager.asBitmap().load(model);
        builder.apply(options).into(view);
    }

    private static String resolve(String url) {
        // Empty urls, urls with a scheme, or a missing base pass through unchanged.
        if (TextUtils.isEmpty(url) || url.contains("://") || TextUtils.isEmpty(sBaseUrl)) {
            return url;
        }
        // Scheme-relative urls get https; root-relative ones are joined to the base with its
        // trailing slashes dropped, e.g. base "B//" and "/img/a.png" give "B/img/a.png"; a path
        // without a leading slash comes back unchanged.
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        if (url.startsWith("/")) {
            return sBaseUrl.replaceAll("/+$", "") + url;
        }
        return url;
    }

    /** Glide refuses loads for a destroyed activity. */
    private static boolean isGone(Context context) {
        // Any non-activity context, such as the application, counts as alive.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }
}
