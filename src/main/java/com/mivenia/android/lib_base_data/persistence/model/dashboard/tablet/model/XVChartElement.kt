/*
 * Parcelable holder for two chart web-view strings, written by hand with a CREATOR companion.
 * writeToParcel writes fixed empty strings instead of the fields, so an element rebuilt through a
 * parcel does not get back the strings it held.
 */
package com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model

import android.os.Parcel
import android.os.Parcelable

data class XVChartElement(var webViewHtmlString: String? = null, var webViewRenderChartString: String? = null) : Parcelable {
    /**
     * Reads the two strings in the same order that writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString("")
        parcel.writeString("")
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<XVChartElement> {
        override fun createFromParcel(parcel: Parcel): XVChartElement {
            return XVChartElement(parcel)
        }

        override fun newArray(size: Int): Array<XVChartElement?> {
            return arrayOfNulls(size)
        }
    }
}
