/*
 * Builds the chart configuration for dashboard charts and the JavaScript call that passes it to
 * the page's renderChart function. buildZingOptionsForEnhanced (dashboard tiles, keyed by
 * DashboardElementSizeType, tablet bucket and tile dimensions) and buildZingOptionsForFullScreen
 * (sized from 90% of the display) each assemble a ZingChartOptions from the same private helpers
 * for axes, fonts, value boxes, GUI behaviors and line plots. buildRenderChartString then
 * serializes the view, records and options with a Gson, such as the one from
 * buildGsonWithChartDateConverter whose registered adapter writes every Date field, and formats
 * them into a javascript: string. Axis and title character limits all come from getMaxCharsFor,
 * which allows one character per 12 units of length scaled by a per-label multiplier.
 */
package com.mivenia.android.utils

import android.content.Context
import android.util.LongSparseArray
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mivenia.android.R
import com.mivenia.android.core.ZING_BEHAVIORS_OFF
import com.mivenia.android.core.ZING_BEHAVIORS_ON
import com.mivenia.android.lib_base_data.auth.UserSettingsManager
import com.mivenia.android.lib_base_data.ext.displayHeight
import com.mivenia.android.lib_base_data.ext.displayWidth
import com.mivenia.android.lib_base_data.ext.getStringArray
import com.mivenia.android.lib_base_data.ext.hasLineChart
import com.mivenia.android.lib_base_data.ext.isIn672TabletBucket
import com.mivenia.android.lib_base_data.persistence.model.DashboardViewType
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType
import com.mivenia.android.lib_base_data.persistence.model.dashboard.DashboardElementSizeType
import com.mivenia.android.lib_base_data.persistence.model.dashboard.DashboardElementSizeType.LARGE
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData
import com.mivenia.android.lib_base_data.persistence.model.view.RecordDataSource
import com.mivenia.android.ui.dashboard.tablet.model.ZingBehavior
import com.mivenia.android.ui.dashboard.tablet.model.ZingButton
import com.mivenia.android.ui.dashboard.tablet.model.ZingChartOptions
import com.mivenia.android.ui.dashboard.tablet.model.ZingContextMenu
import com.mivenia.android.ui.dashboard.tablet.model.ZingDimensions
import com.mivenia.android.ui.dashboard.tablet.model.ZingGlobalOptions
import com.mivenia.android.ui.dashboard.tablet.model.ZingGui
import com.mivenia.android.ui.dashboard.tablet.model.ZingLabel
import com.mivenia.android.ui.dashboard.tablet.model.ZingLabelType
import com.mivenia.android.ui.dashboard.tablet.model.ZingLegend
import com.mivenia.android.ui.dashboard.tablet.model.ZingLinePlot
import com.mivenia.android.ui.dashboard.tablet.model.ZingMarker
import com.mivenia.android.ui.dashboard.tablet.model.ZingMobileContextMenu
import com.mivenia.android.ui.dashboard.tablet.model.ZingOptions
import com.mivenia.android.ui.dashboard.tablet.model.ZingPlot
import com.mivenia.android.ui.dashboard.tablet.model.ZingScaleXY
import com.mivenia.android.ui.dashboard.tablet.model.ZingScaleXYItem
import com.mivenia.android.ui.dashboard.tablet.model.ZingSeries
import com.mivenia.android.ui.dashboard.tablet.model.ZingTitle
import com.mivenia.android.ui.dashboard.tablet.model.ZingValueBox
import com.mivenia.android.ui.dashboard.tablet.model.ZingValueBoxRules
import com.mivenia.android.ui.view.chart.ChartViewActivity
import java.util.Date
import kotlin.math.abs
import kotlin.math.pow

/**
 * Mutates the records before serializing them: when the first record is cached and the view is a
 * bubble chart, records with a negative id get extra identifier data added to them in place.
 */
