/*
 * Builds a CachedResourceMetaDataService from DataModule through get(). The empty scope metadata
 * matches the unscoped provider method, so each get() yields a new service object.
 */
package com.mivenia.android.lib_base_data.injection;

import com.mivenia.android.lib_base_data.network.data.CachedResourceMetaDataService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideCachedResourceMetaDataServiceFactory implements Factory<CachedResourceMetaDataService> {
  private final DataModule module;

  public DataModule_ProvideCachedResourceMetaDataServiceFactory(DataModule module) {
    this.module = module;
  }

  // Delegates to the static method so both entry points share the same null check.
  @Override
  public CachedResourceMetaDataService get() {
    return provideCachedResourceMetaDataService(module);
  }

  public static DataModule_ProvideCachedResourceMetaDataServiceFactory create(DataModule module) {
    return new DataModule_ProvideCachedResourceMetaDataServiceFactory(module);
  }

  // Throws NullPointerException if the module result is null; the module method shown always
  // constructs a new object, so that check does not trip.
  public static CachedResourceMetaDataService provideCachedResourceMetaDataService(
      DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCachedResourceMetaDataService());
  }
}
