/*
 * Holds the integer kinds of load, search, refresh and selection, numbered 0 to 6, and an
 * annotation that limits parameters to these values.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

class MultiSelectIntentType {
    companion object {
        const val INITIAL_LOAD = 0
        const val TARGET_LOAD = 1
        const val JOIN_LOAD = 2
        const val SEARCH = 3
        const val REFRESH = 4
        const val TARGET_SELECT = 5
        const val JOIN_SELECT = 6
    }

    /**
     * SOURCE retention means only lint checks these values; the annotation is gone at runtime,
     * where any Int passes.
     */
    @IntDef(INITIAL_LOAD, TARGET_LOAD, JOIN_LOAD, SEARCH, REFRESH, TARGET_SELECT, JOIN_SELECT)
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
    annotation class IntentType
}
