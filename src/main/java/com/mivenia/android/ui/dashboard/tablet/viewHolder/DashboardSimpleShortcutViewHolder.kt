/*
 * Shows a dashboard content element's shortcut entries in a nested vertical list inside a tablet
 * dashboard row. The init block sets up the nested list once per holder, with a divider and an
 * adapter built lazily from a themed model of the hosting Activity. bind records the current
 * element and hands its shortcut data to the layout binding. When an entry or its barcode action
 * is clicked, the adapter's listener writes the chosen entry and a barcode flag onto that current
 * element, then passes the whole element to the outer click callback.
 */
package com.mivenia.android.ui.dashboard.tablet.viewHolder

import android.app.Activity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.R
import com.mivenia.android.databinding.RecyclerSimpleShortcutBinding
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.shortcutDialog.ShortcutRecyclerElement
import com.mivenia.android.lib_base_ui.ext.buildThemedModel
import com.mivenia.android.ui.dashboard.tablet.shortcutDialog.ShortcutDialogRecyclerAdapter
import com.mivenia.android.utils.context
import com.mivenia.android.utils.getDrawable

class DashboardSimpleShortcutViewHolder(val binding: RecyclerSimpleShortcutBinding, val onClickListener:  (DashboardContentElement) -> Unit) : RecyclerView.ViewHolder(binding.root) {
      /**
       * Set by bind; clicks that arrive before any bind are ignored, because the listener acts
       * only when this is non-null.
       */
      var currDashboard: DashboardContentElement? = null
      val listener: ShortcutDialogRecyclerAdapter.ClickListener by lazy {
            object :ShortcutDialogRecyclerAdapter.ClickListener{
                  override fun onBarcodeClicked(shortcutElement: ShortcutRecyclerElement) {
                        currDashboard?.let {contentElement ->
                              contentElement.shortcutElement?.clickedItem = shortcutElement
                              // The flag tells the outer callback whether the barcode action or
                              // the plain entry was chosen for clickedItem.
                              contentElement.shortcutElement?.isBarcode = true
                              onClickListener(contentElement)
                        }

                  }

                  override fun onShortcutItemClicked(shortcutElement: ShortcutRecyclerElement) {
                        currDashboard?.let {contentElement ->
                              contentElement.shortcutElement?.clickedItem = shortcutElement
                              // Reset to false so that a flag left by an earlier barcode click on
                              // the same element does not carry over.
                              contentElement.shortcutElement?.isBarcode = false
                              onClickListener(contentElement)
                        }
                  }

            }
      }

      val shortcutAdapter: ShortcutDialogRecyclerAdapter by lazy {
            // Requires the binding's context to be an Activity; the themed model built from it
            // styles the adapter.
            val themeContext = (binding.context as Activity).buildThemedModel()
            ShortcutDialogRecyclerAdapter(themeContext, listener)
      }


      init {
            val recyclerView = binding.simpleShortcutRecyclerView
            // setup and handle layout
            val layoutManager = LinearLayoutManager(binding.context, RecyclerView.VERTICAL, false)
            // divider
            val dividerItemDecoration = DividerItemDecoration(binding.context, layoutManager.orientation)
            // The custom divider is applied only when the drawable resolves; otherwise the
            // decoration keeps its default divider.
            binding.getDrawable(R.drawable.list_divider)?.let {
                  dividerItemDecoration.setDrawable(it)
            }
            recyclerView.addItemDecoration(dividerItemDecoration)
            recyclerView.layoutManager = layoutManager
            // Reading shortcutAdapter here triggers its lazy creation, so the adapter and its
            // listener exist from construction on.
            recyclerView.adapter = shortcutAdapter
      }

      fun bind(dashboardContentElement: DashboardContentElement) {
            currDashboard = dashboardContentElement
            // Only the data is rebound here; the nested list setup from init is reused when the
            // row is recycled.
            binding.shortcutElement = dashboardContentElement.shortcutElement
      }
}
