/*
 * Fetches records, record counts, views, forms, view extras, record files and images for the app,
 * choosing between the remote TrackViaService and locally stored data. Many methods first test
 * connectivity with ContextExtKt.isNetworkConnected; when offline, or when a remote call fails
 * with NoConnectionException or an offline failure, they fall back to realmRecordService or
 * cachedResourceMetaDataService. For record lists, that fallback is usually gated on
 * isViewAvailableOffline. Callback methods report through onSuccess, onGeneralFailure or
 * onOfflineFailure, while Observable methods use onErrorResumeNext to swap the error for a local
 * result or re-emit it. All collaborators are injected in the constructor, so a method works only
 * on a constructed instance.
 */
package com.mivenia.android.lib_base_data.network.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.ext.ContextExtKt;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo;
import com.mivenia.android.lib_base_data.network.callbacks.OfflineHandlingNetworkCallback;
import com.mivenia.android.lib_base_data.network.callbacks.XVBaseNetworkCallback;
import com.mivenia.android.lib_base_data.network.callbacks.XVNetworkCallbackNoOpOnError;
import com.mivenia.android.lib_base_data.network.exception.ImageDecodeException;
import com.mivenia.android.lib_base_data.network.exception.NoConnectionException;
import com.mivenia.android.lib_base_data.network.gson.XVGsonConverter;
import com.mivenia.android.lib_base_data.network.request.FieldFilterRequest;
import com.mivenia.android.lib_base_data.network.request.FilterGroupRequest;
import com.mivenia.android.lib_base_data.network.request.GroupFieldValue;
import com.mivenia.android.lib_base_data.network.request.RequestOptions;
import com.mivenia.android.lib_base_data.network.request.RequestUtil;
import com.mivenia.android.lib_base_data.network.response.ResponseRecords;
import com.mivenia.android.lib_base_data.network.response.ViewSummary;
import com.mivenia.android.lib_base_data.offline.RecordSyncUtils;
import com.mivenia.android.lib_base_data.persistence.model.form.Form;
import com.mivenia.android.lib_base_data.persistence.model.realm.ChangeLog;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.persistence.model.view.ViewExtra;
import com.mivenia.android.lib_base_data.persistence.model.view.XView;
import com.mivenia.android.lib_base_data.tasks.LoadAndResizeFileImageTask;
import com.mivenia.android.lib_base_data.util.NetworkFileUtil;
import com.mivenia.android.lib_base_data.util.SharedPreferencesUtilsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;

import rx.Observable;
import rx.functions.Func1;

public class XVDataService {
    /**
     * Not injected: the constructor fills this from the SessionCoordinatorManager singleton
     * instead.
     */
    public SessionCoordinatorManager sessionManager;
    @Inject
    public Context context;
    @Inject
    public TrackViaService trackViaService;
    @Inject
    public RealmRecordService realmRecordService;
    @Inject
    XVGsonConverter xvGsonConverter;
    @Inject
    RecordSyncUtils recordSyncUtils;
    @Inject
    ChangeLogService changeLogService;
    @Inject
    public CachedResourceMetaDataService cachedResourceMetaDataService;

    public XVDataService() {
        // Must run before any other member is used, since every @Inject field below stays null
        // until this call fills it.
        BaseDataInjector.getInstance().getAppComponent().inject(this);
        sessionManager = SessionCoordinatorManager.instance;
    }

    /**
     * Offline at call time, records come straight from the database with a fresh request info.
     * Online, the callback is wrapped and only its offline-failure path is overridden, so a
     * dropped request is answered from the database using the failed call's request info.
     */
    public void getRecords(final long appId, final long tableId, final long viewId, final RequestOptions options, final boolean isAggView, final XVDataCallback<ResponseRecords> callback) {
        if (!ContextExtKt.isNetworkConnected(context)) {
            getRecordsFromDbCallback(createOfflineRequestInfo(), options, tableId, viewId, appId, isAggView, callback);
        } else {
            trackViaService.getRecords(appId, tableId, options.getParamMap()).enqueue(new OfflineHandlingNetworkCallback<ResponseRecords>(callback) {
                @Override
                public void onOfflineFailure(HttpRequestInfo requestInfo, Throwable error) {
                    getRecordsFromDbCallback(requestInfo, options, tableId, viewId, appId, isAggView, callback);
                }
            });
        }
    }

