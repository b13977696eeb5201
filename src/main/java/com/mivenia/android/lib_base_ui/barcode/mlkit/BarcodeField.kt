package com.mivenia.android.lib_base_ui.barcode.mlkit

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/** Data class represents a barcode field. */
@Parcelize
data class BarcodeField(
  val label: String,
  val value: String
) : Parcelable
