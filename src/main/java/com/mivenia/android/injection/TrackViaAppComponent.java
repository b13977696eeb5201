/*
 * Defines the singleton-scoped Dagger component for the application: Dagger generates
 * DaggerTrackViaAppComponent from this interface and the listed modules, and TrackViaInjector
 * builds one instance of it. Because it extends UIAppComponent and FormsAppComponent, that one
 * instance also serves code in the base UI and forms libraries that only knows those interfaces.
 * Each void inject method fills the @Inject members of an object created outside Dagger, and the
 * getters hand out the view model factories bound in the assisted-factories module. @Singleton
 * bindings, such as the application from TrackViaModule, are created once per component instance
 * and shared by every injected target.
 */
package com.mivenia.android.injection;

import com.mivenia.android.TrackViaApplication;
import com.mivenia.android.lib_analytics.injection.AnalyticsAppModule;
import com.mivenia.android.lib_analytics.injection.FirebaseModule;
import com.mivenia.android.lib_base_data.injection.AppModule;
import com.mivenia.android.lib_base_data.injection.DataModule;
import com.mivenia.android.lib_base_data.injection.NetModule;
import com.mivenia.android.lib_base_data.injection.UseCaseModule;
import com.mivenia.android.lib_base_data.injection.module.CoordinatorModule;
import com.mivenia.android.lib_base_data.injection.module.SessionManagerModule;
import com.mivenia.android.lib_base_ui.activity.AbstractDispatchActivity;
import com.mivenia.android.lib_base_ui.environmentDialog.EnvironmentPickerDialogFragment;
import com.mivenia.android.lib_base_ui.injection.UIAppComponent;
import com.mivenia.android.lib_base_ui.injection.UIAppModule;
import com.mivenia.android.lib_base_ui.injection.module.ViewModelAssistedFactoriesModule;
import com.mivenia.android.lib_forms_ui.fields.CheckboxDialogFragment;
import com.mivenia.android.lib_forms_ui.fields.relationship.lookupdialog.LookupDialogBase;
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectFieldLayout;
import com.mivenia.android.lib_forms_ui.forms.FormAdapter;
import com.mivenia.android.lib_forms_ui.forms.FormFragment;
import com.mivenia.android.lib_forms_ui.injection.FormsAppComponent;
import com.mivenia.android.lib_forms_ui.injection.FormsAppModule;
import com.mivenia.android.lib_forms_ui.injection.FormsViewModelAssistedFactoriesModule;
import com.mivenia.android.lib_forms_ui.injection.RepositoryModule;
import com.mivenia.android.lib_forms_ui.print.FormPrintActivity;
import com.mivenia.android.ui.MainActivity;
import com.mivenia.android.ui.dashboard.tablet.DashboardFragment;
import com.mivenia.android.ui.dashboard.tablet.core.DashboardFragmentViewModel;
import com.mivenia.android.ui.dashboard.tablet.shortcutDialog.ShortcutDialogViewModel;
import com.mivenia.android.ui.discovery.grid.TapAndHoldViewModel;
import com.mivenia.android.ui.dispatch.DispatchActivity;
import com.mivenia.android.ui.faststart.FastStartViewModel;
import com.mivenia.android.ui.faststart.form.FastStartFormViewModel;
import com.mivenia.android.ui.faststart.list.FastStartListViewModel;
import com.mivenia.android.ui.faststart.loading.FastStartLoadingFragment;
import com.mivenia.android.ui.faststart.loading.FastStartLoadingViewModel;
import com.mivenia.android.ui.faststart.location.FastChooseLocationViewModel;
import com.mivenia.android.ui.faststart.upload.FastStartUploadViewModel;
import com.mivenia.android.ui.forms.FormActivity;
import com.mivenia.android.ui.login.LoginSwitchActivity;
import com.mivenia.android.ui.login.ResetPasswordActivity;
import com.mivenia.android.ui.login.SwitchAccountActivity;
import com.mivenia.android.ui.login.view.LoginActivity;
import com.mivenia.android.ui.misc.DeepLinkActivity;
import com.mivenia.android.ui.navigation.NavigationDrawerFragment;
import com.mivenia.android.ui.navigation.helpHub.selection.HelpHubSelectionViewModel;
import com.mivenia.android.ui.navigation.sandbox.entitySelection.SandboxEntitySelectionFragment;
import com.mivenia.android.ui.navigation.sandbox.entitySelection.SandboxEntitySelectionViewModel;
import com.mivenia.android.ui.navigation.sandbox.filter.SandboxFilterSelectionDialogFragment;
import com.mivenia.android.ui.navigation.sandbox.filter.SandboxFilterSelectionFragment;
import com.mivenia.android.ui.navigation.sandbox.filter.SandboxFilterSelectionViewModel;
import com.mivenia.android.ui.navigation.sandbox.selection.SandboxSelectionFragment;
import com.mivenia.android.ui.navigation.sandbox.selection.SandboxSelectionViewModel;
import com.mivenia.android.ui.sea.AccountsDialog;
import com.mivenia.android.ui.settings.SettingsActivity;
import com.mivenia.android.ui.signup.SignUpActivity;
import com.mivenia.android.ui.sync.SyncStatusActivity;
import com.mivenia.android.ui.sync.status.SyncStatusBaseFragment;
import com.mivenia.android.ui.sync.status.detailPopup.CachedResourceMetaDataSyncDetailDialog;
import com.mivenia.android.ui.sync.status.detailPopup.ChangeLogSyncDetailDialog;
import com.mivenia.android.ui.sync.status.error.SyncStatusErrorFragment;
import com.mivenia.android.ui.sync.status.overview.SyncStatusOverviewFragment;
import com.mivenia.android.ui.tags.nfc.NfcWriteActivity;
import com.mivenia.android.ui.view.ViewActivity;
import com.mivenia.android.ui.flow.FlowActivity;
import com.mivenia.android.ui.view.grid.GridViewAdapter;
import com.mivenia.android.ui.view.grid.card.CardViewAdapter;
import com.mivenia.android.ui.view.grid.fragment.GridViewFragment;
import com.mivenia.android.ui.view.grid.lane.LaneViewFragment;
import com.mivenia.android.ui.view.grid.scheduler.SchedulerFragment;
import com.mivenia.android.ui.welcome.IntroSliderActivity;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Main component of the application, extending the UI and forms components.
 */
