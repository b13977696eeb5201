/*
 * Animates a view's height to slide it closed or open, with a shared duration and an
 * accelerate-decelerate curve. Each method builds a one-off Animation whose applyTransformation
 * rewrites the layout height on every frame and requests layout, and each does nothing when the
 * view is already in the visibility state it would reach.
 */
package com.mivenia.android.lib_base_ui.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.annotation.Nullable;

public class XVAnimationHelper {


    /**
     * Duration in milliseconds for both animations; it is public and not final, so changing it
     * affects every later collapse and expand.
     */
    public static long EXPAND_COLLAPSE_DURATION = 500;

    /**
     * Shrinks from the current measured height to zero, then hides the view; e.g. from 200 px, a
     * quarter along the curve gives 200 - 50 = 150 px.
     */
    public static void collapse(final View view, @Nullable Animation.AnimationListener listener) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        final int initialHeight = view.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The final frame sets GONE instead of height 0, so the layout height keeps its
                // last interpolated value.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(EXPAND_COLLAPSE_DURATION);
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        if (listener != null)
            a.setAnimationListener(listener);
        view.startAnimation(a);
    }

    /**
     * Measures the natural height at the parent's width, then grows from 1 px to it; e.g. a 300 px
     * target is 150 px halfway along the curve. Views without layout params are skipped.
     */
    public static void expand(final View view, @Nullable Animation.AnimationListener listener) {

        if (view.getVisibility() == View.VISIBLE)
            return;

        if (view.getLayoutParams() == null)
            return;

        int widthSpec = view.getParent() instanceof View
                ? View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // An unspecified height lets the view report its full content height.
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame WRAP_CONTENT replaces the fixed size, so the view can resize
                // with later content changes.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(EXPAND_COLLAPSE_DURATION);
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        if (listener != null)
            a.setAnimationListener(listener);
        view.startAnimation(a);
    }
}
