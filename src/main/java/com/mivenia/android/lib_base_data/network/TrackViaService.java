/*
 * Declares the REST endpoints as a Retrofit interface; Retrofit builds an implementation whose
 * methods turn these annotations into requests, resolving each relative path against the
 * configured base URL. @Path arguments fill path segments, @Query and @QueryMap arguments become
 * query parameters, and the configured converter serializes @Body objects. The return type decides
 * how a request runs: a Call waits for execute or enqueue, while rx Observable and kotlinx
 * Deferred need matching call adapters on the Retrofit instance. Several endpoints are declared
 * more than once with the same URL, so callers can choose a blocking, reactive or coroutine style.
 */
package com.mivenia.android.lib_base_data.network;

import com.mivenia.android.lib_base_data.faststart.AppRequestBody;
import com.mivenia.android.lib_base_data.faststart.DashboardRequestBody;
import com.mivenia.android.lib_base_data.faststart.Table;
import com.mivenia.android.lib_base_data.faststart.TableRequestBody;
import com.mivenia.android.lib_base_data.faststart.UploadResponse;
import com.mivenia.android.lib_base_data.faststart.XViewRequestBody;
import com.mivenia.android.lib_base_data.network.request.FilterGroupRequest;
import com.mivenia.android.lib_base_data.network.request.ResetPasswordRequest;
import com.mivenia.android.lib_base_data.network.request.ShareRequest;
import com.mivenia.android.lib_base_data.network.response.AllFormsPerTableResponse;
import com.mivenia.android.lib_base_data.network.response.AllResourcesPerTableResponse;
import com.mivenia.android.lib_base_data.network.response.CodeResponse;
import com.mivenia.android.lib_base_data.network.response.DesignatedTableResponse;
import com.mivenia.android.lib_base_data.network.response.HelpLink;
import com.mivenia.android.lib_base_data.network.response.MinimalResourceResponse;
import com.mivenia.android.lib_base_data.network.response.ResponseRecords;
import com.mivenia.android.lib_base_data.network.response.S3File;
import com.mivenia.android.lib_base_data.network.response.ThemeResponse;
import com.mivenia.android.lib_base_data.network.response.VersionResponse;
import com.mivenia.android.lib_base_data.network.response.ViewSummary;
import com.mivenia.android.lib_base_data.network.response.flow.FlowResponse;
import com.mivenia.android.lib_base_data.persistence.model.App;
import com.mivenia.android.lib_base_data.persistence.model.Dashboard;
import com.mivenia.android.lib_base_data.persistence.model.DashboardOrder;
import com.mivenia.android.lib_base_data.persistence.model.OAuthToken;
import com.mivenia.android.lib_base_data.persistence.model.form.Form;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.user.UserRoleAssignments;
import com.mivenia.android.lib_base_data.persistence.model.user.XVAccount;
import com.mivenia.android.lib_base_data.persistence.model.user.XvRole;
import com.mivenia.android.lib_base_data.persistence.model.view.ViewExtra;
import com.mivenia.android.lib_base_data.persistence.model.view.XView;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Deferred;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

import rx.Observable;

/**
 * A Retrofit interface which defines the API endpoints.
 */
public interface TrackViaService {

    // APP

    @GET("accounts/{accountId}/apps")
    Call<List<App>> getApps();

    /**
     * Primitive long path arguments cannot be null, but a boxed Long path argument passed as null
     * makes Retrofit throw IllegalArgumentException when it builds the request.
     */
    @GET("accounts/{accountId}/apps/{appId}")
    Call<App> getApp(@Path("appId") long appId);

    /**
     * Binds accountId explicitly, and each entry of qs becomes a query parameter; a null key or
     * value in the map makes Retrofit throw IllegalArgumentException.
     */
    @GET("accounts/{accountId}/roles/apps/{appId}")
    Call<List<XvRole>> getAssumableRolesFilteredByAppAndRoleType(
            @Path("accountId") Long accountId,
            @Path("appId") Long appId,
            @QueryMap Map<String, Object> qs
    );

    /**
     * unfiltered get of security roles.
     */
    @GET("accounts/{accountId}/users/me/assumableroles")
    Call<List<XvRole>> getAssumableRoles(
            @Path("accountId") Long accountId,
            @QueryMap Map<String, Object> qs
    );

