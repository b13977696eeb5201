/*
 * Closes the delete-logs confirmation dialog by setting its shared visibility flag to false,
 * without deleting anything.
 */
package unnamed

import androidx.compose.runtime.MutableState

private class DismissDeleteLogsDialogAction(
    private val showDeleteLogsConfirmationDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        writeShowDeleteLogsConfirmationDialog(showDeleteLogsConfirmationDialog, false)
    }
}
