/*
 * Supplies the OfflineDatabaseHelper binding, whose module method returns an
 * OfflineDatabaseHelperImpl. The recorded singleton scope is for the graph to honour; this factory
 * builds a new helper on each get().
 */
package com.mivenia.android.lib_base_data.injection;

import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper;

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
public final class DataModule_ProvideOfflineOfflineDatabaseHelperFactory implements Factory<OfflineDatabaseHelper> {
  private final DataModule module;

  public DataModule_ProvideOfflineOfflineDatabaseHelperFactory(DataModule module) {
    this.module = module;
  }

  // Delegates through the static method so both entry points share the null check.
  @Override
  public OfflineDatabaseHelper get() {
    return provideOfflineOfflineDatabaseHelper(module);
  }

  public static DataModule_ProvideOfflineOfflineDatabaseHelperFactory create(DataModule module) {
    return new DataModule_ProvideOfflineOfflineDatabaseHelperFactory(module);
  }

  // The method name doubles "Offline" as DataModule does; renaming only one side breaks this call.
  public static OfflineDatabaseHelper provideOfflineOfflineDatabaseHelper(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOfflineOfflineDatabaseHelper());
  }
}
