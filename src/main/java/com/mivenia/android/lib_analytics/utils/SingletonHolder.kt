package com.mivenia.android.lib_analytics.utils

open class SingletonHolder<out T, in A>(creator: (A)->T) {
    private var creator: ((A)->T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(o: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        // The lock-free volatile read above returns once set; rechecking inside the lock stops two
        // threads from both creating.
        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val c = creator
                val created = c!!(o)
                instance = created
                // Dropped after first use; arguments to later calls are ignored.
                creator = null
                created
            }
        }
    }
}
