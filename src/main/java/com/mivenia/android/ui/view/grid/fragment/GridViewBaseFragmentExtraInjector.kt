package com.mivenia.android.ui.view.grid.fragment

import com.f2prateek.dart.Dart

// Looked up by name by Dart, so the class name must stay as it is
object `GridViewBaseFragment$$ExtraInjector` {
    @JvmStatic
    fun inject(finder: Dart.Finder, target: GridViewBaseFragment, source: Any) {
        val isReadOnlyByFlowExtra =
            finder.getExtra(source, "IS_READ_ONLY")

        // An absent extra keeps the field's default. A non-Boolean value makes the cast throw
        // ClassCastException.
        if (isReadOnlyByFlowExtra != null) {
            target.isReadOnlyByFlow = isReadOnlyByFlowExtra as kotlin.Boolean
        }
    }
}