    /**
     * There is no connectivity pre-check here; the fallback depends on the remote observable
     * failing with NoConnectionException. The fallback reads the view id from options and unboxes
     * it with longValue(), so options must carry a non-null view id for that path.
     */
    public Observable<ResponseRecords> getFilteredRecordsObservable(final long appId, final long tableId, RequestOptions options, final FilterGroupRequest payload, final boolean isAggView) {
        return trackViaService.getFilteredRecordsObservable(appId, tableId, options.getParamMap(), payload).onErrorResumeNext(new Func1<Throwable, Observable<? extends ResponseRecords>>() {
            @Override
            public Observable<? extends ResponseRecords> call(Throwable throwable) {
                if (throwable instanceof NoConnectionException) {
                    if (cachedResourceMetaDataService.isViewAvailableOffline(appId, options.getViewId(), tableId, options)) {
                        return Observable.just(realmRecordService.getFilteredRecordsFromDb(options, tableId, options.getViewId().longValue(), appId, payload, isAggView));
                    }
                }
                // Any other error, or a view that is not available offline, re-emits the original
                // throwable unchanged.
                return Observable.error(throwable);
            }
        });
    }

    public void getFilteredViewRecordCount(final long appId, final long tableId, final long viewId, final RequestOptions options, final FilterGroupRequest filterGroupRequest, final boolean isAggView, final XVBaseNetworkCallback<ViewSummary> callback) {
        trackViaService.getFilteredViewRecordCount(appId, tableId, viewId, options.getParamMap(), filterGroupRequest).enqueue(new OfflineHandlingNetworkCallback<ViewSummary>(callback) {
            @Override
            public void onOfflineFailure(HttpRequestInfo requestInfo, Throwable error) {
                // When the options group over the whole table, no local count is attempted and the
                // offline failure is passed on as is.
                if (options.hasGroupWholeTable()) {
                    callback.onOfflineFailure(requestInfo, error);
                } else {
                    // The local count becomes a success, with only the count field of the summary
                    // set and the failed call's request info attached.
                    long count = realmRecordService.getFilteredRecordsCountFromDb(options, tableId, viewId, appId, filterGroupRequest, isAggView);
                    ViewSummary summary = new ViewSummary();
                    summary.count = count;

                    callback.onSuccess(summary, requestInfo);
                }
            }
        });
    }

    /**
     * Takes a raw query map instead of RequestOptions; the offline path converts it to
     * RequestOptions only when it needs one.
     */
    public void getUnFilteredViewRecordCount(Long appId, Long tableId, Long viewId, final Map<String, Object> queryMap, boolean isAggView, XVBaseNetworkCallback<ViewSummary> callback) {
        if (!ContextExtKt.isNetworkConnected(context)) {
            getUnFilteredViewRecordCountOffline(appId, tableId, viewId, queryMap, isAggView, callback, createOfflineRequestInfo());
        } else {
            // Success and general failures (maintenance included) are passed on to callback; an
            // offline failure is counted locally instead.
            trackViaService.getUnFilteredViewRecordCount(appId, tableId, viewId, queryMap).enqueue(new XVNetworkCallbackNoOpOnError<ViewSummary>() {
                @Override
                public void onSuccess(ViewSummary response, HttpRequestInfo requestInfo) {
                    callback.onSuccess(response, requestInfo);
                }

                @Override
                public void onGeneralFailure(HttpRequestInfo requestInfo, Throwable error) {
                    callback.onGeneralFailure(requestInfo, error);
                }

                @Override
                public void onOfflineFailure(HttpRequestInfo requestInfo, Throwable error) {
                    getUnFilteredViewRecordCountOffline(appId, tableId, viewId, queryMap, isAggView, callback, requestInfo);
                }
            });
        }
    }

