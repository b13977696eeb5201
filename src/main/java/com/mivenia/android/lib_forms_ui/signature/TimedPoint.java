package com.mivenia.android.lib_forms_ui.signature;

/**
 * A touch point with the time it was recorded, so the pen speed between two points can be found.
 */
public class TimedPoint {
    public final float x;
    public final float y;
    public final long timestamp;

    public TimedPoint(float x, float y) {
        this.x = x;
        this.y = y;
        this.timestamp = System.currentTimeMillis();
    }

    /**
     * Speed in pixels per millisecond from the given earlier point to this one; 0 when no time
     * passed.
     */
    public float velocityFrom(TimedPoint start) {
        long elapsed = this.timestamp - start.timestamp;
        if (elapsed <= 0) return 0;
        return distanceTo(start) / elapsed;
    }

    public float distanceTo(TimedPoint point) {
        return (float) Math.sqrt(Math.pow(point.x - this.x, 2) + Math.pow(point.y - this.y, 2));
    }
}
