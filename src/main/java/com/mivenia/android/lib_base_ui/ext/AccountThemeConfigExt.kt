package com.mivenia.android.lib_base_ui.ext

import android.content.Context

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.lib_base_ui.R

/**
 * Compute the correct background color for the selected dashboard and allow for the default monochrome dashboard.
 * In this case the white background of our native monochrome dashboard is #FFFFFF
 */
@ColorInt
fun AccountThemeConfig.getDashboardBackgroundColor(context: Context): Int {
    // Masking drops the alpha byte so the format always gives six hex digits. For example,
    // 0xFF3366CC becomes "#3366CC".
    val primaryHex = String.format(HEX_NO_ALPHA_FORMAT, getPrimaryColor(context) and HEX_NO_ALPHA_MASK)

    // Only pure white uses the resource color. Any other primary gets alpha 0x20 put in front, so
    // "#3366CC" becomes 0x203366CC.
    return if (HEX_WHITE == primaryHex) {
        ContextCompat.getColor(context, R.color.dashboard_recycler_view_background)
    } else {
        "${EIGHT_PERCENT_OPACITY_HEX}${primaryHex.substringAfter("#")}".toLong(16).toInt()
    }
}

private const val HEX_NO_ALPHA_FORMAT = "#%06X"
private const val HEX_NO_ALPHA_MASK = 0xFFFFFF
private const val HEX_WHITE = "#FFFFFF"
private const val EIGHT_PERCENT_OPACITY_HEX = "20"