    protected void getUnFilteredViewRecordCountOffline(final Long appId, final Long tableId, final Long viewId, final Map<String, Object> queryMap, final boolean isAggView, final XVBaseNetworkCallback<ViewSummary> callback, final HttpRequestInfo requestInfo) {
        // The database count runs in doInBackground, off the calling thread; the result is
        // delivered through onPostExecute, so callback.onSuccess fires on the thread AsyncTask
        // posts results to, not inside this call.
        new AsyncTask<Void, Void, ViewSummary>() {
            @Override
            protected ViewSummary doInBackground(Void... params) {
                long count;
                RequestOptions options = new RequestOptions(queryMap);
                // Multi-select join records are counted by app id and options alone, so tableId,
                // viewId and isAggView take part only in the other branch.
                if (options.isMultiSelectJoinRecords()) {
                    count = realmRecordService.getJoinViewRecordsCount(options, appId);
                } else {
                    count = realmRecordService.getViewRecordsCountWithQuery(options, tableId, viewId, appId, isAggView);
                }
                ViewSummary summary = new ViewSummary();
                summary.count = count;
                return summary;
            }

            @Override
            protected void onPostExecute(ViewSummary viewSummary) {
                callback.onSuccess(viewSummary, requestInfo);
            }
        }.execute();
    }

    /**
     * Only a connection missing at call time uses the locally stored image; online, the callback
     * goes straight to NetworkFileUtil without an offline wrapper.
     */
    public void getProjectionRecordImage(final long appId, final long tableId, final long recordId, final long viewId, final String fieldMetaIdOrRelKey, final Map<String, Object> map, final XVBaseNetworkCallback<Bitmap> callback) {
        if (!ContextExtKt.isNetworkConnected(context)) {
            getBitmapOffline(appId, tableId, recordId, fieldMetaIdOrRelKey, map, callback);
        } else {
            NetworkFileUtil.getProjectionRecordImage(appId, tableId, recordId, viewId, map, callback);
        }
    }

    public void getAccountUsers(final RequestOptions options, final XVDataCallback<ResponseRecords> callback) {
        if (!ContextExtKt.isNetworkConnected(context)) {
            // The shared database path is called with -1 as table id and null view and app ids;
            // getAccountUserGroups passes -2 in the same slot and is otherwise identical.
            getRecordsFromDbCallback(createOfflineRequestInfo(), options, -1, null, null, false, callback);
        } else {
            trackViaService.getAccountUsers(options.getParamMap())
                    .enqueue(new OfflineHandlingNetworkCallback<ResponseRecords>(callback) {
                        @Override
                        public void onOfflineFailure(HttpRequestInfo requestInfo, Throwable error) {
                            getRecordsFromDbCallback(createOfflineRequestInfo(), options, -1, null, null, false, callback);
                        }
                    });
        }
    }

    public void getAccountUserGroups(final RequestOptions options, final XVDataCallback<ResponseRecords> callback) {
        if (!ContextExtKt.isNetworkConnected(context)) {
            // Same flow as getAccountUsers, with -2 instead of -1 as the table id given to the
            // database lookup.
            getRecordsFromDbCallback(createOfflineRequestInfo(), options, -2, null, null, false, callback);
        } else {
            trackViaService.getAccountUserGroups(options.getParamMap())
                    .enqueue(new OfflineHandlingNetworkCallback<ResponseRecords>(callback) {
                        @Override
                        public void onOfflineFailure(HttpRequestInfo requestInfo, Throwable error) {
                            getRecordsFromDbCallback(createOfflineRequestInfo(), options, -2, null, null, false, callback);
                        }
                    });
        }
    }

