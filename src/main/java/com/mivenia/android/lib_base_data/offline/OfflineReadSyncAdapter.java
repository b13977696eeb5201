/*
 * Downloads an account's offline-enabled content from the server into the local Realm database
 * when the platform runs a read sync, and records a status row for each item. onPerformSync looks
 * up the current user and, for an online user, calls performSync, which runs the whole sync on a
 * background AsyncTask. That task fetches the account resource list first, then syncs either one
 * view with its timeline parent or, through syncAll, the user, themes, apps, dashboards, flows,
 * offline forms and offline views. cacheForm, cacheView and syncRecordData share the open realm,
 * the sync service wrapper and per-session key sets that stop a view, look-up or edit projection
 * from being fetched twice. Each step writes a CachedResourceMetaData row through the
 * updateStatusOf methods, and failures are reported by handleResourceDownloadException. A
 * StopSyncException ends the run, after which the realm is closed and compacted and the end
 * broadcast is sent.
 */
package com.mivenia.android.lib_base_data.offline;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.mivenia.android.lib_base_data.R;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.injection.providers.OkClientCacheSingleton;
import com.mivenia.android.lib_base_data.injection.providers.TrackViaServiceAlwaysCacheSingleton;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo;
import com.mivenia.android.lib_base_data.network.data.RealmSyncUtils;
import com.mivenia.android.lib_base_data.network.data.SyncMetrics;
import com.mivenia.android.lib_base_data.network.exception.AppVersionGreaterThanAcceptableException;
import com.mivenia.android.lib_base_data.network.exception.AppVersionLessThanAcceptableException;
import com.mivenia.android.lib_base_data.network.exception.MaintenanceModeException;
import com.mivenia.android.lib_base_data.network.exception.NoConnectionException;
import com.mivenia.android.lib_base_data.network.exception.XVPermissionDeniedException;
import com.mivenia.android.lib_base_data.network.exception.XVRuntimeException;
import com.mivenia.android.lib_base_data.network.exception.auth.XVUserRecoverableAuthException;
import com.mivenia.android.lib_base_data.network.gson.XVGsonConverter;
import com.mivenia.android.lib_base_data.network.request.GroupFieldValue;
import com.mivenia.android.lib_base_data.network.request.RequestOptions;
import com.mivenia.android.lib_base_data.network.request.RequestUtil;
import com.mivenia.android.lib_base_data.network.response.AllResourcesPerTableResponse;
import com.mivenia.android.lib_base_data.network.response.AllResourcesPerTableResponse.TableResource;
import com.mivenia.android.lib_base_data.network.response.MinimalResourceResponse;
import com.mivenia.android.lib_base_data.network.response.ResponseRecords;
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper;
import com.mivenia.android.lib_base_data.persistence.model.App;
import com.mivenia.android.lib_base_data.persistence.model.BaseFieldElement;
import com.mivenia.android.lib_base_data.persistence.model.Dashboard;
import com.mivenia.android.lib_base_data.persistence.model.DashboardElement;
import com.mivenia.android.lib_base_data.persistence.model.DashboardOrder;
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType;
import com.mivenia.android.lib_base_data.persistence.model.ResourceType;
import com.mivenia.android.lib_base_data.persistence.model.form.FieldRelationship;
import com.mivenia.android.lib_base_data.persistence.model.form.Form;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.form.child.RelationshipInfo;
import com.mivenia.android.lib_base_data.persistence.model.grid.AggregateFieldStructureHelper;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.view.ProjectionField;
import com.mivenia.android.lib_base_data.persistence.model.view.XView;
import com.mivenia.android.lib_base_data.security.RealmWrapper;
import com.mivenia.android.lib_base_data.util.StringUtils;
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import kotlin.Unit;

import timber.log.Timber;

/** Read Sync Adapter
 * Syncs all offline resources locally per account
 * 
 * */
public class OfflineReadSyncAdapter extends AbstractThreadedSyncAdapter implements SyncStatusBroadcaster{

	/**
	 * Log tag for every message of this class: the fully qualified class name.
	 */
	private final String TAG = OfflineReadSyncAdapter.class.getName();
	/**
	 * Shared by all adapter instances. broadcastStart sets it true, while broadcastEnd and
	 * initialize set it false, so constructing a new adapter also clears it.
	 */
	private static boolean isSyncing;
    private static final String UNKNOWN_VIEW_NAME = "Unknown View";
	/**
	 * Injected in initialize. It supplies the class the sync error notification targets, and it
	 * posts and cancels the read sync error notification.
	 */
	@Inject
	protected XVNotificationManagerInterface notificationManager;
	/**
	 * Injected in initialize. All reads, writes and pruning of status rows go through it, and it
	 * supplies the action string of the start and end broadcasts.
	 */
	@Inject
	protected OfflineDatabaseHelper offlineDatabaseHelper;
	/** helper object used to send out syncing in progress/completion broadcasts**/
	protected OfflineSyncStatusBroadcastHelper broadcastHelper;
	/**
	 * Set in initialize from the always-cache service singleton, then handed to a fresh
	 * SyncServiceWrapper at the start of each sync.
	 */
	protected TrackViaService trackViaService;
	protected XVGsonConverter gsonConverter;
	/**
	 * Recreated for each sync in doInBackground. Callers read its getCurrentUrl, getRequestInfo
	 * and isCurrentFromCache right after a request to fill status rows and responses, so those
	 * reads have to stay next to the call they belong to.
	 */
	protected SyncServiceWrapper syncServiceWrapper;
	/**
	 * Supplies the default realm instance and, for each account id, the configuration used to
	 * locate the realm file and to compact it.
	 */
	private RealmWrapper realmWrapper = RealmWrapper.INSTANCE;
	/**
	 * The realm instance used by all methods of this class while a sync is running **/
	protected Realm realm;
	/**
	 * The meta data of the resource that is currently being synced **/
	protected CachedResourceMetaData currentResource;
	/**
	 * Filled by syncAllResources. cacheForm, cacheView and syncAll look up display names in it by
	 * id, so it has to be loaded before any of them runs.
	 */
	protected MinimalResourceResponse allResources;

	/**
	 * Users and user groups only need to be downloaded once per sync. **/
	protected boolean didSyncUsers = false;
	/**
	 * doInBackground resets this flag, and didSyncUsers, to false before each sync.
	 */
	protected boolean didSyncUserGroups = false;

	/**
	 * Ids of the edit forms assigned to synced views; these are kept when form meta data is pruned
	 */
	protected List<Long> editFormIds = new ArrayList<>();
        
	/** 
	 * Keys (viewId:appId) of the views already synced in this session, used to skip duplicates. **/
	protected final Set<String> isViewCached = ConcurrentHashMap.newKeySet();
	/** 
	 * Keys of the look-up views whose records were already synced in this session. **/
	protected final Set<String> isParentRecordDataCached = new HashSet<>();
	/** Set of edit projection keys (appId:viewId:EDIT) already fetched in this session. **/
	protected final Set<String> isEditProjectionCached = new HashSet<String>();
	/** maximum number of records synced per view, read from the user settings **/
	protected int MAX_RECORDS_TO_SYNC;
	/** number of notifications sent to the user since the beginning of the sync adapter **/
	protected int notificationsCount = 0;

	/**
	 * Calls initialize, so the injected fields and the service exist before the platform can call
	 * onPerformSync.
	 */
	public OfflineReadSyncAdapter(Context context, boolean autoInitialize) {
		super(context, autoInitialize);
		initialize();
	}

	/**
	 * Picks the error string resource from the exception type, testing the types in the order
	 * written, and formats specificInfoMsg into it. Both app-version exceptions share one message,
	 * and any other type gets the generic one. For example, a NoConnectionException with the label
	 * "Form: Orders" yields the no-connection text with "Form: Orders" inserted.
	 */
	private String formatErrorMessage(Throwable syncException, String specificInfoMsg) {
		Resources resources = getContext().getResources();
		if(syncException instanceof XVUserRecoverableAuthException) {
				return String.format(resources.getString(R.string.error_retrieving_resource_session_expired), specificInfoMsg);
		}
		else if(syncException instanceof XVPermissionDeniedException) {
			return String.format(resources.getString(R.string.error_retrieving_resource_permission_denied), specificInfoMsg);
			
		}
		else if(syncException instanceof NoConnectionException) {
			return String.format(resources.getString(R.string.error_retrieving_resource_no_connection), specificInfoMsg);
		}
		else if(syncException instanceof MaintenanceModeException) {
			return String.format(resources.getString(R.string.error_retrieving_resource_maintanence_mode), specificInfoMsg);
		}
		else if(syncException instanceof AppVersionGreaterThanAcceptableException
				|| syncException instanceof AppVersionLessThanAcceptableException) {
			return String.format(resources.getString(R.string.error_retrieving_resource_client_version), specificInfoMsg);
		}
		else { 
			return String.format(resources.getString(R.string.error_retrieving_resource), specificInfoMsg);
		}
	}
	
	/**
	 * Unwraps one level only. A wrapper whose cause is itself a wrapper returns that inner
	 * wrapper, and an exception without a cause is returned unchanged.
	 */
	private Throwable getCause(Throwable syncException) {
		if(syncException.getCause() != null) {
			return syncException.getCause();
		}
		else {
			return syncException;
		}
	}
	
	/**
	 * Get's translated string resource
	 * @param stringId the string resource id to get translation of
	 * @return translated string, or "" if no context could be obtained
	 */
	private String getString(@StringRes int stringId) {
		// A null context is the only case that yields the empty string.
		Context context = getContext();
		if (context == null) {
			return "";
		}
		return context.getString(stringId);
	}
	
