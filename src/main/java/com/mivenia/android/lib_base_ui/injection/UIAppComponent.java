/*
 * Declares the application-wide singleton Dagger graph for the UI layer, built from UIAppModule,
 * the data-layer network, data, use-case, session and coordinator modules, and the view-model
 * modules. Each inject method fills the @Inject members of an object that the app or Android
 * creates itself, such as activities, fragments, dialogs and helpers, and those fields stay unset
 * until the matching call runs. The getters give singletons such as the script engine, Gson and
 * the app context to code that holds only the component. Because it extends AppComponent, it can
 * stand wherever the data layer's component is expected.
 */
package com.mivenia.android.lib_base_ui.injection;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;
import com.mivenia.android.lib_base_data.injection.AppComponent;
import com.mivenia.android.lib_base_data.injection.DataModule;
import com.mivenia.android.lib_base_data.injection.NetModule;
import com.mivenia.android.lib_base_data.injection.module.CoordinatorModule;
import com.mivenia.android.lib_base_data.injection.module.SessionManagerModule;
import com.mivenia.android.lib_base_data.injection.module.UseCaseModule;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_ui.BaseUIApplication;
import com.mivenia.android.lib_base_ui.activity.AbstractCrudActivity;
import com.mivenia.android.lib_base_ui.activity.AbstractDispatchActivity;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.lib_base_ui.barcode.mlkit.LiveBarcodeScanningDialogFragment;
import com.mivenia.android.lib_base_ui.barcode.mlkit.LiveBarcodeViewModel;
import com.mivenia.android.lib_base_ui.environmentDialog.EnvironmentPickerDialogFragment;
import com.mivenia.android.lib_base_ui.fragment.BaseFragment;
import com.mivenia.android.lib_base_ui.fragment.BaseMVVMDialog;
import com.mivenia.android.lib_base_ui.injection.module.ViewModelAssistedFactoriesModule;
import com.mivenia.android.lib_base_ui.injection.module.ViewModelModule;
import com.mivenia.android.lib_base_ui.managers.ThumbnailDownloadManager;
import com.mivenia.android.lib_base_ui.mvi.BaseMviActivity;
import com.mivenia.android.lib_base_ui.mvi.BaseMviDialogFragment;
import com.mivenia.android.lib_base_ui.mvi.BaseMviFragment;
import com.mivenia.android.lib_base_ui.mvi.BaseMviViewModel;
import com.mivenia.android.lib_base_ui.mvi.MviAction;
import com.mivenia.android.lib_base_ui.mvi.MviIntent;
import com.mivenia.android.lib_base_ui.mvi.MviResult;
import com.mivenia.android.lib_base_ui.mvi.MviViewState;
import com.mivenia.android.lib_base_ui.mvvm.BaseViewModel;
import com.mivenia.android.lib_base_ui.scripting.ScriptEngineVersionManager;
import com.mivenia.android.lib_base_ui.service.flows.FlowService;
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptEngine;
import com.mivenia.android.lib_base_ui.share.ShareDialogFragment;
import com.mivenia.android.lib_base_ui.util.UploadHelper;
import com.mivenia.android.lib_base_ui.widgets.ViewLoadDialogFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {UIAppModule.class, NetModule.class, DataModule.class,
        ViewModelModule.class, ViewModelAssistedFactoriesModule.class, UseCaseModule.class, SessionManagerModule.class, CoordinatorModule.class})
public interface UIAppComponent extends AppComponent {

    // Members injection follows the declared parameter type, so a subclass passed here gets only
    // the @Inject fields of BaseActivity and its supertypes, not fields the subclass adds.
    void inject(BaseActivity activity);

    void inject(BaseFragment fragment);

    void inject(ThumbnailDownloadManager upload);

    void inject(FlowService upload);

    void inject(ScriptEngineVersionManager upload);

    void inject(UploadHelper upload);

    void inject(ShareDialogFragment shareDialogFragment);

    void inject(ViewLoadDialogFragment viewLoadDialogFragment);

    void inject(LiveBarcodeScanningDialogFragment liveBarcodeDialogFragment);

    void inject(AbstractCrudActivity abstractCrudActivity);

    void inject(AbstractDispatchActivity abstractDispatchActivity);

    // The type arguments are fixed, so a dialog declared with narrower arguments is not assignable
    // here without a raw or unchecked cast.
    void inject(BaseMVVMDialog<ViewDataBinding, BaseViewModel> dialog);

    void inject(EnvironmentPickerDialogFragment environmentPickerDialogFragment);

    void inject(BaseMviActivity activity);

    void inject(BaseMviDialogFragment<ViewDataBinding, MviIntent, MviAction, MviResult, MviViewState, BaseMviViewModel<MviResult, MviAction, MviViewState>> mviBaseDialogFragment);

    void inject(BaseMviFragment<ViewDataBinding, MviIntent, MviAction, MviResult, MviViewState, BaseMviViewModel<MviResult, MviAction, MviViewState>> fragment);

    // Returns the singleton from UIAppModule, which is the engine taken from
    // BaseUIApplication.getScriptEngine(), and gives the same object on every call to one
    // component.
    WebViewScriptEngine getWebViewScriptEngine();

    // Resolves to the application passed to the UIAppModule constructor.
    @Override
    BaseUIApplication getTrackViaApplication();

    // Served through AssistedInject_ViewModelAssistedFactoriesModule, which binds this interface
    // to LiveBarcodeViewModel_AssistedFactory.
    LiveBarcodeViewModel.Factory getWorkflowViewModelFactory();

    @Override
    Gson getGson();

    @Override
    Context getAppContext();

    @Override
    TrackViaService getTrackViaService();
}