    public Observable<ResponseRecords> getDrillDownForAggregateObservable(final long appId, final long tableId, final RequestOptions options, List<GroupFieldValue> groupFieldValues) {
        // The group values are turned into two shapes: an API group map for the remote call here,
        // and a FilterGroupRequest built by buildFilterGroupRequestFromDrillDownValues for the
        // database fallback.
        Map<String, Object> groupMap = RequestUtil.createApiGroupMap(groupFieldValues);
        return trackViaService.getDrillDownForAggregateObservable(appId, tableId, options.getParamMap(), groupMap).onErrorResumeNext(new Func1<Throwable, Observable<? extends ResponseRecords>>() {
            @Override
            public Observable<? extends ResponseRecords> call(Throwable throwable) {
                if (throwable instanceof NoConnectionException) {
                    if (cachedResourceMetaDataService.isViewAvailableOffline(appId, options.getViewId(), tableId, options)) {
                        // The local lookup always passes false for isAggView, and like
                        // getFilteredRecordsObservable it unboxes options.getViewId(), which must
                        // not be null.
                        return Observable.just(realmRecordService.getFilteredRecordsFromDb(options, tableId, options.getViewId().longValue(), appId, buildFilterGroupRequestFromDrillDownValues(groupFieldValues), false));
                    }
                }
                return Observable.error(throwable);
            }
        });
    }

    public void getDrillDownRecordCount(final long appId, final long tableId, final long viewId, final RequestOptions options, final List<GroupFieldValue> groupFieldValues, final XVBaseNetworkCallback<ViewSummary> callback) {
        Map<String, Object> groupMap = RequestUtil.createApiGroupMap(groupFieldValues);

        // Reuses the filtered count endpoint, with the group map in the filter argument.
        trackViaService.getFilteredViewRecordCount(appId, tableId, viewId, options.getParamMap(), groupMap).enqueue(new OfflineHandlingNetworkCallback<ViewSummary>(callback) {
            @Override
            public void onOfflineFailure(HttpRequestInfo requestInfo, Throwable error) {
                // Every offline failure is answered with a locally computed count; the group
                // values are rebuilt as field filters, and isAggView is false.
                long count = realmRecordService.getFilteredRecordsCountFromDb(options, tableId, viewId, appId, buildFilterGroupRequestFromDrillDownValues(groupFieldValues), false);
                ViewSummary summary = new ViewSummary();
                summary.count = count;

                callback.onSuccess(summary, requestInfo);
            }
        });
    }

    public Observable<ResponseRecords> getRecordsObservable(final long appId, final long tableId, final long viewId, final RequestOptions options, final boolean isAggView) {
        if (!ContextExtKt.isNetworkConnected(context)) {
            // Offline, the view must be marked available offline; otherwise the observable fails
            // at once with NoConnectionException.
            if (cachedResourceMetaDataService.isViewAvailableOffline(appId, viewId, tableId, options)) {
                return Observable.just(realmRecordService.getRecordsFromDb(options, tableId, viewId, appId, isAggView));
            } else {
                return Observable.error(new NoConnectionException("Offline"));
            }
        } else {
            // Writes viewId into the caller's options before the param map is built. The later
            // offline check reads the same options, so the caller sees this change too.
            options.setViewId(viewId);
            return trackViaService.getRecordsObservable(appId, tableId, options.getParamMap()).onErrorResumeNext(new Func1<Throwable, Observable<? extends ResponseRecords>>() {
                @Override
                public Observable<? extends ResponseRecords> call(Throwable throwable) {
                    if (throwable instanceof NoConnectionException) {
                        if (cachedResourceMetaDataService.isViewAvailableOffline(appId, viewId, tableId, options)) {
                            return Observable.just(realmRecordService.getRecordsFromDb(options, tableId, viewId, appId, isAggView));
                        }
                    }

                    return Observable.error(throwable);
                }
            });
        }
    }

