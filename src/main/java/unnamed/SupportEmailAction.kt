/*
 * Builds a click handler that ignores its Int argument and, based on the email flag, either mails
 * support logs or shows a long toast.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import com.mivenia.android.ui.navigation.support.SupportViewModel

/**
 * Sends logs via email if configured, otherwise shows a toast.
 */
internal fun sendSupportLogsAction(
    isEmailConfigured: Boolean,
    viewModel: SupportViewModel,
    context: Context,
    emailNotConfiguredErrorMsg: String,
): (Int) -> Unit = {
    if (isEmailConfigured) {
        // Called directly, unlike the deletion request, which is launched in a coroutine.
        viewModel.sendSupportLogsViaEmail(context)
    } else {
        Toast.makeText(context, emailNotConfiguredErrorMsg, Toast.LENGTH_LONG).show()
    }
}
