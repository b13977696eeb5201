/*
 * Dart extra injector for FlowActivity: it runs the ViewActivity injector, then sets formId only
 * when a "formId" extra exists.
 */
package com.mivenia.android.ui.flow

import com.f2prateek.dart.Dart
import com.mivenia.android.ui.view.`ViewActivity$$ExtraInjector`

object `FlowActivity$$ExtraInjector` {
    @JvmStatic
    fun inject(finder: Dart.Finder, target: FlowActivity, source: Any) {
        `ViewActivity$$ExtraInjector`.inject(finder, target, source)
        val formId = finder.getExtra(source, "formId")
        if (formId != null) target.formId = java.lang.Long.valueOf(formId as Long)
    }
}
