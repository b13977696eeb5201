/*
 * Wraps AppModule's XVNotificationManagerInterface provider in a Factory so the object graph can
 * ask for it through get(). The scope metadata marks the binding as a singleton, but the factory
 * itself caches nothing.
 */
package com.mivenia.android.lib_base_data.injection;

import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface;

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
public final class AppModule_ProvideXVNotificationManagerInterfaceFactory implements Factory<XVNotificationManagerInterface> {
  private final AppModule module;

  public AppModule_ProvideXVNotificationManagerInterfaceFactory(AppModule module) {
    this.module = module;
  }

  // Each call reaches the module again, so whether the result is fresh or shared depends on what
  // the module method returns.
  @Override
  public XVNotificationManagerInterface get() {
    return provideXVNotificationManagerInterface(module);
  }

  public static AppModule_ProvideXVNotificationManagerInterfaceFactory create(AppModule module) {
    return new AppModule_ProvideXVNotificationManagerInterfaceFactory(module);
  }

  // A null from the module ends in a NullPointerException here.
  public static XVNotificationManagerInterface provideXVNotificationManagerInterface(
      AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideXVNotificationManagerInterface());
  }
}
