package com.mivenia.android.utils.log

class LoggingUtils {
    /**
     * Read on each access; an unset logging.level counts as OFF.
     */
    companion object {
        // Check if logging is enabled
        val isLoggingEnabled: Boolean
            get() = System.getProperty("logging.level", "OFF") != "OFF"
    }
}
