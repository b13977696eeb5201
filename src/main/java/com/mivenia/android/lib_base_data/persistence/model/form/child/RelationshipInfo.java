/*
 * Serializable holder for a record's primary key and its text identifier. Equality and the hash
 * depend on the primary key alone, so two holders with the same key but different identifiers are
 * equal.
 */
package com.mivenia.android.lib_base_data.persistence.model.form.child;

import java.io.Serializable;

public class RelationshipInfo implements Serializable
{
    protected Long primaryKey;

    protected String recordId;

    public RelationshipInfo(Long primaryKey, String identifier)
    {
        this.primaryKey = primaryKey;
        this.recordId = identifier;
    }

    @Override
    public boolean equals(Object o)
    {
        // Objects of different runtime classes are never equal. A ParentRelationshipInfo therefore
        // never equals a plain RelationshipInfo that has the same key.
        if(o == null)
        {
            return false;
        }
        else if(this.getClass() != o.getClass())
        {
            return false;
        }

        RelationshipInfo castObj = (RelationshipInfo)o;

        // Two null keys count as equal. A null key against a non-null key falls through to false.
        if(primaryKey == null && castObj.getPrimaryKey() == null)
        {
            return true;
        }
        if((primaryKey != null && castObj.getPrimaryKey() != null))
        {
            return (primaryKey.equals(castObj.getPrimaryKey()));
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        // A null key hashes to 0, which agrees with two null keys being equal.
        return primaryKey == null ? 0 : primaryKey.hashCode();
    }

    @Override
    public String toString()
    {
        String ret = "Primary Key: " + primaryKey;
        ret+= " identifier: " + recordId;
        return ret;
    }

    /**
     * Leaves both fields null, so all instances built this way are equal to each other.
     */
    public RelationshipInfo(){}

    public Long getPrimaryKey()
    {
        return primaryKey;
    }

    public String getRecordId()
    {
        return recordId;
    }

    public void setPrimaryKey(Long primaryKey)
    {
        this.primaryKey = primaryKey;
    }

    public void setRecordId(String recordId)
    {
        this.recordId = recordId;
    }
}
