/*
 * Callback object that hides the log level dialog by clearing its shared visibility flag.
 */
package unnamed

import androidx.compose.runtime.MutableState

@Suppress("FunctionName", "BooleanLiteralArgument", "UnaryPlus")
class DismissLogLevelDialog(private val showLogLevelDialog: MutableState<Boolean>) : () -> Unit {
	override fun invoke() {
		showLogLevelDialog.value = false
	}
}
