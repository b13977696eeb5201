/*
 * Shows a field's options as removable rows. ListAdapter diffs each submitted list against the
 * previous one using the two callbacks below, and every row forwards its close click to
 * onRemoveOptionListener.
 */
package com.mivenia.android.ui.faststart.form

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.mivenia.android.databinding.RecyclerItemCheckboxBinding
import com.mivenia.android.lib_base_data.persistence.model.form.Option

class FastStartBottomSheetCheckboxRecyclerAdapter(
    val onRemoveOptionListener: (Option) -> Unit
) :
    ListAdapter<Option, CheckboxViewHolder>(object : DiffUtil.ItemCallback<Option>() {
        /**
         * Contents match only if both name and position match, so an option that keeps its name
         * but moves is rebound.
         */
        override fun areContentsTheSame(
            oldItem: Option,
            newItem: Option
        ): Boolean {
            return oldItem.name == newItem.name && oldItem.position == newItem.position
        }

        /**
         * Identity is the name alone, so two options with the same name count as the same item.
         */
        override fun areItemsTheSame(
            oldItem: Option,
            newItem: Option
        ): Boolean {
            return oldItem.name == newItem.name
        }

    }) {
    override fun getItemId(position: Int): Long {
        // The id comes from the name's hash, so options with equal names get equal ids.
        return getItem(position).name.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: CheckboxViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CheckboxViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RecyclerItemCheckboxBinding.inflate(inflater, parent, false)
        return CheckboxViewHolder(
            binding,
            onRemoveOptionListener
        )
    }
}
