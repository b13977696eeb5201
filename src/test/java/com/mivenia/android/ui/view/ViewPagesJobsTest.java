package com.mivenia.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.mivenia.android.AppTestBase;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.network.request.GroupFieldValue;
import com.mivenia.android.ui.forms.FormActivity;
import com.mivenia.android.ui.view.chart.ChartViewActivity;
import com.mivenia.android.ui.view.grid.fragment.GridViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** V10, V11: views drawn by a page (scheduler.html, chartTemplate.html), started as the view loader starts them. */
public class ViewPagesJobsTest extends AppTestBase {

    /** Runs a script in the page and gives its result as text. */
    static String js(WebView page, String script) {
        String[] out = new String[1];
        page.evaluateJavascript(script, v -> out[0] = v);
        return out[0];
    }

    @Test
    public void V11_chartViewDrawsTotalsAndDrillsDown() throws Exception {
        Activity launcher = login();
        ChartViewActivity activity = Robolectric.buildActivity(ChartViewActivity.class,
                viewIntent(launcher, ChartViewActivity.class, 101L, 707L)).setup().get();
        WebView page = ReflectionHelpers.getField(activity, "chartWebView");
        waitFor(() -> !"-1".equals(js(page, "chart ? chart.labels.length : -1")));

        // hours summed per status, as the aggregate view groups them
        assertEquals("3", js(page, "chart.labels.length"));
        String open = js(page, "chart.labels.indexOf('Open')");
        assertEquals("42.5", js(page, "chart.series[0].values[" + open + "]"));
        assertEquals("Sum of Hours", js(page, "chart.series[0].text"));
        // not a child view: no parent identifier, no offline notice
        assertFalse(activity.findViewById(R.id.parent_identifier_label).isShown());
        assertFalse(activity.findViewById(R.id.messageText).isShown());

        // tapping the Open column drills down to a grid of the Open work orders
        assertEquals("true", js(page, "clickNode(0, " + open + ")"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        while (started != null && !GridViewActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(707L, started.getLongExtra("viewId", -1));
        List<?> drill = (List<?>) started.getSerializableExtra("AGGREGATE_DRILLDOWN_VALUES");
        assertEquals("Open", ((GroupFieldValue) drill.get(0)).value);
    }

    /** The page the scheduler fragment of the grid activity talks to now. */
    static WebView schedulerPage(GridViewActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.grid_fragment_container);
        Fragment scheduler = host == null ? null : host.getChildFragmentManager().findFragmentById(R.id.schedulerFragment);
        return scheduler == null ? null : ReflectionHelpers.getField(scheduler, "mWebView");
    }

    @Test
    public void V10_schedulerCalendarTimelineAndOpenEvent() {
        Activity launcher = login();
        Intent intent = viewIntent(launcher, GridViewActivity.class, 101L, 708L);
        intent.putExtra("IS_SCHEDULER", true);
        GridViewActivity activity = Robolectric.buildActivity(GridViewActivity.class, intent).setup().get();
        WebView[] page = new WebView[1];
        waitFor(() -> (page[0] = schedulerPage(activity)) != null
                && "25".equals(js(page[0], "schedule ? schedule.events.length : -1")));

        // one page, showing the view's default calendar: each work order of the page on its day
        assertEquals(1, ((ViewGroup) page[0].getParent()).getChildCount());
        assertEquals("calendarView", js(page[0], "schedule.viewType"));
        assertEquals("11005", js(page[0], "String(schedule.days['2026-01-05'][0].id)"));

        // the switcher's timeline lays the work orders out by the parent records of view 702
        ViewJobsTest.clickMenu(activity, 8001);
        waitFor(() -> "timelineView".equals(js(page[0], "schedule ? schedule.viewType : null")));
        assertEquals("25", js(page[0], "schedule.events.length"));
        assertEquals("Acme Plumbing", js(page[0], "schedule.rows[0].title"));
        assertEquals("11001,11007,11013,11019,11025", js(page[0], "schedule.rows[0].events.map(function (e) { return e.id; }).join()"));

        // tapping an event opens its record
        assertEquals("true", js(page[0], "onEventClick(11005)"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        while (started != null && !FormActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals(11005L, started.getLongExtra("recordId", -1));
    }
}