    public void getRecordFile(final long appId, final long tableId, final long recordId, final long projectId, final String fieldMetaIdRelationshipKey, final long fieldId, final long viewId, final String fileName, final XVBaseNetworkCallback<File> callback) {
        if (!ContextExtKt.isNetworkConnected(context)) {
            // fieldMetaIdRelationshipKey is used only to locate the stored file offline; the
            // online download uses projectId, fieldId and fileName instead.
            getRecordFileOffline(appId, tableId, recordId, viewId, fieldMetaIdRelationshipKey, callback);
        } else {
            NetworkFileUtil.getRecordFile(appId, tableId, recordId, projectId, fieldId, viewId, fileName, new OfflineHandlingNetworkCallback<File>(callback) {
                @Override
                public void onOfflineFailure(HttpRequestInfo requestInfo, Throwable error) {
                    getRecordFileOffline(appId, tableId, recordId, viewId, fieldMetaIdRelationshipKey, callback);
                }
            });
        }
    }

    /**
     * Succeeds only when both steps pass: the database record names a file for the field, and that
     * file exists on disk. Either miss becomes an offline failure with a new empty request info.
     * Success passes null as the request info.
     */
    protected void getRecordFileOffline(long appId, long tableId, long recordId, long viewId, String prefix, XVBaseNetworkCallback<File> callback) {
        File fileForRecord = getFileFromDatabaseForFieldInRecord(appId, tableId, viewId, recordId, prefix);
        if (fileForRecord == null) {
            callback.onOfflineFailure(new HttpRequestInfo(), new NoConnectionException());
        } else if (!fileForRecord.exists()) {
            callback.onOfflineFailure(new HttpRequestInfo(), new NoConnectionException());
        } else {
            callback.onSuccess(fileForRecord, null);
        }
    }

    /**
     * viewId and appId are boxed so the account user and group lookups can pass null. Success
     * reports a null request info, while failure keeps the one passed in.
     */
    private void getRecordsFromDbCallback(HttpRequestInfo requestInfo, RequestOptions options, long tableId, Long viewId, Long appId, boolean isAggView, XVDataCallback callback) {
        // A debug setting can force the offline fetch to fail
        if (cachedResourceMetaDataService.isViewAvailableOffline(appId, viewId, tableId, options) && !SharedPreferencesUtilsKt.getSharedPreferences(context).getBoolean(context.getResources().getString(com.mivenia.android.lib_base_data.R.string.debug_settings_fail_offline_records_fetch_key), false)) {
            callback.onSuccess(realmRecordService.getRecordsFromDb(options, tableId, viewId, appId, isAggView), null);
        } else {
            callback.onOfflineFailure(requestInfo, new NoConnectionException());
        }
    }

    /**
     * Returns null whenever the device is online, and also when offline if the database lookup
     * finds nothing, so a null result does not say which case occurred.
     */
    @Nullable
    public Record getRecordIfOffline(long appId, long tableId, long recordId, RequestOptions options) {
        if (!ContextExtKt.isNetworkConnected(context)) {
            return realmRecordService.getRecordFromDb(appId, tableId, options.getViewId(), recordId);
        } else {
            return null;
        }
    }

    /**
     * Unlike the record list methods, the local fallback here does not check
     * isViewAvailableOffline; it only requires that the record is found in the database.
     */
    public Observable<Record> getRecordObservable(final long appId, final long tableId, final long recordId, final RequestOptions options) {
        if (!ContextExtKt.isNetworkConnected(context)) {
            Record record = realmRecordService.getRecordFromDb(appId, tableId, options.getViewId(), recordId);
            if (record != null) {
                return Observable.just(record);
            } else {
                return Observable.error(new NoConnectionException("offline"));
            }
        } else {
            return trackViaService.getRecordObservable(appId, tableId, recordId, options.getParamMap()).onErrorResumeNext(new Func1<Throwable, Observable<? extends Record>>() {
                @Override
                public Observable<? extends Record> call(Throwable throwable) {
                    if (throwable instanceof NoConnectionException) {
                        // Only a NoConnectionException with a stored record is turned into
                        // success; any other error, or no stored record, re-emits the original
                        // throwable.
                        Record record = realmRecordService.getRecordFromDb(appId, tableId, options.getViewId(), recordId);
                        if (record != null) {
                            return Observable.just(record);
                        }
                    }
                    return Observable.error(throwable);
                }
            });
        }
    }

