package com.mivenia.android.ui.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsNode;

import com.mivenia.android.AppTestBase;
import com.mivenia.android.R;
import com.mivenia.android.run.Gestures;
import com.mivenia.android.ui.MainActivity;
import com.mivenia.android.ui.navigation.developer.DeveloperActivity;
import com.mivenia.android.ui.navigation.support.SupportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.slf4j.LoggerFactory;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipInputStream;

/** M15, M16: the support and developer screens (Compose), driven through their own clicks. */
public class SupportDeveloperJobsTest extends AppTestBase {

    /**
     * Support row of the drawer: a help link opens the browser at its URL, "Send logs" shares the
     * zipped log files, "Request account deletion" opens a mail to support for this account.
     */
    @Test
    public void M15_supportLinksLogsAndAccountDeletion() throws Exception {
        installMailApp();
        MainActivity main = startMain();
        waitFor(() -> true);
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) { }
        main.findViewById(R.id.support_wrapper).performClick();
        Intent open;
        do {
            open = Shadows.shadowOf(app).getNextStartedActivity();
        } while (open != null && open.getComponent() == null);
        assertEquals(SupportActivity.class.getName(), open.getComponent().getClassName());
        Robolectric.buildActivity(SupportActivity.class, open).setup().visible();
        waitForText("Getting started");

        click("Getting started");
        Intent browse = lastStarted();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://help.example/getting-started", browse.getDataString());

        click("Send logs");
        Intent share = lastStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri zip = share.getParcelableExtra(Intent.EXTRA_STREAM);
        try (ZipInputStream in = new ZipInputStream(app.getContentResolver().openInputStream(zip))) {
            assertEquals("log.txt", in.getNextEntry().getName());
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("LoginActivity Created"));
        }

        click("Request account deletion");
        Intent mail = lastStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MAIL_APP.getPackageName(), mail.getPackage());
        assertEquals("Request Account Deletion 1001", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("support@helpdesk.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("user ID: 2001"));

        // a device with no browser and no phone app: the link and the call row do nothing, no crash
        List<Throwable> crashes = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            Shadows.shadowOf(app).checkActivities(true);
            click("Getting started");
            click("Call support");
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        assertEquals(Collections.emptyList(), crashes);
    }

    /**
     * Developer screen: the chosen log level is stored and applied, and kept when the screen opens
     * again; a log file is shown; "Delete logs" removes the rolled files and empties log.txt.
     */
    @Test
    public void M16_logLevelViewAndDeleteLogs() throws Exception {
        File dir = new File(System.getProperty("LOG_PATH"));
        File log = new File(dir, "log.txt");
        // a log rolled over on an earlier day, beside the live log the app writes
        File rolled = new File(dir, "log_20261201T080000Z.txt");
        Files.write(rolled.toPath(), "older\n".getBytes(StandardCharsets.UTF_8));

        // the drawer's Developer row (shown in developer mode only) starts it with this plain intent
        ActivityController<DeveloperActivity> first =
                Robolectric.buildActivity(DeveloperActivity.class, new Intent(app, DeveloperActivity.class)).setup().visible();
        waitForText("INFO");
        click("Log level");
        click("DEBUG");
        assertEquals("DEBUG", app.getSharedPreferences("Log_level_prefs", 0).getString("log_level_key", null));
        LoggerContext logback = (LoggerContext) LoggerFactory.getILoggerFactory();
        assertEquals(Level.DEBUG, logback.getLogger(org.slf4j.Logger.ROOT_LOGGER_NAME).getLevel());

        // a log rolled over while the screen is open is listed too
        Files.write(new File(dir, "log_20261202T080000Z.txt").toPath(), "newer\n".getBytes(StandardCharsets.UTF_8));
        click("View logs");
        waitForText("log_20261202T080000Z.txt");
        click("log_20261201T080000Z.txt");
        waitForText("older\n");
        first.pause().stop().destroy();

        Robolectric.buildActivity(DeveloperActivity.class, new Intent(app, DeveloperActivity.class)).setup().visible();
        waitForText("DEBUG");
        String written = Files.readAllLines(log.toPath()).get(0);
        click("Delete logs");
        click("Delete logs");
        assertFalse(rolled.exists());
        assertFalse(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains(written));
    }

    // ---- Compose helpers: the screens' semantics trees, as the accessibility layer sees them (Gestures)

    private static void settle() {
        for (int i = 0; i < 10; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static final ComponentName MAIL_APP = new ComponentName("org.example.mail", "org.example.mail.Compose");

    /** A mail app on the device, answering mailto: as the support screen asks for. */
    private void installMailApp() throws Exception {
        ShadowPackageManager pm = Shadows.shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(MAIL_APP);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        pm.addIntentFilterForActivity(MAIL_APP, filter);
    }

    /** The last activity the app asked for since the previous call. */
    private Intent lastStarted() {
        Intent last = null;
        for (Intent i; (i = Shadows.shadowOf(app).getNextStartedActivity()) != null; ) last = i;
        assertNotNull("nothing started", last);
        return last;
    }

    private static boolean shown(String label) {
        return Gestures.shows(Gestures.windows(), label);
    }

    private static void waitForText(String label) {
        for (int i = 0; i < 100 && !shown(label); i++) {
            settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("'" + label + "' not shown", shown(label));
    }

    /** Taps the node showing this text, newest window first (as the run command's click does). */
    private static void click(String label) {
        List<View> windows = Gestures.windows();
        Collections.reverse(windows);
        SemanticsNode hit = Gestures.find(windows, label, 1);
        assertNotNull("no '" + label + "' on screen", hit);
        Gestures.click(hit);
        settle();
    }
}
