package com.mivenia.android.lib_base_data.threading;

/**
 * Generic interface for running a block of code
 * @param <T> the type that the code run with
 */
public interface Runner<T> {
    /**
     * Receives the elements given to ThreadManager.run, possibly an empty array.
     */
    void run(T ...t);
}
