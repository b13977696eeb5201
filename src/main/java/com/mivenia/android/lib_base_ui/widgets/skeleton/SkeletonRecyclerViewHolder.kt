package com.mivenia.android.lib_base_ui.widgets.skeleton

import androidx.recyclerview.widget.RecyclerView

/**
 * Maintains a cache of a [SkeletonLayout] object.
 *
 * @param layout the skeleton view to be cached.
 */
class SkeletonRecyclerViewHolder(layout: SkeletonLayout) : RecyclerView.ViewHolder(layout)
