// Stand-in for the app's own HTTP server (which can't be had): a small working replacement on
// 127.0.0.1, JDK com.sun.net.httpserver only. It reads the client's encrypted envelope, plain form
// fields and multipart uploads, keeps its state in memory (Store) and answers JSON
// {"code":1,"msg":"","data":...}; failures have code <= 0 and a msg, -2 means "log in first",
// unknown paths get code -1.
//
// Start: StubServer.start(0) (0 = a free port), then point the app at getBaseUrl() and
// getPublicKey() (see api.AppEnvironment). main(args) does the same from a command line.
// GET /test/sms?phone=..&type=.. reads back the last SMS code (no SMS ever leaves): for tests only.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class StubServer {

    /** One endpoint: returns the whole reply (see ok/fail). */
    public interface Route {
        Map<String, Object> handle(Request request) throws Exception;
    }

    /** A web page the app opens in a WebView: returns its HTML. */
    public interface PageRoute {
        String handle(Request request) throws Exception;
    }

    /** Raw files under a path prefix (images, downloads, pages): the file for the rest of the path, or null. */
    /** Runs after a path's endpoint has answered (e.g. to record what the user looked at). */
    public interface Hook {
        void answered(Request request, Map<String, Object> reply) throws Exception;
    }

    public interface FileRoute {
        Upload serve(String path) throws Exception;
    }

    private final Map<String, Route> mRoutes = new ConcurrentHashMap<>();
    private final Map<String, PageRoute> mPages = new ConcurrentHashMap<>();
    private final Map<String, List<Hook>> mHooks = new ConcurrentHashMap<>();
    private final Map<String, FileRoute> mFileRoutes = new LinkedHashMap<>();
    private final Envelope mEnvelope = new Envelope();
    private final Store mStore = new Store();
    private final Gson mGson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private HttpServer mServer;
    private final AtomicInteger mActive = new AtomicInteger();
    private volatile long mLastDone;

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer();
        server.listen(port);
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = start(port);
        System.out.println("server " + server.getBaseUrl());
        System.out.println("key " + server.getPublicKey());
    }

    public StubServer() {
        UserRoutes.register(this);
        AppRoutes.register(this);
        FileRoutes.register(this);
        Catalogue.register(this);
        // sub-account trading (TradeState also keeps the sub-accounts that the welfare area lists)
        TradeRoutes.register(this);
        GameRoutes.register(this);
        GameDetailRoutes.register(this);
        WelfareRoutes.register(this);
        GoldRoutes.register(this);
        PayRoutes.register(this);
        CommentRoutes.register(this);
        GiftRoutes.register(this);
        TabRoutes.register(this);
        MineRoutes.register(this);
        MoreRoutes.register(this);
        ShareRoutes.register(this);
        route("test/sms", new Route() {
            @Override
            public Map<String, Object> handle(Request r) {
                String code = mStore.getSmsCode(r.get("phone"), r.get("type"));
                return code == null ? fail(0, "没有验证码") : ok(code);
            }
        });
    }

    public void listen(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::serve);
        mServer.createContext("/files/", this::serveFile);
        for (Map.Entry<String, FileRoute> e : mFileRoutes.entrySet()) {
            String prefix = "/" + e.getKey();
            mServer.createContext(prefix, exchange -> {
                Upload file = null;
                try {
                    file = e.getValue().serve(exchange.getRequestURI().getPath().substring(prefix.length()));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                send(exchange, file);
            });
        }
        // One thread: the store needs no locking and replies come in request order.
        Executor thread = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        mServer.setExecutor(task -> {
            mActive.incrementAndGet();
            thread.execute(() -> {
                try {
                    task.run();
                } finally {
                    mLastDone = System.currentTimeMillis();
                    mActive.decrementAndGet();
                }
            });
        });
        mServer.start();
    }

    /** True while a request is being answered, or was answered less than quietMs ago. */
    public boolean isBusy(long quietMs) {
        return mActive.get() > 0 || System.currentTimeMillis() - mLastDone < quietMs;
    }

    public void stop() {
        if (mServer != null) {
            mServer.stop(0);
        }
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public String getPublicKey() {
        return mEnvelope.getPublicKey();
    }

    public Store getStore() {
        return mStore;
    }

    public Envelope getEnvelope() {
        return mEnvelope;
    }

    /** Adds (or replaces) the endpoint for a path without the leading slash, e.g. "api/user/info". */
    public void route(String path, Route route) {
        mRoutes.put(path, route);
    }

    /** Adds the HTML page for a path without the leading slash, e.g. "html/agreement/c/agg03". */
    public void page(String path, PageRoute page) {
        mPages.put(path, page);
    }

    /** Adds a hook that runs after the endpoint of the path has answered. */
    public void afterRoute(String path, Hook hook) {
        mHooks.computeIfAbsent(path, p -> new CopyOnWriteArrayList<>()).add(hook);
    }

    /** Adds raw files under a path prefix without the leading slash, e.g. "img/" (before listen). */
    public void file(String prefix, FileRoute route) {
        mFileRoutes.put(prefix, route);
    }

    public static Map<String, Object> ok(Object data) {
        return reply(1, "", data);
    }

    public static Map<String, Object> fail(int code, String msg) {
        return reply(code, msg, null);
    }

    /** A web page (pay page, help page...) instead of a JSON reply. */
    public static Map<String, Object> html(String page) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put(HTML, page);
        return body;
    }

    private static final String HTML = "html";

    public static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        body.put("time", System.currentTimeMillis() / 1000);
        return body;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, Object> reply;
        try {
            Request request = Request.read(exchange, mEnvelope, mStore);
            PageRoute page = mPages.get(request.path);
            if (page != null) {
                send(exchange, "text/html; charset=utf-8", page.handle(request).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Route route = mRoutes.get(request.path);
            reply = route == null ? fail(-1, "接口不存在: " + request.path) : route.handle(request);
            for (Hook hook : mHooks.getOrDefault(request.path, List.of())) {
                hook.answered(request, reply);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = fail(0, "服务器错误: " + e);
        }
        if (Boolean.getBoolean("stub.log")) {
            System.out.println("[server] " + exchange.getRequestURI().getPath() + " -> " + reply.get("code") + " " + reply.get("msg"));
        }
        boolean html = reply.size() == 1 && reply.get(HTML) instanceof String;
        send(exchange, (html ? "text/html" : "application/json") + "; charset=utf-8",
                (html ? (String) reply.get(HTML) : mGson.toJson(reply)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** GET files/{id}/{name}: an uploaded file, as it was sent. */
    private void serveFile(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring("/files/".length());
        send(exchange, mStore.getFile(key));
    }

    private static void send(HttpExchange exchange, Upload upload) throws IOException {
        if (upload == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String type = upload.contentType == null ? "application/octet-stream" : upload.contentType;
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, upload.data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(upload.data);
        }
    }

    /** An incoming call: path, fields (opened from the envelope if there is one) and uploads. */
    public static class Request {
        public String method;
        public String path;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, Upload> files = new LinkedHashMap<>();
        public Store store;

        public String get(String name) {
            return fields.get(name);
        }

        public String get(String name, String defaultValue) {
            String value = fields.get(name);
            return value == null || value.isEmpty() ? defaultValue : value;
        }

        public int getInt(String name, int defaultValue) {
            try {
                return Integer.parseInt(fields.get(name));
            } catch (Exception e) {
                return defaultValue;
            }
        }

        /** The logged-in user of the "token" field, or null. */
        public Store.User user() {
            return store.userByToken(fields.get("token"));
        }

        static Request read(HttpExchange exchange, Envelope envelope, Store store) throws Exception {
            Request r = new Request();
            r.store = store;
            r.method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            r.path = path;
            parseForm(exchange.getRequestURI().getRawQuery(), r.fields);
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                Multipart.parse(body, type, r.fields, r.files);
            } else if (body.length > 0) {
                Map<String, String> form = new LinkedHashMap<>();
                parseForm(new String(body, StandardCharsets.UTF_8), form);
                if (envelope.isEnvelope(form)) {
                    form = envelope.open(form);
                }
                r.fields.putAll(form);
            }
            return r;
        }

        static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** A file part of a multipart upload. */
    public static class Upload {
        public String fileName;
        public String contentType;
        public byte[] data;
    }
}
