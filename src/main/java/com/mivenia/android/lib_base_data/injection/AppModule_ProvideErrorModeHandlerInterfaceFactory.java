/*
 * Dagger factory for the ErrorModeHandlerInterface binding from AppModule; get and the static
 * provide method both call the module method on the held module, with no caching of their own.
 */
package com.mivenia.android.lib_base_data.injection;

import com.mivenia.android.lib_base_data.network.exception.ErrorModeHandlerInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideErrorModeHandlerInterfaceFactory implements Factory<ErrorModeHandlerInterface> {
   private final AppModule module;

   public AppModule_ProvideErrorModeHandlerInterfaceFactory(AppModule module) {
      this.module = module;
   }

   @Override
   public ErrorModeHandlerInterface get() {
      return provideErrorModeHandlerInterface(this.module);
   }

   public static AppModule_ProvideErrorModeHandlerInterfaceFactory create(AppModule module) {
      return new AppModule_ProvideErrorModeHandlerInterfaceFactory(module);
   }

   public static ErrorModeHandlerInterface provideErrorModeHandlerInterface(AppModule instance) {
      return Preconditions.checkNotNullFromProvides(instance.provideErrorModeHandlerInterface());
   }
}
