// Stand-in for the app's own HTTP server (which can't be had): the state of its social side
// (comments with replies and likes, reply messages and their read state; game questions and
// their answers; video views per game; player recommendations with thumbs; UP games uploaded by
// players, their evaluations and collectors; who follows whom; community posts), reached with
// r.store.part(SocialState.class). Only the server's single thread touches it.
package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.Store.User;

public class SocialState {

    /** A comment on a source (game, video, UP game, recommendation, post) or a reply inside one. */
    public static class Comment {
        public int id;
        public int classId; // the class the app sent (103 game, 104 video or recommendation, ...)
        public String sourceId;
        public String userId;
        public String content;
        public int rating;
        public long time;
        public Comment outer; // the top comment of the thread; null for a top comment
        public Comment target; // the comment or reply answered; null for a top comment
        public final Set<String> likes = new HashSet<>(); // user ids, once each
        public final List<Comment> replies = new ArrayList<>(); // of a top comment, oldest first
    }

    /** A reply to one of the user's comments, unread until the user opens the messages. */
    public static class Message {
        public Comment reply;
        public boolean read;
    }

    /** A player's question about a game, with the answers of others. */
    public static class Question {
        public int id;
        public String gameId;
        public String userId;
        public String content;
        public long time;
        public final List<Answer> answers = new ArrayList<>(); // newest first
    }

    public static class Answer {
        public String userId;
        public String content;
        public long time;
    }

    /** A player's recommendation of a game: a draft until published; thumbs once per user. */
    public static class Recommend {
        public int id;
        public String gameId;
        public String userId;
        public String content;
        public boolean published;
        public long time;
        public final Set<String> thumbs = new HashSet<>();
    }

    public final Map<Integer, Recommend> recommends = new LinkedHashMap<>();
    private int mNextRecommendId = 60001; // apart from game ids: recommendations are comment sources too

    public Recommend newRecommend(User user) {
        Recommend rec = new Recommend();
        rec.id = mNextRecommendId++;
        rec.userId = user.userId;
        recommends.put(rec.id, rec);
        return rec;
    }

    /** A game a player uploaded (UP resource): its file on this server, categories, tag and evaluations. */
    public static class UpGame {
        public int id;
        public String userId;
        public String title;
        public String content;
        public String icon;
        public String fileUrl;
        public long size;
        public List<String> cates = new ArrayList<>();
        public String tag;
        public List<String> images = new ArrayList<>();
        public long time;
        public final Map<String, Integer> evaluations = new LinkedHashMap<>(); // user id -> 1 up, 2 down
        public final Set<String> collectors = new HashSet<>();
    }

    public final Map<Integer, UpGame> upGames = new LinkedHashMap<>();
    private int mNextUpGameId = 70001; // apart from catalogue, video and recommendation ids
    public final Map<String, Set<String>> follows = new LinkedHashMap<>(); // user id -> ids followed, in order

    public UpGame newUpGame(User user) {
        UpGame game = new UpGame();
        game.id = mNextUpGameId++;
        game.userId = user.userId;
        game.time = System.currentTimeMillis() / 1000;
        upGames.put(game.id, game);
        return game;
    }

    public Set<String> followed(String userId) {
        return follows.computeIfAbsent(userId, k -> new java.util.LinkedHashSet<>());
    }

    public List<String> fans(String userId) {
        List<String> fans = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : follows.entrySet()) {
            if (e.getValue().contains(userId)) {
                fans.add(e.getKey());
            }
        }
        return fans;
    }

    /** A community post (动态). */
    public static class Post {
        public int id;
        public String userId;
        public String content;
        public List<String> images = new ArrayList<>();
        public long time;
    }

    public final List<Post> posts = new ArrayList<>(); // newest first
    private int mNextPostId = 80001; // apart from the other comment sources

    public Post addPost(User user, String content, List<String> images) {
        Post post = new Post();
        post.id = mNextPostId++;
        post.userId = user.userId;
        post.content = content;
        post.images = images;
        post.time = System.currentTimeMillis() / 1000;
        posts.add(0, post);
        return post;
    }

    public final Map<Integer, Comment> comments = new LinkedHashMap<>();
    public final Map<Integer, Question> questions = new LinkedHashMap<>();
    private int mNextQuestionId = 1;
    public final Map<String, Integer> videoViews = new LinkedHashMap<>(); // by game id
    public final Map<String, List<Message>> messages = new LinkedHashMap<>(); // by the addressee's user id
    private int mNextCommentId = 1;

    /** Top comments of a source, newest first. */
    public List<Comment> topComments(String sourceId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (c.outer == null && c.sourceId.equals(sourceId)) {
                list.add(0, c);
            }
        }
        return list;
    }

    public Comment addComment(User user, int classId, String sourceId, String content, int rating, Comment target) {
        Comment c = new Comment();
        c.id = mNextCommentId++;
        c.classId = classId;
        c.sourceId = sourceId;
        c.userId = user.userId;
        c.content = content;
        c.rating = rating;
        c.time = System.currentTimeMillis();
        if (target != null) {
            c.target = target;
            c.outer = target.outer == null ? target : target.outer;
            c.outer.replies.add(c);
            if (!target.userId.equals(user.userId)) {
                Message m = new Message();
                m.reply = c;
                messages.computeIfAbsent(target.userId, k -> new ArrayList<>()).add(0, m);
            }
        }
        comments.put(c.id, c);
        return c;
    }

    /** Counts the like once per user; false if the user had liked it already. */
    public boolean like(Comment c, User user) {
        return c.likes.add(user.userId);
    }

    public List<Message> messagesOf(User user) {
        return messages.getOrDefault(user.userId, new ArrayList<>());
    }

    public int unread(User user) {
        int n = 0;
        for (Message m : messagesOf(user)) {
            n += m.read ? 0 : 1;
        }
        return n;
    }

    public void markRead(User user) {
        for (Message m : messagesOf(user)) {
            m.read = true;
        }
    }

    public Question ask(User user, String gameId, String content) {
        Question q = new Question();
        q.id = mNextQuestionId++;
        q.gameId = gameId;
        q.userId = user.userId;
        q.content = content;
        q.time = System.currentTimeMillis() / 1000;
        questions.put(q.id, q);
        return q;
    }

    public Answer answer(User user, Question q, String content) {
        Answer a = new Answer();
        a.userId = user.userId;
        a.content = content;
        a.time = System.currentTimeMillis() / 1000;
        q.answers.add(0, a);
        return a;
    }
}
