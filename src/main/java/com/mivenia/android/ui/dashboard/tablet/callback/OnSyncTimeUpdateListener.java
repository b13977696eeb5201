/*
 * Declares a single no-argument listener method, called when the sync time updates.
 */
package com.mivenia.android.ui.dashboard.tablet.callback;

public interface OnSyncTimeUpdateListener {
   void onSyncTimeUpdate();
}
