package com.mivenia.android.lib_base_data.persistence;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;

/**
 * Framework loader delivering the cursor of an ORMLite prepared query; it reloads when the DAO
 * reports a change. All behaviour comes from ormlite-android's apptools loader.
 */
public class OrmLiteCursorLoader<T> extends com.j256.ormlite.android.apptools.OrmLiteCursorLoader<T> {

    public OrmLiteCursorLoader(Context context, Dao<T, ?> dao, PreparedQuery<T> query) {
        super(context, dao, query);
    }
}
