/*
 * Shows multi-select entries in a RecyclerView. Entries whose record identifier is the skeleton
 * marker render as skeleton placeholders, and all other entries render as clickable rows. Each new
 * list replaces the items, and DiffUtil compares it with the previous snapshot so that only
 * changed rows update. Clicks on bound rows pass the entry to onClickListener.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.lib_base_ui.widgets.skeleton.SkeletonViewRecyclerViewAdapterKt.SKELETON_VIEW_TYPE
import com.mivenia.android.lib_base_ui.widgets.skeleton.SkeletonViewRecyclerViewAdapter
import com.mivenia.android.lib_forms_ui.R
import com.mivenia.android.lib_forms_ui.databinding.MultiSelectRecordViewHolderBinding
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectRecyclerViewAdapterKt.MULTI_SELECT_RECORD_VIEW_HOLDER_TYPE
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.models.MultiSelectPageEntry

class MultiSelectRecyclerViewAdapter(
    context: Context,
    @LayoutRes private val listItemLayoutResId: Int = R.layout.multi_select_record_view_holder,
    private val scrollPositionListener: () -> Unit,
    private val onClickListener: (MultiSelectPageEntry) -> Unit
) : SkeletonViewRecyclerViewAdapter<MultiSelectPageEntry>(
    listItemLayoutResId,
    context = context,
    diffUtilCallback = MultiSelectRecordDiffUtil()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == SKELETON_VIEW_TYPE) {
            createSkeletonView(parent)
        } else {
            MultiSelectItemViewHolder(
                MultiSelectRecordViewHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun processItemsAdd(items: List<MultiSelectPageEntry>) {
        // The old list is copied before the clear because this.items is changed in place, and a
        // diff against itself would find no changes.
        val previousList = this.items.toList()
        this.items.clear()
        this.items.addAll(items)
        this.diffUtilCallback.setItems(previousList, this.items)
        DiffUtil.calculateDiff(this.diffUtilCallback).apply {
            dispatchUpdatesTo(this@MultiSelectRecyclerViewAdapter)
        }
        // For example, old [A, B] and new [C, A, B] put A at index 1, so scrollPositionListener
        // fires once an entry is inserted above the former first item.
        previousList.firstOrNull()?.let {
            if (this.items.getOrNull(1) == it) {
                scrollPositionListener.invoke()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This choice decides which holder onCreateViewHolder builds and whether onBindViewHolder
        // binds it.
        return if (this.items[position].record.identifier != "skeleton_view_identifier") {
            MULTI_SELECT_RECORD_VIEW_HOLDER_TYPE
        } else {
            SKELETON_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skeleton holders are left unbound because they carry no record data.
        if (getItemViewType(position) == MULTI_SELECT_RECORD_VIEW_HOLDER_TYPE) {
            (holder as MultiSelectItemViewHolder).bind(this.items[position], onClickListener)
        }
    }

}
