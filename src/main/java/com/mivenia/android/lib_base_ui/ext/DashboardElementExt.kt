/*
 * Turns a DashboardElement into what the dashboard UI needs: an icon and display name, argument
 * Bundles for view buttons, search and barcode search, an offline-availability check, and a
 * skeleton placeholder drawable. The icon and name are picked first by the element's ResourceType;
 * for views and view shortcuts a second pass picks by DashboardViewType, and both paths end in one
 * of two private builders. The offline check uses the injected offline database helper against a
 * Realm instance, which one overload opens and closes itself and the other borrows from the
 * caller. The lane skeleton is chosen from the tablet width bucket combined with the size class
 * from getSizeTypeForEnhancedDashboardElement.
 */
package com.mivenia.android.lib_base_ui.ext

import android.content.Context
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mivenia.android.lib_base_data.ext.isFlow
import com.mivenia.android.lib_base_data.ext.isForm
import com.mivenia.android.lib_base_data.ext.isFormDash
import com.mivenia.android.lib_base_data.ext.isIn672TabletBucket
import com.mivenia.android.lib_base_data.ext.isIn860TabletBucket
import com.mivenia.android.lib_base_data.ext.isPieChart
import com.mivenia.android.lib_base_data.ext.isSearchBarcode
import com.mivenia.android.lib_base_data.ext.isViewButton
import com.mivenia.android.lib_base_data.ext.isViewDash
import com.mivenia.android.lib_base_data.icons.XVFontIcons
import com.mivenia.android.lib_base_data.injection.BaseDataInjector
import com.mivenia.android.lib_base_data.persistence.model.DashboardElement
import com.mivenia.android.lib_base_data.persistence.model.DashboardViewType
import com.mivenia.android.lib_base_data.persistence.model.ResourceType
import com.mivenia.android.lib_base_data.persistence.model.dashboard.DashboardElementSizeType
import com.mivenia.android.lib_base_data.persistence.model.dashboard.DashboardUIElement
import com.mivenia.android.lib_base_data.persistence.model.dashboard.EXTRA_SMALL_RANGE
import com.mivenia.android.lib_base_data.persistence.model.dashboard.MEDIUM_RANGE
import com.mivenia.android.lib_base_data.persistence.model.dashboard.SMALL_RANGE
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElementType
import com.mivenia.android.lib_base_data.security.RealmWrapper
import com.mivenia.android.lib_base_ui.R
import io.realm.Realm

/**
 * Generator Utility Methods
 */
fun DashboardElement.getDashboardUIElement(context: Context): DashboardUIElement {
    // A null description becomes an empty string. Any type without its own branch, including a
    // null type, falls through to the table icon and table name.
    return when (type) {
        ResourceType.FORM -> getDashboardUiElement(
            XVFontIcons.formMedium,
            context.getString(R.string.resource_type_name_form)
        )
        ResourceType.FORM_DASH_SHORTCUT -> getDashboardUiElement(
            XVFontIcons.addForm,
            description ?: ""
        )
        // A null viewType is treated as GRID. GRID has no branch in
        // getDashboardUiElementForViewType, so it ends with the table icon.
        ResourceType.VIEW_DASH_SHORTCUT, ResourceType.VIEW -> {
            getDashboardUiElementForViewType(
                viewType ?: DashboardViewType.GRID,
                context,
                type!!,
                description ?: ""
            )
        }
        // Unlike the other branches, FLOW calls the DashboardUIElement constructor directly,
        // because its name always comes from a fixed resource.
        ResourceType.FLOW -> DashboardUIElement(
            XVFontIcons.flows,
            context.getString(R.string.dashboard_flow)
        )
        ResourceType.IFRAME -> getDashboardUiElement(
            XVFontIcons.iframeThin,
            context.getString(R.string.resource_type_name_iframe)
        )
        ResourceType.LINK -> getDashboardUiElement(
            XVFontIcons.link,
            context.getString(R.string.resource_type_name_link)
        )
        ResourceType.DASH_SEARCH -> getDashboardUiElement(
            XVFontIcons.search,
            description ?: ""
        )
        ResourceType.DASH_SEARCH_BARCODE -> getDashboardUiElement(
            XVFontIcons.barcode,
            description ?: ""
        )
        else -> DashboardUIElement(
            XVFontIcons.table,
            context.getString(R.string.resource_type_name_table)
        )
    }.apply {
        this.title = this.toString()
    }
}