fun buildRenderChartString(recordDataSource: RecordDataSource, options: ZingChartOptions, gson: Gson): String {
    val view = recordDataSource.view
    // A null records list throws NullPointerException before anything is serialized; an empty list
    // skips the cached-record block and serializes as [].
    val records: List<Record> = recordDataSource.records!!
    // Only the first record's isCached flag decides whether the block runs, even though it then
    // touches every record with a negative id. The map keys the first record's data ids by
    // fieldMetaId, skipping null data and null fieldMetaId, and a repeated fieldMetaId keeps the
    // last id.
    records.firstOrNull()?.takeIf(Record::isCached)?.also { record ->
        val recordDataMap = LongSparseArray<Long>().also { mapperData ->
            for (data in record.recordData) data?.also { data -> data.fieldMetaId?.also { fieldMetaId -> mapperData.put(fieldMetaId.toLong(), data.id) } }
        }
        view.projectionResponse.fields.forEach { field ->
            val fieldId = recordDataMap[field.fieldMetaId.toLong()]
            if (fieldId != null) {
                val realFieldId = fieldId.toLong()
                recordDataMap[field.fieldMetaId.toLong()]
            }
        }

        if (view.chartAttributes.isBubbleChart()) {
            // Only records with a negative id are padded. Each gets an identifier entry carrying
            // its identifier, then one identifier-typed entry for every projection field it has no
            // data for.
            records.filter { record -> record.id < 0 }.forEach { bubbleRecord ->
                val data = RecordData().apply { type = ProjectionFieldType.IDENTIFIER_FIELD_TYPE; value = bubbleRecord.identifier }; bubbleRecord.addData(data)
                view.projectionResponse.fields.forEach { field ->
                    if (bubbleRecord.getDataByFieldId(field.id) == null) {
                        // The placeholder copies the field's id and fieldMetaId but sets no value.
                        val fieldData = RecordData().apply { type = ProjectionFieldType.IDENTIFIER_FIELD_TYPE; id = field.id; fieldMetaId = field.fieldMetaId }; bubbleRecord.addData(fieldData)
                    }
                }
            }
        }
    }
    val viewStr = gson.toJson(view)
    val recordStr = gson.toJson(records)
    val optionsStr = gson.toJson(options)
    // The three JSON strings are inserted unquoted, so the JavaScript receives them as object and
    // array literals rather than as strings.
    return String.format("javascript:renderChart(%s, %s, %s)", viewStr, recordStr, optionsStr)
}

/**
 * On tiles, only pie charts show a value box; every other type gets a hidden one.
 */
private fun buildValueBox(viewType: DashboardViewType?, itemSize: DashboardElementSizeType?, is672: Boolean) = if (viewType == DashboardViewType.PIE_CHART) buildPieValueBox(itemSize, is672) else ZingValueBox(visible = false)
/**
 * Fullscreen passes a null size, so a pie value box there uses font size 12. For other types the
 * value box is visible exactly when zingChartButton is true.
 */
private fun buildValueBoxFullscreen(viewType: DashboardViewType?, itemSize: DashboardElementSizeType?, zingChartButton: Boolean) = if (viewType == DashboardViewType.PIE_CHART) buildPieValueBox(itemSize, false) else ZingValueBox(visible = zingChartButton)
private fun buildXAxis(rotate: Boolean, itemSize: DashboardElementSizeType?, dimensions: ZingDimensions) = run {
    // Example: a 600-wide tile with a known size gives (0.7*0.224*600/12).toInt() = 7 items and
    // (0.7*600/12).toInt() = 35 label chars. A null size gives null items, so 8 is used.
    val axisItem = getMaxCharsForItemAndLabel(itemSize, dimensions.width.toInt(), ZingLabelType.XAxis)
    val maxItems = axisItem.first
    val maxLabel = axisItem.second
    // rotate only feeds isZoomEnabled; tiles pass false and fullscreen passes true.
    ZingScaleXY(item = ZingScaleXYItem(45, axisItemPaddingBy(itemSize), maxItems ?: 8), label = ZingLabel(maxLabel, 12, false), isZoomEnabled = rotate, short = true) }
