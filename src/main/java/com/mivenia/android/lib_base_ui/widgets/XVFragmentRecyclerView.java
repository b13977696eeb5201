package com.mivenia.android.lib_base_ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView used for the lists inside fragments (the multi-select target and join lists). It
 * adds nothing to RecyclerView; the layout manager and adapter are set by the fragment.
 */
public class XVFragmentRecyclerView extends RecyclerView {

    public XVFragmentRecyclerView(@NonNull Context context) {
        super(context);
    }

    public XVFragmentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XVFragmentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
