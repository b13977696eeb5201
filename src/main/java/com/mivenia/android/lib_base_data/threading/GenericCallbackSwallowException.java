/*
 * GenericCallback whose error does nothing, so subclasses implement only callback.
 */
package com.mivenia.android.lib_base_data.threading;

public abstract class GenericCallbackSwallowException<T> implements GenericCallback<T> {
    @Override
    public void error(Throwable e) {

    }
}
