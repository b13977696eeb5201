/*
 * Checks whether a store page lists a newer app version and, if so, tells the UI through a local
 * broadcast. run fetches the listed version text and compares it with the current app version. It
 * notifies only when the listed version is higher, the user has not ignored that version or a
 * later one, and the reminder interval has passed. The ignore and reminder state are read from the
 * user's shared preferences.
 */
package com.mivenia.android.tasks;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.util.XVVersion;

import java.util.Calendar;

import org.jsoup.Jsoup;

public class UpdateChecker implements Runnable {

    /**
     * The package name appended to this prefix forms the page that is fetched.
     */
    private static final String PLAY_STORE_URL_PREFIX = "https://play.google.com/store/apps/details?id=";

    /**
     * 1000 ms × 60 × 60 × 24 = 86,400,000 ms, one day.
     */
    private static final long ONE_DAY_IN_MILLIS = 1000L * 60L * 60L * 24L;

    private Context context;

    /**
     * Minimum gap between reminders, measured against the stored last-reminder timestamp in
     * isTimeToNotify.
     */
    private long reminderInterval = ONE_DAY_IN_MILLIS;

    public UpdateChecker(Context context) {
        // Keeps the application context rather than the passed one, so a task that outlives a
        // screen does not hold an Activity in memory.
        this.context = context.getApplicationContext();
    }

    private String getPlayStoreVersion() {
        String versionString = null;
        try {
            // Fetches and parses the page with a 30000 ms timeout and takes the first element
            // whose itemprop is softwareVersion. It returns only that element's own text. A
            // network error, a timeout, or a page with no such element (first() yields null, so
            // ownText throws) all reach the catch, and the method returns null.
            versionString = Jsoup
                    // The system property "update.store.url" points the check at another store page.
                    .connect(System.getProperty("update.store.url", PLAY_STORE_URL_PREFIX) + "com.mivenia.android")
                    .timeout(30000)
                    .get()
                    .select("div[itemprop=softwareVersion]")
                    .first()
                    .ownText();
        } catch (Exception e) {
            // ignore
        }
        return versionString;
    }

    private boolean ignored(XVVersion newVersion) {
        String ignoredVersionString = UserSettingsManager.getSharedPreferences(context)
                .getString("IGNORED_UPDATE_VERSION", null);
        if (ignoredVersionString != null) {
            // An equal or higher ignored version suppresses the reminder. With ignored 2.3, a
            // listed 2.3 compares as 0 and is ignored, while a listed 2.4 compares below zero and
            // is shown.
            XVVersion ignoredVersion = new XVVersion(ignoredVersionString);
            // ignored app works only with same version value or greater
            return ignoredVersion.compareTo(newVersion) >= 0;
        } else {
            // With no stored ignored version, nothing is suppressed.
            return false;
        }
    }

    private boolean isTimeToNotify() {
        long lastReminderTimestamp = UserSettingsManager.getSharedPreferences(context)
                .getLong("UPDATE_REMINDER_TIMESTAMP", 0);
        // A stored value of 0 (the default) or less means no reminder yet, so notify at once.
        // Otherwise notify only after reminderInterval has elapsed; a timestamp stored 90,000,000
        // ms ago passes the one-day check.
        return (lastReminderTimestamp <= 0)
                || (  (Calendar.getInstance().getTimeInMillis() - lastReminderTimestamp)
                    >= reminderInterval);
    }

    private void notifyUI(String version) {
        // The listed version string travels in the NEW_VERSION extra.
        Intent intent = new Intent("com.mivenia.android.update.reminder.BROADCAST")
                .putExtra("com.mivenia.android.update.reminder.NEW_VERSION", version);

        // LocalBroadcastManager delivers only to receivers registered within this app's process.
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(intent);
    }

    @Override
    public void run() {
        // This is a blocking network call, and Android rejects network calls on the main thread,
        // so run must execute on a background thread.
        String playStoreVersionString = getPlayStoreVersion();
        XVVersion currentAppVersion = SessionCoordinatorManager.instance
                .getAuthCoordinator().getCurrentAppVersion();
        XVVersion playStoreVersion = new XVVersion(playStoreVersionString);

        // && short-circuits, so the preferences are read only when the listed version is newer
        // than the current one.
        if (currentAppVersion.compareTo(playStoreVersion) < 0
                &&
                (!ignored(playStoreVersion))
                &&
                isTimeToNotify()) {
            // Sends the raw fetched string, not the parsed version object.
            notifyUI(playStoreVersionString);
        }
    }
}
