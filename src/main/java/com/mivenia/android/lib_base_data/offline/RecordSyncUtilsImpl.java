package com.mivenia.android.lib_base_data.offline;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.injection.providers.OkClientCacheSingleton;
import com.mivenia.android.lib_base_data.network.data.CachedResourceMetaDataService;
import com.mivenia.android.lib_base_data.network.data.ChangeLogService;
import com.mivenia.android.lib_base_data.network.data.RealmRecordService;
import com.mivenia.android.lib_base_data.network.data.RealmSyncUtils;
import com.mivenia.android.lib_base_data.network.gson.XVGsonConverter;
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper;
import com.mivenia.android.lib_base_data.persistence.model.AbstractModel;
import com.mivenia.android.lib_base_data.persistence.model.realm.ChangeLog;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.security.RealmWrapper;
import com.mivenia.android.lib_base_data.util.FileSystemUtils;
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface;

import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import lombok.SneakyThrows;

import okhttp3.Cache;

import timber.log.Timber;

import static com.mivenia.android.lib_base_data.util.ConstantsKt.HIGH_DISK_SPACE_THRESHOLD_PERCENTAGE;

public class RecordSyncUtilsImpl implements RecordSyncUtils {
	private final String TAG = RecordSyncUtilsImpl.class.getName();

	@Inject
    XVNotificationManagerInterface notificationManager;

	@Inject
    OfflineDatabaseHelper offlineDatabaseHelper;

	@Inject
    ChangeLogService changeLogService;

	@Inject
    RealmRecordService realmRecordService;

	@Inject
    CachedResourceMetaDataService cachedResourceMetaDataService;

	@Inject
	Gson gson;

	public RecordSyncUtilsImpl() {
		BaseDataInjector.getInstance().getAppComponent().inject(this);
    }

	/**
	 * Passes recordId and the chain key to the path builder as its form and record segments, then
	 * returns <that path>/fileField_<fieldId>. The directory is created if it is absent, so
	 * callers always get a folder that exists.
	 */
	private File getFieldDirectory(long fieldId,long recordId, @Nullable Long recordIdRelationshipChainKey,
			String uuid, Context context) {
		File recordDir = getPathToRecordsToCreateDirectoryForRecord(recordId,recordIdRelationshipChainKey,uuid,context);
		File f = new File(recordDir, FIELD_PREFIX+fieldId);
		if (!f.exists()) {
			f.mkdirs();
		}
		return f;
	}
	
	/**
	 * Builds the same field path as getFieldDirectory with one more <uuid> level, and creates the
	 * whole chain with mkdirs.
	 */
	private File getFieldUuidDirectory(long fieldId,long recordId, @Nullable Long recordIdRelationshipChainKey,
			String uuid, Context context) {
		File recordDir = getPathToRecordsToCreateDirectoryForRecord(recordId,recordIdRelationshipChainKey,uuid,context);
		File fieldDir = new File(recordDir, FIELD_PREFIX+fieldId);
		File f = new File(fieldDir, File.separator+uuid);
		if (!f.exists()) {
			f.mkdirs();
		}
		return f;
	}
	
	
	/**
	 * Marks the per-field directory names; getFilesForRecord strips it and parses the rest as the
	 * field id.
	 */
	private static final String FIELD_PREFIX ="fileField_";

