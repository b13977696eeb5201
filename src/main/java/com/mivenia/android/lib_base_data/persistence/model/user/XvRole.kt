/*
 * Parcelable role record with optional app and timestamp fields; name is its only mutable
 * property.
 */
package com.mivenia.android.lib_base_data.persistence.model.user

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class XvRole (val id: Long, val appId: Long?, var name: String, val created: String?, val updated: String?, val appName: String?, val appAdmin: Boolean) : Parcelable