	/**
	 * Reports one failed download: it marks the given status row failed, logs the stack trace and
	 * posts a read sync error notification. It returns normally so the caller may continue, except
	 * that a NoConnectionException passed in directly throws StopSyncException. resource must be
	 * non-null, because its type label and fields are used.
	 */
	private void handleResourceDownloadException(Throwable syncException, CachedResourceMetaData resource, String urlToGet, @Nullable String info) throws StopSyncException {
		// A null info is treated like an empty one, so the label built below needs no null check.
		if (info == null) {
			info = "";
		}
		
		// The message, log and debug text all use the unwrapped cause, so an exception that wraps
		// a NoConnectionException still gets the no-connection wording.
		Throwable cause = getCause(syncException);
		Timber.tag(TAG).w("error in offlineSyncAdapter: " + cause.getMessage());
		// A null URL is replaced by a fixed placeholder text before it is stored on the row.
		if(urlToGet == null)  {
			urlToGet = "uknown url";
		}
		// When info is given, the label also carries that info, in the form "label:
		// info".
		String errorMessageForNotification = formatErrorMessage(cause, !info.isEmpty() ? resource.getResourceType().getLabel(getContext()) + ": "
				+ info: resource.getResourceType().getLabel(getContext()));
		String debugMessage = cause.getMessage();
		// The stack trace is printed into a string only for the warning log. Any error while doing
		// so is swallowed, so the failure is still recorded below.
		try {
			final StringWriter sw = new StringWriter();
			final PrintWriter pw = new PrintWriter(sw);
			cause.printStackTrace(pw);
			String stackTrace = sw.toString();
			if(stackTrace != null) {
				String detailedMessage = "\n\n" + stackTrace + "\n\n";
				Timber.tag(TAG).w("Detailed error message with stacktrace offlineSyncAdapter: " + detailedMessage);
			}
		} catch (Throwable er) {
			// the stack trace is only logged, nothing else to do
		}
		// Writes the failed status, the user-facing message, the URL and the cause message into
		// the row the caller started, replacing its earlier state.
		updateStatusOfResourceToFaileds(resource, errorMessageForNotification, urlToGet, debugMessage);
		Timber.tag(TAG).w(errorMessageForNotification);
		// The notification intent targets the class supplied by the notification manager and
		// carries show_sync_errors set to true.
		Intent notificationIntent = new Intent(getContext(), notificationManager.getSyncErrorNotificationClass());
		notificationIntent.putExtra("show_sync_errors", true);
		// Each notification is passed the next value of notificationsCount. doInBackground resets
		// that counter to zero, so the errors of one run are passed 1, 2, 3 and so on.
		notificationManager.createReadSyncErrorNotification(errorMessageForNotification, notificationIntent, ++notificationsCount);
		// Only a lost connection ends the whole sync here. The test is on the exception as passed
		// in, so a NoConnectionException wrapped inside another exception does not throw.
		if(syncException instanceof NoConnectionException) {
			throw new StopSyncException(cause.getMessage());
		}
	}

	/**
	 * a sync method that handles the download of the account's resource list
	 * @throws StopSyncException 
	 */
	private void syncAllResources() throws StopSyncException {
		// Writes the ALL_RESOURCES row as started with an empty URL, because
		// updateStatusOfAllResources reads request info only for other statuses. It throws
		// StopSyncException when no user is logged in.
		CachedResourceMetaData resource = updateStatusOfAllResources(SyncStatusEnum.SYNCH_STARTED);
		try{
			this.currentResource = resource;
			// This is the first request of every sync, single view or full, because later name
			// lookups read this list.
			allResources = syncServiceWrapper.getAccountResources();
		}
		catch (Exception syncException) {
			String urlToGet = syncServiceWrapper.getCurrentUrl();
			// Any failure here is reported and then always ends the sync.
			// handleResourceDownloadException may already have thrown for a lost connection.
			handleResourceDownloadException(syncException, resource, urlToGet, null);
			throw new StopSyncException(syncException);
		}
		
		incrementReadSyncItemsCount(1);
		// The success row is written after the request, so its URL comes from this request's info.
		this.currentResource = updateStatusOfAllResources(SyncStatusEnum.SYNCH_SUCCESSFUL);
	}

	/**
	 * Marks the flow pending, caches it, then marks it successful with the request URI and counts
	 * one item. A failure is only wrapped into StopSyncException, with no report or notification,
	 * so the flow row stays pending.
	 */
	private void syncFlow(long flowId, long appId, String name) throws StopSyncException {
		updateStatusOfFlowForApp(appId, flowId, SyncStatusEnum.SYNCH_PENDING, name, null);
        try {
        	syncServiceWrapper.getFlowForCaching(appId, flowId, true);
		} catch (Exception syncException) {
			throw new StopSyncException(syncException);
		}
		
		updateStatusOfFlowForApp(appId, flowId, SyncStatusEnum.SYNCH_SUCCESSFUL, name, syncServiceWrapper.getRequestInfo().getRequestUri().toString());
		incrementReadSyncItemsCount(1);
	}

	private void syncFlowForDash(Dashboard dash, List<Long> flowIds) throws StopSyncException {
		// Only FLOW elements of the fetched dashboard are synced. Each flow id is added to flowIds
		// only after its flow synced, because syncFlow throws first on failure, and syncAll later
		// prunes flow rows against this list.
		for(DashboardElement platformType:dash.getArrayDashboardElements()) {
			if(platformType.getType() == ResourceType.FLOW) {
				syncFlow(platformType.getFlowId(), platformType.getAppId(), platformType.getName());
				flowIds.add(platformType.getFlowId());
			}
		}
	}
	
	/**
	 * Fetches a view definition, counts one item and marks the view row successful with the
	 * default flag taken from the projection response. When the view has an assigned edit form,
	 * that form is cached as well, its child view ids going into a throwaway list, and its id is
	 * kept in editFormIds. resource supplies the name for the row and the log.
	 */
	private XView syncViewDefintion(Long viewId, Long tableId, Long appId,  CachedResourceMetaData resource) throws StopSyncException, IOException {
		XView view = syncServiceWrapper.getView(appId, tableId, viewId);
		incrementReadSyncItemsCount(1);
		updateStatusOfView(appId, tableId, viewId, SyncStatusEnum.SYNCH_SUCCESSFUL, resource.getName(), syncServiceWrapper.getCurrentUrl(), view.getProjectionResponse().isDefault);
		Timber.tag(TAG).i("OfflineSync: successfully grabbed view def for view %s(%d)", resource.getName(), viewId);
		Long rawViewEditFormId = view.getAssignedForms().getAssignedViewEditFormId();
		if (rawViewEditFormId != null) {
			TableResource editForm = new TableResource(appId, tableId, rawViewEditFormId);
			cacheForm(editForm, new ArrayList<>(), resource.getName());
			editFormIds.add(editForm.id);
		}
		return view;
	}

	@Override
	public void broadcastEnd() {
		// The flag is cleared before the intent is sent, so any receiver that calls isSyncing()
		// already sees the finished state.
		isSyncing = false;
		Intent finishIntent = new Intent(offlineDatabaseHelper.getActionBroadcast());
		finishIntent.putExtra("read_sync_end", true);
		getContext().sendBroadcast(finishIntent);

		//final sync metrics log
		SyncMetrics.logFinal();
		// The current account's realm file is measured after the sync. Integer division truncates,
		// so 15,728,640 bytes logs 15 MB and anything under 1,048,576 bytes logs 0.
		String path = realmWrapper.getRealmDefaultConfiguration(SessionCoordinatorManager.instance.getAccountId()).getPath();
		long finalSize = new File(path).length() /(1024 * 1024);
		Timber.i("REALM FINAL SIZE = %d MB", finalSize);
	}

	@Override
	public void broadcastProgressUpdate(@Nullable String progressUpdateMessage) {
		// broadcastHelper is assigned only in doInBackground, so this must not run before a sync
		// has begun on this adapter.
		this.broadcastHelper.broadcastProgressUpdate(progressUpdateMessage);
	}

	@Override
	public void broadcastProgressUpdate() {
		broadcastProgressUpdate(null);
	}

	@Override
	public void broadcastStart() {
		// Set before the intent is sent, so isSyncing() is already true for any receiver of the
		// start broadcast.
		isSyncing = true;
		
		Intent startIntent = new Intent(offlineDatabaseHelper.getActionBroadcast());
		startIntent.putExtra("read_sync_start", true);
		getContext().sendBroadcast(startIntent);
	}

