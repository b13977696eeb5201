package com.mivenia.android.ui.faststart.list

import com.mivenia.android.BR
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * A data model that acts as an item to be displayed in a list.
 *
 * @param name The name of the data item.
 * @param iconResId A data resource id that holds the icon to be shown.
 * @param iconDrawable A [Drawable] instance to be shown instead of the icon resource id.
 * @param selected If this item is selected or not.
 *
 */
class FastStartListItem(
  val name: String,
  iconResId: Int?,
  iconDrawable: Drawable? = null,
  selected: Boolean = false
) : BaseObservable(), Parcelable {
  @get:Bindable
  var iconResId: Int? = iconResId
    set(value) {
      field = value
      notifyPropertyChanged(BR.iconResId)
    }

  /**
   * No notifying setter, so assigning this does not refresh bound views.
   */
  @get:Bindable
  var iconDrawable: Drawable? = iconDrawable

  @get:Bindable
  var selected: Boolean = selected
    set(value) {
      field = value
      notifyPropertyChanged(BR.selected)
    }

      companion object {
          @JvmField
          val CREATOR = object : Parcelable.Creator<FastStartListItem> {
              // Reads in the order writeToParcel writes. A null icon id comes back as -1, not
              // null, and the drawable is not parceled, so it comes back null.
              override fun createFromParcel(source: Parcel): FastStartListItem = FastStartListItem(
                      source.readString() ?: "",
                      source.readInt(),
                      selected = source.readInt() == 1,
              )

              override fun newArray(size: Int): Array<FastStartListItem?> = arrayOfNulls(size)
          }
      }

      /**
       * Keep this order in step with createFromParcel.
       */
      override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.run {
              writeString(name)
              writeInt(iconResId ?: -1)
              writeInt(if (selected) 1 else 0)
          }
      }

      override fun describeContents() = 0

  /**
   * Text form is the name alone.
   */
  override fun toString(): String = name
}
