/*
 * Provides the short-answer text field on top of TextBasedFieldLayout. After the shared setup it
 * makes two changes: it prefills the input with the element's contents and hides an empty title.
 * Whether address links are shown is left to the form element.
 */
package com.mivenia.android.lib_forms_ui.fields

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.mivenia.android.lib_base_data.persistence.model.form.FormElement
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData
import com.mivenia.android.lib_forms_ui.R
import com.mivenia.android.lib_forms_ui.forms.FormFieldCallback
import com.mivenia.android.lib_forms_ui.utils.FormDataSource
import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator

class ShortAnswerFieldLayout(context: Context?, attrs: AttributeSet?) : TextBasedFieldLayout(context, attrs) {

    override fun initialize(
        formElement: FormElement,
        data: RecordData?,
        isEditable: Boolean,
        validator: XviaFieldValidator,
        formDataSource: FormDataSource,
        listener: FieldScriptListener,
        defaultValue: String?,
        applyDefaultValue: Boolean,
        fieldCallback: FormFieldCallback?
    ) {
        super.initialize(formElement, data, isEditable, validator, formDataSource, listener, defaultValue, applyDefaultValue, fieldCallback)
        // The contents prefill applies only to a fresh entry: existing record data, or a default
        // value that was applied, takes precedence over it.
        if (data == null && !wasDefaultValueApplied) {
            findViewById<TextView>(R.id.form_field_input)!!.text = formElement.contents
        }
        // An empty name removes the title view from the layout instead of leaving a blank line.
        if (formElement.name.isEmpty()) {
            findViewById<TextView>(R.id.form_field_title)!!.visibility = GONE
        }
    }

    override fun showAddressLinks(): Boolean {
        return formElement.showAddressLinks()
    }
}
