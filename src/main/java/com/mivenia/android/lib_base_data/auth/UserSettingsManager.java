/*
 * Reads and writes per-user settings in Android SharedPreferences: sync counters and times, map,
 * barcode, NFC, dashboard and card options, the time zone and permission-request timestamps. One
 * cached static instance holds the application context and the email found at construction, and
 * every static helper reaches that instance through getInstance. setCurrentUser stores a new email
 * and drops the cache only when the email changed, so the next getInstance builds an instance for
 * the new user. Instance methods do not re-read the email, so they keep using the user captured
 * when that instance was built.
 */
package com.mivenia.android.lib_base_data.auth;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;

import com.mivenia.android.lib_base_data.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

/**
 * Singleton bound to one logged-in user. Most settings live in a preferences file named after that
 * user's email, but the email itself and the user groups live in the shared
 * "com.mivenia.android.lib_base_data" file.
 */
public class UserSettingsManager {

    /**
     * Group ids are stored as decimal strings, because SharedPreferences holds string sets but not
     * sets of longs.
     */
    private static final String ACCOUNT_USER_GROUPS = "ACCOUNT_USER_GROUPS";

    private static final String EDIT_PROJECTION_DOWNLOAD_ENABLED = "edit_projection_download_enabled";
    private static final String MAX_EDIT_RECORDS_SYNCED_PER_VIEW = "max_edit_records_synced_per_view";
    private Context ctx;
    /**
     * Email read at construction, and also the name of the per-user preferences file. It is null
     * when no email was stored.
     */
    private String loggedInUser;

    // This class is a singleton, it should maintain its own instance
    private static UserSettingsManager instance = null;


    /**
     * Rebuilds the instance when none exists or the cached one has no user, so an email saved
     * after an earlier empty read is picked up. With a null ctx nothing is rebuilt and the cached
     * value is returned as is, which may be null.
     */
    public static UserSettingsManager getInstance(Context ctx) {
        if (instance == null || instance.loggedInUser == null) {
            if (ctx != null) {
                instance = new UserSettingsManager(ctx);
            }
        }
        return instance;
    }
    /**
     * Reads the shared file directly on each call, independently of the cached instance, and
     * returns null when no email is stored. The key equals SharedPrefsWrapperKt.ACCOUNT_EMAIL.
     */
    public static String getLoggedInUser(Context ctx){
        Context applicationContext = ctx.getApplicationContext();
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("com.mivenia.android.lib_base_data", Context.MODE_PRIVATE);
        return sharedPreferences.getString("ACCOUNT_EMAIL", null);
    }
    public static SharedPreferences getSharedPreferences(Context ctx) {
        return getInstance(ctx).getUserPreferences();
    }


    public static TimeZone getTimeZone(Context ctx) {
        SharedPreferences preferences = getInstance(ctx).getUserPreferences();
        // "TIMEZONE_NOT_SET" is the default that marks a missing entry. A stored value is a zone
        // ID written by setUserTimeZone.
        String id = preferences.getString("user_time_zone", "TIMEZONE_NOT_SET");
        if (id.equals("TIMEZONE_NOT_SET")) {
            // fall back to the device's default time zone
            return Calendar.getInstance().getTimeZone();
        }
        else {
            // TimeZone.getTimeZone returns GMT for an ID it does not recognise; it does not throw.
            return TimeZone.getTimeZone(id);
        }
    }

    /**
     * Compares the current time with the timestamp saved by logPermissionRequest. A permission
     * with no saved time reads as 0, so it counts as expired. For example, requested at 1000 ms
     * and now 6000 ms, a timeout of 4000 gives 5000 > 4000, which is expired, while a timeout of
     * 5000 is not expired because the test is strict.
     */
    public static boolean hasPermissionTimeoutExpired(Context ctx, String permission,
                                                      long timeoutValue) {
        SharedPreferences preferences = getInstance(ctx).getUserPreferences();
        String preferenceKey = createPermissionsKey(ctx, permission);
        long timeRequested = preferences.getLong(preferenceKey, 0);
        // A non-positive timeout always counts as expired
        if (timeoutValue <= 0 || new Date().getTime() - timeRequested > timeoutValue) {
            return true;
        }
        return false;
    }

    public static void logPermissionRequest(Context ctx, String permission) {
        SharedPreferences preferences = getInstance(ctx).getUserPreferences();
        String preferenceKey = createPermissionsKey(ctx, permission);
        SharedPreferences.Editor edit = preferences.edit();
        // Wall-clock milliseconds, read back by hasPermissionTimeoutExpired under the same key.
        // apply() makes the value visible in memory at once and writes it to disk later.
        edit.putLong(preferenceKey, new Date().getTime());
        edit.apply();
    }

