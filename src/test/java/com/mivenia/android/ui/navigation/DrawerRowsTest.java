package com.mivenia.android.ui.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivenia.android.AppTestBase;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.ui.UISharedUtils;
import com.mivenia.android.lib_base_data.util.AppUtils;
import com.mivenia.android.ui.MainActivity;
import com.mivenia.android.ui.discovery.grid.TapAndHoldGridActivity;
import com.mivenia.android.ui.dispatch.DispatchActivity;
import com.mivenia.android.ui.navigation.helpHub.HelpHubActivity;
import com.mivenia.android.ui.navigation.sandbox.SandboxActivity;
import com.mivenia.android.ui.settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** M12, M13, S15 (leaving the sandbox): the drawer rows that open the sandbox and help hub (and its tutorials) screens (M15, M16 in SupportDeveloperJobsTest). */
public class DrawerRowsTest extends AppTestBase {

    /** Clicks the drawer row and starts the screen it asks for. */
    private <A extends Activity> A openRow(int rowId, Class<A> screen) {
        return openRow(startMain(), rowId, screen);
    }

    private <A extends Activity> A openRow(MainActivity main, int rowId, Class<A> screen) {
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
    public void M13_helpHubListsTutorialsAndOpensOne() {
        assertFalse(UISharedUtils.getInstance(app).hasOpenedHelpHub());
        HelpHubActivity hub = openRow(R.id.help_hub_wrapper, HelpHubActivity.class);
        // opening the hub clears the drawer's badge for good
        assertTrue(UISharedUtils.getInstance(app).hasOpenedHelpHub());
        assertEquals("Help", ((TextView) hub.findViewById(R.id.help_hub_activity_toolbar_title)).getText().toString());

        // the hub lists its tutorials by section: "Grids" holds the tap-and-hold tutorial
        waitFor(() -> hub.findViewById(R.id.fragment_help_hub_selection_recycler_view) != null);
        RecyclerView sections = hub.findViewById(R.id.fragment_help_hub_selection_recycler_view);
        waitFor(() -> rowWithText(sections, "Grids") != null);
        View grids = rowWithText(sections, "Grids");
        // the section's name is drawn above its tutorials
        int[] header = new int[2], tutorials = new int[2];
        grids.findViewById(R.id.help_hub_selection_parent_row_header).getLocationInWindow(header);
        grids.findViewById(R.id.help_hub_selection_child_recyclerview).getLocationInWindow(tutorials);
        assertTrue(header[1] < tutorials[1]);
        ArrayList<View> found = new ArrayList<>();
        grids.findViewsWithText(found, "Simple tap and hold interaction for expanding text in a grid", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        View tutorial = rowWithText(grids.findViewById(R.id.help_hub_selection_child_recyclerview), "View Text in Grid");

        // tapping the tutorial starts it
        tutorial.performClick();
        Intent next = Shadows.shadowOf(hub).getNextStartedActivity();
        assertEquals(TapAndHoldGridActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The list's row showing the text (after laying the list out), or null. */
    private static View rowWithText(RecyclerView list, String text) {
        layOut(list, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return list.getChildAt(i);
        }
        return null;
    }

    /** The user the stand-in server takes the token for. */
    private JsonObject serverUser(String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + server.port() + "/users").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Enters account 1001's "Demo sandbox" as its limited user from the drawer, as a super admin does;
     * with {@code filter}, looks at the user filter on the way.
     */
    private void enterSandbox(boolean filter) {
        SandboxActivity sandbox = openRow(R.id.sandbox_wrapper, SandboxActivity.class);

        // the sandboxes of account 1001: pick "Demo sandbox"
        RecyclerView sandboxes = sandbox.findViewById(R.id.sandbox_recycler_view);
        waitFor(() -> rowWithText(sandboxes, "Demo sandbox") != null);
        // the list loaded: no error and no Try again
        assertFalse(sandbox.findViewById(R.id.try_again_button).isShown());
        rowWithText(sandboxes, "Demo sandbox").findViewById(R.id.recycler_sandbox_wrapper).performClick();

        // a super admin picks the sandbox user to impersonate: the limited user
        waitFor(() -> sandbox.findViewById(R.id.sandbox_entity_recycler_view) != null);
        if (filter) {
            // the filter lists the roles to narrow the users down by
            sandbox.findViewById(R.id.sandbox_entity_selection_fragment_filter_button).performClick();
            waitFor(() -> sandbox.findViewById(R.id.fragment_sandbox_filter_selection_recyclerview) != null);
            RecyclerView filters = sandbox.findViewById(R.id.fragment_sandbox_filter_selection_recyclerview);
            waitFor(() -> rowWithText(filters, "Limited User") != null);
            sandbox.getOnBackPressedDispatcher().onBackPressed();
            waitFor(() -> sandbox.findViewById(R.id.sandbox_entity_recycler_view) != null);
        }
        RecyclerView users = sandbox.findViewById(R.id.sandbox_entity_recycler_view);
        // the list lays out its two users in the room the screen leaves it
        waitFor(() -> {
            layOut(sandbox.getWindow().getDecorView(), 1080, 1920);
            return users.getChildCount() == 2;
        });
        rowWithText(users, "field@demo.test").findViewById(R.id.root_card).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // signed in to the sandbox as that user, the app starts over from the launcher
        restart(sandbox);
    }

    /** Waits for the app to start over from the launcher and gives that start. */
    private Intent restart(Activity from) {
        Intent[] restart = new Intent[1];
        waitFor(() -> {
            // (starts come back newest first: earlier ones still queued are passed over until it comes)
            for (Intent i; (i = Shadows.shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(DispatchActivity.class.getName())) {
                    restart[0] = i;
                    return true;
                }
            }
            return false;
        });
        return restart[0];
    }

    @Test
    public void M12_enterSandboxImpersonatingUser() throws Exception {
        enterSandbox(true);
        SessionCoordinatorManager session = SessionCoordinatorManager.instance;
        assertEquals(1101L, session.getAccountCoordinator().getAccountId());
        assertEquals(1001L, session.getAccountCoordinator().getPrimaryAccountId());

        // the server sees the app's token as the limited user's, in the sandbox
        JsonObject me = serverUser(session.getAuthCoordinator().getAccessToken());
        assertEquals("field@demo.test", me.get("email").getAsString());
        assertEquals(1101L, me.getAsJsonArray("accounts").get(0).getAsJsonObject().get("id").getAsLong());
    }

    @Test
    public void M12_sandboxWithAnEmptyNameIsListed() throws Exception {
        // the account's one sandbox was saved without a name
        reseed(seed -> {
            for (JsonElement a : seed.getAsJsonArray("accounts")) {
                if (a.getAsJsonObject().has("sandboxName")) a.getAsJsonObject().addProperty("sandboxName", "");
            }
        });

        SandboxActivity sandbox = openRow(R.id.sandbox_wrapper, SandboxActivity.class);
        RecyclerView sandboxes = sandbox.findViewById(R.id.sandbox_recycler_view);
        // the row is drawn, its initial left blank, and it can be picked
        waitFor(() -> {
            layOut(sandboxes, 1080, 1920);
            return sandboxes.getChildCount() == 1;
        });
        assertEquals("", ((TextView) sandboxes.getChildAt(0).findViewById(R.id.account_image)).getText().toString());
        sandboxes.getChildAt(0).findViewById(R.id.recycler_sandbox_wrapper).performClick();
        waitFor(() -> sandbox.findViewById(R.id.sandbox_entity_recycler_view) != null);
    }

    /** Opens the drawer's Sandboxes row and picks "Demo sandbox". */
    private SandboxActivity openDemoSandbox(MainActivity main) {
        SandboxActivity sandbox = openRow(main, R.id.sandbox_wrapper, SandboxActivity.class);
        RecyclerView sandboxes = sandbox.findViewById(R.id.sandbox_recycler_view);
        waitFor(() -> rowWithText(sandboxes, "Demo sandbox") != null);
        rowWithText(sandboxes, "Demo sandbox").findViewById(R.id.recycler_sandbox_wrapper).performClick();
        waitFor(() -> sandbox.findViewById(R.id.sandbox_entity_recycler_view) != null);
        return sandbox;
    }

    /** Ticks the filter screen's box and applies it to the sandbox's roles. */
    private static void filterRoles(SandboxActivity sandbox, String box) {
        sandbox.findViewById(R.id.sandbox_entity_selection_fragment_filter_button).performClick();
        waitFor(() -> sandbox.findViewById(R.id.fragment_sandbox_filter_selection_recyclerview) != null);
        RecyclerView filters = sandbox.findViewById(R.id.fragment_sandbox_filter_selection_recyclerview);
        waitFor(() -> rowWithText(filters, box) != null);
        ArrayList<View> found = new ArrayList<>();
        rowWithText(filters, box).findViewsWithText(found, box, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        sandbox.findViewById(R.id.fragment_sandbox_filter_selection_apply_button).performClick();
        waitFor(() -> sandbox.findViewById(R.id.sandbox_entity_recycler_view) != null);
    }

    @Test
    public void M12_appAdminEntersSandboxAssumingARole() {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent toMain = Shadows.shadowOf(login("admin@demo.test", "Admin#2026")).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // an app admin of the app the drawer picks, one second after the apps arrive
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return AppUtils.INSTANCE.getCurrentApp() != null;
        });
        // the filter's role type App Admin leaves none of the sandbox's (limited user) roles
        SandboxActivity limited = openDemoSandbox(main);
        filterRoles(limited, "App Admin");
        waitFor(() -> limited.findViewById(R.id.sandbox_entity_selection_fragment_empty_state_text_view).isShown());

        // afresh, an app admin picks one of the roles the filter's app Field Service has in the sandbox
        SandboxActivity sandbox = openDemoSandbox(main);
        filterRoles(sandbox, "Field Service");
        RecyclerView roles = sandbox.findViewById(R.id.sandbox_entity_recycler_view);
        waitFor(() -> {
            layOut(sandbox.getWindow().getDecorView(), 1080, 1920);
            return rowWithText(roles, "Dispatcher") != null;
        });
        // the search "Insp" (sent once typing pauses, with the app) leaves the Inspector only
        ((TextView) sandbox.findViewById(R.id.sandbox_entity_selection_fragment_search_view)).setText("Insp");
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        waitFor(() -> {
            layOut(sandbox.getWindow().getDecorView(), 1080, 1920);
            return rowWithText(roles, "Inspector") != null && rowWithText(roles, "Dispatcher") == null;
        });
        rowWithText(roles, "Inspector").findViewById(R.id.root_card).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // signed in to the sandbox in that role
        SessionCoordinatorManager session = SessionCoordinatorManager.instance;
        waitFor(() -> session.getAccountCoordinator().getAccountId() == 1101L);
        assertEquals(4101L, session.getUserCoordinator().getAssumedRoleId());

        // the app starts over from the launcher: the drawer's header names the sandbox
        DispatchActivity dispatch = Robolectric.buildActivity(DispatchActivity.class, restart(sandbox)).setup().get();
        // it hands on to the main screen once it has the sandbox's user (the admin's launcher's
        // second start of the main screen may still be queued, so a start alone does not tell)
        waitFor(dispatch::isFinishing);
        MainActivity sandboxMain = Robolectric.buildActivity(MainActivity.class, Shadows.shadowOf(dispatch).getNextStartedActivity()).setup().get();
        waitFor(() -> "Demo sandbox".equals(((TextView) sandboxMain.findViewById(R.id.accountName)).getText().toString()));
    }

    @Test
    @Config(qualifiers = "sw800dp-w800dp-h1280dp-port")
    public void M12_tabletListsSandboxesAndFiltersUsersInADialog() {
        // the tablet's sandbox rows bind (each initial on its tinted circle)
        SandboxActivity sandbox = openDemoSandbox(startMain());

        // a tablet filters the users in a dialog, which lists the role types
        sandbox.findViewById(R.id.sandbox_entity_selection_fragment_filter_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.fragment_sandbox_filter_selection_recyclerview) != null);
        RecyclerView filters = ShadowDialog.getLatestDialog().findViewById(R.id.fragment_sandbox_filter_selection_recyclerview);
        waitFor(() -> rowWithText(filters, "Limited User") != null);

        // App Admin, applied, lists the one app admin
        ArrayList<View> appAdmin = new ArrayList<>();
        rowWithText(filters, "App Admin").findViewsWithText(appAdmin, "App Admin", View.FIND_VIEWS_WITH_TEXT);
        appAdmin.get(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fragment_sandbox_filter_selection_apply_button).performClick();
        RecyclerView users = sandbox.findViewById(R.id.sandbox_entity_recycler_view);
        waitFor(() -> {
            layOut(sandbox.getWindow().getDecorView(), 800, 1280);
            return users.getChildCount() == 1 && rowWithText(users, "admin@demo.test") != null;
        });
    }

    @Test
    public void S15_signingOutOfTheSandboxRestoresTheUser() throws Exception {
        enterSandbox(false);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.activity_settings_sign_out_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(settings::isFinishing);
        Intent restart = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(DispatchActivity.class.getName(), restart.getComponent().getClassName());
        DispatchActivity dispatch = Robolectric.buildActivity(DispatchActivity.class, restart).setup().get();
        waitFor(() -> Shadows.shadowOf(dispatch).peekNextStartedActivity() != null);

        // back in the super admin's own account, with a fresh token the server takes as theirs
        SessionCoordinatorManager session = SessionCoordinatorManager.instance;
        assertTrue(session.isLoggedIn());
        assertFalse(session.getAccountCoordinator().isInSandboxAccount());
        assertEquals(1001L, session.getAccountCoordinator().getAccountId());
        assertEquals("super@demo.test", serverUser(session.getAuthCoordinator().getAccessToken()).get("email").getAsString());
    }
}
