/*
 * Base dialog that shows the sync status of one outbound syncable item and lets the user cancel
 * or, for errors, act on it. The constructor stores the item, the fragment and the export
 * callback, then registers an application-wide activity lifecycle listener, inflates and looks up
 * the views, fills them from the item and wires the cancel button. The listener dismisses the
 * dialog when the fragment's activity is destroyed, and dismiss() unregisters it again. Subclasses
 * supply the error analytic and the dismiss hook, and may mark some errors as fatal to hide
 * editing.
 */
package com.mivenia.android.ui.sync.status.detailPopup;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.mivenia.android.R;
import com.mivenia.android.TrackViaApplication;
import com.mivenia.android.injection.TrackViaInjector;
import com.mivenia.android.lib_base_data.persistence.sync.export.ExportService;
import com.mivenia.android.lib_base_data.persistence.sync.status.SyncableStatusInterface;
import com.mivenia.android.lib_base_ui.widgets.XVIconTextView;
import com.mivenia.android.ui.sync.status.SyncStatusBaseFragment;
import com.mivenia.android.ui.sync.status.SyncableStatusVisualizerUtil;

import java.lang.ref.WeakReference;

/**
 * Creates a dialog against which {@link SyncStatusBaseFragment} can request more details about the
 * outbound model object to help the user.
 */

public abstract class BaseSyncDetailDialog <T extends SyncableStatusInterface, U extends SyncStatusBaseFragment> extends Dialog {

	protected View mCancelButton;
	protected View mDeleteButton;
	protected View mEditButton;
	protected View mExportButton;
	protected View mResetStatusButton;

	protected View mStatusMsgContainer;
	protected View mEditContainer;

	protected ViewGroup mChangeDetailsHolder;

	protected TextView mStatusMsg;
	protected TextView mRecordName;
	protected TextView mRecordCreationDate;
	protected TextView mSyncStatus;
	protected TextView mSyncType;
	protected TextView mChangeDetailsLabel;

	protected XVIconTextView mStatusIcon;

	protected T mSyncable;
	U mFragment;
	/**
	 * Held weakly, so the dialog does not keep the callback reachable; get() can return null once
	 * the callback has been collected.
	 */
	WeakReference<ExportService.ExportCallback> mExportCallbackRef;

	TrackViaApplication application;

	// LIFE CYCLE -----------------------------------------------------------------------------------
	Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks;

	public static final int EXPORT_THIS_CHANGE = 0;
	public static final int EXPORT_ALL_CHANGES_FOR_THIS_RECORD = 1;
	public static final int EXPORT_ALL_CHANGES_PENDING = 2;

	public BaseSyncDetailDialog(@NonNull Context context, @NonNull T syncable, U fragment, ExportService.ExportCallback callback) {
		super(context);

		ButterKnife.bind(this);

		// Must be set before setupLifeCycleEventHandling(), which registers the listener on this
		// application object.
		application = TrackViaInjector.getInstance().getAppComponent().getTrackViaApplication();

		mSyncable = syncable;
		mFragment = fragment;
		mExportCallbackRef = new WeakReference<>(callback);

		setupLifeCycleEventHandling();
		// setUIVariables() has to run before setupUI() and initEventHandlers(), since both
		// dereference the view fields it assigns and would throw NullPointerException otherwise.
		setUIVariables();
		setupUI();
		initEventHandlers();
	}


	// PUBLIC ---------------------------------------------------------------------------------------

	@Override
	public void dismiss() {
		super.dismiss();
		// Removes the listener registered in the constructor, so the application stops holding
		// this dialog once it is closed.
		application.unregisterActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
	}

	// PROTECTED ------------------------------------------------------------------------------------

	protected void initEditButtons() {
		// Edit container
		if (mSyncable.isError()){
			// An error item shows the edit area and reset button; a fatal error then hides edit
			// and reset again, leaving the container visible without them. Non-error items hide
			// the container and reset button.
			mEditContainer.setVisibility(View.VISIBLE);
			mResetStatusButton.setVisibility(View.VISIBLE);

			// set fatal errors to be uneditable
			if (isFatalError(mSyncable)){
				mEditButton.setVisibility(View.GONE);
				mResetStatusButton.setVisibility(View.GONE);
			}
		} else {
			mEditContainer.setVisibility(View.GONE);
			mResetStatusButton.setVisibility(View.GONE);
		}
	}

