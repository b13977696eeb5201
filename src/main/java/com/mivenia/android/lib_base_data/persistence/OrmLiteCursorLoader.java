package com.mivenia.android.lib_base_data.persistence;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;

/**
 * Framework loader delivering the cursor of an ORMLite prepared query; it reloads when the DAO
 * reports a change. All other behaviour comes from ormlite-android's apptools loader.
 */
public class OrmLiteCursorLoader<T> extends com.j256.ormlite.android.apptools.OrmLiteCursorLoader<T> {

    public OrmLiteCursorLoader(Context context, Dao<T, ?> dao, PreparedQuery<T> query) {
        super(context, dao, query);
    }

    /**
     * The DAO reports changes on the thread that wrote them (MainActivity saves the search index
     * in the background, one report per row). A loader may only be driven from the main thread,
     * so the reload is handed to it; run from the writer thread it raced the main thread's own
     * reload and started the same load task twice ("task is already running").
     */
    @Override
    public void onChange() {
        new Handler(Looper.getMainLooper()).post(this::onContentChanged);
    }
}
