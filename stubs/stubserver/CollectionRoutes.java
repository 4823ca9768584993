// Stand-in for the app's own HTTP server (which can't be had): game collections (合集). The app has
// no call that creates one (its "add collection" form only shows a notice), so the server builds
// them: one per catalogue category, with that category's games. JSON names are those of
// BeanHomeCollectIndex and BeanHomeCollect.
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
                list.add(collection(server, r, cate));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return ok(data);
        });
        server.route("api/collect/getUpCollectInfo", r -> {
            for (Catalogue.IdTitle cate : Catalogue.of(r.store).categories()) {
                if (cate.id.equals(r.get("id"))) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("info", collection(server, r, cate));
                    return ok(data);
                }
            }
            return fail(0, "合集不存在");
        });
    }

    /** BeanHomeCollect: a category's games, its banner that of the first game. */
    static Map<String, Object> collection(StubServer server, Request r, Catalogue.IdTitle cate) {
        Catalogue catalogue = Catalogue.of(r.store);
        List<Catalogue.Game> games = new ArrayList<>();
        for (Catalogue.Game game : catalogue.all()) {
            if (cate.id.equals(game.cateId)) {
                games.add(game);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", cate.id);
        m.put("title", cate.title + "合集");
        m.put("subtitle", games.size() + "款" + cate.title + "游戏");
        m.put("desc", "平台精选的" + cate.title + "游戏，共" + games.size() + "款。");
        String banner = games.isEmpty() ? "" : Catalogue.bannerUrl(server.getBaseUrl(), games.get(0));
        m.put("banner", banner);
        m.put("listBanner", banner);
        m.put("game_list", catalogue.toJson(games, server.getBaseUrl()));
        return m;
    }
}
