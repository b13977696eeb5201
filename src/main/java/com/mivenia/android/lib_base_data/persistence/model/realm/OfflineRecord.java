/*
 * Realm-stored local copy of a table record. It is built from a Record plus the id of its table,
 * and carries lists of field data and view-order entries. Two indexed flags can mark the copy as
 * an aggregate row or a parent-identifier row, and both default to false. The id is indexed but is
 * not a primary key, so several rows may share one id. Getters and setters go through
 * realmGet$/realmSet$, so a Realm proxy can back them with managed storage.
 */
package com.mivenia.android.lib_base_data.persistence.model.realm;

import androidx.annotation.Nullable;

import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.com_mivenia_android_lib_base_data_persistence_model_realm_OfflineRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class OfflineRecord extends RealmObject
        implements com_mivenia_android_lib_base_data_persistence_model_realm_OfflineRecordRealmProxyInterface {
    /**
     * Field-name strings for Realm queries. They must match the field names below.
     */
    public static final String ID = "id";

    public static final String IDENTIFIER = "identifier";

    public static final String IS_AGG_RECORD = "isAggRecord";

    public static final String IS_PARENT_IDENTIFIER = "isParentIdentifier";

    public static final String TABLE_ID = "tableId";

    /**
     * Indexed for lookups but not declared a primary key, so Realm does not enforce unique ids.
     */
    @Index
    private long id;

    private RealmList<OfflineRecordData> offlineRecordDatas;

    private RealmList<OfflineRecordViewOrder> offlineRecordViewOrders;

    @Index
    private long tableId;

    @Index
    private boolean isAggRecord;

    private String identifier;

    private Long revision;

    @Index
    private boolean isParentIdentifier;


    /**
     * Copied from the source Record's viewExtra and may be null.
     */
    @Nullable
    private String viewExtra;

    /**
     * Sets both flags to false explicitly. The two lists, the revision and the other fields stay
     * unset until assigned.
     */
    public OfflineRecord(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setAggRecord(false);
        setParentIdentifier(false);
    }

    /**
     * Creates the list on first use, so a record that never receives data keeps a null list, not
     * an empty one.
     */
    public void addData(OfflineRecordData data)
    {
        if(getOfflineRecordDatas() == null)
        {
            setOfflineRecordDatas(new RealmList<OfflineRecordData>());
        }

        getOfflineRecordDatas().add(data);
    }


    /**
     * Also creates its list lazily, so a record with no view orders has a null list.
     */
    public void addViewOrder(OfflineRecordViewOrder viewOrder)
    {
        if(getOfflineRecordViewOrders() == null)
        {
            setOfflineRecordViewOrders(new RealmList<OfflineRecordViewOrder>());
        }

        getOfflineRecordViewOrders().add(viewOrder);
    }



    /**
     * Delegates to the two-argument constructor, which first sets both flags to false. This
     * constructor then overwrites them with the given values.
     */
    public OfflineRecord(Record record, long tableId, boolean isAggRecord, boolean isParentIdentifier)
    {
        this(record, tableId);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setAggRecord(isAggRecord);
        setParentIdentifier(isParentIdentifier);
    }

    /**
     * Copies the id, revision, identifier and viewExtra from the record, so the record must not be
     * null. Field data and view orders are not copied; add them afterwards with addData and
     * addViewOrder.
     */
    public OfflineRecord(Record record, long tableId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setAggRecord(false);
        setParentIdentifier(false);

        setId(record.getId());
        setRevision(record.getRevision());
        setTableId(tableId);
        setAggRecord(false);
        setIdentifier(record.getIdentifier());
        setViewExtra(record.viewExtra);
    }

    public long getId() {
        return realmGet$id();
    }

    public String getIdentifier() {
        return realmGet$identifier();
    }

    public RealmList<OfflineRecordData> getOfflineRecordDatas() {
        return realmGet$offlineRecordDatas();
    }

    public RealmList<OfflineRecordViewOrder> getOfflineRecordViewOrders() {
        return realmGet$offlineRecordViewOrders();
    }

    public Long getRevision() {
        return realmGet$revision();
    }

    public long getTableId() {
        return realmGet$tableId();
    }

    public boolean isAggRecord() {
        return realmGet$isAggRecord();
    }

    @Nullable
    public String getViewExtra() {
        return realmGet$viewExtra();
    }

    public void setAggRecord(boolean aggRecord) {
        realmSet$isAggRecord(aggRecord);
    }

    public boolean isParentIdentifier() {
        return realmGet$isParentIdentifier();
    }

    /**
     * These raw accessors hold the state of an unmanaged object. A Realm proxy overrides them for
     * managed objects.
     */
    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public boolean realmGet$isAggRecord() {
        return isAggRecord;
    }

    @Override
    public boolean realmGet$isParentIdentifier() {
        return isParentIdentifier;
    }

    /**
     * Returns a raw RealmList; getOfflineRecordDatas hands it out as a typed list through an
     * unchecked conversion.
     */
    @Override
    public RealmList realmGet$offlineRecordDatas() {
        return offlineRecordDatas;
    }

    @Override
    public RealmList realmGet$offlineRecordViewOrders() {
        return offlineRecordViewOrders;
    }

    @Override
    public Long realmGet$revision() {
        return revision;
    }

    @Override
    public long realmGet$tableId() {
        return tableId;
    }

    @Override
    public String realmGet$viewExtra() {
        return viewExtra;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public void realmSet$isAggRecord(boolean isAggRecord) {
        this.isAggRecord = isAggRecord;
    }

    @Override
    public void realmSet$isParentIdentifier(boolean isParentIdentifier) {
        this.isParentIdentifier = isParentIdentifier;
    }

    @Override
    public void realmSet$offlineRecordDatas(RealmList offlineRecordDatas) {
        this.offlineRecordDatas = offlineRecordDatas;
    }

    @Override
    public void realmSet$offlineRecordViewOrders(RealmList offlineRecordViewOrders) {
        this.offlineRecordViewOrders = offlineRecordViewOrders;
    }

    @Override
    public void realmSet$revision(Long revision) {
        this.revision = revision;
    }

    @Override
    public void realmSet$tableId(long tableId) {
        this.tableId = tableId;
    }

    @Override
    public void realmSet$viewExtra(String viewExtra) {
        this.viewExtra = viewExtra;
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public void setOfflineRecordDatas(RealmList<OfflineRecordData> offlineRecordDatas) {
        realmSet$offlineRecordDatas(offlineRecordDatas);
    }

    public void setOfflineRecordViewOrders(RealmList<OfflineRecordViewOrder> offlineRecordViewOrders) {
        realmSet$offlineRecordViewOrders(offlineRecordViewOrders);
    }

    public void setParentIdentifier(boolean parentIdentifier) {
        realmSet$isParentIdentifier(parentIdentifier);
    }

    public void setRevision(Long revision) {
        realmSet$revision(revision);
    }

    public void setTableId(long tableId) {
        realmSet$tableId(tableId);
    }

    public void setViewExtra(@Nullable String viewExtra) {
        realmSet$viewExtra(viewExtra);
    }
}
