// Stand-in for the app's own HTTP server (which can't be had) and for the outside sites the tab and zyb sub-apps
// read (their addresses go to this server's same paths when AppEnvironment points at it): the home page's download
// activity (a page of prizes for the hottest online game: gift codes, one of them bought with gold, each taken once
// per user for one of the user's sub-accounts in the game), the user's reserved games,
// the tab sub-app's news list (api/news/message) with a page per item, its wallpapers (apiAlbum.php) and videos
// (api/ios_data/aList), and the zyb circles (posts and their comments). All are computed from the Catalogue.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import stubserver.Catalogue.Game;
import stubserver.StubServer.Request;
import stubserver.TabRoutes.Article;

import static stubserver.GameRoutes.add;
import static stubserver.GameRoutes.cat;
import static stubserver.GameRoutes.map;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.UserRoutes.withUser;

public class MoreRoutes {

    static final int PER_PAGE = 10;

    /** The prizes each user took (prize id, its code), by user id. */
    public static class Prizes {
        public final Map<String, Map<Integer, String>> taken = new LinkedHashMap<>();
    }

    /** The activity's prizes: id, section (total or gold), title, condition, gold price. */
    static final Object[][] PRIZES = {{101, "total", "登录礼包", "登录游戏即可使用", 0}, {102, "total", "新手礼包", "创建角色后使用", 0},
            {201, "gold", "金币礼包", "兑换后在游戏内使用", 50}};

