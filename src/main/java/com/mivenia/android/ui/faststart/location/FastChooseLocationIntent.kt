/*
 * Defines the actions and lifecycle events the location-choice screen sends into MVI processing.
 * Every case is a singleton object except the first, which carries the navigation arguments.
 */
package com.mivenia.android.ui.faststart.location

import com.mivenia.android.lib_base_ui.mvi.MviIntent

sealed class FastChooseLocationIntent : MviIntent {

    /**
     * Only case with a payload, since parsing the fragment arguments needs the args instance.
     */
    data class SetupViewsForUserTypeAndParseArgs(
        val args: FastChooseLocationFragmentArgs
    ) : FastChooseLocationIntent()

    object OnStartFastListFragment : FastChooseLocationIntent()

    object UpdateViewsForExistingApp: FastChooseLocationIntent()

    object BuildNewAppClicked: FastChooseLocationIntent()

    object AddToExistingApp: FastChooseLocationIntent()

    object OnBackClick: FastChooseLocationIntent()

    object CheckConnection: FastChooseLocationIntent()

    object CompleteForm: FastChooseLocationIntent()
}
