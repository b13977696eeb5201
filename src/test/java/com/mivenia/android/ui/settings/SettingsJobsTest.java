/*
 * Drives the settings screen, its dialogs and the screens it opens under Robolectric, each test
 * first signing in against the local stub server held in the inherited server field. Screens are
 * opened through show(), which destroys the screen opened before, so reopening a screen reads back
 * only what was stored, much as a restart would. Dialog-backed settings are reached through
 * clickForDialog, which clicks the button, flushes fragment transactions and the main looper, and
 * then finds the DialogFragment by tag. Session checks call the stub server directly with
 * HttpURLConnection. One test restarts that server on edited seed data and points the app's
 * endpoint at the new port.
 */
package com.mivenia.android.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivenia.android.AppTestBase;
import com.mivenia.android.BuildConfig;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.network.ServiceEndpoint;
import com.mivenia.android.ui.MainActivity;
import com.mivenia.android.ui.dispatch.DispatchActivity;
import com.mivenia.android.ui.faststart.FastStartActivity;
import com.mivenia.android.ui.faststart.form.FastStartFormFragment;
import com.mivenia.android.ui.signup.launchpad.LaunchpadActivity;
import com.mivenia.android.ui.flow.FlowActivity;
import com.mivenia.android.ui.notifications.NotificationSettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import stubs.server.StubServer;

/** S15-S22: the settings screen, its dialogs and the screens it opens, after logging in. */
public class SettingsJobsTest extends AppTestBase {

    /**
     * The controller of the screen last opened by show(), kept so the next show() can destroy it;
     * null until the first show() in a test.
     */
    private ActivityController<? extends Activity> shown;

    private SettingsActivity openSettings() {
        // Signing in comes first so the settings screen is built with a session; S20 reads the
        // signed-in user's email from it.
        login();
        return show(SettingsActivity.class);
    }

    /** Closes the screen shown before and opens a new one, as when the app is started again. */
    private <T extends Activity> T show(Class<T> screen) {
        // Taking the old screen through pause, stop and destroy before building the new one means
        // nothing carries over in views, so each check after reopening proves the value was
        // stored.
        if (shown != null) shown.pause().stop().destroy();
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist before the caller clicks anything.
        ActivityController<T> opened = Robolectric.buildActivity(screen).setup();
        shown = opened;
        return opened.get();
    }

    private Dialog clickForDialog(SettingsActivity settings, int buttonId, String tag) {
        settings.findViewById(buttonId).performClick();
        // Showing a DialogFragment commits a transaction that runs later; without executing it
        // here, findFragmentByTag would return null.
        settings.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        DialogFragment fragment = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag(tag);
        // The tag is the failure message, so a missing dialog names itself.
        assertNotNull(tag, fragment);
        return fragment.getDialog();
    }

