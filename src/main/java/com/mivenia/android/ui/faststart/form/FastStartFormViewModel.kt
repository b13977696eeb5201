/*
 * Runs a screen where the user builds a form's field list and edits one field at a time in a
 * bottom sheet. Each intent handler changes the one shared `mviViewState` and sets its `state`,
 * which tells the view what to render or open next. New or deleted fields must be changed in both
 * `form.elements` and the flat `fields` list, because the view shows `fields` while the form tree
 * is what gets transformed. A field type picked on a separate list screen comes back through the
 * `SavedStateHandle` entry "FAST_START_LIST_ITEM_KEY". That entry is observed from `SetupViews`
 * until `onCleared`.
 */
package com.mivenia.android.ui.faststart.form

import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle

import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.mivenia.android.R
import com.mivenia.android.TrackViaApplication
import com.mivenia.android.lib_base_data.ext.hasDuplicatesFromToStringCaseInsensitive
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType
import com.mivenia.android.lib_base_data.persistence.model.ResourceType
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement
import com.mivenia.android.lib_base_data.persistence.model.form.Option
import com.mivenia.android.lib_base_ui.ext.getString
import com.mivenia.android.lib_base_ui.mvi.BaseMviLiveDataViewModel
import com.mivenia.android.ui.faststart.form.FastStartFormIntent.*
import com.mivenia.android.ui.faststart.form.FastStartFormViewState.State.*
import com.mivenia.android.ui.faststart.list.FastStartListItem
import com.mivenia.android.ui.faststart.list.FastStartListItems
import com.mivenia.android.utils.faststart.addFormElementTo
import com.mivenia.android.utils.faststart.removeFormElementRecursive

