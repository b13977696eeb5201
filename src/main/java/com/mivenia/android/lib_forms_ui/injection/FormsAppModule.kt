/*
 * Dagger module that exposes the Application given to its constructor as a singleton binding.
 */
package com.mivenia.android.lib_forms_ui.injection

import android.app.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class FormsAppModule(var app: Application) {

    @Provides
    @Singleton
    fun provideApplication(): Application {
        return app
    }

}