    /**
     * Forms and views of an app share the response type AllResourcesPerTableResponse, so the same
     * converter mapping handles both lists.
     */
    @GET("accounts/{accountId}/apps/{appId}/forms")
    Call<List<AllResourcesPerTableResponse>> getAllFormsForApp(@Path("appId") long appId);

    @GET("accounts/{accountId}/apps/{appId}/views")
    Call<List<AllResourcesPerTableResponse>> getAllViewsForApp(@Path("appId") long appId);

    @POST("accounts/{accountId}/apps")
    Call<App> createApp(@Body AppRequestBody appRequestBody);

    // TABLES

    @POST("accounts/{accountId}/apps/{appId}/tables")
    Call<Table> createTable(@Path("appId") long appId, @Body TableRequestBody tableRequestBody);

    // FORMS

    @POST("accounts/{accountId}/apps/{appId}/tables/{tableId}/forms")
    Call<Form> createForm(@Path("appId") long appId, @Path("tableId") long tableId, @Body Form form);

    /**
     * With Retrofit's RxJava adapter the Observable is cold, so the request runs on each
     * subscription, not when this method is called.
     */
    @GET("accounts/{accountId}/apps/{appId}/tables/{tableId}/forms")
    Observable<List<AllFormsPerTableResponse.AllFormForm>> getTableForms(@Path("appId") long appId, @Path("tableId") long tableId);

    /**
     * A Call runs once, and a second execute or enqueue throws IllegalStateException, so clone it
     * to repeat the request.
     */
    @GET("accounts/{accountId}/apps/{appId}/tables/{tableId}/forms/{formId}")
    Call<Form> getForm(@Path("appId") long appId, @Path("tableId") long tableId, @Path("formId") long formId);

    @GET("accounts/{accountId}/apps/{appId}/tables/{tableId}/forms/{formId}")
    Observable<Form> getFormObservable(
            @Path("appId") long appId,
            @Path("tableId") long tableId,
            @Path("formId") long formId,
            @Query("flowId") Long flowId,
            @Query("flowStepId") Long flowStepId
    );

    @GET("accounts/{accountId}/users/forms/default")
    Observable<Form> getUserDefaultForm();

    // VIEWS

    @POST("accounts/{accountId}/apps/{appId}/tables/{tableId}/views?actions=true")
    Call<XView> createView(@Path("appId") long appId, @Path("tableId") long tableId, @Body XViewRequestBody xViewRequestBody);

    @GET("accounts/{accountId}/apps/{appId}/tables/{tableId}/views/{viewId}?actions=true")
    Call<XView> getView(@Path("appId") long appId, @Path("tableId") long tableId, @Path("viewId") long viewId);

    /**
     * Builds exactly the same request as getView; only the method name differs.
     */
    @GET("accounts/{accountId}/apps/{appId}/tables/{tableId}/views/{viewId}?actions=true")
    Call<XView> getViewSync(@Path("appId") long appId, @Path("tableId") long tableId, @Path("viewId") long viewId);

    /**
     * Builds the same request as getView, delivered as an Observable.
     */
    @GET("accounts/{accountId}/apps/{appId}/tables/{tableId}/views/{viewId}?actions=true")
    Observable<XView> getViewObservable(@Path("appId") long appId, @Path("tableId") long tableId, @Path("viewId") long viewId);

    /**
     * Builds the same request as getViewObservableWithSyncTime but returns a Call; when both flow
     * ids are null the URL carries only actions=true.
     */
    @GET("accounts/{accountId}/apps/{appId}/tables/{tableId}/views/{viewId}?actions=true")
    Call<XView> getViewObservableWithSyncTimeRetroFit(
            @Path("appId") long appId,
            @Path("tableId") long tableId,
            @Path("viewId") long viewId,
            @Query("flowId") Long flowId,
            @Query("flowStepId") Long flowStepId
    );

    @GET("accounts/{accountId}/apps/{appId}/tables/{tableId}/views/{viewId}?actions=true")
    Observable<XView> getViewObservableWithSyncTime(
            @Path("appId") long appId,
            @Path("tableId") long tableId,
            @Path("viewId") long viewId,
            @Query("flowId") Long flowId,
            @Query("flowStepId") Long flowStepId
    );

