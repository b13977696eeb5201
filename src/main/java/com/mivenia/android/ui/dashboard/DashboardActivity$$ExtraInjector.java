/*
 * Copies four required extras from a source into a DashboardActivity, in the order appId,
 * dashboardId, IS_ENHANCED_DASHBOARD, DASHBOARD_NAME. The Dart finder does each lookup. A null
 * result stops injection with an IllegalStateException naming the key, so fields set before the
 * failing key keep their new values and later fields are left untouched.
 */
package com.mivenia.android.ui.dashboard;

import com.f2prateek.dart.Dart;

// Generated code from Dart. Do not modify!
public class DashboardActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, DashboardActivity target, Object source) {
    Object extra;
    // The cast to Long throws ClassCastException if the extra is stored as another type, such as
    // an Integer.
    extra = finder.getExtra(source, "appId");
    if (extra == null) {
      throw new IllegalStateException("Required extra with key 'appId' for field 'appId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.appId = (Long) extra;
    extra = finder.getExtra(source, "dashboardId");
    if (extra == null) {
      throw new IllegalStateException("Required extra with key 'dashboardId' for field 'dashboardId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.dashboardId = (Long) extra;
    extra = finder.getExtra(source, "IS_ENHANCED_DASHBOARD");
    if (extra == null) {
      throw new IllegalStateException("Required extra with key 'IS_ENHANCED_DASHBOARD' for field 'isEnhancedDashboard' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // Here the value is unboxed into a primitive boolean field, and the null check above keeps
    // that unboxing from throwing.
    target.isEnhancedDashboard = (Boolean) extra;
    extra = finder.getExtra(source, "DASHBOARD_NAME");
    if (extra == null) {
      throw new IllegalStateException("Required extra with key 'DASHBOARD_NAME' for field 'dashboardName' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.dashboardName = (String) extra;
  }
}
