package com.mivenia.android.lib_base_ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that can optionally be locked into place to prevent swipe gestures
 * from advancing the pager.
 */
public class LockableViewPager extends ViewPager {

	// The swipe lock state. A true value makes the ViewPager ignore
	// all touch events, so it cannot be swiped in either direction
	private boolean mSwipeLocked = false;

	public LockableViewPager(Context context) {
		super(context);
	}

	public LockableViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isSwipeLocked() {
		return mSwipeLocked;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// While locked, the pager never calls super, so it neither intercepts child touches nor
		// tracks a swipe.
		return !mSwipeLocked && super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return !mSwipeLocked && super.onTouchEvent(event);
	}

	/**
	 * The lock can change mid-gesture. Events after that point are not handled.
	 */
	public void setSwipeLocked(boolean value) {
		mSwipeLocked = value;
	}
}
