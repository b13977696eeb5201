/*
 * Base holder for tablet dashboard items. bind keeps the element in a protected field for
 * subclasses, sets the binding's enabled flag from the element and the current connectivity, and
 * applies the semibold title typeface.
 */
package com.mivenia.android.ui.dashboard.tablet.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.databinding.TabletDashboardItemBinding
import com.mivenia.android.lib_base_data.ext.isOnline
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.isEnabled
import com.mivenia.android.lib_base_ui.util.FontCache
import com.mivenia.android.utils.context

open class TabletDashboardItemViewHolder(
    val binding: TabletDashboardItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    protected var dashboardContentElement: DashboardContentElement? = null

    open fun bind(
        dashboardContentElement: DashboardContentElement?,
    ) {
        this.dashboardContentElement = dashboardContentElement
        // A null element leaves isEnabled null in the binding.
        binding.isEnabled = dashboardContentElement?.isEnabled(binding.context.isOnline)
        setTypeface()
    }

    /**
     * Protected so that subclasses overriding bind can reapply the title font.
     */
    protected fun setTypeface() {
        binding.tabletDashboardItemTitleTextView.typeface = FontCache.get(FontCache.FontType.INTER_SEMIBOLD)
    }
}
