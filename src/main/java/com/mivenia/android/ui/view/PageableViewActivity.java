/*
 * Loads a view's records one page at a time and keeps the paging controls, the record count and
 * the script engine in step with the loaded page. When a view loads, askApiForCountRows picks one
 * of three count calls, and updatePagingCountFromApi feeds the count to pageHelper, refreshes the
 * buttons and label, and reloads if the page count shrank. A page button click goes through
 * runPagingTask, which fetches the page from one of three observables, trims the look-ahead record
 * and builds a new RecordDataSource. onXVNext then stores it, refreshes the paging UI and hands
 * the records to setViewRulesEngineRecords, which ends in the subclass hook onViewStateReady.
 * mRecordDataSource, requestOptions, pageHelper and the two visibility flags are shared across all
 * of these steps.
 */
package com.mivenia.android.ui.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivenia.android.R;
import com.mivenia.android.injection.TrackViaInjector;
import com.mivenia.android.lib_base_data.ext.XViewExtKt;
import com.mivenia.android.lib_base_data.network.XVBaseSubscriber;
import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo;
import com.mivenia.android.lib_base_data.network.callbacks.XVNetworkCallbackNoOpOnError;
import com.mivenia.android.lib_base_data.network.request.RequestOptions;
import com.mivenia.android.lib_base_data.network.response.ResponseRecords;
import com.mivenia.android.lib_base_data.network.response.ViewSummary;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.view.RecordDataSource;
import com.mivenia.android.lib_base_data.persistence.model.view.XView;
import com.mivenia.android.lib_base_data.util.ViewState;
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptCallback;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * An activity whose records are loaded one page at a time, with buttons to move between pages.
 */

public abstract class PageableViewActivity extends ViewActivity {

    private static final String TAG = "PageableViewActivity";
    @BindView(R.id.paging_actions)
    protected View pagingBar;
    @BindView(R.id.one_page_record_view)
    protected View onePageRecordView;
    @BindView(R.id.page_left)
    protected ImageButton pageLeftButton;
    @BindView(R.id.current_page)
    protected XVTextView currentPageTitle;
    @BindView(R.id.page_right)
    protected ImageButton pageRightButton;
    /**
     * These flags are set by getPageTitle and setPagingInfo, but the views only change when
     * updatePagingBarVisibility applies them.
     */
    protected boolean pagingBarVisible;
    protected boolean onePageRecordViewVisible;

    @OnClick(R.id.page_right)
    protected void didClickNextPageButton() {
        // Clicking before any options exist creates default options, so the page number has
        // somewhere to be stored.
        if (requestOptions == null) {
            requestOptions = new RequestOptions();
        }
        // pageHelper supplies the target page; this method does not check that the page exists,
        // and it only follows the button's enabled state set by updatePagingButton.
        requestOptions.setPage(pageHelper.getNextPageNumber());
        runPagingTask(requestOptions);
    }

    @OnClick(R.id.page_left)
    protected void didClickPreviousPageButton() {
        if (requestOptions == null) {
            requestOptions = new RequestOptions();
        }
        requestOptions.setPage(pageHelper.getPreviousPageNumber());
        runPagingTask(requestOptions);
    }

    /**
     * Completion needs no work here; page-turn progress is dismissed in runPagingTask's own
     * subscriber.
     */
    @Override
    protected void doOnCompleted() {
    }

    protected String getTotalNumberOfRecords() {
        // For example, a helper holding 42 records yields "(42 Total Records)".
        return String.format("(%d Total Records)", pageHelper.getNumOfRecords());
    }

    protected String getPageTitle() {
        final String msg;

        // Both numbers from pageHelper are zero-based indexes, so one is added for display:
        // current 0 and total 2 give "Page 1 of 3 ".
        int currentPageNumber = pageHelper.getCurrentPageNumber() + 1;
        int totalPages = pageHelper.getTotalPages() + 1;
        // Besides building the title, this sets the visibility flags; updatePagingBarVisibility
        // must still be called for the views to change, and a single page yields an empty title.
        if (pageHelper.hasOnePage()) {
            pagingBarVisible = false;
            onePageRecordViewVisible = true;
            msg = "";

        } else {
            pagingBarVisible = true;
            onePageRecordViewVisible = false;
            msg = String.format("Page %d of %d ", currentPageNumber, totalPages);

        }
        return msg;
    }

    @Override
    @CallSuper
    protected void onFinishLoadingViewWithRecords(RecordDataSource dataSource) {
        mRecordDataSource = dataSource;
        // An empty result never reaches the script engine from here, so onViewStateReady is not
        // called for it; false marks this as the initial load rather than a page turn.
        if (dataSource.getTotalRecords() > 0) setViewRulesEngineRecords(false);
    }

