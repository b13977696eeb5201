/*
 * Runs blocking Retrofit calls through a TrackViaService and keeps details of the latest response
 * separately for each thread. Each public fetch method builds a Call from the service and hands it
 * to runRequestHelper. That helper executes the call, stores an HttpRequestInfo in the ThreadLocal
 * and returns the parsed body. getCurrentUrl, isCurrentFromCache and getRequestInfo read that
 * stored info, so they describe only the last call made on the calling thread and must be called
 * after it on the same thread.
 */
package com.mivenia.android.lib_base_data.offline;

import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo;
import com.mivenia.android.lib_base_data.network.response.AllResourcesPerTableResponse;
import com.mivenia.android.lib_base_data.network.response.MinimalResourceResponse;
import com.mivenia.android.lib_base_data.network.response.ResponseRecords;
import com.mivenia.android.lib_base_data.network.response.ThemeResponse;
import com.mivenia.android.lib_base_data.network.response.flow.FlowResponse;
import com.mivenia.android.lib_base_data.persistence.model.App;
import com.mivenia.android.lib_base_data.persistence.model.Dashboard;
import com.mivenia.android.lib_base_data.persistence.model.DashboardOrder;
import com.mivenia.android.lib_base_data.persistence.model.form.Form;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.view.XView;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * To be used to only perform the EXACT non trivial sync related retrofit action
 * that a class wants to do ONLY on the current thread. Allows to use a single
 * instance of the class and perform multiple API tasks on the same thread without interfering with each other.
 * <p>
 * Entirely synchronous/blocking. If a network error occurs, an IOException will be thrown.
 */
public class SyncServiceWrapper {


    /**
     * Source of every Call this wrapper executes; it is set once in the constructor.
     */
    private final TrackViaService trackViaService;

    /**
     * Holds one slot per thread, so several threads can share this instance without seeing each
     * other's last request. The slot stays empty on a thread until a call on that thread
     * completes.
     */
    private final ThreadLocal<HttpRequestInfo> lastRequestInfo = new ThreadLocal<>();

    public SyncServiceWrapper(TrackViaService trackViaService) {
        this.trackViaService = trackViaService;
    }

    /**
     * Executes the call on the current thread and returns its body. A non-2xx status does not
     * throw here; Retrofit's body() is null in that case, so callers can receive null and can
     * check getRequestInfo. Only an IOException from execute escapes, and then the stored info is
     * not replaced, so the thread's previous call stays visible.
     */
    private <T> T runRequestHelper(Call<T> call) throws IOException {
        Response<T> response = call.execute();
        // The info is recorded before the body is returned, so the status getters already reflect
        // this call when the caller inspects the result.
        lastRequestInfo.set(new HttpRequestInfo(call, response));
        return response.body();
    }

    public MinimalResourceResponse getAccountResources() throws IOException {
        return runRequestHelper(trackViaService.getAccountResources());
    }

    public ResponseRecords getAccountUserGroups(Map<String, Object> params) throws IOException {
        return runRequestHelper(trackViaService.getAccountUserGroups(params));
    }

    public ResponseRecords getAccountUsers(Map<String, Object> params) throws IOException {
        return runRequestHelper(trackViaService.getAccountUsers(params));
    }

    public List<AllResourcesPerTableResponse> getAllFormsForApp(long id) throws IOException {
        return runRequestHelper(trackViaService.getAllFormsForApp(id));
    }

    public List<AllResourcesPerTableResponse> getAllViewsForApp(long id) throws IOException {
        return runRequestHelper(trackViaService.getAllViewsForApp(id));
    }

    public Dashboard getAppDashboard(long id) throws IOException {
        return runRequestHelper(trackViaService.getAppDashboard(id));
    }

    /**
     * Same dashboard fetch, but it sends a Cache-Control value asking caches to keep the reply for
     * 2419200 seconds, which is 28 days.
     */
    public Dashboard getAppDashboardForCaching(long id) throws IOException {
        return runRequestHelper(trackViaService.getAppDashboardAndCache(id, "public, max-age=2419200"));
    }

    public DashboardOrder getAppDashbordsInOrder(long id) throws IOException {
        return runRequestHelper(trackViaService.getAppDashbordsInOrder(id));
    }

    public List<App> getApps() throws IOException {
        return runRequestHelper(trackViaService.getApps());
    }

    /**
     * Returns "(NULL)" instead of null when this thread has made no call yet or the recorded
     * request has no URI, so the result can go straight into log text.
     */
    public String getCurrentUrl() {
        HttpRequestInfo requestInfo = lastRequestInfo.get();
        if (requestInfo != null && requestInfo.getRequestUri() != null) {
            return requestInfo.getRequestUri().toString();
        } else {
            return "(NULL)";
        }
    }

    public ResponseRecords getDrillDownForAggregateSynchronous(long appId, long tableId, Map<String, Object> options, Map<String, Object> omitFields) throws IOException {
        return runRequestHelper(trackViaService.getDrillDownForAggregateSynchronous(appId, tableId, options, omitFields));
    }

    public FlowResponse getFlowForCaching(long appId, long flowId, boolean local) throws IOException {
        return runRequestHelper(trackViaService.getFlowForCaching(appId, flowId, local));
    }

    public Form getForm(long appId, long tableId, long formId) throws IOException {
        return runRequestHelper(trackViaService.getForm(appId, tableId, formId));
    }

    public Record getMyUser() throws IOException {
        return runRequestHelper(trackViaService.getMyUser());
    }

    public Record getRecordRawSync(long appId, long tableId, long recordId, Map<String, Object> omitFields) throws IOException {
        return runRequestHelper(trackViaService.getRecordSync(appId, tableId, recordId, omitFields));
    }

    public ResponseRecords getRecordsRawSynchronous(long appId, long tableId, Map<String, Object> omitFields) throws IOException {
        return runRequestHelper(trackViaService.getRecordsRawSynchronous(appId, tableId, omitFields));
    }

    public ThemeResponse getThemes() throws IOException {
        return runRequestHelper(trackViaService.getThemes());
    }

    public Record getUser(long id) throws IOException {
        return runRequestHelper(trackViaService.getUser(id));
    }

    public Record getUserGroup(long id) throws IOException {
        return runRequestHelper(trackViaService.getUserGroup(id));
    }

    public XView getView(long appId, long tableId, long viewId) throws IOException {
        return runRequestHelper(trackViaService.getView(appId, tableId, viewId));
    }

    /**
     * Returns false when this thread has made no call yet; otherwise it is true only if the
     * recorded response came from the cache.
     */
    public boolean isCurrentFromCache() {
        HttpRequestInfo requestInfo = lastRequestInfo.get();
        return requestInfo != null && requestInfo.isFromCache();
    }

    /**
     * Returns null until a call has completed on this thread.
     */
    public HttpRequestInfo getRequestInfo() {
        return lastRequestInfo.get();
    }
}
