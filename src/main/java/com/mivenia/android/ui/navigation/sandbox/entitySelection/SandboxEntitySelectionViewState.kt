/*
 * Holds the parcelable screen state for picking a sandbox entity. Its defaults give an idle screen
 * with no items, no pending launch and no error.
 */
package com.mivenia.android.ui.navigation.sandbox.entitySelection

import android.os.Parcelable

import com.mivenia.android.lib_base_ui.mvi.MviViewState

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SandboxEntitySelectionViewState(
    val isLoading: Boolean = false,
    val shouldLaunchSandbox: Boolean = false,
    val sandboxEntities: List<SandboxEntitySelectionRecyclerItem> = emptyList(),
    val errorMessage: String? = null
) : MviViewState, Parcelable
