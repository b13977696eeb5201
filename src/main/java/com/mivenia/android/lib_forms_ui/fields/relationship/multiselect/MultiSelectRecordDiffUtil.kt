/*
 * Tells the list differ how to match MultiSelectPageEntry items in oldList and newList.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect

import com.mivenia.android.lib_base_ui.widgets.DiffUtilCallback
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.models.MultiSelectPageEntry

class MultiSelectRecordDiffUtil : DiffUtilCallback<MultiSelectPageEntry>() {
    /**
     * Both checks use equals. An entry whose content changed therefore counts as a different item
     * and shows up as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
