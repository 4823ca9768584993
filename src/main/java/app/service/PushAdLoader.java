package app.service;

import android.app.Activity;
import android.widget.ImageView;

import com.a3733.gamebox.bean.BeanPushAd;
import com.bumptech.glide.Glide;

import image.ImageLoader;

/**
 * Shows the pushed ad image of the splash screen and lets it go once the main screen is up.
 */
public class PushAdLoader {

    private static final PushAdLoader INSTANCE = new PushAdLoader();

    private ImageView mAdView;

    public static PushAdLoader getInstance() {
        return INSTANCE;
    }

    public void showAd(Activity activity, BeanPushAd pushAd, ImageView imageView) {
        // Only the last view is kept; showing again replaces it.
        mAdView = imageView;
        ImageLoader.load(activity, pushAd.getImgUrl(), imageView);
    }

    /** Frees the ad image; the splash screen is gone by now. */
    public void recycle(Activity activity) {
        ImageView view = mAdView;
        // Cleared first, so a second call does nothing.
        mAdView = null;
        if (view != null) {
            // The application context avoids Glide refusing a destroyed activity.
            Glide.with(activity.getApplicationContext()).clear(view);
        }
    }
}
