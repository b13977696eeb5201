@file:JvmName("StringExtKt")

package com.mivenia.android.utils.ext

import android.graphics.Typeface
import android.text.Spannable
import android.text.style.StyleSpan
import com.mivenia.android.lib_base_ui.util.LinkUtils

/**
 * Makes [start] to [end] bold; text typed at the start takes the style, text typed at the end does not.
 */
fun Spannable.setBoldInclusiveExclusive(start: Int, end: Int) =
    setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

/**
 * Makes [start] to [end] italic; text typed at the start takes the style, text typed at the end does not.
 */
fun Spannable.setItalicInclusiveExclusive(start: Int, end: Int) =
    setSpan(StyleSpan(Typeface.ITALIC), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

/**
 * True when the text holds at least one web link.
 */
fun String.containLinks(): Boolean = LinkUtils.getWebLinksFromText(this).isNotEmpty()
