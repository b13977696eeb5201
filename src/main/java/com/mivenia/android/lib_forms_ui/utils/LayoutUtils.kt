/*
 * Picks drawing resources for a form field: a layout resource chosen by the element's field meta
 * type, and a title background color int parsed from the element's hex string. Both functions fall
 * back to a default: the unknown-type layout, or the white color resource.
 */
package com.mivenia.android.lib_forms_ui.utils

import android.content.Context

import androidx.core.content.ContextCompat

import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement
import com.mivenia.android.lib_forms_ui.R

/**
 * Any meta type not listed gets the unknown-type layout, and IDENTIFIER shares the short-answer
 * layout.
 */
fun getFieldLayout(formElement: FormElement) = when (formElement.fieldMetaType) {
    ProjectionFieldType.TEXT_WIDGET_FIELD_TYPE -> R.layout.form_field_text_widget
    ProjectionFieldType.SHORT_ANSWER_FIELD_TYPE -> R.layout.form_field_shortanswer
    ProjectionFieldType.PARAGRAPH_FIELD_TYPE -> R.layout.form_field_paragraph
    ProjectionFieldType.DATE_FIELD_TYPE -> R.layout.form_field_date
    ProjectionFieldType.DATETIME_FIELD_TYPE -> R.layout.form_field_datetime
    ProjectionFieldType.DROPDOWN_FIELD_TYPE -> R.layout.form_field_dropdown
    // More than six choices use the dialog layout, so six choices stay inline and seven open a
    // dialog.
    ProjectionFieldType.CHECKBOX_FIELD_TYPE -> if (formElement.choices.size > 6) {
        R.layout.form_field_checkbox_dialog
    } else {
        R.layout.form_field_checkbox_inline
    }
    ProjectionFieldType.NUMBER_FIELD_TYPE -> R.layout.form_field_number
    ProjectionFieldType.IMAGE_FIELD_TYPE -> R.layout.form_field_image
    ProjectionFieldType.CURRENCY_FIELD_TYPE -> R.layout.form_field_currency
    ProjectionFieldType.PERCENTAGE_FIELD_TYPE -> R.layout.form_field_percentage
    ProjectionFieldType.EMAIL_FIELD_TYPE -> R.layout.form_field_email
    ProjectionFieldType.URL_FIELD_TYPE -> R.layout.form_field_url
    ProjectionFieldType.DOCUMENT_FIELD_TYPE -> R.layout.form_field_document
    ProjectionFieldType.RELATIONSHIP_FIELD_TYPE -> R.layout.form_field_relationship
    ProjectionFieldType.USER_FIELD_TYPE -> R.layout.form_field_user
    ProjectionFieldType.USER_GROUP_FIELD_TYPE -> R.layout.form_field_user_group
    ProjectionFieldType.AUTOINCREMENT_FIELD_TYPE -> R.layout.form_field_autoincrement
    ProjectionFieldType.IDENTIFIER_FIELD_TYPE -> R.layout.form_field_shortanswer
    ProjectionFieldType.LOCATION_FIELD_TYPE -> R.layout.form_field_location
    ProjectionFieldType.LINK_WIDGET_FIELD_TYPE -> R.layout.form_link_widget
    ProjectionFieldType.CONTAINER_WIDGET_FIELD_TYPE -> R.layout.form_container_layout
    ProjectionFieldType.VIEW_CONTAINER_WIDGET_FIELD_TYPE -> R.layout.form_child_view_container_layout
    ProjectionFieldType.MULTISELECT -> R.layout.form_field_multiselect
    else -> R.layout.form_field_unknown_type
}

fun getTitleBackgroundColor(formElement: FormElement, context: Context) =
    if (!formElement.gettitleBackgroundColor().isNullOrEmpty()) {
        try {
            // The '#' is stripped and the rest is parsed as hex. Subtracting 16777216 (0x1000000)
            // from an RRGGBB value sets the alpha byte to opaque: "ffffff" gives -1 (0xFFFFFFFF,
            // opaque white), and "000000" gives 0xFF000000 (opaque black).
            formElement.gettitleBackgroundColor().replace("#", "").toLong(16)
                .toInt() - 16777216

        } catch (exception: NumberFormatException) {
            // Text that is not valid hex, such as "red", throws NumberFormatException and falls
            // back to white.
            ContextCompat.getColor(context, R.color.white)
        }

    } else {
        // A null or empty color string also yields white.
        ContextCompat.getColor(context, R.color.white)
    }
