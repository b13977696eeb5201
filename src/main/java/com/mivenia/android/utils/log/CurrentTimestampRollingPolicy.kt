/*
 * Rolls a Logback log file by renaming the active file to a name built from the current UTC time,
 * then pruning old log_*.txt files. rollover() takes the active name from the appender's file
 * property and fills the %d{...} slot of fileNamePattern through generateNewFileName. Only after a
 * successful rename does it call cleanupOldFiles, which keeps the newest maxHistory files.
 */
package com.mivenia.android.utils.log

import ch.qos.logback.core.rolling.RollingPolicyBase
import ch.qos.logback.core.rolling.RolloverFailure
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CurrentTimestampRollingPolicy : RollingPolicyBase() {
    private var fileNamePattern: String? = null

    private var maxHistory = 3

    fun setMaxHistory(maxHistory: Int) {
        this.maxHistory = maxHistory
    }

    override fun start() {
        // Without a pattern the policy reports an error and does not start.
        if (fileNamePattern == null) {
            addError("fileNamePattern property must be set")
        } else {
            super.start()
        }
    }

    override fun getActiveFileName(): String {
        return getParentsRawFileProperty()
    }

    override fun rollover() {
        val activeFile = activeFileName
        val newFileName = generateNewFileName()
        
        val sourceFile = File(activeFile)
        val targetFile = File(newFileName)
        
        addInfo("Renaming file $sourceFile to $targetFile")
        
        if (sourceFile.renameTo(targetFile)) {
            cleanupOldFiles()
        } else {
            addError("Failed to rename file $sourceFile to $targetFile")
            // A failed rename throws so the appender sees the failure, and no old files are
            // deleted.
            throw RolloverFailure("Failed to rename file $sourceFile to $targetFile")
        }
    }

    private fun cleanupOldFiles() {
        val activeFile = File(getParentsRawFileProperty())
        val parentDir = activeFile.parentFile ?: return
        
        // List all log files in the directory
        val logFiles = parentDir.listFiles { _, name ->
            name.matches(Regex("log_.*\\.txt"))
        } ?: return
        
        // For example, with maxHistory 3 and five matching files, sorting newest first leaves
        // indices 3 and 4 to delete. Timestamps compare as strings, which matches time order for
        // this fixed-width format. Names that fail the stricter timestamp pattern sort as empty
        // and so are deleted first.
        if (logFiles.size > maxHistory) {
            // Sort files by timestamp (newest first)
            logFiles.sortByDescending { extractDateFromFileName(it.name) }
            
            // Delete older files beyond maxHistory
            for (i in maxHistory until logFiles.size) {
                addInfo("Deleting old log file: ${logFiles[i].name}")
                logFiles[i].delete()
            }
        }
    }

    private fun generateNewFileName(): String {
        val datePattern = extractDatePattern(fileNamePattern ?: "")
        val dateFormat = SimpleDateFormat(datePattern, Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val datePart = dateFormat.format(Date())
        // If the pattern has no %d{...} slot, the default date format is used but nothing is
        // replaced, so the new name equals the pattern itself.
        return fileNamePattern?.replaceFirst(Regex("%d\\{.*?\\}"), datePart) ?: ""
    }
    
    private fun extractDateFromFileName(fileName: String): String {
        // Extract timestamp from a file name of the form log_<yyyyMMdd'T'HHmmss'Z'>.txt
        val matcher = Regex("log_(\\d{8}T\\d{6}Z)\\.txt").find(fileName)
        return matcher?.groupValues?.get(1) ?: ""
    }
    
    private fun extractDatePattern(fnp: String): String {
        val pattern = Regex("%d\\{(.*?)\\}")
        return pattern.find(fnp)?.groupValues?.get(1) ?: "yyyyMMdd'T'HHmmss'Z'"
    }

    override fun getFileNamePattern(): String? {
        return fileNamePattern
    }

    override fun setFileNamePattern(fnp: String) {
        fileNamePattern = fnp
    }
}
