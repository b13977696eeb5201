/*
 * Writes server records into the local Realm offline store and lays their files out in a
 * per-record cache directory. A response is cut into pages of OFFLINE_RECORD_SYNC_DB_PAGE_SIZE
 * records, and each page is cut again into slices sized by calculateTxnChunk. For each slice, file
 * values are first downloaded in parallel into a pre-download cache folder as .tmp files, outside
 * any transaction. The slice is then committed in its own Realm transaction, where each .tmp file
 * is moved into the read directory of its record. A one-element counter array runs across all
 * slices of a page, giving each record its view-order position and driving the progress broadcast;
 * other helpers wipe the offline tables, update one revision and build cache paths.
 */
package com.mivenia.android.lib_base_data.network.data

import android.content.Context
import com.mivenia.android.lib_base_data.R
import com.mivenia.android.lib_base_data.injection.BaseDataInjector
import com.mivenia.android.lib_base_data.network.exception.XVRuntimeException
import com.mivenia.android.lib_base_data.network.exception.auth.XVNotFoundException
import com.mivenia.android.lib_base_data.network.response.ResponseRecords
import com.mivenia.android.lib_base_data.offline.StopSyncException
import com.mivenia.android.lib_base_data.offline.SyncStatusBroadcaster
import com.mivenia.android.lib_base_data.persistence.model.BaseFieldElement
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType
import com.mivenia.android.lib_base_data.persistence.model.realm.ChangeLog
import com.mivenia.android.lib_base_data.persistence.model.realm.OfflineRecord
import com.mivenia.android.lib_base_data.persistence.model.realm.OfflineRecordData
import com.mivenia.android.lib_base_data.persistence.model.realm.OfflineRecordViewOrder
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData
import com.mivenia.android.lib_base_data.util.FileSystemUtils
import com.mivenia.android.lib_base_data.util.ConstantsKt.ONE_HOUR_IN_MILLIS
import com.mivenia.android.lib_base_data.util.NetworkFileUtil
import io.realm.Realm
import io.realm.RealmList
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Handles saving offline records obtained from the server to a local database.
 */
object RealmSyncUtils {

    // ── Constants ─────────────────────────────────────────────────────────────

    /** Page size for Realm transaction splits. */
    const val OFFLINE_RECORD_SYNC_DB_PAGE_SIZE = 100

    /** Number of files to pre-download in parallel per slice. */
    private const val DOWNLOAD_POOL_SIZE = 4

    /**
     * Directory name in the cache dir used for pre-downloading files before
     * [handleFileBasedRecordData] moves them into the offline files cache.
     * Each file arrives here first;
     * it is then renamed / copied to the offline files read directory.
     *
     * Leftover .tmp files are deleted at the end of every batch.
     */
    private const val PRE_DL_DIR_NAME = "pre_dl_files"

    /** Log tag. */
    const val TAG = "RealmSyncUtils"

    // ── Public create/upsert API ──────────────────────────────────────────────

    /**
     * Creates or updates non-aggregate offline records without form or field information.
     */
    @JvmStatic
    fun createOrUpdateOfflineRecordsFromResponse(
        realm: Realm,
        responseRecords: ResponseRecords,
        appId: Long,
        tableId: Long,
        viewId: Long,
        childContext: Context,
        isParentTable: Boolean,
        broadcaster: SyncStatusBroadcaster?,
    ) {
        // Delegates with no form id, no field elements, non-aggregate mode and view orders
        // enabled, so getFieldById finds nothing for any data and file downloads take the formId
        // == null branch.
        createOrUpdateOfflineRecordsFromResponse(
            realm = realm,
            responseRecords = responseRecords,
            appId = appId,
            tableId = tableId,
            viewId = viewId,
            formId = null,
            elements = null,
            childContext = childContext,
            isAgg = false,
            skipViewOrder = false,
            isParentTable = isParentTable,
            broadcaster = broadcaster,
        )
    }

