/*
 * Draws the lower part of the support screen in Compose: a heading for the help links and a column
 * of action rows. SupportScreenFooter hands its inputs to sendSupportLogsAction,
 * deleteAccountAction and supportPhoneDialAction. These are called each time the footer composes,
 * and their results become the rows' click handlers. SupportFooterItem lays out each row the same
 * way, with an icon and a label in one color over an inset divider. The row order is fixed: send
 * logs when logging is enabled, then account deletion, then call support.
 */
package unnamed

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mivenia.android.R
import com.mivenia.android.ui.navigation.support.SupportViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The heading shown above the help links.
 */
@Composable
fun SupportLinksHeader() {
    // The 16 dp above and 10 dp below are the same gaps SupportFooterItem leaves around each row.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // The explicit color and fontSize override those of the titleMedium style, so the heading
        // stays black whatever the theme's text color.
        Text(
            text = stringResource(id = R.string.help_links),
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
            color = Color.Black,
            fontSize = 16.sp,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(10.dp))
    }
}

/**
 * The support actions under the help links. The send logs row is shown only when logging is
 * enabled.
 */
@Composable
fun SupportScreenFooter(
    buttonColor: Color,
    context: Context,
    isLoggingEnabled: Boolean,
    isEmailConfigured: Boolean,
    viewModel: SupportViewModel,
    emailNotConfiguredErrorMsg: String,
    deleteAccountColor: Color,
    scope: CoroutineScope,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (isLoggingEnabled) {
            // The e-mail flag and the error message go to the action builder, which decides what a
            // tap does when no e-mail is configured.
            SupportFooterItem(
                textId = R.string.send_logs,
                iconId = R.drawable.email_outlined,
                color = buttonColor,
                onClick = sendSupportLogsAction(
                    isEmailConfigured,
                    viewModel,
                    context,
                    emailNotConfiguredErrorMsg
                )
            )
        }
        // This row takes its own color and the coroutine scope, unlike the other two rows.
        SupportFooterItem(
            textId = R.string.request_account_deletion,
            iconId = R.drawable.delete_outlined,
            color = deleteAccountColor,
            onClick = deleteAccountAction(
                isEmailConfigured,
                scope,
                context,
                emailNotConfiguredErrorMsg,
                viewModel
            )
        )
        // The dial action gets only the context.
        SupportFooterItem(
            textId = R.string.call_support,
            iconId = R.drawable.phone_outlined,
            color = buttonColor,
            onClick = supportPhoneDialAction(context)
        )
    }
}

/**
 * One footer row: an icon and a clickable text, both in the given color, over a divider.
 */
@Composable
private fun SupportFooterItem(
    @StringRes textId: Int,
    @DrawableRes iconId: Int,
    color: Color,
    onClick: (Int) -> Unit,
) {
    // Resolved once and used both for the label and for the icon's content description, so both
    // carry the same text.
    val text = stringResource(id = textId)
    // A Box lets the divider be aligned to the bottom edge of the row, over its content, instead
    // of taking a line of its own.
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = iconId),
                    contentDescription = text,
                    modifier = Modifier.size(24.dp),
                    tint = color
                )
                Spacer(modifier = Modifier.width(12.dp))
                // ClickableText passes the character offset of the tap to onClick, which is why
                // the handlers take an Int. weight(1f) gives the label whatever the icon and
                // spacer leave, and text past two lines ends in an ellipsis.
                ClickableText(
                    text = AnnotatedString(text),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 36.dp),
                    style = LocalTextStyle.current.copy(
                        fontSize = 16.sp,
                        lineHeight = 24.sp,
                        color = color
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    onClick = onClick
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
        }
        // Aligned to the Box's bottom, the divider sits over the 10 dp spacer. It is inset 16 dp
        // on each side, while the row content starts at 24 dp.
        HorizontalDivider(
            thickness = 1.dp,
            color = Color.LightGray,
            modifier = Modifier
                .fillMaxWidth()
                .align(alignment = Alignment.BottomStart)
                .padding(
                    start = 16.dp,
                    end = 16.dp
                )
        )
    }
}
