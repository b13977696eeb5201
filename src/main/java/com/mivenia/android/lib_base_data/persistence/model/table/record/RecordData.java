package com.mivenia.android.lib_base_data.persistence.model.table.record;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.persistence.model.BaseFieldElement;
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType;
import com.mivenia.android.lib_base_data.util.DateUtils;
import com.mivenia.android.lib_base_data.util.NumberUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * RecordData holds the value of a single field of a record.
 */
public class RecordData implements Serializable {

    /**
     * Records store lists of RecordData through Java serialization. Changing this UID or the field
     * layout affects reading rows that are already stored.
     */
    private static final long serialVersionUID = 1L;
    public Long id;

    public ProjectionFieldType type;

    /**
     * The actual value of the field.
     */
    public Object value;

    public String filename;
    public String offlineUuid;

    // Milliseconds of when the file was last uploaded to s3
    protected Long lastUploadToS3InMillis;

    protected boolean isDirty = false;

    /**
     * Display text for the field, e.g. for relationship and user values.
     */
    public String identifier;

    public Long relatedTableId;
    public Long relationshipId;

    private String relationshipChain;
    public Long fieldMetaId;

    /**
     * For example, fieldMetaId 12 with a null chain gives "12-". A null fieldMetaId gives "null-"
     * plus the chain.
     */
    public static String getFieldMetaIdRelationshipChainKey(Long fieldMetaId, String relationshipChain) {
        if (relationshipChain == null) {
            relationshipChain = "";
        }
        return fieldMetaId + "-" + relationshipChain;
    }

    public String getFormattedValue(@Nullable String timeFormat, @Nullable String dateFormat, BaseFieldElement field, Context context) {
        // Uses display values (useValue false) and the time zone from the application context.
        return getFormattedValue(false, timeFormat, dateFormat, context, UserSettingsManager.getTimeZone(context.getApplicationContext()), field.currencyCode, field.decimalPlaces, field.languageTag, field.useGrouping);
    }

    /**
     * Gets a formatted string based on the value.
     *
     * @param useValue, use the value to pull data instead of a display value (i.e. user field, relationship field)
     */
    public String getFormattedValue(boolean useValue, @Nullable String timeFormat, @Nullable String dateFormat, Context context, @Nullable TimeZone timeZone, @Nullable String currencyCode, @Nullable Integer decimals, @Nullable String languageTag, @Nullable Boolean useGrouping) {
        if (value == null && filename == null) {
            return "";
        }

        Date date;

        // type must be non-null, because a switch on a null enum throws NullPointerException.
        switch (type) {

            case DATE_FIELD_TYPE:
                // String values are parsed as server dates, and anything else is cast to Date.
                // DATE stays in UTC, while DATETIME below uses timeZone.
                date = value instanceof String ? DateUtils.parseServerStringAsDateObj((String) value) : (Date) value;
                return DateUtils.formatUTCDateAsUTCDateString(date, dateFormat, context);

            case DATETIME_FIELD_TYPE:
                date = value instanceof String ? DateUtils.parseServerStringAsDateObj((String) value) : (Date) value;
                // The date and time parts are joined by a single space.
                return DateUtils.formatUTCDateAsSystemDateString(date, dateFormat, context, timeZone) + " " + DateUtils.formatUTCDateAsSystemTimeString(date, timeFormat, context, timeZone);

            case NUMBER_FIELD_TYPE:
            case CURRENCY_FIELD_TYPE:
            case PERCENTAGE_FIELD_TYPE:
                // Number types expect a Double value; any other value type throws
                // ClassCastException.
                Double dValue = (Double) value;
                return dValue == null ? "" : NumberUtils.formatNumber(dValue, type, languageTag, decimals, useGrouping, currencyCode);

            case CHECKBOX_FIELD_TYPE:
                // Checkbox values are joined with "," and no space.
                return TextUtils.join(",", (List<String>) value);

            case IDENTIFIER_FIELD_TYPE:
                // An identifier from a related record shows its display identifier, while a
                // top-level one shows its value.
                return relationshipId != null ? identifier : value.toString();

            case USER_FIELD_TYPE:
            case USER_GROUP_FIELD_TYPE:
            case RELATIONSHIP_FIELD_TYPE:
                if(useValue){
                    return value != null ? value.toString() : "";
                } else {
                    return identifier != null ? identifier : "";
                }

            case IMAGE_FIELD_TYPE:
                return filename != null ? filename : "No Filename";
            case DOCUMENT_FIELD_TYPE:
                // A document without a filename falls through to value.toString().
                if(filename != null){
                    return filename;
                }
        }
        return value.toString();
    }

    /**
     * Gets the value for use in the Projections API, which is different than the value used otherwise in the Android side.
     */
    public Object getAPIFormattedValue() {

        // Date values become strings, string values pass through, and null stays null.
        switch (type) {
            case DATETIME_FIELD_TYPE:
                return value instanceof Date ? DateUtils.formatDateAsUtcString((Date) value) : (value != null ? value.toString() : null);

            case DATE_FIELD_TYPE:
                return value instanceof Date ? DateUtils.formatDateWithNoTimeZoneString((Date) value) : (value != null ? value.toString() : null);

            default:
                return value;
        }
    }

    @Override
    public RecordData clone() {
        RecordData newData = new RecordData();
        newData.id = this.id;
        newData.type = this.type;
        newData.value = this.value;
        newData.filename = this.filename;
        newData.offlineUuid = this.offlineUuid;
        newData.identifier = this.identifier;
        newData.relatedTableId = this.relatedTableId;
        newData.relationshipId = this.relationshipId;
        newData.lastUploadToS3InMillis = this.lastUploadToS3InMillis;
        newData.isDirty = this.isDirty;
        newData.fieldMetaId = this.fieldMetaId;
        newData.relationshipChain = this.relationshipChain;
        return newData;
    }

    public boolean isValueNullOrEmpty() {
        // An empty list counts as empty, but an empty String does not.
        return this.value == null || (this.value instanceof List && ((List) value).isEmpty());
    }

    public String getFieldMetaIdRelationshipChainKey() {
        return getFieldMetaIdRelationshipChainKey(getFieldMetaId(), getRelationshipChain());
    }

    /**
     * Getter for the field meta id
     */
    public Long getFieldMetaId() {
        return fieldMetaId;
    }

    /**
     * This method is used to remember when an image or document file was last uploaded to s3.
     *
     * @return milliseconds of when the file was uploaded, or null if not set
     */
    public Long getLastUploadToS3InMillis() {
        return lastUploadToS3InMillis;
    }

    /**
     * Will default to returning false
     *
     * @return true if the value has been marked as changed.
     */
    public boolean isDirty() {
        return isDirty;
    }

    /**
     * This method is used to set the last upload of when the file was uploaded
     */
    public void setLastUploadToS3InMillis(Long lastUploadToS3InMillis) {
        this.lastUploadToS3InMillis = lastUploadToS3InMillis;
    }

    public void setDirty(boolean isDirty) {
        this.isDirty = isDirty;
    }

    @Override
    public String toString() {
        String strValue = value != null ? value.toString() : "<NULL>";
        if (type == ProjectionFieldType.IDENTIFIER_FIELD_TYPE) {
            return strValue;
        } else {
            return type + ": " + strValue;
        }
    }

    public String getRelationshipChain() {
        return relationshipChain;
    }

    public void setRelationshipChain(String relationshipChain) {
        this.relationshipChain = relationshipChain;
    }
}
