package com.mivenia.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcelable;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.inqbarna.tablefixheaders.TableFixHeaders;
import com.mivenia.android.AppTestBase;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.offline.AndriodAccountSyncUtils;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_forms_ui.forms.FormFragment;
import com.mivenia.android.run.Gestures;
import com.mivenia.android.ui.MainActivity;
import com.mivenia.android.ui.forms.FormActivity;
import com.mivenia.android.ui.forms.FormTestBase;
import com.mivenia.android.ui.forms.ParentFormActivity;
import com.mivenia.android.ui.view.chart.ChartViewActivity;
import com.mivenia.android.ui.view.grid.fragment.GridViewActivity;
import com.mivenia.android.ui.view.grid.lane.LaneFragment;
import com.mivenia.android.ui.view.grid.lane.LaneViewActivity;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** V: record views, started with the extras the app's view loader (ViewLoadDialogFragment) passes. */
public class ViewJobsTest extends AppTestBase {

    /** Logs in, opens the view as the app does and waits until the grid shows its first page and count. */
    private GridViewActivity openGrid(long tableId, long viewId) {
        Activity launcher = login();
        return openGrid(viewIntent(launcher, GridViewActivity.class, tableId, viewId));
    }

    /** The last grid opened, to turn the device on. */
    private ActivityController<GridViewActivity> shown;

    private GridViewActivity openGrid(Intent intent) {
        shown = Robolectric.buildActivity(GridViewActivity.class, intent).setup();
        GridViewActivity grid = shown.get();
        // the count comes in its own answer, after the rows: until then the grid reads (0 Total Records)
        waitFor(() -> table(grid).getAdapter() != null && table(grid).getAdapter().getRowCount() > 0
                && text(grid, R.id.total_records).matches("\\([1-9]\\d* Total Records\\)"));
        return grid;
    }

    /** Turns the device: the grid (no configChanges in the manifest) is made again from its saved state. */
    private GridViewActivity turn() {
        RuntimeEnvironment.setQualifiers("+land");
        return shown.recreate().get();
    }

