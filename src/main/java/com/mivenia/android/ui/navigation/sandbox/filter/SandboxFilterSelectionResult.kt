/*
 * Results a dispatcher reports while loading sandbox filter apps: a loading marker, the loaded
 * parent group, or the failure's throwable.
 */
package com.mivenia.android.ui.navigation.sandbox.filter

import com.mivenia.android.lib_base_ui.mvi.MviResult

sealed class SandboxFilterSelectionResult : MviResult {

    object AppsLoading : SandboxFilterSelectionResult()
    data class AppsLoaded(val sandboxFilterSelectionParent: SandboxFilterSelectionParent) : SandboxFilterSelectionResult()
    data class AppsLoadFailure(val throwable: Throwable) : SandboxFilterSelectionResult()
}