	/**
	 * Caches a form together with the look-up data its fields depend on.
	 * @param viewTable containing resource details of the form we are syncing
	 * @param viewIdsList list that collects the ids of the child views found on the form
	 * @param logicalTableName name of the view the form is assigned to, used for the error label, may be null
	 * @throws StopSyncException
	 */
	protected void cacheForm(TableResource viewTable, List<Long> viewIdsList, String logicalTableName) throws StopSyncException {
		// Always holds the most recent status row written in this method. That includes the
		// child-view and multi-select rows assigned below, and it is the row that gets marked
		// failed when an error is caught.
		CachedResourceMetaData resource = null;
		String viewName = "";
		try{
			Timber.tag(TAG).i("OfflineSync: retrieving form " + viewTable.id);
			// The display name comes from the account resource list. When the form is absent there
			// and a view name was passed, a formatted message naming that view is used; otherwise
			// the name stays empty.
			MinimalResourceResponse.MinimalFormResponse formResponse = allResources.getFormById(viewTable.id);
			if (formResponse != null) {
				viewName = formResponse.name;
			} else if (logicalTableName != null) {
				String rawMessage = getContext().getResources().getString(R.string.error_retrieving_form_assigned_to_view);
				viewName = String.format(rawMessage, logicalTableName);
			}
			Timber.tag(TAG).i("Syncing name: " + viewName);
			// The form row is written as started before the download, so a failure has a row to
			// mark.
			resource = updateStatusOfFormForApp(viewTable.getAppId(), viewTable.tableId, viewTable.id, SyncStatusEnum.SYNCH_STARTED, viewName, null);
			// Keeps the form's own row, since resource is reassigned for child views and
			// multi-selects later in the loop.
			CachedResourceMetaData formResource = resource;
			Form form = syncServiceWrapper.getForm(viewTable.getAppId(), viewTable.tableId, viewTable.id);
			// Captured now, so the final form status and the default-value handlers carry the
			// form's URL rather than the URL of a later look-up request.
			String urlToGet = syncServiceWrapper.getCurrentUrl();
			incrementReadSyncItemsCount(1);
		
			// Walks all form elements in flattened form. Relationship, user and user-group fields
			// pull look-up data, child view elements fetch only the view definition, and
			// multi-select elements pull both the target table and the join table.
			for(FormElement formElement : form.getFormElementsFlat()) {
	        	if(formElement.getType() == ResourceType.FIELD) {
		        	if (formElement.getFieldMetaType() == ProjectionFieldType.RELATIONSHIP_FIELD_TYPE) {
		        		// Only the first relationship of a relationship field is used, and a
		        		// relationship without a view id is skipped entirely.
		        		FieldRelationship relationship = formElement.getRelationshipsList().get(0);
		        		if (relationship.viewId != null) {
			        		long tableId = relationship.tableId;
			        		long viewId = relationship.viewId;
			        		// One key per look-up view and app; for view 7 in app 3 it is
			        		// "viewId:7appId:3parent". A later field pointing at the same view in
			        		// the same app is skipped, including its default value.
			        		String key = "viewId:"+viewId+"appId:"+viewTable.getAppId()+"parent";
			        		if (!isParentRecordDataCached.contains(key)) {
			        			XView responseView = syncServiceWrapper.getView(viewTable.getAppId(), tableId, viewId);
			        			String relationshipUrl = syncServiceWrapper.getCurrentUrl();
			        			// The records are fetched as a parent request, which adds
			        			// type=parent and skips the edit projection in syncRecordData.
			        			this.syncParentRecordData(viewTable.getAppId(), viewId, tableId, formElement, viewTable, responseView);
			        			// The key is added only after the records were stored, so a failed
			        			// fetch is tried again by a later field in the same sync.
			        			isParentRecordDataCached.add(key);
				        		updateStatusOfFormRelationshipLookUp(viewTable.getAppId(), viewTable.tableId, viewId, viewTable.id, formElement.getId(), SyncStatusEnum.SYNCH_SUCCESSFUL, formElement.getName(), relationshipUrl);
				        		Timber.tag(TAG).i("OfflineSync: successfully grabbed records for relationship %s - %d", formElement.getName(), formElement.getId());
								handleSyncOfRelationshipFieldDefaultValue(formElement, viewName, formResource, viewTable, relationship, urlToGet);
			        		}
			        		else {
				        		Timber.tag(TAG).i("Skipping syncing a parent look-up view with key: %s", key);
			        		}
		        		}
		        	}
		        	//get users and user groups
		        	else if (formElement.getFieldMetaType() == ProjectionFieldType.USER_FIELD_TYPE && !didSyncUsers) {
		        		// Account users are downloaded at most once per sync, at the first user
		        		// field met in any form. Later user fields and their default values are
		        		// passed over. The flag is set before the download, so a failed download
		        		// is not retried in this sync.
		        		didSyncUsers = true;
		        		syncUserData(formElement, viewTable);
		        		String usersUrl = syncServiceWrapper.getCurrentUrl();
		        		updateStatusOfFormRelationshipLookUp(viewTable.getAppId(), viewTable.tableId, 0l, viewTable.id, formElement.getId(), SyncStatusEnum.SYNCH_SUCCESSFUL, formElement.getName(), usersUrl);
		        		Timber.tag(TAG).i("OfflineSync: successfully grabbed users for field %s - %d", formElement.getName(), formElement.getId());
						handleSyncOfUserFieldDefaultValue(formElement, viewName, formResource, viewTable, urlToGet);
		        	}
		        	else if (formElement.getFieldMetaType() == ProjectionFieldType.USER_GROUP_FIELD_TYPE && !didSyncUserGroups) {
		        		// Same once-per-sync rule as for users, with its own flag set before the
		        		// download.
		        		didSyncUserGroups = true;
		        		syncUserGroupData(formElement, viewTable);
		        		String userGroupsUrl = syncServiceWrapper.getCurrentUrl();
		        		updateStatusOfFormRelationshipLookUp(viewTable.getAppId(), viewTable.tableId, 0l, viewTable.id, formElement.getId(), SyncStatusEnum.SYNCH_SUCCESSFUL, formElement.getName(), userGroupsUrl);
		        		Timber.tag(TAG).i("OfflineSync: successfully grabbed user groups for field %s - %d", formElement.getName(), formElement.getId());
						handleSyncOfUserGroupFieldDefaultValue(formElement, viewName, formResource, viewTable, urlToGet);
		        	}
	        	}
	        	else if(formElement.getType() == ResourceType.VIEW) {
					// The child view id is added before the request, so it stays in the caller's
					// list even if the request is denied.
					viewIdsList.add(formElement.getChildViewId());
	        		resource = updateStatusOfViewRelationshipLookUp(viewTable.getAppId(), formElement.getChildTableId(), formElement.getChildViewId(), viewTable.id, SyncStatusEnum.SYNCH_STARTED, formElement.getName(), null);
					try {
						syncServiceWrapper.getView(viewTable.getAppId(), formElement.getChildTableId(), formElement.getChildViewId());
						incrementReadSyncItemsCount(1);
		        		updateStatusOfViewRelationshipLookUp(viewTable.getAppId(), formElement.getChildTableId(), formElement.getChildViewId(), viewTable.id, SyncStatusEnum.SYNCH_SUCCESSFUL, formElement.getName(), null);
					} catch(XVPermissionDeniedException e) {
						// A denied child view has its just-written started row deleted rather than
						// marked failed, and the loop moves on to the next element.
						offlineDatabaseHelper.deleteCachedResourceMetaData(
								viewTable.id, formElement.getChildViewId(), ResourceType.VIEW,
								SyncStatusEnum.SYNCH_STARTED, realm);
					}
	        	}
	        	else if(formElement.getType() == ResourceType.MULTISELECT) {
					FieldRelationship relationship = formElement.getTargetRelationship();
					// Key for the target look-up, for example "viewId:7appId:3multiSelect target".
					// It differs from the relationship key, so the same view can be fetched once
					// as a relationship parent and once as a multi-select target.
					String targetKey = "viewId:" + relationship.viewId + "appId:" + viewTable.getAppId() + "multiSelect target";
					if (!isParentRecordDataCached.contains(targetKey)) {
						// Target records are requested as parent records with an empty query and
						// at most MAX_RECORDS_TO_SYNC rows.
						RequestOptions options = new RequestOptions(new HashMap<String, String>() {{
							put("query", "");
							put("type", "parent");
						}});
						options.setViewId(relationship.viewId);
						options.setMax(MAX_RECORDS_TO_SYNC);

						Timber.tag(TAG).i("OfflineSync: grabbing target table records for field %s - %d", formElement.getName(), formElement.getId());
						resource = this.updateStatusOfMultiSelectLookUp(viewTable.getAppId(), viewTable.tableId, relationship.viewId, formElement.getId(), SyncStatusEnum.SYNCH_STARTED, formElement.getName(), null);
						ResponseRecords parentListRaw = syncServiceWrapper.getRecordsRawSynchronous(viewTable.getAppId(), relationship.tableId, options.getParamMap());
						String urlToGetForParentData = syncServiceWrapper.getCurrentUrl();
						// Every downloaded record counts as one synced item.
						incrementReadSyncItemsCount(parentListRaw.getRecordList().size());

						RealmSyncUtils.createOrUpdateOfflineRecordsFromResponse(realm, parentListRaw.getRecordList(), viewTable.getAppId(), relationship.tableId, relationship.viewId, null,
								null, getContext(), true, false, true, 0, parentListRaw.getRecordList().size(), this);

						this.updateStatusOfMultiSelectLookUp(viewTable.getAppId(), viewTable.tableId, relationship.viewId, formElement.getId(), SyncStatusEnum.SYNCH_SUCCESSFUL, formElement.getName(), urlToGetForParentData);
						Timber.tag(TAG).i("OfflineSync: successfully grabbed target table records for field %s - %d", formElement.getName(), formElement.getId());
						isParentRecordDataCached.add(targetKey);
					} else {
						Timber.tag(TAG).i("Skipping a multiselect target look-up view with key: %s", targetKey);
					}

					// The join table is handled after the target under its own key, so either half
					// can be skipped on its own when already cached.
					long tableId = formElement.getJoinRelationship().tableId;
					long viewId = formElement.getJoinRelationship().viewId;
					String joinViewKey = "viewId:" + viewId + "appId:" + viewTable.getAppId() + "multiSelect join";
					if (!isParentRecordDataCached.contains(joinViewKey)) {
						Timber.tag(TAG).i("OfflineSync: grabbing join table view for field %s - %d", formElement.getName(), formElement.getId());
						resource = updateStatusOfViewRelationshipLookUp(viewTable.getAppId(), tableId, viewId, viewTable.id, SyncStatusEnum.SYNCH_STARTED, formElement.getName(), null);
						syncServiceWrapper.getView(viewTable.getAppId(), tableId, viewId);
						incrementReadSyncItemsCount(1);
						updateStatusOfViewRelationshipLookUp(viewTable.getAppId(), tableId, viewId, viewTable.id, SyncStatusEnum.SYNCH_SUCCESSFUL, formElement.getName(), null);
						Timber.tag(TAG).i("OfflineSync: successfully grabbed join table view for field %s - %d", formElement.getName(), formElement.getId());

						// Unlike the target request, the join request carries no query or type
						// parameter, only the view id and the record limit.
						RequestOptions joinOptions = new RequestOptions();
						joinOptions.setViewId(viewId);
						joinOptions.setMax(MAX_RECORDS_TO_SYNC);
						ResponseRecords joinListRaw = syncServiceWrapper.getRecordsRawSynchronous(viewTable.getAppId(), tableId, joinOptions.getParamMap());
						incrementReadSyncItemsCount(joinListRaw.getRecordList().size());

						RealmSyncUtils.createOrUpdateOfflineRecordsFromResponse(realm, joinListRaw.getRecordList(), viewTable.getAppId(), tableId, viewId, null, null, getContext(),
								false, false, false, 0, joinListRaw.getRecordList().size(), this);

						isParentRecordDataCached.add(joinViewKey);
					} else {
						Timber.tag(TAG).i("Skipping a multi select join look-up view with key: %s", joinViewKey);
					}
				}
			}
			// Reached only when every element succeeded. The form row then gets the form's URL
			// captured before the loop.
			updateStatusOfFormForApp(viewTable.getAppId(), viewTable.tableId, viewTable.id, SyncStatusEnum.SYNCH_SUCCESSFUL, viewName, urlToGet);
		}
		catch (XVRuntimeException | IOException syncException) {
			// Only XVRuntimeException and IOException are reported here, after which the method
			// returns. One failed form therefore does not stop the sync unless the report throws
			// for a lost connection. The row marked failed is whichever row was last assigned to
			// resource.
			handleResourceDownloadException(syncException, resource, syncServiceWrapper.getCurrentUrl(), viewName);
		} catch (StopSyncException e) {
			throw e;
		}
	}

	/**
	 * Syncs one view at most once per session: its definition, then its records through
	 * syncRecordData, then its optional timeline parent and its own id, which go into the caller's
	 * lists. Permission denied removes the view's started row and returns quietly. Any other
	 * failure is reported and ends the whole sync.
	 */
	protected void cacheView(TableResource viewTable, @Nullable List<Long> preloadedFormIdsList, @Nullable List<TableResource> timelineViewsList) throws StopSyncException {
		Timber.tag(TAG).i("OfflineSync: retrieving view " + viewTable.id);
		String viewName;
		// Falls back to the name carried by the TableResource when the account resource list lacks
		// the view.
		MinimalResourceResponse.MinimalViewResponse viewResponse = allResources.getViewById(viewTable.id);
		if (viewResponse != null) {
			viewName = viewResponse.name;
		} else {
			viewName = viewTable.name;
		}
		Timber.tag(TAG).i("Syncing name: " + viewName);
		String viewKey = "viewId:"+viewTable.id+"appId:"+viewTable.getAppId();
		// Set.add returns false for a key already present, so checking and marking are one step.
		// The key is added before the download, so a view that fails is not retried later in the
		// sync. The key for view 5 in app 2 is "viewId:5appId:2".
		if (isViewCached.add(viewKey)) {

			CachedResourceMetaData resource = updateStatusOfView(viewTable.getAppId(), viewTable.tableId, viewTable.id, SyncStatusEnum.SYNCH_STARTED, viewName, null, false);

			try{
				XView view = syncViewDefintion(viewTable.id, viewTable.tableId, viewTable.getAppId(), resource);
				this.syncRecordData(viewTable.getAppId(), viewTable.id, viewTable.tableId, null, null, view);
				
				// A timeline chart names both a parent view and that view's table. Both must be
				// non-null before the parent is queued.
				if (timelineViewsList != null) {
					Long timelineParentViewId = view.getChartAttributes().getTimelineParentViewId();
					Long timelineFieldRelatedTableId = view.getChartAttributes().getTimelineFieldRelatedTableId();
					if (timelineParentViewId != null && timelineFieldRelatedTableId != null) {
						timelineViewsList.add(new TableResource(viewTable.getAppId(), timelineFieldRelatedTableId, timelineParentViewId));
					}
				}
				
				// The id is recorded only after the records were stored, so the final view-row
				// prune in syncAll keeps this view.
				if (preloadedFormIdsList != null) {
					preloadedFormIdsList.add(viewTable.id);
				}
				
			} catch (XVPermissionDeniedException e) {
				// Permission denied is caught before the generic handler, and the started row of
				// this view is deleted.
				offlineDatabaseHelper.deleteCachedResourceMetaData(
						null, viewTable.id, ResourceType.VIEW,
						SyncStatusEnum.SYNCH_STARTED, realm);
			} catch(Throwable syncException) {
				String urlToGet = syncServiceWrapper.getCurrentUrl();
				handleResourceDownloadException(syncException, resource, urlToGet, viewName);
				// After reporting, a StopSyncException from deeper calls is rethrown unchanged and
				// any other error is wrapped. Every failure except permission denial therefore
				// ends the sync.
				if(syncException instanceof StopSyncException) {
					throw (StopSyncException)syncException;
				}
				throw new StopSyncException(syncException);
			}
		}
		else {
			Timber.tag(TAG).i("Skipping view with key: %s name: %s, it is already cached", viewKey, viewName);
		}
	}

