/*
 * Measures wall-clock milliseconds since construction; stopTiming never resets start, so repeated
 * calls all count from the same origin.
 */
package com.mivenia.android.lib_analytics;

import java.util.Date;

public class ScreenTimer {

    long start;

    public ScreenTimer() {
        startTiming();
    }

    private void startTiming() {
        start = new Date().getTime();
    }

    public long stopTiming() {
        long now = new Date().getTime();
        return now -start;
    }

}
