package com.mivenia.android.ui.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.f2prateek.dart.Optional;
import com.mivenia.android.R;
import com.mivenia.android.injection.TrackViaInjector;
import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.ext.XViewExtKt;
import com.mivenia.android.lib_base_data.network.XVBaseSubscriber;
import com.mivenia.android.lib_base_data.network.request.FilterGroupRequest;
import com.mivenia.android.lib_base_data.network.request.GroupFieldValue;
import com.mivenia.android.lib_base_data.network.request.RequestOptions;
import com.mivenia.android.lib_base_data.network.response.ResponseRecords;
import com.mivenia.android.lib_base_data.offline.AndriodAccountSyncUtils;
import com.mivenia.android.lib_base_data.persistence.model.DashboardViewType;
import com.mivenia.android.lib_base_data.persistence.model.form.child.ParentRelationshipInfo;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.view.AssignedForm;
import com.mivenia.android.lib_base_data.persistence.model.view.RecordDataSource;
import com.mivenia.android.lib_base_data.persistence.model.view.XView;
import com.mivenia.android.lib_base_data.util.Styles;
import com.mivenia.android.lib_base_data.util.ViewState;
import com.mivenia.android.lib_base_data.util.ViewStateKtKt;
import com.mivenia.android.lib_base_ui.activity.AbstractCrudActivity;
import com.mivenia.android.lib_base_ui.models.PaginationHelper;
import com.mivenia.android.lib_base_ui.notifications.NotificationUtils;
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptCallback;
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptEngine;
import com.mivenia.android.lib_base_ui.xview.ViewSort;
import com.mivenia.android.lib_base_ui.util.SnackbarUtilsKt;
import com.mivenia.android.ui.forms.FormActivity;
import com.mivenia.android.ui.forms.ParentFormActivity;
import com.mivenia.android.ui.sync.SyncStatusActivity;
import com.mivenia.android.utils.ExceptionNavUtilsKt;
import com.mivenia.android.utils.XVDataServiceUtilsKt;
import com.mivenia.android.utils.ext.ActivityExtKt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * Base of every screen that shows a view: loads the view with its first page of records, keeps the
 * paging, sort and conditional-formatting state, and opens the forms of its records.
 */
public abstract class ViewActivity extends AbstractCrudActivity {

    private static final String TAG = "ViewActivity";

    @Inject
    protected WebViewScriptEngine scriptEngine;

    @InjectExtra("appId") @Optional protected Long appId;
    @InjectExtra("tableId") @Optional protected Long tableId;
    @InjectExtra("viewId") @Optional protected Long viewId;
    @InjectExtra("CHILD_VIEW_FILTER") @Optional protected FilterGroupRequest recordsFilter;
    @InjectExtra("CHILD_VIEW_PARENT_RELATIONSHIP") @Optional protected ParentRelationshipInfo parent;
    @InjectExtra("AGGREGATE_DRILLDOWN_VALUES") @Optional protected List<GroupFieldValue> drillDownValues;
    @InjectExtra("flowSearchMethod") @Optional protected String flowSearchMethod;
    @InjectExtra("flowStepName") @Optional protected String flowStepName;
    @InjectExtra("dashboardViewType") @Optional protected DashboardViewType dashboardViewType;

    /**
     * A child view is one opened from a parent record, with a filter or a parent relationship.
     */
    protected boolean isChildView;
    /**
     * A drill-down lists the records of one group of an aggregate view.
     */
    protected boolean isForDrillDown;

    protected RequestOptions requestOptions;
    protected PaginationHelper pageHelper;
    protected RecordDataSource mRecordDataSource;
    protected ViewState mViewState;

    protected ViewSort viewPrimarySort;
    protected ViewSort viewSecondarySort;
    protected ViewSort viewTertiarySort;

    protected SharedPreferences sharedPreferences;
    protected String sharedPrefsKeyPrimary;
    protected String sharedPrefsKeySecondary;
    protected String sharedPrefsKeyTertiary;

