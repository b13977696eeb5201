/*
 * Context extensions that read resources, display metrics, system services and session state for
 * UI and analytics code. Tablet detection combines boolean width-bucket resources with a height
 * check in dp. isTablet then feeds the enhanced-dashboard check and both analytics properties,
 * device type and dashboard style. Network helpers wrap the ConnectivityManager in a new
 * XVConnectivityManager on every access. Display helpers use the WindowManager's default display
 * and fall back to 0, -1 or 60 when none is available.
 */
package com.mivenia.android.lib_base_data.ext

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.net.ConnectivityManager
import android.view.Display
import android.view.WindowManager

import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

import com.mivenia.android.lib_analytics.firebase.properties.userProperties.DashboardStyle
import com.mivenia.android.lib_analytics.firebase.properties.userProperties.DeviceType
import com.mivenia.android.lib_base_data.R
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_data.auth.XVConnectivityManager
import com.mivenia.android.lib_base_data.injection.BaseDataInjector
import com.mivenia.android.lib_base_data.persistence.model.App
import com.mivenia.android.lib_base_data.persistence.model.isEnhancedDashboardPermitted
import com.mivenia.android.lib_base_data.util.ConstantsKt.MIN_NETWORK_SPEED_MBPS
import com.mivenia.android.lib_base_data.util.ConstantsKt.TABLET_START_DIMENSION

import java.util.TimeZone

/**
 * Read from BaseDataInjector on each access, so it needs the app component built.
 */
val appContext: Context get() = BaseDataInjector.getInstance().appComponent.appContext

/**
 * Function form of [appContext], for callers that import getAppContext.
 */
@JvmName("appContextFunction")
fun getAppContext(): Context = appContext

/**
 * Inserts containerName into the resource string with String.format, so the resource must contain
 * a matching placeholder.
 */
fun Context.buildContentDescriptionForContainer(containerName: String) =
        getString(R.string.generic_input_field_CD_parent_container).format(containerName)

fun Context.buildContentDescriptionForValueFields(value: String) =
        getString(R.string.generic_input_field_CD).format(value)

fun Context.getColor(@ColorRes id: Int, theme: Resources.Theme) =
        resources.getColor(id, theme)

fun Context.getDimension(@DimenRes id: Int) = resources.getDimension(id)

fun Context.getDimensionInt(@DimenRes id: Int) = resources.getDimension(id).toInt()

fun Context.display(): Display? = (getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay

fun Context.getDisplaySize(outPoint: Point) = display()?.getSize(outPoint)

/**
 * A new Point is filled on each read. With no display it keeps its default of 0, so both
 * displayWidth and displayHeight report 0.
 */
val Context.displayWidth: Int get() = Point().also { display()?.getSize(it) }.x

val Context.displayHeight: Int get() = Point().also { display()?.getSize(it) }.y

/**
 * Divides pixels by density and truncates the result; for example, 1920 px at density 3.0 gives
 * 640 dp.
 */
val Context.deviceHeightInDp: Int get() = resources.displayMetrics.run { (heightPixels / density).toInt() }

/**
 * Returns ENHANCED only when isEnhancedDashboard holds, meaning a tablet on which the app permits
 * it; every other case reports SIMPLE.
 */
fun Context.getFirebaseAnalyticsPropertyDashboardStyle(app: App): DashboardStyle {
    return if (isEnhancedDashboard(app)) DashboardStyle.ENHANCED else DashboardStyle.SIMPLE
}

fun Context.getFirebaseAnalyticsPropertyDeviceType(): DeviceType {
    return if (isTablet) DeviceType.TABLET else DeviceType.HANDSET
}

fun Context.getOrientation() = resources.configuration.orientation

fun Context.getXVColor(@ColorRes id: Int) = ContextCompat.getColor(this, id)

val Context.isIn672TabletBucket get() = resources.getBoolean(R.bool.isIn672TabletBucket)

val Context.isIn860TabletBucket get() = resources.getBoolean(R.bool.isIn860TabletBucket)

val Context.isIn1024TabletBucket get() = resources.getBoolean(R.bool.isIn1024TabletBucket)

/**
 * The && short-circuits, so the app permission check runs only on tablets. app may be null and is
 * passed on as is.
 */
fun Context.isEnhancedDashboard(app: App?) = isTablet && app.isEnhancedDashboardPermitted(this)

val Context.isOnline: Boolean get() = isNetworkConnected()

/**
 * Only a down speed strictly below MIN_NETWORK_SPEED_MBPS counts as slow. Each read queries a new
 * XVConnectivityManager.
 */
val Context.isNetworkSlow: Boolean get() = downSpeedInMbps < MIN_NETWORK_SPEED_MBPS

val Context.isScreenHeightTabletSize get() = deviceHeightInDp > TABLET_START_DIMENSION

/**
 * True when any one of the three width-bucket boolean resources is set for the current
 * configuration.
 */
val Context.isScreenWidthTabletSize get() = (isIn672TabletBucket || isIn860TabletBucket || isIn1024TabletBucket)

/**
 * Both checks must pass: a width bucket resource is true, and the height in dp is above
 * TABLET_START_DIMENSION.
 */
val Context.isTablet: Boolean get() = isScreenWidthTabletSize && isScreenHeightTabletSize

/**
 * Any exception from the service lookup or the connectivity check is caught and leaves the result
 * false.
 */
fun Context.isNetworkConnected(): Boolean {
    var isConnected = false
    try {
        val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        isConnected = XVConnectivityManager(
                connectivityManager
        ).isNetworkConnected
    } catch (e: Exception) {
    }
    return isConnected
}

val Context.downSpeedInMbps: Double
    get() = XVConnectivityManager(
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    ).downSpeedInMbps

val Context.upSpeedInMbps: Double
    get() = XVConnectivityManager(
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    ).upSpeedInMbps

/**
 * Returns -1 when no WindowManager or default display is available.
 */
fun Context.getRotation() = (getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.rotation ?: -1

/* Returns the refresh rate of the device's default display,
 * falling back to 60Hz when no display is available.
 */
fun Context.refreshRateInSeconds(): Float =
        ((getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.refreshRate ?: 60f)

fun Context.getStringArray(@ArrayRes id: Int) = resources.getStringArray(id)

/**
 * Uses the current user's androidTimeZone. When there is no user or no zone is set, it falls back
 * to the device default.
 */
fun Context.userTimeZone(): TimeZone =
        SessionCoordinatorManager.instance.userCoordinator.currentUser?.androidTimeZone ?: TimeZone.getDefault()
