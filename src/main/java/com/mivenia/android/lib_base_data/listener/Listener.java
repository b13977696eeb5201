/*
 * Single-method callback asking its implementer to show the lockscreen activity.
 */
package com.mivenia.android.lib_base_data.listener;

public interface Listener {

    void showLockscreenActivity();
}
