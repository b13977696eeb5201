/*
 * A LinearLayout that inflates every adapter item as a direct child instead of recycling rows. It
 * rebuilds all children whenever the adapter notifies its DataSetObserver. Each child's tag holds
 * its position, which clicks report to ItemClickedListener.
 */
package com.mivenia.android.lib_base_ui.widgets

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ListAdapter
import com.mivenia.android.lib_base_ui.util.getViews

class XVNonScrollingListLayout : LinearLayout {

    private var listAdapter: ListAdapter? = null
    private var listener: ItemClickedListener? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Only onChanged redraws; an invalidation leaves the current children in place.
     */
    private var dataSetObserver: DataSetObserver = object: DataSetObserver() {
        override fun onChanged() {
            super.onChanged()
            drawItems()
        }
    }

    private fun assignClickListeners() {
        val children = getViews()
        for (child in children) {
            child.setOnClickListener { view ->
                listener?.let {
                    val tag = view.tag
                    // A child whose tag isn't an Int reports -1.
                    it.onItemClicked(if (tag is Int) tag else - 1)
                }
            }
        }
    }

    /**
     * Rebuilds from scratch: three items give three fresh getView calls with no convertView,
     * tagged 0, 1 and 2. Click listeners are reattached because the children are new.
     */
    private fun drawItems() {
        removeAllViews()
        if (listAdapter != null) {
            val numberItems = listAdapter!!.count
            for (i in 0 until numberItems) {
                val view = listAdapter!!.getView(i, null, this)
                view.tag = i
                addView(view)
            }
            assignClickListeners()
        }
    }

    /**
     * Draws nothing by itself; children appear on the adapter's next change notification.
     */
    fun setAdapter(adapter: ListAdapter) {
        // Detaching the old adapter keeps its changes from redrawing this layout.
        listAdapter?.unregisterDataSetObserver(dataSetObserver)
        listAdapter = adapter
        listAdapter!!.registerDataSetObserver(dataSetObserver)
    }

    fun setOnItemClickListener(onItemClickedListener: ItemClickedListener) {
        listener = onItemClickedListener
        // Covers children already drawn; later redraws reattach through drawItems, and the
        // listener is read at click time.
        assignClickListeners()
    }

    interface ItemClickedListener {
        fun onItemClicked(position: Int)
    }
}
