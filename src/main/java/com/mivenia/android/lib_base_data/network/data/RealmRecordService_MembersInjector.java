/*
 * Fills the gson field of a RealmRecordService from a Dagger provider. Each injectMembers call
 * takes a fresh value from the provider and assigns it directly to the package-visible field.
 */
package com.mivenia.android.lib_base_data.network.data;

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
public final class RealmRecordService_MembersInjector implements MembersInjector<RealmRecordService> {
  private final Provider<Gson> gsonProvider;

  public RealmRecordService_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<RealmRecordService> create(Provider<Gson> gsonProvider) {
    return new RealmRecordService_MembersInjector(gsonProvider);
  }

  // Takes the Gson from the provider each time, not once when this injector is created.
  @Override
  public void injectMembers(RealmRecordService instance) {
    injectGson(instance, gsonProvider.get());
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.network.data.RealmRecordService.gson")
  public static void injectGson(RealmRecordService instance, Gson gson) {
    instance.gson = gson;
  }
}
