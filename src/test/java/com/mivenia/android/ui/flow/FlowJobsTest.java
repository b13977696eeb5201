package com.mivenia.android.ui.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.inqbarna.tablefixheaders.TableFixHeaders;
import com.mivenia.android.AppTestBase;
import com.mivenia.android.R;
import com.mivenia.android.lib_forms_ui.forms.FormFragment;
import com.mivenia.android.ui.MainActivity;
import com.mivenia.android.ui.view.grid.fragment.GridViewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** M9, M10: flows started where the app starts them, run step by step in FlowActivity. */
public class FlowJobsTest extends AppTestBase {

    /** Scrolls the first dashboard's tiles until the one described by name is on screen, and clicks it. */
    private static void clickTile(MainActivity main, String name) {
        waitFor(() -> {
            // the drawer picks the favourite app a second after the apps arrive, whenever they do
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            RecyclerView tiles = main.findViewById(R.id.dashboard_element_recyclerview);
            if (tiles == null || tiles.getAdapter() == null) return false;
            for (int p = 0; p < tiles.getAdapter().getItemCount(); p++) {
                tiles.scrollToPosition(p);
                layOut(tiles, 1080, 1920);
                ArrayList<View> found = new ArrayList<>();
                tiles.findViewsWithText(found, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                if (!found.isEmpty()) {
                    found.get(0).performClick();
                    return true;
                }
            }
            return false;
        });
    }

    /** The FlowActivity the main screen starts once the flow's first step is loaded. */
    private ActivityController<FlowActivity> awaitFlow(MainActivity main) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            Intent i = Shadows.shadowOf(main).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(FlowActivity.class.getName())) {
                next[0] = i;
            }
            return next[0] != null;
        });
        return Robolectric.buildActivity(FlowActivity.class, next[0]).setup();
    }

    private static Fragment step(FlowActivity flow) {
        return flow.getSupportFragmentManager().findFragmentById(R.id.activity_content_container);
    }

    /** The table cell on screen at a row (-1: header) and column (-1: identifier column), the screen laid out as a phone's. */
    private static View cell(FlowActivity a, int row, int column) {
        TableFixHeaders table = a.findViewById(R.id.tableFixHeaders);
        layOut(a.getWindow().getDecorView(), 1080, 1920);
        for (int i = 0; i < table.getChildCount(); i++) {
            View v = table.getChildAt(i);
            if (Integer.valueOf(row).equals(v.getTag(R.id.tag_row)) && Integer.valueOf(column).equals(v.getTag(R.id.tag_column))) {
                return v;
            }
        }
        throw new AssertionError("no cell " + row + "," + column);
    }

    @Test
    public void M9_runFlowFromDashboardThroughGridAndFormStepsBackAndForward() {
        MainActivity main = startMain();
        clickTile(main, "Complete a work order");
        ActivityController<FlowActivity> controller = awaitFlow(main);
        FlowActivity flow = controller.get();

        // step 2: the open work orders to pick from
        waitFor(() -> step(flow) instanceof GridViewFragment && flow.getRecordDataSource() != null
                && flow.getRecordDataSource().getRecords() != null && !flow.getRecordDataSource().getRecords().isEmpty());
        waitFor(() -> ((TableFixHeaders) flow.findViewById(R.id.tableFixHeaders)).getAdapter() != null);
        String picked = String.valueOf(flow.getRecordDataSource().getRecords().get(0).getId());
        cell(flow, 0, 1).performClick();

        // step 3: the picked work order in the quick update form
        waitFor(() -> step(flow) instanceof FormFragment);
        // the flow's variable that the grid step assigns holds the picked work order
        WebView engine = ReflectionHelpers.getField(flow.getWebViewScriptEngine(), "webView");
        String[] variable = new String[1];
        waitFor(() -> {
            engine.evaluateJavascript("String(workflow.variables['1'] && workflow.variables['1'].value)", v -> variable[0] = v);
            return picked.equals(variable[0]);
        });
        View fab = flow.findViewById(R.id.activity_flow_direction_fab);
        assertEquals(View.VISIBLE, fab.getVisibility());

        // back to the grid step and forward to the form again
        fab.performClick();
        waitFor(() -> step(flow) instanceof GridViewFragment);
        fab.performClick();
        waitFor(() -> step(flow) instanceof FormFragment);

        // the device turned on the grid step: the flow screen is made again without a crash and, as it does on a restore, closes
        fab.performClick();
        waitFor(() -> step(flow) instanceof GridViewFragment);
        assertTrue(controller.recreate().get().isFinishing());
    }

    @Test
    public void M10_emptyGridStepGoesToZeroRecordTask() {
        MainActivity main = startMain();
        clickTile(main, "Reopen a cancelled work order");
        FlowActivity flow = awaitFlow(main).get();

        // step 2 lists cancelled work orders: there are none, so the empty-grid step shows
        waitFor(() -> step(flow) instanceof FlowEmptyGridViewFragment);
        Button go = flow.findViewById(R.id.no_items_button);
        TextView none = flow.findViewById(R.id.no_items_text_view);
        waitFor(() -> "Go to New work order".contentEquals(go.getText()) && "No Work Orders to show.".contentEquals(none.getText()));

        // its button leads to the flow's zero-record step: the new work order form
        go.performClick();
        waitFor(() -> step(flow) instanceof FormFragment);
        assertEquals(601L, step(flow).requireArguments().getLong("formId"));
    }
}
