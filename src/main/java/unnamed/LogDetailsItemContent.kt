package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

// Shows the loaded log text in a monospace font as a single lazy list item.
@Composable
fun LazyItemScope.LogDetailsItemContent(
    logContent: MutableState<String>
) {
    // Reading logContent.value here makes this item recompose whenever the state changes; the text
    // stays black in any theme.
    Text(
        text = logContent.value,
        color = Color.Black,
        fontFamily = FontFamily.Monospace,
        style = MaterialTheme.typography.bodyMedium
    )
}
