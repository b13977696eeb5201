/*
 * Builds DashboardFragmentViewModel instances that need a SavedStateHandle, which is only known
 * when create is called. The dispatcher and application are injected as providers and are resolved
 * only at creation time.
 */
package com.mivenia.android.ui.dashboard.tablet.core;

import androidx.lifecycle.SavedStateHandle;

import com.mivenia.android.TrackViaApplication;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DashboardFragmentViewModel_AssistedFactory implements DashboardFragmentViewModel.Factory {
    private final Provider<DashboardFragmentDispatcher> dispatcher;
    private final Provider<TrackViaApplication> application;

    @Inject
    public DashboardFragmentViewModel_AssistedFactory(Provider<DashboardFragmentDispatcher> dispatcher, Provider<TrackViaApplication> application) {
        this.dispatcher = dispatcher;
        this.application = application;
    }

    @Override
    public DashboardFragmentViewModel create(SavedStateHandle handle) {
       // Both providers are resolved anew on every create. Only the handle comes from the caller,
       // and it becomes the constructor's middle argument.
       return new DashboardFragmentViewModel(dispatcher.get(), handle, application.get());
    }
}
