/*
 * Tells a Logback rolling appender to roll whenever the active file has reached maxFileSize. The
 * limit is 3MB unless setMaxFileSize parses another size such as "10MB", and there is no
 * time-based trigger.
 */
package com.mivenia.android.utils.log

import ch.qos.logback.core.rolling.TriggeringPolicy
import ch.qos.logback.core.util.FileSize
import java.io.File

class SizeOnlyTriggeringPolicy<E> : TriggeringPolicy<E> {
    private var maxFileSize: FileSize = FileSize.valueOf("3MB")
    private var started = false

    override fun isStarted(): Boolean {
        return started
    }

    override fun start() {
        started = true
    }

    override fun stop() {
        started = false
    }

    /**
     * The started flag is not consulted here.
     */
    override fun isTriggeringEvent(activeFile: File, event: E): Boolean {
        return activeFile.length() >= maxFileSize.size
    }

    fun setMaxFileSize(maxFileSize: String) {
        this.maxFileSize = FileSize.valueOf(maxFileSize)
    }
}
