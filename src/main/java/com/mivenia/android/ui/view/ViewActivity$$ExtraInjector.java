/*
 * Copies the extras of the launching intent onto a ViewActivity's fields, one key at a time. For
 * each key the finder looks up the value in the source, and only a non-null value is cast to the
 * field's type and assigned. ViewActivity's onCreate runs this through Dart.inject before
 * updateViewExtras derives the child and drill-down flags from these fields.
 */
package com.mivenia.android.ui.view;

import com.f2prateek.dart.Dart;
import com.mivenia.android.lib_base_data.network.request.FilterGroupRequest;
import com.mivenia.android.lib_base_data.persistence.model.DashboardViewType;
import com.mivenia.android.lib_base_data.persistence.model.form.child.ParentRelationshipInfo;

import java.util.List;

public class ViewActivity$$ExtraInjector {
  /**
   * Every extra is optional: an absent value leaves the field as it was. A value of another type
   * under a key throws ClassCastException at its cast.
   */
  public static void inject(Dart.Finder finder, ViewActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "appId");
    if (object != null) {
      target.appId = (Long) object;
    }
    object = finder.getExtra(source, "tableId");
    if (object != null) {
      target.tableId = (Long) object;
    }
    object = finder.getExtra(source, "viewId");
    if (object != null) {
      target.viewId = (Long) object;
    }
    // A non-null filter here, or a parent below, makes the screen a child view.
    object = finder.getExtra(source, "CHILD_VIEW_FILTER");
    if (object != null) {
      target.recordsFilter = (FilterGroupRequest) object;
    }
    object = finder.getExtra(source, "CHILD_VIEW_PARENT_RELATIONSHIP");
    if (object != null) {
      target.parent = (ParentRelationshipInfo) object;
    }
    object = finder.getExtra(source, "AGGREGATE_DRILLDOWN_VALUES");
    if (object != null) {
      // The raw List cast checks no element type; a non-empty list makes the screen a drill-down.
      target.drillDownValues = (List) object;
    }
    object = finder.getExtra(source, "flowSearchMethod");
    if (object != null) {
      target.flowSearchMethod = (String) object;
    }
    object = finder.getExtra(source, "flowStepName");
    if (object != null) {
      target.flowStepName = (String) object;
    }
    object = finder.getExtra(source, "dashboardViewType");
    if (object != null) {
      target.dashboardViewType = (DashboardViewType) object;
    }
  }
}