	/**
	 * Fetches the single record that is a relationship field's default value, by its primary key,
	 * through the look-up view and form. A field without a default value returns without any
	 * request or status row. Otherwise a DEFAULT_VALUE row goes from started to successful and one
	 * item is counted; errors propagate to cacheForm's handler.
	 */
	protected void handleSyncOfRelationshipFieldDefaultValue(FormElement formElement, String viewName, CachedResourceMetaData resource, TableResource viewTable, FieldRelationship relationship, String urlToGet) throws StopSyncException, IOException {
		RelationshipInfo relationshipInfo = (RelationshipInfo)formElement.getDefaultValue();
		if (relationshipInfo == null) {
			return;
		}
		Long defaultValueRecordPK = relationshipInfo.getPrimaryKey();
		RequestOptions queryRequestOptions = new RequestOptions();
		queryRequestOptions.setViewId(relationship.viewId);
		queryRequestOptions.setFormId(relationship.formId);
		Timber.tag(TAG).i("OfflineSync: grabbing default value for relationship %s - %d", formElement.getName(), formElement.getId());
		updateStatusOfFormDefaultValueLookUp(viewTable.getAppId(), viewTable.tableId, viewTable.id, formElement.getId(), SyncStatusEnum.SYNCH_STARTED, formElement.getName(), null);
		syncServiceWrapper.getRecordRawSync(viewTable.getAppId(), relationship.tableId, defaultValueRecordPK, queryRequestOptions.getParamMap());
		incrementReadSyncItemsCount(1);
		updateStatusOfFormDefaultValueLookUp(viewTable.getAppId(), viewTable.tableId, viewTable.id, formElement.getId(), SyncStatusEnum.SYNCH_SUCCESSFUL, formElement.getName(), syncServiceWrapper.getCurrentUrl());
		Timber.tag(TAG).i("OfflineSync: successfully grabbed default value for relationship %s - %d", formElement.getName(), formElement.getId());
	}

	/**
	 * Same steps as the relationship default value, but fetches the default user by primary key.
	 */
	protected void handleSyncOfUserFieldDefaultValue(FormElement formElement, String viewName, CachedResourceMetaData resource, TableResource viewTable, String urlToGet) throws StopSyncException, IOException {
		RelationshipInfo relationshipInfo = (RelationshipInfo)formElement.getDefaultValue();
		if (relationshipInfo == null) {
			return;
		}
		Long defaultValueRecordPK = relationshipInfo.getPrimaryKey();
		Timber.tag(TAG).i("OfflineSync: grabbing default value for user field %s - %d", formElement.getName(), formElement.getId());
		updateStatusOfFormDefaultValueLookUp(viewTable.getAppId(), viewTable.tableId, viewTable.id, formElement.getId(), SyncStatusEnum.SYNCH_STARTED, formElement.getName(), null);
		syncServiceWrapper.getUser(defaultValueRecordPK);
		incrementReadSyncItemsCount(1);
		updateStatusOfFormDefaultValueLookUp(viewTable.getAppId(), viewTable.tableId, viewTable.id, formElement.getId(), SyncStatusEnum.SYNCH_SUCCESSFUL, formElement.getName(), syncServiceWrapper.getCurrentUrl());
		Timber.tag(TAG).i("OfflineSync: successfully grabbed default value for user %s - %d", formElement.getName(), formElement.getId());
	}

	/**
	 * Same steps again, fetching the default user group by primary key.
	 */
	protected void handleSyncOfUserGroupFieldDefaultValue(FormElement formElement, String viewName, CachedResourceMetaData resource, TableResource viewTable, String urlToGet) throws StopSyncException, IOException {
		RelationshipInfo relationshipInfo = (RelationshipInfo)formElement.getDefaultValue();
		if (relationshipInfo == null) {
			return;
		}
		Long defaultValueRecordPK = relationshipInfo.getPrimaryKey();
		Timber.tag(TAG).i("OfflineSync: grabbing default value for user group field %s - %s", formElement.getName(), formElement.getId());
		updateStatusOfFormDefaultValueLookUp(viewTable.getAppId(), viewTable.tableId, viewTable.id, formElement.getId(), SyncStatusEnum.SYNCH_STARTED, formElement.getName(), null);
		syncServiceWrapper.getUserGroup(defaultValueRecordPK);
		incrementReadSyncItemsCount(1);
		updateStatusOfFormDefaultValueLookUp(viewTable.getAppId(), viewTable.tableId, viewTable.id, formElement.getId(), SyncStatusEnum.SYNCH_SUCCESSFUL, formElement.getName(), syncServiceWrapper.getCurrentUrl());
		Timber.tag(TAG).i("OfflineSync: successfully grabbed default value for user group %s - %s", formElement.getName(), formElement.getId());
	}

	/**
	 * Runs from both constructors. Injection must happen here, because every sync step uses
	 * notificationManager and offlineDatabaseHelper. It also resets the shared isSyncing flag.
	 */
	protected void initialize() {
		isSyncing = false;
		trackViaService = TrackViaServiceAlwaysCacheSingleton.getService(getContext());
        gsonConverter = XVGsonConverter.getConverter(getContext());
		BaseDataInjector.getInstance().getAppComponent().inject(this);
	}

	/**
	 * Runs the whole sync on an AsyncTask, so this method returns at once. The task works on the
	 * adapter's own fields, so two runs overlapping on one adapter would share the realm, key sets
	 * and counters.
	 */
	@SuppressLint("StaticFieldLeak")
	protected void performSync(final Account account, final Bundle extras, final ContentProviderClient provider) {
		new AsyncTask<Void, Void, Boolean>() {
            // Counts only the StopSyncExceptions caught below. onPostExecute clears the error
            // notification only when this is zero.
            int errorCount = 0;

			@Override
			protected Boolean doInBackground(Void... voids) {
				Timber.tag(TAG).i("in performSync.doInBackground");

				// The broadcast helper is created here, so progress broadcasts work only from this
				// point on.
				broadcastHelper = new OfflineSyncStatusBroadcastHelper(offlineDatabaseHelper, getContext());

				// Read once per sync. Every record request and item maximum below uses this value.
				MAX_RECORDS_TO_SYNC = UserSettingsManager.getInstance(getContext()).getMaxRecordsSyncedPerView();

				new RecordSyncUtilsImpl().checkDiskSpaceAndShowWarning(getContext());

				//alert the UI that our sync event is starting.
				broadcastStart();
				broadcastProgressUpdate(getContext().getString(R.string.currently_syncing));
				// Reset so the notifications of this run are passed values starting from one.
				notificationsCount = 0;

				Timber.tag(TAG).i("Offline read sync adapter has started");
				Timber.tag(TAG).i("Account: "+account.toString());
				Timber.tag(TAG).i("Bundle: "+ extras.toString() +" key set: "+extras.keySet());
				Timber.tag(TAG).i("Content Provider: "+provider.toString());
				// Every status write and record store in this run uses this instance.
				realm = realmWrapper.getDefaultInstance();
				long viewId = extras.getLong("viewId");
				// A viewId extra above zero selects a single-view sync. A missing extra reads as
				// 0, which means a full sync.
				boolean syncingSingleView = (viewId > 0);
				Uri uri = Uri.parse("content://" + AndriodAccountSyncUtils.OFFLINE_READ_AUTHORITY + "/stub");
				// Posts a change notification for the stub URI under the offline read authority
				// before any request is made.
				getContext().getContentResolver().notifyChange(uri, null, true);
				// All per-session state is reset before the first request, so nothing carries over
				// from an earlier run on this adapter.
				didSyncUsers = false;
				didSyncUserGroups = false;
				Timber.tag(TAG).i("OfflineSync: Kicking off a synchronization");
				editFormIds = new ArrayList<>();
				isViewCached.clear();
				isParentRecordDataCached.clear();
				isEditProjectionCached.clear();

				syncServiceWrapper = new SyncServiceWrapper(trackViaService);
				currentResource = null;
				try {
					// The resource list is always fetched first, because cacheForm and cacheView
					// read names from it.
					syncAllResources();
					if(syncingSingleView) {
						// Missing tableId or appId extras read as 0.
						Long tableId = extras.getLong("tableId");
						Long appId = extras.getLong("appId");
						 TableResource viewTable = new TableResource(appId, tableId, viewId);
						// cacheView adds at most one timeline parent per call. Only that first
						// entry is synced, and with no list, so its own timeline parent is not
						// followed.
						List<TableResource> timelineViewsList = new ArrayList<>(1);
						 cacheView(viewTable, null, timelineViewsList);
						 if (!timelineViewsList.isEmpty()) {
							 cacheView(timelineViewsList.get(0), null, null);
						 }
					}
					else {
						syncAll();
					}
				} catch (StopSyncException syncException) {
                    // A StopSyncException can end the run at any point, and it is counted for
                    // onPostExecute. Other exceptions are not caught here, although the finally
                    // block still closes and compacts the realm.
                    this.errorCount++;
				} finally {
					// Ensure the realm is closed before attempting to compact the Realm.
					realm.close();
					try {
						// Compaction errors are only logged, so the run still reaches the end
						// broadcast.
						Realm.compactRealm(realmWrapper.getRealmDefaultConfiguration(SessionCoordinatorManager.instance.getAccountId()));
					} catch (Throwable e) {
						Timber.tag(TAG).e(e, "Error while trying to compact realm in the offline read sync adapter");
					}
				}

                Timber.tag(TAG).i("OfflineSync: finished read sync.");
                try {
                    // The HTTP response cache is flushed after the run, and an IOException from
                    // the flush is ignored.
                    OkClientCacheSingleton.getCache(getContext()).flush();
                } catch (IOException e) {
                    /* ignore */
                }
				// A single-view sync leaves the last stop date alone. A full sync zeroed it at its
				// start and stores the current time here, even when a StopSyncException ended it.
				if (!syncingSingleView) {
					//update the last sync stop time.
					UserSettingsManager.getInstance(getContext()).setLastSyncStopDate(new Date().getTime());
				}
				// Sent on every path that reaches this point, which clears isSyncing.
				broadcastEnd();
                // Always true, so the outcome in onPostExecute depends only on errorCount.
                return true;
            }

            @Override
            public void onPostExecute(Boolean result) {
                // The error notification is cancelled only after a run with no StopSyncException.
                // Errors that were reported but did not stop the sync do not prevent the cancel.
                if(result != null && result && this.errorCount == 0) {
                    notificationManager.cancelReadSyncErrorNotification();
                }
            }
		}.execute();
	}

