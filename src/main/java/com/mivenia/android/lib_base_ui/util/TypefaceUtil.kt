/*
 * Wraps whole strings in a TypefaceSpan for a chosen font asset and exposes the app fonts as
 * top-level getters. setTypefaceOnTabLayout uses getViewsRecursive to set the semibold font on
 * every TextView label in a TabLayout. overridefonts replaces the platform SERIF typeface by
 * reflection.
 */
package com.mivenia.android.lib_base_ui.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.mivenia.android.lib_base_ui.theme.TypefaceSpan
import com.mivenia.android.lib_base_ui.util.FontCache.FontType
import timber.log.Timber

fun Context.makeHintText(text: String?): SpannableString {
    return SpannableString(text).apply {
        // The span covers 0 to length and is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at
        // either end does not take the font.
        setSpan(
            TypefaceSpan(this@makeHintText, FontType.INTER_MEDIUM.fontAssetName, false),
            0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

fun Context.makeThemedSubTitleText(text: String?): SpannableString {
    val spannableString = SpannableString(text)
    spannableString.setSpan(
        TypefaceSpan(this, FontType.INTER_REGULAR.fontAssetName),
        0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString
}

fun Context.makeThemedTitleText(text: String?): SpannableString {
    val spannableString = SpannableString(text)
    spannableString.setSpan(
        TypefaceSpan(this, FontType.INTER_SEMIBOLD.fontAssetName),
        0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString
}

fun Context.makeThemedTitleTextWithType(text: String?, fontType: FontType): SpannableString {
    val spannableString = SpannableString(text)
    spannableString.setSpan(
        TypefaceSpan(this, fontType.fontAssetName),
        0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString
}

fun Context.makeTitleText(text: String?): SpannableString {
    val spannableString = SpannableString(text)
    spannableString.setSpan(
        TypefaceSpan(
            this,
            FontType.INTER_SEMIBOLD.fontAssetName,
            false
        ),
        0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString
}

fun overridefonts(context: Context, fontAssetName: String) {
    try {
        // SERIF is static, so writing it with a null receiver affects the whole process; code
        // reading Typeface.SERIF afterwards gets the font loaded from assets under fonts/.
        val field = Typeface::class.java.getDeclaredField("SERIF")
        field.isAccessible = true
        field[null] = Typeface.createFromAsset(context.assets, "fonts/$fontAssetName")
    } catch (e: Exception) {
        Timber.tag(TAG).e("Cannot set font $fontAssetName instead of SERIF")
    }
}

fun TabLayout.setTypefaceOnTabLayout() {
    // The cast throws if the first child is not a ViewGroup. Only leaf views come back, so
    // TextViews are reached however deeply they are nested.
    val vg = getChildAt(0) as ViewGroup
    val font = ttNormsDemiBold
    vg.getViewsRecursive().filter { it is TextView }
        .forEach { (it as TextView).typeface = font }
}

/**
 * Each getter asks FontCache on every access instead of holding the Typeface here.
 */
val TTNormsMedium get() = FontCache.get(FontType.INTER_MEDIUM)
val TTNormsRegular get() = FontCache.get(FontType.INTER_REGULAR)
val ttNormsDemiBold get() = FontCache.get(FontType.INTER_SEMIBOLD)

/**
 * The same fonts under the names some callers use. Their JVM names differ so they do not clash
 * with the getters above.
 */
@JvmName("TTNormsMediumFunction")
fun getTTNormsMedium() = TTNormsMedium

@JvmName("TTNormsRegularFunction")
fun getTTNormsRegular() = TTNormsRegular

val tTNormsMedium @JvmName("tTNormsMediumProperty") get() = TTNormsMedium
val tTNormsRegular @JvmName("tTNormsRegularProperty") get() = TTNormsRegular

private const val TAG = "Typeface Util"
