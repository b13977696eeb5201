/*
 * Looks up a record by key, then optionally a field by id, and fills the field's missing colors
 * from the record's colors.
 */
package com.mivenia.android.lib_base_data.util

/**
 * Returns the styles of a field in a record; missing field colors are taken from the record's styles.
 */
fun ViewState?.getFieldStyles(recordKey: String, fieldId: Long?): Styles? {
    // A null receiver or null record map returns null.
    return this?.recordStates?.let { recordStates ->
        var recordStyles = recordStates[recordKey]
        if (recordStyles != null) {
            if (fieldId == null) recordStyles.styles
            else {
                // A null fields map returns the record's own styles object.
                recordStyles.fields?.let { fields ->
                    var fieldStyles = fields[fieldId]?.styles
                    // Missing field styles give a fresh copy of the record styles.
                    if (fieldStyles == null) recordStyles.styles?.let { styles ->
                        Styles(textColor = styles.textColor, backgroundColor = styles.backgroundColor)
                    }
                    else {
                        // Null colors are written into the stored field Styles object, changing
                        // the ViewState itself.
                        recordStyles.styles?.let { styles ->
                            if (fieldStyles.textColor == null) fieldStyles.textColor = styles.textColor
                            if (fieldStyles.backgroundColor == null) fieldStyles.backgroundColor = styles.backgroundColor
                        }
                        fieldStyles
                    }
                } ?: recordStyles.styles
            }
        } else null
    }
}
