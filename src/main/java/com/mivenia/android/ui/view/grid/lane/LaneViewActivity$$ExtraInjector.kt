/*
 * Copies launch extras from the source into a LaneViewActivity's fields. It first runs the parent
 * ViewActivity injector, then reads each key through the finder and assigns it only when the value
 * is present. A missing extra leaves the field at its declared default: null, or false for
 * isFromSearch. Each value is cast directly, so an extra of the wrong type throws
 * ClassCastException.
 */
package com.mivenia.android.ui.view.grid.lane

import com.f2prateek.dart.Dart
import com.mivenia.android.lib_analytics.firebase.FlowAnalyticsEventType
import com.mivenia.android.ui.view.`ViewActivity$$ExtraInjector`

object `LaneViewActivity$$ExtraInjector` {
   @JvmStatic fun inject(finder: Dart.Finder, target: LaneViewActivity, source : Any) {
      // Runs first so the inherited ViewActivity fields are filled before this class's own.
      `ViewActivity$$ExtraInjector`.inject(finder, target, source)
      var extra : Any? = finder.getExtra(source, "SEARCH_APPID")
      if (extra != null) {
         target.searchAppId = extra as Long
      }
      extra = finder.getExtra(source, "SEARCH_TABLEID")
      if (extra != null) {
         target.searchTableId = extra as Long
      }
      extra = finder.getExtra(source, "SEARCH_VIEWID")
      if (extra != null) {
         target.searchViewId = extra as Long
      }
      extra = finder.getExtra(source, "SEARCH_FORMID")
      if (extra != null) {
         target.searchFormId = extra as Long
      }
      extra = finder.getExtra(source, "SEARCH_VIEW_TITLE")
      if (extra != null) {
         target.searchViewTitle = extra as String
      }
      extra = finder.getExtra(source, "SEARCH_QUERY")
      if (extra != null) {
         target.searchQuery = extra as String
      }
      extra = finder.getExtra(source, "FROM_SEARCH")
      if (extra != null) {
         target.isFromSearch = extra as Boolean
      }
      // This key is lower-case, unlike the others, and must match the @InjectExtra name on
      // flowStartType exactly.
      extra = finder.getExtra(source, "flowStartType")
      if (extra != null) {
         target.flowStartType = extra as FlowAnalyticsEventType
      }
   }
}
