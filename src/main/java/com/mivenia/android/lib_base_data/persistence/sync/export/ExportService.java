/*
 * Exports a list of sync change logs as a zip of per-table CSV files plus copies of each record's
 * document and image files, and reports to a weakly held callback. start() checks that there is
 * data and signals exportStart. It then fetches the form of every change log with RxJava on an IO
 * thread, and once all forms arrive on the main thread it runs an AsyncTask. That task clears the
 * export folder, builds one row map per change log grouped by table id, writes one CSV per table
 * and zips every file in the folder. Errors at any stage reach the callback as exportComplete with
 * a message and no file.
 */
package com.mivenia.android.lib_base_data.persistence.sync.export;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.mivenia.android.lib_base_data.R;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.network.XVBaseSubscriber;
import com.mivenia.android.lib_base_data.network.data.XVDataService;
import com.mivenia.android.lib_base_data.offline.RecordSyncUtils;
import com.mivenia.android.lib_base_data.persistence.model.BaseFieldElement;
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType;
import com.mivenia.android.lib_base_data.persistence.model.form.Form;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.realm.ChangeLog;
import com.mivenia.android.lib_base_data.persistence.model.table.record.MultiSelect;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.util.DateUtils;
import com.mivenia.android.lib_base_data.util.FileSystemUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Each instance serves one export: the change logs are fixed at construction, and the field-name
 * cache is never cleared.
 */
public class ExportService {

    /**
     * Fully qualified class name, used as the Timber tag; the AsyncTask reads it through getTag.
     */
    private final String TAG = ExportService.class.getName();

    @Inject
    XVDataService mXvDataService;
    @Inject
    Gson gson;
    @Inject
    Context mContext;

    @Inject
    protected RecordSyncUtils recordSyncUtils;

    /**
     * Held weakly, so once the callback is collected, start notifications, errors and results are
     * all dropped without notice.
     */
    WeakReference<ExportCallback> mCallbackRef;
    /**
     * Change logs to export; start() rejects an empty list, and makeExportFilename reads the first
     * entry.
     */
    List<ChangeLog> mChangeLogs;
    /**
     * Cache from a "formId--fieldMetaId-relationshipId" key to a column name, filled by
     * getNameForField and kept for the instance's lifetime.
     */
    Map<String, String> mFieldIdToNameMap;
    /**
     * Chunk size in bytes for both the buffered input stream and the copy loop in zipItAllUp.
     */
    private static final int BUFFER = 2048;

    /**
     * Injection runs first so that mContext, gson, mXvDataService and recordSyncUtils are set; no
     * I/O happens until start() is called.
     */
    public ExportService(List<ChangeLog> changeLogs, ExportCallback callback) {
        BaseDataInjector.getInstance().getAppComponent().inject(this);
        mChangeLogs = changeLogs;
        mCallbackRef = new WeakReference<ExportCallback>(callback);
        mFieldIdToNameMap = new HashMap<>();
    }