/**
 * Callers take first as xAxis and second as yAxis. With reversed (bar charts), the x slot
 * therefore gets the height-based settings with the Y label rules, and the y slot gets the
 * width-based X settings.
 */
private fun buildXYAxis(reversed: Boolean, item: Boolean, itemSize: DashboardElementSizeType?, dimensions: ZingDimensions) = when {
    reversed -> buildYAxis(item, itemSize, dimensions) to buildXAxis(item, itemSize, dimensions)
    else -> buildXAxis(item, itemSize, dimensions) to buildYAxis(item, itemSize, dimensions)
}
private fun buildYAxis(item: Boolean, itemSize: DashboardElementSizeType?, dimensions: ZingDimensions) = run {
    // Example: height 300 with a known size gives (0.5*0.224*300/12).toInt() = 2 items and
    // (0.5*300/12).toInt() = 12 label chars. A null size falls back to 10 items and height/12
    // label chars.
    val axisItem = getMaxCharsForItemAndLabel(itemSize, dimensions.height.toInt(), ZingLabelType.YAxis)
    val maxItems = axisItem.first
    val maxLabel = axisItem.second
    ZingScaleXY(item = ZingScaleXYItem(0, 4, maxItems ?: 10), label = ZingLabel(maxLabel, 12, true), isZoomEnabled = item, short = true) }
/**
 * Behaviors listed in ZING_BEHAVIORS_OFF get enabled "none"; the ON ones come first and keep the
 * default action.
 */
private fun buildZingBehaviors() = (ZING_BEHAVIORS_ON.map { ZingBehavior(id = it) }.toMutableList() + ZING_BEHAVIORS_OFF.map { ZingBehavior(id = it, enabled = "none") }).toList()

/**
 * Tile fonts depend on both sizeType and whether the device is in the 672 tablet bucket, while
 * axis and title lengths depend on the passed dimensions. The legend and the context-menu button
 * stay hidden.
 */
fun buildZingOptionsForEnhanced(applicationContext: Context, viewType: DashboardViewType?, sizeType: DashboardElementSizeType, dimensions: ZingDimensions): ZingChartOptions = run {
    val tabletBucket = applicationContext.isIn672TabletBucket
    val reversed = viewType == DashboardViewType.BAR_CHART
    // offset is whatever getOffset returns for the user's time zone at the moment of the call, and
    // it is computed fresh on each call.
    val offset = UserSettingsManager.getTimeZone(applicationContext).getOffset(System.currentTimeMillis()); val global = ZingGlobalOptions(fontFamily = "TTNormsPro", fontSize = fontSizeBy(sizeType, tabletBucket)); val width = "100%"; val axes = buildXYAxis(reversed, false, sizeType, dimensions)
    val title = ZingTitle(fontSize = fontSizeTitleBy(sizeType, tabletBucket), maxChars = getMaxCharsFor(dimensions.width.toInt(), sizeMultiplierFrom(sizeType, ZingLabelType.Title))); val xAxis = axes.first; val yAxis = axes.second; val legend = ZingLegend(false); val gui = buildZingGui(false)
    // Markers show only for a known view type without a line chart. Only bubble charts get the
    // tooltip pair 5 and "radius"; every other type passes nulls to ZingPlot.
    val valueBox = buildValueBox(viewType, sizeType, tabletBucket); val marker = ZingMarker(0, visible = viewType != null && viewType.hasLineChart.not()); val tooltip = if (viewType == DashboardViewType.BUBBLE_CHART) 5 to "radius" else null to null; val plot = ZingPlot(valueBox, marker, "none", tooltip.first, tooltip.second)
    val linePlot = buildLinePlot(viewType, false); val options = ZingOptions(ZingMobileContextMenu(), true); val colors = applicationContext.getStringArray(R.array.default_chart_colors)
    val scales = ZingSeries(); ZingChartOptions(offset, global, width, title, legend, xAxis, yAxis, gui, plot, linePlot, options, colors, scales) }

