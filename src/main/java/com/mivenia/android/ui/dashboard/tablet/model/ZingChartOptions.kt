/*
 * Groups chart settings whose properties Gson maps to the JSON keys in each annotation, with
 * nested types such as title, axes and series holding their own sections.
 */
package com.mivenia.android.ui.dashboard.tablet.model

import com.google.gson.annotations.SerializedName

/**
 * Only linePlot is nullable; every other section must be supplied when building the object.
 */
data class ZingChartOptions(
    @SerializedName("timeZoneOffset")
    val timeZoneOffset: Int,
    @SerializedName("globals")
    val globals: ZingGlobalOptions,
    @SerializedName("height")
    val height: String,
    @SerializedName("title")
    val title: ZingTitle,
    @SerializedName("legend")
    val legend: ZingLegend,
    @SerializedName("scaleX")
    val scaleX: ZingScaleXY,
    @SerializedName("scaleY")
    val scaleY: ZingScaleXY,
    @SerializedName("gui")
    val gui: ZingGui,
    @SerializedName("plot")
    val plot: ZingPlot,
    @SerializedName("linePlot")
    val linePlot: ZingLinePlot?,
    @SerializedName("options")
    val options: ZingOptions,
    @SerializedName("palette")
    val palette: Array<String>,
    @SerializedName("series")
    val series: ZingSeries,
)
