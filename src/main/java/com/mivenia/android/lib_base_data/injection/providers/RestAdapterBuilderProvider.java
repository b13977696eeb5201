package com.mivenia.android.lib_base_data.injection.providers;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;

public class RestAdapterBuilderProvider {

    /**
     * Returns a fresh builder on every call, so settings one caller adds never reach another
     * caller's Retrofit instance.
     */
    public Retrofit.Builder get() {
        // Callbacks are delivered on the main thread, as Retrofit does on a device; on a plain JVM
        // it would otherwise call back on the network thread.
        return new Retrofit.Builder().callbackExecutor(new Handler(Looper.getMainLooper())::post);
    }

}
