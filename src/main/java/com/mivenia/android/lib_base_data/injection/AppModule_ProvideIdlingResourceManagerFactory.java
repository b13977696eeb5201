/*
 * Dagger factory for the IdlingResourceManager binding; get() delegates to
 * AppModule.provideIdlingResourceManager, which returns IdlingResourceManager.getInstance().
 */
package com.mivenia.android.lib_base_data.injection;

import com.mivenia.android.lib_base_data.test.IdlingResourceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideIdlingResourceManagerFactory implements Factory<IdlingResourceManager> {
   private final AppModule module;

   public AppModule_ProvideIdlingResourceManagerFactory(AppModule module) {
      this.module = module;
   }

   @Override
   public IdlingResourceManager get() {
      return provideIdlingResourceManager(this.module);
   }

   /**
    * Pairs a new factory with the module instance whose provider it will call on every get().
    */
   public static AppModule_ProvideIdlingResourceManagerFactory create(AppModule module) {
      return new AppModule_ProvideIdlingResourceManagerFactory(module);
   }

   /**
    * Rejects a null manager with a NullPointerException via checkNotNullFromProvides.
    */
   public static IdlingResourceManager provideIdlingResourceManager(AppModule instance) {
      return Preconditions.checkNotNullFromProvides(instance.provideIdlingResourceManager());
   }
}
