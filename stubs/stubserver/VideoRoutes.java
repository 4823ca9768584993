// Stand-in for the app's own HTTP server (which can't be had): game videos. Every catalogue game
// has one short video, served under video/{gameId}.mp4 (a small placeholder MP4 container made
// here, not a real recording); the video lists are computed from the catalogue and each view the
// app records is counted per game (SocialState.videoViews).
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

public class VideoRoutes {

    public static void register(StubServer server) {
        Catalogue catalogue = Catalogue.of(server.getStore());
        server.file("video/", path -> {
            Catalogue.Game game = path.endsWith(".mp4") ? catalogue.game(path.substring(0, path.length() - 4)) : null;
            if (game == null) {
                return null;
            }
            StubServer.Upload file = new StubServer.Upload();
            file.contentType = "video/mp4";
            file.data = clip(game);
            return file;
        });
        // JBeanVideoRecommend: the games with their video, a page at a time
        server.route("api/game/getVideoList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Catalogue.Game game : Catalogue.page(catalogue.all(), r.getInt("page", 1), r.getInt("listRows", 20))) {
                Map<String, Object> m = catalogue.toJson(game, server.getBaseUrl());
                m.put("video_url", url(server, game));
                m.put("video_thumb", Catalogue.pictureUrl(server.getBaseUrl(), game, 1));
                m.put("text1", game.smalltext);
                m.put("view_type", 1);
                list.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("game_list", list);
            return ok(data);
        });
        // JBeanVideoRecommendById: one game's videos
        server.route("api/game/videoList", r -> {
            Catalogue.Game game = catalogue.game(r.get("gameId"));
            if (game == null) {
                return fail(0, "游戏不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            if (r.getInt("page", 1) == 1) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("gameInfo", catalogue.toJson(game, server.getBaseUrl()));
                m.put("snapshot", Catalogue.pictureUrl(server.getBaseUrl(), game, 1));
                m.put("url", url(server, game));
                m.put("vodMp4", url(server, game));
                m.put("view_type", 1);
                list.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return ok(data);
        });
        // JBeanBaseBoolean: one more view of the game's video
        server.route("api/game/videoViewRecord", r -> {
            if (catalogue.game(r.get("gameId")) == null) {
                return fail(0, "游戏不存在");
            }
            r.store.part(SocialState.class).videoViews.merge(r.get("gameId"), 1, Integer::sum);
            return ok(true);
        });
    }

    static String url(StubServer server, Catalogue.Game game) {
        return server.getBaseUrl() + "video/" + game.id + ".mp4";
    }

    /** A small MP4 container (ftyp, then the game's name in a free box): a placeholder, not a decodable recording. */
    static byte[] clip(Catalogue.Game game) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        box(out, "ftyp", "isom\0\0\2\0isomiso2mp41".getBytes(StandardCharsets.ISO_8859_1));
        box(out, "free", game.title.getBytes(StandardCharsets.UTF_8));
        box(out, "mdat", new byte[0]);
        return out.toByteArray();
    }

    private static void box(ByteArrayOutputStream out, String type, byte[] body) {
        int size = 8 + body.length;
        out.write(size >>> 24);
        out.write(size >>> 16);
        out.write(size >>> 8);
        out.write(size);
        out.writeBytes(type.getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(body);
    }
}
