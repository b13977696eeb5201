/*
 * Exposes primary, secondary and tertiary ViewSort objects and an int count.
 */
package com.mivenia.android.lib_base_ui.xview;

public interface ViewSortProvider {
    ViewSort getPrimaryViewSort();
    ViewSort getSecondaryViewSort();
    ViewSort getTertiaryViewSort();
    int getViewSortCount();
}
