/*
 * Assembles a MultiSelectDataService from NetModule and three dependency providers. get() reads
 * each provider in turn, then passes the three services to the module, which adds the application
 * context. The constructor only stores the providers, so nothing is resolved until get() is
 * called; this lets the graph wire this factory before the services exist.
 */
package com.mivenia.android.lib_base_data.injection;

import com.mivenia.android.lib_base_data.network.data.CachedResourceMetaDataService;
import com.mivenia.android.lib_base_data.network.data.MultiSelectDataService;
import com.mivenia.android.lib_base_data.network.data.RealmRecordService;
import com.mivenia.android.lib_base_data.util.MultiSelectService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetModule_ProvideMultiSelectDataServiceFactory implements Factory<MultiSelectDataService> {
  private final NetModule module;

  private final Provider<MultiSelectService> multiSelectServiceProvider;

  // Read once per get(); whether each read gives a fresh service depends on the scope of the
  // provider passed in.
  private final Provider<CachedResourceMetaDataService> cachedResourceMetaDataServiceProvider;

  private final Provider<RealmRecordService> realmRecordServiceProvider;

  public NetModule_ProvideMultiSelectDataServiceFactory(NetModule module,
      Provider<MultiSelectService> multiSelectServiceProvider,
      Provider<CachedResourceMetaDataService> cachedResourceMetaDataServiceProvider,
      Provider<RealmRecordService> realmRecordServiceProvider) {
    this.module = module;
    this.multiSelectServiceProvider = multiSelectServiceProvider;
    this.cachedResourceMetaDataServiceProvider = cachedResourceMetaDataServiceProvider;
    this.realmRecordServiceProvider = realmRecordServiceProvider;
  }

  @Override
  public MultiSelectDataService get() {
    // Providers are read left to right: MultiSelectService, then CachedResourceMetaDataService,
    // then RealmRecordService. If one throws, the later ones are not read and no service is built.
    return provideMultiSelectDataService(module, multiSelectServiceProvider.get(), cachedResourceMetaDataServiceProvider.get(), realmRecordServiceProvider.get());
  }

  public static NetModule_ProvideMultiSelectDataServiceFactory create(NetModule module,
      Provider<MultiSelectService> multiSelectServiceProvider,
      Provider<CachedResourceMetaDataService> cachedResourceMetaDataServiceProvider,
      Provider<RealmRecordService> realmRecordServiceProvider) {
    return new NetModule_ProvideMultiSelectDataServiceFactory(module, multiSelectServiceProvider, cachedResourceMetaDataServiceProvider, realmRecordServiceProvider);
  }

  // Lets a caller that already holds resolved services build the result without a factory; a null
  // from the module raises NullPointerException.
  public static MultiSelectDataService provideMultiSelectDataService(NetModule instance,
      MultiSelectService multiSelectService,
      CachedResourceMetaDataService cachedResourceMetaDataService,
      RealmRecordService realmRecordService) {
    return Preconditions.checkNotNullFromProvides(instance.provideMultiSelectDataService(multiSelectService, cachedResourceMetaDataService, realmRecordService));
  }
}
