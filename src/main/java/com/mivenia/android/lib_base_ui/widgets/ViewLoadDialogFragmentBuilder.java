/*
 * Collects the arguments for a ViewLoadDialogFragment into one Bundle and reads them back onto the
 * fragment's fields. The constructor stores the three required ids. Each chained setter adds one
 * optional key and returns the builder, and build attaches the Bundle to a new or supplied
 * fragment. Later, injectArguments copies each present key into the matching field and throws if
 * the Bundle or a required id is absent. The string keys written by the setters and read by
 * injectArguments must stay identical, or the value is silently ignored.
 */
package com.mivenia.android.lib_base_ui.widgets;

import android.os.Bundle;

import com.mivenia.android.lib_analytics.firebase.FlowAnalyticsEventType;
import com.mivenia.android.lib_base_data.network.request.FilterGroupRequest;
import com.mivenia.android.lib_base_data.network.request.GroupFieldValue;
import com.mivenia.android.lib_base_data.persistence.model.form.child.ParentRelationshipInfo;

import java.util.ArrayList;

public final class ViewLoadDialogFragmentBuilder {
  /**
   * One Bundle receives every setter's value; calling a setter twice overwrites its key, so the
   * last value wins.
   */
  private final Bundle mArguments = new Bundle();

  /**
   * appId, tableId and viewId are the three keys injectArguments requires. Each Long is unboxed by
   * putLong, so a null id throws NullPointerException here rather than at injection time.
   */
  public ViewLoadDialogFragmentBuilder(Long appId, Long tableId, Long viewId) {
    mArguments.putLong("appId", appId);
    mArguments.putLong("tableId", tableId);
    mArguments.putLong("viewId", viewId);
  }

  /**
   * Like each Long and Boolean setter in this class, the argument is unboxed, so null is not
   * accepted; skip the call instead to leave the key absent.
   */
  public ViewLoadDialogFragmentBuilder searchViewId(Long searchViewId) {
    mArguments.putLong("SEARCH_VIEWID", searchViewId);
    return this;
  }

  public ViewLoadDialogFragmentBuilder searchViewTitle(String searchViewTitle) {
    mArguments.putString("SEARCH_VIEW_TITLE", searchViewTitle);
    return this;
  }

  public ViewLoadDialogFragmentBuilder searchAppId(Long searchAppId) {
    mArguments.putLong("SEARCH_APPID", searchAppId);
    return this;
  }

  /**
   * Stored as Serializable; injectArguments casts it back to ArrayList<GroupFieldValue> without
   * checking element types.
   */
  public ViewLoadDialogFragmentBuilder drillDownValues(ArrayList<GroupFieldValue> drillDownValues) {
    mArguments.putSerializable("AGGREGATE_DRILLDOWN_VALUES", drillDownValues);
    return this;
  }

  public ViewLoadDialogFragmentBuilder searchTableId(Long searchTableId) {
    mArguments.putLong("SEARCH_TABLEID", searchTableId);
    return this;
  }

  public ViewLoadDialogFragmentBuilder flowStepId(Long flowStepId) {
    mArguments.putLong("flowStepId", flowStepId);
    return this;
  }

  public ViewLoadDialogFragmentBuilder isFromSearch(boolean isFromSearch) {
    mArguments.putBoolean("FROM_SEARCH", isFromSearch);
    return this;
  }

  public ViewLoadDialogFragmentBuilder flowStepName(String flowStepName) {
    mArguments.putString("flowStepName", flowStepName);
    return this;
  }

  public ViewLoadDialogFragmentBuilder searchFormId(Long searchFormId) {
    mArguments.putLong("SEARCH_FORMID", searchFormId);
    return this;
  }

  public ViewLoadDialogFragmentBuilder parentRelationship(ParentRelationshipInfo parentRelationship) {
    mArguments.putSerializable("CHILD_VIEW_PARENT_RELATIONSHIP", parentRelationship);
    return this;
  }

  public ViewLoadDialogFragmentBuilder recordsFilter(FilterGroupRequest recordsFilter) {
    mArguments.putSerializable("CHILD_VIEW_FILTER", recordsFilter);
    return this;
  }

  public ViewLoadDialogFragmentBuilder flowStartType(FlowAnalyticsEventType flowStartType) {
    mArguments.putSerializable("flowStartType", flowStartType);
    return this;
  }

  public ViewLoadDialogFragmentBuilder isFlowSearchVariable(boolean isFlowSearchVariable) {
    mArguments.putBoolean("FLOW_VARIABLE_SEARCH_REQUESTED", isFlowSearchVariable);
    return this;
  }

  public ViewLoadDialogFragmentBuilder searchQuery(String searchQuery) {
    mArguments.putString("SEARCH_QUERY", searchQuery);
    return this;
  }