	/**
	 * Full sync, in a fixed order. It clears local offline records and non-essential status rows,
	 * then syncs the user and themes, then the app list. For each app it lists offline forms,
	 * dashboards and offline views, then prunes stale app, dashboard, form and flow rows. Finally
	 * it downloads dashboards with their flows, then forms, then views, and prunes view rows last.
	 */
	protected void syncAll() throws StopSyncException {
		// The stop date stays zero while the sync runs, and doInBackground sets it again when the
		// run finishes.
		UserSettingsManager.getInstance(getContext().getApplicationContext()).setLastSyncStopDate(0l);
		UserSettingsManager.getInstance(getContext()).setLastSyncStartDate(new Date().getTime());
		resetReadSyncItemsCount();
		UserSettingsManager.getInstance(getContext().getApplicationContext()).resetWriteSyncItemsCount();

		// Existing offline records are deleted before anything is downloaded, so a sync that stops
		// early leaves only what it fetched.
		RealmSyncUtils.deleteOfflineRecords(realm);
		offlineDatabaseHelper.clearNonEssentialCachedResourceMetaData(realm);
        List<DashboardOrder> dashboardOrders;
		
		try {
			// A failure in either call is wrapped into StopSyncException. syncThemes has already
			// reported its own failure, while syncMyUserData has only marked its row failed.
			syncMyUserData();
			syncThemes();
		} catch (Exception e) {
			throw new StopSyncException(e);
		}

		//first update status of app
		CachedResourceMetaData resource = updateStatusOfApp(SyncStatusEnum.SYNCH_STARTED, null);
		this.currentResource = resource;
		List<App> apps = null;
		// A failure while listing apps is reported against the app row and ends the sync.
		try {
			//sync apps
			apps = syncServiceWrapper.getApps();
		} catch (Exception syncException) {
			String urlToGet = syncServiceWrapper.getCurrentUrl();
			handleResourceDownloadException(syncException, resource, urlToGet, null);
			throw new StopSyncException(syncException);
		}

		incrementReadSyncItemsCount(1);
		this.currentResource = updateStatusOfApp(SyncStatusEnum.SYNCH_SUCCESSFUL, syncServiceWrapper.getRequestInfo().getRequestUri().toString());
		Timber.tag(TAG).i("OfflineSync: Found "+apps.size()+" apps to sync");
		
		List<TableResource> offlineForms = new LinkedList<TableResource>();
		dashboardOrders = new LinkedList<DashboardOrder>();
		List<TableResource> offlineViews = new LinkedList<TableResource>();
		List<Long> currentAppIds = new LinkedList<Long>();
		// This loop only lists resources: per app the form list, dashboard order and view list are
		// fetched, and a failure in any of them ends the sync.
		for(App app:apps) {
			currentAppIds.add(app.getId());
			Timber.tag(TAG).i("OfflineSync: looking for offline forms in app "+app.getId()+" - "+app);
			CachedResourceMetaData formsResource = this.currentResource = this.updateStatusOfAllFormsForApp(app.getId(), SyncStatusEnum.SYNCH_STARTED, app.getName(), null);
			//sync forms
			List<AllResourcesPerTableResponse> responses = null;
			try {
				responses = syncServiceWrapper.getAllFormsForApp(app.getId());
			} catch (Exception syncException) {
				String urlToGet = syncServiceWrapper.getCurrentUrl();
				handleResourceDownloadException(syncException, formsResource, urlToGet, app.getName());
				throw new StopSyncException(syncException);
			}
			incrementReadSyncItemsCount(1);
			this.currentResource = this.updateStatusOfAllFormsForApp(app.getId(), SyncStatusEnum.SYNCH_SUCCESSFUL, app.getName(), syncServiceWrapper.getCurrentUrl());
			//find forms for app
			Set<Long> currentTableIds = new HashSet<Long>();
			for(AllResourcesPerTableResponse response:responses) {
				Timber.tag(TAG).i("OfflineSync: looking for offline forms in table "+response.id+" - "+response.name);
				for(TableResource responseForm:response.forms) {
					Timber.tag(TAG).i("OfflineSync: looking for offline form "+responseForm.id);
					// offline is nullable, so null counts the same as not offline-enabled.
					if(responseForm.offline != null && responseForm.offline) {
						// The app id is set on the resource here, because later requests for this
						// form are built from it.
						responseForm.setAppId(app.getId());
						offlineForms.add(responseForm);
						currentTableIds.add(responseForm.tableId);
						Timber.tag(TAG).i("OfflineSync: form "+responseForm.id+" is offline enabled");
					}
				}					
			}
		
			//sync dash
			Timber.tag(TAG).i("OfflineSync: looking for dashboards in app \""+app.getId()+" - "+app+"\"");
			CachedResourceMetaData dashResource = this.currentResource = this.updateStatusOfAllDashForApp(app.getId(), SyncStatusEnum.SYNCH_STARTED,app.getName(), null);
			DashboardOrder dashboardOrder = null;
			try {
				dashboardOrder = syncServiceWrapper.getAppDashbordsInOrder(app.getId());
			} catch (Exception syncException) {
				String urlToGet = syncServiceWrapper.getCurrentUrl();
				handleResourceDownloadException(syncException, dashResource, urlToGet, app.getName());
				throw new StopSyncException(syncException);
			}
			incrementReadSyncItemsCount(1);
			this.currentResource = this.updateStatusOfAllDashForApp(app.getId(), SyncStatusEnum.SYNCH_SUCCESSFUL, app.getName(), syncServiceWrapper.getCurrentUrl());
			// The order is tagged with the app it was fetched for before it is queued.
			dashboardOrder.setAppId(app.getId());
			
			dashboardOrders.add(dashboardOrder);
			Timber.tag(TAG).i("OfflineSync: grabbed dashboards for app "+app.getId()+" - "+app);
			//sync views
			Timber.tag(TAG).i("OfflineSync: looking for views in app \""+app.getId()+" - "+app+"\"");
		
			List<AllResourcesPerTableResponse> viewResponses = null;
			try {
				viewResponses = syncServiceWrapper.getAllViewsForApp(app.getId());
			}catch (Exception syncException) {
				String urlToGet = syncServiceWrapper.getCurrentUrl();
				// This failure is recorded against the app row held in resource, labelled with the
				// all-views text, instead of against a row of its own.
				handleResourceDownloadException(syncException, resource, urlToGet, getString(R.string.all_views));
				throw new StopSyncException(syncException);
			}
			incrementReadSyncItemsCount(1);
			//get list of offline views
			
			for(AllResourcesPerTableResponse view:viewResponses) {
				Timber.tag(TAG).i("OfflineSync: looking for offline views in table "+view.id+" - "+view.name);
				for(TableResource viewResponse:view.views) {
					// Same null rule as for forms: only an explicit true makes a view
					// offline-enabled.
					if(viewResponse.offline != null && viewResponse.offline)  {
						viewResponse.setAppId(app.getId());
						offlineViews.add(viewResponse);
						Timber.tag(TAG).i("OfflineSync: view "+viewResponse.id+" is offline enabled");
					}
				}
			}				
		}
		// Pruning runs after all apps are listed, so rows of apps the account still has are kept.
		offlineDatabaseHelper.removeCachedResourceMetaDataAppsNotInList(currentAppIds, realm);

		List<Long> currentDashboardIds = new LinkedList<Long>();
		for(DashboardOrder order:dashboardOrders) {
			for(Dashboard dash:order.getDashboards()) {
					currentDashboardIds.add(dash.getId());
					// Every dashboard is marked pending before any download starts, so each queued
					// dashboard already has a row.
					this.updateStatusOfDashForApp(dash.getAppId(), dash.getId(), SyncStatusEnum.SYNCH_PENDING, "Queued up for download", null);
			}
		}
		offlineDatabaseHelper.removeCachedResourceMetaDataDashNotInList(currentDashboardIds, realm);

		List<Long> currentFormIds = new LinkedList<Long>();
		for(TableResource form:offlineForms) {
			currentFormIds.add(form.id);
			MinimalResourceResponse.MinimalFormResponse formResponse = allResources.getFormById(form.id);
			String formName = formResponse != null ? formResponse.name : form.name;
			this.updateStatusOfFormForApp(form.getAppId(), form.tableId, form.id, SyncStatusEnum.SYNCH_PENDING, formName, null);
		}
		// The ids in editFormIds are added, so those form rows also survive this prune.
		currentFormIds.addAll(editFormIds);
		offlineDatabaseHelper.removeCachedResourceMetaDataFormsNotInList(currentFormIds, realm);
		
		List<Long> flowIds = new LinkedList<Long>();
		
		for(DashboardOrder order:dashboardOrders) {
			// The counter restarts for each app's dashboard order. Two apps with two dashboards
			// each report 1 of 2, 2 of 2, then 1 of 2, 2 of 2.
			int i = 1;
			for(Dashboard dash:order.getDashboards()) {
				broadcastProgressUpdate(String.format(getContext().getString(R.string.syncing_dashboard_a_of_b), i + "", order.getDashboards().size()+""));
				CachedResourceMetaData dashResource = this.currentResource = this.updateStatusOfDashForApp(dash.getAppId(), dash.getId(), SyncStatusEnum.SYNCH_STARTED, dash.getName(), null);
				Dashboard cachedDash;
				try {
					// Any failure while fetching a dashboard is reported and ends the sync.
					cachedDash = syncServiceWrapper.getAppDashboardForCaching(dash.getId());
					incrementReadSyncItemsCount(1);
					Timber.tag(TAG).i("SYNC DASH prime: id=%d name=%s | url=%s | fromCache=%s", dash.getId(), dash.getName(),
							syncServiceWrapper.getCurrentUrl(), syncServiceWrapper.isCurrentFromCache());
				} catch (Exception syncException) {
					String urlToGet = syncServiceWrapper.getCurrentUrl();
					handleResourceDownloadException(syncException, dashResource, urlToGet, dash.getName());
					throw new StopSyncException(syncException);
				}
				this.currentResource = this.updateStatusOfDashForApp(dash.getAppId(), dash.getId(), SyncStatusEnum.SYNCH_SUCCESSFUL, dash.getName(), syncServiceWrapper.getCurrentUrl());
				// Flows are taken from the fetched dashboard, not from the entry in the order
				// list.
				syncFlowForDash(cachedDash, flowIds);
				i++;
			}
		}
		// Delete offline flows that are no longer in use
		offlineDatabaseHelper.removeCachedResourceMetaDataFlowNotInList(flowIds, realm);

		// Collects view ids: child view ids found on forms, plus the ids of views synced in this
		// run. It decides which view rows survive the final prune.
		final List<Long> preloadedFormIdsList = new LinkedList<Long>();
		int i = 1;
		// The counter runs across the forms of all apps. cacheForm returns normally after a
		// reported failure, so one bad form does not stop the loop unless the connection is lost.
		for(TableResource form:offlineForms) {
            String name = form.name;
            if(name == null) {
            	name = form.logicalTableName;
            }
			broadcastProgressUpdate(String.format(getContext().getString(R.string.syncing_form_a_of_b), name, i+"", offlineForms.size()+""));
			i++;
			// No view name is passed, so a form absent from the resource list gets an empty name.
			this.cacheForm(form, preloadedFormIdsList, null);

        }
		
		List<TableResource> timelineViewsList = new ArrayList<>(); 
		// Holds the (view id, app id) pair of every view handed to cacheView below, whether it
		// synced, was skipped or was denied.
		Set<Pair<Long, Long>> alreadyProcessedFormIdsAppIds = new HashSet<>();
		i = 1;
		for(TableResource view:offlineViews) {
			String name = view.name;
            if(name == null) {
            	name = view.logicalTableName;
            }
			broadcastProgressUpdate(String.format(getContext().getString(R.string.syncing_view_a_of_b), name, i+"", offlineViews.size()+""));
			// A failure other than permission denial throws out of syncAll here, so the remaining
			// views are not synced.
			this.cacheView(view, preloadedFormIdsList, timelineViewsList);
			alreadyProcessedFormIdsAppIds.add(new Pair<>(view.id, view.getAppId()));
			i++;
        }
		
		// Timeline parents are synced without a timeline list, so a parent's own timeline parent
		// is not followed.
		for (TableResource timelineView : timelineViewsList) {
			// Timeline parent views that were already synced above are not fetched again.
			if (!alreadyProcessedFormIdsAppIds.contains(new Pair<>(timelineView.id, timelineView.getAppId())))
				this.cacheView(timelineView, preloadedFormIdsList, null);
		}

		// Reached only when every view succeeded, since a failing view throws first. View rows not
		// listed by a form or by a synced view are removed.
		offlineDatabaseHelper.removeCachedResourceMetaDataViewNotInList(preloadedFormIdsList, realm);
	}