class FastStartFormViewModel @AssistedInject constructor(
    app: TrackViaApplication,
    override val dispatcher: FastStartFormDispatcher,
    @Assisted savedStateHandle: SavedStateHandle
) : BaseMviLiveDataViewModel<FastStartFormResult, FastStartFormAction, FastStartFormViewState, FastStartFormIntent>(
    dispatcher,
    savedStateHandle,
    app
) {
    override val viewStateKey = "FastStartFormViewState"
    /**
     * The single mutable state object that every handler writes to. `state` acts as a command, so
     * `ClearState` resets it to `None`, which stops a command such as `Transform` from running
     * again when the state is re-rendered.
     */
    override val mviViewState = FastStartFormViewState()

    /**
     * Results from the dispatcher are ignored; every change happens synchronously inside the
     * intent handlers.
     */
    override fun onDispatcherResult(result: FastStartFormResult) = Unit

    override fun onIntent(intent: FastStartFormIntent) {
        when (intent) {
            is SetupViews -> handleSetupViewsAndArgs(intent)
            is TransformClicked -> handleTransform()
            is ClearState -> handleTransformCompleted()
            is OnFormFieldItemClicked -> handleFormFieldItemClicked(intent)
            is OnFormFieldLabelEdited -> handleFormFieldLabelEdited(intent)
            is OnAddFieldItemClicked -> handleAddField()
            is OnAddCheckboxItemClicked -> handleAddCheckboxItem()
            is OnFieldTypeClicked -> handleOnFieldTypeClicked()
            is OnDeleteField -> handleOnDeleteField(intent)
            is OnBottomSheetDismissed -> handleOnBottomSheetDismissed()
            is OnRemoveOption -> handleRemoveOption(intent)
        }
        // Persists after every intent so that edits survive recreation of the view model from
        // saved state.
        saveUiState(mviViewState)
    }

    /**
     * Renumbers the remaining options so their positions stay contiguous from zero. For example,
     * removing b from a:0, b:1, c:2 leaves a:0, c:1.
     */
    private fun handleRemoveOption(intent: OnRemoveOption) {
        mviViewState.fieldInEditModeOptions?.remove(intent.option)
        mviViewState.fieldInEditModeOptions?.forEachIndexed { index, option -> option.position = index }

        mviViewState.state = UpdateBottomSheet
    }

    private fun handleOnBottomSheetDismissed() {
        // A name is trimmed when it is edited, so a label made only of spaces counts as empty here
        // and keeps the sheet open.
        if (mviViewState.fieldInEditMode?.name?.isEmpty() == true) {
            mviViewState.state = ErrorEmptyFieldName
            return
        }
        // The map serves as a set. After trimming, the first spelling of each option wins, the
        // comparison is case-sensitive, and blank options are dropped. For example, [" Red",
        // "Red", "", "red"] becomes ["Red", "red"].
        val distinctChoices = mutableMapOf<String, Any>()
        val choices = arrayListOf<String>()

        mviViewState.fieldInEditModeOptions?.map { it.name }?.forEach {
            val newText = it.trim()
            if (!distinctChoices.containsKey(newText) && newText.isNotEmpty()) {
                distinctChoices[newText] = Unit
                choices.add(newText)
            }
        }
        // Replaces the field's choices entirely. If there is no option list, the choices become an
        // empty array.
        mviViewState.fieldInEditMode?.choices = choices.toTypedArray()
        mviViewState.state = DismissBottomSheet
    }

    /**
     * Leaves at most the list item for the current field's type selected. If that type has no
     * bottom-sheet view, no item is selected before the list screen opens.
     */
    private fun handleOnFieldTypeClicked() {
        mviViewState.apply {
            val fieldTypeView =
                FastStartFormEditBottomSheet.FieldTypeView.getFieldTypeViewNullable(fieldInEditMode?.fieldMetaType?.getName())
            fastStartListItems.list?.forEach {
                it.selected = false
                if (fieldTypeView?.value == it.name) {
                    it.selected = true
                }
            }
            state = StartFastListFragment
        }
    }

    /**
     * Deletes by field object, or by the field in edit mode when neither field nor index is given,
     * or by index. Each path removes the element from the form tree and from `fields`.
     */
    private fun handleOnDeleteField(intent: OnDeleteField) {
        val removeAtIndex = mviViewState.fields
        var removeAt = -1

        if (intent.field != null || (intent.index == null && mviViewState.fieldInEditMode != null)) {
            val clickedField = intent.field ?: mviViewState.fieldInEditMode
            removeFormElementRecursive(mviViewState.form?.elements, clickedField!!)
            removeAt = removeAtIndex?.indexOf(clickedField) ?: -1
            if (removeAt in 0 until (removeAtIndex?.size ?: 0)) {
                removeAtIndex?.removeAt(removeAt)
            }
        }
        intent.index?.let { index ->
            removeAt = index
            val field = removeAtIndex?.getOrNull(index)
            field?.let { removeFormElementRecursive(mviViewState.form?.elements, it) }
            if (removeAt in 0 until (removeAtIndex?.size ?: 0)) {
                removeAtIndex?.removeAt(removeAt)
            }
        }

        // `Remove` is sent only when a position in `fields` was identified, so the view can drop
        // that row by `indexToBeRemoved`.
        if (removeAt != -1) {
            mviViewState.indexToBeRemoved = removeAt
            mviViewState.state = Remove
        }
    }

    private fun handleTransform() {
        mviViewState.also { viewState ->
            if (viewState.fields?.hasDuplicatesFromToStringCaseInsensitive() == true) {
                viewState.state = ErrorDuplicateFields
                return
            }
        }
        mviViewState.fieldInEditMode = null
        mviViewState.state = Transform
    }

    private fun handleTransformCompleted() {
        mviViewState.state = None
    }

    private fun handleAddCheckboxItem() {
        // The new blank option takes the next position, equal to the current count. If it is still
        // blank, it is discarded when the sheet is dismissed.
        mviViewState.fieldInEditModeOptions?.add(Option("", mviViewState.fieldInEditModeOptions?.size ?: 0))
        mviViewState.state = UpdateBottomSheet
    }

    private fun handleAddField() {
        mviViewState.also { state ->
            val formElement = createFormElement()
            // The element goes into the form tree and into the displayed list, then opens for
            // editing straight away.
            addFormElementTo(mviViewState.form, formElement)
            mviViewState.fields?.add(formElement)
            state.fieldInEditMode = formElement
            state.state = ShowBottomSheet
        }
    }

    private fun handleFormFieldItemClicked(intent: OnFormFieldItemClicked) {
        mviViewState.fieldInEditMode = intent.field
        mviViewState.state = ShowBottomSheet
    }

    private fun handleFormFieldLabelEdited(intent: OnFormFieldLabelEdited) {
        // Stores a trimmed name. `None` means the view doesn't need to redraw for a label
        // keystroke.
        if (intent.name != mviViewState.fieldInEditMode?.name) {
            mviViewState.fieldInEditMode?.name = intent.name?.trim()
        }
        mviViewState.state = None
    }

    private fun handleSetupViewsAndArgs(intent: SetupViews) {
        // A form already held in the restored state takes priority over the navigation argument,
        // so edits are not overwritten when the views are set up again.
        val form = mviViewState.form ?: intent.args.form
        form?.let {
            val fields = buildFastStartList()

            mviViewState.form = it
            mviViewState.fastStartListItems = FastStartListItems(fields)
            mviViewState.state = FormLoaded
            mviViewState.headerText = getString(R.string.customize_form_fields)
            mviViewState.noFieldsMessage = getString(R.string.no_field_message)
            mviViewState.actionCTAText = getString(R.string.transform)
        }
        // The trial flow replaces the texts just set. It applies even when no form was found.
        if (intent.args.isTrialFlow) {
            mviViewState.headerText = getString(R.string.create_your_first_form)
            mviViewState.noFieldsMessage = getString(R.string.add_few_fields_message)
            mviViewState.actionCTAText = getString(R.string.save_form)
        }
        saveUiState(mviViewState)
        // Registered without a lifecycle owner, so the observer stays active until it is removed
        // in `onCleared`.
        savedStateHandle.getLiveData<FastStartListItem>("FAST_START_LIST_ITEM_KEY")
            .observeForever(fastListItemObserver)
    }

    /**
     * Builds one list item for each `ProjectionFieldType` that has a bottom-sheet view, sorted by
     * name.
     */
    private fun buildFastStartList(): List<FastStartListItem> {
        val fieldList = mutableListOf<FastStartListItem>()
        ProjectionFieldType.values().forEach { value ->
            var fastStartListItem: FastStartListItem? = null

            FastStartFormEditBottomSheet.FieldTypeView.getFieldTypeViewNullable(value.getName())?.let {
                fastStartListItem = FastStartListItem(it.value, null, value.getIcon())
            }

            fastStartListItem?.let { fieldList.add(it) }
        }
        fieldList.sortBy { it.name }
        return fieldList
    }

    private fun createFormElement(): FormElement {
        val formElement = FormElement()
        // The logical order equals the current field count, which places the new element after the
        // existing fields. Its empty name forces the user to enter a name before the sheet can
        // close.
        formElement.setLogicalOrder(mviViewState.fields?.size)
        formElement.fieldMetaType = ProjectionFieldType.SHORT_ANSWER_FIELD_TYPE
        formElement.type = ResourceType.FIELD
        formElement.name = ""
        return formElement
    }

    /**
     * Applies the type picked on the list screen to the field in edit mode. It saves the state
     * itself because this call doesn't pass through `onIntent`.
     */
    private val fastListItemObserver: Observer<FastStartListItem> = object : Observer<FastStartListItem> {
        override fun onChanged(t: FastStartListItem) {
            t?.let {
                (mviViewState.fieldInEditMode)?.fieldMetaType = ProjectionFieldType.getFieldTypeTrim(it.name)
                mviViewState.state = UpdateBottomSheet
                saveUiState(mviViewState)
            }
        }
    }

    /**
     * Removes the forever-registered observer so that the saved-state live data no longer refers
     * to this view model.
     */
    override fun onCleared() {
        super.onCleared()
        savedStateHandle.getLiveData<FastStartListItem>("FAST_START_LIST_ITEM_KEY")
            .removeObserver(fastListItemObserver)
    }

    /**
     * The assisted factory supplies the `SavedStateHandle` at creation, while the application and
     * dispatcher are injected.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): FastStartFormViewModel
    }
}
