/*
 * Wraps a string-keyed map of loosely typed chart and scheduler settings and reads them back as
 * typed values. Each getter looks up a fixed companion key and converts the raw value: strings are
 * cast directly, ids go through getLongFromObject, flags through toBoolean, and list entries are
 * split from their stored text. Keys containing dots are matched as literal flat keys, not nested
 * paths. The chart-type checks compare getType() against a fixed name. Updated lanes live in a
 * private field rather than in the map.
 */
package com.mivenia.android.lib_base_data.persistence.model.view

import timber.log.Timber

/**
 * Helper class for getting/setting values in the HashMap typed as Any?
 */
class ChartAttributes : HashMap<String, Any?>() {

    companion object {
        const val BACKGROUND_COLORS = "backgroundColors"
        const val COLUMN_MAP = "columnMap"
        const val CUSTOM_SORT_ENABLED = "customSortEnabled"
        const val LANE_PREFERRED_PARENT_VIEW_ID = "lanePreferredParentViewId"
        const val RULES_KEY = "rules"
        const val SERIES_TYPE_KEY = "options.seriesType"
        const val SUB_TYPE_KEY = "subtypename"
        const val CURVE_TYPE_KEY = "options.curveType"
        const val LANE_VISIBLE_KEY = "visibleLanes"
        const val LANE_DISPLAY_FIELD_KEY = "laneDisplayField"
        const val LANE_DROPDOWN_FIELD_KEY = "laneDropdownField"
        const val TIMELINE_PARENT_VIEW_ID_KEY = "scheduler.timelineParentViewId"
        const val TIMELINE_FIELD_REALATED_TABLE_ID_KEY = "scheduler.timelineFieldRelatedTableId"
        const val DEFAULT_VIEW_TYPE_KEY = "scheduler.defaultViewType"
        const val VIEW_TYPE_MONTH_KEY = "scheduler.viewTypeMonth"
        const val VIEW_TYPE_TIMELINE_KEY = "scheduler.viewTypeTimeline"
        const val VIEW_TYPE_GRID_KEY = "scheduler.viewTypeGrid"
        const val TYPE_KEY = "type"
        const val CALENDAR_VIEW = "calendarView"
        const val TIMELINE_VIEW = "timelineView"
        const val GRID_VIEW = "gridView"
    }

    @SchedulerViewType
    fun getDefaultViewType(): String? {
        // Any stored string other than the three known view types yields null; a non-String value
        // fails the cast with ClassCastException.
        return when (this[DEFAULT_VIEW_TYPE_KEY] as String?) {
            TIMELINE_VIEW -> TIMELINE_VIEW
            GRID_VIEW -> GRID_VIEW
            CALENDAR_VIEW -> CALENDAR_VIEW
            else -> null
        }
    }

    fun getLanePreferredParentViewId(): Long? {
        return getLongFromObject(this[LANE_PREFERRED_PARENT_VIEW_ID])
    }

    fun getTimelineParentViewId(): Long? {
        return getLongFromObject(this[TIMELINE_PARENT_VIEW_ID_KEY])
    }

    fun getTimelineFieldRelatedTableId(): Long? {
        return getLongFromObject(this[TIMELINE_FIELD_REALATED_TABLE_ID_KEY])
    }

    fun getType(): String? {
        return this[TYPE_KEY] as String?
    }
    fun getSubType(): String? {
        return this[SUB_TYPE_KEY] as String?
    }

    var rules: String
        get() {
            // Non-null cast: reading rules before a value has been stored throws instead of
            // returning null.
            return this[RULES_KEY] as String
        }
        set(rules) {
            put(RULES_KEY, rules)
        }

    fun getSeriesType(): String? {
        return this[SERIES_TYPE_KEY] as String?
    }

    fun getCurveType(): String? {
        return this[CURVE_TYPE_KEY] as String?
    }

