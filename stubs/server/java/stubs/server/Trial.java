// Stand-in for the app's API server (not the real server): the web front the app's sign-up and
// print screens show (the trial sign-up page, a record's page), and the trial sign-up it calls.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

final class Trial {

    /** How long a new trial runs. */
    static final long TRIAL_DAYS = 14;

    private Trial() {
    }

    /**
     * GET /: the web front, whose one page is the trial sign-up (the app opens it at
     * #/trial?client_id=...). Submitting the form posts it to POST trial and tells the app through
     * window.webkit.messageHandlers (trialCreateSubmit, then trialCreateSuccess with the token
     * answer, or trialCreateError with {data: error body, config: {data: request body}}).
     * At #/apps/A/tables/T/views/V/records/view/R/form/F (the app's print screen) the page loads, as
     * the signed-in user of localStorage xvia_token, the app's dashboards and then the record
     * (window.record) and its form, and shows, in place of the sign-up form, the record's
     * identifier and each field of the form with its value.
     */
    static StubServer.Resp page() {
        String html = """
                <!DOCTYPE html>
                <html><head><meta charset="utf-8"><title>Start your free trial</title></head>
                <body>
                <form id="trial" onsubmit="event.preventDefault(); signUp(fieldsOf(this));">
                  <input name="firstName" placeholder="First name">
                  <input name="lastName" placeholder="Last name">
                  <input name="company" placeholder="Company">
                  <input name="email" type="email" placeholder="Work e-mail">
                  <input name="password" type="password" placeholder="Password">
                  <button type="submit">Start my free trial</button>
                </form>
                <script>
                function clientId() {
                  var m = /[?&]client_id=([^&]*)/.exec(location.hash || '');
                  return m ? decodeURIComponent(m[1]) : '';
                }
                function fieldsOf(form) {
                  var fields = {};
                  for (var i = 0; i < form.elements.length; i++) {
                    if (form.elements[i].name) fields[form.elements[i].name] = form.elements[i].value;
                  }
                  return fields;
                }
                function tell(handler, message) {
                  var handlers = window.webkit && window.webkit.messageHandlers;
                  if (handlers && handlers[handler]) handlers[handler].postMessage(message);
                }
                function signUp(fields) {
                  var body = JSON.stringify(fields);
                  tell('trialCreateSubmit', JSON.stringify({ email: fields.email, company: fields.company }));
                  var xhr = new XMLHttpRequest();
                  xhr.open('POST', '/trial?client_id=' + encodeURIComponent(clientId()), true);
                  xhr.setRequestHeader('Content-Type', 'application/json');
                  xhr.onload = function () {
                    if (xhr.status === 200) {
                      tell('trialCreateSuccess', xhr.responseText);
                    } else {
                      tell('trialCreateError', JSON.stringify({ data: JSON.parse(xhr.responseText),
                          config: { data: JSON.stringify({ email: fields.email }) } }));
                    }
                  };
                  xhr.send(body);
                }
                function recordPage() {
                  var m = /^#\\/apps\\/(\\d+)\\/tables\\/(\\d+)\\/views\\/(\\d+)\\/records\\/view\\/(\\d+)\\/form\\/(\\d+)/.exec(location.hash || '');
                  if (!m) return;
                  var token = JSON.parse(localStorage.getItem('xvia_token') || '{}').accessTokenValue;
                  function get(path) {
                    var xhr = new XMLHttpRequest();
                    xhr.open('GET', path, false);
                    xhr.setRequestHeader('Authorization', 'Bearer ' + token);
                    xhr.send();
                    return xhr.status === 200 ? JSON.parse(xhr.responseText) : null;
                  }
                  var user = get('users');
                  var accounts = user ? user.accounts : [];
                  for (var i = 0; i < accounts.length && !window.record; i++) {
                    var app = 'accounts/' + accounts[i].id + '/apps/' + m[1];
                    if (get(app + '/dashboards')) {
                      window.record = get(app + '/tables/' + m[2] + '/records/' + m[4] + '?viewId=' + m[3] + '&formId=' + m[5]);
                      window.form = get(app + '/tables/' + m[2] + '/forms/' + m[5]);
                    }
                  }
                  if (window.record && window.form) showRecord(window.record, window.form);
                }
                function text(s) {
                  return String(s).replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/>/g, '&gt;');
                }
                function showRecord(record, form) {
                  var data = {};
                  for (var i = 0; i < record.data.length; i++) data[record.data[i].fieldMetaId] = record.data[i];
                  var html = '<h1>' + text(record.identifier) + '</h1>';
                  (function fields(elements) {
                    for (var j = 0; elements && j < elements.length; j++) {
                      var d = elements[j].fieldMetaId != null ? data[elements[j].fieldMetaId] : null;
                      if (d) {
                        var value = d.identifier != null ? d.identifier : d.filename != null ? d.filename
                            : d.value == null ? '' : typeof d.value === 'object' ? JSON.stringify(d.value) : d.value;
                        html += '<p>' + text(elements[j].labelName || elements[j].name) + ': ' + text(value) + '</p>';
                      }
                      fields(elements[j].elements);
                    }
                  })(form.elements);
                  document.body.innerHTML = html;
                }
                recordPage();
                </script>
                </body></html>
                """;
        return new StubServer.Resp(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * POST trial?client_id (JSON firstName, lastName, company, email, password): a new account on
     * a base-feature trial with the new user as its super admin, logged in; answers the token.
     * An e-mail already in use gives 409 code 522, a missing value 400.
     */
    static JsonObject signUp(Store store, StubServer.Req r) {
        if (r.q("client_id") == null || r.q("client_id").isBlank()) {
            throw ApiError.badRequest("client_id is required");
        }
        JsonObject form = r.jsonObject();
        for (String key : new String[] {"firstName", "lastName", "company", "email", "password"}) {
            if (Store.str(form, key) == null || Store.str(form, key).isBlank()) {
                throw ApiError.badRequest(key + " is required");
            }
        }
        String email = Store.str(form, "email").trim();
        for (JsonElement e : store.arr("users")) {
            if (email.equalsIgnoreCase(Store.str(e.getAsJsonObject(), "email"))) {
                throw ApiError.coded(409, "522", "An account already exists for " + email + ". Please log in.");
            }
        }
        long now = System.currentTimeMillis();
        long accountId = store.newId();
        String company = Store.str(form, "company").trim();
        String subDomain = company.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "") + accountId;
        JsonArray features = new JsonArray();
        features.add(Store.obj("name", "xvia_base", "enabled", true, "trial", true, "isExpired", false,
                "expiry", Store.date(now + TRIAL_DAYS * 24L * 60L * 60L * 1000L)));
        store.arr("accounts").add(Store.obj("id", accountId, "subDomain", subDomain, "domain", subDomain + ".apps.example",
                "company", company, "createdAt", Store.date(now), "updatedAt", Store.date(now), "sessionTimeout", -1,
                "accountFeatures", features));

        long userId = store.newId();
        store.arr("users").add(Store.obj("id", userId, "username", email, "email", email,
                "password", Store.str(form, "password"), "firstName", Store.str(form, "firstName").trim(),
                "lastName", Store.str(form, "lastName").trim(), "timeZone", Store.obj("name", "UTC", "offset", 0),
                "accounts", Store.obj(String.valueOf(accountId), "SUPERADMIN"), "groups", new JsonArray()));
        return store.tokenJson(store.issue(userId, null));
    }
}