/**
 * Maps each chart or view kind to an icon and a name resource. Whether that resource is actually
 * used is decided later by the type check in the five-argument builder.
 */
private fun getDashboardUiElementForViewType(
    dashboardViewType: DashboardViewType,
    context: Context,
    type: ResourceType,
    description: String
): DashboardUIElement {
    // Area and stepped area charts share one icon and name. View types not listed here, such as
    // GRID, get the builder's default table icon and name resource.
    return when (dashboardViewType) {
        DashboardViewType.AREA_CHART, DashboardViewType.STEPPED_AREA_CHART -> getDashboardUiElement(
            XVFontIcons.chartArea, context, type, R.string.resource_type_name_area_chart, description
        )
        DashboardViewType.BAR_CHART -> getDashboardUiElement(
            XVFontIcons.chartBarHorizontal, context, type, R.string.resource_type_name_bar_chart, description
        )
        DashboardViewType.COLUMN_CHART -> getDashboardUiElement(
            XVFontIcons.chartBar, context, type, R.string.resource_type_name_column_chart, description
        )
        DashboardViewType.LINE_CHART -> getDashboardUiElement(
            XVFontIcons.linechart, context, type, R.string.resource_type_name_line_chart, description
        )
        DashboardViewType.PIE_CHART -> getDashboardUiElement(
            XVFontIcons.piechart, context, type, R.string.resource_type_name_pie_chart, description
        )
        DashboardViewType.SCATTER_CHART -> getDashboardUiElement(
            XVFontIcons.scatter, context, type, R.string.resource_type_name_scatter_chart, description
        )
        DashboardViewType.BUBBLE_CHART -> getDashboardUiElement(
            XVFontIcons.chartBubble, context, type, R.string.resource_type_name_bubble_chart, description
        )
        DashboardViewType.COMBO_CHART -> getDashboardUiElement(
            XVFontIcons.chartCombo, context, type, R.string.resource_type_name_combo_chart, description
        )
        DashboardViewType.SCHEDULER_VIEW -> getDashboardUiElement(
            XVFontIcons.calendarClock, context, type, R.string.resource_type_name_scheduler, description
        )
        DashboardViewType.MAP_VIEW -> getDashboardUiElement(
            XVFontIcons.map, context, type, R.string.resource_type_name_map, description
        )
        DashboardViewType.PARETO_CHART -> getDashboardUiElement(
            XVFontIcons.chartPareto, context, type, R.string.resource_type_name_pareto_chart, description
        )
        DashboardViewType.LANE_VIEW -> getDashboardUiElement(
            XVFontIcons.lanes, context, type, R.string.resource_type_name_lanes, description
        )
        else -> getDashboardUiElement(context = context, type = type, description = description)
    }
}

/**
 * Builds a DashboardUIElement whose name is the given string resource for views and the
 * description for every other type.
 *
 * @param icons The icon of the UIElement
 * @param type The type of the DashboardElement
 * @param stringRes The string resource used as name when type == ResourceType.VIEW
 *
 * @param description The description passed by the calling method from the DashboardElement
 */

private fun getDashboardUiElement(
    icons: XVFontIcons = XVFontIcons.table,
    context: Context,
    type: ResourceType,
    @StringRes stringRes: Int = R.string.resource_type_name_table,
    description: String
): DashboardUIElement {
    // The name resource is used only for ResourceType.VIEW; a VIEW_DASH_SHORTCUT always shows its
    // description. For example, BAR_CHART with type VIEW shows the bar chart string, but with
    // VIEW_DASH_SHORTCUT it shows the element's description.
    return DashboardUIElement(
        icons,
        if (type == ResourceType.VIEW) context.getString(
            stringRes
        ) else description
    )

}

/**
 * The two-argument builder used by the ResourceType branches; it turns a null name into an empty
 * string.
 */
