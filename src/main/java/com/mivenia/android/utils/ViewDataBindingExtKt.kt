@file:JvmName("ViewDataBindingExtKt")

package com.mivenia.android.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.databinding.ViewDataBinding

/**
 * [ViewDataBinding] extension property for the binding context.
 */
val ViewDataBinding.context: Context
    get() = root.context

/**
 * [ViewDataBinding] extension function to get a drawable.
 *
 * @param resId The drawable resource ID.
 *
 * @return The drawable.
 */
fun ViewDataBinding.getDrawable(resId: Int): Drawable? {
    // Loaded through the root view's context, so the drawable follows that context's theme.
    return root.context.getDrawable(resId)
}
