/*
 * Keeps MultiSelectLocalChanges in process memory, keyed by UUID, so launchers can hand them over
 * without putting them into an intent.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect

import java.util.UUID

object MultiSelectDataHolder {

    private var multiSelectLocalChangeData = mutableMapOf<UUID, MultiSelectLocalChanges>()

    /**
     * Removes as it reads, so a second call with the same UUID returns null.
     */
    fun getData(uuid: UUID): MultiSelectLocalChanges? {
        return multiSelectLocalChangeData.remove(uuid)
    }

    val hasData: Boolean
        get() = multiSelectLocalChangeData.isNotEmpty()

    fun setData(uuid: UUID, multiSelectLocalChanges: MultiSelectLocalChanges): MultiSelectLocalChanges? {
        return multiSelectLocalChangeData.put(uuid, multiSelectLocalChanges)
    }
}
