/*
 * Turns sync records and stored sync statistics into display strings, icon names and styled text
 * for the sync status screens. Per-record helpers map a record's success, syncing and error flags
 * to an icon name and a label, and turn its date into a date-and-time string. App-wide helpers
 * read the last sync start and stop times and the item counts from UserSettingsManager to build
 * durations, counts and items-per-second rates. The summary helpers also query the offline
 * database and the change log service for failures, using a Realm that each call opens and closes.
 */
package com.mivenia.android.ui.sync.status;

import android.content.Context;
import android.text.SpannableString;

import androidx.annotation.NonNull;

import com.mivenia.android.R;
import com.mivenia.android.injection.TrackViaInjector;
import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.ext.ContextExtKt;
import com.mivenia.android.lib_base_data.network.data.ChangeLogService;
import com.mivenia.android.lib_base_data.offline.CachedResourceMetaData;
import com.mivenia.android.lib_base_data.offline.SyncStatusEnum;
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper;
import com.mivenia.android.lib_base_data.persistence.model.realm.ChangeLog;
import com.mivenia.android.lib_base_data.persistence.sync.status.SyncableStatusInterface;
import com.mivenia.android.lib_base_data.security.RealmWrapper;
import com.mivenia.android.lib_base_data.util.DateUtils;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.utils.ext.StringExtKt;

import io.realm.Realm;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

/**
 * Util for visualizing SyncableStatuses
 */
public class SyncableStatusVisualizerUtil {
    private static UserSettingsManager userSettingsManager;
    /**
     * Looks up the settings manager for the given context on every call.
     */
    private static UserSettingsManager getUserSettings(Context context){
        return UserSettingsManager.getInstance(context);
    }


    @NonNull
    public static String getStatusMessage(@NonNull SyncableStatusInterface model){
        return model.getStatusMessage();
    }

    public static String getDebugMessage(@NonNull SyncableStatusInterface model){
        return model.getDebugMessage();
    }

    @NonNull
    public static String getStatusIconText(@NonNull SyncableStatusInterface model, Context context, @SyncableStatusInterface.SyncDirection int direction){
        String statusIcon;

        if (model.isSuccessful()) {
            statusIcon = "{cloudCheck}";
        } else if (model.isSyncing()) {
            statusIcon = "{cloudSync}";
        } else if (model.isError()) {
            statusIcon = "{syncAlert}";
        } else if (model.isSuccessful()) {
            statusIcon = "{cloudCheck}";
        } else {
            if (direction == 0){
                statusIcon = "{cloudUpload}";
            } else {
                statusIcon = "{cloudDownload}";
            }
        }

        return statusIcon;
    }

    @NonNull
    public static CharSequence getStatusText(@NonNull SyncableStatusInterface model, Context context) {

        if (model.isSuccessful()) {
            return context.getText(R.string.sync_status_synced);
        } else if (model.isSyncing()) {
            return context.getText(R.string.sync_status_started);
        } else if (model.isError()) {
            return context.getText(R.string.sync_status_failed);
        } else if (model.isSuccessful()) {
            return context.getText(R.string.sync_status_synced);
        } else {
            return context.getText(R.string.sync_status_pending);
        }

    }

    @NonNull
    public static CharSequence getSyncTypeText(@NonNull SyncableStatusInterface model, Context context) {
        if (model instanceof CachedResourceMetaData) {
            return context.getString(R.string.sync_type_download_label);
        } else if (model instanceof ChangeLog) {
            return ((ChangeLog) model).getSyncTypeStr(context);
        } else {
            return "";
        }
    }

    @NonNull
    public static String getSyncCreatedDateString(@NonNull SyncableStatusInterface model, Context context){
        final String delimiter = " ";
        final String dateString = DateUtils.formatUTCDateAsSystemDateString(model.getDate(), null, context, UserSettingsManager.getTimeZone(context));
        final String timeString = DateUtils.formatUTCDateAsSystemTimeString(model.getDate(), null, context, UserSettingsManager.getTimeZone(context));
        return dateString + delimiter + timeString;
    }


    /**
     * Returns 00:00:00 when the start is after the end or below 100000, for example a start of 0;
     * otherwise DateUtils formats the difference.
     */
    private static String getTimeIntervalForSync(long startTime, long endTime, Context context){

        if (startTime > endTime || startTime < 100000){
            return "00:00:00";
        }
        return DateUtils.diffTimes(new Date(startTime), new Date(endTime));
    }


    /**
     * Measures from the stored start of the last sync up to now, for use while a sync is running.
     */
    public static String getTimeIntervalForCurrentSync(Context context){

            Context appContext = context.getApplicationContext();
            long lastSyncStart = getUserSettings(appContext).getLastSyncStartDate();
            long currentTime = new Date().getTime();
            return getTimeIntervalForSync(lastSyncStart, currentTime, appContext);

    }