    /**
     * Targets the view's extra sub-resource instead of the view itself; null flow ids are dropped
     * from the query in the same way.
     */
    @GET("accounts/{accountId}/apps/{appId}/tables/{tableId}/views/{viewId}/extra")
    Observable<ViewExtra> getViewExtraObservableWithSyncTime(
            @Path("appId") long appId,
            @Path("tableId") long tableId,
            @Path("viewId") long viewId,
            @Query("flowId") Long flowId,
            @Query("flowStepId") Long flowStepId
    );

    /**
     * Unlike the single-view endpoints, this list request carries no actions=true parameter.
     */
    @GET("accounts/{accountId}/apps/{appId}/tables/{tableId}/views")
    Observable<List<XView>> getViewsObservable(@Path("appId") long appId, @Path("tableId") long tableId);

    /**
     * Sends viewExtraBody with PUT, and a null clientTransactionUUID is left out of the query
     * string.
     */
    @PUT("accounts/{accountId}/apps/{appId}/tables/{tableId}/views/{viewId}/extra")
    Call<ViewExtra> updateViewExtra(
            @Body ViewExtra viewExtraBody,
            @Path("appId") long appId,
            @Path("tableId") long tableId,
            @Path("viewId") long viewId,
            @Query("clientTransactionUUID") String clientTransactionUUID);

    // RECORDS

    @GET("accounts/{accountId}/apps/{appId}/tables/{tableId}/records")
    Observable<ResponseRecords> getRecordsObservable(@Path("appId") long appId, @Path("tableId") long tableId, @QueryMap Map<String, Object> params);

    /**
     * Builds the same request as getRecords below with the same signature; an empty params map
     * adds nothing to the query string.
     */
    @GET("accounts/{accountId}/apps/{appId}/tables/{tableId}/records")
    Call<ResponseRecords> getRecordsRawSynchronous(@Path("appId") long appId, @Path("tableId") long tableId, @QueryMap Map<String, Object> params);

    @GET("accounts/{accountId}/apps/{appId}/tables/{tableId}/records")
    Call<ResponseRecords> getRecords(@Path("appId") long appId, @Path("tableId") long tableId, @QueryMap Map<String, Object> params);

    /**
     * Fetches one record by id, with the params entries appended to the URL as in the list calls.
     */
    @GET("accounts/{accountId}/apps/{appId}/tables/{tableId}/records/{recordId}")
    Call<Record> getRecordSync(@Path("appId") long appId, @Path("tableId") long tableId, @Path("recordId") long recordId, @QueryMap Map<String, Object> params);

    @GET("accounts/{accountId}/apps/{appId}/tables/{tableId}/records/{recordId}")
    Observable<Record> getRecordObservable(@Path("appId") long appId, @Path("tableId") long tableId, @Path("recordId") long recordId, @QueryMap Map<String, Object> params);

    /**
     * formId is a primitive long and is always sent, while the boxed or reference parameters are
     * omitted when null; formId 7 with everything else null gives "records?formId=7".
     */
    @POST("accounts/{accountId}/apps/{appId}/tables/{tableId}/records")
    Call<Record> addRecord(
            @Body Record record,
            @Path("appId") long appId,
            @Path("tableId") long tableId,
            @Query("formId") long formId,
            @Query("formRevision") Long formRevision,
            @Query("clientTransactionUUID") String clientTransactionUUID,
            @Query("flowId") Long flowId,
            @Query("flowStepId") Long flowStepId
    );

    /**
     * formId and viewId are always sent, but the revisions, the transaction id and the flow ids
     * drop out of the query when null.
     */
    @PUT("accounts/{accountId}/apps/{appId}/tables/{tableId}/records/{recordId}")
    Call<Record> updateRecords(
            @Body Record record,
            @Path("appId") long appId,
            @Path("tableId") long tableId,
            @Path("recordId") long recordId,
            @Query("formId") long formId,
            @Query("viewId") long viewId,
            @Query("recordRevision") Long recordRevision,
            @Query("formRevision") Long formRevision,
            @Query("clientTransactionUUID") String clientTransactionUUID,
            @Query("flowId") Long flowId,
            @Query("flowStepId") Long flowStepId
    );

