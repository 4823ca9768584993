// Stand-in for the app's own HTTP server (which can't be had): the user's own corner. Game records
// ("footprints", written when the user opens a game's detail), favourites per kind, trial-play
// tasks and closed-beta tests on catalogue games, report categories and reports (feedback). JSON
// names are those of the app's beans.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.Request;
import stubserver.Store.User;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.reply;
import static stubserver.UserRoutes.withUser;

public class MineRoutes {

    // api/resource/* classId values the app uses
    public static final String KIND_NEWS = "1";
    public static final String KIND_GAME = "3";
    public static final String KIND_TRADE = "5";
    public static final String KIND_PICKUP = "6";

    // trial status, as TrialPlayListAdapter reads it
    static final int TRIAL_UNCLAIMED = 0;
    static final int TRIAL_UNDERWAY = 1;
    static final int TRIAL_FINISH = 2;
    static final int TRIAL_FULL = 3;
    static final int TRIAL_CAN_GET = 4;

    /** A report category: id, title. */
    static final String[][] REPORT_CATES = {
            {"1", "闪退或无法进入"}, {"2", "下载或安装失败"}, {"3", "充值问题"},
            {"4", "内容违规"}, {"5", "账号问题"}, {"6", "其他建议"}};

    /** Trial-play tasks: id, game id, reward (gold), places, the task */
    static final String[][] TRIALS = {
            {"1", "1004", "100", "50", "下载并试玩5分钟"},
            {"2", "1008", "150", "30", "下载并创建角色"},
            {"3", "1013", "200", "20", "下载并升到10级"},
            {"4", "1018", "80", "100", "下载并通过第5关"}};

    /** Closed-beta tests: id, game id, places, coupon (yuan), online privilege */
    static final String[][] BETAS = {
            {"1", "1023", "100", "10", "内测期间充值返利<font color=#FF4D00>100%</font>"},
            {"2", "1032", "50", "20", "内测专属称号与头像框"}};

    /** The server's state for this area; per-user maps are keyed by user id. */
    public static class State {
        StubServer server;
        /** user -> game id -> time of the last visit, oldest first */
        final Map<String, LinkedHashMap<String, Long>> footprints = new HashMap<>();
        /** user|kind -> source id -> time collected, oldest first */
        final Map<String, LinkedHashMap<String, Long>> collections = new HashMap<>();
        /** user -> game id -> time the app reported its download done, oldest first */
        final Map<String, LinkedHashMap<String, Long>> downloads = new HashMap<>();
        /** user|trial id -> taken trial */
        final Map<String, TrialTake> trialTakes = new HashMap<>();
        /** closed-beta test id -> its members */
        final Map<String, Set<String>> betaMembers = new HashMap<>();
        /** user|test id: the beta coupon was taken */
        final Set<String> betaCoupons = new HashSet<>();
        public final List<Map<String, Object>> reports = new ArrayList<>();

        LinkedHashMap<String, Long> footprints(User user) {
            return footprints.computeIfAbsent(user.userId, k -> new LinkedHashMap<>());
        }

        LinkedHashMap<String, Long> collection(User user, String kind) {
            return collections.computeIfAbsent(user.userId + "|" + kind, k -> new LinkedHashMap<>());
        }

        /** The visit moves the game to the top; each game stands once. */
        void visit(User user, String gameId) {
            LinkedHashMap<String, Long> visits = footprints(user);
            visits.remove(gameId);
            visits.put(gameId, System.currentTimeMillis());
        }
    }

    static class TrialTake {
        boolean played;
        boolean rewarded;
    }

