/*
 * Context helpers used by screens. They show the sign-out confirmation, pick the dashboard
 * skeleton drawable, and choose content padding by orientation. They also build a fixed version
 * label and delegate the screen height lookup.
 */
package com.mivenia.android.lib_base_ui.ext

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.view.WindowManager

import androidx.annotation.DrawableRes

import com.mivenia.android.lib_base_data.ext.getDimension
import com.mivenia.android.lib_base_data.ext.isEnhancedDashboard
import com.mivenia.android.lib_base_data.ext.isNetworkConnected
import com.mivenia.android.lib_base_data.ext.isTablet
import com.mivenia.android.lib_base_data.persistence.model.App
import com.mivenia.android.lib_base_ui.R
import com.mivenia.android.lib_base_ui.util.getScreenDimensionInPixels
import com.mivenia.android.lib_base_ui.widgets.XVAlertDialog

/**
 * Builds and shows a generic log out dialog
 *
 * @param dialogListener
 */
fun Context.buildLogOutDialog(dialogListener: DialogInterface.OnClickListener) {
    // Connectivity is checked once, when the dialog is built, and the message is not updated if
    // the network changes while it is open.
    val messageResId = if (isNetworkConnected()) {
        R.string.signout_confirmation_text
    } else {
        R.string.signout_confirmation_text_offline
    }

    // Only the positive button calls dialogListener. The negative button has no listener, so it
    // only closes the dialog.
    XVAlertDialog.Builder.create(this)
        .setTitle(getString(R.string.signout_text))
        .setMessage(getString(messageResId))
        .setPositiveButton(android.R.string.yes, dialogListener)
        .setNegativeButton(android.R.string.no, null)
        .show()
}

/**
 * Returns the Drawable resource id of the
 * dashboard content skeleton.
 */
@DrawableRes
fun Context.getDashboardContentSkeleton(app: App?): Int {
    // The order of checks decides the result. The enhanced dashboard wins even on a tablet, and
    // the tablet check applies only otherwise. app may be null and is passed as is.
    return when {
        isEnhancedDashboard(app) -> {
            R.drawable.enhancedDashboardContentSkeleton
        }

        isTablet -> {
            R.drawable.simpleDashboardContentSkeleton
        }

        else -> {
            R.drawable.simpleHandsetDashboardContentSkeleton
        }
    }
}

/**
 * Any orientation other than landscape uses the portrait padding. toInt drops any fractional part,
 * so 16.6 becomes 16.
 */
fun Context.getDesignSystemViewPadding(): Int {
    return if (isLandscapeOrientation) {
        getDimension(R.dimen.design_system_content_padding_landscape)
    } else {
        getDimension(R.dimen.design_system_content_padding_portrait)
    }.toInt()
}

val Context.appVersion: String
    get() {
        val str = String.format(
            "%s, Version %s",
            "SampleApp",
            "4.12.0.530"
        )
        return str
    }

/**
 * This reads the current configuration on each access, so it reflects rotation without caching.
 */
val Context.isLandscapeOrientation: Boolean
    get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

fun WindowManager?.getScreenHeightInPixels(): Int {
    // This passes false and the receiver, which may be null, to getScreenDimensionInPixels.
    return getScreenDimensionInPixels(false, this)
}
