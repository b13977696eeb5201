/*
 * Converts fractions to percentages; the whole version truncates toward zero, so 0.257 gives about
 * 25.7, then 25.
 */
package com.mivenia.android.utils.ext;

public final class IntExtKt {
    public static final float fractionToExactPercentage(float $this$fractionToExactPercentage) {
        return $this$fractionToExactPercentage * 100.0f;
    }

    public static final int fractionToWholePercentage(float $this$fractionToWholePercentage) {
        return (int) (fractionToExactPercentage($this$fractionToWholePercentage));
    }
}
