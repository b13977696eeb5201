/*
 * Request body for creating a table under appId from a name and a list of TableField entries.
 */
package com.mivenia.android.lib_base_data.faststart

data class TableRequestBody(
    val appId: Long,
    val dirty: Boolean = true,
    val identifierTemplate: String = "\${Single Line}",
    val name: String,
    val parsedIdentifierTemplate: String = "[Single Line]",
    val tempIdentifierTemplate: String = "\${Single Line}",
    val fields: List<TableField>,
    val _childModels : Array<Int> = arrayOf()
)
