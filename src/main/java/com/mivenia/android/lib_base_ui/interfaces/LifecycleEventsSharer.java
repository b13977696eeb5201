package com.mivenia.android.lib_base_ui.interfaces;

/**
 * Interface used for sharing activity lifecycle events
 */
public interface LifecycleEventsSharer {
  /**
   * Method to register to receive events
   * @param listener the listener to register
   */
  void registerLifeCycleReceiver(LifecycleEventsListener listener);
  
  /**
   * Method to remove your listener from the active listener list
   * so that events are no longer received for this listener
   * @param listener the listener to remove from the list of events
   */
  void unregisterLifeCycleReceiver(LifecycleEventsListener listener);
}
