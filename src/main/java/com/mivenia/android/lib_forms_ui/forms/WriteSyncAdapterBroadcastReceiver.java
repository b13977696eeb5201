/*
 * Listens for write-sync status broadcasts and routes the ones about this fragment's form and
 * record to callbacks on that fragment. The fragment is held weakly, so a broadcast that arrives
 * after the fragment is gone is ignored. A broadcast applies when its formId matches and either
 * its clientTransactionUUID equals the fragment's uuid after removeDraftDesignation or its
 * recordId matches. A success result goes to the save, delete or parent hand-back callbacks.
 * Pending and error results report their message and, when a pending result comes from a lost
 * connection, carry the form on offline.
 */
package com.mivenia.android.lib_forms_ui.forms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mivenia.android.lib_base_data.network.exception.NoConnectionException;
import com.mivenia.android.lib_base_data.network.exception.StaleRecordException;
import com.mivenia.android.lib_base_data.util.XviaUuidFactory;

import java.lang.ref.WeakReference;

import timber.log.Timber;

/**
 * Receives write sync status broadcasts and forwards those for the fragment's form and record to it.
 */
public class WriteSyncAdapterBroadcastReceiver extends BroadcastReceiver {
	private final String TAG = WriteSyncAdapterBroadcastReceiver.class.getName();
	/**
	 * Used as the default for a missing recordId extra. The success branch treats this value as
	 * having no record.
	 */
	private static final long NO_RECORD_ID = 0;

	WeakReference<FormFragment> formFragment;

	public WriteSyncAdapterBroadcastReceiver(FormFragment formFragment) {
		this.formFragment = new WeakReference<>(formFragment);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		FormFragment formFragment1 = formFragment.get();
		if (formFragment1 == null) {
			return;
		}

		Timber.tag(TAG).d("broadcast of change to write sync: ");
		// Logs every extra, so getExtras() must be non-null here.
		for (String item : intent.getExtras().keySet()) {
			Timber.tag(TAG).d(item+": "+intent.getExtras().get(item));
		}

		// A missing formId becomes -1. The boxed equals call never matches a null fragment formId.
		Long broadcastFormId = intent.getLongExtra("formId", -1);
		Timber.tag(TAG).d("FormActivity formId: " + formFragment1.formId);
		if (broadcastFormId.equals(formFragment1.formId)) {
			String broadcastClientTransactionUUID = intent.getStringExtra("clientTransactionUUID");
			Long broadcastRecordId = intent.getLongExtra("recordId", NO_RECORD_ID);

			Timber.tag(TAG).d("broadcast record id: "+broadcastRecordId+" and broadcast UUID: "+broadcastClientTransactionUUID);

			// The fragment may hold a draft uuid, and this call gives the form of it that is
			// compared with the broadcast's uuid.
			String uuidForRecord = XviaUuidFactory.removeDraftDesignation(
					formFragment1.clientTransactionUuid
			);

			if ((broadcastClientTransactionUUID != null && broadcastClientTransactionUUID.equals(uuidForRecord)) ||
					broadcastRecordId.equals(formFragment1.recordId)) {

				String writeSyncStatus = intent.getStringExtra("writeSyncStatus");
				int changeType = intent.getIntExtra("changeType", -1);

				// change type 2 is a delete
				switch (writeSyncStatus) {
					case "success":
						// A success that carries no record id is logged and dropped.
						if (broadcastRecordId.equals(NO_RECORD_ID)) {
							Timber.tag(TAG).e("Something is wrong, we have a default value for record ID but the status indicates onSuccess");
							return;
						}

						// While this form creates a parent record for a child, a success only
						// passes the new id and human id back and skips the normal save handling.
						if (formFragment1.isCreatingParentForChild()) {
							// Return to the child fragment the parent ID and human id.
							String recordHumanId = intent.getStringExtra("recordHumanId");
							formFragment1.handlePassBackParentInfo(broadcastRecordId, recordHumanId);
							return;
						}

						// A delete success calls onDeleteSuccess. Any other change type reports a
						// save, with the responseFile extra passed as eTag, and only while the
						// fragment is attached.
						if (changeType == 2) {
							formFragment1.onDeleteSuccess();
						} else {
							String eTag = intent.getStringExtra("responseFile");
							if (!formFragment1.isDetached()) {
								formFragment1.onRecordSaveSuccess(broadcastRecordId, broadcastClientTransactionUUID, eTag);
							}
						}
						break;
					// Pending and error share this branch. A status matching no case leaves the
					// switch without doing anything.
					case "pending":
					case "error":
						Throwable exception = null;
						if (intent.hasExtra("exception_name")) {
							exception = (Throwable)intent.getSerializableExtra("exception_name");
						}

						// extract the message if one exists
						String message = intent.getStringExtra("message");
						// A message is reported for both pending and error, but never for a
						// delete.
						if (message != null && changeType != 2) {
							formFragment1.onRecordSaveError(message, writeSyncStatus);
						}

						if (exception instanceof StaleRecordException) {
							formFragment1.onStaleRecordException();
						}

						// Only a pending status caused by NoConnectionException carries the save
						// on offline. Other cases just stop the progress and clean up drafts
						// below.
						if ((exception instanceof NoConnectionException) && writeSyncStatus.equals("pending")) {

							if (formFragment1.isCreatingParentForChild()) {
								// Return to the child fragment the parent ID and human id.
								String recordHumanId = intent.getStringExtra("recordHumanId");
								formFragment1.handlePassBackParentInfo(broadcastRecordId, recordHumanId);
								return;
							}

							if (changeType == 2) {
								formFragment1.onDeleteSuccess();
								return;
							}

							formFragment1.changeLogPending();

							// Without add-new, the form switches to the stored offline record and
							// its flow. With add-new, it resets to a blank record and scrolls back
							// to the top.
							if (!formFragment1.shouldAddNew) {
								formFragment1.cleanupDrafts();

								formFragment1.populateOfflineRecordInfo(broadcastRecordId);
								formFragment1.handleOfflineFlowSave();
								formFragment1.startApiCalls();
								return;
							} else {
								formFragment1.resetStateForNewRecord();
								formFragment1.checkCreateForm();
								formFragment1.startApiCalls();
								formFragment1.formScrollView.smoothScrollTo(0, 0);
							}
						}
						// Reached by every pending or error path that did not return above,
						// including the add-new case.
						formFragment1.dismissProgress();
						formFragment1.cleanupDrafts();

						break;
				}
			}
		}
	}
}
