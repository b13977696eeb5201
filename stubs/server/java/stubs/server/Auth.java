// Stand-in for the app's API server (not the real server): password login, refresh, revoke,
// bearer checks, sandbox codes and the single sign-on identity provider.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Handles sign-in and bearer checks for the server's request handlers. token() requires a
 * client_id, then sends password grants through login(), which matches a user by username or
 * e-mail (the last match wins), checks the password, membership of the named subdomain's account,
 * and the active and expired flags, then asks the Store for a session; a refresh grant renews a
 * live session and revokes an expired one before its 400. requireSession accepts only a known,
 * unexpired access token. Single sign-on runs ssoUrl, idpPage, then idpSignIn, which puts a
 * refresh token in the app's address. Sandbox codes map to {user, sandbox, role or -1} and are
 * removed when consumed.
 */
final class Auth {

    private Auth() {
    }

    /** POST oauth/token (form-urlencoded): grant_type password or refresh_token. */
    static JsonObject token(Store store, StubServer.Req r) {
        String grant = r.formValue("grant_type");
        if (r.formValue("client_id") == null || r.formValue("client_id").isBlank()) {
            throw ApiError.oauth(401, "invalid_client", "client_id is required");
        }
        if ("password".equals(grant)) {
            return store.tokenJson(login(store, r.formValue("username"), r.formValue("password"), r.formValue("subdomain")));
        }
        if ("refresh_token".equals(grant)) {
            String token = r.formValue("refresh_token");
            Store.Session s = token == null ? null : store.byRefresh.get(token);
            if (s == null || s.refreshExpires < System.currentTimeMillis()) {
                if (s != null) {
                    store.revoke(s);
                }
                throw ApiError.oauth(400, "invalid_grant", "Invalid refresh token: " + token);
            }
            store.renew(s);
            return store.tokenJson(s);
        }
        throw ApiError.oauth(400, "unsupported_grant_type", "Unsupported grant type: " + grant);
    }

