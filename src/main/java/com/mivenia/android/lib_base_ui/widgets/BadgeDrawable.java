/*
 * Drawable that paints a red circle with a bold, white, centred count. It is drawn either as a
 * small badge in the top-right corner of its bounds or as a fixed-radius circle in the middle.
 * setCount sets the text and whether anything is drawn, setShowCountOnly picks the layout, and
 * draw reads both together with the current bounds.
 */
package com.mivenia.android.lib_base_ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.mivenia.android.lib_base_ui.R;

public class BadgeDrawable extends Drawable {

	private static final float FULL_SIZE_RADIUS_DIP = 8;
	private float mFullSizedRadius;


	// Cached instances
	private Paint mBadgePaint;
	private Paint mTextPaint;
	/**
	 * Reused by each draw to measure the text without allocating a new rect.
	 */
	private Rect mTxtRect = new Rect();

	// Determines if the badge is a full-sized circle centred in the bounds
	// instead of a small circle in the top-right corner.
	private boolean mShowCountOnly = false;
	private String mCount = "";
	private boolean mWillDraw = false;

	public BadgeDrawable(Context context) {
		super();

		float textSize = context.getResources().getDimension(R.dimen.badge_text_size);

		mBadgePaint = new Paint();
		mBadgePaint.setColor(Color.RED);
		mBadgePaint.setAntiAlias(true);
		mBadgePaint.setStyle(Paint.Style.FILL);

		mTextPaint = new Paint();
		mTextPaint.setColor(Color.WHITE);
		mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
		mTextPaint.setTextSize(textSize);
		mTextPaint.setAntiAlias(true);
		mTextPaint.setTextAlign(Paint.Align.CENTER);

		float density = context.getResources().getDisplayMetrics().density;
		// The full-size radius is 8dp in pixels, for example 16px at density 2.
		mFullSizedRadius = FULL_SIZE_RADIUS_DIP * density;
	}

	@Override
	public void draw(Canvas canvas) {
		// Don't draw the badge if there's no count.
		if (!mWillDraw) {
			return;
		}
		Rect bounds = getBounds();
		final float width = bounds.right - bounds.left;
		final float height = bounds.bottom - bounds.top;

		float centerX, centerY, radius;
		if (mShowCountOnly) {
			radius = mFullSizedRadius;
			centerX = width / 2;
			centerY = height / 2;
		} else {
			// Position the badge in the top-right quadrant of the icon.
			float badgeSize = Math.min(width, height) / 2.0f;
			// For 48x48 bounds, badgeSize is 24, the radius is 11.5 and the centre is (35.5,
			// 12.5), which leaves a one-pixel gap from the top and right edges.
			radius = (badgeSize - 1) / 2;
			centerX = width - radius - 1;
			centerY = radius + 1;
		}
		canvas.drawCircle(centerX, centerY, radius, mBadgePaint);

		mTextPaint.getTextBounds(mCount, 0, mCount.length(), mTxtRect);

		float textHeight = mTxtRect.bottom - mTxtRect.top;
		// drawText takes a baseline, so moving it down by half the measured text height centres
		// the glyphs vertically on the circle.
		float textY = centerY + (textHeight / 2.0f);

		canvas.drawText(mCount, centerX, textY, mTextPaint);
	}

	public void setCount(int count) {
		mCount = Integer.toString(count);
		// Only draw a badge for a positive count.
		mWillDraw = (count > 0);
		invalidateSelf();
	}

	@Override public void setAlpha(int alpha) {}
	@Override public void setColorFilter(ColorFilter cf) {}
	@Override public int getOpacity() { return 0; }
	public void setShowCountOnly(boolean showCountOnly) {
		// This does not invalidate, so the new layout shows only on the next redraw.
		mShowCountOnly = showCountOnly;
	}
}