    /**
     * No connectivity pre-check is made; a NoConnectionException from the remote call is replaced
     * by whatever views the metadata cache holds for the table.
     */
    public Observable<List<XView>> getViewsObservable(final long appId, final long tableId) {
        return trackViaService.getViewsObservable(appId, tableId).onErrorResumeNext(new Func1<Throwable, Observable<? extends List<XView>>>() {
            @Override
            public Observable<? extends List<XView>> call(Throwable throwable) {
                if (throwable instanceof NoConnectionException) {
                    return Observable.just(cachedResourceMetaDataService.getCachedViews(appId, tableId));
                }
                return Observable.error(throwable);
            }
        });
    }


    public Observable<Form> getFormObservable(final long appId, final long tableId, final long formId, final Long tableHashCode, final Long jetTime) {
        if (!ContextExtKt.isNetworkConnected(context)) {
            // Offline, the remote form observable is still returned, but with the table hash code
            // and jet time both set to null.
            return trackViaService.getFormObservable(appId, tableId, formId, null, null);
        } else {
            return trackViaService.getFormObservable(appId, tableId, formId, tableHashCode, jetTime).onErrorResumeNext(new Func1<Throwable, Observable<? extends Form>>() {
                @Override
                public Observable<? extends Form> call(Throwable throwable) {
                    if (throwable instanceof NoConnectionException) {
                        // The replacement observable is not wrapped again, so an error from this
                        // second request reaches the subscriber.
                        return trackViaService.getFormObservable(appId, tableId, formId, null, null);
                    }
                    return Observable.error(throwable);
                }
            });
        }
    }

    public Observable<ViewExtra> getViewExtraObservableWithSyncTime(final long appId, final long tableId, final long viewId, final Long tableHashCode, final Long lastSyncTime) {
        if (!ContextExtKt.isNetworkConnected(context)) {
            // Follows the same pattern as getFormObservable: the offline path and the
            // NoConnectionException retry both pass null for the hash code and sync time.
            return trackViaService.getViewExtraObservableWithSyncTime(appId, tableId, viewId, null, null);
        } else {
            return trackViaService.getViewExtraObservableWithSyncTime(appId, tableId, viewId, tableHashCode, lastSyncTime).onErrorResumeNext(new Func1<Throwable, Observable<? extends ViewExtra>>() {
                @Override
                public Observable<? extends ViewExtra> call(Throwable throwable) {
                    if (throwable instanceof NoConnectionException) {
                        return trackViaService.getViewExtraObservableWithSyncTime(appId, tableId, viewId, null, null);
                    }
                    return Observable.error(throwable);
                }
            });
        }
    }

    public Observable<XView> getViewObservableWithSyncTime(final long appId, final long tableId, final long viewId, final Long tableHashCode, final Long lastSyncTime) {
        if (!ContextExtKt.isNetworkConnected(context)) {
            // Offline, a null hash code and sync time are sent; online, a NoConnectionException
            // triggers one retry with both null.
            return trackViaService.getViewObservableWithSyncTime(appId, tableId, viewId, null, null);
        } else {
            return trackViaService.getViewObservableWithSyncTime(appId, tableId, viewId, tableHashCode, lastSyncTime).onErrorResumeNext(new Func1<Throwable, Observable<? extends XView>>() {
                @Override
                public Observable<? extends XView> call(Throwable throwable) {
                    if (throwable instanceof NoConnectionException) {
                        return trackViaService.getViewObservableWithSyncTime(appId, tableId, viewId, null, null);
                    }
                    return Observable.error(throwable);
                }
            });
        }
    }

