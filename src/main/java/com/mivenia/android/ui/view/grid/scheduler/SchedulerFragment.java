/*
 * Shows a record view as a scheduler page in a WebView and feeds it data over the JavaScript
 * bridge. init fetches parent records first for timeline views, then the WebView is created, and
 * each finished page load calls render, which asks the page to clear. When the page calls
 * onClearComplete, records go over in chunks of 100, each acknowledged by onRecordsPageLoaded,
 * until renderFinalStep sends the view and parent records. The record source comes through
 * activityCallback, so it must be set before loading starts. mWebView is shared state, created on
 * the UI thread and cleared in onDestroy.
 */
package com.mivenia.android.ui.view.grid.scheduler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mivenia.android.R;
import com.mivenia.android.injection.TrackViaInjector;
import com.mivenia.android.lib_base_data.network.XVBaseSubscriber;
import com.mivenia.android.lib_base_data.network.data.XVDataService;
import com.mivenia.android.lib_base_data.network.request.RequestOptions;
import com.mivenia.android.lib_base_data.network.response.ResponseRecords;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.view.RecordDataSource;
import com.mivenia.android.lib_base_data.persistence.model.view.XView;
import com.mivenia.android.lib_base_data.util.BuildConfigUtilsKt;
import com.mivenia.android.lib_base_data.util.SystemUtils;
import com.mivenia.android.lib_base_ui.activity.AbstractCrudActivity;
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptEngine;
import com.mivenia.android.ui.view.grid.fragment.GridFragmentActivityCallback;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class SchedulerFragment extends Fragment {
    private String TAG = SchedulerFragment.class.getName();
    private static final String JAVA_SCRIPT_INTERFACE_NAME = "android";
    private static final String SCHEDULER_HTML_PATH = "file:///android_asset/scripts/scheduler.html";
    /**
     * Set only for timeline views; otherwise it stays null and Gson writes null into the final
     * render call.
     */
    private List<Record> mParentRecords;
    private GridFragmentActivityCallback activityCallback;

    private String mViewType;

    // the WebView that holds Scheduler HTML that renders the UI.
    private WebView mWebView;

    @Inject
    XVDataService xvDataService;

    @BindView(R.id.schedulerWebViewContainer)
    FrameLayout schedulerWebViewContainer;

    @Inject
    Gson gson;


    /**
     * Requests up to 1000 records of the timeline's parent view from its related table in the
     * view's app.
     */
    private Observable<ResponseRecords> fetchParentRecords() {
        XView xView = getRecordDataSource().getView();
        Long parentViewId = xView.getChartAttributes().getTimelineParentViewId();
        Long parentTableId = xView.getChartAttributes().getTimelineFieldRelatedTableId();
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.setMax(1000);
        requestOptions.setViewId(parentViewId);
        return xvDataService.getRecordsObservable(xView.getAppId(), parentTableId, parentViewId, requestOptions, false);
    }

    public void init(String viewType) {
        this.mViewType = viewType;

        RecordDataSource recordDataSource = getRecordDataSource();
        // Non-timeline views, or no record source at all, go straight to the WebView, and only
        // timeline views wait for parent records.
        if (recordDataSource == null || !recordDataSource.getView().getChartAttributes().getViewTypeTimeline()) {
            initWebView();
        } else {
            Observable<ResponseRecords> parentRecordsObservable = fetchParentRecords();
            ((AbstractCrudActivity) getActivity()).subscribeTo(parentRecordsObservable, new XVBaseSubscriber<ResponseRecords>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onGeneralFailure(Throwable e) {
                    // Every failure, including offline and maintenance mode which delegate here,
                    // hides progress and shows an error, and no WebView is created on this path.
                    activityCallback.dismissProgress();
                    activityCallback.showSnackNonSevereError(getString(R.string.error_load_view_failed));
                    Timber.tag(TAG).e(e.getMessage());
                }

                @Override
                public void onOfflineFailure(Throwable e) {
                    onGeneralFailure(e);
                }

                @Override
                public void onMaintenanceModeFailure(Throwable e) {
                    onGeneralFailure(e);
                }

                @Override
                public void onXVNext(ResponseRecords responseRecords) {
                    mParentRecords = responseRecords.getRecordList();
                    // The WebView must be created on the UI thread, and this result may arrive on
                    // another thread. render() creates the page only if none was made meanwhile.
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            render();
                        }
                    });
                }
            });
        }

    }

    /**
     * Sends records from offset up to offset plus 100, clipped to the list size; with 250 records,
     * offset 200 sends indices 200 to 249. offset must not exceed the size, or subList throws.
     */
    public void loadRecords(final int offset) {
        List<Record> recordList = getRecordDataSource().getRecords();
        int nextOffset = offset + 100;
        int endIndex = nextOffset > recordList.size() ? recordList.size() : nextOffset;
        final List<Record> subList = recordList.subList(offset, endIndex);
        // Serialization happens on the calling thread, and only the WebView call is posted.
        final String recordsString = gson.toJson(subList);

        WebViewScriptEngine.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // onDestroy may have destroyed the WebView before this runnable runs.
                if (mWebView == null) return;
                // The JSON array is inlined into the script as a literal, followed by the offset.
                mWebView.loadUrl("javascript:appendInputRecords(" + recordsString + "," + offset + ");");
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root =  inflater.inflate(R.layout.fragment_scheduler, container, false);
        ButterKnife.bind(this, root);
        // Injection fills xvDataService and gson, which init, loadRecords and renderFinalStep
        // need.
        TrackViaInjector.getInstance().getAppComponent().inject(this);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling mWebView after destroy makes runnables that are still queued skip their script.
        if (schedulerWebViewContainer != null) {
            schedulerWebViewContainer.removeAllViews();
        }
        if (mWebView != null) {
            mWebView.removeJavascriptInterface(JAVA_SCRIPT_INTERFACE_NAME);
            mWebView.destroy();
            mWebView = null;
        }
    }

    @JavascriptInterface
    public void onRecordsPageLoaded(int offset) {
        List<Record> recordList = getRecordDataSource().getRecords();
        int nextOffset = offset + 100;
        if (nextOffset >= recordList.size()) {
            renderFinalStep();
        } else {
            loadRecords(nextOffset);
        }
    }

    /**
     * The first call creates the WebView, whose onPageFinished calls render again and now takes
     * the clear branch; later calls only clear the page's records.
     */
    public void render() {
        if (mWebView == null) {
            initWebView();
        } else {
            mWebView.loadUrl("javascript:clearInputRecords();");
        }
    }

    public void renderFinalStep() {
        XView xView = getRecordDataSource().getView();
        // prepareForJSBundle must run before serialization so the JSON includes whatever it
        // changes.
        xView.prepareForJSBundle();
        final String xViewString = gson.toJson(xView);
        final String parentRecordsString = gson.toJson(mParentRecords);

        WebViewScriptEngine.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mWebView == null) return;
                // recordsToLoad is a name resolved by the page script, not data from Java, and the
                // view type is passed as a quoted string.
                mWebView.loadUrl("javascript:render('" + mViewType + "'," + xViewString + ", recordsToLoad," + parentRecordsString + ");");
                // Progress is hidden only while the fragment is still attached.
                if (getActivity() != null) activityCallback.dismissProgress();
            }
        });
    }

    public String getViewType() {
        return mViewType;
    }

    public void setViewType(String mViewType) {
        this.mViewType = mViewType;
    }

    private void initWebView() {
        // Because it is built on the application context, the WebView holds no reference to the
        // activity.
        mWebView = new WebView(getContext().getApplicationContext());
        schedulerWebViewContainer.addView(mWebView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Timber.tag(TAG).i("(" + consoleMessage.lineNumber() + ") " + consoleMessage.message()
                                + " on \"" + consoleMessage.sourceId() + "\"");

                // Returning true marks the console message as handled once it is logged with its
                // source line.
                return true;
            }
        });
        // Exposes the annotated methods to page script, and onDestroy removes the interface again.
        mWebView.addJavascriptInterface(this, JAVA_SCRIPT_INTERFACE_NAME);

        if (SystemUtils.hasKitKat()) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs for every finished page load, including the first load of
                // SCHEDULER_HTML_PATH.
                render();
            }
        });

        mWebView.getSettings().setLoadWithOverviewMode(true);

        mWebView.loadUrl(SCHEDULER_HTML_PATH);

        // Remote debugging of WebView contents is turned on only for the dev flavor.
        if (BuildConfigUtilsKt.isDevFlavor() && SystemUtils.hasKitKat()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * Get the current Record Data Source from the activity callback
     *
     * @return null if no activity callback is set
     */
    @Nullable
    private RecordDataSource getRecordDataSource() {
        if (activityCallback != null) {
            return activityCallback.getRecordDataSource();
        }
        return null;
    }

    @JavascriptInterface
    public void onClearComplete() {
        // Chunked loading restarts from offset 0 each time the page reports its records cleared.
        loadRecords(0);
    }

    @JavascriptInterface
    public void onRecordClick(long recordId) {
        // Record clicks are ignored when no callback is set.
        if (activityCallback != null)  {
            activityCallback.launchViewEditForm(recordId);
        }
    }

    /**
     * Provides the record source and UI hooks, and must be set before init and before any page
     * callback.
     */
    public void setActivityCallback(GridFragmentActivityCallback callback) {
        this.activityCallback = callback;
    }

}
