/*
 * Declares two callbacks, one for a scroll state becoming active and one for it becoming inactive.
 */
package com.mivenia.android.lib_base_ui.widgets;

public interface EndlessSkeletonViewRecyclerViewVisibilityToggleListener {
    void onScrollStateActive();
    void onScrollStateInactive();
}
