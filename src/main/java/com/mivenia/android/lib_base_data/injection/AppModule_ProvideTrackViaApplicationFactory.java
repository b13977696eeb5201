/*
 * Dagger factory exposing the BaseDataApplication that AppModule was constructed with; get()
 * returns that stored object each time, so every call yields the same instance.
 */
package com.mivenia.android.lib_base_data.injection;

import com.mivenia.android.lib_base_data.BaseDataApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideTrackViaApplicationFactory implements Factory<BaseDataApplication> {
   private final AppModule module;

   public AppModule_ProvideTrackViaApplicationFactory(AppModule module) {
      this.module = module;
   }

   @Override
   public BaseDataApplication get() {
      return provideTrackViaApplication(this.module);
   }

   public static AppModule_ProvideTrackViaApplicationFactory create(AppModule module) {
      return new AppModule_ProvideTrackViaApplicationFactory(module);
   }

   /**
    * checkNotNullFromProvides is where a module built with a null application fails, with a
    * NullPointerException, at the first request.
    */
   public static BaseDataApplication provideTrackViaApplication(AppModule instance) {
      return Preconditions.checkNotNullFromProvides(instance.provideTrackViaApplication());
   }
}