@Singleton
@Component(
        modules = {
                AnalyticsAppModule.class,
                FormsAppModule.class,
                UIAppModule.class,
                AppModule.class,
                TrackViaModule.class,
                NetModule.class,
                UseCaseModule.class,
                DataModule.class,
                com.mivenia.android.lib_base_ui.injection.module.ViewModelModule.class,
                ViewModelModule.class,
                TrackViaViewModelModule.class,
                com.mivenia.android.lib_base_data.injection.module.UseCaseModule.class,
                ViewModelModule.class,
                RepositoryModule.class,
                SessionManagerModule.class,
                CoordinatorModule.class,
                FirebaseModule.class,
                ViewModelAssistedFactoriesModule.class,
                TrackViaViewModelAssistedFactoriesModule.class,
                FormsViewModelAssistedFactoriesModule.class,
        }
)
public interface TrackViaAppComponent extends UIAppComponent, FormsAppComponent {

    // targets declared by the UI and forms components
    @Override
    void inject(AbstractDispatchActivity target);

    // Each @Override restates a method inherited from UIAppComponent or FormsAppComponent; Dagger
    // implements it here, so those libraries inject their own classes through this component's
    // full binding graph.
    @Override
    void inject(EnvironmentPickerDialogFragment target);

    @Override
    void inject(CheckboxDialogFragment target);

    @Override
    void inject(LookupDialogBase target);

    @Override
    void inject(MultiSelectFieldLayout target);

    @Override
    void inject(FormAdapter target);