    /**
     * Returns the raw ResponseBody, which the caller must close or fully read to release the
     * underlying connection.
     */
    @DELETE("accounts/{accountId}/apps/{appId}/tables/{tableId}/records/{recordId}")
    Call<ResponseBody> deleteRecord(@Path("appId") long appId, @Path("tableId") long tableId, @Path("recordId") long recordId, @Query("formId") long formId, @Query("viewId") long viewId);

    @GET("accounts/{accountId}/apps/{appId}/tables/{tableId}/records/{recordId}/files/{fileId}")
    @Streaming
    Call<ResponseBody> getFileRaw(
            @Path("appId") long appId,
            @Path("tableId") long tableId,
            @Path("recordId") long recordId,
            @Path("fileId") long fileId,
            @Query("viewId") long viewId
    );

    @GET("accounts/{accountId}/apps/{appId}/tables/{tableId}/records/{recordId}/files/{filePropertyId}")
    Call<ResponseBody> getRecordFile(
            @Path("appId") long appId,
            @Path("tableId") long tableId,
            @Path("recordId") long recordId,
            @Path("filePropertyId") long filePropertyId,
            @Query("projectionId") long projectionId,
            @Query("viewId") long viewId,
            @Query("projectionType") String projectionType
    );

    /**
     * Builds the same request as getRecordFile but streamed, so the caller must consume and close
     * the body.
     */
    @GET("accounts/{accountId}/apps/{appId}/tables/{tableId}/records/{recordId}/files/{filePropertyId}")
    @Streaming
    Call<ResponseBody> getRecordFileForSync(
            @Path("appId") long appId,
            @Path("tableId") long tableId,
            @Path("recordId") long recordId,
            @Path("filePropertyId") long filePropertyId,
            @Query("projectionId") long projectionId,
            @Query("viewId") long viewId,
            @Query("projectionType") String projectionType
    );

    /**
     * projectionType=view is fixed in the URL, so putting projectionType into params as well would
     * send the parameter twice.
     */
    @GET("accounts/{accountId}/apps/{appId}/tables/{tableId}/records/{recordId}/files/{filePropertyId}?projectionType=view")
    Call<ResponseBody> getProjectionRecordImage(@Path("appId") long appId, @Path("tableId") long tableId, @Path("recordId") long recordId, @Path("filePropertyId") long filePropertyId, @QueryMap Map<String, Object> params);

    @Multipart
    @POST("accounts/{accountId}/apps/{appId}/tables/{tableId}/records/tempFiles")
    Call<S3File> addTemporaryRecordFile(@Part MultipartBody.Part file, @Path("appId") long appId, @Path("tableId") long tableId);

    /**
     * Uses POST so the filter group travels in the body while the remaining parameters stay in the
     * query string.
     */
    @POST("accounts/{accountId}/apps/{appId}/tables/{tableId}/records/filter")
    Observable<ResponseRecords> getFilteredRecordsObservable(@Path("appId") long appId, @Path("tableId") long tableId, @QueryMap Map<String, Object> params, @Body FilterGroupRequest filterBody);

    /**
     * Overloaded by body type: a FilterGroupRequest selects this records/filter/summary URL and a
     * Map selects the records/filter/group/summary one further down, and a bare null body does not
     * compile because it is ambiguous.
     */
    @POST("accounts/{accountId}/apps/{appId}/tables/{tableId}/records/filter/summary")
    Call<ViewSummary> getFilteredViewRecordCount(
            @Path("appId") long appId,
            @Path("tableId") long tableId,
            @Query("viewId") long viewId,
            @QueryMap Map<String, Object> params,
            @Body FilterGroupRequest filterBody
    );

    /**
     * Sends no body, so everything besides viewId reaches the server through params.
     */
    @GET("accounts/{accountId}/apps/{appId}/tables/{tableId}/records/summary")
    Call<ViewSummary> getUnFilteredViewRecordCount(@Path("appId") long appId, @Path("tableId") long tableId, @Query("viewId") long viewId, @QueryMap Map<String, Object> params);

    // USER

    @GET("accounts/{accountId}/users/me")
    Call<Record> getMyUser();

    /**
     * Builds the same request as getMyUser, delivered as an Observable.
     */
    @GET("accounts/{accountId}/users/me")
    Observable<Record> getMyUserObservable();

