package com.mivenia.android.lib_base_data.network.request;

import java.io.Serializable;

/**
 * Maps a value read from a projection field onto a field meta id for grouping.
 */
public class GroupFieldValue implements Serializable {
    // Projection field Id to grab this value from
    public long projectionFieldId;

    // Field meta id we want to map it to
    public long fieldMetaId;

    // Value to group by.
    public Object value;

    public GroupFieldValue(long projectionFieldId, long fieldMetaId, Object value) {
        this.projectionFieldId = projectionFieldId;
        this.fieldMetaId = fieldMetaId;
        this.value = value;
    }
}