	/**
	 * Counts the item before the request, writes started, fetches the current user and writes
	 * successful with its URL. On failure it marks the row failed and rethrows without a
	 * notification, and syncAll wraps the error into StopSyncException.
	 */
	protected void syncMyUserData() throws StopSyncException, IOException {
		String urlToGet = "";
		try {
			incrementReadSyncItemsCount(1);
			this.updateStatusOfMyUser(SyncStatusEnum.SYNCH_STARTED, null);
			syncServiceWrapper.getMyUser();
			urlToGet = syncServiceWrapper.getCurrentUrl();
			this.updateStatusOfMyUser(SyncStatusEnum.SYNCH_SUCCESSFUL, urlToGet);
		} catch (Exception syncException) {
			urlToGet = syncServiceWrapper.getCurrentUrl();
			this.updateStatusOfMyUser(SyncStatusEnum.SYNCH_FAILED, urlToGet);
			throw syncException;
		}
	}
	
	/**
	 * Syncs the records of a view that is not a parent look-up.
	 */
	protected OfflineResourceResponse syncRecordData(Long appId, Long viewId, Long tableId, FormElement fromElement, TableResource fromViewTable, XView view) throws StopSyncException, IOException {
		return syncRecordData(appId, viewId, tableId, fromElement, fromViewTable, false, view);
	}

	/**
	 * Downloads up to MAX_RECORDS_TO_SYNC records of a view and stores them. For a readable or
	 * editable non-aggregate view that is not a parent look-up it also stores the edit form
	 * projection, and for an aggregate view the drill-down records of each group. The status row
	 * is a relationship look-up row when fromElement is given, otherwise a view row. It is written
	 * as started first and as successful with the item count last, and request errors propagate.
	 */
	protected OfflineResourceResponse syncRecordData(Long appId, Long viewId, Long tableId, FormElement fromElement, TableResource fromTable, boolean isRecordForParentRequest, XView view) throws StopSyncException, IOException {
        ResponseRecords records = null;
        
        // The projection name takes precedence over the view name when it is set.
        String name = view.getProjectionResponse().name == null ? view.getName() : view.getProjectionResponse().name;
        CachedResourceMetaData resource = null;

		@SuppressWarnings("serial")
		RequestOptions options = new RequestOptions(new HashMap<String, String>() {{if (isRecordForParentRequest) {put("type", "parent");}}});
		options.setViewId(viewId);
		options.setMax(MAX_RECORDS_TO_SYNC);
		boolean viewIsAggregate = view.isAggregateView();
		Timber.tag(TAG)
				.i("Not Skipping appId: %d viewId: %d is parent: %s is agg: %s", appId, viewId,  isRecordForParentRequest, viewIsAggregate);
		// Aggregate views are requested without a query parameter, while other views send an empty
		// query.
		if(!viewIsAggregate) {
			options.setQuery("");
		}
		options.setSortingFields(view.getSortedFieldsForRequestParams(), view.getIsAscendingFieldsForRequestParams());
        
		if (fromElement != null) {
			Timber.tag(TAG).i("OfflineSync: grabbing records for relationship %s - %d", fromElement.getName(), fromElement.getId());
			resource = updateStatusOfFormRelationshipLookUp(fromTable.getAppId(), fromTable.tableId, viewId, fromTable.id, fromElement.getId(), SyncStatusEnum.SYNCH_STARTED, fromElement.getName(), null);
		} else {
			resource = updateStatusOfView(appId, tableId, viewId, SyncStatusEnum.SYNCH_STARTED, name, null, view.isDefault());
		}
		// The record count of this response is both the progress item count and the synced count
		// written to the final status row.
		records = syncServiceWrapper.getRecordsRawSynchronous(appId, tableId, options.getParamMap());
		int viewDataResultSize = records.getRecordList().size();
		incrementReadSyncItemsCount(viewDataResultSize);
		
		OfflineResourceResponse returnResponse = new OfflineResourceResponse();
		returnResponse.resource = resource;
		// Request info and the cache flag are read right after the request, before later requests
		// replace them.
		returnResponse.requestInfo = syncServiceWrapper.getRequestInfo();
		returnResponse.isFromCache = syncServiceWrapper.isCurrentFromCache();
		ProjectionField[] orderedFieldValues = view.getProjectionResponse().fields;

		// Read before storing. A null value means no edit projection is synced.
		Long viewEditFormId = view.getAssignedForms().getAssignedViewEditFormId();
		RealmSyncUtils.createOrUpdateOfflineRecordsFromResponse(
                realm,
                records.getRecordList(),
                appId,
                tableId,
                viewId,
                null,
                orderedFieldValues,
                getContext(),
                viewIsAggregate,
                false,
                isRecordForParentRequest,
                0,
                viewDataResultSize,
                this);


		// edit-form projection, only for readable or editable non-aggregate views that are not parent look-ups
		if (!viewIsAggregate && (view.canEditRecord() || (view.canReadRecord())) && !isRecordForParentRequest) {
			if (viewEditFormId != null) {
				// Dedup key per app and view, for example "3:7:EDIT" for view 7 in app 3. It is
				// added before the form request, so a failure is not retried in this sync.
				String editKey = appId + ":" + viewId + ":EDIT";
				if (isEditProjectionCached.contains(editKey)) {
					Timber.tag(TAG).i("EDIT-PROJ: Skipping duplicate edit projection for %s", editKey);
				} else {
					isEditProjectionCached.add(editKey);
					Form form = syncServiceWrapper.getForm(appId, tableId, viewEditFormId);
				BaseFieldElement[] formFields = form.getFields().toArray(new BaseFieldElement[form.getFields().size()]);

				// Build a set of view field IDs for intersection check
				boolean canReuse = false;
				// Reuse is possible only when every form field id appears among the view's
				// projection field ids. View fields {10, 11, 12} with form fields {10, 12} reuse
				// the records already fetched, while form fields {10, 13} do not. Null projection
				// entries are ignored, a null form field disables reuse, a form with no fields
				// counts as reusable, and a null projection disables it.
				if (orderedFieldValues != null && formFields != null) {
					HashSet<Long> viewFieldIds = new HashSet<>();
					for (ProjectionField pf : orderedFieldValues) {
						if (pf == null) continue;
						viewFieldIds.add(pf.getId());
					}

					// Check if all fields on the form exist in the view projection
					canReuse = true;
					for (BaseFieldElement field : formFields) {
						if (field == null || !viewFieldIds.contains(field.getId())) {
							canReuse = false;
							break;
						}
					}
				}

					if (canReuse) {
						// Reuse the primary record payload we already have (no extra network)
						Timber.tag(TAG).i("EDIT-PROJ: Reusing primary records for edit projection (no extra network). viewId=%d formId=%d", viewId, viewEditFormId);
						// The records of the main request are stored a second time under the edit
						// form id and the form's fields, without another request.
						RealmSyncUtils.createOrUpdateOfflineRecordsFromResponse(
								realm,
								records.getRecordList(),
								appId,
								tableId,
								viewId,
								viewEditFormId,
								formFields,
								getContext(),
                				false,
								true,
								false,
								0,
								records.getRecordList().size(),
								this);
					} else {
						// Download the edit projection if the settings allow it
						boolean downloadEnabled = false;
						int maxEditRecords = 0;
						// Any error while reading these settings turns the download off.
						try {
							downloadEnabled = UserSettingsManager.getInstance(getContext()).isEditProjectionDownloadEnabled();
							maxEditRecords = UserSettingsManager.getInstance(getContext()).getMaxEditRecordsSyncedPerView();
						} catch (Throwable ignore) {
							downloadEnabled = false;
						}

						if (downloadEnabled) {
							Timber.tag(TAG).i("EDIT-PROJ: Downloading edit projection (subset=false, max=%d). viewId=%d formId=%d", maxEditRecords, viewId, viewEditFormId);
							RequestOptions formOptions = new RequestOptions();
							formOptions.setViewId(viewId);
							formOptions.setProjectionToForm(true);
							formOptions.setFormId(viewEditFormId);
							// A limit of zero or below sends no max parameter at all.
							if (maxEditRecords > 0) {
								formOptions.setMax(maxEditRecords);
							}
							// These records are counted as synced items as well.
							ResponseRecords jsonFormRecords = syncServiceWrapper.getRecordsRawSynchronous(appId, tableId, formOptions.getParamMap());
							incrementReadSyncItemsCount(jsonFormRecords.getRecordList().size());
							RealmSyncUtils.createOrUpdateOfflineRecordsFromResponse(
									realm,
									jsonFormRecords.getRecordList(),
									appId,
									tableId,
									viewId,
									viewEditFormId,
									formFields,
									getContext(),
                    				false,
									true,
									false,
									0,
									jsonFormRecords.getRecordList().size(),
									this);
						} else {
							Timber.tag(TAG).i("EDIT-PROJ: Disabled by settings. Skipping edit-projection fetch. viewId=%d formId=%d", viewId, viewEditFormId);
						}
					}
				}
			}
		}

		// Drill-downs run after the main records and the edit projection have been stored.
		if(viewIsAggregate) {
			this.syncRecordDataForAllGroups(appId, tableId, records, view);
		}
		// The final write carries the record count of the main request. For a view it also
		// replaces the resource returned to the caller; for a relationship the started row stays
		// in the response.
		if (fromElement != null) {
			updateStatusOfFormRelationshipLookUp(fromTable.getAppId(), fromTable.tableId, viewId, fromTable.id, fromElement.getId(), SyncStatusEnum.SYNCH_SUCCESSFUL, fromElement.getName(), null, viewDataResultSize);
		} else {
			returnResponse.resource = updateStatusOfView(appId, tableId, viewId, SyncStatusEnum.SYNCH_SUCCESSFUL, name, null, view.isDefault(), viewDataResultSize);
		}
		return returnResponse;
        
	}

