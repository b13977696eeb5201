/*
 * Supplies a DatabaseHelper by pulling the application from a provider and handing it to
 * DataModule. The binding is marked singleton, while this factory itself builds a new helper on
 * every get().
 */
package com.mivenia.android.lib_base_data.injection;

import com.mivenia.android.lib_base_data.BaseDataApplication;
import com.mivenia.android.lib_base_data.persistence.DatabaseHelper;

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
public final class DataModule_ProvideDatabaseHelperFactory implements Factory<DatabaseHelper> {
  private final DataModule module;

  // Source of the application. It is read on each get() rather than at construction, so the
  // application does not have to be resolved when the factory is built.
  private final Provider<BaseDataApplication> trackViaApplicationProvider;

  public DataModule_ProvideDatabaseHelperFactory(DataModule module,
      Provider<BaseDataApplication> trackViaApplicationProvider) {
    this.module = module;
    this.trackViaApplicationProvider = trackViaApplicationProvider;
  }

  @Override
  public DatabaseHelper get() {
    return provideDatabaseHelper(module, trackViaApplicationProvider.get());
  }

  public static DataModule_ProvideDatabaseHelperFactory create(DataModule module,
      Provider<BaseDataApplication> trackViaApplicationProvider) {
    return new DataModule_ProvideDatabaseHelperFactory(module, trackViaApplicationProvider);
  }

  // A null from the module raises NullPointerException; the shown module method returns a new
  // helper, so it is never null.
  public static DatabaseHelper provideDatabaseHelper(DataModule instance,
      BaseDataApplication trackViaApplication) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseHelper(trackViaApplication));
  }
}
