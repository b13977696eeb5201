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

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mivenia.android.AppTestBase;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.network.request.GroupFieldValue;
import com.mivenia.android.ui.forms.FormActivity;
import com.mivenia.android.ui.view.chart.ChartViewActivity;
import com.mivenia.android.ui.view.grid.fragment.GridViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** V10, V11: views drawn by a page (scheduler.html, chartTemplate.html), started as the view loader starts them. */
public class ViewPagesJobsTest extends AppTestBase {

    /** Runs a script in the page and gives its result as text. */
    static String js(WebView page, String script) {
        String[] out = new String[1];
        page.evaluateJavascript(script, v -> out[0] = v);
        return out[0];
    }

    /** The arguments of the page function the app called last (a javascript:NAME(...) URL), or null. */
    private static JsonArray lastCall(WebView page, String function) {
        String url = shadowOf(page).getLastLoadedUrl();
        String call = "javascript:" + function + "(";
        if (url == null || !url.startsWith(call)) return null;
        return JsonParser.parseString("[" + url.substring(call.length(), url.lastIndexOf(')')) + "]").getAsJsonArray();
    }

    /** A view's records as the server lists them, all of them (as charts and the scheduler ask). */
    private JsonArray serverRecords(long tableId, long viewId) throws IOException {
        Request get = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/accounts/1001/apps/10/tables/" + tableId
                + "/records?viewId=" + viewId + "&start=0").header("Authorization", "Bearer " + serverToken()).build();
        try (Response r = new OkHttpClient().newCall(get).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonArray("records");
        }
    }

    /** Each record's field values (field meta id=value). */
    private static List<String> values(JsonArray records) {
        List<String> out = new ArrayList<>();
        for (JsonElement record : records) {
            StringBuilder row = new StringBuilder();
            for (JsonElement d : record.getAsJsonObject().getAsJsonArray("data")) {
                row.append(d.getAsJsonObject().get("fieldMetaId")).append('=').append(d.getAsJsonObject().get("value")).append(' ');
            }
            out.add(row.toString());
        }
        return out;
    }

    private static List<Long> ids(JsonArray records) {
        List<Long> out = new ArrayList<>();
        for (JsonElement record : records) out.add(record.getAsJsonObject().get("id").getAsLong());
        return out;
    }

    @Test
    public void V11_chartViewDrawsTotalsAndDrillsDown() throws Exception {
        Activity launcher = login();
        ChartViewActivity activity = Robolectric.buildActivity(ChartViewActivity.class,
                viewIntent(launcher, ChartViewActivity.class, 101L, 707L)).setup().get();
        WebView page = ReflectionHelpers.getField(activity, "chartWebView");

        // the page is handed the view and the server's rows: hours summed per status
        waitFor(() -> lastCall(page, "renderChart") != null);
        JsonArray chart = lastCall(page, "renderChart");
        assertEquals(707L, chart.get(0).getAsJsonObject().get("id").getAsLong());
        assertEquals(values(serverRecords(101L, 707L)), values(chart.get(1).getAsJsonArray()));
        // not a child view: no parent identifier, no offline notice
        assertFalse(activity.findViewById(R.id.parent_identifier_label).isShown());
        assertFalse(activity.findViewById(R.id.messageText).isShown());

        // the page's tap on the Open column drills down to a grid of the Open work orders
        JsonArray rows = chart.get(1).getAsJsonArray();
        int open = 0;
        while (!"Open".equals(rows.get(open).getAsJsonObject().get("identifier").getAsString())) open++;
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
    public void V10_schedulerCalendarTimelineAndOpenEvent() throws IOException {
        Activity launcher = login();
        Intent intent = viewIntent(launcher, GridViewActivity.class, 101L, 708L);
        intent.putExtra("IS_SCHEDULER", true);
        GridViewActivity activity = Robolectric.buildActivity(GridViewActivity.class, intent).setup().get();
        WebView[] page = new WebView[1];
        waitFor(() -> (page[0] = schedulerPage(activity)) != null && lastCall(page[0], "render") != null);

        // one page, handed the view's default calendar and all the server's work orders
        assertEquals(1, ((ViewGroup) page[0].getParent()).getChildCount());
        assertEquals("calendarView", lastCall(page[0], "render").get(0).getAsString());
        assertEquals(ids(serverRecords(101L, 708L)).toString(),
                "[" + js(page[0], "recordsToLoad.map(function (r) { return r.id; }).join(', ')") + "]");

        // the switcher's timeline hands it the parent records of view 702 as well
        ViewJobsTest.clickMenu(activity, 8001);
        waitFor(() -> lastCall(page[0], "render") != null && "timelineView".equals(lastCall(page[0], "render").get(0).getAsString()));
        assertEquals(ids(serverRecords(100L, 702L)), ids(lastCall(page[0], "render").get(3).getAsJsonArray()));

        // the page's tap on an event opens its record
        assertEquals("true", js(page[0], "onEventClick(11005)"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        while (started != null && !FormActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals(11005L, started.getLongExtra("recordId", -1));
    }
}
