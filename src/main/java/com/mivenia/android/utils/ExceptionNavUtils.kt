/*
 * Navigation helpers that any Activity can call to leave the current screen for maintenance,
 * version-mismatch or login screens. The maintenance and first login helpers start for a result,
 * so the caller's onActivityResult receives the outcome under its request code. The
 * version-mismatch and second login helpers instead clear the task, so nothing remains to return
 * to.
 */
package com.mivenia.android.utils

import android.app.Activity
import android.content.Intent
import com.mivenia.android.lib_base_ui.util.UIConstantsKt
import com.mivenia.android.ui.login.view.LoginActivity
import com.mivenia.android.ui.maintenance.MaintenanceActivity
import com.mivenia.android.ui.maintenance.VersionMismatchActivity

fun Activity._startMaintenanceActivity() {
    val i = Intent(this, MaintenanceActivity::class.java)
    // The request code lets the caller's onActivityResult tell a maintenance-screen result apart
    // from other results.
    startActivityForResult(i, UIConstantsKt.MAINTENANCE_MODE_ACTIVITY_REQUEST)
}

fun Activity._startVersionMismatchActivity() {
    val i = Intent(this, VersionMismatchActivity::class.java)
    // NEW_TASK with CLEAR_TASK empties the existing task first, so the mismatch screen becomes the
    // only activity and back cannot reach the old screens.
    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(i)
}

fun Activity._startLoginActivityForResult() {
    val loginActivityIntent = Intent(this@_startLoginActivityForResult, LoginActivity::class.java)
    // Login returns here with LOGIN_REQUEST, so the calling screen stays on the stack and can
    // resume after sign-in.
    startActivityForResult(loginActivityIntent, UIConstantsKt.LOGIN_REQUEST)
}

fun Activity._startLoginActivityNewTask() {
    val loginActivityIntent = Intent(this@_startLoginActivityNewTask, LoginActivity::class.java).apply {
        // Unlike the for-result variant, this wipes the task, so no result comes back and the
        // caller is finished.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    startActivity(loginActivityIntent)
}