    /** GET saml/SSO?clientID&subdomain: the address of the account's identity-provider sign-in page, as text. */
    static StubServer.Resp ssoUrl(Store store, StubServer.Req r) {
        String subdomain = r.q("subdomain");
        boolean known = false;
        for (JsonElement e : store.arr("accounts")) {
            known |= subdomain != null && subdomain.toLowerCase(Locale.ROOT).equals(Store.str(e.getAsJsonObject(), "subDomain"));
        }
        if (r.q("clientID") == null || !known) {
            throw ApiError.notFound("Single sign-on is not configured for " + subdomain);
        }
        String url = base(r) + "/saml/idp?subdomain=" + URLEncoder.encode(subdomain, StandardCharsets.UTF_8);
        return new StubServer.Resp(200, "text/plain;charset=UTF-8", url.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * GET saml/idp?subdomain: the identity provider's sign-in form. Its script signIn(username,
     * password) posts it and takes the browser on to the address the answer names.
     */
    static StubServer.Resp idpPage(StubServer.Req r) {
        String subdomain = r.q("subdomain") == null ? "" : r.q("subdomain").replaceAll("[^A-Za-z0-9_.-]", "");
        String html = "<html><body><form method=\"post\" action=\"/saml/idp\""
                + " onsubmit=\"event.preventDefault(); signIn(this.username.value, this.password.value);\">"
                + "<input type=\"hidden\" name=\"subdomain\" value=\"" + subdomain + "\">"
                + "<input name=\"username\"><input name=\"password\" type=\"password\">"
                + "<button type=\"submit\">Sign in</button></form>"
                + "<script>function signIn(username, password) {"
                + " var xhr = new XMLHttpRequest(); xhr.open('POST', '/saml/idp');"
                + " xhr.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded'); xhr.setRequestHeader('Accept', 'application/json');"
                + " xhr.onload = function () { if (xhr.status === 200) location.href = JSON.parse(xhr.responseText).location; };"
                + " xhr.send('username=' + encodeURIComponent(username) + '&password=' + encodeURIComponent(password) + '&subdomain=" + subdomain + "');"
                + " }</script></body></html>";
        return new StubServer.Resp(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * POST saml/idp (form username, password, subdomain): signs the user in to that account and
     * sends the browser back to the app's page with the session's refresh token (the page's script,
     * asking for JSON, gets that address as {location}).
     */
    static StubServer.Resp idpSignIn(Store store, StubServer.Req r) {
        Store.Session s = login(store, r.formValue("username"), r.formValue("password"), r.formValue("subdomain"));
        String location = base(r) + "/#/reconditus?refreshToken=" + URLEncoder.encode(s.refreshToken, StandardCharsets.UTF_8);
        String accept = r.ex.getRequestHeaders().getFirst("Accept");
        if (accept != null && accept.contains("application/json")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("location", location);
            return new StubServer.Resp(200, "application/json;charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        }
        return StubServer.Resp.empty(302).header("Location", location);
    }

    private static String base(StubServer.Req r) {
        return "http://" + r.ex.getRequestHeaders().getFirst("Host");
    }

    private static Store.Session login(Store store, String username, String password, String subdomain) {
        if (username == null || password == null) {
            throw ApiError.oauth(400, "invalid_request", "username and password are required");
        }
        JsonObject user = null;
        for (JsonElement e : store.arr("users")) {
            JsonObject u = e.getAsJsonObject();
            if (username.equalsIgnoreCase(Store.str(u, "username")) || username.equalsIgnoreCase(Store.str(u, "email"))) {
                user = u;
            }
        }
        if (user == null || !password.equals(Store.str(user, "password"))) {
            throw ApiError.oauth(400, "invalid_grant", "Bad credentials");
        }
        long userId = user.get("id").getAsLong();
        if (subdomain != null && !subdomain.isBlank()) {
            JsonObject account = null;
            for (JsonElement e : store.arr("accounts")) {
                if (subdomain.toLowerCase(Locale.ROOT).equals(Store.str(e.getAsJsonObject(), "subDomain"))) {
                    account = e.getAsJsonObject();
                }
            }
            if (account == null || Store.role(user, account.get("id").getAsLong()) == null) {
                throw ApiError.oauth(400, "invalid_grant", "Bad credentials");
            }
        }
        if (user.has("active") && !Store.bool(user, "active")) {
            throw ApiError.coded(400, "665", "User is not active");
        }
        if (Store.bool(user, "passwordExpired")) {
            throw ApiError.oauth(400, "expired_password", "The password has expired and must be changed");
        }
        return store.issue(userId, null);
    }

    /** POST oauth/token/revoke: header "authorization: Bearer <access>" ends that access token; a token in the body (a JSON string) ends its session. */
    static void revoke(Store store, StubServer.Req r) {
        String header = r.ex.getRequestHeaders().getFirst("Authorization");
        if (header != null && header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            // only the access token ends: the app keeps a refresh token to come back with (leaving a sandbox)
            store.byAccess.remove(header.substring(7).trim());
        }
        String body = r.bodyText().trim();
        if (body.startsWith("\"")) {
            body = r.json().getAsString();
        }
        if (!body.isEmpty()) {
            Store.Session s = store.byRefresh.containsKey(body) ? store.byRefresh.get(body) : store.byAccess.get(body);
            if (s != null) {
                store.revoke(s);
            }
        }
    }

    /** Every call outside oauth: a live bearer token, else 401 JSON so the client refreshes. */
    static Store.Session requireSession(Store store, StubServer.Req r) {
        String header = r.ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            throw ApiError.unauthorized("Full authentication is required to access this resource");
        }
        String token = header.substring(7).trim();
        Store.Session s = store.byAccess.get(token);
        if (s == null) {
            throw ApiError.unauthorized("Invalid access token: " + token);
        }
        if (s.accessExpires < System.currentTimeMillis()) {
            throw ApiError.unauthorized("Access token expired: " + token);
        }
        return s;
    }

    static void requireAccountAccess(Store store, Store.Session s, JsonObject account) {
        long accountId = account.get("id").getAsLong();
        if (s.accountId != null && s.accountId != accountId) {
            throw ApiError.denied();
        }
        if (Store.role(store.user(s.userId), accountId) == null) {
            throw ApiError.denied();
        }
    }

    /** GET accounts/{sandbox}/lifecycle/sandbox/code?userId&clientId: a one-time code. */
    static JsonObject sandboxCode(Store store, StubServer.Req r, JsonObject sandbox) {
        if (!Store.bool(sandbox, "isSandboxAccount")) {
            throw ApiError.badRequest("Account " + sandbox.get("id") + " is not a sandbox");
        }
        JsonObject caller = store.user(r.session.userId);
        Long main = Store.lng(sandbox, "sandboxOf");
        if (main == null || !"SUPERADMIN".equals(Store.role(caller, main))) {
            throw ApiError.denied();
        }
        Long userId = r.qLong("userId");
        long target = userId == null || userId <= 0 ? r.session.userId : userId;
        Long roleId = r.qLong("roleId");
        if (roleId == null) {
            roleId = r.qLong("assumeRoleId");
        }
        if (Store.role(store.user(target), sandbox.get("id").getAsLong()) == null) {
            throw ApiError.badRequest("User " + target + " has no access to sandbox " + sandbox.get("id"));
        }
        String code = Store.randomToken().substring(0, 12);
        store.sandboxCodes.put(code, new long[] {target, sandbox.get("id").getAsLong(), roleId == null ? -1 : roleId});
        return Store.obj("code", code);
    }

    /** GET accounts/{sandbox}/lifecycle/sandbox/code/consume?code&clientId: a token for the sandbox. */
    static JsonObject consumeSandboxCode(Store store, StubServer.Req r, JsonObject sandbox) {
        String code = r.q("code");
        long[] entry = code == null ? null : store.sandboxCodes.remove(code);
        if (entry == null || entry[1] != sandbox.get("id").getAsLong()) {
            throw ApiError.badRequest("Unknown or used sandbox code");
        }
        Store.Session s = store.issue(entry[0], entry[1]);
        s.roleId = entry[2] < 0 ? null : entry[2];
        return store.tokenJson(s);
    }
}
