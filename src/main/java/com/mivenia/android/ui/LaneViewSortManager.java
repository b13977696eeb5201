package com.mivenia.android.ui;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Implementations must return a non-null list, which is empty when nothing is stored.
 */
public interface LaneViewSortManager {

	/*
	 * Returns the locally stored sort order.
	 */
    @NotNull
    List<Long> getLocalSortOrder();

}
