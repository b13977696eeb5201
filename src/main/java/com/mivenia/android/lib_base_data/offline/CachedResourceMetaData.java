/*
 * Realm-stored record of one locally cached resource endpoint: the ids that scope it, its sync
 * status and progress counts, its URL and the time it was last updated. The primary key is a
 * slash-joined string that createId builds from the resource type and eight scope ids, so two
 * records with the same type and scope share one key. Most id setters and the full constructor
 * call createId. An injected RecordSyncUtils supplies the cache directory, and the OkHttp cache
 * key of the URL names the ".0" and ".1" files that the debug and path methods report.
 */
package com.mivenia.android.lib_base_data.offline;

import android.content.Context;

import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.persistence.model.ResourceType;
import com.mivenia.android.lib_base_data.persistence.sync.status.SyncableStatusInterface;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Date;

import javax.inject.Inject;

import okhttp3.Cache;
import okhttp3.HttpUrl;

/**
 * A resource end point that we cache locally. This indicates when it was cached, and where it has saved the cache.
 */
public class CachedResourceMetaData extends RealmObject implements SyncableInterface,SyncableStatusInterface {

    /**
     * Each of these strings equals the name of a field declared below, for example
     * COLUMN_NAME_DASH_ID is "dashboardId".
     */
    public static final String COLUMN_NAME_STATUS = "status";
    public static final String COLUMN_NAME_LAST_UPDATED = "lastUpdate";
    public static final String COLUMN_NAME_APP_ID = "appId";
    public static final String COLUMN_NAME_RESOURCE_TYPE = "resourceType";
    public static final String COLUMN_NAME_TABLE_ID = "tableId";
    public static final String COLUMN_NAME_DASH_ID = "dashboardId";
    public static final String COLUMN_NAME_RESOURCE_ID = "resourceId";
    public static final String COLUMN_NAME_URL = "url";
    public static final String COLUMN_NAME_USER_ID = "userId";
    public static final String COLUMN_NAME_VIEW_ID = "viewId";
    public static final String COLUMN_NAME_FORM_ID = "formId";
    public static final String COLUMN_NAME_ITEMS_SYNCHED = "itemsSynched";
    public static final String COLUMN_NAME_MAX_ITEMS_TO_SYNC = "maxItemsToSync";

    /**
     * Free text shown by getDebugInfo and returned through getDebugMessage.
     */
    protected String debugMsg;

    protected Long fieldId;
    protected boolean isDefault;
    /**
     * Also returned by getDateCreated and getDate, so one value serves all three.
     */
    protected Date lastUpdate;
    /**
     * Both constructors set these counts to null, and they stay null until their setters run.
     * getDebugInfo then prints "null" for them.
     */
    protected Integer maxItemsToSync;
    protected Integer itemsSynched;

    protected String url;
    protected Long userId;

    /**
     * Holds the SyncStatusEnum in its string form. getStatus turns it back into the enum through
     * SyncStatusEnum.getSyncStatus.
     */
    protected String status;

    /**
     * Returned as the name, title and status message as well.
     */
    protected String details;

    protected Long appId;
    protected Long viewId;

    /**
     * Stored as a string. getResourceType maps it back with ResourceType.getResourceType.
     */
    protected String resourceType;
    protected Long tableId;
    protected Long resourceId;
    protected Long accountId;
    protected Long formId;
    protected Long dashboardId;

    @Ignore
    @Inject
    RecordSyncUtils recordSyncUtils;

    /**
     * Set only by createId.
     */
    @PrimaryKey
    protected String id;

    /**
     * Zeroing the ids makes a key segment read "0" rather than "null". This constructor never sets
     * resourceType, and createId dereferences it. So setResourceType has to run before any setter
     * that calls createId.
     */
    public CachedResourceMetaData() {

        accountId = 0L;
        appId = 0L;
        tableId = 0L;
        viewId = 0L;
        formId = 0L;
        fieldId = 0L;
        dashboardId = 0L;
        resourceId = 0L;
        itemsSynched = null;
        maxItemsToSync = null;
        // Fills recordSyncUtils through the generated members injector.
        BaseDataInjector.getInstance().getAppComponent().inject(this);

    }

