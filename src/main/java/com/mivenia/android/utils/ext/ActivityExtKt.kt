@file:JvmName("ActivityExtKt")

package com.mivenia.android.utils.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ch.qos.logback.classic.Level
import ch.qos.logback.classic.LoggerContext
import com.mivenia.android.lib_base_ui.BaseUIApplication
import com.mivenia.android.lib_base_ui.enums.ViewLoadType
import com.mivenia.android.lib_base_ui.util.UIConstantsKt
import com.mivenia.android.lib_base_ui.widgets.ViewLoadDialogFragment
import com.mivenia.android.ui.flow.FlowEmptyGridViewFragment
import com.mivenia.android.ui.login.LockScreenActivity
import com.mivenia.android.ui.navigation.developer.LogLevel
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * [FragmentManager] extension function that returns the
 * previous [Fragment] in the backstack entry.
 */
fun FragmentManager.findPreviousFragmentByEntryCount(currFrag: Fragment): Fragment? {
    // A FlowEmptyGridViewFragment looks two entries back instead of one. Fragments are found by a
    // tag equal to the entry index as a string: with 3 entries, the previous fragment has the tag
    // "2". Returns null when no fragment has that tag.
    return if (currFrag is FlowEmptyGridViewFragment) {
        backStackEntryCount - 2
    } else {
        backStackEntryCount - 1
    }.run(Int::toString).run(this::findFragmentByTag)
}

/**
 * [Context] extension function that sets the App Log level.
 */
fun Context.refreshLogLevel() {
    // Uses the INFO level name when no level has been stored.
    getSharedPreferences("Log_level_prefs", Context.MODE_PRIVATE)
        .getString("log_level_key", LogLevel.INFO.logName)
        .run {
            // The cast requires Logback to be the SLF4J backend. A level name Logback does not
            // recognise falls back to INFO.
            LoggerFactory.getILoggerFactory().let { it as LoggerContext }
                .getLogger(Logger.ROOT_LOGGER_NAME)
                .apply { level = Level.toLevel(this@run, Level.INFO) }

            // The raw stored string is written here, not the parsed level.
            System.setProperty("logging.level", this)
        }
}
/**
 * [Activity] extension function that forces the user
 * to the [LockScreenActivity] screen.
 */
fun Activity.startLockscreenActivity() {
    val intent = Intent(this, LockScreenActivity::class.java)
    startActivity(intent)
}

/**
 * [Context] extension function that returns the current App version name.
 *
 * @return [String] The App name and version.
 */
fun Context.getAppVersion(): String {
    // The app name and version are fixed strings; nothing is read from the package.
    return String.format(
        "%s, Version %s",
        "ExampleApp", "4.13.0-5471"
    )
}

/**
 * [Activity] extension function that returns a listener starting the view activity with the loaded bundle.
 */
fun Activity.getViewLoadListener(): ViewLoadDialogFragment.ViewLoadListener =
    object : ViewLoadDialogFragment.ViewLoadListener {

        override fun onFragmentLoadViewSuccess() {}

        override fun startViewActivity(
            bundle: Bundle?,
            viewLoadType: ViewLoadType,
            hasUploadDataSync: Boolean,
            syncSequenceCode: Int,
            requestCode: Int
        ) {
            // A null bundle starts nothing. The request code passed on is always 1778, whatever
            // requestCode is given.
            bundle?.run {
                _startViewActivity(
                    bundle,
                    viewLoadType, hasUploadDataSync, syncSequenceCode, UIConstantsKt.VIEW_CHILD_REQUEST_CODE
                )
            }
        }

    }

/**
 * [Context] extension function that determines if the App is in Developer Mode.
 *
 * @return If Developer is enabled (true = on, false = off).
 */
fun Context.isDeveloperMode(): Boolean {
    // The context is not used; the flag applies to the whole application.
    return BaseUIApplication.developerModeEnabled()
}
