/*
 * Turns finger touches into a signature drawn on an offscreen bitmap. onTouchEvent feeds each
 * point to addPoint, which keeps a window of up to four points, builds a Bezier curve for the
 * middle pair with control points from calculateControlPoints, and picks an end width from the
 * smoothed pen speed. addBezier stamps dots of changing width onto the bitmap, and onDraw copies
 * that bitmap to the screen. clear resets the points, widths and bitmap, and setIsEmpty reports
 * every state change to the listener.
 */
package com.mivenia.android.lib_forms_ui.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view to sign on with a finger. Strokes are drawn as Bezier curves whose width narrows as the
 * pen moves faster.
 */
public class SignaturePad extends View {

    public interface OnSignedListener {
        void onSigned();

        void onClear();
    }

    /**
     * Share of the new speed in the smoothed speed: a new 2 px/ms after 1 px/ms gives 0.9 × 2 +
     * 0.1 × 1 = 1.9.
     */
    private static final float VELOCITY_FILTER_WEIGHT = 0.9f;

    private final List<TimedPoint> points = new ArrayList<>();
    private final Paint paint = new Paint();
    private final float minWidth;
    private final float maxWidth;

    private boolean isEmpty;
    private float lastVelocity;
    private float lastWidth;
    private Bitmap signatureBitmap;
    private Canvas signatureBitmapCanvas;
    private OnSignedListener onSignedListener;

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        minWidth = 3 * density;
        // Widths are density-scaled: at density 2 they range from 6 to 14 px and start at 10. Both
        // must be set before clear below, which derives the starting width from them.
        maxWidth = 7 * density;

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.BLACK);

        clear();
    }

    /**
     * Also tells the new listener whether the pad is empty now.
     */
    public void setOnSignedListener(OnSignedListener listener) {
        onSignedListener = listener;
        // Fires onClear or onSigned at once, matching the current state.
        setIsEmpty(isEmpty);
    }

    /**
     * Removes the signature and tells the listener.
     */
    public void clear() {
        points.clear();
        lastVelocity = 0;
        lastWidth = (minWidth + maxWidth) / 2;
        // The bitmap is dropped, not erased; ensureSignatureBitmap makes a fresh one at the view's
        // size when it is next needed.
        signatureBitmap = null;
        signatureBitmapCanvas = null;
        setIsEmpty(true);
        invalidate();
    }

    /**
     * The signature on a white background, the size of the view.
     */
    public Bitmap getSignatureBitmap() {
        Bitmap original = getTransparentSignatureBitmap();
        // Strokes lie on a transparent bitmap and are copied over white; with nothing drawn the
        // result is plain white.
        Bitmap whiteBgBitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(whiteBgBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(original, 0, 0, null);
        return whiteBgBitmap;
    }

    private Bitmap getTransparentSignatureBitmap() {
        ensureSignatureBitmap();
        return signatureBitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;

        float eventX = event.getX();
        float eventY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // A new stroke resets the point window and width but keeps the bitmap, so strokes
                // accumulate.
                points.clear();
                lastVelocity = 0;
                lastWidth = (minWidth + maxWidth) / 2;
                addPoint(new TimedPoint(eventX, eventY));
                break;
            case MotionEvent.ACTION_MOVE:
                addPoint(new TimedPoint(eventX, eventY));
                // The listener hears onSigned on every move and lift.
                setIsEmpty(false);
                break;
            case MotionEvent.ACTION_UP:
                addPoint(new TimedPoint(eventX, eventY));
                getParent().requestDisallowInterceptTouchEvent(true);
                setIsEmpty(false);
                break;
            default:
                return false;
        }

        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (signatureBitmap != null) {
            canvas.drawBitmap(signatureBitmap, 0, 0, paint);
        }
    }

    private void setIsEmpty(boolean newValue) {
        isEmpty = newValue;
        if (onSignedListener != null) {
            if (isEmpty) {
                onSignedListener.onClear();
            } else {
                onSignedListener.onSigned();
            }
        }
    }

    /**
     * Every fourth point closes a curve from the last four points; its end point starts the next
     * one.
     */
    private void addPoint(TimedPoint newPoint) {
        points.add(newPoint);
        // Trace: the third point gives [p0, p0, p1, p2] and a curve from p0 to p1. Dropping the
        // head leaves [p0, p1, p2], so the fourth point draws p1 to p2. Each curve ends at the
        // second-newest point; the newest only shapes it.
        if (points.size() > 2) {
            // With three points the first one is doubled, so the first curve starts at the touch.
            if (points.size() == 3) {
                points.add(0, points.get(0));
            }

            TimedPoint[] c2 = calculateControlPoints(points.get(0), points.get(1), points.get(2));
            TimedPoint[] c3 = calculateControlPoints(points.get(1), points.get(2), points.get(3));
            Bezier curve = new Bezier(points.get(1), c2[1], c3[0], points.get(2));

            float velocity = curve.endPoint.velocityFrom(curve.startPoint);
            velocity = VELOCITY_FILTER_WEIGHT * velocity + (1 - VELOCITY_FILTER_WEIGHT) * lastVelocity;
            // Faster is thinner: with maxWidth 14, a smoothed 1 px/ms gives 14 / 2 = 7, while 3
            // px/ms gives 3.5, which is raised to minWidth 6; zero speed gives 14.
            float newWidth = Math.max(maxWidth / (velocity + 1), minWidth);

            addBezier(curve, lastWidth, newWidth);

            lastVelocity = velocity;
            lastWidth = newWidth;

            points.remove(0);
        }
    }

    private void addBezier(Bezier curve, float startWidth, float endWidth) {
        ensureSignatureBitmap();
        // Saved and restored because onDraw uses the same paint.
        float originalWidth = paint.getStrokeWidth();
        float widthDelta = endWidth - startWidth;
        // One dot per step; a length under 1 draws nothing.
        float drawSteps = (float) Math.floor(curve.length());

        for (int i = 0; i < drawSteps; i++) {
            float t = i / drawSteps;
            float x = (float) curve.point(t, curve.startPoint.x, curve.control1.x, curve.control2.x, curve.endPoint.x);
            float y = (float) curve.point(t, curve.startPoint.y, curve.control1.y, curve.control2.y, curve.endPoint.y);

            // Width follows t cubed, so it changes mostly near the end: from 10 to 6 at t = 0.5 it
            // is 10 − 0.125 × 4 = 9.5. As t stays below 1, endWidth first appears as the next
            // curve's start width.
            paint.setStrokeWidth(startWidth + t * t * t * widthDelta);
            signatureBitmapCanvas.drawPoint(x, y, paint);
        }

        paint.setStrokeWidth(originalWidth);
    }

    /**
     * The two control points around s2 that make the curve through s1, s2 and s3 smooth.
     */
    private TimedPoint[] calculateControlPoints(TimedPoint s1, TimedPoint s2, TimedPoint s3) {
        float dx1 = s1.x - s2.x;
        float dy1 = s1.y - s2.y;
        float dx2 = s2.x - s3.x;
        float dy2 = s2.y - s3.y;

        float m1x = (s1.x + s2.x) / 2.0f;
        float m1y = (s1.y + s2.y) / 2.0f;
        float m2x = (s2.x + s3.x) / 2.0f;
        float m2y = (s2.y + s3.y) / 2.0f;

        float l1 = (float) Math.sqrt(dx1 * dx1 + dy1 * dy1);
        float l2 = (float) Math.sqrt(dx2 * dx2 + dy2 * dy2);

        float dxm = m1x - m2x;
        float dym = m1y - m2y;
        // Places the join point between the two midpoints according to the segment lengths; it is
        // 0 when all three points coincide, so there is no division by zero.
        float k = (l1 + l2) == 0 ? 0 : l2 / (l1 + l2);
        float cmx = m2x + dxm * k;
        float cmy = m2y + dym * k;

        // Shifting both midpoints by s2 − cm puts the join on s2. For s1 = (0,0), s2 = (10,0), s3
        // = (10,10): k = 0.5, cm = (7.5,2.5), shift (2.5,−2.5), controls (7.5,−2.5) and
        // (12.5,2.5).
        float tx = s2.x - cmx;
        float ty = s2.y - cmy;

        return new TimedPoint[]{new TimedPoint(m1x + tx, m1y + ty), new TimedPoint(m2x + tx, m2y + ty)};
    }

    private void ensureSignatureBitmap() {
        if (signatureBitmap == null) {
            // The size is fixed here; each side is at least 1 because Bitmap.createBitmap rejects
            // a zero size, as happens before layout.
            signatureBitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            signatureBitmapCanvas = new Canvas(signatureBitmap);
        }
    }
}
