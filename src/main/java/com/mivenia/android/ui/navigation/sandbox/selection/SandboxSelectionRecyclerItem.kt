/*
 * Represents one sandbox row and can be written to and rebuilt from a Parcel. Equality and hashing
 * use only title and dateString, so rows differing just in id or isPromotable count as the same.
 * Reading back a null string yields an empty string.
 */
package com.mivenia.android.ui.navigation.sandbox.selection

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class SandboxSelectionRecyclerItem(
    val title: String,
    val dateString: String,
    val id: Long,
    val isPromotable: Boolean
) : Parcelable {

    /**
     * For example, ("A", "d", 1, true) equals ("A", "d", 2, false) because id and isPromotable are
     * not compared.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is SandboxSelectionRecyclerItem)
            other.title == title && other.dateString == dateString
        else
            false
    }

    /**
     * Hashes the same two fields equals compares, so equal items always share a hash.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + dateString.hashCode()
        return result
    }

    /**
     * createFromParcel must read the fields in exactly this order: title, dateString, id, flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(dateString)
        parcel.writeLong(id)
        // The boolean is stored as a byte, and any nonzero byte reads back as true.
        parcel.writeByte(if (isPromotable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SandboxSelectionRecyclerItem> = object : Parcelable.Creator<SandboxSelectionRecyclerItem> {
            override fun createFromParcel(parcel: Parcel): SandboxSelectionRecyclerItem {
                return SandboxSelectionRecyclerItem(
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readLong(),
                    parcel.readByte() != 0.toByte()
                )
            }

            override fun newArray(size: Int): Array<SandboxSelectionRecyclerItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