    /**
     * Writes the new email first, then compares it with the email stored before. Only a different
     * email drops the cached instance.
     */
    public static void setCurrentUser(String email, Context context) {
        Context applicationContext = context.getApplicationContext();
        // Has to be read before the put below; otherwise the old and new emails would always be
        // equal.
        String loggedInUser = getLoggedInUser(applicationContext);
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("com.mivenia.android.lib_base_data", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("ACCOUNT_EMAIL",email).apply();
        if (!email.equals(loggedInUser)) {
            // Makes the next getInstance construct an instance from the new email, so later
            // settings go to the new user's file.
            invalidate();
        }
    }

    public static void setHasExplainedContactPermissions(Context ctx, boolean explained) {
        SharedPreferences preferences = getInstance(ctx).getUserPreferences();
        SharedPreferences.Editor edit = preferences.edit();
        // The permission name string itself serves as the preference key.
        edit.putBoolean(Manifest.permission.READ_CONTACTS, explained);
        edit.apply();
    }

    public static void setUserTimeZone(TimeZone timeZone, Context ctx) {
        SharedPreferences preferences = getInstance(ctx).getUserPreferences();
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("user_time_zone", timeZone.getID());
        edit.apply();
    }

    public static boolean hasExplainedContactPermissions(Context ctx) {
        SharedPreferences preferences = getInstance(ctx).getUserPreferences();
        return preferences.getBoolean(Manifest.permission.READ_CONTACTS, false);
    }

    private UserSettingsManager(Context ctx) {
        this(ctx, getLoggedInUser(ctx));
    }

    private UserSettingsManager(Context ctx, String loggedInUser) {
        // Hold the application context rather than the caller's
        this.ctx = ctx.getApplicationContext();
        this.loggedInUser = loggedInUser;
    }

    /**
     * Parses each stored string with Long.parseLong, so an entry that is not numeric throws
     * NumberFormatException. When no set is stored the result is an empty list. The order follows
     * the set's iteration order, not the order of the list that was saved.
     */
    public List<Long> getLoggedInUserGroups() {
        SharedPreferences sp = ctx.getSharedPreferences("com.mivenia.android.lib_base_data", Context.MODE_PRIVATE);
        Set<String> userGroupsStrings = sp.getStringSet(ACCOUNT_USER_GROUPS, new HashSet<String>(0));
        List<Long> userGroups = new ArrayList<Long>(userGroupsStrings.size());
        for (String userGroup : userGroupsStrings) {
            userGroups.add(Long.parseLong(userGroup));
        }
        return userGroups;
    }

    public int getMapTypeOption() {
        // Returns STANDARD (1) when nothing is stored.
        return getUserPreferences().getInt("MAP_TYPE_OPTION", STANDARD);
    }

    /**
     * Falls back to the general per-view limit when no edit-specific value exists. With nothing
     * stored both limits are 1000; after only setMaxRecordsSyncedPerView(500), this method returns
     * 500.
     */
    public int getMaxEditRecordsSyncedPerView() {
        int maxRecords = getMaxRecordsSyncedPerView();
        return getUserPreferences().getInt(MAX_EDIT_RECORDS_SYNCED_PER_VIEW, maxRecords);
    }

    public int getMaxRecordsSyncedPerView() {
        return getUserPreferences().getInt("MAX_RECORDS_SYNCED_PER_VIEW", 1000);
    }

    public SharedPreferences getUserPreferences() {
        // Opens the file named by the email captured in this instance, so every setting below is
        // separate for each user.
        return ctx.getSharedPreferences(loggedInUser, Context.MODE_PRIVATE);
    }

    /**
     * synchronized on this instance so the read and the write of the sum are not interleaved with
     * another increment or reset on the same object. For example, a stored 7 and a count of 3
     * store 10.
     */
    public synchronized void incrementReadSyncItemsCount(int count) {
        int syncItemCount = getReadSyncItemsCount();
        getUserPreferences().edit().putInt("READ_SYNC_ITEMS_COUNT", syncItemCount + count).apply();
    }

    public synchronized void incrementWriteSyncItemsCount(int count) {
        int syncItemCount = getWriteSyncItemsCount();
        getUserPreferences().edit().putInt("WRITE_SYNC_ITEMS_COUNT", syncItemCount + count).apply();
    }
    
    public synchronized void resetReadSyncItemsCount() {
        getUserPreferences().edit().putInt("READ_SYNC_ITEMS_COUNT", 0).apply();
    }

    public synchronized void resetWriteSyncItemsCount() {
        getUserPreferences().edit().putInt("WRITE_SYNC_ITEMS_COUNT", 0).apply();
    }

    /**
     * Replaces the whole stored set. Because the ids go into a HashSet, duplicates collapse: [3,
     * 3, 5] is stored as {"3", "5"}.
     */
    public void setLoggedInUserGroups(List<Long> userGroups) {
        SharedPreferences sp = ctx.getSharedPreferences("com.mivenia.android.lib_base_data", Context.MODE_PRIVATE);
        Set<String> userGroupsSet = new HashSet<>(userGroups.size());
        for (Long userGroup : userGroups) {
            userGroupsSet.add(userGroup.toString());
        }
        sp.edit().putStringSet(ACCOUNT_USER_GROUPS, userGroupsSet).apply();
    }

    public SharedPreferences getUserPreferences(String key) {
        return ctx.getSharedPreferences(this.loggedInUser + "_" + key, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences(String key, Context ctx) {
        return getInstance(ctx).getUserPreferences(key);
    }

    /**
     * Resource string + "-" + permission, so each permission keeps its own timestamp.
     */
    private static String createPermissionsKey(Context ctx, String permission) {
        return ctx.getString(R.string.requested_permissions_key) + "-" + permission;
    }

    public static List<Long> getCurrentUserGroups(Context ctx) {
        return getInstance(ctx).getLoggedInUserGroups();
    }

    private static void invalidate() {
        instance = null;
    }

    /**
     * Runs setLoggedInUserGroups on the calling thread; only the disk write is deferred by
     * apply().
     */
    public static void setCurrentUserGroupsAsync(final List<Long> userGroups, final Context ctx) {
        getInstance(ctx).setLoggedInUserGroups(userGroups);
    }

    public int getBarcodeScannerOption() {
        return getUserPreferences().getInt("BARCODE_SCANNER_OPTION", 0);
    }

    public long getLastSyncStartDate() {
        // Returns 0 when no start time has been stored. The stop time below uses the same default.
        return getUserPreferences().getLong("LAST_SYNC_START_TIME", 0L);
    }

    public long getLastSyncStopDate() {
        return getUserPreferences().getLong("LAST_SYNC_STOP_TIME", 0L);
    }

    public synchronized int getReadSyncItemsCount() {
        return getUserPreferences().getInt("READ_SYNC_ITEMS_COUNT", 0);
    }

    public synchronized int getWriteSyncItemsCount() {
        return getUserPreferences().getInt("WRITE_SYNC_ITEMS_COUNT", 0);
    }
    public boolean isAllowNfcWriting() {
        return getUserPreferences().getBoolean("allowNfcWritingSetting", false);
    }
    public boolean isBarcodeFlashEnabled() {
        return getUserPreferences().getBoolean("BARCODE_FLASH_OPTION", false);
    }

    public boolean isDashboardAutoLoadEnabled() {
        // Defaults to true, unlike the other boolean settings here, which default to false.
        return getUserPreferences().getBoolean("dashboardAutoLoadSetting", true);
    }

    public boolean isEditProjectionDownloadEnabled() {
        return getUserPreferences().getBoolean(EDIT_PROJECTION_DOWNLOAD_ENABLED, false);
    }

    public void setAllowNfcWriting(boolean doAllowNfcWriting) {
        getUserPreferences().edit().putBoolean("allowNfcWritingSetting", doAllowNfcWriting).apply();
    }
    public void setBarcodeFlashEnabled(boolean flashEnabled) {
        getUserPreferences().edit().putBoolean("BARCODE_FLASH_OPTION", flashEnabled).apply();
    }

    public void setBarcodeScannerOption(int newBarcodeScannerOption) {
        getUserPreferences().edit().putInt("BARCODE_SCANNER_OPTION", newBarcodeScannerOption).apply();
    }
    public void setDashboardAutoLoadEnabled(boolean enabled) {
        getUserPreferences().edit().putBoolean("dashboardAutoLoadSetting", enabled).apply();
    }

    public void setEditProjectionDownloadEnabled(boolean enabled) {
        getUserPreferences().edit().putBoolean(EDIT_PROJECTION_DOWNLOAD_ENABLED, enabled).apply();
    }

    public void setLastSyncStartDate(long date) {
        getUserPreferences().edit().putLong("LAST_SYNC_START_TIME", date).apply();
    }

    public void setLastSyncStopDate(long date) {
        getUserPreferences().edit().putLong("LAST_SYNC_STOP_TIME", date).apply();
    }

    public void setMapTypeOption(int newMapType) {
        getUserPreferences().edit().putInt("MAP_TYPE_OPTION", newMapType).apply();
    }

    public void setMaxEditRecordsSyncedPerView(int maxRecords) {
        getUserPreferences().edit().putInt(MAX_EDIT_RECORDS_SYNCED_PER_VIEW, maxRecords).apply();
    }

    public void setMaxRecordsSyncedPerView(int maxRecords) {
        getUserPreferences().edit().putInt("MAX_RECORDS_SYNCED_PER_VIEW", maxRecords).apply();
    }

    public void setShouldUseCards(boolean shouldUseCards) {
        SharedPreferences preferences = getUserPreferences();
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("SHOULD_USE_CARDS", shouldUseCards);
        edit.apply();
    }

    public boolean shouldUseCards() {
        SharedPreferences preferences = getUserPreferences();
        return preferences.getBoolean("SHOULD_USE_CARDS", false);
    }

    /**
     * With SOURCE retention the annotation is discarded at compile time. It declares no allowed
     * values itself.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScannerAutoFillMatchingPolicy{}
    public static final int EXACT = 0;
    public static final int PARTIAL = 1;
    
    /**
     * Map types, with STANDARD as the default in getMapTypeOption. STANDARD and PARTIAL share the
     * value 1, so the two groups cannot be told apart by value.
     */
    public static final int STANDARD = 1;
    public static final int SATELLITE = 2;
    public static final int HYBRID = 4;
    
}
