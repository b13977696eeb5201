/*
 * Builds a click handler that ignores its Int argument and either requests account deletion
 * through the view model or shows the given error as a long toast.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import com.mivenia.android.ui.navigation.support.SupportViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun deleteAccountAction(
    isEmailConfigured: Boolean,
    scope: CoroutineScope,
    context: Context,
    emailNotConfiguredErrorMsg: String,
    viewModel: SupportViewModel,
): (Int) -> Unit = {
    if (isEmailConfigured) {
        // The request runs in the caller's scope, so cancelling that scope stops it.
        scope.launch {
            viewModel.sendAccountDeletionRequest(context)
        }
    } else {
        Toast.makeText(context, emailNotConfiguredErrorMsg, Toast.LENGTH_LONG).show()
    }
}
