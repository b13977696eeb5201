package com.mivenia.android.lib_base_data

import android.content.Context

import com.mivenia.android.lib_analytics.AnalyticsApplication

/**
 * Custom implementation of [AnalyticsApplication] capturing app context for [BaseDataApplication.appContext].
 */
open class BaseDataApplication : AnalyticsApplication(){

    override fun onCreate() {
        super.onCreate()

        // Assigned only here, so appContext stays null before onCreate and readers must handle
        // null.
        appContext = applicationContext
    }

    companion object {
        /**
         * Stores app [Context] for access throughout modules.
         */
        var appContext: Context? = null
    }
}
