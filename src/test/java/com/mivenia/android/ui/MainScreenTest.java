package com.mivenia.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mivenia.android.AppTestBase;
import com.mivenia.android.R;
import com.mivenia.android.ui.sync.SyncStatusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** M1, M2, M17: the main screen after login, its drawer of apps and the chosen app's dashboards. */
public class MainScreenTest extends AppTestBase {

    /** Logs in and starts the main screen with the intent the launcher sends. */
    protected MainActivity startMain() {
        // the notification prompt is answered already, so only screens are started
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent next = Shadows.shadowOf(login()).getNextStartedActivity();
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().equals(MainActivity.class.getName()));
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    private static String title(ViewGroup list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.navigation_draweritem_title)).getText().toString();
    }

    /** Lets the drawer's delayed pick run, then waits until the pager's first tab is the dashboard. */
    private static void waitForFirstTab(MainActivity main, String dashboard) {
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        ViewPager pager = main.findViewById(R.id.dashboard_pager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0
                && dashboard.equals(String.valueOf(pager.getAdapter().getPageTitle(0))));
    }


    @Test
    public void M2_chosenAppsDashboardsShowAsTabs() {
        MainActivity main = startMain();
        waitForFirstTab(main, "Field Overview");
        TabLayout tabs = main.findViewById(R.id.dashboard_tab);
        ViewPager pager = main.findViewById(R.id.dashboard_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, tabs.getTabCount());
        assertEquals("Customers", String.valueOf(pager.getAdapter().getPageTitle(1)));
    }

    @Test
    public void M17_syncRowOpensSyncStatus() {
        MainActivity main = startMain();
        main.findViewById(R.id.sync_header).performClick();
        Intent next;
        do {
            next = Shadows.shadowOf(main).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        assertEquals(SyncStatusActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(SyncStatusActivity.class, next).setup();
    }
}
