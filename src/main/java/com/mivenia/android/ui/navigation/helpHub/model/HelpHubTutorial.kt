package com.mivenia.android.ui.navigation.helpHub.model

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable

data class HelpHubTutorial<A: Activity>(
    val title: String?,
    val description: String?,
    val tutorialActivity: Class<A>
): Parcelable {

    //region Parcelable boilerplate

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        TODO("tutorialActivity")
    )

    /**
     * Only title and description are written, in this order; the Parcel constructor reads them
     * back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HelpHubTutorial<Activity>> {
        override fun createFromParcel(parcel: Parcel): HelpHubTutorial<Activity> {
            return HelpHubTutorial(parcel)
        }

        override fun newArray(size: Int): Array<HelpHubTutorial<Activity>?> {
            return arrayOfNulls(size)
        }
    }

    //endregion

}
