/*
 * Shows the delete-logs confirmation dialog by setting its shared visibility flag to true.
 */
package unnamed

import androidx.compose.runtime.MutableState

private class OpenDeleteLogsDialogAction(
    private val showDeleteLogsConfirmationDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        writeShowDeleteLogsConfirmationDialog(showDeleteLogsConfirmationDialog, true)
    }
}