    /**
     * Main entry point: cleans up old aggregation data if needed, then splits the
     * records into DB pages of [OFFLINE_RECORD_SYNC_DB_PAGE_SIZE] and processes each.
     */
    @JvmStatic
    fun createOrUpdateOfflineRecordsFromResponse(
        realm: Realm,
        responseRecords: ResponseRecords,
        appId: Long,
        tableId: Long,
        viewId: Long,
        formId: Long?,
        elements: Array<BaseFieldElement>?,
        childContext: Context,
        isAgg: Boolean,
        skipViewOrder: Boolean,
        isParentTable: Boolean,
        broadcaster: SyncStatusBroadcaster?,
    ) {
        // Clean up the aggregation-form's old data before writing fresh records
        realm.executeTransaction { r ->
            if (isAgg) {
                // Runs inside a transaction before any page is written, so aggregate records left
                // by an earlier sync of this same view and app are gone before fresh aggregate
                // rows are inserted; when isAgg is false the transaction is empty.
                cleanupAggViewData(
                    realm = r,
                    tableId = tableId,
                    viewId = viewId,
                    appId = appId,
                )
            }
        }

        // Paging example: 250 records give pages [0,100), [100,200) and [200,250), and each page
        // start is passed as pageIndex so counting continues across pages.
        val records = responseRecords.recordList
        val totalCount = records.size

        var i = 0
        while (i < totalCount) {
            // minOf keeps the last page from reaching past the list; with no records the loop does
            // not run and only the cleanup above takes place.
            val end = minOf(i + OFFLINE_RECORD_SYNC_DB_PAGE_SIZE, totalCount)
            val page = records.subList(i, end)
            createOrUpdateOfflineRecordsFromResponse(
                realm = realm,
                responseRecords = page,
                appId = appId,
                tableId = tableId,
                viewId = viewId,
                formId = formId,
                elements = elements,
                childContext = childContext,
                isAgg = isAgg,
                skipViewOrder = skipViewOrder,
                isParentTable = isParentTable,
                pageIndex = i,
                totalResponses = totalCount,
                broadcaster = broadcaster,
            )
            // Moves to the next page start; end is always larger than i, so the loop ends.
            i = end
        }
    }

