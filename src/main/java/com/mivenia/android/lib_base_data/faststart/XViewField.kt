/*
 * Holds one field's table, meta and display details; displayName falls back to name when not
 * passed.
 */
package com.mivenia.android.lib_base_data.faststart

data class XViewField(
    val tableId: Long?,
    val fieldMetaId: Long?,
    val discriminatorType: String?,
    val name: String?,
    val type: String?,
    val displayName: String?  = name,
    val fieldDisplayName: String?,
    val displayOrder: Int?
)
