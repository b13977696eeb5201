/*
 * Injection factory that produces LiveBarcodeViewModel_AssistedFactory objects from an application
 * provider; get on an instance and the static newInstance both end in the same constructor, while
 * create only wraps the provider for later get calls.
 */
package com.mivenia.android.lib_base_ui.barcode.mlkit;

import com.mivenia.android.lib_base_ui.BaseUIApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveBarcodeViewModel_AssistedFactory_Factory implements Factory<LiveBarcodeViewModel_AssistedFactory> {
  private final Provider<BaseUIApplication> applicationProvider;

  public LiveBarcodeViewModel_AssistedFactory_Factory(
      Provider<BaseUIApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LiveBarcodeViewModel_AssistedFactory get() {
    // Each call returns a new assisted factory, but all of them share this one provider.
    return newInstance(applicationProvider);
  }

  public static LiveBarcodeViewModel_AssistedFactory_Factory create(
      Provider<BaseUIApplication> applicationProvider) {
    return new LiveBarcodeViewModel_AssistedFactory_Factory(applicationProvider);
  }

  public static LiveBarcodeViewModel_AssistedFactory newInstance(
      Provider<BaseUIApplication> application) {
    return new LiveBarcodeViewModel_AssistedFactory(application);
  }
}
