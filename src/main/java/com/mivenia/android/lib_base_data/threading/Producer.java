package com.mivenia.android.lib_base_data.threading;

/**
 * Generic interface for returning an object to be later processed
 *
 * @see Consumer
 */
public interface Producer<T> {

    /**
     * Its return value is passed unchanged to the paired Consumer.
     */
    T produce();
}
