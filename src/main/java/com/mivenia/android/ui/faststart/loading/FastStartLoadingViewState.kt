/*
 * Holds the values the loading screen displays as bindable properties, and saves part of them as a
 * Parcelable. Properties with custom setters call notifyPropertyChanged with their generated BR id
 * so the bound layout refreshes. writeToParcel and CREATOR must handle the same fields in the same
 * order: text, icon, retry visibility, then the state ordinal.
 */
package com.mivenia.android.ui.faststart.loading

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.mivenia.android.BR
import com.mivenia.android.R
import com.mivenia.android.lib_base_ui.mvi.MviViewState

@StabilityInferred(parameters = 0)
class FastStartLoadingViewState : BaseObservable(), MviViewState, Parcelable {
    @Bindable
    var loadingText: String = ""

    @Bindable
    var loadingIconDrawable: Int = R.drawable.ic_fast_start_loading_connection_error
        set(value) {
            field = value
            notifyPropertyChanged(BR.loadingIconDrawable)
        }

    @Bindable
    var retryVisibility: Int = View.INVISIBLE

    @Bindable
    var lottieAnimationVisibility: Int = View.INVISIBLE
        set(value) {
            field = value
            notifyPropertyChanged(BR.lottieAnimationVisibility)
        }

    @Bindable
    var errorMessageVisibility: Int = View.GONE
        set(value) {
            field = value
            notifyPropertyChanged(BR.errorMessageVisibility)
        }

    @Bindable
    var closeButtonVisibility: Int = View.VISIBLE
        set(value) {
            field = value
            notifyPropertyChanged(BR.closeButtonVisibility)
        }

    /**
     * This field is not bindable and is saved as its ordinal.
     */
    var state: State = State.Loading

    /**
     * This field is not bindable and is not written to the parcel.
     */
    var nextScreen: NextScreen = NextScreen.None

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel exactly, or values land in the
     * wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(loadingText)
        dest.writeInt(loadingIconDrawable)
        dest.writeInt(retryVisibility)
        dest.writeInt(state.ordinal)
    }

    /**
     * Ordinals are written to the parcel, so reordering these constants changes how saved states
     * are read back.
     */
    enum class State { Loading, LoadingComplete }

    enum class NextScreen { None, FormEditor, ChooseLocation }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FastStartLoadingViewState> =
            object : Parcelable.Creator<FastStartLoadingViewState> {
                override fun createFromParcel(source: Parcel): FastStartLoadingViewState {
                    return FastStartLoadingViewState().apply {
                        // A null string read back becomes empty text.
                        loadingText = source.readString() ?: ""
                        loadingIconDrawable = source.readInt()
                        retryVisibility = source.readInt()
                        val loadingState = source.readInt()
                        // Only 0 maps to Loading; any other value, such as 1, becomes
                        // LoadingComplete.
                        state = if (loadingState == 0) State.Loading else State.LoadingComplete
                    }
                }

                override fun newArray(size: Int): Array<FastStartLoadingViewState?> {
                    // A negative size gives an empty array instead of throwing.
                    return arrayOfNulls(size.coerceAtLeast(0))
                }
            }
    }
}
