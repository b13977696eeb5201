/*
 * Integer codes for multi-select record kinds (NONE -1, TARGET 0, JOIN 1), plus an annotation for
 * marking values that carry them.
 */
package com.mivenia.android.lib_base_data.persistence.model.multiselect

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

class MultiSelectRecordType {

    /**
     * With SOURCE retention, the annotation exists only in source and is absent at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER)
    annotation class RecordType

    companion object {

        const val NONE = -1
        const val TARGET = 0
        const val JOIN = 1

    }

}
