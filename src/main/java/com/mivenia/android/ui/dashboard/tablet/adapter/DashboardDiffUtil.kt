/*
 * Tells DiffUtil that an old and a new dashboard element match, both as the same item and in
 * contents, only when they are equal.
 */
package com.mivenia.android.ui.dashboard.tablet.adapter

import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement
import com.mivenia.android.lib_base_ui.widgets.DiffUtilCallback

class DashboardDiffUtil :
    DiffUtilCallback<DashboardContentElement>() {

    /**
     * Because identity uses full equality, any edited element is dispatched as a removal plus an
     * insertion, never as a change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
