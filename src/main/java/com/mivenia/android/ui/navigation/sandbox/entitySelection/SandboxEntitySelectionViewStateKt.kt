/*
 * Derives screen modes from the view state. Empty means not loading, no items and no pending
 * launch.
 */
package com.mivenia.android.ui.navigation.sandbox.entitySelection

fun SandboxEntitySelectionViewState.isEmptyState(): Boolean {
    return !isLoading && sandboxEntities.isEmpty() && !shouldLaunchSandbox
}

fun SandboxEntitySelectionViewState.isErrorState(): Boolean {
    // Null and empty messages both mean no error.
    return !errorMessage.isNullOrEmpty()
}
