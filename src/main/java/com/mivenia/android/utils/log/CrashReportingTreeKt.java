/*
 * Decides whether a throwable gets reported: an XVRuntimeException never does, and otherwise up to
 * two causes below it are checked, suppressing reporting if either is a connection failure or IP
 * whitelist rejection. The top throwable's own type is not checked beyond that first test, and
 * null input returns true.
 */
package com.mivenia.android.utils.log;

import com.mivenia.android.lib_base_data.network.exception.XVPermissionIPWhiteListException;
import com.mivenia.android.lib_base_data.network.exception.XVRuntimeException;

import java.net.ConnectException;

import org.jetbrains.annotations.Nullable;

public final class CrashReportingTreeKt {
    public static final boolean isExceptionWeShouldLog(@Nullable Throwable $this$isExceptionWeShouldLog) {
        if ($this$isExceptionWeShouldLog instanceof XVRuntimeException) return false;
        // Suppress logging when one of the first two causes is a connection failure or an IP whitelist rejection
        for (int i = 0; i < 2; i++) {
            // Steps one level down per iteration; for example, A caused by B caused by
            // ConnectException returns false, but one level deeper would be reported.
            $this$isExceptionWeShouldLog = $this$isExceptionWeShouldLog != null ? $this$isExceptionWeShouldLog.getCause() : null;

            if ($this$isExceptionWeShouldLog == null) {
                break;
            } else if ($this$isExceptionWeShouldLog instanceof ConnectException
                    || $this$isExceptionWeShouldLog instanceof XVPermissionIPWhiteListException) {
                return false;
            }
        }

        return true;
    }
}
