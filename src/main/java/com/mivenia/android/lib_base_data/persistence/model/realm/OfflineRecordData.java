/*
 * Stores one field value of an offline record as a Realm object, with the value kept as a string.
 * An entry is built either from a RecordData, whose value is turned into text by convertToString,
 * or from a ProjectionField, which gives a value-less entry carrying only field metadata and
 * relationship ids. Each entry points back to its OfflineRecord through recordId and
 * recordTableId. A field is identified by fieldMetaId plus a comma-separated relationship chain,
 * and the key methods join the two so stored entries can be matched against form elements or
 * record data.
 */
package com.mivenia.android.lib_base_data.persistence.model.realm;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.mivenia.android.lib_base_data.persistence.model.BaseFieldElement;
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType;
import com.mivenia.android.lib_base_data.persistence.model.XviaLocation;
import com.mivenia.android.lib_base_data.persistence.model.form.FieldRelationship;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.persistence.model.view.ProjectionField;
import com.mivenia.android.lib_base_data.util.DateUtils;

import io.realm.RealmObject;

import java.util.Date;
import java.util.List;

public class OfflineRecordData extends RealmObject {

    /**
     * String constants equal to the names of the value, type, identifier, aggFieldId,
     * recordTableId and relationshipChain properties.
     */
    public static final String VALUE = "value";
    public static final String TYPE = "type";
    public static final String IDENTIFIER = "identifier";
    public static final String AGG_FIELD_ID = "aggFieldId";
    public static final String RECORD_TABLE_ID = "recordTableId";
    public static final String RELATIONSHIP_CHAIN_FIELD_NAME = "relationshipChain";
    private long fieldMetaId;
    /**
     * Holds the ProjectionFieldType name rather than the enum itself.
     */
    private String type;
    private String value;
    private String filename;
    private String identifier;
    private Long relatedTableId;
    @Nullable
    private Long relationshipId;
    /**
     * Relationship ids joined by commas, such as "3,8", or "" when the field has no relationship.
     */
    private String relationshipChain;
    private Long aggFieldId;
    private Long recordTableId;
    private Long recordId;

    public OfflineRecordData() {
    }

    /**
     * When fieldElement is given, the chain is rebuilt from its relationships instead of being
     * copied from recordData.
     */
    public OfflineRecordData(RecordData recordData, OfflineRecord offlineRecord, @Nullable BaseFieldElement fieldElement) {
        this.fieldMetaId = recordData.fieldMetaId;
        // This writes UNKNOWN_FIELD_TYPE into the caller's RecordData, so the caller sees the
        // change, and getName and convertToString never get a null type.
        if (recordData.type == null) {
            recordData.type = ProjectionFieldType.UNKNOWN_FIELD_TYPE;
        }
        this.type = recordData.type.getName();
        this.value = convertToString(recordData.value, recordData.type);
        this.filename = recordData.filename;
        this.identifier = recordData.identifier;
        this.relatedTableId = recordData.relatedTableId;
        this.relationshipId = recordData.relationshipId;
        this.recordId = offlineRecord.getId();
        this.recordTableId = offlineRecord.getTableId();
        initRelationshipChain(fieldElement, recordData);
    }

    /**
     * Relationship fields must have at least one entry in relationships, because element 0 is read
     * without a length check. Only that first relationship sets relationshipId and relatedTableId,
     * while the chain still lists every relationship.
     */
    public OfflineRecordData(ProjectionField projectionField, OfflineRecord offlineRecord) {
        this.fieldMetaId = projectionField.getFieldMetaId();
        this.type = projectionField.getType().getName();
        if (projectionField.getType() == ProjectionFieldType.RELATIONSHIP_FIELD_TYPE) {
            this.relationshipId = projectionField.relationships[0].relationshipId;
            this.relatedTableId = projectionField.relationships[0].tableId;
        }
        initRelationshipChain(projectionField, null);
        this.recordId = offlineRecord.getId();
        this.recordTableId = offlineRecord.getTableId();
    }

    /**
     * The chain is chosen in this order: the element's relationships, then the chain already on
     * recordData, then a single relationshipId for a relationship-type field, and finally "". For
     * example, with no element, no chain, type RELATIONSHIP and relationshipId 7, the chain
     * becomes "7".
     */
    private void initRelationshipChain(@Nullable BaseFieldElement fieldElement,
                                       @Nullable RecordData recordData) {
        if (fieldElement != null) {
            this.relationshipChain = OfflineRecordData.createRelationshipChain(fieldElement);
        } else if (recordData != null && recordData.getRelationshipChain() != null) {
            this.relationshipChain = recordData.getRelationshipChain();
        } else if (recordData != null && recordData.relationshipId != null &&
                recordData.type == ProjectionFieldType.RELATIONSHIP_FIELD_TYPE) {
            this.relationshipChain = "" + recordData.relationshipId;
        } else {
            this.relationshipChain = "";
        }
    }

