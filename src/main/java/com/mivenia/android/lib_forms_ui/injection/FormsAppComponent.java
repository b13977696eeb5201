/*
 * Singleton Dagger component that puts the forms bindings together with the base UI, network,
 * data, session, analytics and view-model modules. The inject methods fill @Inject members of the
 * named classes. The two accessors expose the multi-select dispatcher and the view-model factory.
 */
package com.mivenia.android.lib_forms_ui.injection;

import com.mivenia.android.lib_analytics.injection.AnalyticsAppModule;
import com.mivenia.android.lib_analytics.injection.FirebaseModule;
import com.mivenia.android.lib_base_data.injection.DataModule;
import com.mivenia.android.lib_base_data.injection.NetModule;
import com.mivenia.android.lib_base_data.injection.module.SessionManagerModule;
import com.mivenia.android.lib_base_ui.injection.UIAppComponent;
import com.mivenia.android.lib_base_ui.injection.UIAppModule;
import com.mivenia.android.lib_base_ui.injection.module.ViewModelAssistedFactoriesModule;
import com.mivenia.android.lib_base_ui.injection.module.ViewModelModule;
import com.mivenia.android.lib_forms_ui.fields.CheckboxDialogFragment;
import com.mivenia.android.lib_forms_ui.fields.relationship.lookupdialog.LookupDialogBase;
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectFieldLayout;
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectFragmentViewModel;
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi.MultiSelectFragmentDispatcher;
import com.mivenia.android.lib_forms_ui.forms.FormAdapter;
import com.mivenia.android.lib_forms_ui.forms.FormFragment;
import com.mivenia.android.lib_forms_ui.print.FormPrintActivity;

import dagger.Component;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@Singleton
@Component(
        modules = {FormsAppModule.class,
                UIAppModule.class,
                NetModule.class,
                DataModule.class,
                RepositoryModule.class,
                SessionManagerModule.class,
                ViewModelModule.class,
                DispatcherModule.class,
                FirebaseModule.class,
                AnalyticsAppModule.class,
                FormsViewModelAssistedFactoriesModule.class,
                ViewModelAssistedFactoriesModule.class}
)

public abstract interface FormsAppComponent extends UIAppComponent {

        // Dagger member injection goes by the declared parameter type. A subclass passed in gets
        // only the members declared on FormFragment and its supertypes, not its own.
        void inject(@NotNull FormFragment formFragment);
        void inject(@NotNull FormAdapter formAdapter);
        void inject(@NotNull FormPrintActivity formPrintActivity);
        void inject(@NotNull LookupDialogBase lookupDialogBase);
        void inject(@NotNull CheckboxDialogFragment checkboxDialogFragment);
        void inject(@NotNull MultiSelectFieldLayout multiSelectFieldLayout);


        // The provider for this dispatcher carries Singleton scope, so repeated calls on one
        // component return the same instance.
        @NotNull
        MultiSelectFragmentDispatcher getMultiSelectDispatcher();

        // Returns the factory bound in AssistedInject_FormsViewModelAssistedFactoriesModule.
        @NotNull
        MultiSelectFragmentViewModel.Factory getMultiSelectFragmentViewModelFactory();
}
