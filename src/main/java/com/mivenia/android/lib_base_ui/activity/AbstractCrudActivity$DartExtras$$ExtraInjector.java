/*
 * Copies four intent extras into an AbstractCrudActivity.DartExtras through Dart's finder. Each
 * field is assigned only when its extra is present, so absent extras keep their defaults of null
 * or false.
 */
package com.mivenia.android.lib_base_ui.activity;

import com.f2prateek.dart.Dart;

/**
 * Automatically generated, do not modify!
 */
@SuppressWarnings("ConstantConditions")
public class AbstractCrudActivity$DartExtras$$ExtraInjector {
  public static void inject(Dart.Finder finder, AbstractCrudActivity.DartExtras target, Object source) {
    Object value = null;

    value = finder.getExtra(source, "FROM_DEEP_LINK");
    if (value != null) {
      // This is an unboxing cast, so an extra that is present but not a Boolean throws
      // ClassCastException.
      target.isFromDeepLink = (boolean) value;
    }

    value = finder.getExtra(source, "flowId");
    if (value != null) {
      target.flowId = (java.lang.Long) value;
    }

    value = finder.getExtra(source, "flowStepId");
    if (value != null) {
      target.flowStepId = (java.lang.Long) value;
    }

    value = finder.getExtra(source, "is_overlay_child_form");
    if (value != null) {
      target.isOverlayChildForm = (boolean) value;
    }
  }
}
