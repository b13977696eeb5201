/*
 * Lazily builds and keeps one TrackViaService whose client shares the OkClientCacheSingleton
 * cache, forces caching through ForceCachingAlwaysInterceptor, and adds response sizes to
 * SyncMetrics. getService is the entry point; createService wires the client, then uses a Retrofit
 * builder from the app component with the stock Gson converter.
 */
package com.mivenia.android.lib_base_data.injection.providers;

import android.content.Context;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.data.SyncMetrics;
import com.mivenia.android.lib_base_data.network.interceptor.AuthorizationInterceptor;
import com.mivenia.android.lib_base_data.network.interceptor.DomainRewriteInterceptor;
import com.mivenia.android.lib_base_data.network.interceptor.ErrorHandlderInterceptor;
import com.mivenia.android.lib_base_data.network.interceptor.ForceCachingAlwaysInterceptor;
import com.mivenia.android.lib_base_data.network.interceptor.NetworkLoggingInterceptor;
import com.mivenia.android.lib_base_data.network.interceptor.RoleInterceptor;
import com.mivenia.android.lib_base_data.network.interceptor.SaveOnSuccessInterceptor;
import com.mivenia.android.lib_base_data.network.interceptor.VersionInterceptor;

import io.harkema.retrofitcurlprinter.RetrofitCurlPrinterInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class TrackViaServiceAlwaysCacheSingleton {

    /**
     * Set by getService on first use and reused afterwards.
     */
    protected static TrackViaService trackViaService;

    protected static TrackViaService createService(Context context) {
        Context appContext = context.getApplicationContext();
        Cache cache = OkClientCacheSingleton.getCache(appContext.getApplicationContext());
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(3, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        // interceptors().add and addInterceptor append to the same list, so these lines set the
        // request path: DomainRewriteInterceptor is outermost and the curl printer innermost.
        builder.interceptors().add(new DomainRewriteInterceptor());
        builder.interceptors().add(new ErrorHandlderInterceptor(appContext));
        builder.interceptors().add(new AuthorizationInterceptor(appContext));
        builder.interceptors().add(new RoleInterceptor(appContext));
        builder.interceptors().add(new VersionInterceptor(appContext));
        builder.addInterceptor(new SaveOnSuccessInterceptor(appContext));
        // As a network interceptor it runs after the cache layer, only for requests sent over the
        // network, and before responses are stored.
        builder.networkInterceptors().add(new ForceCachingAlwaysInterceptor());
        builder.interceptors().add(new NetworkLoggingInterceptor(appContext));

        builder.addInterceptor(chain -> {
            Response response = chain.proceed(chain.request());

            // Count response size
            long responseLength = response.body() != null ? response.body().contentLength() : -1;
            if (responseLength > 0) {
                String path = chain.request().url().encodedPath();
                // The counters are shared statics, so updates lock SyncMetrics.class; any other
                // writer needs the same lock.
                synchronized (SyncMetrics.class) {
                    // The records check comes first: a 2048-byte reply on a path containing both
                    // parts adds 2048 to jsonBytes only, and paths with neither part are ignored.
                    if (path.contains("/records")) {
                        SyncMetrics.jsonBytes += responseLength;
                    } else if (path.contains("/file")) {
                        SyncMetrics.fileBytes += responseLength;
                    }
                }
            }

            return response;
        });

        // curl output is discarded
        builder.addInterceptor(new RetrofitCurlPrinterInterceptor(curLstr -> {
        }));
        builder.cache(cache);
        OkHttpClient client = builder.build();

        // The base URL and client are set on the builder returned by the app component's
        // getRestAdapterBuilder; build() then create() yields the service proxy.
        return BaseDataInjector.getInstance().getAppComponent().getRestAdapterBuilder().baseUrl("https://stage.qa.example")
                .client(client).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .build().create(TrackViaService.class);
    }


    /**
     * Synchronized so that concurrent first calls build only one service.
     */
    public synchronized static TrackViaService getService(Context context) {
        if (trackViaService == null) {
            trackViaService = createService(context.getApplicationContext());
        }

        return trackViaService;
    }
}
