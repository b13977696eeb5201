package com.mivenia.android.lib_base_ui.util

import android.graphics.Typeface

import com.mivenia.android.lib_base_ui.injection.BaseUIInjector

import java.util.Hashtable

/**
 * Font [Typeface] storage singleton
 */
object FontCache {

    /**
     * Storage mechanism for [Typeface] and corresponding [FontType]
     */
    private val fontCache = Hashtable<String, Typeface>()

    /**
     * All fonts load eagerly the first time FontCache is accessed. This needs BaseUIInjector's app
     * context to be ready, and a missing asset makes that first access throw.
     */
    init {
        BaseUIInjector.getInstance().appComponent.appContext.assets.let { assets ->
            FontType.values().forEach { fontType ->
                fontCache.put(fontType.name, Typeface.createFromAsset(assets, "fonts/${fontType.fontAssetName}"))
            }
        }
    }

    /**
     * Query the font [Typeface] by type
     */
    fun get(fontType: FontType): Typeface { return fontCache[fontType.name] ?: Typeface.DEFAULT }

    /**
     * Initialize the supported [Typeface] font models
     *
     * @property fontAssetName
     *  The file name of the [Typeface] font asset used
     */
    enum class FontType(val fontAssetName: String) {
        /**
         * Entries are keyed by enum name. Each file name must exist under assets/fonts.
         */
        INTER_BOLD("inter_bold.ttf"),
        INTER_SEMIBOLD("inter_semibold.ttf"),
        INTER_LIGHT("inter_light.ttf"),
        INTER_MEDIUM("inter_medium.ttf"),
        INTER_REGULAR("inter_regular.ttf")
    }

}
