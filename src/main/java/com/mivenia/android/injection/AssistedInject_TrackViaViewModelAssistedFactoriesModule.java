/*
 * Binds the Factory interface of each of thirteen view models to its AssistedInject-generated
 * implementation, so a request for, say, FastStartViewModel.Factory is met by
 * FastStartViewModel_AssistedFactory. The module reaches the component only through the includes
 * list of TrackViaViewModelAssistedFactoriesModule, which the component names. Each generated
 * factory takes its ordinary dependencies from the component and its remaining constructor
 * arguments from whoever calls the factory method. This lets view models that need runtime values
 * still be built by Dagger.
 */
package com.mivenia.android.injection;

import com.mivenia.android.ui.dashboard.tablet.core.DashboardFragmentViewModel;
import com.mivenia.android.ui.dashboard.tablet.core.DashboardFragmentViewModel_AssistedFactory;
import com.mivenia.android.ui.dashboard.tablet.shortcutDialog.ShortcutDialogViewModel;
import com.mivenia.android.ui.dashboard.tablet.shortcutDialog.ShortcutDialogViewModel_AssistedFactory;
import com.mivenia.android.ui.discovery.grid.TapAndHoldViewModel;
import com.mivenia.android.ui.discovery.grid.TapAndHoldViewModel_AssistedFactory;
import com.mivenia.android.ui.faststart.FastStartViewModel;
import com.mivenia.android.ui.faststart.FastStartViewModel_AssistedFactory;
import com.mivenia.android.ui.faststart.form.FastStartFormViewModel;
import com.mivenia.android.ui.faststart.form.FastStartFormViewModel_AssistedFactory;
import com.mivenia.android.ui.faststart.list.FastStartListViewModel;
import com.mivenia.android.ui.faststart.list.FastStartListViewModel_AssistedFactory;
import com.mivenia.android.ui.faststart.loading.FastStartLoadingViewModel;
import com.mivenia.android.ui.faststart.loading.FastStartLoadingViewModel_AssistedFactory;
import com.mivenia.android.ui.faststart.location.FastChooseLocationViewModel;
import com.mivenia.android.ui.faststart.location.FastChooseLocationViewModel_AssistedFactory;
import com.mivenia.android.ui.faststart.upload.FastStartUploadViewModel;
import com.mivenia.android.ui.faststart.upload.FastStartUploadViewModel_AssistedFactory;
import com.mivenia.android.ui.navigation.helpHub.selection.HelpHubSelectionViewModel;
import com.mivenia.android.ui.navigation.helpHub.selection.HelpHubSelectionViewModel_AssistedFactory;
import com.mivenia.android.ui.navigation.sandbox.entitySelection.SandboxEntitySelectionViewModel;
import com.mivenia.android.ui.navigation.sandbox.entitySelection.SandboxEntitySelectionViewModel_AssistedFactory;
import com.mivenia.android.ui.navigation.sandbox.filter.SandboxFilterSelectionViewModel;
import com.mivenia.android.ui.navigation.sandbox.filter.SandboxFilterSelectionViewModel_AssistedFactory;
import com.mivenia.android.ui.navigation.sandbox.selection.SandboxSelectionViewModel;
import com.mivenia.android.ui.navigation.sandbox.selection.SandboxSelectionViewModel_AssistedFactory;

import dagger.Binds;

@dagger.Module
public abstract class AssistedInject_TrackViaViewModelAssistedFactoriesModule {
  private AssistedInject_TrackViaViewModelAssistedFactoriesModule() {}

  @Binds
  abstract DashboardFragmentViewModel.Factory bind_com_mivenia_android_ui_dashboard_tablet_core_DashboardFragmentViewModel(
      DashboardFragmentViewModel_AssistedFactory factory);

  /**
   * The long method names embed each view model's package and class so no two bindings share a
   * name; Dagger does not use the names themselves.
   */
  @Binds
  abstract ShortcutDialogViewModel.Factory bind_com_mivenia_android_ui_dashboard_tablet_shortcutDialog_ShortcutDialogViewModel(
      ShortcutDialogViewModel_AssistedFactory factory);

  @Binds
  abstract TapAndHoldViewModel.Factory bind_com_mivenia_android_ui_discovery_grid_TapAndHoldViewModel(
      TapAndHoldViewModel_AssistedFactory factory);

  /**
   * The next six bindings cover the fast-start screens; removing any one makes each component
   * getter or injection point that asks for that Factory fail to build with a missing binding.
   */
  @Binds
  abstract FastStartViewModel.Factory bind_com_mivenia_android_ui_faststart_FastStartViewModel(
      FastStartViewModel_AssistedFactory factory);

  @Binds
  abstract FastStartFormViewModel.Factory bind_com_mivenia_android_ui_faststart_form_FastStartFormViewModel(
      FastStartFormViewModel_AssistedFactory factory);

  @Binds
  abstract FastStartListViewModel.Factory bind_com_mivenia_android_ui_faststart_list_FastStartListViewModel(
      FastStartListViewModel_AssistedFactory factory);

  @Binds
  abstract FastStartLoadingViewModel.Factory bind_com_mivenia_android_ui_faststart_loading_FastStartLoadingViewModel(
      FastStartLoadingViewModel_AssistedFactory factory);

  @Binds
  abstract FastChooseLocationViewModel.Factory bind_com_mivenia_android_ui_faststart_location_FastChooseLocationViewModel(
      FastChooseLocationViewModel_AssistedFactory factory);

  @Binds
  abstract FastStartUploadViewModel.Factory bind_com_mivenia_android_ui_faststart_upload_FastStartUploadViewModel(
      FastStartUploadViewModel_AssistedFactory factory);

  /**
   * Backs getHelpHubSelectionFactory on the component.
   */
  @Binds
  abstract HelpHubSelectionViewModel.Factory bind_com_mivenia_android_ui_navigation_helpHub_selection_HelpHubSelectionViewModel(
      HelpHubSelectionViewModel_AssistedFactory factory);

  /**
   * The three sandbox bindings back getSandboxEntitySelectionFactory,
   * getSandboxFilterSelectionFactory and getSandboxSelectionFactory on TrackViaAppComponent.
   */
  @Binds
  abstract SandboxEntitySelectionViewModel.Factory bind_com_mivenia_android_ui_navigation_sandbox_entitySelection_SandboxEntitySelectionViewModel(
      SandboxEntitySelectionViewModel_AssistedFactory factory);

  @Binds
  abstract SandboxFilterSelectionViewModel.Factory bind_com_mivenia_android_ui_navigation_sandbox_filter_SandboxFilterSelectionViewModel(
      SandboxFilterSelectionViewModel_AssistedFactory factory);

  @Binds
  abstract SandboxSelectionViewModel.Factory bind_com_mivenia_android_ui_navigation_sandbox_selection_SandboxSelectionViewModel(
      SandboxSelectionViewModel_AssistedFactory factory);
}
