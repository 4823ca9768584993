// Stand-in for the app's own HTTP server (which can't be had): a game's detail page (detail,
// permissions, servers and their reminders, news, favourites), reservations and downloads, answered from the game
// catalogue and WelfareState. JSON names are those of the app's beans (JBeanGameDetail, BeanServer,
// BeanNews, BeanPermission, ...).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Request;
import stubserver.Store.User;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.reply;
import static stubserver.UserRoutes.withUser;

/**
 * Answers a game's detail-page requests from the Catalogue and the store's WelfareState. register
 * binds each path to a handler and puts the server into WelfareState, so that baseUrl can build
 * links later. Handlers turn catalogue games into JSON maps with game or games, add the user's
 * flags and gift count with forUser, and cut lists into pages of 20 with page. Favourites, server
 * reminders, reservations and download counts are kept in WelfareState, keyed by user id or game
 * id. A server's id is its game id times ten plus its 1-based index (game 3, second server: 32),
 * which remind splits again. The dl/ path packs a game's APK once with aapt and keeps its bytes in
 * WelfareState.apks.
 */
public class GameDetailRoutes {

    static final int PAGE_SIZE = 20;

    public static void register(StubServer server) {
        server.getStore().part(WelfareState.class).server = server;
        server.route("api/game/read", r -> read(r));
        server.route("api/game/getPermissionInfo", r -> game(r, r.get("id")) == null ? fail(0, "游戏不存在")
                : ok(permissions()));
        server.route("api/user/favoriteGame", r -> withUser(r, user -> favorite(r, user)));
        server.route("api/server/index", r -> ok(servers(r)));
        server.route("api/news/index", r -> ok(newsList(r, null, r.get("gameTitle"))));
        server.route("api/news/gameNewsList", r -> ok(newsList(r, r.get("gameId"), null)));
        server.route("api/news/read", r -> {
            Map<String, Object> news = newsItem(r, r.get("id", ""));
            return news == null ? fail(0, "资讯不存在") : ok(news);
        });
        server.route("api/server/remind", r -> withUser(r, user -> remind(r, user)));
        server.route("api/game/checkDown", r -> {
            Map<String, Object> game = game(r, r.get("gameId"));
            return game != null && !str(game.get("down_a")).isEmpty() ? ok(null) : fail(0, "该游戏暂不支持下载");
        });
        server.route("api/game/subscribe", r -> withUser(r, user -> subscribe(r, user)));
        server.route("api/game/downloadAdded", r -> countDownload(r, false));
        server.route("api/game/downloadDone", r -> countDownload(r, true));
        server.route("api/game/upgrade", r -> ok(upgrades(r)));
        // dl/{id}/{package}.apk: the catalogue's download, as an APK the phone's installer can read
        server.file("dl/", path -> {
            Catalogue.Game game = Catalogue.of(server.getStore()).game(path.split("/")[0]);
            return game == null || game.isH5() ? null : apk(server.getStore().part(WelfareState.class), game);
        });
    }

    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    /** The game's APK: its manifest (package, version) and a text asset, packed by aapt (the build's own tool). */
    static StubServer.Upload apk(WelfareState state, Catalogue.Game game) throws Exception {
        byte[] data = state.apks.get(game.id);
        if (data == null) {
            Path dir = Files.createTempDirectory("stub-apk");
            Files.createDirectories(dir.resolve("assets"));
            String label = game.title.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
            Files.write(dir.resolve("AndroidManifest.xml"), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
                    + " package=\"" + game.packageName + "\" android:versionCode=\"" + game.versionCode + "\""
                    + " android:versionName=\"" + game.version + "\"><application android:label=\"" + label + "\" /></manifest>")
                    .getBytes(StandardCharsets.UTF_8));
            Files.write(dir.resolve("assets/game.txt"), (game.title + " " + game.version + "\n" + game.newstext)
                    .getBytes(StandardCharsets.UTF_8));
            Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "AndroidManifest.xml", "-A", "assets",
                    "-I", FRAMEWORK, "-F", "game.apk").directory(dir.toFile()).redirectErrorStream(true).start();
            aapt.getInputStream().readAllBytes();
            if (aapt.waitFor() != 0) {
                throw new IllegalStateException("aapt could not pack " + game.packageName);
            }
            data = Files.readAllBytes(dir.resolve("game.apk"));
            state.apks.put(game.id, data);
            for (String name : new String[]{"assets/game.txt", "assets", "AndroidManifest.xml", "game.apk", ""}) {
                Files.delete(dir.resolve(name));
            }
        }
        StubServer.Upload upload = new StubServer.Upload();
        upload.contentType = "application/vnd.android.package-archive";
        upload.data = data;
        return upload;
    }

    static WelfareState state(Request r) {
        return r.store.part(WelfareState.class);
    }

    // ---- the catalogue ----

    /** Every game of the catalogue, as BeanGame JSON maps (copies the caller may change). */
    static List<Map<String, Object>> games(Request r) {
        Catalogue catalogue = Catalogue.of(r.store);
        return catalogue.toJson(catalogue.all(), baseUrl(r));
    }

    /** The game of that id (a copy), or null. */
    static Map<String, Object> game(Request r, String id) {
        Catalogue catalogue = Catalogue.of(r.store);
        Catalogue.Game game = catalogue.game(id);
        return game == null ? null : catalogue.toJson(game, baseUrl(r));
    }

    /** The server's base URL, as the app called it. */
    static String baseUrl(Request r) {
        return state(r).server.getBaseUrl();
    }

    static String str(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    static int num(Object value) {
        try {
            return (int) Double.parseDouble(str(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A game as the user sees it: with the user's favourite and reservation flags and its gift count. */
    static Map<String, Object> forUser(Request r, Map<String, Object> game) {
        User user = r.user();
        String id = str(game.get("id"));
        game.put("is_favorite", user != null && state(r).favorites(user.userId).contains(id));
        game.put("subscribed", user != null && state(r).subscribed(user.userId).contains(id) ? 1 : 0);
        game.put("card_count", state(r).gifts(id, str(game.get("title"))).size());
        return game;
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    // ---- detail ----

    /** JBeanGameDetail.DataBean: by id, else by package name. */
    static Map<String, Object> read(Request r) {
        Map<String, Object> game = game(r, r.get("id"));
        if (game == null && !r.get("packageName", "").isEmpty()) {
            for (Map<String, Object> g : games(r)) {
                if (r.get("packageName").equals(g.get("package_name"))) {
                    game = g;
                }
            }
        }
        if (game == null) {
            Map<String, Object> up = UpRoutes.read(r); // a UP game's detail
            return up != null ? up : fail(0, "游戏不存在");
        }
        String id = str(game.get("id"));
        forUser(r, game);
        List<Map<String, Object>> recommend = new ArrayList<>();
        for (Map<String, Object> g : games(r)) {
            if (!id.equals(str(g.get("id"))) && str(g.get("classid")).equals(str(game.get("classid")))
                    && recommend.size() < 6) {
                recommend.add(g);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("detail", game);
        data.put("game_list", recommend);
        data.put("up_game_list", UpRoutes.ofGame(r, str(game.get("title"))));
        Map<String, Object> video = new LinkedHashMap<>();
        video.put("total", 0);
        video.put("list", new ArrayList<>());
        data.put("video", video);
        data.put("is_collection", game.get("is_favorite"));
        data.put("coupon", WelfareRoutes.couponBlock(r, game));
        return ok(data);
    }

    /** JBeanPermissionList: what the game asks the phone for. */
    static List<Map<String, Object>> permissions() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] p : WelfareState.PERMISSIONS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", p[0]);
            m.put("desc", p[1]);
            list.add(m);
        }
        return list;
    }

    /** JBeanBaseBoolean: the game's new favourite state. */
    static Map<String, Object> favorite(Request r, User user) {
        Map<String, Object> game = game(r, r.get("gameId"));
        if (game == null) {
            return fail(0, "游戏不存在");
        }
        boolean add = !"1".equals(r.get("isDelete"));
        if (add) {
            state(r).favorites(user.userId).add(r.get("gameId"));
        } else {
            state(r).favorites(user.userId).remove(r.get("gameId"));
        }
        return reply(1, add ? "收藏成功" : "已取消收藏", add);
    }

    // ---- servers ----

    /** BeanServer list: the games' servers; type 1: opened, 2: opening later, else all; of one game when gameId is given. */
    static List<Map<String, Object>> servers(Request r) {
        long now = WelfareState.now();
        String type = r.get("type", "");
        User user = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Catalogue.Game game : Catalogue.of(r.store).all()) {
            if (!r.get("gameId", "").isEmpty() && !r.get("gameId").equals(game.id)) {
                continue;
            }
            for (int k = 0; k < game.servers.size(); k++) {
                Catalogue.Server server = game.servers.get(k);
                long time = server.openTime();
                boolean opened = time <= now;
                if ("1".equals(type) && !opened || "2".equals(type) && opened) {
                    continue;
                }
                int id = num(game.id) * 10 + k + 1;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", id);
                m.put("title", game.title);
                m.put("state", server.title);
                m.put("newstime", time);
                m.put("today", WelfareState.date(time).equals(WelfareState.date(now)));
                m.put("status", user != null && state(r).reminds(user.userId).contains(id) ? 1 : 0);
                m.put("countdownSecond", Math.max(0, time - now));
                m.put("game", Catalogue.of(r.store).toJson(game, baseUrl(r)));
                list.add(m);
            }
        }
        list.sort((a, b) -> Long.compare((long) b.get("newstime"), (long) a.get("newstime")));
        return page(list, r.getInt("page", 1), PAGE_SIZE);
    }

    /** JBeanServerRemind: status 1 sets a reminder of the server's opening, 0 cancels it. */
    static Map<String, Object> remind(Request r, User user) {
        int id = r.getInt("serverId", 0);
        Catalogue.Game game = Catalogue.of(r.store).game(String.valueOf(id / 10));
        if (game == null || id % 10 < 1 || id % 10 > game.servers.size()) {
            return fail(0, "服务器不存在");
        }
        boolean on = "1".equals(r.get("status"));
        if (on) {
            state(r).reminds(user.userId).add(id);
        } else {
            state(r).reminds(user.userId).remove(id);
        }
        return reply(1, on ? "已添加提醒" : "已取消提醒", null);
    }

    // ---- news ----

    /** The news of a game: its opening event and a beginner's guide, each opening its page (news/page). */
    static List<Map<String, Object>> news(Request r, Map<String, Object> game) {
        String id = str(game.get("id"));
        String title = str(game.get("title"));
        long now = WelfareState.now();
        List<Map<String, Object>> list = new ArrayList<>();
        String[][] items = {
                {"1", "《" + title + "》开服活动：登录即送豪华礼包", "活动期间每日登录可领取礼包，充值满额另有返利，详见游戏内公告。"},
                {"2", "《" + title + "》攻略：新手入门指南", "创建角色后先完成主线任务，第二天开放日常副本，合理分配体力。"}};
        for (String[] item : items) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id + "-" + item[0]);
            m.put("title", item[1]);
            m.put("newstext", item[2]);
            m.put("classid", item[0].equals("1") ? "23" : "24");
            m.put("class_name", item[0].equals("1") ? "活动" : "攻略");
            m.put("newstime", now - num(item[0]) * WelfareState.DAY);
            m.put("startTime", now - WelfareState.DAY);
            m.put("endTime", now + 6 * WelfareState.DAY);
            m.put("titlepic", game.get("titlepic"));
            m.put("writer", "小编");
            m.put("titleurl", baseUrl(r) + "news/page?id=" + m.get("id"));
            m.put("game", game);
            list.add(m);
        }
        return list;
    }

    /** JBeanNewsList.DataBean: the news of one game (by id or by title), else of all games. */
    static Map<String, Object> newsList(Request r, String gameId, String gameTitle) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> game : games(r)) {
            if (gameId != null && !gameId.equals(str(game.get("id")))
                    || gameTitle != null && !gameTitle.isEmpty() && !gameTitle.equals(game.get("title"))) {
                continue;
            }
            for (Map<String, Object> news : news(r, game)) {
                String classId = r.get("classId", "");
                if (gameId != null || classId.isEmpty() || classId.equals(news.get("classid"))) {
                    list.add(news);
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", page(list, r.getInt("page", 1), PAGE_SIZE));
        return data;
    }

    /** A game's news item by its id ("<game id>-<n>"), or null. */
    static Map<String, Object> newsItem(Request r, String id) {
        Map<String, Object> game = game(r, id.contains("-") ? id.substring(0, id.indexOf('-')) : null);
        if (game != null) {
            for (Map<String, Object> news : news(r, game)) {
                if (id.equals(news.get("id"))) {
                    return news;
                }
            }
        }
        return null;
    }

    // ---- reservations and downloads ----

    /** JBeanGameSubscribe: status 1 reserves, 0 cancels. */
    static Map<String, Object> subscribe(Request r, User user) {
        if (game(r, r.get("gameId")) == null) {
            return fail(0, "游戏不存在");
        }
        boolean on = "1".equals(r.get("status"));
        if (on) {
            state(r).subscribed(user.userId).add(r.get("gameId"));
        } else {
            state(r).subscribed(user.userId).remove(r.get("gameId"));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("wxstatus", 0);
        data.put("wxinfo", "");
        return reply(1, on ? "预约成功，上线时会通知你" : "已取消预约", data);
    }

    static Map<String, Object> countDownload(Request r, boolean done) {
        if (game(r, r.get("gameId")) == null) {
            return fail(0, "游戏不存在");
        }
        state(r).countDownload(r.get("gameId"), done);
        return ok(null);
    }

    /** JBeanGameList.DataBean: the catalogue games of the installed packages that have a newer version. */
    static Map<String, Object> upgrades(Request r) {
        List<Map<String, Object>> installed = new Gson().fromJson(r.get("gameJson", "[]"),
                new TypeToken<List<Map<String, Object>>>() {}.getType());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> app : installed) {
            for (Map<String, Object> game : games(r)) {
                if (str(app.get("packageName")).equals(game.get("package_name"))
                        && num(app.get("versionCode")) < num(game.get("version_code"))) {
                    list.add(forUser(r, game));
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }
}
