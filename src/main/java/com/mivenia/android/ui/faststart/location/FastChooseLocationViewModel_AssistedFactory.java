/*
 * Implements FastChooseLocationViewModel.Factory by pairing a caller-supplied SavedStateHandle
 * with three dependencies kept as providers. The providers are only stored at construction. Each
 * create call resolves all three and passes them to the view model together with the handle.
 */
package com.mivenia.android.ui.faststart.location;

import androidx.lifecycle.SavedStateHandle;

import com.mivenia.android.TrackViaApplication;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FastChooseLocationViewModel_AssistedFactory implements FastChooseLocationViewModel.Factory {

    private final Provider<FastChooseLocationDispatcher> dispatcher;
    private final Provider<SessionCoordinatorManager> sessionManager;
    private final Provider<TrackViaApplication> application;

    @Inject
    public FastChooseLocationViewModel_AssistedFactory(Provider<FastChooseLocationDispatcher> dispatcher,
                                                       Provider<SessionCoordinatorManager> sessionManager,
                                                       Provider<TrackViaApplication> application) {
        this.dispatcher = dispatcher;
        this.sessionManager = sessionManager;
        this.application = application;
    }

    @Override
    public FastChooseLocationViewModel create(SavedStateHandle handle) {
        // The arguments follow the view model constructor's order (dispatcher, session manager,
        // handle, application), which is not the order of the fields, so keep that order if the
        // constructor changes.
        return new FastChooseLocationViewModel(dispatcher.get(), sessionManager.get(), handle, application.get());
    }

}
