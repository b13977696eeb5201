/*
 * Parcelable user record in which only the name can change after creation; by default the name is
 * null.
 */
package com.mivenia.android.ui.navigation.sandbox.entitySelection

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserEntity(
    var name: String? = null,
    val email: String = "",
    val recordId: Long = 0
) : Parcelable