    /** A browser on the device, so that the app's "open this page" intents find an activity. */
    private void installBrowser(String url) {
        // The ResolveInfo is registered for an ACTION_VIEW intent on exactly this URL, so only
        // that page resolves to an activity; any other URL still finds none.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser.standin";
        info.activityInfo.name = "browser.standin.Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private int statusWithToken(String token) throws Exception {
        // Goes straight to the stub server's /users endpoint, bypassing the app, so the result
        // reflects only whether the server accepts this token.
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + server.port() + "/users").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        // getResponseCode returns 401 as a value instead of throwing, which lets the sign-out test
        // compare 200 before with 401 after.
        return c.getResponseCode();
    }

    @Test
    public void S15_signOutEndsTheSessionOnTheServerAndReturnsToStart() throws Exception {
        SettingsActivity settings = openSettings();
        // The token is read before signing out, while the session still holds it.
        String token = SessionCoordinatorManager.instance.getAuthCoordinator().getAccessToken();
        assertEquals(200, statusWithToken(token));

        settings.findViewById(R.id.activity_settings_sign_out_button).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Sign-out finishes the screen only after its work completes, so the test polls instead of
        // checking at once.
        waitFor(settings::isFinishing);

        assertFalse(SessionCoordinatorManager.instance.isLoggedIn());
        // 401 with the old token shows the server itself ended the session, not only the app.
        assertEquals(401, statusWithToken(token));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(DispatchActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void S16_barcodeOptionAndFlashAreKept() {
        // the flash switch shows only to a user who has flash on, to turn it off
        SettingsActivity settings = openSettings();
        // Set after the screen opens but before the dialog is built, so the dialog reads flash as
        // on when it is created.
        UserSettingsManager.getInstance(app).setBarcodeFlashEnabled(true);
        Dialog dialog = clickForDialog(settings, R.id.activity_settings_barcode_scanning_button, "BarcodeSettingsDialogFragment");
        assertEquals(app.getString(R.string.general_setting_barcode_label),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.title)).getText().toString());
        // Exact match is the option checked when nothing has been chosen.
        assertTrue(((CompoundButton) dialog.findViewById(R.id.barcode_exact_match)).isChecked());
        CompoundButton flash = dialog.findViewById(R.id.barcode_flash_switch);
        assertTrue(flash.isChecked());

        dialog.findViewById(R.id.barcode_partial_match).performClick();
        flash.performClick();
        // A fresh settings screen and dialog, so the checks below see only what was saved.
        dialog = clickForDialog(show(SettingsActivity.class), R.id.activity_settings_barcode_scanning_button, "BarcodeSettingsDialogFragment");
        assertTrue(((CompoundButton) dialog.findViewById(R.id.barcode_partial_match)).isChecked());
        // With flash now off, the switch is hidden, per the rule at the top of this test.
        assertEquals(View.GONE, dialog.findViewById(R.id.barcode_flash_switch).getVisibility());
        assertFalse(UserSettingsManager.getInstance(app).isBarcodeFlashEnabled());
    }

    @Test
    public void S17_offlineRecordLimitIsKeptAndTooLargeRefused() {
        SettingsActivity settings = openSettings();
        Dialog dialog = clickForDialog(settings, R.id.activity_settings_offline_button, "OfflineSettingsDialogFragment");
        EditText limit = dialog.findViewById(R.id.max_records_sync);
        // 1000 is the limit shown when none has been set.
        assertEquals("1000", limit.getText().toString());

        limit.setText("250");
        // The first value, 250, is valid; 100000 is over the limit and shows the error, and the
        // test expects the last valid value to be the one kept.
        limit.setText("100000");
        assertEquals(settings.getString(R.string.max_sync_records_err_too_many),
                ((TextView) dialog.findViewById(R.id.max_records_sync_error_label)).getText().toString());
        dialog = clickForDialog(show(SettingsActivity.class), R.id.activity_settings_offline_button, "OfflineSettingsDialogFragment");
        // Reopened, the dialog shows 250, so the refused 100000 was never stored.
        assertEquals("250", ((EditText) dialog.findViewById(R.id.max_records_sync)).getText().toString());
    }

    @Test
    public void S18_mapTypeIsKept() {
        Dialog dialog = clickForDialog(openSettings(), R.id.activity_settings_maptype_button, "MapTypeDialogFragment");
        assertEquals("Map type", ((TextView) dialog.findViewById(androidx.appcompat.R.id.title)).getText().toString());
        // Standard is the map type checked before any choice.
        assertTrue(((CompoundButton) dialog.findViewById(R.id.maptype_standard)).isChecked());

        dialog.findViewById(R.id.maptype_satellite).performClick();
        SettingsActivity settings = show(SettingsActivity.class);
        dialog = clickForDialog(settings, R.id.activity_settings_maptype_button, "MapTypeDialogFragment");
        assertTrue(((CompoundButton) dialog.findViewById(R.id.maptype_satellite)).isChecked());
        // The barcode option is a setting of its own: the map type leaves it as it was.
        dialog = clickForDialog(settings, R.id.activity_settings_barcode_scanning_button, "BarcodeSettingsDialogFragment");
        // Exact match is still checked after choosing satellite, so saving the map type left the
        // barcode setting unchanged.
        assertTrue(((CompoundButton) dialog.findViewById(R.id.barcode_exact_match)).isChecked());
    }

    @Test
    public void S19_dashboardAutoLaunchOpensTheOnlyElement() throws Exception {
        // The home dashboard with one element; the setting is on by default.
        server.stop();
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data.json"))).getAsJsonObject();
        for (JsonElement d : data.getAsJsonArray("dashboards")) {
            // Only dashboard 801 is edited: its elements are cut down to the single one named "All
            // Work Orders", which gives the one-element case auto-launch needs.
            if (d.getAsJsonObject().get("id").getAsLong() == 801) {
                JsonArray only = new JsonArray();
                for (JsonElement e : d.getAsJsonObject().getAsJsonArray("elements")) {
                    if ("All Work Orders".equals(e.getAsJsonObject().get("name").getAsString())) only.add(e);
                }
                d.getAsJsonObject().add("elements", only);
            }
        }
        // The edited seed goes to a temporary file so the shared stubs/server/data.json stays
        // unchanged for other tests.
        Path seed = Files.createTempFile("data", ".json");
        Files.writeString(seed, data.toString());
        server = StubServer.start(0, seed);
        // Port 0 lets the system choose a free port, so the app's endpoint must be pointed at
        // server.port() again or it would call the stopped server.
        new ServiceEndpoint(app).setEnvironmentUrl("http://localhost:" + server.port());

        MainActivity main = startMain();
        Intent[] view = new Intent[1];
        // the drawer picks the favourite app a second after the apps arrive, whenever they do
        waitFor(() -> {
            // Each poll advances the main looper by 100 ms, which lets the one-second delay after
            // the apps arrive run out within the wait.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Started activities without a viewId extra are passed over; only the launch of the
            // element counts.
            return (view[0] = shadowOf(main).getNextStartedActivity()) != null && view[0].hasExtra("viewId");
        });
        // 701 is the viewId the test expects for the remaining element of dashboard 801.
        assertEquals(701L, view[0].getLongExtra("viewId", 0));
        assertEquals(app.getString(R.string.dashboard_redirect_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void S19_switchesKeepTheirSettings() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        // The device reports NFC hardware but the adapter is off, which is the case where the
        // switch must be hidden.
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(false);
        SettingsActivity settings = openSettings();
        // NFC turned off on this device: the NFC-writing switch is hidden; turned on, it is shown.
        assertEquals(View.GONE, settings.findViewById(R.id.activity_settings_allow_nfc_switch).getVisibility());
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        // NFC is now on; the screen is rebuilt because visibility is decided when it is created.
        settings = show(SettingsActivity.class);
        int[] switches = {R.id.activity_settings_auto_launch_switch, R.id.activity_settings_allow_nfc_switch,
                R.id.activity_settings_download_engine_switch};
        boolean[] before = new boolean[switches.length];
        for (int i = 0; i < switches.length; i++) {
            CompoundButton sw = settings.findViewById(switches[i]);
            assertEquals(View.VISIBLE, sw.getVisibility());
            // Each switch's starting state is recorded before it is flipped, so the test holds
            // whatever the defaults are.
            before[i] = sw.isChecked();
            sw.performClick();
        }
        settings = show(SettingsActivity.class);
        for (int i = 0; i < switches.length; i++) {
            // After a fresh screen every switch must show the opposite of its starting state; a
            // switch that was not saved would show its old value.
            assertEquals(!before[i], ((CompoundButton) settings.findViewById(switches[i])).isChecked());
        }
    }

    @Test
    public void S20_reportIssueOpenSourceListAndVersions() {
        SettingsActivity settings = openSettings();
        // The email is that of the signed-in stub user.
        assertEquals("super@demo.test", text(settings, R.id.activity_settings_user_email));
        assertEquals(BuildConfig.VERSION_NAME, text(settings, R.id.activity_settings_version));
        // What the server reports at login (stubs/server/data.json: clients 4.0.0 to 4.99.999).
        assertEquals("4.0.0 - 4.99.999", text(settings, R.id.activity_settings_compatible_clients_versions));

        // The browser is registered before the link is clicked; otherwise the privacy policy
        // intent would resolve to no activity.
        installBrowser(BuildConfig.PRIVACY_POLICY_URL);
        TextView help = settings.findViewById(R.id.helpText);
        // The help text carries its links as URLSpans; the first one is taken to be the privacy
        // policy link, as the assertion below checks.
        URLSpan[] links = ((Spanned) help.getText()).getSpans(0, help.getText().length(), URLSpan.class);
        // The span's onClick is called directly, since a click on the TextView would not hit a
        // link position.
        links[0].onClick(help);
        assertEquals(BuildConfig.PRIVACY_POLICY_URL, shadowOf(settings).getNextStartedActivity().getDataString());

        installBrowser(settings.getString(R.string.help_url));
        settings.findViewById(R.id.activity_settings_report_issue_button).performClick();
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(settings.getString(R.string.help_url), page.getDataString());

        Dialog oss = clickForDialog(settings, R.id.activity_settings_open_source_button, "OpenSourceAcknowledgementDialogFragment");
        ListView list = oss.findViewById(R.id.open_source_software_list);
        // The acknowledgement list must hold at least one entry.
        assertTrue(list.getAdapter().getCount() > 0);
    }

    @Test
    public void S21_turningSyncErrorNotificationsOffAsksAndIsKept() {
        login();
        // The notification settings screen is opened directly, without going through the settings
        // screen.
        NotificationSettingsActivity screen = show(NotificationSettingsActivity.class);
        assertEquals(app.getString(R.string.push_notification_settings_title), String.valueOf(screen.getSupportActionBar().getTitle()));
        CompoundButton sw = screen.findViewById(R.id.sync_error_notification_switch);
        // Sync error notifications start on.
        assertTrue(sw.isChecked());

        sw.performClick();
        // Turning them off shows a confirmation dialog, and only its positive button makes the
        // change.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted by the confirmation so the new value is stored before the screen is
        // rebuilt.
        ShadowLooper.idleMainLooper();
        sw = show(NotificationSettingsActivity.class).findViewById(R.id.sync_error_notification_switch);
        assertFalse(sw.isChecked());

        // Once turned off, the settings screen offers the way back to this screen.
        SettingsActivity settings = show(SettingsActivity.class);
        // The notifications button shows on the settings screen once the switch is off.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.activity_settings_notifications_button).getVisibility());
        settings.findViewById(R.id.activity_settings_notifications_button).performClick();
        assertEquals(NotificationSettingsActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void S22_debugSettingsFromTheSettingsMenu() throws Exception {
        SettingsActivity settings = openSettings();
        ((Toolbar) settings.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_debug_settings, 0);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(TrackViaDebugSettingsActivity.class.getName(), next.getComponent().getClassName());

        TrackViaDebugSettingsActivity debug = show(TrackViaDebugSettingsActivity.class);
        assertEquals("Debug settings", String.valueOf(debug.getSupportActionBar().getTitle()));
        PreferenceFragmentCompat prefs = debugPreferences(debug);
        // Turns on the "use_form_json" option that the fast start check below relies on.
        prefs.findPreference("use_form_json").performClick();
        // Flow re-entry opens the flow screen.
        prefs.findPreference("back_in_a_flow").performClick();
        assertEquals(FlowActivity.class.getName(), shadowOf(debug).getNextStartedActivity().getComponent().getClassName());

        // With form JSON on, a paper form uploaded in fast start opens the app's bundled form
        // (assets/transform_form.json, no fields) instead of the fields the server makes of it.
        FastStartActivity fastStart = Robolectric.buildActivity(FastStartActivity.class,
                new Intent(app, FastStartActivity.class).putExtra(LaunchpadActivity.TRIAL_FLOW, false)).setup().get();
        Fragment upload = fastStartScreen(fastStart);
        upload.requireView().findViewById(R.id.resourceSelector).performClick();
        // Both the photo dialog fragment and its view must exist before its button can be clicked.
        waitFor(() -> upload.getChildFragmentManager().findFragmentByTag("photo_dialog_fragment") != null
                && upload.getChildFragmentManager().findFragmentByTag("photo_dialog_fragment").getView() != null);
        upload.getChildFragmentManager().findFragmentByTag("photo_dialog_fragment").requireView().findViewById(R.id.other_button).performClick();
        // Peeking first waits for the picker without taking it off the record; the next line then
        // takes it.
        waitFor(() -> shadowOf(fastStart).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(fastStart).getNextStartedActivityForResult().intent;
        // Hands the picker's result back with the photo's content URI, as a file picker would
        // return it.
        shadowOf(fastStart).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(paperForm()));
        // Transform is enabled only once the picked file has been accepted.
        waitFor(() -> upload.requireView().findViewById(R.id.transform).isEnabled());
        upload.requireView().findViewById(R.id.transform).performClick();
        // Navigation to the form happens later, so the test waits for the current screen to be the
        // form fragment.
        waitFor(() -> fastStartScreen(fastStart) instanceof FastStartFormFragment);
        Fragment form = fastStartScreen(fastStart);
        assertEquals(View.VISIBLE, form.requireView().findViewById(R.id.empty_state_container).getVisibility());
        // Zero fields, with the empty state shown, is what the bundled form from the debug option
        // gives.
        assertEquals(0, ((RecyclerView) form.requireView().findViewById(R.id.fields_list)).getAdapter().getItemCount());
    }

    /** The fast start screen the user is on. */
    private static Fragment fastStartScreen(FastStartActivity activity) {
        // The NavHostFragment's primary navigation fragment is the screen the user is on.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fast_start_fragment);
        // Waits until that fragment exists and has a view, since navigation commits asynchronously
        // and callers read views from it.
        waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() != null
                && host.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** A photo of a one-line paper form, where the app can share it from. */
    private Uri paperForm() throws java.io.IOException {
        // A 400 by 300 all-white bitmap, written as a JPEG at quality 90 into the app's files
        // directory.
        Bitmap page = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        page.eraseColor(android.graphics.Color.WHITE);
        java.io.File photo = new java.io.File(app.getFilesDir(), "paper-form.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            page.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The authority must match the file provider the app declares; getUriForFile throws
        // IllegalArgumentException for an authority or path it does not know.
        return androidx.core.content.FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", photo);
    }

    private static PreferenceFragmentCompat debugPreferences(TrackViaDebugSettingsActivity debug) {
        // The preference fragment lives in the activity's R.id.settings container.
        return (PreferenceFragmentCompat) debug.getSupportFragmentManager().findFragmentById(R.id.settings);
    }
}
