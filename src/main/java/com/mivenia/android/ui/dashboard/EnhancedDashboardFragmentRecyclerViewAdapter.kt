/*
 * Turns a list of dashboard content elements into several kinds of card for a RecyclerView, adding
 * lane, chart, shortcut, view button, flow button and sync status rows to the tablet dashboard
 * adapter. getItemViewType sorts each element into a TabletDashboardViewType ordinal.
 * onCreateViewHolder turns that ordinal into a holder with its own inflated binding.
 * onBindViewHolder casts the holder back using the same ordinal and fills it. Holders are created
 * hidden and shown by a call posted during binding, and getItemSpanSize gives each element's grid
 * span from resources.
 */
package com.mivenia.android.ui.dashboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.R
import com.mivenia.android.databinding.DashboardShortcutButtonViewholderBinding
import com.mivenia.android.databinding.DashboardSyncStatusItemViewHolderBinding
import com.mivenia.android.databinding.DashboardViewButtonItemViewHolderBinding
import com.mivenia.android.databinding.TabletDashboardFlowButtonItemViewHolderBinding
import com.mivenia.android.databinding.TabletDashboardItemBinding
import com.mivenia.android.databinding.TabletDashboardItemWebviewBinding
import com.mivenia.android.lib_base_data.ext.isChart
import com.mivenia.android.lib_base_data.ext.isFlow
import com.mivenia.android.lib_base_data.ext.isOnline
import com.mivenia.android.lib_base_data.ext.isShortcutContainer
import com.mivenia.android.lib_base_data.ext.isViewButton
import com.mivenia.android.lib_base_data.persistence.model.DashboardViewType
import com.mivenia.android.lib_base_data.persistence.model.dashboard.TabletDashboardViewType
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement
import com.mivenia.android.lib_base_ui.ext.show
import com.mivenia.android.lib_base_ui.ext.startAndShowShimmer
import com.mivenia.android.lib_base_ui.ext.stopAndHideShimmer
import com.mivenia.android.lib_base_ui.util.FontCache
import com.mivenia.android.ui.dashboard.tablet.adapter.DashboardFragmentRecyclerViewAdapter
import com.mivenia.android.ui.dashboard.tablet.viewHolder.DashboardFlowButtonItemViewHolder
import com.mivenia.android.ui.dashboard.tablet.viewHolder.DashboardSyncStatusItemViewHolder
import com.mivenia.android.ui.dashboard.tablet.viewHolder.DashboardViewButtonItemViewHolder
import com.mivenia.android.ui.dashboard.tablet.viewHolder.TabletDashboardChartItemViewHolder
import com.mivenia.android.ui.dashboard.tablet.viewHolder.TabletDashboardItemViewHolder
import com.mivenia.android.ui.dashboard.tablet.viewHolder.TabletDashboardLaneItemViewHolder
import com.mivenia.android.ui.dashboard.tablet.viewHolder.TabletDashboardShortcutButtonViewHolder
import com.mivenia.android.utils.context
import com.mivenia.android.utils.ext.getSizeType
import com.mivenia.android.utils.ext.isEmptyTabletDashboardView
import com.mivenia.android.utils.ext.isSyncStatusDashboardView

/**
 * launchViewEditFormOnClickListener and laneScrollListener only reach lane holders built in
 * onCreateViewHolder, while onClickListener goes to the parent and serves card, shortcut, chart
 * and lane clicks.
 */
