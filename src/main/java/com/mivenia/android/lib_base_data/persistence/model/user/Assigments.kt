/*
 * Parcelable record that links one user id to one role by id and name.
 */
package com.mivenia.android.lib_base_data.persistence.model.user

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Assigments (val roleId: Long,
                       val roleName: String,
                       val userId: Long) : Parcelable
