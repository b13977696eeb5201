/*
 * Holds the list screen's state as an observable, parcelable object. Assigning title or items
 * notifies data binding, while changes to selectedItem and state raise no notification.
 * writeToParcel and CREATOR must stay in the same order: title, items, selectedItem, then the
 * state ordinal.
 */
package com.mivenia.android.ui.faststart.list

import com.mivenia.android.BR
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.mivenia.android.lib_base_ui.mvi.MviViewState

class FastStartListViewState : BaseObservable(), MviViewState, Parcelable {

    @get:Bindable
    var title: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.title)
        }

    @get:Bindable
    var items: MutableList<FastStartListItem> = arrayListOf()
        set(value) {
            field = value
            notifyPropertyChanged(BR.items)
        }

    var selectedItem: FastStartListItem? = null

    var state: State = State.Loading

    enum class State {
        Loading, Loaded, Close
    }

    // Unknown ordinals fall back to Loaded
    private fun stateFromOrdinal(ordinal: Int): State {
        return when (ordinal) {
            State.Close.ordinal -> State.Close
            State.Loading.ordinal -> State.Loading
            else -> State.Loaded
        }
    }

    fun getFastStartListItems(): FastStartListItems {
        // Wraps the live items list rather than a copy.
        return FastStartListItems(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeTypedList(items)
        // selectedItem is written on its own, so after a restore it is a separate object, not a
        // reference to the matching entry in items.
        dest.writeTypedObject(selectedItem, 1)
        dest.writeInt(state.ordinal)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FastStartListViewState> =
            object : Parcelable.Creator<FastStartListViewState> {
                override fun createFromParcel(source: Parcel): FastStartListViewState {
                    val state = FastStartListViewState()
                    state.title = source.readString() ?: ""
                    // This fills the existing empty list in place, so the items setter does not
                    // run and no binding notification fires.
                    source.readTypedList(
                        state.items,
                        FastStartListItem.CREATOR
                    )
                    state.selectedItem = source.readTypedObject(
                        FastStartListItem.CREATOR
                    )
                    // With Loading, Loaded, Close, ordinal 0 gives Loading, 2 gives Close, and 1
                    // or any other value gives Loaded.
                    state.state = state.stateFromOrdinal(source.readInt())
                    return state
                }

                override fun newArray(size: Int): Array<FastStartListViewState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
