package com.mivenia.android.ui.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.mivenia.android.AppTestBase;
import com.mivenia.android.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** S24: the launcher's shortcut picker opens the main screen to choose what the shortcut opens. */
public class S24ShortcutTest extends AppTestBase {

    @Test
    public void S24_createShortcutFromTheLauncher() {
        login();
        DispatchActivity dispatch = Robolectric.buildActivity(DispatchActivity.class,
                new Intent(Intent.ACTION_CREATE_SHORTCUT).setClass(app, DispatchActivity.class)).setup().get();
        waitFor(() -> shadowOf(dispatch).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(dispatch).getNextStartedActivityForResult();
        assertEquals(MainActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertTrue(forResult.intent.getBooleanExtra("IS_CONFIGURE_SHORT_CUT_LINK", false));

        // The main screen hands back the chosen link.
        Intent chosen = new Intent().setData(Uri.parse("mivenia:///apps/10/tables/101/views/701"))
                .putExtra("CONFIGURE_SHORT_CUT_NAME", "Jobs");
        shadowOf(dispatch).receiveResult(forResult.intent, Activity.RESULT_OK, chosen);
        assertTrue(dispatch.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dispatch).getResultCode());
    }
}
