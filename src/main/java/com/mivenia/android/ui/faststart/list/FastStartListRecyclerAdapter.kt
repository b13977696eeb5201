/*
 * Shows fast start items in a RecyclerView. Each row is filled through data binding and reports
 * clicks to the listener with its item and position. ListAdapter compares submitted lists with
 * SimpleDiffUtil.
 */
package com.mivenia.android.ui.faststart.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.databinding.RecyclerFastListBinding
import com.mivenia.android.lib_base_ui.ext.show
import com.mivenia.android.lib_forms_ui.utils.SimpleDiffUtil

/**
 * Recycler adapter for selectable fast start items.
 *
 * @param listener An interface to listen for clicks on a fast start item.
 *
 */
class FastStartListRecyclerAdapter(
  val listener: Listener
) : ListAdapter<FastStartListItem, FastStartListRecyclerAdapter.FastStartListViewHolder>(SimpleDiffUtil()) {

  override fun onBindViewHolder(holder: FastStartListViewHolder, position: Int) {
    val item = getItem(position)

    holder.binding.run {
      fastStartListItem = item
      // The handler reads the item again at the position captured when the row was bound.
      root.setOnClickListener {
        listener.onItemSelected(getItem(position), position)
      }
      // Applies the new item to the layout right away, so the row is correct before it is drawn.
      executePendingBindings()

      // When a drawable is present, it replaces the image the layout set from the icon resource,
      // and the icon view is made visible.
      if (item.iconDrawable != null) {
        fastListIconImageView.show(true)
        fastListIconImageView.setImageDrawable(item.iconDrawable)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FastStartListViewHolder {
    val binding =
      RecyclerFastListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return FastStartListViewHolder(binding)
  }

  interface Listener {
    fun onItemSelected(item: FastStartListItem, position: Int)
  }

  open class FastStartListViewHolder(val binding: RecyclerFastListBinding) :
    RecyclerView.ViewHolder(binding.root)
}
