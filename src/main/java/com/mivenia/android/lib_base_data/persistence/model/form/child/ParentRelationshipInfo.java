/*
 * Adds a relationship id, a form id and a table id to the primary-key and record-id pair, and
 * makes equality stricter. Two instances are equal only when both the primary key and the
 * relationship id match.
 */
package com.mivenia.android.lib_base_data.persistence.model.form.child;

public class ParentRelationshipInfo extends RelationshipInfo
{
    private Long formId;


    protected Long relationshipId;

    private Long tableId;


    public ParentRelationshipInfo(Long relationshipId, Long primaryKey, String identifier, Long formId, Long tableId)
    {
        super(primaryKey, identifier);
        this.relationshipId = relationshipId;
        this.formId = formId;
        this.tableId = tableId;
    }


    @Override
    public boolean equals(Object obj)
    {
        if (!super.equals(obj))
        {
            return false;
        }

        // This cast cannot fail, because the superclass check already requires identical runtime
        // classes.
        ParentRelationshipInfo castObj = (ParentRelationshipInfo) obj;

        // Two null relationship ids count as equal. The form id and table id are never compared.
        // Since hashCode still uses only the primary key, equal objects always hash alike.
        if (relationshipId == null ? castObj.relationshipId != null : !relationshipId.equals(castObj.relationshipId))
        {
            return false;
        }

        return true;

    }


    public Long getFormId()
    {
        return formId;
    }


    public Long getRelationshipId()
    {
        return relationshipId;
    }


    public Long getTableId()
    {
        return tableId;
    }


    public void setRelationshipId(Long relationshipId)
    {
        this.relationshipId = relationshipId;
    }
}
