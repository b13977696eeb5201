/*
 * Shows a view's records as a chart drawn by JavaScript inside a WebView, and turns taps on chart
 * points into navigation. Rendering waits on two flags: dataSourceReady, set when records arrive
 * in onFinishLoadingViewWithRecords, and webViewReady, set through setWebViewReady. Two deferred
 * observables poll these flags, and renderChart runs only after both have completed. The page
 * calls back into the activity through the "Android" JavaScript bridge: handleNodeClick for taps
 * and onRenderComplete to hide progress. reloadChart resets both flags and repeats the whole load,
 * and the options menu, broadcast receiver and data-label switch all act on the same page.
 */
package com.mivenia.android.ui.view.chart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.ext.RecordDataSourceExtKt;
import com.mivenia.android.lib_base_data.icons.XVFontIcons;
import com.mivenia.android.lib_base_data.network.request.RequestUtil;
import com.mivenia.android.lib_base_data.persistence.model.BaseFieldElement;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.persistence.model.view.ChartAttributes;
import com.mivenia.android.lib_base_data.persistence.model.view.ProjectionField;
import com.mivenia.android.lib_base_data.persistence.model.view.RecordDataSource;
import com.mivenia.android.lib_base_data.persistence.model.view.XView;
import com.mivenia.android.lib_base_data.util.BuildConfigUtilsKt;
import com.mivenia.android.lib_base_data.util.DateUtils;
import com.mivenia.android.lib_base_data.util.StringUtils;
import com.mivenia.android.lib_base_data.util.SystemUtils;
import com.mivenia.android.lib_base_ui.ext.ViewExtKt;
import com.mivenia.android.lib_base_ui.notifications.NotificationUtils;
import com.mivenia.android.lib_base_ui.widgets.WebViewWithCollapsibleHeader;
import com.mivenia.android.lib_base_ui.widgets.XVAlertDialog;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.ui.view.ViewActivity;
import com.mivenia.android.ui.view.grid.fragment.GridViewActivity;
import com.mivenia.android.utils.ChartUtilsKt;
import com.mivenia.android.utils.StatusBarThemeUtils;
import com.mivenia.android.utils.ext.UiComponentExtKt;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;

import timber.log.Timber;

public class ChartViewActivity extends ViewActivity implements ChartWebViewClient.OnReadyListener {

    /**
     * Log tag passed to Timber for errors on this screen.
     */
    private String TAG = ChartViewActivity.class.getName();

    /**
     * Set from the data source when records arrive and null until then, so nothingToRender and
     * getMatchingRecord rely on that callback having run.
     */
    XView view;
    /**
     * Built in initWebView rather than bound by ButterKnife, and added to chartWebViewContainer
     * only after that container's first draw.
     */
    WebView chartWebView;

    @BindView(R.id.chart_webview_container) FrameLayout chartWebViewContainer;
    @BindView(R.id.show_data_label_text_view) XVTextView dataLabelTextView;
    @BindView(R.id.fragment_view_content) LinearLayout viewContent;
    @BindView(R.id.parent_identifier_holder) RelativeLayout parentIdHolder;
    @BindView(R.id.parent_identifier_label) XVTextView parentIdentifierLabel;
    @BindView(R.id.coordinatorLayout) CoordinatorLayout coordinatorLayout;
    @BindView(R.id.chart_horizontal_linear_layout) LinearLayout horizontalLinearLayout;
    @BindView(R.id.show_data_label_switch) Switch showDataLabelSwitch;