    /**
     * Processes one DB page in slices: the files of each slice are pre-downloaded,
     * then the slice is committed within its own [Realm.executeTransaction].
     */
    @JvmStatic
    fun createOrUpdateOfflineRecordsFromResponse(
        realm: Realm,
        responseRecords: List<Record>,
        appId: Long,
        tableId: Long,
        viewId: Long,
        formId: Long?,
        elements: Array<BaseFieldElement>?,
        childContext: Context,
        isAgg: Boolean,
        skipViewOrder: Boolean,
        isParentTable: Boolean,
        pageIndex: Int,
        totalResponses: Int,
        broadcaster: SyncStatusBroadcaster?,
    ) {
        // The application context is used for the cache folder, the progress string and everything
        // passed further down.
        val appCtx = childContext.applicationContext
        // The pre-download folder is shared by all slices of the page; the commit step looks up
        // .tmp files in it by name.
        val preDlDir = File(appCtx.cacheDir, PRE_DL_DIR_NAME).also { if (!it.exists()) it.mkdirs() }
        // Used as the step of the slice loop, so it must be positive; a step of zero or less makes
        // Kotlin throw IllegalArgumentException.
        val batchSize = calculateTxnChunk(appCtx)
        // A fresh pool of four download threads is created for every page and shut down in the
        // finally block below.
        val pool = Executors.newFixedThreadPool(DOWNLOAD_POOL_SIZE)
        // A one-element array works as a mutable counter that commitRecordSlice can increment; it
        // starts at the page offset, so the first record of the second page gets position 100.
        val committedCount = intArrayOf(pageIndex)

        Timber.i("SYNC: Starting batch of %d records (txnChunk=%d)", responseRecords.size, batchSize)

        try {
            // Slice example: with a chunk of 30 and a page of 100 records, slices start at 0, 30,
            // 60 and 90, and the last one holds 10 records.
            for (sliceStart in responseRecords.indices step batchSize) {
                val sliceEnd = minOf(sliceStart + batchSize, responseRecords.size)
                val slice = responseRecords.subList(sliceStart, sliceEnd)
                // Pre-download all files BEFORE entering realm.executeTransaction
                preDownloadFilesForSlice(
                    slice = slice,
                    appId = appId,
                    tableId = tableId,
                    viewId = viewId,
                    formId = formId,
                    elements = elements,
                    skipViewOrder = skipViewOrder,
                    preDlDir = preDlDir,
                    context = appCtx,
                    pool = pool,
                )

                // ── Commit slice to Realm ─────────────────────────────────────
                val t0 = System.currentTimeMillis()
                try {
                    // Realm cancels the transaction and rethrows if the block throws, so a failing
                    // slice writes nothing, while slices committed earlier remain in the database.
                    realm.executeTransaction {
                        commitRecordSlice(
                            slice = slice,
                            isAgg = isAgg,
                            tableId = tableId,
                            elements = elements,
                            appId = appId,
                            viewId = viewId,
                            formId = formId,
                            skipViewOrder = skipViewOrder,
                            context = appCtx,
                            preDlDir = preDlDir,
                            committedCount = committedCount,
                            realm = it,
                            isParentTable = isParentTable
                        )
                    }
                } catch (e: IOException) {
                    // An IOException from the commit is wrapped here and unwrapped again by the
                    // outer catch, so the caller still receives the IOException itself.
                    throw XVRuntimeException(e.message, e)
                }
                val commitMs = System.currentTimeMillis() - t0

                // Sizes are whole megabytes by integer division: a 5,000,000-byte Realm file logs
                // as 4 MB.
                Timber.i(
                    "SYNC: Committed %d records in %d ms (realm=%d MB, totalCommitted=%d/%d)",
                    slice.size,
                    commitMs,
                    File(realm.getConfiguration().path).length() / 1_048_576,
                    committedCount[0],
                    totalResponses,
                )
                // minOf caps the shown count at the total, so the message never reports more
                // records than the response holds.
                broadcaster?.broadcastProgressUpdate(
                    appCtx.getString(R.string.syncing_record_a_of_b, minOf(committedCount[0], totalResponses), totalResponses),
                )

                // The configuration path may be null, so the size snapshot is only logged when a
                // path exists and the file is present.
                realm.configuration.path?.let { path ->
                    val f = File(path)
                    if (f.exists()) {
                        Timber.i("REALM SIZE snapshot: %d MB (after %d records)", f.length() / 1_048_576, committedCount[0])
                    }
                }
            }
        } catch (xve: XVRuntimeException) {
            val cause = xve.cause
            // IOExceptions go back to the caller unchanged; any other wrapped failure ends the
            // sync as a StopSyncException that carries the original cause.
            if (cause is IOException) throw cause
            throw StopSyncException(cause)
        } finally {
            // shutdown lets tasks already running finish; the wait is bounded at 60 seconds and
            // any failure while waiting, interruption included, is ignored.
            pool.shutdown()
            try {
                pool.awaitTermination(60, TimeUnit.SECONDS)
            } catch (_: Throwable) {
            }
            // Delete the leftover pre-downloaded .tmp files.
            runCatching {
                // Removes the .tmp files that were not moved into the read cache, for example
                // those whose offline file was still fresh or whose slice failed; only plain files
                // with that suffix are touched.
                preDlDir.listFiles()?.forEach { if (it.isFile && it.name.endsWith(".tmp")) it.delete() }
            }
            // Logged on every exit from the page, whether it finished or failed.
            Timber.i("SYNC: Finished batch (finalCommitted=%d, totalSize=%d)", committedCount[0], totalResponses)
        }
    }