    /**
     * Returns a Retrofit Call that has not run yet, so the try block catches only exceptions
     * thrown while the Call is being built, not failures during execution.
     */
    public Call<XView> getViewWithSyncTimeRetroFit(final long appId, final long tableId, final long viewId, final Long tableHashCode, final Long lastSyncTime) {
        if (!ContextExtKt.isNetworkConnected(context)) {
            return trackViaService.getViewObservableWithSyncTimeRetroFit(appId, tableId, viewId, null, null);
        } else {
            try {
                return trackViaService.getViewObservableWithSyncTimeRetroFit(appId, tableId, viewId, tableHashCode, lastSyncTime);
            } catch (Exception e) {
                // The class is compared exactly, so a subclass of NoConnectionException takes the
                // second branch. That branch builds the same call again with the original hash
                // code and sync time.
                if (e.getClass() == NoConnectionException.class) {
                    return trackViaService.getViewObservableWithSyncTimeRetroFit(appId, tableId, viewId, null, null);
                }
                return trackViaService.getViewObservableWithSyncTimeRetroFit(appId, tableId, viewId, tableHashCode, lastSyncTime);
            }
        }
    }

    /**
     * Rebuilds a pending record from its change log: the stored JSON is parsed, and its id is
     * overwritten with the change log's record id. The change log is dereferenced unchecked, so
     * uuid must match a stored entry.
     */
    public Record getRecordForChangeLog(String uuid) {
        ChangeLog changeLog = changeLogService.getChangeLogByUuid(uuid);

        Record record = xvGsonConverter.fromJson(changeLog.getRecordJson(), Record.class);
        record.setId(changeLog.getRecordId());
        // Each entry maps a field id to a locally saved file for this change. For example, {12 ->
        // photo.jpg} on a record with no field 12 adds new RecordData with id 12 and filename
        // "photo.jpg".
        Map<Long, File> filesForRecordByUuid = recordSyncUtils.getFilesForRecordByUuid(changeLog.getTableId(), changeLog.getRecordId(), changeLog.getUuid(), context.getApplicationContext());
        for (Long fieldId : filesForRecordByUuid.keySet()) {
            File file = filesForRecordByUuid.get(fieldId);
            RecordData recordData;
            recordData = record.getDataByFieldId(fieldId);
            // A field that is missing from the parsed JSON gets a minimal RecordData, so the file
            // name is never lost. An existing field keeps its other data, and only its filename is
            // replaced.
            if (recordData == null) {
                recordData = new RecordData();
                recordData.id = fieldId;
                record.addData(recordData);
            }
            recordData.filename = file.getName();
        }
        return record;
    }

    /**
     * Returns a new, empty HttpRequestInfo on each call; it is used for failures reported before
     * any request was sent.
     */
    protected HttpRequestInfo createOfflineRequestInfo() {
        return new HttpRequestInfo();
    }

    /**
     * Returns null at the first missing link: no stored record, no data for fieldRelKey, or no
     * filename. appId and viewId serve only the record lookup. The returned File is not checked
     * for existence, so callers test exists() themselves.
     */
    protected File getFileFromDatabaseForFieldInRecord(Long appId, Long tableId, Long viewId, Long recordId, String fieldRelKey) {
        Record record = realmRecordService.getRecordFromDb(appId, tableId, viewId, recordId);
        if (record == null) {
            return null;
        } else {
            RecordData recordData = record.getDataByFieldMetaIdRelationshipKey(fieldRelKey);
            if (recordData == null) {
                return null;
            } else {
                String imageFileName = recordData.filename;
                if (imageFileName == null) {
                    return null;
                } else {
                    return RealmSyncUtils.getPathToOfflineFileRead(imageFileName, tableId, recordId, fieldRelKey, context);
                }
            }
        }
    }

