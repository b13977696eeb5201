/*
 * Form field that shows a multi-choice checkbox answer as a short text preview and opens a
 * separate checkbox dialog to edit it. initialize runs the parent setup, then wires the launcher
 * field and fills the preview from the record's stored list, or from the form element's defaults
 * when there is none. Tapping the launcher packs the form element, a copy of the checked items and
 * the edit flag into a Bundle for the interactor, which must be set beforehand.
 * updateSelectedItemsPreview takes a new selection, replaces currentCheckedItems, rewrites both
 * texts and notifies value listeners.
 */
package com.mivenia.android.lib_forms_ui.fields

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import butterknife.BindString
import butterknife.BindView
import com.mivenia.android.lib_base_data.ext.equalLists
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData
import com.mivenia.android.lib_base_ui.widgets.XVEditText
import com.mivenia.android.lib_base_ui.widgets.XVTextView
import com.mivenia.android.lib_forms_ui.R
import com.mivenia.android.lib_forms_ui.R2
import com.mivenia.android.lib_forms_ui.forms.FormFieldCallback
import com.mivenia.android.lib_forms_ui.interfaces.DialogFragmentInteractor
import com.mivenia.android.lib_forms_ui.utils.FormDataSource
import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator

class CheckBoxDialogFieldLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : CheckBoxFieldLayout(context, attrs, defStyleAttr) {

    /**
     * Disabling also clears the launcher's background so it no longer looks like an input;
     * enabling only sets isEnabled.
     */
    override fun changeWriteability(writeable: Boolean) {
        if (writeable) {
            dialogLauncherEditText.isEnabled = true
        } else {
            dialogLauncherEditText.isEnabled = false
            dialogLauncherEditText.background = null
        }
    }

    /**
     * Tapping this field opens the dialog; its text holds the multi-line preview from
     * getRecordsSelectedText.
     */
    @BindView(R2.id.dialog_launcher_edit_text) internal lateinit var dialogLauncherEditText: XVEditText

    @BindView(R2.id.records_selected_text_view) internal lateinit var recordsSelectedTextView: XVTextView

    /**
     * Format string for the count line; it receives the number of selected items as its single
     * argument.
     */
    @BindString(R2.string.CHECKBOX_RECORDS_SELECTED_TEXT)
    internal lateinit var checkboxRecordsSelected: String

    /**
     * Must be set through setCheckboxDialogFragmentInteractor before the launcher is tapped,
     * because the touch handler reads it with no check.
     */
    private lateinit var checkboxDialogFragmentInteractor: DialogFragmentInteractor.CheckboxDialogFragmentInteractor

    override fun initContentDescriptionForContainer(formFieldName: String?){
        // If no view with this id is found, no content description is set.
        val layout = findViewById<View>(R.id.form_field_input_layout)
        val containerCD = resources.getString(R.string.generic_input_field_CD)
        layout?.contentDescription = String.format(containerCD, formFieldName)
    }

    fun updateSelectedItemsPreview(checkedItems: List<String>) {
        // The default-value icon is hidden only when equalLists finds the incoming selection
        // differs from the one held so far.
        if (!checkedItems.equalLists(currentCheckedItems)) {
            setDefaultValueIconVisibility(false)
        }

        // Reassigning the field creates a new list. When the caller passed currentCheckedItems
        // itself, checkedItems still points at the old list, so the loop below copies its items
        // instead of walking an empty list.
        currentCheckedItems = mutableListOf() // We reset the whole collection for this field
        // After the loop this equals checkedItems.size.
        selectedRecordsCountPreview = 0
        for (item in checkedItems) {
            currentCheckedItems.add(item)
            selectedRecordsCountPreview++
        }

        dialogLauncherEditText.setText(getRecordsSelectedText(
                count = checkedItems.size, checkboxValues = checkedItems))
        recordsSelectedTextView.text = String.format(
                checkboxRecordsSelected, selectedRecordsCountPreview.toString())

        // Listeners are told only after the stored items and both texts are updated.
        notifyListenersOnValueChange(answer)
    }

