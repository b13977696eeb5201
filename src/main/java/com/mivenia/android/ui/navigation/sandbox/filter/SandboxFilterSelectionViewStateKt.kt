/*
 * Builds the role-type filter group and collects selected items from a view state.
 */
@file:JvmName("SandboxFilterSelectionViewStateKt")

package com.mivenia.android.ui.navigation.sandbox.filter

import com.mivenia.android.lib_analytics.firebase.properties.userProperties.UserType

fun SandboxFilterSelectionViewState.getSelectedFilterItems(): List<SandboxFilterSelectionItem>? {
    // Flattens every parent's items, keeping selected ones; empty when none.
    return sandboxFilterSelectionParents
        .flatMap { dataObject -> dataObject.sandboxFilterSelectionItems }
        .filter { dataObject -> dataObject.isSelected }
}

fun getUserTypesForFilterSelection(): SandboxFilterSelectionParent {
    // Skips SUPERADMIN and NONE; other UserTypes, in enum order, become unselected items labelled
    // by formattedValue.
    return SandboxFilterSelectionParent("role type",
        UserType.values().filterNot { userType ->
            userType == UserType.SUPERADMIN || userType == UserType.NONE
        }.map { userType ->
            SandboxFilterSelectionItem(userType.formattedValue, userType = userType, isSelected = false)
        })
}
