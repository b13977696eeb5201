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
 * Each size takes its own grid span, width and height, per tablet width bucket (integers.xml and
 * dimens.xml of values, values-sw860dp, values-sw1024dp), so that a tile fits its span of the grid
 * (tabletDashboardItemTotalWidthPlusStartEndDecoratorPadding wide). An empty view pads one column.
 * The fixed kinds span the whole row, as wide as a large tile; view and flow buttons take the view
 * button size, the others the lane card height.
 */
enum class DashboardElementSizeType(
    @IntegerRes val spanSize: Int = R.integer.gridSpanCount,
    @DimenRes val marginTopDp: Int = R.dimen.tablet_dashboard_item_top_bottom_margin,
    @DimenRes val marginEndDp: Int = R.dimen.simpleDashboardGridButtonEndMargin,
    @DimenRes val viewButtonWidthDp: Int = R.dimen.tabletDashboardViewButtonItemSizeWidth,
    @DimenRes val enhancedInnerContentWidthDp: Int = R.dimen.tabletDashboardItemSizeLargeWidth,
    @DimenRes val enhancedInnerContentHeightDp: Int = R.dimen.lane_card_height
) {
    EXTRA_SMALL(spanSize = R.integer.tabletDashboardItemSizeExtraSmallSpanSize, enhancedInnerContentWidthDp = R.dimen.tabletDashboardItemSizeExtraSmallWidth, enhancedInnerContentHeightDp = R.dimen.tabletDashboardItemSizeExtraSmallHeight),
    SMALL(spanSize = R.integer.tabletDashboardItemSizeSmallSpanSize, enhancedInnerContentWidthDp = R.dimen.tabletDashboardItemSizeSmallWidth, enhancedInnerContentHeightDp = R.dimen.tabletDashboardItemSizeSmallHeight),
    MEDIUM(spanSize = R.integer.tabletDashboardItemSizeMediumSpanSize, enhancedInnerContentWidthDp = R.dimen.tabletDashboardItemSizeMediumWidth, enhancedInnerContentHeightDp = R.dimen.tabletDashboardItemSizeMediumHeight),
    LARGE(spanSize = R.integer.tabletDashboardItemSizeLargeSpanSize, enhancedInnerContentWidthDp = R.dimen.tabletDashboardItemSizeLargeWidth, enhancedInnerContentHeightDp = R.dimen.tabletDashboardItemSizeLargeHeight),
    EMPTY_VIEW(spanSize = R.integer.tabletDashboardItemSizeExtraSmallSpanSize),
    SHORTCUT,
    FORM_VIEW_FLOW_BUTTON(enhancedInnerContentHeightDp = R.dimen.tabletDashboardViewButtonItemSizeHeight),
    SYNC_STATUS_MESSAGE
}
