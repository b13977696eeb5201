/*
 * Routes Timber output to SLF4J and Logback. The tag serves as the logger name and as a message
 * prefix, and a per-level icon is passed through the MDC key icon so layouts can print it.
 */
package com.mivenia.android.utils.log

import android.util.Log
import org.slf4j.LoggerFactory
import org.slf4j.MDC
import timber.log.Timber

class LogbackTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val logger = LoggerFactory.getLogger(tag ?: "Timber")
        
        // Add icon based on log level
        val icon = when (priority) {
            Log.VERBOSE -> "\uD83D\uDCAC"
            Log.DEBUG -> "\uD83D\uDCBB"
            Log.INFO -> "\u2139\uFE0F"
            Log.WARN -> "\u26A0\uFE0F"
            Log.ERROR -> "\u203C\uFE0F"
            Log.ASSERT -> "\uD83D\uDD34"
            else -> "\uD83D\uDD34"
        }
        
        // MDC is per thread, and the later clear removes every key on this thread, not only icon.
        MDC.put("icon", icon)
        
        // Include the tag in the message if needed
        val formattedMessage = if (tag != null) "[$tag] $message" else message
        
        // Only error, assert and unknown priorities pass the throwable on; the other levels drop
        // it.
        when (priority) {
            Log.VERBOSE -> logger.trace(formattedMessage)
            Log.DEBUG -> logger.debug(formattedMessage)
            Log.INFO -> logger.info(formattedMessage)
            Log.WARN -> logger.warn(formattedMessage)
            else -> logger.error(formattedMessage, t)
        }
        
        // Clear MDC to prevent affecting other log entries
        MDC.clear()
    }
}
