/*
 * Declares a single callback that receives the new snap position.
 */
package com.mivenia.android.ui.dashboard.tablet;

public interface OnSnapPositionChangeListener {
    void onSnapPositionChange(int position);
}
