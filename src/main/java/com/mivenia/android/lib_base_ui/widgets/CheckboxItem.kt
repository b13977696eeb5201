/*
 * Holds one checkbox row's title and its mutable checked state.
 */
package com.mivenia.android.lib_base_ui.widgets

data class CheckboxItem(
    var isChecked: Boolean,
    val title: String
)
