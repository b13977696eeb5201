/*
 * Holds the forms assigned for creating and for viewing or editing a record, each as an optional
 * element whose id the two getters expose, returning null when the element is absent.
 */
package com.mivenia.android.lib_base_data.persistence.model.view;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.mivenia.android.lib_base_data.persistence.model.Action;

import java.io.Serializable;
import java.util.Date;

public class AssignedForm implements Serializable {

    public AssignedFormElement create;
    public AssignedFormElement viewEdit;

    public @Nullable
    Long getAssignedCreateFormId() {
        return create == null ? null : create.id;
    }

    public @Nullable
    Long getAssignedViewEditFormId() {
        return viewEdit == null ? null : viewEdit.id;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing AssignedForm.
     */
    public class AssignedFormElement implements Serializable {

        public Long id;
        public Long tableId;
        public String appName;
        public String logicalTableName;
        public Date created;
        public Date updated;
        public Long appId;
        /**
         * Maps the serialized key default, which is a reserved word in Java.
         */
        @SerializedName("default")
        public boolean isDefault;
        public Boolean createForm;
        /**
         * ORMLite stores the array as a serialized blob.
         */
        @DatabaseField(dataType = DataType.SERIALIZABLE)
        public Action[] actions;

        public AssignedFormElement() {
        }
    }
}
