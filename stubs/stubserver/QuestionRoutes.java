// Stand-in for the app's own HTTP server (which can't be had): game Q&A. Players ask about a
// catalogue game and others answer; the game's questions, one question's answers and the user's
// own questions and answers are listed. JSON names are those of BeanQuestion, BeanAnswer and
// BeanAnswerDetail.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.SocialState.Answer;
import stubserver.SocialState.Question;
import stubserver.StubServer.Request;
import stubserver.Store.User;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.reply;
import static stubserver.UserRoutes.withUser;

public class QuestionRoutes {

    public static final int MAX_LENGTH = 200;
    public static final int ROWS = 20;

    public static void register(StubServer server) {
        // pid 0: a question on game_id; else an answer to question pid
        server.route("api/game/addGameQA", r -> withUser(r, user -> add(r, user)));
        server.route("api/game/gameQaList", r -> {
            String gameId = r.get("game_id", "");
            List<Question> all = new ArrayList<>();
            int answers = 0;
            for (Question q : state(r).questions.values()) {
                if (q.gameId.equals(gameId)) {
                    all.add(0, q);
                    answers += q.answers.size();
                }
            }
            return ok(list(server, r, all, answers, null));
        });
        server.route("api/game/gameQaDetail", r -> {
            Question q = state(r).questions.get(UserRoutes.parseInt(r.get("pid"), 0));
            if (q == null) {
                return fail(0, "问题不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Answer a : Catalogue.page(q.answers, r.getInt("page", 1), ROWS)) {
                list.add(answer(r.store, a));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return ok(data);
        });
        // type 1: my questions; 2: the questions I answered, my answer first
        server.route("api/game/myGameQa", r -> withUser(r, user -> {
            boolean answered = "2".equals(r.get("type"));
            List<Question> all = new ArrayList<>();
            for (Question q : state(r).questions.values()) {
                if (answered ? answerOf(q, user) != null : q.userId.equals(user.userId)) {
                    all.add(0, q);
                }
            }
            return ok(list(server, r, all, 0, answered ? user : null));
        }));
    }

    static SocialState state(Request r) {
        return r.store.part(SocialState.class);
    }

    static Map<String, Object> add(Request r, User user) {
        String content = r.get("content", "").trim();
        if (content.isEmpty()) {
            return fail(0, "请填写内容");
        }
        if (content.length() > MAX_LENGTH) {
            return fail(0, "内容不能超过" + MAX_LENGTH + "字");
        }
        int pid = UserRoutes.parseInt(r.get("pid"), 0);
        if (pid == 0) {
            if (Catalogue.of(r.store).game(r.get("game_id")) == null) {
                return fail(0, "游戏不存在");
            }
            state(r).ask(user, r.get("game_id"), content);
            return reply(1, "提问成功", null);
        }
        Question q = state(r).questions.get(pid);
        if (q == null) {
            return fail(0, "问题不存在");
        }
        if (q.userId.equals(user.userId)) {
            return fail(0, "不能回答自己的问题");
        }
        state(r).answer(user, q, content);
        return reply(1, "回答成功", null);
    }

    static Answer answerOf(Question q, User user) {
        for (Answer a : q.answers) {
            if (a.userId.equals(user.userId)) {
                return a;
            }
        }
        return null;
    }

    /** JBeanGameQuestion.DataBean: a page of questions and the totals. */
    static Map<String, Object> list(StubServer server, Request r, List<Question> all, int answerTotal, User answerer) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Question q : Catalogue.page(all, r.getInt("page", 1), ROWS)) {
            list.add(question(server, r.store, q, answerer));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("questionTotal", all.size());
        data.put("answerTotal", answerTotal);
        data.put("list", list);
        return data;
    }

    /** BeanQuestion with its game and the first answers (the answerer's own first, if given). */
    static Map<String, Object> question(StubServer server, Store store, Question q, User answerer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(q.id));
        m.put("content", q.content);
        m.put("createTime", q.time);
        m.put("game_id", UserRoutes.parseInt(q.gameId, 0));
        Catalogue.Game game = Catalogue.of(store).game(q.gameId);
        if (game != null) {
            Map<String, Object> g = Catalogue.of(store).toJson(game, server.getBaseUrl());
            m.put("gameName", game.title);
            m.put("titlepic", g.get("titlepic"));
            m.put("totaldown", game.totaldown);
            m.put("rating", g.get("rating"));
        }
        List<Answer> shown = new ArrayList<>(q.answers);
        Answer mine = answerer == null ? null : answerOf(q, answerer);
        if (mine != null) {
            shown.remove(mine);
            shown.add(0, mine);
        }
        List<Map<String, Object>> answers = new ArrayList<>();
        for (Answer a : shown.subList(0, Math.min(2, shown.size()))) {
            answers.add(answer(store, a));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("answerTotal", q.answers.size());
        answer.put("answers", answers);
        m.put("answer", answer);
        return m;
    }

    /** BeanAnswerDetail; status 2: published (0 would be in review, 1 refused). */
    static Map<String, Object> answer(Store store, Answer a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("content", a.content);
        m.put("createTime", a.time);
        m.put("status", 2);
        Map<String, Object> user = CommentRoutes.author(store, a.userId);
        user.remove("user_id");
        user.remove("username");
        m.put("userInfo", user);
        return m;
    }
}
