/*
 * Stand-in for the cloud service (json/biz/, json/bizpos/, json/ of portal.camera.example), the
 * login SDK's sign-in server and member API, the logger's settings server and log collector, and
 * Google's token exchange and YouTube live API (YouTubeRoutes): one small HTTP server on 127.0.0.1
 * holding its state in memory (Store), loaded from a JSON seed.
 * The app, the SDK and the logger reach it through the system property "app.server", which
 * replaces the scheme and host of every URL they build, so it routes by path only.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Routes are (method, path pattern) pairs, a pattern segment "{name}" taking one path segment.
 * A request no route takes is answered generically: a write (PUT, POST, DELETE) is kept in the
 * store under its path and merged into ("shop/{id}", "shop/{id}/worktime"), added to (a POST to
 * "v2/shop") or removed from ("DELETE shop/{id}") the collection item its path names; a read
 * answers the item its path ends at, else what was last written to that path, else {"code":"ok"}.
 */
public final class StandInServer {

    /** One request: path without the leading slash, query and body parameters, cookies. */
    public static final class Req {
        public final String method, path;
        public final Map<String, String> query, cookies;
        /** The JSON body (object or array), or null. */
        public final JsonNode json;
        /** Form fields as text, or the JSON object body's members. */
        public final ObjectNode body;
        /** The body as sent. */
        public final String text;
        final Map<String, String> vars = new HashMap<>();
        /** The caller's address. */
        public String from;
        /** The Authorization header, or null. */
        public String auth;

        Req(String method, String path, Map<String, String> query, JsonNode json, ObjectNode body, Map<String, String> cookies, String text) {
            this.text = text;
            this.method = method;
            this.path = path;
            this.query = query;
            this.json = json;
            this.body = body;
            this.cookies = cookies;
        }

        /** A path variable, else a query parameter, else a body field as text. */
        public String param(String name) {
            if (vars.containsKey(name)) return vars.get(name);
            if (query.containsKey(name)) return query.get(name);
            JsonNode n = body.get(name);
            return n == null || n.isNull() ? null : n.isValueNode() ? n.asText() : n.toString();
        }
    }

    /** One reply: status, content type, body and extra headers (Location, Set-Cookie). */
    public static final class Reply {
        int status = 200;
        String type = "application/json;charset=UTF-8";
        String body;
        final List<String[]> headers = new ArrayList<>();

        public static Reply json(JsonNode node) {
            Reply r = new Reply();
            r.body = node.toString();
            return r;
        }

        public static Reply text(String type, String body) {
            Reply r = new Reply();
            r.type = type;
            r.body = body;
            return r;
        }

        public static Reply redirect(String location) {
            Reply r = text("text/plain", "");
            r.status = 302;
            return r.header("Location", location);
        }

        public Reply status(int status) {
            this.status = status;
            return this;
        }

        public Reply header(String name, String value) {
            headers.add(new String[]{name, value});
            return this;
        }
    }

    public interface Handler {
        Reply handle(Store store, Req req) throws Exception;
    }

    private record Route(String method, String[] pattern, Handler handler) {}

    private static StandInServer running;
    private static int lastPort;

    final Store store;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final List<Route> routes = new ArrayList<>();