    private BroadcastReceiver xvChartReadyBroadcastReceiver;
    /**
     * Volatile because WaitFunction reads these flags on whatever thread subscribes, while the
     * load and WebView callbacks write them; both start false, and reloadChart sets them back to
     * false.
     */
    private volatile boolean dataSourceReady = false;
    private volatile boolean webViewReady = false;
    /**
     * Each completes once its flag is true; initReadyObservables rebuilds them and onDestroy sets
     * them to null.
     */
    private Observable<Void> dataSourceObservable;
    private Observable<Void> webViewObservable;
    /**
     * Set by the first handleNodeClick so that later taps are ignored until onResume or the
     * offline info dialog's button clears it; this keeps one tap from opening several screens.
     */
    private boolean muteClickNotifications = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate so that a recreated activity starts out accepting chart
        // taps.
        muteClickNotifications = false;
        super.onCreate(savedInstanceState);
        // When this inherited flag is set, every chart setup step below is skipped, so the WebView
        // and observables are never created.
        if (dontLoadResourceImOfflineAndNotAvailable) {
            return;
        }

        // For a child view, shows the parent's record id (or a placeholder when it is empty) in a
        // header; tapping it finishes this screen.
        if (parent != null) {
            String recordId = parent.getRecordId();
            parentIdentifierLabel.setText(TextUtils.isEmpty(recordId) ? getString(R.string.no_identifier) : recordId);
            parentIdHolder.setVisibility(View.VISIBLE);
            parentIdentifierLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        // The observables must exist before a render request can reach renderChartWhenReady, so
        // they are created first.
        initReadyObservables();
        StatusBarThemeUtils.applyLayeredBackgroundsWithWindowDecor(this, viewContent);
        setupBroadcastReceiver();
        initWebView();
        handleExtras();
        setupDataLabelSwitch();
    }

    @Override
    protected void setupUI() {
        // ButterKnife.bind must come after setContentView, because it looks up the fields' views
        // in the layout just set.
        setContentView(R.layout.activity_chart);
        screenName = getString(R.string.mx_screen_chart);
        // Placeholder title, replaced by the view's name in onFinishLoadingViewWithRecords.
        setActionBarTitle("Loading View...");
        setActionBarDisplayUp();
        ButterKnife.bind(this);
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the options menu so its items are laid out again for the new configuration.
        this.supportInvalidateOptionsMenu();
    }

    @Override
    protected void onErrorLoadingViewWithRecords() {

    }

    @Override
    protected void onFinishGettingRecordCount() {

    }

    @Override
    protected void onViewLoaded(XView view) {

    }

    @Override
    protected void onFinishLoadingViewWithRecords(RecordDataSource recordDataSource) {
        mRecordDataSource = recordDataSource;
        // Marks the data source ready and titles the bar with the view name, falling back to the
        // projection response name when the name is null.
        this.view = mRecordDataSource.getView();

        dataSourceReady = true;

        String fallback = this.view.getName();
        if (fallback == null) {
            fallback = this.view.getProjectionResponse().name;
        }
        setActionBarTitle(fallback);

        // Zero records means there is nothing to chart, so the empty dialog is shown and the
        // WebView is never waited on.
        boolean hasData = mRecordDataSource.getTotalRecords() > 0;
        if (hasData) {
            handleOfflineViewsThatDontUpdate();
            ChartAttributes chartAttributes = this.view.getChartAttributes();
            // Builds a JSON pair of chart type and subtype; a JSONException here is only logged
            // and doesn't stop rendering.
            JSONObject chartDimensions = new JSONObject();
            try {
                chartDimensions.put(getString(R.string.mx_type), chartAttributes.getType());
                chartDimensions.put(getString(R.string.mx_subtype), chartAttributes.getSubType());
            } catch (JSONException exception) {
                Timber.tag(TAG).e(exception, "Failed to log chart type & subtype: " + exception.toString());
            }
            renderChartWhenReady();
            // The Add Record item depends on mRecordDataSource, so the menu is rebuilt now that
            // the data source is set.
            supportInvalidateOptionsMenu();
        } else {
            nothingToRender();
        }
    }

