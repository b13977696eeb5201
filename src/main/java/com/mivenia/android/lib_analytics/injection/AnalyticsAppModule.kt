/*
 * Dagger module that hands the AnalyticsApplication given to its constructor to the graph as one
 * shared instance.
 */
package com.mivenia.android.lib_analytics.injection

import com.mivenia.android.lib_analytics.AnalyticsApplication

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AnalyticsAppModule(val app: AnalyticsApplication) {
    @Provides
    @Singleton
    fun provideApplication(): AnalyticsApplication {
        return app
    }
}
