/*
 * Drives the maintenance and version-mismatch screens with Robolectric, changing the stub server's
 * state between steps: maintenance on or off, answers held back, or a restart on edited data.
 * Robolectric only records the activity starts a screen asks for, so each next screen is built by
 * hand from the intent its predecessor queued. The session singleton tells whether each path kept
 * or dropped the login.
 */
package com.mivenia.android.ui.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mivenia.android.AppTestBase;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.network.ServiceEndpoint;
import com.mivenia.android.ui.MainActivity;
import com.mivenia.android.ui.dispatch.DispatchActivity;
import com.mivenia.android.ui.login.view.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import stubs.server.StubServer;

/** S12 maintenance screen, S13 app version not accepted. */
public class MaintenanceJobsTest extends AppTestBase {

    /** The maintenance screen the main screen opens by itself once the server's answers say maintenance. */
    private static Intent maintenanceScreenFrom(MainActivity main) {
        // A one-slot array lets the lambda store the intent it polled, since captured locals must
        // stay effectively final.
        Intent[] next = new Intent[1];
        // Each getNextStartedActivity call consumes one queued start, so starts of other screens
        // are dropped until the maintenance screen's start comes up.
        waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null && next[0].getComponent() != null
                && MaintenanceActivity.class.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    @Test
    public void S12_tryAgainWaitsForTheServerAndSignOutLeaves() {
        // The login helper's screen queues the start of the main screen, which is built next.
        Intent next = shadowOf(login()).getNextStartedActivity();
        // The server goes down for maintenance as the main screen loads.
        server.setMaintenance(true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        MaintenanceActivity screen = Robolectric.buildActivity(MaintenanceActivity.class, maintenanceScreenFrom(main.get())).setup().get();
        // Pausing the main screen stands in for the maintenance screen covering it, so resuming it
        // later acts as the user coming back.
        main.pause();
        View tryAgain = screen.findViewById(R.id.activity_maintenance_mode_try_again_button);
        // While the server holds its answer, the click's request stays pending, which is the
        // moment the button must read disabled.
        server.hold(true);
        tryAgain.performClick();
        // Runs the click's posted work without waiting for the held reply.
        ShadowLooper.idleMainLooper();
        assertFalse(tryAgain.isEnabled());
        // Once the reply arrives the button is enabled again, and because maintenance is still on,
        // the screen must not close.
        server.hold(false);
        waitFor(tryAgain::isEnabled);
        assertFalse(screen.isFinishing());

        // With maintenance off, the next try succeeds and the screen finishes with the session
        // intact.
        server.setMaintenance(false);
        tryAgain.performClick();
        waitFor(screen::isFinishing);
        assertTrue(SessionCoordinatorManager.instance.isLoggedIn());

        // Down again as the user is back on the main screen: the screen opens again; sign out.
        server.setMaintenance(true);
        main.resume();
        MaintenanceActivity again = Robolectric.buildActivity(MaintenanceActivity.class, maintenanceScreenFrom(main.get())).setup().get();
        // Signing out asks for confirmation, and the dialog's positive button confirms it.
        again.findViewById(R.id.activity_maintenance_mode_sign_out_text_view).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(again::isFinishing);
        assertFalse(SessionCoordinatorManager.instance.isLoggedIn());
        assertEquals(DispatchActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void S13_appOlderThanTheServerAcceptsShowsVersionScreen() throws Exception {
        // The shared server is stopped so it can restart on altered data.
        server.stop();
        Path data = Files.createTempFile("data", ".json");
        // Raises the second number of the minimum accepted version. For example, "min": [ 4, 0,
        // becomes "min":[4,13,, and the \s* parts allow for any spacing in the file. Only the
        // first match changes.
        Files.writeString(data, Files.readString(Paths.get("stubs/server/data.json"))
                .replaceFirst("\"min\":\\[\\s*4,\\s*0,", "\"min\":[4,13,"));
        // Started on port 0, the server's actual port comes from port(), and the app's endpoint is
        // pointed there.
        server = StubServer.start(0, data);
        new ServiceEndpoint(app).setEnvironmentUrl("http://localhost:" + server.port());

        // The credentials are typed and sent by hand here, since this login is expected to end on
        // the version screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_email)).setText("super@demo.test");
        ((EditText) login.findViewById(R.id.login_password)).setText("Super#2026");
        login.findViewById(R.id.login_button).performClick();
        Intent[] next = new Intent[1];
        // Past the notification permission request the login screen makes at start.
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null && next[0].getComponent() != null);
        assertEquals(VersionMismatchActivity.class.getName(), next[0].getComponent().getClassName());

        VersionMismatchActivity screen = Robolectric.buildActivity(VersionMismatchActivity.class, next[0]).setup().get();
        // The mismatch blocks the login, so no session exists.
        assertFalse(SessionCoordinatorManager.instance.isLoggedIn());
        screen.findViewById(R.id.logout_button).performClick();
        Intent[] after = new Intent[1];
        // After logout the only start expected is the one back to the launcher.
        waitFor(() -> (after[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(DispatchActivity.class.getName(), after[0].getComponent().getClassName());
    }
}
