package com.mivenia.android.tasks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.mivenia.android.AppTestBase;
import com.mivenia.android.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** S23: the main screen checks the store page's version and reminds the user of a newer one. */
public class S23UpdateReminderTest extends AppTestBase {

    /** The shown dialog's message, if one starting with "Version" is up. */
    private static String reminder() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView message = d.findViewById(android.R.id.message);
            if (d.isShowing() && message != null && message.getText().toString().startsWith("Version")) {
                return message.getText().toString();
            }
        }
        return null;
    }

    @After
    public void forgetStorePage() {
        System.clearProperty("update.store.url");
    }

    @Test
    public void S23_newerVersionOnTheStorePageShowsTheReminder() {
        // The store page is the stand-in server's; its listing says 4.13.0, the app is 4.12.0.
        System.setProperty("update.store.url", "http://localhost:" + server.port() + "/store/apps/details?id=");
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent next = shadowOf(login()).getNextStartedActivity();
        // the store page answers after the screen is up, as over the internet
        server.hold(true);
        Robolectric.buildActivity(MainActivity.class, next).setup();
        server.hold(false);
        waitFor(() -> reminder() != null);
        assertEquals("Version 4.13.0 is available.", reminder());
    }
}
