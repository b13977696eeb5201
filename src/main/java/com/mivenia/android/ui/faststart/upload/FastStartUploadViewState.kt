/*
 * Holds the upload screen's view state in one mutable object that is a data-binding observable, an
 * MVI view state and a Parcelable at once. Every property sits in the class body and is marked to
 * be ignored when parceling, so a restored instance comes back with only its default values.
 */
package com.mivenia.android.ui.faststart.upload

import com.mivenia.android.BR
import android.graphics.Bitmap
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.mivenia.android.lib_base_data.faststart.SlimForm
import com.mivenia.android.lib_base_data.faststart.UploadResponse
import com.mivenia.android.lib_base_data.persistence.model.form.Form
import com.mivenia.android.lib_base_ui.mvi.MviViewState
import com.mivenia.android.lib_base_ui.mvi.RenderState
import com.mivenia.android.ui.faststart.loading.FastStartLoadingType
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
class FastStartUploadViewState : BaseObservable(), MviViewState, Parcelable {
    @IgnoredOnParcel
    var form: SlimForm? = null
    @IgnoredOnParcel
    var error: String? = null
    @IgnoredOnParcel
    var formToBePassed: Form? = null
    @IgnoredOnParcel
    var thumbnail: Bitmap? = null
    @IgnoredOnParcel
    @Bindable
    var imageLoaded: Boolean = false
        set(value) {
            field = value
            // Only this property raises a binding change event, so only views bound to it refresh;
            // writes to the other fields notify nothing.
            notifyPropertyChanged(BR.imageLoaded)
        }
    @IgnoredOnParcel
    var response: UploadResponse? = null
    @IgnoredOnParcel
    var state: State = State.None
    /**
     * A val with an initializer, so every instance renders with an update.
     */
    @IgnoredOnParcel
    val renderState: RenderState = RenderState.UpdateWithRender

    enum class State {
        None,
        Loading,
        Close,
        Error,
        FileChoosser,
        Camera,
        PDF,
        Thumbnail,
        UploadingFile,
        UploadFileCompleted,
        NoConnection
    }

    @IgnoredOnParcel
    var loadingType: FastStartLoadingType = FastStartLoadingType.LoadingForm
}
