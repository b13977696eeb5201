/*
 * Injects a TrackViaServiceProvider. For each of its four @Inject fields, injectMembers takes one
 * value from the matching Provider and assigns it through a static setter, in the order builder,
 * httpClient, gsonConverter, endpoint.
 */
package com.mivenia.android.lib_base_data.injection.providers;

import com.mivenia.android.lib_base_data.network.ServiceEndpoint;
import com.mivenia.android.lib_base_data.network.gson.XVGsonConverter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@QualifierMetadata
@DaggerGenerated
public final class TrackViaServiceProvider_MembersInjector implements MembersInjector<TrackViaServiceProvider> {
  /**
   * Values are looked up at each injectMembers call rather than cached here, so the scoping of the
   * bindings decides whether objects are reused.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<XVGsonConverter> gsonConverterProvider;

  private final Provider<ServiceEndpoint> endpointProvider;

  /**
   * Stores the four Providers; no Provider.get() happens yet.
   */
  public TrackViaServiceProvider_MembersInjector(Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<XVGsonConverter> gsonConverterProvider,
      Provider<ServiceEndpoint> endpointProvider) {
    this.builderProvider = builderProvider;
    this.httpClientProvider = httpClientProvider;
    this.gsonConverterProvider = gsonConverterProvider;
    this.endpointProvider = endpointProvider;
  }

  /**
   * Factory form of the constructor.
   */
  public static MembersInjector<TrackViaServiceProvider> create(
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<XVGsonConverter> gsonConverterProvider,
      Provider<ServiceEndpoint> endpointProvider) {
    return new TrackViaServiceProvider_MembersInjector(builderProvider, httpClientProvider, gsonConverterProvider, endpointProvider);
  }

  /**
   * TrackViaServiceProvider.get() reads builder and httpClient straight after requesting
   * injection, so both must be non-null once this returns. An exception from a Provider leaves the
   * later fields unset.
   */
  @Override
  public void injectMembers(TrackViaServiceProvider instance) {
    injectBuilder(instance, builderProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
    injectGsonConverter(instance, gsonConverterProvider.get());
    injectEndpoint(instance, endpointProvider.get());
  }

  /**
   * Writes the package-visible field directly; each setter can be called on its own to assign a
   * single field.
   */
  @InjectedFieldSignature("com.mivenia.android.lib_base_data.injection.providers.TrackViaServiceProvider.builder")
  public static void injectBuilder(TrackViaServiceProvider instance, Retrofit.Builder builder) {
    instance.builder = builder;
  }

  /**
   * Like the other setters, this overwrites any value already in the field.
   */
  @InjectedFieldSignature("com.mivenia.android.lib_base_data.injection.providers.TrackViaServiceProvider.httpClient")
  public static void injectHttpClient(TrackViaServiceProvider instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.injection.providers.TrackViaServiceProvider.gsonConverter")
  public static void injectGsonConverter(TrackViaServiceProvider instance,
      XVGsonConverter gsonConverter) {
    instance.gsonConverter = gsonConverter;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.injection.providers.TrackViaServiceProvider.endpoint")
  public static void injectEndpoint(TrackViaServiceProvider instance, ServiceEndpoint endpoint) {
    instance.endpoint = endpoint;
  }
}
