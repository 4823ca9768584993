// Stand-in for the app's own HTTP server (which can't be had): the home page (api/index/indexV2),
// built from the Catalogue in the shapes MainHomeRecommendFragment and MainHomeAdapter read
// (JBeanHomePage: banner, tabAction, game_list sections by view_type, a collection under the hot
// games), each section's "more" list (api/game/getGameSp, in GameRoutes) and banner click counts
// (the download activity is in MoreRoutes).
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.Catalogue.Game;
import stubserver.StubServer.Request;

import static stubserver.GameRoutes.add;
import static stubserver.GameRoutes.cat;
import static stubserver.GameRoutes.map;
import static stubserver.GameRoutes.sort;
import static stubserver.StubServer.ok;

public class HomeRoutes {

    // home sections (MainHomeAdapter view types) and their "more" lists
    public static final int SECTION_HOT = 1;
    public static final int SECTION_NEW = 2;
    public static final int SECTION_SCORE = 3;
    public static final int SECTION_FOOT = 8;
    public static final int SECTION_CATE = 9;

    /** Banner clicks (api/statistics/banner), by banner id. */
    public static class BannerClicks {
        public final Map<String, Integer> clicks = new LinkedHashMap<>();
    }

    public static void register(StubServer server) {
        add(server, "api/index/indexV2", (r, base) -> ok(homePage(r, base, r.getInt("page", 1))));
        add(server, "api/week_welfare/index", (r, base) -> ok(map("weeekList", weekDays())));
        add(server, "api/week_welfare/item", (r, base) -> ok(map("info", weekItems(cat(r), base, r.getInt("type", 1)))));
        add(server, "api/statistics/banner", (r, base) -> {
            r.store.part(BannerClicks.class).clicks.merge(r.get("id", ""), 1, Integer::sum);
            return ok(null);
        });
    }

    /** All the games of a home section, in its order (what its "more" link lists). */
    public static List<Game> section(Catalogue cat, int viewType) {
        switch (viewType) {
            case SECTION_NEW:
                return sort(cat.all(), GameRoutes.ORDER_NEW);
            case SECTION_SCORE:
                return sort(cat.all(), GameRoutes.ORDER_SCORE).stream().filter(g -> g.score() >= 9).collect(Collectors.toList());
            default:
                return sort(cat.all(), GameRoutes.ORDER_HOT);
        }
    }

    static String sectionTitle(int viewType) {
        switch (viewType) {
            case SECTION_NEW:
                return "新游首发";
            case SECTION_SCORE:
                return "高分好评";
            default:
                return "热门推荐";
        }
    }

    /** The weekly welfare days: {type, day, theme, days of the week (0 Sunday) it is shown on first}. */
    private static final Object[][] WEEK = {{1, "周一", "新游首发", new int[]{1}}, {2, "周二", "折扣狂欢", new int[]{2}},
            {3, "周三", "好评精选", new int[]{3}}, {4, "周四", "新服预告", new int[]{4}}, {5, "周五", "H5畅玩", new int[]{5}},
            {6, "周末", "MOD乐园", new int[]{6, 0}}};

