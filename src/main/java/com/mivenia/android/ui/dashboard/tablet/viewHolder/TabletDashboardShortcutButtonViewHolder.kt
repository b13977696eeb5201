/*
 * Holds the binding for a dashboard shortcut button row and adds no bind logic of its own.
 */
package com.mivenia.android.ui.dashboard.tablet.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.databinding.DashboardShortcutButtonViewholderBinding

class TabletDashboardShortcutButtonViewHolder(
    val binding: DashboardShortcutButtonViewholderBinding,
) : RecyclerView.ViewHolder(binding.root)
