/*
 * Compares filter selection parents for list diffing by equals alone, so the identity and content
 * checks give the same answer for each position pair.
 */
package com.mivenia.android.ui.navigation.sandbox.filter

import com.mivenia.android.lib_base_ui.widgets.DiffUtilCallback

class SandboxFilterSelectionDiffUtil : DiffUtilCallback<SandboxFilterSelectionParent>() {
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean = oldList[oldPosition] == newList[newPosition]

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean = oldList[oldPosition] == newList[newPosition]
}
