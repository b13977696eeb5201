/*
 * Shows sandbox entity selection items as clickable cards in a RecyclerView, with skeleton
 * placeholder rows mixed into the same list. A placeholder is an item whose user entity name
 * equals a marker string. getItemViewType gives it type 0, and onBindViewHolder leaves it unbound,
 * so it shows only the inflated layout. processItemsAdd replaces the backing list and feeds the
 * old and new lists to the nested diff callback, which dispatches precise change events. Both view
 * types use the same inflated binding.
 */
package com.mivenia.android.ui.navigation.sandbox.entitySelection

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.R
import com.mivenia.android.databinding.SandboxEntityRecyclerviewItemBinding
import com.mivenia.android.lib_base_ui.util.FontCache
import com.mivenia.android.lib_base_ui.widgets.DiffUtilCallback
import com.mivenia.android.lib_base_ui.widgets.skeleton.SkeletonViewRecyclerViewAdapter

class SandboxEntityRecyclerAdapter(
  protected val context: Context,
  @LayoutRes private val listItemLayoutResId: Int = R.layout.sandbox_entity_recyclerview_item,
  protected val onClickListener: (SandboxEntitySelectionRecyclerItem) -> Unit
) : SkeletonViewRecyclerViewAdapter<SandboxEntitySelectionRecyclerItem>(
  listItemLayoutResId = listItemLayoutResId,
  context = context,
  diffUtilCallback = SandboxEntityDiffUtil()
) {

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    // Only regular items (view type 1) are bound; skeleton placeholders are left as inflated
    val recyclerItem = when (getItemViewType(position)) {
      1 -> items[position]
      else -> return
    }

    // The cast holds because onCreateViewHolder returns this holder type for every view type.
    val binding = (holder as SandboxEntityRecyclerViewHolder).binding
    binding.sandboxEntitySelectionRecyclerItem = recyclerItem
    // A new listener is set on each bind, so a recycled card always reports its current item.
    binding.rootCard.setOnClickListener { onClickListener(recyclerItem) }
    // Fonts are set again on each bind, so recycled views keep the intended typefaces.
    binding.sandboxEntitySelectionRecyclerviewItemUserName.typeface = FontCache.get(FontCache.FontType.INTER_BOLD)
    binding.sandboxEntitySelectionRecyclerviewItemRoleNameTablet.typeface = FontCache.get(FontCache.FontType.INTER_BOLD)
    binding.sandboxEntitySelectionRecyclerviewItemUserEmail.typeface = FontCache.get(FontCache.FontType.INTER_REGULAR)
    binding.sandboxEntitySelectionRecyclerviewItemUserEmailTablet.typeface = FontCache.get(FontCache.FontType.INTER_REGULAR)
  }

  override fun processItemsAdd(items: List<SandboxEntitySelectionRecyclerItem>) {
    // The list is copied before clear(), because the diff needs the old contents after this.items
    // is emptied.
    val currentList = this.items.toList()
    this.items.clear()
    this.items.addAll(items)
    diffUtilCallback.setItems(currentList, this.items)
    // The updates are dispatched only after this.items holds the new list, because the adapter
    // reads that list while it applies them.
    DiffUtil.calculateDiff(diffUtilCallback).dispatchUpdatesTo(this)
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): SandboxEntityRecyclerViewHolder {
    val binding = SandboxEntityRecyclerviewItemBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
    return SandboxEntityRecyclerViewHolder(binding)
  }

  override fun getItemViewType(position: Int): Int {
    val entity = items[position].userEntity
    // An item with a null userEntity gives type 1, so it is bound as a regular row.
    return if (entity?.name == "skeleton_view_identifier") 0 else 1
  }


  /**
   * Both checks use full equality. An item whose fields change therefore counts as a different
   * item, and it is dispatched as a removal plus an insertion rather than an in-place change.
   */
  class SandboxEntityDiffUtil: DiffUtilCallback<SandboxEntitySelectionRecyclerItem>() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      return oldList[oldItemPosition] == newList[newItemPosition]
    }
  }

  open class SandboxEntityRecyclerViewHolder(val binding: SandboxEntityRecyclerviewItemBinding) : RecyclerView.ViewHolder(binding.root)

}