    private void initReadyObservables() {
        // defer means no polling starts until something subscribes, so these observables can be
        // recreated cheaply on each reload.
        dataSourceObservable = Observable.defer(
                new WaitFunction(this) {
                    @Override
                    public boolean getCondition() {
                        // Both the activity and its flag must be present; the flag is read fresh
                        // on each pass of the loop in call().
                        return mActivityRef.get() != null &&
                                mActivityRef.get().dataSourceReady;
                    }
                }
        );

        webViewObservable = Observable.defer(
                new WaitFunction(this) {
                    @Override
                    public boolean getCondition() {
                        return mActivityRef.get() != null &&
                                mActivityRef.get().webViewReady;
                    }
                }
        );
    }

    // Polls every 5 ms until the condition holds, then completes
    private static abstract class WaitFunction implements Func0<Observable<Void>> {
        /**
         * Weak so that a pending poll doesn't keep the activity in memory.
         */
        protected WeakReference<ChartViewActivity> mActivityRef;

        public WaitFunction(ChartViewActivity activityRef) {
            this.mActivityRef = new WeakReference<>(activityRef);
        }
        @Override
        public Observable<Void> call() {
            // Blocks whichever thread subscribed; each pass rechecks the condition, so the wait
            // ends at most about 5 ms after the flag turns true.
            while (!getCondition()) {
                try {
                    Thread.sleep(5L);
                } catch (InterruptedException e) {
                    // An interrupt ends the wait with an error, which reaches the subscriber's
                    // onError instead of rendering.
                    return Observable.error(e);
                }
            }
            // Completes with no items, which is the only signal the merge in getReadyToRenderChart
            // needs.
            return Observable.empty();
        }
        public abstract boolean getCondition();
    }

