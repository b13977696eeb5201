/*
 * Tracks outstanding background work for Espresso tests. Each increment or decrement names a
 * source and updates that source's count in a map; only in the dev flavor does it also move one
 * shared CountingIdlingResource. Debug logging needs both the dev flavor and
 * setDebugEnabled(true). reset drains the shared counter for tests.
 */
package com.mivenia.android.lib_base_data.test;

import androidx.test.espresso.idling.CountingIdlingResource;

import com.mivenia.android.lib_base_data.util.BuildConfigUtilsKt;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Keed safe way to increment/decrement idling resource and output information about what the value is to the logs
 */
public class IdlingResourceManager {
    private static String TAG = IdlingResourceManager.class.getCanonicalName();
    private CountingIdlingResource mCountingIdlingResource;
    private boolean isDebugEnabled = false;

    static IdlingResourceManager instance;

    /**
     * Per-source count of outstanding increments. An entry is removed once its count drops below
     * 1, so only positive counts are stored.
     */
    private Map<String, Integer> idlers;

    public static IdlingResourceManager getInstance() {
        if (instance == null) {
            instance = new IdlingResourceManager();
        }
        return instance;


    }

    private IdlingResourceManager() {
        idlers = new HashMap<>();
        mCountingIdlingResource = new CountingIdlingResource("TrackVia");
    }

    public void decrementIdlingResource(String source) {
        // -1 marks a source with no outstanding increment; a stored count is at least 1, so it
        // cannot collide. Example: count 2 becomes 1 and is stored again; count 1 becomes 0 and
        // the entry is removed.
        int value = -1;
        if (idlers.containsKey(source)) {
            value = idlers.get(source);
            value -= 1;
            if (value < 1) {
                idlers.remove(source);
            } else {
                idlers.put(source, value);
            }
        }

        // The shared counter is decremented even when the source was untracked; outside the dev
        // flavor only the map changes.
        if (BuildConfigUtilsKt.isDevFlavor()) {
            if (isDebugEnabled) {
                getIdlingResource().dumpStateToLogs();
                if (value == -1) {
                    Timber.tag(TAG).i("XXXXXX: decremented a value that was already zero!!! " + source);
                }
                Timber.tag(TAG).i("XXXXX DECREMENT: (" + source + ") " + idlers);
                // The exception is never thrown; it only makes the log entry carry the caller's
                // stack trace.
                Timber.tag(TAG).i(new RuntimeException("DECREMENT"), "XXXXX: Decrement");
            }
            getIdlingResource().decrement();
        }
    }

    public void incrementIdlingResource(String source) {
        if (!idlers.containsKey(source)) {
            idlers.put(source, 0);
        }
        idlers.put(source, idlers.get(source) + 1);
        if (BuildConfigUtilsKt.isDevFlavor()) {
            if (isDebugEnabled) {
                getIdlingResource().dumpStateToLogs();
                Timber.tag(TAG).i("XXXXX INCREMENT: (" + source + ") " + idlers);
                Timber.tag(TAG).i(new RuntimeException("INCREMENT"), "XXXXX: Increment: ");
            }
            getIdlingResource().increment();
        }
    }

    /**
     * Drains only the shared counter to idle, regardless of flavor; entries in the per-source map
     * are kept.
     */
    public void reset() {
        Timber.tag(TAG).i("Reseting Idling Resources. This shold only be done by a test");
        while (!getIdlingResource().isIdleNow()) {
            getIdlingResource().decrement();
        }
    }

    public CountingIdlingResource getIdlingResource() {
        return mCountingIdlingResource;
    }

    public void setDebugEnabled(boolean isDebugEnabled) {
        this.isDebugEnabled = isDebugEnabled;
    }
}
