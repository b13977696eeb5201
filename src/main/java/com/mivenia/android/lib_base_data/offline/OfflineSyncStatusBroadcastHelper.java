/*
 * Turns sync progress text into combined status messages and sends them as broadcasts whose action
 * comes from the database helper. setupMsgStr remembers the latest app-level line and the latest
 * view or form line, and puts them in front of later detail messages, so each broadcast carries
 * the whole current context. broadcastProgressUpdate then drops any message that arrives within
 * 500 ms of the previous broadcast. The exception is section-start messages, which clear the timer
 * and so are always sent.
 */
package com.mivenia.android.lib_base_data.offline;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.mivenia.android.lib_base_data.R;
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper;

import java.util.Date;

public class OfflineSyncStatusBroadcastHelper {
    private static final long RATE_LIMIT_FOR_BROADCASTS_IN_MILLI_SECONDS = 500;
    protected String appStatusStr;
    protected String formViewStatusStr;
    private Date lastProgressUpdate = null;

    OfflineDatabaseHelper offlineDatabaseHelper;
    Context appContext;

    public OfflineSyncStatusBroadcastHelper(OfflineDatabaseHelper offlineDatabaseHelper, Context context) {
        this.offlineDatabaseHelper = offlineDatabaseHelper;
        this.appContext = context.getApplicationContext();
    }

    /**
     * Matches msg, ignoring case, against the localized syncing-plus-app, syncing-plus-view and
     * syncing-plus-form prefixes, and an exact currently-syncing message clears every stored line.
     * Example: with app line A stored, view line V returns A newline V, and a later detail D then
     * returns A newline V newline D.
     */
    private String setupMsgStr(String msg) {
        if (msg.equals(appContext.getString(R.string.currently_syncing))) {
            appStatusStr = null;
            formViewStatusStr = null;
            lastProgressUpdate = null;
            return msg;
        }
        if (msg.toLowerCase().startsWith((appContext.getString(R.string.syncing) + " "+appContext.getString(R.string.app)).toLowerCase())) {
            appStatusStr = msg;
            formViewStatusStr = null;
            lastProgressUpdate = null;
            return msg;
        }
        if (msg.toLowerCase().startsWith((appContext.getString(R.string.syncing) + " "+appContext.getString(R.string.view)).toLowerCase())) {
            formViewStatusStr = msg;

            String combinedMsg = appStatusStr!=null ? appStatusStr +"\n"+msg : msg;

            lastProgressUpdate = null;
            return combinedMsg;
        }
        if (msg.toLowerCase().startsWith((appContext.getString(R.string.syncing) + " "+appContext.getString(R.string.form)).toLowerCase())) {
            formViewStatusStr = msg;

            String combinedMsg = appStatusStr!=null ? appStatusStr +"\n"+msg : msg;

            lastProgressUpdate = null;
            return combinedMsg;
        }

        // Detail messages change neither the stored lines nor the timer, so they are the only
        // messages the rate limit below can drop.
        String combinedMsg = appStatusStr!=null ? appStatusStr +"\n" : "";
        combinedMsg = formViewStatusStr!=null ? combinedMsg + formViewStatusStr +"\n" : combinedMsg;
        combinedMsg+= msg;
        return combinedMsg;
    }

    public void broadcastProgressUpdate(@Nullable String msg) {
        if (appContext == null) {
            return;
        }
        if (msg == null) {
            return;
        }
        // todo: Then there are the broadcasts -- what work is it in the UI to KEEP up
        // w/ all of these 500ms apart?!  What if at the end of the previous bit, to
        // where we KNOW they should be updated, we do one more.  And update the UI
        // AFTER letting the sync go.
        msg = setupMsgStr(msg);
        // Example: after a broadcast at 0 ms, a detail at 300 ms is dropped but one at 600 ms is
        // sent. The stored lines were already updated above, so the next message that goes out
        // still includes any context that changed during the gap.
        if (lastProgressUpdate != null &&
                ((new Date().getTime() - lastProgressUpdate.getTime()) < RATE_LIMIT_FOR_BROADCASTS_IN_MILLI_SECONDS)) {
            return;
        }
        lastProgressUpdate = new Date();

        Intent intent = new Intent(offlineDatabaseHelper.getActionBroadcast());
        intent.putExtra("read_sync_processed_resource", true);

        if (msg != null) {
            intent.putExtra("read_sync_progress_msg", msg);
        }

        appContext.sendBroadcast(intent);
    }
}
