/*
 * Produces a new TrackViaService on each get() call, keeping nothing between calls. It injects
 * this object's fields from the app component, then configures the injected Retrofit.Builder with
 * the shared client, XvGsonConcerterFactory, RxJava and coroutine adapters, and a fixed base URL.
 */
package com.mivenia.android.lib_base_data.injection.providers;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.network.ServiceEndpoint;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.gson.XVGsonConverter;
import com.mivenia.android.lib_base_data.network.gson.XvGsonConcerterFactory;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class TrackViaServiceProvider {
    @Inject
    Retrofit.Builder builder;
    @Inject
    OkHttpClient httpClient;
    @Inject
    XVGsonConverter gsonConverter;
    @Inject
    ServiceEndpoint endpoint;

    public TrackViaService get() {
        // Must come before the builder chain: until injection runs, builder and httpClient are
        // null and the chain would throw NullPointerException.
        BaseDataInjector.getInstance().getAppComponent().inject(this);
        return builder.client(httpClient)
                .baseUrl("https://app.qa.example/")
                .addConverterFactory(XvGsonConcerterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .build()
                .create(TrackViaService.class);
    }
}
