/*
 * Lets an ImageView take a drawable resource id and resolve it through its own context.
 */
package com.mivenia.android.lib_base_ui.ext

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun ImageView.setImageDrawable(@DrawableRes resId: Int) {
    this.setImageDrawable(ContextCompat.getDrawable(context, resId))
}
