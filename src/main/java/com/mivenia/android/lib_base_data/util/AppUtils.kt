/*
 * Keeps the process-wide app list and the currently selected app. onAppSelected records the
 * selection and sets three analytics user properties; reset clears both fields. The admin check
 * reads the selected app.
 */
package com.mivenia.android.lib_base_data.util

import com.mivenia.android.lib_analytics.firebase.properties.userProperties.UserType
import com.mivenia.android.lib_base_data.ext.getAppContext
import com.mivenia.android.lib_base_data.ext.getFirebaseAnalyticsPropertyDashboardStyle
import com.mivenia.android.lib_base_data.ext.getFirebaseAnalyticsPropertyDeviceType
import com.mivenia.android.lib_base_data.injection.BaseDataInjector
import com.mivenia.android.lib_base_data.persistence.model.App

object AppUtils {

    /**
     * Assigned from outside this object; only reset clears it here.
     */
    var apps: List<App>? = null
    var currentApp: App? = null

    fun onAppSelected(selectedApp: App, userType: UserType) {
        currentApp = selectedApp
        // Sets the user type, then the device type, then the dashboard style derived from the
        // selected app.
        BaseDataInjector.getInstance().appComponent.firebaseAnalyticsRepository.apply {
            setProperty(userType)
            setProperty(getAppContext().getFirebaseAnalyticsPropertyDeviceType())
            setProperty(getAppContext().getFirebaseAnalyticsPropertyDashboardStyle(selectedApp))
        }
    }

    fun reset() {
        apps = null
        currentApp = null
    }

    fun isCurrentUserAppAdmin(): Boolean {
        // False when no app is selected.
        return currentApp?.hasAppAdminAction() ?: false
    }
}
