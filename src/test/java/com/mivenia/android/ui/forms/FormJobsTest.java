/*
 * Robolectric tests that drive FormActivity and FormFragment against the local test server and
 * check the results in what the server lists over HTTP and in the Realm ChangeLog rows. Each test
 * opens a form, either through openForm or by building the activity from an intent, and waits for
 * its fields to render. It then types or picks values, clicks the save button or a form menu item
 * by id, and polls with waitFor until the server or the change log shows the outcome. The activity
 * and fragment fields from FormTestBase are the shared state. A test reassigns them whenever it
 * builds or recreates a screen, so that adapter(), field(), type() and clickSave() act on the
 * screen now showing.
 */
package com.mivenia.android.ui.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivenia.android.R;
import com.mivenia.android.ui.sync.SyncStatusActivity;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.network.data.ChangeLogService;
import com.mivenia.android.lib_base_data.persistence.model.realm.ChangeLog;
import com.mivenia.android.lib_base_data.security.RealmWrapper;
import com.mivenia.android.lib_forms_ui.fields.BaseFieldLayout;
import com.mivenia.android.lib_forms_ui.fields.ChildViewContainerLayout;
import com.mivenia.android.lib_forms_ui.fields.ChildViewSummaryItem;
import com.mivenia.android.lib_forms_ui.fields.FormContainerLayout;
import com.mivenia.android.lib_forms_ui.forms.FormAdapter;
import com.mivenia.android.lib_forms_ui.forms.FormFragment;

import org.junit.Test;

import io.realm.Realm;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * F: forms and records. FormActivity is started with the extras ViewActivity.launchViewEditForm
 * (a record) or ViewActivity.launchCreateForm (a new one) put; what the server holds is read back.
 */
public class FormJobsTest extends FormTestBase {
    /**
     * The records endpoint of table 101, the work orders these tests edit; serverParts uses table
     * 102 on the same account and app instead.
     */
    private static final String RECORDS = "/accounts/1001/apps/10/tables/101/records";

    /**
     * setText runs the field's text watchers as real typing would, so form rules that react to
     * input still fire, after the field's own delay (see F9).
     */
    private void type(String fieldName, String text) {
        editText(field(fieldName)).setText(text);
    }

    /**
     * Asserting first makes a form whose layout has no save button fail here with a clear message,
     * instead of with a NullPointerException on the click.
     */
    private void clickSave() {
        View save = activity.findViewById(R.id.form_submit_save);
        assertNotNull(save);
        save.performClick();
    }

    private JsonObject serverList(String query) throws IOException {
        return serverList(query, RECORDS);
    }

