/*
 * Returns a LazyListScope builder that adds a header and one row per help link when links exist,
 * and always ends with the footer. The link list is read from State each time the builder runs.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.mivenia.android.ui.navigation.support.ProcessedHelpLink
import com.mivenia.android.ui.navigation.support.SupportViewModel
import kotlinx.coroutines.CoroutineScope

internal fun supportListContent(
    helpLinks: State<List<ProcessedHelpLink>>,
    buttonColor: Color,
    isEmailConfigured: Boolean,
    emailNotConfiguredErrorMsg: String,
    context: Context,
    isLoggingEnabled: Boolean,
    viewModel: SupportViewModel,
    deleteAccountColor: Color,
    scope: CoroutineScope,
): LazyListScope.() -> Unit = {
    if (helpLinks.value.isNotEmpty()) {
        // The header is added only for a non-empty list.
        item { SupportLinksHeader() }
        // Each known link subtype maps to its own row; any other subtype still gets an item slot
        // but draws nothing.
        itemsIndexed(helpLinks.value) { _, link ->
            when (link) {
                is ProcessedHelpLink.Title -> TitleItem(link.name)
                is ProcessedHelpLink.Url -> UrlItem(link.name, link.link, buttonColor)
                is ProcessedHelpLink.Email ->
                    EmailItem(link.name, link.email, buttonColor, isEmailConfigured, emailNotConfiguredErrorMsg)
                is ProcessedHelpLink.Invalid -> InvalidItem(link.name)
                else -> {}
            }
        }
    }
    item {
        // This sits outside the emptiness check, so an empty link list yields a screen with only
        // this footer; all arguments pass through unchanged.
        SupportScreenFooter(
            buttonColor,
            context,
            isLoggingEnabled,
            isEmailConfigured,
            viewModel,
            emailNotConfiguredErrorMsg,
            deleteAccountColor,
            scope,
        )
    }
}
