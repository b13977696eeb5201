/*
 * Turns a back tap into either system back navigation or a return from log details to the main
 * screen.
 */
package unnamed

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.MutableState

internal class BackClickAction(
    private val onBackPressedDispatcher: OnBackPressedDispatcher?,
    private val currentScreen: MutableState<Screen>,
) : () -> Unit {
    override fun invoke() {
        when (readScreen(currentScreen)) {
            // A null dispatcher makes this a no-op.
            Screen.Main -> onBackPressedDispatcher?.onBackPressed()
            Screen.LogDetails -> writeScreen(currentScreen, Screen.Main)
            else -> Unit
        }
    }
}
