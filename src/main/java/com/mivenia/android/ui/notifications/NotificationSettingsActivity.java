/*
 * Shows a screen with one switch for sync-error push notifications, backed by the settings object
 * returned by GlobalSettingsManager.getInstance. Opening the screen first cancels every
 * notification the app is showing. It then loads the stored flag into the switch before attaching
 * the switch's listener. Turning the switch on saves at once; turning it off asks for confirmation
 * and saves only on "yes", while "no" flips the switch back on. The remaining overrides pass
 * BaseActivity's navigation cases to shared helper functions.
 */
package com.mivenia.android.ui.notifications;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.auth.GlobalSettingsManager;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.lib_base_ui.widgets.XVAlertDialog;
import com.mivenia.android.lib_base_ui.widgets.XVSwitchCompat;
import com.mivenia.android.utils.ExceptionNavUtilsKt;
import com.mivenia.android.utils.ext.ActivityExtKt;

public class NotificationSettingsActivity extends BaseActivity {

  // UI Variables

  @BindView(R.id.sync_error_notification_switch)
  XVSwitchCompat syncErrorNotificationSwitch;

  // UI Methods

  private void syncErrorNotificationSettingUpdated(final GlobalSettingsManager globalSettingsManager, boolean enabled) {
    // Only disabling needs confirmation; the stored flag stays true until the user answers the
    // dialog.
    if (!enabled) {
      final AlertDialog.Builder builder = XVAlertDialog.Builder.create(this);
      builder.setTitle(getString(R.string.disable_notifications_dialog_title));
      builder.setMessage(getString(R.string.disable_notifications_dialog_message));

      builder.setPositiveButton(getString(R.string.yes_first_letter_cap), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          globalSettingsManager.setSyncErrorPushNotificationsEnabled(false);
        }
      });

      // Declining re-checks the switch, which fires the checked-change listener again with true
      // and so writes true through the else branch below; the stored value ends where it started.
      builder.setNegativeButton(getString(R.string.no_first_letter_cap), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // Re-enable this switch
          syncErrorNotificationSwitch.setChecked(true);
        }
      });

      // Without this, a back press or an outside tap would close the dialog with no answer,
      // leaving the switch off while the stored flag is still on.
      builder.setCancelable(false);

      AlertDialog dialog = builder.create();
      dialog.show();
    } else {
      globalSettingsManager.setSyncErrorPushNotificationsEnabled(true);
    }
  }

  // Activity Methods

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_notification_settings);

    setActionBarTitle(getString(R.string.push_notification_settings_title));

    // Clear all the old notifications on creating/re-creating the Notification Settings Screen
    NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    mNotificationManager.cancelAll();

    // Global Settings
    final GlobalSettingsManager globalSettingsManager = GlobalSettingsManager.getInstance(this);

    // Butterknife
    ButterKnife.bind(this);

    // Sync Error Settings
    syncErrorNotificationSwitch.setChecked(globalSettingsManager.isSyncErrorPushNotificationsEnabled());
    // ButterKnife.bind must run after setContentView so the switch field is filled from the
    // layout. The stored value is applied before this listener exists, so loading it never opens
    // the dialog.
    syncErrorNotificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        syncErrorNotificationSettingUpdated(globalSettingsManager, isChecked);
      }
    });
  }

  // Toolbar Methods

  @Override
  protected int getToolbarId() {
    return -1;
  }

  // Navigation Methods

  @Override
  protected void launchLoginActivityForResult() {
    // Each launch method below passes one BaseActivity navigation request to a helper that takes
    // this activity.
    ExceptionNavUtilsKt._startLoginActivityForResult(this);
  }

  @Override
  protected void launchLoginActivityNewTask() {
    ExceptionNavUtilsKt._startLoginActivityNewTask(this);
  }

  @Override
  protected void launchVersionMismatchActivity() {
    ExceptionNavUtilsKt._startVersionMismatchActivity(this);
  }

  @Override
  protected void launchLockScreenActivity() {
    ActivityExtKt.startLockscreenActivity(this);
  }

  @Override
  protected void launchMaintenanceActivity() {
    ExceptionNavUtilsKt._startMaintenanceActivity(this);
  }

  // BaseActivity Life Cycle Methods

  @Override
  protected void onAppEnteredForeground() {
  }

  @Override
  public void onPointerCaptureChanged(boolean hasCapture) {
  }

}
