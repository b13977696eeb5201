// Stand-in for the app's API server (not the real server): its in-memory state, seeded from data.json.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * All state: the seed document (accounts, users, apps, tables, forms, views, dashboards, flows,
 * records ...) kept as Gson trees, plus tokens and stored files. Callers hold the store's lock.
 */
final class Store {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A stored file (seeded, uploaded as a temp file, or attached to a record). */
    static final class Blob {
        final String name;
        final String contentType;
        final byte[] bytes;

        Blob(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType == null ? "application/octet-stream" : contentType;
            this.bytes = bytes;
        }
    }

    /** One login: an access token and its refresh token. */
    static final class Session {
        String accessToken;
        String refreshToken;
        long userId;
        /** Set for sandbox logins: the token is good for this account only. */
        Long accountId;
        long accessExpires;
        long refreshExpires;
        /** Set while a security role is assumed through a sandbox code. */
        Long roleId;
    }

    final JsonObject root;
    private long nextId;
    final Map<Long, Blob> files = new HashMap<>();
    final Map<String, Blob> tempFiles = new HashMap<>();
    final Map<String, Session> byAccess = new HashMap<>();
    final Map<String, Session> byRefresh = new HashMap<>();
    /** Sandbox codes: code -> [userId, accountId, roleId or -1]. */
    final Map<String, long[]> sandboxCodes = new HashMap<>();
    /** Shares sent (kept so a test can look at them). */
    final List<JsonObject> sentShares = new ArrayList<>();

    private Store(JsonObject root) {
        this.root = root;
        long max = 0;
        for (String key : root.keySet()) {
            if (root.get(key).isJsonArray()) {
                for (JsonElement e : root.getAsJsonArray(key)) {
                    if (e.isJsonObject() && e.getAsJsonObject().has("id") && e.getAsJsonObject().get("id").isJsonPrimitive()
                            && e.getAsJsonObject().getAsJsonPrimitive("id").isNumber()) {
                        max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
                    }
                }
            }
        }
        for (JsonElement t : arr("tables")) {
            for (JsonElement f : t.getAsJsonObject().getAsJsonArray("fields")) {
                max = Math.max(max, f.getAsJsonObject().get("id").getAsLong());
            }
        }
        nextId = Math.max(max + 1, 100000);
        for (JsonElement e : arr("files")) {
            JsonObject f = e.getAsJsonObject();
            files.put(f.get("id").getAsLong(), new Blob(str(f, "name"), str(f, "contentType"),
                    Base64.getDecoder().decode(str(f, "base64"))));
        }
    }

    static Store load(Path dataFile) throws IOException {
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    long newId() {
        return nextId++;
    }

    static String randomToken() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    // ------------------------------------------------------------------------------------------
    // JSON helpers

    JsonArray arr(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        return new JsonPrimitive(v.toString());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Long lng(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        try {
            return e.getAsLong();
        } catch (RuntimeException ex) {
            return null;
        }
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static List<Long> longs(JsonObject o, String key) {
        List<Long> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsLong());
            }
        }
        return out;
    }

    static String now() {
        return date(System.currentTimeMillis());
    }

    /** Server date format: yyyy-MM-dd'T'HH:mm:ss.SSS'Z' in UTC. */
    static String date(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static JsonObject find(JsonArray list, String key, long value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            Long v = lng(o, key);
            if (v != null && v == value) {
                return o;
            }
        }
        return null;
    }

