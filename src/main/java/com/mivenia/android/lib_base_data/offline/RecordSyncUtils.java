/*
 * Declares the storage operations for records saved while offline. These cover writing records and
 * their files into the database as change logs and onto disk, and reading them back. They also
 * cover deleting pending, read-cache and write-cache files, and measuring cache sizes and free
 * disk space to decide on a low-space warning.
 */
package com.mivenia.android.lib_base_data.offline;

import android.content.Context;

import androidx.annotation.Nullable;

import com.mivenia.android.lib_base_data.persistence.model.realm.ChangeLog;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

public interface RecordSyncUtils {
    /**
     * Takes the same identifiers and timestamps as saveRecord, minus the immediate-sync flag and
     * plus an error message, and returns the resulting ChangeLog.
     */
    ChangeLog addOrUpdateRecordToSyncInDbAndFileSystem(String changeLogUuid, String recordUuid, Long recordId, Long formId, Long fieldId, Long rowId, Long viewId, Long parentId, Long parentFormId, String parentUuid, Long timeSavedInMillis, Long timeSyncStart, Long timeSyncSuccess, String errorMessage, Record record, Context application);

    /**
     * Together with isLowDiskSpace, shouldShowLowSpaceWarning and resetDiskSpaceCheck, this forms
     * the disk-space check. All of these take a Context, while getAvailableBytes does not.
     */
    void checkDiskSpaceAndShowWarning(Context application);

    void deleteEverything(Context application);

    void deletePendingRecordFiles(long formId, long recordId, Context application);

    /**
     * Unlike deletePendingRecordFiles, takes a boxed record id and the record UUID, plus a flag
     * telling whether the sync succeeded.
     */
    void deletePendingRecordFilesByUuid(long formId, Long recordId, String recordUuid, Context application, boolean succeeded);

    void deleteReadFiles(Context application);

    void deleteRecord(String recordUuid, long recordId, long formId, long fieldId, long rowId, long parentId, @Nullable String parentUuid, Context application);

    void deleteStagedFile(Long formId, Long recordId, String recordUuid, Long fieldId, Context application);

    void deleteWriteFiles(Context application);

    long getAvailableBytes();

    File getCacheDirForRead(Context application);

    Map<Long, File> getFilesForRecord(long formId, Long recordId, String recordUuid, Context application);

    Map<Long, File> getFilesForRecordByUuid(long formId, Long recordId, String recordUuid, Context application);

    File getPathToRecordsToCreateDirectoryForRecord(Long formId, Long recordId, String recordUuid, Context application);

    File getPathToRecordsWriteDirectoryBase(Context application);

    long getSizeOfReadCache(Context application);

    long getSizeOfRecord(String recordUuid);

    long getSizeOfWriteCache(Context application);

    boolean isLowDiskSpace(Context application);

    /**
     * Returns a File and may throw IOException, so callers must handle a failed write.
     */
    File persistFileForSyncLater(File file, Long fieldId, String recordUuid, String changeLogUuid, Long recordId, Long formId, Long rowId, Long parentId, Long parentFormId, Long timeSavedInMillis, Long timeSyncStart, String parentUuid, Long timeSyncSuccess, Context application) throws IOException;

    /**
     * Throws FileNotFoundException when the given path cannot be opened.
     */
    Record readRecordToCreateFromFile(String filePath, Context application) throws FileNotFoundException;

    void resetDiskSpaceCheck(Context application);

    ChangeLog saveRecord(boolean shouldSyncImmediately, String changeLogUuid, String recordUuid, Long recordId, Long formId, Long fieldId, Long rowId, Long parentId, Long parentFormId, String parentUuid, Long timeSavedInMillis, Long timeSyncStart, Long timeSyncSuccess, Record newRecord, Context application);

    boolean shouldShowLowSpaceWarning(Context application);

    void updateExistingChangeLog(Record recordDetail, String changeLogUuid, String errorMessage);
}
