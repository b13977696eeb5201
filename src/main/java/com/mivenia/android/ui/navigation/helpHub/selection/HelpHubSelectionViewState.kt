/*
 * Holds the help hub selection screen's tutorial list as a parcelable MVI view state, defaulting
 * to the list that getHelpHubTutorials builds.
 */
package com.mivenia.android.ui.navigation.helpHub.selection

import android.os.Parcelable

import com.mivenia.android.lib_base_ui.mvi.MviViewState
import com.mivenia.android.ui.navigation.helpHub.util.getHelpHubTutorials

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HelpHubSelectionViewState(
    val tutorials: List<HelpHubSelectionParent> = getHelpHubTutorials()
) : MviViewState, Parcelable