    /**
     * Parses the comma-separated lane display field ids, skipping values that are not numbers
     */
    fun getLaneDisplayFields(): List<Long> {
        return if (this[LANE_DISPLAY_FIELD_KEY] == null)
            emptyList()
        else {
            // Example: "12,x,7," splits to 12, x, 7 and a trailing empty piece; the empty piece is
            // dropped and x is skipped, giving [12, 7]. Non-string values are parsed from their
            // toString() text.
            this[LANE_DISPLAY_FIELD_KEY].toString()
                .split(",".toRegex())
                .dropLastWhile { it.isEmpty() }
                .mapNotNull { it.toLongOrNull() }
                .toList()
        }
    }

    fun getLaneDropdownField(): Long? {
        return getLongFromObject(this[LANE_DROPDOWN_FIELD_KEY])
    }

    fun getUpdatedLanes(): List<String>? {
        return updatedLanes
    }

    fun setUpdatedLanes(list: List<String>?) {
        updatedLanes = list
    }

    fun getVisibleLanes(): List<String> {
        // Expects a JSON-like string array: ["a","b"] loses its outer brackets and quotes, then
        // splits to [a, b]. Both "[]" and a missing key give an empty list, and a non-String value
        // throws on the cast.
        return this[LANE_VISIBLE_KEY]
            ?.let {
                (it as String)
                    .takeUnless { s -> s == "[]" }
                    ?.removeSurrounding("[\"", "\"]")
                    ?.replace("\"","")
                    ?.split(",")
                    ?.toList()
            }.orEmpty()
    }

    fun isCustomSortEnabled(): Boolean {
        // toBoolean gives false for null and for any text other than true, ignoring case.
        return (this[CUSTOM_SORT_ENABLED] as String?).toBoolean()
    }

    fun isPieGraph(): Boolean {
        return "PieChart".equals(getType())
    }

    fun isColumnChart(): Boolean {
        return "ColumnChart".equals(getType())
    }

    fun isParetoChart(): Boolean {
        return "ParetoChart".equals(getType())
    }

    fun isBarChart(): Boolean {
        return "BarChart".equals(getType())
    }

    fun isBubbleChart(): Boolean {
        return "BubbleChart".equals(getType())
    }

    fun isTimeline(): Boolean {
        return "Timeline".equals(getType())
    }

    fun isScatterGraph(): Boolean {
        return "ScatterChart".equals(getType())
    }

    fun isStacked(): Boolean {
        // A missing subtype gives false, because the nullable equals compares null with "Stacked".
        return getSubType().equals("Stacked")
    }

    /**
     * Declared nullable but always returns true or false; a missing key reads as false.
     */
    fun getViewTypeMonth(): Boolean? {
        return (this[VIEW_TYPE_MONTH_KEY] as String?).toBoolean()
    }

    fun getViewTypeTimeline(): Boolean? {
        return (this[VIEW_TYPE_TIMELINE_KEY] as String?).toBoolean()
    }

    fun getViewTypeGrid(): Boolean? {
        return (this[VIEW_TYPE_GRID_KEY] as String?).toBoolean()
    }

    /**
     * Kept in a field rather than the map, so it is not one of the map's entries.
     */
    private var updatedLanes: List<String>? = null

    private fun getLongFromObject(`object`: Any?): Long? {
        if (`object` == null) return null
        return when (`object`) {
            is Long -> `object`
            is Int -> `object`.toLong()
            is Double -> `object`.toLong()
            else -> {
                // Anything else, such as the string "42", is parsed from its text; unparsable text
                // is logged and yields null.
                `object`.toString().let { log ->
                    try {
                        log.toLong()
                    } catch (e: NumberFormatException) {
                        Timber.e("Can't turn the value, \"$log\" into a Long")
                        null
                    }
                }
            }
        }
    }

    /**
     * Source retention: the annotation marks the results of getDefaultViewType for tooling and is
     * not kept in compiled code.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class SchedulerViewType
}