    @Override
    protected void getViewWithRecords() {
        super.getViewWithRecords();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the zero-based current page under the key "PAGE".
        outState.putInt("PAGE", getPageHelper().getCurrentPageNumber());
        super.onSaveInstanceState(outState);
    }

    /******************************************************************************************************
     * Sets the records of the current page in the script engine and then retrieves
     * the {@link ViewState} scripting object.
     *****************************************************************************************************/
    protected void setViewRulesEngineRecords(final boolean isPageTurn) {

        // The resource is decremented exactly once on each callback path below, using the same
        // name string, so the two must stay identical.
        TrackViaInjector.getInstance().getAppComponent().getIdlingResourceManager()
                .incrementIdlingResource("PageableViewActivity.setViewRulesEngineRecords");

        scriptEngine.setViewRulesEngineRecords(mRecordDataSource.getRecords(),
                new WebViewScriptCallback(this) {
                    @Override
                    public void onScriptRun(Object callbackResult) {

                        // The engine may be gone by the time the callback arrives; the view state
                        // is then skipped, but the idling resource is still released.
                        if (scriptEngine == null) {
                            TrackViaInjector.getInstance().getAppComponent().getIdlingResourceManager()
                                    .decrementIdlingResource("PageableViewActivity.setViewRulesEngineRecords");
                            return;
                        }

                        // The view state is requested only after the records have been set, so it
                        // reflects the page that was just loaded.
                        scriptEngine.getViewState(new WebViewScriptCallback<ViewState>(PageableViewActivity.this) {
                            @Override
                            public void onScriptRun(ViewState viewState) {

                                mViewState = viewState;

                                // isPageTurn lets the subclass tell the first load (false) from a
                                // page turn (true).
                                onViewStateReady(isPageTurn);

                                TrackViaInjector.getInstance().getAppComponent().getIdlingResourceManager()
                                        .decrementIdlingResource("PageableViewActivity.setViewRulesEngineRecords");
                            }
                        });
                    }
                });

        // Aggregate totals are passed right after the records call is issued, without waiting for
        // its callback.
        if (mRecordDataSource.getSummaryTotalRecords()!=null) {
            scriptEngine.setViewRulesEngineAggregateRecords(mRecordDataSource.getSummaryTotalRecords());
        }
    }

    /**
     * Called once mViewState holds the script engine's state for the current records.
     */
    protected abstract void onViewStateReady(boolean isPageTurn);

    protected abstract void handleResultsOfPageTurn();

