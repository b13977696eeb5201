/*
 * Base for script result callbacks that records the hash code of the activity that will receive
 * the result, or UNKOWN_HASH when none is given.
 */
package com.mivenia.android.lib_base_ui.service.scripting;

import android.app.Activity;

public abstract class WebViewScriptCallback<T> {
    public static final int UNKOWN_HASH = 0;
    private int hashCodeOfActivtyGettingCallback;

    /**
     * A null activity yields UNKOWN_HASH rather than throwing.
     */
    public WebViewScriptCallback(Activity activityPerformingCallback) {
        if (activityPerformingCallback == null) {
            hashCodeOfActivtyGettingCallback = UNKOWN_HASH;
        } else {
            hashCodeOfActivtyGettingCallback = activityPerformingCallback.hashCode();
        }
    }

    public WebViewScriptCallback(int activityHashCode) {
        hashCodeOfActivtyGettingCallback = activityHashCode;
    }

    public int getHashCodeOfActivtyGettingCallback() {
        return hashCodeOfActivtyGettingCallback;
    }

    public abstract void onScriptRun(T scriptResponse);
}
