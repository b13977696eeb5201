/*
 * Sends Timber output to Firebase Crashlytics as log lines, not as recorded exceptions. The i, d
 * and both e overloads format the message themselves and write it straight to Crashlytics. Other
 * levels reach log(), which writes the raw message together with the throwable's message.
 */
package com.mivenia.android.utils.log

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mivenia.android.TrackViaApplication
import timber.log.Timber

class CrashReportingTree : Timber.Tree() {
    private val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
    override fun i(message: String?, vararg args: Any?) {
        formatString(message, *args)?.let {
            firebaseCrashlytics.log(it)
        }
    }
    /**
     * A null throwable appears as the text null after "Throwable:".
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        firebaseCrashlytics.log("Message: " + message +  " Throwable: " + t?.message)
    }

    override fun e(t: Throwable?, message: String?, vararg args: Any?) {
        formatString(message, *args)?.let {
            firebaseCrashlytics.log(it)
        }
        if (CrashReportingTreeKt.isExceptionWeShouldLog(t)) {
            firebaseCrashlytics.log(t?.localizedMessage.toString())
        }
    }
    override fun d(message: String?, vararg args: Any?) {
        if (TrackViaApplication.developerModeEnabled()) {
            formatString(message, *args)?.let {
                firebaseCrashlytics.log(it)
            }
        }
    }
    override fun e(message: String?, vararg args: Any?) {
        formatString(message, *args)?.let {
            firebaseCrashlytics.log(it)
        }
    }

    companion object {
        /**
         * With no args the message passes through unchanged, so a null message logs nothing. With
         * args, a null message is formatted as an empty pattern. For example, ("id=%d", 5) gives
         * id=5.
         */
        internal fun formatString(message: String?, vararg args: Any?): String? = if (args.isNotEmpty()) {
            String.format(message ?: "", *args)
        } else {
            message
        }
    }
}
