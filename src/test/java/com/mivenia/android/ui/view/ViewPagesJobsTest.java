package com.mivenia.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.mivenia.android.AppTestBase;
import com.mivenia.android.lib_base_data.network.request.GroupFieldValue;
import com.mivenia.android.ui.view.chart.ChartViewActivity;
import com.mivenia.android.ui.view.grid.fragment.GridViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** V11: a view drawn by a page (chartTemplate.html), started as the view loader starts it. */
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
                ViewJobsTest.viewIntent(launcher, ChartViewActivity.class, 101L, 707L)).setup().get();
        java.lang.reflect.Field f = ChartViewActivity.class.getDeclaredField("chartWebView");
        f.setAccessible(true);
        WebView page = (WebView) f.get(activity);
        waitFor(() -> !"-1".equals(js(page, "chart ? chart.labels.length : -1")));

        // hours summed per status, as the aggregate view groups them
        assertEquals("3", js(page, "chart.labels.length"));
        String open = js(page, "chart.labels.indexOf('Open')");
        assertEquals("42.5", js(page, "chart.series[0].values[" + open + "]"));
        assertEquals("Sum of Hours", js(page, "chart.series[0].text"));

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
}
