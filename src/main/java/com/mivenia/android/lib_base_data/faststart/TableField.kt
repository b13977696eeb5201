/*
 * Describes a table field with defaults for a numeric field named "Single Line". Equality, hashing
 * and the string form all depend on name alone, so two fields with the same name count as one in
 * sets or maps.
 */
package com.mivenia.android.lib_base_data.faststart

/**
 * displayOrder is the only parameter without a default, so every construction must supply it.
 */
data class TableField(
    val table: HashMap<String, String> = HashMap(),
    val displayName: String = "Number",
    val group: String = "text",
    val discrimnatorType: String = "concrete",
    val type: String = "number",
    val languageTag: String = "en-US",
    val useGrouping: Boolean = true,
    val showInTableDesigner: Boolean = true,
    val name: String = "Single Line",
    val displayOrder: Int,
    val validationPattern: HashMap<String, String> = HashMap(),
    val iconName: String = "icon-num-formatted",
    val choices: Array<String> = arrayOf()
) {
    // Fields are considered equal when their names match
    override fun equals(other: Any?): Boolean {
        // Other properties, including displayOrder and the choices array, are ignored, so fields
        // ordered 1 and 2 with equal names compare equal.
        if (other is TableField) {
            return this.name == other.name
        }
        return false
    }

    /**
     * Hashing only name keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return name.hashCode()
    }

    /**
     * With the defaults this returns "Single Line".
     */
    override fun toString(): String {
        return name
    }
}
