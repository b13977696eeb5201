/*
 * Adapts a list of dashboard content elements into a RecyclerView by sorting each element into one
 * of the TabletDashboardViewType groups and inflating a matching view holder for it.
 * getItemViewType picks the group. onCreateViewHolder builds a holder for that group's ordinal and
 * hides its view. onBindViewHolder fills the holder and reveals it again. The three methods agree
 * only through those ordinals, so a holder class and its view-type branch must change together.
 * The items, context and click callback all come from DashboardFragmentRecyclerViewAdapter.
 */
package com.mivenia.android.ui.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.R
import com.mivenia.android.databinding.DashboardSyncStatusItemViewHolderBinding
import com.mivenia.android.databinding.DashboardViewButtonItemViewHolderBinding
import com.mivenia.android.databinding.RecyclerSimpleShortcutBinding
import com.mivenia.android.databinding.TabletDashboardFlowButtonItemViewHolderBinding
import com.mivenia.android.databinding.TabletDashboardItemBinding
import com.mivenia.android.lib_base_data.ext.isChart
import com.mivenia.android.lib_base_data.ext.isFlow
import com.mivenia.android.lib_base_data.ext.isShortcutContainer
import com.mivenia.android.lib_base_data.ext.isViewButton
import com.mivenia.android.lib_base_data.persistence.model.DashboardViewType
import com.mivenia.android.lib_base_data.persistence.model.dashboard.TabletDashboardViewType
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement
import com.mivenia.android.lib_base_ui.ext.show
import com.mivenia.android.ui.dashboard.tablet.adapter.DashboardFragmentRecyclerViewAdapter
import com.mivenia.android.ui.dashboard.tablet.viewHolder.DashboardFlowButtonItemViewHolder
import com.mivenia.android.ui.dashboard.tablet.viewHolder.DashboardSimpleShortcutViewHolder
import com.mivenia.android.ui.dashboard.tablet.viewHolder.DashboardSyncStatusItemViewHolder
import com.mivenia.android.ui.dashboard.tablet.viewHolder.DashboardViewButtonItemViewHolder
import com.mivenia.android.ui.dashboard.tablet.viewHolder.TabletDashboardItemViewHolder
import com.mivenia.android.utils.ext.isSyncStatusDashboardView

/**
 * Defaults the fallback layout to tablet_dashboard_item and passes context, layout and click
 * callback unchanged to the base adapter.
 */
class SimpleDashboardFragmentRecyclerViewAdapter(context: Context,
                                                 @LayoutRes layoutRes: Int = R.layout.tablet_dashboard_item,
                                                 onClickListener: (item: DashboardContentElement) -> Unit
) : DashboardFragmentRecyclerViewAdapter(context, layoutRes, onClickListener) {

    override fun getItemViewType(position: Int): Int {
        // Every entry in items is expected to be a DashboardContentElement; any other type throws
        // a ClassCastException here and again in onBindViewHolder.
        val currentItem = items[position] as DashboardContentElement
        val finalItem = currentItem.dashboardElement
        // The checks run in order and the first match wins. Charts, view buttons and lane views
        // all share VIEW_BUTTON, so an element that is both a chart and a flow becomes VIEW_BUTTON
        // rather than FLOW_BUTTON. Anything matching none of the checks falls to OTHER.
        val viewType = if (finalItem.isChart) TabletDashboardViewType.VIEW_BUTTON
        else if (finalItem.isViewButton) TabletDashboardViewType.VIEW_BUTTON
        else if (finalItem.viewType == DashboardViewType.LANE_VIEW) TabletDashboardViewType.VIEW_BUTTON
        else if (finalItem.isFlow) TabletDashboardViewType.FLOW_BUTTON
        else if (finalItem.isShortcutContainer) TabletDashboardViewType.SHORTCUT_CONTAINER
        else if (finalItem.isSyncStatusDashboardView()) TabletDashboardViewType.SYNC_STATUS_MESSAGE
        else TabletDashboardViewType.OTHER
        // The enum ordinal serves as the integer view type, so the when branches in the other two
        // methods must compare against the same constants.
        return viewType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = items[position] as DashboardContentElement
        //This is to handle for Other Elements
        (holder as? TabletDashboardItemViewHolder)?.binding?.apply {
            dashboardContentElement = currentItem
            tabletDashboardItemCardWrapper.setOnClickListener {
                onClickListener(currentItem)
            }
            tabletDashboardItemCardWrapper.contentDescription = currentItem.dashboardElement.name
        }

        // The type is recomputed from the item and each branch casts the holder unchecked, so the
        // cast must name the class onCreateViewHolder built for that same ordinal.
        when (getItemViewType(position)) {
            TabletDashboardViewType.SHORTCUT_CONTAINER.ordinal ->
                (holder as DashboardSimpleShortcutViewHolder).bind(
                    currentItem
                )
            TabletDashboardViewType.VIEW_BUTTON.ordinal -> bindViewButtonViewHolder(
                holder as DashboardViewButtonItemViewHolder,
                currentItem
            )
            TabletDashboardViewType.FLOW_BUTTON.ordinal -> bindFlowButtonViewHolder(
                holder as DashboardFlowButtonItemViewHolder,
                currentItem
            )
            TabletDashboardViewType.SYNC_STATUS_MESSAGE.ordinal -> bindSyncTimeViewHolder(
                holder as DashboardSyncStatusItemViewHolder,
                currentItem
            )
            TabletDashboardViewType.OTHER.ordinal ->
                (holder as TabletDashboardItemViewHolder).bind(
                    currentItem
                )
        }

        // Posting defers the reveal until after the current pass; together with the show(false) in
        // onCreateViewHolder, this means a holder becomes visible only after it has been bound.
        holder.itemView.post {
            holder.itemView.show(
                true
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only SHORTCUT_CONTAINER holders receive the click callback at creation, while OTHER
        // holders get theirs on each bind. Any unmatched integer falls to the else branch and gets
        // a TabletDashboardItemViewHolder.
        val holder = when(viewType) {
            TabletDashboardViewType.SHORTCUT_CONTAINER.ordinal -> {
                DashboardSimpleShortcutViewHolder(
                    RecyclerSimpleShortcutBinding.inflate(
                        LayoutInflater.from(
                            context
                        ),
                        parent,
                        false
                    ),
                    onClickListener
                )
            }
            TabletDashboardViewType.SYNC_STATUS_MESSAGE.ordinal -> {
                DashboardSyncStatusItemViewHolder(
                    DashboardSyncStatusItemViewHolderBinding.inflate(
                        LayoutInflater.from(
                            context
                        ),
                        parent,
                        false
                    )
                )
            }
            TabletDashboardViewType.VIEW_BUTTON.ordinal -> {
                DashboardViewButtonItemViewHolder(DashboardViewButtonItemViewHolderBinding.inflate(LayoutInflater.from(context), parent, false))
            }
            TabletDashboardViewType.FLOW_BUTTON.ordinal -> {
                DashboardFlowButtonItemViewHolder(
                    TabletDashboardFlowButtonItemViewHolderBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), parent, false))
            }
            else -> {
                TabletDashboardItemViewHolder(
                    TabletDashboardItemBinding.inflate(
                        LayoutInflater.from(
                            context
                        ),
                        parent,
                        false
                    )
                )
            }
        }

        // Every new holder starts hidden until onBindViewHolder shows it.
        holder.itemView.show(
            false
        )

        return holder
    }
}
