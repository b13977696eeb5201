package com.mivenia.android.lib_base_ui.theme

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.LruCache

import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig

/**
 * Style the text face in [TextView]
 *
 * @param typefaceName the [String] value of font
 */
class TypefaceSpan constructor(context: Context, typefaceName: String,
                               private val applyThemeColor: Boolean = true) : MetricAffectingSpan() {

    companion object {
        /**
         * Both caches are shared by every span. Typefaces are keyed by font file name, and at most
         * 12 stay loaded, with the least recently used dropped first.
         */
        private val sTypefaceCache = LruCache<String, Typeface>(12)
        private val sColorCache = LruCache<String, Int>(12)
    }
    /**
     * Get [Typeface] by name
     */
    private var typeface: Typeface? = null

    /**
     * Menu color of the current account theme
     */
    private val typefaceColor: Int = AccountThemeConfig.getInstance().menuColor

    init {
        /**
         * Get [Typeface] by name from cache
         */
        typeface = sTypefaceCache.get(typefaceName)

        /**
         * Get [Typeface] by asset
         */
        if (typeface == null) {
            // Assets are read only on a cache miss. createFromAsset throws if fonts/<typefaceName>
            // does not exist.
            val assetManager = context.applicationContext.assets
            typeface  = Typeface.createFromAsset(assetManager, String.format("fonts/%s", typefaceName))
            sTypefaceCache.put(typefaceName, typeface)
        }
        sColorCache.put("COLOR", typefaceColor)
    }

    override fun updateDrawState(tp: TextPaint) {
        tp.typeface = typeface
        // The color was read when the span was built, so an existing span never picks up a later
        // theme change.
        if (applyThemeColor) { tp.color = typefaceColor }
        tp.flags = tp.flags or Paint.SUBPIXEL_TEXT_FLAG
    }

    /**
     * Measuring uses the same typeface and flags as drawing so the text's size matches what is
     * drawn. Color is left out because it does not affect metrics.
     */
    override fun updateMeasureState(p: TextPaint) {
        p.typeface = typeface
        p.flags = p.flags or Paint.SUBPIXEL_TEXT_FLAG
    }

}
