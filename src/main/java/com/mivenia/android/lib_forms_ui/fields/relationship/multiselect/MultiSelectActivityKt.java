/*
 * Holds the string keys shared by the multi-select field and the screen it opens.
 * MultiSelectFieldLayout uses several of them as Bundle keys when it launches that screen, so both
 * sides must read and write entries under these exact values.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect;

import org.jetbrains.annotations.NotNull;

public final class MultiSelectActivityKt {
    @NotNull
    public static final String MULTI_SELECT_RECORD_FORM_ELEMENT = "multi_select_record_form_element";
    @NotNull
    public static final String MULTI_SELECT_RECORD_FORM_ELEMENT_ID = "multi_select_record_form_element_id";
    /**
     * MULTI_SELECT_TITLE and MULTI_SELECT_APP_ID have short plain values. In a Bundle, any other
     * entry put under the same string replaces the one stored here.
     */
    @NotNull
    public static final String MULTI_SELECT_TITLE = "title";
    @NotNull
    public static final String MULTI_SELECT_IS_READ_ONLY = "is_read_only";
    @NotNull
    public static final String MULTI_SELECT_BASE_RECORD_ID = "base_record_id";
    @NotNull
    public static final String MULTI_SELECT_RECORDS_ADD_LOCAL = "multi_select_records_add_local";
    @NotNull
    public static final String MULTI_SELECT_RECORDS_REMOVE_LOCAL = "multi_select_records_remove_local";
    @NotNull
    public static final String MULTI_SELECT_LOCAL_CHANGES_TRANSACTION_UUID = "multi_select_local_changes_transaction_uuid";
    @NotNull
    public static final String MULTI_SELECT_SELECTED_RECORDS_PREVIEW = "multi_select_selected_records_preview";
    @NotNull
    public static final String MULTI_SELECT_APP_ID = "app_id";
    @NotNull
    public static final String MULTISELECT_JOIN_RELATIONSHIP = "multiselect_join_relationship";
    @NotNull
    public static final String MULTISELECT_TARGET_RELATIONSHIP = "multiselect_target_relationship";
    @NotNull
    public static final String MULTISELECT_FILTER = "multiselect_filter";
}