    /**
     * Clears all three offline tables in one transaction, for every table and app at once.
     */
    @JvmStatic
    fun deleteOfflineRecords(
        realm: Realm,
    ) {
        realm.executeTransaction { r ->
            r.delete(OfflineRecord::class.java)
            r.delete(OfflineRecordData::class.java)
            r.delete(OfflineRecordViewOrder::class.java)
        }
    }

    /**
     * Resolves the cached copy of one file field; the name is sanitized before being joined to the
     * record folder, which is created as a side effect.
     */
    @JvmStatic
    fun getPathToOfflineFileRead(
        fileName: String,
        tableId: Long,
        recordId: Long,
        fieldMetaIdRelationshipKey: String,
        context: Context,
    ): File {
        val targetFolder = getOfflineFilesReadDirForRecord(
            tableId = tableId,
            recordId = recordId,
            fieldMetaIdRelationshipKey = fieldMetaIdRelationshipKey,
            context = context,
        )
        return File(targetFolder, FileSystemUtils.sanitizeFileName(fileName))
    }

    /**
     * Builds root/tableId/recordId/relationshipKey under the read cache root, for example
     * root/12/345/key, and creates the folders if they are missing.
     */
    @JvmStatic
    fun getOfflineFilesReadDirForRecord(
        tableId: Long,
        recordId: Long,
        fieldMetaIdRelationshipKey: String,
        context: Context,
    ): File {
        val root = BaseDataInjector.getInstance()
                .appComponent
                .offlineUtils
                .getCacheDirForRead(context)
        return File(root, "$tableId${File.separator}$recordId${File.separator}$fieldMetaIdRelationshipKey").also { dir ->
            if (!dir.exists()) dir.mkdirs()
        }
    }

    /**
     * Returns the first element with a non-null id equal to the given one, and null when the array
     * is null or nothing matches.
     */
    private fun getFieldById(fields: Array<BaseFieldElement>?, id: Long): BaseFieldElement? {
        return fields?.find { it.id != null && it.id == id }
    }

