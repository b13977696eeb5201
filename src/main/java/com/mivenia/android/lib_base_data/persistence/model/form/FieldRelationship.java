package com.mivenia.android.lib_base_data.persistence.model.form;

import java.io.Serializable;

/**
 * Data object which represents the source-relationship-target structure associated with a Form
 * Report Column field table link.
 */
public class FieldRelationship implements Serializable {
    public String tableName;
    public Long tableId;
    public Long viewId;
    public Long formId;
    public Long createFormId;
    public Long relationshipId;
    public String relationshipName;

    /**
     * Compare this FieldRelationship for equality with another.
     *
     * @return Return true if relationshipIds match or both are null. Return false if one is null
     * but the other is not, or if both are non-null but not matching.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FieldRelationship)) {
            return false;
        }
        if (obj == null) {
            return false;
        }
        FieldRelationship fieldRelationship = (FieldRelationship) obj;
        // Only relationshipId decides equality. Table, view and form fields are ignored, so links
        // to different tables with one relationship compare equal.
        if (relationshipId != null && fieldRelationship.relationshipId != null) {
            return relationshipId.equals(fieldRelationship.relationshipId);
        }
        // Reached when at least one id is null: equal only if both are null.
        return (relationshipId == null) == (fieldRelationship.relationshipId == null);
    }

    @Override
    public int hashCode() {
        return relationshipId == null ? 0 : relationshipId.hashCode();
    }
}
