/*
 * Decides how to answer one runtime permission check and reports the outcome through a callback.
 * When the platform check fails, every permission is reported as granted. Otherwise a permission
 * the requester already holds is reported as granted. A missing one is requested only when
 * UserSettingsManager says the wait time has expired, and denied at once if not. A request is
 * logged before the requester stores the callback under the request code and launches the system
 * request, so the later answer can be sent back to that callback.
 */
package com.mivenia.android.lib_base_ui.permissions;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.util.SystemUtils;

public class XviaPermissions {

    //region <<OPERATIONS>>

    public static void checkPermission(XviaPermissionRequester requester, String permission, int requestCode, XviaPermissionRequestCallback callback) {
        // Uses a minimum wait of zero milliseconds for the timeout check.
        checkPermission(requester, permission, requestCode, callback, 0);
    }

    public static void checkPermission(XviaPermissionRequester requester, String permission, int requestCode, XviaPermissionRequestCallback callback, long minTimeToWaitMs) {
        if (runtimePermissionsApiLevelCheck()) {
            // The requester must be an Activity or a Fragment; any other implementation fails the
            // Fragment cast with a ClassCastException.
            boolean alreadyHasPermission = requester instanceof Activity ? hasPermission((Activity) requester, permission) : hasPermission((Fragment) requester, permission);
            if (alreadyHasPermission) {
                permissionAlreadyGranted(permission, callback);
            } else if (hasPermissionTimeoutExpired(requester.getContextFromRequester(), permission, minTimeToWaitMs)) {
                // only ask again once the wait time since the last request has passed
                requestPermission(requester, permission, requestCode, callback);
            } else {
                // Denial is reported directly, without showing any system request, while the wait
                // time has not expired.
                permissionDenied(permission, callback);
            }
        } else {
            //if we're running in a OS version before runtime permissions were enforced by
            // google, we access this (and all other) permissions without any special code here
            permissionAlreadyGranted(permission, callback);
        }
    }

    private static void requestPermission(XviaPermissionRequester requester, String permission, int requestCode, XviaPermissionRequestCallback callback) {
        logPermissionRequest(requester.getContextFromRequester(), permission);
        // The callback is stored under requestCode before the request is launched, so the
        // requester can pass the system's answer for that code to it.
        requester.setPermissionCallback(requestCode, callback);
        requester.requestPermissions(new String[]{permission}, requestCode);
    }

    private static void requestPermission(XviaPermissionRequester requester, String[] permissions, int requestCode, XviaPermissionRequestCallback callback) {
        for (String permission : permissions) {
            logPermissionRequest(requester.getContextFromRequester(), permission);
        }
        requester.setPermissionCallback(requestCode, callback);
        requester.requestPermissions(permissions, requestCode);
    }

    private static void permissionDenied(String permission, XviaPermissionRequestCallback callback) {
        callback.onPermissionDenied(permission);
    }

    private static void permissionAlreadyGranted(String permission, XviaPermissionRequestCallback callback) {
        callback.onPermissionGranted(permission);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasPermission(Activity activity, String permission) {
        // checkPermission reaches this only after runtimePermissionsApiLevelCheck passes, which
        // the TargetApi annotation reflects.
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasPermission(Fragment fragment, String permission) {
        Context context = fragment.getContext();

        // A fragment with no context is treated as lacking the permission, so checkPermission goes
        // on to the timeout test.
        if (context != null) {
            return ContextCompat.checkSelfPermission(fragment.getContext(),
                    permission) == PackageManager.PERMISSION_GRANTED;
        } else {
            return false;
        }
    }

    public static void logPermissionRequest(Context context, String permission) {
        UserSettingsManager.logPermissionRequest(context, permission);
    }

    /**
     * Delegates to SystemUtils; when this is false, checkPermission grants every permission
     * without asking.
     */
    public static boolean runtimePermissionsApiLevelCheck() {
        return SystemUtils.hasMarshmallow();
    }

    /**
     * The context comes from getContextFromRequester, which is marked Nullable, so it may be null
     * here.
     */
    public static boolean hasPermissionTimeoutExpired(Context context, String permission, long minTimeToWaitMs) {
        return UserSettingsManager.hasPermissionTimeoutExpired(context, permission, minTimeToWaitMs);
    }

    //endregion
}
