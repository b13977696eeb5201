/*
 * Copies the fragment's argument extras into its fields through a Dart.Finder, one key at a time.
 * Optional keys are assigned only when present, so absent ones keep their defaults. A missing
 * "viewId" throws, leaving later fields unassigned.
 */
package com.mivenia.android.ui.flow

import com.f2prateek.dart.Dart

class `FlowEmptyGridViewFragment$$ExtraInjector` {
  companion object {
    @JvmStatic
    fun inject(finder: Dart.Finder, target: FlowEmptyGridViewFragment, source: Any) {
      var extra = finder.getExtra(source, "flowId")
      if (extra != null) {
          // A value of another type fails this cast with ClassCastException.
          target.flowId = extra as Long
      }
      extra = finder.getExtra(source, "viewId")
      if (extra != null) {
          target.viewId = extra as Long
      } else {
          throw IllegalStateException("Required extra with key 'viewId' for field 'viewId' was not found. If this extra is optional add '@Optional' annotation.")
      }
      extra = finder.getExtra(source, "IS_READ_ONLY")
      if (extra != null) {
          target.isReadOnlyByFlow = extra as Boolean
      }
      extra = finder.getExtra(source, "flowStepId")
      if (extra != null) {
          target.flowStepId = extra as Long
      }
      extra = finder.getExtra(source, "flowStepName")
      if (extra != null) {
          target.flowStepName = extra as String
      }
    }
  }
}
