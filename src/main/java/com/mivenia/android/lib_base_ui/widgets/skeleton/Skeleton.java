package com.mivenia.android.lib_base_ui.widgets.skeleton;

/**
 * Implementations hold mask colour, shimmer colour, shimmer duration and corner radius as settable
 * state, and switch display with showSkeleton and showOriginal.
 */
public interface Skeleton {

    void setMaskCornerRadius(float corners);

    float getMaskCornerRadius();

    void setMaskColor(int maskColor);

    int getMaskColor();

    void setShimmerColor(int shimmerColor);

    int getShimmerColor();

    void setShimmerDurationInMillis(long durationMillis);

    long getShimmerDurationInMillis();

    /**
     * @param isShimmer whether the shimmer animation is shown
     * */
    void setShowShimmer(boolean isShimmer);

    /**
     * @return whether the shimmer animation is shown
     * */
    boolean getShowShimmer();

    void showOriginal();

    void showSkeleton();

    boolean isSkeleton();
}
