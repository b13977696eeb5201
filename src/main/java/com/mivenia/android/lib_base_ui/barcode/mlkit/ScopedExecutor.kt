package com.mivenia.android.lib_base_ui.barcode.mlkit

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Helper class that ensures a [Runnable] never executes after a given lifecycle event.
 *
 *
 * Using this executor ensures that you do not perform work in background threads after the
 * associated lifecycle has been destroyed.
 */
class ScopedExecutor(executor: Executor) : Executor {
    private val executor: Executor
    private val shutdown = AtomicBoolean()

    override fun execute(command: Runnable) {
        // Return early if this object has been shut down.
        if (shutdown.get()) {
            // Dropped silently, with no exception to the caller.
            return
        }
        // Tasks queued before shutdown may run afterwards, so the flag is checked again when the
        // task starts.
        executor.execute {
            // Check again in case it has been shut down in the mean time.
            if (shutdown.get()) {
                return@execute
            }
            command.run()
        }
    }

    /**
     * After this method is called, all future tasks scheduled for execution will be ignored.
     * Currently running tasks will continue to execute.
     */
    fun shutdown() {
        // Does not stop the wrapped executor or interrupt a task already running.
        shutdown.set(true)
    }

    init {
        this.executor = executor
    }
}