    /*******************************************************************************************************
     * A user hit either the left or right page button and a new set of record should be loaded and displayed
     * on the current screen.
     * @param requestOptions options for retrieving records
     ******************************************************************************************************/
    private void runPagingTask(RequestOptions requestOptions) {

        // Before the first load has stored a data source, there is no view to page through, so the
        // click is ignored.
        if (mRecordDataSource == null) return;

        final XView view = mRecordDataSource.getView();
        final String pluralItemName = view.getItemLabelPlural();
        final String progressMsg;

        // With a plural label such as "Tasks" the message reads "Fetching more Tasks"; an empty
        // label falls back to a generic message.
        if (TextUtils.isEmpty(pluralItemName)) {
            progressMsg = "Fetching more records";
        } else {
            progressMsg = String.format("Fetching more %s", pluralItemName);
        }
        // Drill-down screens never request aggregated data, even when the view would otherwise
        // display as an aggregate.
        final boolean isAggregated = XViewExtKt.getShouldDisplayAsAggregateView(view) && !isForDrillDown;
        final Observable<ResponseRecords> dataObservable;

        // Group field values (a drill-down) take precedence over a filter, and a filter takes
        // precedence over the plain view; the drill-down call is not told about aggregation.
        if (requestOptions.hasGroupFieldValues()) {
            dataObservable = xvDataService.getDrillDownForAggregateObservable(
                    appId, tableId, requestOptions, requestOptions.getGroupFieldValues());
        } else if (requestOptions.hasFilter()) {
            dataObservable = xvDataService.getFilteredRecordsObservable(
                    appId, tableId, requestOptions,
                    requestOptions.getFilter(),
                    isAggregated);
        } else {
            dataObservable = xvDataService.getRecordsObservable(
                    appId, tableId, requestOptions.getViewId(),
                    requestOptions,
                    isAggregated);
        }

        subscribeTo(dataObservable
                .flatMap(new Func1<ResponseRecords, Observable<RecordDataSource>>() {
                    @Override
                    public Observable<RecordDataSource> call(ResponseRecords records) {
                        boolean hasAnotherPage;
                        List<Record> rawRecords = records.getRecordList();

                        // A full page means the server has more, so the extra last record is
                        // dropped and only used as a flag: with max 26, 26 results keep 25 with
                        // hasAnotherPage true, while 20 results keep all 20 with false.
                        if (rawRecords.size() == PageableViewActivity.this.requestOptions.getMax()) {
                            rawRecords.remove(PageableViewActivity.this.requestOptions.getMax() - 1);
                            hasAnotherPage = true;
                        } else {
                            hasAnotherPage = false;
                        }

                        // The new source reuses the view from the current data source, so page
                        // turns stay on the same view.
                        RecordDataSource recordDataSource = new RecordDataSource(view, rawRecords, isAggregated);
                        recordDataSource.setHasAnotherPage(hasAnotherPage);
                        // The totals of an aggregate view are the same on every page.
                        recordDataSource.setSummaryTotalRecords(mRecordDataSource.getSummaryTotalRecords());

                        return Observable.just(recordDataSource);
                    }
                }), new XVBaseSubscriber<RecordDataSource>() {

                    @Override
                    public void onStart() {
                        // Progress is shown as the subscription starts, before the request is
                        // made.
                        showProgress(progressMsg);
                    }

                    @Override
                    public void onMaintenanceModeFailure(Throwable e) {
                        // Maintenance mode is handled like any other failure: progress is
                        // dismissed and the error is logged, with no message shown to the user.
                        onGeneralFailure(e);
                    }

                    @Override
                    public void onGeneralFailure(Throwable error) {
                        dismissProgress();
                        Timber.tag(TAG).e(error, "Failed paging records.");
                    }

                    @Override
                    public void onOfflineFailure(Throwable error) {
                        dismissProgress();

                        // Offline is the only failure that tells the user; the subscription is
                        // then dropped, so no later page events arrive.
                        showSnackNonSevereError(PageableViewActivity.this.getString(R.string.page_not_available_offline));

                        unsubscribe();
                    }

                    @Override
                    public void onXVNext(RecordDataSource recordDataSource) {
                        // The data source is replaced first because the paging UI update and the
                        // script engine both read mRecordDataSource, and field ids are set on the
                        // data before either uses it.
                        mRecordDataSource = recordDataSource;
                        mRecordDataSource.setFieldIdsOnData();
                        updatePagingUiPostPageTurn();
                        setViewRulesEngineRecords(true);
                    }

                    @Override
                    public void onCompleted() {
                        // Success dismisses progress here; each failure handler dismisses it on
                        // its own.
                        dismissProgress();
                    }
                });
    }

    @Override
    protected void onViewLoaded(XView view) {
        // Every loaded view triggers a separate count request, and the paging controls are
        // refreshed only when that count returns.
        askApiForCountRows(view);
    }

    /*******************************************************************************************************
     * The record count is requested from the api in a separate call.
     *******************************************************************************************************/
    protected void askApiForCountRows(final XView view) {

        // Only a non-null "query" entry is carried into the unfiltered count request; all other
        // request parameters are left out.
        Map<String, Object> responseParams = requestOptions.getParamMap();
        Map<String, Object> queryParams = new HashMap<>(1);

        if (responseParams.containsKey("query") && responseParams.get("query") != null) {
            queryParams.put("query", responseParams.get("query"));
        }

        // The count's aggregate flag comes from isAggregateView on the view, and drill-down
        // screens always count plain records.
        final boolean isAggregateForCountRows = view.isAggregateView() && !isForDrillDown;

        // The three branches follow the same precedence as runPagingTask; the filtered branch
        // passes recordsFilter rather than the filter held in requestOptions.
        if (requestOptions.hasGroupFieldValues()) {
            xvDataService.getDrillDownRecordCount(appId, tableId, viewId, requestOptions,
                    requestOptions.getGroupFieldValues(),
                    new XVNetworkCallbackNoOpOnError<ViewSummary>() {
                        @Override
                        public void onSuccess(ViewSummary viewSummary, HttpRequestInfo requestInfo) {
                            updatePagingCountFromApi(viewSummary);
                        }
                    });

        } else if (requestOptions.hasFilter()) {

            xvDataService.getFilteredViewRecordCount(appId, tableId, viewId,
                    requestOptions,
                    recordsFilter,
                    isAggregateForCountRows,
                    new XVNetworkCallbackNoOpOnError<ViewSummary>() {
                        @Override
                        public void onSuccess(ViewSummary viewSummary, HttpRequestInfo requestInfo) {
                            updatePagingCountFromApi(viewSummary);
                        }
                    });
        } else {

            xvDataService.getUnFilteredViewRecordCount(appId, tableId, viewId,
                    queryParams,
                    isAggregateForCountRows,
                    new XVNetworkCallbackNoOpOnError<ViewSummary>() {
                        @Override
                        public void onSuccess(ViewSummary viewSummary, HttpRequestInfo requestInfo) {
                            updatePagingCountFromApi(viewSummary);
                        }
                    });
        }
    }

