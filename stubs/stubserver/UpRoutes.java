// Stand-in for the app's own HTTP server (which can't be had): UP resources, games that players
// upload (the package goes through h5/apk/upAPk first and is served back from files/), their
// categories (the catalogue's), their detail (api/game/read of a UP id, with the uploader) and a
// catalogue game's UP resources (uploads named as it), uploaders' pages, follows of users,
// evaluations and collections of UP games. JSON names are those of the app's beans (JBeanUpCate, JBeanUpMyResource, BeanUpPublish,
// BeanUpLoader, BeanUserIndexInfo, BeanUpRes, BeanUpDynamic, BeanUpRankingTab, BeanGameLibraryMore).
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.SocialState.UpGame;
import stubserver.StubServer.Request;
import stubserver.Store.User;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.reply;
import static stubserver.UserRoutes.withUser;

public class UpRoutes {

    public static final int MAX_CATES = 2;

    public static void register(StubServer server) {
        server.route("api/game/getUpCate", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Catalogue.IdTitle cate : Catalogue.of(r.store).categories()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", cate.id);
                m.put("title", cate.title);
                list.add(m);
            }
            return ok(map("list", list));
        });
        server.route("api/user/upGame", r -> withUser(r, user -> upload(server, r, user)));
        server.route("api/user/getSelfUpGame", r -> withUser(r, user -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (UpGame game : of(state(r), user.userId)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(game.id));
                m.put("title", game.title);
                m.put("titlepic", icon(server, game));
                m.put("version", "1.0");
                m.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(game.time * 1000)));
                m.put("statusStr", "已发布");
                list.add(m);
            }
            return ok(map("list", list));
        }));
        server.route("api/user/getUpGameList", r -> ok(map("game_list", games(server, r, of(state(r), r.get("memId", ""))))));
        server.route("api/user/indexInfo", r -> {
            User up = r.store.userById(r.get("memId"));
            if (up == null) {
                return fail(0, "用户不存在");
            }
            User me = r.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_focus", me != null && state(r).followed(me.userId).contains(up.userId) ? 1 : 0);
            data.put("is_self", me != null && me.userId.equals(up.userId));
            data.put("up", upBean(state(r), up));
            return ok(data);
        });
        // type 1 follows the user, 0 stops following
        server.route("api/user/focusUser", r -> withUser(r, user -> {
            User up = r.store.userById(r.get("memId"));
            if (up == null) {
                return fail(0, "用户不存在");
            }
            if (up == user) {
                return fail(0, "不能关注自己");
            }
            if ("1".equals(r.get("type"))) {
                state(r).followed(user.userId).add(up.userId);
                return reply(1, "关注成功", null);
            }
            state(r).followed(user.userId).remove(up.userId);
            return reply(1, "已取消关注", null);
        }));
        server.route("api/user/getFocusUp", r -> withUser(r, user -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : Catalogue.page(new ArrayList<>(state(r).followed(user.userId)), r.getInt("page", 1), 20)) {
                User up = r.store.userById(id);
                if (up != null) {
                    list.add(upBean(state(r), up));
                }
            }
            return ok(map("list", list));
        }));
        server.route("api/user/getFocusUpGame", r -> withUser(r, user -> {
            List<UpGame> all = new ArrayList<>();
            for (UpGame game : state(r).upGames.values()) {
                if (state(r).followed(user.userId).contains(game.userId)) {
                    all.add(0, game);
                }
            }
            return ok(map("list", games(server, r, all)));
        }));
        // the uploader's comments, newest first
        server.route("api/user/getUpComment", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (SocialState.Comment c : Catalogue.page(CommentRoutes.mine(state(r), r.get("memId", "")), r.getInt("page", 1), 20)) {
                list.add(CommentRoutes.json(r, c, r.user()));
            }
            Map<String, Object> data = map("comment_list", list);
            data.put("is_hide", 0);
            return ok(data);
        });
        server.route("api/game/tabUpRanking", r -> {
            List<Map<String, Object>> tabs = new ArrayList<>();
            String[][] orders = {{GameRoutes.RANK_HOT, "热门榜"}, {GameRoutes.RANK_NEW, "新游榜"}, {GameRoutes.RANK_SCORE, "好评榜"}};
            for (String[] o : orders) {
                Map<String, Object> tab = new LinkedHashMap<>();
                tab.put("order", o[0]);
                tab.put("title", o[1]);
                tabs.add(tab);
            }
            return ok(map("tabList", tabs));
        });
        // type 1: good, 2: bad; one evaluation per user, which may change
        server.route("api/game/upGameEvaluate", r -> withUser(r, user -> {
            UpGame game = state(r).upGames.get(UserRoutes.parseInt(r.get("gameId"), 0));
            int type = r.getInt("type", 0);
            if (game == null || (type != 1 && type != 2)) {
                return fail(0, "资源不存在");
            }
            game.evaluations.put(user.userId, type);
            return reply(1, "评价成功", null);
        }));
        server.route("api/game/collectionUpGame", r -> withUser(r, user -> {
            UpGame game = state(r).upGames.get(UserRoutes.parseInt(r.get("gameId"), 0));
            if (game == null) {
                return fail(0, "资源不存在");
            }
            boolean collect = "1".equals(r.get("type"));
            if (collect) {
                game.collectors.add(user.userId);
            } else {
                game.collectors.remove(user.userId);
            }
            return reply(1, collect ? "收藏成功" : "已取消收藏", collect);
        }));
        // a category's UP games
        server.route("api/game/upSpMore", r -> {
            String cate = r.get("id", "");
            List<UpGame> all = new ArrayList<>();
            for (UpGame game : state(r).upGames.values()) {
                if (game.cates.contains(cate)) {
                    all.add(0, game);
                }
            }
            Map<String, Object> data = map("game_list", games(server, r, all));
            data.put("title", Catalogue.of(r.store).categoryName(cate));
            return ok(data);
        });
    }

    static SocialState state(Request r) {
        return r.store.part(SocialState.class);
    }

    static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    /** The checks of an upload: a package sent to this server, a name, 5-1000 words, 1-2 known categories, a tag. */
    static Map<String, Object> upload(StubServer server, Request r, User user) {
        String fileUrl = r.get("file_url", "");
        String base = server.getBaseUrl() + "files/";
        StubServer.Upload file = fileUrl.startsWith(base) ? r.store.getFile(fileUrl.substring(base.length())) : null;
        if (file == null) {
            return fail(0, "请先上传资源文件");
        }
        String name = r.get("file_name", "").trim();
        if (name.isEmpty()) {
            return fail(0, "请填写资源名称");
        }
        String content = r.get("content", "").trim();
        if (content.length() < 5 || content.length() > 1000) {
            return fail(0, "“up主说”字数须在5-1000之间");
        }
        List<String> cates = new ArrayList<>(Arrays.asList(r.get("cate", "").split(",")));
        cates.removeIf(String::isEmpty);
        if (cates.isEmpty() || cates.size() > MAX_CATES) {
            return fail(0, "请选择1-" + MAX_CATES + "种分类");
        }
        for (String cate : cates) {
            if (Catalogue.of(r.store).categoryName(cate).isEmpty()) {
                return fail(0, "分类不存在");
            }
        }
        String tag = r.get("tag", "").trim();
        if (tag.isEmpty()) {
            return fail(0, "请输入标签");
        }
        UpGame game = state(r).newUpGame(user);
        game.title = name;
        game.content = content;
        game.icon = r.get("apk_icon", "");
        game.fileUrl = fileUrl;
        game.size = file.data.length;
        game.cates = cates;
        game.tag = tag;
        return reply(1, "上传成功", null);
    }

    /** api/game/read of a UP game: the game, its uploader (up_info) and the reader's collect state; null for another id. */
    static Map<String, Object> read(Request r) {
        UpGame game = state(r).upGames.get(r.getInt("id", 0));
        if (game == null) {
            return null;
        }
        User up = r.store.userById(game.userId);
        User me = r.user();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("is_focus", me != null && state(r).followed(me.userId).contains(up.userId) ? 1 : 0);
        info.put("up", upBean(state(r), up));
        StubServer server = r.store.part(WelfareState.class).server;
        Map<String, Object> data = map("detail", games(server, r, Arrays.asList(game)).get(0));
        data.put("up_info", info);
        data.put("is_collection", me != null && game.collectors.contains(me.userId));
        return ok(data);
    }

    /** A catalogue game's UP resources: the uploads of its package, named as it (the package's label). */
    static List<Map<String, Object>> ofGame(Request r, String title) {
        List<UpGame> list = new ArrayList<>();
        for (UpGame game : state(r).upGames.values()) {
            if (game.title.equals(title)) {
                list.add(0, game);
            }
        }
        return games(r.store.part(WelfareState.class).server, r, list);
    }

    static List<UpGame> of(SocialState state, String userId) {
        List<UpGame> list = new ArrayList<>();
        for (UpGame game : state.upGames.values()) {
            if (game.userId.equals(userId)) {
                list.add(0, game);
            }
        }
        return list;
    }

    static String icon(StubServer server, UpGame game) {
        return game.icon == null || game.icon.isEmpty() ? server.getBaseUrl() + "img/any/up" + game.id + ".png" : game.icon;
    }

    /** A page of UP games as BeanGame. */
    static List<Map<String, Object>> games(StubServer server, Request r, List<UpGame> all) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (UpGame game : Catalogue.page(all, r.getInt("page", 1), 20)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(game.id));
            m.put("title", game.title);
            m.put("titlepic", icon(server, game));
            m.put("smalltext", game.content);
            m.put("newstext", game.content);
            m.put("yxftitle", game.tag);
            m.put("down_a", game.fileUrl);
            m.put("size_a", String.format("%.1fMB", game.size / 1048576.0));
            m.put("version", "1.0");
            m.put("newstime", game.time);
            m.put("cate_name", Catalogue.of(r.store).categoryName(game.cates.get(0)));
            m.put("totaldown", "0");
            User up = r.store.userById(game.userId);
            m.put("up_info", up == null ? null : upBean(state(r), up));
            list.add(m);
        }
        return list;
    }

    /** BeanUserIndexInfo.UpBean (both forms). */
    static Map<String, Object> upBean(SocialState state, User up) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", up.userId);
        m.put("nickname", up.nickname);
        m.put("avatar", up.avatar);
        m.put("ip_region", "");
        m.put("fans_count", state.fans(up.userId).size());
        m.put("focus_count", state.followed(up.userId).size());
        return m;
    }
}
