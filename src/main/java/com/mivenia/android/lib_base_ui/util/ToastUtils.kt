/*
 * Shows toasts for a literal message or a string resource, in short or long length. Every public
 * entry point goes through a private show overload, which returns quietly when the context is
 * null.
 */
package com.mivenia.android.lib_base_ui.util

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import androidx.annotation.StringRes

fun showShortToast(context: Context?, message: String) {
    show(context, message, Toast.LENGTH_SHORT)
}

fun showLongToast(context: Context?, message: String) =
    show(context, message, Toast.LENGTH_LONG)

private fun show(context: Context?, message: String, duration: Int) {
    // Empty messages are skipped here; the resource variant has no such check.
    if (context == null || TextUtils.isEmpty(message)) return
    showXviaToast(context, message, duration)
}

fun showShortToast(context: Context?, @StringRes resId: Int) =
    show(context, resId, Toast.LENGTH_SHORT)

fun showLongToast(context: Context?, @StringRes resId: Int) =
    show(context, resId, Toast.LENGTH_LONG)

private fun show(context: Context?, @StringRes resId: Int, duration: Int) {
    if (context == null) return
    val messege: String = context.run { getString(resId) }
    showXviaToast(context, messege, duration)
}

private fun showXviaToast(context: Context, text: String, duration: Int) {
    Toast.makeText( context, text, duration ).show()
}