    // ── Internal commit helpers ───────────────────────────────────────────────
    fun commitRecordSlice(
        slice: List<Record>,
        isAgg: Boolean,
        tableId: Long,
        elements: Array<BaseFieldElement>?,
        appId: Long,
        viewId: Long,
        formId: Long?,
        skipViewOrder: Boolean,
        committedCount: IntArray,
        isParentTable: Boolean,
        realm: Realm,
        context: Context,
        preDlDir: File,
    ) {
        // Must run inside a Realm transaction, because it inserts and deletes objects directly; it
        // handles every record of the slice in list order.
        for (record in slice) {
            // A record is identified by the triple of id, aggregate flag and table id.
            var offlineRecord =
                realm.where(OfflineRecord::class.java)
                    .equalTo("id", record.id)
                    .equalTo("isAggRecord", isAgg)
                    .equalTo("tableId", tableId)
                    .findFirst()

            // Only existing non-aggregate records are changed in place; aggregate records are
            // always inserted new, and their old copies were removed earlier by cleanupAggViewData
            // for the same view and app.
            val canPartiallyUpdate = offlineRecord != null && !isAgg
            if (canPartiallyUpdate && offlineRecord != null) {
                // Handle Non-Aggregation Records (Single Unique per ID in Realm)
                val newRecordDataChainKeys = HashSet<String>()
                val dataList = RealmList<OfflineRecordData>()

                for (recordData in record.recordData) {
                    // The response data id is used as the field id to find the matching element,
                    // which may be absent.
                    val field = getFieldById(elements, recordData.id.toLong())
                    val offlineData =
                        handleFileBasedRecordData(
                            record = record,
                            data = recordData,
                            offlineRecord = offlineRecord,
                            element = field,
                            context = context,
                            isAgg = isAgg,
                            viewId = viewId,
                            appId = appId,
                            tableId = tableId,
                            formId = formId,
                            preDlDir = preDlDir,
                            skipViewOrder = skipViewOrder,
                        )

                    // A null result means a many-to-many field, which is never stored.
                    if (offlineData != null) {
                        dataList.add(offlineData)
                        newRecordDataChainKeys.add(offlineData.getFieldMetaIdRelationshipChainKey())
                    }
                }

                // Delete all old data when all of it gets replaced.
                if (offlineRecord.offlineRecordDatas.all { newRecordDataChainKeys.contains(it?.fieldMetaIdRelationshipChainKey) }) {
                    // When every old entry is replaced, all are removed in one call; for example
                    // old keys {a,b} and new keys {a,b,c} go here, while old {a,d} and new {a}
                    // take the else branch and keep d; all() is true on an empty list.
                    offlineRecord.offlineRecordDatas.deleteAllFromRealm()
                } else {
                    // delete replaced fields individually
                    var i = offlineRecord.offlineRecordDatas.size - 1
                    // Walking from the last index down means that removing an entry never moves an
                    // entry that has not been visited yet.
                    while (i > -1) {
                        if (newRecordDataChainKeys.contains(offlineRecord.offlineRecordDatas[i]?.fieldMetaIdRelationshipChainKey)) {
                            offlineRecord.offlineRecordDatas[i]?.deleteFromRealm()
                        }
                        i--
                    }
                }

                // The freshly built data objects are added after the replaced ones have been
                // removed, so each sent field ends up stored once.
                offlineRecord.offlineRecordDatas.addAll(dataList)
                // Handle ViewOrders
                if (!skipViewOrder) {
                    // Delete the old ViewOrder for the same ViewId & AppId, or one without a ViewId
                    val viewOrderList = offlineRecord.offlineRecordViewOrders
                    // The search starts at the end, so only the last matching view order is
                    // removed; the break stops after one removal.
                    var i = viewOrderList.size - 1
                    while (i > -1) {
                        val vo = viewOrderList[i]
                        // A view order matches when it has no view id, or when both its view id
                        // and its non-null app id equal the current ones.
                        if (vo?.viewId == null || (vo.viewId == viewId && vo.appId != null && vo.appId == appId)) {
                            vo?.deleteFromRealm()
                            break
                        }
                        i--
                    }
                    // Add new ViewOrder for either the first time or to replace what was just deleted
                    offlineRecord.offlineRecordViewOrders.add(
                        OfflineRecordViewOrder(
                            viewId,
                            committedCount[0].toLong(),
                            appId,
                            offlineRecord,
                        ),
                    )
                }
                // Add revision
                record.revision?.let { offlineRecord.revision = it.toLong() }

                // Only change the parent identifier of a record to false
                if (offlineRecord.isParentIdentifier && !isParentTable) offlineRecord.isParentIdentifier = false
            } else {
                // Handle new records and Aggregation Records
                val offlineRecord = OfflineRecord(record, tableId, isAgg, isParentTable)
                // The new record is unmanaged until the insert below, so data and view orders can
                // be attached to it first.
                for (recordData in record.recordData) {
                    val field = getFieldById(elements, recordData.id.toLong())

                    val offlineData =
                        handleFileBasedRecordData(
                            record = record,
                            data = recordData,
                            offlineRecord = offlineRecord,
                            element = field,
                            context = context,
                            isAgg = isAgg,
                            viewId = viewId,
                            appId = appId,
                            tableId = tableId,
                            formId = formId,
                            preDlDir = preDlDir,
                            skipViewOrder = skipViewOrder,
                        ) ?: continue
                    // Data is only attached when handleFileBasedRecordData returns a value;
                    // many-to-many fields are skipped by the continue.
                    offlineRecord.addData(offlineData)
                }

                // Handle ViewOrders
                if (!skipViewOrder) {
                    // The view-order position is the record's overall index in the response, taken
                    // from the shared counter.
                    offlineRecord.addViewOrder(OfflineRecordViewOrder(viewId, committedCount[0].toLong(), appId, offlineRecord))
                }
                // Writes the assembled record into Realm in one call.
                realm.insert(offlineRecord)
            }
            // Incremented for updated and new records alike, so the third record of the second
            // page gets position 102 whichever branch it took.
            committedCount[0]++
        }
    }

