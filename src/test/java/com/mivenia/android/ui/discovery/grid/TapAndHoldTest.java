package com.mivenia.android.ui.discovery.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.inqbarna.tablefixheaders.TableFixHeaders;
import com.mivenia.android.AppTestBase;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.ui.UISharedUtils;
import com.mivenia.android.ui.view.grid.fragment.GridViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** M14: the tap-and-hold tutorial: shown over the sample grid the first time a grid opens, then never again. */
public class TapAndHoldTest extends AppTestBase {

    /** Opens view 701 of table 101 with the extras the app's view loader passes; waits for its first page. */
    private GridViewActivity openGrid(Activity from) {
        Intent intent = new Intent(from, GridViewActivity.class);
        intent.putExtra("appId", 10L);
        intent.putExtra("tableId", 101L);
        intent.putExtra("viewId", 701L);
        intent.putExtra("FROM_SEARCH", false);
        intent.putExtra("FROM_DEEP_LINK", false);
        intent.putExtra("SEARCH_QUERY", (String) null);
        intent.putExtra("FLOW_VARIABLE_SEARCH_REQUESTED", false);
        GridViewActivity grid = Robolectric.buildActivity(GridViewActivity.class, intent).setup().get();
        waitFor(() -> {
            TableFixHeaders table = grid.findViewById(R.id.tableFixHeaders);
            return table.getAdapter() != null && table.getAdapter().getRowCount() > 0
                    && ((TextView) grid.findViewById(R.id.total_records)).getText().length() > 0;
        });
        return grid;
    }

    /** The next screen started (Robolectric keeps one list for the whole app), skipping intents without a component. */
    private static Intent nextScreen(Activity a) {
        Intent next;
        do {
            next = Shadows.shadowOf(a).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    @Test
    public void M14_tapAndHoldTutorialShowsItsOverlayOnce() {
        Activity launcher = login();
        assertFalse(UISharedUtils.getInstance(app).hasShownTapAndHold());

        // the first grid the user opens starts the tutorial and remembers it was shown
        GridViewActivity firstGrid = openGrid(launcher);
        Intent tutorial = nextScreen(firstGrid);
        assertEquals(TapAndHoldGridActivity.class.getName(), tutorial.getComponent().getClassName());
        assertTrue(UISharedUtils.getInstance(app).hasShownTapAndHold());

        // the sample grid shows the overlay over its row 1 / column 1 cell, with the hint text
        ActivityController<TapAndHoldGridActivity> tapAndHold = Robolectric.buildActivity(TapAndHoldGridActivity.class, tutorial).setup().visible();
        TapAndHoldGridActivity sample = tapAndHold.get();
        waitFor(() -> sample.getTapAndHoldDialog() != null && sample.getTapAndHoldDialog().getView() != null);
        TapAndHoldDialogFragment overlay = sample.getTapAndHoldDialog();
        assertNotNull(sample.getSupportFragmentManager().findFragmentByTag(TapAndHoldDialogFragment.class.getSimpleName()));
        assertTrue(overlay.getDialog().isShowing());
        View cell = sample.findViewById(R.id.dummy_text_row_1_col_1);
        TextView hint = overlay.requireView().findViewById(R.id.floating_tap_text_view);
        waitFor(() -> hint.getText().length() > 0);
        assertEquals(sample.getString(R.string.tap_and_hold_toast_text), hint.getText().toString());
        int[] at = new int[2];
        cell.getLocationInWindow(at);
        assertEquals(at[0], hint.getX(), 0.5f);
        assertEquals(cell.getWidth(), hint.getLayoutParams().width);
        assertEquals(cell.getHeight(), hint.getLayoutParams().height);

        // turning the device reaches its onConfigurationChanged (manifest configChanges): the grid is
        // made again for landscape with one overlay, not the old one restored beside a new one
        RuntimeEnvironment.setQualifiers("+land");
        tapAndHold.configurationChange(app.getResources().getConfiguration(), app.getResources().getDisplayMetrics());
        waitFor(() -> tapAndHold.get() != sample && tapAndHold.get().getTapAndHoldDialog() != null && tapAndHold.get().getTapAndHoldDialog().getView() != null);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        TapAndHoldGridActivity turned = tapAndHold.get();
        overlay = turned.getTapAndHoldDialog();

        // "got it" closes the overlay and the sample grid
        overlay.requireView().findViewById(R.id.tap_and_hold_button).performClick();
        waitFor(() -> true);
        assertFalse(overlay.getDialog() != null && overlay.getDialog().isShowing());
        assertTrue(turned.isFinishing());

        // the next grid the user opens does not show the tutorial again
        while (nextScreen(sample) != null) { }
        GridViewActivity secondGrid = openGrid(launcher);
        assertNull(nextScreen(secondGrid));
    }
}
