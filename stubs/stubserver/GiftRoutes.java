// Stand-in for the app's own HTTP server (which can't be had): the gift sub-app's requests (service.GameService):
// its home blocks, its classify themes and the gift-package library, whose accounts are handed out one per user
// and game (the same account again to that user), all from the Catalogue's games. Also the switch that makes the
// app start as the gift sub-app: api/index/extra's showAd is off while it is on (-Dstubserver.vest=true at start,
// or the tests' route test/vest).
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.Catalogue.Game;
import stubserver.StubServer.Request;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.UserRoutes.withUser;

public class GiftRoutes {

    /** The gift sub-app's state: the vest switch and the accounts handed out, by user id then game id. */
    public static class Gifts {
        public boolean vest = Boolean.getBoolean("stubserver.vest");
        public final Map<String, Map<String, Map<String, Object>>> accounts = new HashMap<>();
        public int nextAccount = 1;
    }

    public static void register(StubServer server) {
        server.route("api/gift/index", r -> ok(GameRoutes.map("list", home(Catalogue.of(r.store), server.getBaseUrl()))));
        server.route("api/gift/classify", r -> ok(classify(Catalogue.of(r.store))));
        server.route("api/gift/packageLib", r -> ok(packageLib(r, server.getBaseUrl())));
        server.route("api/gift/account", r -> withUser(r, user -> {
            Game game = Catalogue.of(r.store).game(r.get("id", ""));
            if (game == null) {
                return fail(0, "游戏不存在");
            }
            return ok(GameRoutes.map("info", account(r.store.part(Gifts.class), user.userId, game.id, true)));
        }));
        // tests only: switch the vest on or off
        server.route("test/vest", r -> {
            r.store.part(Gifts.class).vest = "1".equals(r.get("on"));
            return ok(null);
        });
    }

    /** Read by AppRoutes.indexExtra: the app shows ads (flavor 1) unless the vest is on (flavor 2). */
    public static boolean showAd(StubServer server) {
        return !server.getStore().part(Gifts.class).vest;
    }

    /** BeanCommon blocks by view_type: 4 top banner, 1 horizontal strip, 3 vertical list, 2 games with gifts. */
    static List<Map<String, Object>> home(Catalogue cat, String base) {
        List<Game> byScore = new ArrayList<>(cat.all());
        byScore.sort(Comparator.comparingInt(Game::score).reversed());
        List<Game> byNew = new ArrayList<>(cat.all());
        byNew.sort(Comparator.comparingLong(Game::addTime).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(block(4, null, "game_list", cat.toJson(top(byScore, 0, 3), base)));
        list.add(block(1, "热门推荐", "game_list", cat.toJson(top(byScore, 3, 6), base)));
        list.add(block(3, "新游上架", "game_list", cat.toJson(top(byNew, 0, 5), base)));
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Game g : top(byScore, 0, 4)) {
            Map<String, Object> json = cat.toJson(g, base);
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("id", g.id);
            card.put("title", g.title);
            card.put("titlepic", json.get("titlepic"));
            card.put("score", String.valueOf(g.score()));
            card.put("type", g.tags);
            card.put("card", new ArrayList<>());
            cards.add(card);
        }
        list.add(block(2, "礼包福利", "card_list", cards));
        return list;
    }

    static List<Game> top(List<Game> games, int from, int count) {
        return games.subList(Math.min(from, games.size()), Math.min(from + count, games.size()));
    }

    static Map<String, Object> block(int viewType, String title, String key, Object items) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("view_type", viewType);
        m.put("header_title", title);
        m.put(key, items);
        return m;
    }

    /** BeanClassify.DataBean: all games of class 0, themes "全部" and each category that has games (type 1: by category). */
    static Map<String, Object> classify(Catalogue cat) {
        List<Map<String, Object>> themes = new ArrayList<>();
        themes.add(theme(0, "全部"));
        for (Catalogue.IdTitle cate : cat.categories()) {
            if (cat.all().stream().anyMatch(g -> cate.id.equals(g.cateId))) {
                themes.add(theme(Integer.parseInt(cate.id), cate.title));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("classId", 0);
        m.put("cate_theme", themes);
        return m;
    }

    static Map<String, Object> theme(int oldId, String title) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", 1);
        m.put("old_id", oldId);
        m.put("title", title);
        return m;
    }

    /** BeanGiftPackageLib.BeanData: the online games, each with the account this user took (null if none). */
    static Map<String, Object> packageLib(Request r, String base) {
        Catalogue cat = Catalogue.of(r.store);
        Store.User user = r.user();
        Gifts gifts = r.store.part(Gifts.class);
        List<Map<String, Object>> games = new ArrayList<>();
        for (Game g : cat.all().stream().filter(Game::isOnline).collect(Collectors.toList())) {
            Map<String, Object> json = cat.toJson(g, base);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", g.id);
            m.put("title", g.title);
            m.put("titlepic", json.get("titlepic"));
            m.put("type", g.tags);
            m.put("rating", json.get("rating"));
            m.put("down_a", json.get("down_a"));
            m.put("account", user == null ? null : account(gifts, user.userId, g.id, false));
            games.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", 1);
        m.put("game_list", games);
        return m;
    }

    /** The account of this user for this game: made on the first take, the same one after; null if not taken. */
    static Map<String, Object> account(Gifts gifts, String userId, String gameId, boolean take) {
        Map<String, Map<String, Object>> mine = gifts.accounts.computeIfAbsent(userId, k -> new HashMap<>());
        if (take && !mine.containsKey(gameId)) {
            Map<String, Object> a = new LinkedHashMap<>();
            int n = gifts.nextAccount++;
            a.put("account", "gift" + gameId + "_" + n);
            a.put("password", Integer.toString(100000 + n * 7919 % 900000));
            mine.put(gameId, a);
        }
        return mine.get(gameId);
    }
}
