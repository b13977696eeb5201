package com.mivenia.android.lib_forms_ui.signature;

/**
 * Cubic Bezier curve with a start point, control point 1, control point 2 and an end point.
 */
public class Bezier {
    public TimedPoint startPoint;
    public TimedPoint control1;
    public TimedPoint control2;
    public TimedPoint endPoint;

    /**
     * @param startPoint Start point
     * @param control1   Control point 1
     * @param control2   Control point 2
     * @param endPoint   End point
     */
    public Bezier(TimedPoint startPoint, TimedPoint control1, TimedPoint control2, TimedPoint endPoint) {
        this.startPoint = startPoint;
        this.control1 = control1;
        this.control2 = control2;
        this.endPoint = endPoint;
    }

    /**
     * Calculate a relative length of the Bezier curve
     *
     * @return calculated length
     */
    public float length() {
        // Ten steps sample 11 points (t = 0, 0.1 … 1.0) and sum the 10 straight chords between
        // them.
        int steps = 10;
        float length = 0;

        double cx;
        double cy;

        double px = 0;
        double py = 0;

        for (int i = 0; i <= steps; i += 1) {
            float t = 1f * i / steps;
            cx = point(t, startPoint.x, control1.x, control2.x, endPoint.x);
            cy = point(t, startPoint.y, control1.y, control2.y, endPoint.y);
            // The first sample only sets the previous point, so there is no chord before it.
            if (i > 0) {
                double xDiff = cx - px;
                double yDiff = cy - py;
                length += Math.sqrt(xDiff * xDiff + yDiff * yDiff);
            }
            px = cx;
            py = cy;
        }
        return length;
    }

    /**
     * Calculate curve position at 'time' or t position.
     *
     * @param time  position on curve as 't'
     * @param start c[0] coordinate usually a start point of curve (could be nodal or control point)
     * @param c1    c[1] coordinate usually a first control point (between start and c2)
     * @param c2    c[2] coordinate usually a second control point (between c1 and end)
     * @param end   c[3] coordinate usually an end point of curve (could be nodal or control point)
     * @return calculated point coordinate
     */
    public double point(float time, float start, float c1, float c2, float end) {
        // Cubic Bernstein form: t = 0 returns start and t = 1 returns end.
        return (start * (1.0 - time) * (1.0 - time) * (1.0 - time))
                + (3.0 * c1 * (1.0 - time) * (1.0 - time) * time)
                + (3.0 * c2 * (1.0 - time) * time * time)
                + (end * time * time * time);
    }
}