  public ViewLoadDialogFragmentBuilder barcodeSearchRequested(Boolean barcodeSearchRequested) {
    mArguments.putBoolean("barcodeSearchRequested", barcodeSearchRequested);
    return this;
  }

  public ViewLoadDialogFragmentBuilder flowId(Long flowId) {
    mArguments.putLong("flowId", flowId);
    return this;
  }

  public ViewLoadDialogFragmentBuilder flowSearchMethod(String flowSearchMethod) {
    mArguments.putString("flowSearchMethod", flowSearchMethod);
    return this;
  }

  /**
   * Attaches the accumulated Bundle to a plain ViewLoadDialogFragment; use build(F) when a
   * subclass instance must receive the same arguments.
   */
  public ViewLoadDialogFragment build() {
    ViewLoadDialogFragment fragment = new ViewLoadDialogFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends ViewLoadDialogFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * An optional key is copied only when present, so an absent key leaves that fragment field at
   * whatever value it already had. The required keys viewId, appId and tableId are checked between
   * the optional ones. When one is missing, the fields read before it are already assigned when
   * IllegalStateException is thrown. For example, a Bundle lacking appId still sets viewId and
   * searchFormId first.
   */
  public static final void injectArguments(ViewLoadDialogFragment fragment) {
    Bundle args = fragment.getArguments();
    // A fragment that never received setArguments fails here.
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    if (args.containsKey("SEARCH_VIEWID")) {
      fragment.searchViewId = args.getLong("SEARCH_VIEWID");
    }
    if (args.containsKey("SEARCH_VIEW_TITLE")) {
      fragment.searchViewTitle = args.getString("SEARCH_VIEW_TITLE");
    }
    if (args.containsKey("SEARCH_APPID")) {
      fragment.searchAppId = args.getLong("SEARCH_APPID");
    }
    if (args.containsKey("AGGREGATE_DRILLDOWN_VALUES")) {
      fragment.drillDownValues = (ArrayList<GroupFieldValue>) args.getSerializable("AGGREGATE_DRILLDOWN_VALUES");
    }
    if (args.containsKey("SEARCH_TABLEID")) {
      fragment.searchTableId = args.getLong("SEARCH_TABLEID");
    }
    if (args.containsKey("flowStepId")) {
      fragment.flowStepId = args.getLong("flowStepId");
    }
    if (args.containsKey("FROM_SEARCH")) {
      fragment.isFromSearch = args.getBoolean("FROM_SEARCH");
    }
    if (args.containsKey("flowStepName")) {
      fragment.flowStepName = args.getString("flowStepName");
    }
    if (args.containsKey("SEARCH_FORMID")) {
      fragment.searchFormId = args.getLong("SEARCH_FORMID");
    }
    // Without this check getLong would return its default of 0, so the check forces viewId to have
    // been set by the constructor.
    if (!args.containsKey("viewId")) {
      throw new IllegalStateException("required argument viewId is not set");
    }
    fragment.viewId = args.getLong("viewId");
    if (args.containsKey("CHILD_VIEW_PARENT_RELATIONSHIP")) {
      fragment.parentRelationship = (ParentRelationshipInfo) args.getSerializable("CHILD_VIEW_PARENT_RELATIONSHIP");
    }
    if (args.containsKey("flowStartType")) {
      fragment.flowStartType = (FlowAnalyticsEventType) args.getSerializable("flowStartType");
    }
    if (args.containsKey("FLOW_VARIABLE_SEARCH_REQUESTED")) {
      fragment.isFlowSearchVariable = args.getBoolean("FLOW_VARIABLE_SEARCH_REQUESTED");
    }
    if (!args.containsKey("appId")) {
      throw new IllegalStateException("required argument appId is not set");
    }
    fragment.appId = args.getLong("appId");
    if (args.containsKey("SEARCH_QUERY")) {
      fragment.searchQuery = args.getString("SEARCH_QUERY");
    }
    if (args.containsKey("barcodeSearchRequested")) {
      fragment.barcodeSearchRequested = args.getBoolean("barcodeSearchRequested");
    }
    if (!args.containsKey("tableId")) {
      throw new IllegalStateException("required argument tableId is not set");
    }
    fragment.tableId = args.getLong("tableId");
    if (args.containsKey("CHILD_VIEW_FILTER")) {
      fragment.recordsFilter = (FilterGroupRequest) args.getSerializable("CHILD_VIEW_FILTER");
    }
    if (args.containsKey("flowId")) {
      fragment.flowId = args.getLong("flowId");
    }
    if (args.containsKey("flowSearchMethod")) {
      fragment.flowSearchMethod = args.getString("flowSearchMethod");
    }
  }

  /**
   * Shortcut for a fragment that carries only the three required ids and none of the optional
   * keys.
   */
  public static ViewLoadDialogFragment newViewLoadDialogFragment(Long appId, Long tableId,
      Long viewId) {
    return new ViewLoadDialogFragmentBuilder(appId, tableId, viewId).build();
  }
}
