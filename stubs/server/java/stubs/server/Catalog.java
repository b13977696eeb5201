// Stand-in for the app's API server (not the real server): account, user, app, table, form, view,
// dashboard, flow and fast-start resources, built from the in-memory state.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import javax.imageio.ImageIO;

/**
 * Builds the JSON replies for account, user, role, app, table, form, view, dashboard and
 * fast-start calls from the shared Store, and hands record selection, paging and sharing to a
 * Records it creates. Rights come from the caller's effective role in the account, with the
 * assumeRoleId query passed along; admin means SUPERADMIN or APPADMIN. Each create method checks
 * that role before it adds anything. Forms and views are kept as compact specs that formJson and
 * viewJson expand on every read. Users and groups are served as records of tables -1 and -2, with
 * field ids counted from 90001 and 90011.
 */
final class Catalog {

    private static final String[] USER_FIELDS = {"First Name", "Last Name", "Email", "Account Role", "Status"};
    private static final long USER_FIELD_BASE = 90001;
    private static final long GROUP_FIELD_BASE = 90011;

    private final Store store;
    private final Records records;

    Catalog(Store store) {
        this.store = store;
        this.records = new Records(store);
    }

    private String role(StubServer.Req r, long accountId) {
        return store.effectiveRole(r.session, r.q("assumeRoleId"), accountId);
    }

    private String roleForApp(StubServer.Req r, JsonObject app) {
        return role(r, app.get("accountId").getAsLong());
    }

    private static boolean admin(String role) {
        return "SUPERADMIN".equals(role) || "APPADMIN".equals(role);
    }

    private static JsonArray actions(String... names) {
        JsonArray a = new JsonArray();
        for (String n : names) {
            a.add(Store.obj("action", n));
        }
        return a;
    }

    private JsonObject tableOf(JsonObject o) {
        return store.table(o.get("tableId").getAsLong());
    }

    private JsonObject appOf(long appId) {
        return Store.find(store.arr("apps"), "id", appId);
    }

    // ------------------------------------------------------------------------------------------
    // Account level

    JsonObject versions(StubServer.Req r) {
        JsonObject cv = store.root.getAsJsonObject("clientVersion");
        JsonArray min = cv.getAsJsonArray("min");
        JsonArray max = cv.getAsJsonArray("max");
        return Store.obj("minClientVersionMajor", min.get(0).getAsString(), "minClientVersionMinor", min.get(1).getAsString(),
                "minClientVersionBuild", min.get(2).getAsString(), "maxClientVersionMajor", max.get(0).getAsString(),
                "maxClientVersionMinor", max.get(1).getAsString(), "maxClientVersionBuild", max.get(2).getAsString(),
                "clientType", r.q("clientType") == null ? "android" : r.q("clientType"));
    }