    public static void register(StubServer server) {
        server.getStore().part(State.class).server = server;
        WebPages.register(server);
        // footprints: the detail screen reads a game (api/game/read); a logged-in reader's visit is kept
        server.afterRoute("api/game/read", (r, reply) -> {
            User user = r.user();
            String id = r.get("id", "");
            if (user != null && game(r, id) != null) {
                state(r).visit(user, id);
            }
        });
        server.route("api/resource/gameRecordList", r -> withUser(r, user ->
                ok(gameList(r, newestFirst(state(r).footprints(user))))));
        server.route("api/resource/gameRecordDel", r -> withUser(r, user -> {
            List<String> ids = ids(r.get("gameIds", ""));
            if (ids.isEmpty()) {
                return fail(0, "请选择要删除的游戏");
            }
            state(r).footprints(user).keySet().removeAll(ids);
            return reply(1, "删除成功", stars(0, 0));
        }));

        // favourites of every kind
        server.route("api/resource/collect", r -> withUser(r, user -> {
            List<String> ids = ids(r.get("sourceId", ""));
            String kind = r.get("classId", "");
            if (ids.isEmpty() || kind.isEmpty()) {
                return fail(0, "参数错误");
            }
            boolean collect = "1".equals(r.get("status"));
            if (collect && KIND_GAME.equals(kind) && game(r, ids.get(0)) == null) {
                return fail(0, "游戏不存在");
            }
            LinkedHashMap<String, Long> set = state(r).collection(user, kind);
            Set<String> detailFavourites = r.store.part(WelfareState.class).favorites(user.userId);
            for (String id : ids) {
                if (collect) {
                    set.putIfAbsent(id, System.currentTimeMillis());
                } else {
                    set.remove(id);
                }
                if (KIND_GAME.equals(kind)) {
                    if (collect) {
                        detailFavourites.add(id);
                    } else {
                        detailFavourites.remove(id);
                    }
                }
            }
            int status = collect ? 1 : 0;
            return reply(1, collect ? "收藏成功" : "已取消收藏", stars(status, status));
        }));
        server.route("api/resource/collStatus", r -> withUser(r, user -> {
            int status = state(r).collection(user, r.get("classId", "")).containsKey(r.get("sourceId", "")) ? 1 : 0;
            return ok(stars(status, status));
        }));
        server.route("api/resource/collection", r -> withUser(r, user -> {
            List<String> ids = newestFirst(state(r).collection(user, r.get("classId", "")));
            if (KIND_GAME.equals(r.get("classId"))) {
                return ok(gameList(r, ids));
            }
            // the other kinds are items of other areas; their lists come back empty here
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", new ArrayList<>());
            return ok(data);
        }));
        // the favourite button of a game's detail (GameDetailRoutes) keeps the same favourites as kind 3
        server.afterRoute("api/user/favoriteGame", (r, reply) -> {
            User user = r.user();
            if (user != null && Integer.valueOf(1).equals(reply.get("code"))) {
                LinkedHashMap<String, Long> set = state(r).collection(user, KIND_GAME);
                if ("1".equals(r.get("isDelete"))) {
                    set.remove(r.get("gameId"));
                } else {
                    set.putIfAbsent(r.get("gameId"), System.currentTimeMillis());
                }
            }
        });

        // trial play: take a task, download (the app reports it) and play the game, take the reward
        server.afterRoute("api/game/downloadDone", (r, reply) -> {
            User user = r.user();
            if (user != null && game(r, r.get("gameId", "")) != null) {
                state(r).downloads.computeIfAbsent(user.userId, k -> new LinkedHashMap<>()).put(r.get("gameId"), System.currentTimeMillis());
            }
            for (String[] trial : TRIALS) {
                TrialTake take = user == null ? null : state(r).trialTakes.get(user.userId + "|" + trial[0]);
                if (take != null && trial[1].equals(r.get("gameId"))) {
                    take.played = true;
                }
            }
        });
        // my games: 已下载 (isDownLoad 1) the downloads the app reported done; 在玩 the games of the user's
        // sub-accounts (a game's SDK makes one when the user plays it; TradeState keeps them); isH5 1: H5 games only
        server.route("api/user/downloadedGame", r -> withUser(r, user -> {
            List<String> ids = new ArrayList<>();
            if ("1".equals(r.get("isDownLoad"))) {
                ids = newestFirst(state(r).downloads.getOrDefault(user.userId, new LinkedHashMap<>()));
            } else {
                for (TradeState.Xiaohao x : r.store.part(TradeState.class).xiaohaosOf(user.userId, "")) {
                    if (!ids.contains(x.gameId)) {
                        ids.add(x.gameId);
                    }
                }
            }
            if ("1".equals(r.get("isH5"))) {
                ids.removeIf(id -> Catalogue.of(r.store).game(id) == null || !Catalogue.of(r.store).game(id).isH5());
            }
            return ok(gameList(r, ids));
        }));
        server.route("api/trial_play/index", r -> {
            User user = r.user();
            List<Map<String, Object>> all = new ArrayList<>();
            for (String[] trial : TRIALS) {
                all.add(trial(r, trial, user));
            }
            int rewarded = 0;
            for (TrialTake take : state(r).trialTakes.values()) {
                rewarded += take.rewarded ? 1 : 0;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", Catalogue.page(all, r.getInt("page", 1), r.getInt("listRows", 20)));
            data.put("ruleUrl", server.getBaseUrl() + "h5/trial_play/rule");
            data.put("rewardNum", String.valueOf(rewarded));
            return ok(data);
        });
        server.route("api/trial_play/detail", r -> {
            String[] trial = row(TRIALS, r.get("trial_id"));
            return trial == null ? fail(0, "试玩任务不存在") : ok(trial(r, trial, r.user()));
        });
        server.route("api/trial_play/take", r -> withUser(r, user -> {
            String[] trial = row(TRIALS, r.get("trial_id"));
            if (trial == null) {
                return fail(0, "试玩任务不存在");
            }
            int status = trialStatus(r, trial, user);
            if (status != TRIAL_UNCLAIMED) {
                return fail(0, status == TRIAL_FULL ? "名额已满" : "你已领取过该任务");
            }
            state(r).trialTakes.put(user.userId + "|" + trial[0], new TrialTake());
            return reply(1, "领取成功，快去下载试玩吧", null);
        }));
        server.route("api/trial_play/takeReward", r -> withUser(r, user -> {
            String[] trial = row(TRIALS, r.get("trial_id"));
            if (trial == null || trialStatus(r, trial, user) != TRIAL_CAN_GET) {
                return fail(0, "还未完成试玩任务");
            }
            state(r).trialTakes.get(user.userId + "|" + trial[0]).rewarded = true;
            user.gold += Integer.parseInt(trial[2]);
            return reply(1, "领取成功，获得" + trial[2] + "金币", null);
        }));

        // closed beta: sign up as a tester, then take the tester's coupon
        server.route("api/internal_test/getList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] beta : BETAS) {
                list.add(beta(r, beta, r.user()));
            }
            return ok(list);
        });
        server.route("api/internal_test/participateTest", r -> withUser(r, user -> {
            String[] beta = row(BETAS, r.get("id"));
            if (beta == null) {
                return fail(0, "内测不存在");
            }
            Set<String> members = members(r, beta);
            if (members.contains(user.userId)) {
                return fail(0, "你已是内测员");
            }
            if (members.size() >= Integer.parseInt(beta[2])) {
                return fail(0, "人员已满");
            }
            members.add(user.userId);
            return reply(1, "已加入内测员", null);
        }));
        server.route("api/internal_test/getTextCoupon", r -> withUser(r, user -> {
            String[] beta = row(BETAS, r.get("id"));
            if (beta == null || !members(r, beta).contains(user.userId)) {
                return fail(0, "加入内测员即可领取专属福利");
            }
            if (r.get("xh_id", "").isEmpty()) {
                return fail(0, "请选择小号");
            }
            if (!state(r).betaCoupons.add(user.userId + "|" + beta[0])) {
                return fail(0, "已领取过了");
            }
            return reply(1, "领取成功，" + beta[3] + "元代金券已发放", null);
        }));

