/*
 * Callback that applies the chosen log level through the view model with the given context, then
 * hides the log level dialog by clearing its visibility flag.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.mivenia.android.ui.navigation.developer.DeveloperViewModel
import com.mivenia.android.ui.navigation.developer.LogLevel

@Suppress("FunctionName")
class SetLogLevelAndDismiss(
	val viewModel: DeveloperViewModel,
	val context: Context,
	val level: LogLevel,
	val showLogLevelDialog: MutableState<Boolean>,
) : () -> Unit {
	override fun invoke() {
		viewModel.setLogLevel(context, level)
		showLogLevelDialog.value = false
	}
}
