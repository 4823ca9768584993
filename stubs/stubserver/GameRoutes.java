// Stand-in for the app's own HTTP server (which can't be had): game lists, classes and categories,
// rankings, open servers and search, all computed from the Catalogue (filters by class, category,
// tag, size and kind; orders; paging by page/listRows) and from the hot words counted here
// (api/game/clickHotWord); wishes for games it lacks, kept per user. JSON names are those of the
// app's beans (JBeanGameList, JBeanGameCateNav, JBeanSearchIndex, BeanServer, BeanH5Game, JBeanOnline).
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.Catalogue.Game;
import stubserver.StubServer.Request;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.reply;

/**
 * Serves game lists, classes and categories, rankings, open servers and search, each computed per
 * request from the Catalogue of the request's store. register wraps each handler with add, so that
 * it gets the server's base URL when called, and then registers HomeRoutes as well. Most lists go
 * through select, where "0" or empty means any, then sort by an order code, then Catalogue.page
 * with page and listRows, which default to 1 and 20. Hot-word clicks and wishes are the only state
 * written here, kept as the store's HotWords and Wishes parts. hotWords ranks category and tag
 * names by clicks, then by how many games carry them.
 */
public class GameRoutes {

    // orders (the gameOrder list the app shows): 1 hottest, 2 best rated, 3 newest; else recommended
    public static final String ORDER_HOT = "1";
    public static final String ORDER_SCORE = "2";
    public static final String ORDER_NEW = "3";

    /** The ranking lists (api/game/ranking "type"); "" is the home page's default ranking. */
    public static final String RANK_HOT = "1";
    public static final String RANK_NEW = "2";
    public static final String RANK_SCORE = "3";
    public static final String RANK_ONLINE = "4";
    public static final String RANK_MOD = "5";

    /** Open-server lists (api/server/index "type"). */
    public static final int SERVER_TODAY = 1;
    public static final int SERVER_COMING = 2;
    public static final int SERVER_OPENED = 3;

    private static final String[][] SIZES = {{"0", "全部大小"}, {"1", "100M以下"}, {"2", "100M-500M"}, {"3", "500M以上"}};
    private static final String[][] ORDERS = {{ORDER_HOT, "最热"}, {ORDER_NEW, "最新"}, {ORDER_SCORE, "好评"}};

    /** Search state: how often each hot word was clicked. */
    public static class HotWords {
        final Map<String, Integer> clicks = new LinkedHashMap<>();
    }

    /** Wishes: user id -> the user's wishes, oldest first. */
    public static class Wishes {
        public final Map<String, List<Map<String, String>>> byUser = new LinkedHashMap<>();
    }

    /** An endpoint given the request and the server's base URL (known once the server listens). */
    interface Handler {
        Map<String, Object> handle(Request r, String base) throws Exception;
    }

    static void add(StubServer server, String path, Handler handler) {
        server.route(path, r -> handler.handle(r, server.getBaseUrl()));
    }

