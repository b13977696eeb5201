package com.mivenia.android.ui.navigation.badge;

/**
 * HALF_SIZE_FACTOR is exactly half of SIZE_FACTOR (0.15 vs 0.3), so change the two together to
 * keep that ratio.
 */
public final class BadgeDrawerArrowDrawableKt {
    /**
     * Factor used to calculate the maximum possible length of each arrow segment relative to the canvas
     * size. Arrow segments will be constrained to half of the arrow, and then use this factor to
     * determine the maximum length.
     */
    private static final float SIZE_FACTOR = 0.3F;

    /**
     * Factor used to determine the maximum possible length of each arrow segment relative to the canvas
     * size. Arrow segments will be constrained to half of the arrow, and then use this factor to
     * determine the maximum length.
     */
    private static final float HALF_SIZE_FACTOR = 0.15F;
}
