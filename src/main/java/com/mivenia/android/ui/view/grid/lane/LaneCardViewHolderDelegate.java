package com.mivenia.android.ui.view.grid.lane;

import com.mivenia.android.lib_base_data.util.Styles;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An interface that describes the common operations that should be available on a Lane Card view holder.
 */
public interface LaneCardViewHolderDelegate {

  boolean canEditRecord();
  void launchViewEditForm(long recordId);

  /**
   * May return null when no style applies; fieldMetaId may also be null, while rawFieldValue must
   * not be.
   */
  @Nullable
  Styles getFieldStyles(@NotNull String rawFieldValue, @Nullable Long fieldMetaId);

}