    // Members injection follows the declared parameter type, so a subclass passed here gets only
    // the members this type and its supertypes declare; a subclass with its own @Inject fields
    // needs its own inject method.
    @Override
    void inject(FormFragment target);

    @Override
    void inject(FormPrintActivity target);

    // activity UI components
    void inject(DispatchActivity target);

    // The target's injected fields keep their Java defaults, null for references, until the
    // matching inject call has run, so the caller must make that call before reading them.
    void inject(LoginActivity target);

    void inject(LoginSwitchActivity target);

    void inject(ResetPasswordActivity target);

    void inject(SwitchAccountActivity target);

    void inject(FormActivity target);

    void inject(DeepLinkActivity target);

    void inject(MainActivity target);

    void inject(NfcWriteActivity target);

    void inject(SignUpActivity target);

    void inject(ViewActivity target);

    void inject(FlowActivity target);

    void inject(SettingsActivity target);

    void inject(SyncStatusActivity target);

    void inject( IntroSliderActivity target);

    // fragment UI components
    void inject(DashboardFragment target);

    // Fragment targets work the same way; the overload is chosen at compile time from the
    // argument's static type, so casting a fragment to a base type changes which members get
    // filled.
    void inject(FastStartLoadingFragment target);

    void inject(NavigationDrawerFragment target);

    void inject(SandboxEntitySelectionFragment target);

    void inject(SandboxFilterSelectionFragment target);

    void inject(SandboxSelectionFragment target);

    void inject(SyncStatusBaseFragment target);

    void inject(SyncStatusErrorFragment target);

    void inject(SyncStatusOverviewFragment target);

    void inject(GridViewFragment target);

    void inject(LaneViewFragment target);

    void inject(SchedulerFragment target);

    // adapters
    void inject(GridViewAdapter target);

    // Adapters are constructed by application code, so their owner must call this after creating
    // one for its injected fields to be set.
    void inject(CardViewAdapter target);

    // dialogs
    void inject(SandboxFilterSelectionDialogFragment target);

    // Dialog fragments are injected like other fragments, by an explicit call with the dialog
    // instance as the argument.
    void inject(AccountsDialog Target);

    void inject(CachedResourceMetaDataSyncDetailDialog target);

    void inject(ChangeLogSyncDetailDialog target);

    // Returns the application bound by TrackViaModule.provideTrackViaApplication; that binding is
    // @Singleton, so each call on the same component yields the same object, the one passed to
    // TrackViaModule's constructor.
    @Override
    TrackViaApplication getTrackViaApplication();

    // ViewModel getters
    HelpHubSelectionViewModel.Factory getHelpHubSelectionFactory();
    // Like the getter above, this and the following getters return the implementation that
    // AssistedInject_TrackViaViewModelAssistedFactoriesModule binds to that Factory interface;
    // callers then pass runtime arguments to the factory to get a view model.
    SandboxEntitySelectionViewModel.Factory getSandboxEntitySelectionFactory();
    SandboxFilterSelectionViewModel.Factory getSandboxFilterSelectionFactory();
    SandboxSelectionViewModel.Factory getSandboxSelectionFactory();
    ShortcutDialogViewModel.Factory getShortcutViewModelFactory();
    TapAndHoldViewModel.Factory getTapAndHoldFactory();
    DashboardFragmentViewModel.Factory getDashboardFragmentViewModelFactory();

    // These six getters cover the fast-start screens; each Factory type needs a binding, here from
    // the assisted-factories module, or Dagger reports a missing binding at build time.
    FastStartViewModel.Factory getFastStartFactory();
    FastStartFormViewModel.Factory getFastStartFormFactory();
    FastStartUploadViewModel.Factory getFastStartUploadFactory();
    FastStartLoadingViewModel.Factory getFastStartLoadFactory();
    // Despite names ending in ViewModel, this and the next getter return Factory objects; only the
    // return type decides what Dagger supplies.
    FastStartListViewModel.Factory getFastStartListViewModel();
    FastChooseLocationViewModel.Factory getFastStartLocationViewModel();


}
