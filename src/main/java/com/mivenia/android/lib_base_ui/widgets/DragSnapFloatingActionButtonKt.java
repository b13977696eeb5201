/*
 * Holds a 50 ms snap animation time and a click-drag tolerance of 10.0.
 */
package com.mivenia.android.lib_base_ui.widgets;

public final class DragSnapFloatingActionButtonKt {
   private static final long SNAP_ANIMATION_SPEED_MS = 50L;
   private static final float CLICK_DRAG_TOLERANCE = 10.0F;
}
