/*
 * Reports sync failures to Crashlytics as non-fatal exceptions with context attached. Each
 * function writes breadcrumb log lines for account id, user id and the Context's down and up
 * speeds, then records a wrapping exception. The log calls come first so they belong to the report
 * that recordException sends. Both functions read the shared SessionCoordinatorManager instance at
 * call time.
 */
package com.mivenia.android.lib_base_data.util

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_data.ext.downSpeedInMbps
import com.mivenia.android.lib_base_data.ext.upSpeedInMbps
import com.mivenia.android.lib_base_data.offline.StopSyncException

/**
 * e and changeLogErrorCount are logged only when non-null; with no e, the recorded
 * OfflineOffloadException has no cause.
 */
fun Context.logOfflineOffloadException(
    e: StopSyncException? = null,
    changeLogErrorCount: Int? = null,
    wasOffloadSuccessful: Boolean
) {
    val crashyln = FirebaseCrashlytics.getInstance()
    val sessionCoordinator = SessionCoordinatorManager.instance

    crashyln.log("OfflineOffloadException - AccountId: ${sessionCoordinator.accountCoordinator.getAccountId()}")
    crashyln.log("OfflineOffloadException - UserId: ${sessionCoordinator.userCoordinator.userId}")
    e?.let { crashyln.log("OfflineOffloadException - ExceptionClass: ${it.originalExceptionClass}") }
    changeLogErrorCount?.let { crashyln.log("OfflineOffloadException - ChangeLogErrorCount: $it") }
    crashyln.log("OfflineOffloadException - WasOffloadSuccessful: $wasOffloadSuccessful")
    crashyln.log("OfflineOffloadException - DownSpeedMbps: $downSpeedInMbps")
    crashyln.log("OfflineOffloadException - UpSpeedMbps: $upSpeedInMbps")
    crashyln.recordException(OfflineOffloadException(e))
}

/**
 * The exception message may be null and is then logged as the text null.
 */
fun Context.logWriteSyncUploadException(exception: Exception, originalStatus: String) {
    val crashyln = FirebaseCrashlytics.getInstance()
    val sessionCoordinator = SessionCoordinatorManager.instance

    crashyln.log("S3WriteSyncUploadException - AccountId: ${sessionCoordinator.accountCoordinator.getAccountId()}")
    crashyln.log("S3WriteSyncUploadException - UserId: ${sessionCoordinator.userCoordinator.userId}")
    crashyln.log("S3WriteSyncUploadException - ExceptionMessage: ${exception.message}")
    crashyln.log("S3WriteSyncUploadException - DownSpeedMbps: $downSpeedInMbps")
    crashyln.log("S3WriteSyncUploadException - UpSpeedMbps: $upSpeedInMbps")
    crashyln.recordException(S3WriteSyncUploadException(exception))
}
