/*
 * Opens a customer-service chat using the service config held by UserManager: a configured chat
 * URL takes priority, and otherwise the chat is opened by QQ number.
 */
package app.common;

import android.app.Activity;
import android.text.TextUtils;

import com.a3733.gamebox.bean.BeanConfigKefu;

import service.UserManager;
import util.ActivityNavigator;
import util.SystemUtils;

public class ServiceContactHelper {

    public static void openCustomerService(Activity activity) {
        BeanConfigKefu kefu = UserManager.getInstance().getKefu();
        // Without a service config nothing happens.
        if (kefu == null) return;
        openQqChat(activity, kefu.getQqUrl(), kefu.getQq());
    }

    public static void openQqChat(Activity activity, String url, String qqNumber) {
        // A null or empty URL falls back to SystemUtils with the QQ number, which is passed on as
        // given.
        if (!TextUtils.isEmpty(url)) {
            ActivityNavigator.openUrl(activity, url);
        } else {
            SystemUtils.openQqChat(activity, qqNumber);
        }
    }
}