    // ── File pre-download helpers ─────────────────────────────────────────────

    /**
     * Downloads all file-based record data for [slice] into [preDlDir] using [pool].
     */
    private fun preDownloadFilesForSlice(
        slice: List<Record>,
        appId: Long,
        tableId: Long,
        viewId: Long,
        formId: Long?,
        elements: Array<BaseFieldElement>?,
        skipViewOrder: Boolean,
        preDlDir: File,
        context: Context,
        pool: ExecutorService,
    ) {
        // Runs before the commit transaction, so network waits do not happen inside a Realm write.
        val t0 = System.currentTimeMillis()
        val tasks = ArrayList<Callable<Unit>>()
        var downloadsScheduled = 0
        var skipped = 0
        for (record in slice) {
            for (recordData in record.recordData) {
                // Uses the same test as handleFileBasedRecordData, so only values that the commit
                // step will look for are fetched.
                if (!recordData.type.isFileBased || recordData.value == null) continue
                // Many-to-many fields are compared here by enum name; the commit step skips the
                // same type, so no download is made for them.
                if (recordData.type.name == "MANY_TO_MANY_FIELD_TYPE") continue

                val element = getFieldById(elements, recordData.id.toLong())

                // This name must match the one built in handleFileBasedRecordData; record 42 with
                // field 7 gives "42-7.tmp".
                val tmpFile = File(preDlDir, "${record.id}-${recordData.id}.tmp")

                // Skip if file already exists from a previous run (makes retries cheap).
                if (tmpFile.exists() && tmpFile.length() > 0) {
                    // A non-empty .tmp file already present is reused and not downloaded again.
                    skipped++
                    continue
                }
                downloadsScheduled++
                tasks.add(
                    Callable {
                        // Each task captures its own record, data, element and target file from
                        // the current loop pass.
                        preDownloadSliceFile(
                            appId = appId,
                            tableId = tableId,
                            viewId = viewId,
                            formId = formId,
                            record = record,
                            data = recordData,
                            element = element,
                            tmpFile = tmpFile,
                            skipViewOrder = skipViewOrder,
                        )
                    },
                )
            }
        }

        Timber.i("PRE-DL: slice=%d, scheduled=%d, skipped=%d", slice.size, downloadsScheduled, skipped)

        // Wait for all downloads in this slice to complete.
        // Each task handles its own errors internally.
        if (tasks.isNotEmpty()) {
            try {
                // invokeAll blocks until every task has finished, and failures read through get()
                // are discarded, so one bad download never stops the slice.
                pool.invokeAll(tasks).forEach { f -> runCatching { f.get() } }
            } catch (t: Throwable) {
                // Errors from invokeAll itself, such as rejection or interruption, are only
                // logged, and the commit goes ahead with whatever files exist.
                Timber.e(t, "PRE-DL: slice failed with error")
            }
        }
        // Elapsed time covers scheduling and waiting for the whole slice.
        val elapsedMs = System.currentTimeMillis() - t0
        Timber.i("PRE-DL: completed for slice=%d in %d ms (scheduled=%d, skipped=%d)", slice.size, elapsedMs, downloadsScheduled, skipped)
    }

