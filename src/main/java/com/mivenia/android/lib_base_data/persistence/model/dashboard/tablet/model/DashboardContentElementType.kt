/*
 * Two-valued parcelable marker saying whether a content element is simple or enhanced.
 */
package com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
enum class DashboardContentElementType : Parcelable {
    SIMPLE,
    ENHANCED
}
