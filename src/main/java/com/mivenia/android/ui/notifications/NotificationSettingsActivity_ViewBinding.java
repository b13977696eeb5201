/*
 * Connects NotificationSettingsActivity's switch field to its view on bind and sets it back to
 * null on unbind; an instance holds its target only until unbind.
 */
package com.mivenia.android.ui.notifications;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVSwitchCompat;

public class NotificationSettingsActivity_ViewBinding implements Unbinder {
  private NotificationSettingsActivity target;

  @UiThread
  public NotificationSettingsActivity_ViewBinding(NotificationSettingsActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationSettingsActivity_ViewBinding(NotificationSettingsActivity target, View source) {
    this.target = target;

    target.syncErrorNotificationSwitch = Utils.findRequiredViewAsType(source, R.id.sync_error_notification_switch, "field 'syncErrorNotificationSwitch'", XVSwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSettingsActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.syncErrorNotificationSwitch = null;
  }
}
