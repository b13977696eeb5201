/*
 * Dagger factory for RecordSyncUtils; each get() makes AppModule construct a new
 * RecordSyncUtilsImpl, so reuse of one instance relies on the binding's @Singleton scope, recorded
 * in @ScopeMetadata, rather than on this class.
 */
package com.mivenia.android.lib_base_data.injection;

import com.mivenia.android.lib_base_data.offline.RecordSyncUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideOfflineUtilsFactory implements Factory<RecordSyncUtils> {
   private final AppModule module;

   public AppModule_ProvideOfflineUtilsFactory(AppModule module) {
      this.module = module;
   }

   @Override
   public RecordSyncUtils get() {
      return provideOfflineUtils(this.module);
   }

   public static AppModule_ProvideOfflineUtilsFactory create(AppModule module) {
      return new AppModule_ProvideOfflineUtilsFactory(module);
   }

   /**
    * Null check on the module's result, raising NullPointerException on null.
    */
   public static RecordSyncUtils provideOfflineUtils(AppModule instance) {
      return Preconditions.checkNotNullFromProvides(instance.provideOfflineUtils());
   }
}
