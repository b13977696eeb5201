package com.mivenia.android.lib_base_data.persistence.model.dashboard

import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes
import com.mivenia.android.lib_base_data.R

/**
 * Size bands are inclusive and contiguous: 1–4 extra small, 5–7 small, 8–9 medium. Each floor sits
 * one above the previous ceiling. Values outside 1–9 fall in no band.
 */
const val EXTRA_SMALL_FLOOR = 1
const val EXTRA_SMALL_CEILING = 4
const val SMALL_FLOOR = 5
const val SMALL_CEILING = 7
const val MEDIUM_FLOOR = 8
const val MEDIUM_CEILING = 9

val EXTRA_SMALL_RANGE = EXTRA_SMALL_FLOOR..EXTRA_SMALL_CEILING
val SMALL_RANGE = SMALL_FLOOR..SMALL_CEILING
val MEDIUM_RANGE = MEDIUM_FLOOR..MEDIUM_CEILING

/**
 * How a dashboard element is laid out on the tablet dashboard grid. The first four follow the
 * element's width (sizeX, see the ranges above); the others are fixed kinds of element. Each
 * carries the resources used to lay it out: the grid span (integer resource) and the dimensions of
 * its margins, view button and inner content (dimen resources).
 *
 * Each size spans its own number of grid columns (integers.xml per screen bucket; a large element,
 * like the fixed kinds, spans the whole row). An empty view pads one column. Every type uses the
 * shared tablet item margins and width; the view tiles (extra small to large) take the tile content
 * height, the others the lane card height.
 */
enum class DashboardElementSizeType(
    @IntegerRes val spanSize: Int = R.integer.gridSpanCount,
    @DimenRes val marginTopDp: Int = R.dimen.tablet_dashboard_item_top_bottom_margin,
    @DimenRes val marginEndDp: Int = R.dimen.simpleDashboardGridButtonEndMargin,
    @DimenRes val viewButtonWidthDp: Int = R.dimen.tabletDashboardItemTotalWidthPlusStartEndDecoratorPadding,
    @DimenRes val enhancedInnerContentWidthDp: Int = R.dimen.tabletDashboardItemTotalWidthPlusStartEndDecoratorPadding,
    @DimenRes val enhancedInnerContentHeightDp: Int = R.dimen.lane_card_height
) {
    EXTRA_SMALL(spanSize = R.integer.extraSmallSpanSize, enhancedInnerContentHeightDp = R.dimen.tablet_dashboard_item_content_height),
    SMALL(spanSize = R.integer.smallSpanSize, enhancedInnerContentHeightDp = R.dimen.tablet_dashboard_item_content_height),
    MEDIUM(spanSize = R.integer.mediumSpanSize, enhancedInnerContentHeightDp = R.dimen.tablet_dashboard_item_content_height),
    LARGE(enhancedInnerContentHeightDp = R.dimen.tablet_dashboard_item_content_height),
    EMPTY_VIEW(spanSize = R.integer.extraSmallSpanSize),
    SHORTCUT,
    FORM_VIEW_FLOW_BUTTON,
    SYNC_STATUS_MESSAGE
}
