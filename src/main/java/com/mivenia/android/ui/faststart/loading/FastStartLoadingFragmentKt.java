/*
 * Converts dp to pixels by the system display density, truncating the fraction: 10 dp at density
 * 2.75 gives 27.
 */
package com.mivenia.android.ui.faststart.loading;

import android.content.res.Resources;

public final class FastStartLoadingFragmentKt {
    public static final int dpToPixel(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
