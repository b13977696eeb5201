/*
 * Answers whether apps, views, forms and other resources are available offline by querying
 * CachedResourceMetaData rows in Realm. Each method opens the default instance through the shared
 * RealmWrapper, runs one query, and closes the Realm before returning, so only counts, booleans or
 * freshly built XView objects leave it. The view checks all go through isResourceAvailableOffline,
 * which counts only rows whose sync status is SYNCH_SUCCESSFUL. The four-argument overload reads
 * RequestOptions flags to choose which resource types to test.
 */
package com.mivenia.android.lib_base_data.network.data;

import com.mivenia.android.lib_base_data.network.request.RequestOptions;
import com.mivenia.android.lib_base_data.offline.CachedResourceMetaData;
import com.mivenia.android.lib_base_data.offline.SyncStatusEnum;
import com.mivenia.android.lib_base_data.persistence.model.ResourceType;
import com.mivenia.android.lib_base_data.persistence.model.view.XView;
import com.mivenia.android.lib_base_data.security.RealmWrapper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Work with {@link CachedResourceMetaData}
 */

public class CachedResourceMetaDataService {

    /**
     * Set from RealmWrapper.INSTANCE in the constructor; methods open and close their own Realm
     * through it rather than keeping one open.
     */
    private RealmWrapper realmWrapper;

    public CachedResourceMetaDataService() {
        realmWrapper = RealmWrapper.INSTANCE;
    }

    /**
     * Builds XView objects that carry only the id and default flag of each cached view of the
     * table, and excludes rows with a non-zero formId. The values are copied into new objects
     * before the Realm closes, because managed rows cannot be read after that.
     */
    public List<XView> getCachedViews(long appId, long tableId) {
        Realm realm = realmWrapper.getDefaultInstance();
        RealmResults<CachedResourceMetaData> cachedViewsResults = realm.where(CachedResourceMetaData.class)
                .equalTo("appId", appId)
                .equalTo("tableId", tableId)
                .equalTo("resourceType", ResourceType.VIEW.toString())
                .equalTo("formId", 0)
                .findAll();

        List<XView> cachedViews = new ArrayList<>(cachedViewsResults.size());

        for(CachedResourceMetaData cachedResourceMetaData : cachedViewsResults) {
            XView view = new XView();
            view.setId(cachedResourceMetaData.getViewId());
            view.setIsDefault(cachedResourceMetaData.isDefault());
            cachedViews.add(view);
        }

        realm.close();
        return cachedViews;
    }

    /**
     * Unlike the view checks, this ignores sync status, so any FORM row for the app and form
     * counts.
     */
    public boolean isFormAvailableOffline(long appId, long formId) {
        Realm realm = realmWrapper.getDefaultInstance();
        long formsCount = realm.where(CachedResourceMetaData.class)
                .equalTo("formId", formId)
                .equalTo("appId", appId)
                .equalTo("resourceType", ResourceType.FORM.toString())
                .count();
        realm.close();
        return formsCount > 0;
    }
    /**
     * For every resource type, resourceId is compared with the viewId column, and a row counts
     * only if its status is SYNCH_SUCCESSFUL.
     */
    public boolean isResourceAvailableOffline(long appId, long resourceId, String resourceType) {
        Realm realm = realmWrapper.getDefaultInstance();
        long viewsCount = realm.where(CachedResourceMetaData.class)
                .equalTo("resourceType", resourceType)
                .equalTo("appId", appId)
                .equalTo("viewId", resourceId)
                .equalTo("status", SyncStatusEnum.SYNCH_SUCCESSFUL.toString())
                .count();
        realm.close();
        return viewsCount > 0;
    }

    public boolean isViewAvailableOffline(long appId, long viewId) {
        return isResourceAvailableOffline(appId, viewId, ResourceType.VIEW.toString());
    }

    public boolean isViewAvailableOffline(Long appId, Long viewId, long recordId, RequestOptions requestOptions) {
        // records with id -1 or -2 are treated as always available
        if (recordId == -1L || recordId == -2L) {
            return true;
        }

        // The Long ids are unboxed when passed on, so this null check has to come first, and
        // requestOptions is read only inside it. The first matching flag wins. A join request
        // checks the join view instead of viewId. Available-records checks MULTISELECT.
        // Identifier-only accepts VIEW, RELATIONSHIP or MULTISELECT. With no flag set, only VIEW
        // counts.
        if (appId != null && viewId != null) {
            if (requestOptions.isMultiSelectJoinRecords()) {
                return isViewAvailableOffline(appId, requestOptions.getJoinViewId());
            } else if (requestOptions.isMultiSelectAvailableRecords()) {
                return isResourceAvailableOffline(appId, viewId, ResourceType.MULTISELECT.toString());
            } else if (requestOptions.isIdentifierOnly()) {
                return isViewAvailableOffline(appId, viewId)
                        || isResourceAvailableOffline(appId, viewId, ResourceType.RELATIONSHIP.toString())
                        || isResourceAvailableOffline(appId, viewId, ResourceType.MULTISELECT.toString());
            }
            return isViewAvailableOffline(appId, viewId);
        } else {
            return false;
        }
    }

}
