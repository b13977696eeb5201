/*
 * Holds a field at its starting on-screen height while the scroll view's layout changes during an
 * expand or collapse animation. It scrolls by however far the field has drifted. It must be
 * registered on the scroll view, because that is where it removes itself.
 */
package com.mivenia.android.lib_forms_ui.utils;

import android.view.View;
import android.widget.ScrollView;

import com.mivenia.android.lib_base_ui.util.XVAnimationHelper;

public class FormAnimationLayoutChangeListener implements View.OnLayoutChangeListener {
    protected View view;
    protected ScrollView scrollView;
    protected int initialYFieldPosition;
    protected long bornOnDate;

    public FormAnimationLayoutChangeListener(int initialYFieldPosition, View view, ScrollView scrollView) {
        this.initialYFieldPosition = Integer.parseInt(initialYFieldPosition + "");
        this.view = view;
        this.scrollView = scrollView;
        bornOnDate = System.currentTimeMillis();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Stays active until more than EXPAND_COLLAPSE_DURATION plus 100 ms has passed since
        // construction. The first layout change after that only unregisters the listener.
        if (System.currentTimeMillis() - bornOnDate - 100 > XVAnimationHelper.EXPAND_COLLAPSE_DURATION) {
            scrollView.removeOnLayoutChangeListener(this);
            return;
        }

        int[] positionArray = new int[2];
        view.getLocationOnScreen(positionArray);
        int newYFieldPosition = positionArray[1];
        // Example: a field that started at y 400 and is now at 460 gives 60. smoothScrollBy(0, 60)
        // then moves the content up 60, back to 400.
        int accumulatedOffset = newYFieldPosition - initialYFieldPosition;

        if (accumulatedOffset != 0) {
            scrollView.smoothScrollBy(0, accumulatedOffset);
        }
    }
}
