/*
 * Produces a RealmRecordService for the graph by calling NetModule, which constructs a new one per
 * call. Its singleton mark lets the component share one service with MultiSelectDataService and
 * other consumers.
 */
package com.mivenia.android.lib_base_data.injection;

import com.mivenia.android.lib_base_data.network.data.RealmRecordService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetModule_ProvideRealmRecordServiceFactory implements Factory<RealmRecordService> {
  private final NetModule module;

  public NetModule_ProvideRealmRecordServiceFactory(NetModule module) {
    this.module = module;
  }

  // Delegates through the static method so both paths apply the same null check.
  @Override
  public RealmRecordService get() {
    return provideRealmRecordService(module);
  }

  public static NetModule_ProvideRealmRecordServiceFactory create(NetModule module) {
    return new NetModule_ProvideRealmRecordServiceFactory(module);
  }

  // Throws NullPointerException if the module returns null.
  public static RealmRecordService provideRealmRecordService(NetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRealmRecordService());
  }
}
