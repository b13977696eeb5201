/*
 * Wraps a list of role assignments as a single Parcelable value.
 */
package com.mivenia.android.lib_base_data.persistence.model.user

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserRoleAssignments(val userRoleAssignments: List<Assigments>) : Parcelable