    /**
     * Returns the "export" folder under the user data cache directory and creates it when absent;
     * mkdir creates only that last level, and a failed mkdir is not reported. It serves both as
     * the copy target for attachments and as the folder that gets zipped.
     */
    public static File getExportDirectory(Context context) {
        String path = FileSystemUtils.getUserDataCacheDir(context).getAbsolutePath() +
                File.separator + "export";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdir();
        }
        return new File(path);
    }

    /**
     * Requests one form per change log, so a form id that repeats is fetched again, and zips the
     * requests so nothing is exported until every one has emitted; a failure goes to the callback
     * instead.
     */
    private void getFormsForChangeLogs(List<ChangeLog> changeLogs) {
        List<Observable<Form>> observables = new LinkedList<>();
        for (ChangeLog changeLog : changeLogs) {
            observables.add(mXvDataService.getFormObservable(changeLog.getAppId(),
                    changeLog.getTableId(), changeLog.getFormId(), null, null));
        }

        // Collects the forms by id; repeated ids overwrite the same key, so two logs for form 5
        // give a one-entry map.
        Observable<Map<Long, Form>> formMapObservable = Observable.zip(observables, new FuncN<Map<Long, Form>>() {
            @Override
            public Map<Long, Form> call(final Object... args) {
                Map<Long, Form> map = new HashMap<>();
                for (Object arg : args) {
                    map.put(((Form) arg).getId(), (Form) arg);
                }
                return map;
            }
        });

        // Network work runs on the IO scheduler, while results and errors are delivered on the
        // main thread, where the AsyncTask is then started.
        formMapObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XVBaseSubscriber<Map<Long, Form>>() {
                    @Override
                    public void onGeneralFailure(Throwable t) {
                        // export_failed_general is a format pattern that receives the throwable's
                        // message.
                        String errorMsg = String.format(mContext.getString(R.string.export_failed_general),
                                t.getMessage());
                        reportErrorMessage(ExportService.this, errorMsg);
                        unsubscribe();
                    }

                    // Maintenance mode is reported with the same general failure message.
                    @Override
                    public void onMaintenanceModeFailure(final Throwable e) {
                        //noinspection Duplicates
                        onGeneralFailure(e);
                    }

                    @Override
                    public void onOfflineFailure(Throwable t) {
                        reportErrorMessage(ExportService.this,
                                mContext.getString(R.string.export_failed_offline));
                        unsubscribe();
                    }

                    @Override
                    public void onCompleted() {
                        unsubscribe();
                    }

                    // The combined form map starts the background export, and the subscriber then
                    // unsubscribes.
                    @Override
                    public void onXVNext(Map<Long, Form> longFormMap) {
                        startAsyncExportOperations(longFormMap);
                        unsubscribe();
                    }
                });

    }

    /**
     * Delivers an error as exportComplete(message, null); nothing happens if the callback has been
     * collected.
     */
    private void showErrorMessage(String errorMsg) {
        if (mCallbackRef.get() != null) {
            mCallbackRef.get().exportComplete(errorMsg, null);
        }
    }

    /**
     * Turns each change log into one CSV row keyed by column name, grouped by table id, and copies
     * the record's document and image files into the export folder along the way. A row starts
     * with the record id and change type columns, then has one column per non-file field and two
     * per multi-select. Columns that share a name overwrite each other within a row, so the last
     * value wins. Runs on the AsyncTask thread after the export folder has been cleared.
     */
    protected Map<Long, List<Map<String, Object>>> buildExportData(Map<Long, Form> forms, List<ChangeLog> changeLogs) {
        Map<Long, List<Map<String, Object>>> recordsByTableId = new HashMap<>();

        for (ChangeLog changeLog : changeLogs) {
            long tableId = changeLog.getTableId();

            // Fetch the right form to look up appropriate field names
            Form form = forms.get(changeLog.getFormId());
            if (form == null) {
                // Missing form, treated like a stale form
                Timber.tag(TAG).e("I'm missing a form when exporting. This shouldn't happen unless " +
                        "the form was deleted or network error. I'm trating it like a stale form");
                form = new Form();
                form.setRevision(-1L);
            }

            // We are building up our "rows" by table for CSV purposes
            if (!recordsByTableId.containsKey(tableId)) {
                recordsByTableId.put(tableId, new LinkedList<Map<String, Object>>());
            }

            // Rows within a table keep the order of the change logs.
            List<Map<String, Object>> rows = recordsByTableId.get(tableId);

            // This will be the row for the export CSV - row via map of field name to value
            Map<String, Object> rowMap = new HashMap<>();

            // Convert the record JSON payload into an object
            Record record = gson.fromJson(changeLog.getRecordJson(), Record.class);

            // Put some stock fields into the row
            rowMap.put(mContext.getString(R.string.export_record_id_field_name),
                    changeLog.getRecordId() + "");
            rowMap.put(mContext.getString(R.string.export_change_log_type_field_name),
                    changeLog.getSyncTypeStr(mContext));

            // Step #1, find files
            Map<Long, File> files = recordSyncUtils.getFilesForRecordByUuid(tableId,
                    changeLog.getRecordId(), changeLog.getUuid(), mContext);

            // Handle single record fields
            for (RecordData recordData : record.getRecordData()) {
                // File fields are copied to the export location instead of being added to the row
                if (recordData.type == ProjectionFieldType.DOCUMENT_FIELD_TYPE ||
                        recordData.type == ProjectionFieldType.IMAGE_FIELD_TYPE) {

                    // Move each of the files for this field into our export location
                    for (Long key : files.keySet()) {
                        // Only the file stored under this field's id is copied.
                        if (recordData.id.equals(key)) {
                            File file = files.get(key);
                            // The absolute value keeps a negative record id from putting a minus
                            // sign into the name.
                            long id = Math.abs(changeLog.getRecordId());
                            // The name is the table, record and field prefixes joined by
                            // underscores, then a hyphen and the original filename; each prefix is
                            // a format pattern filled with tableId, the record id and the field
                            // key. For example, table 3, record -42, field 9 and photo.jpg give
                            // tablePrefix(3)_recordPrefix(42)_fieldPrefix(9)-photo.jpg.
                            String filename = String.format(mContext.getString(R.string.export_table_file_prefix), tableId);
                            filename += '_' + String.format(mContext.getString(R.string.export_record_file_prefix), id);
                            filename += '_' + String.format(mContext.getString(R.string.export_field_file_prefix), key);
                            filename += '-' + recordData.filename;

                            // A failed copy is only logged; the export goes on, and the zip simply
                            // lacks that file.
                            try {
                                FileSystemUtils.copyFiles(file, new File(getExportDirectory(mContext), filename));
                            } catch (IOException e) {
                                Timber.tag(TAG).e("Error trying to move files for export", e);
                            }
                        }
                    }

                    // File fields never become CSV columns.
                    continue;
                }

                // Add other non-file fields to the row map
                String dialogTitle = getNameForField(form, recordData.fieldMetaId,
                        recordData.relationshipId, changeLog.getFormRevision());

                // The element is needed by getFormattedValue below.
                BaseFieldElement element = form.getFormElementByFieldMetaId(recordData.fieldMetaId);
                if (element == null) {
                    // Missing field element for this field (probably a stale form), use a default one
                    element = new BaseFieldElement();
                }

                // A null value becomes an empty string rather than "null".
                String value = recordData.value == null ? "" : recordData.value.toString();
                if (recordData.type != ProjectionFieldType.CURRENCY_FIELD_TYPE) {
                    // Currency keeps its raw value, other types are formatted
                    value = recordData.getFormattedValue(null, null, element, mContext);
                }

                // A later field with the same title replaces this value in the row.
                rowMap.put(dialogTitle, value);
            }

            // Add our multiselects! Each will have the JoinRelName -> TargetRelName, followed by
            // the adds or removes label.
            for (MultiSelect multiSelect : record.getMultiSelectList()) {
                // For example, join table Orders and target table Items give "__multiSelect:
                // Orders -> Items" followed by the adds or removes label.
                String baseName = "__multiSelect: " + multiSelect.getJoinRelationship().tableName + " -> " +
                        multiSelect.getTargetRelationship().tableName;

                // Id lists are written as JSON arrays so each fits in one CSV cell.
                String addString = gson.toJson(multiSelect.getAddIds());
                rowMap.put(baseName + " " + mContext.getString(R.string.export_multi_select_adds), addString);
                String removeString = gson.toJson(multiSelect.getRemoveIds());
                rowMap.put(baseName + " " + mContext.getString(R.string.export_multi_select_removes), removeString);
            }

            // Every change log yields exactly one row, even when it holds only file fields.
            rows.add(rowMap);
        }

        return recordsByTableId;
    }

    /**
     * Unites the keys of all rows of one table, since rows can carry different fields; the HashSet
     * gives no fixed column order.
     */
    protected Set<String> getAllColumnNames(List<Map<String, Object>> rows) {
        // I need to iterate through each row of the export, and collect unique column names
        Set<String> uniqueRowNames = new HashSet<>();
        for (Map<String, Object> row : rows) {
            uniqueRowNames.addAll(row.keySet());
        }
        return uniqueRowNames;
    }

    /**
     * Looks up a field's dialog title through the per-instance cache. For example, form 7, field
     * 12 and no relationship give the key "7--12-0", so a null relationship and relationship 0
     * share one entry. A field missing from the form gets the stale-field label followed by its
     * id.
     */
    protected String getNameForField(Form form, long fieldMetaId,
                                     @Nullable Long relationshipId, Long changeLogRevision) {
        Long rel = relationshipId == null ? 0L : relationshipId;
        String lookupKey = form.getId() + "--" + fieldMetaId + "-" + rel;
        if (!mFieldIdToNameMap.containsKey(lookupKey)) {
            FormElement element = form.getFormElementByFieldMetaId(fieldMetaId);
            if (element != null) {
                mFieldIdToNameMap.put(lookupKey, element.getDialogTitle());
            } else {
                // Stale form, this field is missing
                mFieldIdToNameMap.put(lookupKey, mContext.getString(R.string.export_stale_form_field_name) + fieldMetaId);
            }
        }
        return mFieldIdToNameMap.get(lookupKey);
    }

    /**
     * The zip name joins, with hyphens, the signed-in account's email, the toString of the first
     * change log's form and that log's date as a UTC string, and ends in .zip. It needs
     * mChangeLogs to be non-empty, which start() ensures.
     */
    protected String makeExportFilename(Map<Long, Form> forms) {
        return SessionCoordinatorManager.instance.getAccountCoordinator().getUserEmail() + "-"
                + forms.get(mChangeLogs.get(0).getFormId()).toString() + "-" +
                DateUtils.formatDateAsUtcString(mChangeLogs.get(0).getDate()) + ".zip";
    }

    // Kick off the entire process
    public void start() {
        // Sanity, make sure we have data to export
        if (mChangeLogs.size() == 0) {
            // An empty list ends here with an error, and exportStart is never called.
            showErrorMessage(mContext.getString(R.string.export_failed_no_data));
            return;
        }

        // exportStart fires before any network request.
        if (mCallbackRef.get() != null) {
            mCallbackRef.get().exportStart();
        }

        // Everything from here on is asynchronous; start returns at once.
        getFormsForChangeLogs(mChangeLogs);
    }

    /**
     * Runs the file work off the main thread and maps its single result to the callback: a String
     * is an error message, and a File is the zip. It is called from onXVNext on the main thread.
     */
    protected void startAsyncExportOperations(final Map<Long, Form> forms) {
        // This will essentially handle the entire export operation...
        AsyncTask<Void, Void, Object> task = new AsyncTask<Void, Void, Object>() {

            @Override
            protected void onPostExecute(Object output) {
                // If the IOException had no message, doInBackground returns null, which falls to
                // the last branch and yields exportComplete(null, null).
                if (output != null && output instanceof String) {
                    String errorMsg = (String) output;
                    reportErrorMessage(ExportService.this, errorMsg);
                } else if (output instanceof File) {
                    if (mCallbackRef.get() != null) {
                        mCallbackRef.get().exportComplete(null, (File) output);
                    }
                } else {
                    if (mCallbackRef.get() != null) {
                        mCallbackRef.get().exportComplete(null, null);
                    }
                }
            }

            @Override
            protected Object doInBackground(Void... params) {
                // The order matters: the folder is emptied first, buildExportData then copies
                // attachments into it, the CSVs are written next, and the zip comes last so it
                // holds all of them. Any IOException, including the FileNotFoundException rethrown
                // by writeCsvFiles, turns into its message as the result.
                try {
                    // Clear files from the export folder first to make way for this round of exports
                    FileSystemUtils.deleteEverythingInDirectory(getExportDirectory(mContext));

                    // Next, prepare our export data.
                    Map<Long, List<Map<String, Object>>> rowListByTableId =
                            buildExportData(forms, mChangeLogs);

                    writeCsvFiles(rowListByTableId);

                    // The same folder is both zipped and used to hold the zip.
                    return zipItAllUp(getExportDirectory(mContext), makeExportFilename(forms));
                } catch (IOException e) {
                    Timber.tag(getTag(ExportService.this)).e("Error exporting file", e);
                    return e.getMessage();
                }
            }
        };

        // Queued on AsyncTask's default executor.
        task.execute();
    }

    /**
     * Writes one CSV per table into the export folder, named by formatting export_table_file_name
     * with the table id. The header lists the union of the table's column names, and each row
     * gives one value per column in that order.
     */
    protected void writeCsvFiles(Map<Long, List<Map<String, Object>>> rowListByTableId)
            throws FileNotFoundException {
        for (Long tableId : rowListByTableId.keySet()) {
            List<Map<String, Object>> rows = rowListByTableId.get(tableId);

            String filename = String.format(mContext.getString(R.string.export_table_file_name), tableId);

            Set<String> columnNames = getAllColumnNames(rows);

            List<String> columnNamesRaw = new ArrayList<>(columnNames.size());
            List<String> columnNamesSafe = new ArrayList<>(columnNames.size());
            // Raw and escaped names are added in the same pass, so index i refers to the same
            // column in both lists; the raw name is what looks up row values.
            for (String col : columnNames) {
                columnNamesRaw.add(col);
                columnNamesSafe.add(sanitizeAndFormatCsvValue(col));
            }
            // The header uses the quoted, escaped names.
            String output = createRow(columnNamesSafe);

            List<String> values = new ArrayList<>(columnNamesRaw.size());
            // For each row, we have to reorganize into a list of values
            for (Map<String, Object> rowData : rows) {
                // Reset the list so we dont keep adding values
                values.clear();
                for (String colName : columnNamesRaw) {
                    // A column absent from this row gives an empty, unquoted cell; present values
                    // are quoted and escaped.
                    values.add(rowData.get(colName) == null ? "" :
                            sanitizeAndFormatCsvValue(rowData.get(colName).toString()));
                }
                // The whole file is built in memory as one String before it is written.
                output += createRow(values);
            }

            // Constructing a PrintWriter from a File creates the file or truncates an existing
            // one.
            try {
                File exportFile = new File(getExportDirectory(mContext), filename);
                PrintWriter outFile = new PrintWriter(exportFile);
                outFile.write(output);
                outFile.close();
            } catch (FileNotFoundException e) {
                Timber.tag(TAG).e("Failed to create csv export file: %s", e.getMessage());
                // Rethrown so the AsyncTask turns the message into an error result; tables after
                // this one are not written.
                throw e;
            }
        }
    }

    /**
     * Stores each file in the folder, under its plain name, as an entry of zipFileName inside that
     * same folder, and returns the zip.
     */
    protected File zipItAllUp(File folder, String zipFileName) throws IOException {
        // The listing is taken before the zip is created, so the new archive is not part of its
        // own listing.
        String[] files = folder.list();
        FileOutputStream dest;

        File outputZip = new File(folder, zipFileName);

        dest = new FileOutputStream(outputZip);
        ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(dest));
        byte data[] = new byte[BUFFER];

        // Each file is copied into its own entry in BUFFER-sized chunks.
        for (int i = 0; i < files.length; i++) {
            FileInputStream fi = new FileInputStream(folder.getAbsolutePath() + File.separator + files[i]);
            BufferedInputStream origin = new BufferedInputStream(fi, BUFFER);

            ZipEntry entry = new ZipEntry(files[i]);
            out.putNextEntry(entry);
            int count;

            while ((count = origin.read(data, 0, BUFFER)) != -1) {
                out.write(data, 0, count);
            }
            origin.close();
        }

        // Closing the zip stream finishes the archive; dest is closed afterwards as well.
        out.close();
        dest.close();

        return outputZip;
    }

    /**
     * Static accessor the AsyncTask uses to reach the instance's log tag.
     */
    static String getTag(ExportService service) {
        return service.TAG;
    }

    /**
     * Static entry point the Rx subscriber and the AsyncTask use to report an error through
     * showErrorMessage.
     */
    static void reportErrorMessage(ExportService service, String errorMsg) {
        service.showErrorMessage(errorMsg);
    }

    /**
     * Joins already-quoted cells with commas and ends the row with a newline, so the cells "a" and
     * "b" give "a","b" followed by a newline.
     */
    protected String createRow(List<String> columns) {
        return String.format("%s\n", TextUtils.join(",", columns));
    }

    /**
     * Doubles each double quote, turns each newline into a carriage return, then wraps the result
     * in quotes, so He said "hi" becomes "He said ""hi""". A CR LF pair becomes two carriage
     * returns.
     */
    protected String sanitizeAndFormatCsvValue(String value) {
        String escape2 = value.replace("\"", "\"\"");
        String escape = escape2.replace("\n", "\r");
        return String.format("\"%s\"", escape);
    }

    /**
     * Callback this service actually calls: exportStart when work begins, then exportComplete with
     * an error message, the zip file, or both null.
     */
    public interface ExportCallback {

        void exportStart();

        void exportComplete(@Nullable String errorMessage, @Nullable File exportZipFile);
    }
}
