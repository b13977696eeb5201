/*
 * Backs the developer screen with log-file handling and a persisted minimum log level. The log
 * directory comes from the LOG_PATH system property; listing, reading and deleting all work inside
 * it and do nothing or return a fallback when it is unset. The level lives in private
 * SharedPreferences, is loaded once into a StateFlow at construction, and setLogLevel keeps the
 * flow and the stored value in step.
 */
package com.mivenia.android.ui.navigation.developer

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import com.mivenia.android.utils.ext.refreshLogLevel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

class DeveloperViewModel(context: Context) : ViewModel() {

    private val TAG = DeveloperViewModel::class.java.name
    private val prefs: SharedPreferences = context.getSharedPreferences("Log_level_prefs", Context.MODE_PRIVATE)
    /**
     * prefs must be declared above this line, because loadLogLevel reads it during construction.
     */
    private val _selectedLogLevel = MutableStateFlow(loadLogLevel())

    val selectedLogLevel: StateFlow<LogLevel> = _selectedLogLevel

    /**
     * Null when LOG_PATH is unset. In that case getLogFiles returns an empty list and the delete
     * and clear calls do nothing.
     */
    internal val logDir: File? = System.getProperty("LOG_PATH")?.let { File(it) }

    //--------------------------------------------------------------------------------------------------------------------------
    fun getLogFiles(): List<File> {
        return if (logDir != null) {
            // Keeps only regular .txt files. The first sort key is false for log.txt, so log.txt
            // comes first. Rotated files follow, newest timestamp first. Names whose date cannot
            // be parsed give null, which the descending order places last.
            logDir.listFiles()?.filter { it.isFile && it.extension == "txt" }?.sortedWith(
                compareBy<File> { it.name != "log.txt" }
                    .thenByDescending { extractDateFromFileName(it.name) }
            ) ?: emptyList()
        } else {
            emptyList()
        }
    }

    //--------------------------------------------------------------------------------------------------------------------------
    private fun extractDateFromFileName(fileName: String): Date? {
        if (fileName == "log.txt") return Date(Long.MAX_VALUE) // Always first
        val regex = Regex("log_(\\d{8}T\\d{6}Z)")
        val match = regex.find(fileName)
        // A name with no log_<yyyyMMdd>T<HHmmss>Z part returns null here.
        val dateStr = match?.groupValues?.get(1) ?: return null
        val format = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US)
        // The Z in the pattern is a quoted literal, so UTC has to be set explicitly or the device
        // time zone would be used.
        format.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            format.parse(dateStr)
        } catch (e: Exception) {
            null
        }
    }

    //--------------------------------------------------------------------------------------------------------------------------
    suspend fun getLogContent(file: File?): String {
        return withContext(Dispatchers.IO) {
            // This message is returned when the file is null or the log directory is unset. Read
            // errors from readText are not caught.
            var contents = "Unable to read log file"
            if (file != null) {
                // resolve joins a relative file onto logDir; a rooted file is returned unchanged.
                val file = logDir?.resolve(file)
                file?.let { contents = it.readText() }
            }
            contents
        }
    }

    //--------------------------------------------------------------------------------------------------------------------------
    fun deleteLogFiles() {
        // Deletes every regular file except log.txt, whatever its extension. log.txt is then
        // emptied rather than removed.
        logDir?.listFiles()?.filter { it.isFile && it.name != "log.txt" }?.forEach { it.delete() }
        clearLogFile("log.txt")
    }

    //--------------------------------------------------------------------------------------------------------------------------
    private fun clearLogFile(fileName: String) {
        logDir?.resolve(fileName)?.writeText("")
    }

    //--------------------------------------------------------------------------------------------------------------------------
    private fun loadLogLevel(): LogLevel {
        val storedLevel = prefs.getString("log_level_key", "INFO")
        // valueOf throws if the stored string is not an exact LogLevel constant name.
        return LogLevel.valueOf(storedLevel ?: "INFO")
    }

    //--------------------------------------------------------------------------------------------------------------------------
    fun setLogLevel(context: Context, level: LogLevel) {
        // Order: update the observed flow, persist asynchronously with apply, call
        // refreshLogLevel, then log the change.
        _selectedLogLevel.value = level
        prefs.edit().putString("log_level_key", level.logName).apply()
        context.refreshLogLevel()
        reportUpdatedLogLevel(level)
    }

    //--------------------------------------------------------------------------------------------------------------------------
    private fun reportUpdatedLogLevel(level: LogLevel) {
        // Each level logs the change at its own priority, with TRACE mapped to Timber's verbose.
        when (level) {
            LogLevel.TRACE -> Timber.tag(TAG).v("---Updated minimum log level")
            LogLevel.DEBUG -> Timber.tag(TAG).d("---Updated minimum log level")
            LogLevel.INFO -> Timber.tag(TAG).i("---Updated minimum log level")
            LogLevel.WARN -> Timber.tag(TAG).w("---Updated minimum log level")
            LogLevel.ERROR -> Timber.tag(TAG).e("---Updated minimum log level")
            else -> {}
        }
    }

}
