/*
 * Holds shared int and string constants for skeleton lists: an identifier string, a view type of
 * 0, a default item count of 3 and a threshold of 5.
 */
package com.mivenia.android.lib_base_ui.widgets.skeleton;

import org.jetbrains.annotations.NotNull;

public final class SkeletonViewRecyclerViewAdapterKt {
	@NotNull
	public static final java.lang.String SKELETON_VIEW_IDENTIFIER = "skeleton_view_identifier";
	public static final int SKELETON_VIEW_TYPE = 0;
	public static final int LIST_ITEM_COUNT_DEFAULT = 3;
	public static final int ENDLESS_SKELETON_RECYCLER_VIEW_THRESHOLD = 5;
}
