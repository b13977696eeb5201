/*
 * Decides whether the add-record menu option is shown: a data source with a view must exist, the
 * view must allow record creation, no sync may be running and the view must not be flagged to hide
 * adding.
 */
package com.mivenia.android.utils;

import com.mivenia.android.lib_base_data.ext.XViewExtKt;
import com.mivenia.android.lib_base_data.persistence.model.view.RecordDataSource;

import org.jetbrains.annotations.Nullable;

public final class OptionsMenuExtKt {
    public static final boolean shouldDisplayAddRecordMenuOption(
            @Nullable RecordDataSource dataSource,
            boolean isSyncing) {
        // The null checks come first so short-circuiting keeps getView results from being
        // dereferenced when absent.
        return dataSource != null
                && dataSource.getView() != null
                && dataSource.getView().canCreateRecord()
                && !isSyncing
                && !XViewExtKt.getShouldHideAddRecord(dataSource.getView());
    }
}
