// Stand-in for the app's own HTTP server (which can't be had): what the app asks for at start and
// on its main screen (index config, unread counts, update check, birthday and returning-user
// checks). JSON names are those of the app's beans.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.StubServer.Request;
import stubserver.Store.User;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.reply;
import static stubserver.UserRoutes.withUser;

public class AppRoutes {

    public static void register(StubServer server) {
        server.route("api/index/extra", r -> ok(indexExtra(server)));
        server.route("api/comment/getUnreadCount", r -> ok(unreadCount(r.store, r.user())));
        server.route("api/comment/commentReadStatus", r -> withUser(r, user -> ok(readStatus(server, r.store, user))));
        server.route("api/update/check", r -> ok(updateCheck(r)));
        // a guest has no birthday to greet: only a logged-in user is checked
        server.route("api/user/checkBirthday", r -> r.user() == null ? ok(birthday(null, false))
                : ok(birthday(r.user(), "1".equals(r.get("is_close")))));
        // start-up coupon pop-ups: the platform's pushed coupons and the new-account coupons, each taken once
        server.route("api/index/adAndCoupon", r -> ok(adAndCoupon(r.store.part(Offers.class), r.user())));
        server.route("api/coupon/push", r -> withUser(r, user -> {
            Offers offers = r.store.part(Offers.class);
            if (!offers.pushedTaken.add(user.userId)) {
                return fail(0, "已领取过了");
            }
            takeAll(r, user, "push", PUSHED);
            return reply(1, "领取成功", Collections.singletonMap("couponList", coupons(PUSHED, true)));
        }));
        // a guest is offered nothing: the new-account coupons belong to an account
        server.route("api/coupon/isReceiveFirstC", r -> ok(Collections.singletonMap("isReceive",
                r.user() == null || r.store.part(Offers.class).firstTaken.contains(r.user().userId))));
        server.route("web/coupon/getFirstCouponAjax", r -> ok(Collections.singletonMap("coupon", coupons(FIRST, false))));
        server.route("web/coupon/takeByFirstCoupon", r -> withUser(r, user -> {
            if (!r.store.part(Offers.class).firstTaken.add(user.userId)) {
                return fail(0, "已领取过了");
            }
            takeAll(r, user, "first", FIRST);
            return reply(1, "领取成功", null);
        }));
        server.route("api/user/isRegressionV1", r -> withUser(r, user -> ok(regression(user))));
        server.route("api/user/myModularV2", r -> ok(Collections.singletonMap("listV2", myModules(r.user()))));
        // ApiClient.reportActivity: which share activity the user opened
        server.route("h5/html/shareActivity", r -> {
            r.store.logActivity(r.get("activity", ""));
            return ok(null);
        });
    }

