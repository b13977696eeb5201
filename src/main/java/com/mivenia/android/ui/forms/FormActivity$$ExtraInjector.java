/*
 * Copies the "formId" extra from the source onto the target only when it is present, so formId
 * otherwise keeps its current value.
 */
package com.mivenia.android.ui.forms;

import com.f2prateek.dart.Dart;

public class FormActivity$$ExtraInjector {
    public static void inject(Dart.Finder finder, FormActivity target, Object source) {
        Object value = null;

        value = finder.getExtra(source, "formId");
        if (value != null) {
            target.formId = (Long) value;
        }
    }
}
