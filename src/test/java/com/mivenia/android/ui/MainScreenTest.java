package com.mivenia.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mivenia.android.AppTestBase;
import com.mivenia.android.R;
import com.mivenia.android.core.persistence.AccountResourceCursorAdapter;
import com.mivenia.android.lib_base_data.persistence.model.AccountResource;
import com.mivenia.android.lib_base_data.persistence.model.realm.ChangeLog;
import com.mivenia.android.lib_base_ui.widgets.SearchAutoCompleteTextView;
import com.mivenia.android.ui.dashboard.DashboardActivity;
import com.mivenia.android.ui.dispatch.DispatchActivity;
import com.mivenia.android.ui.forms.FormActivity;
import com.mivenia.android.ui.sync.SyncStatusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** M1, M2, M4, M8, M17, S24: the main screen after login, its drawer of apps, the chosen app's dashboards and its search. */
public class MainScreenTest extends AppTestBase {

    private static String title(ViewGroup list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.navigation_draweritem_title)).getText().toString();
    }

    /** Waits until the pager's first tab is the dashboard, moving the clock so that the drawer's pick, a second after the apps arrive, runs whenever they do. */
    private static void waitForFirstTab(MainActivity main, String dashboard) {
        ViewPager pager = main.findViewById(R.id.dashboard_pager);
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return pager.getAdapter() != null && pager.getAdapter().getCount() > 0
                && dashboard.equals(String.valueOf(pager.getAdapter().getPageTitle(0)));
        });
    }

    @Test
    public void M1_drawerListsTheAccountsAppsPickAndRefresh() throws IOException {
        MainActivity main = startMain();
        ViewGroup list = main.findViewById(R.id.navigation_app_list);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Field Service", title(list, 0));
        assertEquals("Inventory", title(list, 1));
        // the favourite app is picked by itself
        waitForFirstTab(main, "Field Overview");
        // the drawer sliding open themes its rows; its profile row names the user
        ReflectionHelpers.callInstanceMethod(main.findViewById(R.id.drawer_layout), "dispatchOnDrawerSlide",
                ClassParameter.from(View.class, main.findViewById(R.id.navigation_drawer)), ClassParameter.from(float.class, 0.5f));
        assertEquals("Sam Super", ((TextView) main.findViewById(R.id.profile_name)).getText().toString());

        list.getChildAt(1).performClick();
        waitForFirstTab(main, "Inventory");

        // an app added on the web shows once the user pulls the drawer down
        // (the drawer fragment's root view carries the fragment's id)
        addServerApp("Warehouse");
        pullDown(main.findViewById(R.id.navigation_drawer));
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("Warehouse", title(list, 2));
    }

    /** Adds an app to account 1001 on the server, as its web front does. */
    private void addServerApp(String name) throws IOException {
        Request post = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/accounts/1001/apps")
                .header("Authorization", "Bearer " + serverToken())
                .post(RequestBody.create("{\"name\":\"" + name + "\"}", MediaType.get("application/json"))).build();
        new OkHttpClient().newCall(post).execute().close();
    }

    /** A finger pulling the refresh layout down from its top, then the spinner's animation. */
    private static void pullDown(View refresh) {
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 60; y <= 610; y += 50) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 610, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Robolectric runs the spinner's animation but, drawing nothing, never makes the view's end
        // call, which on a device hands the pull to the layout's refresh listener
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(refresh, "mCircleView"), "onAnimationEnd");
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

    /** The toolbar's action with this title. */
    private static MenuItem action(MainActivity main, String title) {
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                return menu.getItem(i);
            }
        }
        return null;
    }

    /** Types the text into the toolbar's search and returns the names it offers, once the expected ones are among them. */
    private List<String> search(MainActivity main, String text, String... expected) {
        waitForFirstTab(main, "Field Overview");
        // the network-state broadcast a device sends when the dashboard starts listening rebuilds the menu
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
        waitFor(() -> action(main, "Search") != null && action(main, "Search").isVisible());
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(action(main, "Search").getItemId(), 0);
        SearchAutoCompleteTextView search = main.findViewById(R.id.search);
        search.setText(text);
        ListAdapter results = search.getAdapter();
        List<String> names = new ArrayList<>();
        waitFor(() -> {
            names.clear();
            for (int i = 0; i < results.getCount(); i++) {
                names.add(((AccountResource) ((AccountResourceCursorAdapter) results).getTypedItem(i)).name);
            }
            return names.containsAll(Arrays.asList(expected));
        });
        return names;
    }

    @Test
    public void S24_createShortcutFromTheLauncher() {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        login();
        DispatchActivity dispatch = Robolectric.buildActivity(DispatchActivity.class,
                new Intent(Intent.ACTION_CREATE_SHORTCUT).setClass(app, DispatchActivity.class)).setup().get();
        waitFor(() -> Shadows.shadowOf(dispatch).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult forResult = Shadows.shadowOf(dispatch).getNextStartedActivityForResult();
        assertTrue(forResult.intent.getBooleanExtra("IS_CONFIGURE_SHORT_CUT_LINK", false));

        // the main screen's search picks what the shortcut opens and hands it back
        MainActivity main = Robolectric.buildActivity(MainActivity.class, forResult.intent).setup().get();
        int view = search(main, "work", "All Work Orders", "Work Order").indexOf("All Work Orders");
        ((SearchAutoCompleteTextView) main.findViewById(R.id.search)).getOnItemClickListener().onItemClick(null, null, view, view);
        assertTrue(main.isFinishing());
        Shadows.shadowOf(dispatch).receiveResult(forResult.intent, Shadows.shadowOf(main).getResultCode(), Shadows.shadowOf(main).getResultIntent());

        // the launcher gets the link and its name
        assertTrue(dispatch.isFinishing());
        Intent shortcut = Shadows.shadowOf(dispatch).getResultIntent();
        assertEquals("mivenia:///apps/10/tables/101/views/701", ((Intent) shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getDataString());
        assertEquals("All Work Orders", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        // one picker only, though the launcher's user fetch answers twice (cached, then fetched)
        waitFor(() -> ReflectionHelpers.<kotlinx.coroutines.Job>getField(dispatch.dispatchViewModel, "getUserJob").isCompleted());
        for (ShadowActivity.IntentForResult more; (more = Shadows.shadowOf(dispatch).getNextStartedActivityForResult()) != null; ) {
            assertFalse(more.intent.getBooleanExtra("IS_CONFIGURE_SHORT_CUT_LINK", false));
        }
    }

    @Test
    public void S24_shortcutToAFlowIsRefusedAndThePickerStaysOpen() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("IS_CONFIGURE_SHORT_CUT_LINK", true)).setup().get();
        int flow = search(main, "complete", "Complete a work order").indexOf("Complete a work order");
        ((SearchAutoCompleteTextView) main.findViewById(R.id.search)).getOnItemClickListener().onItemClick(null, null, flow, flow);
        assertFalse(main.isFinishing());
    }

    @Test
    public void M8_searchFindsTheAppsViewsAndFormsAndOpensOne() {
        MainActivity main = startMain();
        List<String> names = search(main, "work", "All Work Orders", "Work Order");
        // only the chosen app's resources whose name holds the text
        assertFalse(names.toString(), names.contains("All Items") || names.contains("All Customers"));

        int form = names.indexOf("Work Order");
        ((SearchAutoCompleteTextView) main.findViewById(R.id.search)).getOnItemClickListener().onItemClick(null, null, form, form);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(FormActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(601L, next.getLongExtra("formId", 0));
        assertEquals(10L, next.getLongExtra("appId", 0));
    }

    @Test
    public void M4_searchOpensADashboardFullScreen() {
        MainActivity main = startMain();
        int found = search(main, "overview", "Field Overview").indexOf("Field Overview");
        ((SearchAutoCompleteTextView) main.findViewById(R.id.search)).getOnItemClickListener().onItemClick(null, null, found, found);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());

        // the one dashboard under its name, with its own tiles
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        assertEquals("Field Overview", String.valueOf(dashboard.getSupportActionBar().getTitle()));
        RecyclerView tiles = dashboard.findViewById(R.id.dashboard_element_recyclerview);
        ArrayList<View> tile = new ArrayList<>();
        waitFor(() -> {
            layOut(tiles, 1080, 20000);
            tiles.findViewsWithText(tile, "All Work Orders", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            return !tile.isEmpty();
        });
    }

    @Test
    public void M17_offlineBadgeOpensTheSyncErrors() throws IOException {
        serverWithoutOffload();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent toMain = Shadows.shadowOf(login()).getNextStartedActivity();
        // a customer saved offline that the server refused: it already holds this company, which must be unique
        download();
        String uuid = saveCustomerOffline("Acme Plumbing", "north@acme.example");
        upload();
        waitFor(() -> ChangeLog.ERROR.equals(change(uuid).getStatus()));
        offlineBadgeOpensSyncStatus(Robolectric.buildActivity(MainActivity.class, toMain).setup().get());
    }

    private static void offlineBadgeOpensSyncStatus(MainActivity main) {
        waitFor(() -> action(main, "Offline") != null);
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(action(main, "Offline").getItemId(), 0);
        Intent next;
        do {
            next = Shadows.shadowOf(main).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        assertEquals(SyncStatusActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("show_sync_errors", false));
        SyncStatusActivity sync = Robolectric.buildActivity(SyncStatusActivity.class, next).setup().get();
        // it opens on the Errors tab
        assertEquals(com.mivenia.android.ui.sync.SyncStatusPageAdapter.ERROR_WRITE_SYNCS_POSITION,
                ((ViewPager) sync.findViewById(R.id.sync_status_view_pager)).getCurrentItem());
    }
}
