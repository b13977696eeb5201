/*
 * Supplies data-binding adapters for the fast-start list screen. A boolean selected attribute
 * switches a TextView between two colour and font pairs. A textColor attribute sets the text
 * colour from a colour resource id. A listItems attribute passes a list to the RecyclerView's
 * adapter.
 */
package com.mivenia.android.ui.faststart.list

import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.R
import com.mivenia.android.lib_base_ui.util.FontCache

@StabilityInferred(parameters = 0)
class FastStartListBindingAdapter {
        companion object {
            @BindingAdapter("selected")
            @JvmStatic
            fun setTextViewSelected(
                textView: TextView,
                state: Boolean
            ) {
                val context = textView.context

                // True gives the fast-start background colour with the semibold font. False gives
                // the default header menu colour with the regular font.
                if (state) {
                    textView.setTextColor(context.getColor(R.color.fast_start_background))
                    textView.typeface = FontCache.get(FontCache.FontType.INTER_SEMIBOLD)
                } else {
                    textView.setTextColor(context.getColor(R.color.default_header_menu_color))
                    textView.typeface = FontCache.get(FontCache.FontType.INTER_REGULAR)
                }
            }

            /**
             * This overload shares its name with the one above and differs only by parameter type.
             * Data binding picks it through the textColor attribute.
             */
            @BindingAdapter("textColor")
            @JvmStatic
            fun setTextViewSelected(
                textView: TextView,
                color: Int
            ) {
                // The colour is treated as a resource id, not an ARGB value, because it is
                // resolved through getColor.
                textView.setTextColor(textView.context.getColor(color))
            }

            /**
             * Because of the safe cast, nothing happens when there is no adapter or the adapter is
             * another type. A null list is passed to submitList unchanged.
             */
            @BindingAdapter("listItems")
            @JvmStatic
            fun setList(recyclerView: RecyclerView, list: List<FastStartListItem>?) {
                (recyclerView.adapter as? FastStartListRecyclerAdapter)?.submitList(list)
            }
        }
}