    /**
     * GET store/apps/details?id: an app store's page for the app (stands in for the outside store
     * page UpdateChecker reads), showing the listed version from "storeListings".
     */
    StubServer.Resp storePage(StubServer.Req r) {
        for (JsonElement e : store.arr("storeListings")) {
            JsonObject listing = e.getAsJsonObject();
            if (Store.str(listing, "packageName").equals(r.q("id"))) {
                String html = "<html><body><h1>" + Store.str(listing, "name") + "</h1>"
                        + "<div itemprop=\"softwareVersion\">" + Store.str(listing, "softwareVersion") + "</div></body></html>";
                return new StubServer.Resp(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
            }
        }
        throw ApiError.notFound("No app with id " + r.q("id"));
    }

    void resetPassword(StubServer.Req r) {
        if (r.q("client_id") == null) {
            throw ApiError.badRequest("client_id is required");
        }
        JsonObject body = r.jsonObject();
        String who = Store.str(body, "username") != null ? Store.str(body, "username") : Store.str(body, "email");
        if (who == null || who.isBlank()) {
            throw ApiError.badRequest("username or email is required");
        }
        String oldPassword = Store.str(body, "oldPassword");
        if (oldPassword != null) {
            // Change of a (possibly expired) password: the old one must match, the new one is typed twice.
            JsonObject user = null;
            for (JsonElement e : store.arr("users")) {
                if (who.equalsIgnoreCase(Store.str(e.getAsJsonObject(), "email"))) {
                    user = e.getAsJsonObject();
                }
            }
            if (user == null || !oldPassword.equals(Store.str(user, "password"))) {
                throw ApiError.denied();
            }
            String newPassword = Store.str(body, "newPassword");
            if (newPassword == null || newPassword.isEmpty() || !newPassword.equals(Store.str(body, "confirmPassword"))) {
                // a refused new password: code 644 with the reasons in "validations"
                ApiError refused = ApiError.coded(400, "644", "The new password was not accepted");
                JsonArray validations = new JsonArray();
                validations.add("The new password and its confirmation do not match.");
                refused.body.add("validations", validations);
                throw refused;
            }
            user.addProperty("password", newPassword);
            user.addProperty("passwordExpired", false);
            return;
        }
        // Always 200, whether or not the address is known, as reset endpoints usually do.
        body.addProperty("requestedAt", Store.now());
        store.arr("passwordResets").add(body);
    }

    JsonObject accountJson(JsonObject account, JsonObject user) {
        long id = account.get("id").getAsLong();
        return Store.obj("id", id, "domain", account.get("domain"), "subDomain", account.get("subDomain"),
                "sandboxName", account.get("sandboxName"), "isSandboxAccount", Store.bool(account, "isSandboxAccount"),
                "isPromotable", Store.bool(account, "isPromotable"),
                "userIsSuperAdmin", "SUPERADMIN".equals(Store.role(user, id)),
                "createdAt", account.get("createdAt"), "updatedAt", account.get("updatedAt"),
                "sessionTimeout", account.has("sessionTimeout") ? account.get("sessionTimeout") : Store.el(-1),
                "accountTheme", Store.obj("company", account.get("company")),
                "accountFeatures", account.get("accountFeatures"), "onlySSO", Store.bool(account, "onlySSO"));
    }

    /**
     * GET users?accountId: the logged-in user with the accounts it belongs to, asked-for account first;
     * without accountId, the account whose own address (subdomain.appcloud.example) was called.
     */
    JsonObject authUser(StubServer.Req r) {
        JsonObject user = store.user(r.session.userId);
        Long wanted = r.qLong("accountId");
        String host = r.ex.getRequestHeaders().getFirst("Host");
        if (wanted == null && host != null && host.contains(".")) {
            String subdomain = host.substring(0, host.indexOf('.')).toLowerCase(Locale.ROOT);
            for (JsonElement e : store.arr("accounts")) {
                if (subdomain.equals(Store.str(e.getAsJsonObject(), "subDomain"))) {
                    wanted = e.getAsJsonObject().get("id").getAsLong();
                }
            }
        }
        if (r.session.accountId != null) {
            wanted = r.session.accountId;
        }
        if (wanted != null && Store.role(user, wanted) == null) {
            throw ApiError.denied();
        }
        JsonArray accounts = new JsonArray();
        if (wanted != null) {
            accounts.add(accountJson(store.account(wanted), user));
        }
        if (r.session.accountId == null) {
            // the user's sandbox accounts too: the app names the sandbox it entered from this list
            for (String key : user.getAsJsonObject("accounts").keySet()) {
                JsonObject a = store.account(Long.parseLong(key));
                if (wanted == null || a.get("id").getAsLong() != wanted) {
                    accounts.add(accountJson(a, user));
                }
            }
        }
        JsonObject out = Store.obj("id", user.get("id"), "created", user.get("created"), "updated", user.get("created"),
                "firstName", user.get("firstName"), "lastName", user.get("lastName"), "username", user.get("username"),
                "email", user.get("email"), "country", user.get("country"), "language", user.get("language"),
                "currency", user.get("currency"), "timeZone", user.get("timeZone"), "verified", true,
                "accounts", accounts);
        return out;
    }

    JsonObject helpLinks(JsonObject account) {
        return Store.obj("helpLinks", account.has("helpLinks") ? account.get("helpLinks") : store.arr("helpLinks"));
    }

    JsonObject themes(JsonObject account) {
        JsonObject theme = account.has("theme") ? account.getAsJsonObject("theme") : store.root.getAsJsonObject("defaultTheme");
        return Store.obj("themeName", theme.get("themeName"), "company", account.get("company"),
                "themeAttributes", theme.get("themeAttributes"));
    }

    JsonObject designatedTable(JsonObject account, String task) {
        for (JsonObject d : Store.filter(store.arr("designatedTables"), "accountId", account.get("id").getAsLong())) {
            if (task == null || task.equals(Store.str(d, "task"))) {
                JsonObject out = d.deepCopy();
                out.remove("accountId");
                return out;
            }
        }
        throw ApiError.notFound("No designated table for task " + task);
    }

    JsonObject minimalResources(StubServer.Req r, JsonObject account) {
        JsonArray apps = new JsonArray();
        JsonArray tables = new JsonArray();
        JsonArray forms = new JsonArray();
        JsonArray views = new JsonArray();
        JsonArray dashboards = new JsonArray();
        JsonArray flows = new JsonArray();
        for (JsonObject app : Store.filter(store.arr("apps"), "accountId", account.get("id").getAsLong())) {
            long appId = app.get("id").getAsLong();
            JsonArray appIds = new JsonArray();
            appIds.add(appId);
            apps.add(Store.obj("id", appId, "name", app.get("name")));
            for (JsonObject t : Store.filter(store.arr("tables"), "appId", appId)) {
                tables.add(Store.obj("id", t.get("id"), "appId", appId, "name", t.get("name"), "appIds", appIds));
                for (JsonObject f : Store.filter(store.arr("forms"), "tableId", t.get("id").getAsLong())) {
                    forms.add(Store.obj("id", f.get("id"), "appId", appId, "appIds", appIds, "tableId", t.get("id"),
                            "name", f.get("name"), "createForm", Store.bool(f, "createForm")));
                }
                for (JsonObject v : Store.filter(store.arr("views"), "tableId", t.get("id").getAsLong())) {
                    views.add(Store.obj("id", v.get("id"), "appId", appId, "appIds", appIds, "tableId", t.get("id"),
                            "name", v.get("name")));
                }
            }
            for (JsonObject d : Store.filter(store.arr("dashboards"), "appId", appId)) {
                dashboards.add(Store.obj("id", d.get("id"), "appId", appId, "name", d.get("name")));
            }
            for (JsonObject f : Store.filter(store.arr("flows"), "appId", appId)) {
                flows.add(Store.obj("id", f.get("id"), "appId", appId, "name", f.get("name")));
            }
        }
        return Store.obj("apps", apps, "tables", tables, "forms", forms, "views", views, "dashboards", dashboards, "flows", flows);
    }

    // ------------------------------------------------------------------------------------------
    // Users, groups, roles, sandboxes

    private JsonObject userTable() {
        JsonArray fields = new JsonArray();
        for (int i = 0; i < USER_FIELDS.length; i++) {
            fields.add(Store.obj("id", USER_FIELD_BASE + i, "name", USER_FIELDS[i], "type", i == 2 ? "email" : "shortAnswer"));
        }
        return Store.obj("id", -1, "appId", 0, "name", "Users", "fields", fields);
    }

    JsonObject userRecord(JsonObject account, long userId) {
        JsonObject u = store.user(userId);
        String role = Store.role(u, account.get("id").getAsLong());
        if (role == null) {
            throw ApiError.notFound("No user " + userId + " in account " + account.get("id"));
        }
        String[] values = {Store.str(u, "firstName"), Store.str(u, "lastName"), Store.str(u, "email"),
            "SUPERADMIN".equals(role) ? "Super Admin" : "APPADMIN".equals(role) ? "Admin" : "Limited",
            !u.has("active") || Store.bool(u, "active") ? "Active" : "Inactive"};
        JsonArray data = new JsonArray();
        for (int i = 0; i < values.length; i++) {
            data.add(Store.obj("id", USER_FIELD_BASE + i, "fieldMetaId", USER_FIELD_BASE + i,
                    "type", i == 2 ? "email" : "shortAnswer", "value", values[i]));
        }
        // the user's name is the record's identifier (identifierData), which a user field's default shows
        data.add(Store.obj("id", USER_FIELD_BASE + values.length, "fieldMetaId", USER_FIELD_BASE + values.length,
                "type", "identifier", "value", Store.displayName(u)));
        return Store.obj("id", userId, "created", u.get("created"), "updated", u.get("created"), "revision", 1,
                "tableId", -1, "identifier", Store.displayName(u), "type", "user", "data", data);
    }

    /** GET users / users/assumable: account users as records, with query, roleType (SUPERADMIN, APPADMIN, Limited), appId (users with a role in that app) and paging. */
    JsonObject users(StubServer.Req r, JsonObject account, boolean assumable) {
        long accountId = account.get("id").getAsLong();
        if (assumable && !"SUPERADMIN".equals(role(r, accountId))) {
            throw ApiError.denied();
        }
        String q = r.q("query") == null ? "" : r.q("query").toLowerCase(Locale.ROOT);
        String roleType = r.q("roleType");
        Long appId = r.qLong("appId");
        List<Long> inApp = new ArrayList<>();
        if (appId != null) {
            for (JsonObject role : Store.filter(store.arr("roles"), "appId", accountAppId(account, appId))) {
                inApp.addAll(Store.longs(role, "userIds"));
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.arr("users")) {
            JsonObject u = e.getAsJsonObject();
            if (Store.role(u, accountId) == null || (assumable && u.get("id").getAsLong() == r.session.userId)
                    || (roleType != null && !roleType.isEmpty() && !roleType.equalsIgnoreCase(Store.role(u, accountId)))
                    || (appId != null && !inApp.contains(u.get("id").getAsLong()))) {
                continue;
            }
            JsonObject rec = userRecord(account, u.get("id").getAsLong());
            // the sandbox user picker and the NFC write screen read the name and e-mail from "Name <e-mail>"
            rec.addProperty("identifier", Store.displayName(u) + " <" + Store.str(u, "email") + ">");
            if (q.isEmpty() || rec.toString().toLowerCase(Locale.ROOT).contains(q)) {
                list.add(rec);
            }
        }
        list.sort(Comparator.comparing(o -> Store.str(o, "identifier")));
        JsonArray recs = new JsonArray();
        Records.page(r, list).forEach(recs::add);
        return Store.obj("id", 0, "appId", 0, "tableId", -1, "totalCount", list.size(), "records", recs);
    }

    JsonObject userGroupRecord(JsonObject account, long groupId) {
        JsonObject g = Store.find(store.arr("userGroups"), "id", groupId);
        if (g == null || Store.lng(g, "accountId") != account.get("id").getAsLong()) {
            throw ApiError.notFound("No user group " + groupId);
        }
        int members = 0;
        for (JsonElement e : store.arr("users")) {
            members += Store.longs(e.getAsJsonObject(), "groups").contains(groupId) ? 1 : 0;
        }
        JsonArray data = new JsonArray();
        // the group's name is the record's identifier (identifierData), which a user group field's default shows
        data.add(Store.obj("id", GROUP_FIELD_BASE, "fieldMetaId", GROUP_FIELD_BASE, "type", "identifier", "value", g.get("name")));
        data.add(Store.obj("id", GROUP_FIELD_BASE + 1, "fieldMetaId", GROUP_FIELD_BASE + 1, "type", "number", "value", (double) members));
        return Store.obj("id", groupId, "tableId", -2, "identifier", g.get("name"), "type", "userGroup", "data", data);
    }

    JsonObject userGroups(StubServer.Req r, JsonObject account) {
        String q = r.q("query") == null ? "" : r.q("query").toLowerCase(Locale.ROOT);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : Store.filter(store.arr("userGroups"), "accountId", account.get("id").getAsLong())) {
            if (q.isEmpty() || Store.str(g, "name").toLowerCase(Locale.ROOT).contains(q)) {
                list.add(userGroupRecord(account, g.get("id").getAsLong()));
            }
        }
        JsonArray recs = new JsonArray();
        Records.page(r, list).forEach(recs::add);
        return Store.obj("id", 0, "appId", 0, "tableId", -2, "totalCount", list.size(), "records", recs);
    }

    private JsonObject roleJson(JsonObject role) {
        JsonObject app = appOf(role.get("appId").getAsLong());
        return Store.obj("id", role.get("id"), "appId", role.get("appId"), "name", role.get("name"),
                "created", role.get("created"), "updated", role.get("created"),
                "appName", app == null ? null : app.get("name"), "appAdmin", Store.bool(role, "appAdmin"));
    }

    /** The id of the account's app A or, in a sandbox, of its copy of the main account's app A ("sandboxOf"); -1 (none) for a main account's app that the sandbox has no copy of. */
    private long accountAppId(JsonObject account, long appId) {
        for (JsonObject app : Store.filter(store.arr("apps"), "accountId", account.get("id").getAsLong())) {
            if (app.get("id").getAsLong() == appId || Long.valueOf(appId).equals(Store.lng(app, "sandboxOf"))) {
                return app.get("id").getAsLong();
            }
        }
        Long main = Store.lng(account, "sandboxOf");
        if (main == null) {
            throw ApiError.notFound("No app " + appId);
        }
        store.app(Store.find(store.arr("accounts"), "id", main), appId);
        return -1;
    }

    /** Whether the role's name holds the query and its type (APPADMIN for an app-admin role, else Limited) is the roleType asked for. */
    private static boolean roleMatches(StubServer.Req r, JsonObject role) {
        String q = r.q("query") == null ? "" : r.q("query").toLowerCase(Locale.ROOT);
        String roleType = r.q("roleType");
        return Store.str(role, "name").toLowerCase(Locale.ROOT).contains(q) && (roleType == null || roleType.isEmpty()
                || roleType.equalsIgnoreCase(Store.bool(role, "appAdmin") ? "APPADMIN" : "Limited"));
    }

    /** GET roles/apps/A: the app's roles (a sandbox's for its copy of A), with query and roleType. */
    JsonArray rolesForApp(StubServer.Req r, JsonObject account, long appId) {
        JsonArray out = new JsonArray();
        for (JsonObject role : Store.filter(store.arr("roles"), "appId", accountAppId(account, appId))) {
            if (roleMatches(r, role)) {
                out.add(roleJson(role));
            }
        }
        return out;
    }

    JsonArray assumableRoles(StubServer.Req r, JsonObject account) {
        if (!admin(role(r, account.get("id").getAsLong()))) {
            throw ApiError.denied();
        }
        Long appId = r.qLong("appId");
        JsonArray out = new JsonArray();
        for (JsonObject role : Store.filter(store.arr("roles"), "accountId", account.get("id").getAsLong())) {
            if ((appId == null || appId == role.get("appId").getAsLong()) && roleMatches(r, role)) {
                out.add(roleJson(role));
            }
        }
        return out;
    }

    JsonObject roleAssignments(StubServer.Req r, JsonObject account, long appId) {
        store.app(account, appId);
        Long userId = r.qLong("userIds");
        JsonArray out = new JsonArray();
        for (JsonObject role : Store.filter(store.arr("roles"), "appId", appId)) {
            for (Long u : Store.longs(role, "userIds")) {
                if (userId == null || userId.equals(u)) {
                    out.add(Store.obj("roleId", role.get("id"), "roleName", role.get("name"), "userId", u));
                }
            }
        }
        return Store.obj("userRoleAssignments", out);
    }

    JsonArray sandboxes(StubServer.Req r, JsonObject account) {
        JsonObject user = store.user(r.session.userId);
        JsonArray out = new JsonArray();
        for (JsonObject sb : Store.filter(store.arr("accounts"), "sandboxOf", account.get("id").getAsLong())) {
            if (Store.role(user, sb.get("id").getAsLong()) != null) {
                out.add(accountJson(sb, user));
            }
        }
        return out;
    }

    // ------------------------------------------------------------------------------------------
    // Apps

    JsonArray apps(StubServer.Req r, JsonObject account) {
        JsonArray out = new JsonArray();
        for (JsonObject app : Store.filter(store.arr("apps"), "accountId", account.get("id").getAsLong())) {
            out.add(appJson(r, app));
        }
        return out;
    }

    JsonObject appJson(StubServer.Req r, JsonObject app) {
        String role = roleForApp(r, app);
        JsonArray acts = "SUPERADMIN".equals(role) ? actions("SUPERADMIN", "APPADMIN", "CREATE", "READ", "UPDATE", "DELETE")
                : "APPADMIN".equals(role) ? actions("APPADMIN", "CREATE", "READ", "UPDATE", "DELETE") : actions("READ");
        return Store.obj("id", app.get("id"), "created", app.get("created"), "updated", app.get("updated"),
                "revision", app.has("revision") ? app.get("revision") : Store.el(1), "name", app.get("name"),
                "description", app.get("description"), "actions", acts, "preferences", new JsonArray(),
                "favoriteApp", Store.bool(app, "favoriteApp"));
    }

    JsonObject createApp(StubServer.Req r, JsonObject account) {
        if (!"SUPERADMIN".equals(role(r, account.get("id").getAsLong()))) {
            throw ApiError.denied();
        }
        JsonObject body = r.jsonObject();
        String name = Store.str(body, "name");
        if (name == null || name.isBlank()) {
            throw ApiError.badRequest("An app needs a name");
        }
        for (JsonObject other : Store.filter(store.arr("apps"), "accountId", account.get("id").getAsLong())) {
            if (name.trim().equalsIgnoreCase(Store.str(other, "name"))) {
                throw ApiError.coded(409, "601", "An app named " + name + " already exists");
            }
        }
        String now = Store.now();
        JsonObject app = Store.obj("id", store.newId(), "accountId", account.get("id"), "name", name.trim(),
                "description", body.get("description"), "created", now, "updated", now, "favoriteApp", false);
        store.arr("apps").add(app);
        return appJson(r, app);
    }

    JsonArray resourcesPerTable(JsonObject app, String kind) {
        JsonArray out = new JsonArray();
        for (JsonObject t : Store.filter(store.arr("tables"), "appId", app.get("id").getAsLong())) {
            JsonArray items = new JsonArray();
            for (JsonObject o : Store.filter(store.arr(kind), "tableId", t.get("id").getAsLong())) {
                items.add(tableResource(app, t, o, kind));
            }
            out.add(Store.obj("id", t.get("id"), "name", t.get("name"), kind, items));
        }
        return out;
    }

    private static JsonObject tableResource(JsonObject app, JsonObject t, JsonObject o, String kind) {
        JsonObject r = Store.obj("id", o.get("id"), "name", o.get("name"), "created", o.get("created"),
                "updated", o.get("created"), "logicalTableName", t.get("name"), "tableId", t.get("id"),
                "offline", Store.bool(o, "offline"), "default", Store.bool(o, "default"), "appId", app.get("id"));
        if ("forms".equals(kind)) {
            r.addProperty("createForm", Store.bool(o, "createForm"));
        }
        return r;
    }

    JsonObject dashboardOrder(StubServer.Req r, JsonObject app) {
        JsonArray list = new JsonArray();
        for (JsonObject d : Store.filter(store.arr("dashboards"), "appId", app.get("id").getAsLong())) {
            list.add(dashboardJson(d));
        }
        return Store.obj("dashboards", list, "hasDashboards", list.size() > 0);
    }

    JsonObject flow(JsonObject app, long flowId) {
        JsonObject f = Store.find(store.arr("flows"), "id", flowId);
        if (f == null || Store.lng(f, "appId") != app.get("id").getAsLong()) {
            throw ApiError.notFound("No flow " + flowId + " in app " + app.get("id"));
        }
        return f;
    }

    // ------------------------------------------------------------------------------------------
    // Tables and forms

    JsonObject createTable(StubServer.Req r, JsonObject app) {
        if (!admin(roleForApp(r, app))) {
            throw ApiError.denied();
        }
        JsonObject body = r.jsonObject();
        String name = Store.str(body, "name");
        if (name == null || name.isBlank()) {
            throw ApiError.badRequest("A table needs a name");
        }
        JsonArray fields = new JsonArray();
        int order = 0;
        JsonArray sent = body.has("fields") && body.get("fields").isJsonArray() ? body.getAsJsonArray("fields") : new JsonArray();
        for (JsonElement e : sent) {
            JsonObject tf = e.getAsJsonObject();
            String fname = Store.str(tf, "name") != null ? Store.str(tf, "name") : Store.str(tf, "displayName");
            JsonObject f = Store.obj("id", store.newId(), "name", fname == null ? "Field " + (order + 1) : fname,
                    "type", Store.str(tf, "type") == null ? "shortAnswer" : Store.str(tf, "type"),
                    "displayOrder", tf.has("displayOrder") ? tf.get("displayOrder") : Store.el(order));
            if (tf.has("choices") && tf.get("choices").isJsonArray() && tf.getAsJsonArray("choices").size() > 0) {
                f.add("choices", tf.get("choices"));
            }
            fields.add(f);
            order++;
        }
        // an identifier field, as every seed table has: each record answer carries its value (identifierData)
        fields.add(Store.obj("id", store.newId(), "name", "Record ID", "type", "identifier", "displayOrder", Store.el(order)));
        long tableId = store.newId();
        Long idField = null;
        for (JsonElement e : fields) {
            if (idField == null && "shortAnswer".equals(Store.str(e.getAsJsonObject(), "type"))) {
                idField = e.getAsJsonObject().get("id").getAsLong();
            }
        }
        JsonObject table = Store.obj("id", tableId, "appId", app.get("id"), "name", name.trim(), "fields", fields,
                "identifierFieldId", idField, "itemLabel", name.trim(), "itemLabelPlural", name.trim(), "created", Store.now());
        store.arr("tables").add(table);
        return fastStartTable(table);
    }

    private JsonObject fastStartTable(JsonObject table) {
        JsonArray fields = new JsonArray();
        for (JsonElement e : table.getAsJsonArray("fields")) {
            JsonObject f = e.getAsJsonObject();
            Long idf = Store.lng(table, "identifierFieldId");
            fields.add(Store.obj("id", f.get("id"), "name", f.get("name"), "displayOrder", f.get("displayOrder"),
                    "type", f.get("type"), "discriminatorType", "concrete", "unique", Store.bool(f, "unique"),
                    "required", Store.bool(f, "required"), "searchable", true,
                    "partOfRecordId", idf != null && idf == f.get("id").getAsLong(),
                    "choices", f.has("choices") ? f.get("choices") : new JsonArray()));
        }
        JsonArray forms = new JsonArray();
        for (JsonObject form : Store.filter(store.arr("forms"), "tableId", table.get("id").getAsLong())) {
            forms.add(Store.obj("name", form.get("name"), "description", form.get("description"), "tableId", table.get("id"),
                    "fields", fields, "elements", new JsonArray()));
        }
        return Store.obj("id", table.get("id"), "name", table.get("name"), "identifierTemplate",
                "${" + nameOf(table, Store.lng(table, "identifierFieldId")) + "}", "isLinked", false,
                "fields", fields, "forms", forms);
    }

    private static String nameOf(JsonObject table, Long fieldId) {
        JsonObject f = fieldId == null ? null : Store.field(table, fieldId);
        return f == null ? "Record ID" : Store.str(f, "name");
    }

    JsonArray tableForms(StubServer.Req r, JsonObject table) {
        JsonObject app = appOf(table.get("appId").getAsLong());
        JsonArray out = new JsonArray();
        for (JsonObject f : Store.filter(store.arr("forms"), "tableId", table.get("id").getAsLong())) {
            out.add(tableResource(app, table, f, "forms"));
        }
        return out;
    }

    JsonObject formJson(StubServer.Req r, JsonObject form) {
        JsonObject table = tableOf(form);
        JsonObject app = appOf(table.get("appId").getAsLong());
        String role = roleForApp(r, app);
        JsonArray layout = form.has("layout") ? form.getAsJsonArray("layout") : defaultLayout(table);
        int[] order = {0};
        JsonArray elements = new JsonArray();
        for (JsonElement e : layout) {
            elements.add(element(table, e.getAsJsonObject(), order));
        }
        return Store.obj("id", form.get("id"), "created", form.get("created"), "updated", form.get("created"),
                "revision", form.has("revision") ? form.get("revision") : Store.el(1), "appId", table.get("appId"),
                "name", form.get("name"), "logicalTableName", table.get("name"), "tableId", table.get("id"),
                "showNotes", form.has("showNotes") ? form.get("showNotes") : Store.el(true),
                "showFiles", form.has("showFiles") ? form.get("showFiles") : Store.el(true),
                "actions", admin(role) ? actions("RECORD_CREATE", "READ", "RECORD_UPDATE", "RECORD_DELETE", role) : actions("RECORD_CREATE", "READ", "RECORD_UPDATE"),
                "itemLabel", table.get("itemLabel"), "itemLabelPlural", table.get("itemLabelPlural"),
                "default", Store.bool(form, "default"), "createForm", Store.bool(form, "createForm"), "isNew", false,
                "dateFormat", "MM/dd/yyyy", "timeFormat", "h:mm a", "elements", elements);
    }

    private static JsonArray defaultLayout(JsonObject table) {
        JsonArray layout = new JsonArray();
        for (JsonElement e : table.getAsJsonArray("fields")) {
            JsonObject f = e.getAsJsonObject();
            if (!Records.LAYOUT_TYPES.contains(Store.str(f, "type"))) {
                layout.add(Store.obj("field", f.get("id")));
            }
        }
        return layout;
    }

    /** Expands a layout entry: {field}, {text}, {link,url}, {container,elements}, {childView}. */
    private JsonObject element(JsonObject table, JsonObject spec, int[] order) {
        int n = order[0]++;
        long elementId = 70000 + table.get("id").getAsLong() * 100 + n;
        JsonObject el = Store.obj("formElementId", elementId, "displayOrder", n, "logicalOrder", n, "columns", 1, "rows", 1,
                "required", false, "unique", false, "readOnly", false, "collapsible", false, "collapseByDefault", false,
                "options", new JsonObject());
        if (spec.has("options")) {
            el.add("options", spec.get("options")); // e.g. showHideRule, requiredWhenShown, rules (text)
        }
        if (spec.has("field")) {
            long fid = spec.get("field").getAsLong();
            JsonObject f = Store.field(table, fid);
            if (f == null) {
                throw new IllegalStateException("form layout names unknown field " + fid + " of table " + table.get("id"));
            }
            String type = Store.str(f, "type");
            el.addProperty("id", fid);
            el.addProperty("fieldMetaId", fid);
            el.add("name", f.get("name"));
            el.addProperty("labelName", spec.has("label") ? Store.str(spec, "label") : Store.str(f, "name"));
            el.addProperty("type", "field");
            el.addProperty("fieldMetaType", type);
            el.addProperty("required", Store.bool(f, "required") || Store.bool(spec, "required"));
            el.addProperty("unique", Store.bool(f, "unique"));
            el.addProperty("readOnly", Store.bool(spec, "readOnly") || "identifier".equals(type) || "autoIncrement".equals(type));
            if (f.has("choices")) {
                el.add("choices", f.get("choices"));
            }
            if (spec.has("placeholder")) {
                el.add("placeholder", spec.get("placeholder"));
            }
            if (spec.has("text")) {
                el.add("text", spec.get("text"));
            }
            el.add("field", Store.obj("id", fid, "name", f.get("name"), "displayOrder", n, "type", type,
                    "discriminatorType", "concrete", "unique", Store.bool(f, "unique"), "required", Store.bool(f, "required"),
                    "searchable", true, "partOfRecordId", fid == (Store.lng(table, "identifierFieldId") == null ? -1 : Store.lng(table, "identifierFieldId"))));
            if ("relationship".equals(type)) {
                JsonObject rel = relationship(f);
                el.add("relatedTableId", f.get("relatedTableId"));
                el.add("relationshipId", f.get("relationshipId"));
                el.add("targetRelationship", rel);
                JsonArray rels = new JsonArray();
                rels.add(rel);
                el.add("relationships", rels);
                el.addProperty("parentLookupSearchType", "contains");
            }
            return el;
        }
        el.addProperty("id", elementId);
        if (spec.has("text")) {
            el.addProperty("type", "text");
            el.addProperty("name", "");
            el.add("text", spec.get("text"));
            el.add("contents", spec.get("text"));
        } else if (spec.has("link")) {
            el.addProperty("type", "url");
            el.addProperty("name", "");
            el.add("linkText", spec.get("link"));
            el.add("linkUrl", spec.get("url"));
        } else if (spec.has("childView")) {
            JsonObject view = store.view(store.table(Store.find(store.arr("views"), "id", spec.get("childView").getAsLong())
                    .get("tableId").getAsLong()), spec.get("childView").getAsLong());
            JsonObject childTable = tableOf(view);
            el.addProperty("type", "view");
            el.add("viewId", view.get("id"));
            el.add("name", view.get("name"));
            el.add("labelName", view.get("name"));
            el.add("childTableId", childTable.get("id"));
            el.add("childTableName", childTable.get("name"));
            if (spec.has("childField")) {
                el.add("childFieldId", spec.get("childField"));
                JsonObject cf = Store.field(childTable, spec.get("childField").getAsLong());
                el.add("relationshipId", cf.get("relationshipId"));
            }
        } else if (spec.has("container")) {
            el.addProperty("type", "container");
            el.add("name", spec.get("container"));
            el.add("labelName", spec.get("container"));
            el.addProperty("collapsible", true);
            el.addProperty("titleBackgroundColor", "#1F4E79");
            el.addProperty("titleTextColor", "#FFFFFF");
            JsonArray children = new JsonArray();
            for (JsonElement c : spec.getAsJsonArray("elements")) {
                children.add(element(table, c.getAsJsonObject(), order));
            }
            el.add("elements", children);
        } else if (spec.has("raw")) {
            JsonObject raw = spec.getAsJsonObject("raw").deepCopy();
            raw.addProperty("id", elementId);
            raw.addProperty("formElementId", elementId);
            return raw;
        }
        return el;
    }

    private JsonObject relationship(JsonObject f) {
        JsonObject parent = store.table(f.get("relatedTableId").getAsLong());
        Long viewId = null;
        Long formId = null;
        Long createFormId = null;
        for (JsonObject v : Store.filter(store.arr("views"), "tableId", parent.get("id").getAsLong())) {
            if (viewId == null || Store.bool(v, "default")) {
                viewId = v.get("id").getAsLong();
            }
        }
        for (JsonObject fm : Store.filter(store.arr("forms"), "tableId", parent.get("id").getAsLong())) {
            if (formId == null || Store.bool(fm, "default")) {
                formId = fm.get("id").getAsLong();
            }
            if (createFormId == null && Store.bool(fm, "createForm")) {
                createFormId = fm.get("id").getAsLong();
            }
        }
        return Store.obj("tableName", parent.get("name"), "tableId", parent.get("id"), "viewId", viewId, "formId", formId,
                "createFormId", createFormId, "relationshipId", f.get("relationshipId"), "relationshipName", f.get("name"));
    }

    JsonObject createForm(StubServer.Req r, JsonObject app, JsonObject table) {
        if (!admin(roleForApp(r, app))) {
            throw ApiError.denied();
        }
        JsonObject body = r.jsonObject();
        JsonArray layout = new JsonArray();
        if (body.has("elements") && body.get("elements").isJsonArray()) {
            layout = layoutFromElements(table, body.getAsJsonArray("elements"));
        }
        if (layout.size() == 0) {
            layout = defaultLayout(table);
        }
        boolean first = Store.filter(store.arr("forms"), "tableId", table.get("id").getAsLong()).isEmpty();
        JsonObject form = Store.obj("id", store.newId(), "tableId", table.get("id"),
                "name", Store.str(body, "name") == null ? Store.str(table, "name") + " Form" : Store.str(body, "name"),
                "createForm", body.has("createForm") ? Store.bool(body, "createForm") : first,
                "default", body.has("default") ? Store.bool(body, "default") : first,
                "showNotes", body.has("showNotes") ? Store.bool(body, "showNotes") : true,
                "showFiles", body.has("showFiles") ? Store.bool(body, "showFiles") : true,
                "created", Store.now(), "layout", layout);
        store.arr("forms").add(form);
        // the app asks for its new view and form together: views made before their table's create form take it
        if (Store.bool(form, "createForm")) {
            for (JsonObject v : Store.filter(store.arr("views"), "tableId", table.get("id").getAsLong())) {
                if (Store.lng(v, "createFormId") == null) {
                    v.add("createFormId", form.get("id"));
                    v.add("editFormId", form.get("id"));
                }
            }
        }
        return formJson(r, form);
    }

    /** Maps sent form elements to layout entries; a row's elements take its place (layouts have no rows). */
    private JsonArray layoutFromElements(JsonObject table, JsonArray elements) {
        JsonArray out = new JsonArray();
        for (JsonElement c : elements) {
            JsonObject e = c.getAsJsonObject();
            if ("row".equals(Store.str(e, "type")) && e.has("elements")) {
                out.addAll(layoutFromElements(table, e.getAsJsonArray("elements")));
            } else {
                out.add(layoutFromElement(table, e));
            }
        }
        return out;
    }

    /** Maps a sent form element to a layout entry, finding the field by id or by name. */
    private JsonObject layoutFromElement(JsonObject table, JsonObject e) {
        String type = Store.str(e, "type");
        if ("container".equals(type) && e.has("elements")) {
            JsonArray children = layoutFromElements(table, e.getAsJsonArray("elements"));
            String name = Store.str(e, "labelName") != null ? Store.str(e, "labelName") : Store.str(e, "name");
            return Store.obj("container", name == null ? "Section" : name, "elements", children);
        }
        if ("text".equals(type)) {
            return Store.obj("text", Store.str(e, "text") != null ? e.get("text") : e.get("contents"));
        }
        Long fid = Store.lng(e, "fieldMetaId");
        if (fid == null && e.has("field") && e.get("field").isJsonObject()) {
            fid = Store.lng(e.getAsJsonObject("field"), "id");
        }
        JsonObject field = fid == null ? null : Store.field(table, fid);
        if (field == null) {
            String name = Store.str(e, "name") != null ? Store.str(e, "name") : Store.str(e, "labelName");
            for (JsonElement fe : table.getAsJsonArray("fields")) {
                if (name != null && name.equalsIgnoreCase(Store.str(fe.getAsJsonObject(), "name"))) {
                    field = fe.getAsJsonObject();
                }
            }
        }
        if (field == null) {
            return Store.obj("raw", e);
        }
        return Store.obj("field", field.get("id"), "required", Store.bool(e, "required") || Store.bool(e, "formRequired"),
                "readOnly", Store.bool(e, "readOnly"), "label", Store.str(e, "labelName"));
    }

    JsonObject defaultForm(StubServer.Req r, JsonObject account) {
        for (JsonObject app : Store.filter(store.arr("apps"), "accountId", account.get("id").getAsLong())) {
            for (JsonObject t : Store.filter(store.arr("tables"), "appId", app.get("id").getAsLong())) {
                for (JsonObject f : Store.filter(store.arr("forms"), "tableId", t.get("id").getAsLong())) {
                    if (Store.bool(f, "default")) {
                        return formJson(r, f);
                    }
                }
            }
        }
        throw ApiError.notFound("No default form");
    }

    // ------------------------------------------------------------------------------------------
    // Views

    JsonArray tableViews(StubServer.Req r, JsonObject table) {
        JsonArray out = new JsonArray();
        for (JsonObject v : Store.filter(store.arr("views"), "tableId", table.get("id").getAsLong())) {
            out.add(viewJson(r, v));
        }
        return out;
    }

    JsonObject viewJson(StubServer.Req r, JsonObject view) {
        JsonObject table = tableOf(view);
        JsonObject app = appOf(table.get("appId").getAsLong());
        String role = roleForApp(r, app);
        JsonArray fields = new JsonArray();
        List<Long> ids = view.has("fields") ? Store.longs(view, "fields") : new ArrayList<>();
        if (ids.isEmpty()) {
            for (JsonElement e : table.getAsJsonArray("fields")) {
                if (!Records.LAYOUT_TYPES.contains(Store.str(e.getAsJsonObject(), "type"))) {
                    ids.add(e.getAsJsonObject().get("id").getAsLong());
                }
            }
        }
        List<Long> groupBy = Store.longs(view, "groupBy");
        List<Long> sums = Store.longs(view, "sum");
        int order = 0;
        for (Long fid : ids) {
            JsonObject f = Store.field(table, fid);
            JsonObject pf = Store.obj("id", fid, "fieldMetaId", fid, "name", f.get("name"), "type", f.get("type"),
                    "propertyName", f.get("name"), "displayOrder", order++, "dockColumn", order == 1,
                    "choices", f.has("choices") ? f.get("choices") : new JsonArray());
            // every column says whether it groups (the client unboxes the flag)
            pf.addProperty("groupBy", groupBy.contains(fid));
            if (groupBy.contains(fid)) {
                pf.addProperty("groupByOrder", groupBy.indexOf(fid));
            }
            if (sums.contains(fid)) {
                pf.addProperty("aggregateFunction", "SUM");
            }
            if ("currency".equals(Store.str(f, "type"))) {
                pf.addProperty("currencyCode", "USD");
                pf.addProperty("decimalPlaces", 2);
            }
            if ("relationship".equals(Store.str(f, "type"))) {
                JsonArray rels = new JsonArray();
                rels.add(relationship(f));
                pf.add("relationships", rels);
            }
            if (view.has("orderBy")) {
                int i = 0;
                for (JsonElement o : view.getAsJsonArray("orderBy")) {
                    if (Store.lng(o.getAsJsonObject(), "field") == fid.longValue()) {
                        pf.addProperty("orderByFieldNumber", i);
                        pf.addProperty("orderByAscending", !o.getAsJsonObject().has("asc") || Store.bool(o.getAsJsonObject(), "asc"));
                    }
                    i++;
                }
            }
            fields.add(pf);
        }
        JsonObject attributes = view.has("attributes") ? view.getAsJsonObject("attributes").deepCopy() : new JsonObject();
        if (!attributes.has("rules")) {
            attributes.addProperty("rules", "");
        }
        JsonArray acts = admin(role)
                ? actions("RECORD_CREATE", "RECORD_READ", "RECORD_UPDATE", "RECORD_DELETE", "SHARE", "PRINT", "READ", "UPDATE")
                : actions("RECORD_CREATE", "RECORD_READ", "RECORD_UPDATE", "PRINT", "READ");
        JsonObject assigned = new JsonObject();
        for (String[] kind : new String[][] {{"create", "createFormId"}, {"viewEdit", "editFormId"}}) {
            Long fid = Store.lng(view, kind[1]);
            if (fid != null) {
                JsonObject form = store.form(table, fid);
                assigned.add(kind[0], Store.obj("id", fid, "tableId", table.get("id"), "appName", app.get("name"),
                        "logicalTableName", table.get("name"), "created", form.get("created"), "updated", form.get("created"),
                        "appId", app.get("id"), "default", Store.bool(form, "default"), "createForm", Store.bool(form, "createForm"),
                        "actions", actions("CREATE", "READ", "UPDATE")));
            }
        }
        long projectionId = 80000 + view.get("id").getAsLong();
        String type = Store.str(view, "type") == null ? "gridView" : Store.str(view, "type");
        return Store.obj("id", view.get("id"), "created", view.get("created"), "updated", view.get("created"),
                "revision", 1, "actions", acts, "appId", app.get("id"), "assignedForms", assigned,
                "attributes", attributes, "filterId", view.has("filter") ? Store.el(90000 + view.get("id").getAsLong()) : null,
                "aggregateView", Store.bool(view, "aggregate"), "itemLabel", table.get("itemLabel"),
                "itemLabelPlural", table.get("itemLabelPlural"), "type", type, "extra", view.get("extra"),
                "default", Store.bool(view, "default"), "offline", Store.bool(view, "offline"), "preferences", new JsonArray(),
                "name", view.get("name"), "dateFormat", "MM/dd/yyyy", "timeFormat", "h:mm a", "tableId", table.get("id"),
                "projectionResponse", Store.obj("id", projectionId, "description", view.get("name"), "default", true,
                        "rowHeight", 1, "rowHeightEnabled", false, "fields", fields, "name", view.get("name")),
                "fields", fields);
    }

    JsonObject createView(StubServer.Req r, JsonObject app, JsonObject table) {
        if (!admin(roleForApp(r, app))) {
            throw ApiError.denied();
        }
        JsonObject body = r.jsonObject();
        JsonArray ids = new JsonArray();
        if (body.has("fields") && body.get("fields").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("fields")) {
                JsonObject f = e.getAsJsonObject();
                Long fid = Store.lng(f, "fieldMetaId") != null ? Store.lng(f, "fieldMetaId") : Store.lng(f, "id");
                if (fid != null && Store.field(table, fid) != null) {
                    ids.add(fid);
                } else {
                    for (JsonElement fe : table.getAsJsonArray("fields")) {
                        if (Store.str(f, "name") != null && Store.str(f, "name").equalsIgnoreCase(Store.str(fe.getAsJsonObject(), "name"))) {
                            ids.add(fe.getAsJsonObject().get("id"));
                        }
                    }
                }
            }
        }
        Long createForm = null;
        for (JsonObject f : Store.filter(store.arr("forms"), "tableId", table.get("id").getAsLong())) {
            if (createForm == null && Store.bool(f, "createForm")) {
                createForm = f.get("id").getAsLong();
            }
        }
        JsonObject attributes = body.has("attributes") && body.get("attributes").isJsonObject()
                ? body.getAsJsonObject("attributes") : new JsonObject();
        JsonObject view = Store.obj("id", store.newId(), "tableId", table.get("id"),
                "name", Store.str(body, "name") == null ? "New View" : Store.str(body, "name"),
                "type", Store.str(body, "type") == null ? "gridView" : Store.str(body, "type"),
                "fields", ids, "default", Store.bool(body, "default"), "offline", Store.bool(body, "offline"),
                "aggregate", Store.bool(body, "aggregateView"), "attributes", attributes,
                "createFormId", createForm, "editFormId", createForm, "created", Store.now());
        store.arr("views").add(view);
        return viewJson(r, view);
    }

