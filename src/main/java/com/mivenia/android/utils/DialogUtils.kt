/*
 * Shows the sign-out confirmation dialog, with wording that depends on network connectivity.
 */
package com.mivenia.android.utils

import android.content.Context
import android.content.DialogInterface
import com.mivenia.android.R
import com.mivenia.android.lib_base_data.ext.isNetworkConnected
import com.mivenia.android.lib_base_ui.widgets.XVAlertDialog

fun Context.buildLogOutDialog(dialogListener: DialogInterface.OnClickListener) {
    // The offline message is chosen whenever isNetworkConnected() returns false; only the positive
    // button receives dialogListener.
    val dialogText = getString(if (isNetworkConnected()) R.string.signout_confirmation_text else R.string.signout_confirmation_text_offline)
    XVAlertDialog.Builder.create(this).setTitle(getString(R.string.signout_text)).setMessage(dialogText).setPositiveButton(android.R.string.yes, dialogListener).setNegativeButton(android.R.string.no, null).show()
}
