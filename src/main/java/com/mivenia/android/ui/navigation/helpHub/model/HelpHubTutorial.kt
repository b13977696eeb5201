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

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        Class.forName(parcel.readString()!!) as Class<A>
    )

    /**
     * Title, description and the activity's class name are written, in this order; the Parcel
     * constructor reads them back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(tutorialActivity.name)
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
