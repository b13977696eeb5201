package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Launches the dialer with the support number.
 */
internal fun supportPhoneDialAction(context: Context): (Int) -> Unit = {
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550100199"))
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No installed app can dial, as on a tablet without a phone app, so the tap does nothing.
    }
}
