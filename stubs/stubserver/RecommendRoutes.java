// Stand-in for the app's own HTTP server (which can't be had): player recommendations of catalogue
// games. The app opens the server's publish page (h5/game_recommend/index, a plain form that
// posts to api/game/addGameRecommend) to write one (one by the player rec_writer is there from the
// start), keeps a draft until it is published, lists them per game or the user's own, shows one
// with the viewer's thumb, and counts thumbs once per user.
// JSON names are those of JBeanPlayerRecommendList and JBeanPlayerRecommendInfo.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.SocialState.Recommend;
import stubserver.StubServer.Request;
import stubserver.Store.User;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.reply;
import static stubserver.UserRoutes.withUser;

public class RecommendRoutes {

    public static final int MIN_LENGTH = 10;
    public static final int MAX_LENGTH = 2000;

    public static void register(StubServer server) {
        seed(server.getStore());
        server.file("h5/game_recommend/", path -> page());
        // status 1 publishes, else keeps a draft; id: the draft being edited
        server.route("api/game/addGameRecommend", r -> withUser(r, user -> add(r, user)));
        server.route("api/game/getRecommendDraft", r -> withUser(r, user -> {
            Map<String, Object> data = new LinkedHashMap<>();
            Recommend draft = draftOf(state(r), user);
            Catalogue.Game game = draft == null ? null : Catalogue.of(r.store).game(draft.gameId);
            if (game != null) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("id", String.valueOf(draft.id));
                d.put("game", Catalogue.of(r.store).toJson(game, server.getBaseUrl()));
                data.put("draft", d);
            }
            return ok(data);
        }));
        // gameId: that game's; type 1: the user's own (drafts too); else all published, newest first
        server.route("api/game/getRecommendList", r -> {
            User user = r.user();
            boolean mine = "1".equals(r.get("type"));
            if (mine && user == null) {
                return fail(UserRoutes.NOT_LOGGED_IN, "请先登录");
            }
            String gameId = r.get("gameId", "");
            List<Recommend> all = new ArrayList<>();
            for (Recommend rec : state(r).recommends.values()) {
                boolean shown = mine ? rec.userId.equals(user.userId) : rec.published;
                if (shown && (gameId.isEmpty() || gameId.equals(rec.gameId))) {
                    all.add(0, rec);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Recommend rec : Catalogue.page(all, r.getInt("page", 1), r.getInt("listRows", 20))) {
                list.add(json(server, r, rec));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return ok(data);
        });
        server.route("api/game/getRecommendInfo", r -> {
            Recommend rec = state(r).recommends.get(UserRoutes.parseInt(r.get("id"), 0));
            if (rec == null || (!rec.published && (r.user() == null || !rec.userId.equals(r.user().userId)))) {
                return fail(0, "推荐不存在");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("content", rec.content);
            info.put("thumb", r.user() != null && rec.thumbs.contains(r.user().userId));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("info", info);
            return ok(data);
        });
        // type 1: thumb up, 0: take it back
        server.route("api/game/recommendThumb", r -> withUser(r, user -> {
            Recommend rec = state(r).recommends.get(UserRoutes.parseInt(r.get("reId"), 0));
            if (rec == null || !rec.published) {
                return fail(0, "推荐不存在");
            }
            if ("1".equals(r.get("type"))) {
                return rec.thumbs.add(user.userId) ? reply(1, "点赞成功", null) : fail(0, "已经赞过了");
            }
            return rec.thumbs.remove(user.userId) ? reply(1, "已取消点赞", null) : fail(0, "还没有点赞");
        }));
    }

    /** A recommendation published when the server starts, by a player who can log in (rec_writer / writer123). */
    static void seed(Store store) {
        User user = store.userByName("rec_writer");
        if (user == null) {
            user = store.createUser("rec_writer", "", "writer123");
        }
        user.nickname = "推荐达人";
        Recommend rec = store.part(SocialState.class).newRecommend(user);
        rec.gameId = "1001";
        rec.content = "仙侠题材做得很用心，回合制不累，每天上线领完福利就能轻松升级，适合上班族。";
        rec.published = true;
        rec.time = System.currentTimeMillis() / 1000 - 86400;
    }

    static SocialState state(Request r) {
        return r.store.part(SocialState.class);
    }

    static Recommend draftOf(SocialState state, User user) {
        for (Recommend rec : state.recommends.values()) {
            if (!rec.published && rec.userId.equals(user.userId)) {
                return rec;
            }
        }
        return null;
    }

    static Map<String, Object> add(Request r, User user) {
        SocialState state = state(r);
        if (Catalogue.of(r.store).game(r.get("gameId")) == null) {
            return fail(0, "请选择要推荐的游戏");
        }
        String content = r.get("content", "").trim();
        boolean publish = "1".equals(r.get("status"));
        if (publish && content.length() < MIN_LENGTH) {
            return fail(0, "推荐理由至少" + MIN_LENGTH + "个字");
        }
        if (content.length() > MAX_LENGTH) {
            return fail(0, "推荐理由不能超过" + MAX_LENGTH + "字");
        }
        Recommend rec = state.recommends.get(UserRoutes.parseInt(r.get("id"), 0));
        if (rec == null || rec.published || !rec.userId.equals(user.userId)) {
            rec = draftOf(state, user);
        }
        if (rec == null) {
            rec = state.newRecommend(user);
        }
        rec.gameId = r.get("gameId");
        rec.content = content;
        rec.published = publish;
        rec.time = System.currentTimeMillis() / 1000;
        return reply(1, publish ? "发布成功" : "草稿已保存", null);
    }

    /** JBeanPlayerRecommendList.DataBean.DataList; status 1 published, 0 draft. */
    static Map<String, Object> json(StubServer server, Request r, Recommend rec) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", rec.id);
        m.put("content", rec.content);
        m.put("reason", rec.content.length() > 60 ? rec.content.substring(0, 60) + "…" : rec.content);
        m.put("create_time", rec.time);
        m.put("status", rec.published ? 1 : 0);
        Catalogue.Game game = Catalogue.of(r.store).game(rec.gameId);
        m.put("game", game == null ? null : Catalogue.of(r.store).toJson(game, server.getBaseUrl()));
        m.put("user", CommentRoutes.author(r.store, rec.userId));
        return m;
    }

    /** The publish page: a form the logged-in user fills in the app's web view (token from the BOX bridge). */
    static StubServer.Upload page() {
        String html = "<html><head><meta charset=\"utf-8\"><title>玩家推荐</title></head><body>"
                + "<h3>写推荐</h3><textarea id=\"content\" rows=\"8\" style=\"width:100%\"></textarea>"
                + "<p><button onclick=\"send(0)\">存草稿</button> <button onclick=\"send(1)\">发布</button></p>"
                + "<p id=\"msg\"></p><script>"
                + "var q=new URLSearchParams(location.search);"
                + "function send(status){var f=new URLSearchParams();f.append('gameId',q.get('game_id')||'');"
                + "f.append('id',q.get('id')||'');f.append('status',status);"
                + "f.append('content',document.getElementById('content').value);"
                + "f.append('token',window.BOX&&BOX.getToken?BOX.getToken():'');"
                + "fetch('/api/game/addGameRecommend',{method:'POST',body:f}).then(function(x){return x.json();})"
                + ".then(function(j){document.getElementById('msg').innerText=j.msg;});}"
                + "</script></body></html>";
        StubServer.Upload file = new StubServer.Upload();
        file.contentType = "text/html; charset=utf-8";
        file.data = html.getBytes(StandardCharsets.UTF_8);
        return file;
    }
}