/**
 * Tablets enlarge body fonts for both SMALL and EXTRA_SMALL, phones only for EXTRA_SMALL; every
 * other size uses 12px.
 */
private fun fontSizeBy(itemSize: DashboardElementSizeType, tabletBucket: Boolean) = when {
    tabletBucket -> when (itemSize) { DashboardElementSizeType.SMALL -> "38px"; DashboardElementSizeType.EXTRA_SMALL -> "38px"; else -> "12px" }
    else -> when (itemSize) { DashboardElementSizeType.EXTRA_SMALL -> "48px"; else -> "12px" } }
/**
 * Titles follow the same split as fontSizeBy, with 48px or 58px for the enlarged sizes and 14px
 * otherwise.
 */
private fun fontSizeTitleBy(itemSize: DashboardElementSizeType, tabletBucket: Boolean) = when {
    tabletBucket -> when (itemSize) { DashboardElementSizeType.SMALL -> "48px"; DashboardElementSizeType.EXTRA_SMALL -> "48px"; else -> "14px" }
    else -> when (itemSize) { DashboardElementSizeType.EXTRA_SMALL -> "58px"; else -> "14px" } }

/**
 * This index is used only by fontSizeValueBoxBy; LARGE and any other unlisted size map to 0.
 */
private fun valueBoxSizeIndex(itemSize: DashboardElementSizeType) = when (itemSize) { DashboardElementSizeType.SMALL -> 1; DashboardElementSizeType.EXTRA_SMALL -> 2; DashboardElementSizeType.MEDIUM -> 3; else -> 0 }
/**
 * A null size never matches 1 or 2, so it yields 12. Tablets give 44 for SMALL and EXTRA_SMALL,
 * phones only for EXTRA_SMALL; the result is an Int, unlike the px strings above.
 */
private fun fontSizeValueBoxBy(itemSize: DashboardElementSizeType?, tabletBucket: Boolean) = when {
    tabletBucket -> when (itemSize?.run(::valueBoxSizeIndex)) { 1, 2 -> 44; else -> 12 }
    else -> when (itemSize?.run(::valueBoxSizeIndex)) { 2 -> 44; else -> 12 } }

/**
 * Returns (max axis items, max label chars). The item count uses 0.224 times the label multiplier.
 * A null size leaves items null so the caller's default applies, and uses the unscaled length/12
 * rule for labels.
 */
private fun getMaxCharsForItemAndLabel(itemSize: DashboardElementSizeType?, axisLength: Int, labelType: ZingLabelType) = when (itemSize) {
    null -> null to getMaxCharsFor(axisLength)
    else -> getMaxCharsFor(axisLength, (sizeMultiplierFrom(itemSize, labelType) * 0.224f)) to getMaxCharsFor(axisLength, sizeMultiplierFrom(itemSize, labelType)) }
/**
 * Only titles shrink with tile size; axis multipliers are fixed whatever the size.
 */
private fun sizeMultiplierFrom(itemSize: DashboardElementSizeType, labelType: ZingLabelType) = when (labelType) {
    ZingLabelType.Title -> when (itemSize) { DashboardElementSizeType.MEDIUM, DashboardElementSizeType.SMALL -> 0.7f; DashboardElementSizeType.EXTRA_SMALL -> 0.65f; else -> .8f }
    ZingLabelType.YAxis -> .5f
    ZingLabelType.XAxis -> .7f }
/**
 * Padding grows with the square of the distance from the ordinal just below LARGE. LARGE and null
 * give 1²*4 = 4, the ordinal one below LARGE gives 0, one above gives 16, and two above gives 36.
 */
private fun axisItemPaddingBy(itemSize: DashboardElementSizeType?) = (itemSize ?: LARGE).run { abs(ordinal - LARGE.ordinal + 1).toDouble().pow(2).times(4).toInt() }