    @SuppressWarnings("unchecked")
    public static void register(StubServer server) {
        // home: the download activity (JBeanHomeDownAct), its prizes (JBeanHomeDownActInfo), taking a prize
        add(server, "api/index/getDownActivity", (r, base) -> ok(map("game_list", List.of(activity(r, base)))));
        add(server, "api/index/getDownActivityInfo", (r, base) -> {
            if (!String.valueOf(activity(r, base).get("id")).equals(r.get("id", ""))) {
                return fail(0, "活动不存在");
            }
            Map<String, Object> list = new LinkedHashMap<>();
            for (String section : new String[]{"total", "gold", "wealth"}) {
                list.put(section, prizes(r, base, section));
            }
            list.put("info", activity(r, base));
            return ok(map("list", list));
        });
        add(server, "api/index/receiveRrize", (r, base) -> withUser(r, user -> takePrize(r, user)));
        // my games' reservations: the games the user reserved (api/game/subscribe), newest first
        add(server, "api/user/subscribeGames", (r, base) -> withUser(r, user -> {
            Set<String> ids = r.store.part(WelfareState.class).subscribed(user.userId);
            Map<String, Object> data = GameRoutes.list(r, base, cat(r).all().stream().filter(g -> ids.contains(g.id))
                    .collect(Collectors.toList()), GameRoutes.ORDER_NEW);
            for (Object game : (List<?>) data.get("list")) {
                ((Map<String, Object>) game).put("subscribed", 1);
            }
            return ok(data);
        }));
        // tab: the news of a class (JBeanNewsMessage), each item's page
        add(server, "api/news/message", (r, base) -> ok(newsMessages(r, base)));
        server.page("news/page", r -> {
            Map<String, Object> news = GameDetailRoutes.newsItem(r, r.get("id", "")); // a game's own news
            if (news != null) {
                return WebPages.page((String) news.get("title"), "<p>" + news.get("newstext") + "</p>");
            }
            Article a = TabRoutes.article(r, r.get("id", ""));
            return a == null ? WebPages.page("资讯不存在", "") : WebPages.page(a.title, "<p>" + a.game.newstext + "</p>");
        });
        // tab: wallpapers (JBeanWallPaper, each game's screenshots) and videos (JBeanVideo, each game's clip)
        add(server, "apiAlbum.php", (r, base) -> ok(wallpapers(r, base)));
        add(server, "api/ios_data/aList", (r, base) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Game g : Catalogue.page(cat(r).all(), r.getInt("page", 1), PER_PAGE)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("title", g.title + " 实机演示");
                m.put("pic", Catalogue.bannerUrl(base, g));
                m.put("url", VideoRoutes.url(server, g));
                list.add(m);
            }
            return ok(list);
        });
        // zyb: a game tag's circle posts (JBeanZybCircle), hot or new, and a post's comments
        add(server, "api/ios_data/getBoxQuanZi", (r, base) -> ok(circle(r, base)));
        add(server, "api/ios_data/getBoxQuanZiComment", (r, base) -> {
            Article a = TabRoutes.article(r, r.get("quanzi_id", ""));
            return a == null ? fail(0, "帖子不存在") : ok(circleComments(a, r.get("user_id", ""), r.getInt("type", 2)));
        });
    }

    /** The activity: a page of the hottest online game (GameListBean). */
    static Map<String, Object> activity(Request r, String base) {
        Game game = GameRoutes.sort(cat(r).all().stream().filter(Game::isOnline).collect(Collectors.toList()),
                GameRoutes.ORDER_HOT).get(0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", 1);
        m.put("actType", 1);
        m.put("game_id", game.id);
        m.put("bgImg", Catalogue.bannerUrl(base, game));
        m.put("bg_color", "#2B4C7E");
        m.put("scale", 2.0);
        m.put("fontImg", Catalogue.iconUrl(base, game));
        m.put("jumpUrl", "");
        m.put("explain", "《" + game.title + "》下载有礼：每个奖励每个账号限领一次，领取时选择游戏小号；金币礼包消耗金币兑换。");
        return m;
    }

    /** A section's prizes (TotalBean), marked taken for the logged-in user. */
    static List<Map<String, Object>> prizes(Request r, String base, String section) {
        Game game = cat(r).game((String) activity(r, base).get("game_id"));
        Store.User user = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] p : PRIZES) {
            if (p[1].equals(section)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", p[0]);
                m.put("cardType", 1);
                m.put("title", game.title + p[2]);
                m.put("control", p[3]);
                m.put("gold", p[4]);
                m.put("img", Catalogue.iconUrl(base, game));
                m.put("isReceive", user != null && r.store.part(Prizes.class).taken
                        .getOrDefault(user.userId, Map.of()).containsKey((Integer) p[0]));
                list.add(m);
            }
        }
        return list;
    }

    /** Takes a prize once for one of the user's sub-accounts in the game, paying its gold; answers its code (BeanCard). */
    static Map<String, Object> takePrize(Request r, Store.User user) {
        Object[] prize = null;
        for (Object[] p : PRIZES) {
            if (String.valueOf(p[0]).equals(r.get("id", ""))) {
                prize = p;
            }
        }
        if (prize == null) {
            return fail(0, "奖励不存在");
        }
        String gameId = (String) activity(r, "").get("game_id");
        String xhId = r.get("xh_id", "");
        if (r.store.part(TradeState.class).xiaohaosIn(user.userId, gameId).stream().noneMatch(a -> String.valueOf(a.id).equals(xhId))) {
            return fail(0, "请选择游戏小号");
        }
        Map<Integer, String> taken = r.store.part(Prizes.class).taken.computeIfAbsent(user.userId, k -> new LinkedHashMap<>());
        if (taken.containsKey((Integer) prize[0])) {
            return fail(0, "你已领取过该奖励");
        }
        int gold = (Integer) prize[4];
        if (user.gold < gold) {
            return fail(0, "金币不足");
        }
        user.gold -= gold;
        String code = "DL" + prize[0] + String.format("%06d", Math.abs((user.userId + xhId).hashCode()) % 1000000);
        taken.put((Integer) prize[0], code);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", String.valueOf(prize[0]));
        card.put("title", prize[2]);
        card.put("cardpass", code);
        card.put("cardtext", prize[3]);
        return ok(card);
    }

    /** JBeanNewsMessage.DataBean: a page of the class's news, each opening its page on this server. */
    static Map<String, Object> newsMessages(Request r, String base) {
        List<Game> games = cat(r).all();
        int page = r.getInt("page", 1);
        int rows = r.getInt("listRows", 20);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * rows; i < Math.min(page * rows, games.size()); i++) {
            Article a = TabRoutes.article(games, "m" + r.get("classId", "0"), i, false);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", a.title);
            m.put("smalltext", a.game.newstext);
            m.put("newstime", a.time / 1000);
            m.put("titlepic", Catalogue.bannerUrl(base, a.game));
            m.put("titleurl", base + "news/page?id=" + a.id);
            list.add(m);
        }
        Map<String, Object> data = map("list", list);
        data.put("hotList", "");
        return data;
    }

    /** JBeanWallPaper's list: every screenshot of the catalogue, a page at a time ("p" is "null" for the first). */
    static List<Map<String, Object>> wallpapers(Request r, String base) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Game g : cat(r).all()) {
            for (int n = 1; n <= g.screenshots; n++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("title", g.title + " 壁纸" + n);
                m.put("pic", Catalogue.pictureUrl(base, g, n));
                all.add(m);
            }
        }
        String p = r.get("p", "null");
        return Catalogue.page(all, p.matches("\\d+") ? Integer.parseInt(p) : 1, PER_PAGE);
    }

    static String poster(Article a) {
        return a.game.title + "老玩家";
    }

    /** A circle post of the tag's list: a player of its game writes about it, with the game's screenshots. */
    static Map<String, Object> post(Article a, String base) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("idForWeb", a.id);
        m.put("user_id", a.id);
        m.put("userName", poster(a));
        m.put("avatarUrl", Catalogue.iconUrl(base, a.game));
        m.put("content", a.game.newstext);
        m.put("goodCount", a.game.downloads() / 1000);
        m.put("commentCount", a.game.score());
        m.put("publishTime", a.time);
        List<Map<String, Object>> pictures = new ArrayList<>();
        for (int n = 1; n <= Math.min(3, a.game.screenshots); n++) {
            pictures.add(Map.of("imageUrl", Catalogue.pictureUrl(base, a.game, n),
                    "thumbnailImageUrl", Catalogue.pictureUrl(base, a.game, n)));
        }
        m.put("resourceList", pictures);
        return m;
    }

    /** JBeanZybCircle's list: type 1 hot (most liked first), else newest first; a page at a time. */
    static List<Map<String, Object>> circle(Request r, String base) {
        List<Game> games = cat(r).all();
        List<Map<String, Object>> posts = new ArrayList<>();
        for (int i = 0; i < games.size(); i++) {
            posts.add(post(TabRoutes.article(games, "q" + r.get("game_tag_id", "0"), i, false), base));
        }
        if (r.getInt("type", 2) == 1) {
            posts.sort(Comparator.comparingInt((Map<String, Object> m) -> (Integer) m.get("goodCount")).reversed());
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> post : Catalogue.page(posts, r.getInt("page", 1), PER_PAGE)) {
            list.add(TabRoutes.wrap(post));
        }
        return list;
    }

    /** JBeanZybCircleComment's list: one comment per rating point, every third by the poster; only the poster's
     *  when user_id is the poster's; newest first (time 2) or oldest first (3). */
    static List<Map<String, Object>> circleComments(Article a, String userId, int time) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < a.game.score(); i++) {
            boolean byPoster = i % 3 == 0;
            if (!userId.isEmpty() && !(byPoster && userId.equals(a.id))) {
                continue;
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("userName", byPoster ? poster(a) : a.game.title + "玩家" + (i + 10));
            c.put("avatarUrl", "");
            c.put("content", byPoster ? "楼主补充：" + a.game.size + "，" + a.game.version + "版" : "《" + a.game.title + "》"
                    + a.game.tags.get(i % a.game.tags.size()) + "玩法不错");
            c.put("publishTime", a.time + (i + 1) * 3600 * 1000L);
            c.put("comments", new ArrayList<>());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("data", c);
            item.put("view_type", 3);
            list.add(item);
        }
        if (time != 3) {
            java.util.Collections.reverse(list);
        }
        return list;
    }
}
