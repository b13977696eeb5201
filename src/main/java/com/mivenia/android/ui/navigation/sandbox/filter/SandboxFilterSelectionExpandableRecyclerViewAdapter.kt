/*
 * Drives a two-level filter list in which each parent row holds its own nested RecyclerView of
 * checkable child rows. A new parent list comes in through processItemsAdd, which diffs the old
 * list against the new one and dispatches only the changes. setupChildRecyclerView then attaches a
 * FilterItemAdapter to each parent, wires its click handling and binds the header. A click on a
 * parent rotates its arrow icon. A click on a child stores its checkbox state in the item and
 * clears the selections of the first or last parent group.
 */
package com.mivenia.android.ui.navigation.sandbox.filter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.R
import com.mivenia.android.databinding.FragmentSandboxFilterSelectionChildRowBinding
import com.mivenia.android.databinding.FragmentSandboxFilterSelectionParentRowBinding
import com.mivenia.android.lib_base_data.ext.buildContentDescriptionForContainer
import com.mivenia.android.lib_base_data.ext.buildContentDescriptionForValueFields
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.lib_base_ui.util.FontCache
import com.mivenia.android.lib_base_ui.util.rotate
import com.mivenia.android.ui.expandableList.ExpandableRecyclerViewAdapter
import java.util.Locale

