/*
 * Shows the log level dialog by writing true to its shared visibility state.
 */
package unnamed

import androidx.compose.runtime.MutableState

private class OpenLogLevelDialogAction(private val showLogLevelDialog: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        writeShowLogLevelDialog(showLogLevelDialog, true)
    }
}
