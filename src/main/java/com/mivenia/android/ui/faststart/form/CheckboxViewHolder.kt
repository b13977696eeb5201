/*
 * Binds one Option into a checkbox-style row whose close icon hands that option back through the
 * callback; the typeface is set once in init because a holder is reused for many options.
 */
package com.mivenia.android.ui.faststart.form

import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.databinding.RecyclerItemCheckboxBinding
import com.mivenia.android.lib_base_data.persistence.model.form.Option
import com.mivenia.android.lib_base_ui.util.FontCache

class CheckboxViewHolder(
    val binding: RecyclerItemCheckboxBinding,
    private val onItemClickListener: (Option) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.choiceNameTextView.typeface =
            FontCache.get(FontCache.FontType.INTER_REGULAR)
    }

    fun bind(option: Option) {
        binding.option = option
        // The listener captures the option from the latest bind, so a recycled holder reports only
        // the option it currently shows.
        binding.closeImageView.setOnClickListener {
            onItemClickListener(option)
        }
    }
}
