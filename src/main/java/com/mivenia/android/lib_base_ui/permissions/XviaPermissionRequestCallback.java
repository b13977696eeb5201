/*
 * Receives the outcome of one permission check, either granted or denied.
 */
package com.mivenia.android.lib_base_ui.permissions;

public interface XviaPermissionRequestCallback {

    void onPermissionGranted(String permission);

    void onPermissionDenied(String permission);
}
