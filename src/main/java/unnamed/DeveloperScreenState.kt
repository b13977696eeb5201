/*
 * Each function only reads or assigns the value of a Compose MutableState that the caller passes
 * in, so the holders live with whoever created them. Assigning a value lets composables that read
 * that holder recompose; no value is checked or changed here.
 */
package unnamed

import androidx.compose.runtime.MutableState
import java.io.File

// Reads and writes of the developer screen's state holders, used by its click actions.

internal fun readScreen(currentScreen: MutableState<Screen>): Screen = currentScreen.value

internal fun writeScreen(currentScreen: MutableState<Screen>, screen: Screen) {
    currentScreen.value = screen
}

internal fun readSelectedLogFile(selectedLogFile: MutableState<File?>): File? = selectedLogFile.value

/**
 * Passing null clears the chosen file.
 */
internal fun writeSelectedLogFile(selectedLogFile: MutableState<File?>, file: File?) {
    selectedLogFile.value = file
}

internal fun writeShowLogFilesDialog(showLogFilesDialog: MutableState<Boolean>, show: Boolean) {
    showLogFilesDialog.value = show
}

internal fun writeShowLogLevelDialog(showLogLevelDialog: MutableState<Boolean>, show: Boolean) {
    showLogLevelDialog.value = show
}

internal fun writeShowDeleteLogsConfirmationDialog(showDeleteLogsConfirmationDialog: MutableState<Boolean>, show: Boolean) {
    showDeleteLogsConfirmationDialog.value = show
}
