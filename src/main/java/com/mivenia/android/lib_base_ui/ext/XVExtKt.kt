/*
 * Builds a styled "Role Type: …" label for a role, with the prefix in the medium Inter typeface
 * and the rest in the regular one.
 */
package com.mivenia.android.lib_base_ui.ext

import android.text.SpannableStringBuilder
import android.text.Spanned

import com.mivenia.android.lib_base_data.persistence.model.user.XvRole
import com.mivenia.android.lib_base_ui.theme.MixedTypefaceSpan
import com.mivenia.android.lib_base_ui.util.FontCache

fun XvRole.getDescription(): SpannableStringBuilder {
                // Any role without the appAdmin flag is described as "Limited User".
                val baseText = if (this.appAdmin) "Admin" else "Limited User"

                val medium = FontCache.get(FontCache.FontType.INTER_MEDIUM)
                val regular = FontCache.get(FontCache.FontType.INTER_REGULAR)

                val boldText: String = "Role Type: "
                val boldTypefaceSpan = MixedTypefaceSpan("", medium)

                val finalText: String = boldText + baseText

                // The medium typeface covers "Role Type" only; the rest is regular
                val spannableStringBuilder = SpannableStringBuilder(finalText)
                    .apply {
                        // For "Role Type: Admin", the span covers 0–9 "Role Type", and 9 to 16
                        // gets regular ": Admin". The 9 is fixed, so changing boldText needs this
                        // offset changed too.
                        setSpan(boldTypefaceSpan, 0, 9, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        // EXCLUSIVE_INCLUSIVE lets text appended at the end take on the regular
                        // span.
                        setSpan(
                            MixedTypefaceSpan("", regular),
                            9, finalText.length,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
            return spannableStringBuilder
}
