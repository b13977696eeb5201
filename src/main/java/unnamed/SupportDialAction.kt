package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Launches the dialer with the support number.
 */
internal fun supportPhoneDialAction(context: Context): (Int) -> Unit = {
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550100199"))
    context.startActivity(intent)
}