    /**
     * Downloads a single file for [record]/[data] into [tmpFile].
     * Download errors are ignored; a missing or empty result is logged.
     */
    private fun preDownloadSliceFile(
        appId: Long,
        tableId: Long,
        viewId: Long,
        formId: Long?,
        record: Record,
        data: RecordData,
        element: BaseFieldElement?,
        tmpFile: File,
        skipViewOrder: Boolean,
    ) {
        var resultFile: File? = null
        try {
            // Without a form id the download uses the data's fieldMetaId with null and false for
            // the last options; with a form it passes the form id and skipViewOrder.
            if (formId == null) {
                resultFile = NetworkFileUtil.downloadFileSynchronously(
                    appId,
                    tableId,
                    record.id.toLong(),
                    data.fieldMetaId.toLong(),
                    viewId,
                    null,
                    false,
                    tmpFile,
                )
            } else {
                // Falls back to the data id when no field element matches.
                val fieldMetaId = element?.id ?: data.id
                resultFile = NetworkFileUtil.downloadFileSynchronously(
                    appId,
                    tableId,
                    record.id.toLong(),
                    fieldMetaId.toLong(),
                    viewId,
                    formId,
                    skipViewOrder,
                    tmpFile,
                )
            }
        } catch (_: Throwable) {
        }
        // Any download error was swallowed above, so a failed download only appears here as an
        // empty or missing result, and the commit step will find no usable .tmp file.
        try {
            val dest = resultFile
            // Counts as downloaded only when the returned file exists and is non-empty; the logged
            // size is whole kilobytes, so 1,500 bytes logs as 1 KB.
            if (dest != null && dest.isFile && dest.length() > 0) {
                Timber.i("PRE-DL: downloaded %s (record=%d field=%d, size=%d KB)", tmpFile.name, record.id, data.id, dest.length()/1024)
            } else {
                Timber.w("PRE-DL: empty/missing file for record=%d field=%d", record.id, data.id)
            }
        } catch (t: Throwable) {
            Timber.e(t, "PRE-DL failed for record=%d field=%d", record.id, data.id)
        }
    }

    /**
     * Converts a [RecordData] value to an [OfflineRecordData] for the Realm slice,
     * using the file that was already pre-downloaded to [preDlDir] (if present).
     *
     * If a recent offline file already exists it is kept; if neither that nor a
     * pre-downloaded file exists, this is only logged.
     */
    private fun handleFileBasedRecordData(
        record: Record,
        data: RecordData,
        offlineRecord: OfflineRecord,
        element: BaseFieldElement?,
        context: Context,
        isAgg: Boolean,
        viewId: Long,
        appId: Long,
        tableId: Long,
        formId: Long?,
        preDlDir: File?,
        skipViewOrder: Boolean,
    ): OfflineRecordData? {
        // Skip many-to-many fields
        if (data.type == ProjectionFieldType.MANY_TO_MANY_FIELD_TYPE) return null

        // Built for every non-many-to-many value, file-based or not.
        val offlineRecordData = OfflineRecordData(data, offlineRecord, element)
        // Aggregate data is also tagged with its own data id as the aggregate field id.
        if (isAgg) offlineRecordData.setAggFieldId(data.id)

        // Values that are not file-based, or have no value, need no file handling and are returned
        // at once.
        if (!data.type.isFileBased || data.value == null) return offlineRecordData

        try {
            // Looks for the .tmp file named exactly as in preDownloadFilesForSlice; an empty file
            // is treated as missing.
            val tmpFile = preDlDir?.let { File(it, "${record.id}-${data.id}.tmp") }
            val preDownloadedFile =
                if (tmpFile != null && tmpFile.exists() && tmpFile.isFile && tmpFile.length() > 0) {
                    tmpFile
                } else {
                    null
                }

            // The destination folder uses the data's relationship chain key, so every field of a
            // record gets its own folder.
            val offlineFile = getPathToOfflineFileRead(
                data.filename,
                tableId,
                record.id.toLong(),
                offlineRecordData.fieldMetaIdRelationshipChainKey,
                context,
            )

            // A cached file counts only when it is non-empty and was modified within the last
            // hour: one modified 30 minutes ago is kept, one modified two hours ago is replaced by
            // a pre-downloaded file if there is one.
            val isOfflineFileValid = offlineFile.exists() && offlineFile.length() > 0 && offlineFile.lastModified() > (Date().time - ONE_HOUR_IN_MILLIS)

            if (isOfflineFileValid) {
                // ── Already in place, nothing to do ──────────────────────────
                offlineRecordData.setFilename(offlineFile.getName())
            } else if (preDownloadedFile != null) {
                // ── Pre-downloaded file is ready — rename / copy ──────────────
                val destFile = offlineFile
                // Creates the record folder if it is missing before the move.
                val parentDir = destFile.parentFile
                if (parentDir != null && !parentDir.exists()) parentDir.mkdirs()
                // renameTo can fail, for example across file systems, so the file is copied
                // instead and the .tmp copy removed; an IOException from the copy leaves this
                // method and ends the sync as described at the commit step.
                if (!preDownloadedFile.renameTo(destFile)) {
                    FileSystemUtils.copyFiles(preDownloadedFile, destFile)
                    runCatching { preDownloadedFile.delete() }
                }
                // The stored file name is the sanitized name of the destination file, not the raw
                // name from the server.
                offlineRecordData.setFilename(offlineFile.name)
            } else {
                // No pre-downloaded file:
                Timber.tag(TAG).d("File not ready (no cache/prefetch) for recordId=${record.id}, fieldId=${data.id}")
            }
        } catch (e: XVNotFoundException) {
            // A missing file is only logged; the data is still returned and stored.
            Timber.tag(TAG).e(
                "Couldn't find file: ${e.message} for record: $record record data: $data" +
                    "\nappId: $appId tableId: $tableId viewId: $viewId formId: $formId " +
                    "fieldMetaId: ${data.fieldMetaId} fieldId: ${data.id}",
            )
        }
        // Returned even when no file could be placed.
        return offlineRecordData
    }

