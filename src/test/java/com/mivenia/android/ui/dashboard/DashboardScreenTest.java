package com.mivenia.android.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.mivenia.android.AppTestBase;
import com.mivenia.android.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** M4: one dashboard full screen, opened the way the main screen opens it. */
public class DashboardScreenTest extends AppTestBase {

    @Test
    public void M4_openDashboardFullScreen() {
        Intent toMain = Shadows.shadowOf(login()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        main.launchDashboard(10L, 801L, "Field Overview");
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        waitFor(() -> true);
        assertFalse(dashboard.isFinishing());
    }
}