class EnhancedDashboardFragmentRecyclerViewAdapter(
    context: Context,
    @LayoutRes layout: Int = R.layout.tablet_dashboard_item,
    onClickListener: (dashboardContentElement: DashboardContentElement) -> Unit,
    private val launchViewEditFormOnClickListener:(Bundle) -> Unit,
    private val laneScrollListener: (refId: Long, laneOrdinal: Int) -> Unit
) : DashboardFragmentRecyclerViewAdapter(context, layout, onClickListener) {

    /**
     * Checks run in a fixed order and the first match wins, so an element that is both a chart and
     * a flow is typed CHART. Reordering the branches changes which holder an element gets, and
     * every returned ordinal must be matched by onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        when (val dashboardElement = (items[position] as DashboardContentElement).dashboardElement) {
            else -> {
                // Empty elements are checked first, so they get EMPTY_VIEW whatever other flags
                // they carry.
                return if (dashboardElement.isEmptyTabletDashboardView()) {
                    TabletDashboardViewType.EMPTY_VIEW.ordinal
                } else if (dashboardElement.isChart) {
                    TabletDashboardViewType.CHART.ordinal
                } else if (dashboardElement.viewType == DashboardViewType.LANE_VIEW) {
                    TabletDashboardViewType.LANE.ordinal
                } else if (dashboardElement.isFlow) {
                    TabletDashboardViewType.FLOW_BUTTON.ordinal
                } else if (dashboardElement.isShortcutContainer) {
                    TabletDashboardViewType.SHORTCUT_CONTAINER.ordinal
                } else if (dashboardElement.isViewButton) {
                    TabletDashboardViewType.VIEW_BUTTON.ordinal
                } else if (dashboardElement.isSyncStatusDashboardView()) {
                    TabletDashboardViewType.SYNC_STATUS_MESSAGE.ordinal
                } else {
                    TabletDashboardViewType.OTHER.ordinal
                }
            }
        }
    }

    /**
     * Binding runs in two stages: shared card setup for any TabletDashboardItemViewHolder, then a
     * per-type bind chosen by the same ordinal that created the holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dashboardContentElement = items[position] as DashboardContentElement
        // The safe cast lets other holder types skip this block, but the branches below use hard
        // casts that throw if the holder and ordinal disagree.
        with(holder as? TabletDashboardItemViewHolder) {
            this?.binding?.let { binding ->
                binding.dashboardContentElement = dashboardContentElement
                // A tap reports the whole content element, not just its position, to the click
                // callback.
                binding.tabletDashboardItemCardWrapper.setOnClickListener {
                    onClickListener.invoke(
                        dashboardContentElement
                    )
                }
                binding.tabletDashboardItemCardWrapper.contentDescription =
                    dashboardContentElement.dashboardElement.name
                    // Decides from offline availability and connectivity whether the skeleton
                    // placeholder shimmers.
                    handleShimmer(binding, dashboardContentElement)
            }
        }

        // Posted so the view, hidden in onCreateViewHolder, becomes visible after the current
        // main-thread message finishes.
        holder.itemView.post {
            holder.itemView.show(true)
        }
        // EMPTY_VIEW has no branch here, so empty holders only get the reveal above.
        when (getItemViewType(position)) {
            TabletDashboardViewType.CHART.ordinal -> {
                (holder as TabletDashboardChartItemViewHolder)
                    .bind(dashboardContentElement, onClickListener)
            }
            TabletDashboardViewType.LANE.ordinal -> {
                (holder as TabletDashboardLaneItemViewHolder).bind(dashboardContentElement)
            }
            TabletDashboardViewType.SHORTCUT_CONTAINER.ordinal -> bindShortcutButtonViewHolder(
                holder as TabletDashboardShortcutButtonViewHolder,
                dashboardContentElement
            )
            TabletDashboardViewType.VIEW_BUTTON.ordinal ->
                bindViewButtonViewHolder(
                    holder as DashboardViewButtonItemViewHolder,
                    dashboardContentElement
                )
            TabletDashboardViewType.FLOW_BUTTON.ordinal ->
                bindFlowButtonViewHolder(
                    holder as DashboardFlowButtonItemViewHolder,
                    dashboardContentElement
                )
            TabletDashboardViewType.SYNC_STATUS_MESSAGE.ordinal ->
                bindSyncTimeViewHolder(
                    holder as DashboardSyncStatusItemViewHolder,
                    dashboardContentElement
                )
            TabletDashboardViewType.OTHER.ordinal -> {
                (holder as TabletDashboardItemViewHolder).bind(dashboardContentElement)
            }
        }
    }

    /**
     * Fills a shortcut card with the element, a click callback that reports it, its name as the
     * accessibility description and a cached semibold title font. onBindViewHolder ignores the
     * returned binding.
     */
    private fun bindShortcutButtonViewHolder(
        viewHolder: TabletDashboardShortcutButtonViewHolder,
        dashboardContentElement: DashboardContentElement
    ): DashboardShortcutButtonViewholderBinding {
        return viewHolder.binding.apply {
            this.dashboardContentElement = dashboardContentElement
            this.dashboardShortcutButtonCardView.setOnClickListener {
                onClickListener.invoke(
                    dashboardContentElement
                )
            }
            this.dashboardShortcutButtonCardView.contentDescription = dashboardContentElement.dashboardElement.name
            this.tabletDashboardItemTitleTextView.typeface = FontCache.get(FontCache.FontType.INTER_SEMIBOLD)
        }
    }

    private fun handleShimmer(binding: TabletDashboardItemBinding, dashboardContentElement: DashboardContentElement) {
        // Shimmer stops only when the element is not available offline and the device is offline.
        // For example, an offline device with an offline-available element still shimmers, as does
        // any element while online.
        if (!dashboardContentElement.isAvailableOffline && !binding.context.isOnline) {
            binding.tabletDashboardItemSkeletonImageWrapper.stopAndHideShimmer()
        } else {
            binding.tabletDashboardItemSkeletonImageWrapper.startAndShowShimmer()
        }
    }

    /**
     * Chart holders use a web view binding. The lane and OTHER holders share the
     * TabletDashboardItemBinding inflated below, and the other types inflate their own binding
     * classes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder
        if (viewType == TabletDashboardViewType.CHART.ordinal) {
            viewHolder = TabletDashboardChartItemViewHolder(
                TabletDashboardItemWebviewBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        } else {
            val binding: TabletDashboardItemBinding = TabletDashboardItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            if (viewType == TabletDashboardViewType.LANE.ordinal) {
                // Lane holders get all three callbacks, so lane taps, edit-form launches and lane
                // scrolls flow back out of the adapter.
                viewHolder = TabletDashboardLaneItemViewHolder(
                    binding,
                    onClickListener,
                    launchViewEditFormOnClickListener,
                    laneScrollListener
                )
            } else if (viewType == TabletDashboardViewType.SHORTCUT_CONTAINER.ordinal) {
                viewHolder = TabletDashboardShortcutButtonViewHolder(
                    DashboardShortcutButtonViewholderBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            } else if (viewType == TabletDashboardViewType.VIEW_BUTTON.ordinal) {
                viewHolder = DashboardViewButtonItemViewHolder(
                    DashboardViewButtonItemViewHolderBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            } else if (viewType == TabletDashboardViewType.FLOW_BUTTON.ordinal) {
                viewHolder = DashboardFlowButtonItemViewHolder(
                    TabletDashboardFlowButtonItemViewHolderBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            } else if (viewType == TabletDashboardViewType.SYNC_STATUS_MESSAGE.ordinal) {
                viewHolder = DashboardSyncStatusItemViewHolder(
                    DashboardSyncStatusItemViewHolderBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            } else if (viewType == TabletDashboardViewType.OTHER.ordinal) {
                viewHolder = TabletDashboardItemViewHolder(binding)
            } else if (viewType == TabletDashboardViewType.EMPTY_VIEW.ordinal) {
                // Empty elements get a bare layout with no binding, which matches the missing
                // EMPTY_VIEW bind branch.
                viewHolder = EmptyViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.empty_view,
                        parent,
                        false
                    )
                )
            } else {
                // Any other ordinal gets the skeleton view built by createSkeletonView.
                viewHolder = createSkeletonView(parent)
            }
        }
        // Stays hidden until onBindViewHolder shows it again via a posted call
        viewHolder.itemView.show(false)
        return viewHolder
    }

    /**
     * The position must be within items. The element's size type names an integer resource that
     * holds the span count, so resource qualifiers can give different screens different spans.
     */
    fun getItemSpanSize(it: Int): Int {
        return context.resources.getInteger(
            (items[it] as DashboardContentElement).dashboardElement.getSizeType().spanSize
        )
    }
}
