/*
 * Text view that renders in the shared demi-bold typeface from construction onward.
 */
package com.mivenia.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView
import com.mivenia.android.lib_base_ui.util.ttNormsDemiBold

internal class DemiBoldTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : MaterialTextView(context, attributeSet, defStyle) {

    init {
        // The superclass constructor has already applied the XML attributes, so this replaces any
        // typeface they set.
        typeface = ttNormsDemiBold
    }
}
