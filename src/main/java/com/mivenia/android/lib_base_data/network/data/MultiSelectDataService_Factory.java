/*
 * Builds MultiSelectDataService through constructor injection from four providers. Each get() call
 * resolves all four providers and passes their values to newInstance, which always creates a new
 * service with the new operator. The argument order in newInstance has to match the
 * MultiSelectDataService constructor: the multiselect service, the cached-metadata service, the
 * record service, then the context.
 */
package com.mivenia.android.lib_base_data.network.data;

import android.content.Context;

import com.mivenia.android.lib_base_data.util.MultiSelectService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MultiSelectDataService_Factory implements Factory<MultiSelectDataService> {
  private final Provider<MultiSelectService> multiSelectServiceProvider;

  // Supplies the CachedResourceMetaDataService whose offline checks the built service receives.
  private final Provider<CachedResourceMetaDataService> cachedResourceMetaDataServiceProvider;

  private final Provider<RealmRecordService> realmRecordServiceProvider;

  private final Provider<Context> contextProvider;

  public MultiSelectDataService_Factory(
      Provider<MultiSelectService> multiSelectServiceProvider,
      Provider<CachedResourceMetaDataService> cachedResourceMetaDataServiceProvider,
      Provider<RealmRecordService> realmRecordServiceProvider, Provider<Context> contextProvider) {
    this.multiSelectServiceProvider = multiSelectServiceProvider;
    this.cachedResourceMetaDataServiceProvider = cachedResourceMetaDataServiceProvider;
    this.realmRecordServiceProvider = realmRecordServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MultiSelectDataService get() {
    return newInstance(multiSelectServiceProvider.get(), cachedResourceMetaDataServiceProvider.get(), realmRecordServiceProvider.get(), contextProvider.get());
  }

  public static MultiSelectDataService_Factory create(
      Provider<MultiSelectService> multiSelectServiceProvider,
      Provider<CachedResourceMetaDataService> cachedResourceMetaDataServiceProvider,
      Provider<RealmRecordService> realmRecordServiceProvider,
      Provider<Context> contextProvider) {
    return new MultiSelectDataService_Factory(multiSelectServiceProvider, cachedResourceMetaDataServiceProvider, realmRecordServiceProvider, contextProvider);
  }

  // Lets callers build the service from dependencies they already have, without going through
  // providers.
  public static MultiSelectDataService newInstance(MultiSelectService multiSelectService,
      CachedResourceMetaDataService cachedResourceMetaDataService,
      RealmRecordService realmRecordService, Context context) {
    return new MultiSelectDataService(multiSelectService, cachedResourceMetaDataService, realmRecordService, context);
  }
}
