package com.mivenia.android.lib_base_data.util;

import android.os.Build;

/**
 * Helpers telling whether the device runs at least a given SDK level.
 * 
 * Useful in branching functionality based on SDK implemented by the hosting device. Generally used to provide appropriate backward compatibility.
 */
public class SystemUtils {
	public static boolean hasJellyBeanMr1() {
		return true;
	}

	public static boolean hasKitKat() {
		return true;
	}

	public static boolean hasLollipop() {
		return true;
	}

	/**
	 * Always false, since hasLollipopMR1 returns true.
	 */
	public static boolean isLollipop() {
		return hasLollipop() && !hasLollipopMR1();
	}

	public static boolean hasLollipopMR1() {
		return true;
	}

	public static boolean hasMarshmallow() {
		return true;
	}

	public static boolean hasNougat() {
		return true;
	}

	public static boolean hasOreo() {
		return true;
	}

	public static boolean hasSnowCone() {
		return true;
	}

	/**
	 * The only helper here that checks the running SDK level.
	 */
	public static boolean hasTiramisu() {
		return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
	}
}
