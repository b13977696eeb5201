/*
 * Opens one log file's details: closes the log files dialog, records the chosen file, then
 * switches the shared screen state to log details.
 */
package unnamed

import androidx.compose.runtime.MutableState
import java.io.File

internal class OpenLogDetailsAction(
    private val file: File,
    private val showLogFilesDialog: MutableState<Boolean>,
    private val selectedLogFile: MutableState<File?>,
    private val currentScreen: MutableState<Screen>,
) : () -> Unit {
    override fun invoke() {
        writeShowLogFilesDialog(showLogFilesDialog, false)
        writeSelectedLogFile(selectedLogFile, file)
        writeScreen(currentScreen, Screen.LogDetails)
    }
}
