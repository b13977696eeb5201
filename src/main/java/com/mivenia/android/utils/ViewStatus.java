/*
 * Four states of a view's loading: success, error, loading, or none.
 */
package com.mivenia.android.utils;

public enum ViewStatus {
    SUCCESS,
    ERROR,
    LOADING,
    NONE
}
