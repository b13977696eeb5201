/*
 * Drives the work order form through its relationship pickers and checks what reaches the stub
 * server. Each test opens FormActivity for an existing work order, taps a field, and then either
 * picks a row in the lookup dialog through the base class's pick or works the multi-select screen.
 * Robolectric only records the intent for that screen, so the test builds it itself. Because
 * onPickerShown overrides the base hook, each call to pick also checks the dialog's layout before
 * the row is tapped. Results are confirmed by reading the record back from the server after the
 * save button is clicked, either through serverRecord or through a direct join-records request.
 */
package com.mivenia.android.ui.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivenia.android.R;
import com.mivenia.android.lib_forms_ui.fields.relationship.lookupdialog.LookupDialogBase;
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectActivity;
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectFragment;
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectFragmentViewModel;
import com.mivenia.android.lib_forms_ui.forms.FormFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * F11-F13: fields whose value is picked from other records, users or groups. FormActivity is
 * started with the extras ViewActivity.launchViewEditForm puts; what the server holds is read back.
 */
public class PickerJobsTest extends FormTestBase {

    /**
     * Runs inside pickRow after the list holds the wanted row and before the tap, so the dialog is
     * laid out and filled when these checks read its geometry.
     */
    @Override
    protected void onPickerShown(LookupDialogBase dialog, ListView list) {
        // Integer half of the display width is the bar: on a 1080-pixel-wide display the list must
        // be wider than 540 pixels, so a list shrunk to its content fails.
        assertTrue("the picker's list gets the dialog's width", list.getWidth() > list.getResources().getDisplayMetrics().widthPixels / 2);
        // title bar, then the search field, then the list
        View title = dialog.getView().findViewById(R.id.title);
        View search = dialog.getView().findViewById(R.id.header);
        // Edges may touch but not overlap, so each comparison uses <= between one view's bottom
        // and the next one's top.
        assertTrue("title above search", title.getBottom() <= search.getTop());
        assertTrue("search above list", search.getBottom() <= list.getTop());
    }