    /**
     * A Deferred return works only when a call adapter for kotlinx Deferred is registered; without
     * one, Retrofit throws IllegalArgumentException when the method is first used.
     */
    @GET("accounts/{accountId}/users/me")
    Deferred<Record> getMyUserKT();

    /**
     * User ids and user group ids use separate paths, but both responses parse into Record.
     */
    @GET("accounts/{accountId}/users/{userId}")
    Call<Record> getUser(@Path("userId") long userId);

    @GET("accounts/{accountId}/usergroups/{userGroupId}")
    Call<Record> getUserGroup(@Path("userGroupId") long userGroupId);

    /**
     * Query parameters come only from qs, so an empty map requests the list with no parameters.
     */
    @GET("accounts/{accountId}/users")
    Call<ResponseRecords> getAccountUsers(@QueryMap Map<String, Object> qs);

    @GET("accounts/{accountId}/usergroups")
    Call<ResponseRecords> getAccountUserGroups(@QueryMap Map<String, Object> qs);

    // ACCOUNT

    @GET("accounts/{accountId}/resources?minimal=true")
    Call<MinimalResourceResponse> getAccountResources();

    @GET("accounts/{accountId}/users/assumable")
    Call<ResponseRecords> getAssumableUsers(
            @Path("accountId") Long accountId,
            @QueryMap Map<String, Object> params
    );

    /**
     * The parameter named userAppId fills the {appId} segment, and userIds is a single Long that
     * is omitted when null.
     */
    @GET("accounts/{accountId}/roles/assignments/{appId}")
    Call<UserRoleAssignments> getUserRoleAssigments(
            @Path("accountId") Long accountId,
            @Path("appId") Long userAppId,
            @Query("userIds") Long userIds
    );

    // ACCOUNT LIFECYCLE

    @GET("accounts/{accountId}/lifecycle/sandbox/code")
    Call<CodeResponse> getSandboxCode(
            @Path("accountId") Long targetAccountId,
            @Query("userId") Long targetUserId,
            @Query("clientId") String clientId
    );

    /**
     * The sandbox code and clientId travel as query parameters of a GET URL, and the response
     * parses as an OAuthToken.
     */
    @GET("accounts/{accountId}/lifecycle/sandbox/code/consume")
    Call<OAuthToken> getSandboxRefreshToken(
            @Path("accountId") Long accountId,
            @Query("code") String sandboxCode,
            @Query("clientId") String clientId
    );

    /**
     * mainAccountId fills {accountId}, and the response parses as a list of accounts.
     */
    @GET("accounts/{accountId}/lifecycle/sandboxes")
    Call<List<XVAccount>> getSandboxList(@Path("accountId") Long mainAccountId);

    // AUTHORIZATION

    @POST("users/reset")
    Call<Void> resetPassword(@Query("client_id") String clientId, @Body ResetPasswordRequest resetPasswordRequest);

    // FAST START UPLOAD

    @Multipart
    @POST("accounts/{accountId}/apps/transform")
    Call<UploadResponse> uploadFastStartForm(@Part MultipartBody.Part multiPartBody);

    /**
     * GETs the bare account path and parses the response as HelpLink.
     */
    @GET("accounts/{accountId}")
    Call<HelpLink> getHelpLinks();

    /**
     * This path is not account-scoped, and a null clientType or apiVersion is left out of the
     * query.
     */
    @GET("versions")
    Call<VersionResponse> getVersions(@Query("clientType") String clientType, @Query("apiVersion") String apiVersion);

    @GET("accounts/{accountId}/themes")
    Call<ThemeResponse> getThemes();

    /**
     * task is a plain String query parameter, so passing null sends none.
     */
    @GET("accounts/{accountId}/designatedTables")
    Call<DesignatedTableResponse> getDesignatedTable(@Query("task") String task);

    // SHARE
    @POST("accounts/{accountId}/apps/{appId}/tables/{tableId}/views/{viewId}/share/preview")
    Call<ResponseBody> previewSharedView(@Body ShareRequest request, @Path("appId") long appId, @Path("tableId") long tableId, @Path("viewId") long viewId, @QueryMap Map<String, Object> params);

    /**
     * With Call<Void> Retrofit discards the response body, so success is judged from the status
     * alone.
     */
    @POST("accounts/{accountId}/apps/{appId}/tables/{tableId}/views/{viewId}/share")
    Call<Void> shareView(@Body ShareRequest request, @Path("appId") long appId, @Path("tableId") long tableId, @Path("viewId") long viewId, @QueryMap Map<String, Object> params);

