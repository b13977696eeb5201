/*
 * Record models one table row as a list of per-field RecordData values plus app, table, view and
 * form ids. ORMLite persists it keyed by the local id, and Parcelable carries it between Android
 * components. Data arrives through setData, addData, or the constructor that converts a Realm
 * OfflineRecord by passing each field value through Gson. Three lookup maps (by field id, by field
 * meta id, by relationship-chain key) are built from the data list on the first lookup and then
 * reused. They are not rebuilt when data changes, so clearMappedData must be called after
 * replacing or appending data. createOfflineName reads through these lookups, and equality and
 * hashing follow the server id when one is set.
 */
package com.mivenia.android.lib_base_data.persistence.model.table.record;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.persistence.model.AbstractModel;
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType;
import com.mivenia.android.lib_base_data.persistence.model.form.Form;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.realm.OfflineRecord;
import com.mivenia.android.lib_base_data.persistence.model.realm.OfflineRecordData;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The id and revision fields assigned below are inherited from AbstractModel.
 */
public class Record extends AbstractModel implements Parcelable {

    /**
     * The whole field list is stored in one column by Java serialization, which is why RecordData
     * implements Serializable.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private List<RecordData> data;

    @DatabaseField
    private Long appId;

    @DatabaseField
    private Long tableId;

    @DatabaseField
    private Long viewId;

    @DatabaseField
    private Long formId;

    /**
     * ORMLite uses the local id as the primary key, so stored rows are keyed by it rather than by
     * the server id.
     */
    @DatabaseField(id = true)
    private String localId;

    @DatabaseField
    private String type;

    /**
     * This field has no DatabaseField annotation, so ORMLite does not persist it; addMultiSelect
     * replaces the whole array instead of growing it in place.
     */
    private MultiSelect[] multiSelects;

    /**
     * The identifier is a special case. It is not required for ormlite. It is used to quickly retrieve the identifier
     * without having to loop to find the identifier. In addition, it allows offline records to cache the identifier.
     */
    private String identifier;

    /**
     * Copied from the OfflineRecord in the conversion constructor; it is not written to a Parcel.
     */
    @Nullable
    public String viewExtra;

    /* this is a map of FieldIds to Values and is not persisted*/
    private Map<Long, RecordData> mappedData;
    /**
     * Keyed by fieldMetaId; when two entries share a key, the later one in the list wins because
     * put overwrites.
     */
    private ArrayMap<Long, RecordData> dataByFieldMetaId;
    /**
     * Keyed by the string that RecordData builds as fieldMetaId + "-" + chain.
     */
    private ArrayMap<String, RecordData> dataByFieldMetaIdAndRelationships;

    //If the records Multi Selects are shared between multiple records (i.e. multiple parents in a parent/child relationship)
    //then we need to make it Read-Only
    private transient boolean multiSelectReadOnly = false;

    /**
     * Set to true only by the OfflineRecord constructor.
     */
    private transient boolean cached = false;
    private transient boolean isCachedParentIdentifier = false;

    /**
     * Tri-state: null means unset and is kept distinct from false across parceling by the byte
     * encoding.
     */
    private Boolean selected;

    public Record() {
    }

    public Record(long appId, long tableId) {
        this.appId = appId;
        this.tableId = tableId;
    }

    /**
     * With identifierOnly, only the top-level identifier entry is kept, meaning one whose type
     * name matches and that has no relationship id, so the record carries just enough to display
     * its identifier.
     */
    public Record(OfflineRecord offlineRecord, Long appId, Long viewId, Gson gson, Realm realm, boolean identifierOnly) {
        this.appId = appId;
        this.tableId = offlineRecord.getTableId();
        this.viewId = viewId;
        this.id = offlineRecord.getId();
        this.cached = true;
        this.revision = offlineRecord.getRevision();
        this.isCachedParentIdentifier = offlineRecord.isParentIdentifier();
        this.viewExtra = offlineRecord.getViewExtra();
        for (OfflineRecordData data : offlineRecord.getOfflineRecordDatas()) {
            if (identifierOnly) {
                if (!data.getType().equals(ProjectionFieldType.IDENTIFIER_FIELD_TYPE.getName()) || data.getRelationshipId() != null) {
                    continue;
                }
            }

            //Detach managed Realm objects before serializing them
            if (data.isManaged()) {
                // A managed Realm object is a live proxy, so it is copied out first to give Gson
                // plain field values to read.
                data = realm.copyFromRealm(data);
            }

            // The JSON round trip converts OfflineRecordData into RecordData by matching property
            // names.
            RecordData recordData = gson.fromJson(gson.toJson(data), RecordData.class);
            if (data.getAggFieldId() != null) {
                // An aggregate field id replaces the id, so getDataByFieldId finds aggregated
                // values under the aggregate id.
                recordData.id = data.getAggFieldId();
            }
            // addData copies the whole list on every call, so building an n-field record copies
            // the list n times.
            addData(recordData);
        }

        // The cached identifier is preferred. Otherwise the identifier entry's toString is used,
        // which for that type is the raw value string, or "<NULL>" when the value is null.
        if(offlineRecord.getIdentifier() != null) {
            this.identifier = offlineRecord.getIdentifier();
        } else if (getIdentifierData() != null ) {
            this.identifier =  getIdentifierData().toString();
        } else {
            this.identifier =  null;
        }
    }

