/*
 * Fills the gson and applicationContext fields of a ChangeLogService from two Dagger providers.
 * injectMembers takes one value from each provider per call, gson first and then the context, and
 * passes it to the static setters. Those setters assign the fields directly, so the fields have to
 * stay visible within the package.
 */
package com.mivenia.android.lib_base_data.network.data;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeLogService_MembersInjector implements MembersInjector<ChangeLogService> {
  // Supplies the Gson that ChangeLogService uses to serialize records.
  private final Provider<Gson> gsonProvider;

  private final Provider<Context> applicationContextProvider;

  public ChangeLogService_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Context> applicationContextProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  public static MembersInjector<ChangeLogService> create(Provider<Gson> gsonProvider,
      Provider<Context> applicationContextProvider) {
    return new ChangeLogService_MembersInjector(gsonProvider, applicationContextProvider);
  }

  // Calls get() on each provider every time, so each injected instance receives whatever the
  // providers return at that moment.
  @Override
  public void injectMembers(ChangeLogService instance) {
    injectGson(instance, gsonProvider.get());
    injectApplicationContext(instance, applicationContextProvider.get());
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.network.data.ChangeLogService.gson")
  public static void injectGson(ChangeLogService instance, Gson gson) {
    instance.gson = gson;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.network.data.ChangeLogService.applicationContext")
  public static void injectApplicationContext(ChangeLogService instance,
      Context applicationContext) {
    instance.applicationContext = applicationContext;
  }
}