    /**
     * Builds one "name: value" line per field. When a URL is set, it adds the cache hash, the body
     * file path and the combined size of both cache files. Any exception in that part, such as an
     * unparsable URL, is caught and appended as an "ERROR:" line, so the method still returns
     * text.
     */
    public String getDebugInfo(Context context){
        String ret =  "id: " +id+"\n";
        ret +=  "resourceType: " +resourceType+"\n";
        ret +=  "details: " +getDetails()+"\n";
        ret +=  "debug Msg: " +getDebugMsg()+"\n";
        ret +=  "accountId: " +getAccountId()+"\n";
        ret +=  "appId: " +getAppId()+"\n";
        ret +=  "itemsSynched: " +getItemsSynched()+"\n";
        ret +=  "maxItemsToSync: " +getMaxItemsToSync()+"\n";
        ret +=  "tableId: " +getTableId()+"\n";
        ret +=  "viewId: " +getViewId()+"\n";
        ret +=  "formId: " +getFormId()+"\n";
        ret +=  "fieldId: " +getFieldId()+"\n";
        ret +=  "dashboardId: " +getDashboardId()+"\n";
        ret +=  "resourceId: " +getResourceId()+"\n";
        ret +=  "lastUpdate: " +getLastUpdate()+"\n";
        ret +=  "status: " +status+"\n";
        ret +=  "url: " +getUrl()+"\n";
        ret +=  "userId: " +getUserId();

        //add the cache hash and file info for the url.
        if(getUrl()!=null){
            // HttpUrl.parse returns null for a malformed URL, and Cache.key then throws. The catch
            // below turns this into the ERROR line.
            try{
                //We use the hash to determine the location for the cache files on disk.
                HttpUrl httpUrl = HttpUrl.parse(getUrl());
                // In OkHttp's disk cache layout, the files for an entry are named after this key:
                // key.0 holds the response metadata and key.1 holds the body.
                String keyForFile = Cache.key(httpUrl);
                ret +=  "\n";
                ret +=  "hash: " + keyForFile;

                File dirToCheckForCache = recordSyncUtils.getCacheDirForRead(context);
                File dotZeroFile = new File(dirToCheckForCache, keyForFile + ".0");
                File cacheDataFile = new File(dirToCheckForCache, keyForFile + ".1");
                ret +=  "\nPath: " + cacheDataFile.getAbsolutePath();
                // File.length gives 0 for a missing file, so an absent cache entry shows "0
                // bytes". For example, 1,200 bytes in .0 plus 34,000 bytes in .1 is formatted by
                // "#,###" as "35,200 bytes".
                ret += "\nsize on disk: "+ new DecimalFormat("#,###").format(cacheDataFile.length()+dotZeroFile.length())+" bytes";
            }catch(Exception e){
                ret+="\nERROR: "+e.getMessage();
            }
        }
        return ret;
    }
    /**
     * Uses the same key computation as getDebugInfo. It returns the absolute path of the body file
     * without checking that the file exists. It returns null when the URL is null or when any step
     * throws.
     */
    public String getDotOneFilePath(Context context){
        if(getUrl()!=null){
            try{
                //We use the hash to determine the location for the cache files on disk.
                HttpUrl httpUrl = HttpUrl.parse(getUrl());
                String keyForFile = Cache.key(httpUrl);

                File dirToCheckForCache = recordSyncUtils.getCacheDirForRead(context);
                File cacheDataFile = new File(dirToCheckForCache, keyForFile + ".1");
                return cacheDataFile.getAbsolutePath();
            }catch(Exception e){
            }
            return null;
        }
        return null;
    }
    /**
     * Same as getDotOneFilePath, but for the ".0" metadata file.
     */
    public String getDotZeroFilePath(Context context){
        if(getUrl()!=null){
            try{
                //We use the hash to determine the location for the cache files on disk.
                HttpUrl httpUrl = HttpUrl.parse(getUrl());
                String keyForFile = Cache.key(httpUrl);

                File dirToCheckForCache = recordSyncUtils.getCacheDirForRead(context);
                File dotZeroFile = new File(dirToCheckForCache, keyForFile + ".0");
                return dotZeroFile.getAbsolutePath();
            }catch(Exception e){
            }
            return null;
        }
        return null;
    }