	/**
	 * Syncs the drill-down records of every group record of an aggregate view
	 */
	protected void syncRecordDataForAllGroups(long appId, long tableId, ResponseRecords parentRecords, XView parentView) throws IOException {
		
		// Makes one drill-down request per group record, so 3 group rows mean 3 requests, each
		// capped at MAX_RECORDS_TO_SYNC rows and counted. Results are stored under the aggregate
		// view's id with its projection fields. Errors propagate to syncRecordData's caller, and
		// no status row is written here.
		XView prevView = parentView;
		long prevViewId = prevView.getId();
		RequestOptions options = new RequestOptions();
		options.setMax(MAX_RECORDS_TO_SYNC);
		options.setViewId(prevViewId);

		Timber.tag(TAG).i("OfflineSync: grabbing records for all groups in view " + prevViewId);
		for (Record record : parentRecords.getRecordList()) {
			// The group-by structure is rebuilt from the same projection for each record; only
			// that record's values change the request.
			AggregateFieldStructureHelper fieldDefs = new AggregateFieldStructureHelper
					(parentView.getProjectionResponse().getOrderedFieldWithIdentifier());
			ArrayList<GroupFieldValue> drillDownValues = RequestUtil.buildGroupFieldValues(fieldDefs.getOrderedGroupByFields(), record);
			ResponseRecords downRecords = syncServiceWrapper.getDrillDownForAggregateSynchronous(appId, tableId, options.getParamMap(), RequestUtil.createApiGroupMap(drillDownValues));
			incrementReadSyncItemsCount(downRecords.getRecordList().size());
			ProjectionField[] orderedFieldValues = prevView.getProjectionResponse().fields;
			RealmSyncUtils.createOrUpdateOfflineRecordsFromResponse(
	                realm,
	                downRecords.getRecordList(),
	                appId,
	                tableId,
	                prevViewId,
	                null,
	                orderedFieldValues,
	                getContext(),
					false,
					false,
					false,
					0,
	                downRecords.getRecordList().size(),
	                this);
		}

	}

	/**
	 * Counts the item first, writes started, fetches the themes and writes successful. A failure
	 * is reported with a notification and ends the sync.
	 */
	protected void syncThemes() throws StopSyncException {
		incrementReadSyncItemsCount(1);
		CachedResourceMetaData resource = updateStatusOfThemes(SyncStatusEnum.SYNCH_STARTED, null);
		try{
			syncServiceWrapper.getThemes(); 
		} catch (Exception syncException) {
			String urlToGet = syncServiceWrapper.getCurrentUrl();
			handleResourceDownloadException(syncException, resource, urlToGet, null);
			throw new StopSyncException(syncException);
		}
		updateStatusOfThemes(SyncStatusEnum.SYNCH_SUCCESSFUL, syncServiceWrapper.getCurrentUrl());
	}

	/**
	 * Downloads account users with an empty query, capped at MAX_RECORDS_TO_SYNC, and stores them
	 * with app and view id 0. The status row is a relationship look-up row with view id 0 for the
	 * field that triggered it, and cacheForm writes its successful state.
	 */
	protected void syncUserData(final FormElement element, final TableResource viewTable) throws StopSyncException, IOException {
		ResponseRecords userRecords = null;
		@SuppressWarnings("serial")
		RequestOptions options = new RequestOptions(new HashMap<String, String>() {{put("query", "");}});
		options.setMax(MAX_RECORDS_TO_SYNC);
		Timber.tag(TAG).i("OfflineSync: grabbing users for field %s - %d", element.getName(), element.getId());
		updateStatusOfFormRelationshipLookUp(viewTable.getAppId(), viewTable.tableId, 0l, viewTable.id, element.getId(), SyncStatusEnum.SYNCH_STARTED, element.getName(), null);
		userRecords = syncServiceWrapper.getAccountUsers(options.getParamMap());
		incrementReadSyncItemsCount(userRecords.getRecordList().size());
		// account users are stored under table id -1
		RealmSyncUtils.createOrUpdateOfflineRecordsFromResponse(realm, userRecords.getRecordList(), 0l, -1l, 0l, null, null, getContext(),
				false, false, false, 0, userRecords.getRecordList().size(), this);
	}

	/**
	 * Same steps as syncUserData, for account user groups stored with app and view id 0.
	 */
	protected void syncUserGroupData(final FormElement element, final TableResource viewTable) throws StopSyncException, IOException {
		ResponseRecords userGroupRecords = null;
		@SuppressWarnings("serial")
		RequestOptions options = new RequestOptions(new HashMap<String, String>() {{put("query", "");}});
		options.setMax(MAX_RECORDS_TO_SYNC);
		Timber.tag(TAG).i("OfflineSync: grabbing user groups for field %s - %d", element.getName(), element.getId());
		updateStatusOfFormRelationshipLookUp(viewTable.getAppId(), viewTable.tableId, 0l, viewTable.id, element.getId(), SyncStatusEnum.SYNCH_STARTED, element.getName(), null);
		userGroupRecords = syncServiceWrapper.getAccountUserGroups(options.getParamMap());
		incrementReadSyncItemsCount(userGroupRecords.getRecordList().size());
		// account user groups are stored under table id -2
		RealmSyncUtils.createOrUpdateOfflineRecordsFromResponse(realm, userGroupRecords.getRecordList(), 0l, -2l, 0l, null, null, getContext(),
				false, false, false, 0, userGroupRecords.getRecordList().size(), this);
	}

	/**
	 * Builds a new ALL_RESOURCES row with every id 0 and the current time, writes it and returns
	 * it. A started row has an empty URL because no request has run yet; other statuses take the
	 * URI of the last request. Without a logged-in user it throws StopSyncException, which ends
	 * the sync.
	 */
	protected CachedResourceMetaData updateStatusOfAllResources(SyncStatusEnum status) throws StopSyncException {
		String urlToGet = status != SyncStatusEnum.SYNCH_STARTED ? syncServiceWrapper.getRequestInfo().getRequestUri().toString() : "";
		SessionCoordinatorManager instance = SessionCoordinatorManager.instance;
		if(instance.getCurrentUser() == null) {
			throw new StopSyncException("user has logged out");
		}
		String name = ResourceType.ALL_RESOURCES.getLabel(getContext());
		CachedResourceMetaData meta = new CachedResourceMetaData(instance.getAccountId(), 0l, 0l, 0l, 0l, 0l, 0l, 0l, new Date(), status, name, ResourceType.ALL_RESOURCES, urlToGet, instance.getCurrentUser().getId(), false);
		offlineDatabaseHelper.addOrUpdateCachedResourceMetaData(meta, getContext(), realm);
		return meta;
	}

	/**
	 * Delegates without an item count, so only the status fields are written.
	 */
	protected CachedResourceMetaData updateStatusOfFormRelationshipLookUp( Long organizationId, Long appId, Long viewId,
			Long rootViewId, Long fieldId, SyncStatusEnum status, String name, String urlToGet) throws StopSyncException {
		return updateStatusOfFormRelationshipLookUp( organizationId, appId, viewId,
				rootViewId, fieldId, status, StringUtils.titleize(name), urlToGet, null);
	}

	/**
	 * The five ids fill the first five id slots of the row, and the remaining two are 0. With an
	 * item count the row is written a second time with that count and MAX_RECORDS_TO_SYNC as its
	 * maximum, for example 250 of 500.
	 */
	protected CachedResourceMetaData updateStatusOfFormRelationshipLookUp( Long organizationId, Long appId, Long viewId,
			Long rootViewId, Long fieldId, SyncStatusEnum status, String name, String urlToGet, @Nullable Integer itemCount) throws StopSyncException {
		ResourceType resourceType = ResourceType.RELATIONSHIP;
		name = StringUtils.titleize(name);
		CachedResourceMetaData resource = updateStatusOfResource(organizationId, appId, viewId, rootViewId, fieldId, 0l, 0l, status, name, resourceType, urlToGet);
		if(itemCount != null) {
			resource.setItemsSynched(itemCount);
			resource.setMaxItemsToSync(MAX_RECORDS_TO_SYNC);
			offlineDatabaseHelper.addOrUpdateCachedResourceMetaData(resource, getContext(), realm);
		}
		return resource;
	}

	/**
	 * Delegates with isDefault set to false.
	 */
	protected CachedResourceMetaData updateStatusOfResource(Long organizationId, Long appId, Long viewId, Long rootViewId, Long fieldId, Long formId, Long dashboardId,
			SyncStatusEnum status, String name, ResourceType resourceType, String urlToGet) throws StopSyncException {
		return updateStatusOfResource(organizationId, appId, viewId, rootViewId, fieldId, formId, dashboardId,
				status, name, resourceType, urlToGet, false);
	}
	
	/**
	 * Every status write ends here. It checks for a logged-in user, then builds a new row from the
	 * given ids, the account id, the current user's id and the current time. It sets a fixed
	 * success debug text and adds or updates the row in the realm. A logout during the sync makes
	 * the next status write throw StopSyncException.
	 */
	protected CachedResourceMetaData updateStatusOfResource(Long organizationId, Long appId, Long viewId, Long rootViewId, Long fieldId, Long formId, Long dashboardId,
					SyncStatusEnum status, String name, ResourceType resourceType, String urlToGet, boolean isDefault) throws StopSyncException {
		SessionCoordinatorManager instance = SessionCoordinatorManager.instance;
		if(instance.getCurrentUser() == null) {
			throw new StopSyncException("user has logged out");
		}
		CachedResourceMetaData meta = new CachedResourceMetaData(instance.getAccountId(), organizationId, appId, viewId, rootViewId, fieldId, formId, dashboardId, new Date(), status, name, resourceType, urlToGet, instance.getCurrentUser().getId(), isDefault);
		meta.setDebugMsg("All is good");
		offlineDatabaseHelper.addOrUpdateCachedResourceMetaData(meta, getContext(), realm);
		return meta;
	}

