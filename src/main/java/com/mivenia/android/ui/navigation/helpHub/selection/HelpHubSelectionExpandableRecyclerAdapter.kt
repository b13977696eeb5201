/*
 * Shows help hub tutorials grouped under bucket headers in a vertically expanding list where at
 * most one group can be open at a time. Parent rows display the bucket text with a medium typeface
 * and accessibility descriptions. Child rows bind a tutorial to a data-bound layout, set
 * typefaces, adjust the description's top margin for the current orientation and pass row taps to
 * the constructor's callback. Each new list of groups replaces the stored one, and DiffUtil
 * reports the changes by comparing old and new groups with equals.
 */
package com.mivenia.android.ui.navigation.helpHub.selection

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.mivenia.android.R
import com.mivenia.android.databinding.FragmentHelpHubSelectionChildRowBinding
import com.mivenia.android.databinding.FragmentHelpHubSelectionParentRowBinding
import com.mivenia.android.lib_base_data.ext.buildContentDescriptionForContainer
import com.mivenia.android.lib_base_data.ext.buildContentDescriptionForValueFields
import com.mivenia.android.lib_base_data.ext.getDimension
import com.mivenia.android.lib_base_ui.ext.setMargins
import com.mivenia.android.lib_base_ui.util.getTTNormsMedium
import com.mivenia.android.lib_base_ui.util.getTTNormsRegular
import com.mivenia.android.lib_base_ui.widgets.DiffUtilCallback
import com.mivenia.android.ui.expandableList.ExpandableRecyclerViewAdapter
import com.mivenia.android.ui.navigation.helpHub.model.HelpHubTutorial
import com.mivenia.android.utils.isLandscapeOrientation

/**
 * isSingleExpand is true, so opening one group closes any other. Both base click hooks below are
 * empty, so a tutorial tap reaches the caller through onTutorialClickListener, which the child
 * row's wrapper calls.
 */
class HelpHubSelectionExpandableRecyclerAdapter(
    private val context: Context,
    private val onTutorialClickListener: (tutorial: HelpHubTutorial<*>) -> Unit
) : ExpandableRecyclerViewAdapter<HelpHubTutorial<*>, HelpHubSelectionParent,
        HelpHubSelectionExpandableRecyclerAdapter.PViewHolder,
        HelpHubSelectionExpandableRecyclerAdapter.CViewHolder>(
    HelpHubSelectionDiffUtil(),
    ExpandableRecyclerViewAdapter.ExpandingDirection.VERTICAL,
    null,
    isSingleExpand = true
) {

    /**
     * Gets the an appropropriate margintop on the description field based on current orientation
     */
    private fun getTutorialDescriptionMarginTop(context: Context): Int =
        if (context.isLandscapeOrientation) {
            // toInt drops any fraction of the dimension value, so 12.7 becomes 12.
            context.getDimension(R.dimen.fragment_help_hub_selection_child_margin_top_landscape).toInt()
        } else {
            context.getDimension(R.dimen.fragment_help_hub_selection_child_margin_top_portrait).toInt()
        }

    override fun onCreateChildViewHolder(
        child: ViewGroup,
        viewType: Int
    ): CViewHolder {
        // The row is inflated unattached because RecyclerView attaches rows itself. Child rows use
        // the adapter's context, while parent rows use the parent view's context.
        val binding = FragmentHelpHubSelectionChildRowBinding.inflate(
            LayoutInflater.from(context),
            child,
            false
        )
        return CViewHolder(binding)
    }

    override fun onCreateParentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PViewHolder {
        val binding = FragmentHelpHubSelectionParentRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PViewHolder(binding)
    }

    override fun processItemsAdd(items: List<HelpHubSelectionParent>) {
        // The old list must be copied before the clear, because expandableItems is changed in
        // place. Without the copy, the diff would compare the new list against itself and report
        // no changes.
        val oldList = expandableItems.toList()
        expandableItems.clear()
        expandableItems.addAll(items)
        diffUtilCallback.setItems(oldList, expandableItems)
        // With old [A, B] and new [B, C], equals matches B, so A is reported removed and C
        // inserted.
        val diffResult = DiffUtil.calculateDiff(diffUtilCallback)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onBindChildViewHolder(
        childViewHolder: CViewHolder,
        expandedType: HelpHubTutorial<*>,
        expandableType: HelpHubSelectionParent,
        position: Int
    ) {
        // Only the tutorial is used; the group and position are ignored.
        childViewHolder.bind(expandedType)
    }


    override fun onBindParentViewHolder(
        parentViewHolder: PViewHolder,
        expandableType: HelpHubSelectionParent,
        position: Int
    ) {
        with(parentViewHolder.binding) {
            helpHubSelectionParentRowHeader.text = expandableType.bucket
            helpHubSelectionParentRowHeader.contentDescription =
                context.buildContentDescriptionForValueFields(expandableType.bucket)
            // The typeface is set on every bind because recycled rows keep whatever state they had
            // before.
            helpHubSelectionParentRowHeader.typeface = getTTNormsMedium()
            parentRowHeaderWrapper.contentDescription = context.buildContentDescriptionForContainer(expandableType.bucket)
        }
    }

    override fun onExpandableClick(expandableViewHolder: PViewHolder, expandableType: HelpHubSelectionParent) {
    }

    override fun onExpandedClick(
        expandableViewHolder: PViewHolder,
        expandedViewHolder: CViewHolder,
        expandedType: HelpHubTutorial<*>,
        expandableType: HelpHubSelectionParent
    ) {
    }

    inner class CViewHolder(private val binding: FragmentHelpHubSelectionChildRowBinding): ExpandedViewHolder(binding.root){
        fun bind(item: HelpHubTutorial<*>) {
            binding.helpHubTutorial = item
            with(binding) {

                fragmentHelpHubSelectionChildTitle.typeface = getTTNormsMedium()

                with(fragmentHelpHubSelectionChildDescription) {
                    typeface = getTTNormsRegular()
                    // If the layout params are not MarginLayoutParams, each side falls back to 0.
                    val leftMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                    val rightMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
                    // Only the top margin changes. The other sides are read back from the current
                    // params, so rebinding a recycled row keeps their values.
                    val topMargin = getTutorialDescriptionMarginTop(context)
                    val bottomMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                    setMargins(
                        leftMargin,
                        rightMargin,
                        topMargin,
                        bottomMargin
                    )
                }

                // The listener is set again on each bind so that a recycled row reports its
                // current tutorial and not the one it showed before.
                fragmentHelpHubSelectionChildWrapper.setOnClickListener {
                    onTutorialClickListener(item)
                }
            }
        }
    }

    class PViewHolder(val binding: FragmentHelpHubSelectionParentRowBinding) : ExpandableViewHolder(binding.root)


    /**
     * Both checks use equals. A group that differs in any field equals compares is therefore
     * treated as removed and re-inserted, not updated in place.
     */
    class HelpHubSelectionDiffUtil : DiffUtilCallback<HelpHubSelectionParent>() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