class SandboxFilterSelectionExpandableRecyclerViewAdapter(private val context: Context, childRecyclerViewItemDecoration: RecyclerView.ItemDecoration) :
        ExpandableRecyclerViewAdapter<SandboxFilterSelectionItem, SandboxFilterSelectionParent, SandboxFilterSelectionExpandableRecyclerViewAdapter.PViewHolder, SandboxFilterSelectionExpandableRecyclerViewAdapter.CViewHolder>(
                SandboxFilterSelectionDiffUtil(), ExpandingDirection.VERTICAL, childRecyclerViewItemDecoration) {

    /**
     * Built once per adapter and shared by every parent row; the safe call leaves the field null
     * if the drawable can't be loaded.
     */
    private val discDown = context.getDrawable(R.drawable.ic_disc_down)?.apply {
        this.setTint(Color.BLACK)
    }

    private val discUp = context.getDrawable(R.drawable.ic_disc_up)?.apply {
        this.setTint(Color.BLACK)
    }

    /**
     * Returns a new selector on every call, so each checkbox holds its own instance. The unchecked
     * state shows the transparent checkmark, and the checked state shows the checkmark tinted with
     * the theme's button color.
     */
    @Suppress("DEPRECATION")
    private fun getStateListDrawableSelector(): StateListDrawable {
        val stateListDrawable = android.graphics.drawable.StateListDrawable()

        stateListDrawable.addState(intArrayOf(-android.R.attr.state_checked), context.getDrawable(R.drawable.ic_checkmark_transparent))
        stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), context.getDrawable(R.drawable.ic_checkmark)?.apply {
            setTint(AccountThemeConfig.getInstance().buttonBgColor) })

        return stateListDrawable
    }

    override fun processItemsAdd(items: List<SandboxFilterSelectionParent>) {
        // The old contents are copied before the in-place clear. Without the copy, both sides of
        // the diff would be the same mutated list and no updates would be dispatched.
        val oldList = expandableItems.toList()
        expandableItems.clear()
        expandableItems.addAll(items)

        diffUtilCallback.setItems(oldList, expandableItems)
        DiffUtil.calculateDiff(diffUtilCallback).dispatchUpdatesTo(this)
    }

    override fun onBindChildViewHolder(
            childViewHolder: CViewHolder,
            expandedType: SandboxFilterSelectionItem,
            expandableType: SandboxFilterSelectionParent,
            expandablePosition: Int
    ) {
        childViewHolder.bind(expandedType)
    }

    override fun onBindParentViewHolder(
            parentViewHolder: PViewHolder,
            expandableType: SandboxFilterSelectionParent,
            expandablePosition: Int
    ) {
        with(parentViewHolder.binding) {
            // Uppercasing uses the device's default locale, so the shown header can differ from
            // the raw name that the content descriptions use.
            this.parentRowHeader.text = expandableType.name.uppercase(Locale.getDefault())
            this.parentRowHeader.contentDescription = context.buildContentDescriptionForValueFields(expandableType.name)
            this.parentRowHeader.typeface = FontCache.get(FontCache.FontType.INTER_SEMIBOLD)
            this.parentRowHeaderWrapper.contentDescription = context.buildContentDescriptionForContainer(expandableType.name)

            parentViewHolder.binding.fragmentSandboxFilterSelectionArrowIcon.apply {
                // Sets an icon only when the view has none, so an icon already in place is not
                // reset when the row is rebound.
                if (this.drawable == null) {
                    this.setImageDrawable(discUp)
                }
            }
        }
    }

    override fun onCreateChildViewHolder(child: ViewGroup, layoutViewType: Int): CViewHolder =
            CViewHolder(FragmentSandboxFilterSelectionChildRowBinding.inflate(LayoutInflater.from(context), child, false))

    override fun onCreateParentViewHolder(parent: ViewGroup, layoutViewType: Int): PViewHolder =
            PViewHolder(FragmentSandboxFilterSelectionParentRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onExpandableClick(
            expandableViewHolder: PViewHolder,
            expandableType: SandboxFilterSelectionParent
    ) {
        val arrowIcon = expandableViewHolder.binding.fragmentSandboxFilterSelectionArrowIcon
        // The isExpanded value chooses the animation: true turns the arrow from 0 to 180 degrees
        // with discUp, and false turns it from 0 to -180 degrees with discDown. Both run over 250.
        if (expandableType.isExpanded) {
            rotate(arrowIcon, 0f, 180f, 250, discUp)
        } else {
            rotate(arrowIcon, 0f, -180f, 250, discDown)
        }
    }

    override fun onExpandedClick(
            expandableViewHolder: PViewHolder,
            expandedViewHolder: CViewHolder,
            expandedType: SandboxFilterSelectionItem,
            expandableType: SandboxFilterSelectionParent
    ) {
        val recyclerView = getRecyclerView(expandableViewHolder.itemView)
        expandedViewHolder.onExpandedClick(recyclerView)
    }

    override fun setupChildRecyclerView(holder: PViewHolder, position: Int) {
        // The position indexes expandableItems directly, and the cast assumes every entry there is
        // a SandboxFilterSelectionParent.
        val parent = expandableItems[position] as SandboxFilterSelectionParent
        // The lambda routes child row creation back to this adapter, so nested rows are always
        // CViewHolder instances.
        val listAdapter = FilterItemAdapter(parent, holder, position) { view, viewType -> this@SandboxFilterSelectionExpandableRecyclerViewAdapter.onCreateChildViewHolder(view, viewType) }
        // Stable ids come from FilterItemAdapter.getItemId.
        listAdapter.setHasStableIds(true)
        getRecyclerView(holder.containerView)?.adapter = listAdapter
        clickEvent(parent, holder.containerView)
        // The header is bound after the child list and click handling are wired for this holder.
        onBindParentViewHolder(holder, parent, position)
    }

    inner class CViewHolder(val binding: FragmentSandboxFilterSelectionChildRowBinding): ExpandedViewHolder(binding.root) {
        fun bind(item: SandboxFilterSelectionItem) {
            binding.sandboxFilterSelectionChild = item

            // A fresh selector is set on every bind, because one StateListDrawable instance keeps
            // a single state.
            binding.fragmentSandboxFilterSelectionChildCheckbox.setCompoundDrawablesWithIntrinsicBounds(null, null,  getStateListDrawableSelector(), null)
        }

        fun onExpandedClick(recyclerView: RecyclerView?) {
            // The checkbox state read at click time becomes the clicked item's isSelected below.
            val showEnabled = binding.fragmentSandboxFilterSelectionChildCheckbox.isChecked

            val sandboxFilterSelectionChild = binding.sandboxFilterSelectionChild
            if (sandboxFilterSelectionChild != null) {
                // check if clicked user type
                if (sandboxFilterSelectionChild.userType != null){
                    // unselect sandbox from first expandable
                    val parent = expandableItems.firstOrNull() as SandboxFilterSelectionParent?
                    parent?.sandboxFilterSelectionItems?.forEach {
                        it.isSelected = false
                    }
                } else {
                    // unselect user type from last expandable
                    val parent = expandableItems.lastOrNull() as SandboxFilterSelectionParent?
                    parent?.sandboxFilterSelectionItems?.forEach {
                        it.isSelected = false
                    }
                }

                // This runs after the clearing step, so the clicked item keeps its new state even
                // if it belongs to the group just cleared. For example, a user-type child that is
                // checked ends with isSelected true, and every item in the first parent ends
                // false.
                sandboxFilterSelectionChild.isSelected = showEnabled
            }

            // Redraws only the nested list found from the parent row's view.
            recyclerView?.adapter?.notifyDataSetChanged()
        }
    }

    class PViewHolder(val binding: FragmentSandboxFilterSelectionParentRowBinding): ExpandableViewHolder(binding.root)

    private inner class FilterItemAdapter(
            sandboxFilterSelectionParent: SandboxFilterSelectionParent,
            parentViewHolder: PViewHolder,
            parentPosition: Int,
            onChildRowCreated: (ViewGroup, Int) -> CViewHolder
    ) : ChildListAdapter(sandboxFilterSelectionParent, parentViewHolder, parentPosition, onChildRowCreated) {
        override fun getItemId(position: Int): Long {
            val expandedType = expandedItems[position] as SandboxFilterSelectionItem
            // The id is appId when present, else the userType ordinal, else the base id. For
            // example, an item with a null appId and a userType of ordinal 2 gets id 2.
            return expandedType.appId ?: expandedType.userType?.ordinal?.toLong() ?: super.getItemId(position)
        }
    }
}
