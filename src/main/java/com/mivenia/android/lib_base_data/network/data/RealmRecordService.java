/*
 * Keeps a local Realm cache of table records in step with sync change logs, and answers paged,
 * searched, filtered and multi-select join queries against that cache. A record is stored as an
 * OfflineRecord with OfflineRecordData field values, plus one OfflineRecordViewOrder per view
 * giving its position in that view. Reads start from view orders filtered by table, app, view and
 * aggregate flag and sorted by order, are sliced by start and max, and are then turned into Record
 * objects. applyChange updates, inserts or deletes a cached record, then fetches join views over
 * the network and adds or removes join-table rows for its multi-select fields. Most public methods
 * open the default Realm, build their result while it is open and close it; getJoinViewRecords and
 * deleteOfflineRecord use the Realm the caller passes instead.
 */
package com.mivenia.android.lib_base_data.network.data;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.gson.XVGsonConverter;
import com.mivenia.android.lib_base_data.network.request.FieldFilterRequest;
import com.mivenia.android.lib_base_data.network.request.FilterGroupRequest;
import com.mivenia.android.lib_base_data.network.request.RequestOptions;
import com.mivenia.android.lib_base_data.network.request.SearchType;
import com.mivenia.android.lib_base_data.network.response.ResponseRecords;
import com.mivenia.android.lib_base_data.offline.CachedResourceMetaData;
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType;
import com.mivenia.android.lib_base_data.persistence.model.ResourceType;
import com.mivenia.android.lib_base_data.persistence.model.form.FieldRelationship;
import com.mivenia.android.lib_base_data.persistence.model.realm.ChangeLog;
import com.mivenia.android.lib_base_data.persistence.model.realm.OfflineRecord;
import com.mivenia.android.lib_base_data.persistence.model.realm.OfflineRecordData;
import com.mivenia.android.lib_base_data.persistence.model.realm.OfflineRecordViewOrder;
import com.mivenia.android.lib_base_data.persistence.model.table.record.MultiSelect;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.persistence.model.view.ProjectionField;
import com.mivenia.android.lib_base_data.persistence.model.view.XView;
import com.mivenia.android.lib_base_data.security.RealmWrapper;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class RealmRecordService {

    /**
     * Filled by the injector call in the constructor and handed to Record when cached rows are
     * converted, so it is null until construction finishes.
     */
    @Inject
    Gson gson;

    /**
     * Initial list capacity for unpaged searches; the list still grows past it when more view
     * orders match.
     */
    public static final int DEFAULT_SEARCH_RESULT_SIZE_ALLOCATION = 500;

    /**
     * Result of resolving which cached join-table records point at a base record: their ids and
     * the join table they live in.
     */
    private class JoinRecordsInfo {
        List<Long> selectedRecordIds;
        long joinTableId;

        public JoinRecordsInfo(List<Long> selectedRecordIds, long joinTableId) {
            this.selectedRecordIds = selectedRecordIds;
            this.joinTableId = joinTableId;
        }
    }

    /**
     * Every Realm this service opens comes from this shared wrapper and is closed by the same
     * method that opened it.
     */
    private RealmWrapper realmWrapper = RealmWrapper.INSTANCE;

    public RealmRecordService() {
        BaseDataInjector.getInstance().getAppComponent().inject(this);
    }

    /**
     * Brings the local join tables in line with a changed record's multi-select fields: it deletes
     * join rows for removed ids and creates join rows for added ids. The realm argument is not
     * used; the work runs later on a Realm opened in onPostExecute, so it finishes after
     * applyChange has returned.
     */
    private void applyMultiselect(Realm realm, Record record, long appId) {
        if (record.getMultiSelectList() == null || record.getMultiSelectList().size() == 0) {
            return;
        }
        // Join views are fetched over the network in doInBackground. A realm is opened and used only
        // in onPostExecute, which runs on the main thread, because a Realm instance may only be used
        // on the thread that opened it.
        new AsyncTask<Void, Void, Map<Long, XView>>() {
            @Override
            protected Map<Long, XView> doInBackground(Void... voids) {
                // Keyed by multi-select id, so each multi-select field gets the join view for its
                // own relationship.
                Map<Long, XView> updatedViewMap = new ArrayMap<>();
                TrackViaService service = BaseDataInjector.getInstance().getAppComponent().getTrackViaService();
                for (final MultiSelect multiSelect : record.getMultiSelectList()) {
                    Long joinTableId = multiSelect.getJoinRelationship().tableId;
                    try {
                        XView updatedJoinView = service.getViewSync(appId,
                                joinTableId,
                                multiSelect.getJoinRelationship().viewId).execute().body();
                        // A failed request leaves no entry for this multi-select, and handleAdd
                        // then skips its added ids while handleRemove still runs.
                        updatedViewMap.put(multiSelect.getId(), updatedJoinView);
                    } catch (IOException ignored) {
                    }
                }
                return updatedViewMap;
            }

            @Override
            protected void onPostExecute(Map<Long, XView> updatedViewMap) {
                Realm mainRealm = realmWrapper.getDefaultInstance();
                mainRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Removes run before adds for each multi-select, so an id that is both
                        // removed and re-added ends up with a fresh join row.
                        for (final MultiSelect multiSelect : record.getMultiSelectList()) {
                            Long baseTableRecordId = record.getId();
                            Long joinFieldRelationshipId = multiSelect.getJoinRelationship().relationshipId;
                            Long targetFieldRelationshipId = multiSelect.getTargetRelationship().relationshipId;
                            Long joinTableId = multiSelect.getJoinRelationship().tableId;
                            XView updatedJoinView = updatedViewMap.get(multiSelect.getId());
                            handleRemove(multiSelect,
                                    joinFieldRelationshipId,
                                    baseTableRecordId,
                                    targetFieldRelationshipId,
                                    joinTableId,
                                    realm);
                            handleAdd(multiSelect,
                                    updatedJoinView,
                                    joinFieldRelationshipId,
                                    baseTableRecordId,
                                    targetFieldRelationshipId,
                                    joinTableId,
                                    record,
                                    appId,
                                    realm);
                        }
                    }
                });
                // Closed here because this Realm was opened in this callback and is not shared
                // with the caller of applyChange.
                mainRealm.close();
            }
        }.execute();
    }

    /**
     * Turns the page [start, start + max) of an ordered view-order list into Records while the
     * Realm is still open. For example, with 50 view orders, start 40 and max 20, getToIndex
     * returns 50, so 10 records are built. A start at or past the end gives an empty list.
     */
    private List<Record> buildRecordsFromResult(List<OfflineRecordViewOrder> viewOrderList, int start,
                                                int max, Long appId, Long viewId, Realm realm, boolean identifierOnly) {
        if (start >= viewOrderList.size()) {
            return new ArrayList<>(0);
        }
        int to = getToIndex(start, max, viewOrderList);
        int diff = to - start; // Calculated instead of max passed in args because last query only what is left.
        // When diff is not positive, for example when max is 0, the list still gets a small
        // default capacity.
        List<Record> resultRecords = new ArrayList<>(diff > 0 ? diff : 20);
        for (OfflineRecordViewOrder viewOrder : viewOrderList.subList(start, to)) {
            OfflineRecord offlineRecord = viewOrder.getOfflineRecord();
            resultRecords.add(new Record(offlineRecord, appId, viewId, gson, realm, identifierOnly));
        }
        return resultRecords;
    }

    /**
     * Deletes a cached record, its view orders and every data row stored under its record id and
     * table id. It must run inside an open write transaction. The data rows are deleted even when
     * no OfflineRecord row is found.
     */
    private void doDeleteOfflineRecord(long tableId, long recordId, Realm realm) {
        OfflineRecord offlineRecord = realm.where(OfflineRecord.class)
                .equalTo("tableId", tableId)
                .equalTo("id", recordId)
                .findFirst();

        if (offlineRecord != null) {
            // View orders are deleted before the record because they are reached through it and
            // would be lost once it is gone.
            offlineRecord.getOfflineRecordViewOrders().deleteAllFromRealm();
            offlineRecord.deleteFromRealm();
        }
        realm.where(OfflineRecordData.class).equalTo("recordId", recordId).equalTo("recordTableId", tableId)
                .findAll().deleteAllFromRealm();
    }

    /**
     * Returns the first relationship-type data row of a record whose relationship id equals the
     * given one, or null if there is none. Callers use its value as the id of the target-table
     * record that a join row points at.
     */
    private OfflineRecordData findTargetRelationshipFieldData(OfflineRecord record, long targetRelationshipId) {
        for (OfflineRecordData data : record.getOfflineRecordDatas()) {
            if (data.getType().equals(ProjectionFieldType.RELATIONSHIP_FIELD_TYPE.getName())) {
                if (data.getRelationshipId() != null && data.getRelationshipId().equals(targetRelationshipId)) {
                    return data;
                }
            }
        }
        return null;
    }

    /**
     * Locally created records get ids at or below -1, one lower than the lowest id already cached
     * for the table. For example, cached ids 5, -1 and -3 give a min of -3, so the new id is -4.
     * Only positive ids, or none at all, give -1; a min of exactly 0 also gives -1.
     */
    private long generateOfflineRecordId(Realm realm, long tableId) {
        final Long lowestIdForOfflineTable = realm.where(OfflineRecord.class)
                .equalTo("tableId", tableId).min("id");
        return (lowestIdForOfflineTable != null && lowestIdForOfflineTable <= 0) ?
                lowestIdForOfflineTable - 1 : -1;
    }

    /**
     * Finds join-table rows whose relationship field for joinRelationshipId stores the base record
     * id as a string; these are the rows that link the base record to its selected targets. It
     * returns null when no such row exists. The join table id is taken from the first match, and
     * data rows with a null or 0 record id are left out of the id list, so that list can be empty
     * even when the result is not null.
     */
    private JoinRecordsInfo getJoinRecordsInfo(Long joinRelationshipId, Long baseRecordId, Realm realm) {
        RealmResults<OfflineRecordData> joinRecordsResults = realm.where(OfflineRecordData.class)
                .equalTo("relationshipId", joinRelationshipId)
                .equalTo("value", baseRecordId.toString())
                .equalTo("type", ProjectionFieldType.RELATIONSHIP_FIELD_TYPE.getName())
                .findAll();

        if (joinRecordsResults == null || joinRecordsResults.isEmpty()) {
            return null;
        }

        long joinTableId = joinRecordsResults.first().getRecordTableId();

        List<Long> selectedRecordIds = new ArrayList<>(joinRecordsResults.size());
        for (OfflineRecordData data : joinRecordsResults) {
            if (data.getRecordId() != null && data.getRecordId() != 0) {
                selectedRecordIds.add(data.getRecordId());
            }
        }

        return new JoinRecordsInfo(selectedRecordIds, joinTableId);
    }

    /**
     * Loads the cached join-table records that point at the base record named in options, or
     * returns null when none exist.
     */
    private RealmResults<OfflineRecord> getJoinTableRecords(RequestOptions options, Realm realm) {
        JoinRecordsInfo joinRecordsInfo = getJoinRecordsInfo(options.getJoinRelationshipId(),
                options.getBaseRecordId(), realm);
        if (joinRecordsInfo == null)
            return null;

        return realm.where(OfflineRecord.class)
                .in("id", joinRecordsInfo.selectedRecordIds
                        .toArray(new Long[joinRecordsInfo.selectedRecordIds.size()]))
                .equalTo("tableId", joinRecordsInfo.joinTableId)
                .findAll();
    }

    /**
     * Intersects, field by field, the ids of records whose data matches every filter in the group.
     * The first filter seeds the set and each later one keeps only ids it also matches; for
     * example {1,2,3} then {2,3,4} leaves {2,3}. An empty filter list returns an empty set, which
     * callers treat as no matches.
     */
    private Set<Long> getMatchingRecordIds(FilterGroupRequest filterGroupRequest, Realm realm) {
        final Set<Long> matchingRecordIds = new HashSet<>(25);
        // A one-element array so the anonymous Transaction can change the flag, since captured
        // locals must be effectively final.
        final boolean[] seeded = {false};

        for (final FieldFilterRequest fieldFilterRequest : filterGroupRequest.getFieldFilters()) {
            final long filteredFieldMetaId = fieldFilterRequest.getFieldMetaId();
            final String value = fieldFilterRequest.getValue();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // An empty filter value matches stored values that are empty or null; any
                    // other value matches by case-insensitive equality. Rows with record id 0 are
                    // left out in both cases.
                    RealmResults<OfflineRecordData> fieldRecordDataList = TextUtils.isEmpty(value)
                            ? realm.where(OfflineRecordData.class).equalTo("fieldMetaId", filteredFieldMetaId)
                            .beginGroup().equalTo("value", value).or().isNull("value").endGroup()
                            .notEqualTo("recordId", 0).findAll()
                            :
                            realm.where(OfflineRecordData.class).equalTo("fieldMetaId", filteredFieldMetaId)
                                    .equalTo("value", value, Case.INSENSITIVE).notEqualTo("recordId", 0).findAll();

                    Set<Long> currentRecordIds = new HashSet<>();
                    for (OfflineRecordData fieldRecordData : fieldRecordDataList) {
                        currentRecordIds.add(fieldRecordData.getRecordId());
                    }

                    // The first filter must seed the set, because retainAll on the initially empty
                    // set would keep nothing.
                    if (!seeded[0]) {
                        matchingRecordIds.addAll(currentRecordIds);
                        seeded[0] = true;
                    } else {
                        matchingRecordIds.retainAll(currentRecordIds);
                    }
                }
            });
        }
        return matchingRecordIds;
    }

    /**
     * Collects ids of records in the table where some value or identifier contains the query,
     * ignoring case. Location, date and datetime fields are left out of the search.
     */
    private Set<Long> getMatchingRecordIdsForSearchInView(Realm realm, long tableId, String query) {
        RealmResults<OfflineRecordData> matchingFieldsRecordDataList =
                realm.where(OfflineRecordData.class).equalTo("recordTableId", tableId)
                        .notEqualTo("type", ProjectionFieldType.LOCATION_FIELD_TYPE.getName())
                        .notEqualTo("type", ProjectionFieldType.DATE_FIELD_TYPE.getName())
                        .notEqualTo("type", ProjectionFieldType.DATETIME_FIELD_TYPE.getName())
                        .beginGroup()
                        .contains("value", query, Case.INSENSITIVE).or()
                        .contains("identifier", query, Case.INSENSITIVE).endGroup()
                        .findAll();

        Set<Long> matchingRecordIds = new HashSet<>();
        for (OfflineRecordData fieldRecordData : matchingFieldsRecordDataList) {
            matchingRecordIds.add(fieldRecordData.getRecordId());
        }
        return matchingRecordIds;
    }

    /**
     * Builds lightweight records for a multi-select join: each join row becomes a Record whose id
     * is the target record id, with a single identifier field. The page is cut from the join view
     * orders before rows without a target or not matching the query are skipped, so a page can
     * hold fewer than max records.
     */
    private ResponseRecords getRecordsFromDbForMultiSelectJoin(RequestOptions options, int start, int max,
                                                               Realm realm, long appId) {
        List<OfflineRecordViewOrder> viewOrders = getJoinViewRecords(options, realm, appId);
        List<Record> resultRecords = new LinkedList<>();
        if (viewOrders == null || viewOrders.isEmpty() || start >= viewOrders.size()) {
            return new ResponseRecords(new ArrayList<Record>(0));
        }
        int to = getToIndex(start, max, viewOrders);
        for (OfflineRecordViewOrder viewOrder : viewOrders.subList(start, to)) {
            OfflineRecord offlineRecord = viewOrder.getOfflineRecord();
            OfflineRecordData targetRelationshipFieldData = findTargetRelationshipFieldData(offlineRecord, options
                    .getTargetRelationshipId());
            if (targetRelationshipFieldData == null || targetRelationshipFieldData.getValue() == null) {
                continue;
            }
            final String identifier = targetRelationshipFieldData.getIdentifier();
            final String queryCondition = options.getQuery();
            if (!TextUtils.isEmpty(queryCondition)) {
                // The query is matched as a case-insensitive substring of the target identifier,
                // done here by lower-casing both strings.
                if (identifier == null || !identifier.toLowerCase().contains(queryCondition.toLowerCase())) {
                    continue;
                }
            }
            Record record = new Record();
            // The stored relationship value is the target record's id as text; Long.valueOf throws
            // NumberFormatException if it is not numeric.
            record.setId(Long.valueOf(targetRelationshipFieldData.getValue()));
            RecordData identifierData = new RecordData();
            identifierData.fieldMetaId = targetRelationshipFieldData.getFieldMetaId();
            identifierData.type = ProjectionFieldType.IDENTIFIER_FIELD_TYPE;
            identifierData.value = identifier;
            record.addData(identifierData);
            record.setIdentifier(identifier);
            resultRecords.add(record);
        }
        return new ResponseRecords(resultRecords);
    }

    /**
     * Returns the view orders of a view that match a search query. In identifier-only mode it
     * filters on the record identifier using the search type and returns live results. Otherwise
     * it returns unmanaged copies of view orders whose record has a matching data value (per
     * getMatchingRecordIdsForSearchInView) or an identifier containing the query; that identifier
     * check is case-sensitive.
     */
    private List<OfflineRecordViewOrder> getViewOrdersForSearch(Realm realm, long tableId, Long viewId, Long appId,
                                                                String query, boolean isAggRecord,
                                                                boolean identifierOnly, SearchType searchType,
                                                                @Nullable Integer start,
                                                                @Nullable Integer max) {
        if (identifierOnly) {
            if (searchType == null) {
                // With no search type given, identifier search defaults to a substring match.
                searchType = SearchType.CONTAINS;
            }
            RealmQuery<OfflineRecordViewOrder> realmQuery = getViewRecordsAll(
                    tableId, viewId, appId, isAggRecord, identifierOnly, realm).where();
            switch (searchType) {
                case EXACT_MATCH:
                    realmQuery = realmQuery.equalTo("offlineRecord.identifier",
                            query, Case.INSENSITIVE);
                    break;
                case STARTS_WITH:
                    realmQuery = realmQuery.beginsWith("offlineRecord.identifier",
                            query, Case.INSENSITIVE);
                    break;
                case CONTAINS:
                    realmQuery = realmQuery.contains("offlineRecord.identifier",
                            query, Case.INSENSITIVE);
                    break;
                default:
                    break;
            }
            return realmQuery.findAll();
        }
        Set<Long> recordIds = getMatchingRecordIdsForSearchInView(realm, tableId, query);
        RealmResults<OfflineRecordViewOrder> viewOrderList = getViewRecordsAll(tableId, viewId, appId, isAggRecord,
                false, realm);
        RealmResults<OfflineRecordViewOrder> foundAllMatches;
        /*
        If start and max params are specified then order the result by the order and then
        break the loop when enough records matched the start and max.
         */
        List<OfflineRecordViewOrder> foundMatchingViewOrders;
        if (start != null && max != null) {
            // When paging, view orders are walked in ascending order and collection stops once
            // more than start + max matches are held. For example, start 20 and max 10 stop after
            // the 31st match, which is enough for buildRecordsFromResult to slice positions 20 to
            // 29.
            foundMatchingViewOrders = new ArrayList<>(start + max);
            foundAllMatches = viewOrderList.where().equalTo("offlineRecord.isParentIdentifier", false)
                    .sort("order", Sort.ASCENDING)
                    .findAll();
        } else {
            foundMatchingViewOrders = new ArrayList<>(DEFAULT_SEARCH_RESULT_SIZE_ALLOCATION);
            foundAllMatches = viewOrderList.where().equalTo("offlineRecord.isParentIdentifier", false)
                    .findAll();
        }
        int matchIndex = 0;
        for (OfflineRecordViewOrder viewOrder : foundAllMatches) {
            OfflineRecord offlineRecord = viewOrder.getOfflineRecord();
            if (recordIds.contains(offlineRecord.getId()) ||
                    (offlineRecord.getIdentifier() != null &&
                            offlineRecord.getIdentifier().contains(query))) {
                // Copied out of the Realm so the list holds unmanaged objects rather than live
                // results.
                foundMatchingViewOrders.add(realm.copyFromRealm(viewOrder));
                matchIndex++;
            }
            if (start != null && max != null && matchIndex > start + max) {
                break;
            }
        }
        return foundMatchingViewOrders;
    }

    /**
     * All view orders of one view for a table, app and aggregate flag, sorted by order ascending;
     * this order defines the positions that start and max refer to.
     */
    private RealmResults<OfflineRecordViewOrder> getViewRecordsAll(long tableId, Long viewId, Long appId,
                                                                   boolean isAggRecord, boolean identifierOnly,
                                                                   Realm realm) {
        return queryRecordViewOrderByTableIdViewIdAppId(realm, tableId, viewId, appId, isAggRecord,
                identifierOnly)
                .sort("order", Sort.ASCENDING)
                .findAll();
    }

    /**
     * Takes the search path when options carry a non-empty query, and otherwise returns every view
     * order of the view in order.
     */
    private List<OfflineRecordViewOrder> getViewRecordsWithQuery(RequestOptions options,
                                                                 long tableId,
                                                                 Long viewId,
                                                                 Long appId,
                                                                 boolean isAggRecord,
                                                                 Realm realm,
                                                                 @Nullable Integer start,
                                                                 @Nullable Integer max) {
        String query = options.getQuery();
        if (query != null && !query.isEmpty()) {
            return getViewOrdersForSearch(realm, tableId, viewId, appId, query, isAggRecord,
                    options.isIdentifierOnly(), options.getSearchType(), start, max);
        } else {
            return getViewRecordsAll(tableId, viewId, appId, isAggRecord, options.isIdentifierOnly(), realm);
        }
    }

    /**
     * Creates a cached join-table record for each id in the multi-select's add list. It copies the
     * join view's projection fields, sets the join relationship field to the base record and the
     * target relationship field to the added record, and gives each new record a view order in the
     * join view. It does nothing when the join view could not be fetched. If an added id has no
     * cached target-table record, it returns at once, so later add ids are not processed.
     */
    private void handleAdd(MultiSelect multiSelect,
                           XView updatedJoinView,
                           Long joinFieldRelationshipId,
                           Long baseTableRecordId,
                           Long targetFieldRelationshipId,
                           Long joinTableId,
                           Record baseRecord,
                           long appId,
                           Realm realm) {
        if (updatedJoinView == null) {
            return;
        }
        for (Long multiSelectAddId : multiSelect.getAddIds()) {
            OfflineRecord offlineRecord = new OfflineRecord();
            // The id is computed again for each add id; records inserted earlier in this
            // transaction lower the min, so ids keep decreasing, for example -4 and then -5.
            offlineRecord.setId(generateOfflineRecordId(realm, joinTableId));
            offlineRecord.setTableId(joinTableId);
            OfflineRecord targetTableRecord = realm.where(OfflineRecord.class).equalTo("id", multiSelectAddId)
                    .equalTo("tableId", multiSelect.getTargetRelationship().tableId).findFirst();
            if (targetTableRecord == null) {
                return;
            }
            for (ProjectionField field : updatedJoinView.getProjectionResponse().fields) {
                OfflineRecordData data = new OfflineRecordData(field, offlineRecord);
                // A field is filled only when it is a relationship field with exactly one
                // relationship whose id is the join or target relationship; every other field
                // keeps whatever the OfflineRecordData constructor set.
                if (field.getType() == ProjectionFieldType.RELATIONSHIP_FIELD_TYPE
                        && field.relationships.length == 1
                        && field.relationships[0].relationshipId.equals(joinFieldRelationshipId)) {
                    data.setValue(baseTableRecordId.toString());
                    data.setIdentifier(baseRecord.getIdentifier());
                }
                if (field.getType() == ProjectionFieldType.RELATIONSHIP_FIELD_TYPE
                        && field.relationships.length == 1
                        && field.relationships[0].relationshipId.equals(targetFieldRelationshipId)) {
                    data.setValue(multiSelectAddId.toString());
                    data.setIdentifier(targetTableRecord.getIdentifier());
                }
                offlineRecord.addData(data);
            }
            offlineRecord.addViewOrder(new OfflineRecordViewOrder(multiSelect.getJoinRelationship().viewId,
                    offlineRecord.getId(),
                    appId, offlineRecord));
            realm.insert(offlineRecord);
        }
    }

    /**
     * Deletes the cached non-aggregate join records of the base record whose target relationship
     * value is one of the multi-select's remove ids. It runs inside the caller's transaction, so
     * it calls doDeleteOfflineRecord directly rather than deleteOfflineRecord.
     */
    private void handleRemove(MultiSelect multiSelect,
                              Long joinFieldRelationshipId,
                              Long baseTableRecordId,
                              Long targetFieldRelationshipId,
                              Long joinTableId,
                              Realm realm) {
        if (multiSelect.getRemoveIds().length > 0) {
            JoinRecordsInfo joinRecordsInfo = getJoinRecordsInfo(joinFieldRelationshipId, baseTableRecordId,
                    realm);
            if (joinRecordsInfo == null) {
                return;
            }
            RealmResults<OfflineRecord> joinRecords = realm.where(OfflineRecord.class)
                    .in("id", joinRecordsInfo.selectedRecordIds
                            .toArray(new Long[joinRecordsInfo.selectedRecordIds.size()]))
                    .equalTo("tableId", joinRecordsInfo.joinTableId)
                    .equalTo("isAggRecord", false)
                    .findAll();
            Set<Long> setRemoveIds = new HashSet<>(Arrays.asList(multiSelect.getRemoveIds()));
            // Walks backward so that, if the live results drop a deleted record, the indices still
            // to be visited stay the same.
            for (int i = joinRecords.size() - 1; i >= 0; i--) {
                OfflineRecord offlineRecord = joinRecords.get(i);
                OfflineRecordData targetRelationshipFieldData = findTargetRelationshipFieldData(offlineRecord,
                        targetFieldRelationshipId);
                if (targetRelationshipFieldData == null || targetRelationshipFieldData.getValue() == null) {
                    continue;
                }
                if (setRemoveIds.contains(Long.valueOf(targetRelationshipFieldData.getValue()))) {
                    doDeleteOfflineRecord(joinTableId, offlineRecord.getId(), realm);
                }
            }
        }
    }

    /**
     * Caches a record that was created offline, using the change log's table id and identifier,
     * copying every field value and adding a view order for each cached view of the table. It must
     * run inside a write transaction.
     */
    private void insertOfflineRecord(Record newRecord, ChangeLog changeLog, Realm realm) {
        OfflineRecord offlineRecord = new OfflineRecord(newRecord, changeLog.getTableId());
        offlineRecord.setIdentifier(changeLog.getIdentifier());
        for (RecordData recordData : newRecord.getRecordData()) {
            offlineRecord.addData(new OfflineRecordData(recordData, offlineRecord, null));
        }
        insertViewOrders(realm, changeLog.getTableId(), changeLog.getRecordId(), offlineRecord);
        realm.insert(offlineRecord);
    }

    /**
     * A view order is added for each view metadata entry of the table with resource type VIEW and
     * form id 0. This puts the new record into every cached view, each view order taking the
     * view's own app id.
     */
    private void insertViewOrders(Realm realm, long tableId, long recordId, OfflineRecord offlineRecord) {
        RealmResults<CachedResourceMetaData> viewMetaDataList =
                realm.where(CachedResourceMetaData.class)
                        .equalTo("tableId", tableId)
                        .equalTo("resourceType", ResourceType.VIEW.toString())
                        .equalTo("formId", 0).findAll();
        for (CachedResourceMetaData viewMetaData : viewMetaDataList) {
            offlineRecord.addViewOrder(new OfflineRecordViewOrder(viewMetaData.getViewId(), recordId,
                    viewMetaData.getAppId(), offlineRecord));
        }
    }

    /**
     * Marks each record in the current page as selected when an existing join row already points
     * at it through the target relationship. Only records in the list passed in are marked; join
     * rows pointing at records outside this page are ignored.
     */
    private void markRecordsForMultiSelectAvailable(RequestOptions options,
                                                    Realm realm,
                                                    List<Record> records) {
        RealmResults<OfflineRecord> joinTableRecords = getJoinTableRecords(options, realm);
        if (joinTableRecords == null || joinTableRecords.isEmpty()) {
            return;
        }
        Map<Long, Record> taskRecordMap = new ArrayMap<>(records.size());
        for (Record record : records) {
            taskRecordMap.put(record.getId(), record);
        }
        for (OfflineRecord joinTableRecord : joinTableRecords) {
            OfflineRecordData targetRelationshipFieldData = findTargetRelationshipFieldData(joinTableRecord, options.getTargetRelationshipId());
            if (targetRelationshipFieldData == null || targetRelationshipFieldData.getValue() == null) {
                continue;
            }
            Long targetRecordId = Long.valueOf(targetRelationshipFieldData.getValue());
            if (taskRecordMap.containsKey(targetRecordId)) {
                taskRecordMap.get(targetRecordId).setSelected(true);
            }
        }
    }

    /**
     * Base query for the view orders of one view. A null app id or view id is matched as 0.
     * Parent-identifier records are excluded unless identifierOnly is set.
     */
    private RealmQuery<OfflineRecordViewOrder> queryRecordViewOrderByTableIdViewIdAppId(
            Realm realm, long tableId, Long viewId, Long appId,
            boolean isAggRecord, boolean identifierOnly) {

        if (appId == null)
            appId = 0L;
        if (viewId == null)
            viewId = 0L;

        RealmQuery<OfflineRecordViewOrder> realmQuery = realm.where(OfflineRecordViewOrder.class)
                .equalTo("offlineRecord.tableId", tableId)
                .equalTo("appId", appId)
                .equalTo("offlineRecord.isAggRecord", isAggRecord)
                .equalTo("viewId", viewId);
        if (!identifierOnly) {
            // RealmQuery methods add the condition to the same query object, so the returned value
            // can be ignored here.
            realmQuery.equalTo("offlineRecord.isParentIdentifier", false);
        }
        return realmQuery;
    }

    /**
     * Merges a changed record into a cached managed record, so it must run inside a write
     * transaction. Field values are matched by their field-meta and relationship-chain key:
     * existing values are overwritten, unknown ones are appended, and cached values the new record
     * lacks are kept. A filename is overwritten only when the new data carries one.
     */
    private void updateOfflineRecord(OfflineRecord offlineRecord, Record newRecord, ChangeLog changeLog) {
        offlineRecord.setViewExtra(newRecord.viewExtra);
        Map<String, OfflineRecordData> existingOfflineRecordDataByFieldId = new ArrayMap<>();
        for (OfflineRecordData data : offlineRecord.getOfflineRecordDatas()) {
            existingOfflineRecordDataByFieldId.put(data.getFieldMetaIdRelationshipChainKey(), data);
        }
        for (RecordData recordData : newRecord.getRecordData()) {
            if (existingOfflineRecordDataByFieldId.containsKey(OfflineRecordData
                    .createFieldMetaIdRelationshipChainKey(recordData))) {
                OfflineRecordData existingOfflineRecordData = existingOfflineRecordDataByFieldId
                        .get(OfflineRecordData.createFieldMetaIdRelationshipChainKey(recordData));
                existingOfflineRecordData.setValueFromRecordData(recordData);
                if (recordData.filename != null) {
                    existingOfflineRecordData.setFilename(recordData.filename);
                }
            } else {
                offlineRecord.addData(new OfflineRecordData(recordData, offlineRecord, null));
            }
        }
        offlineRecord.setIdentifier(changeLog.getIdentifier());
    }


    /**
     * Applies one synced change log to the cache: it deletes the record, updates it, or inserts it
     * when the change log says it was created offline. For non-delete changes it then runs the
     * multi-select join updates. Update and insert share one transaction; the delete uses
     * deleteOfflineRecord's own transaction.
     */
    public void applyChange(final ChangeLog changeLog) {
        Realm realm = realmWrapper.getDefaultInstance();
        // Looked up before the transaction and then used inside it; this works because both run on
        // the same Realm instance and thread.
        final OfflineRecord offlineRecord = realm.where(OfflineRecord.class)
                .equalTo("id", changeLog.getRecordId())
                .equalTo("isAggRecord", false)
                .equalTo("tableId", changeLog.getTableId()).findFirst();
        // sync type 2 marks a deleted record
        if (changeLog.getSyncType() == 2){
            deleteOfflineRecord(changeLog.getTableId(),changeLog.getRecordId(), realm);
        } else {
            final Record newRecord = XVGsonConverter.getOfflineGson().fromJson(changeLog.getRecordJson(), Record.class);
            // Id and identifier come from the change log rather than the JSON, so the cached
            // record keys on the change log's record id.
            newRecord.setIdentifier(changeLog.getIdentifier());
            newRecord.setId(changeLog.getRecordId());
            realm.executeTransaction(t -> {
                if (offlineRecord != null) {
                    updateOfflineRecord(offlineRecord, newRecord, changeLog);
                } else {
                    // A change for a record not cached locally is ignored unless it is an
                    // offline-created record.
                    if (changeLog.isOfflineNewRecord()) {
                        //insert record
                        insertOfflineRecord(newRecord, changeLog, t);
                    }
                }
            });
            // Called after the transaction has committed, so the join handling sees the updated or
            // inserted record; its database work runs later on the main thread.
            applyMultiselect(realm, newRecord, changeLog.getAppId());
        }
        // The change is flagged as applied on both branches, including the delete branch.
        changeLog.setApplied(true);
        realm.close();
    }

    /**
     * Counts view orders of the view whose record matches every filter in the group. It returns 0
     * without querying the view when the filters match nothing or the group has no filters.
     */
    public long getFilteredRecordsCountFromDb(RequestOptions options, long tableId, long viewId, long appId,
                                              FilterGroupRequest filterGroupRequest, boolean isAggRecord) {
        Realm realm = realmWrapper.getDefaultInstance();
        Set<Long> matchingRecordIds = getMatchingRecordIds(filterGroupRequest, realm);
        if (matchingRecordIds.isEmpty()) {
            realm.close();
            return 0L;
        }

        long count = getViewRecordsAll(tableId, viewId, appId, isAggRecord,
                options.isIdentifierOnly(), realm).where()
                .in("offlineRecord.id", matchingRecordIds
                        .toArray(new Long[matchingRecordIds.size()])).count();
        realm.close();
        return count;
    }

    /**
     * Same filtering as the count method, but it returns the page [start, start + max) of matching
     * records in view order. Records are built before the Realm closes because they read from it.
     */
    public ResponseRecords getFilteredRecordsFromDb(RequestOptions options, long tableId, long viewId, long appId,
                                                    FilterGroupRequest filterGroupRequest, boolean isAggRecord) {
        Realm realm = realmWrapper.getDefaultInstance();
        Set<Long> matchingRecordIds = getMatchingRecordIds(filterGroupRequest, realm);

        if (matchingRecordIds.isEmpty()) {
            realm.close();
            return new ResponseRecords(new ArrayList<Record>(0));
        }

        List<Record> resultRecords = buildRecordsFromResult(getViewRecordsAll(tableId, viewId, appId, isAggRecord,
                options.isIdentifierOnly(), realm).where()
                        .in("offlineRecord.id", matchingRecordIds
                                .toArray(new Long[matchingRecordIds.size()])).findAll(),
                options.getStart(),
                options.getMax(), appId, viewId, realm, options.isIdentifierOnly());
        realm.close();
        return new ResponseRecords(resultRecords);
    }

    /**
     * Returns live view orders from the join view that belong to the base record's join rows, or
     * null when the base record has none. The results stay tied to the Realm passed in, which the
     * caller must keep open while using them.
     */
    public RealmResults<OfflineRecordViewOrder> getJoinViewRecords(RequestOptions options, Realm realm, long appId) {
        JoinRecordsInfo joinRecordsInfo = getJoinRecordsInfo(options.getJoinRelationshipId(),
                options.getBaseRecordId(), realm);
        if (joinRecordsInfo == null) {
            return null;
        }

        Long viewId = options.getJoinViewId();
        RealmResults<OfflineRecordViewOrder> offlineRecordViewOrders = getViewRecordsAll(joinRecordsInfo.joinTableId, viewId, appId,
                false, false, realm);

        Long[] recordIds;
        recordIds = joinRecordsInfo.selectedRecordIds.toArray(new Long[joinRecordsInfo.selectedRecordIds.size()]);
        return offlineRecordViewOrders.where().in("offlineRecord.id", recordIds).findAll();
    }

    /**
     * Counts join view records for the base record, leaving out join rows that have no target
     * relationship value. The list below therefore collects the ids to exclude, and the not-in
     * query removes them.
     */
    public long getJoinViewRecordsCount(RequestOptions options, long appId) {
        Realm realm = realmWrapper.getDefaultInstance();
        RealmResults<OfflineRecordViewOrder> joinViewRecords = getJoinViewRecords(options, realm, appId);
        if (joinViewRecords == null) {
            realm.close();
            return 0L;
        }

        List<Long> selectedRecordIds = new ArrayList<>();
        for (OfflineRecordViewOrder viewOrder : joinViewRecords) {
            OfflineRecordData targetRelationshipField = findTargetRelationshipFieldData(viewOrder.getOfflineRecord(), options.getTargetRelationshipId());
            if (targetRelationshipField == null || targetRelationshipField.getValue() == null) {
                selectedRecordIds.add(viewOrder.getOfflineRecord().getId());
            }
        }

        if (selectedRecordIds.size() > 0) {
            Long[] notSelectedRecordIds = selectedRecordIds.toArray(new Long[selectedRecordIds.size()]);
            joinViewRecords = joinViewRecords.where().not().in("offlineRecord.id", notSelectedRecordIds).findAll();
        }

        int count = joinViewRecords.size();
        realm.close();
        return count;
    }

    /**
     * Loads one cached record by id and table and converts it while the Realm is open; it returns
     * null when no such record is cached. The app id and view id only shape the converted Record
     * and are not part of the lookup.
     */
    public Record getRecordFromDb(long appId, long tableId, long viewId, long recordId) {
        Realm realm = realmWrapper.getDefaultInstance();
        final OfflineRecord[] offlineRecords = {null};
        realm.executeTransaction(t-> offlineRecords[0] = t.where(OfflineRecord.class)
                .equalTo("id", recordId)
                .equalTo("tableId", tableId).findFirst());
        if (offlineRecords[0] == null) {
            realm.close();
            return null;
        }
        Record record = new Record(offlineRecords[0], appId, viewId, gson, realm, false);
        realm.close();
        return record;
    }

    /**
     * Main paged read. It picks the multi-select join path, a search, or a plain view listing from
     * the options, and slices the result by start and max. When options ask for it, it marks
     * records already chosen in a multi-select.
     */
    public ResponseRecords getRecordsFromDb(RequestOptions options,
                                            long tableId,
                                            Long viewId,
                                            Long appId,
                                            boolean isAggRecord) {
        int start = options.getStart();
        int max = options.getMax();

        Realm realm = realmWrapper.getDefaultInstance();
        if (options.isMultiSelectJoinRecords()) {
            ResponseRecords joinRecords = getRecordsFromDbForMultiSelectJoin(options, start, max, realm, appId);
            realm.close();
            return joinRecords;
        }
        List<OfflineRecordViewOrder> viewOrders = getViewRecordsWithQuery(options,
                tableId, viewId, appId, isAggRecord, realm, start, max);
        if (viewOrders == null) {
            realm.close();
            return null;
        }

        List<Record> resultRecords = buildRecordsFromResult(viewOrders, start, max, appId, viewId, realm, options.isIdentifierOnly());
        if (options.isMultiSelectAvailableRecords()) {
            markRecordsForMultiSelectAvailable(options, realm, resultRecords);
        }

        ResponseRecords records = new ResponseRecords(resultRecords);
        realm.close();
        return records;
    }

    /**
     * Counts view orders matching the options. A query runs the full unpaged search and takes its
     * size; without a query, a count is run on the base query, which skips sorting because order
     * does not affect the count.
     */
    public long getViewRecordsCountWithQuery(RequestOptions options, long tableId, long viewId, long appId, boolean isAggRecord) {
        Realm realm = realmWrapper.getDefaultInstance();
        long count;
        if (!TextUtils.isEmpty(options.getQuery())) {
           count = getViewOrdersForSearch(realm, tableId, viewId, appId, options.getQuery(),
                   isAggRecord, options.isIdentifierOnly(), options.getSearchType(), null, null)
                   .size();
        } else {
            count = queryRecordViewOrderByTableIdViewIdAppId(
                    realm, tableId, viewId, appId, isAggRecord, options.isIdentifierOnly()).count();
        }
        realm.close();
        return count;
    }

    /**
     * Removes a cached record when a non-aggregate record with the change log's id and table is
     * present; otherwise it does nothing.
     */
    public void removeOffloadedChange(ChangeLog changeLog) {
        Realm realm = realmWrapper.getDefaultInstance();
        OfflineRecord offlineRecord = realm.where(OfflineRecord.class)
                .equalTo("id", changeLog.getRecordId())
                .equalTo("isAggRecord", false)
                .equalTo("tableId", changeLog.getTableId()).findFirst();
        if (offlineRecord != null) {
            deleteOfflineRecord(changeLog.getTableId(),changeLog.getRecordId(), realm);
        }
        realm.close();
    }

    //////////////////////////////////////////
    //              HELPERS
    //////////////////////////////////////////

    private int getToIndex(int start, int max, List list) {
        int to = start + max;
        return Math.min(to, list.size());
    }

    /**
     * Wraps the delete in its own transaction. Realm does not allow nested transactions, so code
     * already inside a transaction calls doDeleteOfflineRecord instead, as handleRemove does.
     */
    public void deleteOfflineRecord(long tableId, long recordId, Realm realm) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                doDeleteOfflineRecord(tableId, recordId, realm);
            }
        });
    }
}
