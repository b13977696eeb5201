/*
 * Holds the two navigation arguments for the list screen and converts them to and from a `Bundle`
 * under the keys "fastStartTitle" and "fastStartListItems". `fromBundle` checks that each key is
 * present and non-null before building the instance, and throws `IllegalArgumentException`
 * otherwise. `toBundle` stores the title as a string and picks Parcelable or Serializable storage
 * for the items based on their runtime type.
 */
package com.mivenia.android.ui.faststart.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Navigation argument for the FastStart list fragment.
 */
data class FastStartListFragmentArgs(
    val fastStartTitle: String,
    val fastStartListItems: FastStartListItems,
) : NavArgs {
    @Suppress("CyclomaticComplexMethod", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FastStartListFragmentArgs {
            // Sets the class loader so the custom items type can be unmarshalled when it is read
            // below.
            bundle.classLoader = FastStartListFragmentArgs::class.java.classLoader
            // A missing key and a key present with a null value are separate cases, but both end
            // in `IllegalArgumentException`, each with its own message.
            if (!bundle.containsKey("fastStartTitle")) {
                throw IllegalArgumentException(
                    "Required argument \"fastStartTitle\" is missing and does not have an android:defaultValue",
                )
            }
            val fastStartTitle = bundle.getString("fastStartTitle") ?: throw IllegalArgumentException(
                "Argument \"fastStartTitle\" is marked as non-null but was passed a null value.",
            )
            if (!bundle.containsKey("fastStartListItems")) {
                throw IllegalArgumentException(
                    "Required argument \"fastStartListItems\" is missing and does not have an android:defaultValue",
                )
            }
            // The check uses the class, not the stored value, so a type that is neither Parcelable
            // nor Serializable makes every call throw, whatever the bundle holds.
            if (!Parcelable::class.java.isAssignableFrom(FastStartListItems::class.java) &&
                !Serializable::class.java.isAssignableFrom(FastStartListItems::class.java)
            ) {
                throw UnsupportedOperationException(
                    FastStartListItems::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            // A stored value of another type fails the cast with `ClassCastException`, not the
            // null-value error below.
            val fastStartListItems = bundle.get("fastStartListItems") as FastStartListItems?
                ?: throw IllegalArgumentException(
                    "Argument \"fastStartListItems\" is marked as non-null but was passed a null value.",
                )
            return FastStartListFragmentArgs(fastStartTitle, fastStartListItems)
        }
    }

    /**
     * Converts navigation arguments into a [Bundle] that can be passed to a [Fragment].
     */
    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("fastStartTitle", fastStartTitle)
        // Parcelable is checked first, so a type that implements both is stored as a parcelable.
        // `fromBundle` reads it back through the untyped `get`, so either form round-trips.
        if (Parcelable::class.java.isAssignableFrom(FastStartListItems::class.java)) {
            result.putParcelable("fastStartListItems", fastStartListItems as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FastStartListItems::class.java)) {
            result.putSerializable("fastStartListItems", fastStartListItems as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(
                FastStartListItems::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        return result
    }
}
