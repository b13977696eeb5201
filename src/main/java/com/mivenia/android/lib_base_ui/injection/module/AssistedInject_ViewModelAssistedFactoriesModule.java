/*
 * Binds LiveBarcodeViewModel.Factory to its assisted-inject implementation so the component can
 * hand out that factory.
 */
package com.mivenia.android.lib_base_ui.injection.module;

import com.mivenia.android.lib_base_ui.barcode.mlkit.LiveBarcodeViewModel;
import com.mivenia.android.lib_base_ui.barcode.mlkit.LiveBarcodeViewModel_AssistedFactory;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AssistedInject_ViewModelAssistedFactoriesModule {

    private AssistedInject_ViewModelAssistedFactoriesModule() {
    }

    @Binds
    abstract LiveBarcodeViewModel.Factory bind_com_mivenia_android_lib_base_ui_barcode_mlkit_LiveBarcodeViewModel(LiveBarcodeViewModel_AssistedFactory impl);
}
