package com.mivenia.android.lib_base_ui.ext

import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType

/**
 * True only for the dropdown field type.
 */
fun ProjectionFieldType.isDropDownFieldType(): Boolean = this == ProjectionFieldType.DROPDOWN_FIELD_TYPE
