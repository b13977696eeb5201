/*
 * Carries one multi-select edit: the ids to add and remove, plus optional form ids and the join
 * and target relationships.
 */
package com.mivenia.android.lib_base_data.persistence.model.table.record

import com.mivenia.android.lib_base_data.persistence.model.form.FieldRelationship

class MultiSelect {
    var id: Long? = null
    var createFormId: Long? = null
    var editFormId: Long? = null
    var joinRelationship: FieldRelationship? = null
    var targetRelationship: FieldRelationship? = null
    lateinit var addIds: Array<Long>
    lateinit var removeIds: Array<Long>

    /**
     * Copies the set into an array, so each id appears once, in the set's iteration order.
     */
    fun setAddIds(addIds: Set<Long>) {
        this.addIds = addIds.toTypedArray()
    }

    fun setRemoveIds(removeIds: Set<Long>) {
        this.removeIds = removeIds.toTypedArray()
    }
}
