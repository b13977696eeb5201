/*
 * Carries the entity-selection screen's two navigation arguments and converts them to and from a
 * Bundle under the keys accountId and accountName. toBundle writes both values. fromBundle reads
 * them back and throws IllegalArgumentException when either key is absent or accountName is stored
 * as null, so a bundle made by toBundle always reads back.
 */
package com.mivenia.android.ui.navigation.sandbox.entitySelection

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class SandboxEntitySelectionFragmentArgs(
        val accountId: Long,
        val accountName: String
): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("accountId", this.accountId)
        result.putString("accountName", this.accountName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SandboxEntitySelectionFragmentArgs {
            // Sets the loader the bundle uses for any values it has to unparcel.
            bundle.setClassLoader(SandboxEntitySelectionFragmentArgs::class.java.classLoader)
            val __accountId : Long
            if (bundle.containsKey("accountId")) {
                __accountId = bundle.getLong("accountId")
            } else {
                throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
            }
            // Nullable here because getString can return null even when the key exists.
            val __accountName : String?
            if (bundle.containsKey("accountName")) {
                __accountName = bundle.getString("accountName")
                // containsKey is true for a stored null, so null needs its own check before the
                // non-null constructor.
                if (__accountName == null) {
                    throw IllegalArgumentException("Argument \"accountName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountName\" is missing and does not have an android:defaultValue")
            }
            return SandboxEntitySelectionFragmentArgs(__accountId, __accountName)
        }
    }
}
