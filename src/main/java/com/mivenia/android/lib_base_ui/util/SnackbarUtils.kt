/*
 * Builds and shows Material snackbars as centred bars sized to their content, with custom text and
 * background colours. buildSnackBar finds a host view, creates and lays out the snackbar, then
 * hands it to colorSnackBar for the background. showSnackBar shows the result, or a long toast
 * when no host was found. The error helpers fix the text to white and pass a colour resource as
 * the background.
 */
package com.mivenia.android.lib_base_ui.util

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.mivenia.android.lib_base_ui.R

@SuppressLint("WrongConstant")
fun buildSnackBar(
    activity: Activity,
    view: View? = null,
    text: String,
    textColor: Int,
    actionText: CharSequence?,
    listener: View.OnClickListener?,
    duration: Int,
    backgroundColor: Int
): Snackbar? {
    // With no view given, the activity's coordinatorLayout view is used only if it is a
    // CoordinatorLayout; if it is missing or of another type, the result is null and no snackbar
    // is made.
    val rootView: View? = if (view == null) {
        activity.findViewById<View>(R.id.coordinatorLayout).let {
            if (it is CoordinatorLayout) it else null
        }
    } else view
    return rootView?.let {
        colorSnackBar(Snackbar.make(it, text.trim(), duration).apply {
            setDuration(SEVEN_SECONDS_IN_MILLS)
            // The action button is added only when both label and listener are present; either one
            // alone is ignored.
            if (actionText != null && listener != null) setAction(actionText, listener)
            val params = this.view.layoutParams
            // The params type depends on the snackbar's parent, and each type has its own gravity
            // field, so each is matched separately; for any other type only the width changes.
            when (params) {
                is FrameLayout.LayoutParams -> {
                    params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    this.view.layoutParams = params
                }
                is CoordinatorLayout.LayoutParams -> {
                    params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    this.view.layoutParams = params
                }
                else ->{
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    this.view.layoutParams = params
                }
            }
            // The message TextView is found by the Material library's id, then centred and capped
            // at four lines.
            val sackBarTextView: TextView = this.view.findViewById<TextView>(R.id.snackbar_text)!!
            sackBarTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            sackBarTextView.setTextColor(textColor)
            sackBarTextView.maxLines = 4
        }, backgroundColor)
    }
}

/* Returns Non Severe Error Case Message */
@Suppress("unused")
fun buildSnackNonSevereError(
    activity: Activity,
    view: View? = null,
    text: String,
    actionText: CharSequence? = null,
    listener: View.OnClickListener? = null,
    duration: Int = SEVEN_SECONDS_IN_MILLS
) :Snackbar? {
    return buildSnackBar(
        activity,
        view,
        text,
        Color.WHITE,
        actionText,
        listener,
        duration,
        ContextCompat.getColor(activity, R.color.non_severe_error_msg_background)
    )
}

/**
 * Returns the same instance it was given so the call can wrap a snackbar in one expression.
 */
fun colorSnackBar( snackbar: Snackbar, backgroundColor: Int ): Snackbar {
    snackbar.view.setBackgroundColor( backgroundColor )
    return snackbar
}

@SuppressLint("WrongConstant")
fun showSnackBar(
    activity: Activity,
    view: View? = null,
    text: String,
    textColor: Int,
    actionText: CharSequence? = null,
    listener: View.OnClickListener? = null,
    duration: Int = SEVEN_SECONDS_IN_MILLS,
    backgroundColor: Int
) {
    // show() returns Unit, so the toast fallback runs only when buildSnackBar returned null
    // because there was no host view.
    buildSnackBar( activity, view, text, textColor, actionText, listener, duration, backgroundColor )?.run {
        show()
    } ?: showLongToast( activity, text )
}

/* Display Non Severe Error Case Message */
fun showSnackNonSevereError(
    activity: Activity,
    view: View? = null,
    text: String,
    actionText: CharSequence? = null,
    listener: View.OnClickListener? = null,
    duration: Int = SEVEN_SECONDS_IN_MILLS
) {
    showSnackBar(
        activity,
        view,
        text,
        Color.WHITE,
        actionText,
        listener,
        duration,
        ContextCompat.getColor(activity, R.color.non_severe_error_msg_background)
    )
}

/* Display Severe Error Case Message */
fun showSnackSevereError(
    activity: Activity,
    view: View? = null,
    text: String,
    actionText: CharSequence? = null,
    listener: View.OnClickListener? = null,
    duration: Int = SEVEN_SECONDS_IN_MILLS
) {
    showSnackBar(
        activity,
        view,
        text,
        Color.WHITE,
        actionText,
        listener,
        duration,
        ContextCompat.getColor(activity, R.color.severe_error_msg_background)
    )
}

const val SEVEN_SECONDS_IN_MILLS = 7000
