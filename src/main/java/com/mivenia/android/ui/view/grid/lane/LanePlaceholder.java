/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.mivenia.android.ui.view.grid.lane;

public final class LanePlaceholder {
}
