/*
 * Supplies the Application to Dagger by calling FormsAppModule.provideApplication on each get().
 */
package com.mivenia.android.lib_forms_ui.injection;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FormsAppModule_ProvideApplicationFactory implements Factory<Application> {
  private final FormsAppModule module;

  public FormsAppModule_ProvideApplicationFactory(FormsAppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static FormsAppModule_ProvideApplicationFactory create(FormsAppModule module) {
    return new FormsAppModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(FormsAppModule module) {
    // A null from the module throws here instead of reaching an injection site.
    return Preconditions.checkNotNullFromProvides(module.provideApplication());
  }
}
