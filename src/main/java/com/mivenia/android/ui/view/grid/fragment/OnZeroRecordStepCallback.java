package com.mivenia.android.ui.view.grid.fragment;

import org.jetbrains.annotations.Nullable;

/**
 * Interface that will be called once the zero record step is found.
 */
public interface OnZeroRecordStepCallback {

    /**
     * Called once the zero record step is found.
     * @param zeroRecordStepName the zero record step name.
     */
    void onZeroRecordStepFound(@Nullable String zeroRecordStepName);
}
