/*
 * Supplies the assisted view model factory for Dagger. It holds a dispatcher provider and an
 * application provider and hands those providers, not their values, to the factory's constructor.
 * create builds this factory from the two providers, and get() builds a new assisted factory each
 * time it is called. Nothing is resolved here; resolution waits until the assisted factory's
 * create runs.
 */
package com.mivenia.android.ui.dashboard.tablet.core;

import com.mivenia.android.TrackViaApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DashboardFragmentViewModel_AssistedFactory_Factory implements Factory<DashboardFragmentViewModel_AssistedFactory> {
  private final Provider<DashboardFragmentDispatcher> dispatcherProvider;

  private final Provider<TrackViaApplication> applicationProvider;

  public DashboardFragmentViewModel_AssistedFactory_Factory(
      Provider<DashboardFragmentDispatcher> dispatcherProvider,
      Provider<TrackViaApplication> applicationProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DashboardFragmentViewModel_AssistedFactory get() {
    // The providers themselves are passed on, so the dispatcher and application are fetched later,
    // once for every view model the assisted factory creates.
    return newInstance(dispatcherProvider, applicationProvider);
  }

  public static DashboardFragmentViewModel_AssistedFactory_Factory create(
      Provider<DashboardFragmentDispatcher> dispatcherProvider,
      Provider<TrackViaApplication> applicationProvider) {
    return new DashboardFragmentViewModel_AssistedFactory_Factory(dispatcherProvider, applicationProvider);
  }

  public static DashboardFragmentViewModel_AssistedFactory newInstance(
      Provider<DashboardFragmentDispatcher> dispatcherProvider,
      Provider<TrackViaApplication> applicationProvider) {
    return new DashboardFragmentViewModel_AssistedFactory(dispatcherProvider, applicationProvider);
  }
}
