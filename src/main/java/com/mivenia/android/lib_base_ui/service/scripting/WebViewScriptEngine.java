/*
 * Bridges Java code to a JavaScript rules engine that runs inside a WebView. Each request takes a
 * fresh integer id from a counter, stores the caller's callback in a map under that id, and calls
 * a script function through a "javascript:" URL that carries the id. The script answers by calling
 * one of this object's @JavascriptInterface methods with the same id; that method parses any JSON
 * result with Gson and posts the callback to the main thread, where it runs and is removed from
 * the map. startUpWebView must run before the request methods: it creates the WebView, registers
 * this object with the page and loads either the packaged engine or a newer downloaded one.
 * Records for the view engine are sent in chained pages of 100, each page started from the
 * previous page's callback.
 */
package com.mivenia.android.lib_base_ui.service.scripting;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.network.response.flow.FlowResponse;
import com.mivenia.android.lib_base_data.network.response.flow.Result;
import com.mivenia.android.lib_base_data.network.response.flow.Step;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.view.XView;
import com.mivenia.android.lib_base_data.util.BuildConfigUtilsKt;
import com.mivenia.android.lib_base_data.util.OtakeEngineUtils;
import com.mivenia.android.lib_base_data.util.ViewState;
import com.mivenia.android.lib_base_data.util.XVVersion;
import com.mivenia.android.lib_base_ui.BaseUIApplication;
import com.mivenia.android.lib_base_ui.injection.BaseUIInjector;
import com.mivenia.android.lib_base_ui.scripting.ScriptEngineVersionManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

public class WebViewScriptEngine {

    /**
     * Fully qualified class name, used as the Timber tag for every log line here.
     */
    private final String TAG = WebViewScriptEngine.class.getName();

    /**
     * The page's JavaScript reaches this object under this name; startUpWebView removes the old
     * registration and adds the new one under it.
     */
    public static final String JAVASCRIPT_INTERFACE_NAME = "XV";

    /**
     * Page size for setViewRulesEngineRecordBatch, so 250 records are sent as the ranges 0–99,
     * 100–199 and 200–249.
     */
    public static final int JAVA_SCRIPT_RECORD_LOAD_PAGE = 100;

    /**
     * Asset URL of the bundled engine page, loaded when no newer downloaded engine is used or when
     * loading the downloaded one fails.
     */
    public static final String PACKAGED_RULES_ENGINE_PATH = "file:///android_asset/scripts/webengine.html";

    /**
     * Asset read by getVersion; its JSON object's "version" entry gives the packaged engine
     * version.
     */
    public static final String PACKAGED_RULES_ENGINE_VERSION_FILE_PATH = "scripts/package.json";

    public static final String PACKAGED_RULES_ENGINE_VERSION_KEY = "version";

    /**
     * Source of callback ids; getAndIncrement gives each caller a distinct id even across threads,
     * starting at 0.
     */
    AtomicInteger mCallbackCounter = new AtomicInteger();
    /**
     * Pending callbacks keyed by id; an entry stays until the script answers with that id and the
     * callback has run on the main thread.
     */
    Map<Integer, WebViewScriptCallback> mCallbackMap = new HashMap<>();

    WebView webView;
    Gson gson;
    /**
     * Set by setIsLoaded when the engine page finishes loading; no code here sets it back to
     * false.
     */
    boolean isLoaded =  false;
    /**
     * Set at the end of startUpWebView; initWebViewEngine skips startup while this is true unless
     * a restart is flagged.
     */
    boolean isSetup = false;

    /**
     * Fetched from the injector on first use and reused after that.
     */
    private Gson getGson() {
        if (gson == null) {
            gson = BaseUIInjector.getInstance().getAppComponent().getGson();
        }
        return gson;
    }

    /**
     * Looks up the callback by id, runs it, then removes the entry; an id with no entry, such as
     * one already answered, is ignored. Because removal comes after the call, an exception from
     * onScriptRun leaves the entry in the map.
     */
    private void invokeCurrentCallbackSafe(Object data, int dataHash) {
            WebViewScriptCallback callback = mCallbackMap.get(dataHash);
            if (callback == null) return;
            callback.onScriptRun(data);
            mCallbackMap.remove(dataHash);
    }