    private StandInServer(Store store, int port) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        SignInRoutes.register(this);
        CloudRoutes.register(this);
        ShopNotisRoutes.register(this);
        ShopMemberRoutes.register(this);
        AiCountRoutes.register(this);
        AiFaceRoutes.register(this);
        ClipWebRoutes.register(this);
        WebPageRoutes.register(this);
        IotHubRoutes.register(this);
        CloudPlanRoutes.register(this);
        TalkRoutes.register(this);
        ShopGroupRoutes.register(this);
        PosEnterRoutes.register(this);
        AccessRoutes.register(this);
        AuthJobRoutes.register(this);
        SensorRoutes.register(this);
        AccountRoutes.register(this);
        PlayerRoutes.register(this);
        CameraSettingRoutes.register(this);
        InstallRoutes.register(this);
        EventRoutes.register(this);
        ShopSettingRoutes.register(this);
        YouTubeRoutes.register(this);
    }

    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.split("/"), handler));
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /**
     * Starts the server in-process with the seed file, on the port of the previous start when it
     * is free (the app keeps its base URL once built), and points "app.server" at it until stop().
     */
    public static synchronized String start(String seed) throws IOException {
        stop();
        Store store = new Store(new File(seed));
        try {
            running = new StandInServer(store, lastPort);
        } catch (BindException e) {
            running = new StandInServer(store, 0);
        }
        running.http.start();
        lastPort = running.http.getAddress().getPort();
        System.setProperty("app.server", running.baseUrl());
        return running.baseUrl();
    }

    public static synchronized void stop() {
        if (running != null) {
            if (running.baseUrl().equals(System.getProperty("app.server"))) System.clearProperty("app.server");
            running.http.stop(0);
            running.pool.shutdownNow();
            running = null;
        }
    }

    /** The running server's state, for tests to read what the app sent. */
    public static synchronized Store store() {
        return running.store;
    }

    /** Sets a paid flag ("cloudRecording", "cloudRecording:{cameraId}", "aiPeopleCount", "aiFaceDetect"). */
    public static void setPaid(String flag, boolean on) {
        store().setPaid(flag, on);
    }

    /** Arguments: port (0 for a free one), seed file. Prints the base URL, then serves until killed. */
    public static void main(String[] args) throws IOException {
        lastPort = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String url = start(args.length > 1 ? args[1] : "stubs/seed.json");
        System.out.println(url);
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = parse(ex);
            reply = dispatch(req);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.text("text/plain", String.valueOf(e)).status(500);
        }
        for (String[] h : reply.headers) ex.getResponseHeaders().add(h[0], h[1]);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        // An image body holds its bytes one to a char.
        byte[] bytes = reply.body.getBytes(reply.type.startsWith("image/") ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }

    /** One request at a time, so handlers read and change the store freely. */
    private Reply dispatch(Req req) throws Exception {
        String[] segments = req.path.split("/");
        synchronized (store) {
            Reply session = CloudRoutes.checkSession(store, req);
            if (session != null) return session;
            for (Route route : routes) {
                if (route.method.equals(req.method) && matches(route.pattern, segments, req)) return route.handler.handle(store, req);
            }
            return generic(req, segments);
        }
    }

    private static boolean matches(String[] pattern, String[] segments, Req req) {
        if (pattern.length != segments.length) return false;
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{")) vars.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
            else if (!pattern[i].equals(segments[i])) return false;
        }
        req.vars.clear();
        req.vars.putAll(vars);
        return true;
    }

    /** Path segments naming a collection, in either number and case. */
    private static final Map<String, String> COLLECTIONS = Map.ofEntries(
            Map.entry("shop", "shops"), Map.entry("shops", "shops"),
            Map.entry("camera", "cameras"), Map.entry("cameras", "cameras"),
            Map.entry("iothub", "iotHubs"), Map.entry("iothubs", "iotHubs"),
            Map.entry("sensor", "sensors"), Map.entry("sensors", "sensors"),
            Map.entry("doorlock", "sensors"), Map.entry("doorlocks", "sensors"),
            Map.entry("pos", "pos"), Map.entry("event", "events"), Map.entry("events", "events"),
            Map.entry("notices", "notices"));

    private Reply generic(Req req, String[] segments) {
        ObjectNode reply = Store.JSON.createObjectNode().put("code", "ok");
        // The last (collection, id) pair in the path names the item; a POST to a path ending in a
        // collection name adds to it.
        String collection = null, id = null;
        int after = 0;
        for (int i = 0; i < segments.length; i++) {
            String c = COLLECTIONS.get(segments[i].toLowerCase());
            if (c == null) continue;
            if (i + 1 < segments.length && store.find(c, segments[i + 1]) != null) {
                collection = c;
                id = segments[i + 1];
                after = segments.length - i - 2;
            } else if (i + 1 == segments.length && req.method.equals("POST")) {
                collection = c;
                id = null;
            }
        }
        switch (req.method) {
            case "GET":
                if (id != null && after == 0) return Reply.json(CloudRoutes.view(store, collection, store.find(collection, id)).setAll(reply));
                ObjectNode doc = store.doc(req.path);
                if (doc != null) return Reply.json(doc.deepCopy().setAll(reply));
                System.err.println("stand-in server: no route for GET /" + req.path + ", answered {\"code\":\"ok\"}");
                return Reply.json(reply);
            case "DELETE":
                if (id != null && after == 0) store.remove(collection, id);
                break;
            default:
                if (collection != null && id == null) {
                    reply.put("id", store.add(collection, req.body.deepCopy()).path("id").asText());
                } else if (id != null && after <= 1) {
                    // The item itself or one setting of it ("shop/{id}/worktime"): its fields change.
                    store.merge(store.find(collection, id), req.body.deepCopy());
                }
        }
        ObjectNode written = req.body.deepCopy();
        written.setAll(textFields(req.query));
        store.write(req.path, written);
        return Reply.json(reply);
    }

    static ObjectNode textFields(Map<String, String> map) {
        ObjectNode node = Store.JSON.createObjectNode();
        map.forEach(node::put);
        return node;
    }

    private static Req parse(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
        path = URLDecoder.decode(path.replace("+", "%2B"), StandardCharsets.UTF_8);
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        // JSON whatever the Content-Type says: the app's interceptor marks every request as a form.
        JsonNode json = text.startsWith("{") || text.startsWith("[") ? Store.JSON.readTree(text) : null;
        ObjectNode body = json instanceof ObjectNode ? (ObjectNode) json : textFields(form(json == null ? text : ""));
        Map<String, String> cookies = new HashMap<>();
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String pair : cookie.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0) cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim().replace("\"", ""));
            }
        }
        Req req = new Req(ex.getRequestMethod(), path, query, json, body, cookies, text);
        req.from = ex.getRemoteAddress().getAddress().getHostAddress();
        req.auth = ex.getRequestHeaders().getFirst("Authorization");
        return req;
    }

    /** Parses "a=1&b=2" (URL-encoded) into an ordered map, a repeated key's values joined by ","; null or "" gives an empty map. */
    static Map<String, String> form(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.merge(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8), (a, b) -> a + "," + b);
        }
        return map;
    }
}