    static List<JsonObject> filter(JsonArray list, String key, long value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            Long v = lng(o, key);
            if (v != null && v == value) {
                out.add(o);
            }
        }
        return out;
    }

    // ------------------------------------------------------------------------------------------
    // Lookups (404 when missing or not under the given parent)

    JsonObject account(long id) {
        JsonObject a = find(arr("accounts"), "id", id);
        if (a == null) {
            throw ApiError.notFound("No account " + id);
        }
        return a;
    }

    JsonObject user(long id) {
        JsonObject u = find(arr("users"), "id", id);
        if (u == null) {
            throw ApiError.notFound("No user " + id);
        }
        return u;
    }

    JsonObject app(JsonObject account, long appId) {
        JsonObject a = find(arr("apps"), "id", appId);
        if (a == null || lng(a, "accountId") != account.get("id").getAsLong()) {
            throw ApiError.notFound("No app " + appId);
        }
        return a;
    }

    JsonObject table(long tableId) {
        JsonObject t = find(arr("tables"), "id", tableId);
        if (t == null) {
            throw ApiError.notFound("No table " + tableId);
        }
        return t;
    }

    JsonObject table(JsonObject app, long tableId) {
        JsonObject t = table(tableId);
        if (lng(t, "appId") != app.get("id").getAsLong()) {
            throw ApiError.notFound("Table " + tableId + " is not in app " + app.get("id"));
        }
        return t;
    }

    JsonObject form(JsonObject table, long formId) {
        JsonObject f = find(arr("forms"), "id", formId);
        if (f == null || lng(f, "tableId") != table.get("id").getAsLong()) {
            throw ApiError.notFound("No form " + formId + " in table " + table.get("id"));
        }
        return f;
    }

    JsonObject view(JsonObject table, long viewId) {
        JsonObject v = find(arr("views"), "id", viewId);
        if (v == null || lng(v, "tableId") != table.get("id").getAsLong()) {
            throw ApiError.notFound("No view " + viewId + " in table " + table.get("id"));
        }
        return v;
    }

    static JsonObject field(JsonObject table, long fieldId) {
        return find(table.getAsJsonArray("fields"), "id", fieldId);
    }

    /** The user's role in an account: SUPERADMIN, APPADMIN, LIMITED, or null if not a member. */
    static String role(JsonObject user, long accountId) {
        JsonObject accounts = user.getAsJsonObject("accounts");
        return accounts == null ? null : str(accounts, String.valueOf(accountId));
    }

    /**
     * The role a request acts with: the user's account role, narrowed by an assumed security role
     * (the client's assumeRoleId parameter, or the role a sandbox code was issued for) to APPADMIN
     * for an app-admin role and LIMITED otherwise.
     */
    String effectiveRole(Session s, String assumeRoleId, long accountId) {
        String role = role(user(s.userId), accountId);
        Long roleId = s.roleId;
        if (assumeRoleId != null && !assumeRoleId.isBlank()) {
            try {
                roleId = Long.parseLong(assumeRoleId.trim());
            } catch (NumberFormatException e) {
                throw ApiError.badRequest("assumeRoleId is not a number");
            }
        }
        if (role == null || roleId == null) {
            return role;
        }
        JsonObject assumed = find(arr("roles"), "id", roleId);
        if (assumed == null || lng(assumed, "accountId") != accountId) {
            throw ApiError.badRequest("No role " + roleId + " in account " + accountId);
        }
        return bool(assumed, "appAdmin") ? "APPADMIN" : "LIMITED";
    }

    static String displayName(JsonObject user) {
        return (str(user, "firstName") + " " + str(user, "lastName")).trim();
    }

    // ------------------------------------------------------------------------------------------
    // Tokens

    Session issue(long userId, Long accountId) {
        Session s = new Session();
        s.userId = userId;
        s.accountId = accountId;
        s.accessToken = randomToken();
        s.refreshToken = randomToken();
        long now = System.currentTimeMillis();
        s.accessExpires = now + 1000L * root.get("accessTokenSeconds").getAsLong();
        s.refreshExpires = now + 1000L * root.get("refreshTokenSeconds").getAsLong();
        byAccess.put(s.accessToken, s);
        byRefresh.put(s.refreshToken, s);
        return s;
    }

    /** Gives a session a new access token (refresh grant); the old access token stops working. */
    void renew(Session s) {
        byAccess.remove(s.accessToken);
        s.accessToken = randomToken();
        s.accessExpires = System.currentTimeMillis() + 1000L * root.get("accessTokenSeconds").getAsLong();
        byAccess.put(s.accessToken, s);
    }

    void revoke(Session s) {
        byAccess.remove(s.accessToken);
        byRefresh.remove(s.refreshToken);
    }

    JsonObject tokenJson(Session s) {
        JsonObject t = new JsonObject();
        t.addProperty("accessToken", s.accessToken);
        t.addProperty("expiration", date(s.accessExpires));
        t.add("refreshToken", obj("value", s.refreshToken, "expiration", date(s.refreshExpires)));
        t.addProperty("apiVersion", str(root, "apiVersion"));
        JsonObject cv = root.getAsJsonObject("clientVersion");
        JsonArray min = cv.getAsJsonArray("min");
        JsonArray max = cv.getAsJsonArray("max");
        t.addProperty("minClientVersionMajor", min.get(0).getAsInt());
        t.addProperty("minClientVersionMinor", min.get(1).getAsInt());
        t.addProperty("minClientVersionBuild", min.get(2).getAsInt());
        t.addProperty("maxClientVersionMajor", max.get(0).getAsInt());
        t.addProperty("maxClientVersionMinor", max.get(1).getAsInt());
        t.addProperty("maxClientVersionBuild", max.get(2).getAsInt());
        return t;
    }
}
