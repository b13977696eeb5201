package com.mivenia.android.lib_base_data.network.exception;

/**
 * Takes only XVRuntimeException, so checked XVException subtypes cannot be passed to it.
 */
public interface ExceptionHandlerCallback {

    /**
     * Callend when an unexpected / unhandled exception is caught
     * @param e - Runt Time Exception
     * @return Boolean to indicate whether this was consumed or not
     */
    boolean handleUncaughtException(XVRuntimeException e);
}
