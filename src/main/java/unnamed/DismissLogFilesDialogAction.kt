/*
 * Closes the log files dialog by writing false to its shared visibility state.
 */
package unnamed

import androidx.compose.runtime.MutableState

private class DismissLogFilesDialogAction(private val showLogFilesDialog: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        writeShowLogFilesDialog(showLogFilesDialog, false)
    }
}
