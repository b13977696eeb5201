/*
 * Describes one shortcut entry for a data-bound list and lets it be passed between Android
 * components as a Parcelable. writeToParcel flattens the fields into the parcel, and CREATOR
 * rebuilds an instance by reading them back in exactly the same order. Equality depends on the
 * barcode flag, UI element, title and description. The hash uses a subset of those fields, so
 * equal items still hash alike.
 */
package com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.shortcutDialog

import android.os.Parcel
import android.os.Parcelable
import android.view.View

import androidx.databinding.BaseObservable

import com.mivenia.android.lib_base_data.persistence.model.DashboardElement
import com.mivenia.android.lib_base_data.persistence.model.dashboard.DashboardUIElement

open class ShortcutRecyclerElement(
        val uiElement: DashboardUIElement?,
        val shortcutTitle: String,
        val shortcutDescription: String?,
        val hasBarcode: Boolean,
        val dashboardElement: DashboardElement?,
        val backgroundColorId: Int,
        val pressedColor: Int,
        val isAvailableOffline: Boolean
) : BaseObservable(), Parcelable {

    /**
     * The dashboard element, both colors and the offline flag are ignored, so items differing only
     * in those compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ShortcutRecyclerElement){
            return other.hasBarcode == hasBarcode && other.uiElement == uiElement && other.shortcutTitle == shortcutTitle && other.shortcutDescription == shortcutDescription
        }
        return false
    }

    /**
     * The UI element is left out of the hash; equal items still get equal hashes, because the hash
     * fields are a subset of the equality fields.
     */
    override fun hashCode(): Int {
        var result = hasBarcode.hashCode()
        result = 31 * result + shortcutTitle.hashCode()
        result = 31 * result + (shortcutDescription?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are stored as the ints 1 or 0. Any change to this write order must be mirrored in
     * createFromParcel, or the fields will be read back shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        try {
            dest.writeSerializable(uiElement)
            dest.writeString(shortcutTitle)
            dest.writeString(shortcutDescription)
            dest.writeInt(if (hasBarcode) 1 else 0)
            dest.writeSerializable(dashboardElement)
            dest.writeInt(backgroundColorId)
            dest.writeInt(pressedColor)
            dest.writeInt(if (isAvailableOffline) 1 else 0)
        } catch (e: Exception) {

        }

    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ShortcutRecyclerElement> {
            // A null title read from the parcel becomes an empty string. The safe casts turn a
            // serialized value of an unexpected type into null.
            override fun createFromParcel(source: Parcel): ShortcutRecyclerElement {
                return ShortcutRecyclerElement(
                        source.readSerializable() as? DashboardUIElement,
                        source.readString() ?: "",
                        source.readString(),
                        source.readInt() == 1,
                        source.readSerializable() as? DashboardElement,
                        source.readInt(),
                        source.readInt(),
                        source.readInt() == 1
                )
            }

            override fun newArray(size: Int): Array<ShortcutRecyclerElement?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Both a null and an empty description give GONE; only text with at least one character gives
     * VISIBLE.
     */
    fun getDescriptionVisibility() : Int {
        return if (shortcutDescription?.isNotEmpty() == true) View.VISIBLE else View.GONE
    }

}
