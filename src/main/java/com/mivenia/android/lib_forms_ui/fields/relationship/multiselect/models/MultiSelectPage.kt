package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.models

import android.os.Parcel
import android.os.Parcelable
import java.util.TreeMap

class MultiSelectPage() : TreeMap<Int, MutableList<MultiSelectPageEntry>>(), Parcelable {

    /**
     * Reads what writeToParcel writes: the page count, then each key followed by its list. A
     * parcelled page 0 replaces the empty one from init.
     */
    constructor(parcel: Parcel) : this() {
        var size = parcel.readInt()
        while (size > 0) {
            // Empty list that will get filled via the next few lines of code.
            val list: MutableList<MultiSelectPageEntry> = mutableListOf()

            // Read in first page index, since it will be the key for the next MutableList put into the MultiSelectPage.
            val key = parcel.readInt()

            // Read and put into the next MutableList the element contained in the MutableList of the current Map index.
            parcel.readList(list, MultiSelectPageEntry::class.java.classLoader)

            this[key] = list
            size--
        }
    }

    /**
     * Every instance starts with an empty page 0, so the selected page always exists and the page
     * count is at least 1.
     */
    init {
        this[0] = mutableListOf()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // TreeMap iterates keys in ascending order, so pages are written in key order.
        parcel.writeInt(this.size)
        this.forEach { (key, value) ->
            parcel.writeInt(key)
            parcel.writeList(value.toList())
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultiSelectPage> {
        override fun createFromParcel(parcel: Parcel): MultiSelectPage {
            return MultiSelectPage(parcel)
        }

        override fun newArray(size: Int): Array<MultiSelectPage?> {
            return arrayOfNulls(size)
        }
    }

}
