/*
 * Builds ShortcutDialogViewModel instances from a caller-supplied SavedStateHandle, with the
 * application and dispatcher injected as providers.
 */
package com.mivenia.android.ui.dashboard.tablet.shortcutDialog;

import androidx.lifecycle.SavedStateHandle;

import com.mivenia.android.TrackViaApplication;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ShortcutDialogViewModel_AssistedFactory implements ShortcutDialogViewModel.Factory {
    private final Provider<TrackViaApplication> app;
    private final Provider<ShortcutDialogDispatcher> dispatcher;

    @Inject
    public ShortcutDialogViewModel_AssistedFactory(Provider<TrackViaApplication> app, Provider<ShortcutDialogDispatcher> dispatcher) {
        this.app = app;
        this.dispatcher = dispatcher;
    }

    @Override
    public ShortcutDialogViewModel create(SavedStateHandle handle) {
        // Both providers are resolved anew on each create. The constructor order is application,
        // dispatcher, then handle.
        return new ShortcutDialogViewModel(app.get(), dispatcher.get(), handle);
    }
}
