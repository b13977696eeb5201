/*
 * Four no-argument callbacks an implementer provides for auth, version-mismatch and
 * maintenance-mode handling.
 */
package com.mivenia.android.lib_base_data.network.exception;

public interface ErrorModeHandlerInterface {
    void handleAuthException();
    void handleVersionMismatch();
    void handleMaintenancMode();
    void maintanceModeHandled();
}