    protected void getBitmapOffline(final long appId, final long tableId, final long recordId, final String fieldMetaIdOrRelKey, Map<String, Object> map, final XVBaseNetworkCallback<Bitmap> callback) {
        long viewId = 0L;
        // Without a "viewId" entry the lookup uses view 0. When present, the value must be a boxed
        // Long, since the cast unboxes it as long.
        if (map.containsKey("viewId")) {
            viewId = (long) map.get("viewId");
        }
        File fileFromDatabase = getFileFromDatabaseForFieldInRecord(appId, tableId, viewId, recordId, fieldMetaIdOrRelKey);
        if (fileFromDatabase == null) {
            callback.onOfflineFailure(new HttpRequestInfo(), new NoConnectionException());
        } else {
            if (fileFromDatabase.exists()) {
                // A missing "maxDimension" leaves 0, and the same value is passed as both width
                // and height limits.
                Integer maxDimension = (Integer) map.get("maxDimension");
                int mxSize = 0;
                if (maxDimension != null) {
                    mxSize = maxDimension;
                }
                // Decoding and resizing run in LoadAndResizeFileImageTask; the callback is invoked
                // from handleResult or onImageDecodeError after start(), not before this method
                // returns.
                new LoadAndResizeFileImageTask(fileFromDatabase, mxSize, mxSize) {
                    @Override
                    protected void handleResult(Bitmap bitmap) {
                        callback.onSuccess(bitmap, null);
                    }

                    @Override
                    protected void onImageDecodeError(ImageDecodeException e) {
                        // A decode error is reported as an offline failure with
                        // NoConnectionException, the same as a missing file, so the callback gets
                        // one failure type for every local miss.
                        callback.onOfflineFailure(new HttpRequestInfo(), new NoConnectionException());
                    }
                }.start();
            } else {
                callback.onOfflineFailure(new HttpRequestInfo(), new NoConnectionException());
            }
        }
    }

    /**
     * Builds one field filter per group value, in list order, each with the value's fieldMetaId
     * and a string value. An empty list gives a request with an empty filter list. A null value
     * becomes the string "null" through String.valueOf.
     */
    private FilterGroupRequest buildFilterGroupRequestFromDrillDownValues(List<GroupFieldValue> groupFieldValues) {
        FilterGroupRequest filterGroupRequest = new FilterGroupRequest();
        List<FieldFilterRequest> fieldFilters = new ArrayList<>();
        for (GroupFieldValue groupFieldValue : groupFieldValues
                ) {
            FieldFilterRequest fieldFilterRequest = new FieldFilterRequest();
            fieldFilterRequest.setFieldMetaId(groupFieldValue.fieldMetaId);
            // Doubles get special formatting so that whole numbers lose their ".0"; other types
            // such as Long or String use String.valueOf directly.
            if (groupFieldValue.value instanceof Double) {
                fieldFilterRequest.setValue(formatDouble((Double) groupFieldValue.value));
            } else {
                fieldFilterRequest.setValue(String.valueOf(groupFieldValue.value));
            }
            fieldFilters.add(fieldFilterRequest);
        }
        filterGroupRequest.setFieldFilters(fieldFilters);
        return filterGroupRequest;
    }

    /**
     * Whole values print without a decimal: 3.0 casts to 3, compares equal and gives "3", while
     * 2.5 casts to 2, differs and gives "2.5". NaN casts to 0 and 1e20 saturates to
     * Long.MAX_VALUE; neither compares equal, so they print as "NaN" and "1.0E20".
     */
    private String formatDouble(double value) {
        String result;
        long longPart = (long) value;
        if (value == longPart) {
            result = String.format("%d", longPart);
        } else {
            result = String.format("%s", value);
        }
        return result;
    }
}
