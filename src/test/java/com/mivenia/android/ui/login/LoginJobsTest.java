/*
 * Exercises the login screen's other ways in, and the session lock, against the stub server held
 * by AppTestBase. Tests build LoginActivity, ResetPasswordActivity or LockScreenActivity with
 * Robolectric and drive their views. They read the outcome from started intents, shown dialogs and
 * SessionCoordinatorManager.instance. Two helpers post to the server over HTTP directly, as a
 * second client would, to get a refresh token or the identity provider's redirect. Several tests
 * recreate the activity mid-flow to check that an open dialog still works. Tests that set
 * singleton state, the camera picture or the remembered SSO domain, clear it again before they
 * end.
 */
package com.mivenia.android.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonParser;
import com.mivenia.android.AppTestBase;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.network.ServiceEndpoint;
import com.mivenia.android.lib_base_ui.barcode.mlkit.CameraSource;
import com.mivenia.android.ui.login.view.LoginActivity;

import com.mivenia.android.ui.settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import stubs.server.StubServer;

/** S3, S4, S6, S7, S8, S9: the login screen's other ways in, and the lock screen. */
public class LoginJobsTest extends AppTestBase {

    private LoginActivity openLogin() {
        // setup runs create, start and resume, so the screen's views exist when it returns.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Switches the login screen to single sign-on and asks to sign in with the given domain. */
    private static void signInWithDomain(LoginActivity login, String domain) {
        login.findViewById(R.id.login_flow_toggle_button).performClick();
        // Idling the main looper lets the switch to single sign-on take effect before the domain
        // field is filled.
        ShadowLooper.idleMainLooper();
        ((EditText) login.findViewById(R.id.sso_domain)).setText(domain);
        login.findViewById(R.id.login_button).performClick();
    }

    /** Logs in against the server directly (another device showing its token) and returns the refresh token. */
    private String refreshTokenFromServer() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + server.port() + "/oauth/token").openConnection();
        // The form body is URL-encoded, with %40 and %23 for @ and #, so it carries the same
        // account the other tests type into the screen.
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("username=super%40demo.test&password=Super%232026&grant_type=password&client_id=xvia-androidapp"
                    .getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            // The token reply nests the refresh token under refreshToken.value; any other shape
            // throws and fails the test.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("refreshToken").get("value").getAsString();
        }
    }

    @Test
    public void S4_fiveTapsScanATokenAndLogIn() throws Exception {
        // The QR picture is set before the screen opens, so whatever the scanner reads is a
        // refresh token the server has just issued.
        CameraSource.setPicture(qrCode(refreshTokenFromServer()));
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS); // no contacts prompt still open
        LoginActivity login = openLogin();
        // Five taps on the email field are the gesture that opens the scanner.
        for (int i = 0; i < 5; i++) {
            login.findViewById(R.id.login_email).performClick();
        }
        // The first gesture asks for the camera; once the user allows it, the scanner opens.
        waitFor(() -> shadowOf(login).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest prompt = shadowOf(login).getLastRequestedPermission();
        // The first requested permission must be the camera; any other prompt would fail here.
        assertEquals(Manifest.permission.CAMERA, prompt.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Granting in the shadow only changes what checks return; the result is also delivered to
        // the activity, as the system would do after the prompt.
        login.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        waitFor(login::isFinishing);
        assertTrue(SessionCoordinatorManager.instance.isLoggedIn());
        // CameraSource's picture is static, so it is cleared for later tests.
        CameraSource.setPicture(null);
    }

    @Test
    public void S4_aCodeThatIsNotATokenShowsTheAppsOwnMessage() throws Exception {
        // A plain string in the QR code, so the scan succeeds but the server refuses the value as
        // a refresh token.
        CameraSource.setPicture(qrCode("not-a-token-123"));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        LoginActivity login = openLogin();
        for (int i = 0; i < 5; i++) {
            login.findViewById(R.id.login_email).performClick();
        }
        // The server refuses the code as a refresh token; the app says so in its own words.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        // The dialog must show the app's bad-credentials string, not the server's text.
        assertEquals(login.getString(R.string.bad_credentials_error_msg),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        CameraSource.setPicture(null);
    }

    @Test
    public void S4_scannerMadeAgainWithTheScreenClosesOnAScan() throws Exception {
        // Camera access is granted up front, so the five taps open the scanner without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        for (int i = 0; i < 5; i++) {
            controller.get().findViewById(R.id.login_email).performClick();
        }
        // The scanner dialog is found by its fragment tag, which the recreated screen must
        // restore.
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("LiveBarcodeScanningDialogFragment") != null);
        ShadowLooper.idleMainLooper();
        // the system theme changes while the scanner is open: screen and scanner are made again, and it sees a code
        CameraSource.setPicture(qrCode("not-a-token-123"));
        try {
            // The test passes only if the recreated scanner closes itself after reading; the
            // finally block clears the picture even when that wait fails.
            LoginActivity login = controller.recreate().get();
            waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("LiveBarcodeScanningDialogFragment") == null);
        } finally {
            CameraSource.setPicture(null);
        }
    }

    @Test
    public void S6_forgotPasswordOpensTheWebPage() {
        LoginActivity login = openLogin();
        String base = ((TextView) login.findViewById(R.id.service_url)).getText().toString();
        // The expected page is the shown service URL plus the #/forgotpassword fragment.
        String page = base + "#/forgotpassword";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser.standin";
        browser.activityInfo.name = "browser.standin.Browser";
        // Registers an activity for a browsable VIEW intent on that page, so the package manager
        // can resolve the intent the tap sends.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(page)).addCategory(Intent.CATEGORY_BROWSABLE), browser);

        login.findViewById(R.id.login_forgot_button).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        // getNextStartedActivity returns null once none are left, so a missing VIEW intent ends in
        // a NullPointerException rather than an endless loop.
        while (!Intent.ACTION_VIEW.equals(next.getAction())) {
            next = shadowOf(login).getNextStartedActivity(); // past the notification permission request
        }
        // the web front of the server the app is pointed at, at its forgotten-password route
        assertEquals("localhost:" + server.port(), next.getData().getAuthority());
        // getFragment returns the part after # without the # itself.
        assertEquals("/forgotpassword", next.getData().getFragment());
    }

    @Test
    public void S7_expiredPasswordIsChangedAndTheUserLoggedIn() {
        // The stale account's login has to end on the reset screen, not a logged-in session.
        LoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.login_email)).setText("stale@demo.test");
        ((EditText) login.findViewById(R.id.login_password)).setText("Stale#2026");
        login.findViewById(R.id.login_button).performClick();
        waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        // Intents without a component are skipped; as above, running out of intents throws instead
        // of looping.
        while (next.getComponent() == null) {
            next = shadowOf(login).getNextStartedActivity(); // past the notification permission request
        }
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The reset screen gets the typed email as its loginEmail extra.
        assertEquals("stale@demo.test", next.getStringExtra("loginEmail"));

        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        ((EditText) reset.findViewById(R.id.old_password)).setText("Stale#2026");
        ((EditText) reset.findViewById(R.id.new_password)).setText("Fresh#2026");
        ((EditText) reset.findViewById(R.id.confirm_new_password)).setText("Fresh#2026");
        reset.findViewById(R.id.submit).performClick();
        waitFor(reset::isFinishing);

        // RESULT_OK together with a logged-in session shows the new password was accepted and used
        // to sign in.
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        assertTrue(SessionCoordinatorManager.instance.isLoggedIn());
    }

    /** Whether a view of the screen shows that text. */
    private static boolean shows(Activity screen, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        // findViewsWithText matches case-insensitively and on containment, so a longer message
        // that includes the text also counts.
        screen.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void S7_refusedNewPasswordShowsTheServersReasonAndStays() {
        // The reset screen is built directly from an intent carrying only the email, with no login
        // attempt before it.
        Intent intent = new Intent(app, ResetPasswordActivity.class).putExtra("loginEmail", "stale@demo.test");
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        ((EditText) reset.findViewById(R.id.old_password)).setText("Stale#2026");
        ((EditText) reset.findViewById(R.id.new_password)).setText("Fresh#2026");
        ((EditText) reset.findViewById(R.id.confirm_new_password)).setText("Fresh#2027");
        reset.findViewById(R.id.submit).performClick();
        // the server refuses it (code 644): the screen shows its reasons and stays
        waitFor(() -> shows(reset, "The new password and its confirmation do not match."));
        // The screen must stay open and the session must stay logged out.
        assertTrue(!reset.isFinishing());
        assertTrue(!SessionCoordinatorManager.instance.isLoggedIn());
    }

    @Test
    public void S8_environmentPickerChoosesTheServer() {
        // Start where nothing answers (a dead port here). The host has no subdomain, so the picker's
        // field takes the whole host.
        new ServiceEndpoint(app).setEnvironmentUrl("http://localhost:1");
        // The screen opens pointed at port 1, so only the picker's choice can make the later login
        // reach the stub server.
        LoginActivity login = openLogin();
        login.findViewById(R.id.api_switcher_button).performClick();
        // Runs the pending transaction now, so the dialog fragment is added before it is looked up
        // by tag.
        login.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        DialogFragment picker = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("environment_picker_dialog_fragment");
        assertNotNull(picker);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // the keyboard comes up
        ((EditText) picker.getDialog().findViewById(R.id.environment_sub_domain)).setText("localhost:" + server.port());
        picker.getDialog().findViewById(R.id.env_dialog_positive_button).performClick();
        // Idling lets the picker's choice reach ServiceEndpoint and the screen's URL field.
        ShadowLooper.idleMainLooper();

        String url = "http://localhost:" + server.port() + "/";
        assertEquals(url, new ServiceEndpoint(app).getUrl());
        assertEquals(url, ((TextView) login.findViewById(R.id.service_url)).getText().toString());

        ((EditText) login.findViewById(R.id.login_email)).setText("super@demo.test");
        ((EditText) login.findViewById(R.id.login_password)).setText("Super#2026");
        // A successful login proves the screen now talks to the chosen server.
        login.findViewById(R.id.login_button).performClick();
        waitFor(login::isFinishing);
        assertTrue(SessionCoordinatorManager.instance.isLoggedIn());
    }



    @Test
    public void S8_environmentPickerStillChoosesAfterTheScreenIsMadeAgain() {
        // As above, port 1 makes the picker's choice the only way the URL can end up on the stub
        // server.
        new ServiceEndpoint(app).setEnvironmentUrl("http://localhost:1");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        controller.get().findViewById(R.id.api_switcher_button).performClick();
        controller.get().getSupportFragmentManager().executePendingTransactions();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // the keyboard comes up
        // the system theme changes while the picker is open: the screen and the picker are made again
        LoginActivity login = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        DialogFragment picker = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("environment_picker_dialog_fragment");
        assertNotNull(picker);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        ((EditText) picker.getDialog().findViewById(R.id.environment_sub_domain)).setText("localhost:" + server.port());
        picker.getDialog().findViewById(R.id.env_dialog_positive_button).performClick();
        ShadowLooper.idleMainLooper();
        // The choice made in the restored picker must still reach ServiceEndpoint.
        assertEquals("http://localhost:" + server.port() + "/", new ServiceEndpoint(app).getUrl());
    }

    @Test
    public void S9_lockedAfterInactivityAndUnlockedWithPassword() throws Exception {
        // Account 1001 with a five-minute session time-out.
        server.stop();
        // A copy of the data file with only the first sessionTimeout of -1 turned into 5, because
        // replaceFirst edits just the first match.
        Path data = Files.createTempFile("data", ".json");
        Files.writeString(data, Files.readString(Paths.get("stubs/server/data.json"))
                .replaceFirst("\"sessionTimeout\":-1", "\"sessionTimeout\":5"));
        // The restarted server may listen on another port, so the app is pointed at server.port()
        // again before logging in.
        server = StubServer.start(0, data);
        new ServiceEndpoint(app).setEnvironmentUrl("http://localhost:" + server.port());
        login();
        // A last-interaction time of 1, near the clock's origin, makes the session look idle far
        // longer than the five-minute time-out.
        SessionCoordinatorManager.instance.getSessionTimeoutCoordinator().setLastUserInteraction(1L);

        // Opening any screen, here settings, must first start the lock screen, which is the first
        // intent it records.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<LockScreenActivity> controller = Robolectric.buildActivity(LockScreenActivity.class, next);
        // Set before setup creates the activity, so the lock screen runs as one opened above
        // another screen.
        shadowOf(controller.get()).setIsTaskRoot(false);
        LockScreenActivity lock = controller.setup().get();
        ((EditText) lock.findViewById(R.id.login_email)).setText("super@demo.test");
        ((EditText) lock.findViewById(R.id.login_password)).setText("Super#2026");
        lock.findViewById(R.id.login_button).performClick();
        waitFor(lock::isFinishing);
        // After unlocking with the password, the session must no longer count as expired.
        assertTrue(!SessionCoordinatorManager.instance.getSessionTimeoutCoordinator().isSessionExpired());
    }

    @Test
    public void S3_unknownSsoDomainIsReported() {
        LoginActivity login = openLogin();
        signInWithDomain(login, "nosuchdomain");
        // the server knows no such domain (404): the screen says so and opens no sign-in page
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The message must be the app's domain-not-found string.
        assertEquals(login.getString(R.string.domain_not_found), message.getText().toString());
        // No SSO page fragment may have been added after the 404.
        assertNull(login.getSupportFragmentManager().findFragmentByTag(SSOWebViewDialog.TAG));
        // The attempt stored the domain even though sign-in failed, so it is cleared here too.
        com.mivenia.android.lib_base_data.auth.GlobalSettingsManager.getInstance(app).setSSODomain(null);
    }

    @Test
    public void S3_singleSignOnThroughTheIdentityProvider() throws Exception {
        LoginActivity login = openLogin();
        signInWithDomain(login, "demo");
        // The SSO page fragment is added asynchronously after the tap; executePendingTransactions
        // then finishes adding it so its view exists.
        waitFor(() -> login.getSupportFragmentManager().findFragmentByTag(SSOWebViewDialog.TAG) != null);
        login.getSupportFragmentManager().executePendingTransactions();
        SSOWebViewDialog sso = (SSOWebViewDialog) login.getSupportFragmentManager().findFragmentByTag(SSOWebViewDialog.TAG);
        WebView page = sso.getView().findViewById(R.id.sso_webview);
        String idp = shadowOf(page).getLastLoadedUrl();
        // The page must load the identity provider with the typed domain as its subdomain
        // parameter.
        assertEquals("http://localhost:" + server.port() + "/saml/idp?subdomain=demo", idp);

        // The user signs in on the identity provider's page, which sends the browser back with a token.
        shadowOf(page).getWebViewClient().onPageFinished(page, signInOnTheIdentityProvider());

        // The screen finishing with a logged-in session shows the token in the redirect was taken
        // up.
        waitFor(login::isFinishing);
        assertTrue(SessionCoordinatorManager.instance.isLoggedIn());
        // The remembered SSO domain lives in a singleton; forget it so later tests start on the password form.
        com.mivenia.android.lib_base_data.auth.GlobalSettingsManager.getInstance(app).setSSODomain(null);
    }

    /** Signs in on the identity provider's page and returns where it sends the browser back, with a token. */
    private String signInOnTheIdentityProvider() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + server.port() + "/saml/idp").openConnection();
        // Redirects are not followed, so the Location header, which holds the callback with the
        // token, comes back unchanged for onPageFinished.
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("username=super%40demo.test&password=Super%232026&subdomain=demo".getBytes(StandardCharsets.UTF_8));
        }
        return c.getHeaderField("Location");
    }

    @Test
    public void S3_singleSignOnStillSignsInAfterTheScreenIsMadeAgain() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        signInWithDomain(controller.get(), "demo");
        // The SSO page must be open before the screen is recreated, or the restore would have
        // nothing to bring back.
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag(SSOWebViewDialog.TAG) != null);
        controller.get().getSupportFragmentManager().executePendingTransactions();
        // the system theme changes while the sign-in page shows: the screen and the page are made again
        LoginActivity login = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        SSOWebViewDialog sso = (SSOWebViewDialog) login.getSupportFragmentManager().findFragmentByTag(SSOWebViewDialog.TAG);
        WebView page = sso.getView().findViewById(R.id.sso_webview);
        // The recreated page must load the same identity provider URL again.
        assertEquals("http://localhost:" + server.port() + "/saml/idp?subdomain=demo", shadowOf(page).getLastLoadedUrl());

        shadowOf(page).getWebViewClient().onPageFinished(page, signInOnTheIdentityProvider());
        waitFor(login::isFinishing);
        assertTrue(SessionCoordinatorManager.instance.isLoggedIn());
        // As in the other single sign-on tests, the remembered domain is cleared so later tests
        // start on the password form.
        com.mivenia.android.lib_base_data.auth.GlobalSettingsManager.getInstance(app).setSSODomain(null);
    }
}
