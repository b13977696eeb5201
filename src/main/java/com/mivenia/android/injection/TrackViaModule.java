/*
 * Stores the application passed to the constructor and exposes it as a singleton binding, so
 * injected classes can depend on TrackViaApplication directly.
 */
package com.mivenia.android.injection;

import com.mivenia.android.TrackViaApplication;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class TrackViaModule {

    private TrackViaApplication mApplication;

    public TrackViaModule(TrackViaApplication application) {
        this.mApplication = application;
    }

    @Provides
    @Singleton
    protected TrackViaApplication provideTrackViaApplication() {
        return mApplication;
    }

}
