/*
 * Groups tutorials under a bucket label as one expandable list group. Parcelize generates the
 * Parcelable code, so it can be saved in a Bundle.
 */
package com.mivenia.android.ui.navigation.helpHub.selection

import android.os.Parcelable
import com.mivenia.android.ui.expandableList.ExpandableRecyclerViewAdapter
import com.mivenia.android.ui.navigation.helpHub.model.HelpHubTutorial
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HelpHubSelectionParent(
    val bucket: String, val helpHubTutorials: List<HelpHubTutorial<*>>
) : ExpandableRecyclerViewAdapter.ExpandableGroup<HelpHubTutorial<*>>(), Parcelable {

    /**
     * The group's children are its tutorial list as given. An empty list gives a group with no
     * children.
     */
    override fun getExpandingItems(): List<HelpHubTutorial<*>> = helpHubTutorials
}
