/*
 * Holds the observable UI state of a tap-and-hold control for data binding, and lets part of it be
 * saved in a Parcel. Each bindable setter stores its value, then notifies binding so bound views
 * refresh. Only state, tapAndHoldX, tapAndHoldY and tapAndHoldText are written and read back, in
 * the same order. The other fields return to their defaults after restore.
 */
package com.mivenia.android.ui.discovery.grid

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.mivenia.android.lib_base_ui.mvi.MviViewState

// The numbers passed to notifyPropertyChanged are the generated data binding property ids.
class TapAndHoldViewState : BaseObservable(), MviViewState, Parcelable {

    enum class State {
        None,
        Finish;

        companion object {

            /**
             * Maps 0 to None and every other int to Finish, so an unexpected ordinal such as 7
             * yields Finish instead of throwing.
             */
            fun fromOrdinal(ordinal: Int): State {
                return when (ordinal) {
                    None.ordinal -> None
                    else -> Finish
                }
            }
        }
    }

    @Bindable var animationViewX: Float = 0f
        set(value) {
            // Assigned before the notify call so listeners that read the property see the new
            // value.
            field = value
            notifyPropertyChanged(3)
        }

    @Bindable var animationViewY: Float = 0f
        set(value) {
            field = value
            notifyPropertyChanged(4)
        }

    @Bindable var buttonBg: Int = Color.BLUE
        set(value) {
            field = value
            notifyPropertyChanged(6)
        }

    @Bindable var labelHeight: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(28)
        }

    @Bindable var labelWidth: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(29)
        }

    @Bindable var marginBottom: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(35)
        }

    @Bindable var tapAndHoldText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(54)
        }

    @Bindable var tapAndHoldX: Float = 0f
        set(value) {
            field = value
            notifyPropertyChanged(55)
        }

    @Bindable var tapAndHoldY: Float = 0f
        set(value) {
            field = value
            notifyPropertyChanged(56)
        }

    /**
     * Not bindable and sends no notification, so changing it leaves bound views untouched, yet it
     * is parcelled along with the tap-and-hold position and text.
     */
    var state: State = State.None

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order int, float, float, string must match the reads in createFromParcel
        // exactly.
        dest.writeInt(state.ordinal)
        dest.writeFloat(tapAndHoldX)
        dest.writeFloat(tapAndHoldY)
        dest.writeString(tapAndHoldText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<TapAndHoldViewState> {
            override fun createFromParcel(source: Parcel): TapAndHoldViewState {
                val viewState = TapAndHoldViewState()
                viewState.state = State.fromOrdinal(source.readInt())
                viewState.tapAndHoldX = source.readFloat()
                viewState.tapAndHoldY = source.readFloat()
                // A null string read back becomes empty text, keeping the property non-null.
                viewState.tapAndHoldText = source.readString() ?: ""
                return viewState
            }

            override fun newArray(size: Int): Array<TapAndHoldViewState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