private fun getDashboardUiElement(
    icons: XVFontIcons,
    s: String?
): DashboardUIElement {
    return DashboardUIElement(icons, s ?: "")
}


/**
 * Extension Methods
 */
/**
 * get Bundle to pass down to the view button to determine how to build the UI
 *
 * @receiver dashboardElement that button is a part of
 * @return Bundle containing relevant data to pass down to view button
 */
fun DashboardElement.getViewButtonBundle(): Bundle {
    // Starts from the base keys, then adds "formId" for forms and form shortcuts. Search, barcode
    // search, views and view shortcuts get "viewId" instead. Every other type gets only the base
    // keys.
    val bundle = getBaseViewButtonBundle(this)
    when(type) {
        ResourceType.FORM_DASH_SHORTCUT, ResourceType.FORM -> bundle.putLong("formId", formId)
        ResourceType.DASH_SEARCH, ResourceType.DASH_SEARCH_BARCODE,
        ResourceType.VIEW_DASH_SHORTCUT, ResourceType.VIEW -> bundle.putLong("viewId", viewId)
        else -> {}
    }
    return bundle
}

/**
 * Marks the arguments as a text search request; if no text is passed, "searchText" is an empty
 * string. No data from the receiver element is used.
 */
fun DashboardElement.searchBundle(searchText: String = ""): Bundle {
    val bundle = Bundle()
    bundle.putBoolean("searchRequested", true)
    bundle.putString("searchText", searchText)
    return bundle
}

/**
 * Holds only the flag that requests a barcode search, with no element data.
 */
fun barcodeBundle(): Bundle {
    val bundle = Bundle()
    bundle.putBoolean("barcodeSearchRequested", true)
    return bundle
}

/**
 * "dashboardViewType" is present only when the element has a view type, so readers must allow for
 * it being absent. "appId" and "tableId" are always written.
 */
private fun getBaseViewButtonBundle(element: DashboardElement): Bundle {
    val bundle = Bundle()
    element.viewType?.let { bundle.putSerializable("dashboardViewType", it) }
    bundle.putLong("appId", element.appId)
    bundle.putLong("tableId", element.tableId)
    return bundle
}

/**
 * Returns whether the given dashboard element item is able to be used without an
 * active network connection.
 *
 * @receiver dashboard element needed to check
 * @return boolean determining offline accessibility of given element
 */
fun DashboardElement.isAvailableOffline(): Boolean {
    // An empty list means not available offline. If the element matches none of the checks below,
    // the list stays empty and the result is false.
    var cachedResourceMetaData = emptyList<Any>()
    // This overload opens its own default Realm and closes it before returning. Use the Realm
    // overload when the caller already holds an instance.
    val realm = RealmWrapper.getDefaultInstance()
    val databaseHelper = BaseDataInjector.getInstance().appComponent.offlineDatabaseHelper
    // The checks run in order and only the first matching kind is queried: forms by formId, then
    // view-like elements by viewId, then flows by flowId.
    if (isForm || isFormDash) {
        cachedResourceMetaData = databaseHelper.getFormCachedResourceMetaDataByFormId(formId, realm)
    } else if (isViewButton || isSearchBarcode || isSearchBarcode || isViewDash) {
        cachedResourceMetaData = databaseHelper.getViewCachedResourceMetaDataByViewId(viewId, realm)
    } else if (isFlow) {
        cachedResourceMetaData = databaseHelper.getCachedResourceMetaDataByTypeAndResourceId(
            flowId,
            ResourceType.FLOW,
            realm
        )
    }

    realm.close()
    return cachedResourceMetaData.isNotEmpty()
}

/**
 * Same lookup as the overload above, but it uses the caller's Realm and leaves it open, so the
 * caller stays responsible for closing it. It also adds a final fallback that asks the helper
 * whether the element's appId and viewId are available offline as a VIEW resource.
 */
