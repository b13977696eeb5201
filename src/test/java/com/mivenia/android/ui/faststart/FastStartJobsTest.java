/*
 * Drives the fast start flow end to end under Robolectric, against the base class's test server.
 * Each test logs in, builds FastStartActivity (or MainActivity and the launchpad) from the intents
 * the app itself would use, then presses views and waits for the next navigation destination.
 * Private helpers find the current screen through the nav host's primary navigation fragment, open
 * and fill the field bottom sheet, lay out recycler views so their rows exist as children, and
 * pick rows from the list screen. Outcomes are checked on the activity's result intent and by
 * querying the server through the app's injected TrackViaService. Uploads are simulated by writing
 * a PDF or JPEG into the files directory and returning its FileProvider URI to the picker's
 * caller.
 */
package com.mivenia.android.ui.faststart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mivenia.android.AppTestBase;
import com.mivenia.android.R;
import com.mivenia.android.injection.TrackViaInjector;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.response.MinimalResourceResponse;
import com.mivenia.android.lib_base_data.persistence.model.Dashboard;
import com.mivenia.android.lib_base_data.persistence.model.ResourceType;
import com.mivenia.android.lib_base_data.persistence.model.form.Form;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_forms_ui.forms.FormFragment;
import com.mivenia.android.ui.faststart.form.FastStartFormEditBottomSheet;
import com.mivenia.android.ui.faststart.form.FastStartFormFragment;
import com.mivenia.android.ui.faststart.list.FastStartListFragment;
import com.mivenia.android.ui.faststart.loading.FastStartLoadingFragment;
import com.mivenia.android.ui.faststart.location.FastChooseLocationFragment;
import com.mivenia.android.ui.faststart.tablet.FastStartTabletDialogHostFragment;
import com.mivenia.android.ui.faststart.tablet.LaunchPadTabletDialogHostFragment;
import com.mivenia.android.ui.faststart.upload.FastStartUploadFragment;
import com.mivenia.android.ui.forms.FormActivity;
import com.mivenia.android.ui.forms.FormTestBase;
import com.mivenia.android.ui.MainActivity;
import com.mivenia.android.ui.signup.launchpad.LaunchpadActivity;
import com.mivenia.android.ui.view.grid.fragment.GridViewActivity;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;


/** B1-B7: fast start, turning a paper form or a template into an app. */
public class FastStartJobsTest extends AppTestBase {

    @Test
    public void B2_buildFromScratchOpensTheTemplateFormForEditing() {
        FastStartActivity activity = startFromScratch();
        // screen already waits for a laid-out primary fragment, so the form can be inspected at
        // once.
        Fragment form = screen(activity);
        assertTrue(form instanceof FastStartFormFragment);
        // the template is an empty form: the editor shows its heading, the no-fields message, no rows, and Transform off
        assertEquals(app.getString(R.string.customize_form_fields), text(form, R.id.header));
        assertEquals(app.getString(R.string.no_field_message), text(form, R.id.fragment_fast_start_form_view_1));
        assertEquals(View.VISIBLE, form.requireView().findViewById(R.id.empty_state_container).getVisibility());
        assertEquals(0, fieldRows(form).getAdapter().getItemCount());
        assertFalse(form.requireView().findViewById(R.id.transform).isEnabled());

        // a field typed in goes into the template's container, and the built form goes on to the location screen
        Form built = formWithOneFieldToLocation(activity, "Room").getArgs().getForm();
        // getElements()[0] is the container itself, while getFields() lists the typed field.
        // Checking both is how the test shows the field sits inside the template's container.
        assertEquals(ResourceType.CONTAINER, built.getElements()[0].getType());
        assertEquals("Room", built.getFields().get(0).getName());
    }

    // ---------------------------------------------------------------------------------------------
    // the screens of the flow, as the user goes through them

    /** Logs in and opens the template form the way the launchpad's "build from scratch" does. */
    private FastStartActivity startFromScratch() {
        // The returned activity is ignored; only what logging in leaves behind is needed before
        // FastStartActivity is built.
        login();
        // BUILD_FROM_SCRATCH set to true opens the template form. uploadScreen omits it and lands
        // on the upload screen instead.
        Intent intent = new Intent(app, FastStartActivity.class)
                .putExtra(LaunchpadActivity.BUILD_FROM_SCRATCH, true)
                .putExtra(LaunchpadActivity.TRIAL_FLOW, false);
        FastStartActivity activity = Robolectric.buildActivity(FastStartActivity.class, intent).setup().get();
        waitFor(() -> true);
        return activity;
    }

