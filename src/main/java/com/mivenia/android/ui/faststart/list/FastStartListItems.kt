/*
 * Wraps a nullable item list so it travels as one navigation argument.
 */
package com.mivenia.android.ui.faststart.list

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FastStartListItems(val list: List<FastStartListItem>?) : Parcelable
