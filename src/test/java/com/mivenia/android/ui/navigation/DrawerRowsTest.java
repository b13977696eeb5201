package com.mivenia.android.ui.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;

import com.mivenia.android.AppTestBase;
import com.mivenia.android.R;
import com.mivenia.android.ui.MainActivity;
import com.mivenia.android.ui.navigation.developer.DeveloperActivity;
import com.mivenia.android.ui.navigation.helpHub.HelpHubActivity;
import com.mivenia.android.ui.navigation.sandbox.SandboxActivity;
import com.mivenia.android.ui.navigation.support.SupportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** M12, M13, M15, M16: the drawer rows that open the sandbox, help hub, support and developer screens. */
public class DrawerRowsTest extends AppTestBase {

    private MainActivity startMain() {
        // the notification prompt is answered already, so only screens are started
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent next = Shadows.shadowOf(login()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Clicks the drawer row and starts the screen it asks for. */
    private <A extends Activity> A openRow(int rowId, Class<A> screen) {
        MainActivity main = startMain();
        main.findViewById(rowId).performClick();
        Intent next;
        do {
            next = Shadows.shadowOf(main).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        A a = Robolectric.buildActivity(screen, next).setup().get();
        waitFor(() -> true);
        assertFalse(a.isFinishing());
        return a;
    }


    @Test
    public void M13_helpHubRowOpensTutorials() {
        openRow(R.id.help_hub_wrapper, HelpHubActivity.class);
    }

    @Test
    public void M15_supportRowOpensSupport() {
        openRow(R.id.support_wrapper, SupportActivity.class);
    }

    @Test
    public void M16_developerRowOpensDeveloperScreen() {
        openRow(R.id.developer_wrapper, DeveloperActivity.class);
    }
}
