/*
 * Holds the observable state of the tablet shortcut dialog: a list of shortcut entries, a styled
 * title and title colour resources, each setter notifying data binding so bound views refresh. A
 * State value and the clicked dashboard element are kept alongside for the dialog's flow but are
 * not bindable. Parceling writes only the entry list and the title text. A restored instance is
 * rebuilt from those two through the secondary constructor, so every other field comes back at its
 * default.
 */
package com.mivenia.android.ui.dashboard.tablet.shortcutDialog

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.mivenia.android.BR
import com.mivenia.android.R
import com.mivenia.android.lib_base_data.persistence.model.DashboardElement
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.shortcutDialog.ShortcutRecyclerElement
import com.mivenia.android.lib_base_ui.mvi.MviViewState

class ShortcutDialogViewState() : BaseObservable(), MviViewState, Parcelable {

      //region bindables
      @get:Bindable
      var shortcutRecyclerElementList: List<ShortcutRecyclerElement>? = null
            set(value) {
                  // The field is assigned before notifying, so a binding that reads the getter on
                  // notification sees the new list.
                  field = value
                  notifyPropertyChanged(BR.shortcutRecyclerElementList)
            }

      @get:Bindable
      var shortcutTitle: SpannableString? = null
            set(value) {
                  field = value
                  notifyPropertyChanged(BR.shortcutTitle)
            }

      @get:Bindable
      var titleBackgroundResId: Int? = null
      set(value) {
            field = value
            notifyPropertyChanged(BR.titleBackgroundResId)
      }

      @get:Bindable
      var titleColorId: Int? = null
            set(value) {
                  field = value
                  notifyPropertyChanged(BR.titleColorId)
            }
      //endregion

      val titleImageColor = Color.WHITE
      var state: State = State.None
      var clickedDashboardElement:  DashboardElement? = null
      /**
       * Both hold dimension resource IDs, not pixel sizes, so callers must resolve them through
       * resources.
       */
      val width = R.dimen.tablet_dashboard_dialog_width
      val height = R.dimen.tablet_dashboard_dialog_height

      /**
       * Assigns through the property setters, so each value also fires its binding notification.
       */
      constructor(shortcutElementList:  List<ShortcutRecyclerElement>?,title: SpannableString?) : this() {
            shortcutRecyclerElementList = shortcutElementList
            shortcutTitle = title
      }

      override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeTypedList(shortcutRecyclerElementList)
            // Only the plain text is stored, so span styling on the title is not kept across
            // parceling.
            parcel.writeString(shortcutTitle.toString())
      }

      override fun describeContents(): Int {
            return 0
      }

      companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShortcutDialogViewState> = object : Parcelable.Creator<ShortcutDialogViewState> {
                  override fun createFromParcel(parcel: Parcel): ShortcutDialogViewState {
                        val shortcutElementList = mutableListOf<ShortcutRecyclerElement>()
                        // Reads in the same order writeToParcel wrote: the typed list first, then
                        // the title string.
                        parcel.readTypedList(shortcutElementList, ShortcutRecyclerElement.CREATOR)
                        return ShortcutDialogViewState(shortcutElementList, SpannableString(parcel.readString()))
                  }

                  override fun newArray(size: Int): Array<ShortcutDialogViewState?> {
                        return arrayOfNulls(size)
                  }
            }
      }

      enum class State() {
            None, Loading, Loaded, Close, SearchBarcode, Clicked
      }

}
