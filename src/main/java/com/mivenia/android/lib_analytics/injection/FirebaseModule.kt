/*
 * Dagger module that supplies the FirebaseAnalyticsRepository, built from the graph's
 * AnalyticsApplication.
 */
package com.mivenia.android.lib_analytics.injection

import com.mivenia.android.lib_analytics.AnalyticsApplication
import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class FirebaseModule {
    @Provides
    @Singleton
    fun provideFirebaseAnalyticsRepository(trackViaApplication: AnalyticsApplication): FirebaseAnalyticsRepository {
        return FirebaseAnalyticsRepository.getInstance(trackViaApplication)
    }
}
