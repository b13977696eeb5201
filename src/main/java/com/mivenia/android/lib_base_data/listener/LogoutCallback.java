/*
 * Single-method callback with no arguments for reporting that the user logged out.
 */
package com.mivenia.android.lib_base_data.listener;

public interface LogoutCallback {
    void userDidLogOut();
}
