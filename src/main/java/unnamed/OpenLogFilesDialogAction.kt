/*
 * Shows the log files dialog by writing true to its shared visibility state.
 */
package unnamed

import androidx.compose.runtime.MutableState

private class OpenLogFilesDialogAction(private val showLogFilesDialog: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        writeShowLogFilesDialog(showLogFilesDialog, true)
    }
}
