@file:JvmName("DashboardExtKt")

package com.mivenia.android.utils.ext

import android.content.Context
import com.mivenia.android.R
import com.mivenia.android.lib_base_data.ext.getDimension
import com.mivenia.android.lib_base_data.ext.isFlow
import com.mivenia.android.lib_base_data.ext.isShortcutContainer
import com.mivenia.android.lib_base_data.ext.isViewButton
import com.mivenia.android.lib_base_data.persistence.model.Dashboard
import com.mivenia.android.lib_base_data.persistence.model.DashboardElement
import com.mivenia.android.lib_base_data.persistence.model.dashboard.DashboardElementSizeType
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElementType
import com.mivenia.android.lib_base_ui.ext.formatEmptyShortcutNames
import com.mivenia.android.lib_base_ui.ext.getSizeTypeForEnhancedDashboardElement
import com.mivenia.android.lib_base_ui.ext.setColorForShortcuts
import com.mivenia.android.lib_base_ui.ext.setDashboardContentElementType
import com.mivenia.android.lib_base_ui.ext.updateShortcuts
import com.mivenia.android.ui.dashboard.tablet.model.ZingDimensions

/**
 * Fills each tablet grid row with empty elements when the next element would overflow it, so that
 * element starts a new row. With 4 columns and spans 2 then 3: the 2 takes columns 0-1, the 3
 * cannot fit, two empty elements fill the row, and the 3 starts the next row. A trailing partial
 * row is never padded.
 */
private fun Dashboard.addEmptyViewsForTabletDashboardGrid(context: Context) {
    val defaultGridColumnCount = context.resources.getInteger(R.integer.gridSpanCount)
    // Reads from arrayDashboardElements. The padded result replaces dashboardElements.
    val modifiedDashboardElements = this.arrayDashboardElements.toList()
    var grid = mutableListOf<DashboardElement>()
    var gridColumnCount = 0

    modifiedDashboardElements.forEach { dashboardElement ->
        val dashboardElementSpanSize = context.resources.getInteger(dashboardElement.getSizeType().spanSize)
        val newGridColumnCountWithCurrentElement = dashboardElementSpanSize.plus(gridColumnCount)

        when {
            //All cases are handled here to make sure they're all accounted for.
            newGridColumnCountWithCurrentElement < defaultGridColumnCount -> {
                //If the new element doesn't fill the row yet, add it to the grid for the row.
                grid.add(dashboardElement)
                gridColumnCount = newGridColumnCountWithCurrentElement
            }

            newGridColumnCountWithCurrentElement > defaultGridColumnCount -> {
                //If the new element will make the total column count more than the default
                //grid size then add the appropriate number of empty views to account for it.
                val numberOfEmptyViewsToAdd = defaultGridColumnCount.minus(gridColumnCount)

                // One empty element is added for each free column left in the row.
                repeat(numberOfEmptyViewsToAdd) {
                    DashboardElement().apply {
                        name = "EMPTY_DASHBOARD_ELEMENT_VIEW"
                        grid.add(this)
                    }
                }

                //Now that the row is filled add the element we intended
                //to go in and then reset the currently filled column count to the newly added element
                //size because it starts the next row.
                grid.add(dashboardElement)
                gridColumnCount = dashboardElementSpanSize
            }

            newGridColumnCountWithCurrentElement == defaultGridColumnCount -> {
                //The total column count matches the default grid size, so the row is finished.
                grid.apply {
                    add(dashboardElement)
                }
                //Reset the column count for the next row.
                gridColumnCount = 0
                // Returning from the lambda only moves on to the next element, like continue.
                return@forEach
            }
        }
    }

    //Set the grid as the dashboard elements.
    this.dashboardElements = grid.toTypedArray()
}

/**
 * Puts the sync status element before all existing elements. Because it is added after padding, it
 * is not counted in the tablet row spans. isTablet is not used.
 */
