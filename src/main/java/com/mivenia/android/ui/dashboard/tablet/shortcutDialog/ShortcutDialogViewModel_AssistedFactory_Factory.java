/*
 * Supplies the shortcut dialog's assisted view model factory for Dagger. It keeps an application
 * provider and a dispatcher provider and passes the providers themselves into the factory's
 * constructor. create builds this factory from the two providers, and get() builds a new assisted
 * factory on every call. Both dependencies are resolved later, once per view model created.
 */
package com.mivenia.android.ui.dashboard.tablet.shortcutDialog;

import com.mivenia.android.TrackViaApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShortcutDialogViewModel_AssistedFactory_Factory implements Factory<ShortcutDialogViewModel_AssistedFactory> {
  private final Provider<TrackViaApplication> appProvider;

  private final Provider<ShortcutDialogDispatcher> dispatcherProvider;

  public ShortcutDialogViewModel_AssistedFactory_Factory(Provider<TrackViaApplication> appProvider,
      Provider<ShortcutDialogDispatcher> dispatcherProvider) {
    this.appProvider = appProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ShortcutDialogViewModel_AssistedFactory get() {
    // Passing providers instead of values defers resolution, so each view model built by the
    // assisted factory gets a dispatcher freshly obtained from the dispatcher provider.
    return newInstance(appProvider, dispatcherProvider);
  }

  public static ShortcutDialogViewModel_AssistedFactory_Factory create(
      Provider<TrackViaApplication> appProvider,
      Provider<ShortcutDialogDispatcher> dispatcherProvider) {
    return new ShortcutDialogViewModel_AssistedFactory_Factory(appProvider, dispatcherProvider);
  }

  public static ShortcutDialogViewModel_AssistedFactory newInstance(
      Provider<TrackViaApplication> appProvider,
      Provider<ShortcutDialogDispatcher> dispatcherProvider) {
    return new ShortcutDialogViewModel_AssistedFactory(appProvider, dispatcherProvider);
  }
}
