/*
 * Renders a dashboard chart in a WebView inside a RecyclerView row. Until the page reports ready,
 * the row shows a skeleton image instead, with a shimmer only when the chart can be fetched. bind
 * stores the element and click callback, sets the viewport scaling for the element's size, and
 * fills the data binding, including urlString set to the HTML string. The ChartWebViewClient
 * created in init later calls readyListener, which switches urlString to the render string,
 * reveals the WebView and hides the skeleton. readyListener reads the lateinit fields, so bind
 * must have run before the client reports ready.
 */
package com.mivenia.android.ui.dashboard.tablet.viewHolder

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.databinding.TabletDashboardItemWebviewBinding
import com.mivenia.android.lib_base_data.ext.displayWidth
import com.mivenia.android.lib_base_data.ext.isIn672TabletBucket
import com.mivenia.android.lib_base_data.ext.isOnline
import com.mivenia.android.lib_base_data.persistence.model.dashboard.DashboardElementSizeType
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement
import com.mivenia.android.lib_base_data.util.SystemUtils
import com.mivenia.android.utils.isDevFlavor
import com.mivenia.android.lib_base_ui.ext.getChartSkeletonViewForEnhancedDashboardElement
import com.mivenia.android.lib_base_ui.ext.show
import com.mivenia.android.lib_base_ui.ext.showOrInvisible
import com.mivenia.android.lib_base_ui.ext.startAndShowShimmer
import com.mivenia.android.lib_base_ui.ext.stopAndHideShimmer
import com.mivenia.android.lib_base_ui.widgets.ClickingTouchListener
import com.mivenia.android.ui.view.chart.ChartWebViewClient
import com.mivenia.android.utils.context
import com.mivenia.android.utils.ext.IntExtKt

class TabletDashboardChartItemViewHolder(
    val binding: TabletDashboardItemWebviewBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned only when bind loads a different chart. If readyListener runs before the first
     * bind, reading this throws UninitializedPropertyAccessException.
     */
    private lateinit var dashboardContentElement: DashboardContentElement
    private lateinit var onClickListener: (DashboardContentElement) -> Unit

    /**
     * A false report changes nothing, so the skeleton stays up. On true, the click handlers are
     * set again from the stored fields. The WebView is swapped in only if the binding's
     * chartElement has a non-null render string.
     */
    private val readyListener = ChartWebViewClient.OnReadyListener {
        if (it) {
            binding.tabletDashboardItemCardWrapper.setOnClickListener { onClickListener(dashboardContentElement) }
            binding.chartWebView.setOnClickListener { onClickListener(dashboardContentElement) }
            binding.chartElement?.webViewRenderChartString?.run {
                binding.urlString = this
                binding.chartWebView.showOrInvisible(true)
                binding.tabletDashboardItemSkeletonImageWrapper.show(false)
            }
        }
    }

    init {
        binding.chartWebView.run {
            setOnTouchListener(ClickingTouchListener())
            settings?.javaScriptEnabled = true
            // The hardware layer and content debugging are applied only when
            // SystemUtils.hasKitKat() is true. Debugging also needs the dev flavor.
            if (SystemUtils.hasKitKat()) {
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                if (isDevFlavor) {
                    WebView.setWebContentsDebuggingEnabled(true)
                }
            }
            isVerticalScrollBarEnabled = false
            settings?.domStorageEnabled = true
            // One client is created per holder and kept across binds, so its listener always reads
            // the most recently stored element.
            webViewClient = ChartWebViewClient(readyListener)
        }
    }

    /**
     * EXTRA_SMALL elements, and SMALL ones on devices in the 672 tablet bucket, get overview mode
     * with a wide viewport. Every other size turns both flags off, so a recycled holder does not
     * keep the previous element's setting.
     */
    private fun updateWebviewSettingsBasedOn(type: DashboardElementSizeType) {
        when {
            type == DashboardElementSizeType.EXTRA_SMALL ||
                (type == DashboardElementSizeType.SMALL && binding.context.isIn672TabletBucket) -> {
                binding.chartWebView.settings?.run {
                    loadWithOverviewMode = true
                    useWideViewPort = true
                }
                // Posted so it runs after the view is laid out and has a width. The scale comes
                // from the WebView width over the display width; for example, 336 px on a 1344 px
                // display gives 0.25.
                binding.chartWebView.post {
                    binding.chartWebView.setInitialScale(
                        IntExtKt.fractionToWholePercentage(binding.chartWebView.width.toFloat() / binding.chartWebView.context.displayWidth),
                    )
                }
            }
            else -> {
                binding.chartWebView.settings?.run {
                    loadWithOverviewMode = false
                    useWideViewPort = false
                }
            }
        }
    }

    fun bind(dashboardContentElement: DashboardContentElement, onClickListener: (DashboardContentElement) -> Unit) {
        // A match means readyListener already swapped this chart's render string in, so nothing is
        // reset. The stored element and click callback from the earlier bind stay in use.
        if (binding.chartWebView.url != null && binding.chartWebView.url == dashboardContentElement.chartElement?.webViewRenderChartString) {
            // The same chart is already loaded, nothing to do
        } else {
            updateWebviewSettingsBasedOn(dashboardContentElement.dashboardElementSizeType)
            this.dashboardContentElement = dashboardContentElement
            this.onClickListener = onClickListener
            binding.tabletDashboardItemCardWrapper.setOnClickListener { onClickListener(dashboardContentElement) }
            binding.chartWebView.setOnClickListener { onClickListener(dashboardContentElement) }
            // Prepare content description for the chart
            binding.tabletDashboardItemCardWrapper.contentDescription = dashboardContentElement.dashboardElement.name
            // The chart stays hidden behind the skeleton image until readyListener reverses both
            // of these.
            binding.chartWebView.showOrInvisible(false)
            binding.tabletDashboardItemSkeletonImageWrapper.show(true)
            binding.tabletDashboardItemSkeletonImage.setImageDrawable(
                binding.context.getDrawable(dashboardContentElement.dashboardElement.getChartSkeletonViewForEnhancedDashboardElement()),
            )
            // The shimmer runs only if the chart can load, either because it is available offline
            // or because the device is online. Otherwise the skeleton stays static.
            if (dashboardContentElement.isAvailableOffline || binding.context.isOnline) {
                binding.tabletDashboardItemSkeletonImageWrapper.startAndShowShimmer()
            } else {
                binding.tabletDashboardItemSkeletonImageWrapper.stopAndHideShimmer()
            }
            binding.dashboardContentElement = dashboardContentElement
            binding.chartElement = dashboardContentElement.chartElement
            // This is the first URL given to the binding; readyListener replaces it with
            // webViewRenderChartString.
            binding.urlString = dashboardContentElement.chartElement?.webViewHtmlString
            binding.isOnline = binding.context.isOnline
        }
    }
}