private fun Dashboard.addSyncStatusView(isTablet: Boolean) {
    this.dashboardElements.let { dashboardElements ->
        mutableListOf(DashboardElement().apply {
            name = "SYNC_STATUS_DASHBOARD_ELEMENT_VIEW"
        })
            .apply { addAll(dashboardElements) }
            .let { this.dashboardElements = it.toTypedArray() }
    }
}

/**
 * [Dashboard] extension function to format the list of [DashboardElement] for
 * dev homes depending on the platform.
 *
 * @param context Android context.
 * @param isTablet Flag to determine if the current display is a tablet or phone.
 */
fun Dashboard.formatForDashboardDisplay(context: Context, isTablet: Boolean) {

    //Tablet Dev homes formatting
    if (isTablet) {
        //Tablets have multiple layout formats for dev homes,
        //so add empty views to the view grid to be consistent.
        addEmptyViewsForTabletDashboardGrid(context)

        //Update the shortcuts and set their colors.
        updateShortcuts(context)
        setColorForShortcuts(context)
    } else {
        //Phone Dev home formatting

        //Set a fallback name for shortcuts without one.
        formatEmptyShortcutNames()

        //Use the element list as the dashboard elements.
        this.dashboardElements = this.arrayDashboardElements.toTypedArray()
    }


    //All Dev homes get a sync status view.
    addSyncStatusView(isTablet)

    //Set the content element types for all the element views.
    setDashboardContentElementType(
        if (isTablet) {
            DashboardContentElementType.ENHANCED
        } else {
            DashboardContentElementType.SIMPLE
        }
    )
}

/**
 * [DashboardElement] extension function to return the relative [DashboardElementSizeType]
 * for the [DashboardElement].
 *
 * @return [DashboardElementSizeType] The corresponding enum value for the [DashboardElement].
 */
fun DashboardElement.getSizeType(): DashboardElementSizeType {
    // Order matters. SIMPLE elements are always EMPTY_VIEW whatever their kind. The padding and
    // shortcut checks run before the button, flow and sync status checks.
    return when {
        //Simple Dev home elements are fixed and don't change.
        //Return the default for simple here.
        dashboardContentElementType == DashboardContentElementType.SIMPLE ->
            DashboardElementSizeType.EMPTY_VIEW

        //Elements added to fill the tablet grid are empty views.
        isEmptyTabletDashboardView() -> DashboardElementSizeType.EMPTY_VIEW
        isShortcutContainer -> DashboardElementSizeType.SHORTCUT
        isViewButton || isFlow -> DashboardElementSizeType.FORM_VIEW_FLOW_BUTTON
        isSyncStatusDashboardView() -> DashboardElementSizeType.SYNC_STATUS_MESSAGE
        else -> getSizeTypeForEnhancedDashboardElement()
    }
}

/**
 * [DashboardElement] extension function to return whether this object is the empty tablet Dev home grid view.
 *
 * @return True if it's empty, false if not.
 */
fun DashboardElement.isEmptyTabletDashboardView(): Boolean {
    // Matches the marker name given to padding elements, so any element with this name is treated
    // as padding.
    return this.name == "EMPTY_DASHBOARD_ELEMENT_VIEW"
}

/**
 * [DashboardElement] extension function to return whether this object is the sync status message dashboard element.
 *
 * @return True if it's a sync status, false if not.
 */
fun DashboardElement.isSyncStatusDashboardView(): Boolean {
    // Matches the marker name given by addSyncStatusView, so any element with this name counts as
    // the sync status view.
    return this.name == "SYNC_STATUS_DASHBOARD_ELEMENT_VIEW"
}

/**
 * [DashboardElement] extension function that converts the [DashboardElementSizeType] dimen
 * resource to a [ZingDimensions].
 *
 * @param context The current android context for the application.
 * @return The [ZingDimensions] object.
 */
fun DashboardElement.sizeTypeAsDimensions(context: Context): ZingDimensions {
    // Both values are read from the inner content width dimension.
    return ZingDimensions(
        context.getDimension(this.getSizeType().enhancedInnerContentWidthDp),
        context.getDimension(this.getSizeType().enhancedInnerContentWidthDp)
    )
}
