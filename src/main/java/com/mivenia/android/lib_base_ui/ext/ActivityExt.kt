/*
 * Extension helpers for activities, fragment managers and contexts. buildThemedModel gathers
 * colours from the theme helpers into one ThemedModel. getTagFromStackCount and
 * findCurrentFragmentByEntryCount form a pair of tag rules: a fragment tagged with the next count
 * and added to the back stack can later be found by the current count. logoutUserAction wraps
 * SyncUiUtil.deleteCacheAsync in a LogoutAction.
 */
package com.mivenia.android.lib_base_ui.ext

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.view.LayoutInflater

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.mivenia.android.lib_base_data.listener.LogoutAction
import com.mivenia.android.lib_base_data.offline.RecordSyncUtils
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface
import com.mivenia.android.lib_base_ui.sync.SyncUiUtil
import com.mivenia.android.lib_base_ui.theme.getDefaultBorderColor
import com.mivenia.android.lib_base_ui.theme.getDefaultTextColor
import com.mivenia.android.lib_base_ui.theme.getOfflineBorderColor
import com.mivenia.android.lib_base_ui.theme.getOfflineIconColor
import com.mivenia.android.lib_base_ui.theme.getOfflineOverlayColor
import com.mivenia.android.lib_base_ui.theme.getOfflineTextColor
import com.mivenia.android.lib_base_ui.theme.getShortcutSubTitleColor
import com.mivenia.android.lib_base_ui.theme.getSubtitleColor
import com.mivenia.android.lib_base_ui.theme.getTitleTextColor
import com.mivenia.android.lib_base_ui.theme.ThemedModel

/**
 * Builds a ThemedModel for use in app from the receiving activity
 * @return [ThemedModel]
 *
 * */
fun Activity.buildThemedModel(): ThemedModel {
    // The constructor arguments are positional, so this order must match ThemedModel's parameter
    // order. Each colour is read with this activity as the context.
    return ThemedModel(
        resources.getTitleTextColor(this),
        resources.getDefaultTextColor(this),
        resources.getOfflineOverlayColor(this),
        resources.getSubtitleColor(this),
        resources.getShortcutSubTitleColor(this),
        resources.getDefaultBorderColor(this),
        resources.getOfflineBorderColor(this),
        resources.getOfflineIconColor(this),
        resources.getOfflineTextColor(this)
    )
}

/**
 * Performs Fragment show transaction
 *
 * @param fragment
 */
fun FragmentManager.show(fragment: Fragment) {
    // commit() schedules the transaction instead of running it at once. It throws if called after
    // the activity's state has been saved.
    beginTransaction()
        .show(fragment)
        .commit()

}

/**
 * Returns the current fragment based on the backstack entry count
 *
 */
fun FragmentManager.findCurrentFragmentByEntryCount(): Fragment? {
    // This looks up the tag equal to the current back stack count. For example, a fragment tagged
    // "3" is found once the count reaches 3. It returns null if no fragment has that tag.
    return findFragmentByTag(backStackEntryCount.toString())
}

/**
 * Each access fetches the inflater from the system service again rather than caching it.
 */
val Activity.getLayoutInflater: LayoutInflater
    get() = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

val Activity.getLocationManager: LocationManager
    get() = getSystemService(Context.LOCATION_SERVICE) as LocationManager

/**
 * The result is one more than the current count. For example, a count of 2 gives "3". After that
 * fragment's transaction is pushed, the count becomes 3, which is the tag
 * findCurrentFragmentByEntryCount looks for.
 */
fun FragmentActivity.getTagFromStackCount(): String {
    return (supportFragmentManager.backStackEntryCount + 1).toString()
}

/**
 * @return [LogoutAction] The logout listener for this context's application
 */
fun Context.logoutUserAction(): LogoutAction {
    return object : LogoutAction {
        override fun deleteCacheAsync(
            recordSyncUtils: RecordSyncUtils?,
            databaseHelper: OfflineDatabaseHelper?,
            notificationManagerInterface: XVNotificationManagerInterface?
        ) {
            // The nullable arguments are forwarded unchanged, the application context is used, and
            // the last argument is always null.
            SyncUiUtil.deleteCacheAsync(
                applicationContext,
                recordSyncUtils,
                databaseHelper,
                notificationManagerInterface,
                null
            )
        }
    }
}

/**
 * Pops the FragmentManager if there is more than one backstack entry on it.
 */
fun FragmentManager.popBackStackIfMoreThanOne() {
    // The bottom entry is never popped. A count of 0 or 1 leaves the stack untouched, while a
    // count of 3 drops to 2 once the asynchronous pop runs.
    if (backStackEntryCount > 1) {
        popBackStack()
    }
}
