/*
 * Copies launch extras from a source object into fields of a FormFragment, looking each key up
 * through a Dart finder. Two keys, appId and tableId, are required: if either lookup returns null
 * the method throws IllegalStateException before any later field is read, though appId is already
 * set when only tableId is missing. Every other key is optional, and a null result leaves that
 * field as it was, so its default stays in place. Each value is cast to the field's type, so an
 * extra stored under the right key with a different type fails with ClassCastException.
 */
package com.mivenia.android.lib_forms_ui.forms;

import com.f2prateek.dart.Dart;
import com.mivenia.android.lib_analytics.firebase.FlowAnalyticsEventType;
import com.mivenia.android.lib_base_data.persistence.model.form.child.ParentRelationshipInfo;

public class FormFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.mivenia.android.lib_forms_ui.forms.FormFragment target, Object source) {
    Object object;
    // This key is required, so a missing appId stops injection here, before any other field is
    // touched.
    object = finder.getExtra(source, "appId");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'appId' for field 'appId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.appId = (Long) object;
    object = finder.getExtra(source, "tableId");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'tableId' for field 'tableId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.tableId = (Long) object;
    // From here on every key is optional: the null check skips the assignment instead of failing.
    object = finder.getExtra(source, "formId");
    if (object != null) {
      target.formId = (Long) object;
    }
    object = finder.getExtra(source, "viewId");
    if (object != null) {
      target.viewId = (Long) object;
    }
    object = finder.getExtra(source, "recordId");
    if (object != null) {
      target.recordId = (Long) object;
    }
    // The extra key viewEditFormId does not match the field name updateFormId, so a search for one
    // will not find the other.
    object = finder.getExtra(source, "viewEditFormId");
    if (object != null) {
      target.updateFormId = (Long) object;
    }
    object = finder.getExtra(source, "recordRevision");
    if (object != null) {
      target.recordRevision = (Long) object;
    }
    object = finder.getExtra(source, "formRevision");
    if (object != null) {
      target.formRevision = (Long) object;
    }
    object = finder.getExtra(source, "SEARCH_APPID");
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
      target.searchViewTitle = (java.lang.String) object;
    }
    // An absent Boolean flag is not set to false here; the field keeps its prior value.
    object = finder.getExtra(source, "FROM_SEARCH");
    if (object != null) {
      target.isFromSearch = (Boolean) object;
    }
    object = finder.getExtra(source, "CREATE_PARENT_RECORD");
    if (object != null) {
      target.isCreatingParentForChild = (Boolean) object;
    }
    object = finder.getExtra(source, "VIEW_PARENT_RECORD");
    if (object != null) {
      target.isViewingParent = (Boolean) object;
    }
    object = finder.getExtra(source, "CHILD_VIEW_PARENT_RELATIONSHIP");
    if (object != null) {
      target.parentRelationship = (ParentRelationshipInfo) object;
    }
    object = finder.getExtra(source, "clientTransactionUUID");
    if (object != null) {
      target.clientTransactionUuid = (java.lang.String) object;
    }
    object = finder.getExtra(source, "fromFormSwitch");
    if (object != null) {
      target.fromFormSwitch = (Boolean) object;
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
    object = finder.getExtra(source, "flowStartType");
    if (object != null) {
      target.flowStartType = (FlowAnalyticsEventType) object;
    }
    object = finder.getExtra(source, "IS_READ_ONLY");
    if (object != null) {
      target.isReadOnlyByFlow = (Boolean) object;
    }
    object = finder.getExtra(source, "draftRecordId");
    if (object != null) {
      target.draftRecordId = (Long) object;
    }
  }
}
