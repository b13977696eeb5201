package com.mivenia.android.ui.navigation.sandbox.entitySelection

import android.os.Parcelable

import com.mivenia.android.lib_base_data.persistence.model.user.XvRole

import kotlinx.android.parcel.Parcelize

/**
 *  Should have only [userEntity] or [xvRole] defined
 */
@Parcelize
data class SandboxEntitySelectionRecyclerItem(
    val userEntity: UserEntity?= null,
    val xvRole: XvRole?= null
): Parcelable
