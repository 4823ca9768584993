package app.service;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.a3733.gamebox.bean.BeanConfigHotSearchDao;
import com.a3733.gamebox.bean.DaoSession;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import cn.melsavio.libraries.BaseApplication;
import image.ImageLoader;
import service.UserManager;

/**
 * App-wide state: the open activities (so that exit closes them all), night mode and the top-bar
 * look the server configures (api/index/extra configs).
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    /**
     * Guarded by synchronizing on the list itself: lifecycle callbacks and exit() both use it.
     */
    private final List<Activity> mActivities = new ArrayList<>();
    private JBeanIndexExtra.ConfigsBean mConfigs;
    private boolean mInitialized;

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /** Starts tracking activities; called once from App.onCreate. */
    public void initialize() {
        // A second registration would add every activity twice.
        if (mInitialized) {
            return;
        }
        mInitialized = true;
        BaseApplication.getInstance().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (mActivities) {
                    // Added on create, removed on destroy, so the list holds exactly the
                    // activities not yet destroyed.
                    mActivities.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (mActivities) {
                    mActivities.remove(activity);
                }
            }
        });
    }

    /** Closes every open activity. */
    public void exit() {
        List<Activity> open;
        synchronized (mActivities) {
            // Copied under the lock and finished outside it, so destroy callbacks changing the
            // list do not disturb the loop.
            open = new ArrayList<>(mActivities);
        }
        for (Activity activity : open) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Keeps the server's configs; its hot search words go to the database for the search hints. */
    public void setConfigs(JBeanIndexExtra.ConfigsBean configs) {
        // Kept even without hot search words; null turns off full screen and the top-bar image.
        mConfigs = configs;
        if (configs == null || configs.getHotSearch() == null) {
            return;
        }
        DaoSession session = DaoManager.getInstance().getDaoSession();
        if (session != null) {
            BeanConfigHotSearchDao dao = session.getBeanConfigHotSearchDao();
            // Delete then insert, so the table holds exactly the latest server list; an empty list
            // clears the hints.
            dao.deleteAll();
            dao.insertInTx(configs.getHotSearch());
        }
    }

    /** The home page hides the bottom bar when the server asks for full screen. */
    public boolean isFullScreenMode() {
        return mConfigs != null && mConfigs.isFullScreen();
    }

    /** The system's dark theme is on. */
    public boolean isNightMode() {
        Configuration config = BaseApplication.getInstance().getResources().getConfiguration();
        // The mask keeps only the night bits of uiMode; "undefined" counts as not night.
        return (config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Top bar of a tab page: the configured background image with white tabs and icon, or the
     * plain bar, with dark text in the white style.
     */
    public void applyTopBarStyle(Activity activity, ImageView background, TabLayout tabLayout, ImageView icon) {
        String image = mConfigs == null ? null : mConfigs.getTopBarImg();
        int textColor;
        if (!TextUtils.isEmpty(image)) {
            ImageLoader.load(activity, image, background);
            textColor = Color.WHITE;
        } else {
            // Drops an image loaded before, in case the server no longer sends one; background
            // must not be null.
            background.setImageDrawable(null);
            textColor = UserManager.getInstance().isWhiteStyle() ? Color.BLACK : Color.WHITE;
        }
        if (tabLayout != null) {
            // The AND sets the alpha of the opaque colour to 0xB3, about 70%: white 0xFFFFFFFF
            // becomes 0xB3FFFFFF for unselected tabs.
            tabLayout.setTabTextColors(textColor & 0xB3FFFFFF, textColor);
            tabLayout.setSelectedTabIndicatorColor(textColor);
        }
        if (icon != null) {
            // SRC_IN paints the icon's visible pixels in the text colour.
            icon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
        }
    }
}