    static TableFixHeaders table(Activity a) {
        return a.findViewById(R.id.tableFixHeaders);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The table cell on screen at a row (-1: header) and column (-1: identifier column). */
    static View cell(Activity a, int row, int column) {
        TableFixHeaders table = table(a);
        layOut(table, 1080, 1920);
        for (int i = 0; i < table.getChildCount(); i++) {
            View v = table.getChildAt(i);
            if (Integer.valueOf(row).equals(v.getTag(R.id.tag_row)) && Integer.valueOf(column).equals(v.getTag(R.id.tag_column))) {
                return v;
            }
        }
        throw new AssertionError("no cell " + row + "," + column);
    }

    static boolean clickMenu(Activity a, int itemId) {
        Menu menu = ((Toolbar) a.findViewById(R.id.toolbar)).getMenu();
        assertNotNull("menu item " + itemId, menu.findItem(itemId));
        return menu.performIdentifierAction(itemId, 0);
    }

    private List<Record> shownRecords(GridViewActivity grid) {
        return grid.getRecordDataSource().getRecords();
    }

    @Test
    public void V1_openViewAsPagedGrid() {
        GridViewActivity grid = openGrid(101L, 701L);
        assertEquals(25, table(grid).getAdapter().getRowCount());
        assertEquals("Page 1 of 2 ", text(grid, R.id.current_page));
        assertEquals("(30 Total Records)", text(grid, R.id.total_records));
        // newest scheduled first, as the view orders it
        assertEquals("Repair door #28", ((TextView) cell(grid, 0, -1)).getText().toString());
    }

    @Test
    public void V2_pageThroughRecords() {
        GridViewActivity grid = openGrid(101L, 701L);
        layOut(table(grid), 1080, 1920);
        grid.findViewById(R.id.page_right).performClick();
        // the table shows the page once the rules engine answers for its records
        waitFor(() -> table(grid).getAdapter().getRowCount() == 5);
        waitFor(() -> text(grid, R.id.current_page).startsWith("Page 2"));
        assertTrue(!grid.findViewById(R.id.page_right).isEnabled());

        // the device turned on page 2 stays there, and page-left goes back from it
        GridViewActivity turned = turn();
        waitFor(() -> table(turned).getAdapter() != null && table(turned).getAdapter().getRowCount() == 5
                && text(turned, R.id.current_page).startsWith("Page"));
        assertEquals("Page 2 of 2 ", text(turned, R.id.current_page));
        turned.findViewById(R.id.page_left).performClick();
        waitFor(() -> shownRecords(turned).size() == 25);
        waitFor(() -> text(turned, R.id.current_page).startsWith("Page 1"));
    }

    @Test
    public void V3_sortViewFromColumnHeader() {
        GridViewActivity grid = openGrid(101L, 701L);
        // long press on the Status column header opens the sort dialog
        View status = cell(grid, -1, 1);
        assertEquals("Status", ((TextView) status.findViewById(R.id.tableHeaderText)).getText().toString());
        assertTrue(status.performLongClick());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.radio0)).setChecked(true);
        ((Spinner) dialog.findViewById(R.id.sortBySpinner)).setSelection(0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the app asks for the view by Status, ascending, and shows the answer from its first row
        waitFor(() -> "Done".equals(((TextView) cell(grid, 0, 1)).getText().toString()));
        assertEquals("514", grid.getRequestOptions().getParamMap().get("orderFields").toString());
        assertEquals("true", grid.getRequestOptions().getParamMap().get("ascending").toString());
        // the sorted column's header shows the sort icon beside its name
        View header = cell(grid, -1, 1);
        View icon = header.findViewById(R.id.tableHeaderSortIcon);
        View name = header.findViewById(R.id.tableHeaderText);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertTrue(icon.getRight() <= name.getLeft() && icon.getTop() < name.getBottom() && name.getTop() < icon.getBottom());

        // the view left and opened again asks for its saved sort at once: sorted rows, the icon shown
        grid.finish();
        GridViewActivity again = openGrid(grid.getIntent());
        assertEquals("514", again.getRequestOptions().getParamMap().get("orderFields").toString());
        assertEquals("Done", ((TextView) cell(again, 0, 1)).getText().toString());
        assertEquals(View.VISIBLE, cell(again, -1, 1).findViewById(R.id.tableHeaderSortIcon).getVisibility());

        // Reset in the dialog drops the sort: the view's own order comes back, with no order fields and no icon
        assertTrue(cell(again, -1, 1).performLongClick());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> "Repair door #28".equals(((TextView) cell(again, 0, -1)).getText().toString()));
        assertEquals(null, again.getRequestOptions().getParamMap().get("orderFields"));
        assertTrue(cell(again, -1, 1).findViewById(R.id.tableHeaderSortIcon).getVisibility() != View.VISIBLE);
    }

    private static List<String> statuses(GridViewActivity grid) {
        List<String> out = new ArrayList<>();
        for (Record r : grid.getRecordDataSource().getRecords()) {
            out.add(String.valueOf(r.getDataByFieldId(514L).value));
        }
        return out;
    }

    /** The All Work Orders grid after the user types that search and presses Enter. */
    private GridViewActivity searchWorkOrders(String query) {
        GridViewActivity grid = openGrid(101L, 701L);
        EditText search = grid.findViewById(R.id.inputSearch);
        search.setText(query);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        return grid;
    }

    @Test
    public void V4_searchViewAndOpenSingleHit() {
        GridViewActivity grid = searchWorkOrders("door #28");
        // one record matches: the grid opens it in its form
        Intent[] form = new Intent[1];
        waitFor(() -> {
            for (Intent i = shadowOf(grid).getNextStartedActivity(); i != null; i = shadowOf(grid).getNextStartedActivity()) {
                if (i.getComponent() != null && FormActivity.class.getName().equals(i.getComponent().getClassName())) form[0] = i;
            }
            return form[0] != null;
        });
        assertEquals(11028L, form[0].getLongExtra("recordId", -1));
    }

    @Test
    public void V4_searchWithNoHitShowsNoRecords() {
        GridViewActivity grid = searchWorkOrders("no such order");
        // nothing matches: the grid shows no rows and a count of none, and opens no form
        // (the count comes in its own answer, after the rows)
        waitFor(() -> table(grid).getAdapter().getRowCount() == 0 && "(0 Total Records)".equals(text(grid, R.id.total_records)));
        // and says so in the plural of the table's record name
        waitFor(() -> "No Work Orders match no such order.".equals(text(grid, R.id.empty_grid_text_view)));
        for (Intent i = shadowOf(grid).getNextStartedActivity(); i != null; i = shadowOf(grid).getNextStartedActivity()) {
            assertTrue(String.valueOf(i), i.getComponent() == null || !FormActivity.class.getName().equals(i.getComponent().getClassName()));
        }

        // the device turned keeps the search: still no hits
        GridViewActivity turned = turn();
        waitFor(() -> turned.getRecordDataSource() != null);
        assertEquals(0, shownRecords(turned).size());
        waitFor(() -> "No Work Orders match no such order.".equals(text(turned, R.id.empty_grid_text_view)));
    }

    @Test
    public void V5_childViewOfParentRecord() {
        login();
        // work order 11001's form: its Parts child view opens the parts of this work order
        FormActivity form = Robolectric.buildActivity(FormActivity.class, workOrderForm(11001L)).setup().get();
        FormFragment fragment = (FormFragment) form.getSupportFragmentManager().findFragmentById(R.id.activity_content_container);
        waitFor(() -> FormTestBase.formAdapter(fragment) != null && FormTestBase.formAdapter(fragment).areFieldsRendered());
        View parts = FormTestBase.formAdapter(fragment).getChildViewContainers().iterator().next().findViewWithTag(703L);
        waitFor(() -> ((TextView) parts.findViewById(R.id.child_view_record_count)).getText().length() > 0);
        parts.performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> {
            for (ShadowActivity.IntentForResult i; (i = shadowOf(form).getNextStartedActivityForResult()) != null; ) {
                if (i.intent.getComponent() != null && GridViewActivity.class.getName().equals(i.intent.getComponent().getClassName())) started[0] = i.intent;
            }
            return started[0] != null;
        });
        GridViewActivity grid = openGrid(started[0]);
        assertEquals(3, table(grid).getAdapter().getRowCount());
        assertEquals("(3 Total Records)", text(grid, R.id.total_records));
        // the parent is the work order; over its form the grid hides the parent's header
        assertEquals("Replace filter #1", text(grid, R.id.parent_identifier_label));
        assertEquals(View.GONE, grid.findViewById(R.id.parent_identifier_holder).getVisibility());

        // a part added from the child grid: back on the work order, its button counts it
        assertTrue(clickMenu(grid, 100));
        ShadowActivity.IntentForResult add = shadowOf(grid).getNextStartedActivityForResult();
        FormActivity partForm = Robolectric.buildActivity(FormActivity.class, add.intent).setup().get();
        FormFragment partFragment = (FormFragment) partForm.getSupportFragmentManager().findFragmentById(R.id.activity_content_container);
        waitFor(() -> FormTestBase.formAdapter(partFragment) != null && FormTestBase.formAdapter(partFragment).areFieldsRendered());
        FormTestBase.editText(FormTestBase.formAdapter(partFragment).getFieldLayoutByName("Part Name")).setText("Gasket");
        partForm.findViewById(R.id.form_submit_save).performClick();
        waitFor(() -> shadowOf(partForm).getResultCode() == Activity.RESULT_OK);
        shadowOf(grid).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(partForm).getResultIntent());
        waitFor(() -> table(grid).getAdapter().getRowCount() == 4);
        grid.finish();
        shadowOf(form).receiveResult(started[0], shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        waitFor(() -> "View 4 Parts".contentEquals(((TextView) parts.findViewById(R.id.child_view_record_count)).getText()));
    }

    @Test
    public void V6_aggregateViewWithTotalsAndDrillDown() {
        GridViewActivity grid = openGrid(101L, 705L);
        // Hours by Status: the Hours header shows the server's total in the app's own form
        TextView total = cell(grid, -1, 0).findViewById(R.id.summaryFieldTotal);
        assertEquals(View.VISIBLE, total.getVisibility());
        assertTrue(total.getText().toString(), total.getText().toString().startsWith(app.getString(R.string.total, "")));
        // sorted by Sum of Hours, ascending: the groups come smallest sum first
        assertTrue(cell(grid, -1, 0).performLongClick());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.radio0)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "38.5".equals(((TextView) cell(grid, 0, 0)).getText().toString()));
        assertEquals("41.5 42.5", ((TextView) cell(grid, 1, 0)).getText() + " " + ((TextView) cell(grid, 2, 0)).getText());

        // a group's row opens the records of that group
        TextView group = (TextView) cell(grid, 0, -1);
        String status = group.getText().toString();
        group.performClick();
        Intent drill = shadowOf(grid).getNextStartedActivity();
        assertEquals(GridViewActivity.class.getName(), drill.getComponent().getClassName());
        GridViewActivity records = openGrid(drill);
        assertEquals(10, statuses(records).size());
        for (String s : statuses(records)) assertEquals(status, s);
        // and a record of the group opens in the view's edit form
        cell(records, 0, 0).performClick();
        assertEquals(601L, shadowOf(records).getNextStartedActivity().getLongExtra("viewEditFormId", -1));
    }

    @Test
    public void V7_cardViewOfRecords() {
        GridViewActivity grid = openGrid(101L, 701L);
        clickMenu(grid, 600);
        RecyclerView cards = grid.findViewById(R.id.cards_view_recycler_view);
        assertTrue(cards.isShown());
        assertEquals(25, cards.getAdapter().getItemCount());
        layOut(cards, 1080, 1920);
        // the first card is the newest work order; tapping it opens the record
        View first = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv);
        first.performClick();
        Intent form = shadowOf(grid).getNextStartedActivity();
        assertEquals(FormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(11028L, form.getLongExtra("recordId", -1));
    }

    /** The column whose header reads the field name. */
    static int column(Activity a, String name) {
        for (int c = 0; c < table(a).getAdapter().getColumnCount(); c++) {
            View header = cell(a, -1, c);
            TextView title = header.findViewById(R.id.tableHeaderText);
            if (title != null && name.equals(title.getText().toString())) return c;
        }
        throw new AssertionError("no column " + name);
    }

    /** The lane at a position of the lane view's pager (pages near the shown one exist). */
    private static LaneFragment lane(LaneViewActivity lanes, int position) {
        Fragment host = lanes.getSupportFragmentManager().findFragmentById(R.id.lanes_fragment_container);
        if (host == null) return null;
        ViewPager pager = lanes.findViewById(R.id.laneViewPager);
        return (LaneFragment) host.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
    }

    /** Calls the stand-in server as a separate client logged in as the same user. */
    private JsonObject api(String method, String path, String body) {
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/accounts/1001/apps/10/tables/101/" + path)
                .header("Authorization", "Bearer " + serverToken());
        if (body != null) request.method(method, RequestBody.create(body, MediaType.get("application/json")));
        try (Response r = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private String serverValue(long recordId, long fieldId) {
        JsonElement v = value(serverRecord(recordId), fieldId);
        return v == null ? null : v.getAsString();
    }

    @Test
    public void V9_laneViewAddIntoLaneAndMoveCard() throws Exception {
        Activity launcher = login();
        LaneViewActivity lanes = Robolectric.buildActivity(LaneViewActivity.class,
                viewIntent(launcher, LaneViewActivity.class, 101L, 706L)).setup().get();
        waitFor(() -> lane(lanes, 1) != null && lane(lanes, 1).getView() != null);
        LaneFragment open = lane(lanes, 0);
        LaneFragment inProgress = lane(lanes, 1);
        assertEquals("Open", open.getTitle());
        assertEquals("In Progress", inProgress.getTitle());

        // the lane's plus opens the create form with the lane's status filled in
        inProgress.requireView().findViewById(R.id.lane_fragment_add_record_icon_text_view).performClick();
        Intent create = shadowOf(lanes).getNextStartedActivity();
        assertEquals(FormActivity.class.getName(), create.getComponent().getClassName());
        assertEquals(601L, create.getLongExtra("formId", -1));
        Map<Long, Parcelable> prefill = Parcels.unwrap(create.getParcelableExtra("prefillValues"));
        assertEquals("In Progress", Parcels.unwrap(prefill.get(514L)));

        // a card of the Open lane dropped on In Progress's second card takes its place there and is saved
        long recordId = open.getRecyclerViewAdapter().getRecordIds().get(0);
        drop(lanes, recordId, 1, 1);
        assertEquals(recordId, (long) inProgress.getRecyclerViewAdapter().getRecordIds().get(1));
        assertTrue(!open.getRecyclerViewAdapter().getRecordIds().contains(recordId));
        waitFor(() -> "In Progress".equals(serverValue(recordId, 514L)));

        // the work order saved from the lane's create form shows in that lane, past the view's 25th record
        FormActivity form = Robolectric.buildActivity(FormActivity.class, create).setup().get();
        FormFragment fields = (FormFragment) form.getSupportFragmentManager().findFragmentById(R.id.activity_content_container);
        waitFor(() -> FormTestBase.formAdapter(fields) != null && FormTestBase.formAdapter(fields).areFieldsRendered());
        FormTestBase.editText(FormTestBase.formAdapter(fields).getFieldLayoutByName("Title")).setText("Lubricate hinges");
        View customer = FormTestBase.formAdapter(fields).getFieldLayoutByName("Customer");
        customer.findViewById(R.id.form_field_input).performClick();
        customer.performClick();
        FormTestBase.pickRow(form, "Blue River Farms", (dialog, list) -> { });
        form.findViewById(R.id.form_submit_save).performClick();
        waitFor(() -> shadowOf(form).getResultCode() == Activity.RESULT_OK);
        shadowOf(lanes).receiveResult(create, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        waitFor(() -> lane(lanes, 1) != null && lane(lanes, 1) != inProgress && lane(lanes, 1).getView() != null);
        long added = 0;
        for (Record r : lanes.getRecordDataSource().getRecords()) {
            if ("Lubricate hinges".equals(String.valueOf(r.getDataByFieldId(510L).value))) added = r.getId();
        }
        assertTrue(lane(lanes, 1).getRecyclerViewAdapter().getRecordIds().contains(added));

        // with custom sort on, Open's second card dropped on its first stays there when the view reloads
        LaneViewActivity mine = Robolectric.buildActivity(LaneViewActivity.class,
                viewIntent(launcher, LaneViewActivity.class, 101L, 717L)).setup().get();
        waitFor(() -> lane(mine, 0) != null && lane(mine, 0).getView() != null);
        LaneFragment before = lane(mine, 0);
        List<Long> ids = before.getRecyclerViewAdapter().getRecordIds();
        drop(mine, ids.get(1), 0, 0);
        List<Long> moved = List.of(ids.get(1), ids.get(0), ids.get(2));
        assertEquals(moved, before.getRecyclerViewAdapter().getRecordIds().subList(0, 3));
        waitFor(() -> api("GET", "views/717/extra", null).toString().contains(ids.get(1) + "," + ids.get(0)));
        mine.refresh();
        waitFor(() -> lane(mine, 0) != null && lane(mine, 0) != before && lane(mine, 0).getView() != null);
        assertEquals(moved, lane(mine, 0).getRecyclerViewAdapter().getRecordIds().subList(0, 3));
    }

    /** Status Lanes (view 706) with every lane hidden. */
    private void hideEveryLane() throws IOException {
        reseed(seed -> {
            for (JsonElement v : seed.getAsJsonArray("views")) {
                if (v.getAsJsonObject().get("id").getAsLong() == 706L) {
                    v.getAsJsonObject().getAsJsonObject("attributes").addProperty("visibleLanes", "[]");
                }
            }
        });
    }

    @Test
    public void V9_laneViewWithEveryLaneHiddenShowsNoLane() throws Exception {
        hideEveryLane();
        Activity launcher = login();
        LaneViewActivity lanes = Robolectric.buildActivity(LaneViewActivity.class,
                viewIntent(launcher, LaneViewActivity.class, 101L, 706L)).setup().get();
        ViewPager[] pager = new ViewPager[1];
        waitFor(() -> (pager[0] = lanes.findViewById(R.id.laneViewPager)) != null && pager[0].getAdapter() != null);
        assertEquals(0, pager[0].getAdapter().getCount());
    }

    @Test
    public void V9_laneViewInTheGridScreenReloadedShowsOneLaneView() throws Exception {
        // the grid screen showing a lane view, as the flow screen shows a lane step (every lane
        // hidden: no lane needs the lane screen, LaneViewActivity)
        hideEveryLane();
        Activity launcher = login();
        GridViewActivity grid = Robolectric.buildActivity(GridViewActivity.class,
                viewIntent(launcher, GridViewActivity.class, 101L, 706L)).setup().get();
        Fragment host = grid.getSupportFragmentManager().findFragmentById(R.id.grid_fragment_container);
        Fragment[] first = new Fragment[1];
        waitFor(() -> (first[0] = host.getChildFragmentManager().findFragmentById(R.id.flipperContainer)) != null);
        // refreshed: the reloaded lane view takes the place of the first instead of lying over it
        clickMenu(grid, 200);
        waitFor(() -> host.getChildFragmentManager().findFragmentById(R.id.flipperContainer) != first[0]);
        assertEquals(1, host.getChildFragmentManager().getFragments().size());
    }

    /** A lane card dragged onto a card of a lane, as the system hands the drag to the lane pager. */
    private static void drop(LaneViewActivity lanes, long recordId, int toLane, int onCard) {
        Record card = null;
        for (Record r : lanes.getRecordDataSource().getRecords()) if (r.getId() == recordId) card = r;
        ViewPager pager = lanes.findViewById(R.id.laneViewPager);
        View screen = lanes.getWindow().getDecorView();
        layOut(screen, screen.getWidth(), screen.getHeight());
        View target = ((RecyclerView) lane(lanes, toLane).requireView().findViewById(R.id.laneCardsRecyclerView)).getChildAt(onCard);
        int[] at = new int[2];
        int[] pagerAt = new int[2];
        target.getLocationInWindow(at);
        pager.getLocationInWindow(pagerAt);
        float x = at[0] - pagerAt[0] + 10;
        float y = at[1] - pagerAt[1] + target.getHeight() / 2f;
        for (int action : new int[] {DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_LOCATION, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
            pager.dispatchDragEvent(Gestures.dragEvent(action, x, y, card));
        }
    }

    @Test
    public void V12_openRecordDocumentFromCell() throws Exception {
        GridViewActivity grid = openGrid(101L, 712L);
        // the device knows text files and has a viewer for them
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
        ComponentName viewer = new ComponentName("org.example.viewer", "org.example.viewer.TextViewer");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, filter);
        View report = cell(grid, 0, column(grid, "Report"));
        assertEquals("inspection.txt", ((TextView) report).getText().toString());
        report.performClick();
        Intent[] opened = new Intent[1];
        waitFor(() -> {
            for (Intent i = shadowOf(grid).getNextStartedActivity(); i != null; i = shadowOf(grid).getNextStartedActivity()) {
                if (Intent.ACTION_VIEW.equals(i.getAction())) opened[0] = i;
            }
            return opened[0] != null;
        });
        assertEquals("text/plain", opened[0].getType());
        try (java.io.InputStream in = app.getContentResolver().openInputStream(opened[0].getData())) {
            String text = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(text, text.startsWith("Inspection report"));
        }
    }

    @Test
    public void V12_documentDownloadedAfterLeavingTheGridDoesNotCrash() {
        GridViewActivity grid = openGrid(101L, 712L);
        List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            cell(grid, 0, column(grid, "Report")).performClick();
            // the user leaves the grid while the document is still on its way
            shown.pause().stop().destroy();
            long until = System.currentTimeMillis() + 3000;
            waitFor(() -> !crashes.isEmpty() || System.currentTimeMillis() > until);
            assertEquals(List.of(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void V13_openLinkedParentRecordFromCell() {
        GridViewActivity grid = openGrid(101L, 712L);
        // work order 11001's customer is 10001
        View customer = cell(grid, 0, column(grid, "Customer"));
        customer.performClick();
        Intent form = shadowOf(grid).getNextStartedActivity();
        assertEquals(ParentFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(10001L, form.getLongExtra("recordId", -1));
        assertEquals(100L, form.getLongExtra("tableId", -1));
        assertEquals(602L, form.getLongExtra("formId", -1));
    }

    @Test
    public void V16_refreshShowsServerChanges() throws IOException {
        GridViewActivity grid = openGrid(101L, 701L);
        assertEquals("Repair door #28", ((TextView) cell(grid, 0, -1)).getText().toString());
        // someone else renames work order 28
        api("PUT", "records/11028?formId=601&viewId=701&recordRevision=1",
                "{\"data\":[{\"id\":510,\"fieldMetaId\":510,\"type\":\"shortAnswer\",\"value\":\"Rehang door #28\"}]}");
        clickMenu(grid, 200);
        waitFor(() -> "Rehang door #28".equals(((TextView) cell(grid, 0, -1)).getText().toString()));
    }

    @Test
    public void V16_syncViewFromChartMenu() {
        Activity launcher = login();
        ChartViewActivity chart = Robolectric.buildActivity(ChartViewActivity.class,
                viewIntent(launcher, ChartViewActivity.class, 101L, 707L)).setup().get();
        Menu menu = shadowOf(chart).getOptionsMenu();
        assertTrue(chart.onOptionsItemSelected(menu.findItem(800)));
        // the read sync the app asks for, run as the sync manager runs it, downloads this one view
        runRequestedSync(AndriodAccountSyncUtils.CreateReadSyncAccount(app), AndriodAccountSyncUtils.OFFLINE_READ_AUTHORITY);
        waitFor(() -> viewStatus(707L) == com.mivenia.android.lib_base_data.offline.SyncStatusEnum.SYNCH_SUCCESSFUL);
        assertEquals(null, viewStatus(701L));
    }

    @Test
    public void V15_addRecordFromView() {
        GridViewActivity grid = openGrid(101L, 701L);
        clickMenu(grid, 100);
        Intent started = shadowOf(grid).getNextStartedActivity();
        assertEquals(FormActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(601L, started.getLongExtra("formId", -1));
    }

    @Test
    public void V14_conditionalFormattingFromViewRules() {
        // the main screen starts the rules engine, then the view is opened from it
        MainActivity main = startMain();
        GridViewActivity grid = openGrid(viewIntent(main, GridViewActivity.class, 101L, 701L));
        // row 0 is work order 28: Open (Status cell coloured) with 7.5 hours (whole record in red)
        int status = column(grid, "Status");
        waitFor(() -> ((TextView) cell(grid, 0, status)).getCurrentTextColor() == Color.parseColor("#C62828"));
        TextView open = (TextView) cell(grid, 0, status);
        assertEquals(Color.parseColor("#FFE0B2"), ((GradientDrawable) open.getBackground()).getColor().getDefaultColor());
        // row 1 is work order 27: Done with 6 hours, no rule applies
        TextView done = (TextView) cell(grid, 1, status);
        assertEquals("Done", done.getText().toString());
        assertTrue(((GradientDrawable) done.getBackground()).getColor().getDefaultColor() != Color.parseColor("#FFE0B2"));
        assertTrue(done.getCurrentTextColor() != Color.parseColor("#C62828"));
    }

    @Test
    public void V14_laneCardsKeepTheirOwnTextColourWhenACardMoves() throws Exception {
        // Status Lanes with record rules: 5 hours or more in red text, else In Progress on orange
        reseed(seed -> {
            for (JsonElement v : seed.getAsJsonArray("views")) {
                if (v.getAsJsonObject().get("id").getAsLong() == 706L) {
                    v.getAsJsonObject().getAsJsonObject("attributes").addProperty("rules", "["
                            + "{\"condition\":{\"operator\":\"AND\",\"fieldFilters\":[{\"fieldMetaId\":516,\"operator\":\">=\",\"value\":5}]},\"styles\":{\"textColor\":\"C62828\"}},"
                            + "{\"condition\":{\"operator\":\"AND\",\"fieldFilters\":[{\"fieldMetaId\":514,\"operator\":\"=\",\"value\":\"In Progress\"}]},\"styles\":{\"backgroundColor\":\"FFE0B2\"}}]");
                }
            }
        });
        MainActivity main = startMain();
        LaneViewActivity lanes = Robolectric.buildActivity(LaneViewActivity.class,
                viewIntent(main, LaneViewActivity.class, 101L, 706L)).setup().get();
        waitFor(() -> lane(lanes, 1) != null && lane(lanes, 1).getView() != null);
        View screen = lanes.getWindow().getDecorView();
        layOut(screen, screen.getWidth(), screen.getHeight());
        RecyclerView cards = lane(lanes, 1).requireView().findViewById(R.id.laneCardsRecyclerView);
        TextView second = cards.getChildAt(1).findViewById(R.id.lane_card_record_id_text_view);
        assertEquals("Check wiring #5", second.getText().toString());
        assertEquals(Color.parseColor("#C62828"), second.getCurrentTextColor());
        // Open's first card dropped on In Progress's first: In Progress's cards are bound anew, a
        // place further down, so work order 2 (2.5 hours) gets the card of work order 5 (5 hours)
        drop(lanes, 11001L, 1, 0);
        layOut(screen, screen.getWidth(), screen.getHeight());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < cards.getChildCount(); i++) {
            TextView id = cards.getChildAt(i).findViewById(R.id.lane_card_record_id_text_view);
            shown.add(id.getText() + (id.getCurrentTextColor() == Color.parseColor("#C62828") ? " red" : ""));
        }
        assertEquals(List.of("Replace filter #1", "Fix leak #2"), shown.subList(0, 2));
    }
}
