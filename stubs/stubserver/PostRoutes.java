// Stand-in for the app's own HTTP server (which can't be had): community posts (动态) and user home
// pages. Posts are kept newest first; the square lists all, the followed feed those of the users
// one follows (SocialState.follows, shared with the UP follows); a home page shows the user, their
// posts and follow counts; the followed and fans lists are computed from the same follows. JSON
// names are those of JBeandDynamic, BeanSquareDetailHeads, JBeanUserHomePage and JBeanUserFollowed.
package stubserver;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.SocialState.Post;
import stubserver.StubServer.Request;
import stubserver.Store.User;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.reply;
import static stubserver.UserRoutes.withUser;

public class PostRoutes {

    public static final int MAX_LENGTH = 500;
    public static final String FEED_FOLLOWED = "2";
    public static final String LIST_FANS = "2";

    public static void register(StubServer server) {
        server.route("api/dynamic/submit", r -> withUser(r, user -> {
            String content = r.get("content", "").trim();
            if (content.isEmpty()) {
                return fail(0, "请输入内容");
            }
            if (content.length() > MAX_LENGTH) {
                return fail(0, "内容不能超过" + MAX_LENGTH + "字");
            }
            String images = r.get("images", "");
            state(r).addPost(user, content, images.isEmpty() ? new ArrayList<>()
                    : new ArrayList<>(Arrays.asList(new Gson().fromJson(images, String[].class))));
            return reply(1, "发布成功", null);
        }));
        // type 1: every post; 2: the posts of the users I follow
        server.route("api/dynamic/find", r -> {
            User me = r.user();
            boolean followed = FEED_FOLLOWED.equals(r.get("type"));
            if (followed && me == null) {
                return fail(UserRoutes.NOT_LOGGED_IN, "请先登录");
            }
            List<Post> all = new ArrayList<>();
            for (Post post : state(r).posts) {
                if (!followed || state(r).followed(me.userId).contains(post.userId)) {
                    all.add(post);
                }
            }
            return ok(map("list", posts(r, Catalogue.page(all, r.getInt("page", 1), r.getInt("listRows", 20)))));
        });
        server.route("api/dynamic/detail", r -> {
            for (Post post : state(r).posts) {
                if (String.valueOf(post.id).equals(r.get("sourceId"))) {
                    return ok(json(r, post));
                }
            }
            return fail(0, "动态不存在");
        });
        server.route("api/user/homepage", r -> {
            User user = r.store.userById(r.get("userId"));
            if (user == null) {
                return fail(0, "用户不存在");
            }
            List<Post> mine = new ArrayList<>();
            for (Post post : state(r).posts) {
                if (post.userId.equals(user.userId)) {
                    mine.add(post);
                }
            }
            Map<String, Object> data = map("user", CommentRoutes.author(r.store, user.userId));
            data.put("list", posts(r, Catalogue.page(mine, r.getInt("page", 1), r.getInt("listRows", 20))));
            data.put("followedCount", state(r).followed(user.userId).size());
            data.put("fans_count", state(r).fans(user.userId).size());
            return ok(data);
        });
        // type 1: whom the user follows; 2: the user's fans
        server.route("api/user/followed", r -> {
            String userId = r.get("userId", "");
            if (r.store.userById(userId) == null) {
                return fail(0, "用户不存在");
            }
            List<String> ids = LIST_FANS.equals(r.get("type")) ? state(r).fans(userId) : new ArrayList<>(state(r).followed(userId));
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : Catalogue.page(ids, r.getInt("page", 1), r.getInt("listRows", 20))) {
                list.add(CommentRoutes.author(r.store, id));
            }
            return ok(list);
        });
        // status 1 follows, else stops following; data: the new fans count
        server.route("api/user/follow", r -> withUser(r, user -> {
            User other = r.store.userById(r.get("userId"));
            if (other == null) {
                return fail(0, "用户不存在");
            }
            if (other == user) {
                return fail(0, "不能关注自己");
            }
            boolean follow = "1".equals(r.get("status"));
            if (follow) {
                state(r).followed(user.userId).add(other.userId);
            } else {
                state(r).followed(user.userId).remove(other.userId);
            }
            return reply(1, follow ? "关注成功" : "已取消关注", String.valueOf(state(r).fans(other.userId).size()));
        }));
    }

    static SocialState state(Request r) {
        return r.store.part(SocialState.class);
    }

    static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    static List<Map<String, Object>> posts(Request r, List<Post> posts) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Post post : posts) {
            list.add(json(r, post));
        }
        return list;
    }

    /** Dynamic2SquareBean, with its author and reply count (comments on the post). */
    static Map<String, Object> json(Request r, Post post) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", post.id);
        m.put("content", post.content);
        m.put("createTime", post.time);
        m.put("images", post.images);
        m.put("replyCount", String.valueOf(state(r).topComments(String.valueOf(post.id)).size()));
        m.put("user", CommentRoutes.author(r.store, post.userId));
        return m;
    }
}
