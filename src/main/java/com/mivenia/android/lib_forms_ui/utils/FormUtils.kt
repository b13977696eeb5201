/*
 * Helpers that turn a FormElement into values for the form UI: numbered options from its choices,
 * fixed image-source flags, and an accessibility identifier.
 */
package com.mivenia.android.lib_forms_ui.utils

import com.mivenia.android.lib_base_data.persistence.model.form.FormElement
import com.mivenia.android.lib_base_data.persistence.model.form.Option

import java.util.HashMap

fun getChoicesToList(element: FormElement?): List<Option>? {
    return if (element != null) {
        if (element.choices != null) {
            var index = 0
            // Each choice gets its zero-based position, so choices a and b become Option(a, 0) and
            // Option(b, 1).
            element.choices.map {
                Option(it, index++)
            }
        } else {
            null
        }
    } else {
        null
    }
}

/**
 * The element is never read, so every call returns the same flags.
 */
fun getDefaultImageOptionsForMOFF(element: FormElement?): HashMap<String, Boolean> {
    return hashMapOf(Pair("camera", true), Pair("photoAlbum", true), Pair("signature", false), Pair("draw", false)
    )
}

/**
 * Uses labelName if set, otherwise name, and an empty string for a null element.
 */
fun getAccessibilityId(element: FormElement?): String {
    return if (element == null || element.labelName.isNullOrEmpty()) {
        element?.name ?: ""
    } else
        element.labelName
}
