/*
 * Extension functions that fill the field-details bottom sheet from a FormElement, or a blank
 * state when none is given. updateUI maps the element's meta type name to a FieldTypeView, shows
 * its label, icon and text, and inflates that type's layout into typeContainer. Checkbox and
 * dropdown types also reveal the choices section through setupCheckboxOptions. displayError flags
 * a missing field name and expands the sheet, and updateOptions pushes a new option list into the
 * checkbox list's adapter.
 */
package com.mivenia.android.ui.faststart.form

import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mivenia.android.R
import com.mivenia.android.databinding.FastStartFormFieldDetailsBinding
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement
import com.mivenia.android.lib_base_data.persistence.model.form.Option
import com.mivenia.android.lib_base_ui.ext.show
import com.mivenia.android.lib_base_ui.util.TTNormsRegular
import com.mivenia.android.ui.faststart.form.FastStartFormEditBottomSheet.FieldTypeView

fun FastStartFormFieldDetailsBinding.updateUI(
    formElement: FormElement?,
    onClickListener: View.OnClickListener
) {
    val layoutInflater = LayoutInflater.from(root.context)
    // A null element is a new field: there is no delete button, and getFieldTypeView(null)
    // supplies the default type.
    if (formElement == null) {
        deleteFieldButton.show(false)
        val typeView = FieldTypeView.getFieldTypeView(null)
        fieldTypeText.text = typeView.value
        // addView appends, so each call adds another type layout and nothing here removes earlier
        // ones.
        val layout = layoutInflater.inflate(typeView.layout, null)
        typeContainer.addView(layout)
    } else {
        val fieldMetaType = formElement.fieldMetaType
        val fieldTypeView =
            FieldTypeView.getFieldTypeView(fieldMetaType?.getName())

        deleteFieldButton.show(true)
        // An empty name leaves the label as it is.
        if (formElement.name.isNotEmpty()) {
            labelText.setText(formElement.name)
            // Setting the selection in a posted runnable runs it after the text is applied, so the
            // cursor lands at the end; for a five-character name it sits at position 5.
            labelText.post {
                labelText.text?.let {
                    labelText.setSelection(it.length)
                }
            }
        }

        fieldTypeIcon.setImageDrawable(fieldMetaType?.icon)
        fieldTypeText.text = fieldTypeView.value
        typeContainer.addView(layoutInflater.inflate(fieldTypeView.layout, null))

        // Only CHECKBOX and DROPDOWN show the choices list and the add-choice row; every other
        // type hides both.
        when (fieldTypeView) {
            FieldTypeView.CHECKBOX, FieldTypeView.DROPDOWN -> {
                setupCheckboxOptions(onClickListener)
            }

            else -> {
                choicesWrapper.show(false)
                newChoiceLayoutContainer.show(false)
            }
        }
    }
}

fun FastStartFormFieldDetailsBinding.setupCheckboxOptions(onClickListener: View.OnClickListener) {
    newChoiceLayoutContainer.setOnClickListener(onClickListener)
    choicesWrapper.show(true)
    newChoiceLayoutContainer.show(true)
    choiceNameTextView.typeface = TTNormsRegular
    labelText.typeface = TTNormsRegular
}

/**
 * Sets the error on the label container and, when a behavior is given, expands the sheet so the
 * error can be seen; a null behavior only sets the error.
 */
fun FastStartFormFieldDetailsBinding.displayError(behavior: BottomSheetBehavior<*>?) {
    labelTextContainer.error =
        root.context.getString(R.string.enter_a_field_name_error)
    behavior?.run {
        state = BottomSheetBehavior.STATE_EXPANDED
    }
}

/**
 * Does nothing if the binding is null or the list's adapter is not this checkbox adapter. An empty
 * list forces a full redraw. A non-empty list marks rows 0 to size-1 as changed, so three options
 * refresh rows 0, 1 and 2. A null list takes the range branch with a count of zero.
 */
fun FastStartFormFieldDetailsBinding?.updateOptions(list: MutableList<Option>?) {
    (this?.checkboxList?.adapter as? FastStartBottomSheetCheckboxRecyclerAdapter)?.run {
        submitList(list)
        if (list?.isEmpty() == true) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeChanged(0, list?.size ?: 0)
        }
    }
}
