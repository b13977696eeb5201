/*
 * Wraps an optional lambda as Parcelable; by default it holds no action.
 */
package com.mivenia.android.ui.faststart.upload

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RetryCallback(val callback: (() -> Unit)? = null) : Parcelable
