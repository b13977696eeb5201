/*
 * Checks where the dispatch screen routes a user at start. With nobody logged in, building the
 * activity and idling the main looper leaves a started intent for the login screen. Logging in
 * with an expired-trial account instead leaves a showing alert whose message mentions expiry, and
 * none of the intents the dispatch activity started is for the main screen.
 */
package com.mivenia.android.ui.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.mivenia.android.AppTestBase;
import com.mivenia.android.ui.MainActivity;
import com.mivenia.android.ui.login.view.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** S1: the launcher routes to login while nobody is logged in; an expired trial goes no further. */
public class S1StartTest extends AppTestBase {

    @Test
    public void S1_launcherWithNobodyLoggedInOpensLogin() {
        DispatchActivity activity = Robolectric.buildActivity(DispatchActivity.class).setup().get();
        // Idling the main looper runs anything the activity queued during setup, so the started
        // intent is read only after that work has had its turn.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void S1_expiredTrialShowsTheDialogAndGoesNoFurther() {
        DispatchActivity dispatch = login("owner@trialco.test", "Trial#2026");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("expired"));
        // Drains the started-activity list in full. An intent without a component is compared as
        // null, so it can never equal the main screen's class name.
        for (Intent started; (started = shadowOf(dispatch).getNextStartedActivity()) != null; ) {
            assertNotEquals(MainActivity.class.getName(), started.getComponent() == null ? null : started.getComponent().getClassName());
        }
    }
}
