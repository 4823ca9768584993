// Stand-in for the app's own HTTP server (which can't be had): the game catalogue. Games, their
// classes (BT, H5, MOD) and categories are read from stubs/stubserver/games.json, whose JSON names
// are those of the app's BeanGame; toJson adds what is built from the server's base URL (icon,
// screenshots, banner, download, H5 page). Icons and pictures are plain placeholder PNGs drawn
// here (one solid shape each, coloured by game); each download is a small zip the server makes.
//
// Use: Catalogue.of(r.store) (or r.store.part(Catalogue.class)), then all(), game(id),
// categories(), classes(), toJson(game, server.getBaseUrl()), page(list, page, listRows).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Catalogue {

    /** The data file, relative to the project (the start command and the tests run there). */
    public static final String FILE = "stubs/stubserver/games.json";

    public static final String KIND_NORMAL = "normal";
    public static final String KIND_ONLINE = "online";
    public static final String KIND_H5 = "h5";
    public static final String KIND_MOD = "mod";

    /** One game as the data file holds it (JSON names of BeanGame, plus the server's own). */
    public static class Game {
        public String id;
        public String title;
        @SerializedName("package_name")
        public String packageName;
        public String version;
        @SerializedName("version_code")
        public int versionCode;
        @SerializedName("size_a")
        public String size;
        public String smalltext;
        public String newstext;
        public String classid; // BeanGame's class: 107 BT, 40 H5, 49 MOD
        @SerializedName("cate_id")
        public String cateId; // category (classes list "categories")
        @SerializedName("type")
        public List<String> tags = new ArrayList<>();
        public String kind; // normal, online, h5, mod
        public Rating rating;
        public String totaldown;
        @SerializedName("add_date")
        public String addDate; // yyyy-MM-dd, published
        @SerializedName("update_date")
        public String updateDate; // yyyy-MM-dd, last update
        @SerializedName("company_name")
        public String companyName;
        public int screenshots;
        @SerializedName("pay_rebate")
        public String payRebate;
        @SerializedName("f_pay_rebate")
        public String firstPayRebate;
        public List<Server> servers = new ArrayList<>();
        @SerializedName("mod_up_name")
        public String modUpName;
        @SerializedName("mod_game_statement")
        public String modStatement;
        @SerializedName("online_in")
        public Integer onlineIn; // days from today until it goes online (its add_date), or null

        public boolean isH5() {
            return KIND_H5.equals(kind);
        }

        public boolean isMod() {
            return KIND_MOD.equals(kind);
        }

        public boolean isOnline() {
            return KIND_ONLINE.equals(kind);
        }

        /** Not online yet: it can be reserved (BeanGame state 2) and has no download. */
        public boolean isReservable() {
            return addTime() * 1000 > System.currentTimeMillis();
        }

        public int downloads() {
            return Integer.parseInt(totaldown);
        }

        public int score() {
            return rating == null ? 0 : rating.rating;
        }

        /** Published, in seconds. */
        public long addTime() {
            return seconds(addDate);
        }

        /** Last updated, in seconds. */
        public long updateTime() {
            return seconds(updateDate);
        }
    }

    /** BeanRating's names. */
    public static class Rating {
        public int rating;
        @SerializedName("user_num")
        public String userNum;
    }

    /** An open-server entry: its name, and its day (relative to today) and time of day. */
    public static class Server {
        public String title;
        public int day;
        public String time; // HH:mm

        /** When it opens, in seconds: the day counted from today's midnight on this machine. */
        public long openTime() {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time.substring(0, 2)));
            c.set(Calendar.MINUTE, Integer.parseInt(time.substring(3, 5)));
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            c.add(Calendar.DAY_OF_MONTH, day);
            return c.getTimeInMillis() / 1000;
        }
    }

    /** A class or a category (BeanIdTitle's names). */
    public static class IdTitle {
        public String id;
        public String title;
    }

    private static class Data {
        List<IdTitle> classes;
        List<IdTitle> categories;
        List<Game> games;
    }

    private final Data mData;
    private final Map<String, Game> mById = new LinkedHashMap<>();
    private final Map<String, byte[]> mImages = new ConcurrentHashMap<>();

    public Catalogue() {
        try (Reader in = Files.newBufferedReader(Paths.get(System.getProperty("stub.catalogue", FILE)), StandardCharsets.UTF_8)) {
            mData = new Gson().fromJson(in, new TypeToken<Data>() { }.getType());
        } catch (IOException e) {
            throw new IllegalStateException("game catalogue " + FILE, e);
        }
        for (Game game : mData.games) {
            mById.put(game.id, game);
            if (game.onlineIn != null) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, game.onlineIn);
                game.addDate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
            }
        }
    }

    public static Catalogue of(Store store) {
        return store.part(Catalogue.class);
    }

    /** All games, in the data file's order (unmodifiable). */
    public List<Game> all() {
        return Collections.unmodifiableList(mData.games);
    }

    /** The game of this id, or null. */
    public Game game(String id) {
        return id == null ? null : mById.get(id);
    }

    /** The game of this package name, or null. */
    public Game gameByPackage(String packageName) {
        for (Game game : mData.games) {
            if (game.packageName.equals(packageName)) {
                return game;
            }
        }
        return null;
    }

    /** The classes (107 BT, 40 H5, 49 MOD). */
    public List<IdTitle> classes() {
        return Collections.unmodifiableList(mData.classes);
    }

    /** The categories (角色扮演, 动作冒险, ...). */
    public List<IdTitle> categories() {
        return Collections.unmodifiableList(mData.categories);
    }

    public String categoryName(String cateId) {
        return titleOf(mData.categories, cateId);
    }

    public String className(String classId) {
        return titleOf(mData.classes, classId);
    }

    private static String titleOf(List<IdTitle> list, String id) {
        for (IdTitle item : list) {
            if (item.id.equals(id)) {
                return item.title;
            }
        }
        return "";
    }

    /** Page `page` (from 1) of `listRows` items; empty past the end. */
    public static <T> List<T> page(List<T> list, int page, int listRows) {
        int from = Math.max(0, (page - 1) * listRows);
        if (listRows <= 0 || from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + listRows)));
    }

    // ---- the JSON the app reads ----

    /** The game as BeanGame reads it, its URLs on the server's base URL. */
    public Map<String, Object> toJson(Game game, String baseUrl) {
        Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
        Map<String, Object> m = gson.fromJson(gson.toJson(game), new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
        m.put("name", game.title);
        m.put("cate_name", categoryName(game.cateId));
        m.put("class_name", className(game.classid));
        m.put("titlepic", iconUrl(baseUrl, game));
        m.put("thumb", iconUrl(baseUrl, game));
        m.put("titleimg", bannerUrl(baseUrl, game));
        List<String> pics = new ArrayList<>();
        for (int i = 1; i <= game.screenshots; i++) {
            pics.add(pictureUrl(baseUrl, game, i));
        }
        Map<String, Object> morepic = new LinkedHashMap<>();
        morepic.put("small", pics);
        morepic.put("big", pics);
        m.put("morepic", morepic);
        m.put("down_a", game.isH5() || game.isReservable() ? "" : downloadUrl(baseUrl, game));
        if (game.isReservable()) {
            m.put("state", "2");
        }
        m.put("h5_url", game.isH5() ? h5Url(baseUrl, game) : "");
        m.put("newstime", game.updateTime());
        m.put("truetime", game.updateTime());
        m.put("online_time", game.addDate);
        m.put("server_count", game.servers.size());
        Server next = nextServer(game);
        m.put("service_date", next == null ? "" : new SimpleDateFormat("MM-dd HH:mm").format(next.openTime() * 1000));
        if (game.firstPayRebate == null) {
            m.put("f_pay_rebate", "0"); // BeanGame.getFirstDiscount parses it for class 107
        }
        if (game.payRebate == null) {
            m.put("pay_rebate", "0");
        }
        m.put("enable_rebate", "107".equals(game.classid));
        return m;
    }

    public List<Map<String, Object>> toJson(List<Game> games, String baseUrl) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Game game : games) {
            list.add(toJson(game, baseUrl));
        }
        return list;
    }

    /** The first server opening from now on, else the last one; null if the game has none. */
    public static Server nextServer(Game game) {
        long now = System.currentTimeMillis() / 1000;
        Server last = null;
        for (Server server : game.servers) {
            if (server.openTime() >= now) {
                return server;
            }
            last = server;
        }
        return last;
    }

    public static String iconUrl(String baseUrl, Game game) {
        return baseUrl + "img/icon/" + game.id + ".png";
    }

    /** Screenshot n (from 1). */
    public static String pictureUrl(String baseUrl, Game game, int n) {
        return baseUrl + "img/pic/" + game.id + "_" + n + ".png";
    }

    public static String bannerUrl(String baseUrl, Game game) {
        return baseUrl + "img/banner/" + game.id + ".png";
    }

    public static String downloadUrl(String baseUrl, Game game) {
        return baseUrl + "dl/" + game.id + "/" + game.packageName + ".apk";
    }

    public static String h5Url(String baseUrl, Game game) {
        return baseUrl + "h5game/" + game.id;
    }

    static long seconds(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime() / 1000;
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }

    // ---- images, downloads, H5 pages ----

    public static void register(StubServer server) {
        Catalogue catalogue = of(server.getStore());
        // img/{icon|pic|banner}/{id}[_n].png, or img/any/{word}.png for other placeholders
        server.file("img/", path -> {
            String[] parts = path.split("/");
            if (parts.length != 2 || !parts[1].endsWith(".png")) {
                return null;
            }
            return file("image/png", catalogue.image(parts[0], parts[1].substring(0, parts[1].length() - 4)));
        });
        server.file("dl/", path -> {
            Game game = catalogue.game(path.split("/")[0]);
            return game == null || game.isH5() ? null : file("application/vnd.android.package-archive", apk(game));
        });
        server.file("h5game/", path -> {
            Game game = catalogue.game(path);
            if (game == null) {
                return null;
            }
            String html = "<html><head><meta charset=\"utf-8\"><title>" + game.title + "</title></head><body>"
                    + "<h2>" + game.title + "</h2><p>" + game.smalltext + "</p></body></html>";
            return file("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    private static StubServer.Upload file(String type, byte[] data) {
        StubServer.Upload upload = new StubServer.Upload();
        upload.contentType = type;
        upload.data = data;
        return upload;
    }

    /** A placeholder PNG: icons a rounded square, screenshots a circle, banners a bar; coloured by name. */
    byte[] image(String kind, String name) {
        return mImages.computeIfAbsent(kind + "/" + name, k -> {
            int hue = Math.floorMod(name.split("_")[0].hashCode() * 37, 360);
            int color = hsv(hue, 0.55f, 0.85f);
            switch (kind) {
                case "icon":
                    return png(96, 96, color, 0);
                case "pic":
                    return png(180, 320, color, 1);
                case "banner":
                    return png(360, 160, color, 2);
                default:
                    return png(120, 120, color, 0);
            }
        });
    }

    private static int hsv(int hue, float s, float v) {
        float c = v * s;
        float x = c * (1 - Math.abs((hue / 60f) % 2 - 1));
        float m = v - c;
        float[] rgb = hue < 60 ? new float[]{c, x, 0} : hue < 120 ? new float[]{x, c, 0} : hue < 180 ? new float[]{0, c, x}
                : hue < 240 ? new float[]{0, x, c} : hue < 300 ? new float[]{x, 0, c} : new float[]{c, 0, x};
        return ((int) ((rgb[0] + m) * 255) << 16) | ((int) ((rgb[1] + m) * 255) << 8) | (int) ((rgb[2] + m) * 255);
    }

    /** A w x h RGB PNG: one shape (0 rounded square, 1 circle, 2 bar) in `color` on light grey. */
    static byte[] png(int w, int h, int color, int shape) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        int r = Math.min(w, h) / 2 - 4;
        for (int y = 0; y < h; y++) {
            raw.write(0); // no filter
            for (int x = 0; x < w; x++) {
                boolean in;
                if (shape == 1) {
                    int dx = x - w / 2, dy = y - h / 2;
                    in = dx * dx + dy * dy <= r * r;
                } else if (shape == 2) {
                    in = y >= h / 4 && y < h * 3 / 4 && x >= 8 && x < w - 8;
                } else {
                    int cx = Math.max(16 - x, Math.max(x - (w - 17), 0));
                    int cy = Math.max(16 - y, Math.max(y - (h - 17), 0));
                    in = cx * cx + cy * cy <= 16 * 16;
                }
                int c = in ? color : 0xEEEEEE;
                raw.write(c >> 16);
                raw.write((c >> 8) & 0xFF);
                raw.write(c & 0xFF);
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            writeInt(ihdr, w);
            writeInt(ihdr, h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0}); // 8 bit, RGB
            chunk(out, "IHDR", ihdr.toByteArray());
            ByteArrayOutputStream idat = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(idat, new Deflater(9))) {
                raw.writeTo(z);
            }
            chunk(out, "IDAT", idat.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write((v >>> 16) & 0xFF);
        out.write((v >>> 8) & 0xFF);
        out.write(v & 0xFF);
    }

    /** The game's download: a zip (named .apk) holding a few KB describing the game. */
    static byte[] apk(Game game) {
        StringBuilder text = new StringBuilder();
        text.append(game.title).append(' ').append(game.version).append('\n').append(game.packageName).append('\n');
        for (int i = 0; text.length() < 4096; i++) {
            text.append(i).append(' ').append(game.newstext).append('\n');
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.setLevel(Deflater.NO_COMPRESSION);
                zip.putNextEntry(new ZipEntry("assets/game.txt"));
                zip.write(text.toString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
