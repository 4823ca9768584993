package app.common;

import android.app.Activity;
import android.app.Application;

import com.a3733.gamebox.ui.MainActivity;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.xyzx.zxsq.R;

import app.service.UserManager2;
import cn.sharesdk.ShareInfo;

/**
 * Customer-service chat (qiyu Unicorn) and link sharing.
 */
public class AccountCache {

    /** Chat with customer service, e.g. from a chat notification. */
    public static void openServiceChat(Activity activity) {
        String title = activity.getString(R.string.app_name);
        // The app name titles both the chat screen and the consult source; no extra info is sent.
        Unicorn.openServiceActivity(activity, title, new ConsultSource(null, title, null));
    }

    /** Chat from a game's server list: the consult carries the logged-in user's id. */
    public static void openDynamicService(Activity activity) {
        String title = activity.getString(R.string.app_name);
        String userId = UserManager2.getInstance().getUserId();
        // The id travels as the plain text "userId=" plus the id, so the chat side can tell which
        // user asked.
        Unicorn.openServiceActivity(activity, title, new ConsultSource(null, title, "userId=" + userId));
    }

    /** SDK options: chat notifications lead back to MainActivity, which opens the chat. */
    public static YSFOptions buildUnicornOptions(Application app) {
        YSFOptions options = new YSFOptions();
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        // Only the notification entrance is set; every other option stays at its default.
        config.notificationEntrance = MainActivity.class;
        options.statusBarNotificationConfig = config;
        return options;
    }

    public static void share(Activity activity, String url, String title) {
        ShareInfo info = new ShareInfo();
        info.setTitle(title);
        info.setUrl(url);
        // Only title and url are set on the share; no image or text goes with it.
        ShareHelper.copyShareLink(activity, info);
    }
}