    /**
     * Returns the nav host's current destination, waiting until it exists and has a view. Callers
     * compare the result by type or by identity to detect navigation, as pickFromList does with
     * screen(activity) != list.
     */
    private static Fragment screen(FastStartActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fast_start_fragment);
        waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() != null
                && host.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The loading screen, shown as a dialog over the screen that opened it. */
    private static FastStartLoadingFragment loadingDialog(FastStartActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fast_start_fragment);
        // Unlike screen, this does not wait. It scans the nav host's child fragments once and
        // returns the first loading fragment that has a view, or null, so callers either poll it
        // with waitFor or assert null to show no loading screen is up.
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof FastStartLoadingFragment && f.getView() != null) {
                return (FastStartLoadingFragment) f;
            }
        }
        return null;
    }

    private static FastStartFormEditBottomSheet fieldSheet(Fragment form) {
        // Both the new-field button and a tap on a row's container open the sheet under the tag
        // fieldBottomSheet in the form's child manager. This waits for the sheet and for its view.
        waitFor(() -> form.getChildFragmentManager().findFragmentByTag("fieldBottomSheet") != null
                && form.getChildFragmentManager().findFragmentByTag("fieldBottomSheet").getView() != null);
        return (FastStartFormEditBottomSheet) form.getChildFragmentManager().findFragmentByTag("fieldBottomSheet");
    }

    /** Types the label into the open field sheet and presses Done. */
    private static void nameAndDone(Fragment form, String label) {
        FastStartFormEditBottomSheet sheet = fieldSheet(form);
        ((EditText) sheet.requireView().findViewById(R.id.label_text)).setText(label);
        sheet.requireView().findViewById(R.id.doneBtn).performClick();
        // Waiting until the sheet is removed matters: otherwise the next addField could find this
        // same sheet still under the tag.
        waitFor(() -> !sheet.isAdded());
    }

    /**
     * Each call adds exactly one field. Passing a label that already exists creates a duplicate,
     * which B3 relies on.
     */
    private static void addField(Fragment form, String label) {
        form.requireView().findViewById(R.id.new_field_button).performClick();
        nameAndDone(form, label);
    }

    private static RecyclerView fieldRows(Fragment form) {
        RecyclerView list = form.requireView().findViewById(R.id.fields_list);
        // The whole window is laid out at 1080x1920 on every call so the recycler view binds child
        // views. getChildCount and getChildAt then see only the rows that fit in that layout.
        layOut(form.requireActivity().getWindow().getDecorView(), 1080, 1920);
        return list;
    }

    private static String rowText(Fragment form, int row, int id) {
        // row is a child index in the fresh layout fieldRows just made, not an adapter position.
        return ((TextView) fieldRows(form).getChildAt(row).findViewById(id)).getText().toString();
    }

    private static String text(Fragment screen, int id) {
        return ((TextView) screen.requireView().findViewById(id)).getText().toString();
    }

    /** Opens the list screen from the current one and picks the row showing the text. */
    private static void pickFromList(FastStartActivity activity, String text) {
        Fragment list = screen(activity);
        assertTrue(String.valueOf(list), list instanceof FastStartListFragment);
        RecyclerView rows = list.requireView().findViewById(R.id.fast_list_recycler_view);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // The taller 4000 px layout lets more rows exist as children, because only children are
        // searched below.
        layOut(activity.getWindow().getDecorView(), 1080, 4000);
        View hit = null;
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView t = rows.getChildAt(i).findViewById(R.id.fast_list_text_view);
            shown.add(t.getText().toString());
            if (text.equals(t.getText().toString())) {
                hit = rows.getChildAt(i);
            }
        }
        // The failure message lists every row text seen, so a missing row shows what the list
        // offered.
        assertNotNull("no row " + text + " in " + shown, hit);
        hit.performClick();
        // Picking a row leaves the list screen. Waiting until screen returns a different fragment
        // means callers find the screen it went back to.
        waitFor(() -> screen(activity) != list);
    }

    /** From the template: one field typed in, then Transform to the choose-location screen. */
    private FastChooseLocationFragment formWithOneFieldToLocation(FastStartActivity activity, String field) {
        Fragment form = screen(activity);
        addField(form, field);
        form.requireView().findViewById(R.id.transform).performClick();
        // Transform on a valid form navigates to the choose-location screen, whose arguments carry
        // the built form.
        waitFor(() -> screen(activity) instanceof FastChooseLocationFragment);
        return (FastChooseLocationFragment) screen(activity);
    }

    private static TrackViaService service() {
        // Uses the app component's own service, so the test's queries reach the same server the
        // app under test talks to.
        return TrackViaInjector.getInstance().getAppComponent().getTrackViaService();
    }

    private static MinimalResourceResponse resources() throws Exception {
        // Retrofit's execute runs the call synchronously. A non-successful response yields a null
        // body, and the callers' field reads would then fail.
        return service().getAccountResources().execute().body();
    }

    private static Long appIdNamed(String name) throws Exception {
        // Returns the id of the first app whose name matches exactly, or null. B6 uses the null to
        // show the app did not exist before the retry.
        for (MinimalResourceResponse.MinimalAppResponse a : resources().apps) {
            if (name.equals(a.name)) {
                return a.id;
            }
        }
        return null;
    }

    @Test
    public void B3_editTheDraftFormFieldsTypesOptionsAndDuplicates() {
        FastStartActivity activity = startFromScratch();
        Fragment form = screen(activity);
        assertTrue(form instanceof FastStartFormFragment);

        // Two fields share the label Customer, and a third differs, so the form has exactly one
        // duplicate pair.
        addField(form, "Customer");
        addField(form, "Customer");
        addField(form, "Notes");
        assertEquals(3, fieldRows(form).getChildCount());
        // with fields in the list, the no-fields message is gone
        assertFalse(form.requireView().findViewById(R.id.fragment_fast_start_form_view_1).isShown());

        // two fields named alike: Transform is refused with the duplicate-names message
        form.requireView().findViewById(R.id.transform).performClick();
        // The refusal is a dialog. The form screen still being current afterwards proves Transform
        // did not navigate.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(screen(activity) instanceof FastStartFormFragment);
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.error_duplicate_field_names),
                ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
        refusal.dismiss();

        // rename the second one and make it a drop-down with two choices
        fieldRows(form).getChildAt(1).findViewById(R.id.container).performClick();
        // Tapping row 1's container opens the same tagged sheet for the existing field. The label
        // is changed there before the type is chosen.
        FastStartFormEditBottomSheet sheet = fieldSheet(form);
        ((EditText) sheet.requireView().findViewById(R.id.label_text)).setText("Visit kind");
        sheet.requireView().findViewById(R.id.field_type_container).performClick();
        // The type row navigates to the list screen. Picking Drop Down List returns to a form
        // screen, which is fetched again as back rather than reusing form.
        pickFromList(activity, "Drop Down List");
        Fragment back = screen(activity);
        assertTrue(back instanceof FastStartFormFragment);
        // The sheet is looked up again under the returned form's child manager before its choices
        // are added.
        FastStartFormEditBottomSheet typed = fieldSheet(back);
        // Each press on the new-choice container adds one choice row, so two presses should leave
        // the choice list's adapter at a count of 2.
        typed.requireView().findViewById(R.id.new_choice_layout_container).performClick();
        typed.requireView().findViewById(R.id.new_choice_layout_container).performClick();
        waitFor(() -> ((RecyclerView) typed.requireView().findViewById(R.id.checkbox_list)).getAdapter().getItemCount() == 2);
        typed.requireView().findViewById(R.id.doneBtn).performClick();
        waitFor(() -> !typed.isAdded());
        // Row 1 now shows the new label and the new type in place of the second Customer.
        assertEquals("Visit kind", rowText(back, 1, R.id.name));
        assertEquals("Drop Down List", rowText(back, 1, R.id.type));

        // delete the last field from its sheet
        fieldRows(back).getChildAt(2).findViewById(R.id.container).performClick();
        // Deleting from the sheet removes Notes, the third row, leaving two laid-out rows.
        fieldSheet(back).requireView().findViewById(R.id.delete_field_button).performClick();
        waitFor(() -> fieldRows(back).getChildCount() == 2);

        // now the names differ and Transform goes on with the edited form
        back.requireView().findViewById(R.id.transform).performClick();
        waitFor(() -> screen(activity) instanceof FastChooseLocationFragment);
        // The form is read from the location screen's navigation arguments, so it is exactly what
        // Transform passed on.
        Form edited = ((FastChooseLocationFragment) screen(activity)).getArgs().getForm();
        List<String> names = new ArrayList<>();
        for (FormElement f : edited.getFields()) {
            // Each field becomes name:meta-type-name. The expected string [Customer:shortAnswer,
            // Visit kind:dropDown] therefore checks the order, the rename, the type change and
            // that Notes is gone.
            names.add(f.getName() + ":" + f.getFieldMetaType().getName());
        }
        assertEquals("[Customer:shortAnswer, Visit kind:dropDown]", names.toString());
    }

    @Test
    public void B3_swipingAFieldAwayAfterEditingAnotherDeletesOnlyTheSwipedOne() {
        Fragment form = screen(startFromScratch());
        addField(form, "Customer");
        addField(form, "Visit kind");
        addField(form, "Notes");
        // the user swipes the first row away; the last field edited stays
        RecyclerView rows = fieldRows(form);
        // ItemTouchHelper attaches itself to the RecyclerView as an item decoration, so scanning
        // the decorations finds it; if several matched, the last one would be kept.
        androidx.recyclerview.widget.ItemTouchHelper helper = null;
        for (int i = 0; i < rows.getItemDecorationCount(); i++) {
            if (rows.getItemDecorationAt(i) instanceof androidx.recyclerview.widget.ItemTouchHelper) {
                helper = (androidx.recyclerview.widget.ItemTouchHelper) rows.getItemDecorationAt(i);
            }
        }
        // The callback is read by reflection from ItemTouchHelper's private mCallback field.
        // onSwiped is then called directly, skipping any touch gesture.
        androidx.recyclerview.widget.ItemTouchHelper.Callback swipe = org.robolectric.util.ReflectionHelpers.getField(helper, "mCallback");
        // Adapter position 0 is Customer, and LEFT is the swipe direction handed to the callback.
        swipe.onSwiped(rows.findViewHolderForAdapterPosition(0), androidx.recyclerview.widget.ItemTouchHelper.LEFT);
        waitFor(() -> fieldRows(form).getAdapter().getItemCount() < 3);
        // After the swipe, Visit kind and Notes move to child rows 0 and 1. This shows the swiped
        // field was removed and not Notes, the last one edited through the sheet.
        assertEquals(2, fieldRows(form).getChildCount());
        assertEquals("Visit kind", rowText(form, 0, R.id.name));
        assertEquals("Notes", rowText(form, 1, R.id.name));
    }

    @Test
    public void B2_upAfterTheScreenIsRecreatedDoesNotCrash() {
        login();
        Intent intent = new Intent(app, FastStartActivity.class)
                .putExtra(LaunchpadActivity.BUILD_FROM_SCRATCH, true)
                .putExtra(LaunchpadActivity.TRIAL_FLOW, false);
        // The controller is kept so that the same activity can be recreated. setup takes it
        // through create, start and resume.
        ActivityController<FastStartActivity> controller = Robolectric.buildActivity(FastStartActivity.class, intent).setup();
        // the user turns the device, then taps the toolbar's up button
        controller.recreate();
        // After recreate, controller.get() is the new instance, and its nav host shows the form
        // editor again.
        assertTrue(screen(controller.get()) instanceof FastStartFormFragment);
        // Nothing is asserted after this call. The test passes as long as handling up on the
        // recreated activity throws nothing.
        controller.get().onSupportNavigateUp();
    }

    @Test
    public void B4_addTheFormToAnExistingApp() throws Exception {
        FastStartActivity activity = startFromScratch();
        FastChooseLocationFragment location = formWithOneFieldToLocation(activity, "Serial number");
        // The app count is taken before completing, so the later equal count proves that no new
        // app was created.
        int appsBefore = resources().apps.length;

        location.requireView().findViewById(R.id.add_to_existing_button).performClick();
        waitFor(() -> true);
        // The selected-app card opens the list screen, where the existing app is picked by name.
        location.requireView().findViewById(R.id.selected_app_card_view).performClick();
        pickFromList(activity, "Inventory");
        FastChooseLocationFragment back = (FastChooseLocationFragment) screen(activity);
        assertEquals("Inventory", ((TextView) back.requireView().findViewById(R.id.selected_app_value_text)).getText().toString());

        back.requireView().findViewById(R.id.complete_form_button).performClick();
        // Completing finishes the activity; its result is read only after isFinishing turns true.
        waitFor(activity::isFinishing);

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Long inventory = appIdNamed("Inventory");
        // The result carries the chosen existing app's id. The -1 default would fail this
        // comparison if the extra were absent.
        assertEquals(inventory.longValue(), result.getLongExtra("FAST_START_APP_ID_RESULT_KEY", -1));
        assertEquals(appsBefore, resources().apps.length);
        boolean tableInInventory = false;
        for (MinimalResourceResponse.MinimalTableResponse t : resources().tables) {
            // Accumulates with OR over every table, so the check passes if any table of Inventory
            // has a name ending in " Table"; the rest of the name is not fixed by the test.
            tableInInventory |= inventory.equals(t.appId) && t.name.endsWith(" Table");
        }
        assertTrue(tableInInventory);
    }

    /** The next screen the activity started for a result. */
    private static ShadowActivity.IntentForResult startedForResult(Activity from) {
        // Peeking waits without consuming the entry, and get then consumes it, so each call
        // returns the next started-for-result intent exactly once.
        waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
        return shadowOf(from).getNextStartedActivityForResult();
    }

    @Test
    public void B5_newAppGetsTableViewFormAndDashboard() throws Exception {
        // the main screen's drawer row opens the launchpad, whose "build from scratch" opens the template form
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The main screen is built from the intent that the logged-in dispatch activity started,
        // so it gets the extras the app itself passes.
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class,
                shadowOf(login()).getNextStartedActivity()).setup();
        MainActivity main = mainScreen.get();
        // Two apps are listed before fast start runs; after the new app is created, shownApp
        // expects three.
        shownApp(main, 2, "Field Overview");
        main.findViewById(R.id.fast_start_wrapper).performClick();
        ShadowActivity.IntentForResult toLaunchpad = startedForResult(main);
        assertEquals(LaunchpadActivity.class.getName(), toLaunchpad.intent.getComponent().getClassName());
        // the launchpad covers the main screen
        mainScreen.pause().windowFocusChanged(false).stop();
        // The launchpad is built from the captured intent, and its build-from-scratch click starts
        // FastStartActivity for a result.
        LaunchpadActivity launchpad = Robolectric.buildActivity(LaunchpadActivity.class, toLaunchpad.intent).setup().get();
        launchpad.findViewById(R.id.build_from_scratch_frame).performClick();
        ShadowActivity.IntentForResult toFastStart = startedForResult(launchpad);
        FastStartActivity activity = Robolectric.buildActivity(FastStartActivity.class, toFastStart.intent).setup().get();
        FastChooseLocationFragment location = formWithOneFieldToLocation(activity, "Asset tag");

        ((EditText) location.requireView().findViewById(R.id.my_first_app_edit_text)).setText("Asset Register");
        location.requireView().findViewById(R.id.complete_form_button).performClick();
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        long appId = result.getLongExtra("FAST_START_APP_ID_RESULT_KEY", -1);
        // Both ids default to -1, so a missing extra makes the later server lookups fail.
        long dashboardId = result.getLongExtra("FAST_START_DASHBOARD_ID_RESULT_KEY", -1);
        assertEquals(appIdNamed("Asset Register").longValue(), appId);

        MinimalResourceResponse all = resources();
        Long tableId = null;
        // Keeps the last table whose app id matches the new app's id. The asserts below need that
        // table to exist.
        for (MinimalResourceResponse.MinimalTableResponse t : all.tables) {
            if (t.appId == appId) {
                tableId = t.id;
            }
        }
        assertNotNull(tableId);
        int views = 0;
        // Counts the views of that table; exactly one is expected.
        for (MinimalResourceResponse.MinimalViewResponse v : all.views) {
            views += tableId.equals(v.tableId) ? 1 : 0;
        }
        Long formId = null;
        for (MinimalResourceResponse.MinimalFormResponse f : all.forms) {
            // Keeps the last form of that table, or stays null if there is none.
            formId = tableId.equals(f.tableId) ? f.id : formId;
        }
        assertEquals(1, views);
        assertNotNull(formId);
        // the created form carries the field typed in, and the dashboard shows the view and the form
        Form created = service().getForm(appId, tableId, formId).execute().body();
        assertEquals("Asset tag", created.getFields().get(0).getName());
        Dashboard dashboard = service().getAppDashboard(dashboardId).execute().body();
        String dashboardName = result.getStringExtra("FAST_START_DASHBOARD_NAME_KEY");
        assertEquals(dashboardName, dashboard.getName());
        // Two elements, matching the one view and the one form counted above.
        assertEquals(2, dashboard.getDashboardElementsCount());

        // the result goes back through the launchpad to the main screen (on a device it lands in the same turn as the restart)
        shadowOf(launchpad).receiveResult(toFastStart.intent, Activity.RESULT_OK, result);
        // Receiving the OK result makes the launchpad finish. Its own result code and intent are
        // then handed to the main screen's pending request.
        assertTrue(launchpad.isFinishing());
        shadowOf(main).receiveResult(toLaunchpad.intent, shadowOf(launchpad).getResultCode(), shadowOf(launchpad).getResultIntent());
        // Restart and resume bring the main screen back after the pause and stop it got when the
        // launchpad covered it.
        mainScreen.restart().resume().windowFocusChanged(true);

        // the main screen lists the new app and opens it on its dashboard
        ViewPager pager = shownApp(main, 3, dashboardName);
        // The new app's pager holds a single dashboard, the one fast start created.
        assertEquals(1, pager.getAdapter().getCount());

        // the dashboard's form tile opens the new form, which saves a first record and shows it by its identifier
        RecyclerView tiles = main.findViewById(R.id.dashboard_element_recyclerview);
        ArrayList<View> tile = new ArrayList<>();
        // Each attempt lays out the tiles and collects views whose content description contains
        // the form name. Those whose description is not exactly the name are dropped, which leaves
        // the form tile.
        waitFor(() -> {
            layOut(tiles, 1080, 1920);
            tiles.findViewsWithText(tile, created.getName(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            tile.removeIf(v -> !created.getName().contentEquals(v.getContentDescription())); // not the view's "... Form View"
            return !tile.isEmpty();
        });
        tile.get(0).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The tile's click was peeked above; building FormActivity from getNextStartedActivity
        // consumes that intent.
        FormActivity form = Robolectric.buildActivity(FormActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The main screen is paused and stopped, as it would be when the form covers it.
        mainScreen.pause().windowFocusChanged(false).stop();
        FormFragment fields = (FormFragment) form.getSupportFragmentManager().findFragmentById(R.id.activity_content_container);
        // Typing into a field is possible only once the form adapter exists and reports its fields
        // rendered.
        waitFor(() -> FormTestBase.formAdapter(fields) != null && FormTestBase.formAdapter(fields).areFieldsRendered());
        FormTestBase.editText(FormTestBase.formAdapter(fields).getFieldLayoutByName("Asset tag")).setText("North Yard");
        form.findViewById(R.id.form_submit_save).performClick();
        // The saved record's identifier, here the typed value, appears as the action bar subtitle;
        // that is the signal that the save finished.
        waitFor(() -> "North Yard".equals(String.valueOf(form.getSupportActionBar().getSubtitle())));

        // back on the dashboard, its view tile opens the new view, whose row opens the saved record with its value
        form.finish();
        // Finishing the form and restarting the main screen returns to the dashboard, whose tiles
        // were already laid out earlier.
        mainScreen.restart().resume().windowFocusChanged(true);
        ArrayList<View> viewTile = new ArrayList<>();
        // The view tile's content description is the form name plus " View", the one the form-tile
        // search above filtered out.
        tiles.findViewsWithText(viewTile, created.getName() + " View", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        viewTile.get(0).performClick();
        Intent[] toGrid = new Intent[1];
        // A one-slot array lets the lambda keep the consumed intent. Intents with no component, or
        // for other activities, are consumed and skipped until the grid's intent arrives.
        waitFor(() -> (toGrid[0] = shadowOf(main).getNextStartedActivity()) != null && toGrid[0].getComponent() != null
                && GridViewActivity.class.getName().equals(toGrid[0].getComponent().getClassName()));
        GridViewActivity grid = Robolectric.buildActivity(GridViewActivity.class, toGrid[0]).setup().get();
        ArrayList<View> row = new ArrayList<>();
        waitFor(() -> {
            // The list is cleared on each pass; the grid window is laid out, and its table is
            // searched for a cell showing the saved value.
            row.clear();
            layOut(grid.getWindow().getDecorView(), 1080, 1920);
            grid.findViewById(R.id.tableFixHeaders).findViewsWithText(row, "North Yard", View.FIND_VIEWS_WITH_TEXT);
            return !row.isEmpty();
        });
        row.get(0).performClick();
        // The row's click starts FormActivity for the saved record, and that intent is consumed
        // here without waiting.
        FormActivity record = Robolectric.buildActivity(FormActivity.class, shadowOf(grid).getNextStartedActivity()).setup().get();
        FormFragment saved = (FormFragment) record.getSupportFragmentManager().findFragmentById(R.id.activity_content_container);
        waitFor(() -> FormTestBase.formAdapter(saved) != null && FormTestBase.formAdapter(saved).areFieldsRendered());
        assertEquals("North Yard", FormTestBase.editText(FormTestBase.formAdapter(saved).getFieldLayoutByName("Asset tag")).getText().toString());
    }

    /** Waits for the drawer to list the apps, lets its delayed pick run, and waits for the dashboard shown. */
    private static ViewPager shownApp(MainActivity main, int apps, String dashboard) {
        ViewGroup list = main.findViewById(R.id.navigation_app_list);
        // Waits for exactly apps rows, so the count also tells apart the screen before and after
        // an app is added.
        waitFor(() -> list.getChildCount() == apps);
        // Advances the main looper's clock by 1100 ms so the drawer's delayed pick has run before
        // the pager is checked.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        ViewPager pager = main.findViewById(R.id.dashboard_pager);
        // String.valueOf turns a null page title into "null", so the comparison never throws while
        // the pager is still filling.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0
                && dashboard.equals(String.valueOf(pager.getAdapter().getPageTitle(pager.getCurrentItem()))));
        return pager;
    }

    @Test
    public void B6_noConnectionShowsRetryWhichCreatesTheAppOnceBackOnline() throws Exception {
        FastStartActivity activity = startFromScratch();
        FastChooseLocationFragment location = formWithOneFieldToLocation(activity, "Room");
        ((EditText) location.requireView().findViewById(R.id.my_first_app_edit_text)).setText("Rooms");

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored; setting it to null makes the
        // connectivity manager report no active network.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        location.requireView().findViewById(R.id.complete_form_button).performClick();
        // With no network, Complete opens the loading screen as a dialog, showing the connection
        // error and a visible retry button.
        waitFor(() -> loadingDialog(activity) != null);
        FastStartLoadingFragment loading = loadingDialog(activity);
        View retry = loading.requireView().findViewById(R.id.fast_load_retry_button);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(app.getString(R.string.fast_start_connection_error),
                ((TextView) loading.requireView().findViewById(R.id.fast_start_text_view)).getText().toString());
        shadowOf(cm).setActiveNetworkInfo(online);
        // Before the retry no app named Rooms exists, so the later match shows that the retry
        // itself created it.
        assertEquals(null, appIdNamed("Rooms"));
        retry.performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(appIdNamed("Rooms").longValue(),
                shadowOf(activity).getResultIntent().getLongExtra("FAST_START_APP_ID_RESULT_KEY", -1));
    }

    @Test
    public void B6_serverStoppedShowsTheCreateErrorAndCompletingAgainCreatesTheAppOnce() throws Exception {
        FastStartActivity activity = startFromScratch();
        FastChooseLocationFragment location = formWithOneFieldToLocation(activity, "Room");
        ((EditText) location.requireView().findViewById(R.id.my_first_app_edit_text)).setText("Rooms");

        // the device is online but the server is down: the app reports the failure; no loading screen opens
        server.stop();
        location.requireView().findViewById(R.id.complete_form_button).performClick();
        // shownAlert yields the latest dialog only while it is a showing AlertDialog, so this
        // waits for the error alert to appear.
        waitFor(() -> shownAlert() != null);
        AlertDialog error = shownAlert();
        assertEquals(app.getString(R.string.create_app_error_title),
                ((TextView) error.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(app.getString(R.string.create_app_generic_error),
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        // No loading dialog means the server failure is reported straight from the location
        // screen.
        assertNull(loadingDialog(activity));
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !error.isShowing());

        // with the server back, Complete again creates the app, once
        server = server.restart();
        location.requireView().findViewById(R.id.complete_form_button).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Counts apps named Rooms. Exactly one means the failed press and the second press
        // together created a single app.
        int named = 0;
        for (MinimalResourceResponse.MinimalAppResponse a : resources().apps) {
            named += "Rooms".equals(a.name) ? 1 : 0;
        }
        assertEquals(1, named);
        assertEquals(appIdNamed("Rooms").longValue(),
                shadowOf(activity).getResultIntent().getLongExtra("FAST_START_APP_ID_RESULT_KEY", -1));
    }

    @Test
    public void B6_uploadScreenOfflineRetryReturnsToTheUploadOnceBackOnline() {
        login();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // Without BUILD_FROM_SCRATCH the activity starts on the upload path. Being offline at
        // creation brings up the loading screen with the connection error.
        Intent intent = new Intent(app, FastStartActivity.class).putExtra(LaunchpadActivity.TRIAL_FLOW, false);
        FastStartActivity activity = Robolectric.buildActivity(FastStartActivity.class, intent).setup().get();
        waitFor(() -> loadingDialog(activity) != null);
        assertEquals(app.getString(R.string.fast_start_connection_error),
                ((TextView) loadingDialog(activity).requireView().findViewById(R.id.fast_start_text_view)).getText().toString());

        // back online, Try again returns to the upload screen and no loading screen opens again
        shadowOf(cm).setActiveNetworkInfo(online);
        loadingDialog(activity).requireView().findViewById(R.id.fast_load_retry_button).performClick();
        waitFor(() -> true);
        // After retry, the main looper clock is advanced one second before checking that the
        // loading dialog is gone and the upload screen is current.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(loadingDialog(activity));
        assertTrue(screen(activity) instanceof FastStartUploadFragment);
    }

    private static AlertDialog shownAlert() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null both for a non-alert dialog and for an alert that is no longer showing.
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    /** A one-page PDF of a paper form with the given lines of text, where the app can share it from. */
    private File paperForm(String... lines) throws Exception {
        File pdf = new File(app.getFilesDir(), "site-inspection.pdf");
        try (PDDocument doc = new PDDocument()) {
            // PDFBox creates a US Letter page. Lines start 60 points from the left at a height of
            // 700 and step down 90 points each, so three lines sit at 700, 610 and 520.
            PDPage page = new PDPage(PDRectangle.LETTER);
            doc.addPage(page);
            try (PDPageContentStream text = new PDPageContentStream(doc, page)) {
                float y = 700;
                for (String line : lines) {
                    text.beginText();
                    // Each line gets its own text block in 28 pt Helvetica Bold; newLineAtOffset
                    // positions it from the page origin because every block starts fresh.
                    text.setFont(PDType1Font.HELVETICA_BOLD, 28);
                    text.newLineAtOffset(60, y);
                    text.showText(line);
                    text.endText();
                    y -= 90;
                }
            }
            // The inner try closes the content stream before saving; the outer try then closes the
            // document.
            doc.save(pdf);
        }
        return pdf;
    }

    /** A photo of a paper form with the given lines of text, where the app can share it from. */
    private File photoOfForm(String... lines) throws Exception {
        // Draws black 72 px text at x 100 onto a white 1200x1600 bitmap, starting at baseline 250
        // with 300 px between lines. Four lines land at 250, 550, 850 and 1150, all inside the
        // height.
        Bitmap page = Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        Paint ink = new Paint(Paint.ANTI_ALIAS_FLAG);
        ink.setColor(Color.BLACK);
        ink.setTextSize(72);
        float y = 250;
        for (String line : lines) {
            canvas.drawText(line, 100, y, ink);
            y += 300;
        }
        File photo = new File(app.getFilesDir(), "site-inspection.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Compressed as JPEG at quality 90 into the files directory, next to the PDF.
            page.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    /** Opens the upload screen as the launchpad's "upload a form" does (no extras but the trial flag). */
    private FastStartActivity uploadScreen() {
        login();
        Intent intent = new Intent(app, FastStartActivity.class).putExtra(LaunchpadActivity.TRIAL_FLOW, false);
        FastStartActivity activity = Robolectric.buildActivity(FastStartActivity.class, intent).setup().get();
        // Asserts the upload screen is the first destination, confirming the intent without
        // BUILD_FROM_SCRATCH leads there.
        assertTrue(screen(activity) instanceof FastStartUploadFragment);
        return activity;
    }

    /** Presses the upload area and then the sheet's button; returns the picker the app starts. */
    private static ShadowActivity.IntentForResult choose(FastStartActivity activity, int button) {
        Fragment upload = screen(activity);
        // The upload area opens a sheet tagged photo_dialog_fragment in the upload fragment's
        // child manager. The given button is pressed only once that sheet has a view.
        upload.requireView().findViewById(R.id.resourceSelector).performClick();
        waitFor(() -> upload.getChildFragmentManager().findFragmentByTag("photo_dialog_fragment") != null
                && upload.getChildFragmentManager().findFragmentByTag("photo_dialog_fragment").getView() != null);
        upload.getChildFragmentManager().findFragmentByTag("photo_dialog_fragment").requireView()
                .findViewById(button).performClick();
        // The picker's intent is read from the activity's start-for-result list.
        return startedForResult(activity);
    }

    /**
     * Hands the picked file to the picker's caller and presses Transform: the draft form shows one
     * text field a line of the paper (what the server reads off the page the app uploaded; a blank
     * or unread upload gives its default Name, Date, Notes instead).
     */
    private void transformPicked(FastStartActivity activity, ShadowActivity.IntentForResult picker, File picked, int lines) throws IOException {
        FastStartUploadFragment upload = (FastStartUploadFragment) screen(activity);
        // The picked file is delivered as the picker's result, keyed by the intent the picker was
        // started with, and carries the URI the FileProvider authority gives for the file.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(app, "com.mivenia.android.fileprovider", picked)));
        // Transform is pressed only after it becomes enabled following the delivered result.
        waitFor(() -> upload.requireView().findViewById(R.id.transform).isEnabled());
        upload.requireView().findViewById(R.id.transform).performClick();
        waitFor(() -> screen(activity) instanceof FastStartFormFragment);
        Fragment form = screen(activity);
        // The draft's rows come from the uploaded page, so the test waits until at least one row
        // is laid out.
        waitFor(() -> fieldRows(form).getChildCount() > 0);
        List<String> fields = new ArrayList<>();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < fieldRows(form).getChildCount(); i++) {
            shown.add(rowText(form, i, R.id.name) + ":" + rowText(form, i, R.id.type));
        }
        for (int i = 1; i <= lines; i++) {
            fields.add("Field " + i + ":Single Line Text");
        }
        assertEquals(fields, shown);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void B1_pdfOfAPaperFormBecomesADraftForm() throws Exception {
        FastStartActivity activity = uploadScreen();
        ShadowActivity.IntentForResult picker = choose(activity, R.id.other_button);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());

        // the user picks a PDF with three lines of text
        transformPicked(activity, picker, paperForm("Inspector", "Site address", "Findings"), 3);
    }

    /**
     * Native graphics mode lets the Canvas in photoOfForm draw real pixels into the bitmap before
     * it is compressed.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void B1_photoOfAPaperFormFromThePhotoLibraryBecomesADraftForm() throws Exception {
        FastStartActivity activity = uploadScreen();
        ShadowActivity.IntentForResult picker = choose(activity, R.id.take_camera_roll_button);
        assertEquals("image/*", picker.intent.getType());

        // the user picks a photo of a form with four lines of text
        transformPicked(activity, picker, photoOfForm("Inspector", "Site address", "Findings", "Signed"), 4);
    }

    /**
     * Finds a dialog fragment that the main activity added under its class's simple name, waiting
     * until its view exists.
     */
    private static DialogFragment shownDialog(MainActivity main, Class<?> type) {
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()) != null
                && main.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()).getView() != null);
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    /**
     * The qualifiers give a large screen of at least 800 dp smallest width, on which the main
     * screen shows the launchpad and fast start as dialogs rather than screens.
     */
    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp")
    public void B7_tabletLaunchpadOpensFastStartInADialogOverTheMainScreen() {
        MainActivity main = startMain();
        waitFor(() -> true);

        // the drawer's fast start row: on a tablet the launchpad is a dialog, not a screen
        main.findViewById(R.id.fast_start_wrapper).performClick();
        DialogFragment launchpad = shownDialog(main, LaunchPadTabletDialogHostFragment.class);
        assertTrue(main.isShowingFastStartTabletView());

        launchpad.requireView().findViewById(R.id.build_from_scratch_frame).performClick();
        // Build from scratch opens a second dialog host. Its nav host must reach the form editor
        // destination while the launchpad dialog stays showing beneath it.
        DialogFragment fastStart = shownDialog(main, FastStartTabletDialogHostFragment.class);
        NavHostFragment nav = (NavHostFragment) fastStart.getChildFragmentManager().findFragmentById(R.id.fast_start_fragment);
        waitFor(() -> nav.getNavController().getCurrentDestination() != null
                && nav.getNavController().getCurrentDestination().getId() == R.id.fastStartFormFragment);
        assertTrue(launchpad.getDialog().isShowing());
    }
}