    public static void register(StubServer server) {
        // classes and categories
        add(server, "api/game/getGameClassList", (r, base) -> ok(map("classList", idTitles(cat(r).classes()))));
        add(server, "api/game/getCateTheme", (r, base) -> ok(cateTheme(cat(r), r.get("classId", ""))));
        add(server, "api/game/cate", (r, base) -> ok(cateNav(cat(r), r.get("classId", "0"))));
        // lists
        add(server, "api/game/index", (r, base) -> ok(list(r, base, select(cat(r), r.get("classId", "0"), r.get("type", "0"),
                r.get("theme", ""), r.get("sizeId", "0"), null), r.get("order", ""))));
        add(server, "api/game/index_v1", (r, base) -> ok(list(r, base, select(cat(r), r.get("classId", "0"), r.get("type", "0"),
                r.get("theme", ""), "0", r.get("keyword", "")), ORDER_HOT)));
        add(server, "api/game/recommend", (r, base) -> ok(list(r, base, select(cat(r), r.get("classId", "0"), "0", "", "0", null)
                .stream().filter(g -> g.score() >= 8).collect(Collectors.toList()), ORDER_SCORE)));
        add(server, "api/game/speedUpList", (r, base) -> ok(list(r, base, select(cat(r), "0", "0", "", r.get("sizeId", "0"), null)
                .stream().filter(Game::isOnline).collect(Collectors.toList()), r.get("order", ""))));
        add(server, "api/game/modGameList", (r, base) -> ok(list(r, base, select(cat(r), "0", "0", "", r.get("sizeId", "0"), null)
                .stream().filter(Game::isMod).collect(Collectors.toList()), r.get("order", ""))));
        add(server, "api/game/newList", (r, base) -> ok(list(r, base, cat(r).all(), ORDER_NEW)));
        add(server, "api/game/subscribeGames", (r, base) -> ok(list(r, base, cat(r).all().stream()
                .filter(g -> g.addTime() * 1000 > System.currentTimeMillis()).collect(Collectors.toList()), ORDER_NEW)));
        add(server, "api/game/ranking", (r, base) -> ok(ranking(r, base, r.get("type", ""))));
        add(server, "api/game/getGameSp", (r, base) -> ok(list(r, base, HomeRoutes.section(cat(r), r.getInt("view_type", 1)), null)));
        add(server, "api/game/h5Games", (r, base) -> ok(map("list", h5Games(r, base))));
        add(server, "api/index/onlineList", (r, base) -> ok(online(r, base)));
        add(server, "api/server/index", (r, base) -> ok(servers(r, base)));
        // search
        add(server, "api/game/titleHints", (r, base) -> ok(map("list", cat(r).toJson(Catalogue.page(
                search(cat(r), r.get("keyword", "")), r.getInt("page", 1), r.getInt("listRows", 20)), base))));
        add(server, "api/game/clickHotWord", (r, base) -> {
            String word = r.get("keyword", "").trim();
            if (!word.isEmpty()) {
                r.store.part(HotWords.class).clicks.merge(word, 1, Integer::sum);
            }
            return ok(null);
        });
        add(server, "api/search/getHotKey", (r, base) -> ok(map("keyList", hotWords(r))));
        add(server, "api/search/index", (r, base) -> ok(searchIndex(r, base)));
        add(server, "api/game/submitCrackWish", (r, base) -> UserRoutes.withUser(r, user -> wish(r, user)));
        HomeRoutes.register(server);
    }

    /** A user's wish (api/game/submitCrackWish): a game the catalogue lacks, with a link and a remark. */
    static Map<String, Object> wish(Request r, Store.User user) {
        String name = r.get("gameName", "").trim();
        if (name.isEmpty()) {
            return fail(0, "请输入游戏名称");
        }
        Map<String, String> wish = new LinkedHashMap<>();
        wish.put("gameName", name);
        wish.put("url", r.get("url", ""));
        wish.put("remark", r.get("remark", ""));
        Wishes wishes = r.store.part(Wishes.class);
        wishes.byUser.computeIfAbsent(user.userId, k -> new ArrayList<>()).add(wish);
        long users = wishes.byUser.values().stream()
                .filter(list -> list.stream().anyMatch(w -> name.equals(w.get("gameName")))).count();
        return reply(1, "许愿成功，已有" + users + "位玩家许愿《" + name + "》", null);
    }

    static Catalogue cat(Request r) {
        return Catalogue.of(r.store);
    }

