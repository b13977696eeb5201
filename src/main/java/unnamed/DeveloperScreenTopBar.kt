/*
 * Draws the developer screen's top bar: a back arrow at the start and a centered title, both
 * tinted with the toolbar color. The arrow's tap goes to BackClickAction, which may change the
 * shared currentScreen state. The title is chosen from that same state, so a screen change also
 * updates the title on recomposition.
 */
package unnamed

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivenia.android.R
import java.io.File

/**
 * Holds the screen and selected-file states by reference, so reads inside invoke are tracked by
 * Compose.
 */
private class DeveloperScreenTopBar(
    private val toolbarTextColor: Color,
    private val onBackPressedDispatcher: OnBackPressedDispatcher?,
    private val currentScreen: MutableState<Screen>,
    private val selectedLogFile: MutableState<File?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // A new BackClickAction is built on each composition, and zero padding leaves the tap
            // area at the icon's own size.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.back_button),
                modifier = Modifier
                    .clickable(
                        onClick = BackClickAction(
                            onBackPressedDispatcher = onBackPressedDispatcher,
                            currentScreen = currentScreen,
                        ),
                    )
                    .padding(0.dp)
                    .align(Alignment.CenterStart),
                tint = toolbarTextColor,
            )

            val title = when (readScreen(currentScreen)) {
                Screen.Main -> stringResource(R.string.developer_title)
                // On log details the title is the chosen file's name, for example app.log, and
                // falls back to the generic log details title when no file is selected; other
                // screens get an empty title.
                Screen.LogDetails -> readSelectedLogFile(selectedLogFile)?.name
                    ?: stringResource(R.string.log_details_title)
                else -> ""
            }
            Text(
                text = title,
                modifier = Modifier.align(Alignment.Center),
                color = toolbarTextColor,
                style = MaterialTheme.typography.titleLarge,
            )
        }
    }
}