    /******************************************************************************************************
     * Updates the paging controls from the record count returned by the api. If the number of pages
     * shrank, the records are reloaded.
     *****************************************************************************************************/
    protected void updatePagingCountFromApi(ViewSummary viewSummary) {

        // getTotalPages is the last page index, so the values before and after the new count are
        // compared: if it drops from 4 to 2 with no query, the page is set to 2 (the new last
        // page) and records are reloaded.
        int previousTotalNumberOfPages = pageHelper.getTotalPages();
        pageHelper.setTotalRecordsInView(viewSummary.count);
        int currentTotalNumberOfPages = pageHelper.getTotalPages();

        // Button states come from pageHelper after the new count is applied, so they match the new
        // total.
        updatePagingButton(pageLeftButton, pageHelper.hasPreviousPage());
        updatePagingButton(pageRightButton, pageHelper.hasNextPage());
        setPagingInfo();

        if (previousTotalNumberOfPages > currentTotalNumberOfPages && requestOptions.getQuery() == null) {
            requestOptions.setPage(currentTotalNumberOfPages);
            getViewWithRecords();
        }

        // This runs whether or not a reload was started.
        onFinishGettingRecordCount();
    }

    protected void updatePagingUiPostPageTurn() {

        // Same refresh as after a count, but driven by the page that was just loaded.
        updatePagingButton(pageLeftButton, pageHelper.hasPreviousPage());
        updatePagingButton(pageRightButton, pageHelper.hasNextPage());
        setPagingInfo();

        // For example, when pageHelper expects a next page but the fetched page came back short, a
        // new count is requested.
        if (mRecordDataSource.hasAnotherPage() != pageHelper.hasNextPage()) {
            //The loaded page disagrees with the known count, so ask the api for a new record count.
            askApiForCountRows(mRecordDataSource.getView());
        } else {
            //Empty page, so ask the api to re-set the count.
            if (mRecordDataSource.getTotalRecords() == 0) {
                askApiForCountRows(mRecordDataSource.getView());
            }
        }
    }

    /**
     * Unlike getPageTitle, this writes the label itself and applies the visibility; with only one
     * page the label text is left unchanged.
     */
    private void setPagingInfo() {

        int currentPageNumber = pageHelper.getCurrentPageNumber() + 1;
        int totalPages = pageHelper.getTotalPages() + 1;
        String msg;
        if (pageHelper.hasOnePage()) {
            pagingBarVisible = false;
            onePageRecordViewVisible = true;
        } else {
            pagingBarVisible = true;
            onePageRecordViewVisible = false;

            msg = String.format("Page %d of %d ", currentPageNumber, totalPages);
            if (currentPageTitle != null) {
                currentPageTitle.setText(msg);
            }
        }
        updatePagingBarVisibility();
    }

    private void updatePagingButton(@Nullable ImageButton imageButton,
                                    boolean enabled) {

        // A null button is skipped; a disabled button is drawn at alpha 100 of 255, so it looks
        // dimmed while enabled ones stay fully opaque.
        if (imageButton != null) {
            imageButton.setEnabled(enabled);
            imageButton.setImageAlpha(enabled ? 255 : 100);
        }
    }

    protected boolean isPagingButtonEnabled(boolean isPrevious) {
        // true checks the previous page and false the next, the same checks used for the button
        // states.
        return isPrevious ? pageHelper.hasPreviousPage()
                : pageHelper.hasNextPage();
    }

    protected void updatePagingBarVisibility() {
        // Each view is null-checked because a layout may lack it; GONE also frees the space the
        // view would take.
        if (pagingBar != null) {
            if (pagingBarVisible) {
                pagingBar.setVisibility(View.VISIBLE);
            } else {
                pagingBar.setVisibility(View.GONE);
            }
        }
        if (onePageRecordView != null) {
            if (onePageRecordViewVisible) {
                onePageRecordView.setVisibility(View.VISIBLE);
            }else{
                onePageRecordView.setVisibility(View.GONE);
            }
        }
    }
}
