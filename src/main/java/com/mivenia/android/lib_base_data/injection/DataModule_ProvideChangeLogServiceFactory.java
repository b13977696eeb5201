/*
 * Produces a ChangeLogService each time get() is called by delegating to DataModule, which builds
 * a new instance per call because the binding has no scope.
 */
package com.mivenia.android.lib_base_data.injection;

import com.mivenia.android.lib_base_data.network.data.ChangeLogService;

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
public final class DataModule_ProvideChangeLogServiceFactory implements Factory<ChangeLogService> {
  // The only state; the factory forwards to it and stores nothing else.
  private final DataModule module;

  public DataModule_ProvideChangeLogServiceFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public ChangeLogService get() {
    return provideChangeLogService(module);
  }

  public static DataModule_ProvideChangeLogServiceFactory create(DataModule module) {
    return new DataModule_ProvideChangeLogServiceFactory(module);
  }

  // This static form lets callers obtain the value with just a module, without a factory object.
  public static ChangeLogService provideChangeLogService(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChangeLogService());
  }
}