	/**
	 * Example: fileField_42/abc/photo.jpg maps 42 to photo.jpg. Entries whose suffix is not a
	 * number are skipped. Each uuid folder gives only its first listed file. When more than one
	 * uuid folder under a field holds files, put keeps the last one visited.
	 */
	private Map<Long,File> getFilesForRecord(long recordId,@Nullable Long recordIdRelationshipChainKey,
			String uuidToMatch,Context context,boolean filterUuid) {

		File[] fileFieldsArray = getPathToRecordsToCreateDirectoryForRecord(recordId,recordIdRelationshipChainKey,uuidToMatch,context).listFiles(new FilenameFilter() {
			
			@Override
			public boolean accept(File dir, String filename) {
				return filename.startsWith(FIELD_PREFIX);
			}
		});

		// listFiles returns null when the record folder is missing, so that case gives an empty
		// map.
		if (fileFieldsArray==null) {
			return new HashMap<>(0);
		}

		Map<Long,File> fileFieldIdMap = new HashMap<>(fileFieldsArray.length);

		for (File fileFieldDir:fileFieldsArray) {
			String fileIdString = fileFieldDir.getName().substring(FIELD_PREFIX.length());
			Long longValue;
			try {
				longValue = Long.parseLong(fileIdString);
			} catch (NumberFormatException e) {
				continue;
			}
			File[] uuidList = fileFieldDir.listFiles();
			if (uuidList!=null && uuidList.length>0) {
				for (File uuidDir:uuidList) {
					// This is a prefix test, so a uuid folder matches whenever its name starts
					// with uuidToMatch.
					if (filterUuid && !uuidDir.getName().startsWith(uuidToMatch)) {
						continue;
					}
					File[] list = uuidDir.listFiles();
					if (list==null||list.length==0) {
						continue;
					}
					fileFieldIdMap.put(longValue, list[0]);
				}
			}
		}

		
		return fileFieldIdMap;
	}
	
	
	/**
	 * This method will get the total disk space
	 * @return The total size of the data partition in bytes
	 */
	private static long getTotalBytesAvailable() {
		// Both factors are cast to long before multiplying. For example, 1,000,000 blocks of 4096
		// bytes is 4,096,000,000, which is more than an int can hold.
		StatFs stat = new StatFs(Environment.getDataDirectory().getAbsolutePath());
		return (long)stat.getBlockCount() * (long)stat.getBlockSize();
	}

	@Override
	@SneakyThrows
	public ChangeLog addOrUpdateRecordToSyncInDbAndFileSystem(String columnFormVersionId, String columnFormVersionName, Long accountId, Long columnFormId,
															  Long recordId, Long columnXformId, Long recordIdRelationshipChainKey,
															  Long recordRelationshipId, Long recordParentId, String uuid,
															  Long columnCreatedById, Long columnModifiedById, Long columnSyncedById, String status,
															  Record record, Context context) {
		ChangeLog changeLog = changeLogService.getChangeLogByUuid(uuid);
		if(changeLog != null) {
			// An existing log is updated in place. Any status other than "draft" is stored as
			// "pending".
			changeLogService.updateChangeLogWithRecord(record, uuid, status.equals("draft") ? "draft" : "pending");
		} else {
			Long userId = SessionCoordinatorManager.instance.getUserCoordinator().getUserId();
			changeLog = changeLogService.createChangeLog(record, uuid, recordIdRelationshipChainKey, recordId, columnFormId,
					recordParentId, recordRelationshipId, columnXformId,
					columnCreatedById, columnModifiedById, columnSyncedById, userId, status, columnFormVersionId);
		}
		// The change is written to the local store only for non-drafts, and only when the form is
		// cached for offline use.
		if(!changeLog.getStatus().equals("draft") && cachedResourceMetaDataService.isFormAvailableOffline(columnFormId,columnXformId)){
			realmRecordService.applyChange(changeLog);
		}
		// Only staged files under the matching uuid are picked up.
		Map<Long, File> filesToCopy = getFilesForRecordByUuid(recordId, recordIdRelationshipChainKey, uuid, context);
		for (Map.Entry<Long, File> entry : filesToCopy.entrySet()) {//Copy staged files to the read cache unless this is a draft.
			File fileToCopy = entry.getValue();
			Long fieldMetaId = entry.getKey();
			if (!changeLog.getStatus().equals("draft")) {
				RecordData data = record.getDataByFieldId(fieldMetaId);
				if (data == null) {
					Timber.tag(TAG).i("Record data is null when tyring to find a file");
					continue;
				}
				// The read folder for this field is emptied first, so only the newly copied file
				// remains there.
				File oldFile = RealmSyncUtils.getOfflineFilesReadDirForRecord(recordId, changeLog.getRecordId(), data.getFieldMetaIdRelationshipChainKey(), context);
				for (File orphanFile : oldFile.listFiles()) {//Delete all the files there.
					orphanFile.delete();
				}
				FileSystemUtils.copyFiles(fileToCopy, RealmSyncUtils.getPathToOfflineFileRead(fileToCopy.getName(), recordId, changeLog.getRecordId(), data.getFieldMetaIdRelationshipChainKey(), context));
			}
			// The copy goes to a folder keyed by the change log's record id and uuid. It happens
			// before the staging folder is deleted below, so the file is still there to read.
			if (recordIdRelationshipChainKey == null) {//Add files only if staged for creation.
				File dir = getFieldUuidDirectory(fieldMetaId, recordId, changeLog.getRecordId(), changeLog.getUuid(), context);
				FileSystemUtils.copyFiles(fileToCopy, new File(dir, fileToCopy.getName()));
			}
		}
		if (recordIdRelationshipChainKey == null) {
			FileSystemUtils.deleteRecusively(getPathToRecordsToCreateDirectoryForRecord(recordId, null, uuid, context), false);
		}
		return changeLog;
	} 
	
