/*
 * Builds the app's main OkHttpClient with a short connect timeout and a long read timeout, a fixed
 * chain of application interceptors, one network interceptor, and the shared cache from
 * OkClientCacheSingleton. Each get() returns a new client, but every client made here shares that
 * one Cache.
 */
package com.mivenia.android.lib_base_data.injection.providers;

import android.app.Application;

import com.mivenia.android.lib_base_data.network.interceptor.AuthorizationInterceptor;
import com.mivenia.android.lib_base_data.network.interceptor.DomainRewriteInterceptor;
import com.mivenia.android.lib_base_data.network.interceptor.ErrorHandlderInterceptor;
import com.mivenia.android.lib_base_data.network.interceptor.ForceCachingInterceptor;
import com.mivenia.android.lib_base_data.network.interceptor.NetworkLoggingInterceptor;
import com.mivenia.android.lib_base_data.network.interceptor.OfflineFileFallbackInterceptor;
import com.mivenia.android.lib_base_data.network.interceptor.OfflineInterceptor;
import com.mivenia.android.lib_base_data.network.interceptor.RoleInterceptor;
import com.mivenia.android.lib_base_data.network.interceptor.SaveOnSuccessInterceptor;
import com.mivenia.android.lib_base_data.network.interceptor.VersionInterceptor;
import com.mivenia.android.lib_base_data.util.BuildConfigUtilsKt;

import io.harkema.retrofitcurlprinter.RetrofitCurlPrinterInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class OkClientProvider {

    public OkHttpClient get( final  Application application) {
        Cache cache = OkClientCacheSingleton.getCache(application.getApplicationContext());
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connection attempts fail after 3 seconds, while reads may wait up to 60 seconds for
        // response data.
        builder.connectTimeout(3, TimeUnit.SECONDS);
        BuildConfigUtilsKt.isDevFlavor();
        builder.readTimeout(60, TimeUnit.SECONDS);
        // Application interceptors run in the order they are added. DomainRewriteInterceptor sees
        // each request first and each response last, and SaveOnSuccessInterceptor sits innermost,
        // closest to the cache and the network, so reordering these lines changes what each
        // interceptor sees.
        builder.addInterceptor(new DomainRewriteInterceptor());
        builder.addInterceptor(new ErrorHandlderInterceptor(application.getApplicationContext()));
        builder.addInterceptor(new AuthorizationInterceptor(application.getApplicationContext()));
        builder.addInterceptor(new RoleInterceptor(application.getApplicationContext()));
        builder.addInterceptor(new VersionInterceptor(application.getApplicationContext()));
        builder.addInterceptor(new OfflineInterceptor(application.getApplicationContext()));
        // curl output is discarded
        builder.addInterceptor(new RetrofitCurlPrinterInterceptor(curLstr -> {
        }));
        builder.addInterceptor(new NetworkLoggingInterceptor(application.getApplicationContext()));
        builder.addInterceptor(new OfflineFileFallbackInterceptor(application.getApplicationContext()));
        builder.addInterceptor(new SaveOnSuccessInterceptor(application.getApplicationContext()));
        // A network interceptor runs only when a request actually goes to the network, after the
        // cache is consulted, so it can alter responses before the cache stores them.
        builder.addNetworkInterceptor(new ForceCachingInterceptor(application.getApplicationContext()));
        builder.cache(cache);

        return builder.build();
    }

}
