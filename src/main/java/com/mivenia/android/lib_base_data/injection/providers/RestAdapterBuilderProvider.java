package com.mivenia.android.lib_base_data.injection.providers;

import retrofit2.Retrofit;

public class RestAdapterBuilderProvider {

    /**
     * Returns a fresh builder on every call, so settings one caller adds never reach another
     * caller's Retrofit instance.
     */
    public Retrofit.Builder get() {
        return new Retrofit.Builder();
    }

}
