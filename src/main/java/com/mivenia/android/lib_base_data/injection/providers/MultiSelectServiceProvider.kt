/*
 * Builds a Retrofit-backed MultiSelectService on demand. Each get() call first field-injects this
 * object from the app component. It then configures the injected Retrofit.Builder with the
 * injected OkHttpClient, a fixed base URL, a Gson converter factory, and both RxJava and coroutine
 * call adapters.
 */
package com.mivenia.android.lib_base_data.injection.providers

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.mivenia.android.lib_base_data.injection.BaseDataInjector
import com.mivenia.android.lib_base_data.network.ServiceEndpoint
import com.mivenia.android.lib_base_data.network.gson.XVGsonConverter
import com.mivenia.android.lib_base_data.network.gson.XvGsonConcerterFactory
import com.mivenia.android.lib_base_data.util.MultiSelectService

import javax.inject.Inject

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory

class MultiSelectServiceProvider {

    @Inject
    lateinit var builder: Retrofit.Builder

    @Inject
    lateinit var endpoint: ServiceEndpoint

    @Inject
    lateinit var gsonConverter: XVGsonConverter

    @Inject
    lateinit var httpClient: OkHttpClient

    fun get(): MultiSelectService {

        // Injection must run before the builder or client is read, because reading a lateinit
        // field earlier throws UninitializedPropertyAccessException.
        BaseDataInjector.getInstance().getAppComponent().inject(this)

        // Retrofit tries call adapter factories in the order they were added, so RxJava return
        // types are matched before coroutine Deferred types. create() returns a generated proxy
        // that implements MultiSelectService.
        return builder
                .client(httpClient)
                .baseUrl("https://app.qa.example/")
                .addConverterFactory(XvGsonConcerterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
                .create(MultiSelectService::class.java)

    }
}
