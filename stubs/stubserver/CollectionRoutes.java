// Stand-in for the app's own HTTP server (which can't be had): game collections (合集). The app has
// no call that creates one (its "add collection" form only shows a notice), so the server builds
// them: one per catalogue category, with that category's games (the home shows one;
// api/collect/gameCollect pages its games). JSON names are those of BeanHomeCollectIndex,
// BeanHomeCollect and JBeanGameCollect.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Request;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

public class CollectionRoutes {

    public static void register(StubServer server) {
        server.route("api/collect/getUpCollectList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Catalogue.IdTitle cate : Catalogue.page(Catalogue.of(r.store).categories(), r.getInt("page", 1), 10)) {
                list.add(collection(r, server.getBaseUrl(), cate));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return ok(data);
        });
        // a collection (GameCollectMainActivity: the home's banner, push type 31) and a page of its games
        server.route("api/collect/gameCollect", r -> info(r, server.getBaseUrl(), true));
        server.route("api/collect/getUpCollectInfo", r -> info(r, server.getBaseUrl(), false));
    }

    /** A collection by its id, with a page of its games if asked. */
    static Map<String, Object> info(Request r, String base, boolean withGames) {
        Catalogue.IdTitle cate = category(r, r.get("id"));
        if (cate == null) {
            return fail(0, "合集不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("info", collection(r, base, cate));
        if (withGames) {
            data.put("list", Catalogue.of(r.store).toJson(Catalogue.page(games(r, cate), r.getInt("page", 1), 20), base));
        }
        return ok(data);
    }

    static Catalogue.IdTitle category(Request r, String id) {
        for (Catalogue.IdTitle cate : Catalogue.of(r.store).categories()) {
            if (cate.id.equals(id)) {
                return cate;
            }
        }
        return null;
    }

    /** A collection's games: its category's. */
    static List<Catalogue.Game> games(Request r, Catalogue.IdTitle cate) {
        List<Catalogue.Game> games = new ArrayList<>();
        for (Catalogue.Game game : Catalogue.of(r.store).all()) {
            if (cate.id.equals(game.cateId)) {
                games.add(game);
            }
        }
        return games;
    }

    /** BeanHomeCollect: a category's games, its banner that of the first game. */
    static Map<String, Object> collection(Request r, String base, Catalogue.IdTitle cate) {
        Catalogue catalogue = Catalogue.of(r.store);
        List<Catalogue.Game> games = games(r, cate);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", cate.id);
        m.put("title", cate.title + "合集");
        m.put("subtitle", games.size() + "款" + cate.title + "游戏");
        m.put("desc", "平台精选的" + cate.title + "游戏，共" + games.size() + "款。");
        String banner = games.isEmpty() ? "" : Catalogue.bannerUrl(base, games.get(0));
        m.put("banner", banner);
        m.put("listBanner", banner);
        m.put("game_list", catalogue.toJson(games, base));
        return m;
    }
}
