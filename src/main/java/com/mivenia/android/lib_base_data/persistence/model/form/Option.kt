/*
 * Holds a bindable option name and a position, where equality and hashing depend only on the name,
 * so options "A" at 0 and "A" at 3 are equal.
 */
package com.mivenia.android.lib_base_data.persistence.model.form

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class Option (
        @Bindable var name : String,
        var position : Int
) : BaseObservable() {
    override fun equals(other: Any?): Boolean {
        return if (other is Option) {
            this.name == other.name
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }


}
