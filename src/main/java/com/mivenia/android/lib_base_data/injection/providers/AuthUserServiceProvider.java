/*
 * Builds an AuthUserService Retrofit client on demand. get() first fills the four injected fields
 * from the app component, then configures the injected Retrofit.Builder with the shared OkHttp
 * client, the XvGsonConcerterFactory converter, RxJava and coroutine call adapters, and a fixed
 * base URL.
 */
package com.mivenia.android.lib_base_data.injection.providers;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.network.AuthUserService;
import com.mivenia.android.lib_base_data.network.ServiceEndpoint;
import com.mivenia.android.lib_base_data.network.gson.XVGsonConverter;
import com.mivenia.android.lib_base_data.network.gson.XvGsonConcerterFactory;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class AuthUserServiceProvider {
    @Inject
    Retrofit.Builder builder;
    @Inject
    OkHttpClient httpClient;
    @Inject
    XVGsonConverter gsonConverter;
    @Inject
    ServiceEndpoint endpoint;

    public AuthUserService get() {
        // Injection must run before the builder chain reads the fields, or builder and httpClient
        // are still null; each get() re-injects and builds a new service.
        BaseDataInjector.getInstance().getAppComponent().inject(this);
        return builder
                .client(httpClient)
                .addConverterFactory(XvGsonConcerterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .baseUrl("https://app.qa.example")
                .build()
                .create(AuthUserService.class);
    }
}