	/**
	 * Shows the low-space notification when isLowDiskSpace is true. Otherwise it cancels
	 * notification id 1 through the system NotificationManager.
	 */
	@Override
	public void checkDiskSpaceAndShowWarning(Context context) {
		boolean lowSpace = isLowDiskSpace(context);
		if (lowSpace) {
			notificationManager.createLowDiskSpaceNotification(null);
		} else {
			NotificationManager systemService = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
			systemService.cancel(1);
		}
	}


	@Override
	public void deleteEverything(Context context) {
		// Read files are removed before write files.
		deleteReadFiles(context);
		deleteWriteFiles(context);
	}
	
	@Override
	public void deletePendingRecordFiles(long columnFormId,long recordId, Context context) {
		File pathToRecordsToCreateDirectoryForRecord = getPathToRecordsToCreateDirectoryForRecord(columnFormId, recordId, null, context);
		FileSystemUtils.deleteRecusively(pathToRecordsToCreateDirectoryForRecord, true);
	}

	@Override
	public void deletePendingRecordFilesByUuid(long columnFormId, Long recordId, String uuid, Context context, boolean deleteAllUuids) {
		// The uuid filter means only files under matching uuid folders are touched.
		Map<Long, File> map = getFilesForRecordByUuid(columnFormId, recordId, uuid, context);
		for (File f:map.values()) {
			if (deleteAllUuids) {
				// The grandparent of a staged file is its fileField_<id> folder, so this removes
				// every uuid folder for that field, not just the matching one.
				FileSystemUtils.deleteRecusively(f.getParentFile().getParentFile(), false);
			} else {
				f.delete();
			}
		}
	}
	
	@Override
	public void deleteReadFiles(Context context) {
		Timber.tag(TAG).i("I'm deleting all the read files");
		Cache cache = OkClientCacheSingleton.getCache(context.getApplicationContext());
		// If evicting the HTTP cache throws IOException, the error is logged and the directory
		// cleanup still runs.
		try {
			cache.evictAll();
		} catch (IOException e) {
			Timber.tag(TAG).e(e, "IOException while deleting cache");
		}
		File dir = getCacheDirForRead(context);
		File[] files = dir.listFiles();
		// Only subdirectories of the read dir are deleted. Plain files at its top level stay.
		for (File f:files) {
			if (f.exists()&&f.isDirectory()) {
				FileSystemUtils.deleteRecusively(f, false);
			}
		}
	}

	@Override
	public void deleteRecord(String uuid, long columnFormId, long recordId, long columnXformId,
                             long columnParentId, long columnParentXformId, @Nullable String parentFormVersionName,
                             Context context) {
		// Builds a "pending" change log with no record. It is applied to the local store at once
		// and then handed to a background sync.
		ChangeLog changeLog = changeLogService.createChangeLog(null, uuid, columnXformId, recordId,
				columnFormId, null, null, columnParentId,
				columnParentXformId, null, null,
				SessionCoordinatorManager.instance.getUserCoordinator().getUserId(), "pending", parentFormVersionName, 2);
		realmRecordService.applyChange(changeLog);
		WriteSyncHelper.runSyncOnCurrentRecordBackgroundThread(changeLog, context);
	}