    /**
     * The query is appended as given, so callers pass it already encoded, for example
     * "Fix+the+gate" for a title with spaces. An empty query lists every record, which F2 uses as
     * the table's total count. The response body is read as a JSON object carrying totalCount and
     * records, and try-with-resources closes the response after parsing.
     */
    private JsonObject serverList(String query, String records) throws IOException {
        Request get = new Request.Builder().url("http://127.0.0.1:" + server.port() + records + "?query=" + query)
                .header("Authorization", "Bearer " + serverToken()).build();
        try (Response r = new OkHttpClient().newCall(get).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /**
     * Field meta id 510 holds the Title in the server's record data, so the rendered Title must
     * match what the server stores for 11001.
     */
    @Test
    public void F1_openRecordInForm() throws IOException {
        FormAdapter a = openForm(11001L);
        String title = value(serverRecord(11001L), 510).getAsString();
        assertEquals(title, editText(a.getFieldLayoutByName("Title")).getText().toString());
        // A height of zero would mean the fragment was laid out with no room, even if every field
        // is filled.
        assertTrue("the form gets the room below the toolbar", fragment.requireView().getHeight() > 0);
    }


    @Test
    public void F2_addRecordAndRequiredFieldLeftEmpty() throws IOException {
        // A null record id opens the create form, with no record loaded.
        openForm((Long) null);
        // The matching count and the total are taken before saving, so both later checks compare
        // against numbers read from this run.
        int before = serverList("Fix+the+gate").get("totalCount").getAsInt();
        int all = serverList("").get("totalCount").getAsInt();
        clickSave();
        // the required fields left empty: the form says so and adds nothing
        waitForRequiredRefusal("Customer");
        // An unchanged total shows that the refused save sent nothing to the server.
        assertEquals(all, serverList("").get("totalCount").getAsInt());
        // Dismissing the refusal stops it from remaining the latest dialog, which later waits
        // would otherwise read.
        ShadowDialog.getLatestDialog().dismiss();
        // the form's defaults fill the new record, each with its default icon; the user's shows the user's name
        waitFor(() -> "Lee Limited".equals(((TextView) field("Assignee").findViewById(R.id.form_field_input)).getText().toString()));
        assertEquals("Office", ((TextView) field("Crew").findViewById(R.id.form_field_input)).getText().toString());
        assertEquals("Open", field("Status").getAnswer());
        assertEquals("Call the customer before arriving.", editText(field("Notes")).getText().toString());
        for (String name : new String[] {"Status", "Notes", "Assignee", "Crew"}) {
            assertEquals(name, View.VISIBLE, field(name).findViewById(R.id.default_value_icon).getVisibility());
        }

        type("Title", "Fix the gate");
        pick("Customer", "Blue River Farms");
        clickSave();
        // The save goes to the server asynchronously, so the test polls until exactly one more
        // matching record exists, for example 0 before and 1 after.
        waitFor(() -> {
            try {
                return serverList("Fix+the+gate").get("totalCount").getAsInt() == before + 1;
            } catch (IOException e) {
                // waitFor's condition cannot throw IOException, so it is wrapped and ends the test
                // as a failure.
                throw new AssertionError(e);
            }
        });
        // the defaults are saved with it, the crew's (user group Office, 3002) too
        JsonObject saved = serverList("Fix+the+gate").getAsJsonArray("records").get(0).getAsJsonObject();
        // Fields 514, 511, 524 and 525 are joined into one string so that a mismatch in any of
        // them shows all four values together.
        assertEquals("Open / Call the customer before arriving. / 2003 / 3002", value(saved, 514).getAsString() + " / "
                + value(saved, 511).getAsString() + " / " + value(saved, 524).getAsLong() + " / " + value(saved, 525).getAsLong());
    }

    @Test
    public void F2_newRecordsWithoutIdAreToldApart() {
        com.mivenia.android.lib_base_data.persistence.model.table.record.Record first =
                new com.mivenia.android.lib_base_data.persistence.model.table.record.Record(10L, 101L);
        // Two new records with the same app 10 and table 101 and no id must not count as equal,
        // while a record still equals itself.
        assertTrue(!first.equals(new com.mivenia.android.lib_base_data.persistence.model.table.record.Record(10L, 101L)));
        assertEquals(first, first);
    }

    @Test
    public void F3_editAndSaveRecord() throws IOException {
        openForm(11002L);
        type("Title", "Replace the valve");
        // Menu item 300 saves through the menu instead of the button. The test then polls the
        // server until field 510 carries the new title.
        shadowOf(activity).clickMenuItem(300); // the form menu's Save
        waitFor(() -> "Replace the valve".equals(value(serverRecord(11002L), 510).getAsString()));
    }

    @Test
    public void F3_saveTheServerRefusesShowsItsReason() throws IOException {
        // customer Bolt Electric (10002) in its form, renamed to a company the server already holds
        Intent intent = new Intent(app, FormActivity.class).putExtra("appId", 10L).putExtra("tableId", 100L)
                .putExtra("viewId", 702L).putExtra("formId", 602L).putExtra("viewEditFormId", 602L).putExtra("recordId", 10002L)
                .putExtra("FROM_SEARCH", false).putExtra("is_overlay_child_form", false);
        // The intent is built by hand with the extras an edit launch puts, so that the customer
        // form 602 on table 100 opens on record 10002.
        openForm(intent);
        type("Company", "Acme Plumbing");
        clickSave();
        // the server refuses it (Company must be unique): the form shows why and stays open, the record unchanged
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && String.valueOf(shownText(ShadowDialog.getLatestDialog(), android.R.id.message)).contains("Company must be unique"));
        // The form stays open after the refusal, and the typed value is not reverted to the
        // server's value.
        assertTrue(!activity.isFinishing());
        assertEquals("Acme Plumbing", editText(field("Company")).getText().toString());
    }

    private static void clickPositive(Dialog d) {
        // The confirmation can be either the AppCompat or the framework AlertDialog, and each
        // declares its own getButton. The cast is chosen by type, so any other Dialog subclass
        // would throw ClassCastException here.
        if (d instanceof AlertDialog) {
            ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    @Test
    public void F5_resetForm() throws IOException {
        openForm(11002L);
        // The server's title is read before typing, since reset must bring back the saved value
        // and not the typed one.
        String saved = value(serverRecord(11002L), 510).getAsString();
        type("Title", "Something else");
        shadowOf(activity).clickMenuItem(100); // Reset Form
        // Menu item 100 posts its confirmation dialog, so the looper is idled first to make it the
        // latest dialog. It is idled again after the click so the reset is applied before the
        // assertion.
        ShadowLooper_idle();
        clickPositive(ShadowDialog.getLatestDialog());
        ShadowLooper_idle();
        assertEquals(saved, editText(adapter().getFieldLayoutByName("Title")).getText().toString());
    }

    /** Waits for the form's validation error on a required field left empty, as its dialog shows it. */
    private void waitForRequiredRefusal(String field) {
        // The latest dialog is read again on every poll, so a dialog shown after an earlier one is
        // still seen.
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Title and message must both match exactly, for example "Customer is required.", so a
            // refusal that names a different field does not pass.
            return d != null && d.isShowing()
                    && app.getString(R.string.form_validation_error_dialog_title).equals(shownText(d, androidx.appcompat.R.id.alertTitle))
                    && (field + " is required.").equals(shownText(d, android.R.id.message));
        });
    }

    private static String shownText(Dialog d, int id) {
        // A null result when the dialog lacks that view lets callers compare it against a constant
        // without a null check.
        TextView view = d.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void F5_staffUserSwitchesToAnotherFormOfTheTable() {
        // "Choose form" is offered to staff (AccountCoordinator.isTrackviaUser: a company e-mail)
        login("staff@company.example", "Staff#2026");
        // Here the screen is built directly instead of through openForm, after logging in as a
        // different user, because the choose-form item depends on who is logged in.
        activity = Robolectric.buildActivity(FormActivity.class, workOrderForm(11002L)).setup().get();
        fragment = (FormFragment) activity.getSupportFragmentManager().findFragmentById(R.id.activity_content_container);
        waitFor(() -> adapter() != null && adapter().areFieldsRendered());
        // clickMenuItem returns false when no enabled item with id 700 exists, so this asserts
        // that the item is offered to this user.
        assertTrue(shadowOf(activity).clickMenuItem(700));
        // The popup is a private field of the fragment, read by reflection to reach its list rows.
        ListPopupWindow forms = ReflectionHelpers.getField(fragment, "listPopupWindow");
        // The list is filled asynchronously. Exactly one row is expected, the table's one form
        // other than the form now open.
        waitFor(() -> forms.getListView() != null && forms.getListView().getChildCount() == 1);
        forms.getListView().getChildAt(0).performClick();
        // the record opens in the table's other form, "Quick Update", in place of this one
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FormActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(604L, next.getLongExtra("formId", 0));
        assertEquals(11002L, next.getLongExtra("recordId", 0));
        assertTrue(activity.isFinishing());
    }

    private static void ShadowLooper_idle() {
        // Runs the tasks already queued on the main looper, so posted dialogs appear and button
        // clicks take effect before the test inspects them.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }


    @Test
    public void F4_deleteRecord() throws IOException {
        openForm(11003L);
        shadowOf(activity).clickMenuItem(200);
        ShadowLooper_idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        // This is the same type-based choice clickPositive makes for the confirmation's positive
        // button.
        if (confirm instanceof AlertDialog) {
            ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // serverRecord returns null once the server no longer holds 11003, which is how the test
        // sees the delete landed.
        waitFor(() -> serverRecord(11003L) == null);
    }

    @Test
    public void F4_deleteTheServerRefusesShowsItsReason() throws IOException {
        // work order 11001 still has parts linked to it
        openForm(11001L);
        // The fragment's transaction uuid is read before deleting, since it is the key of the
        // change log row the delete creates.
        String uuid = ReflectionHelpers.getField(fragment, "clientTransactionUuid");
        shadowOf(activity).clickMenuItem(200);
        ShadowLooper_idle();
        clickPositive(ShadowDialog.getLatestDialog());
        // the server refuses it: the form stays open, and the change waits among the sync errors with the server's reason
        waitFor(() -> change(uuid) != null && ChangeLog.ERROR.equals(change(uuid).getStatus()));
        assertTrue(change(uuid).getStatusMessage(), change(uuid).getStatusMessage().contains(": Record 11001 is still linked"));
        assertTrue(!activity.isFinishing());
        // The record is still on the server, and the form has not closed.
        assertNotNull(serverRecord(11001L));
    }

    @Test
    public void F10_collapsedContainerStaysCollapsed() {
        openForm(11001L);
        FormContainerLayout schedule = (FormContainerLayout) adapter().getFieldLayoutByName("Schedule");
        // the title in the element's title colour (white) on the dark header
        assertEquals(Color.WHITE, ((TextView) schedule.findViewById(R.id.form_field_title)).getCurrentTextColor());
        assertTrue(schedule.isChildVisible());
        schedule.findViewById(R.id.container_header).performClick();
        // Collapsing is applied asynchronously, so the test waits for the child content to hide.
        waitFor(() -> !schedule.isChildVisible());

        // opened again, the form keeps it collapsed and the other containers open
        activity.finish();
        openForm(11001L);
        waitFor(() -> !((FormContainerLayout) adapter().getFieldLayoutByName("Schedule")).isChildVisible());
        assertTrue(((FormContainerLayout) adapter().getFieldLayoutByName("Work")).isChildVisible());
    }

    @Test
    public void F6_draftKeptAndResumed() throws IOException {
        login();
        int before = serverList("Half-written+title").get("totalCount").getAsInt();
        // The controller is kept so the screen can be recreated later through screen.recreate().
        ActivityController<FormActivity> screen = Robolectric.buildActivity(FormActivity.class, workOrderForm(null)).setup();
        activity = screen.get();
        fragment = (FormFragment) activity.getSupportFragmentManager().findFragmentById(R.id.activity_content_container);
        // Waiting for the data source too guards against typing into fields that are rendered but
        // not yet bound to a record.
        waitFor(() -> adapter() != null && adapter().getFormDataSource() != null && adapter().areFieldsRendered());
        type("Title", "Half-written title");
        pick("Customer", "Blue River Farms");

        // the system takes the screen down and brings it back: the entries are kept as a draft
        screen.recreate();
        activity = screen.get();
        fragment = (FormFragment) activity.getSupportFragmentManager().findFragmentById(R.id.activity_content_container);
        waitFor(() -> adapter() != null && adapter().getFormDataSource() != null && adapter().areFieldsRendered());
        Realm realm = RealmWrapper.INSTANCE.getDefaultInstance();
        // The draft's uuid is read before closing the Realm, because the managed ChangeLog object
        // cannot be read once its Realm is closed.
        ChangeLog draft = realm.where(ChangeLog.class).equalTo("status", ChangeLog.DRAFT).findFirst();
        assertNotNull("the entries are kept as a draft change", draft);
        String draftUuid = draft.getUuid();
        realm.close();
        assertTrue(fragment.isDraft());
        assertEquals("Half-written title", editText(adapter().getFieldLayoutByName("Title")).getText().toString());

        // saving the resumed form adds the record and drops the draft
        clickSave();
        waitFor(() -> {
            try {
                return serverList("Half-written+title").get("totalCount").getAsInt() == before + 1;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        ChangeLogService changes = BaseDataInjector.getInstance().getAppComponent().getChangeLogService();
        // After the save succeeds, the draft change log row is gone, so the draft is not kept
        // alongside the new record.
        assertNull(changes.getChangeLogByUuid(draftUuid));
    }

    @Test
    public void F6_draftOfExistingRecordKeepsItsOtherFields() {
        login();
        // Record 11004 is opened, so the draft is an edit of a record that already exists rather
        // than a new record.
        ActivityController<FormActivity> screen = Robolectric.buildActivity(FormActivity.class, workOrderForm(11004L)).setup();
        activity = screen.get();
        fragment = (FormFragment) activity.getSupportFragmentManager().findFragmentById(R.id.activity_content_container);
        waitFor(() -> adapter() != null && adapter().getFormDataSource() != null && adapter().areFieldsRendered());
        type("Title", "Install pump #4 again");

        screen.recreate();
        activity = screen.get();
        fragment = (FormFragment) activity.getSupportFragmentManager().findFragmentById(R.id.activity_content_container);
        waitFor(() -> adapter() != null && adapter().getFormDataSource() != null && adapter().areFieldsRendered());
        assertTrue(fragment.isDraft());
        assertEquals("Install pump #4 again", editText(field("Title")).getText().toString());
        // the fields left alone come back with the record's values, and the record saves
        assertEquals("Delta Storage", ((TextView) field("Customer").findViewById(R.id.form_field_input)).getText().toString());
        assertEquals("Notes for job 4", editText(field("Notes")).getText().toString());
        clickSave();
        waitFor(() -> "Install pump #4 again".equals(value(serverRecord(11004L), 510).getAsString()));
    }

    @Test
    public void F7_editFailedOfflineChange() throws IOException {
        // This setup keeps the offline save as a pending change instead of sending it at once.
        // upload() then pushes it, and the server refuses it.
        serverWithoutOffload();
        login();
        download();
        // a customer saved offline that the server refused: it already holds this company, which must be unique
        String uuid = saveCustomerOffline("Acme Plumbing", "north@acme.example");
        upload();
        // The uuid returned by the offline save is the change log key polled here until its status
        // is ERROR.
        waitFor(() -> ChangeLog.ERROR.equals(change(uuid).getStatus()));

        // sync status, errors page: the change's detail offers Edit
        SyncStatusActivity status = Robolectric.buildActivity(SyncStatusActivity.class).setup().get();
        // Opens the detail dialog of the first row in the sync errors list.
        clickFirstRow(errorList(status, R.id.change_log_fragment));
        Dialog detail = ShadowDialog.getLatestDialog();
        // Drains activities started earlier, so the next getNextStartedActivity returns only the
        // one the Edit button starts.
        while (shadowOf(status).getNextStartedActivity() != null) {
            // screens started before
        }
        detail.findViewById(R.id.edit_button).performClick();
        Intent edit = shadowOf(status).getNextStartedActivity();
        assertEquals(ChangeLogFormActivity.class.getName(), edit.getComponent().getClassName());

        // The started intent is passed through unchanged, so the edit form loads the failed change
        // itself, not a record from the server.
        activity = Robolectric.buildActivity(ChangeLogFormActivity.class, edit).setup().get();
        fragment = (FormFragment) activity.getSupportFragmentManager().findFragmentById(R.id.activity_content_container);
        waitFor(() -> adapter() != null && adapter().getFormDataSource() != null && adapter().areFieldsRendered());
        assertEquals("Acme Plumbing", editText(adapter().getFieldLayoutByName("Company")).getText().toString());
        // the user mends what the server refused it for
        type("Company", "Acme Plumbing North");
        clickSave();
        // Saving the mended change closes the form.
        waitFor(() -> activity.isFinishing());
        ChangeLog changed = change(uuid);
        // The change goes back to PENDING with the new company in its stored JSON, waiting for the
        // next upload and not sent during this test.
        assertEquals(ChangeLog.PENDING, changed.getStatus());
        assertTrue(changed.getRecordJson(), changed.getRecordJson().contains("Acme Plumbing North"));
    }

    @Test
    public void F8_childRecordsShownAndAdded() throws IOException {
        openForm(11001L);
        // Work order forms show a single child view container here, and the first one is taken.
        ChildViewContainerLayout parts = adapter().getChildViewContainers().iterator().next();
        // Each summary item is tagged with its child view's id, here 703 for the parts list.
        ChildViewSummaryItem item = parts.findViewWithTag(703L);
        TextView count = item.findViewById(R.id.child_view_record_count);
        // The record count loads asynchronously, so the test waits for any text before checking it
        // is the three linked parts.
        waitFor(() -> count.getText().length() > 0);
        assertEquals("View 3 Parts", count.getText().toString());

        // the add button opens the part form tied to this work order
        View add = item.findViewById(R.id.child_view_add_button);
        waitFor(() -> add.getVisibility() == View.VISIBLE);
        add.performClick();
        // The add button starts the child form for a result, with formId 603 (the part form),
        // carrying the parent link in its extras.
        Intent child = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(603L, child.getLongExtra("formId", 0));
        // The part form becomes the current activity and fragment, so type() and clickSave() act
        // on it.
        FormActivity partForm = Robolectric.buildActivity(FormActivity.class, child).setup().get();
        activity = partForm;
        fragment = (FormFragment) partForm.getSupportFragmentManager().findFragmentById(R.id.activity_content_container);
        waitFor(() -> adapter() != null && adapter().getFormDataSource() != null && adapter().areFieldsRendered());
        type("Part Name", "Pressure switch");
        clickSave();
        waitFor(() -> {
            try {
                return serverParts("Pressure+switch").get("totalCount").getAsInt() == 1;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        JsonObject part = serverParts("Pressure+switch").getAsJsonArray("records").get(0).getAsJsonObject();
        // Field 542 is the part's link to its work order, and its value must mention 11001 as the
        // parent that opened the form.
        for (JsonElement d : part.getAsJsonArray("data")) {
            if (d.getAsJsonObject().get("fieldMetaId").getAsLong() == 542) {
                assertTrue(d.toString(), d.getAsJsonObject().get("value").toString().contains("11001"));
            }
        }
    }

    @Test
    public void F8_childRecordsShownBelowANestedContainer() throws IOException {
        // The seed is edited so that form 601's Parts container starts with a nested Notes
        // container holding a text element, followed by its original elements.
        reseed(seed -> {
            for (JsonElement f : seed.getAsJsonArray("forms")) {
                if (f.getAsJsonObject().get("id").getAsLong() != 601L) continue;
                for (JsonElement e : f.getAsJsonObject().getAsJsonArray("layout")) {
                    if (e.getAsJsonObject().has("container") && "Parts".equals(e.getAsJsonObject().get("container").getAsString())) {
                        JsonArray parts = new JsonArray();
                        parts.add(JsonParser.parseString("{\"container\":\"Notes\",\"elements\":[{\"text\":\"List every part used.\"}]}"));
                        parts.addAll(e.getAsJsonObject().getAsJsonArray("elements"));
                        e.getAsJsonObject().add("elements", parts);
                    }
                }
            }
        });
        openForm(11001L);
        // Nesting a container before the child view does not stop the form from finding it: there
        // is still exactly one child view container.
        assertEquals(1, adapter().getChildViewContainers().size());
    }

    @Test
    public void F9_ruleShowsAndRequiresFieldWhenHoursTyped() {
        openForm(11002L);
        // The stored Hours value (field 516) is kept to show later that the refused save left it
        // unchanged.
        JsonElement hours = value(serverRecord(11002L), 516);
        // the form's rule: Overtime Reason is shown, and then required, only for more than 8 hours
        BaseFieldLayout<?> reason = adapter().getFieldLayoutByName("Overtime Reason");
        assertNotNull(reason);
        waitFor(() -> !reason.isVisible());

        // 9 is more than 8 hours, so the rule shows Overtime Reason and makes it required.
        type("Hours", "9");
        // Idling 400 ms on the main looper runs past the field's 300 ms delay, so the rule sees
        // the new value.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400)); // the field reports typing after 300 ms
        waitFor(reason::isVisible);
        assertTrue(reason.isRequired());
        clickSave();
        // the shown required field left empty: the form says so and the record stays as saved
        waitForRequiredRefusal("Overtime Reason");
        assertEquals(hours, value(serverRecord(11002L), 516));
        ShadowDialog.getLatestDialog().dismiss();

        // 6 hours is 8 or fewer, so the rule hides the field again.
        type("Hours", "6");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        waitFor(() -> !reason.isVisible());
    }

    /** The parts the server holds under that name, as the server lists them. */
    private JsonObject serverParts(String name) throws IOException {
        // Parts live in table 102, so the part listing reuses serverList with that table's path.
        return serverList(name, "/accounts/1001/apps/10/tables/102/records");
    }
}
