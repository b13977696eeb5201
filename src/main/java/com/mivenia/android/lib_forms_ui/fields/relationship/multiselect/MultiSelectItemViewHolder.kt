/*
 * Binds one MultiSelectPageEntry row: it shows the record's identifier and passes clicks anywhere
 * on the row to the caller's callback.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect

import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.lib_forms_ui.databinding.MultiSelectRecordViewHolderBinding
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.models.MultiSelectPageEntry

class MultiSelectItemViewHolder(private val binding: MultiSelectRecordViewHolderBinding): RecyclerView.ViewHolder(binding.root) {

    /**
     * The click listener is replaced on each bind, so a recycled holder reports only the entry it
     * was last bound to.
     */
    fun bind(multiSelectPageEntry: MultiSelectPageEntry, onClickListener: (item: MultiSelectPageEntry) -> Unit) {
        binding.multiSelectRecordViewHolderTextView.text = multiSelectPageEntry.record.identifier

        itemView.setOnClickListener{
            onClickListener.invoke(multiSelectPageEntry)
        }
    }
}
