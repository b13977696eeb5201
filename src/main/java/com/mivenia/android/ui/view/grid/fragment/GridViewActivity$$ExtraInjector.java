package com.mivenia.android.ui.view.grid.fragment;

import com.f2prateek.dart.Dart;
import com.mivenia.android.ui.view.ViewActivity$$ExtraInjector;

public class GridViewActivity$$ExtraInjector {
  /**
   * The base injector runs first, so the view extras are set before IS_SCHEDULER.
   */
  public static void inject(Dart.Finder finder, GridViewActivity target, Object source) {
    ViewActivity$$ExtraInjector.inject(finder, target, source);
    Object object;
    object = finder.getExtra(source, "IS_SCHEDULER");
    if (object != null) {
      target.isScheduler = (Boolean) object;
    }
  }
}
