/*
 * Holds the fast-start form screen's state: the loaded form, an editable copy of its fields, the
 * field being edited with an editable copy of its options, and a State value for the view to act
 * on. Parcelize writes only the two constructor properties, so everything else is lost when the
 * state is restored from a parcel. The three bindable texts call notifyPropertyChanged with their
 * BR id on every set, so bound views refresh. Equality and hashing also use only the two
 * constructor properties.
 */
package com.mivenia.android.ui.faststart.form

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.mivenia.android.BR
import com.mivenia.android.lib_base_data.persistence.model.App
import com.mivenia.android.lib_base_data.persistence.model.form.Form
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement
import com.mivenia.android.lib_base_data.persistence.model.form.Option
import com.mivenia.android.lib_base_ui.mvi.MviViewState
import com.mivenia.android.lib_base_ui.mvi.RenderState
import com.mivenia.android.lib_forms_ui.utils.getChoicesToList
import com.mivenia.android.ui.faststart.list.FastStartListItems
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
@StabilityInferred(parameters = 0)
data class FastStartFormViewState(
    var isImageSelected: Boolean = false,
    val renderState: RenderState = RenderState.UpdateWithRender
) : BaseObservable(),
    MviViewState,
    Parcelable {

    /**
     * One value at a time is kept in state, starting at None.
     */
    enum class State {
        None,
        ShowBottomSheet,
        FormLoaded,
        Remove,
        Transform,
        UpdateBottomSheet,
        DismissBottomSheet,
        ErrorEmptyFieldName,
        ErrorDuplicateFields,
        StartFastListFragment
    }


    // Setting the form also keeps an editable copy of its fields
    @IgnoredOnParcel
    var form: Form? = null
        set(value) {
            field = value
            // toMutableList makes a new list, so adding or removing fields does not change the
            // form's own list. The list is null when the form or its fields are null.
            fields = value?.fields?.toMutableList()
        }
        get() {
            return field
        }

    @IgnoredOnParcel
    var apps: List<App>? = null

    @IgnoredOnParcel
    var fields: MutableList<FormElement>? = null

    // Setting the edited field also keeps an editable copy of its choices
    @IgnoredOnParcel
    var fieldInEditMode: FormElement? = null
        set(value) {
            // The options are read from the incoming value before it is stored. A null result from
            // getChoicesToList leaves the option list null.
            val fieldOptions = getChoicesToList(value)
            fieldInEditModeOptions = fieldOptions?.toMutableList()
            field = value
        }
        get() {
            return field
        }

    @IgnoredOnParcel
    var fieldInEditModeOptions: MutableList<Option>? = null

    /**
     * Not a constructor property, so it is not written to the parcel and falls back to None after
     * restore.
     */
    var state: State = State.None

    @IgnoredOnParcel
    var fastStartListItems: FastStartListItems = FastStartListItems(null)

    @IgnoredOnParcel
    var indexToBeRemoved: Int = -1

    @Bindable
    var headerText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.headerText)
        }

    @Bindable
    var noFieldsMessage: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.noFieldsMessage)
        }

    @Bindable
    var actionCTAText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.actionCTAText)
        }

    /**
     * Two states with the same image flag and render state are equal even when their form, fields
     * or State differ.
     */
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other is FastStartFormViewState -> {
                isImageSelected == other.isImageSelected
                        && renderState == other.renderState
            }
            else -> false
        }

    /**
     * Uses the same two properties as equals. For example, true with a renderState hash of h gives
     * 31 + h, while false gives h.
     */
    override fun hashCode(): Int = (if (isImageSelected) 1 else 0) * 31 +
            renderState.hashCode()
}
