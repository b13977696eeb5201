/*
 * Fills the four injected fields of an AuthUserServiceProvider: injectMembers pulls one value from
 * each stored Provider and hands it to the matching static setter, which writes the
 * package-visible field directly.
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
public final class AuthUserServiceProvider_MembersInjector implements MembersInjector<AuthUserServiceProvider> {
  /**
   * The Providers are asked for a value on every injectMembers call, so whether each call gets a
   * fresh or a shared object depends on how the binding is scoped.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<XVGsonConverter> gsonConverterProvider;

  private final Provider<ServiceEndpoint> endpointProvider;

  /**
   * Stores the Providers without calling them; no value is created until injectMembers runs.
   */
  public AuthUserServiceProvider_MembersInjector(Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<XVGsonConverter> gsonConverterProvider,
      Provider<ServiceEndpoint> endpointProvider) {
    this.builderProvider = builderProvider;
    this.httpClientProvider = httpClientProvider;
    this.gsonConverterProvider = gsonConverterProvider;
    this.endpointProvider = endpointProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returning the injector behind the
   * MembersInjector interface.
   */
  public static MembersInjector<AuthUserServiceProvider> create(
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<XVGsonConverter> gsonConverterProvider,
      Provider<ServiceEndpoint> endpointProvider) {
    return new AuthUserServiceProvider_MembersInjector(builderProvider, httpClientProvider, gsonConverterProvider, endpointProvider);
  }

  /**
   * Fields are set in a fixed order: builder, httpClient, gsonConverter, endpoint. If a Provider
   * throws, the fields before it are already replaced and the ones after it keep their previous
   * values.
   */
  @Override
  public void injectMembers(AuthUserServiceProvider instance) {
    injectBuilder(instance, builderProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
    injectGsonConverter(instance, gsonConverterProvider.get());
    injectEndpoint(instance, endpointProvider.get());
  }

  /**
   * Each static setter can also be called alone to assign one field without touching the others;
   * the annotation records which field it writes.
   */
  @InjectedFieldSignature("com.mivenia.android.lib_base_data.injection.providers.AuthUserServiceProvider.builder")
  public static void injectBuilder(AuthUserServiceProvider instance, Retrofit.Builder builder) {
    instance.builder = builder;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.injection.providers.AuthUserServiceProvider.httpClient")
  public static void injectHttpClient(AuthUserServiceProvider instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.injection.providers.AuthUserServiceProvider.gsonConverter")
  public static void injectGsonConverter(AuthUserServiceProvider instance,
      XVGsonConverter gsonConverter) {
    instance.gsonConverter = gsonConverter;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.injection.providers.AuthUserServiceProvider.endpoint")
  public static void injectEndpoint(AuthUserServiceProvider instance, ServiceEndpoint endpoint) {
    instance.endpoint = endpoint;
  }
}