	protected void initEventHandlers(){
		// A back press cancels through Dialog.cancel(), which calls the overridden dismiss() but
		// not onDialogDismiss(); only the cancel button runs both.
		setCancelable(true);
		mCancelButton.setOnClickListener(v->{
			onDialogDismiss();
			dismiss();
		});
	}

	protected void setUIVariables() {
		setContentView(R.layout.write_sync_status_popup);

		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		// Asks for the dialog window to fill the screen in both directions.
		layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

		mStatusIcon = findViewById(R.id.sync_icon);
		mRecordName = findViewById(R.id.sync_name);
		mRecordCreationDate = findViewById(R.id.sync_date);
		mSyncStatus = findViewById(R.id.sync_status);
		mStatusMsg = findViewById(R.id.sync_msg);
		mStatusMsgContainer = findViewById(R.id.sync_status_msg_container);
		mSyncStatus = findViewById(R.id.sync_status);
		mSyncType = findViewById(R.id.sync_type);
		mChangeDetailsHolder = findViewById(R.id.sync_change_list);
		mChangeDetailsLabel = findViewById(R.id.sync_change_list_label);

		mCancelButton = findViewById(R.id.cancel_button);
		mEditButton = findViewById(R.id.edit_button);
		mDeleteButton = findViewById(R.id.delete_button);
		mExportButton = findViewById(R.id.export_button);
		mResetStatusButton = findViewById(R.id.reset_status_button);

		mEditContainer = findViewById(R.id.edit_changelog_container);
	}

	protected void setupLifeCycleEventHandling() {

		mActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

			@Override
			public void onActivityCreated(Activity activity, Bundle bundle) { }

			@Override
			public void onActivityStarted(Activity activity) { }

			@Override
			public void onActivityResumed(Activity activity) { }

			@Override
			public void onActivityPaused(Activity activity) {}

			@Override
			public void onActivityStopped(Activity activity) { }

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }

			@Override
			public void onActivityDestroyed(Activity activity) {
				// Returns early when there is no fragment or it is not attached to an activity.
				// Otherwise, if the destroyed activity is the fragment's host, the dialog
				// dismisses itself; a destroyed unrelated activity is ignored.
				Fragment fragment = mFragment;
				if(fragment == null)
					return;
				if (fragment.getActivity() == null)
					return;

				if (mFragment.getActivity() == activity) {
					BaseSyncDetailDialog.this.dismiss();
				}
			}
		};

		// Registered on the application, so this listener hears lifecycle events of every
		// activity, not only the host.
		application.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
	}

	protected void setupUI() {
		// Without a context no strings can be resolved, so all view filling is skipped.
		if(getContext() == null)
			return;

		setTitle(getContext().getString(R.string.sync_details_label));

		// Edit container
		initEditButtons();

		mStatusIcon.setText(SyncableStatusVisualizerUtil.getStatusIconText(mSyncable, getContext(), 0));
		mRecordName.setText(mSyncable.getTitle());
		mRecordCreationDate.setText(SyncableStatusVisualizerUtil.getSyncCreatedDateString(mSyncable, getContext()));
		mSyncStatus.setText(SyncableStatusVisualizerUtil.getStatusText(mSyncable, getContext()));
		mSyncType.setText(SyncableStatusVisualizerUtil.getSyncTypeText(mSyncable, getContext()));

		// Prefer the debug message, fall back to the status message
		if (mSyncable.isError()) {
			// Example: debug message null and status message "Timeout" gives "Timeout"; if both
			// are null the message view gets null text.
			String msg = mSyncable.getDebugMessage() != null ? mSyncable.getDebugMessage() : mSyncable.getStatusMessage();
			// Fired during setupUI(), which the constructor calls once, so each constructed error
			// dialog reports one analytic.
			fireSyncableErrorAnalytic(msg);
			mStatusMsgContainer.setVisibility(View.VISIBLE);
			mStatusMsg.setText(msg);
		}
	}

	/**
	 * Fires an appropriate analytics event for a given outbound object
	 */
	abstract void fireSyncableErrorAnalytic(String message);

	/**
	 * Used to non-destructively stop this dialog
	 */
	abstract void onDialogDismiss();

	/**
	 * Used to allow fatal errors to only be deleted and not edited
	 */
	protected boolean isFatalError(T syncStatusInterface) {
		// Default treats no error as fatal, so every error item stays editable and resettable
		// unless a subclass overrides this.
		return false;
	}


}
