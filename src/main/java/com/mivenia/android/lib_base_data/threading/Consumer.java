/*
 * Accepts one value; ThreadManager hands it each Producer's result.
 */
package com.mivenia.android.lib_base_data.threading;

public interface Consumer<T> {
    void consume(T object);
}