fun DashboardElement.isAvailableOffline(realm: Realm): Boolean {
    var cachedResourceMetaData = emptyList<Any>()
    val databaseHelper = BaseDataInjector.getInstance().appComponent.offlineDatabaseHelper
    if (isForm || isFormDash) {
        cachedResourceMetaData = databaseHelper.getFormCachedResourceMetaDataByFormId(formId, realm)
    } else if (isViewButton || isSearchBarcode || isSearchBarcode || isViewDash) {
        cachedResourceMetaData = databaseHelper.getViewCachedResourceMetaDataByViewId(viewId, realm)
    } else if (isFlow) {
        cachedResourceMetaData = databaseHelper.getCachedResourceMetaDataByTypeAndResourceId(
            flowId,
            ResourceType.FLOW,
            realm
        )
    } else if (databaseHelper.isResourceAvailableOffline(realm, appId, viewId,
            ResourceType.VIEW.toString())) {
        // The list contents are never read; a single-item list just makes the isNotEmpty result
        // true.
        cachedResourceMetaData = listOf(1)
    }

    return cachedResourceMetaData.isNotEmpty()
}

/**
 * Returns the type of Chart Skeleton view that needs to be shown for the enhanced dashboard.
 * @receiver element shown
 */
fun DashboardElement.getChartSkeletonViewForEnhancedDashboardElement(): Int {
    // Pie charts get the pie skeleton; every other element, chart or not, gets the area chart
    // skeleton.
    return when {
        isPieChart -> R.drawable.skeleton_view_pie_chart
        else -> R.drawable.skeleton_view_area_chart
    }
}

/**
 * Returns the type of Lane Skeleton view that needs to be shown for the enhanced dashboard.
 * @receiver element shown
 * @param context context of the view
 */
@DrawableRes
fun DashboardElement.getLaneSkeletonViewForEnhancedDashboardElement(context: Context): Int {
    // The 672 bucket is checked before the 860 bucket, so a context that reports both uses the 672
    // drawables. A context in neither bucket uses the 1024 set.
    val sizeType = getSizeTypeForEnhancedDashboardElement()
    return when {
        // The 672 bucket has only two lane drawables: EXTRA_SMALL and SMALL share the small one,
        // and MEDIUM and LARGE share the large one.
        context.isIn672TabletBucket -> when (sizeType) {
            DashboardElementSizeType.EXTRA_SMALL, DashboardElementSizeType.SMALL -> R.drawable.skeleton_view_lanes_672_small
            else -> R.drawable.skeleton_view_lanes_672_large
        }
        // The 860 and 1024 buckets each have one drawable per size class, with LARGE as the
        // fallback.
        context.isIn860TabletBucket -> when (sizeType) {
            DashboardElementSizeType.EXTRA_SMALL -> R.drawable.skeleton_view_lanes_860_xs
            DashboardElementSizeType.SMALL -> R.drawable.skeleton_view_lanes_860_small
            DashboardElementSizeType.MEDIUM -> R.drawable.skeleton_view_lanes_860_medium
            else -> R.drawable.skeleton_view_lanes_860_large
        }
        else -> when (sizeType) {
            DashboardElementSizeType.EXTRA_SMALL -> R.drawable.skeleton_view_lanes_1024_xs
            DashboardElementSizeType.SMALL -> R.drawable.skeleton_view_lanes_1024_small
            DashboardElementSizeType.MEDIUM -> R.drawable.skeleton_view_lanes_1024_medium
            else -> R.drawable.skeleton_view_lanes_1024_large
        }
    }
}

fun DashboardElement.isSimpleDashboard(): Boolean {
    // True only when the content element type is exactly SIMPLE; a null value returns false.
    return dashboardContentElementType == DashboardContentElementType.SIMPLE
}

/**
 * Returns the size type of the element based on its width, so we can get the corresponding skeleton view
 * @receiver element shown
 */
fun DashboardElement.getSizeTypeForEnhancedDashboardElement(): DashboardElementSizeType {
    // The ranges are checked in order from extra small to medium, and the first range containing
    // sizeX wins. A width in none of them, such as one wider than MEDIUM_RANGE, is classed as
    // LARGE.
    return when (sizeX) {
        in EXTRA_SMALL_RANGE -> DashboardElementSizeType.EXTRA_SMALL
        in SMALL_RANGE -> DashboardElementSizeType.SMALL
        in MEDIUM_RANGE -> DashboardElementSizeType.MEDIUM
        else -> DashboardElementSizeType.LARGE
    }
}