    /** WeekItemBean rows: one a day, each chosen first on its own days. */
    static List<Map<String, Object>> weekDays() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] day : WEEK) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", day[0]);
            m.put("content", day[1]);
            m.put("desc", day[2]);
            List<Integer> check = new ArrayList<>();
            for (int d : (int[]) day[3]) {
                check.add(d);
            }
            m.put("defaultCheck", check);
            list.add(m);
        }
        return list;
    }

    /** WeekWealItemBean rows of a day: its games (6 at most), each with why it is there. */
    static List<Map<String, Object>> weekItems(Catalogue cat, String base, int type) {
        List<Game> games;
        switch (type) {
            case 1:
                games = sort(cat.all(), GameRoutes.ORDER_NEW);
                break;
            case 2:
                games = cat.all().stream().filter(g -> g.firstPayRebate != null && !"100".equals(g.firstPayRebate))
                        .sorted((a, b) -> Integer.parseInt(a.firstPayRebate) - Integer.parseInt(b.firstPayRebate))
                        .collect(Collectors.toList());
                break;
            case 3:
                games = sort(cat.all(), GameRoutes.ORDER_SCORE);
                break;
            case 4:
                long now = System.currentTimeMillis() / 1000;
                games = cat.all().stream().filter(g -> Catalogue.nextServer(g) != null && Catalogue.nextServer(g).openTime() >= now)
                        .sorted(Comparator.comparingLong(g -> Catalogue.nextServer(g).openTime()))
                        .collect(Collectors.toList());
                break;
            case 5:
                games = sort(cat.all().stream().filter(Game::isH5).collect(Collectors.toList()), GameRoutes.ORDER_HOT);
                break;
            default:
                games = sort(cat.all().stream().filter(Game::isMod).collect(Collectors.toList()), GameRoutes.ORDER_HOT);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Game g : games.stream().limit(6).collect(Collectors.toList())) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("game", cat.toJson(g, base));
            String desc;
            if (type == 2) {
                desc = "首充" + Integer.parseInt(g.firstPayRebate) / 10.0 + "折";
            } else if (type == 4) {
                Catalogue.Server next = Catalogue.nextServer(g);
                desc = next.title + " " + new java.text.SimpleDateFormat("MM-dd HH:mm").format(next.openTime() * 1000);
            } else if (type == 1) {
                desc = g.addDate + " 上线";
            } else {
                desc = g.smalltext;
            }
            m.put("desc", desc);
            list.add(m);
        }
        return list;
    }

    /** JBeanHomePage.DataBean: page 1 banners, shortcuts and the game sections; page 2 the games of each class. */
    static Map<String, Object> homePage(Request r, String base, int page) {
        Catalogue cat = cat(r);
        Map<String, Object> data = new LinkedHashMap<>();
        List<Map<String, Object>> sections = new ArrayList<>();
        if (page == 1) {
            data.put("banner", banners(cat, base));
            data.put("tabAction", tabActions(base));
            for (int viewType : new int[]{SECTION_HOT, SECTION_NEW}) {
                sections.add(gameSection(cat, base, viewType));
            }
            // one collection (collect_list) under the hot games: that of the hottest game's category
            sections.get(0).put("collect_list", Collections.singletonList(CollectionRoutes.collection(r, base,
                    CollectionRoutes.category(r, section(cat, SECTION_HOT).get(0).cateId))));
            sections.add(cateSection(cat));
            sections.add(gameSection(cat, base, SECTION_SCORE));
        } else if (page == 2) {
            Map<String, Object> foot = new LinkedHashMap<>();
            foot.put("view_type", SECTION_FOOT);
            List<Map<String, Object>> footList = new ArrayList<>();
            for (Catalogue.IdTitle c : cat.classes()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("classId", c.id);
                m.put("title", c.title);
                m.put("games", cat.toJson(sort(GameRoutes.select(cat, c.id, "0", "", "0", null), GameRoutes.ORDER_HOT)
                        .stream().limit(4).collect(Collectors.toList()), base));
                footList.add(m);
            }
            foot.put("footList", footList);
            sections.add(foot);
        }
        data.put("game_list", sections);
        return data;
    }

    /** BannerBean rows (type 1: a game): the three best-rated BT games. */
    static List<Map<String, Object>> banners(Catalogue cat, String base) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Game g : sort(GameRoutes.select(cat, "107", "0", "", "0", null), GameRoutes.ORDER_SCORE).subList(0, 3)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", "b" + g.id);
            m.put("type", "1");
            m.put("title", g.title);
            m.put("titleimg", Catalogue.bannerUrl(base, g));
            m.put("scale", 2.25);
            m.put("game", cat.toJson(g, base));
            list.add(m);
        }
        return list;
    }

    /** BeanAction shortcuts; the codes are jump types of GameBoxHelper.dispatchPushAd. */
    static List<Map<String, Object>> tabActions(String base) {
        Object[][] actions = {{17, "", "排行榜"}, {18, "", "新游"}, {20, "107", "BT手游"}, {20, "40", "H5游戏"},
                {20, "49", "MOD游戏"}, {16, "", "领券"}};
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] a : actions) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("action_code", a[0]);
            m.put("extra_id", a[1]);
            m.put("text1", a[2]);
            m.put("icon_url", base + "img/action/" + a[0] + a[1] + ".png");
            list.add(m);
        }
        return list;
    }

    /** A BeanCommon game section: header, the first games and its view type (its "more" link). */
    static Map<String, Object> gameSection(Catalogue cat, String base, int viewType) {
        List<Game> games = section(cat, viewType);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("view_type", viewType);
        m.put("header_title", sectionTitle(viewType));
        m.put("sub_title", "共" + games.size() + "款");
        m.put("game_list", cat.toJson(games.stream().limit(6).collect(Collectors.toList()), base));
        return m;
    }

    /** The category module (BeanHomeGameCate): the classes (type 1) and the most used tags (type 2). */
    static Map<String, Object> cateSection(Catalogue cat) {
        String[] colors = {"#FF8A65", "#4FC3F7", "#81C784", "#BA68C8", "#FFB74D", "#4DB6AC", "#F06292", "#7986CB"};
        List<Map<String, Object>> list = new ArrayList<>();
        for (Catalogue.IdTitle c : cat.classes()) {
            list.add(gameCate(c.id, c.title, 1, colors[list.size() % colors.length]));
        }
        for (String tag : GameRoutes.tags(cat.all()).stream().limit(5).collect(Collectors.toList())) {
            list.add(gameCate(tag, tag, 2, colors[list.size() % colors.length]));
        }
        Map<String, Object> gameCate = new LinkedHashMap<>();
        gameCate.put("title", "游戏分类");
        gameCate.put("list", list);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("view_type", SECTION_CATE);
        m.put("gameCate", gameCate);
        return m;
    }

    static Map<String, Object> gameCate(String id, String title, int type, String color) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("title", title);
        m.put("type", type);
        m.put("bg_color", color);
        return m;
    }
}
