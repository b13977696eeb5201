/*
 * Groups filter items under a name for the expandable list adapter. getExpandingItems returns the
 * item list as the group's children, and Parcelize lets a group be written to a Parcel.
 */
package com.mivenia.android.ui.navigation.sandbox.filter

import android.os.Parcelable
import com.mivenia.android.ui.expandableList.ExpandableRecyclerViewAdapter
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SandboxFilterSelectionParent(
        val name: String,
        val sandboxFilterSelectionItems: List<SandboxFilterSelectionItem>
) : ExpandableRecyclerViewAdapter.ExpandableGroup<SandboxFilterSelectionItem>(), Parcelable {

    override fun getExpandingItems() = sandboxFilterSelectionItems
}
