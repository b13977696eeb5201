/*
 * Defines the closed set of user actions the fast-start form screen sends as MVI intents, so a
 * when over them can be exhaustive. Object cases carry no data, while data-class cases carry the
 * args, option, field or label the action concerns.
 */
package com.mivenia.android.ui.faststart.form

import com.mivenia.android.lib_base_data.persistence.model.form.FormElement
import com.mivenia.android.lib_base_data.persistence.model.form.Option
import com.mivenia.android.lib_base_ui.mvi.MviIntent

sealed class FastStartFormIntent : MviIntent {
    data class SetupViews(val args: FastStartFormFragmentArgs) : FastStartFormIntent()
    object OnFieldTypeClicked : FastStartFormIntent()
    object OnAddFieldItemClicked : FastStartFormIntent()
    object OnAddCheckboxItemClicked : FastStartFormIntent()
    object TransformClicked : FastStartFormIntent()
    data class OnRemoveOption(val option: Option) : FastStartFormIntent()
    data class OnFormFieldItemClicked(val field: FormElement) : FastStartFormIntent()
    data class OnFormFieldLabelEdited(val name: String?) : FastStartFormIntent()
    /**
     * Both values default to null, so the field to delete may be named by reference, by position,
     * or neither.
     */
    data class OnDeleteField(val field: FormElement? = null, val index : Int? = null) :
        FastStartFormIntent()

    object OnBottomSheetDismissed : FastStartFormIntent()
    object ClearState : FastStartFormIntent()
}
