/*
 * Builds MultiSelectFragmentViewModel instances that need a SavedStateHandle at creation time. The
 * caller passes the handle in, while the dispatcher and application come from injected providers
 * and are fetched anew on each create call, so one factory can serve many view models.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi.MultiSelectFragmentDispatcher;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MultiSelectFragmentViewModel_AssistedFactory implements MultiSelectFragmentViewModel.Factory {
  private final Provider<MultiSelectFragmentDispatcher> dispatcher;

  private final Provider<Application> application;

  @Inject
  public MultiSelectFragmentViewModel_AssistedFactory(Provider<MultiSelectFragmentDispatcher> dispatcher,
      Provider<Application> application) {
    this.dispatcher = dispatcher;
    this.application = application;
  }

  @Override
  public MultiSelectFragmentViewModel create(SavedStateHandle handle) {
    return new MultiSelectFragmentViewModel(dispatcher.get(), handle, application.get());
  }
}