    public long getFieldMetaId() {
        return fieldMetaId;
    }

    public void setFieldMetaId(long fieldMetaId) {
        this.fieldMetaId = fieldMetaId;
    }

    /**
     * Returning "" for null keeps keys such as "15-" identical to those made by
     * createRelationshipChain for fields without relationships.
     */
    public String getRelationshipChain() {
        if (this.relationshipChain == null) {
            return "";
        } else {
            return this.relationshipChain;
        }
    }

    /**
     * For fieldMetaId 15 and chain "3,8", the key is "15-3,8".
     */
    public String getFieldMetaIdRelationshipChainKey() {
        return getFieldMetaId() + "-" + getRelationshipChain();
    }

    /**
     * Uses the same "id-chain" format as the instance key, so a form element can be matched to its
     * stored entry without first building the entry.
     */
    public static String createFieldMetaIdRelationshipChainKey(BaseFieldElement fieldElement) {
        return fieldElement.fieldMetaId + "-" + createRelationshipChain(fieldElement);
    }

    public static String createFieldMetaIdRelationshipChainKey(RecordData recordData) {
        return recordData.fieldMetaId + "-" + recordData.getRelationshipChain();
    }

    /**
     * Adds ids in array order, with a comma before each id except the first, so ids 3 then 8 give
     * "3,8". A null element, a null array or an empty array gives "".
     */
    public static String createRelationshipChain(@Nullable BaseFieldElement fieldElement) {
        String relationshipChain = "";
        if (fieldElement == null) {
            return relationshipChain;
        }
        if (fieldElement.getRelationships() != null && fieldElement.getRelationships().length > 0) {
            for (FieldRelationship relationship : fieldElement.getRelationships()) {
                if (relationshipChain.length() > 0) {
                    relationshipChain += ",";
                }
                relationshipChain += relationship.relationshipId;
            }
        }
        return relationshipChain;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Unlike the constructor, this casts the value straight to String, so a non-String value
     * throws ClassCastException. Only value and identifier change here.
     */
    public void setValueFromRecordData(RecordData recordData) {
        Object valueObj = recordData.value;
        this.value = valueObj == null ?
                null :
                (String) valueObj;
        this.identifier = recordData.identifier;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public Long getAggFieldId() {
        return aggFieldId;
    }

    public void setAggFieldId(Long aggFieldId) {
        this.aggFieldId = aggFieldId;
    }

    public Long getRecordTableId() {
        return recordTableId;
    }

    public void setRecordTableId(Long recordTableId) {
        this.recordTableId = recordTableId;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Long getRelatedTableId() {
        return relatedTableId;
    }

    public void setRelatedTableId(Long relatedTableId) {
        this.relatedTableId = relatedTableId;
    }

    @Nullable
    public Long getRelationshipId() {
        return relationshipId;
    }

    public void setRelationshipId(@Nullable Long relationshipId) {
        this.relationshipId = relationshipId;
    }

    public void setRelationshipChain(String relationshipChain) {
        this.relationshipChain = relationshipChain;
    }

    /**
     * Strings pass through unchanged, and Long and Double use toString. Lists and XviaLocation are
     * written as Gson JSON, and Dates are formatted by field type. Any other class, such as
     * Integer or Boolean, results in null.
     */
    private String convertToString(Object value, ProjectionFieldType type) {
        if (value == null) {
            return null;
        }
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof Long || value instanceof  Double) {
            return value.toString();
        }
        if (value instanceof List) {
            return new Gson().toJson(value);
        }
        if (value instanceof Date) {
            // DATE fields are formatted without a time zone, and every other date-valued field is
            // formatted as a UTC string.
            if (type == ProjectionFieldType.DATE_FIELD_TYPE) {
                return DateUtils.formatDateWithNoTimeZoneString((Date) value);
            } else {
                return DateUtils.formatDateAsUtcString((Date) value);
            }
        }
        if (value instanceof  XviaLocation) {
            return new Gson().toJson(value);

        }
        return null;
    }
}
