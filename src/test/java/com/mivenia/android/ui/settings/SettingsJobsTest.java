package com.mivenia.android.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.mivenia.android.AppTestBase;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.auth.GlobalSettingsManager;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.util.OtakeEngineUtils;
import com.mivenia.android.ui.dispatch.DispatchActivity;
import com.mivenia.android.ui.notifications.NotificationSettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;

/** S15-S22: the settings screen, its dialogs and the screens it opens, after logging in. */
public class SettingsJobsTest extends AppTestBase {

    private SettingsActivity openSettings() {
        login();
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private Dialog clickForDialog(SettingsActivity settings, int buttonId, String tag) {
        settings.findViewById(buttonId).performClick();
        settings.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        DialogFragment fragment = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        return fragment.getDialog();
    }

    /** A browser on the device, so that the app's "open this page" intents find an activity. */
    private void installBrowser(String url) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser.standin";
        info.activityInfo.name = "browser.standin.Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
    }

    private int statusWithToken(String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + server.port() + "/users").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        return c.getResponseCode();
    }

    @Test
    public void S15_signOutEndsTheSessionOnTheServerAndReturnsToStart() throws Exception {
        SettingsActivity settings = openSettings();
        String token = SessionCoordinatorManager.instance.getAuthCoordinator().getAccessToken();
        assertEquals(200, statusWithToken(token));

        settings.findViewById(R.id.activity_settings_sign_out_button).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(settings::isFinishing);

        assertFalse(SessionCoordinatorManager.instance.isLoggedIn());
        assertEquals(401, statusWithToken(token));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(DispatchActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void S16_barcodeOptionIsStored() {
        SettingsActivity settings = openSettings();
        UserSettingsManager.getInstance(app).setBarcodeScannerOption(0);
        Dialog dialog = clickForDialog(settings, R.id.activity_settings_barcode_scanning_button, "BarcodeSettingsDialogFragment");
        assertTrue(((CompoundButton) dialog.findViewById(R.id.barcode_exact_match)).isChecked());

        dialog.findViewById(R.id.barcode_partial_match).performClick();
        assertEquals(1, UserSettingsManager.getInstance(app).getBarcodeScannerOption());
    }

    @Test
    public void S17_offlineRecordLimitIsStoredAndTooLargeRefused() {
        SettingsActivity settings = openSettings();
        Dialog dialog = clickForDialog(settings, R.id.activity_settings_offline_button, "OfflineSettingsDialogFragment");
        EditText limit = dialog.findViewById(R.id.max_records_sync);

        limit.setText("250");
        assertEquals(250, UserSettingsManager.getInstance(app).getMaxRecordsSyncedPerView());
        limit.setText("100000");
        assertEquals(250, UserSettingsManager.getInstance(app).getMaxRecordsSyncedPerView());
        assertEquals(settings.getString(R.string.max_sync_records_err_too_many),
                ((android.widget.TextView) dialog.findViewById(R.id.max_records_sync_error_label)).getText().toString());
    }

    @Test
    public void S18_mapTypeIsStored() {
        SettingsActivity settings = openSettings();
        Dialog dialog = clickForDialog(settings, R.id.activity_settings_maptype_button, "MapTypeDialogFragment");

        dialog.findViewById(R.id.maptype_satellite).performClick();
        assertEquals(2, UserSettingsManager.getInstance(app).getMapTypeOption());
    }

    @Test
    public void S19_switchesStoreTheirSettings() {
        SettingsActivity settings = openSettings();
        boolean autoLaunch = UserSettingsManager.getInstance(app).isDashboardAutoLoadEnabled();
        settings.findViewById(R.id.activity_settings_auto_launch_switch).performClick();
        assertEquals(!autoLaunch, UserSettingsManager.getInstance(app).isDashboardAutoLoadEnabled());

        // No NFC on this device: the NFC-writing switch is hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.activity_settings_allow_nfc_switch).getVisibility());

        boolean downloaded = OtakeEngineUtils.INSTANCE.getUseDownloadedOtakeEngineVersion();
        settings.findViewById(R.id.activity_settings_download_engine_switch).performClick();
        assertEquals(!downloaded, OtakeEngineUtils.INSTANCE.getUseDownloadedOtakeEngineVersion());
    }

    @Test
    public void S20_reportIssueOpenSourceListAndVersions() {
        SettingsActivity settings = openSettings();
        assertEquals("super@demo.test", ((android.widget.TextView) settings.findViewById(R.id.activity_settings_user_email)).getText().toString());
        assertFalse(((android.widget.TextView) settings.findViewById(R.id.activity_settings_api_version)).getText().toString()
                .equals(settings.getString(R.string.not_available_setting)));

        installBrowser(settings.getString(R.string.help_url));
        settings.findViewById(R.id.activity_settings_report_issue_button).performClick();
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(settings.getString(R.string.help_url), page.getDataString());

        Dialog oss = clickForDialog(settings, R.id.activity_settings_open_source_button, "OpenSourceAcknowledgementDialogFragment");
        ListView list = oss.findViewById(R.id.open_source_software_list);
        assertTrue(list.getAdapter().getCount() > 0);
    }

    @Test
    public void S21_turningSyncErrorNotificationsOffAsksAndStores() {
        login();
        NotificationSettingsActivity screen = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        CompoundButton sw = screen.findViewById(R.id.sync_error_notification_switch);
        assertTrue(sw.isChecked());

        sw.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(GlobalSettingsManager.getInstance(app).isSyncErrorPushNotificationsEnabled());

        // Once turned off, the settings screen offers the way back to this screen.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.activity_settings_notifications_button).performClick();
        assertEquals(NotificationSettingsActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void S22_debugSettingsFromTheSettingsMenu() {
        SettingsActivity settings = openSettings();
        androidx.appcompat.view.menu.MenuBuilder menu = new androidx.appcompat.view.menu.MenuBuilder(settings);
        settings.onCreateOptionsMenu(menu);
        settings.onOptionsItemSelected(menu.findItem(R.id.action_debug_settings));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(TrackViaDebugSettingsActivity.class.getName(), next.getComponent().getClassName());

        TrackViaDebugSettingsActivity debug = Robolectric.buildActivity(TrackViaDebugSettingsActivity.class, next).setup().get();
        androidx.preference.PreferenceFragmentCompat prefs = (androidx.preference.PreferenceFragmentCompat)
                debug.getSupportFragmentManager().findFragmentById(R.id.settings);
        androidx.preference.SwitchPreferenceCompat formJson = prefs.findPreference("use_form_json");
        formJson.performClick();
        assertTrue(prefs.getPreferenceManager().getSharedPreferences().getBoolean("use_form_json", false));
    }
}
