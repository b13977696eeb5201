package com.mivenia.android.ui.dashboard.tablet.adapter

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.R
import com.mivenia.android.databinding.DashboardSyncStatusItemViewHolderBinding
import com.mivenia.android.databinding.TabletDashboardFlowButtonItemViewHolderBinding
import com.mivenia.android.lib_base_data.ext.appContext
import com.mivenia.android.lib_base_data.ext.parsedButtonHexColor
import com.mivenia.android.lib_base_data.ext.getXVColor
import com.mivenia.android.lib_base_data.ext.isOnline
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.isEnabled
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.lib_base_ui.ext.show
import com.mivenia.android.lib_base_ui.util.FontCache
import com.mivenia.android.lib_base_ui.widgets.skeleton.SkeletonViewRecyclerViewAdapter
import com.mivenia.android.ui.dashboard.tablet.viewHolder.DashboardFlowButtonItemViewHolder
import com.mivenia.android.ui.dashboard.tablet.viewHolder.DashboardSyncStatusItemViewHolder
import com.mivenia.android.ui.dashboard.tablet.viewHolder.DashboardViewButtonItemViewHolder

/**
 * Items are diffed with DashboardDiffUtil; the bind helpers below style each row type against the
 * connectivity state read at bind time.
 */
abstract class DashboardFragmentRecyclerViewAdapter(
    protected val context: Context,
    @LayoutRes private val listItemLayoutResId: Int = R.layout.tablet_dashboard_item,
    protected val onClickListener: (DashboardContentElement) -> Unit
) : SkeletonViewRecyclerViewAdapter<DashboardContentElement>(listItemLayoutResId, context = context, diffUtilCallback = DashboardDiffUtil()) {

    /**
     * Retrieves the card text color based on the enabled state and element properties.
     *
     * @param element The DashboardContentElement.
     * @param isEnabled A boolean indicating whether the device is online.
     * @param cardTextColor The color resource of the card text.
     * @return The card text color.
     */
    private fun getCardTextColor(element: DashboardContentElement, isEnabled: Boolean, cardTextColor: Int) =
        if (element.isEnabled(isEnabled))
            /**
             * cardTextColor is a color resource id here and is resolved only when the element is
             * enabled; disabled elements always get the offline text color.
             */
            appContext.getXVColor(cardTextColor)
        else
            appContext.getXVColor(R.color.offline_card_text)

    /**
     * Retrieves the card background color based on the enabled state and element properties.
     *
     * @param element The DashboardContentElement.
     * @param isEnabled A boolean indicating whether the device is online.
     * @param cardBackgroundColor The card background color.
     * @return The card background color.
     */
    private fun getCardbackgroundColor(element: DashboardContentElement, isEnabled: Boolean, cardBackgroundColor: Int) =
        if (!element.isEnabled(isEnabled))
            /**
             * Unlike getCardTextColor, the enabled branch returns cardBackgroundColor unchanged,
             * so callers must pass an already resolved color value, not a resource id.
             */
            appContext.getXVColor(R.color.offline_card_background)
        else
            cardBackgroundColor

    /**
     * Binds the data to the DashboardFlowButtonItemViewHolder's views.
     *
     * @param holder The DashboardFlowButtonItemViewHolder to which data is being bound.
     * @param dashboardContentElement The DashboardContentElement containing the data.
     * @return The binding of the holder.
     */
    protected fun bindFlowButtonViewHolder(
        holder: DashboardFlowButtonItemViewHolder,
        dashboardContentElement: DashboardContentElement,
    ): TabletDashboardFlowButtonItemViewHolderBinding {
        val binding = holder.binding
        // Despite the name, this white only colors the record-number text; the card background is
        // set from the hex or theme color further down.
        val cardBackgroundColor = ContextCompat.getColor(context, R.color.true_white)

        val cardTextColor = getCardTextColor(dashboardContentElement, context.isOnline, R.color.true_white)

        binding.dashboardContentElement = dashboardContentElement
        binding.isEnabled = dashboardContentElement.isEnabled(context.isOnline)

        // setOnClickListener replaces any earlier listener, so a recycled holder reports the
        // element bound last.
        binding.tabletDashboardFlowButtonItemCardWrapper.setOnClickListener {
            onClickListener(dashboardContentElement)
        }

        // Check if a parsed button hex color is available, and use it to set the card background color.
        val parsedButtonHexColor = dashboardContentElement.dashboardElement.parsedButtonHexColor
        // The flow button background never switches to the offline color; only the icon tint and
        // title color follow the enabled state.
        val cardDefaultBackgroundColor = parsedButtonHexColor ?: AccountThemeConfig.getInstance().buttonBgColor
        binding.tabletDashboardFlowButtonItemCardWrapper.setCardBackgroundColor(cardDefaultBackgroundColor)

        // The record number is shown only for elements that carry a hero view button element.
        binding.tabletDashboardFlowButtonItemRecordNumberTextView.show(dashboardContentElement.heroViewButtonElement != null)

        // Set the color filter and text color for icons and text.
        binding.tabletDashboardFlowButtonItemImage.setColorFilter(cardTextColor)

        binding.tabletDashboardFlowButtonItemTitleTextView.typeface = FontCache.get(FontCache.FontType.INTER_REGULAR)
        binding.tabletDashboardFlowButtonItemTitleTextView.setTextColor(cardTextColor)

        binding.tabletDashboardFlowButtonItemRecordNumberTextView.typeface = FontCache.get(FontCache.FontType.INTER_SEMIBOLD)
        binding.tabletDashboardFlowButtonItemRecordNumberTextView.setTextColor(cardBackgroundColor)

        binding.tabletDashboardFlowButtonItemCardWrapper.contentDescription = dashboardContentElement.dashboardElement.name
        return binding
    }

    /**
     * Binds the data to the DashboardViewButtonItemViewHolder's views.
     *
     * @param holder The DashboardViewButtonItemViewHolder to which data is being bound.
     * @param dashboardContentElement The DashboardContentElement containing the data.
     */
    protected fun bindViewButtonViewHolder(
        holder: DashboardViewButtonItemViewHolder,
        dashboardContentElement: DashboardContentElement,
    ) {
        val binding = holder.binding
        binding.dashboardContentElement = dashboardContentElement
        binding.isEnabled = dashboardContentElement.isEnabled(context.isOnline)

        // Determine card text and background colors.
        val cardTextColor = getCardTextColor(dashboardContentElement, context.isOnline, R.color.dashboard_view_button_text_color)
        // The white default is resolved before the call because getCardbackgroundColor expects a
        // color value, not a resource id.
        val cardBackgroundColor = getCardbackgroundColor(dashboardContentElement, context.isOnline, context.getXVColor(R.color.true_white))

        binding.tabletDashboardViewButtonItemCardWrapper.setOnClickListener {
            onClickListener(dashboardContentElement)
        }

        binding.tabletDashboardViewButtonItemCardWrapper.setCardBackgroundColor(cardBackgroundColor)
        // The inner layout gets the same color as the card, so both match in the enabled and
        // offline states.
        binding.tabletDashboardViewButtonItemConstraintWrapper.setBackgroundColor(cardBackgroundColor)
        // Set the color filter for the image view and text view.
        binding.tabletDashboardViewButtonItemImage.setColorFilter(dashboardContentElement.heroViewButtonElement?.buttonBgColor ?: AccountThemeConfig.getInstance().buttonBgColor)
        binding.tabletDashboardViewButtonItemTitleTextView.setTextColor(cardTextColor)

        binding.tabletDashboardViewButtonItemTitleTextView.typeface = FontCache.get(FontCache.FontType.INTER_REGULAR)

        binding.tabletDashboardViewButtonItemRecordNumberTextView.typeface = FontCache.get(FontCache.FontType.INTER_SEMIBOLD)

        binding.tabletDashboardViewButtonItemCardWrapper.contentDescription = dashboardContentElement.dashboardElement.name
    }

    /**
     * Returns the item ID associated with the specified position.
     *
     * @param position The position of the item within the adapter's data set.
     * @return The item ID associated with the specified position.
     */
    override fun getItemId(position: Int): Long {
        // Every item must be a DashboardContentElement, or this cast throws ClassCastException.
        // Elements sharing a dashboardElement id get the same item id.
        return (items[position] as DashboardContentElement).dashboardElement.id
    }

    /**
     * Replaces the adapter's items with the given list and dispatches the calculated differences.
     *
     * @param items The list of new items.
     */
    override fun processItemsAdd(items: List<DashboardContentElement>) {
        // A copy is required because this.items is cleared in place next; without it the old list
        // passed to the diff would be empty.
        val oldList = this.items.toList()
        this.items.clear()
        // The cast does not check elements, so a wrong element type fails only later, for example
        // in getItemId.
        @Suppress("UNCHECKED_CAST")
        this.items.addAll(items as List<DashboardContentElement>)

        // Update the diffUtilCallback with the old and new lists.
        diffUtilCallback.setItems(oldList, this.items)

        // Calculate the differences between the old and new lists and dispatch updates to the adapter.
        val result = DiffUtil.calculateDiff(diffUtilCallback)
        // calculateDiff runs on the calling thread, and updates are dispatched after this.items
        // already holds the new list, so notified positions match the new content.
        result.dispatchUpdatesTo(this)
    }

    /**
     * ViewHolder class for representing empty item views in the RecyclerView.
     */
    inner class EmptyViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView)

    /**
     * Binds the data to the DashboardSyncStatusItemViewHolder's views.
     *
     * @param holder The DashboardSyncStatusItemViewHolder to which data is being bound.
     * @param dashboardContentElement The DashboardContentElement containing the data.
     * @return The binding of the holder.
     */
    protected fun bindSyncTimeViewHolder(
        holder: DashboardSyncStatusItemViewHolder,
        dashboardContentElement: DashboardContentElement,
    ): DashboardSyncStatusItemViewHolderBinding {
        /**
         * Only the data variable is set here; no colors, fonts or click handling are applied to
         * sync status rows.
         */
        val binding = holder.binding
        binding.dashboardContentElement = dashboardContentElement
        return binding
    }
}
