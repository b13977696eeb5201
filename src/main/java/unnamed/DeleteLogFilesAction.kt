/*
 * Deletes log files through the view model, then reloads the shown list and closes the delete
 * confirmation dialog.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.mivenia.android.ui.navigation.developer.DeveloperViewModel
import java.io.File

private class DeleteLogFilesAction(
    private val viewModel: DeveloperViewModel,
    private val logFiles: MutableState<List<File>>,
    private val showDeleteLogsConfirmationDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteLogFiles()
        // The list is read again after deleting so it matches what the view model now reports.
        refreshLogFiles(viewModel, logFiles)
        writeShowDeleteLogsConfirmationDialog(showDeleteLogsConfirmationDialog, false)
    }
}

/**
 * Reloads the list of log files from the view model.
 */
internal fun refreshLogFiles(viewModel: DeveloperViewModel, logFiles: MutableState<List<File>>) {
    // Assigning value notifies readers of the state.
    logFiles.value = viewModel.getLogFiles()
}