    /**
     * Reads must follow the exact order of writeToParcel. Null ids come back as 0, because the
     * writer stores 0 for null. Field data and multi-selects do not cross a parcel.
     */
    protected Record(Parcel parcel) {
        this.appId = parcel.readLong();
        this.tableId = parcel.readLong();
        this.viewId = parcel.readLong();
        this.formId = parcel.readLong();
        this.localId = parcel.readString();
        this.type = parcel.readString();
        this.identifier = parcel.readString();
        // 0 for null otherwise 1 for true, 2 for false
        byte selectedByte = parcel.readByte();
        // A byte of 1 gives TRUE, 2 gives FALSE, and 0 gives null.
        this.selected = selectedByte == 0 ? null : selectedByte == 1;
    }

    /**
     * Builds a top-level identifier entry from the cached identifier string; id, fieldMetaId and
     * relationshipId stay null.
     */
    public RecordData makeOfflineIdentifierRecordData() {
        RecordData recordData = new RecordData();
        recordData.type = ProjectionFieldType.IDENTIFIER_FIELD_TYPE;
        recordData.value = getIdentifier();
        return recordData;
    }

    /**
     * Works when data is null, because getRecordData then yields an empty list. The previous list
     * is copied, not modified, and lookup maps that are already built are not updated.
     */
    public void addData(RecordData recordData) {
        List<RecordData> dataList = getRecordData();
        LinkedList<RecordData> linkedList = new LinkedList<RecordData>();
        linkedList.addAll(dataList);
        linkedList.add(recordData);
        setData(linkedList);
    }

    /**
     * Keeps the caller's list by reference and leaves any built lookup maps as they were.
     */
    public void setData(List<RecordData> data) {
        this.data = data;
    }

    /**
     * The first call builds a HashMap keyed by RecordData.id; entries with a null id are stored
     * under the null key, which this method never queries because it returns early on null.
     */
    public RecordData getDataByFieldId(Long fieldId) {
        if (fieldId == null || this.data == null) return null;

        //Lazy load mapped data
        if (mappedData == null) {
            mappedData = new HashMap<>(this.data.size());
            for (RecordData data : data) {
                mappedData.put(data.id, data);
            }
        }

        return mappedData.get(fieldId);
    }

    /**
     * Same lazy pattern as getDataByFieldId, keyed by fieldMetaId instead.
     */
    public RecordData getDataByFieldMetaId(Long fieldMetaId) {
        if (fieldMetaId == null || data == null) {
            return null;
        }

        //Lazy load mapped data
        if (dataByFieldMetaId == null) {
            dataByFieldMetaId = new ArrayMap<>(data.size());
            for (RecordData data : data) {
                dataByFieldMetaId.put(data.fieldMetaId, data);
            }
        }

        return dataByFieldMetaId.get(fieldMetaId);
    }

    /**
     * Does nothing when no entry matches. Otherwise it changes the shared RecordData in place, so
     * the list and all three maps see the new value.
     */
    public void setDataByFieldMetaId(Long fieldMetaId, Object value) {
        RecordData recordData = getDataByFieldMetaId(fieldMetaId);
        if (recordData != null) {
            recordData.value = value;
        }
    }

    /**
     * For example, fieldMetaId 12 with no chain is stored under "12-", because a null chain
     * becomes the empty string.
     */
    public RecordData getDataByFieldMetaIdRelationshipKey(String relationshipKey) {
        if (relationshipKey == null || data == null) return null;

        //Lazy load mapped data
        if (dataByFieldMetaIdAndRelationships == null) {
            dataByFieldMetaIdAndRelationships = new ArrayMap<>(data.size());
            for (RecordData data : data) {
                dataByFieldMetaIdAndRelationships.put(data.getFieldMetaIdRelationshipChainKey(), data);
            }
        }

        return dataByFieldMetaIdAndRelationships.get(relationshipKey);
    }