    protected void renderChartWhenReady() {
        // Rendering happens in onCompleted, which is reached only once both flags have become
        // true.
        subscribeTo(getReadyToRenderChart(), new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                // Uses the switch's current state, so a label toggle made before the first render
                // still applies.
                renderChart(showDataLabelSwitch.isChecked());
                ViewExtKt.showOrInvisible(horizontalLinearLayout, true);
                // Ends this one-shot wait; a reload subscribes again with new observables.
                unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                Timber.tag(TAG).e(e.getMessage());
                // Nothing is rendered on failure, so the progress indicator is dismissed here.
                dismissProgress();
                unsubscribe();
            }

            @Override
            public void onNext(Void aVoid) {

            }
        });
    }

    private Observable<Void> getReadyToRenderChart() {
        // merge completes only after both sources complete and fails as soon as either one fails,
        // so it doesn't matter which becomes ready first.
        return Observable.merge(dataSourceObservable, webViewObservable);
    }

    @Override
    public boolean amIAvailableOffline() {
        // The base result is ignored, so charts are always reported as available offline.
        super.amIAvailableOffline();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // These ids match the ones given to menu.add in onCreateOptionsMenu: 100 adds a record,
        // 200 refreshes and 800 syncs.
        switch (item.getItemId()) {
            case 200: {
                reloadChart();
                return true;
            }
            case 800: {
                // After asking for the sync, the chart is reloaded the same way as for item 200.
                syncCurrentView();
                reloadChart();
                return true;
            }
            case 100: {
                Bundle extras = new Bundle();
                // Passes this screen's isOverlayChildForm on to the create form.
                extras.putBoolean("is_overlay_child_form", isOverlayChildForm);
                launchCreateForm(extras);
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void loadSavedSort() {

    }

    @Override
    protected void onAppEnteredForeground() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to this screen after a tap-triggered navigation re-enables chart taps.
        muteClickNotifications = false;

        chartWebView.onResume();
    }

    @JavascriptInterface
    public void handleNodeClick(int seriesIndex, int barIndex, String identifier, String barName)
    {
        if (muteClickNotifications) {
            return;
        }
        // Set before any other work, so a second tap arriving meanwhile returns at the check
        // above.
        muteClickNotifications = true;

        // Date group-by drill-down isn't offered offline, so an info dialog is shown instead, and
        // its button re-enables taps.
        if (isOffline &&
                mRecordDataSource.hasGroupByDateField()) {
            String groupDateNotSupportedMessage = getString(R.string.groupby_date_not_supported_offline);
            NotificationUtils.showInfoDialog(this, null, groupDateNotSupportedMessage, new NotificationUtils.Callback() {
                @Override
                public void onPositiveClick(DialogInterface dialogInterface) {
                    dialogInterface.cancel();
                    muteClickNotifications = false;
                }
            });
            return;
        }

        Record matchingRecord;
        // Pie charts identify the tapped slice by barIndex; every other chart type uses
        // seriesIndex as the point index.
        if (getRecordDataSource().getView().getChartAttributes().isPieGraph()) {
            matchingRecord = getMatchingRecord(barIndex, identifier, barName);
        } else {
            matchingRecord = getMatchingRecord(seriesIndex, identifier, barName);
        }

        // These extras carry the view's ids, any child filter and the parent relationship to the
        // next screen.
        Bundle extras = new Bundle();

        extras.putLong("appId", appId);
        extras.putLong("tableId", tableId);
        extras.putLong("viewId", viewId);
        if (recordsFilter != null) {
            extras.putSerializable("CHILD_VIEW_FILTER", recordsFilter);
        }
        if (parent != null) {
            extras.putSerializable("CHILD_VIEW_PARENT_RELATIONSHIP", parent);
        }

        // For an aggregate view, the tap opens GridViewActivity with the group-by field values
        // taken from the matching record, in group-by order.
        if (mRecordDataSource.isAggregateView()) {
            extras.putSerializable("AGGREGATE_DRILLDOWN_VALUES",
                    RequestUtil.buildGroupFieldValues(mRecordDataSource.getOrderedGroupByFields(), matchingRecord));
            Intent intent = new Intent(this, GridViewActivity.class);
            extras.putBoolean("is_overlay_child_form", isOverlayChildForm);
            intent.putExtras(extras);
            startActivity(intent);
        } else {
            // Otherwise the matched record itself is opened in its edit form.
            launchViewEditForm(matchingRecord.getId());
        }

    }

    /**
     * Resolves a tapped point to a record in three ways: by identifier when the page supplies one,
     * by bar label for non-pie aggregate or Pareto charts, and otherwise by position, which is
     * also the fallback when the earlier lookups find nothing.
     */
    private Record getMatchingRecord(int pointIndex, String identifier, final String barName) {
        Record matchingRecord = null;

        if (identifier != null) {
            matchingRecord = mRecordDataSource.findRecordByIdentifier(identifier, getApplicationContext());

            // An identifier with no match falls through to the positional lookup at the end.
            if (matchingRecord != null) return matchingRecord;
        } else if ((view.isAggregateView() || view.getChartAttributes().isParetoChart()) &&
                !view.getChartAttributes().isPieGraph()) {
            // The label "Empty" stands for a null field value, so a bar labelled Empty matches
            // records whose x-axis value is null.
            String recordValue = "Empty".equals(barName) ? null : barName;

            BaseFieldElement primaryXAxisField = null;
            // Matching by value needs exactly one x-axis field; with zero or several fields, only
            // the identifier lookup inside the loop can match.
            if (mRecordDataSource.getXaxisFields().size() == 1) {
                primaryXAxisField = mRecordDataSource.getXaxisFields().get(0);
            }

            for (Record record : mRecordDataSource.getRecords()) {
                if (primaryXAxisField != null) {
                    RecordData recordData = record.getDataByFieldMetaId(primaryXAxisField.fieldMetaId);

                    if (recordValue == null) {
                        if (recordData.value == null) return record;
                    } else if (recordValue.equals(recordData.getAPIFormattedValue())) {
                        return record;
                    }
                }

                // Also tries the bar label as a record identifier.
                matchingRecord = mRecordDataSource.findRecordByIdentifier(barName, getApplicationContext());
                if (matchingRecord != null) return matchingRecord;
            }
        }

        // Positional fallback: for example, a tap on the third point (index 2) returns the record
        // at index 2 of the data source.
        return mRecordDataSource.getRecordAtIndex(pointIndex);
    }

    @JavascriptInterface
    public void onRenderComplete() {
       // Called by the page once drawing has finished, ending the progress shown while loading.
       dismissProgress();
    }

    @Override
    public void onDestroy() {
        // The observables are dropped and the WebView is detached from its container before it is
        // destroyed, so the destroyed view doesn't stay in the layout.
        webViewObservable = null;
        dataSourceObservable = null;
        if (chartWebViewContainer != null) chartWebViewContainer.removeAllViews();
        if (chartWebView != null) chartWebView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disable BroadcastReceiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(xvChartReadyBroadcastReceiver);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items are added in code, with ids that onOptionsItemSelected switches on.
        super.onCreateOptionsMenu(menu);

        // Depends on mRecordDataSource, which is why the menu is invalidated once records load.
        if (RecordDataSourceExtKt.getShouldDisplayAddRecordMenuOption(mRecordDataSource)) {
            MenuItem item = menu.add(0, 100, 0, "Add Record");
            item.setIcon(XVFontIcons.getMenuIcon(XVFontIcons.add));
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        // Refresh Chart appears only when isOffline is false, while Sync View below is added in
        // either case.
        if (!isOffline) {
            MenuItem item = menu.add(0, 200, 0, "Refresh Chart");
            item.setIcon(XVFontIcons.getMenuIcon(XVFontIcons.refresh));
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        }

        // Asks the read sync to refresh this view's offline copy (refused while offline).
        MenuItem sync = menu.add(0, 800, 0, "Sync View");
        sync.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        return true;
    }

    /**
     * Passes a render string to the WebView's loadUrl, built from the records, the full-screen
     * chart options (data labels on or off) and a Gson that formats dates for the chart; does
     * nothing before a data source exists.
     */
    protected void renderChart(boolean showDataLabel) {
        if (mRecordDataSource != null) {
            Gson gson = ChartUtilsKt.buildGsonWithChartDateConverter(getApplicationContext());

            chartWebView.loadUrl(ChartUtilsKt.buildRenderChartString(mRecordDataSource,
                    ChartUtilsKt.buildZingOptionsForFullScreen(getApplicationContext(), dashboardViewType, showDataLabel), gson));
        }
    }

    protected void nothingToRender() {
        // Uses the view's plural item label in the message, defaulting to "Records" when it is
        // null.
        String pluralize = this.view.getItemLabelPlural();
        if (pluralize == null) {
            pluralize = "Records";
        }
        String message;

        if (parent != null) {
            // For a child view, the message also names the parent's record id in titleized form.
            message = String.format(getString(R.string.grid_empty_children), pluralize, StringUtils.titleize(parent.getRecordId()));
        } else {
            message = getString(R.string.grid_empty);
        }

        AlertDialog.Builder builder = XVAlertDialog.Builder.create(this);
        builder.setMessage(message)
                .setTitle(R.string.grid_empty_title)
                .setCancelable(false);

        // The create button appears only when the view allows creating records.
        if (view.canCreateRecord()) {
            builder.setPositiveButton(R.string.grid_alert_create, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Bundle extras = new Bundle();
                    extras.putBoolean("is_overlay_child_form", isOverlayChildForm);
                    launchCreateForm(extras);
                }
            });
        }
        builder.setNegativeButton(R.string.grid_alert_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void goToHomePage() {
        UiComponentExtKt._goToHomePage(this);
    }

    /**
     * Resets both readiness flags, rebuilds the waits, reloads the template page and requests the
     * records again, so the chart renders once both sides report ready.
     */
    private void reloadChart() {
        dataSourceReady = false;
        webViewReady = false;
        initReadyObservables();
        loadHtml();
        getViewWithRecords();
    }

    private void handleExtras() {
        // Runs after viewContent's first draw, so the error toast has a laid-out view to use.
        ViewExtKt.runAfterDraw(viewContent, () -> showErrorToastIfSearchRequested(viewContent));
    }

    private void setupBroadcastReceiver() {
        // Any broadcast it receives reloads the template page; onPause unregisters it.
        xvChartReadyBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadHtml();
            }
        };
    }

    // Chart Web View Client
    @Override
    public void setWebViewReady(boolean ready) {
        // Implements ChartWebViewClient.OnReadyListener; the flag it sets is what
        // webViewObservable polls for.
        webViewReady = ready;
    }

    // Setup WebView
    private void loadHtml() {
        // Loads the chart template bundled in the app's assets; renderChart later draws the chart
        // into this page.
        chartWebView.loadUrl("file:///android_asset/scripts/chartTemplate.html");
    }

    private void initWebView() {
        // The WebView subclass is also given the container and the switch row.
        chartWebView = new WebViewWithCollapsibleHeader(this, chartWebViewContainer, horizontalLinearLayout);
        chartWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Attached only after the container's first draw, after which the zoom is fixed at 100%.
        ViewExtKt.runAfterDraw(chartWebViewContainer, () -> {
            chartWebViewContainer.addView(chartWebView);
            chartWebView.setInitialScale(100);
        });
        chartWebView.getSettings().setJavaScriptEnabled(true);
        // Exposes this activity to page scripts as window.Android; only methods marked
        // @JavascriptInterface (handleNodeClick, onRenderComplete) can be called, and WebView runs
        // them on a background thread, not the main thread.
        chartWebView.addJavascriptInterface(this, "Android");

        if (SystemUtils.hasKitKat()) {
            chartWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // Remote debugging of the page is switched on only for the dev flavor, and only on
            // KitKat or later, where the API exists.
            if (BuildConfigUtilsKt.isDevFlavor()) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        chartWebView.getSettings().setDomStorageEnabled(true);
        chartWebView.getSettings().setUseWideViewPort(true);
        // The client receives this activity as its ChartWebViewClient.OnReadyListener.
        chartWebView.setWebViewClient(new ChartWebViewClient(this));

        // Starts loading right away, so the page and the records load in parallel.
        loadHtml();
    }

    private void setupDataLabelSwitch() {
        dataLabelTextView.setOnClickListener(v -> {
            // Tapping the label toggles the switch, which fires the listener below.
            showDataLabelSwitch.setChecked(!showDataLabelSwitch.isChecked());
        });

        showDataLabelSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Toggles value labels inside the chart already drawn, through the page's
            // toggleValueBox script, instead of rendering again; the switch state is read again
            // only on the next full render.
            chartWebView.loadUrl("javascript:toggleValueBox()");
        });
    }

    /**
     * Gson adapter that writes dates as strings in the user's time zone, using a pattern with
     * milliseconds and a zone offset.
     */
    public static class GsonUTCDateAdapter
            implements JsonSerializer<Date>, JsonDeserializer<Date> {

        /**
         * Weak so that a cached adapter doesn't keep the Context alive.
         */
        private WeakReference<Context> ref;

        public GsonUTCDateAdapter(Context context) {
            ref = new WeakReference<>(context);
        }

        @Override
        public JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
            Context context = ref.get();
            // Once the Context has been collected, the time-zone setting can't be read, so the
            // date falls back to SimpleDateFormat's default pattern.
            if (context == null) {
                return new JsonPrimitive(new SimpleDateFormat().format(date));
            }

            // Takes the time zone from UserSettingsManager for the current Context.
            return new JsonPrimitive(DateUtils.formatUTCDateAsSystemTimeString(date,
                    "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", context, UserSettingsManager.getTimeZone(context)));
        }

        @Override
        public Date deserialize(JsonElement json, Type type, JsonDeserializationContext jsonDeserializationContext) {
            return null;
        }
    }
}
