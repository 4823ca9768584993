// Stand-in for the app's own HTTP server (which can't be had): clock-in, gold and what it buys.
// Daily clock-in (one a day, the streak and its gold boxes), the gold balance (Store.User.gold)
// and its records, task rewards (each claimed once; the tab sub-app's 福利 tasks too), the gold
// shop, the turntable (a draw takes gold and the server picks the prize), won prizes, invitations;
// the gold centre, gold details, task and invite pages as plain HTML. JSON names are those of the app's beans.
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import javax.imageio.ImageIO;

import stubserver.StubServer.Request;
import stubserver.Store.User;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.reply;
import static stubserver.UserRoutes.withUser;

public class GoldRoutes {

    public static final int ONE_DRAW_GOLD = 10;
    public static final int TEN_DRAW_GOLD = 100;
    public static final int BLESS_NUM = 50; // draws that open the blessing box
    public static final int BLESS_GOLD = 100;

    /** Gold boxes of the clock-in streak: days in a row, gold. */
    static final int[][] BOXES = {{3, 20}, {7, 50}, {15, 100}, {30, 200}};
    /** Tasks whose reward api/mission/reward pays once: type, group, name, gold. */
    static final String[][] MISSIONS = {
            {"1", "newcomer", "了解返利", "10"},
            {"3", "newcomer", "观看平台介绍视频", "20"},
    };
    /** The tab sub-app's 福利 tasks, each taken once (the daily one once a day): rule id, group, name, what it asks, gold. */
    static final String[][] TAB_TASKS = {
            {"tab_reg", "新人任务", "新人注册", "注册并登录游戏盒", "20"},
            {"tab_profile", "新人任务", "完善资料", "在个人资料里设置性别和生日", "30"},
            {"tab_mobile", "新人任务", "绑定手机", "绑定手机号，账号更安全", "50"},
            {"tab_daily", "每日任务", "每日登录", "每天登录领一次金币", "5"},
    };
    static final int[] TAB_TASK_ICONS = {0xFF4CAF50, 0xFF2196F3, 0xFFFF9800, 0xFFE91E63};
    /** The turntable: id, name, gold won, weight, icon colour. */
    static final Object[][] DIAL = {
            {1, "5金币", 5, 30, 0xFFFFC107}, {2, "10金币", 10, 25, 0xFFFF9800},
            {3, "20金币", 20, 15, 0xFFFF5722}, {4, "50金币", 50, 6, 0xFFE91E63},
            {5, "100金币", 100, 3, 0xFF9C27B0}, {6, "谢谢参与", 0, 15, 0xFF9E9E9E},
            {7, "5元代金券", 0, 5, 0xFF4CAF50}, {8, "188金币", 188, 1, 0xFF2196F3},
    };
    /** The gold shop: id, goods, gold, stock, type (1 coupon, 2 SVIP trial card). */
    static final Object[][] SHOP = {
            {1, "5元代金券", 50, 100, 1}, {2, "10元代金券", 100, 50, 1}, {3, "SVIP体验卡(3天)", 300, 20, 2},
    };

    /** Per user, by user id. */
    public static class State {
        final Map<String, TreeSet<String>> clockDays = new HashMap<>(); // yyyy-MM-dd
        final Map<String, Set<String>> boxesTaken = new HashMap<>(); // "days@streak start"
        final Map<String, List<Map<String, Object>>> records = new HashMap<>(); // newest first
        final Map<String, Set<String>> missionsDone = new HashMap<>();
        final Map<String, List<Map<String, Object>>> won = new HashMap<>(); // newest first
        final Map<String, Integer> draws = new HashMap<>(); // towards the blessing box
        final Map<String, Boolean> blessTaken = new HashMap<>();
        final Map<String, Set<Integer>> exchanged = new HashMap<>();
        final Map<Integer, Integer> stock = new HashMap<>();
        final Map<String, List<String>> invited = new HashMap<>(); // inviter -> invited user ids
        final String[] icons = new String[DIAL.length];
        final String[] taskIcons = new String[TAB_TASKS.length];
        Random random = new Random();
        int nextRecord = 1;

