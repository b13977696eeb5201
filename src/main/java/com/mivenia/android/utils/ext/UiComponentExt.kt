/*
 * Routes the user from dashboard elements and view-load types to the matching screen activity,
 * copying a Bundle of extras into each Intent. Dashboard buttons enter through
 * startActivityFromViewButton or startActivityFromBarcode, which merge extra bundles and then pick
 * a form launcher or a view launcher chosen by dashboard view type. The Activity and Fragment
 * overloads of _startViewActivity map a ViewLoadType to an activity class and can start it for a
 * result. Scheduler screens reuse the grid activity, marked by a flag that
 * getSchedulerViewLaunchClass writes into the caller's bundle, so that same bundle must be
 * attached to the Intent afterwards.
 */
package com.mivenia.android.utils.ext

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.mivenia.android.R
import com.mivenia.android.TrackViaApplication
import com.mivenia.android.injection.TrackViaInjector
import com.mivenia.android.lib_base_data.ext.appContext
import com.mivenia.android.lib_base_data.ext.isEnhancedDashboard
import com.mivenia.android.lib_base_data.ext.isSearch
import com.mivenia.android.lib_base_data.ext.isSearchBarcode
import com.mivenia.android.lib_base_data.persistence.model.App
import com.mivenia.android.lib_base_data.persistence.model.DashboardElement
import com.mivenia.android.lib_base_data.persistence.model.DashboardViewType
import com.mivenia.android.lib_base_data.persistence.model.ResourceType
import com.mivenia.android.lib_base_data.util.shouldDashboardViewTypeBeTreatedAsGridDashboardViewType
import com.mivenia.android.lib_base_data.util.FeatureUtils
import com.mivenia.android.lib_base_ui.enums.ViewLoadType
import com.mivenia.android.lib_base_ui.ext.barcodeBundle
import com.mivenia.android.lib_base_ui.ext.getViewButtonBundle
import com.mivenia.android.lib_base_ui.ext.searchBundle
import com.mivenia.android.lib_base_ui.util.showSnackBar
import com.mivenia.android.lib_base_ui.util.showShortToast
import com.mivenia.android.ui.MainActivity
import com.mivenia.android.ui.flow.FlowActivity
import com.mivenia.android.ui.forms.FormActivity
import com.mivenia.android.ui.forms.ParentFormActivity
import com.mivenia.android.ui.tags.nfc.NfcWriteActivity
import com.mivenia.android.ui.view.chart.ChartViewActivity
import com.mivenia.android.ui.view.grid.fragment.GridViewActivity
import com.mivenia.android.ui.view.grid.lane.LaneViewActivity
import com.mivenia.android.ui.view.map.MapViewActivity
import java.io.File

fun Activity._goToHomePage() {
    // CLEAR_TOP finishes any activities above an existing MainActivity in the task, so going home
    // does not stack another home screen on top.
    val intent = Intent(this, MainActivity::class.java).apply { this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
    startActivity(intent)
}

fun Activity._startNfcActivity(bundle: Bundle) {
    val intent = Intent(this, NfcWriteActivity::class.java)
    intent.putExtras(bundle)
    this.startActivity(intent)
}

/**
 * Starts the class with the bundle as extras, then applies the zoom transition; the transition is
 * skipped when the fragment has no activity.
 */
private fun Fragment._startViewActivity(viewLoadBundle: Bundle, launchClass: Class<*>){
    val intent = Intent(context, launchClass)
    intent.putExtras(viewLoadBundle)
    this.startActivity(intent)
    this.activity?.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit)
}

fun Uri.getExtension(): String {
    val extension: String
    extension = if (this.scheme == ContentResolver.SCHEME_CONTENT) {
        //If scheme is a content
        val mime = MimeTypeMap.getSingleton()
        mime.getExtensionFromMimeType(appContext.contentResolver.getType(this)) ?: ""
    } else {
        //If scheme is a File
        //This will replace white spaces with %20 and also other special characters. This will avoid returning null values on file name with spaces and special characters.
        MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(this.path)).toString())
    }
    return extension
}

