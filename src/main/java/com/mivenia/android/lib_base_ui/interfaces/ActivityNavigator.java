package com.mivenia.android.lib_base_ui.interfaces;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.mivenia.android.lib_base_ui.enums.ViewLoadType;

/**
 * Callers pick a view type and a launch mode. viewId and flags are primitive ints, so "no view id"
 * cannot be passed as null.
 */
public interface ActivityNavigator {
	
	/**
	 * @param viewType - The {@link ViewLoadType} to load a view for
	 * @param data - The {@link Bundle} that will pass along with the Intent
	 * @param viewId - Optional view id for 'open record in view'
	 * @param startRoot - when set true - the action will force view to be presented as the "root" view. 
	 * 		When set false - the action will get presented on top of any existing views
	 * @param flags - flags for the launch
	 */
	public void startViewActivity(@NonNull ViewLoadType viewType, @NonNull Bundle data,
			int viewId, boolean startRoot, int flags);
}
