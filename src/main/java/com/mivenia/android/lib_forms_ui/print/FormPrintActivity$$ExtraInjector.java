/*
 * Copies six required extras from the source into the print activity's fields, in the order appId,
 * tableId, formId, viewId, recordId, name, reading each through the supplied finder. A missing
 * extra stops the copy with an IllegalStateException naming its key. Fields read before it are
 * already set, and the rest keep their old values.
 */
package com.mivenia.android.lib_forms_ui.print;

import com.f2prateek.dart.Dart;

public class FormPrintActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, FormPrintActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "appId");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'appId' for field 'appId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // The cast assumes the extra was stored as a boxed Long. An Integer or String under this key
    // would fail with ClassCastException rather than the missing-extra error.
    target.appId = (java.lang.Long) value;
    value = finder.getExtra(source, "tableId");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'tableId' for field 'tableId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.tableId = (java.lang.Long) value;
    value = finder.getExtra(source, "formId");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'formId' for field 'formId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.formId = (java.lang.Long) value;
    value = finder.getExtra(source, "viewId");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'viewId' for field 'viewId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.viewId = (java.lang.Long) value;
    value = finder.getExtra(source, "recordId");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'recordId' for field 'recordId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.recordId = (java.lang.Long) value;
    value = finder.getExtra(source, "name");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'name' for field 'name' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // Only name is a String. All five ids above must be Long extras.
    target.name = (java.lang.String) value;
  }
}
