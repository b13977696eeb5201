/*
 * Immutable holder of nine resolved color ints, one for each Resources color helper in the theme
 * extensions.
 */
package com.mivenia.android.lib_base_ui.theme

data class ThemedModel(
        val titleTextColor: Int,
        val defaultTextColor: Int,
        val offlineOverlayColor: Int,
        val subtitleColor: Int,
        val shortcutSubtitleColor: Int,
        val defaultBorderColor: Int,
        val offlineBorderColor: Int,
        val offlineIconColor: Int,
        val offlineTextColor: Int
)
