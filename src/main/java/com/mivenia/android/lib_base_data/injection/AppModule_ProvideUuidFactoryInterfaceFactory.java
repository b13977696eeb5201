/*
 * Supplies a UuidFactoryInterface from an AppModule on demand. get() forwards to the static
 * provideUuidFactoryInterface, which calls the module's own provider method and rejects a null
 * result.
 */
package com.mivenia.android.lib_base_data.injection;

import com.mivenia.android.lib_base_data.util.UuidFactoryInterface;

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
public final class AppModule_ProvideUuidFactoryInterfaceFactory implements Factory<UuidFactoryInterface> {
  // Module whose provider method is called on every get(); this class keeps no instance of its
  // own.
  private final AppModule module;

  public AppModule_ProvideUuidFactoryInterfaceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UuidFactoryInterface get() {
    return provideUuidFactoryInterface(module);
  }

  public static AppModule_ProvideUuidFactoryInterfaceFactory create(AppModule module) {
    return new AppModule_ProvideUuidFactoryInterfaceFactory(module);
  }

  // Throws NullPointerException if the module returns null, so callers never receive null.
  public static UuidFactoryInterface provideUuidFactoryInterface(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUuidFactoryInterface());
  }
}
