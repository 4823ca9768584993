// Stand-in for the app's own HTTP server (which can't be had) and for the outside news site the zyb sub-app reads
// (its address goes to this server's same path when AppEnvironment points at it): the zyb news lists of each game
// tag, a news item's text and comments, the tab sub-app's strategy classes, lists and details, and its strategy games
// (a game's page, its strategies in each class, one strategy's page). The articles are
// computed from the Catalogue: each tag and each strategy class takes its games in turn.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.Catalogue.Game;
import stubserver.StubServer.Request;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

public class TabRoutes {

    /** The strategy classes (JBeanStrategyCate); each shows the catalogue's games from its own offset. */
    static final String[][] STRATEGY_CATES = {{"1", "新手攻略"}, {"2", "进阶技巧"}, {"3", "活动资讯"}};
    static final int PER_LIST = 10;
    static final long DAY = 24 * 3600 * 1000L;

    public static void register(StubServer server) {
        // zyb: news of a game tag (JBeanZybNews), one news item (JBeanZybNewsDetail), its comments
        server.route("api/ios_data/getBoxNewsList", r -> ok(newsList(r, server.getBaseUrl())));
        server.route("api/ios_data/getBoxNewsInfo", r -> {
            Article a = article(r, r.get("new_id", ""));
            return a == null ? fail(0, "资讯不存在") : ok(wrap(detail(a.title, a.game.newstext)));
        });
        server.route("api/ios_data/getBoxNewsComment", r -> {
            Article a = article(r, r.get("new_id", ""));
            return a == null ? fail(0, "资讯不存在") : ok(comments(a));
        });
        // tab: strategy classes, lists (info and news lists alike) and details
        server.route("api/info_package/cate", r -> {
            List<Map<String, Object>> cates = new ArrayList<>();
            for (String[] c : STRATEGY_CATES) {
                cates.add(GameRoutes.idTitle(c[0], c[1]));
            }
            return ok(cates);
        });
        server.route("api/info_package/infoList", r -> ok(strategyList(r, server.getBaseUrl())));
        server.route("api/info_package/newsList", r -> ok(strategyList(r, server.getBaseUrl())));
        server.route("api/info_package/infoDetail", r -> strategyDetail(r, server.getBaseUrl()));
        server.route("api/info_package/newsDetail", r -> strategyDetail(r, server.getBaseUrl()));
        // tab, my strategy games: the games to choose (the chosen ones, all, or all but the chosen when adding), a
        // game's page, its strategy classes and its strategies in one, a strategy with the game's others
        server.route("api/main_game/index", r -> ok(GameRoutes.map("list",
                Catalogue.page(strategyGames(r, server.getBaseUrl()), r.getInt("page", 1), r.getInt("listRows", 30)))));
        server.route("api/main_game/gameInfo", r -> {
            Game g = Catalogue.of(r.store).game(r.get("mgId", ""));
            if (g == null) {
                return fail(0, "游戏不存在");
            }
            List<Map<String, Object>> blocks = new ArrayList<>();
            if (r.getInt("page", 1) == 1) {
                blocks.add(block(1, "攻略分类", "list", strategyTags()));
                blocks.add(block(2, "游戏简介", "content", g.newstext));
                blocks.add(block(3, "热门攻略", "list", gameStrategies(r, g, "", server.getBaseUrl())));
            }
            Map<String, Object> m = GameRoutes.map("info", strategyGame(r, g, server.getBaseUrl()));
            m.put("list", blocks);
            return ok(m);
        });
        server.route("api/main_game/tagSet", r -> {
            Game g = Catalogue.of(r.store).game(r.get("mgId", ""));
            if (g == null) {
                return fail(0, "游戏不存在");
            }
            Map<String, Object> tags = GameRoutes.map("header_title", "攻略分类");
            tags.put("list", strategyTags());
            Map<String, Object> m = GameRoutes.map("game_info", strategyGame(r, g, server.getBaseUrl()));
            m.put("list", Collections.singletonList(tags));
            return ok(m);
        });
        server.route("api/main_game/newsList", r -> {
            Game g = Catalogue.of(r.store).game(r.get("mgId", ""));
            return g == null ? fail(0, "游戏不存在") : ok(GameRoutes.map("list", Catalogue.page(
                    gameStrategies(r, g, r.get("tagId", ""), server.getBaseUrl()), r.getInt("page", 1), PER_LIST)));
        });
        server.route("api/main_game/newsDetail", r -> {
            Article a = strategy(Catalogue.of(r.store).all(), r.get("id", ""));
            if (a == null) {
                return fail(0, "攻略不存在");
            }
            List<Map<String, Object>> others = gameStrategies(r, a.game, "", server.getBaseUrl());
            others.removeIf(s -> a.title.equals(s.get("title")));
            Map<String, Object> m = GameRoutes.map("info", "<h3>" + a.title + "</h3><p>" + a.game.newstext + "</p><p>"
                    + a.game.smalltext + "</p>");
            m.put("list", others);
            return ok(m);
        });
    }

