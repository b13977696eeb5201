/*
 * Binds VersionMismatchActivity's two text views and two buttons. The text views are written
 * straight into the activity's fields, and each button gets a debounced click listener that calls
 * clickLogOut or clickPlayStore. unbind may run only once: it nulls the activity's fields, removes
 * both listeners and drops its own view references.
 */
package com.mivenia.android.ui.maintenance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivenia.android.R;

public class VersionMismatchActivity_ViewBinding implements Unbinder {
  private VersionMismatchActivity target;

  private View logoutButtonView;

  private View playstoreButtonView;

  @UiThread
  public VersionMismatchActivity_ViewBinding(VersionMismatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionMismatchActivity_ViewBinding(final VersionMismatchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so neither
    // field is left null after construction.
    target.currentVerTextView = Utils.findRequiredViewAsType(source, R.id.current_version_info, "field 'currentVerTextView'", TextView.class);
    target.moreInfoText = Utils.findRequiredViewAsType(source, R.id.more_version_info, "field 'moreInfoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logout_button, "method 'clickLogOut'");
    logoutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.playstore_button, "method 'clickPlayStore'");
    playstoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPlayStore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is cleared, because the local is still
    // needed to null the activity's bound fields below.
    VersionMismatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentVerTextView = null;
    target.moreInfoText = null;

    logoutButtonView.setOnClickListener(null);
    logoutButtonView = null;
    playstoreButtonView.setOnClickListener(null);
    playstoreButtonView = null;
  }
}