    /**
     * Rebuilds the id of an unstored object before returning it, so it also reflects fieldId or
     * resourceId changes made through setters that skip createId. A stored object returns its
     * stored id, since the database refuses a write to its primary key.
     */
    @Override
    public String getId() {
        if (!isManaged()) {
            createId();
        }
        return id;
    }
    @Override
    public String getName(){
        return getDetails();
    }
    /**
     * This setter and the others through setViewId each rebuild the key after the assignment.
     * setDetails also calls createId, but details is not part of the key, so the id comes out the
     * same.
     */
    public void setAccountId(Long value){
        accountId = value;
        createId();
    }

    public void setAppId(Long appId) {
        this.appId = appId;
        createId();
    }

    public void setDashboardId(Long value) {
        dashboardId = value;
        createId();
    }

    public void setDetails(String details) {
        this.details = details;
        createId();
    }

    public void setFormId(Long formId) {
        this.formId = formId;
        createId();
    }

    /**
     * Calls toString on the argument, so passing null throws before the key is rebuilt.
     */
    public void setResourceType(ResourceType resourceType) {
        this.resourceType = resourceType.toString();
        createId();
    }

    public void setTableId(Long tableId) {
        this.tableId = tableId;
        createId();
    }

    public void setViewId(Long viewId) {
        this.viewId = viewId;
        createId();
    }

    @Override
    public String getName(Context context) {
        // Turns the stored string back into a ResourceType and asks it for a label for the given
        // context.
        return getResourceType().getLabel(context);
    }

    @Override
    public SyncStatusEnum getStatus() {

        return SyncStatusEnum.getSyncStatus(status);
    }

    /**
     * First applies the same defaults and injection as the no-arg constructor, then overwrites the
     * ids with the arguments. A null id argument would appear as "null" in the key. status and
     * resourceType are dereferenced, so both must be non-null.
     */
    public CachedResourceMetaData(Long accountId, Long appId, Long tableId, Long viewId, Long formId, Long fieldId,
                                  Long dashboardId, Long resourceId, Date lastUpdateMillis, SyncStatusEnum status, String details,
                                  ResourceType resourceType, String url, Long userId, boolean isDefault) {

        this.accountId = 0L;
        this.appId = 0L;
        this.tableId = 0L;
        this.viewId = 0L;
        this.formId = 0L;
        this.fieldId = 0L;
        this.dashboardId = 0L;
        this.resourceId = 0L;
        this.itemsSynched = null;
        this.maxItemsToSync = null;
        BaseDataInjector.getInstance().getAppComponent().inject(this);

        this.accountId = accountId;
        this.appId = appId;
        this.tableId = tableId;
        this.viewId = viewId;
        this.formId = formId;
        this.fieldId = fieldId;
        this.dashboardId = dashboardId;
        this.resourceId = resourceId;

        this.lastUpdate = lastUpdateMillis;
        this.status = status.toString();
        this.details = details;
        this.resourceType = resourceType.toString();
        this.url = url;
        this.userId = userId;
        this.isDefault = isDefault;
        // Every key field is assigned by this point, so the key is built once from the final
        // values.
        createId();
    }