    /** BeanStrategy: the catalogue's games that api/main_game/index lists (see its route). */
    static List<Map<String, Object>> strategyGames(Request r, String base) {
        Catalogue cat = Catalogue.of(r.store);
        List<String> ids = Arrays.asList(r.get("gameIds", "").split(","));
        List<Game> games = new ArrayList<>();
        if (r.getInt("isAdd", 0) == 1 || r.get("gameIds", "").isEmpty()) {
            cat.all().stream().filter(g -> !ids.contains(g.id)).forEach(games::add);
        } else {
            ids.stream().map(cat::game).filter(g -> g != null).forEach(games::add);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Game g : games) {
            Map<String, Object> m = GameRoutes.idTitle(g.id, g.title);
            m.put("icon", Catalogue.iconUrl(base, g));
            list.add(m);
        }
        return list;
    }

    /** BeanStrategyGame: a game's head on its strategy pages. */
    static Map<String, Object> strategyGame(Request r, Game g, String base) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", g.title);
        m.put("type", Catalogue.of(r.store).categoryName(g.cateId));
        m.put("icon", Catalogue.iconUrl(base, g));
        m.put("banner", Catalogue.bannerUrl(base, g));
        m.put("tag", g.tags);
        List<String> pictures = new ArrayList<>();
        for (int n = 1; n <= g.screenshots; n++) {
            pictures.add(Catalogue.pictureUrl(base, g, n));
        }
        m.put("morepic", pictures);
        return m;
    }

    /** The strategy classes as tags (BeanStrategyTag, BeanIntroduceList.NewList). */
    static List<Map<String, Object>> strategyTags() {
        List<Map<String, Object>> tags = new ArrayList<>();
        for (String[] c : STRATEGY_CATES) {
            tags.add(GameRoutes.idTitle(c[0], c[1]));
        }
        return tags;
    }

    static Map<String, Object> block(int viewType, String title, String key, Object value) {
        Map<String, Object> m = GameRoutes.map("view_type", viewType);
        m.put("header_title", title);
        m.put(key, value);
        return m;
    }

    /** The game's strategies (BeanIntroduceList.NewList) of a class, or of every class: in each class's list, the
     *  article that falls on the game. */
    static List<Map<String, Object>> gameStrategies(Request r, Game game, String cate, String base) {
        List<Game> games = Catalogue.of(r.store).all();
        int n = games.size();
        int index = 0;
        while (!games.get(index).id.equals(game.id)) {
            index++;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] c : STRATEGY_CATES) {
            if (cate.isEmpty() || cate.equals(c[0])) {
                int start = Math.abs(("s" + c[0]).hashCode()) % n;
                list.add(strategyBean(r, article(games, "s" + c[0], (index - start + n) % n, true), base));
            }
        }
        return list;
    }

    /** An article: the offset-th game of its list, ids "<list>-<offset>". */
    static class Article {
        String id;
        Game game;
        String title;
        long time;
    }

    static Article article(Request r, String id) {
        String[] parts = id.split("-");
        if (parts.length != 2) {
            return null;
        }
        try {
            return article(Catalogue.of(r.store).all(), parts[0], Integer.parseInt(parts[1]), parts[0].startsWith("s"));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Article article(List<Game> games, String list, int offset, boolean strategy) {
        if (games.isEmpty() || offset < 0 || offset >= games.size()) {
            return null;
        }
        int start = Math.abs(list.hashCode()) % games.size();
        Article a = new Article();
        a.id = list + "-" + offset;
        a.game = games.get((start + offset) % games.size());
        a.title = strategy ? "《" + a.game.title + "》" + catTitle(list) + "：" + a.game.smalltext
                : "《" + a.game.title + "》资讯：" + a.game.smalltext;
        a.time = System.currentTimeMillis() - offset * DAY;
        return a;
    }

    static String catTitle(String list) {
        for (String[] c : STRATEGY_CATES) {
            if (("s" + c[0]).equals(list)) {
                return c[1];
            }
        }
        return "攻略";
    }

    static List<Map<String, Object>> newsList(Request r, String base) {
        List<Game> games = Catalogue.of(r.store).all();
        String list = "n" + r.get("game_tag_id", "0");
        int page = r.getInt("page", 1);
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (page - 1) * PER_LIST; i < Math.min(page * PER_LIST, games.size()); i++) {
            Article a = article(games, list, i, false);
            Map<String, Object> article = new LinkedHashMap<>();
            article.put("idForWeb", a.id);
            article.put("title", a.title);
            article.put("commentCount", a.game.score());
            article.put("recommendCovers", Collections.singletonList(Catalogue.of(r.store).toJson(a.game, base).get("titlepic")));
            article.put("recommendTime", time(a.time));
            article.put("hasVideo", false);
            items.add(wrap(Collections.singletonMap("article", article)));
        }
        return items;
    }

    static Map<String, Object> wrap(Object data) {
        return Collections.singletonMap("data", data);
    }

    static Map<String, Object> detail(String title, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("content", content);
        return m;
    }

    /** The comments of an article: the game's players talk about it (one per rating point). */
    static List<Map<String, Object>> comments(Article a) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < a.game.score(); i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("nickname", a.game.title + "玩家" + (i + 1));
            m.put("avatar", "");
            m.put("content", i % 2 == 0 ? "《" + a.game.title + "》" + a.game.tags.get(0) + "玩法不错" : "已下载，" + a.game.size);
            m.put("created_at", time(a.time + (i + 1) * 3600 * 1000L));
            list.add(m);
        }
        return list;
    }

    static Map<String, Object> strategyList(Request r, String base) {
        List<Game> games = Catalogue.of(r.store).all();
        String list = "s" + r.get("id", STRATEGY_CATES[0][0]);
        String keyword = r.get("keyword", "");
        int page = r.getInt("page", 1);
        int rows = r.getInt("listRows", PER_LIST);
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < games.size(); i++) {
            Article a = article(games, list, i, true);
            if (a.title.contains(keyword)) {
                items.add(strategyBean(r, a, base));
            }
        }
        return GameRoutes.map("list", Catalogue.page(items, page, rows));
    }

    static Map<String, Object> strategyBean(Request r, Article a, String base) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Long.parseLong(a.id.substring(1).replace("-", "0")));
        m.put("title", a.title);
        m.put("pic", Catalogue.of(r.store).toJson(a.game, base).get("titlepic"));
        m.put("newsdate", time(a.time));
        m.put("onclick", String.valueOf(a.game.downloads() / 100));
        return m;
    }

    /** JBeanStrategyDetail: ids are the class id, a 0, then the offset (so 1 0 3 = class 1's fourth). */
    static Map<String, Object> strategyDetail(Request r, String base) {
        String id = r.get("id", "");
        List<Game> games = Catalogue.of(r.store).all();
        Article a = strategy(games, id);
        if (a == null) {
            return fail(0, "攻略不存在");
        }
        int zero = id.indexOf('0');
        String list = "s" + id.substring(0, zero);
        Map<String, Object> info = detail(a.title, "<p>" + a.game.newstext + "</p><p>" + a.game.smalltext + "</p>");
        info.put("newstime", a.time / 1000);
        List<Map<String, Object>> related = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            Article next = article(games, list, (Integer.parseInt(id.substring(zero + 1)) + i) % games.size(), true);
            related.add(strategyBean(r, next, base));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("info", info);
        m.put("list", related);
        return ok(m);
    }

    /** The strategy of an id (see strategyDetail), or null. */
    static Article strategy(List<Game> games, String id) {
        int zero = id.indexOf('0');
        if (zero <= 0) {
            return null;
        }
        try {
            return article(games, "s" + id.substring(0, zero), Integer.parseInt(id.substring(zero + 1)), true);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(t);
    }
}
