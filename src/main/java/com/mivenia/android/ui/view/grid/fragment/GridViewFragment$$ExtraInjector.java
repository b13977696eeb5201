/*
 * Copies launch extras from a source object into fields of a GridViewFragment, reading each value
 * through the Dart finder by its string key. The base-fragment injector runs first, then each key
 * is read in a fixed order. An optional key that is absent leaves its field untouched, while the
 * three required keys appId, tableId and viewId throw when absent. Each value is cast to the
 * field's type, so an extra stored under a key with a different type fails with a
 * ClassCastException.
 */
package com.mivenia.android.ui.view.grid.fragment;

import com.f2prateek.dart.Dart;
import com.mivenia.android.lib_analytics.firebase.FlowAnalyticsEventType;
import com.mivenia.android.lib_base_data.network.request.FilterGroupRequest;
import com.mivenia.android.lib_base_data.persistence.model.form.child.ParentRelationshipInfo;

import java.util.List;

public class GridViewFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, GridViewFragment target, Object source) {
    // Runs before any key below, so base-fragment fields are filled first and any exception thrown
    // there stops injection before this class's keys are read.
    GridViewBaseFragment$$ExtraInjector.inject(finder, target, source);
    Object object;
    object = finder.getExtra(source, "SEARCH_APPID");
    // The null check treats an absent key and an explicit null value alike: the field keeps
    // whatever it held before, such as its declared default.
    if (object != null) {
      target.searchAppId = (Long) object;
    }
    object = finder.getExtra(source, "SEARCH_TABLEID");
    if (object != null) {
      target.searchTableId = (Long) object;
    }
    object = finder.getExtra(source, "SEARCH_VIEWID");
    if (object != null) {
      target.searchViewId = (Long) object;
    }
    object = finder.getExtra(source, "SEARCH_FORMID");
    if (object != null) {
      target.searchFormId = (Long) object;
    }
    object = finder.getExtra(source, "SEARCH_VIEW_TITLE");
    if (object != null) {
      target.searchViewTitle = (String) object;
    }
    object = finder.getExtra(source, "SEARCH_QUERY");
    if (object != null) {
      target.searchQuery = (String) object;
    }
    object = finder.getExtra(source, "FROM_SEARCH");
    if (object != null) {
      target.isFromSearch = (Boolean) object;
    }
    object = finder.getExtra(source, "flowStartType");
    if (object != null) {
      target.flowStartType = (FlowAnalyticsEventType) object;
    }
    object = finder.getExtra(source, "AGGREGATE_DRILLDOWN_VALUES");
    if (object != null) {
      // Only the List type is checked by this cast; the type of its elements is not.
      target.drillDownValues = (List) object;
    }
    object = finder.getExtra(source, "CHILD_VIEW_FILTER");
    if (object != null) {
      target.recordsFilter = (FilterGroupRequest) object;
    }
    object = finder.getExtra(source, "CHILD_VIEW_PARENT_RELATIONSHIP");
    if (object != null) {
      target.parent = (ParentRelationshipInfo) object;
    }
    object = finder.getExtra(source, "flowStepName");
    if (object != null) {
      target.flowStepName = (String) object;
    }
    object = finder.getExtra(source, "flowSearchMethod");
    if (object != null) {
      target.flowSearchMethod = (String) object;
    }
    object = finder.getExtra(source, "fragmentShouldLoadView");
    if (object != null) {
      target.fragmentShouldLoadView = (Boolean) object;
    }
    object = finder.getExtra(source, "FROM_DEEP_LINK");
    if (object != null) {
      target.isFromDeepLink = (Boolean) object;
    }
    object = finder.getExtra(source, "flowId");
    if (object != null) {
      target.flowId = (Long) object;
    }
    object = finder.getExtra(source, "flowStepId");
    if (object != null) {
      target.flowStepId = (Long) object;
    }
    object = finder.getExtra(source, "appId");
    // Unlike the optional keys above, a missing appId is an error. Fields assigned before this
    // point stay set when it throws.
    if (object != null) {
      target.appId = (Long) object;
    } else {
      throw new IllegalStateException("Required extra with key 'appId' for field 'appId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    object = finder.getExtra(source, "tableId");
    if (object != null) {
      target.tableId = (Long) object;
    } else {
      throw new IllegalStateException("Required extra with key 'tableId' for field 'tableId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    object = finder.getExtra(source, "viewId");
    if (object != null) {
      target.viewId = (Long) object;
    } else {
      throw new IllegalStateException("Required extra with key 'viewId' for field 'viewId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // These last two optional keys are read only when all three required ids were present, since
    // any missing one throws first.
    object = finder.getExtra(source, "IS_READ_ONLY");
    if (object != null) {
      target.isReadOnlyByFlow = (Boolean) object;
    }
    object = finder.getExtra(source, "IS_PREVIOUS_FLOW_STEP");
    if (object != null) {
      target.isPreviousFlowStep = (Boolean) object;
    }
  }
}
