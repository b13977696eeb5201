/*
 * ZingSeries holds no state or behavior of its own beyond a public int constant.
 */
package com.mivenia.android.ui.dashboard.tablet.model;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
   parameters = 0
)
public final class ZingSeries {
   public static final int $stable = 0;
}