    /** The started activity with that extra, skipping others (e.g. permission requests). */
    private Intent waitForStarted(String extra) {
        // A one-element array, because the lambda may only capture effectively final locals; it
        // carries the match out of the condition.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            // Each getNextStartedActivity call removes the intent it returns, so intents skipped
            // here are gone for later callers; draining continues across the condition's repeated
            // runs until a match turns up.
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                // A null extra accepts the first started intent of any kind.
                if (extra == null || next.hasExtra(extra)) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Saves the form and waits until the server holds that value for that field. */
    private JsonObject saveAndWait(long recordId, long fieldId, String expected) {
        // The click comes first, and the condition then re-reads the record on every run, because
        // the server gets the saved value some time after the tap.
        activity.findViewById(R.id.form_submit_save).performClick();
        JsonObject[] rec = new JsonObject[1];
        waitFor(() -> {
            rec[0] = serverRecord(recordId);
            JsonElement v = value(rec[0], fieldId);
            // This is a substring test on the JSON text, so a value such as a reference object
            // that mentions 10003 passes just like a bare 10003.
            return v != null && v.toString().contains(expected);
        });
        return rec[0];
    }

    @Test
    public void F11_pickRelatedRecordAndViewParent() {
        // In record 11004 the Customer field is set by tapping the lookup row whose identifier is
        // Cedar Clinic.
        openForm(11004L);
        pick("Customer", "Cedar Clinic");
        assertEquals("Cedar Clinic", ((android.widget.TextView) field("Customer").findViewById(R.id.form_field_input)).getText().toString());
        View viewParent = field("Customer").findViewById(R.id.view_parent_button_icon);
        assertEquals(View.VISIBLE, field("Customer").findViewById(R.id.view_parent_button).getVisibility());
        viewParent.performClick();
        // The view-parent tap starts an intent carrying VIEW_PARENT_RECORD; its recordId 10003 is
        // the same value that is then awaited in field 523 after saving.
        Intent view = waitForStarted("VIEW_PARENT_RECORD");
        assertEquals(10003L, view.getLongExtra("recordId", 0));
        assertEquals(100L, view.getLongExtra("tableId", 0));
        saveAndWait(11004L, 523, "10003");
        // the picker has closed: Back leaves the saved form
        waitFor(() -> adapter().areFieldsRendered() && !adapter().hasUnsavedChanges(true));
        // Because the test first waited for no unsaved changes, this Back press checks the saved
        // state, and the screen must finish rather than stay.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void F12_pickUserAndGroup() {
        openForm(11004L);
        // Users and groups are matched by record id rather than identifier, which pickRow accepts
        // as well.
        pick("Assignee", 2001L);
        pick("Crew", 3001L);
        activity.findViewById(R.id.form_submit_save).performClick();
        // Both values are awaited in one condition, so a single save has to carry both picks; the
        // null checks keep getAsLong from running while the server still lacks a value.
        waitFor(() -> {
            JsonObject rec = serverRecord(11004L);
            return value(rec, 524) != null && value(rec, 524).getAsLong() == 2001L
                    && value(rec, 525) != null && value(rec, 525).getAsLong() == 3001L;
        });
    }

    @Test
    public void F13_failedLoadOfPartsIsNoLongerUnderWay() {
        openForm(11001L);
        EditText picker = field("Parts Picker").findViewById(R.id.form_field_input);
        // Record 11001 already uses a part, so the field shows Fan motor once its preview loads;
        // the touch waits for that and for the field to be enabled.
        waitFor(() -> picker.isEnabled() && "Fan motor".equals(picker.getText().toString()));
        // A synthetic ACTION_UP at the view's origin, with zero down and event times, opens the
        // picker instead of performClick.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The multi-select intent is recognised by its transaction uuid extra, and any other
        // started intents are passed over.
        Intent started = waitForStarted("multi_select_local_changes_transaction_uuid");
        // no connection, and the parts are not kept offline: the picker's load fails
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The network is cut before this screen is built, so its first load of parts has no way to
        // succeed.
        MultiSelectActivity select = Robolectric.buildActivity(MultiSelectActivity.class, started).setup().get();
        // A disabled search field is the visible sign the test waits for before it looks at the
        // view model.
        waitFor(() -> !select.findViewById(R.id.ms_search_field).isEnabled());
        // The multi-select fragment is the first child of the nav host, reached through that
        // host's child fragment manager.
        MultiSelectFragment ms = (MultiSelectFragment) select.getSupportFragmentManager()
                .findFragmentById(R.id.activity_multi_select_nav_host_fragment).getChildFragmentManager().getFragments().get(0);
        // getViewModel is called by reflection; after the failure the loading flag must read
        // false, so the load is not still reported as under way.
        MultiSelectFragmentViewModel model = ReflectionHelpers.callInstanceMethod(ms, "getViewModel");
        assertFalse(model.getAreInitialRecordsLoading());
    }

    /** The row of a multi-select list showing that record, or null. */
    private static View row(RecyclerView list, String identifier) {
        // Only children a RecyclerView has laid out exist to scan, so the list is laid out at 1080
        // by 1920 first; a row beyond that area counts as absent.
        layOut(list, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.multi_select_record_view_holder_text_view);
            // The match needs the row's text to equal the identifier exactly; a row without this
            // text view is skipped.
            if (text != null && identifier.equals(text.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /** The parts the server joins to the work order (the picker's own join-records request). */
    private List<String> serverJoinedParts(long workOrderId) {
        try {
            // The query is the picker's own join request for table 102 of work order workOrderId,
            // sent with the test's bearer token.
            Request get = new Request.Builder().url("http://127.0.0.1:" + server.port()
                    + "/accounts/1001/apps/10/tables/102/records?viewId=703&baseRecordId=" + workOrderId
                    + "&joinRelationshipId=5900&targetRelationshipId=5910&joinViewId=713")
                    .header("Authorization", "Bearer " + serverToken()).build();
            try (Response r = new OkHttpClient().newCall(get).execute()) {
                List<String> names = new ArrayList<>();
                // The body is read once as a string; each record must hold field 540, otherwise
                // value returns null and getAsString fails the test.
                for (JsonElement rec : JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonArray("records")) {
                    names.add(value(rec.getAsJsonObject(), 540).getAsString());
                }
                return names;
            }
        } catch (IOException e) {
            // Wrapped in the unchecked AssertionError, so the method can be called from a waitFor
            // condition, which cannot throw IOException.
            throw new AssertionError(e);
        }
    }

    @Test
    public void F13_pickManyParts() {
        login();
        // Built through an ActivityController instead of openForm, so the test can pause and
        // resume the form around the picker.
        ActivityController<FormActivity> form = Robolectric.buildActivity(FormActivity.class, workOrderForm(11001L)).setup();
        activity = form.get();
        fragment = (FormFragment) activity.getSupportFragmentManager().findFragmentById(R.id.activity_content_container);
        waitFor(() -> adapter() != null && adapter().getFormDataSource() != null && adapter().areFieldsRendered());
        // the field previews the parts the work order already uses
        EditText picker = field("Parts Picker").findViewById(R.id.form_field_input);
        waitFor(() -> picker.isEnabled() && "Fan motor".equals(picker.getText().toString()));

        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Intent[] started = new Intent[1];
        waitFor(() -> {
            ShadowActivity.IntentForResult next;
            // Intents started for result are drained, keeping the last one aimed at
            // MultiSelectActivity; the form later gets its result keyed by this same intent.
            while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
                if (next.intent.getComponent() != null
                        && MultiSelectActivity.class.getName().equals(next.intent.getComponent().getClassName())) started[0] = next.intent;
            }
            return started[0] != null;
        });
        // Paused while the picker runs, as the form would be when another activity covers it.
        form.pause();

        // chosen parts on one list, the others on the other: add the gasket, drop the fan motor
        MultiSelectActivity select = Robolectric.buildActivity(MultiSelectActivity.class, started[0]).setup().get();
        // ms_target holds the parts not chosen, and ms_join holds the chosen ones.
        RecyclerView all = select.findViewById(R.id.ms_target_recycler_view);
        RecyclerView chosen = select.findViewById(R.id.ms_join_recycler_view);
        // each header above its own list
        layOut(select.findViewById(R.id.ms_root_container), 1080, 1920);
        View allHeader = select.findViewById(R.id.ms_target_recycler_view_header);
        View chosenHeader = select.findViewById(R.id.ms_join_recycler_view_header);
        assertTrue(allHeader.getBottom() <= all.getTop() && all.getBottom() <= chosenHeader.getTop()
                && chosenHeader.getBottom() <= chosen.getTop());
        // Tapping a row moves it to the other list; each wait confirms one move before the next
        // tap, first Gasket into chosen, then Fan motor back out.
        waitFor(() -> row(chosen, "Fan motor") != null && row(all, "Gasket") != null);
        row(all, "Gasket").performClick();
        waitFor(() -> row(chosen, "Gasket") != null);
        row(chosen, "Fan motor").performClick();
        waitFor(() -> row(chosen, "Fan motor") == null && row(all, "Fan motor") != null);
        // Back ends the picker with its result set, and the finishing assertion confirms that it
        // closed.
        select.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(select.isFinishing());

        // Robolectric does not pass results between activities the test builds, so the picker's
        // code and intent are handed to the form directly before it resumes.
        shadowOf(activity).receiveResult(started[0], shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        form.resume();
        waitFor(() -> "Gasket".equals(picker.getText().toString()));
        activity.findViewById(R.id.form_submit_save).performClick();
        // The server's join list must equal exactly [Gasket], which shows the fan motor's join was
        // removed and not only the gasket's added.
        waitFor(() -> serverJoinedParts(11001L).equals(java.util.Collections.singletonList("Gasket")));
    }
}
