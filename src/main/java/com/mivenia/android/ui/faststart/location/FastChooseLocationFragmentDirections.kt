/*
 * Builds the two navigation actions that leave the choose-location screen, one to the list screen
 * and one to the loading screen. Each action is a private data class. Its getActionId returns the
 * navigation resource id, and its getArguments packs the fields into a new Bundle under fixed
 * keys. Callers get instances only through the companion factory functions, which return them
 * typed as NavDirections. The private constructor prevents instances of the outer class, and
 * data-class equality makes two actions with equal arguments compare equal.
 */
package com.mivenia.android.ui.faststart.location

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mivenia.android.R
import com.mivenia.android.ui.faststart.list.FastStartListItems
import com.mivenia.android.ui.faststart.loading.FastStartLoadingType
import com.mivenia.android.ui.faststart.upload.RetryCallback
import java.io.Serializable

class FastChooseLocationFragmentDirections private constructor() {
    /**
     * Both fields are non-null, so the list screen always receives a title and a list.
     */
    private data class ActionFastStartChooseLocationFragmentToFastStartListFragment(
        val fastStartTitle: String,
        val fastStartListItems: FastStartListItems
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_fastStartChooseLocationFragment_to_fastStartListFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("fastStartTitle", this.fastStartTitle)
            // Unlike FastChooseLocationFragmentArgs, this branch chain ends in a throw. If the
            // type implements neither interface, the failure surfaces when getArguments runs
            // during navigation, not when the action is created.
            if (Parcelable::class.java.isAssignableFrom(FastStartListItems::class.java)) {
                result.putParcelable("fastStartListItems",
                        this.fastStartListItems as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FastStartListItems::class.java)) {
                result.putSerializable("fastStartListItems",
                        this.fastStartListItems as Serializable)
            } else {
                throw UnsupportedOperationException(FastStartListItems::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * The loading type and the flag are required, while the callback may be null.
     */
    private data class ActionFastStartChooseLocationFragmentToFastStartLoadingFragment(
        val fastStartLoadingType: FastStartLoadingType,
        val isTrialFlow: Boolean,
        val callback: RetryCallback?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_fast_start_choose_location_fragment_to_fast_start_loading_fragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(FastStartLoadingType::class.java)) {
                result.putParcelable("fastStartLoadingType",
                        this.fastStartLoadingType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FastStartLoadingType::class.java)) {
                result.putSerializable("fastStartLoadingType",
                        this.fastStartLoadingType as Serializable)
            } else {
                throw UnsupportedOperationException(FastStartLoadingType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Uses the same "is_trial_flow" key string as FastChooseLocationFragmentArgs.
            result.putBoolean("is_trial_flow", this.isTrialFlow)
            if (Parcelable::class.java.isAssignableFrom(RetryCallback::class.java)) {
                // The choice depends on the declared RetryCallback type, so a null callback is
                // still stored, as null, under "callback".
                result.putParcelable("callback", this.callback as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(RetryCallback::class.java)) {
                result.putSerializable("callback", this.callback as Serializable?)
            } else {
                // Throws even when the callback is null if RetryCallback implements neither
                // interface, because the check ignores the value.
                throw UnsupportedOperationException(RetryCallback::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * Returns the private class as NavDirections, so callers pass it straight to navigation
         * and cannot read its fields.
         */
        fun actionFastStartChooseLocationFragmentToFastStartListFragment(
            fastStartTitle: String,
            fastStartListItems: FastStartListItems
        ): NavDirections =
            ActionFastStartChooseLocationFragmentToFastStartListFragment(fastStartTitle,
                fastStartListItems)

        /**
         * The flag and callback pass through unchanged and are only serialized when getArguments
         * is called.
         */
        fun actionFastStartChooseLocationFragmentToFastStartLoadingFragment(
            fastStartLoadingType: FastStartLoadingType,
            isTrialFlow: Boolean,
            callback: RetryCallback?
        ): NavDirections =
            ActionFastStartChooseLocationFragmentToFastStartLoadingFragment(fastStartLoadingType,
                isTrialFlow, callback)
    }
}