        // feedback and reports
        server.route("api/common/reportCate", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] cate : REPORT_CATES) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", cate[0]);
                m.put("title", cate[1]);
                list.add(m);
            }
            return ok(list);
        });
        server.route("api/common/report", r -> withUser(r, user -> report(r, user)));
    }

    /** JBeanTrialPlayList.TrialPlayBean */
    static Map<String, Object> trial(Request r, String[] trial, User user) {
        Map<String, Object> game = game(r, trial[1]);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", trial[0]);
        m.put("game_title", game.get("title"));
        m.put("titlepic", game.get("titlepic"));
        m.put("taskReward", trial[2] + "金币");
        m.put("taskTime", trial[4]);
        m.put("trialStatus", trialStatus(r, trial, user));
        return m;
    }

    static int trialStatus(Request r, String[] trial, User user) {
        TrialTake take = user == null ? null : state(r).trialTakes.get(user.userId + "|" + trial[0]);
        if (take != null) {
            return take.rewarded ? TRIAL_FINISH : take.played ? TRIAL_CAN_GET : TRIAL_UNDERWAY;
        }
        int taken = 0;
        for (String key : state(r).trialTakes.keySet()) {
            taken += key.endsWith("|" + trial[0]) ? 1 : 0;
        }
        return taken >= Integer.parseInt(trial[3]) ? TRIAL_FULL : TRIAL_UNCLAIMED;
    }

    /** JBeanClosedBetaList.ClosedBetaBean */
    static Map<String, Object> beta(Request r, String[] beta, User user) {
        Map<String, Object> game = game(r, beta[1]);
        boolean member = user != null && members(r, beta).contains(user.userId);
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("sum", beta[3]);
        coupon.put("take", member && state(r).betaCoupons.contains(user.userId + "|" + beta[0]));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", beta[0]);
        m.put("game_id", beta[1]);
        m.put("gameName", game.get("title"));
        m.put("gameInfo", game);
        m.put("load", Integer.parseInt(beta[2]));
        m.put("testMemCount", members(r, beta).size());
        m.put("privilege", beta[4]);
        m.put("couponInfo", coupon);
        m.put("test", member);
        return m;
    }

    static Set<String> members(Request r, String[] beta) {
        return state(r).betaMembers.computeIfAbsent(beta[0], k -> new HashSet<>());
    }

    static String[] row(String[][] table, String id) {
        for (String[] row : table) {
            if (row[0].equals(id)) {
                return row;
            }
        }
        return null;
    }

    static State state(Request r) {
        return r.store.part(State.class);
    }

    static Map<String, Object> report(Request r, User user) {
        List<String> cates = ids(r.get("reportCate", ""));
        if (cates.isEmpty()) {
            return fail(0, "请选择反馈类型");
        }
        for (String cate : cates) {
            if (cateTitle(cate) == null) {
                return fail(0, "反馈类型不存在");
            }
        }
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("userId", user.userId);
        report.put("gameId", r.get("gameId", ""));
        report.put("gameTitle", r.get("gameTitle", ""));
        report.put("cates", cates);
        report.put("content", r.get("content", ""));
        report.put("contact", r.get("contact", ""));
        report.put("time", System.currentTimeMillis() / 1000);
        state(r).reports.add(report);
        return reply(1, "反馈已提交，感谢您的反馈", null);
    }

    static String cateTitle(String id) {
        for (String[] cate : REPORT_CATES) {
            if (cate[0].equals(id)) {
                return cate[1];
            }
        }
        return null;
    }

    /** JBeanGameList.DataBean of the games among the ids, paged (page, listRows). */
    static Map<String, Object> gameList(Request r, List<String> ids) {
        int page = Math.max(1, r.getInt("page", 1));
        int rows = Math.max(1, r.getInt("listRows", 20));
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * rows; i < ids.size() && list.size() < rows; i++) {
            Map<String, Object> game = game(r, ids.get(i));
            if (game != null) {
                list.add(game);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }

    static List<String> newestFirst(LinkedHashMap<String, Long> map) {
        List<String> ids = new ArrayList<>(map.keySet());
        java.util.Collections.reverse(ids);
        return ids;
    }

    /** "1, 2,3" -> [1, 2, 3] */
    static List<String> ids(String list) {
        List<String> ids = new ArrayList<>();
        for (String id : list.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /** JBeanGameStars.DataBean */
    static Map<String, Object> stars(int status, int collectionStatus) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("collectionStatus", collectionStatus);
        return m;
    }

    /** BeanGame of a catalogue game, or null. */
    static Map<String, Object> game(Request r, String id) {
        Catalogue.Game game = Catalogue.of(r.store).game(id);
        return game == null ? null : Catalogue.of(r.store).toJson(game, state(r).server.getBaseUrl());
    }
}
