/*
 * Builds the NavDirections objects for the two actions that leave the fast-start form screen: one
 * goes to the choose-location screen and one to the list screen. Callers use only the companion
 * factory methods. Each method returns a private action class as the NavDirections interface. That
 * class pairs a fixed action id from R with a Bundle built fresh on each getArguments call. The
 * bundle keys written here must match the keys the destination screens read back.
 */
package com.mivenia.android.ui.faststart.form

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mivenia.android.R
import com.mivenia.android.lib_base_data.persistence.model.form.Form
import com.mivenia.android.ui.faststart.list.FastStartListItem
import com.mivenia.android.ui.faststart.list.FastStartListItems
import java.io.Serializable

/**
 * The constructor is private, so the class is never instantiated and only its companion methods
 * are used.
 */
class FastStartFormFragmentDirections private constructor() {
    /**
     * Only form is required; the selected item and list items default to null, and isTrialFlow
     * defaults to false.
     */
    private data class ActionFastStartFormFragmentToFastStartChooseLocationFragment(
        val form: Form,
        val fastStartSelectedItem: FastStartListItem? = null,
        val fastStartListItems: FastStartListItems? = null,
        val isTrialFlow: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_fastStartFormFragment_to_fast_start_choose_location_fragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // Form is non-null here, so it is cast without a nullable type, and a Form
                // implementing neither interface makes the call throw.
                if (Parcelable::class.java.isAssignableFrom(Form::class.java)) {
                    result.putParcelable("form", this.form as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Form::class.java)) {
                    result.putSerializable("form", this.form as Serializable)
                } else {
                    throw UnsupportedOperationException(Form::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Unlike form, the two optional items have no throwing else branch, so a type
                // implementing neither interface just leaves its key out. A null value is still
                // written under the key when the type qualifies.
                if (Parcelable::class.java.isAssignableFrom(FastStartListItem::class.java)) {
                    result.putParcelable("fastStartSelectedItem", this.fastStartSelectedItem as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(FastStartListItem::class.java)) {
                    result.putSerializable("fastStartSelectedItem", this.fastStartSelectedItem as Serializable?)
                }

                if (Parcelable::class.java.isAssignableFrom(FastStartListItems::class.java)) {
                    result.putParcelable("fastStartListItems", this.fastStartListItems as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(FastStartListItems::class.java)) {
                    result.putSerializable("fastStartListItems", this.fastStartListItems as Serializable?)
                }

                // The flag is always written, so the default false is stored explicitly rather
                // than left absent.
                result.putBoolean("is_trial_flow", this.isTrialFlow)
                return result
            }
    }

    private data class ActionFastStartFormFragmentToFastStartListFragment(
        val fastStartTitle: String,
        val fastStartListItems: FastStartListItems
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_fastStartFormFragment_to_fast_start_list_fragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The title is written as a String, while the list items must be non-null and
                // follow the same Parcelable-then-Serializable rule as form, throwing if neither
                // applies.
                result.putString("fastStartTitle", this.fastStartTitle)
                if (Parcelable::class.java.isAssignableFrom(FastStartListItems::class.java)) {
                    result.putParcelable("fastStartListItems", this.fastStartListItems as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FastStartListItems::class.java)) {
                    result.putSerializable("fastStartListItems", this.fastStartListItems as Serializable)
                } else {
                    throw UnsupportedOperationException(FastStartListItems::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }

    }

    companion object {
        /**
         * For example, calling this with only a form gives a bundle holding that form, null for
         * fastStartSelectedItem and fastStartListItems, and is_trial_flow set to false.
         */
        fun actionFastStartFormFragmentToFastStartChooseLocationFragment(
            form: Form,
            fastStartSelectedItem: FastStartListItem? = null,
            fastStartListItems: FastStartListItems? = null,
            isTrialFlow: Boolean = false
        ): NavDirections = ActionFastStartFormFragmentToFastStartChooseLocationFragment(
            form,
            fastStartSelectedItem,
            fastStartListItems,
            isTrialFlow
        )

        /**
         * Both arguments are required here and have no defaults, unlike the choose-location
         * action.
         */
        fun actionFastStartFormFragmentToFastStartListFragment(
            fastStartTitle: String, fastStartListItems: FastStartListItems
        ): NavDirections =
            ActionFastStartFormFragmentToFastStartListFragment(fastStartTitle, fastStartListItems)
    }
}
