package com.mivenia.android.lib_base_ui.util

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MarginLayoutParamsCompat

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_ui.R
import com.mivenia.android.lib_base_ui.activity.BaseActivity
import com.mivenia.android.lib_base_ui.ext.runAfterDraw
import com.mivenia.android.lib_base_ui.ext.setMargins
import com.mivenia.android.lib_base_ui.ext.show

/**
 * Set the text labels accordingly in the sandbox banner (if present) depending on if the current customer session
 * is in a promotable sandbox
 */
private fun initSandboxBannerLabel(view: TextView, manager: SessionCoordinatorManager, typeface: Typeface) {
    if (manager.isInPromotableSandbox()) {
        // Clears any transformation so the spanned text, icon included, is shown as built.
        view.transformationMethod = null
        // Insert the lock icon into the label text
        // Two leading spaces are prepended to the text so the drawable
        // can replace the first one and keep a gap before the name
        val sandboxLabelText = SpannableString("  " + manager.accountCoordinator.getAccountDisplayName())
        view.resources.getDrawable(R.drawable.ic_lock_icon_banner).apply {
            // An ImageSpan draws its drawable within the drawable's bounds, so the bounds are set
            // to the intrinsic size.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }.let {
            // ALIGN_BASELINE places the icon's bottom on the text baseline.
            sandboxLabelText.setSpan(ImageSpan(it, ImageSpan.ALIGN_BASELINE), 0, 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        view.text = sandboxLabelText
    } else {
        view.text = manager.accountCoordinator.getAccountDisplayName()
    }
    view.typeface = typeface
}

/**
 * Extension method on [BaseActivity] to set the sandbox banner at the top of the activity's view (if applicable)
 *
 * @param bannerStubId the id of the view in the activity's layout whose margins are adjusted to the banner
 */
fun BaseActivity.setSandboxBanner(bannerStubId: Int) {
    val sessionCoordinatorManager = SessionCoordinatorManager.instance
    val sandboxBanner = findViewById<ConstraintLayout>(R.id.sandbox_banner)

    // The banner is set up only for a sandbox account when the layout contains it. Otherwise the
    // views are left untouched.
    if (sessionCoordinatorManager.accountCoordinator.isInSandboxAccount() && sandboxBanner != null) {
        val endMargin = findViewById<TextView>(bannerStubId)
        val boldTypeface = FontCache.get(FontCache.FontType.INTER_MEDIUM)

        // This runs after drawing because measuredHeight is 0 before the banner has been laid out.
        sandboxBanner.runAfterDraw {
            endMargin?.let {
                // The stub's other margin values are read from its current layout params. Each
                // defaults to 0 when the params are not MarginLayoutParams.
                val startMargin = (endMargin.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                val cachedEndMargin = (endMargin.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    MarginLayoutParamsCompat.getMarginEnd(it)
                } ?: 0
                val sandboxBannerHeight = sandboxBanner.measuredHeight
                val bottomMargin = (endMargin.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

                endMargin.setMargins(startMargin, cachedEndMargin, sandboxBannerHeight, bottomMargin)
            }
        }

        sandboxBanner.show(true)

        // Set proper labels and styles to the contents of the banner text view
        initSandboxBannerLabel(sandboxBanner.findViewById<TextView>(R.id.sandbox_label_text_view)!!,
            sessionCoordinatorManager, boldTypeface)

        // Set role type with proper style to the contents of the banner text view
        sandboxBanner.findViewById<TextView>(R.id.sandbox_role_type_text_view)!!.apply {
            text = sessionCoordinatorManager.getUserType().formattedValue
            typeface = boldTypeface
        }
    }
}
