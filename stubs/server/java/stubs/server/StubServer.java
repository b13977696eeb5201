// Stand-in for the app's API server (not the real server): a small local HTTP server that answers
// the paths of the app's Retrofit service interfaces from in-memory state.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Entry point: binds 127.0.0.1, parses requests, checks the bearer token and hands each request
 * to the resource handlers. Errors go out as JSON objects in the shapes the client's
 * ErrorHandlderInterceptor and AuthorizationInterceptor read.
 */
public final class StubServer {

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    private final Catalog catalog;
    private final Records records;
    private volatile long lastAnswered;
    private final int port;
    private volatile java.util.concurrent.CountDownLatch held;

    private StubServer(HttpServer http, ExecutorService pool, Store store) {
        this.http = http;
        this.port = http.getAddress().getPort();
        this.pool = pool;
        this.store = store;
        this.catalog = new Catalog(store);
        this.records = new Records(store);
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port) seeded from dataFile. */
    public static StubServer start(int port, Path dataFile) throws IOException {
        return listen(port, Store.load(dataFile));
    }

    /** After stop(): listens on the same port again with the state it held, as a restarted server keeps its data. */
    public StubServer restart() throws IOException {
        return listen(port, store);
    }

    private static StubServer listen(int port, Store store) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(8);
        StubServer server = new StubServer(http, pool, store);
        http.createContext("/", server::handle);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    public int port() {
        return port;
    }

    /** Maintenance mode (data file key "maintenance"): while on, every call but revoke answers 503. */
    public void setMaintenance(boolean on) {
        synchronized (store) {
            store.root.addProperty("maintenance", on);
        }
    }

    /** The oldest client version accepted (data file key "clientVersion" "min"), e.g. "4.13.0". */
    public void setMinClientVersion(String version) {
        com.google.gson.JsonArray min = new com.google.gson.JsonArray();
        for (String part : version.split("\\.")) {
            min.add(Integer.parseInt(part));
        }
        synchronized (store) {
            store.root.getAsJsonObject("clientVersion").add("min", min);
        }
    }

    /** The refresh token of a new session of the user with that e-mail, as a logged-in device shows it in the login code that the login screen scans; null when no user has it. */
    public String refreshToken(String email) {
        synchronized (store) {
            for (com.google.gson.JsonElement e : store.arr("users")) {
                if (email.equalsIgnoreCase(Store.str(e.getAsJsonObject(), "email"))) {
                    return store.issue(e.getAsJsonObject().get("id").getAsLong(), null).refreshToken;
                }
            }
        }
        return null;
    }

    /** The shares (record or view by e-mail) sent so far, oldest first, as the client posted them. */
    public java.util.List<com.google.gson.JsonObject> sentShares() {
        synchronized (store) {
            return new java.util.ArrayList<>(store.sentShares);
        }
    }

    /**
     * While held, calls wait for their answer (a slow server), so a test can look at the screen
     * before the answer comes; hold(false) lets them through.
     */
    public void hold(boolean on) {
        java.util.concurrent.CountDownLatch was = held;
        held = on ? new java.util.concurrent.CountDownLatch(1) : null;
        if (was != null) {
            was.countDown();
        }
    }