    /**
     * Measures between the stored start and the stored stop of the last sync.
     */
    public static String getTimeIntervalForLastSync(Context context){

        Context appContext = context.getApplicationContext();
        long lastSyncStart = getUserSettings(appContext).getLastSyncStartDate();
        long lastSyncTime = getUserSettings(appContext).getLastSyncStopDate();
        return getTimeIntervalForSync(lastSyncStart, lastSyncTime, appContext);


    }

    /**
     * True when either stored time is positive; a null context gives false.
     */
    public static boolean hasSynchedBefore(Context context) {
        boolean result = false;
        if (context == null) return result;
        long sycnStopTime = UserSettingsManager.getInstance(context.getApplicationContext()).getLastSyncStopDate();
        long sycnStartTime = UserSettingsManager.getInstance(context.getApplicationContext()).getLastSyncStartDate();
        result = (sycnStopTime > 0 || sycnStartTime > 0) ? true : false;
        return result;
    }


    /**
     * Adds the read and write counts and groups the thousands, so 1500 read and 250 write give
     * 1,750 with English symbols. Unlike the read and write helpers, it does not check
     * hasSynchedBefore.
     */
    public static String getTotalItemsSyncCount(Context context){
        int totalItems = getUserSettings(context).getReadSyncItemsCount() + getUserSettings(context).getWriteSyncItemsCount();
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        return decimalFormat.format(totalItems);
    }

    public static String getReadItemsSyncCount(Context context){
        // Reports 0 before any sync, whatever count is stored.
        if (hasSynchedBefore(context) == false) {
            return "0";
        }
        int readItems = getUserSettings(context).getReadSyncItemsCount();
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        return decimalFormat.format(readItems);
    }

    public static String getWriteItemsSyncCount(Context context){

        if (hasSynchedBefore(context) == false ){
            return "0";
        }
        int writeItems  = getUserSettings(context).getWriteSyncItemsCount();
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        return decimalFormat.format(writeItems);
    }


    /**
     * The total count goes into the synced-items text. The duration runs up to now while the
     * activity is syncing and otherwise spans the stored start and stop. Tablets get the longer
     * format and handsets the shorter one.
     */
    public static SpannableString getSyncCountAndDurationString(BaseActivity activity){
        if (activity == null) return new SpannableString("");
        String syncCountStrFormat = activity.getString(R.string.sync_items_synced);
        String totalSyncedItemsFormatted = getTotalItemsSyncCount(activity);
        String formattedSyncItems = String.format(syncCountStrFormat, totalSyncedItemsFormatted);
        String dateFormatted;
        if (activity.isSyncing()) {
            dateFormatted = getTimeIntervalForCurrentSync(activity);
        } else {
            dateFormatted = getTimeIntervalForLastSync(activity);
        }
        SpannableString str;
        if (ContextExtKt.isTablet(activity)) {
             str = new SpannableString(String.format(activity.getString(R.string.sync_count_and_duration_string_format), formattedSyncItems, dateFormatted));
        } else {
            //Shorter format for handsets
             str = new SpannableString(String.format(activity.getString(R.string.sync_count_and_duration_string_format_handset), formattedSyncItems, dateFormatted));
        }
        // Bolds as many leading characters as the count string holds, for example the five
        // characters of 1,750; this covers the count only when the chosen format string starts
        // with it.
        int start = 0;
        int end = totalSyncedItemsFormatted.length();
        StringExtKt.setBoldInclusiveExclusive(str, start, end);
        return str;
    }


    /**
     * Divides the combined read and write count by the seconds between the stored start and either
     * now or the stored stop; a start later than the end gives 0.00. For example, 120 items over
     * 60000 ms give 2.0, printed as 2, while 30 items over the same time give 0.5, printed as
     * 0.500.
     */
    public static String getTotalSyncRate(Context context, boolean isCurrent){
        if (context == null) return "";
        final UserSettingsManager userSettings = getUserSettings(context);

        final int totalSyncItemCount = userSettings.getReadSyncItemsCount() +  userSettings.getWriteSyncItemsCount();
        final long startTime = userSettings.getLastSyncStartDate();

        final long endTime = isCurrent ? new Date().getTime() : userSettings.getLastSyncStopDate();

        if (startTime > endTime){
            return "0.00";
        }

        double elapsedSeconds =  ((endTime - startTime) / 1000.0);
        double syncRate = ((double) totalSyncItemCount ) / elapsedSeconds;

        // Equal start and end with zero items give 0/0, which is NaN and returns an empty string;
        // equal times with some items give positive infinity, which takes the whole-number branch.
        if (Double.isNaN(syncRate)){return "";}
        if (syncRate > 1){
            DecimalFormat decimalFormat = new DecimalFormat("#,###");
            return decimalFormat.format(syncRate);
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.000");
            return decimalFormat.format(syncRate);
        }
    }