        <T> T of(Map<String, T> map, String userId, T empty) {
            return map.computeIfAbsent(userId, k -> empty);
        }

        TreeSet<String> days(User u) {
            return of(clockDays, u.userId, new TreeSet<>());
        }

        /** Days in a row ending today (or yesterday when today is not clocked in yet). */
        int streak(User u) {
            TreeSet<String> days = days(u);
            LocalDate d = LocalDate.now();
            if (!days.contains(d.toString())) {
                d = d.minusDays(1);
            }
            int n = 0;
            while (days.contains(d.toString())) {
                n++;
                d = d.minusDays(1);
            }
            return n;
        }

        /** Adds (or with a negative num takes) gold and keeps the record. */
        void gold(User u, int num, String ruleName) {
            u.gold += num;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("createTime", now());
            m.put("num", num);
            m.put("orderId", "G" + (nextRecord++));
            m.put("result", (num >= 0 ? "+" : "") + num);
            m.put("ruleName", ruleName);
            of(records, u.userId, new ArrayList<>()).add(0, m);
        }
    }

    public static void register(StubServer server) {
        State st = server.getStore().part(State.class);
        for (int i = 0; i < DIAL.length; i++) {
            st.icons[i] = server.getStore().saveFile(icon("dial" + DIAL[i][0] + ".png", (int) DIAL[i][4]));
        }
        for (int i = 0; i < TAB_TASKS.length; i++) {
            st.taskIcons[i] = server.getStore().saveFile(icon(TAB_TASKS[i][0] + ".png", TAB_TASK_ICONS[i]));
        }
        server.route("api/main_game/welfare", r -> ok(tabWelfare(server, st, r.user())));
        server.route("api/main_game/addGold", r -> withUser(r, u -> tabTaskGold(st, u, r.get("ruleId", ""))));
        server.route("api/user/clockIn", r -> withUser(r, u -> clockIn(st, u)));
        server.route("api/user/activeSign", r -> withUser(r, u -> ok(clockInfo(st, u, 0))));
        server.route("api/user/getGoldBox", r -> withUser(r, u -> goldBox(st, u, r.get("box_num", ""))));
        server.route("api/user/goldRecord", r -> withUser(r, u ->
                ok(page(st.of(st.records, u.userId, new ArrayList<>()), r.getInt("page", 1), 20))));
        server.route("api/user/goldTask", r -> withUser(r, u -> ok(goldTask(server, st, u))));
        server.route("api/mission/reward", r -> withUser(r, u -> missionReward(st, u, r.get("type", ""))));
        server.route("api/gold_dial/goldDialList", r -> ok(dialList(server, st, r.user())));
        server.route("api/gold_dial/raffle", r -> withUser(r, u -> raffle(server, st, u, r.getInt("type", 0))));
        server.route("api/gold_dial/myWonList", r -> withUser(r, u -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("freeNum", 0);
            m.put("list", st.of(st.won, u.userId, new ArrayList<>()));
            return ok(m);
        }));
        server.route("api/gold_exchange/exchangeList", r -> ok(shop(st, r.user())));
        server.route("api/gold_exchange/raffle", r -> withUser(r, u -> exchange(st, u, r.getInt("ex_info_id", 0))));
        server.route("api/user/inviteCount", r -> withUser(r, u ->
                ok(String.valueOf(st.of(st.invited, u.userId, new ArrayList<>()).size()))));

        // pages: the gold centre, gold details, tasks, the invite page
        server.page("h5/gold/welfare", r -> welfarePage(server, st, r.user()));
        server.page("h5/gold/coin", r -> goldPage(st, r.user()));
        for (String group : new String[]{"index", "newcomer", "daily", "achievement"}) {
            server.page("h5/mission/" + group, r -> missionPage(st, r.user(), group));
        }
        server.page("float.php/float/box/app_invite_register", r -> invitePage(st, r));
        // the rebate guide, which the "了解返利" task opens (FanliGuideActivity)
        server.page("float.php/float/box/rebate_guide.html", r -> html("返利指南", "<p>游戏内充值后，次日起可在"
                + "“我的 ▸ 返利申请”选择当天的充值、区服和角色名提交申请，审核通过后返利发到游戏内。</p>"));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- clock-in ----

