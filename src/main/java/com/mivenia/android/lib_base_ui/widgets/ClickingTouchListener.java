/*
 * Touch listener that turns a press and a nearby release into a performClick call. ACTION_DOWN
 * stores the position in prevX and prevY, and ACTION_UP compares the release point against them.
 */
package com.mivenia.android.lib_base_ui.widgets;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.mivenia.android.lib_base_data.ext.ContextExtKt;

import org.jetbrains.annotations.Nullable;

public final class ClickingTouchListener implements View.OnTouchListener {

    private float prevY = -1;
    private float prevX = -1;

    @Override
    public boolean onTouch(@Nullable View view, @Nullable MotionEvent motionEvent) {
        if (view == null) {
            // With no view there is nothing to click, and the event is reported as consumed.
            return true;
        }

        Integer action = null;
        if (motionEvent != null) {
            action = Integer.valueOf(motionEvent.getAction());
        }

        if (action != null && action == MotionEvent.ACTION_DOWN) {
            prevX = motionEvent.getX();
            prevY = motionEvent.getY();
        } else if (action != null && action == MotionEvent.ACTION_UP) {
            // Treat the touch as a click if it ended within 5% of the display size from where it started.
            Context context = view.getContext();
            // The margin is 5% of the display size, or of the view size when the view has no
            // context. For example, a 1080px-wide display gives 54px, so a press at x=100 released
            // at x=140 still counts as a click.
            float horizontalMargin = (context != null ? ContextExtKt.getDisplayWidth(context) : view.getWidth()) * 0.05f;
            Context verticalContext = view.getContext();
            float verticalMargin = (verticalContext != null ? ContextExtKt.getDisplayHeight(verticalContext) : view.getHeight()) * 0.05f;

            boolean stillInHorizontalBound = motionEvent.getX() - horizontalMargin <= prevX && prevX <= motionEvent.getX() + horizontalMargin;
            boolean stillInVerticalBound = motionEvent.getY() - verticalMargin <= prevY && prevY <= motionEvent.getY() + verticalMargin;

            if (stillInHorizontalBound && stillInVerticalBound) {
                view.performClick();
                prevX = -1;
                prevY = -1;
                // After a click, the stored point resets to -1 and false leaves the up event
                // unconsumed; every other path returns true.
                return false;
            }
        }
        return true;
    }

    public final float getPrevX() {
        return this.prevX;
    }

    public final float getPrevY() {
        return this.prevY;
    }

    public final void setPrevX(float x) {
        this.prevX = x;
    }

    public final void setPrevY(float y) {
        this.prevY = y;
    }
}
