package com.mivenia.android.ui;

import com.mivenia.android.lib_base_data.persistence.model.App;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Callback for when apps data have been loaded.
 */
public interface OnAppsLoadSuccessListener {

    /**
     * Called when app data are available.
     * @param appsData a List containing App objects.
     */
	void onAppsLoadSuccess(@NotNull List<App> appsData);
}
