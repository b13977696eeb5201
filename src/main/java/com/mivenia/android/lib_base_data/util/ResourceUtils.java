/*
 * Converts between pixels and dp using the system display density; the int casts truncate, so at
 * density 2.75, 10 dp becomes 27 px but 27 px becomes 9 dp.
 */
package com.mivenia.android.lib_base_data.util;

import android.content.res.Resources;

public class ResourceUtils {

	public static float getDensity() {
		return Resources.getSystem().getDisplayMetrics().density;
	}

	public static int toDp(int pixels) {
		float density =  getDensity();
		return (int)(pixels / density);
	}

	public static int toPixel(int dp) {
		float density =  getDensity();
		return (int)(dp * density);
	}

}
