/*
 * Abstracts the screen that asks for permissions: it stores a callback per request code, launches
 * the request and supplies a context.
 */
package com.mivenia.android.lib_base_ui.permissions;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface XviaPermissionRequester {

    void setPermissionCallback(int requestCode, XviaPermissionRequestCallback callback);

    void requestPermissions(@NonNull String[] permissions, int requestCode);

    @Nullable
    Context getContextFromRequester();
}
