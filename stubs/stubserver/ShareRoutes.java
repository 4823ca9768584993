// Stand-in for the app's own HTTP server (which can't be had): what a share carries. api/common/shareInfo
// answers the title, text, picture and link (JBeanShareInfo) of a game's video (type 1, by the game's id), a
// news item (2) or a sub-account listing (3), from the server's own data; the link is a page of this server
// showing that item to whoever opens it.
package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Request;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.TradeRoutes.escape;

public class ShareRoutes {

    // the type values the app sends
    static final String VIDEO = "1", NEWS = "2", LISTING = "3";

    public static void register(StubServer server) {
        server.route("api/common/shareInfo", r -> {
            Map<String, String> info = info(server, r);
            if (info == null) {
                return fail(0, "分享内容不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("shareInfo", info);
            data.put("url", info.get("url"));
            return ok(data);
        });
        // the shared link: the item as a page
        server.page("share", r -> {
            Map<String, String> info = info(server, r);
            if (info == null) {
                return WebPages.page("分享内容不存在", "");
            }
            return WebPages.page(escape(info.get("title")), "<p><img src=\"" + info.get("icon") + "\"></p>"
                    + (info.containsKey("video") ? "<p><video src=\"" + info.get("video") + "\" controls></video></p>" : "")
                    + "<p>" + escape(info.get("text")) + "</p>");
        });
    }

    /** ShareInfo of the type and id of the request, or null when there is no such item. */
    static Map<String, String> info(StubServer server, Request r) {
        String base = server.getBaseUrl();
        String type = r.get("type", "");
        String id = r.get("id", "");
        Map<String, String> info = new LinkedHashMap<>();
        if (VIDEO.equals(type)) {
            Catalogue.Game game = Catalogue.of(r.store).game(id);
            if (game == null) {
                return null;
            }
            info.put("title", game.title + " 视频");
            info.put("text", game.smalltext);
            info.put("icon", Catalogue.pictureUrl(base, game, 1));
            info.put("video", VideoRoutes.url(server, game));
        } else if (NEWS.equals(type)) {
            Map<String, Object> news = GameDetailRoutes.newsItem(r, id);
            if (news == null) {
                return null;
            }
            info.put("title", String.valueOf(news.get("title")));
            info.put("text", String.valueOf(news.get("newstext")));
            info.put("icon", String.valueOf(news.get("titlepic")));
        } else if (LISTING.equals(type)) {
            TradeState.Trade t = r.store.part(TradeState.class).trades.get(r.getInt("id", 0));
            Catalogue.Game game = t == null ? null : Catalogue.of(r.store).game(t.gameId);
            if (game == null) {
                return null;
            }
            List<String> images = TradeRoutes.urls(r, t.images);
            info.put("title", t.title);
            info.put("text", game.title + " " + t.gameArea + " 售价￥" + TradeRoutes.money(t.price) + " " + t.desc);
            info.put("icon", images.isEmpty() ? Catalogue.iconUrl(base, game) : images.get(0));
        } else {
            return null;
        }
        info.put("url", base + "share?type=" + type + "&id=" + id);
        return info;
    }
}
