/*
 * Shows a dashboard lane inside the tablet item card. Each bind calls the base bind, empties the
 * content frame, shows the element's lane skeleton image, then adds a new XvLaneDashboardView.
 * That view is built from the element and the three constructor callbacks. It also gets
 * onDashboardLaneViewReady, which hides the skeleton again. Both setup steps read the field that
 * super.bind assigns, so that call must come first.
 */
package com.mivenia.android.ui.dashboard.tablet.viewHolder

import android.os.Bundle
import com.mivenia.android.databinding.TabletDashboardItemBinding
import com.mivenia.android.lib_base_data.ext.isOnline
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.isEnabled
import com.mivenia.android.lib_base_ui.ext.getLaneSkeletonViewForEnhancedDashboardElement
import com.mivenia.android.lib_base_ui.ext.show
import com.mivenia.android.lib_base_ui.ext.views
import com.mivenia.android.ui.dashboard.tablet.XvLaneDashboardView
import com.mivenia.android.utils.context

class TabletDashboardLaneItemViewHolder(
    binding: TabletDashboardItemBinding,
    private val launchLaneViewOnClickListener: (DashboardContentElement) -> Unit,
    private val launchViewEditFormOnClickListener: (bundle: Bundle) -> Unit,
    private val laneScrollListener: (id: Long, pos: Int) -> Unit,
) : TabletDashboardItemViewHolder(binding) {
    /**
     * A getter, so every access returns a new lambda. Its only job is hiding the skeleton wrapper.
     */
    private val onDashboardLaneViewReady: () -> Unit
        get() = {
            binding.tabletDashboardItemSkeletonImageWrapper.show(false)
        }

    private fun initSkeletonView() {
        // If there is no element or dashboardElement, the skeleton's visibility and image are left
        // as they were.
        dashboardContentElement?.dashboardElement?.run {
            binding.tabletDashboardItemSkeletonImageWrapper.show(true)
            val laneImage = getLaneSkeletonViewForEnhancedDashboardElement(binding.context)
            binding.tabletDashboardItemSkeletonImage.setImageDrawable(
                binding.context.getDrawable(laneImage),
            )
        }
    }

    private fun initXvDashboardLaneView() {
        // With a null element no lane view is added, so the frame stays empty after bind clears
        // it.
        dashboardContentElement?.apply {
            binding.contentFrameLayout.addView(
                XvLaneDashboardView(
                    this,
                    launchLaneViewOnClickListener,
                    launchViewEditFormOnClickListener,
                    laneScrollListener,
                    onDashboardLaneViewReady,
                    binding.root.context,
                ),
            )
            binding.contentFrameLayout.postInvalidate()
        }
    }

    override fun bind(dashboardContentElement: DashboardContentElement?) {
        super.bind(dashboardContentElement)
        binding.isEnabled = dashboardContentElement?.isEnabled(binding.context.isOnline)
        // Removing every child first stops a recycled holder from stacking lane views from earlier
        // binds.
        binding.contentFrameLayout.views().forEach {
            binding.contentFrameLayout.removeView(it)
        }
        initSkeletonView()
        initXvDashboardLaneView()
    }
}
