/*
 * Serializable value object holding view, field meta, record and control-field ids plus a label
 * and a relationship chain. equals and hashCode use the same four ids. As a result, two filters
 * that differ only in fieldLabel or relationshipChain count as equal and hash alike.
 * FieldFilterRequest.equals delegates to this equality when it compares its dynamicValue.
 */
package com.mivenia.android.lib_base_data.network.request;

import com.mivenia.android.lib_base_data.util.NumberUtils;

import java.io.Serializable;
import java.util.Objects;

public class DynamicValueFilter implements Serializable {

    protected Long controlFieldId;

    protected String fieldLabel;

    protected Long fieldMetaId;

    protected Long recordId;

    /**
     * Typed as Object and left out of both equals and hashCode.
     */
    protected Object relationshipChain;

    protected Long viewId;

    @Override
    public boolean equals(Object obj) {
        // Ids are compared pairwise through NumberUtils.nullSafeEquals in the order view, field
        // meta, record and control field, and the first mismatch returns false.
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof DynamicValueFilter)) {
            return false;
        }

        DynamicValueFilter compareDynFilter = (DynamicValueFilter) obj;

        if (!NumberUtils.nullSafeEquals(this.viewId, compareDynFilter.viewId)) {
            return false;
        }

        if (!NumberUtils.nullSafeEquals(this.fieldMetaId, compareDynFilter.fieldMetaId)) {
            return false;
        }

        if (!NumberUtils.nullSafeEquals(this.recordId, compareDynFilter.recordId)) {
            return false;
        }

        if (!NumberUtils.nullSafeEquals(this.controlFieldId, compareDynFilter.controlFieldId)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashing the same ids that equals compares keeps equal filters hashing alike; a null id
        // contributes 0 to the hash.
        return Objects.hash(viewId, fieldMetaId, recordId, controlFieldId);
    }

    public Long getControlFieldId() {
        return controlFieldId;
    }

    public String getFieldLabel() {
        return fieldLabel;
    }

    public Long getFieldMetaId() {
        return fieldMetaId;
    }

    public Long getRecordId() {
        return recordId;
    }

    public Object getRelationshipChain() {
        return relationshipChain;
    }

    public Long getViewId() {
        return viewId;
    }

    public void setControlFieldId(Long controlFieldId) {
        this.controlFieldId = controlFieldId;
    }

    public void setFieldLabel(String fieldLabel) {
        this.fieldLabel = fieldLabel;
    }

    public void setFieldMetaId(Long fieldMetaId) {
        this.fieldMetaId = fieldMetaId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public void setRelationshipChain(Object relationshipChain) {
        this.relationshipChain = relationshipChain;
    }

    public void setViewId(Long viewId) {
        this.viewId = viewId;
    }
}