    /** JBeanIndexExtra.DataBean: the app's start-up config: a splash ad slot (the ad stand-in has no ad), the usual tabs and pages. */
    static Map<String, Object> indexExtra(StubServer server) {
        String base = server.getBaseUrl();
        Map<String, Object> m = new LinkedHashMap<>();
        Map<String, Object> splashSlot = new LinkedHashMap<>();
        splashSlot.put("app_id", "gdt-app");
        splashSlot.put("positionId", "gdt-splash");
        splashSlot.put("state", 4);
        splashSlot.put("type", 2);
        m.put("adConfig", Collections.singletonList(splashSlot));
        m.put("showAd", GiftRoutes.showAd(server));
        m.put("showChannelAd", false);
        m.put("tracking", false);
        // the gift tab takes the trade tab's place when both are on; -Dstubserver.tradeTab=true shows trading there
        m.put("showGiftTab", !Boolean.getBoolean("stubserver.tradeTab"));
        m.put("showTradeTab", true);
        m.put("hideGold", false);
        m.put("hideFunction", false);
        m.put("showCoupon", true);
        m.put("showCollection", true);
        m.put("homeTabType", Integer.getInteger("stubserver.homeTabType", 0)); // 3: the home's second tab lists collections
        m.put("showWeekWeal", true); // the home tab 周周领福利 (HomeRoutes)
        m.put("showShare", false);
        m.put("showInviteFriends", false);
        m.put("navAngle", new ArrayList<>());
        m.put("hotGames", new ArrayList<>());
        Map<String, Object> kefu = new LinkedHashMap<>(); // BeanConfigKefu: the service's QQ
        kefu.put("qq", "800100733");
        kefu.put("qqUrl", "");
        m.put("kefu", kefu);
        m.put("goldUrl", base + "h5/gold/coin");
        m.put("welfareUrl", base + "h5/gold/welfare");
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

    // the Mine tab's function rows: title, action code (a push type of GameBoxHelper.dispatchPushAd), hint
    static final String[][][] MODULES = {
            {{"每日签到", "9", "签到领金币"}, {"金币商城", "21", ""}, {"金币转盘", "13", ""}, {"邀请好友", "15", ""}},
            {{"我的游戏", "7", ""}, {"领券中心", "16", ""}, {"返利申请", "8", ""}, {"消息中心", "6", ""}},
            {{"小号回收", "22", ""}, {"转游中心", "23", ""}, {"捡漏", "30", ""}, {"游戏试玩", "32", ""}, {"内测招募", "33", ""}}};

    /** JBeanActionList.DataBean.listV2: groups of BeanMySelfFunction; a guest's clock-in hint asks to log in. */
    static List<List<Map<String, Object>>> myModules(User user) {
        List<List<Map<String, Object>>> groups = new ArrayList<>();
        for (String[][] group : MODULES) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String[] row : group) {
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("title", row[0]);
                f.put("text1", row[0]);
                f.put("action_code", Integer.parseInt(row[1]));
                f.put("key", "push" + row[1]);
                f.put("desc", user == null && "9".equals(row[1]) ? "登录后签到" : row[2]);
                rows.add(f);
            }
            groups.add(rows);
        }
        return groups;
    }

    /** The user claims every coupon of a platform offer (WelfareState), listed and counted like a game's. */
    static void takeAll(Request r, User user, String offer, String[][] rows) {
        WelfareState welfare = r.store.part(WelfareState.class);
        for (WelfareState.Coupon coupon : welfare.platformCoupons(offer, rows)) {
            welfare.take(user.userId, coupon, 0);
        }
        WelfareRoutes.countCoupons(r, user);
    }

    /** Who took which coupon offer (user ids). */
    public static class Offers {
        final Set<String> pushedTaken = new HashSet<>();
        final Set<String> firstTaken = new HashSet<>();
    }

    // title, money, reachMoney, days valid
    static final String[][] PUSHED = {{"平台通用券", "5", "30", "7"}, {"平台通用券", "10", "98", "7"}, {"充值抵扣券", "20", "198", "15"}};
    static final String[][] FIRST = {{"新人首充券", "6", "6", "30"}, {"新人满减券", "30", "100", "30"}};

    /** BeanCoupon / JBeanFirstCoupon.CouponBean maps of an offer. */
    static List<Map<String, Object>> coupons(String[][] offer, boolean taken) {
        List<Map<String, Object>> list = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < offer.length; i++) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", String.valueOf(i + 1));
            c.put("title", offer[i][0]);
            c.put("money", offer[i][1]);
            c.put("reachMoney", offer[i][2]);
            c.put("period", offer[i][3] + "天内有效");
            c.put("type", 1);
            c.put("getStatus", taken);
            c.put("createTime", now);
            c.put("expireTime", now + Long.parseLong(offer[i][3]) * 86400);
            list.add(c);
        }
        return list;
    }

    /** JBeanAdAndCoupon.DataBean: the pushed coupons, marked as taken for a user who took them; no pop-up ad. */
    static Map<String, Object> adAndCoupon(Offers offers, User user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("couponList", coupons(PUSHED, user != null && offers.pushedTaken.contains(user.userId)));
        m.put("popAd", null);
        return m;
    }

    /** JBeanCheckBirthday.DataBean: a greeting on the user's birthday, until closed. */
    static Map<String, Object> birthday(User user, boolean close) {
        String today = new SimpleDateFormat("MM-dd").format(new Date());
        boolean isBirth = user != null && user.birthday != null && user.birthday.endsWith(today) && !close
                && !today.equals(user.birthdayClosed);
        if (close && user != null) {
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