/**
 * Every Date written by this Gson goes through ChartViewActivity.GsonUTCDateAdapter, so passing it
 * to buildRenderChartString formats the view and record dates through that adapter.
 */
fun buildGsonWithChartDateConverter(applicationContext: Context) =
    GsonBuilder().registerTypeAdapter(Date::class.java, ChartViewActivity.GsonUTCDateAdapter(applicationContext)).create()

/**
 * Fullscreen ignores tile size. It uses fixed 16px body and 24px title fonts, a 98% width, a
 * visible legend, zoomable axes, and lengths sized from 90% of the display.
 */
fun buildZingOptionsForFullScreen(applicationContext: Context, viewType: DashboardViewType?, zingChartButton: Boolean): ZingChartOptions = run {
    val reversed = viewType == DashboardViewType.BAR_CHART
    val offset = UserSettingsManager.getTimeZone(applicationContext).getOffset(System.currentTimeMillis())
    val global = ZingGlobalOptions(fontFamily = "TTNormsPro", fontSize = "16px")
    val width = "98%"
    // Example: a 1280-wide display gives a 1152 chart width, and the title limit becomes
    // (1152/12).toInt() = 96 chars.
    val dimensions = ZingDimensions(0.9f * applicationContext.displayWidth, 0.9f * applicationContext.displayHeight)
    // With a null size the axes fall back to 8 x items and 10 y items, and length/12 label chars.
    val axes = buildXYAxis(reversed, true, null, dimensions)
    val title = ZingTitle(fontSize = "24px", maxChars = getMaxCharsFor(dimensions.width.toInt()))
    val xAxis = axes.first
    val yAxis = axes.second
    val legend = ZingLegend(true)
    val gui = buildZingGui(true)
    val valueBox = buildValueBoxFullscreen(viewType, null, zingChartButton)
    val marker = ZingMarker(0, visible = viewType != null && viewType.hasLineChart.not())
    val plot = ZingPlot(valueBox, marker, "none")
    val linePlot = buildLinePlot(viewType, true)
    val options = ZingOptions(ZingMobileContextMenu(), true)
    val colors = applicationContext.getStringArray(R.array.default_chart_colors)
    val scales = ZingSeries()
    ZingChartOptions(offset, global, width, title, legend, xAxis, yAxis, gui, plot, linePlot, options, colors, scales) }

/**
 * Fullscreen always gets a line plot with visible values. Tiles get one only for types that
 * shouldDisplayValues allows; otherwise the result is null.
 */
private fun buildLinePlot(viewType: DashboardViewType?, fullscreen: Boolean): ZingLinePlot? = if (shouldDisplayValues(viewType) || fullscreen) ZingLinePlot(ZingValueBox(visible = true)) else null
private fun buildPieValueBox(itemSize: DashboardElementSizeType?, is672: Boolean) = ZingValueBox(visible = true, fontSize = fontSizeValueBoxBy(itemSize, is672), fontColor = "#444", placement = "out", rules = buildPieValueBoxRules(), text = "%npv%")
private fun buildPieValueBoxRules() = arrayOf(ZingValueBoxRules(visible = true, rule = "%npv < 3"))
/**
 * The context-menu button is visible only when zingChartButton is true, which fullscreen passes
 * and tiles do not.
 */
private fun buildZingGui(zingChartButton: Boolean) = ZingGui(buildZingBehaviors(), ZingContextMenu(empty = false, button = ZingButton(visible = zingChartButton)))
/**
 * The float result is truncated toward zero, so any length below 12/multiplier yields 0
 * characters.
 */
private fun getMaxCharsFor(value: Int, multiplier: Float = 1f) = (multiplier * value / 12).toInt()
/**
 * A null view type counts as a type that displays values.
 */
private fun shouldDisplayValues(viewType: DashboardViewType?) = viewType != DashboardViewType.PARETO_CHART && viewType != DashboardViewType.SCATTER_CHART && viewType != DashboardViewType.BUBBLE_CHART
