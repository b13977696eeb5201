/*
 * Shows a mutable list of FormElement rows, each bound with the hosting fragment and sharing one
 * click listener. Assigning fields replaces the list and redraws every row. moveItem reorders the
 * list in place for a single move and notifies only that move.
 */
package com.mivenia.android.ui.faststart.form

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.databinding.FieldFormItemBinding
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement

class FastStartFormAdapter(
    private val context: Fragment,
    private val itemClickListener: FastStartFormFragment.FastFormItemClickListener
) : RecyclerView.Adapter<FastStartFormViewHolder>() {

    var fields: MutableList<FormElement> = mutableListOf()
        set(value) {
            // The setter keeps the given list itself, so moveItem's reordering is seen by anyone
            // holding that same list.
            field = value
            notifyDataSetChanged()
        }

    /**
     * Moving down lands the item at the target: from 1 to 4 in five items lands the item at index 4.
     */
    fun moveItem(from: Int, to: Int) {
        // Moving up works the same way: going from 3 to 0 removes the item at 3 and reinserts it
        // at index 0.
        val removeItem = fields[from]
        fields.removeAt(from)
        if (to < from) {
            fields.add(to, removeItem)
        } else {
            fields.add(to, removeItem)
        }
        // The notification uses the original from and to indices, which matches the list change
        // just made.
        notifyItemMoved(from, to)
    }

    fun remove(position: Int) {
        notifyItemRemoved(position)
    }

    override fun onBindViewHolder(holder: FastStartFormViewHolder, position: Int) {
        holder.bind(context, fields[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FastStartFormViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FieldFormItemBinding.inflate(inflater, parent, false)
        return FastStartFormViewHolder(
            binding,
            itemClickListener
        )
    }

    override fun getItemCount(): Int = fields.size
}