    /**
     * Subclasses that load their records themselves (the flow screen) clear this before onCreate.
     */
    protected boolean shouldFetchViewWithRecords = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are needed by amIAvailableOffline, which the base class calls from its onCreate.
        Dart.inject(this);
        updateViewExtras();
        TrackViaInjector.getInstance().getAppComponent().inject(this);

        super.onCreate(savedInstanceState);

        sharedPreferences = UserSettingsManager.getSharedPreferences(getApplicationContext());
        sharedPrefsKeyPrimary = String.format("%s_%s_%s_PRIMARY_SORT", appId, tableId, viewId);
        sharedPrefsKeySecondary = String.format("%s_%s_%s_SECONDARY_SORT", appId, tableId, viewId);
        sharedPrefsKeyTertiary = String.format("%s_%s_%s_TERTIARY_SORT", appId, tableId, viewId);

        initPageHelper();
        setupUI();

        if (dontLoadResourceImOfflineAndNotAvailable) {
            handleNotAvailableOffline();
            return;
        }

        setupRequestOptions(savedInstanceState, false);

        // The flow screen leaves its sort, like its records, to its step's fragment. Both wait for
        // the window to show the screen: the grid's fragment, which loads the sort, is found only
        // once it is visible, and the first page then comes sorted.
        if (shouldFetchViewWithRecords) {
            getWindow().getDecorView().post(() -> {
                loadSavedSort();
                getViewWithRecords();
            });
        }
    }

    /**
     * The child and drill-down flags follow the injected extras.
     */
    private void updateViewExtras() {
        isChildView = recordsFilter != null || parent != null;
        isForDrillDown = drillDownValues != null && drillDownValues.size() > 0;
    }

    protected abstract void setupUI();

    protected abstract void onFinishLoadingViewWithRecords(RecordDataSource dataSource);

    protected abstract void onErrorLoadingViewWithRecords();

    protected abstract void onFinishGettingRecordCount();

    protected abstract void loadSavedSort();

    protected void onViewLoaded(XView view) {
    }

    protected void doOnCompleted() {
    }

    protected boolean shouldDisplayAggDrillDownMissingNextStepDialog() {
        return false;
    }

    protected void initPageHelper() {
        pageHelper = new PaginationHelper(0);
    }

    public PaginationHelper getPageHelper() {
        return pageHelper;
    }

    @Nullable
    public RecordDataSource getRecordDataSource() {
        return mRecordDataSource;
    }

    /**
     * Builds the request options of the view from the extras. After a turn the saved page, with
     * the record count it lies in, and the saved search (none once cleared) are restored.
     */
    protected void setupRequestOptions(@Nullable Bundle bundle, boolean isSortRequest) {
        requestOptions = new RequestOptions();
        requestOptions.setViewId(viewId);
        requestOptions.setFlowId(flowId);
        requestOptions.setFlowStepId(flowStepId);
        requestOptions.setQuery(bundle != null && bundle.containsKey("QUERY")
                ? bundle.getString("QUERY") : getIntent().getStringExtra("SEARCH_QUERY"));

        if (recordsFilter != null) {
            requestOptions.addFilter(recordsFilter);
        }
        if (isForDrillDown) {
            requestOptions.setGroupFieldValues(drillDownValues);
        }
        if (bundle != null && bundle.containsKey("PAGE")) {
            // Without the count the page helper takes the page for past the last one.
            pageHelper.setTotalRecordsInView(bundle.getLong("RECORD_COUNT"));
            int page = bundle.getInt("PAGE");
            pageHelper.setCurrentPage(page);
            requestOptions.setPage(page);
        }
        if (isSortRequest) {
            applySortToRequestOptions();
        }
    }

    /**
     * Keeps what setupRequestOptions restores beside the page: the record count and the search.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("RECORD_COUNT", pageHelper.getNumOfRecords());
        if (requestOptions != null) {
            outState.putString("QUERY", requestOptions.getQuery());
        }
    }

    /**
     * The saved sorts go into the request as comma-joined field ids and directions.
     */
    private void applySortToRequestOptions() {
        List<String> fields = new ArrayList<>(3);
        List<String> ascending = new ArrayList<>(3);
        for (ViewSort sort : new ViewSort[]{viewPrimarySort, viewSecondarySort, viewTertiarySort}) {
            if (sort == null) continue;
            fields.add(String.valueOf(sort.fieldId));
            ascending.add(sort.getOrderByString());
        }
        if (fields.isEmpty()) {
            requestOptions.removeOrderFields();
            requestOptions.removeAscending();
            return;
        }
        requestOptions.setSortingFields(android.text.TextUtils.join(",", fields), android.text.TextUtils.join(",", ascending));
    }

    /**
     * Loads the view, then the current page of its records, and hands both to the subclass.
     */
    protected void getViewWithRecords() {
        if (appId == null || tableId == null || viewId == null) return;
        if (requestOptions == null) {
            setupRequestOptions(null, true);
        } else {
            // A level whose saved sort is gone (cleared by _resetViewSort) is dropped here too.
            if (!sharedPreferences.contains(sharedPrefsKeyPrimary)) viewPrimarySort = null;
            if (!sharedPreferences.contains(sharedPrefsKeySecondary)) viewSecondarySort = null;
            if (!sharedPreferences.contains(sharedPrefsKeyTertiary)) viewTertiarySort = null;
            applySortToRequestOptions();
        }

        final RequestOptions options = requestOptions;
        final long appId = this.appId;
        final long tableId = this.tableId;
        final long viewId = this.viewId;

        subscribeTo(xvDataService.getViewObservableWithSyncTime(appId, tableId, viewId, null, null)
                .flatMap(new Func1<XView, Observable<RecordDataSource>>() {
                    @Override
                    public Observable<RecordDataSource> call(final XView view) {
                        view.setAppId(appId);
                        view.setTableId(tableId);
                        // Drill-down lists are never loaded as aggregates.
                        final boolean isAggregated = XViewExtKt.getShouldDisplayAsAggregateView(view) && !isForDrillDown;
                        // Lanes, the scheduler and charts take more records than a grid page.
                        final int max = XVDataServiceUtilsKt.getRequestOptionMax(view, options);
                        if (max > 0) {
                            options.setMax(max);
                        }

                        final Observable<ResponseRecords> recordsObservable;
                        if (options.hasGroupFieldValues()) {
                            recordsObservable = xvDataService.getDrillDownForAggregateObservable(
                                    appId, tableId, options, options.getGroupFieldValues());
                        } else if (options.hasFilter()) {
                            recordsObservable = xvDataService.getFilteredRecordsObservable(
                                    appId, tableId, options, options.getFilter(), isAggregated);
                        } else {
                            recordsObservable = xvDataService.getRecordsObservable(
                                    appId, tableId, viewId, options, isAggregated);
                        }

                        final Observable<RecordDataSource> page = recordsObservable.map(new Func1<ResponseRecords, RecordDataSource>() {
                            @Override
                            public RecordDataSource call(ResponseRecords responseRecords) {
                                List<Record> records = responseRecords.getRecordList();
                                if (records == null) records = new ArrayList<>();
                                // A full page (max 26 for a grid) means another page follows; its
                                // last record is dropped.
                                boolean hasAnotherPage = records.size() == options.getMax();
                                if (hasAnotherPage) {
                                    records.remove(options.getMax() - 1);
                                }
                                for (Record record : records) {
                                    record.setAppId(appId);
                                    record.setTableId(tableId);
                                    record.setViewId(viewId);
                                    record.setType("record");
                                }
                                RecordDataSource dataSource = new RecordDataSource(view, records, isAggregated);
                                dataSource.setHasAnotherPage(hasAnotherPage);
                                return dataSource;
                            }
                        });
                        if (!isAggregated) {
                            return page;
                        }
                        // The totals row of an aggregate view is the same records grouped over
                        // the whole table.
                        final RequestOptions totalOptions = new RequestOptions();
                        totalOptions.setViewId(viewId);
                        totalOptions.setGroupWholeTable();
                        totalOptions.setQuery(options.getQuery());
                        final Observable<ResponseRecords> totals = options.hasFilter()
                                ? xvDataService.getFilteredRecordsObservable(appId, tableId, totalOptions, options.getFilter(), true)
                                : xvDataService.getRecordsObservable(appId, tableId, viewId, totalOptions, true);
                        return Observable.zip(page, totals, (dataSource, total) -> {
                            dataSource.setSummaryTotalRecords(total.getRecordList());
                            return dataSource;
                        });
                    }
                }), new XVBaseSubscriber<RecordDataSource>() {

            @Override
            public void onStart() {
                showProgress("Loading View...");
            }

            @Override
            public void onXVNext(RecordDataSource recordDataSource) {
                mRecordDataSource = recordDataSource;
                mRecordDataSource.setFieldIdsOnData();
                // The rules engine needs the view before the records of a page are set in it.
                scriptEngine.initViewRulesEngine(recordDataSource.getView(), isForDrillDown);
                onViewLoaded(recordDataSource.getView());
                onFinishLoadingViewWithRecords(recordDataSource);
            }

            @Override
            public void onCompleted() {
                doOnCompleted();
            }

            @Override
            public void onOfflineFailure(Throwable e) {
                dismissProgress();
                Timber.tag(TAG).w(e, "View not available offline");
                handleNotAvailableOffline();
                onErrorLoadingViewWithRecords();
            }

            @Override
            public void onMaintenanceModeFailure(Throwable e) {
                onGeneralFailure(e);
            }

            @Override
            public void onGeneralFailure(Throwable e) {
                dismissProgress();
                Timber.tag(TAG).e(e, "Failed to load view with records.");
                showSnackNonSevereError(getString(R.string.error_load_view_failed));
                onErrorLoadingViewWithRecords();
            }
        });
    }

    public void refresh() {
        getViewWithRecords();
    }

    /**
     * Restarts the rules engine, for example after the process was recreated.
     */
    protected void reinitializeScriptEngine() {
        scriptEngine.startUpWebView(getApplicationContext(), new WebViewScriptCallback(this) {
            @Override
            public void onScriptRun(Object data) {
            }
        });
    }

    /**
     * Styles of a field of a record from the conditional formatting rules; a null field id gives
     * the record's styles.
     */
    @Nullable
    public Styles getFieldStyles(String recordKey, @Nullable Long fieldId) {
        return ViewStateKtKt.getFieldStyles(mViewState, recordKey, fieldId);
    }

    @Nullable
    public Styles getTotalRowStyles() {
        return mViewState == null ? null : mViewState.getTotalRow();
    }

    /**
     * Opens a create form of the view's table. The bundle's extras are passed on to the form.
     */
    public void launchCreateForm(Bundle bundle) {
        Bundle extras = buildFormExtras();
        if (mRecordDataSource != null) {
            AssignedForm assignedForms = mRecordDataSource.getView().getAssignedForms();
            if (assignedForms != null && assignedForms.getAssignedCreateFormId() != null) {
                extras.putLong("formId", assignedForms.getAssignedCreateFormId());
            }
        }
        if (bundle != null) {
            extras.putAll(bundle);
        }
        Intent intent = new Intent(this, FormActivity.class);
        intent.putExtras(extras);
        startActivityForResult(intent, 1000);
    }

    public void launchViewEditForm(long recordId) {
        launchViewEditForm(recordId, new Bundle(), false);
    }

    /**
     * Opens a record of the view in its view/edit form. Inside a flow the flow decides the next
     * step for the record instead.
     */
    public void launchViewEditForm(long id, Bundle bundle, boolean isFromSearch) {
        if (isFlow()) {
            flowService.routeToNextStep(this, flowId, id, viewId, shouldDisplayAggDrillDownMissingNextStepDialog());
            return;
        }

        Bundle extras = buildFormExtras();
        if (mRecordDataSource != null) {
            AssignedForm assignedForms = mRecordDataSource.getView().getAssignedForms();
            if (assignedForms != null) {
                Long formId = assignedForms.getAssignedViewEditFormId() != null
                        ? assignedForms.getAssignedViewEditFormId()
                        : assignedForms.getAssignedCreateFormId();
                if (formId != null) {
                    extras.putLong("formId", formId);
                    extras.putLong("viewEditFormId", formId);
                }
            }
        }
        extras.putLong("recordId", id);
        extras.putBoolean("FROM_SEARCH", isFromSearch);
        extras.putBoolean("is_overlay_child_form", isOverlayChildForm);
        if (bundle != null) {
            extras.putAll(bundle);
        }
        Intent intent = new Intent(this, FormActivity.class);
        intent.putExtras(extras);
        startActivityForResult(intent, 2000);
    }

    /**
     * A create (1000) or view/edit (2000) form that saved or deleted its record answers RESULT_OK:
     * the records are loaded again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 1000 || requestCode == 2000) && resultCode == RESULT_OK) {
            // The form that opened this child view refreshes its counts on RESULT_OK.
            setResult(RESULT_OK);
            refresh();
        }
    }

    private Bundle buildFormExtras() {
        Bundle extras = new Bundle();
        if (appId != null) extras.putLong("appId", appId);
        if (tableId != null) extras.putLong("tableId", tableId);
        if (viewId != null) extras.putLong("viewId", viewId);
        if (parent != null) {
            extras.putSerializable("CHILD_VIEW_PARENT_RELATIONSHIP", parent);
        }
        if (flowId != null) extras.putLong("flowId", flowId);
        if (flowStepId != null) extras.putLong("flowStepId", flowStepId);
        return extras;
    }

    public Intent getParentFormIntent() {
        return new Intent(this, ParentFormActivity.class);
    }

    /**
     * Asks the read sync to refresh the offline copy of this view.
     */
    protected void syncCurrentView() {
        if (isOffline) {
            showSnackNonSevereError(getString(R.string.no_sync_when_offline));
            return;
        }
        AndriodAccountSyncUtils.runResourceReadSyncForOneView(this, viewId, tableId, appId);
    }

    /**
     * Aggregate views are not recalculated offline, which the subtitle tells the user.
     */
    protected void handleOfflineViewsThatDontUpdate() {
        if (isOffline && mRecordDataSource != null && mRecordDataSource.isAggregateView()) {
            setActionBarSubTitle(getString(R.string.view_doesnt_update_offline));
        }
    }

    /**
     * A search or barcode search requested by a shortcut cannot run on this view.
     */
    protected void showErrorToastIfSearchRequested(View coordinatorLayout) {
        Bundle extras = getIntent().getExtras();
        if (extras != null
                && (extras.getBoolean("searchRequested", false) || extras.getBoolean("barcodeSearchRequested", false))) {
            SnackbarUtilsKt.showSnackSevereError(this, coordinatorLayout,
                    getString(R.string.shortcut_search_error), null, null, 7000);
        }
    }

    @Override
    public boolean amIAvailableOffline() {
        if (appId == null || viewId == null || xvDataService == null) return super.amIAvailableOffline();
        return xvDataService.cachedResourceMetaDataService.isViewAvailableOffline(appId, viewId);
    }

    @Override
    protected void handleNotAvailableOffline() {
        isOffline = true;
        dismissProgress();
        NotificationUtils.showInfoDialog(this, getString(R.string.general_error_title),
                getString(R.string.view_not_available_offline), dialogInterface -> goToHomePage());
        setActionBarTitle(getString(R.string.resource_not_available_offline_action_bar));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 300) {
            Intent intent = new Intent(this, SyncStatusActivity.class);
            intent.putExtra("show_sync_errors", false);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onAppEnteredForeground() {
    }

    @Override protected void launchLockScreenActivity() { ActivityExtKt.startLockscreenActivity(this); }
    @Override protected void launchLoginActivityForResult() { ExceptionNavUtilsKt._startLoginActivityForResult(this); }
    @Override protected void launchLoginActivityNewTask() { ExceptionNavUtilsKt._startLoginActivityNewTask(this); }
    @Override protected void launchMaintenanceActivity() { ExceptionNavUtilsKt._startMaintenanceActivity(this); }
    @Override protected void launchVersionMismatchActivity() { ExceptionNavUtilsKt._startVersionMismatchActivity(this); }
}
