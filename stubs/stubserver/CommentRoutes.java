// Stand-in for the app's own HTTP server (which can't be had): comments on games, videos, UP games,
// player recommendations and posts (keyed by the source id), replies, likes (once per user) and the
// reply messages they make, with their read state. JSON names are those of BeanComment and
// JBeanCommentList.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.SocialState.Comment;
import stubserver.SocialState.Message;
import stubserver.StubServer.Request;
import stubserver.Store.User;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.reply;
import static stubserver.UserRoutes.withUser;

public class CommentRoutes {

    public static final int MAX_COMMENT = 300;
    public static final int CLASS_GAME = 103;

    /** Registers the social side: comments and messages here, then Q&A, videos, recommendations, UP games, collections and posts. */
    public static void register(StubServer server) {
        QuestionRoutes.register(server);
        VideoRoutes.register(server);
        RecommendRoutes.register(server);
        UpRoutes.register(server);
        CollectionRoutes.register(server);
        PostRoutes.register(server);
        server.route("api/comment/comments", r -> ok(comments(r)));
        server.route("api/comment/replies", r -> replies(r));
        server.route("api/comment/submit", r -> withUser(r, user -> submit(r, user)));
        server.route("api/comment/clickComment", r -> withUser(r, user -> ok(null)));
        server.route("api/resource/support", r -> withUser(r, user -> like(r, user)));
        server.route("api/comment/someone", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Comment c : page(mine(state(r), r.get("userId", "")), r, 20)) {
                list.add(json(r, c, r.user()));
            }
            return ok(commentList(list, list.size()));
        });
        // messages: replies to my comments
        server.route("api/comment/replyMe", r -> withUser(r, user -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Message m : page(state(r).messagesOf(user), r, 20)) {
                list.add(json(r, m.reply, user));
            }
            return ok(commentList(list, list.size()));
        }));
        server.route("api/comment/setCommentRead", r -> withUser(r, user -> {
            state(r).markRead(user);
            return ok(null);
        }));
        server.route("api/comment/commentRead", r -> withUser(r, user -> {
            state(r).markRead(user);
            return ok(null);
        }));
    }

    static SocialState state(Request r) {
        return r.store.part(SocialState.class);
    }

    /** JBeanCommentList.DataBean of a source: its top comments, newest first, a page at a time. */
    static Map<String, Object> comments(Request r) {
        List<Comment> all = state(r).topComments(r.get("sourceId", ""));
        List<Map<String, Object>> list = new ArrayList<>();
        if (!"1".equals(r.get("justSum"))) {
            for (Comment c : page(all, r, 20)) {
                list.add(json(r, c, r.user()));
            }
        }
        return commentList(list, all.size());
    }

    static Map<String, Object> commentList(List<Map<String, Object>> comments, int sum) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cmt_sum", sum);
        m.put("comments", comments);
        m.put("hots", new ArrayList<>());
        m.put("tops", new ArrayList<>());
        return m;
    }

    /** JBeanComment: the top comment with a page of its replies, oldest first. */
    static Map<String, Object> replies(Request r) {
        Comment c = state(r).comments.get(UserRoutes.parseInt(r.get("commentId"), 0));
        if (c == null) {
            return fail(0, "评论不存在");
        }
        Comment outer = c.outer == null ? c : c.outer;
        Map<String, Object> m = json(r, outer, r.user());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment reply : page(outer.replies, r, 20)) {
            list.add(json(r, reply, r.user()));
        }
        m.put("replies", list);
        return ok(m);
    }

    /** The comment rules: a logged-in user, some text within the limit, a score of 0-5, an existing target. */
    static Map<String, Object> submit(Request r, User user) {
        String content = r.get("content", "").trim();
        if (content.isEmpty()) {
            return fail(0, "请输入评论内容");
        }
        if (content.length() > MAX_COMMENT) {
            return fail(0, "评论内容不能超过" + MAX_COMMENT + "字");
        }
        int rating = r.getInt("rating", 0);
        if (rating < 0 || rating > 5) {
            return fail(0, "评分须为1-5星");
        }
        String sourceId = r.get("sourceId", "");
        if (sourceId.isEmpty()) {
            return fail(0, "评论对象不存在");
        }
        SocialState state = state(r);
        Comment target = null;
        String targetId = r.get("replyCommentId", r.get("replyOuterId", ""));
        if (!targetId.isEmpty()) {
            target = state.comments.get(UserRoutes.parseInt(targetId, 0));
            if (target == null || !target.sourceId.equals(sourceId)) {
                return fail(0, "回复的评论不存在");
            }
        }
        int classId = UserRoutes.parseInt(r.get("classId"), CLASS_GAME);
        state.addComment(user, classId, sourceId, content, target == null ? rating : 0, target);
        return reply(1, target == null ? "评论成功" : "回复成功", null);
    }

    /** JBeanDynamicSupport: a like on a comment, counted once per user; data = the new count. */
    static Map<String, Object> like(Request r, User user) {
        Comment c = state(r).comments.get(UserRoutes.parseInt(r.get("sourceId"), 0));
        if (c == null) {
            return fail(0, "评论不存在");
        }
        if (!state(r).like(c, user)) {
            return fail(0, "已经赞过了");
        }
        return reply(1, "点赞成功", String.valueOf(c.likes.size()));
    }

    static List<Comment> mine(SocialState state, String userId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : state.comments.values()) {
            if (c.userId.equals(userId)) {
                list.add(0, c);
            }
        }
        return list;
    }

    /** BeanComment. A reply carries its thread (replyOuterId), its own id to answer (replyCommentId) and the user it answers. */
    static Map<String, Object> json(Request r, Comment c, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("commentId", String.valueOf(c.id));
        m.put("classId", c.classId);
        m.put("sourceId", c.sourceId);
        m.put("content", c.content);
        m.put("images", new ArrayList<>());
        m.put("createTime", String.valueOf(c.time / 1000));
        m.put("user", author(r.store, c.userId));
        m.put("supportCount", c.likes.size());
        m.put("isLike", viewer != null && c.likes.contains(viewer.userId) ? 1 : 0);
        m.put("replyCount", c.replies.size());
        if (c.outer != null) {
            m.put("replyOuterId", c.outer.id);
            m.put("replyCommentId", c.id);
            m.put("replyUser", author(r.store, c.target.userId));
            m.put("mainContent", c.outer.content);
        } else {
            List<Map<String, Object>> replies = new ArrayList<>();
            for (Comment reply : c.replies.subList(0, Math.min(3, c.replies.size()))) {
                replies.add(json(r, reply, viewer));
            }
            m.put("replies", replies);
        }
        return m;
    }

    /** The public part of BeanUser. */
    static Map<String, Object> author(Store store, String userId) {
        User user = store.userById(userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", userId);
        m.put("username", user == null ? "" : user.username);
        m.put("nickname", user == null ? "已注销" : user.nickname);
        m.put("avatar", user == null ? "" : user.avatar);
        return m;
    }

    /** The "page" (from 1) of a list, "listRows" (or the given number) a page. */
    static <T> List<T> page(List<T> all, Request r, int rows) {
        int page = Math.max(1, r.getInt("page", 1));
        int size = Math.max(1, r.getInt("listRows", rows));
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
