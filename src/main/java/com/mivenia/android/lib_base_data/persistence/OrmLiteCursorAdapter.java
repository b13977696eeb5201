package com.mivenia.android.lib_base_data.persistence;

import android.content.Context;
import android.view.View;

/**
 * CursorAdapter that maps each row to its ORMLite model before binding
 * (bindView(V, Context, T)). All behaviour comes from ormlite-android's apptools adapter.
 */
public abstract class OrmLiteCursorAdapter<T, V extends View> extends com.j256.ormlite.android.apptools.OrmLiteCursorAdapter<T, V> {

    public OrmLiteCursorAdapter(Context context) {
        super(context);
    }
}
