/*
 * Pairs an optional id and field meta id with optional styles, made Parcelable.
 */
package com.mivenia.android.lib_base_data.util

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ViewFieldState(
    var id: Long? = null,
    var fieldMetaId: Long? = null,
    var styles: Styles? = null
): Parcelable
