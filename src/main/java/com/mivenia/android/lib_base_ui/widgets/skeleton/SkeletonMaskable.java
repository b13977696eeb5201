/*
 * Declares invalidate, start and stop callbacks; the static helpers in DefaultImpls do nothing.
 */
package com.mivenia.android.lib_base_ui.widgets.skeleton;

import org.jetbrains.annotations.NotNull;

public interface SkeletonMaskable {

	public void invalidate();

	public void start();

	public void stop();

	/**
	 * Each helper takes the maskable as an argument and ignores it.
	 */
	public final static class DefaultImpls {

		public static void start(@NotNull SkeletonMaskable maskable) {
		}

		public static void stop(@NotNull SkeletonMaskable maskable) {
		}

		public static void invalidate(@NotNull SkeletonMaskable maskable) {
		}
	}
}
