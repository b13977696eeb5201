/*
 * Lazily builds a single OkHttp Cache in the directory given by the offline utilities, and returns
 * that same instance to every getCache caller.
 */
package com.mivenia.android.lib_base_data.injection.providers;

import android.content.Context;
import android.os.StrictMode;

import com.mivenia.android.lib_base_data.injection.BaseDataInjector;

import java.io.File;

import okhttp3.Cache;

import timber.log.Timber;

public class OkClientCacheSingleton {

    private static String TAG = OkClientCacheSingleton.class.getCanonicalName();

    protected static Cache okCache;

    protected static Cache createCache(Context context) {
        try {
            // Disk writes are permitted on this thread only while the directory is resolved and
            // the Cache is created; the prior policy is restored afterwards.
            StrictMode.ThreadPolicy old = StrictMode.getThreadPolicy();
            StrictMode.setThreadPolicy(
                    new StrictMode.ThreadPolicy.Builder(old).permitDiskWrites().build());

            File dir = BaseDataInjector.getInstance().getAppComponent().getOfflineUtils().getCacheDirForRead(context);
            Timber.tag(TAG).i("Cache dir for OkHttp: " + dir);
            // The size cap is 1024 * 1024 * 1024 bytes, which is 1 GiB.
            Cache cache = new Cache(dir, 1024 * 1024 * 1024);

            StrictMode.setThreadPolicy(old);

            Timber.tag(TAG).i("Cache setup correctly");

            return cache;
        } catch (Exception e) {
            Timber.tag(TAG).e(e, "error setting up cache: " + e.getMessage());
            throw new RuntimeException("Failed to build API rqeust cache.", e);
        }

    }

    public synchronized static Cache getCache(Context context) {
        // If createCache throws, okCache stays null and the next call tries again.
        if (okCache == null) {
            okCache = createCache(context.getApplicationContext());
        }

        return okCache;
    }
}