fun Fragment.startActivityFromBarcode(dashboardElement: DashboardElement) {
    // Barcode extras are always added and the element goes straight to view routing, without
    // checking its resource type; putAll overwrites any keys with the same name.
    val viewButtonBundle = dashboardElement.getViewButtonBundle()
    viewButtonBundle.putAll(barcodeBundle())
    this.startViewActivityFromViewButton(dashboardElement, viewButtonBundle)
}

fun Fragment.startActivityFromIFrameButton(dashboardElement: DashboardElement){
    val url = dashboardElement.url
    // A null or empty URL shows a toast with the URL text, or the word "null"; otherwise the URL
    // is opened with ACTION_VIEW.
    if (url == null || url.isEmpty()) {
        showShortToast(context, String.format(getString(R.string.iframe_url_is_invalid), url ?: "null"))
    } else {
        TrackViaApplication.startActivitySafely(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

fun Fragment.startActivityFromViewButton(dashboardElement: DashboardElement) {
    val viewButtonBundle = dashboardElement.getViewButtonBundle()
    // Search extras are merged before barcode extras, so when both apply and share a key, the
    // barcode value wins.
    if (dashboardElement.isSearch) {
        viewButtonBundle.putAll(dashboardElement.searchBundle())
    }
    if (dashboardElement.isSearchBarcode) {
        viewButtonBundle.putAll(barcodeBundle())
    }
    // Resource types other than the ones listed are ignored and nothing is launched.
    when (dashboardElement.type) {
        ResourceType.FORM_DASH_SHORTCUT, ResourceType.FORM -> startFormActivityFromViewButton(viewButtonBundle)
        ResourceType.VIEW_DASH_SHORTCUT, ResourceType.VIEW,ResourceType. DASH_SEARCH_BARCODE,ResourceType. DASH_SEARCH -> startViewActivityFromViewButton(dashboardElement, viewButtonBundle)
        else -> {}
    }
}

private fun Fragment.startFormActivityFromViewButton(viewLoadBundle: Bundle) {
    // The Intent is built with the application context from the injector, not the fragment's
    // context, while the launch still goes through the fragment.
    val intent = Intent(TrackViaInjector.getInstance().appComponent.getAppContext(), FormActivity::class.java)
    intent.putExtras(viewLoadBundle)
    startActivity(intent)
    activity?.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit)
}

private fun Fragment.startViewActivityFromViewButton(
    dashboardElement: DashboardElement,
    viewLoadBundle: Bundle
) {
    val viewType = dashboardElement.viewType
    val isMapsEnabled = FeatureUtils.isMapsEnabled()
    // True only when the element is a map view and the maps feature is off; in that case a
    // snackbar is shown, when the fragment has a context, and nothing is launched.
    val isMapEnabledAndViewTypeIsMap: Boolean =
        viewType == DashboardViewType.MAP_VIEW && !isMapsEnabled
    if (isMapEnabledAndViewTypeIsMap) {
        if (context != null) {
        showSnackBar(
            activity as Activity,
            text = getString(R.string.error_map_view_not_enabled),
            textColor = Color.WHITE,
            // Snackbar.LENGTH_SHORT
            duration = -1,
            backgroundColor = ContextCompat.getColor(context!!,
                R.color.non_severe_error_msg_background
            )
        )
        }
        return
    }
    when {
        shouldDashboardViewTypeBeTreatedAsGridDashboardViewType(viewType) -> {
            _startViewActivity(viewLoadBundle, GridViewActivity::class.java)
        }
        viewType == DashboardViewType.MAP_VIEW -> {
            _startViewActivity(viewLoadBundle, MapViewActivity::class.java)
        }
        viewType == DashboardViewType.LANE_VIEW -> {
            _startViewActivity(viewLoadBundle, getLanesViewLaunchClass())
        }
        viewType == DashboardViewType.SCHEDULER_VIEW -> {
            // The scheduler flag is written into viewLoadBundle while the class is chosen, before
            // the bundle is copied into the Intent.
            _startViewActivity(viewLoadBundle, getSchedulerViewLaunchClass(viewLoadBundle))
        }
        else -> {
            _startViewActivity(viewLoadBundle, ChartViewActivity::class.java)
        }
    }
}

fun Fragment.startViewEditFormActivity(bundle: Bundle) {
    // requireContext throws IllegalStateException if the fragment is not attached.
    val context = requireContext()
    val intent = Intent(context, FormActivity::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
    activity?.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit)
}

fun Activity._startViewActivity(
    launchArguments: Bundle,
    type: ViewLoadType,
    isStartForResult: Boolean,
    isParentForm: Int,
    requestCode: Int
) {
    // Any ViewLoadType not listed falls to MapViewActivity. For Scheduler, launchArguments gains
    // its flag here, before putExtras copies it.
    val launchClass: Class<*> = when (type) {
        ViewLoadType.Grid -> GridViewActivity::class.java
        ViewLoadType.Flow -> FlowActivity::class.java
        ViewLoadType.Chart -> ChartViewActivity::class.java
        ViewLoadType.Scheduler -> getSchedulerViewLaunchClass(launchArguments)
        ViewLoadType.Lanes -> LaneViewActivity::class.java
        ViewLoadType.Forms -> FormActivity::class.java
        ViewLoadType.ParentForm -> ParentFormActivity::class.java
        ViewLoadType.Dashboard -> MainActivity::class.java
        else -> MapViewActivity::class.java
    }
    val intent = Intent(this, launchClass)
    intent.putExtras(launchArguments)
    // requestCode is used only when starting for a result.
    if (isStartForResult) {
        startActivityForResult(intent, requestCode)
    } else {
        startActivity(intent)
    }
}

fun Fragment._startViewActivity(
    launchArguments: Bundle,
    type: ViewLoadType,
    isStartForResult: Boolean,
    isParentForm: Int,
    requestCode: Int
) {
    // Same mapping as the Activity overload; the only difference is that nothing is launched when
    // the fragment has no context.
    val launchClass: Class<*> = when (type) {
        ViewLoadType.Grid -> GridViewActivity::class.java
        ViewLoadType.Flow -> FlowActivity::class.java
        ViewLoadType.Chart -> ChartViewActivity::class.java
        ViewLoadType.Scheduler -> getSchedulerViewLaunchClass(launchArguments)
        ViewLoadType.Lanes -> LaneViewActivity::class.java
        ViewLoadType.Forms -> FormActivity::class.java
        ViewLoadType.ParentForm -> ParentFormActivity::class.java
        ViewLoadType.Dashboard -> MainActivity::class.java
        else -> MapViewActivity::class.java
    }
    val context = context
    if (context != null) {
        val intent = Intent(context, launchClass).apply {
            putExtras(launchArguments)
        }
        if (isStartForResult) {
            startActivityForResult(intent, requestCode)
        } else {
            startActivity(intent)
        }
    }
}

fun Activity.fixOrientationToPortraitIfEnhanced(app: App?){
    // Portrait is locked only for enhanced dashboards; otherwise the current requested orientation
    // is left unchanged, not reset.
    if (isEnhancedDashboard(app)) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}

fun getGridViewIntent(context: Context): Intent{
    return Intent(context, GridViewActivity::class.java)
}

fun getLanesViewLaunchClass() = LaneViewActivity::class.java

/**
 * Mutates args in place and always returns the grid activity, so a scheduler screen is the grid
 * activity with "IS_SCHEDULER" set to true in its extras.
 */
fun getSchedulerViewLaunchClass(args: Bundle): Class<*> {
    args.putBoolean("IS_SCHEDULER", true)
    return GridViewActivity::class.java
}
