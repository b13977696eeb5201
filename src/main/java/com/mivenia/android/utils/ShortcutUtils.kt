package com.mivenia.android.utils

import android.content.Context
import com.mivenia.android.R
import com.mivenia.android.lib_base_data.ext.getXVColor
import com.mivenia.android.lib_base_data.ext.isSearch
import com.mivenia.android.lib_base_data.persistence.model.DashboardElement
import com.mivenia.android.lib_base_data.persistence.model.dashboard.DashboardUIElement
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.shortcutDialog.ShortcutRecyclerElement
import com.mivenia.android.lib_base_ui.ext.getDashboardUIElement
import com.mivenia.android.lib_base_ui.ext.isAvailableOffline
import io.realm.Realm
import timber.log.Timber

/**
 * Returns the generated List<ShortcutRecyclerElement> needed to display the shortcut dialog list
 * and if [isTablet] it chooses the other appropriate colours for the appareance of the dragable items
 * of the list
 * @param realm used to check whether the elements are available offline
 * @param applicationContext for getting colors
 * @param dashboardList is array which holds the actual elements to be converter
 * @param isTablet is a bool representing whether the current user is on a tablet device, used to set
 * the right colos for clicked dragable items of list
 */
fun getShortcutElements(realm: Realm, applicationContext: Context, dashboardList: List<DashboardElement>?, isTablet: Boolean): List<ShortcutRecyclerElement>? {
    // A null dashboardList gives null. Any exception while converting is logged and returns null
    // for the whole list, never a partial list.
    return try {
        dashboardList?.run {
            map {
                // Called for its effect before building; if it throws, the catch below handles it.
                it.validatedType()

                val uiElement: DashboardUIElement = it.getDashboardUIElement(applicationContext)

                // Tablets get isPressed -1 with the tablet pressed colour; other devices get 0
                // with the simple colour.
                val (isPressed, pressedBackgroundColor) = if (isTablet
                ) {
                    Pair(
                        -1,
                        applicationContext.getXVColor(R.color.tablet_dashboard_shortcut_pressed_tablet)
                    )
                } else {
                    Pair(
                        0,
                        applicationContext.getXVColor(R.color.tablet_dashboard_shortcut_pressed_simple)
                    )
                }
                // The offline state is read from Realm once, stored on uiElement and also passed
                // separately below.
                uiElement.isAvailableOffline = it.isAvailableOffline(realm)

                ShortcutRecyclerElement(
                    uiElement,
                    it.name,
                    it.description,
                    it.isSearch,
                    it,
                    isPressed,
                    pressedBackgroundColor,
                    uiElement.isAvailableOffline
                )
            }
        }
    } catch (ex: Exception) {
        Timber.e("getShortcutElements: ${ex.message}")
        return null
    }

}
