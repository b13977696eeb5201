package com.mivenia.android.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mivenia.android.AppTestBase;
import com.mivenia.android.R;
import com.mivenia.android.injection.TrackViaInjector;
import com.mivenia.android.lib_base_data.network.request.RequestOptions;
import com.mivenia.android.lib_base_data.persistence.model.view.XView;
import com.mivenia.android.ui.MainActivity;
import com.mivenia.android.ui.dashboard.tablet.core.DashboardFragmentRepository;
import com.mivenia.android.ui.forms.FormActivity;
import com.mivenia.android.ui.view.grid.fragment.GridViewActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** M3, M5-M7: the tiles of the chosen app's dashboard (M4, one dashboard full screen, in MainScreenTest). */
public class DashboardScreenTest extends AppTestBase {

    // ---------------------------------------------------------------------------------------------
    // the tiles of the chosen app's first dashboard (M3, M5, M6, M7)

    /** Enhanced (tile grid) dashboards are a tablet's: a portrait tablet screen. */
    private static final String TABLET = "sw800dp-w800dp-h1280dp-port";

    /** Logs in, opens the main screen and returns the tile list of its first tab once it is filled. */
    private RecyclerView firstTabTiles() {
        main = startMain();
        ViewPager pager = main.findViewById(R.id.dashboard_pager);
        // the drawer picks the favourite app one second after the apps arrive, whenever they do
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return pager.getAdapter() != null && pager.getAdapter().getCount() > 0
                && "Field Overview".equals(String.valueOf(pager.getAdapter().getPageTitle(0)));
        });
        waitFor(() -> tiles() != null && tiles().getAdapter() != null && tiles().getAdapter().getItemCount() > 1);
        return tiles();
    }

    /** The first tab's dashboard fragment, as the pager holds it now. */
    private Fragment firstTab() {
        ViewPager pager = main.findViewById(R.id.dashboard_pager);
        return (Fragment) pager.getAdapter().instantiateItem(pager, 0);
    }

    private RecyclerView tiles() {
        View view = firstTab().getView();
        return view == null ? null : view.findViewById(R.id.dashboard_element_recyclerview);
    }

    private MainActivity main;

    /** Lays the list out tall enough for every tile (as scrolling through it would) and finds a tile by its label. */
    private static View tile(RecyclerView tiles, String name) {
        layOut(tiles, 800, 20000);
        ArrayList<View> found = new ArrayList<>();
        tiles.findViewsWithText(found, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View view : found) {
            if (name.contentEquals(view.getContentDescription())) {
                // the whole tile: the list's child holding the labelled view
                while (view.getParent() != tiles) {
                    view = (View) view.getParent();
                }
                return view;
            }
        }
        return null;
    }

    /** Clicks the view carrying the label, as the user taps the tile. */
    private static void click(RecyclerView tiles, String name) {
        ArrayList<View> found = new ArrayList<>();
        tile(tiles, name).findViewsWithText(found, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }

    /** The text view on the laid out list that reads the text (what the user sees), or null. */
    private static View shown(RecyclerView tiles, String text) {
        layOut(tiles, 800, 20000);
        ArrayList<View> found = new ArrayList<>();
        tiles.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (text.contentEquals(((TextView) view).getText())) return view;
        }
        return null;
    }

    private static String text(View tile, int id) {
        TextView view = tile.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** The next screen started of the given kind (the started-screens queue is the whole app's). */
    private Intent started(Class<?> screen) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            next[0] = Shadows.shadowOf(main).getNextStartedActivity();
            return next[0] != null && next[0].getComponent() != null
                    && screen.getName().equals(next[0].getComponent().getClassName());
        });
        return next[0];
    }

    @Test
    @Config(qualifiers = TABLET)
    public void M3_everyTileKindShowsOnTheDashboard() {
        RecyclerView tiles = firstTabTiles();
        // grid view: its record count, fetched from the server (30 work orders, shown capped)
        waitFor(() -> tile(tiles, "All Work Orders") != null
                && "25+".equals(text(tile(tiles, "All Work Orders"), R.id.tablet_dashboard_view_button_item_record_number_text_view)));
        // chart: the chart page drawn in the tile's web view
        waitFor(() -> tile(tiles, "Hours Chart") != null && tile(tiles, "Hours Chart").findViewById(R.id.chart_web_view) != null
                && tile(tiles, "Hours Chart").findViewById(R.id.chart_web_view).getVisibility() == View.VISIBLE);
        // lane board: one column per visible lane
        waitFor(() -> {
            View lane = tile(tiles, "Status Lanes");
            RecyclerView columns = lane == null ? null : lane.findViewById(R.id.lane_dashboard_view_recycler_view);
            return columns != null && columns.getAdapter() != null && columns.getAdapter().getItemCount() == 3;
        });
        // the two narrow tiles share a row, which the one-column padding beside them keeps no taller than they are
        View chart = tile(tiles, "Hours Chart");
        View lanes = tile(tiles, "Status Lanes");
        assertEquals(chart.getTop(), lanes.getTop());
        assertTrue(lanes.getLeft() >= chart.getRight());
        assertTrue(tile(tiles, "Schedule").getTop() < chart.getBottom() + chart.getHeight());
        // a view tile's card fits its cell, so its offline mark at the card's end shows whole
        View orders = tile(tiles, "All Work Orders");
        assertTrue(orders.findViewById(R.id.tablet_dashboard_view_button_item_card_wrapper).getRight() <= orders.getWidth());
        // a flow's name shows on a flow button, a shortcut panel's on a shortcut button
        waitFor(() -> shown(tiles, "Complete a work order") != null);
        assertEquals(R.id.tablet_dashboard_flow_button_item_title_text_view, shown(tiles, "Complete a work order").getId());
        assertNotNull(tile(tiles, "Shortcuts").findViewById(R.id.dashboard_shortcut_button_card_view));
        // the sync tile heads the list: nothing synced yet, so no time
        assertEquals("", text(tiles.getChildAt(0), R.id.last_synced_text));
    }

    @Test
    public void M5_tileOpensItsView() {
        RecyclerView tiles = firstTabTiles();
        waitFor(() -> tile(tiles, "All Work Orders") != null);
        click(tiles, "All Work Orders");
        Intent view = started(GridViewActivity.class);
        assertEquals(701L, view.getLongExtra("viewId", 0));
        assertEquals(101L, view.getLongExtra("tableId", 0));
        assertEquals(10L, view.getLongExtra("appId", 0));
    }

    @Test
    @Config(qualifiers = TABLET)
    public void M6_shortcutPanelOpensItsShortcuts() {
        RecyclerView tiles = firstTabTiles();
        waitFor(() -> tile(tiles, "Shortcuts") != null);
        click(tiles, "Shortcuts");
        Fragment tab = firstTab();
        waitFor(() -> tab.getChildFragmentManager().findFragmentByTag("SHORTCUT_DIALOG_FRAGMENT_TAG") != null);
        DialogFragment panel = (DialogFragment) tab.getChildFragmentManager().findFragmentByTag("SHORTCUT_DIALOG_FRAGMENT_TAG");
        waitFor(() -> panel.getView() != null);
        RecyclerView list = panel.requireView().findViewById(R.id.shortcut_dialog_recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        layOut(list, 800, 2000);
        assertEquals("New work order", text(list.getChildAt(1), R.id.recycler_shortcut_title_text_view));

        list.getChildAt(1).findViewById(R.id.selector_image_button).performClick();
        Intent form = started(FormActivity.class);
        assertEquals(601L, form.getLongExtra("formId", 0));
        waitFor(() -> tab.getChildFragmentManager().findFragmentByTag("SHORTCUT_DIALOG_FRAGMENT_TAG") == null);
    }

    @Test
    @Config(qualifiers = TABLET)
    public void M7_laneCardOpensItsRecord() {
        RecyclerView tiles = firstTabTiles();
        waitFor(() -> {
            View lane = tile(tiles, "Status Lanes");
            RecyclerView columns = lane == null ? null : lane.findViewById(R.id.lane_dashboard_view_recycler_view);
            return columns != null && columns.getChildCount() > 0
                    && ((RecyclerView) columns.getChildAt(0).findViewById(R.id.laneCardsRecyclerView)).getChildCount() > 0;
        });
        RecyclerView columns = tile(tiles, "Status Lanes").findViewById(R.id.lane_dashboard_view_recycler_view);
        View firstColumn = columns.getChildAt(0);
        assertEquals("Open", text(firstColumn, R.id.lane_fragment_lane_title));
        View card = ((RecyclerView) firstColumn.findViewById(R.id.laneCardsRecyclerView)).getChildAt(0);
        card.findViewById(R.id.lane_card_root_card_view).performClick();
        Intent form = started(FormActivity.class);
        assertTrue(form.getLongExtra("recordId", 0) > 0);
        assertEquals(706L, form.getLongExtra("viewId", 0));
        assertEquals(601L, form.getLongExtra("formId", 0));
    }

    @Test
    public void M3_phoneDashboardTilesShowTheirContent() {
        RecyclerView tiles = firstTabTiles();
        // the shortcut panel lists its shortcuts
        RecyclerView[] shortcuts = new RecyclerView[1];
        waitFor(() -> {
            layOut(tiles, 800, 20000);
            shortcuts[0] = tiles.findViewById(R.id.simple_shortcut_recycler_view);
            return shortcuts[0] != null && shortcuts[0].getChildCount() == 3;
        });
        assertEquals("New work order", text(shortcuts[0].getChildAt(1), R.id.recycler_shortcut_title_text_view));
        // a flow button counts the records of its flow's first step (10 open work orders)
        waitFor(() -> "10".equals(text(tile(tiles, "Complete a work order"), R.id.tablet_dashboard_flow_button_item_record_number_text_view)));
    }

    @Test
    public void M3_viewTileCountThatTheServerRefusesEndsItsLoad() {
        login();
        // the tile's table was deleted on the web: the count request answers an error
        XView view = new XView();
        view.setId(701L);
        view.setAggregateView(false);
        boolean[] ended = new boolean[1];
        new DashboardFragmentRepository(TrackViaInjector.getInstance().getAppComponent().getTrackViaService(),
                TrackViaInjector.getInstance().getAppComponent().getXVDataService())
                .loadGridViewHeroData(view, 10L, 999L, new RequestOptions(), new Continuation<Long>() {
                    @Override
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }

                    @Override
                    public void resumeWith(Object result) {
                        ended[0] = true;
                    }
                });
        waitFor(() -> ended[0]);
    }
}