    /**
     * The id, fieldMetaId and relationship-key maps rebuild from the current data on the next
     * lookup.
     */
    public void clearMappedData(){
        this.mappedData = null;
        this.dataByFieldMetaId = null;
        this.dataByFieldMetaIdAndRelationships = null;
    }

    /**
     * Linear scan that returns the first identifier entry without a relationship; identifier
     * entries with a relationship id are skipped.
     */
    public RecordData getIdentifierData() {
        if (this.data == null) return null;

        for (RecordData data : this.data) {
            if (data.type == ProjectionFieldType.IDENTIFIER_FIELD_TYPE
                    && data.relationshipId == null) {
                return data;
            }
        }
        return null;
    }

    /**
     * Returns the live list when one is set, so changes to it change the record. An empty fallback
     * list is not stored.
     */
    public List<RecordData> getRecordData() {
        return this.data == null ? new ArrayList<RecordData>() : this.data;
    }

    public List<MultiSelect> getMultiSelectList() {
        // Arrays.asList gives a fixed-size view backed by the array: set writes through, and add
        // throws UnsupportedOperationException.
        return multiSelects == null ? new ArrayList<MultiSelect>() : Arrays.asList(multiSelects);
    }

    public MultiSelect[] getMultiSelects() {
        return this.multiSelects;
    }

    public void setMultiSelects(MultiSelect[] multiSelects) {
        this.multiSelects = multiSelects;
    }

    public void addMultiSelect(MultiSelect multiSelect) {
        List<MultiSelect> multiSelectList = getMultiSelectList();
        List<MultiSelect> newMultiSelectList = new LinkedList<>();
        newMultiSelectList.addAll(multiSelectList);
        newMultiSelectList.add(multiSelect);

        this.multiSelects = newMultiSelectList.toArray(new MultiSelect[newMultiSelectList.size()]);
    }

    public boolean isMultiSelectReadOnly() {
        return multiSelectReadOnly;
    }

    public void setMultiSelectReadOnly(boolean multiSelectReadOnly) {
        this.multiSelectReadOnly = multiSelectReadOnly;
    }

