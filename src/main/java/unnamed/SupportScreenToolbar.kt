/*
 * Draws the support screen's top bar: a back arrow at the start edge and the support title centred
 * across the full width, both tinted with the given color.
 */
package unnamed

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivenia.android.R

/**
 * With a null dispatcher the arrow stays clickable, but tapping it does nothing.
 */
@Composable
internal fun SupportScreenToolbar(toolbarTextColor: Color, onBackPressedDispatcher: OnBackPressedDispatcher?) {
    // A Box lets the icon and title overlap, so the title is centred against the whole width
    // rather than the space left after the arrow.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        Icon(
            Icons.Default.ArrowBack,
            contentDescription = stringResource(R.string.back_button),
            modifier =
                Modifier
                    .clickable { onBackPressedDispatcher?.onBackPressed() }
                    .padding(0.dp)
                    .align(
                        Alignment.CenterStart,
                    ),
            tint = toolbarTextColor,
        )
        // The text style comes from the theme's titleLarge, while the color overrides the theme.
        Text(
            text = stringResource(R.string.support_title),
            modifier = Modifier.align(Alignment.Center),
            color = toolbarTextColor,
            style = MaterialTheme.typography.titleLarge,
        )
    }
}
