/*
 * Sends analytics events and user properties to Firebase through one FirebaseAnalytics instance
 * taken from the given Context. Table numbers map to event names through
 * SyncAnalytics.analyticsMap, while other events use an AnalyticsType key; inputs with no key log
 * nothing.
 */
package com.mivenia.android.lib_analytics.firebase

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.mivenia.android.lib_analytics.firebase.properties.FirebaseAnalyticsProperty
import com.mivenia.android.lib_analytics.utils.SingletonHolder
import javax.inject.Inject

class FirebaseAnalyticsRepository @Inject constructor(context: Context) {
  private var firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

  fun onSyncFragmentSelected(table: Int) {
    // A table with no mapped key returns early, so no event is logged.
    val key = SyncAnalytics.analyticsMap[table] ?: return
    firebaseAnalytics.logEvent(key, Bundle())
  }

  // Returns null when no event type was given and nothing was logged
  @JvmOverloads
  fun onEvent(type: AnalyticsType?, parameters: Bundle = Bundle()): Unit? {
    val key = type?.analyticsKey ?: return null
    return firebaseAnalytics.logEvent(key, parameters)
  }

    fun onUserLogin() {
    firebaseAnalytics.logEvent("login", Bundle())
  }

  fun setProperty(property: FirebaseAnalyticsProperty) {
    firebaseAnalytics.setUserProperty(property.propertyKey, property.propertyValue)
  }

  /**
   * The companion extends SingletonHolder with this constructor as its factory.
   */
  companion object : SingletonHolder<FirebaseAnalyticsRepository, Context>(::FirebaseAnalyticsRepository)
}
