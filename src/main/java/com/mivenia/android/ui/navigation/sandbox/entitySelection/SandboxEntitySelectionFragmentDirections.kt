/*
 * Builds the two navigation actions from the entity-selection screen to filter selection, one per
 * destination id. The class and both action types are private, so callers get them only through
 * the companion factory functions as plain NavDirections. Each action returns its action id and,
 * on getArguments, packs the SandboxFilterSelectionItems under the key filterSelectionItems, as a
 * Parcelable or a Serializable depending on what that class implements.
 */
package com.mivenia.android.ui.navigation.sandbox.entitySelection

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.mivenia.android.R
import com.mivenia.android.ui.navigation.sandbox.filter.SandboxFilterSelectionItems
import java.io.Serializable

@StabilityInferred(parameters = 0)
class SandboxEntitySelectionFragmentDirections private constructor() {
    /**
     * As a data class, two actions built from equal items compare equal.
     */
    private data class ActionSandboxEntitySelectionFragmentToSandboxFilterSelectionDialogFragment(
            val filterSelectionItems: SandboxFilterSelectionItems
    ): NavDirections {
        override fun getActionId(): Int =
                R.id.action_sandboxEntitySelectionFragment_to_sandboxFilterSelectionDialogFragment

        /**
         * A new Bundle is built on each call, holding the single filterSelectionItems entry.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The check tests the declared class, not the instance, so every call takes the same
            // branch; Parcelable wins if the class implements both.
            if (Parcelable::class.java.isAssignableFrom(SandboxFilterSelectionItems::class.java)) {
                result.putParcelable("filterSelectionItems", this.filterSelectionItems as
                        Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SandboxFilterSelectionItems::class.java)) {
                result.putSerializable("filterSelectionItems", this.filterSelectionItems as
                        Serializable)
            } else {
                // Thrown when arguments are requested, not when the action is built, if the class
                // implements neither interface.
                throw UnsupportedOperationException(SandboxFilterSelectionItems::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Packs its arguments exactly as the dialog action does; only the action id differs.
     */
    private data class ActionSandboxEntitySelectionFragmentToSandboxFilterSelectionFragment(
            val filterSelectionItems: SandboxFilterSelectionItems
    ): NavDirections {
        override fun getActionId(): Int =
                R.id.action_sandboxEntitySelectionFragment_to_sandboxFilterSelectionFragment

        /**
         * Kept in step with the dialog action's getArguments so both destinations read
         * filterSelectionItems the same way.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(SandboxFilterSelectionItems::class.java)) {
                result.putParcelable("filterSelectionItems", this.filterSelectionItems as
                        Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SandboxFilterSelectionItems::class.java)) {
                result.putSerializable("filterSelectionItems", this.filterSelectionItems as
                        Serializable)
            } else {
                throw UnsupportedOperationException(SandboxFilterSelectionItems::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * Returns the dialog action typed as NavDirections, hiding its private class.
         */
        fun actionSandboxEntitySelectionFragmentToSandboxFilterSelectionDialogFragment(filterSelectionItems: SandboxFilterSelectionItems):
                NavDirections =
                ActionSandboxEntitySelectionFragmentToSandboxFilterSelectionDialogFragment(filterSelectionItems)

        /**
         * Returns the other filter-selection action, typed as NavDirections in the same way.
         */
        fun actionSandboxEntitySelectionFragmentToSandboxFilterSelectionFragment(filterSelectionItems: SandboxFilterSelectionItems):
                NavDirections =
                ActionSandboxEntitySelectionFragmentToSandboxFilterSelectionFragment(filterSelectionItems)
    }
}
