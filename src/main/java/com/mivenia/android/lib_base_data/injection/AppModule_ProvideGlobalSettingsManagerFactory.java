/*
 * Dagger factory for GlobalSettingsManager from AppModule; each get() calls
 * provideGlobalSettingsManager on the held module, and this class keeps no instance of its own.
 */
package com.mivenia.android.lib_base_data.injection;

import com.mivenia.android.lib_base_data.auth.GlobalSettingsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideGlobalSettingsManagerFactory implements Factory<GlobalSettingsManager> {
   private final AppModule module;

   public AppModule_ProvideGlobalSettingsManagerFactory(AppModule module) {
      this.module = module;
   }

   @Override
   public GlobalSettingsManager get() {
      return provideGlobalSettingsManager(this.module);
   }

   public static AppModule_ProvideGlobalSettingsManagerFactory create(AppModule module) {
      return new AppModule_ProvideGlobalSettingsManagerFactory(module);
   }

   /**
    * Static entry point used by get(); a null from the module method becomes a
    * NullPointerException instead of reaching the graph.
    */
   public static GlobalSettingsManager provideGlobalSettingsManager(AppModule instance) {
      return Preconditions.checkNotNullFromProvides(instance.provideGlobalSettingsManager());
   }
}