    // Access methods
    public long getAppId() {
        // A null id reads as 0 in this getter and the three after it.
        return this.appId == null ? 0 : this.appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public long getTableId() {
        return this.tableId == null ? 0 : this.tableId;
    }

    public void setTableId(Long tableId) {
        this.tableId = tableId;
    }

    public long getViewId() {
        return this.viewId == null ? 0 : this.viewId;
    }

    public void setViewId(Long viewId) {
        this.viewId = viewId;
    }

    public long getFormId() {
        return this.formId == null ? 0 : this.formId;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public Long getId() {
        // A null id reads as 0 here, so hashCode and equals read the field directly to tell an
        // unsaved record apart.
        return this.id == null ? 0 : this.id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Nullable
    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return Boolean.TRUE.equals(selected);
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalRecordId(String localId) {
        this.localId = localId;
    }

    public boolean isCached() {
        return cached;
    }

    /**
     * Suggests a naming string based on important fields in the form for offline records
     *
     * @param form              the form for the record
     * @param context           the android context
     * @param multiSelectRecord (optional) the record used when managing multi-select records, which will be used as the source for data data
     * @return the offline name, or null if the record already has an id
     */
    public String createOfflineName(Form form, Context context, @Nullable Record multiSelectRecord) {
        // A record with a positive server id gets null. A null or non-positive id gets a built
        // name, which is "" when no field qualifies.
        if (id != null && id > 0) {
            return null;
        }

        String name = "";
        List<FormElement> fields = form.getFields();

        int fieldCount = 0;
        for (int i = 0; i < fields.size(); i++) {
            FormElement field = fields.get(i);

            if (field != null) {
                // The cap is checked only when the next non-null field is reached, so the loop
                // stops once four values have been added.
                if (fieldCount == 4) {
                    break;
                }

                //Skip Fields that shouldn't be in the name
                if (field.getFieldMetaType() == ProjectionFieldType.AUTOINCREMENT_FIELD_TYPE ||
                        field.getFieldMetaType() == ProjectionFieldType.RELATIONSHIP_FIELD_TYPE ||
                        field.getFieldMetaType() == ProjectionFieldType.USER_FIELD_TYPE ||
                        field.getFieldMetaType() == ProjectionFieldType.UNKNOWN_FIELD_TYPE ||
                        field.getFieldMetaType() == ProjectionFieldType.DOCUMENT_FIELD_TYPE ||
                        field.getFieldMetaType() == ProjectionFieldType.IMAGE_FIELD_TYPE ||
                        field.getFieldMetaType() == ProjectionFieldType.LOCATION_FIELD_TYPE ||
                        field.getFieldMetaType() == ProjectionFieldType.TEXT_WIDGET_FIELD_TYPE ||
                        field.getFieldMetaType() == ProjectionFieldType.SHORT_ANSWER_FIELD_TYPE ||
                        field.getFieldMetaType() == ProjectionFieldType.LINK_WIDGET_FIELD_TYPE ||
                        field.getFieldMetaType() == ProjectionFieldType.CONTAINER_WIDGET_FIELD_TYPE ||
                        field.getFieldMetaType() == ProjectionFieldType.VIEW_CONTAINER_WIDGET_FIELD_TYPE ||
                        field.isReadonly()) {

                    continue;
                }

                //Try to use multi select record data first as a source if its not null
                RecordData data = getDataByFieldMetaId(field.getFieldMetaId());
                // The record's own value is used first. The multiSelectRecord value is used when
                // the own entry is missing, null or an empty list.
                if(multiSelectRecord != null && (data == null || data.isValueNullOrEmpty())) {
                    data = multiSelectRecord.getDataByFieldMetaId(field.getFieldMetaId());
                }

                if (data != null && !data.isValueNullOrEmpty()) {

                    String value = data.getFormattedValue(
                            false,
                            form.getTimeFormat(),
                            form.getDateFormat(),
                            context,
                            UserSettingsManager.getTimeZone(context),
                            field.getCurrencyCode(),
                            field.getDecimalPlaces(),
                            field.getLanguageTag(),
                            field.getUseGrouping()
                    );

                    // The name is capped at 254 characters.
                    int maxLength = 254;

                    //Check if the name will be too long, counting the ", " separator
                    if (name.length() > 0 && (name.length() + value.length() + 2) > maxLength) {
                        break;
                    }

                    if (name.length() > 0) {
                        name += ", ";
                    }

                    // Only the first value can overflow here, since later values are already
                    // checked above. Example: a 300-character value removes 46 characters and
                    // keeps 251, and adding "..." gives 254.
                    int charactersToRemove = (name.length() + value.length()) - maxLength;
                    if (charactersToRemove > 0) {
                        value = value.substring(0, value.length() - charactersToRemove - 3) + "...";
                    }

                    name += value;
                    fieldCount++;
                }
            }
        }

        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        // The field is read, since getId() maps null to 0. A record without an id hashes by
        // identity, made non-positive; otherwise this is the id's low 32 bits.
        if (id == null) {
            // Negation keeps an unsaved record's hash out of the positive range that small
            // positive ids hash to.
            int hash = super.hashCode();
            if (hash > 0) {
                hash *= -1;
            }
            return hash;
        } else {
            return getId().intValue();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (!(o instanceof Record)) {
            return false;
        }

        Record recordObj = (Record) o;

        // do this logic only for when a record object was created other than in RMS (server)
        // in which case it will not have the id assigned from RMS
        boolean isCompareEqual = false;
        // When both records are unsaved, they are equal only if their identity-based hashes match.
        if (id == null && (recordObj.id == null)) {
            if (this.hashCode() == o.hashCode()) {
                isCompareEqual = true;
            }
            return isCompareEqual;
        }

        // A saved record never equals an unsaved one.
        if ((id == null) ^ (((Record) o).id == null)) {
            return false;
        }

        // Compares the Long ids by value, not by reference.
        return getId().equals(((Record) o).getId());
    }

    @Override
    public String toString() {
        // Returns the identifier entry's text, or the string "null" when the record has none.
        RecordData idData = getIdentifierData();
        if (idData == null) {
            return "null";
        } else {
            return idData.toString();
        }
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Null ids are written as 0, and the Parcel constructor reads them back in this same
        // order.
        parcel.writeLong(appId != null ? appId : 0);
        parcel.writeLong(tableId != null ? tableId : 0);
        parcel.writeLong(viewId != null ? viewId : 0);
        parcel.writeLong(formId != null ? formId : 0);
        parcel.writeString(localId);
        parcel.writeString(type);
        parcel.writeString(identifier);
        // 0 for null otherwise 1 for true, 2 for false
        parcel.writeByte((byte) (selected == null ? 0 : (selected ? 1 : 2)));
    }

    /**
     * Android requires this static CREATOR to rebuild Record instances from a Parcel.
     */
    public static final Parcelable.Creator<Record> CREATOR = new Parcelable.Creator<Record>() {
        @Override
        public Record createFromParcel(Parcel parcel) {
            return new Record(parcel);
        }


        @Override
        public Record[] newArray(int size) {
            return new Record[size];
        }
    };

    /**
     * Copied from OfflineRecord.isParentIdentifier in the conversion constructor; it is false
     * otherwise.
     */
    public boolean isCachedParentIdentifier() {
        return isCachedParentIdentifier;
    }

}
