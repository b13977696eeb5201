/*
 * Binds views from a NavigationDrawerFragment's layout to the fragment's fields, wires click
 * handlers on eight header and menu rows, and loads seven icon drawables, all in the constructor.
 * Each lookup goes through Butterknife's Utils. A lookup fails when a required id is missing or
 * the view has another class, and the error quotes the field or method it was for. unbind reverses
 * the view work: it clears the fragment's view fields and detaches the listeners. It can succeed
 * only once per binding and leaves the drawable fields set.
 */
package com.mivenia.android.ui.navigation;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVNonScrollingListLayout;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.ui.widgets.MediumTextView;
import com.mivenia.android.ui.widgets.RegularTextView;

public class NavigationDrawerFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind knows the bindings
   * were already cleared.
   */
  private NavigationDrawerFragment target;

  /**
   * Each view given a click listener is kept in one of these eight fields so unbind can remove its
   * listener. Only some of them are also stored on the fragment.
   */
  private View settingsWrapperView;

  private View syncHeaderView;

  private View sandboxWrapperView;

  private View helpHubWrapperView;

  private View supportWrapperView;

  private View developerWrapperView;

  private View fastStartWrapperView;

  private View switchAccountHeaderView;

  /**
   * Must run on the UI thread. source is the root of the fragment's inflated layout, and every id
   * looked up below must exist in it.
   */
  @UiThread
  public NavigationDrawerFragment_ViewBinding(NavigationDrawerFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. It holds the view just found until the listener is
    // attached and the view is saved in its own field.
    View view;
    // Required lookups: a missing id, or a view that is not the requested class, makes the bind
    // fail at once with the quoted field name in the error.
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profileName'", XVTextView.class);
    target.profileEmail = Utils.findRequiredViewAsType(source, R.id.profile_email, "field 'profileEmail'", XVTextView.class);
    target.syncStatusLabel = Utils.findRequiredViewAsType(source, R.id.offline_status_label_txt, "field 'syncStatusLabel'", XVTextView.class);
    target.sandboxLabel = Utils.findRequiredViewAsType(source, R.id.sandbox_label, "field 'sandboxLabel'", XVTextView.class);
    target.helpHubLabel = Utils.findRequiredViewAsType(source, R.id.help_hub_label, "field 'helpHubLabel'", XVTextView.class);
    target.supportLabel = Utils.findRequiredViewAsType(source, R.id.support_label, "field 'supportLabel'", XVTextView.class);
    target.developerLabel = Utils.findRequiredViewAsType(source, R.id.developer_label, "field 'developerLabel'", XVTextView.class);
    target.fastStartLabel = Utils.findRequiredViewAsType(source, R.id.fast_start_label, "field 'fastStartLabel'", XVTextView.class);
    // Looked up as a plain View, so any view class is accepted for this divider; sandboxLineBreak
    // below works the same way.
    target.fastStartLineBreak = Utils.findRequiredView(source, R.id.fifth_divider, "field 'fastStartLineBreak'");
    target.applicationLabelTextView = Utils.findRequiredViewAsType(source, R.id.applications_label_text_view, "field 'applicationLabelTextView'", TextView.class);
    target.profileSettings = Utils.findRequiredViewAsType(source, R.id.profile_settings, "field 'profileSettings'", ImageView.class);
    target.offlineCloud = Utils.findRequiredViewAsType(source, R.id.offline_cloud, "field 'offlineCloud'", ImageView.class);
    target.sandboxIcon = Utils.findRequiredViewAsType(source, R.id.sandbox_icon, "field 'sandboxIcon'", ImageView.class);
    target.helpHubIcon = Utils.findRequiredViewAsType(source, R.id.help_hub_icon, "field 'helpHubIcon'", ImageView.class);
    target.supportIcon = Utils.findRequiredViewAsType(source, R.id.support_icon, "field 'supportIcon'", ImageView.class);
    target.developerIcon = Utils.findRequiredViewAsType(source, R.id.developer_icon, "field 'developerIcon'", ImageView.class);
    target.fastStartIcon = Utils.findRequiredViewAsType(source, R.id.fast_start_icon, "field 'fastStartIcon'", ImageView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_app_list, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.mDrawerListView = Utils.findRequiredViewAsType(source, R.id.navigation_app_list, "field 'mDrawerListView'", XVNonScrollingListLayout.class);
    target.sandboxContainer = Utils.findRequiredViewAsType(source, R.id.sandbox_group, "field 'sandboxContainer'", Group.class);
    target.sandboxLineBreak = Utils.findRequiredView(source, R.id.third_divider, "field 'sandboxLineBreak'");
    target.profileImageButton = Utils.findRequiredViewAsType(source, R.id.profile_image_button, "field 'profileImageButton'", ImageButton.class);
    // The settings row is bound only for its click; the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.settings_wrapper, "method 'didTouchSettings'");
    settingsWrapperView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier debounced click is still
    // being handled, so a quick double tap calls didTouchSettings once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.didTouchSettings();
      }
    });
    target.syncImageButton = Utils.findRequiredViewAsType(source, R.id.sync_image_button, "field 'syncImageButton'", ImageButton.class);
    // The sync header is likewise click-only and routes to onClickOfflineSettings.
    view = Utils.findRequiredView(source, R.id.sync_header, "method 'onClickOfflineSettings'");
    syncHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfflineSettings();
      }
    });
    target.sandboxImageButton = Utils.findRequiredViewAsType(source, R.id.sandbox_image_button, "field 'sandboxImageButton'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.sandbox_wrapper, "method 'onClickSandbox'");
    sandboxWrapperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSandbox();
      }
    });
    target.helpHubImageButton = Utils.findRequiredViewAsType(source, R.id.help_hub_image_button, "field 'helpHubImageButton'", ImageButton.class);
    // The help hub wrapper is both a fragment field and a click target, so the one view found here
    // is cast for the field and also gets the listener.
    view = Utils.findRequiredView(source, R.id.help_hub_wrapper, "field 'helpHubWrapper' and method 'onClickHelpHub'");
    // castView checks the class, so the bind fails here if the wrapper is not a FrameLayout; the
    // developer and fast start wrappers below follow the same pattern.
    target.helpHubWrapper = Utils.castView(view, R.id.help_hub_wrapper, "field 'helpHubWrapper'", FrameLayout.class);
    helpHubWrapperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHelpHub();
      }
    });
    target.supportImageButton = Utils.findRequiredViewAsType(source, R.id.support_image_button, "field 'supportImageButton'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.support_wrapper, "method 'onClickSupport'");
    supportWrapperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSupport();
      }
    });
    target.developerImageButton = Utils.findRequiredViewAsType(source, R.id.developer_image_button, "field 'developerImageButton'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.developer_wrapper, "field 'developerWrapper' and method 'onClickDeveloper'");
    target.developerWrapper = Utils.castView(view, R.id.developer_wrapper, "field 'developerWrapper'", FrameLayout.class);
    developerWrapperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDeveloper();
      }
    });
    target.fastStartImageButton = Utils.findRequiredViewAsType(source, R.id.fast_start_image_button, "field 'fastStartImageButton'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.fast_start_wrapper, "field 'fastStartWrapper' and method 'onClickFastStart'");
    target.fastStartWrapper = Utils.castView(view, R.id.fast_start_wrapper, "field 'fastStartWrapper'", FrameLayout.class);
    fastStartWrapperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFastStart();
      }
    });
    target.offlineStatusDetailsTextView = Utils.findRequiredViewAsType(source, R.id.offline_status_details_txt, "field 'offlineStatusDetailsTextView'", XVTextView.class);
    target.countAndDurationTextView = Utils.findRequiredViewAsType(source, R.id.items_synced_and_duration_text, "field 'countAndDurationTextView'", XVTextView.class);
    // The switch account header is cast to ConstraintLayout for the fragment and also opens the
    // account switcher on click.
    view = Utils.findRequiredView(source, R.id.switchAccountHeader, "field 'switchAccountHeader' and method 'onClickSwitchAccounts'");
    target.switchAccountHeader = Utils.castView(view, R.id.switchAccountHeader, "field 'switchAccountHeader'", ConstraintLayout.class);
    switchAccountHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSwitchAccounts();
      }
    });
    target.switchAccountsLabel = Utils.findRequiredViewAsType(source, R.id.switchAccounts, "field 'switchAccountsLabel'", MediumTextView.class);
    target.currentAccountDisplayName = Utils.findRequiredViewAsType(source, R.id.accountName, "field 'currentAccountDisplayName'", TextView.class);
    target.currentAccountIcon = Utils.findRequiredViewAsType(source, R.id.accountImage, "field 'currentAccountIcon'", RegularTextView.class);

    // Drawables are resolved through the source view's context, so they follow that context's
    // theme. These fields are not cleared by unbind.
    Context context = source.getContext();
    target.syncIconDrawable = ContextCompat.getDrawable(context, R.drawable.sync_outlined);
    target.settingsIconDrawable = ContextCompat.getDrawable(context, R.drawable.settings_outlined);
    target.sandboxIconDrawable = ContextCompat.getDrawable(context, R.drawable.launch_outlined);
    target.helpHubIconDrawable = ContextCompat.getDrawable(context, R.drawable.lightbulb_outlined);
    target.fastStartIconDrawable = ContextCompat.getDrawable(context, R.drawable.offline_bolt_outlined);
    target.supportIconDrawable = ContextCompat.getDrawable(context, R.drawable.help_outline_outlined);
    target.developerIconDrawable = ContextCompat.getDrawable(context, R.drawable.construction_outlined);
  }

  /**
   * Call once, after the fragment's view is destroyed. A second call throws IllegalStateException,
   * and a subclass that overrides it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    NavigationDrawerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails the check above.
    this.target = null;

    // View fields on the fragment are nulled so it no longer holds the old view tree; drawable
    // fields are left as they are.
    target.profileName = null;
    target.profileEmail = null;
    target.syncStatusLabel = null;
    target.sandboxLabel = null;
    target.helpHubLabel = null;
    target.supportLabel = null;
    target.developerLabel = null;
    target.fastStartLabel = null;
    target.fastStartWrapper = null;
    target.developerWrapper = null;
    target.fastStartLineBreak = null;
    target.applicationLabelTextView = null;
    target.profileSettings = null;
    target.offlineCloud = null;
    target.sandboxIcon = null;
    target.helpHubWrapper = null;
    target.helpHubIcon = null;
    target.supportIcon = null;
    target.developerIcon = null;
    target.fastStartIcon = null;
    target.swipeRefresh = null;
    target.mDrawerListView = null;
    target.sandboxContainer = null;
    target.sandboxLineBreak = null;
    target.profileImageButton = null;
    target.syncImageButton = null;
    target.sandboxImageButton = null;
    target.helpHubImageButton = null;
    target.supportImageButton = null;
    target.developerImageButton = null;
    target.fastStartImageButton = null;
    target.offlineStatusDetailsTextView = null;
    target.countAndDurationTextView = null;
    target.switchAccountHeader = null;
    target.switchAccountsLabel = null;
    target.currentAccountDisplayName = null;
    target.currentAccountIcon = null;

    // Listeners are removed because each anonymous listener holds the fragment passed to the
    // constructor. Without this, the old views would keep the fragment reachable.
    settingsWrapperView.setOnClickListener(null);
    settingsWrapperView = null;
    syncHeaderView.setOnClickListener(null);
    syncHeaderView = null;
    sandboxWrapperView.setOnClickListener(null);
    sandboxWrapperView = null;
    helpHubWrapperView.setOnClickListener(null);
    helpHubWrapperView = null;
    supportWrapperView.setOnClickListener(null);
    supportWrapperView = null;
    developerWrapperView.setOnClickListener(null);
    developerWrapperView = null;
    fastStartWrapperView.setOnClickListener(null);
    fastStartWrapperView = null;
    switchAccountHeaderView.setOnClickListener(null);
    switchAccountHeaderView = null;
  }
}
