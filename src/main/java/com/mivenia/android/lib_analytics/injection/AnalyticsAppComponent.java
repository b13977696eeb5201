/*
 * Singleton-scoped Dagger component, built from FirebaseModule and AnalyticsAppModule, that
 * exposes the analytics repository and the application object.
 */
package com.mivenia.android.lib_analytics.injection;

import com.mivenia.android.lib_analytics.AnalyticsApplication;
import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;

import dagger.Component;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Singleton
@Component(modules = {FirebaseModule.class, AnalyticsAppModule.class})
public interface AnalyticsAppComponent {
    // This is declared nullable, yet the generated factory throws if the module's provider method
    // returns null.
    @Nullable
    FirebaseAnalyticsRepository getFirebaseAnalyticsRepository();

    @NotNull
    AnalyticsApplication getApplication();
}