    static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    static List<Map<String, Object>> idTitles(List<Catalogue.IdTitle> items) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Catalogue.IdTitle item : items) {
            list.add(idTitle(item.id, item.title));
        }
        return list;
    }

    static Map<String, Object> idTitle(String id, String title) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("title", title);
        return m;
    }

    static List<Map<String, Object>> idTitles(String[][] items) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] item : items) {
            list.add(idTitle(item[0], item[1]));
        }
        return list;
    }

    /** "0" or empty means any. */
    static boolean any(String value) {
        return value == null || value.isEmpty() || "0".equals(value);
    }

    /** Size in MB from "612.4MB"; H5 games have none. */
    static double sizeMb(Game g) {
        return g.size == null || g.size.isEmpty() ? 0 : Double.parseDouble(g.size.replace("MB", ""));
    }

    static boolean sizeMatches(Game g, String sizeId) {
        double mb = sizeMb(g);
        switch (sizeId == null ? "0" : sizeId) {
            case "1":
                return mb < 100;
            case "2":
                return mb >= 100 && mb <= 500;
            case "3":
                return mb > 500;
            default:
                return true;
        }
    }

    /** The games of a class, category, tag and size whose name or tags hold the keyword ("0"/empty: any). */
    static List<Game> select(Catalogue cat, String classId, String cateId, String tag, String sizeId, String keyword) {
        return cat.all().stream()
                .filter(g -> any(classId) || classId.equals(g.classid))
                .filter(g -> any(cateId) || cateId.equals(g.cateId))
                .filter(g -> tag == null || tag.isEmpty() || g.tags.contains(tag))
                .filter(g -> sizeMatches(g, sizeId))
                .filter(g -> keyword == null || keyword.isEmpty() || matches(g, keyword))
                .collect(Collectors.toList());
    }

    static boolean matches(Game g, String keyword) {
        return g.title.toLowerCase().contains(keyword.trim().toLowerCase()) || g.tags.contains(keyword.trim());
    }

    /** Sorted copy: hottest (downloads), newest (published), best rated; else recommended (rating, then downloads). */
    static List<Game> sort(List<Game> games, String order) {
        Comparator<Game> byDownloads = Comparator.comparingInt(Game::downloads).reversed();
        Comparator<Game> c;
        if (ORDER_HOT.equals(order)) {
            c = byDownloads;
        } else if (ORDER_NEW.equals(order)) {
            c = Comparator.comparingLong(Game::addTime).reversed().thenComparing(byDownloads);
        } else if (ORDER_SCORE.equals(order) || order == null || order.isEmpty() || "0".equals(order)) {
            c = Comparator.comparingInt(Game::score).reversed().thenComparing(byDownloads);
        } else {
            c = byDownloads;
        }
        List<Game> sorted = new ArrayList<>(games);
        sorted.sort(c);
        return sorted;
    }

    /** JBeanGameList.DataBean: one page of the sorted games (order null: as given). */
    static Map<String, Object> list(Request r, String base, List<Game> games, String order) {
        List<Game> sorted = order == null ? games : sort(games, order);
        return map("list", cat(r).toJson(Catalogue.page(sorted, r.getInt("page", 1), r.getInt("listRows", 20)), base));
    }

    /** JBeanGameCateNav.DataBean for a class tab: "all", its categories (type 1) and tags (type 2); sizes and orders. */
    static Map<String, Object> cateTheme(Catalogue cat, String classId) {
        List<Game> games = select(cat, classId, "0", "", "0", null);
        List<Map<String, Object>> themes = new ArrayList<>();
        themes.add(cateThemeBean("0", "全部", 1));
        for (Catalogue.IdTitle cate : cat.categories()) {
            if (games.stream().anyMatch(g -> cate.id.equals(g.cateId))) {
                themes.add(cateThemeBean(cate.id, cate.title, 1));
            }
        }
        for (String tag : tags(games)) {
            themes.add(cateThemeBean(tag, tag, 2));
        }
        Map<String, Object> m = map("cateThemeList", themes);
        m.put("sizeCate", idTitles(SIZES));
        m.put("gameOrder", idTitles(ORDERS));
        return m;
    }

    static Map<String, Object> cateThemeBean(String oldId, String title, int type) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("oldId", oldId);
        m.put("title", title);
        m.put("type", type);
        return m;
    }

    /** The tags of these games, most used first. */
    static List<String> tags(List<Game> games) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Game g : games) {
            for (String tag : g.tags) {
                counts.merge(tag, 1, Integer::sum);
            }
        }
        return counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
                .map(Map.Entry::getKey).collect(Collectors.toList());
    }

    /** JBeanGameCateNav / JBeanGameCateSimple DataBean: categories, tags, sizes, orders, classes. */
    static Map<String, Object> cateNav(Catalogue cat, String classId) {
        Map<String, Object> m = map("gameCate", idTitles(cat.categories()));
        List<Map<String, Object>> themes = new ArrayList<>();
        for (String tag : tags(select(cat, classId, "0", "", "0", null))) {
            Map<String, Object> t = idTitle(tag, tag);
            t.put("theme", true);
            themes.add(t);
        }
        m.put("themeList", themes);
        m.put("sizeCate", idTitles(SIZES));
        m.put("gameOrder", idTitles(ORDERS));
        m.put("classList", idTitles(cat.classes()));
        return m;
    }

    /** A ranking: hot, new, best rated, online or MOD games; "" (home tab) is the hot ranking. */
    static Map<String, Object> ranking(Request r, String base, String type) {
        Catalogue cat = cat(r);
        List<Game> games;
        String order = ORDER_HOT;
        switch (type) {
            case RANK_NEW:
                games = cat.all();
                order = ORDER_NEW;
                break;
            case RANK_SCORE:
                games = cat.all();
                order = ORDER_SCORE;
                break;
            case RANK_ONLINE:
                games = cat.all().stream().filter(Game::isOnline).collect(Collectors.toList());
                break;
            case RANK_MOD:
                games = cat.all().stream().filter(Game::isMod).collect(Collectors.toList());
                break;
            default:
                games = cat.all();
        }
        List<Game> sorted = sort(games, order);
        int page = r.getInt("page", 1);
        int rows = r.getInt("listRows", 20);
        List<Map<String, Object>> list = new ArrayList<>();
        int rank = (page - 1) * rows;
        for (Game g : Catalogue.page(sorted, page, rows)) {
            Map<String, Object> m = cat.toJson(g, base);
            Map<String, Object> tag = new LinkedHashMap<>();
            tag.put("ranking_type", type);
            tag.put("name", String.valueOf(++rank));
            m.put("ranking_tag", tag);
            list.add(m);
        }
        Map<String, Object> data = map("list", list);
        data.put("topMode", false);
        return data;
    }

    /** BeanH5Game rows: the H5 games, hottest first. */
    static List<Map<String, Object>> h5Games(Request r, String base) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Game> games = sort(cat(r).all().stream().filter(Game::isH5).collect(Collectors.toList()), ORDER_HOT);
        for (Game g : Catalogue.page(games, r.getInt("page", 1), r.getInt("listRows", 20))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", g.title);
            m.put("titlepic", Catalogue.iconUrl(base, g));
            m.put("brief", g.smalltext);
            m.put("url", Catalogue.h5Url(base, g));
            list.add(m);
        }
        return list;
    }

    /** JBeanOnline.DataBean: page 1 has the banner game, newest and discounted online games; each page one category. */
    static Map<String, Object> online(Request r, String base) {
        Catalogue cat = cat(r);
        List<Game> online = cat.all().stream().filter(Game::isOnline).collect(Collectors.toList());
        int page = r.getInt("page", 1);
        Map<String, Object> m = new LinkedHashMap<>();
        if (page == 1) {
            m.put("banner_list", common(cat, base, "", sort(online, ORDER_HOT).subList(0, 1), 0));
            m.put("newest", common(cat, base, "最新网游", sort(online, ORDER_NEW).subList(0, 3), 0));
            m.put("discount", common(cat, base, "折扣网游", online.stream()
                    .filter(g -> g.payRebate != null && !"100".equals(g.payRebate)).limit(6).collect(Collectors.toList()), 0));
        }
        List<Map<String, Object>> types = new ArrayList<>();
        List<Catalogue.IdTitle> cates = cat.categories().stream()
                .filter(c -> online.stream().anyMatch(g -> c.id.equals(g.cateId))).collect(Collectors.toList());
        for (Catalogue.IdTitle c : Catalogue.page(cates, page, 2)) {
            Map<String, Object> item = common(cat, base, c.title, sort(online.stream().filter(g -> c.id.equals(g.cateId))
                    .collect(Collectors.toList()), ORDER_HOT), 19);
            item.put("extra_id", c.id);
            types.add(item);
        }
        m.put("typeList", types);
        return m;
    }

    /** A BeanCommon section: header and games. */
    static Map<String, Object> common(Catalogue cat, String base, String title, List<Game> games, int viewType) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("header_title", title);
        m.put("view_type", viewType);
        m.put("game_list", cat.toJson(games, base));
        return m;
    }

    /** BeanServer rows: a game's servers, or today's / coming / opened ones of all games. */
    static List<Map<String, Object>> servers(Request r, String base) {
        Catalogue cat = cat(r);
        long now = System.currentTimeMillis() / 1000;
        String gameId = r.get("gameId", "");
        int type = r.getInt("type", 0);
        List<Object[]> rows = new ArrayList<>(); // {game, index, server}
        for (Game g : cat.all()) {
            if (!gameId.isEmpty() && !gameId.equals(g.id)) {
                continue;
            }
            for (int i = 0; i < g.servers.size(); i++) {
                rows.add(new Object[]{g, i, g.servers.get(i)});
            }
        }
        Predicate<Catalogue.Server> keep = s -> true;
        if (type == SERVER_TODAY) {
            keep = s -> s.day == 0;
        } else if (type == SERVER_COMING) {
            keep = s -> s.openTime() > now;
        } else if (type == SERVER_OPENED) {
            keep = s -> s.openTime() <= now;
        }
        Predicate<Catalogue.Server> filter = keep;
        List<Object[]> kept = rows.stream().filter(o -> filter.test((Catalogue.Server) o[2])).collect(Collectors.toList());
        // coming servers soonest first, opened ones latest first (a game's own list: coming first)
        kept.sort(Comparator.comparingLong(o -> {
            long t = ((Catalogue.Server) o[2]).openTime();
            return t > now ? t - now : Long.MAX_VALUE / 2 + (now - t);
        }));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] o : Catalogue.page(kept, r.getInt("page", 1), r.getInt("listRows", 20))) {
            Game g = (Game) o[0];
            Catalogue.Server s = (Catalogue.Server) o[2];
            long t = s.openTime();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Integer.parseInt(g.id) * 10 + (int) o[1]);
            m.put("title", s.title);
            m.put("newstime", t);
            m.put("state", t > now ? "即将开服" : "已开服");
            m.put("status", t > now ? 0 : 1);
            m.put("today", s.day == 0);
            m.put("countdownSecond", Math.max(0, t - now));
            m.put("game", cat.toJson(g, base));
            list.add(m);
        }
        return list;
    }

    /** Games whose name, tags or category name hold the keyword, best matches (name) first, then hottest. */
    static List<Game> search(Catalogue cat, String keyword) {
        String k = keyword.trim().toLowerCase();
        if (k.isEmpty()) {
            return new ArrayList<>();
        }
        List<Game> byName = new ArrayList<>();
        List<Game> byTag = new ArrayList<>();
        for (Game g : sort(cat.all(), ORDER_HOT)) {
            if (g.title.toLowerCase().contains(k)) {
                byName.add(g);
            } else if (g.tags.contains(keyword.trim()) || cat.categoryName(g.cateId).equals(keyword.trim())) {
                byTag.add(g);
            }
        }
        byName.addAll(byTag);
        return byName;
    }

    /**
     * CateThemeBean rows: the category and tag names (a tap on one opens that category in the
     * classify tab), the most clicked first (clickHotWord), then those with the most games; 10 at most.
     */
    static List<Map<String, Object>> hotWords(Request r) {
        Catalogue cat = cat(r);
        Map<String, Integer> clicks = r.store.part(HotWords.class).clicks;
        Map<String, Integer> games = new LinkedHashMap<>();
        for (Catalogue.IdTitle c : cat.categories()) {
            games.put(c.title, (int) cat.all().stream().filter(g -> c.id.equals(g.cateId)).count());
        }
        for (Game g : cat.all()) {
            for (String tag : g.tags) {
                games.merge(tag, 1, Integer::sum);
            }
        }
        List<String> words = new ArrayList<>(games.keySet());
        words.sort(Comparator.comparingInt((String w) -> clicks.getOrDefault(w, 0)).reversed()
                .thenComparing(Comparator.comparingInt((String w) -> games.get(w)).reversed()));
        List<Map<String, Object>> list = new ArrayList<>();
        for (String word : words.subList(0, Math.min(10, words.size()))) {
            list.add(cateThemeBean(word, word, 0));
        }
        return list;
    }

    /** JBeanSearchIndex.DataBean: type 1 games (orderType 2 newest, else best match), sized; other types have none here. */
    static Map<String, Object> searchIndex(Request r, String base) {
        Catalogue cat = cat(r);
        String keyword = r.get("keyword", "").trim();
        Map<String, Object> m = new LinkedHashMap<>();
        List<Game> games = "1".equals(r.get("type", "1")) ? search(cat, keyword) : new ArrayList<>();
        String sizeId = r.get("sizeId", "0");
        games = games.stream().filter(g -> sizeMatches(g, sizeId)).collect(Collectors.toList());
        if ("2".equals(r.get("orderType"))) {
            games = sort(games, ORDER_NEW);
        }
        m.put("game_list", cat.toJson(Catalogue.page(games, r.getInt("page", 1), r.getInt("listRows", 20)), base));
        m.put("card_list", new ArrayList<>());
        m.put("newsList", new ArrayList<>());
        // a keyword that names a tag gets the "games with this tag" tip
        for (Game g : cat.all()) {
            if (g.tags.contains(keyword)) {
                Map<String, Object> cate = idTitle(keyword, keyword);
                cate.put("type", 2);
                m.put("gameCate", cate);
                break;
            }
        }
        return m;
    }
}