    /**
     * Key layout is type/account/app/table/view/form/field/dashboard/resource. For example, with
     * account 5, app 12, table 3 and the other ids 0, the key is "<type>/5/12/3/0/0/0/0/0". Any
     * field that changes later leaves the key stale until this method runs again.
     */
    public void createId() {
        String ret = resourceType.toString()
                +"/"+getAccountId()+"/"+getAppId()+"/"+getTableId()
                +"/"+getViewId()+"/"+getFormId()+"/"+getFieldId()
                +"/"+getDashboardId()+"/"+getResourceId();

        this.id = ret;
    }

    public Long getAccountId() {
        return accountId;
    }

    public Long getAppId() {
        return appId;
    }

    public Long getDashboardId() {
        return dashboardId;
    }

    @Override
    public Date getDate() {
        // Chains through getDateCreated to lastUpdate.
        return getDateCreated();
    }

    @Override
    public Date getDateCreated() {
        return getLastUpdate();
    }

    @Override
    public String getDebugMessage() {
        return getDebugMsg();
    }

    public String getDebugMsg() {
        return debugMsg;
    }

    public String getDetails() {
        return details;
    }

    public Long getFieldId() {
        return fieldId;
    }

    public Long getFormId() {
        return formId;
    }

    public Integer getItemsSynched() {
        return itemsSynched;
    }

    public Date getLastUpdate() {
        return lastUpdate;
    }

    public Integer getMaxItemsToSync() {
        return maxItemsToSync;
    }

    public Long getResourceId() {
        return resourceId;
    }

    /**
     * Converts the stored string on every call rather than caching the enum.
     */
    public ResourceType getResourceType() {
        return ResourceType.getResourceType(resourceType);
    }

    @Override
    public String getStatusMessage() {
        return getDetails();
    }

    @Override
    public int getSyncDirection() {
        return 1;
    }

    public Long getTableId() {
        return tableId;
    }

    @Override
    public String getTitle() {
        return getDetails();
    }

    public String getUrl() {
        return url;
    }

    public Long getUserId() {
        return userId;
    }

    public Long getViewId() {
        return viewId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    @Override
    public boolean isError() {
        // Each of these four checks compares the decoded status with one constant, so at most one
        // of them is true. A status outside these four makes all of them false.
        return getStatus() == SyncStatusEnum.SYNCH_FAILED;
    }

    @Override
    public boolean isPending() {
        return getStatus() == SyncStatusEnum.SYNCH_PENDING;
    }

    @Override
    public boolean isSuccessful() {
        return getStatus() == SyncStatusEnum.SYNCH_SUCCESSFUL;
    }

    @Override
    public boolean isSyncing() {
        return getStatus() == SyncStatusEnum.SYNCH_STARTED;
    }

    public void setDebugMsg(String debugMsg) {
        this.debugMsg = debugMsg;
    }

    /**
     * isDefault is not part of the key, so this setter does not call createId.
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    /**
     * Does not rebuild the id even though fieldId is part of it; the next createId, or getId on an
     * unstored object, picks the change up.
     */
    public void setFieldId(Long fieldId) {
        this.fieldId = fieldId;
    }

    /**
     * itemsSynched, lastUpdate, maxItemsToSync, status, url and userId are outside the key, so
     * their setters leave id alone.
     */
    public void setItemsSynched(Integer itemsSynched) {
        this.itemsSynched = itemsSynched;
    }

    public void setLastUpdate(Date lastUpdateMillis) {
        this.lastUpdate = lastUpdateMillis;
    }

    public void setMaxItemsToSync(Integer maxItemsToSync) {
        this.maxItemsToSync = maxItemsToSync;
    }

    /**
     * Like setFieldId, this leaves the id stale until the next createId, or getId on an unstored
     * object.
     */
    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    public void setStatus(SyncStatusEnum status) {
        // Stores the enum's string form. A null argument throws here.
        this.status = status.toString();
    }

    public void setUrl(String url) {
        // Changing the URL changes the cache key, and with it the files that the debug and path
        // methods point to.
        this.url = url;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
