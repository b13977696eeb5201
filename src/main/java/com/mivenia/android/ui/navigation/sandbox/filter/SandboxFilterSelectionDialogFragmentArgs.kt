/*
 * Converts the single required filterSelectionItems navigation argument between a Bundle and a
 * typed args object. fromBundle reads and checks the value under the key "filterSelectionItems",
 * and toBundle writes it back under the same key. Both sides must keep that key and the Parcelable
 * or Serializable choice in step, or a round trip through a Bundle fails.
 */
package com.mivenia.android.ui.navigation.sandbox.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Navigation arguments for [SandboxFilterSelectionDialogFragment].
 */
data class SandboxFilterSelectionDialogFragmentArgs(
    val filterSelectionItems: SandboxFilterSelectionItems
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SandboxFilterSelectionDialogFragmentArgs {
            // Sets the bundle's class loader to this class's loader before reading, so the stored
            // custom object can be unmarshalled.
            bundle.classLoader = SandboxFilterSelectionDialogFragmentArgs::class.java.classLoader
            val __filterSelectionItems: SandboxFilterSelectionItems?
            if (bundle.containsKey("filterSelectionItems")) {
                // The value is read only when the item type is Parcelable or Serializable; any
                // other type throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(SandboxFilterSelectionItems::class.java) ||
                    Serializable::class.java.isAssignableFrom(SandboxFilterSelectionItems::class.java)
                ) {
                    // A key that is present but holds null is rejected with
                    // IllegalArgumentException, because the property is non-null.
                    __filterSelectionItems =
                        bundle.get("filterSelectionItems") as SandboxFilterSelectionItems?
                            ?: throw IllegalArgumentException(
                                "Argument \"filterSelectionItems\" is marked as non-null but was passed a null value."
                            )
                } else {
                    throw UnsupportedOperationException(
                        SandboxFilterSelectionItems::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // A missing key also fails, since the argument has no default value to fall back
                // on.
                throw IllegalArgumentException(
                    "Required argument \"filterSelectionItems\" is missing and does not have an android:defaultValue"
                )
            }
            return SandboxFilterSelectionDialogFragmentArgs(__filterSelectionItems)
        }
    }

    /**
     * @return Bundle containing the nav args that can be passed to this destination (via safeArgs)
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is checked first, so a type that implements both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(SandboxFilterSelectionItems::class.java)) {
            __result.putParcelable(
                "filterSelectionItems",
                this.filterSelectionItems as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(SandboxFilterSelectionItems::class.java)) {
            __result.putSerializable(
                "filterSelectionItems",
                this.filterSelectionItems as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                SandboxFilterSelectionItems::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return __result
    }
}
