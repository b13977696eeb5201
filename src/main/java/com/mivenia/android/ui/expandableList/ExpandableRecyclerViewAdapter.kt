/*
 * A two-level list adapter: each outer row holds a nested RecyclerView, found by getRecyclerView,
 * that lists one group's children through a ChildListAdapter. onCreateViewHolder gives that nested
 * list its layout manager and decoration once per row. Each bind installs a fresh child adapter, a
 * click handler and the visibility stored in the group's isExpanded flag. Subclasses create and
 * bind both kinds of row and fill expandableItems.
 */
package com.mivenia.android.ui.expandableList

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.lib_base_ui.widgets.DiffUtilCallback

/**
 * A list of groups, each row holding its own [RecyclerView] with the group's children. Tapping a
 * group row shows or hides its children.
 */
abstract class ExpandableRecyclerViewAdapter<E, G : ExpandableRecyclerViewAdapter.ExpandableGroup<E>,
        PVH : ExpandableRecyclerViewAdapter.ExpandableViewHolder,
        CVH : ExpandableRecyclerViewAdapter.ExpandedViewHolder>(
    val diffUtilCallback: DiffUtilCallback<G>,
    private val expandingDirection: ExpandingDirection,
    private val childRecyclerViewItemDecoration: RecyclerView.ItemDecoration?,
    private val isSingleExpand: Boolean = false
) : RecyclerView.Adapter<PVH>() {

    val expandableItems: MutableList<G> = mutableListOf()

    abstract fun processItemsAdd(items: List<G>)

    abstract fun onCreateParentViewHolder(parent: ViewGroup, viewType: Int): PVH

    abstract fun onCreateChildViewHolder(child: ViewGroup, viewType: Int): CVH

    abstract fun onBindParentViewHolder(parentViewHolder: PVH, expandableType: G, position: Int)

    abstract fun onBindChildViewHolder(childViewHolder: CVH, expandedType: E, expandableType: G, position: Int)

    abstract fun onExpandableClick(expandableViewHolder: PVH, expandableType: G)

    abstract fun onExpandedClick(expandableViewHolder: PVH, expandedViewHolder: CVH, expandedType: E, expandableType: G)

    override fun getItemCount(): Int = expandableItems.size

    /**
     * The layout manager and decoration are set here, once per holder, because addItemDecoration
     * adds another decoration on each call and binds repeat on recycled rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PVH {
        val holder = onCreateParentViewHolder(parent, viewType)
        getRecyclerView(holder.containerView)?.apply {
            layoutManager = LinearLayoutManager(
                parent.context,
                if (expandingDirection == ExpandingDirection.VERTICAL) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL,
                false
            )
            childRecyclerViewItemDecoration?.let { addItemDecoration(it) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: PVH, position: Int) {
        setupChildRecyclerView(holder, position)
        // Recycled rows keep the previous group's visibility, so every bind resets it from this
        // group's flag.
        getRecyclerView(holder.containerView)?.visibility =
            if (expandableItems[position].isExpanded) View.VISIBLE else View.GONE
    }

    /**
     * Expands (or collapses) every group.
     */
    fun setExpanded(expanded: Boolean) {
        expandableItems.forEach { it.isExpanded = expanded }
        notifyDataSetChanged()
    }

    /**
     * The first [RecyclerView] inside the given row, the one that holds the children.
     */
    fun getRecyclerView(view: View): RecyclerView? {
        // Searches depth-first, in child order, and the row itself counts if it is a RecyclerView.
        // Null means the row has no nested list, and child setup is skipped.
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                getRecyclerView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    /**
     * Tapping the row toggles the group; with single expand, opening one closes the others.
     */
    fun clickEvent(expandableType: G, view: View) {
        view.setOnClickListener {
            // The position is looked up by equality at tap time, so it follows list changes made
            // since the bind; a group no longer in the list is ignored.
            val position = expandableItems.indexOf(expandableType)
            if (position < 0) return@setOnClickListener
            val expand = !expandableType.isExpanded
            // Example: with A expanded, tapping C collapses A and rebinds row 0 through
            // notifyItemChanged, while C's own nested list is shown directly without a rebind.
            if (expand && isSingleExpand) {
                expandableItems.forEachIndexed { index, group ->
                    if (index != position && group.isExpanded) {
                        group.isExpanded = false
                        notifyItemChanged(index)
                    }
                }
            }
            expandableType.isExpanded = expand
            getRecyclerView(view)?.visibility = if (expand) View.VISIBLE else View.GONE
            val recyclerView = view.parent as? RecyclerView
            (recyclerView?.findViewHolderForAdapterPosition(position) as? ExpandableViewHolder)?.let {
                @Suppress("UNCHECKED_CAST")
                onExpandableClick(it as PVH, expandableType)
            }
        }
    }

    open fun setupChildRecyclerView(holder: PVH, position: Int) {
        val parent = expandableItems[position]
        // A new child adapter per bind ties the nested list to this group and its position;
        // setting the click listener replaces the one left by the row's previous group.
        getRecyclerView(holder.containerView)?.adapter =
            ChildListAdapter(parent, holder, position) { view, viewType -> onCreateChildViewHolder(view, viewType) }
        clickEvent(parent, holder.containerView)
        onBindParentViewHolder(holder, parent, position)
    }

    open inner class ChildListAdapter(
        private val expandableType: G,
        private val parentViewHolder: PVH,
        private val parentPosition: Int,
        private val onChildRowCreated: (ViewGroup, Int) -> CVH
    ) : RecyclerView.Adapter<CVH>() {

        val expandedItems: List<E>
            get() = expandableType.getExpandingItems()

        override fun getItemCount(): Int = expandedItems.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CVH = onChildRowCreated(parent, viewType)

        override fun onBindViewHolder(holder: CVH, position: Int) {
            val expandedType = expandedItems[position]
            // Set before binding, so a listener the subclass binds on the row itself is kept.
            holder.itemView.setOnClickListener {
                // The tapped child is the one bound here; rebinding the row replaces this
                // listener.
                onExpandedClick(parentViewHolder, holder, expandedType, expandableType)
            }
            onBindChildViewHolder(holder, expandedType, expandableType, parentPosition)
        }
    }

    abstract class ExpandableGroup<E> {
        /**
         * Expansion state lives on the group object, so it survives recycling and is what
         * onBindViewHolder restores.
         */
        var isExpanded: Boolean = false

        abstract fun getExpandingItems(): List<E>
    }

    enum class ExpandingDirection {
        VERTICAL,
        HORIZONTAL
    }

    open class ExpandableViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)

    open class ExpandedViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