    private void invokeCurrentCallbackOnUIThread(final Object data, final int dataHash) {
        WebViewScriptEngine.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                invokeCurrentCallbackSafe(data, dataHash);
            }
        });
    }



    /**
     * Called from onPageFinished with the startup callback id; a true value posts that callback
     * with null data.
     */
    public synchronized void setIsLoaded(boolean isLoaded, int callbackHash) {
        this.isLoaded = isLoaded;
        if (isLoaded) {
            invokeCurrentCallbackOnUIThread(null, callbackHash);
        }
    }

    /**
     * Ids count up from 0 for the life of this object, so each one matches a single map entry.
     */
    public int getNextCallbackId() {
        return mCallbackCounter.getAndIncrement();
    }

    /**
     * Holds a script URL until it runs on the main thread; if the WebView is gone by then, the
     * script is logged and dropped, and any callback stored for it is never run.
     */
    private class NullSafeRunnable implements Runnable {
        public String mScript;
        public NullSafeRunnable(String script) {
            mScript = script;
        }

        public void run() {
            if (WebViewScriptEngine.this.webView == null) {
                Timber.tag(WebViewScriptEngine.this.TAG).e("Webview was null when trying to run: " + mScript);
                return;
            }
            WebViewScriptEngine.this.loadUrl(mScript);
        }
    }

    /**
     * Builds a Handler on the main looper for each call; posted tasks run in posting order, even
     * when the caller is already on the main thread.
     */
    public static void runOnMainThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /**
     * Collects the keys of entries whose callback compares equal to the activity's hash code or to
     * 0, then removes them.
     */
    public void deInit(Activity activity) {
            // removes the callbacks registered for this activity
            Set<Integer> callbackToRemoveSet = new HashSet<>();
            final int activityHash = activity.hashCode();
            if (mCallbackMap == null) return;
            for (Map.Entry<Integer, WebViewScriptCallback> entry : mCallbackMap.entrySet()) {
                if (entry.getValue().equals(activityHash)
                        || entry.getValue().equals(0)) {
                    // this is the activity we are cleaning up
                    callbackToRemoveSet.add(entry.getKey());
            }
        }
        // Removal happens in a second pass because removing from a HashMap while iterating its
        // entry set throws ConcurrentModificationException.
        for (Integer callbackKey : callbackToRemoveSet) {
            mCallbackMap.remove(callbackKey);
        }
    }

    /**
     * With no WebView yet, starts the engine through initWebViewEngine and loads the script from
     * its completion callback; otherwise loads it at once. The deferred script runs only if that
     * callback fires, which needs a started engine and a non-zero user id.
     */
    private void nullSafeLoadUrl(final String script) {
            if (webView == null) {
                initWebViewEngine(BaseUIApplication.getAppContext(), this, new ScriptEngine.ScriptCallback<Void>() {
                    @Override
                    public void onScriptRun(Void data) {
                        loadUrl(script);
                    }

                });
            } else {
                loadUrl(script);
            }
        }

    /**
     * Each request method follows the same pattern: reserve an id, store the callback, then call
     * the script function of the same name with the id as last argument. A null flowId is
     * concatenated as the text null, which JavaScript reads as null.
     */
    public void setFormDataForFlow(Long flowId, WebViewScriptCallback callback) {
        int dataHash = getNextCallbackId();
        mCallbackMap.put(dataHash, callback);
        loadUrl("javascript:setFormDataForFlow(" + flowId + ", " + dataHash + ");");
    }

    public void getFirstStep(WebViewScriptCallback<Step> callback) {
        int dataHash = getNextCallbackId();
        mCallbackMap.put(dataHash, callback);

        loadUrl("javascript:getFirstStep(" + dataHash+ ");");
    }

    public void getNextStep(WebViewScriptCallback<Step> callback) {
        int dataHash = getNextCallbackId();
        mCallbackMap.put(dataHash, callback);
        loadUrl("javascript:getNextStep(" + dataHash + ");");
    }

    /**
     * value goes through the shared Gson, while record goes through a new Gson with serializeNulls
     * so its null fields are written out as explicit nulls. A null record is sent as the literal
     * null. With flowId 7, value "a", no record and id 3, the URL is
     * javascript:updateRecord(7,"a",null,3);
     */
    public void updateRecord(Long flowId, Object value, Object record, WebViewScriptCallback callback) {
        int dataHash = getNextCallbackId();
        mCallbackMap.put(dataHash, callback);
        String expr = getGson().toJson(value);
        String recordStr;
        if(record != null) {
            recordStr = (new GsonBuilder()).serializeNulls().create().toJson(record);
        } else {
            recordStr = "null";
        }
        loadUrl("javascript:updateRecord(" + flowId + "," + expr + "," + recordStr + "," + dataHash + ");");
    }

    public void getStepName(WebViewScriptCallback<String> callback) {
        int dataHash = getNextCallbackId();
        mCallbackMap.put(dataHash, callback);
        loadUrl("javascript:getStepName(" + dataHash + ");");
    }

    public void getSearchMethod(WebViewScriptCallback<String> callback) {
        int dataHash = getNextCallbackId();
        mCallbackMap.put(dataHash, callback);
        loadUrl("javascript:getSearchMethod(" + dataHash + ");");
    }

    public void getSearchValue(WebViewScriptCallback<String> callback) {
        int dataHash = getNextCallbackId();
        mCallbackMap.put(dataHash, callback);
        loadUrl("javascript:getSearchValue(" + dataHash + ");");
    }

    public void getButtonLabel(WebViewScriptCallback<String> callback) {
        int dataHash = getNextCallbackId();
        mCallbackMap.put(dataHash, callback);
        loadUrl("javascript:getButtonLabel(" + dataHash + ");");
    }

    public void getConditionalButtonLabel(WebViewScriptCallback<String> callback) {
        int dataHash = getNextCallbackId();
        mCallbackMap.put(dataHash, callback);
        loadUrl("javascript:getConditionalButtonLabel(" + dataHash + ");");
    }

    public void getState(WebViewScriptCallback<FormRulesStateOfTheForm> callback) {
        int dataHash = getNextCallbackId();
        mCallbackMap.put(dataHash, callback);
        loadUrl("javascript:getState(" + dataHash + ");");
    }

    public void getStateForElement(Long showObjectId, WebViewScriptCallback<Map<String, Object>> callback) {
    }

    public void getFieldAssignments(WebViewScriptCallback<FlowFieldAssignment> callback) {
        int dataHash = getNextCallbackId();
        mCallbackMap.put(dataHash, callback);
        loadUrl("javascript:getFieldAssignments(" + dataHash + ");");
    }

    public void getWatchedElements(WebViewScriptCallback<List<Long>> callback) {
        int dataHash = getNextCallbackId();
        mCallbackMap.put(dataHash, callback);
        loadUrl("javascript:getWatchedElements(" + dataHash + ");");
    }

    public void getViewState(WebViewScriptCallback<ViewState> callback) {
        int dataHash = getNextCallbackId();
        mCallbackMap.put(dataHash, callback);
        loadUrl("javascript:getViewState(" + dataHash + ");");
    }

    /**
     * A null record sends the JSON null in place of the record data list.
     */
    public void setRecordData(Record record, WebViewScriptCallback<Object> callback) {
        int dataHash = getNextCallbackId();
        mCallbackMap.put(dataHash, callback);
        List recordData = null;
        if (record != null) recordData = record.getRecordData();
        String recordDataList = getGson().toJson(recordData);
        loadUrl("javascript:setRecordData(" + recordDataList + "," + dataHash + ");");
    }

    /**
     * Runs in three phases: clear the script's input records, append the records page by page,
     * then pass them to the view engine. Each phase starts from the previous phase's callback, so
     * phases never overlap. The intermediate callbacks carry the caller's activity hash, or 0 when
     * the callback is null.
     */
    public void setViewRulesEngineRecords(final List<Record> records, final WebViewScriptCallback callback) {
        int dataHash = getNextCallbackId();
        final int activityHash = callback == null ? 0 : callback.getHashCodeOfActivtyGettingCallback();
        mCallbackMap.put(dataHash, new WebViewScriptCallback(activityHash) {
            @Override
            public void onScriptRun(Object data) {
                Timber.tag(TAG).i( "done Clearing input records");
                setViewRulesEngineRecordBatch(0, records, callback);
            }
        });
        Timber.tag(TAG).i("Clearing input records");
        runOnMainThread(new NullSafeRunnable("javascript:clearInputRecords(" + dataHash + ");"));
    }

    /**
     * Sends records from offset up to min(offset+100, size) and stores a callback that sends the
     * next page or, once offset+100 reaches size, the final hand-off. With 150 records, offset 0
     * sends 0–99; 100 < 150, so offset 100 sends 100–149; 200 >= 150, so the chain finishes. An
     * empty list sends one empty page and then finishes.
     */
    protected void setViewRulesEngineRecordBatch(final int offset, final List<Record> records, final WebViewScriptCallback finalCallback) {
        int dataHash = getNextCallbackId();
        int activityHash = finalCallback == null ? 0 : finalCallback.getHashCodeOfActivtyGettingCallback();
        mCallbackMap.put(dataHash, new WebViewScriptCallback(activityHash) {
            @Override
            public void onScriptRun(Object data) {
                Timber.tag(TAG).i( "done Appending records with offset: " + offset);
                // we are done sending the records
                if (offset + JAVA_SCRIPT_RECORD_LOAD_PAGE >= records.size()) {
                    sendViewRulesEngineRecordBatchToViewEngine(finalCallback);
                } else {
                    setViewRulesEngineRecordBatch(offset + JAVA_SCRIPT_RECORD_LOAD_PAGE, records, finalCallback);
                }
            }
        });

        // Clamping keeps subList in range on the last, shorter page.
        int endOfRange = offset + JAVA_SCRIPT_RECORD_LOAD_PAGE;

        if (endOfRange > records.size()) {
            endOfRange = records.size();
        }

        List<Record> pageOfRecords = records.subList(offset, endOfRange);
        String recordsString = getGson().toJson(pageOfRecords);
        Timber.tag(TAG).i( "Appending records with offset: " + offset);
        runOnMainThread(new NullSafeRunnable("javascript:appendInputRecords(" + recordsString + ", " + dataHash + ");"));
    }

    /**
     * Only here is the caller's own callback stored, so it runs after every page has been
     * appended; a null callback is stored as null and its answer is ignored.
     */
    protected void sendViewRulesEngineRecordBatchToViewEngine(WebViewScriptCallback callback) {
        int dataHash = getNextCallbackId();
        mCallbackMap.put(dataHash, callback);
        Timber.tag(TAG).i("Sending records to the view engine");
        runOnMainThread(new NullSafeRunnable("javascript:sendInputRecordsToViewRulesEngineRecords(" + dataHash + ");"));
    }

    /**
     * Sends no callback id, so nothing is notified when the script finishes.
     */
    public void setViewRulesEngineAggregateRecords(List<Record> records) {
        String recordsString = getGson().toJson(records);

        runOnMainThread(new NullSafeRunnable("javascript:setViewRulesEngineAggregateRecords(" + recordsString + ");"));
    }

    /**
     * Goes through nullSafeLoadUrl, so it can start the engine when no WebView exists yet.
     */
    public void setFormRulesMap(Map<Long, Map<String, Object>> formRulesMap, WebViewScriptCallback<Object> callback) {
        int dataHash = getNextCallbackId();
        mCallbackMap.put(dataHash, callback);

        String map = getGson().toJson(formRulesMap);
        nullSafeLoadUrl("javascript:setFormRulesMap(" + map + "," + dataHash + ");");
    }

    /**
     * No callback id is sent, so the caller gets no completion notice from this method.
     */
    public void initWorkflowEngine(FlowResponse flowFull, Long languageId) {

        String flowStr = getGson().toJson(flowFull);

        nullSafeLoadUrl("javascript:initWorkflowEngine(" + flowStr + ", " + languageId + ");");
    }

    /**
     * initWebViewEngine calls this with null rules and a null record, which Gson writes as JSON
     * null. It uses loadUrl directly, so a WebView must already exist when the posted task runs.
     */
    public void initFormRulesEngine(Map<Long, Map<String, Object>> formRules, Record record, Long userID, List<Long> groups) {
        List recordData = null;
        if (record != null) recordData = record.getRecordData();
        String recordStr = getGson().toJson(recordData);
        String formRulesStr = getGson().toJson(formRules);
        String groupsStr = getGson().toJson(groups);
        Timber.tag(TAG).i("Calling init");
        loadUrl("javascript:initFormRulesEngine(" + formRulesStr + ", " + recordStr + ", " + userID + "," + groupsStr + ");");
        Timber.tag(TAG).i("done Calling init");
    }


    /**
     * In aggregate mode the view is serialized with its aggregate flag set to false, and the flag
     * is then set to true; the view is left in aggregate mode afterwards. Serialization happens on
     * the calling thread, and only the URL load is posted.
     */
    public void initViewRulesEngine(XView view, boolean aggregateMode) {
        view.prepareForJSBundle();
        String viewStr;
        if (aggregateMode) {
            view.setAggregateView(false);
            viewStr = getGson().toJson(view);
            view.setAggregateView(true);
        } else {
            viewStr = getGson().toJson(view);
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                nullSafeLoadUrl("javascript:initViewRulesEngine(" + viewStr + ");");
            }
        });
    }

    /**
     * Only logs; there is no callback id to answer.
     */
    @JavascriptInterface
    public void onInitFormRulesEngineComplete() {
        Timber.tag(TAG).i( "recieved the callback from init");
    }

    /**
     * The JSON is parsed on the interface thread before posting, so only the parsed Step reaches
     * the main thread.
     */
    @JavascriptInterface
    public void onGetNextStep(String result, int dataHash) {
        Step step = getGson().fromJson(result, Step.class);
        invokeCurrentCallbackOnUIThread(step, dataHash);
    }

    @JavascriptInterface
    public void onInitWorkflowEngine() {
    }

    @JavascriptInterface
    public void onSetFormDataForFlow(int dataHash) {
        invokeCurrentCallbackOnUIThread(null, dataHash);
    }

    @JavascriptInterface
    public void onGetFirstStep(String result, int dataHash) {
        Step step = (getGson()).fromJson(result, Step.class);
        invokeCurrentCallbackOnUIThread(step, dataHash);
    }

    @JavascriptInterface
    public void onGetStepName(String stepName, int dataHash) {
        invokeCurrentCallbackOnUIThread(stepName, dataHash);
    }

    @JavascriptInterface
    public void onGetSearchMethod(String searchMethod, int dataHash) {
        invokeCurrentCallbackOnUIThread(searchMethod, dataHash);
    }

    @JavascriptInterface
    public void onGetSearchValue(String searchValue, int dataHash) {
        invokeCurrentCallbackOnUIThread(searchValue, dataHash);
    }

    @JavascriptInterface
    public void onGetButtonLabel(String label, int dataHash) {
        invokeCurrentCallbackOnUIThread(label, dataHash);
    }

    @JavascriptInterface
    public void onGetConditionalButtonLabel(String conditionalLabel, int dataHash) {
        invokeCurrentCallbackOnUIThread(conditionalLabel, dataHash);
    }

    @JavascriptInterface
    public void onGetStepById(String step, int dataHash) {
        Step stepObject =  getGson().fromJson(step, Step.class);
        invokeCurrentCallbackOnUIThread(stepObject, dataHash);
    }

    @JavascriptInterface
    public void onGetCurrentStep(String step, int dataHash) {
        Step stepObject =  getGson().fromJson(step, Step.class);
        invokeCurrentCallbackOnUIThread(stepObject, dataHash);
    }

    @JavascriptInterface
    public void onGetFieldAssignments(String result, int dataHash) {
        FlowFieldAssignment fieldAssignments = getGson().fromJson(result, FlowFieldAssignment.class);
        invokeCurrentCallbackOnUIThread(fieldAssignments, dataHash);
    }

    @JavascriptInterface
    public void onSetRecordDataComplete(int dataHash) {
        invokeCurrentCallbackOnUIThread(null, dataHash);
    }

    @JavascriptInterface
    public void onUpdateRecordComplete(int dataHash) {
        invokeCurrentCallbackOnUIThread(null, dataHash);
    }

    @JavascriptInterface
    public void onGetWatchedElementsComplete(String result, int dataHash) {
        // The TypeToken makes Gson build Long elements; parsing into a raw list would give Double
        // values for numbers.
        List<Long> elements = getGson().fromJson(result, new TypeToken<LinkedList<Long>>(){}.getType());
        invokeCurrentCallbackOnUIThread(elements, dataHash);
    }

    @JavascriptInterface
    public void onGetStateComplete(String result, int dataHash) {
        FormRulesStateOfTheForm stateForTheForm = getGson().fromJson(result, FormRulesStateOfTheForm.class);
        invokeCurrentCallbackOnUIThread(stateForTheForm, dataHash);
    }

    /**
     * Malformed JSON is logged and the callback still runs, with a null ViewState.
     */
    @JavascriptInterface
    public void onGetViewState(String result, int dataHash) {
        ViewState viewState = null;
        try {
            viewState = getGson().fromJson(result, ViewState.class);
        } catch (JsonSyntaxException jsonException) {
            Timber.tag(TAG).e( "Error parsing JSON: " + result);
        }
        invokeCurrentCallbackOnUIThread(viewState, dataHash);
    }

    @JavascriptInterface
    public void onSetFormRulesMapComplete(int dataHash) {
        invokeCurrentCallbackOnUIThread(null, dataHash);
    }

    @JavascriptInterface
    public void onSetViewRulesEngineRecords(int dataHash) {
        invokeCurrentCallbackOnUIThread(null, dataHash);
    }

    @JavascriptInterface
    public void onGetZeroRecordStep(String result, int dataHash) {
        Step step = (getGson()).fromJson(result, Step.class);
        invokeCurrentCallbackOnUIThread(step, dataHash);
    }

    @JavascriptInterface
    public void onGetZeroRecordResult(String result, int dataHash) {
        Result stepResult = (getGson()).fromJson(result, Result.class);
        invokeCurrentCallbackOnUIThread(stepResult, dataHash);
    }

    @JavascriptInterface
    public void onStepToZeroRecordStep(String result, int dataHash) {
        Step step = (getGson()).fromJson(result, Step.class);
        invokeCurrentCallbackOnUIThread(step, dataHash);
    }

    /**
     * Creates the web view and loads the rules engine into it.
     * @param context to startup the web view with
     */
    public void startUpWebView(Context context, WebViewScriptCallback callback) {
        // Uses the application context so the WebView does not keep an activity alive.
        context = context.getApplicationContext();
        // This id's callback is run from onPageFinished through setIsLoaded once the engine page
        // loads.
        final int callbackId = getNextCallbackId();
        mCallbackMap.put(callbackId, callback);

        // Remote debugging of the WebView is enabled only in the dev flavor.
        if (BuildConfigUtilsKt.isDevFlavor()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // A restart replaces the old WebView; its interface is removed and it is destroyed first.
        if (webView != null) {
            webView.removeJavascriptInterface(JAVASCRIPT_INTERFACE_NAME);
            webView.destroy();
        }
        webView = new WebView(context);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        // Routes script console output to Timber; returning true marks each message as handled.
        webView.setWebChromeClient(new WebChromeClient() {
            public boolean onConsoleMessage(ConsoleMessage cm) {
                Timber.tag(TAG).i("(" + cm.lineNumber() + ") " + cm.message() + " on \"" + cm.sourceId() + "\"");
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override public void onPageFinished(WebView view, String url) {
                setIsLoaded(true, callbackId);
            }
        });
        // Exposes this object's @JavascriptInterface methods to the page under the interface name.
        webView.addJavascriptInterface(this, JAVASCRIPT_INTERFACE_NAME);

        XVVersion appRules = OtakeEngineUtils.INSTANCE.getDownloadedOtakeEngineVersion();
        XVVersion packagedRules = getVersion(context);
        // The downloaded engine is used only when the packaged version compares lower than the
        // downloaded one and the use flag is set.
        if (packagedRules.compareTo(appRules) < 0 && OtakeEngineUtils.INSTANCE.getUseDownloadedOtakeEngineVersion()) {
            File apkRulesEngineFile = new ScriptEngineVersionManager().getDownloadedEngineFile();
            // A file of one byte or less is treated as unusable, so the stored downloaded version
            // is cleared and the packaged engine loads.
            if (apkRulesEngineFile.length() > 1) {
                StringBuilder content = new StringBuilder();

                // Builds a page that loads the downloaded script by absolute file URL and then the
                // wrapper script from assets, with the assets scripts folder as base URL.
                content.append("<html><head>");
                content.append("<script src=\"file://" + apkRulesEngineFile.getAbsolutePath() + "\"></script>");
                content.append("<script src=\"file:///android_asset/scripts/androidRulesEngineWrapper.js\"></script>");
                content.append("</head><body>This space is intentionally left blank.</body></html>");
                try {
                    webView.loadDataWithBaseURL("file:///android_asset/scripts/", content.toString(), "text/html", "utf-8", null);
                } catch (Exception e) {
                    Timber.tag(TAG).e(e, "Things went south loading a downloaded rules engine");
                    // Clearing the stored version sends later startups straight to the packaged
                    // engine.
                    OtakeEngineUtils.INSTANCE.setDownloadedOtakeEngineVersion(null);

                    loadUrl(WebViewScriptEngine.PACKAGED_RULES_ENGINE_PATH);
                }
            } else {
                OtakeEngineUtils.INSTANCE.setDownloadedOtakeEngineVersion(null);

                loadUrl(WebViewScriptEngine.PACKAGED_RULES_ENGINE_PATH);

            }
        } else {

            // load the packaged rules engine
            loadUrl(WebViewScriptEngine.PACKAGED_RULES_ENGINE_PATH);
        }
        // Set once the load is scheduled, before the page has finished loading.
        isSetup = true;
    }

    /**
     * Posts the load to the main thread and reads webView when the task runs; unlike
     * NullSafeRunnable it does not check for null.
     */
    public void loadUrl(String path) {
        WebViewScriptEngine.runOnMainThread(() ->
            webView.loadUrl(path)
        );
    }

    /**
     * Reads the packaged engine version from the asset JSON; if the asset cannot be opened or
     * read, the result is version 0.0.0.
     */
    public XVVersion getVersion(Context context) {
        AssetManager assetManager = context.getAssets();
        XVVersion rtnv;
        try {
            InputStream ims = assetManager.open(PACKAGED_RULES_ENGINE_VERSION_FILE_PATH);

            InputStreamReader br = new InputStreamReader(ims);
            HashMap<String, Object> map = getGson().fromJson(br, HashMap.class);

            br.close();

            ims.close();

            String version = map.get(PACKAGED_RULES_ENGINE_VERSION_KEY).toString();
            rtnv = new XVVersion(version);

        } catch (IOException e) {
            rtnv = new XVVersion(0, 0, 0);
        }
        return rtnv;
    }

    /**
     * Same startup, with no completion callback.
     */
    public static void initWebViewEngine(Context context, WebViewScriptEngine scriptEngine) {
        initWebViewEngine(context, scriptEngine, null);
    }

    /**
     * Starts the WebView only when the engine is not set up or a restart is flagged, and clears
     * the flag first. Once the page loads, it initializes the form rules engine with the current
     * user id and groups and then runs the caller's callback. With no session coordinator or a
     * user id of 0 it stops early and the caller's callback never runs. The caller's callback
     * hash, or 0, is used as the startup callback's tag.
     */
    public static void initWebViewEngine(Context context, WebViewScriptEngine scriptEngine, @Nullable final ScriptEngine.ScriptCallback<Void> callback) {
        final Context appContext = context.getApplicationContext();
        if (!scriptEngine.getIsSetup() || OtakeEngineUtils.INSTANCE.getRestartOtakeEngineDueToChange()) {
            OtakeEngineUtils.INSTANCE.setRestartOtakeEngineDueToChange(false);
            int callbackHash = (callback == null) ? 0 : callback.hashCode();
            scriptEngine.startUpWebView(appContext, new WebViewScriptCallback(callbackHash) {
                @Override
                public void onScriptRun(Object data) {
                    SessionCoordinatorManager sessionCoordinatorManager = SessionCoordinatorManager.instance;
                    if (sessionCoordinatorManager == null) return;
                    if (sessionCoordinatorManager.getUserCoordinator().getUserId() == 0L) return;
                    scriptEngine.initFormRulesEngine(null, null, sessionCoordinatorManager.getUserCoordinator().getUserId(), UserSettingsManager.getCurrentUserGroups(appContext));
                    if (callback != null) {
                        callback.onScriptRun(null);
                    }
                }
            });
        }
    }

    /**
     * Returns the live map, so changes made by callers affect pending callbacks.
     */
    public Map<Integer, WebViewScriptCallback> getCallbackMap() {
        return mCallbackMap;
    }
    public boolean getIsSetup() {return this.isSetup;}
    /**
     * Setting this to false makes the next initWebViewEngine call start a new WebView.
     */
    public void setSetup(boolean setup) { this.isSetup = setup;}

}
