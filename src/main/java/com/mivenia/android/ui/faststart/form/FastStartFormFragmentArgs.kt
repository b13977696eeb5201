/*
 * Carries the fast-start form screen's two navigation arguments, a nullable Form and a trial-flow
 * flag, into and out of a Bundle. toBundle and fromBundle must use the same keys, "form" and
 * "is_trial_flow".
 */
package com.mivenia.android.ui.faststart.form

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mivenia.android.lib_base_data.persistence.model.form.Form
import java.io.Serializable

data class FastStartFormFragmentArgs(
    val form: Form?,
    val isTrialFlow: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Form is stored as a Parcelable when its class implements Parcelable, otherwise as a
        // Serializable, and the call throws if it implements neither.
        if (Parcelable::class.java.isAssignableFrom(Form::class.java)) {
            result.putParcelable("form", this.form as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Form::class.java)) {
            result.putSerializable("form", this.form as Serializable?)
        } else {
            throw UnsupportedOperationException(Form::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("is_trial_flow", this.isTrialFlow)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FastStartFormFragmentArgs {
            // The class loader is set on the bundle before reading so that the stored Form can be
            // rebuilt from it.
            bundle.classLoader = FastStartFormFragmentArgs::class.java.classLoader
            val form: Form?
            if (bundle.containsKey("form")) {
                if (!Parcelable::class.java.isAssignableFrom(Form::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Form::class.java)) {
                    throw UnsupportedOperationException(Form::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                form = bundle.get("form") as Form?
            } else {
                throw IllegalArgumentException("Required argument \"form\" is missing and does not have an android:defaultValue")
            }

            val isTrialFlow: Boolean
            if (bundle.containsKey("is_trial_flow")) {
                isTrialFlow = bundle.getBoolean("is_trial_flow")
            } else {
                throw IllegalArgumentException("Required argument \"is_trial_flow\" is missing and does not have an android:defaultValue")
            }

            return FastStartFormFragmentArgs(form, isTrialFlow)
        }
    }
}
