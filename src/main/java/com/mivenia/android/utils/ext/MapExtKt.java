/*
 * Passes 2 and 4 through unchanged; 1 and every other value become 1.
 */
package com.mivenia.android.utils.ext;

public final class MapExtKt {

    public static final int getMapType(int $this$mapType) {
        switch ($this$mapType) {
            case 2:
                return 2;
            case 4:
                return 4;
            case 1:
            default:
                return 1;
        }
    }
}