	@Override
	public void deleteStagedFile(Long columnFormId, @Nullable Long recordIdRelationshipChainKey, String uuid,
								 Long fieldMetaId, Context context) {
		// getFieldDirectory creates the folder if it is missing. The deletion then removes the
		// field folder along with all of its uuid subfolders.
		File uuidDir = getFieldDirectory(fieldMetaId, columnFormId, recordIdRelationshipChainKey, uuid, context);
		if (!uuidDir.exists()) {
			return;
		} else {
			FileSystemUtils.deleteRecusively(uuidDir, false);
		}
	}
	
	

	
	@Override
	public void deleteWriteFiles(Context context) {
		Timber.tag(TAG).i("I'm deleting all the write files ");
		File pathToRecordsWrite = getPathToRecordsWriteDirectoryBase(context);
		FileSystemUtils.deleteRecusively(pathToRecordsWrite, false);
	}
	@Override
	public long getAvailableBytes() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getAbsolutePath());
		// Uses the long-returning StatFs getters, so the product cannot overflow int.
		return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
	}
	/**
	 * Adds up file lengths by recursing through directories. A null argument counts as 0.
	 */
	protected long getFolderSize(File f) {
		long size = 0;
		if (f == null)
			return 0;

		if (f.isDirectory()) {
			for (File file : f.listFiles()) {
				size += getFolderSize(file);
			}
		} else
			size += f.length();
		return size;
	}
	@Override
	public File getPathToRecordsToCreateDirectoryForRecord(Long columnFormId, Long recordId, String uuid, Context context) {
		File pathToRecordsWrite = getPathToRecordsWriteDirectoryBase(context);
		AbstractModel currentUser = SessionCoordinatorManager.instance.getCurrentUser();
		long userId;
		if (currentUser != null) {
			userId = currentUser.getId();
		} else {
			userId = SessionCoordinatorManager.instance.getUserCoordinator().getUserId();
		}
		Long accountId = SessionCoordinatorManager.instance.getAccountId();
		return new File(pathToRecordsWrite, accountId + File.separator + userId + File.separator + columnFormId + File.separator + (recordId == null ? uuid : recordId));
	}
	@Override
	public long getSizeOfReadCache(Context context) {
		// A null context gives 0 rather than touching the file system.
		if(context == null) {
			return 0;
		}
		// Returns the app's files directory size plus the read cache directory size.
		long sizeOfCookies = getFolderSize(context.getFilesDir());
		File oktttpCache = getCacheDirForRead(context);
		long sizeOfOkHttpCache = getFolderSize(oktttpCache);
		return sizeOfCookies+sizeOfOkHttpCache;
	}
	@Override
	public long getSizeOfRecord(String path) {
		File f = new File(path);
		return getFolderSize(f);
	}
	@Override
	public boolean isLowDiskSpace(Context applicationContext) {
		long availableBytes = getAvailableBytes();
		long totalBytes = getTotalBytesAvailable();
		long freeBytesThatWillCauseAlert = (long) (totalBytes * .10);//10 percent of disk space left.
		long resetLimitSpace = totalBytes * HIGH_DISK_SPACE_THRESHOLD_PERCENTAGE / 100L;
		if (availableBytes>=resetLimitSpace) {
			resetDiskSpaceCheck(applicationContext);
		}
		if (availableBytes<=freeBytesThatWillCauseAlert) {
			return true;
		}
		return false;
	}
	@Override
	public File persistFileForSyncLater(File fileToPersist,Long fieldMetaId,String relationshipString,String xformId,Long recordParentId,Long relationshipId,Long rootRecordId,Long xformVersion,
										Long recordIdRelationshipChainKey,Long createdById,Long modifiedById,String recordUuid,Long accountId, Context context) throws IOException {
		// The whole field folder is wiped first, so each field keeps only one staged file across
		// all uuids.
		File dir = getFieldDirectory(fieldMetaId, rootRecordId, recordIdRelationshipChainKey, recordUuid, context);
		
		FileSystemUtils.deleteRecusively(dir, false);
		dir = getFieldUuidDirectory(fieldMetaId, rootRecordId, recordIdRelationshipChainKey, recordUuid, context);
		
		File newFile = new File(dir, fileToPersist.getName());
		// Copying is skipped when the source path is already the target path.
		if (!fileToPersist.getAbsolutePath().equals(newFile.getAbsolutePath())) {
			FileSystemUtils.copyFiles(context, fileToPersist, newFile);
		}
		
		return newFile;
	}
	
	@Override
	public Record readRecordToCreateFromFile(String path, Context context) throws FileNotFoundException {
		File file = new File(path);
		// If deserialization gives null, that is reported as FileNotFoundException. Otherwise
		// mapped data is cleared before the record is returned.
		Record deserialized = (Record) XVGsonConverter.getConverter(context).readFromFile(Record.class,file);
		if (deserialized == null) {
			throw new FileNotFoundException("After serializing: " +path+" the object was null");
		}
		deserialized.clearMappedData();
		return deserialized;
	}
	@Override
	public ChangeLog saveRecord(boolean editing, String columnFormVersionId, String columnFormVersionName, Long columnFormId,
								Long recordId, Long columnXformId, Long recordIdRelationshipChainKey, Long recordRelationshipId, Long recordParentId, String uuid,
								Long columnCreatedById, Long columnModifiedById, Long columnSyncedById,
								Record recordFromMemory, Context context) {

		ChangeLog changeLog;
		// The application context is used for the whole call, including the background sync it
		// starts.
		context = context.getApplicationContext();
		Long accountIdToUse = SessionCoordinatorManager.instance.getAccountId();
		// The draft is deleted on a short-lived Realm instance, which is closed before the change
		// log is written.
		Realm realm = RealmWrapper.INSTANCE.getDefaultInstance();
		changeLogService.deleteDraft(uuid,realm);
		realm.close();

		// The status is fixed to "pending", so an existing log for this uuid is also switched to
		// "pending".
		changeLog = addOrUpdateRecordToSyncInDbAndFileSystem(columnFormVersionId, columnFormVersionName, accountIdToUse, columnFormId, recordId, columnXformId,
				recordIdRelationshipChainKey, recordRelationshipId, recordParentId, uuid, columnCreatedById, columnModifiedById,
				columnSyncedById, "pending", recordFromMemory, context);
		WriteSyncHelper.runSyncOnCurrentRecordBackgroundThread(changeLog, context);
		return changeLog;
	}
	
	@Override
	public Map<Long, File> getFilesForRecord(long recordId,@Nullable Long recordIdRelationshipChainKey,String uuid,Context context) {
		// Without the uuid filter, files from every uuid folder are included.
		return getFilesForRecord(recordId, recordIdRelationshipChainKey, uuid, context, false);
	}
	
	@Override
	public File getCacheDirForRead(Context context) {
		// getDir creates the app-private "OkHttpCache" directory if it is absent.
		return context.getApplicationContext().getDir("OkHttpCache", Context.MODE_PRIVATE);
	}
	
	@Override
	public Map<Long, File> getFilesForRecordByUuid(long recordId,@Nullable Long recordIdRelationshipChainKey,String uuid,Context context) {
		return getFilesForRecord(recordId, recordIdRelationshipChainKey, uuid, context, true);
	}
	
	@Override
	public File getPathToRecordsWriteDirectoryBase(Context context) {
		// A null context returns null. Size callers then count 0.
		if (context == null) {
			return null;
		}
		return context.getApplicationContext().getDir("records_to_create", Context.MODE_PRIVATE);
	}
	@Override
	public long getSizeOfWriteCache(Context context) {
		File f = getPathToRecordsWriteDirectoryBase(context);
		return getFolderSize(f);
	}
	@Override
	public void resetDiskSpaceCheck(Context context) {
		// Removing the key makes shouldShowLowSpaceWarning fall back to its default of true.
		UserSettingsManager.getSharedPreferences(context).edit().remove("SHOW_LOW_DISK_WARNING").apply();
	}
	@Override
	public boolean shouldShowLowSpaceWarning(Context context) {
		return UserSettingsManager.getSharedPreferences(context).getBoolean("SHOW_LOW_DISK_WARNING", true);
	}

	@Override
	public void updateExistingChangeLog(Record record, String uuid, String status) {
		// Unlike addOrUpdateRecordToSyncInDbAndFileSystem, the status is passed on without being
		// mapped to "draft" or "pending".
		changeLogService.updateChangeLogWithRecord(record, uuid, status);
	}
}
