/*
 * Supplies MultiSelectFragmentViewModel_AssistedFactory objects to Dagger. get hands newInstance
 * the two providers themselves, not values taken from them, so the dispatcher and application are
 * only resolved later, each time the assisted factory creates a view model. create just wraps the
 * two providers in a new factory. newInstance can be called directly to build an assisted factory
 * from any pair of providers.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect;

import android.app.Application;

import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi.MultiSelectFragmentDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultiSelectFragmentViewModel_AssistedFactory_Factory implements Factory<MultiSelectFragmentViewModel_AssistedFactory> {
  private final Provider<MultiSelectFragmentDispatcher> dispatcherProvider;

  private final Provider<Application> applicationProvider;

  public MultiSelectFragmentViewModel_AssistedFactory_Factory(
      Provider<MultiSelectFragmentDispatcher> dispatcherProvider,
      Provider<Application> applicationProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MultiSelectFragmentViewModel_AssistedFactory get() {
    // Passing providers rather than their values means no dispatcher is built until a view model
    // is actually requested.
    return newInstance(dispatcherProvider, applicationProvider);
  }

  public static MultiSelectFragmentViewModel_AssistedFactory_Factory create(
      Provider<MultiSelectFragmentDispatcher> dispatcherProvider,
      Provider<Application> applicationProvider) {
    return new MultiSelectFragmentViewModel_AssistedFactory_Factory(dispatcherProvider, applicationProvider);
  }

  public static MultiSelectFragmentViewModel_AssistedFactory newInstance(
      Provider<MultiSelectFragmentDispatcher> dispatcher, Provider<Application> application) {
    return new MultiSelectFragmentViewModel_AssistedFactory(dispatcher, application);
  }
}