    JsonObject viewExtra(StubServer.Req r, JsonObject view) {
        return Store.obj("viewExtra", view.has("extra") ? Store.str(view, "extra") : "{}");
    }

    JsonObject putViewExtra(StubServer.Req r, JsonObject view) {
        JsonObject body = r.jsonObject();
        String extra = Store.str(body, "viewExtra");
        if (extra == null) {
            throw ApiError.badRequest("viewExtra is required");
        }
        view.addProperty("extra", extra);
        return viewExtra(r, view);
    }

    void shareView(StubServer.Req r, JsonObject view) {
        records.share(r, "view " + view.get("id"));
    }

    StubServer.Resp previewView(StubServer.Req r, JsonObject view) {
        JsonObject req = r.jsonObject();
        JsonObject table = tableOf(view);
        StubServer.Req paging = r;
        if (req.has("start")) {
            paging.query.put("start", Store.str(req, "start"));
        }
        if (req.has("max")) {
            paging.query.put("max", Store.str(req, "max"));
        }
        paging.query.put("viewId", view.get("id").getAsString());
        List<JsonObject> rows = Records.page(paging, records.select(paging, table, null, null));
        String html = "<html><body><h2>" + Records.esc(Store.str(view, "name")) + "</h2>" + Records.messageHtml(req)
                + records.recordTable(table, rows) + "</body></html>";
        return new StubServer.Resp(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------------------------------
    // Dashboards

    JsonObject dashboardJson(JsonObject d) {
        JsonObject app = appOf(d.get("appId").getAsLong());
        JsonArray elements = new JsonArray();
        long n = 0;
        for (JsonElement e : d.has("elements") ? d.getAsJsonArray("elements") : new JsonArray()) {
            elements.add(dashboardElement(app, d, e.getAsJsonObject(), n++));
        }
        return Store.obj("id", d.get("id"), "created", d.get("created"), "updated", d.get("created"), "revision", 1,
                "appId", app.get("id"), "appName", app.get("name"), "name", d.get("name"), "description", d.get("description"),
                "homepage", Store.bool(d, "homepage"), "elements", elements);
    }

    private JsonObject dashboardElement(JsonObject app, JsonObject d, JsonObject e, long n) {
        JsonObject out = e.deepCopy();
        out.addProperty("id", d.get("id").getAsLong() * 100 + n);
        out.add("appId", app.get("id"));
        out.add("appName", app.get("name"));
        if (!out.has("row")) {
            out.addProperty("row", n);
        }
        if (!out.has("column")) {
            out.addProperty("column", 0);
        }
        if (!out.has("sizeX")) {
            out.addProperty("sizeX", 6);
        }
        if (!out.has("sizeY")) {
            out.addProperty("sizeY", 1);
        }
        Long viewId = Store.lng(e, "viewId");
        if (viewId != null) {
            JsonObject v = Store.find(store.arr("views"), "id", viewId);
            out.add("tableId", v.get("tableId"));
            if (!out.has("viewType")) {
                String vt = Store.str(v, "type");
                JsonObject attrs = v.getAsJsonObject("attributes");
                out.addProperty("viewType", "chartView".equals(vt) && attrs != null ? Store.str(attrs, "type") : vt);
            }
            out.addProperty("isAggregate", Store.bool(v, "aggregate"));
            if (!out.has("title")) {
                out.add("title", v.get("name"));
            }
        }
        Long formId = Store.lng(e, "formId");
        if (formId != null) {
            out.add("tableId", Store.find(store.arr("forms"), "id", formId).get("tableId"));
        }
        if (e.has("children")) {
            JsonArray kids = new JsonArray();
            long k = 0;
            for (JsonElement c : e.getAsJsonArray("children")) {
                JsonObject child = dashboardElement(app, d, c.getAsJsonObject(), n * 10 + k++);
                child.addProperty("id", d.get("id").getAsLong() * 1000 + n * 10 + k);
                kids.add(child);
            }
            out.add("children", kids);
        }
        return out;
    }

    JsonObject dashboard(StubServer.Req r, JsonObject account, long id) {
        JsonObject d = Store.find(store.arr("dashboards"), "id", id);
        if (d == null) {
            throw ApiError.notFound("No dashboard " + id);
        }
        store.app(account, d.get("appId").getAsLong());
        return dashboardJson(d);
    }

    JsonObject createDashboard(StubServer.Req r, JsonObject account) {
        JsonObject body = r.jsonObject();
        Long appId = Store.lng(body, "appId");
        if (appId == null) {
            throw ApiError.badRequest("appId is required");
        }
        JsonObject app = store.app(account, appId);
        if (!admin(roleForApp(r, app))) {
            throw ApiError.denied();
        }
        JsonArray elements = new JsonArray();
        for (JsonElement e : body.has("elements") ? body.getAsJsonArray("elements") : new JsonArray()) {
            JsonObject el = e.getAsJsonObject();
            JsonObject copy = Store.obj("type", el.get("type"), "name", el.get("name"), "row", el.get("row"),
                    "column", el.get("column"), "sizeX", el.get("sizeX"), "sizeY", el.get("sizeY"));
            Long viewId = Store.lng(el, "viewId");
            Long formId = Store.lng(el, "formId");
            if (viewId != null && viewId > 0) {
                if (Store.find(store.arr("views"), "id", viewId) == null) {
                    throw ApiError.badRequest("No view " + viewId);
                }
                copy.addProperty("viewId", viewId);
            }
            if (formId != null && formId > 0) {
                if (Store.find(store.arr("forms"), "id", formId) == null) {
                    throw ApiError.badRequest("No form " + formId);
                }
                copy.addProperty("formId", formId);
            }
            elements.add(copy);
        }
        JsonObject d = Store.obj("id", store.newId(), "appId", appId,
                "name", Store.str(body, "name") == null ? "Dashboard" : Store.str(body, "name"),
                "description", body.get("description"), "homepage", Store.filter(store.arr("dashboards"), "appId", appId).isEmpty(),
                "created", Store.now(), "elements", elements);
        store.arr("dashboards").add(d);
        return dashboardJson(d);
    }

    // ------------------------------------------------------------------------------------------
    // Fast start transform

    /**
     * POST apps/transform (multipart "file"): reads what it can from the upload — the file name
     * gives the app name; a text upload gives one field per non-empty line (a "Label: value" line
     * gives its label), a picture one field per line of text on it, otherwise a few default text
     * fields.
     */
    JsonObject transform(StubServer.Req r, JsonObject account) {
        Records.Part p = Records.filePart(r);
        String name = p.filename == null ? "Uploaded Form" : p.filename.replaceAll("\\.[^.]*$", "").replaceAll("[_-]+", " ").trim();
        if (name.isEmpty()) {
            name = "Uploaded Form";
        }
        List<String> labels = new ArrayList<>();
        String ct = p.contentType == null ? "" : p.contentType.toLowerCase(Locale.ROOT);
        if (ct.startsWith("text/") || (p.filename != null && p.filename.toLowerCase(Locale.ROOT).endsWith(".txt"))) {
            for (String line : new String(p.bytes, StandardCharsets.UTF_8).split("\\r?\\n")) {
                String label = line.contains(":") ? line.substring(0, line.indexOf(':')) : line;
                label = label.trim();
                if (!label.isEmpty() && !labels.contains(label) && labels.size() < 20) {
                    labels.add(label);
                }
            }
        }
        if (labels.isEmpty()) {
            labels.addAll(pictureLines(p.bytes));
        }
        if (labels.isEmpty()) {
            labels.add("Name");
            labels.add("Date");
            labels.add("Notes");
        }
        JsonArray fields = new JsonArray();
        JsonArray elements = new JsonArray();
        int i = 0;
        for (String label : labels) {
            String lower = label.toLowerCase(Locale.ROOT);
            String type = lower.contains("date") ? "date" : lower.contains("email") ? "email"
                    : lower.contains("note") || lower.contains("comment") ? "paragraph" : "shortAnswer";
            fields.add(Store.obj("id", null, "name", label, "displayOrder", i, "type", type, "discriminatorType", "concrete",
                    "unique", false, "required", i == 0, "searchable", true, "partOfRecordId", i == 0,
                    "choices", new JsonArray(), "inactiveChoices", new JsonArray()));
            JsonArray row = new JsonArray();
            row.add(Store.obj("type", "field", "name", label, "labelName", label, "displayOrder", 0, "columns", 1,
                    "logicalFieldName", label, "propertyName", label, "readOnly", false, "formRequired", i == 0,
                    "fieldMetaType", type, "elements", new JsonArray(), "choices", new JsonArray()));
            elements.add(Store.obj("type", "row", "displayOrder", i, "columns", 1, "elements", row));
            i++;
        }
        // the form editor adds fields into the first top-level container, as the template has
        JsonArray top = new JsonArray();
        top.add(Store.obj("type", "container", "displayOrder", 0, "columns", 1, "elements", elements));
        JsonArray forms = new JsonArray();
        forms.add(Store.obj("name", name, "description", "Created from " + (p.filename == null ? "an upload" : p.filename),
                "tableId", null, "fields", fields, "elements", top));
        JsonArray tables = new JsonArray();
        tables.add(Store.obj("id", null, "name", name, "identifierTemplate", "${" + labels.get(0) + "}", "isLinked", false,
                "fields", fields, "forms", forms));
        return Store.obj("name", name, "favoriteApp", false, "tables", tables);
    }

    /**
     * A picture of a paper form (photo, or a page the app rendered): rows of the image with ink on
     * them are grouped into text lines, and each line becomes one field, named by its place. Empty
     * when the bytes are not a picture the JDK can read.
     */
    static List<String> pictureLines(byte[] bytes) {
        List<String> out = new ArrayList<>();
        BufferedImage img;
        try {
            img = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return out;
        }
        if (img == null) {
            return out;
        }
        int w = img.getWidth();
        int h = img.getHeight();
        int minInk = Math.max(2, w / 200);
        boolean[] ink = new boolean[h];
        for (int y = 0; y < h; y++) {
            int dark = 0;
            for (int x = 0; x < w; x++) {
                int rgb = img.getRGB(x, y);
                int luma = (((rgb >> 16) & 255) * 299 + ((rgb >> 8) & 255) * 587 + (rgb & 255) * 114) / 1000;
                dark += luma < 128 ? 1 : 0;
            }
            ink[y] = dark >= minInk;
        }
        // paper rows inside a line (between ascenders and descenders) do not split it
        int gap = Math.max(2, h / 100);
        int minHeight = Math.max(2, h / 200);
        int start = -1;
        int last = -1;
        for (int y = 0; y <= h; y++) {
            if (y < h && ink[y]) {
                start = start < 0 ? y : start;
                last = y;
            } else if (start >= 0 && (y == h || y - last > gap)) {
                if (last - start + 1 >= minHeight && out.size() < 20) {
                    out.add("Field " + (out.size() + 1));
                }
                start = -1;
            }
        }
        return out;
    }

    static JsonElement parse(String s) {
        return JsonParser.parseString(s);
    }
}
