/*
 * Reports an asynchronous outcome: callback carries a result, error a failure.
 */
package com.mivenia.android.lib_base_data.threading;

public interface GenericCallback<T> {
    void callback(T object);
    void error(Throwable throwable);


}
