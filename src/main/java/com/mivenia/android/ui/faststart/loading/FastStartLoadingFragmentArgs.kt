/*
 * Navigation arguments for the loading screen, stored in a Bundle under the keys
 * "fastStartLoadingType", "is_trial_flow" and "callback". toBundle writes the three values and
 * fromBundle reads them back with the same keys. The type checks run at runtime on the declared
 * classes and pick the Parcelable or Serializable put call. fromBundle requires all three keys and
 * a non-null type, but accepts a null callback.
 */
package com.mivenia.android.ui.faststart.loading

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.mivenia.android.ui.faststart.upload.RetryCallback

import java.io.Serializable

data class FastStartLoadingFragmentArgs(
        val fastStartLoadingType: FastStartLoadingType,
        val isTrialFlow: Boolean,
        val callback: RetryCallback?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first. For example, an enum type that is not Parcelable fails this
        // check, passes the Serializable one, and is stored with putSerializable.
        if (Parcelable::class.java.isAssignableFrom(FastStartLoadingType::class.java)) {
            result.putParcelable("fastStartLoadingType", this.fastStartLoadingType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FastStartLoadingType::class.java)) {
            result.putSerializable("fastStartLoadingType", this.fastStartLoadingType as Serializable)
        } else {
            // Reached only when the type is neither Parcelable nor Serializable, so no bundle can
            // be built for these args.
            throw UnsupportedOperationException(FastStartLoadingType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // The bundle key is "is_trial_flow" rather than the property name, and fromBundle reads
        // the same key.
        result.putBoolean("is_trial_flow", this.isTrialFlow)
        if (Parcelable::class.java.isAssignableFrom(RetryCallback::class.java)) {
            // The cast is nullable, so a null callback is still written under the key; that keeps
            // containsKey true and fromBundle accepts it.
            result.putParcelable("callback", this.callback as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RetryCallback::class.java)) {
            result.putSerializable("callback", this.callback as Serializable?)
        } else {
            throw UnsupportedOperationException(RetryCallback::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FastStartLoadingFragmentArgs {
            // Sets this class's loader on the bundle so custom Parcelable or Serializable values
            // can be unmarshalled when they are read below.
            bundle.setClassLoader(FastStartLoadingFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("fastStartLoadingType")) {
                throw IllegalArgumentException("Required argument \"fastStartLoadingType\" is missing and does not have an android:defaultValue")
            } else {
                val fastStartLoadingType: FastStartLoadingType?
                if (!Parcelable::class.java.isAssignableFrom(FastStartLoadingType::class.java) && !Serializable::class.java.isAssignableFrom(FastStartLoadingType::class.java)) {
                    throw UnsupportedOperationException(FastStartLoadingType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // A missing key is ruled out above, so a null here means an explicit null
                    // value, which is rejected on the next line.
                    fastStartLoadingType = bundle["fastStartLoadingType"] as FastStartLoadingType?
                    if (fastStartLoadingType == null) {
                        throw IllegalArgumentException("Argument \"fastStartLoadingType\" is marked as non-null but was passed a null value.")
                    } else if (!bundle.containsKey("is_trial_flow")) {
                        throw IllegalArgumentException("Required argument \"is_trial_flow\" is missing and does not have an android:defaultValue")
                    } else {
                        val isTrialFlow = bundle.getBoolean("is_trial_flow")
                        // The key must be present even though its value may be null, so the args
                        // have to be built with toBundle or written with an explicit null.
                        if (!bundle.containsKey("callback")) {
                            throw IllegalArgumentException("Required argument \"callback\" is missing and does not have an android:defaultValue")
                        } else if (!Parcelable::class.java.isAssignableFrom(RetryCallback::class.java) && !Serializable::class.java.isAssignableFrom(RetryCallback::class.java)) {
                            throw UnsupportedOperationException(RetryCallback::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        } else {
                            // A stored null gives a null callback, and the fragment's retry button
                            // then does nothing.
                            return FastStartLoadingFragmentArgs(fastStartLoadingType, isTrialFlow, bundle["callback"] as RetryCallback?)
                        }
                    }
                }
            }
        }
    }
}
