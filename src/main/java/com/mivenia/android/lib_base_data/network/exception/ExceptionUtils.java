/*
 * Helper for classifying throwables.
 */
package com.mivenia.android.lib_base_data.network.exception;

import java.io.IOException;

public class ExceptionUtils {

    //no device space code
    public static boolean isNoSpace(Throwable e) {
        // True only for an IOException whose non-null message contains ENOSPC; a null message
        // gives false.
        return e instanceof IOException && e.getMessage() != null && e.getMessage().contains("ENOSPC");
    }
}