	/**
	 * Changes the row the caller holds instead of building a new one, so its ids and name stay as
	 * they were when it was started. The fixed success debug text is replaced by the failure's
	 * message.
	 */
	protected CachedResourceMetaData updateStatusOfResourceToFaileds(CachedResourceMetaData resource, String details,
			String urlToGet, String debugMessage) {
		resource.setUrl(urlToGet);
		resource.setStatus(SyncStatusEnum.SYNCH_FAILED);
		resource.setDetails(details);
		resource.setDebugMsg(debugMessage);
		offlineDatabaseHelper.addOrUpdateCachedResourceMetaData(resource, getContext(), realm);
		return resource;
	}
	
	/**
	 * Same as updateStatusOfAllResources, but for THEMES and with the URL passed in by the caller.
	 */
	protected CachedResourceMetaData updateStatusOfThemes(SyncStatusEnum status, String urlToGet) throws StopSyncException {
		SessionCoordinatorManager instance = SessionCoordinatorManager.instance;
		if(instance.getCurrentUser() == null) {
			throw new StopSyncException("user has logged out");
		}
        String name = ResourceType.THEMES.getLabel(getContext());
		CachedResourceMetaData meta = new CachedResourceMetaData(instance.getAccountId(), 0l, 0l, 0l, 0l, 0l, 0l, 0l, new Date(), status, name, ResourceType.THEMES, urlToGet, instance.getCurrentUser().getId(), false);
		offlineDatabaseHelper.addOrUpdateCachedResourceMetaData(meta, getContext(), realm);
		return meta;
	}

	
	/**
	 * Delegates without an item count.
	 */
	protected CachedResourceMetaData updateStatusOfView(Long organizationId, Long appId, Long viewId, SyncStatusEnum status, String name, String urlToGet, boolean isDefault) throws StopSyncException {
		return updateStatusOfView( organizationId, appId, viewId, status, name, urlToGet,  isDefault, null);
	}
	
	/**
	 * VIEW rows use the first three id slots and 0 elsewhere. With an item count the row is
	 * written a second time with that count and MAX_RECORDS_TO_SYNC.
	 */
	protected CachedResourceMetaData updateStatusOfView(Long organizationId, Long appId, Long viewId, SyncStatusEnum status, String name, String urlToGet, boolean isDefault, @Nullable Integer itemCount) throws StopSyncException {
		CachedResourceMetaData resource = updateStatusOfResource( organizationId, appId, viewId, 0l, 0l, 0l, 0l, status, name, ResourceType.VIEW, urlToGet, isDefault);
		if(itemCount != null) {
			resource.setItemsSynched(itemCount);
			resource.setMaxItemsToSync(MAX_RECORDS_TO_SYNC);
			offlineDatabaseHelper.addOrUpdateCachedResourceMetaData(resource, getContext(), realm);
		}
		return resource;
	}

	/**
	 * Reads the flag shared by all instances. It is true between broadcastStart and broadcastEnd
	 * of the most recent run.
	 */
	public static boolean isSyncing() {
		return isSyncing;
	}

	/**
	 * The name is the titleized app name, a space and the all-dashboards label. The app id goes in
	 * the first id slot.
	 */
	protected CachedResourceMetaData updateStatusOfAllDashForApp(Long appId, SyncStatusEnum status, String name, String urlToGet) throws StopSyncException {
		name = StringUtils.titleize(name) + " " + ResourceType.ALL_DASHBOARDS.getLabel(getContext());
		return this.updateStatusOfResource(appId, 0l, 0l, 0l, 0l, 0l, 0l, status, name, ResourceType.ALL_DASHBOARDS, urlToGet);
	}

	/**
	 * The name is the titleized app name, a space and the all-forms label. The app id goes in the
	 * first id slot.
	 */
	protected CachedResourceMetaData updateStatusOfAllFormsForApp(Long appId, SyncStatusEnum status, String name, String urlToGet) throws StopSyncException {
		name = StringUtils.titleize(name) + " " + ResourceType.ALL_FORMS.getLabel(getContext());
		return this.updateStatusOfResource(appId, 0l, 0l, 0l, 0l, 0l, 0l, status, name, ResourceType.ALL_FORMS, urlToGet);
	}
	
	/**
	 * App-list row with every id 0 and the APP label as its name.
	 */
	protected CachedResourceMetaData updateStatusOfApp(SyncStatusEnum status, String urlToGet) throws StopSyncException {
		return this.updateStatusOfResource(0l, 0l, 0l, 0l, 0l, 0l, 0l, status, ResourceType.APP.getLabel(getContext()), ResourceType.APP, urlToGet);
	}
	
	/**
	 * The dashboard id goes in the last id slot, and the name is titleized.
	 */
	protected CachedResourceMetaData updateStatusOfDashForApp(Long appId,  Long dashboardId, SyncStatusEnum status, String name, String urlToGet) throws StopSyncException {
		name = StringUtils.titleize(name);
		return this.updateStatusOfResource(appId, 0l, 0l, 0l, 0l, 0l, dashboardId, status, name, ResourceType.DASHBOARD, urlToGet);
	}

	/**
	 * Flows reuse the dashboard id slot for the flow id; the FLOW type tells these rows apart from
	 * dashboards.
	 */
	protected CachedResourceMetaData updateStatusOfFlowForApp(Long appId, Long flowId, SyncStatusEnum status, String name, String urlToGet) throws StopSyncException {
		name = StringUtils.titleize(name);
		return this.updateStatusOfResource(appId, 0l, 0l, 0l, 0l, 0l, flowId, status, name, ResourceType.FLOW, urlToGet);
	}
	
	/**
	 * DEFAULT_VALUE rows put the four ids in the first, second, fourth and fifth slots, leaving
	 * the third slot 0.
	 */
	protected CachedResourceMetaData updateStatusOfFormDefaultValueLookUp(Long appId, Long formId, Long relationshipId, Long viewId, SyncStatusEnum status, String name, String urlToGet) throws StopSyncException {
		name = StringUtils.titleize(name);
		return this.updateStatusOfResource(appId, formId, 0l, relationshipId, viewId, 0l, 0l, status, name, ResourceType.DEFAULT_VALUE, urlToGet);
	}

	/**
	 * FORM rows put the form id in the fourth slot.
	 */
	protected CachedResourceMetaData updateStatusOfFormForApp(Long appId, Long organizationId, Long formId, SyncStatusEnum status, String name, String urlToGet) throws StopSyncException {
		name = StringUtils.titleize(name);
		return this.updateStatusOfResource(appId, organizationId, 0l, formId, 0l, 0l, 0l, status, name, ResourceType.FORM, urlToGet);
	}
	
	/**
	 * MULTISELECT rows use the first four slots and keep the name as given, without titleizing.
	 */
	protected CachedResourceMetaData updateStatusOfMultiSelectLookUp(Long appId, Long formId, Long relationshipId, Long viewId, SyncStatusEnum status, String name, String urlToGet) throws StopSyncException {
		return this.updateStatusOfResource(appId, formId, relationshipId, viewId, 0l, 0l, 0l, status, name, ResourceType.MULTISELECT, urlToGet);
	}
	
	/**
	 * Current-user row with every id 0 and the MY_USER label as its name.
	 */
	protected CachedResourceMetaData updateStatusOfMyUser(SyncStatusEnum status, String urlToGet) throws StopSyncException {
		return this.updateStatusOfResource(0l, 0l, 0l, 0l, 0l, 0l, 0l, status, ResourceType.MY_USER.getLabel(getContext()), ResourceType.MY_USER, urlToGet);
	}
	
	/**
	 * Child and join views of a form are stored as VIEW rows with four ids and the name as given.
	 */
	protected CachedResourceMetaData updateStatusOfViewRelationshipLookUp(Long appId,  Long formId, Long relationshipId, Long viewId, SyncStatusEnum status, String name, String urlToGet) throws StopSyncException {
        return this.updateStatusOfResource(appId, formId, relationshipId, viewId, 0l, 0l, 0l, status, name, ResourceType.VIEW, urlToGet);
    }

	/**
	 * Result of syncRecordData: the final status row, or the started relationship row, together
	 * with the request info and cache flag of the main record request.
	 */
	protected class OfflineResourceResponse {
        public CachedResourceMetaData resource;
        public HttpRequestInfo requestInfo;
		public boolean isFromCache;
    }

	/**
	 * Synchronized on the adapter. The running total lives in UserSettingsManager, not in this
	 * class.
	 */
	public synchronized void incrementReadSyncItemsCount(int amount) {
		UserSettingsManager.getInstance(getContext()).incrementReadSyncItemsCount(amount);
	}

	/**
	 * Only syncAll calls this, so a single-view sync adds to the previous total.
	 */
	public synchronized void resetReadSyncItemsCount() {
		UserSettingsManager.getInstance(getContext()).resetReadSyncItemsCount();
	}

	/**
	 * Same as the two-argument constructor, but passes allowParallelSyncs to the platform adapter.
	 */
	public OfflineReadSyncAdapter(Context context, boolean autoInitialize, boolean allowParallelSyncs) {
		super(context, autoInitialize, allowParallelSyncs);
		initialize();
	}

	/**
	 * Returns at once. The user lookup completes asynchronously and starts performSync, which runs
	 * in the background in turn.
	 */
	@Override
	public void onPerformSync(final Account account, final Bundle extras, String authority, final ContentProviderClient provider, SyncResult syncResult) {
		SessionCoordinatorManager.instance.getUserCoordinator().getUserAsync(SessionCoordinatorManager.instance.getCurrentUserId(), user -> {
			// A missing user or an offline user skips the sync, leaving only a log line.
			if (user != null && !user.isOfflineUser()) {
				Timber.tag(TAG).i("User's ID: " + user.getId().toString());
				performSync(account, extras, provider);
			} else {
				Timber.tag(TAG).i("OnPerformSync Error: User was null or offline");
			}

			return Unit.INSTANCE;
		});
	}

	/**
	 * Sets isRecordForParentRequest, which adds type=parent and skips the edit projection;
	 * aggregate drill-downs still run.
	 */
	protected OfflineResourceResponse syncParentRecordData(Long appId, Long viewId, Long tableId, FormElement fromElement,
			TableResource fromViewTable, XView viewCache) throws StopSyncException, IOException {
		return syncRecordData(appId, viewId, tableId, fromElement,  fromViewTable, true, viewCache);
	}
	
}
