/*
 * Copies intent extras from source into an NfcWriteActivity's fields through the finder, in a
 * fixed order. The name, formId, viewId and recordId extras are optional, and an absent one leaves
 * its field unchanged. A missing appId or tableId throws IllegalStateException, which stops
 * injection after the earlier fields are set.
 */
package com.mivenia.android.ui.tags.nfc;

import com.f2prateek.dart.Dart;

public class NfcWriteActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, NfcWriteActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "name");
    if (object != null) {
      target.linkName = (java.lang.String)object;
    }
    object = finder.getExtra(source, "appId");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'appId' for field 'appId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // The cast expects a Long extra, so an extra stored as another type fails here with
    // ClassCastException.
    target.appId = (java.lang.Long)object;
    object = finder.getExtra(source, "tableId");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'tableId' for field 'tableId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.tableId = (java.lang.Long)object;
    object = finder.getExtra(source, "formId");
    if (object != null) {
      target.formId = (java.lang.Long)object;
    }
    object = finder.getExtra(source, "viewId");
    if (object != null) {
      target.viewId = (java.lang.Long)object;
    }
    object = finder.getExtra(source, "recordId");
    if (object != null) {
      target.recordId = (java.lang.Long)object;
    }
  }
}
