/*
 * Decides whether to offer an add-record menu option: false for a null source or view, otherwise
 * the view must allow creation and not be flagged to hide adding.
 */
package com.mivenia.android.lib_base_data.ext;

import com.mivenia.android.lib_base_data.persistence.model.view.RecordDataSource;

import org.jetbrains.annotations.Nullable;

public final class RecordDataSourceExtKt {
   public static final boolean getShouldDisplayAddRecordMenuOption(@Nullable RecordDataSource source) {
      return source != null && source.getView() != null && source.getView().canCreateRecord()
              && !XViewExtKt.getShouldHideAddRecord(source.getView());
   }
}
