package com.mivenia.android.lib_base_ui.interfaces;

import android.app.Activity;

/**
 * Interface to receive activity lifecycle events from the {@link LifecycleEventsSharer}
 */
public interface LifecycleEventsListener {
  /**
   * Only the create and destroy callbacks receive the Activity; resume and pause receive none.
   */
  void onActivityCreate(Activity activity);
  void onActivityResumed();
  void onActivityPause();
  void onActivityDestroy(Activity activity);
}
