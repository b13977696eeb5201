/*
 * Yields a Realm by asking DataModule, which calls RealmWrapper.INSTANCE.getDefaultInstance() on
 * every request because this binding is unscoped.
 */
package com.mivenia.android.lib_base_data.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.realm.Realm;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideRealmFactory implements Factory<Realm> {
  private final DataModule module;

  public DataModule_ProvideRealmFactory(DataModule module) {
    this.module = module;
  }

  // Each get() makes its own call; no Realm is kept in this factory.
  @Override
  public Realm get() {
    return provideRealm(module);
  }

  public static DataModule_ProvideRealmFactory create(DataModule module) {
    return new DataModule_ProvideRealmFactory(module);
  }

  // A null Realm from the wrapper ends in NullPointerException here instead of reaching the
  // injected class.
  public static Realm provideRealm(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRealm());
  }
}
