/*
 * Process-wide singleton that reads and writes a few settings in one private SharedPreferences
 * file: a cached chart version, the last SSO domain, and whether sync-error push notifications are
 * on. Each getter and setter opens the file by name through the stored context, and writes are
 * committed with apply.
 */
package com.mivenia.android.lib_base_data.auth;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * This is a helper class to keep track of application global settings.
 * This is used mostly in interacting with Shared Prefs.
 */
public class GlobalSettingsManager {
    /**
     * This holds the application context, which outlives any Activity, so keeping it here does not
     * pin an Activity in memory.
     */
    private Context ctx;

    private static GlobalSettingsManager instance;

    private static final String GLOBAL_SHARED_PREFS = "GLOBAL_SHARED_PREFFS";

    private static final String XV_CHART_VERSION = "XV_CHART_VERSION";
    private static final String LAST_SSO_DOMAIN_USED = "LAST_SSO_DOMAIN_USED";

    private static final String SYNC_ERROR_PUSH_NOTIFICATIONS = "SYNC_ERROR_PUSH_NOTIFICATIONS";

    private GlobalSettingsManager(Context ctx) {
        this.ctx = ctx;
    }

    public static GlobalSettingsManager getInstance(Context ctx) {
        Context appContext = ctx.getApplicationContext();

        // The first caller's context creates the instance; contexts passed on later calls are used
        // for nothing beyond the getApplicationContext call above.
        if (instance == null) {
            instance = new GlobalSettingsManager(appContext);
        }

        return instance;
    }

    private SharedPreferences getGlobalSharedPreferences() {
        return this.ctx.getSharedPreferences(GLOBAL_SHARED_PREFS, Context.MODE_PRIVATE);
    }

    public String getCachedXvChartVersion() {
        // Returns null when no version has been cached yet.
        return getGlobalSharedPreferences().getString(XV_CHART_VERSION, null);
    }

    public String getSSODomain() {
        return getGlobalSharedPreferences().getString(LAST_SSO_DOMAIN_USED, null);
    }

    public boolean isSyncErrorPushNotificationsEnabled() {
        // true by default
        return getGlobalSharedPreferences().getBoolean(SYNC_ERROR_PUSH_NOTIFICATIONS, true);
    }

    public void setCachedXvChartVersion(String xvChartVersion) {
        // apply writes to disk in the background, but SharedPreferences updates its in-memory copy
        // first, so an immediate read already sees the new value.
        getGlobalSharedPreferences().edit().putString(XV_CHART_VERSION, xvChartVersion).apply();
    }

    public void setSSODomain(String lastSSODomainUsed) {
        getGlobalSharedPreferences().edit().putString(LAST_SSO_DOMAIN_USED, lastSSODomainUsed).apply();
    }

    public void setSyncErrorPushNotificationsEnabled(boolean pushEnabled) {
        getGlobalSharedPreferences().edit().putBoolean(SYNC_ERROR_PUSH_NOTIFICATIONS, pushEnabled).apply();
    }

    /**
     * True only when the push setting is stored as false; when no value is stored, the default of
     * true makes this false.
     */
    public boolean shouldShowNotificationSettingsOption() {
        return !isSyncErrorPushNotificationsEnabled();
    }
}
