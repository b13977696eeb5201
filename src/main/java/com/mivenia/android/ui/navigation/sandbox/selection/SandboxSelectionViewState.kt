/*
 * Holds everything the sandbox selection screen binds to, and can be written to and rebuilt from a
 * Parcel. Each property setter stores the value and then raises a change for its generated binding
 * id, so every assignment refreshes bound views even when the value is unchanged. writeToParcel
 * and CREATOR must walk the fields in the same order, so a new field has to be added at the same
 * position in both.
 */
package com.mivenia.android.ui.navigation.sandbox.selection

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.mivenia.android.BR
import com.mivenia.android.lib_base_ui.mvi.MviViewState

class SandboxSelectionViewState() : BaseObservable(), MviViewState, Parcelable
{
    // Starts as an empty list; the view model sets null when no account list was loaded.
    @Bindable var list: List<SandboxSelectionRecyclerItem>? = ArrayList()
        set(value)
        {
            field = value
            notifyPropertyChanged(BR.list)
        }

    // Placeholder until the view model formats the real count.
    @Bindable var countString: String? = "0 count"
        set(value)
        {
            field = value
            notifyPropertyChanged(BR.countString)
        }

    @Bindable var errorStringHeader: String = ""
        set(value)
        {
            field = value
            notifyPropertyChanged(BR.errorStringHeader)
        }

    @Bindable var errorStringLoginIn: String = ""
        set(value)
        {
            field = value
            notifyPropertyChanged(BR.errorStringLoginIn)
        }

    @Bindable var errorStringSub: String = ""
        set(value)
        {
            field = value
            notifyPropertyChanged(BR.errorStringSub)
        }

    @Bindable var errorVisibility: Int = View.GONE
        set(value)
        {
            field = value
            notifyPropertyChanged(BR.errorVisibility)
        }

    @Bindable var loadingVisibility: Int = View.GONE
        set(value)
        {
            field = value
            notifyPropertyChanged(BR.loadingVisibility)
        }

    @Bindable var emptyVisibility: Int = View.GONE
        set(value)
        {
            field = value
            notifyPropertyChanged(BR.emptyVisibility)
        }


    // Set to 1 after a successful sandbox login; 0 means no launch has been requested.
    @Bindable var shouldLaunchSandbox: Int = 0
        set(value)
        {
            field = value
            notifyPropertyChanged(BR.shouldLaunchSandbox)
        }

    // Order is list, count, header, sub and login error strings, launch flag, then error, empty
    // and loading visibility; createFromParcel reads in exactly this order.
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeTypedList(list)
        parcel.writeString(countString)
        parcel.writeString(errorStringHeader)
        parcel.writeString(errorStringSub)
        parcel.writeString(errorStringLoginIn)
        parcel.writeInt(shouldLaunchSandbox)
        parcel.writeInt(errorVisibility)
        parcel.writeInt(emptyVisibility)
        parcel.writeInt(loadingVisibility)
    }

    override fun describeContents(): Int = 0

    companion object
    {
        // @JvmField exposes CREATOR as a static field, which the Parcelable mechanism looks up by
        // that name.
        @JvmField
        val CREATOR = object : Parcelable.Creator<SandboxSelectionViewState>
        {
            override fun createFromParcel(parcel: Parcel): SandboxSelectionViewState
            {
                val state = SandboxSelectionViewState()
                val items = ArrayList<SandboxSelectionRecyclerItem>()
                parcel.readTypedList(items, SandboxSelectionRecyclerItem.CREATOR)
                // The restored list is always a non-null ArrayList, even if null was written.
                state.list = items
                // countString is nullable, so a null read stays null; the three error strings
                // below fall back to empty instead.
                state.countString = parcel.readString()
                state.errorStringHeader = parcel.readString() ?: ""
                state.errorStringSub = parcel.readString() ?: ""
                state.errorStringLoginIn = parcel.readString() ?: ""
                state.shouldLaunchSandbox = parcel.readInt()
                state.errorVisibility = parcel.readInt()
                state.emptyVisibility = parcel.readInt()
                state.loadingVisibility = parcel.readInt()
                return state
            }

            // Array slots start as null, as Parcelable.Creator allows.
            override fun newArray(size: Int): Array<SandboxSelectionViewState?> = arrayOfNulls(size)
        }
    }
}
