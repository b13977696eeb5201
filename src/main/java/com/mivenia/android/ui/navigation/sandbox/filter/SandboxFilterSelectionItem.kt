/*
 * One selectable filter row, tied to an app id or a user type. It is parcelable so it can travel
 * in navigation arguments, and isSelected is mutable so a selection can change in place.
 */
package com.mivenia.android.ui.navigation.sandbox.filter

import android.os.Parcelable
import com.mivenia.android.lib_analytics.firebase.properties.userProperties.UserType
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SandboxFilterSelectionItem(
        val title: String,
        val appId: Long? = null,
        val userType: UserType? = null,
        var isSelected: Boolean
) : Parcelable
