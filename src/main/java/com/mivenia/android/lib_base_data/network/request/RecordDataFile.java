/*
 * Serializable pairing of a field's id, name and ProjectionFieldType with an untyped document
 * object; the constructor sets all four public fields, which stay mutable afterwards.
 */
package com.mivenia.android.lib_base_data.network.request;

import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType;

import java.io.Serializable;

public class RecordDataFile implements Serializable {
    public long fieldId;
    public String fieldName;
    public ProjectionFieldType type;
    public Object document;

    public RecordDataFile(long fieldId, String fieldName, ProjectionFieldType type, Object document) {
        this.fieldId = fieldId;
        this.fieldName = fieldName;
        this.type = type;
        this.document = document;
    }
}