    /**
     * The preview returns the raw ResponseBody, which the caller must close, whereas shareRecord
     * below returns no body.
     */
    @POST("accounts/{accountId}/apps/{appId}/tables/{tableId}/records/{recordId}/share/preview")
    Call<ResponseBody> previewSharedRecord(@Body ShareRequest request, @Path("appId") long appId, @Path("tableId") long tableId, @Path("recordId") long recordId, @QueryMap Map<String, Object> params);

    @POST("accounts/{accountId}/apps/{appId}/tables/{tableId}/records/{recordId}/share")
    Call<Void> shareRecord(@Body ShareRequest request, @Path("appId") long appId, @Path("tableId") long tableId, @Path("recordId") long recordId, @QueryMap Map<String, Object> params);

    //DASHBOARDS
    @GET("accounts/{accountId}/dashboards/{dashboardId}")
    Call<Dashboard> getAppDashboard(@Path("dashboardId") long dashboardId);

    /**
     * Hits the same URL as getAppDashboard but adds the given Cache-Control request header, which
     * OkHttp's cache follows if one is configured; a null value sends no header.
     */
    @GET("accounts/{accountId}/dashboards/{dashboardId}")
    Call<Dashboard> getAppDashboardAndCache(@Path("dashboardId") long dashboardId, @Header("Cache-Control") String cacheControl);

    /**
     * Parses the app's dashboards response as a single DashboardOrder rather than a list.
     */
    @GET("accounts/{accountId}/apps/{appId}/dashboards")
    Call<DashboardOrder> getAppDashbordsInOrder(@Path("appId") long appId);

    @POST("accounts/{accountId}/dashboards")
    Call<Dashboard> createDashboard(@Body DashboardRequestBody dashboardRequestBody);

    //Drill Down
    @POST("accounts/{accountId}/apps/{appId}/tables/{tableId}/records/filter/group")
    Call<ResponseRecords> getDrillDownForAggregateSynchronous(
            @Path("appId") long appId,
            @Path("tableId") long tableId,
            @QueryMap Map<String, Object> params,
            @Body Map<String, Object> filterAndAggregations
    );

    /**
     * Observable twin of the synchronous drill-down above; the Map body goes to the converter
     * unchanged.
     */
    @POST("accounts/{accountId}/apps/{appId}/tables/{tableId}/records/filter/group")
    Observable<ResponseRecords> getDrillDownForAggregateObservable(
            @Path("appId") long appId,
            @Path("tableId") long tableId,
            @QueryMap Map<String, Object> params,
            @Body Map<String, Object> filterAndAggregations
    );

    /**
     * Map-body overload of getFilteredViewRecordCount that posts to the group summary URL.
     */
    @POST("accounts/{accountId}/apps/{appId}/tables/{tableId}/records/filter/group/summary")
    Call<ViewSummary> getFilteredViewRecordCount(
            @Path("appId") long appId,
            @Path("tableId") long tableId,
            @Query("viewId") long viewId,
            @QueryMap Map<String, Object> params,
            @Body Map<String, Object> filterAndAggregations
    );

    /**
     * startFlow is a primitive boolean, so it is always sent as true or false.
     */
    @GET("accounts/{accountId}/apps/{appId}/flows/{flowId}")
    Call<FlowResponse> getFlowForCaching(
            @Path("appId") long appId,
            @Path("flowId") long flowId,
            @Query("startFlow") boolean startFlow
    );

    /**
     * Builds the same request as getFlowForCaching under another name.
     */
    @GET("accounts/{accountId}/apps/{appId}/flows/{flowId}")
    Call<FlowResponse> getFlowRetrofit(
            @Path("appId") long appId,
            @Path("flowId") long flowId,
            @Query("startFlow") boolean startFlow
    );

    /**
     * Observable form of the same flow request, which runs on each subscription.
     */
    @GET("accounts/{accountId}/apps/{appId}/flows/{flowId}")
    Observable<FlowResponse> getFlow(
            @Path("appId") long appId,
            @Path("flowId") long flowId,
            @Query("startFlow") boolean startFlow
    );
}
