/*
 * Lazily builds one T from the first argument passed to getInstance and returns it on every later
 * call, ignoring later arguments.
 */
package com.mivenia.android.lib_analytics.utils

open class SingletonHolder<out T, in A>(creator: (A)->T) {
    private var creator: ((A)->T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        // The recheck under the lock keeps two racing threads from both running the creator.
        return synchronized(this) {
            val lockedInstance = instance
            if (lockedInstance != null) {
                lockedInstance
            } else {
                val c = creator
                val created = c!!(arg)
                instance = created
                creator = null
                created
            }
        }
    }
}
