package com.mivenia.android.ui.view.grid.lane;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * In charge of reacting to successful and unsuccessful save attempts to the user
 * with an equivalent message.
 */

public class LanesWriteSyncAdapterBroadcastReceiver extends BroadcastReceiver {
    /**
     * Weak so a registered receiver does not keep a destroyed fragment in memory.
     */
    WeakReference<LaneViewFragment> laneViewWeakReference;
    private List<String> transactionsIListenForList = new LinkedList<>();

    public LanesWriteSyncAdapterBroadcastReceiver(LaneViewFragment fragment) {
        laneViewWeakReference = new WeakReference<>(fragment);
    }

    @Override
    public synchronized void onReceive(Context context, Intent dataTransport) {

        // The fragment may already have been released.
        LaneViewFragment fragment = laneViewWeakReference.get();
        if(fragment == null) {
            return;
        }

        String clientTransactionUUID = dataTransport.getStringExtra("clientTransactionUUID");

        // Ignores broadcasts for saves that were not added through
        // addTransactionToThingsIListenFor.
        if (!transactionsIListenForList.contains(clientTransactionUUID)) {
            return;
        }

        // Each save is reported once; a later broadcast with the same UUID is dropped unless that
        // UUID was added more than once.
        removeTransaction(clientTransactionUUID);

        switch (dataTransport.getStringExtra("writeSyncStatus")) {

            case "pending":
                fragment.messageYetToSync(dataTransport.getStringExtra("message"));
                break;

            case "error":
                fragment.messageSaveFailure(dataTransport.getStringExtra("message"));
                break;

            case "success":
                // Both default to 0 when the extra is absent and are then boxed to Long.
                Long recordId = dataTransport.getLongExtra("recordId", 0);
                Long recordRevision = dataTransport.getLongExtra("recordRevision", 0);
                fragment.messageSaveSuccess(recordId, recordRevision);
                break;
        }
    }

    /**
     * Needs to be thread safe: transaction UUIDs are added when a save is submitted
     * and removed when the matching broadcast arrives, so the methods that modify
     * the list are synchronized.
     */

    private synchronized void removeTransaction(String transactionsIListenFor) {
        transactionsIListenForList.remove(transactionsIListenFor);
    }

    public synchronized void addTransactionToThingsIListenFor(String transactionsIListenFor) {
        transactionsIListenForList.add(transactionsIListenFor);
    }
}