    /**
     * Sets the revision of one stored non-aggregate record, in its own transaction.
     */
    @JvmStatic
    fun updateOfflineRecordRevision(
        changeLog: ChangeLog,
        record: Record?,
        realm: Realm,
    ) {
        // A null record does nothing and opens no transaction.
        if (record == null) return // No data to update

        // The lookup uses the change log's table id; when no stored record matches, the
        // transaction ends without changes.
        realm.executeTransaction { r ->
            val offlineRecord =
                r.where(OfflineRecord::class.java)
                    .equalTo("id", record.id)
                    .equalTo("isAggRecord", false)
                    .equalTo("tableId", changeLog.tableId)
                    .findFirst() ?: return@executeTransaction

            // Only the revision is changed; the record's data and view orders stay as they are.
            offlineRecord.revision = record.revision
        }
    }

    /**
     * Must run inside a transaction; of the stored aggregate records of the table, it removes
     * those whose first view order belongs to this view and app.
     */
    private fun cleanupAggViewData(
        realm: Realm,
        tableId: Long,
        viewId: Long,
        appId: Long,
    ) {
        // Matches every aggregate record of the table, whatever its view; the view is checked per
        // record below.
        val oldAggExpRecords =
            realm.where(OfflineRecord::class.java)
                .equalTo("isAggRecord", true)
                .equalTo("tableId", tableId)
                .findAll()

        oldAggExpRecords.forEach { record ->
            val viewOrders = record.offlineRecordViewOrders
            // Records without view orders cannot be linked to a view and are left untouched.
            if (viewOrders.isNullOrEmpty()) return@forEach
            // Only the first view order is checked; for example a record whose first view order
            // has view 5 and app 2 is removed when syncing view 5 of app 2.
            val viewOrder = viewOrders.first()
            if (viewOrder?.viewId == viewId && viewOrder.appId == appId) {
                // The record is read through the view order and removed first; the view order
                // itself is removed right after.
                viewOrder.offlineRecord.deleteFromRealm()
                viewOrder.deleteFromRealm()
            }
        }
    }
}
