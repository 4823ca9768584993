// Stand-in for the app's own HTTP server (which can't be had): what the app asks for at start and
// on its main screen (index config, unread counts, update check, birthday and returning-user
// checks). JSON names are those of the app's beans.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.StubServer.Request;
import stubserver.Store.User;

import static stubserver.StubServer.ok;
import static stubserver.UserRoutes.withUser;

public class AppRoutes {

    public static void register(StubServer server) {
        server.route("api/index/extra", r -> ok(indexExtra(server)));
        server.route("api/comment/getUnreadCount", r -> ok(unreadCount(r.store, r.user())));
        server.route("api/comment/commentReadStatus", r -> withUser(r, user -> ok(readStatus(server, r.store, user))));
        server.route("api/update/check", r -> ok(updateCheck(r)));
        server.route("api/user/checkBirthday", r -> withUser(r, user -> ok(birthday(user, "1".equals(r.get("is_close"))))));
        server.route("api/user/isRegressionV1", r -> withUser(r, user -> ok(regression(user))));
        // ApiClient.reportActivity: which share activity the user opened
        server.route("h5/html/shareActivity", r -> {
            r.store.logActivity(r.get("activity", ""));
            return ok(null);
        });
    }

    /** JBeanIndexExtra.DataBean: the app's start-up config; no ads, the usual tabs and pages. */
    static Map<String, Object> indexExtra(StubServer server) {
        String base = server.getBaseUrl();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("adConfig", new ArrayList<>());
        m.put("showAd", false);
        m.put("showChannelAd", false);
        m.put("tracking", false);
        m.put("showGiftTab", true);
        m.put("showTradeTab", true);
        m.put("hideGold", false);
        m.put("hideFunction", false);
        m.put("showCoupon", true);
        m.put("showCollection", true);
        m.put("showWeekWeal", false);
        m.put("showShare", false);
        m.put("showInviteFriends", false);
        m.put("navAngle", new ArrayList<>());
        m.put("hotGames", new ArrayList<>());
        m.put("goldUrl", base + "page/#/gold_coin");
        m.put("welfareUrl", base + "page/#/welfare");
        m.put("vipChargeUrl", base + "float.php/float/box/svip.html");
        m.put("platcoinUrl", base + "float.php/float/box/platcoin.html?isNew=1");
        return m;
    }

    /** BeanUnReadCount.DataBean: unread replies to the user's comments. */
    static Map<String, Object> unreadCount(Store store, User user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sum", user == null ? 0 : store.part(SocialState.class).unread(user));
        return m;
    }

    /** JBeanReadPointStatus.DataBean: whether replies are unread, no open missions; the mission pages. */
    static Map<String, Object> readStatus(StubServer server, Store store, User user) {
        boolean read = store.part(SocialState.class).unread(user) == 0;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("read", read);
        m.put("reply_read", read);
        m.put("feedbackRead", true);
        m.put("informRead", true);
        m.put("newcomerTask", false);
        m.put("dailyTask", false);
        m.put("achievementTask", false);
        m.put("newcomerUrl", server.getBaseUrl() + "h5/mission/newcomer");
        m.put("dailyUrl", server.getBaseUrl() + "h5/mission/daily");
        m.put("achievementUrl", server.getBaseUrl() + "h5/mission/achievement");
        return m;
    }

    /** JBeanUpdateCheck.DataBean: the installed version is the newest one this server knows. */
    static Map<String, Object> updateCheck(Request r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("updateId", 0);
        m.put("versionCode", r.getInt("versionCode", 0));
        m.put("hasUpdate", false);
        return m;
    }

    /** JBeanCheckBirthday.DataBean: a greeting on the user's birthday, until closed. */
    static Map<String, Object> birthday(User user, boolean close) {
        String today = new SimpleDateFormat("MM-dd").format(new Date());
        boolean isBirth = user.birthday != null && user.birthday.endsWith(today) && !close
                && !today.equals(user.birthdayClosed);
        if (close) {
            user.birthdayClosed = today;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isBirth", isBirth ? 1 : 0);
        m.put("content", isBirth ? "祝" + user.nickname + "生日快乐！" : "");
        return m;
    }

    /** JBeanUserRegression.DataBean: whether the user comes back after a long absence. */
    static Map<String, Object> regression(User user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("regression", user.regression);
        m.put("diffDay", String.valueOf(user.awayDays));
        m.put("content", user.regression ? "欢迎回来！你已离开" + user.awayDays + "天" : "");
        m.put("takeList", new ArrayList<>());
        return m;
    }
}
