package com.mivenia.android.lib_base_data.offline;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

/**
 * Manages sync accounts
 */
public class AndriodAccountSyncUtils {
    /**
     * setAccountConstants must run before the first CreateReadSyncAccount or
     * CreateWriteSyncAccount call. The accounts are cached with the type that is current at
     * creation and are never rebuilt.
     */
    public static String ACCOUNT_TYPE = "com.mivenia.android";
    public static final String READ_ACCOUNT = "Read Sync Account";
    public static final String WRITE_ACCOUNT = "Write Sync Account";

    public static String OFFLINE_READ_AUTHORITY = "com.mivenia.android.lib_base_data.read.sync.provider";
    public static String OFFLINE_WRITE_AUTHORITY = "com.mivenia.android.lib_base_data.write.sync.provider";

    /**
     * These are cached per process. Once set, later calls return them without going through the
     * AccountManager.
     */
    public static Account readAccount;
    public static Account writeAccount;

    public static void setAccountConstants(
            String accountType,
            String readAuthority,
            String writeAuthority) {
        ACCOUNT_TYPE = accountType;
        OFFLINE_READ_AUTHORITY  = readAuthority;
        OFFLINE_WRITE_AUTHORITY = writeAuthority;
    }

    /**
     * Create a new dummy account for the sync adapter
     * @param context The application context
     * @return user account
     */
    public static Account CreateReadSyncAccount(Context context) {

        // Quick, in-memory check before involving the account manager
        if (readAccount != null) {
            return readAccount;
        }

        // Create the account type and default account
        readAccount = new Account(READ_ACCOUNT, ACCOUNT_TYPE);


        // Get an instance of the Android account manager
        AccountManager accountManager = AccountManager.get(context);

        /*
         * Add the account and account type, no password or user data.
         * If it already exists, look it up instead.
         */
        if (accountManager.addAccountExplicitly(readAccount, null, null)) {
            /*
             * If you don't set android:syncable="true" in
             * in your <provider> element in the manifest,
             * then call context.setIsSyncable(account, AUTHORITY, 1)
             * here.
             */
        } else {
            // this is not an error - the account already exists.
            // find the account in the account manager's database and return that.


            Account[] accounts = accountManager.getAccountsByType(ACCOUNT_TYPE);

            // If no account of this type carries the read name, the freshly built Account stays
            // cached and is returned.
            for (Account account : accounts){
                if (account.name.equals(READ_ACCOUNT)) {
                    readAccount = account;
                    break;
                }
            }

        }
        return readAccount;
    }

    /**
     * Create a new dummy account for the sync adapter
     * @param context The application context
     * @return user account
     */
    public static Account CreateWriteSyncAccount(Context context) {

        // Quick, in-memory check before involving the account manager
        if (writeAccount != null) {
            return writeAccount;
        }

        // Create the account type and default account
        writeAccount = new Account(WRITE_ACCOUNT, ACCOUNT_TYPE);


        // Get an instance of the Android account manager
        AccountManager accountManager = AccountManager.get(context);

        /*
         * Add the account and account type, no password or user data.
         * If it already exists, look it up instead.
         */
        if (accountManager.addAccountExplicitly(writeAccount, null, null)) {
            /*
             * If you don't set android:syncable="true" in
             * in your <provider> element in the manifest,
             * then call context.setIsSyncable(account, AUTHORITY, 1)
             * here.
             */
        } else {
            // this is not an error - the account already exists.
            // find the account in the account manager's database and return that.


            Account[] accounts = accountManager.getAccountsByType(ACCOUNT_TYPE);

            // If no account of this type carries the write name, the freshly built Account stays
            // cached and is returned.
            for (Account account : accounts){
                if (account.name.equals(WRITE_ACCOUNT)) {
                    writeAccount = account;
                    break;
                }
            }

        }
        return writeAccount;
    }

    /**
     * Narrows the read sync by passing these ids in the extras. runResourceReadSync(Context) sends
     * none.
     */
    public static void runResourceReadSyncForOneView(Context c, long viewId, long tableId, long appId) {
        Bundle data = new Bundle();
        data.putLong("viewId", viewId);
        data.putLong("tableId", tableId);
        data.putLong("appId", appId);
        runResourceReadSync(c, data);
    }
    public static void runResourceReadSync(Context c) {
        runResourceReadSync(c, null);
    }

    private static void runResourceReadSync(Context c, Bundle data) {
        if (data == null) {
            data = new Bundle();
        }
        // The first caller's context creates the cached account, so the application context is
        // used rather than the caller's own.
        Context context = c.getApplicationContext();

        // Pass the settings flags by inserting them in a bundle


        data.putBoolean(
                ContentResolver.SYNC_EXTRAS_MANUAL, true);
        // MANUAL lets the request run even when auto-sync is off. EXPEDITED puts it ahead of other
        // queued syncs.
        data.putBoolean(
                ContentResolver.SYNC_EXTRAS_EXPEDITED, true);

        ContentResolver.requestSync(AndriodAccountSyncUtils.CreateReadSyncAccount(context),
                OFFLINE_READ_AUTHORITY, data);
    }

    /**
     * Uses the same flags as the read sync, with no ids in the extras.
     */
    public static void runResourceWriteSync(Context c) {
        Context context = c.getApplicationContext();

        // Pass the settings flags by inserting them in a bundle

        Bundle data = new Bundle();
        data.putBoolean(
                ContentResolver.SYNC_EXTRAS_MANUAL, true);
        data.putBoolean(
                ContentResolver.SYNC_EXTRAS_EXPEDITED, true);

        ContentResolver.requestSync(
                AndriodAccountSyncUtils.CreateWriteSyncAccount(context),
                OFFLINE_WRITE_AUTHORITY,
                data);
    }

    public static void setupOfflineSyncAsynchronously(final Application app) {

        // Account creation and sync registration go through system services, so this work runs off
        // the main thread.
        AsyncTask mTask = new AsyncTask<Object, Object, Object>() {

            @Override
            protected Object doInBackground(Object[] params) {

                // Create the dummy account
                Account readSyncAccount = AndriodAccountSyncUtils.CreateReadSyncAccount(app);

                // Create the dummy account
                Account writeSyncAccount = AndriodAccountSyncUtils.CreateWriteSyncAccount(app);
                app.getContentResolver();
                // Only the write account is marked syncable here. The read account gets automatic
                // and periodic sync only.
                ContentResolver.setIsSyncable(writeSyncAccount, OFFLINE_WRITE_AUTHORITY, 1);

                app.getContentResolver();
                ContentResolver.setSyncAutomatically(writeSyncAccount, OFFLINE_WRITE_AUTHORITY, true);

                app.getContentResolver();
                ContentResolver.setSyncAutomatically(readSyncAccount, OFFLINE_READ_AUTHORITY, true);

                // Periodic read sync every 12 hours
                app.getContentResolver();
                // The period is given in seconds: 60*60*12 = 43200.
                ContentResolver.addPeriodicSync(readSyncAccount, OFFLINE_READ_AUTHORITY, Bundle.EMPTY, 60*60*12);

                // Notify observers of a change on the read authority's stub URI
                Uri dummyURI = Uri.parse("content://" + OFFLINE_READ_AUTHORITY + "/stub");
                // The final true also asks the sync framework to sync the read authority, on top
                // of notifying observers.
                app.getContentResolver().notifyChange(dummyURI, null, true);

                return null;
            }
        };
        // The argument passed here is ignored by doInBackground.
        mTask.execute(new Object());
    }
}
