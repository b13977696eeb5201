/*
 * Wraps the screen's one required navigation argument, the filter item list, for passing to and
 * from a Bundle under the key filterSelectionItems. fromBundle and toBundle must use the same key.
 * fromBundle rejects a missing key or a null value.
 */
package com.mivenia.android.ui.navigation.sandbox.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class SandboxFilterSelectionFragmentArgs(
        val filterSelectionItems: SandboxFilterSelectionItems
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SandboxFilterSelectionFragmentArgs {

            // The bundle needs the app's class loader to rebuild the parcelled list type when it
            // is read.
            bundle.classLoader = SandboxFilterSelectionFragmentArgs::class.java.classLoader
            // There is no default value, so a missing key is an error rather than a fallback.
            if (!bundle.containsKey("filterSelectionItems")) {
                throw IllegalArgumentException("Required argument \"filterSelectionItems\" is missing and does not have an android:defaultValue")
            }

            // Only Parcelable or Serializable types can be stored in a Bundle, so any other type
            // is refused.
            if (!Parcelable::class.java.isAssignableFrom(SandboxFilterSelectionItems::class.java) && !Serializable::class.java.isAssignableFrom(SandboxFilterSelectionItems::class.java)) {
                throw UnsupportedOperationException(SandboxFilterSelectionItems::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null is rejected too, because the field is non-null.
            val filterSelectionItems = bundle["filterSelectionItems"] as SandboxFilterSelectionItems?
                    ?: throw IllegalArgumentException("Argument \"filterSelectionItems\" is marked as non-null but was passed a null value.")

            return SandboxFilterSelectionFragmentArgs(filterSelectionItems)
        }
    }

    fun toBundle(): Bundle {

        val result = Bundle()
        // Parcelable is checked first, so a type that is also Serializable, as ArrayList is, goes
        // in with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(SandboxFilterSelectionItems::class.java)) {
            result.putParcelable("filterSelectionItems", this.filterSelectionItems as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SandboxFilterSelectionItems::class.java)) {
            result.putSerializable("filterSelectionItems", this.filterSelectionItems as Serializable)
        } else {
            throw UnsupportedOperationException(SandboxFilterSelectionItems::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }
}