    /**
     * Builds the preview text of the selected records: one item per line, showing at most three
     * items followed by "..." when more than three are selected.
     */
    private fun getRecordsSelectedText(
            count: Int,
            checkboxValues: List<String>
    ): String {
        val builder = StringBuilder()
        var appendedCount = 0
        // count must not exceed checkboxValues.size, or the indexing throws; the only caller
        // passes the list's own size. Worked example: five values a to e give "a\nb\nc\n...",
        // while exactly three give "a\nb\nc" with no trailing line break.
        for (i in 0 until count) {
            val value = checkboxValues[i]
            // This check runs before appending, so at most three values ever appear.
            if (count > 3 && appendedCount == 3) {
                builder.append("...")
                break
            }
            builder.append(value)
            appendedCount++
            if (count != appendedCount) {
                builder.append("\n")
            }
        }
        return builder.toString()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDialogLauncherEditText() {
        dialogLauncherEditText.visibility = View.VISIBLE
        // Only ACTION_UP launches the dialog and consumes the event; other actions return false
        // and go to the edit text's own handling.
        dialogLauncherEditText.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {

                    val checkboxDialogFragmentArgs = Bundle()
                    checkboxDialogFragmentArgs.putSerializable("formElement", formElement)
                    // A new ArrayList is passed, so the bundle holds a snapshot that later changes
                    // to currentCheckedItems do not alter.
                    checkboxDialogFragmentArgs.putStringArrayList(
                            "originalCheckedItems", ArrayList(currentCheckedItems))
                    checkboxDialogFragmentArgs.putBoolean(
                            "canHumanEdit", canHumanEdit())

                    checkboxDialogFragmentInteractor
                            .onCheckboxDialogFragmentLaunch(checkboxDialogFragmentArgs)

                    true
                }
                else -> false
            }
        }
    }

    private fun initRecordsSelectedTextView(recordData: RecordData?) {
        recordsSelectedTextView.visibility = View.VISIBLE

        // With no record, the field starts from the form element's defaults.
        if (recordData == null) {
            originalValue = null

            handleDefaultValues(formElement)
            updateCurrentCheckedItemsForDialogFragment()
            // Passing currentCheckedItems itself means the change check compares the list with
            // itself before the list is rebuilt from it.
            updateSelectedItemsPreview(checkedItems = currentCheckedItems)

        } else {

            if (recordData.value is List<*>) {
                val listValue = recordData.value as List<String>
                originalValue = listValue

                // originalValue is non-null here even for an empty list, so only the stored items
                // are copied and no defaults are added to currentCheckedItems.
                updateCurrentCheckedItemsForDialogFragment()

                // An empty stored list still runs the default-value handling, but the preview
                // below is built from the stored list, not from currentCheckedItems.
                if (listValue.isEmpty()){
                    handleDefaultValues(formElement)
                }

                updateSelectedItemsPreview(checkedItems = originalValue!!)

            } else {
                // A non-list value counts as no value.
                originalValue = null

                handleDefaultValues(formElement)
                updateCurrentCheckedItemsForDialogFragment()
                updateSelectedItemsPreview(checkedItems = currentCheckedItems)
            }
        }
    }

    /**
     * The launcher is wired before the preview is filled; both steps use the bound views.
     */
    private fun initView(recordData: RecordData?) {
        initDialogLauncherEditText()
        initRecordsSelectedTextView(recordData)
    }

    /**
     * This function first checks to see if we have an originalValue for currentRecordData. If
     * this is null, we check if formElement has any default answers. We convert this into a String
     * array and update currentCheckedItems with it.
     *
     * We do this because we need to manage a copy of the current state of checked items before and
     * while they are making changes in the dialog fragment. We need to persist the state of the
     * currently checked items in memory to ensure that if anything changes, we start from the
     * state of the field right after exiting a record.
     */
    private fun updateCurrentCheckedItemsForDialogFragment() {
        // Items are appended, not replaced, so anything currentCheckedItems already held stays
        // ahead of them.
        if (originalValue != null) {
            currentCheckedItems.addAll(originalValue!!)
        } else if (convertDefaultValue() != null) {
            currentCheckedItems.addAll(convertDefaultValue()!!)
        }
    }

    override fun initialize(
            formElement: FormElement?,
            recordData: RecordData?,
            writeable: Boolean,
            validator: XviaFieldValidator?,
            fieldDataSource: FormDataSource?,
            fieldScriptListener: FieldScriptListener?,
            answer: List<String>?,
            option: Boolean,
            formFieldCallback: FormFieldCallback?
    ) {
        // initView runs after the parent setup, so it sees the formElement and other state that
        // super.initialize assigned.
        super.initialize(formElement, recordData, writeable, validator,
                fieldDataSource, fieldScriptListener, answer, option, formFieldCallback)

        initView(recordData)
    }

    override fun setAnswer(answer: List<String>?) {
        super.setAnswer(answer)
        // Refreshes the count line from selectedRecordsCountPreview as last set by
        // updateSelectedItemsPreview; this override does not recount.
        recordsSelectedTextView.text = String
                .format(checkboxRecordsSelected, selectedRecordsCountPreview)
    }

    /**
     * Call this before the user can tap the launcher.
     */
    fun setCheckboxDialogFragmentInteractor(
            listener: DialogFragmentInteractor.CheckboxDialogFragmentInteractor){
        this.checkboxDialogFragmentInteractor = listener
    }
}