    static Map<String, Object> clockIn(State st, User u) {
        String today = LocalDate.now().toString();
        TreeSet<String> days = st.days(u);
        if (days.contains(today)) {
            return fail(0, "今天已经签到过了，明天再来吧");
        }
        days.add(today);
        int streak = st.streak(u);
        if (streak == 1) {
            st.of(st.boxesTaken, u.userId, new HashSet<>()).clear(); // a new streak, the boxes again
        }
        int gold = (streak >= 7 ? 20 : 10) * (u.isSvip ? 2 : 1);
        st.gold(u, gold, "每日签到");
        u.clockedIn = true;
        u.totalClockDays = days.size();
        Map<String, Object> m = reply(1, "签到成功", clockInfo(st, u, gold));
        m.put("points", List.of(points("每日签到", gold)));
        return m;
    }

    static Map<String, Object> points(String ruleName, int gold) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("ruleName", ruleName);
        p.put("text", "，金币+");
        p.put("num", String.valueOf(gold));
        return p;
    }

    /** JBeanClockIn.DataBean: the gold of this clock-in, the days, the streak and its boxes. */
    static Map<String, Object> clockInfo(State st, User u, int gold) {
        int streak = st.streak(u);
        Set<String> taken = st.of(st.boxesTaken, u.userId, new HashSet<>());
        List<Map<String, Object>> boxes = new ArrayList<>();
        for (int[] box : BOXES) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", String.valueOf(box[0]));
            b.put("title", "连签" + box[0] + "天");
            b.put("reward", String.valueOf(box[1]));
            b.put("state", taken.contains(String.valueOf(box[0])) ? 2 : streak >= box[0] ? 1 : 0);
            boxes.add(b);
        }
        String month = LocalDate.now().toString().substring(0, 8);
        List<String> days = new ArrayList<>();
        for (String d : st.days(u)) {
            if (d.startsWith(month)) {
                days.add(d);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("gold", gold);
        m.put("svip", u.isSvip);
        m.put("clockedIn", st.days(u).contains(LocalDate.now().toString()));
        m.put("streak", streak);
        m.put("totalDays", st.days(u).size());
        m.put("days", days);
        m.put("boxList", boxes);
        return m;
    }

    static Map<String, Object> goldBox(State st, User u, String id) {
        for (int[] box : BOXES) {
            if (!String.valueOf(box[0]).equals(id)) {
                continue;
            }
            Set<String> taken = st.of(st.boxesTaken, u.userId, new HashSet<>());
            if (taken.contains(id)) {
                return fail(0, "宝箱已领取");
            }
            if (st.streak(u) < box[0]) {
                return fail(0, "连续签到" + box[0] + "天后可领取");
            }
            taken.add(id);
            st.gold(u, box[1], "签到宝箱");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", new ArrayList<>());
            m.put("show_text", "获得" + box[1] + "金币");
            m.put("total_help_count", 0);
            m.put("get_box", true);
            m.put("is_svip", u.isSvip);
            m.put("share_info", null);
            m.put("need_share", false);
            return reply(1, "领取成功", m);
        }
        return fail(0, "宝箱不存在");
    }

    // ---- tasks ----

    static boolean missionOpen(State st, User u, String group) {
        if ("daily".equals(group)) {
            return !st.days(u).contains(LocalDate.now().toString());
        }
        for (String[] m : MISSIONS) {
            if (m[1].equals(group) && !st.of(st.missionsDone, u.userId, new HashSet<>()).contains(m[0])) {
                return true;
            }
        }
        return false;
    }

    /** JBeanReadPointStatus.DataBean: which task groups have something left to do, and their pages. */
    static Map<String, Object> goldTask(StubServer server, State st, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String group : new String[]{"newcomer", "daily", "achievement"}) {
            m.put(group + "Task", missionOpen(st, u, group));
            m.put(group + "Url", server.getBaseUrl() + "h5/mission/" + group);
        }
        return m;
    }

    static Map<String, Object> missionReward(State st, User u, String type) {
        for (String[] m : MISSIONS) {
            if (m[0].equals(type)) {
                if (!st.of(st.missionsDone, u.userId, new HashSet<>()).add(type)) {
                    return fail(0, "奖励已领取");
                }
                int gold = Integer.parseInt(m[3]);
                st.gold(u, gold, m[2]);
                Map<String, Object> r = reply(1, "任务完成，获得" + gold + "金币", null);
                r.put("points", List.of(points(m[2], gold)));
                return r;
            }
        }
        return fail(0, "任务不存在");
    }

    /** Whether the user did what a tab task asks; a guest may tap the login ones (and is asked to log in). */
    static boolean tabTaskMet(User u, String rule) {
        switch (rule) {
            case "tab_profile":
                return u != null && u.sex != 0 && !u.birthday.isEmpty();
            case "tab_mobile":
                return u != null && !u.mobile.isEmpty();
            default:
                return true;
        }
    }

    /** The key a taken tab task is kept under in missionsDone: the daily one's holds today. */
    static String tabTaskKey(String rule) {
        return "tab_daily".equals(rule) ? rule + "@" + LocalDate.now() : rule;
    }

    /** JBeanWelfare.Data: the user's gold and the tab tasks in their groups (BeanStrategyTask: status 0 not done, 1 to take, 2 taken). */
    static Map<String, Object> tabWelfare(StubServer server, State st, User u) {
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (int i = 0; i < TAB_TASKS.length; i++) {
            String[] t = TAB_TASKS[i];
            boolean taken = u != null && st.of(st.missionsDone, u.userId, new HashSet<>()).contains(tabTaskKey(t[0]));
            int status = taken ? 2 : tabTaskMet(u, t[0]) ? 1 : 0;
            Map<String, Object> task = new LinkedHashMap<>();
            task.put("rule_id", t[0]);
            task.put("title", t[2] + " +" + t[4] + "金币");
            task.put("content", t[3]);
            task.put("icon", server.getBaseUrl() + st.taskIcons[i]);
            task.put("status", status);
            task.put("status_name", status == 2 ? "已领取" : status == 1 ? "领取" : "未完成");
            groups.computeIfAbsent(t[1], title -> new ArrayList<>()).add(task);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : groups.entrySet()) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("title", e.getKey());
            group.put("list", e.getValue());
            list.add(group);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("gold", String.valueOf(u == null ? 0 : u.gold));
        m.put("list", list);
        return m;
    }

    /** JBeanStrategyAddGold: a tab task's gold, once. */
    static Map<String, Object> tabTaskGold(State st, User u, String rule) {
        for (String[] t : TAB_TASKS) {
            if (!t[0].equals(rule)) {
                continue;
            }
            if (!tabTaskMet(u, rule)) {
                return fail(0, "任务未完成：" + t[3]);
            }
            if (!st.of(st.missionsDone, u.userId, new HashSet<>()).add(tabTaskKey(rule))) {
                return fail(0, "奖励已领取");
            }
            int gold = Integer.parseInt(t[4]);
            st.gold(u, gold, t[2]);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("amount", String.valueOf(gold));
            m.put("content", "完成“" + t[2] + "”，获得" + gold + "金币");
            return reply(1, "领取成功", m);
        }
        return fail(0, "任务不存在");
    }

    // ---- turntable ----

    static Map<String, Object> prize(StubServer server, State st, int i) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", String.valueOf(DIAL[i][0]));
        d.put("goodsName", DIAL[i][1]);
        d.put("goodsIconUrl", server.getBaseUrl() + st.icons[i]);
        d.put("awardGoldNum", String.valueOf(DIAL[i][2]));
        return d;
    }

    /** BeanGoldDial */
    static Map<String, Object> dialList(StubServer server, State st, User u) {
        List<Map<String, Object>> dial = new ArrayList<>();
        for (int i = 0; i < DIAL.length; i++) {
            dial.add(prize(server, st, i));
        }
        List<Map<String, Object>> best = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : st.won.entrySet()) {
            User winner = server.getStore().userById(e.getKey());
            for (Map<String, Object> w : e.getValue()) {
                if (winner != null && (int) w.get("gold") >= 50) {
                    Map<String, Object> b = new LinkedHashMap<>();
                    b.put("nickname", winner.nickname);
                    b.put("num", String.valueOf(w.get("gold")));
                    best.add(b);
                }
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("allNum", u == null ? 0 : st.draws.getOrDefault(u.userId, 0));
        m.put("blessNum", BLESS_NUM);
        m.put("boxContent", "幸运值满" + BLESS_NUM + "可开启祝福宝盒");
        m.put("boxStatus", u == null ? 0 : boxStatus(st, u));
        m.put("boxText", "每抽奖一次幸运值+1，幸运值满" + BLESS_NUM + "可开启祝福宝盒，得" + BLESS_GOLD + "金币。");
        m.put("dialList", dial);
        m.put("maxReward", best);
        m.put("oneGold", String.valueOf(ONE_DRAW_GOLD));
        m.put("tenGold", String.valueOf(TEN_DRAW_GOLD));
        m.put("text", "抽一次" + ONE_DRAW_GOLD + "金币，十连抽" + TEN_DRAW_GOLD + "金币；金币奖品即时到账。");
        return m;
    }

    static int boxStatus(State st, User u) {
        if (st.blessTaken.getOrDefault(u.userId, false)) {
            return 2;
        }
        return st.draws.getOrDefault(u.userId, 0) >= BLESS_NUM ? 1 : 0;
    }

    /** BeanGoldRaffle: type 1 one draw, 2 ten draws, 3 a free draw, 4 opens the blessing box. */
    static Map<String, Object> raffle(StubServer server, State st, User u, int type) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("freeNum", 0);
        if (type == 4) {
            if (boxStatus(st, u) != 1) {
                return fail(0, boxStatus(st, u) == 2 ? "祝福宝盒已领取" : "幸运值不足");
            }
            st.blessTaken.put(u.userId, true);
            st.gold(u, BLESS_GOLD, "祝福宝盒");
            m.put("message", "恭喜获得" + BLESS_GOLD + "金币");
        } else {
            if (type != 1 && type != 2) {
                return fail(0, "没有免费抽奖次数");
            }
            int times = type == 2 ? 10 : 1;
            int cost = type == 2 ? TEN_DRAW_GOLD : ONE_DRAW_GOLD;
            if (u.gold < cost) {
                return fail(0, "金币不足，抽奖需要" + cost + "金币");
            }
            st.gold(u, -cost, "金币转盘");
            List<Map<String, Object>> list = new ArrayList<>();
            for (int t = 0; t < times; t++) {
                int i = pick(st.random);
                Map<String, Object> p = new LinkedHashMap<>(prize(server, st, i));
                p.put("id", DIAL[i][0]);
                p.put("awardGoldNum", DIAL[i][2]);
                list.add(p);
                if ((int) DIAL[i][2] > 0) {
                    st.gold(u, (int) DIAL[i][2], "转盘奖品");
                }
                if (!"谢谢参与".equals(DIAL[i][1])) {
                    Map<String, Object> w = new LinkedHashMap<>();
                    w.put("createTime", now());
                    w.put("showGoodsName", DIAL[i][1]);
                    w.put("gold", DIAL[i][2]);
                    st.of(st.won, u.userId, new ArrayList<>()).add(0, w);
                }
            }
            st.draws.merge(u.userId, times, Integer::sum);
            m.put("list", list);
        }
        m.put("gold", u.gold);
        m.put("allNum", st.draws.getOrDefault(u.userId, 0));
        m.put("boxStatus", boxStatus(st, u));
        return ok(m);
    }

    static int pick(Random random) {
        int total = 0;
        for (Object[] d : DIAL) {
            total += (int) d[3];
        }
        int x = random.nextInt(total);
        for (int i = 0; i < DIAL.length; i++) {
            x -= (int) DIAL[i][3];
            if (x < 0) {
                return i;
            }
        }
        return 0;
    }

    // ---- gold shop ----

    /** JBeanLimitWelfare: one group of goods for today. */
    static List<Map<String, Object>> shop(State st, User u) {
        Set<Integer> mine = u == null ? Set.of() : st.of(st.exchanged, u.userId, new HashSet<>());
        List<Map<String, Object>> info = new ArrayList<>();
        for (Object[] s : SHOP) {
            int id = (int) s[0];
            int rest = st.stock.getOrDefault(id, (int) s[3]);
            Map<String, Object> i = new LinkedHashMap<>();
            i.put("id", id);
            i.put("goodsName", s[1]);
            i.put("useGoldNum", s[2]);
            i.put("maxExNum", s[3]);
            i.put("restNum", rest);
            i.put("exStatus", mine.contains(id) ? 3 : rest <= 0 ? 2 : 1);
            i.put("type", s[4]);
            info.add(i);
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("startTime", LocalDate.now() + " 00:00");
        group.put("endTime", LocalDate.now() + " 23:59");
        group.put("info", info);
        group.put("viewType", 0);
        return List.of(group);
    }

    /** BeanReceiveWelfare; type -1 (and nothing taken) when the gold is not enough. */
    static Map<String, Object> exchange(State st, User u, int id) {
        for (Object[] s : SHOP) {
            if ((int) s[0] != id) {
                continue;
            }
            Set<Integer> mine = st.of(st.exchanged, u.userId, new HashSet<>());
            int rest = st.stock.getOrDefault(id, (int) s[3]);
            if (mine.contains(id)) {
                return fail(0, "已兑换过了");
            }
            if (rest <= 0) {
                return fail(0, "已兑完");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("goodsName", s[1]);
            if (u.gold < (int) s[2]) {
                m.put("type", -1);
                return reply(1, "金币不足", m);
            }
            st.gold(u, -(int) s[2], "兑换" + s[1]);
            st.stock.put(id, rest - 1);
            mine.add(id);
            if ((int) s[4] == 2) {
                PayRoutes.addSvipDays(u, 3); // the SVIP trial card
            }
            m.put("type", s[4]);
            return reply(1, "兑换成功", m);
        }
        return fail(0, "商品不存在");
    }

    // ---- pages ----

    /** A page for the logged-in user: without a token in the address, it asks the app (the BOX bridge) and reloads. */
    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title><script>"
                + "if(location.search.indexOf('token=')<0&&window.BOX){location.replace(location.href"
                + "+(location.search?'&':'?')+'token='+BOX.getToken())}</script></head><body><h1>" + title + "</h1>"
                + body + "</body></html>";
    }

    /** A link that asks the app (the BOX bridge) to open one of its screens. */
    static String open(String viewId, String text) {
        return "<p><a href=\"javascript:BOX.showActivity('" + viewId + "')\">" + text + "</a></p>";
    }

    /** The gold centre (welfareUrl). */
    static String welfarePage(StubServer server, State st, User u) {
        StringBuilder b = new StringBuilder();
        if (u == null) {
            b.append("<p>登录后查看金币</p>");
        } else {
            b.append("<p>我的金币：").append(u.gold).append("</p>");
            b.append("<p>").append(st.days(u).contains(LocalDate.now().toString()) ? "今日已签到" : "今日未签到")
                    .append("，已连签").append(st.streak(u)).append("天</p>");
        }
        b.append(open("qd", "每日签到")).append(open("zjb", "赚金币")).append(open("jbsc", "金币商城"))
                .append(open("jbzp", "金币转盘")).append(open("fx", "邀请好友"))
                .append("<p><a href=\"").append(server.getBaseUrl()).append("h5/mission/newcomer\">新人任务</a></p>")
                .append("<p><a href=\"").append(server.getBaseUrl()).append("h5/mission/daily\">每日任务</a></p>");
        return html("金币中心", b.toString());
    }

    /** Gold details (goldUrl): the balance and its records. */
    static String goldPage(State st, User u) {
        if (u == null) {
            return html("金币明细", "<p>登录后查看金币</p>");
        }
        StringBuilder b = new StringBuilder("<p>我的金币：" + u.gold + "</p><ul>");
        for (Map<String, Object> rec : st.of(st.records, u.userId, new ArrayList<>())) {
            b.append("<li>").append(rec.get("ruleName")).append(" ").append(rec.get("result")).append("</li>");
        }
        return html("金币明细", b.append("</ul>").toString());
    }

    /** A task group's page; "index" (the task centre) lists them all. */
    static String missionPage(State st, User u, String group) {
        boolean all = "index".equals(group);
        StringBuilder b = new StringBuilder("<ul>");
        if ("daily".equals(group) || all) {
            boolean done = u != null && !missionOpen(st, u, "daily");
            b.append("<li>每日签到 ").append(done ? "已完成" : "<a href=\"javascript:BOX.showActivity('qd')\">去完成</a>")
                    .append("</li>");
        }
        for (String[] m : MISSIONS) {
            if (m[1].equals(group) || all) {
                boolean done = u != null && st.of(st.missionsDone, u.userId, new HashSet<>()).contains(m[0]);
                String go = "1".equals(m[0]) ? "<a href=\"javascript:BOX.showActivity('fl')\">去完成</a>" : "去完成";
                b.append("<li>").append(m[2]).append(" +").append(m[3]).append("金币 ").append(done ? "已领取" : go)
                        .append("</li>");
            }
        }
        String title = all ? "任务中心" : "daily".equals(group) ? "每日任务" : "newcomer".equals(group) ? "新人任务" : "成就任务";
        return html(title, b.append("</ul>").toString());
    }

    /** The invite link: a sign-up form; an account made here counts for the inviter. */
    static String invitePage(State st, Request r) {
        User inviter = r.store.userById(r.get("referrer_user_id"));
        String username = r.get("username", "");
        String msg = "";
        if ("POST".equals(r.method) && inviter != null) {
            String error = !username.matches("[A-Za-z0-9_]{4,20}") ? "用户名须为4-20位字母、数字或下划线"
                    : r.store.userByName(username) != null ? "用户名已存在" : UserRoutes.checkPassword(r.get("password"));
            if (error == null) {
                User user = r.store.createUser(username, null, r.get("password"));
                st.of(st.invited, inviter.userId, new ArrayList<>()).add(user.userId);
                return html("注册成功", "<p>" + username + " 注册成功，快去下载游戏盒吧</p>");
            }
            msg = "<p>" + error + "</p>";
        }
        if (inviter == null) {
            return html("邀请注册", "<p>邀请链接无效</p>");
        }
        return html("邀请注册", "<p>" + inviter.nickname + " 邀请你一起玩游戏</p>" + msg
                + "<form method=\"post\"><input name=\"username\" placeholder=\"用户名\">"
                + "<input name=\"password\" type=\"password\" placeholder=\"密码\"><button>注册</button></form>");
    }

    /** A plain round placeholder icon of one colour, as an upload the server serves under files/. */
    static StubServer.Upload icon(String name, int argb) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(argb, true));
        g.fillOval(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        StubServer.Upload upload = new StubServer.Upload();
        upload.fileName = name;
        upload.contentType = "image/png";
        upload.data = out.toByteArray();
        return upload;
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> all, int page, int rows) {
        int from = Math.max(0, (page - 1) * rows);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + rows, all.size())));
    }
}