    /** When the last call was answered (System.currentTimeMillis()), for tests letting the client's calls settle. */
    public long lastAnswered() {
        return lastAnswered;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = 8089;
        Path data = Paths.get("stubs/server/data.json");
        for (int i = 0; i < args.length; i++) {
            if ("--port".equals(args[i]) && i + 1 < args.length) {
                port = Integer.parseInt(args[++i]);
            } else if ("--data".equals(args[i]) && i + 1 < args.length) {
                data = Paths.get(args[++i]);
            } else {
                System.err.println("usage: StubServer [--port N] [--data FILE]");
                System.exit(2);
            }
        }
        StubServer server = start(port, data);
        System.out.println("stub server listening on http://127.0.0.1:" + server.port());
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------------------------------
    // Request / response plumbing

    /** One parsed request. */
    static final class Req {
        String method;
        List<String> segs;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, List<String>> form = new LinkedHashMap<>();
        byte[] body;
        String contentType;
        HttpExchange ex;
        Store.Session session;

        String q(String name) {
            return query.get(name);
        }

        Long qLong(String name) {
            String v = query.get(name);
            if (v == null || v.isEmpty() || "null".equals(v)) {
                return null;
            }
            try {
                return Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                throw ApiError.badRequest("Parameter " + name + " is not a number: " + v);
            }
        }

        String formValue(String name) {
            List<String> v = form.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String bodyText() {
            return body == null ? "" : new String(body, StandardCharsets.UTF_8);
        }

        JsonElement json() {
            String text = bodyText().trim();
            if (text.isEmpty()) {
                return new JsonObject();
            }
            try {
                return JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw ApiError.badRequest("Request body is not JSON");
            }
        }

        JsonObject jsonObject() {
            JsonElement e = json();
            if (!e.isJsonObject()) {
                throw ApiError.badRequest("Request body must be a JSON object");
            }
            return e.getAsJsonObject();
        }

        String seg(int i) {
            return i < segs.size() ? segs.get(i) : null;
        }

        long segLong(int i) {
            try {
                return Long.parseLong(segs.get(i));
            } catch (RuntimeException e) {
                throw ApiError.notFound("No such resource: /" + String.join("/", segs));
            }
        }
    }

    /** A response: status, content type, bytes, extra headers. */
    static final class Resp {
        final int status;
        final String contentType;
        final byte[] bytes;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        static Resp json(JsonElement e) {
            return json(200, e);
        }

        static Resp json(int status, JsonElement e) {
            return new Resp(status, "application/json;charset=UTF-8",
                    Store.GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }

        static Resp empty(int status) {
            return new Resp(status, null, new byte[0]);
        }

        Resp header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req req = parse(ex);
            java.util.concurrent.CountDownLatch wait = held;
            if (wait != null) {
                wait.await();
            }
            synchronized (store) {
                resp = route(req);
            }
        } catch (ApiError e) {
            resp = Resp.json(e.status, e.body);
        } catch (InterruptedException e) {
            ex.close();
            return;
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject body = new JsonObject();
            body.addProperty("code", "500");
            body.addProperty("message", "Internal error: " + e);
            resp = Resp.json(500, body);
        }
        System.err.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + resp.status);
        if (resp.contentType != null) {
            ex.getResponseHeaders().set("Content-Type", resp.contentType);
        }
        for (Map.Entry<String, String> h : resp.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        if ("GET".equals(ex.getRequestMethod()) && resp.status == 200
                && !resp.headers.containsKey("Cache-Control")) {
            // Lets OkHttp store GETs; the client rewrites these headers itself for offline use.
            ex.getResponseHeaders().set("Cache-Control", "private, max-age=0");
        }
        boolean noBody = resp.bytes.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(resp.status, noBody ? -1 : resp.bytes.length);
        if (!noBody) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(resp.bytes);
            }
        }
        ex.close();
        lastAnswered = System.currentTimeMillis();
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.ex = ex;
        req.method = ex.getRequestMethod().toUpperCase();
        String path = ex.getRequestURI().getRawPath();
        List<String> segs = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                segs.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
            }
        }
        // The auth interceptor also knows an "xvia/" prefix for the auth paths; accept it anywhere.
        if (!segs.isEmpty() && "xvia".equals(segs.get(0))) {
            segs.remove(0);
        }
        req.segs = segs;
        parseQuery(ex.getRequestURI().getRawQuery(), req.query, null);
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            req.body = buf.toByteArray();
        }
        req.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (req.contentType != null && req.contentType.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(req.body, StandardCharsets.ISO_8859_1), null, req.form);
        }
        return req;
    }

    private static void parseQuery(String raw, Map<String, String> first, Map<String, List<String>> all) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            if (all != null) {
                // Form bodies: the client sends the password pre-encoded as ISO-8859-1.
                all.computeIfAbsent(k, x -> new ArrayList<>()).add(URLDecoder.decode(v, StandardCharsets.ISO_8859_1));
            } else {
                first.putIfAbsent(k, URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
    }

    // ------------------------------------------------------------------------------------------
    // Routing

    private Resp route(Req r) {
        List<String> s = r.segs;
        String m = r.method;
        if (s.isEmpty()) {
            return "GET".equals(m) ? Trial.page() : Resp.json(Store.obj("name", "stand-in API server", "status", "ok"));
        }
        if (Store.bool(store.root, "maintenance") && !s.equals(List.of("oauth", "token", "revoke"))) {
            throw ApiError.coded(503, "503", "The service is down for maintenance");
        }
        switch (s.get(0)) {
            case "oauth":
                if ("POST".equals(m) && s.equals(List.of("oauth", "token"))) {
                    return Resp.json(Auth.token(store, r));
                }
                if ("POST".equals(m) && s.equals(List.of("oauth", "token", "revoke"))) {
                    Auth.revoke(store, r);
                    return Resp.empty(200);
                }
                throw ApiError.notFound("No such auth path");
            case "versions":
                return Resp.json(catalog.versions(r));
            case "saml":
                if ("GET".equals(m) && s.equals(List.of("saml", "SSO"))) {
                    return Auth.ssoUrl(store, r);
                }
                if (s.equals(List.of("saml", "idp"))) {
                    return "POST".equals(m) ? Auth.idpSignIn(store, r) : Auth.idpPage(r);
                }
                throw ApiError.notFound("No such single sign-on path");
            case "users":
                if (s.size() == 2 && "reset".equals(s.get(1)) && "POST".equals(m)) {
                    catalog.resetPassword(r);
                    return Resp.empty(200);
                }
                if (s.size() == 1 && "GET".equals(m)) {
                    r.session = Auth.requireSession(store, r);
                    return Resp.json(catalog.authUser(r));
                }
                throw ApiError.notFound("No such path");
            case "accounts":
                r.session = Auth.requireSession(store, r);
                return routeAccount(r);
            case "trial":
                if ("POST".equals(m) && s.size() == 1) {
                    return Resp.json(Trial.signUp(store, r));
                }
                throw ApiError.notFound("No such trial path");
            case "store":
                if ("GET".equals(m) && s.equals(List.of("store", "apps", "details"))) {
                    return catalog.storePage(r);
                }
                throw ApiError.notFound("No such store path");
            default:
                throw ApiError.notFound("No such path: /" + String.join("/", s));
        }
    }

    private Resp routeAccount(Req r) {
        List<String> s = r.segs;
        if (s.size() < 2) {
            throw ApiError.notFound("Account id missing");
        }
        long accountId = r.segLong(1);
        JsonObject account = store.account(accountId);
        Auth.requireAccountAccess(store, r.session, account);
        String m = r.method;
        int n = s.size();
        if (n == 2 && "GET".equals(m)) {
            return Resp.json(catalog.helpLinks(account));
        }
        String res = s.get(2);
        switch (res) {
            case "apps":
                return routeApps(r, account);
            case "resources":
                return Resp.json(catalog.minimalResources(r, account));
            case "themes":
                return Resp.json(catalog.themes(account));
            case "designatedTables":
                return Resp.json(catalog.designatedTable(account, r.q("task")));
            case "dashboards":
                if (n == 3 && "POST".equals(m)) {
                    return Resp.json(catalog.createDashboard(r, account));
                }
                if (n == 4 && "GET".equals(m)) {
                    return Resp.json(catalog.dashboard(r, account, r.segLong(3)));
                }
                break;
            case "users":
                return routeUsers(r, account);
            case "usergroups":
                if (n == 3 && "GET".equals(m)) {
                    return Resp.json(catalog.userGroups(r, account));
                }
                if (n == 4 && "GET".equals(m)) {
                    return Resp.json(catalog.userGroupRecord(account, r.segLong(3)));
                }
                break;
            case "roles":
                if (n == 5 && "apps".equals(s.get(3)) && "GET".equals(m)) {
                    return Resp.json(catalog.rolesForApp(r, account, r.segLong(4)));
                }
                if (n == 5 && "assignments".equals(s.get(3)) && "GET".equals(m)) {
                    return Resp.json(catalog.roleAssignments(r, account, r.segLong(4)));
                }
                break;
            case "lifecycle":
                if (n == 4 && "sandboxes".equals(s.get(3)) && "GET".equals(m)) {
                    return Resp.json(catalog.sandboxes(r, account));
                }
                if (n == 5 && "sandbox".equals(s.get(3)) && "code".equals(s.get(4)) && "GET".equals(m)) {
                    return Resp.json(Auth.sandboxCode(store, r, account));
                }
                if (n == 6 && "sandbox".equals(s.get(3)) && "consume".equals(s.get(5)) && "GET".equals(m)) {
                    return Resp.json(Auth.consumeSandboxCode(store, r, account));
                }
                break;
            default:
        }
        throw ApiError.notFound("No such path: /" + String.join("/", s));
    }

    private Resp routeUsers(Req r, JsonObject account) {
        List<String> s = r.segs;
        int n = s.size();
        if (!"GET".equals(r.method)) {
            throw ApiError.notFound("No such path");
        }
        if (n == 3) {
            return Resp.json(catalog.users(r, account, false));
        }
        String what = s.get(3);
        if (n == 4 && "me".equals(what)) {
            return Resp.json(catalog.userRecord(account, r.session.userId));
        }
        if (n == 4 && "assumable".equals(what)) {
            return Resp.json(catalog.users(r, account, true));
        }
        if (n == 5 && "me".equals(what) && "assumableroles".equals(s.get(4))) {
            return Resp.json(catalog.assumableRoles(r, account));
        }
        if (n == 5 && "forms".equals(what) && "default".equals(s.get(4))) {
            return Resp.json(catalog.defaultForm(r, account));
        }
        if (n == 4) {
            return Resp.json(catalog.userRecord(account, r.segLong(3)));
        }
        throw ApiError.notFound("No such path");
    }

    private Resp routeApps(Req r, JsonObject account) {
        List<String> s = r.segs;
        String m = r.method;
        int n = s.size();
        if (n == 3) {
            if ("GET".equals(m)) {
                return Resp.json(catalog.apps(r, account));
            }
            if ("POST".equals(m)) {
                return Resp.json(catalog.createApp(r, account));
            }
        }
        if (n == 4 && "transform".equals(s.get(3)) && "POST".equals(m)) {
            return Resp.json(catalog.transform(r, account));
        }
        long appId = r.segLong(3);
        JsonObject app;
        if (appId == 0 && n >= 6 && "tables".equals(s.get(4))) {
            // Some callers send app id 0 with a table path (offline offload, temp files); the
            // table names its app.
            app = store.app(account, store.table(r.segLong(5)).get("appId").getAsLong());
        } else {
            app = store.app(account, appId);
        }
        if (n == 4 && "GET".equals(m)) {
            return Resp.json(catalog.appJson(r, app));
        }
        String res = s.get(4);
        switch (res) {
            case "forms":
                if (n == 5 && "GET".equals(m)) {
                    return Resp.json(catalog.resourcesPerTable(app, "forms"));
                }
                break;
            case "views":
                if (n == 5 && "GET".equals(m)) {
                    return Resp.json(catalog.resourcesPerTable(app, "views"));
                }
                break;
            case "dashboards":
                if (n == 5 && "GET".equals(m)) {
                    return Resp.json(catalog.dashboardOrder(r, app));
                }
                break;
            case "flows":
                if (n == 6 && "GET".equals(m)) {
                    return Resp.json(catalog.flow(app, r.segLong(5)));
                }
                break;
            case "tables":
                if (n == 5 && "POST".equals(m)) {
                    return Resp.json(catalog.createTable(r, app));
                }
                if (n >= 7) {
                    JsonObject table = store.table(app, r.segLong(5));
                    return routeTable(r, app, table);
                }
                break;
            default:
        }
        throw ApiError.notFound("No such path: /" + String.join("/", s));
    }

    private Resp routeTable(Req r, JsonObject app, JsonObject table) {
        List<String> s = r.segs;
        String m = r.method;
        int n = s.size();
        String res = s.get(6);
        if ("forms".equals(res)) {
            if (n == 7 && "GET".equals(m)) {
                return Resp.json(catalog.tableForms(r, table));
            }
            if (n == 7 && "POST".equals(m)) {
                return Resp.json(catalog.createForm(r, app, table));
            }
            if (n == 8 && "GET".equals(m)) {
                return Resp.json(catalog.formJson(r, store.form(table, r.segLong(7))));
            }
        } else if ("views".equals(res)) {
            if (n == 7 && "GET".equals(m)) {
                return Resp.json(catalog.tableViews(r, table));
            }
            if (n == 7 && "POST".equals(m)) {
                return Resp.json(catalog.createView(r, app, table));
            }
            JsonObject view = store.view(table, r.segLong(7));
            if (n == 8 && "GET".equals(m)) {
                return Resp.json(catalog.viewJson(r, view));
            }
            if (n == 9 && "extra".equals(s.get(8))) {
                if ("GET".equals(m)) {
                    return Resp.json(catalog.viewExtra(r, view));
                }
                if ("PUT".equals(m)) {
                    return Resp.json(catalog.putViewExtra(r, view));
                }
            }
            if (n == 9 && "share".equals(s.get(8)) && "POST".equals(m)) {
                catalog.shareView(r, view);
                return Resp.empty(200);
            }
            if (n == 10 && "share".equals(s.get(8)) && "preview".equals(s.get(9)) && "POST".equals(m)) {
                return catalog.previewView(r, view);
            }
        } else if ("records".equals(res)) {
            return records.route(r, app, table);
        }
        throw ApiError.notFound("No such path: /" + String.join("/", s));
    }

    static List<String> list(String... items) {
        return Arrays.asList(items);
    }

    static byte[] readAll(Path p) throws IOException {
        return Files.readAllBytes(p);
    }
}