    public static SpannableString getSyncStatus(BaseActivity activity){
        if (activity == null) {
            return new SpannableString("");
        }

        return getSyncStatusStr(activity);
    }

    /**
     * Has no null check of its own, but getSyncStatusStr already returns empty text for a null
     * activity.
     */
    public static String getSyncStatusForOverView(BaseActivity activity) {
        return getSyncStatusStr(activity).toString();
    }

    /**
     * Picks the summary icon. Syncing comes first, then never synced; after that, empty lists of
     * failed cached resources and error change logs give the check icon, and any other case gives
     * the alert icon. The Realm is closed after the queries and before the activity's syncing
     * state is read.
     */
    public static String getSyncStatusIconText(BaseActivity activity){
        if (activity == null) {
            return "";
        }

        final Realm realm = RealmWrapper.INSTANCE.getDefaultInstance();
        final OfflineDatabaseHelper helper = TrackViaInjector.getInstance().getAppComponent().getOfflineDatabaseHelper();
        final ChangeLogService changeLogService = TrackViaInjector.getInstance().getAppComponent().getChangeLogService();
        final List<CachedResourceMetaData> failedSends = helper.getAllCachedResourceMetaDataByStatus(SyncStatusEnum.SYNCH_FAILED, realm);
        final List<ChangeLog> recentErrorChangeLogs = changeLogService.getErrorChangeLogs(realm);
        final boolean hasError = failedSends.isEmpty() && recentErrorChangeLogs.isEmpty();
        final boolean hasSynchedBefore = SyncableStatusVisualizerUtil.hasSynchedBefore(activity.getApplicationContext());
        realm.close();


        if (activity.isSyncing()){
            return "{cloudSync}";
        } else if (!hasSynchedBefore) {
            return "{cloudOffOutline}";
        } else if (hasError){
            return "{cloudCheck}";
        } else {
            return "{syncAlert}";
        }



    }

    /**
     * Follows the same precedence as the icon. When both failure lists are empty it shows the
     * last-synced text, otherwise the last-synced-failed text. If the stored stop time is above
     * zero, the relative time and the ago word are appended.
     */
    public static SpannableString getSyncStatusStr(BaseActivity activity){
        if (activity == null) return new SpannableString("");

        final OfflineDatabaseHelper helper = TrackViaInjector.getInstance().getAppComponent().getOfflineDatabaseHelper();
        final ChangeLogService changeLogService = TrackViaInjector.getInstance().getAppComponent().getChangeLogService();
        final Realm realm = RealmWrapper.INSTANCE.getDefaultInstance();
        final Context context = activity.getApplicationContext();
        final long lastSyncTime = getUserSettings(context).getLastSyncStopDate();
        final boolean hasSynchedBefore = hasSynchedBefore(context);
        final List<CachedResourceMetaData> failedSends = helper.getAllCachedResourceMetaDataByStatus(SyncStatusEnum.SYNCH_FAILED, realm);
        final List<ChangeLog> recentErrorChangeLogs = changeLogService.getErrorChangeLogs(realm);
        final boolean hasError = failedSends.isEmpty() && recentErrorChangeLogs.isEmpty();
        // The Realm is closed once both lists have been read; after this point only whether they
        // are empty is used.
        realm.close();

        final SpannableString text;
        if (activity.isSyncing()){
            text = new SpannableString(context.getString(R.string.currently_syncing));
        } else if (!hasSynchedBefore) {
            text =  new SpannableString(context.getString(R.string.never_synced));
        } else if (hasError){
            if (lastSyncTime > 0) {
                final String mainStr = context.getString(R.string.last_synced);
                final String timeFormatStr = DateUtils.getMomentTime(new Date(lastSyncTime), context);
                final String text2 = mainStr + " %s %s";
                text = new SpannableString(String.format(text2, timeFormatStr, context.getString(R.string.time_ago)));
                // Italics start right after the leading label, so only the appended time and the
                // ago word are slanted.
                StringExtKt.setItalicInclusiveExclusive(text, mainStr.length(),  text.length());
            } else {
                text = new SpannableString(context.getString(R.string.last_synced));
            }
        } else {
            if (lastSyncTime > 0) {
                final String mainStr = context.getString(R.string.last_synced_failed);
                final String timeFormatStr = DateUtils.getMomentTime(new Date(lastSyncTime), context);
                final String text2 = mainStr + " %s %s";
                text = new SpannableString(String.format(text2, timeFormatStr, context.getString(R.string.time_ago)));
                StringExtKt.setItalicInclusiveExclusive(text, mainStr.length(), text.length());
            } else {
                text = new SpannableString(context.getString(R.string.last_synced_failed));
            }
        }

        return text;

    }




}
