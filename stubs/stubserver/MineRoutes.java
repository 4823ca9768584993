// Stand-in for the app's own HTTP server (which can't be had): the user's own corner. Game records
// ("footprints", written when the user opens a game's detail), favourites per kind, the Mine tab's
// function list, trial-play tasks and closed-beta tests on catalogue games, report categories and
// reports (feedback). JSON names are those of the app's beans.
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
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

    /** The server's state for this area; per-user maps are keyed by user id. */
    public static class State {
        /** user -> game id -> time of the last visit, oldest first */
        final Map<String, LinkedHashMap<String, Long>> footprints = new HashMap<>();
        /** user|kind -> source id -> time collected, oldest first */
        final Map<String, LinkedHashMap<String, Long>> collections = new HashMap<>();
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
        WebPages.register(server);
        // footprints: the detail screen reads a game (api/game/read); a logged-in reader's visit is kept
        server.afterRoute("api/game/read", (r, reply) -> {
            User user = r.user();
            String id = r.get("id", "");
            if (user != null && !id.isEmpty() && Integer.valueOf(1).equals(reply.get("code"))) {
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
            for (String id : ids) {
                if (collect) {
                    set.putIfAbsent(id, System.currentTimeMillis());
                } else {
                    set.remove(id);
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
        // the favourite button of a game (the same favourites as kind 3)
        server.route("api/user/favoriteGame", r -> withUser(r, user -> {
            String gameId = r.get("gameId", "");
            if (game(r, gameId) == null) {
                return fail(0, "游戏不存在");
            }
            LinkedHashMap<String, Long> set = state(r).collection(user, KIND_GAME);
            boolean delete = "1".equals(r.get("isDelete"));
            if (delete) {
                set.remove(gameId);
            } else {
                set.putIfAbsent(gameId, System.currentTimeMillis());
            }
            return reply(1, delete ? "已取消收藏" : "收藏成功", !delete);
        }));

        // the Mine tab's function list (JBeanActionList): action codes as GameBoxHelper.dispatchPushAd reads them
        server.route("api/user/myModularV2", r -> {
            List<List<Map<String, Object>>> groups = new ArrayList<>();
            groups.add(Arrays.asList(function("my_game", "我的游戏", "收藏、足迹", 7),
                    function("trial_play", "试玩有奖", "试玩游戏领金币", 32),
                    function("closed_beta", "游戏内测", "加入内测员领福利", 33)));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("listV2", groups);
            return ok(data);
        });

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

    /** BeanMySelfFunction */
    static Map<String, Object> function(String key, String title, String desc, int actionCode) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key", key);
        m.put("title", title);
        m.put("desc", desc);
        m.put("icon", "");
        m.put("action_code", actionCode);
        m.put("text1", title);
        return m;
    }

    /** BeanGame of a catalogue game, or null. */
    static Map<String, Object> game(Request r, String id) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("title", "游戏" + id);
        return m;
    }
}
