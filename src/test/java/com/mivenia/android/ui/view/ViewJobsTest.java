package com.mivenia.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.inqbarna.tablefixheaders.TableFixHeaders;
import com.mivenia.android.AppTestBase;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.network.request.RequestUtil;
import com.mivenia.android.lib_base_data.persistence.model.form.child.ParentRelationshipInfo;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.ui.forms.FormActivity;
import com.mivenia.android.ui.view.grid.fragment.GridViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** V: record views, started with the extras the app's view loader (ViewLoadDialogFragment) passes. */
public class ViewJobsTest extends AppTestBase {

    static Intent viewIntent(Activity from, Class<?> cls, long tableId, long viewId) {
        Intent intent = new Intent(from, cls);
        intent.putExtra("appId", 10L);
        intent.putExtra("tableId", tableId);
        intent.putExtra("viewId", viewId);
        intent.putExtra("FROM_SEARCH", false);
        intent.putExtra("FROM_DEEP_LINK", false);
        intent.putExtra("SEARCH_QUERY", (String) null);
        intent.putExtra("FLOW_VARIABLE_SEARCH_REQUESTED", false);
        return intent;
    }

    /** Logs in, opens the view as the app does and waits until the grid shows its first page and count. */
    private GridViewActivity openGrid(long tableId, long viewId) {
        Activity launcher = login();
        return openGrid(viewIntent(launcher, GridViewActivity.class, tableId, viewId));
    }

    private GridViewActivity openGrid(Intent intent) {
        GridViewActivity grid = Robolectric.buildActivity(GridViewActivity.class, intent).setup().get();
        waitFor(() -> table(grid).getAdapter() != null && table(grid).getAdapter().getRowCount() > 0
                && text(grid, R.id.total_records).length() > 0);
        return grid;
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
        table.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        table.layout(0, 0, 1080, 1920);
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
        grid.findViewById(R.id.page_right).performClick();
        waitFor(() -> shownRecords(grid).size() == 5);
        waitFor(() -> text(grid, R.id.current_page).startsWith("Page 2"));
        assertEquals(5, table(grid).getAdapter().getRowCount());
        assertTrue(!grid.findViewById(R.id.page_right).isEnabled());

        grid.findViewById(R.id.page_left).performClick();
        waitFor(() -> shownRecords(grid).size() == 25);
        waitFor(() -> text(grid, R.id.current_page).startsWith("Page 1"));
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
        // the view is reloaded in the chosen order: Done, In Progress, Open
        waitFor(() -> statuses(grid).equals(sorted(statuses(grid))) && !statuses(grid).isEmpty());
        assertEquals("514", grid.getRequestOptions().getParamMap().get("orderFields").toString());
        assertEquals("Done", statuses(grid).get(0));
    }

    private static List<String> statuses(GridViewActivity grid) {
        List<String> out = new ArrayList<>();
        for (Record r : grid.getRecordDataSource().getRecords()) {
            out.add(String.valueOf(r.getDataByFieldId(514L).value));
        }
        return out;
    }

    private static List<String> sorted(List<String> in) {
        List<String> out = new ArrayList<>(in);
        Collections.sort(out);
        return out;
    }

    @Test
    public void V4_searchViewAndOpenSingleHit() {
        GridViewActivity grid = openGrid(101L, 701L);
        EditText search = grid.findViewById(R.id.inputSearch);
        search.setText("door #28");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // one record matches: the grid opens it in its form
        Intent[] form = new Intent[1];
        waitFor(() -> {
            for (Intent i = shadowOf(grid).getNextStartedActivity(); i != null; i = shadowOf(grid).getNextStartedActivity()) {
                if (i.getComponent() != null && FormActivity.class.getName().equals(i.getComponent().getClassName())) form[0] = i;
            }
            return form[0] != null;
        });
        assertEquals(11028L, form[0].getLongExtra("recordId", -1));
        assertEquals("door #28", grid.getRequestOptions().getQuery());
    }

    @Test
    public void V5_childViewOfParentRecord() {
        Activity launcher = login();
        // as a form's child view container opens the Parts of work order 11001
        Intent intent = viewIntent(launcher, GridViewActivity.class, 102L, 703L);
        intent.putExtra("CHILD_VIEW_FILTER", RequestUtil.buildFilterForChildView(542L, 11001L));
        intent.putExtra("CHILD_VIEW_PARENT_RELATIONSHIP", new ParentRelationshipInfo(5420L, 11001L, "Replace filter #1", 601L, 101L));
        intent.putExtra("is_overlay_child_form", false);
        GridViewActivity grid = openGrid(intent);
        assertEquals(3, table(grid).getAdapter().getRowCount());
        assertEquals("(3 Total Records)", text(grid, R.id.total_records));
        assertEquals(View.VISIBLE, grid.findViewById(R.id.parent_identifier_holder).getVisibility());
        assertEquals("Replace filter #1", text(grid, R.id.parent_identifier_label));
        // the parent's label leads back to the parent form
        grid.findViewById(R.id.parent_identifier_label).performClick();
        assertTrue(grid.isFinishing());
    }

    @Test
    public void V15_addRecordFromView() {
        GridViewActivity grid = openGrid(101L, 701L);
        clickMenu(grid, 100);
        Intent started = shadowOf(grid).getNextStartedActivity();
        assertEquals(FormActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(601L, started.getLongExtra("formId", -1));
        assertEquals(701L, started.getLongExtra("viewId", -1));
        assertEquals(101L, started.getLongExtra("tableId", -1));
    }
}
