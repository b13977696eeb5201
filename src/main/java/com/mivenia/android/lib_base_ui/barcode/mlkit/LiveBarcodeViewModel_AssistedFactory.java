/*
 * Builds LiveBarcodeViewModel instances for a caller-supplied SavedStateHandle, pairing each with
 * the injected application.
 */
package com.mivenia.android.lib_base_ui.barcode.mlkit;

import androidx.lifecycle.SavedStateHandle;

import com.mivenia.android.lib_base_ui.BaseUIApplication;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LiveBarcodeViewModel_AssistedFactory implements LiveBarcodeViewModel.Factory {
  private final Provider<BaseUIApplication> application;

  @Inject
  public LiveBarcodeViewModel_AssistedFactory(Provider<BaseUIApplication> application) {
    this.application = application;
  }

  @Override
  public LiveBarcodeViewModel create(SavedStateHandle handle) {
    // The application is read from the provider on each create call, not once when this factory is
    // built.
    return new LiveBarcodeViewModel(application.get(), handle);
  }
}
